/*
 * Command-line entry that checks three positive integer arguments, then starts a Spring context
 * from spring-mybatis.xml and passes them to the assignTaskService bean. That bean assigns audit
 * tasks to worker threads and returns once they stop. Missing or non-positive arguments print
 * usage text and exit before any context is created.
 */
package com.unionpay.opdept.mchntaudit;

import com.unionpay.opdept.mchntaudit.service.AssignTaskService;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * <p>
 * 审核任务提前指定到个人，然后录入到任务表
 */
public class AssignAuditTask {

	private static final Logger logger = Logger.getLogger(AssignAuditTask.class);

	/**
	 * Usage text has no trailing newline.
	 */
	private static void syntax() {
		StringBuffer sb = new StringBuffer();
		sb.append("ARGS SYNTAX: ");
		sb.append("<avg> <bnum> <pnum>");
		sb.append("\n<avg> : 单位平均任务数量");
		sb.append("\n<bnum> : 0000、9800初级评估人员数量");
		sb.append("\n<pnum> : 复核评估人员数量");
		sb.append("\n<avg> <bnum> <pnum> 不为0。");
		System.out.print(sb.toString());
	}

	public static void main(String[] args) {
		int avg;
		int bnum;
		int pnum;

		if (null == args || args.length < 3) {
			syntax();
			return;
		}

		// Non-numeric input makes parseInt throw NumberFormatException, so main ends with an
		// exception rather than usage text.
		avg = Integer.parseInt(args[0]);
		bnum = Integer.parseInt(args[1]);
		pnum = Integer.parseInt(args[2]);

		if (avg < 1 || bnum < 1 || pnum < 1) {
			syntax();
			return;
		}

		ApplicationContext applicationContext = new ClassPathXmlApplicationContext("spring-mybatis.xml");
		AssignTaskService assignTaskService = (AssignTaskService) applicationContext.getBean("assignTaskService");

		logger.info("TASK ASSIGN BEGIN");
		assignTaskService.taskAssign(avg, bnum, pnum);
		logger.info("TASK ASSIGN END");
	}

}
