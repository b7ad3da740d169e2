/*
 * Loads branch and head audit tasks into one in-memory queue, then starts a thread per worker.
 * Each thread takes tasks from that shared queue and marks each one as assigned in the database.
 * taskAssign must call initQueue before starting threads, because assign reads the atq field it
 * sets. A CountDownLatch sized to the worker count makes taskAssign block until every thread has
 * stopped, either at its quota or when no task is returned.
 */
package com.unionpay.opdept.mchntaudit.service.impl;

import com.unionpay.opdept.mchntaudit.model.AuditTaskQueue;
import com.unionpay.opdept.mchntaudit.model.TaskQueue;
import com.unionpay.opdept.mchntaudit.orm.bean.AuditTask;
import com.unionpay.opdept.mchntaudit.orm.bean.AuditUser;
import com.unionpay.opdept.mchntaudit.orm.mapper.AuditTaskMapper;
import com.unionpay.opdept.mchntaudit.service.AssignTaskService;

import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service("assignTaskService")
public class AssignTaskServiceImpl implements AssignTaskService {

	private static final Logger logger = Logger.getLogger(AssignTaskServiceImpl.class);
	/**
	 * Minimum row count passed to each list query when quota times worker count is smaller.
	 */
	private static final int DEFALT_FETCH_SIZE = 1000;

	@Resource
	private AuditTaskMapper auditTaskMapper;

	/**
	 * Shared by all worker threads and replaced on every taskAssign call.
	 */
	private AuditTaskQueue atq;

	private void initQueue(int bSize, int hSize) {
		TaskQueue batQueue;
		List<AuditTask> bList = auditTaskMapper.selectBranchTaskList(bSize);
		// A null list becomes an empty queue, so polls return no task instead of failing.
		if (null == bList) {
			batQueue = new TaskQueue();
		} else {
			batQueue = new TaskQueue(bList);
		}

		TaskQueue hatQueue;
		List<AuditTask> hList = auditTaskMapper.selectHeadTaskList(hSize);
		if (null == hList) {
			hatQueue = new TaskQueue();
		} else {
			hatQueue = new TaskQueue(hList);
		}
		atq = new AuditTaskQueue(batQueue, hatQueue);
	}

	/**
	 * Returns null for a null user or when the queue has nothing for that user; this ends the
	 * worker loop. Otherwise it records status 0, result 3, the user code and the current time
	 * against the task id.
	 */
	protected AuditTask assign(AuditUser auditUser) {
		if (null == auditUser) {
			return null;
		}

		AuditTask retTask = atq.poll(auditUser);
		if (null != retTask) {
			AuditTask updTask = new AuditTask();
			updTask.setTaskId(retTask.getTaskId());
			updTask.setTaskSt("0");
			updTask.setTaskResult("3");
			updTask.setTaskPlanUsr(auditUser.getUsrCd());
			updTask.setTaskAssignTs(new Date());
			auditTaskMapper.updateByPrimaryKeySelective(updTask);
		}
		return retTask;

	}

	@Override
	public void taskAssign(int taskNumPerPerson, int branchAuditWorkerNum, int headAuditWorkerNum) {

		// Example: a quota of 20 for 30 branch workers gives 600, raised to 1000; with 60 workers
		// it gives 1200, kept.
		int bSize = taskNumPerPerson * branchAuditWorkerNum;
		if (bSize < DEFALT_FETCH_SIZE) {
			bSize = DEFALT_FETCH_SIZE;
		}
		int hSize = taskNumPerPerson * headAuditWorkerNum;
		if (hSize < DEFALT_FETCH_SIZE) {
			hSize = DEFALT_FETCH_SIZE;
		}

		initQueue(bSize, hSize);

		// Each thread counts down in finally, so await also returns when a worker throws.
		CountDownLatch cdl = new CountDownLatch(branchAuditWorkerNum + headAuditWorkerNum);

		for (int i = 0; i < branchAuditWorkerNum + headAuditWorkerNum; i++) {
			AuditUser u = new AuditUser();
			// Users get codes 0 to n-1; the first branchAuditWorkerNum are flagged as branch
			// auditors and the rest stay unflagged.
			u.setUsrCd(Integer.toString(i));
			if (i < branchAuditWorkerNum) {
				u.setIsBranchAuditor("1");
			}
			WorkerThread worker = new WorkerThread(u, taskNumPerPerson, this, cdl);
			worker.start();
		}

		try {
			// Interruption is only logged, so taskAssign can return while workers still run.
			cdl.await();
		} catch (InterruptedException e) {
			logger.error(e);
		}

		logger.debug("Main thread exit");
	}

	class WorkerThread extends Thread {

		private AuditUser au;
		private int atn;
		private AssignTaskServiceImpl service;
		private CountDownLatch cdl;

		WorkerThread(AuditUser auditUser, int assignTaskNum, AssignTaskServiceImpl service, CountDownLatch countDownLatch) {
			if (null == auditUser) {
				throw new NullPointerException("AuditUser can not be null.");
			}
			if (null == service) {
				throw new NullPointerException("AssignTaskServiceImpl can not be null.");
			}
			if (null == countDownLatch) {
				throw new NullPointerException("CountDownLatch can not be null.");
			}
			au = auditUser;
			atn = assignTaskNum;
			this.service = service;
			this.cdl = countDownLatch;
		}

		@Override
		public void run() {
			try {
				// atn is the remaining quota; the loop also stops early once assign returns null.
				while (atn > 0) {
					AuditTask task = service.assign(au);
					if (null == task) {
						break;
					}

					logger.debug(au.getUsrCd() + " get task: " + task.getTaskId());

					try {
						// Waits between 50 and 69 ms after each task.
						sleep(50 + new Random().nextInt(20));
					} catch (InterruptedException e) {
						logger.error(e);
					}

					atn--;
				}
			} finally {
				cdl.countDown();
			}
			logger.debug(au.getUsrCd() + " finished");
		}
	}

}
