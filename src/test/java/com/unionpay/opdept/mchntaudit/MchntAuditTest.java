/*
 * Integration tests against the database configured in spring-mybatis.xml. They cover
 * AssignAuditTask's per-kind limits, insert/update/select/delete round trips on both mappers, and
 * App's console output. One static Spring context is shared by all tests, so it starts once per
 * class.
 */
package com.unionpay.opdept.mchntaudit;

import static org.junit.Assert.*;

import com.unionpay.opdept.mchntaudit.orm.bean.AuditTask;
import com.unionpay.opdept.mchntaudit.orm.bean.AuditUser;
import com.unionpay.opdept.mchntaudit.orm.mapper.AuditTaskMapper;
import com.unionpay.opdept.mchntaudit.orm.mapper.AuditUserMapper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.TreeSet;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class MchntAuditTest {

	private static final ApplicationContext context = new ClassPathXmlApplicationContext("spring-mybatis.xml");
	private final AuditTaskMapper taskMapper = context.getBean(AuditTaskMapper.class);

	private AuditTask insertTask(String taskId, String taskTp) {
		AuditTask task = new AuditTask();
		task.setTaskId(taskId);
		task.setTaskTp(taskTp);
		taskMapper.insert(task);
		return task;
	}

	@Test
	public void assignAuditTaskGivesEachAuditorAtMostAvgTasksOfItsKind() {
		// Empties the table so that only the four tasks below exist: three of kind "0" and one of
		// kind "1".
		new JdbcTemplate(context.getBean(DataSource.class)).update("delete from audit_task");
		for (String id : new String[] { "B1", "B2", "B3", "H1" }) {
			insertTask(id, id.startsWith("B") ? "0" : "1");
		}

		// After this run, H1 must still have no planned user.
		AssignAuditTask.main(new String[] { "1", "0", "1" });
		assertNull(taskMapper.selectByPrimaryKey("H1").getTaskPlanUsr());

		// This run differs from the first only in its second argument. It must assign B1, B2 and
		// H1 to three distinct users, give H1 to "2", and leave B3 unassigned.
		AssignAuditTask.main(new String[] { "1", "2", "1" });
		Set<String> users = new TreeSet<>();
		for (String id : new String[] { "B1", "B2", "H1" }) {
			AuditTask task = taskMapper.selectByPrimaryKey(id);
			assertEquals("0", task.getTaskSt());
			assertEquals("3", task.getTaskResult());
			assertNotNull(task.getTaskAssignTs());
			users.add(task.getTaskPlanUsr());
		}
		assertEquals("[0, 1, 2]", users.toString());
		AuditTask head = taskMapper.selectByPrimaryKey("H1");
		assertEquals("2", head.getTaskPlanUsr());
		assertEquals("1", head.getTaskTp());
		assertNull(taskMapper.selectByPrimaryKey("B3").getTaskPlanUsr());
	}

	@Test
	public void auditTaskMapperRoundTrip() {
		AuditTask task = insertTask("T1", "1");
		task.setTaskPlanUsr("9");
		assertEquals(1, taskMapper.updateByPrimaryKey(task));
		assertEquals("9", taskMapper.selectByPrimaryKey("T1").getTaskPlanUsr());
		assertEquals(1, taskMapper.deleteByPrimaryKey("T1"));
	}

	@Test
	public void auditUserMapperRoundTrip() {
		AuditUserMapper userMapper = context.getBean(AuditUserMapper.class);
		AuditUser user = new AuditUser();
		user.setIsBranchAuditor("1");
		userMapper.insert(user);
		// A null field is skipped by the selective update, so the stored "1" must survive while
		// usrCd changes to "U2".
		user.setIsBranchAuditor(null);
		user.setUsrCd("U2");
		assertEquals(1, userMapper.updateByPrimaryKeySelective(user));
		// Relies on insert having written the generated key back into user.
		AuditUser read = userMapper.selectByPrimaryKey(user.getId());
		assertEquals("U2", read.getUsrCd());
		assertEquals("1", read.getIsBranchAuditor());
		assertEquals(1, userMapper.deleteByPrimaryKey(user.getId()));
	}

	@Test
	public void appPrintsHelloWorld() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		App.main(null);
		// Restores the real stdout before asserting, so the assertion reads only what App printed.
		System.setOut(out);
		assertEquals("Hello World!", buffer.toString().trim());
	}
}
