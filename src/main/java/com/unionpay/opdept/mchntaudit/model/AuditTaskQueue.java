/*
 * Routes an auditor's next-task request to one of two shared TaskQueues: users whose branch flag
 * is "1" draw from the branch queue, and every other user, including one whose flag is null, draws
 * from the head queue.
 */
package com.unionpay.opdept.mchntaudit.model;

import com.unionpay.opdept.mchntaudit.orm.bean.AuditTask;
import com.unionpay.opdept.mchntaudit.orm.bean.AuditUser;

public class AuditTaskQueue {

	private TaskQueue branchQueue;
	private TaskQueue headQueue;

	public AuditTaskQueue(TaskQueue branchQueue, TaskQueue headQueue) {
		this.branchQueue = branchQueue;
		this.headQueue = headQueue;
	}

	/**
	 * Returns null when the chosen queue is empty, because ConcurrentLinkedQueue.poll does so.
	 */
	public AuditTask poll(AuditUser auditUser) {
		if ("1".equals(auditUser.getIsBranchAuditor())) {
			return branchQueue.poll();
		}
		return headQueue.poll();
	}
}
