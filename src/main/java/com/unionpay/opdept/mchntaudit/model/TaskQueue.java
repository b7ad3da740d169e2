/*
 * A thread-safe FIFO of AuditTask built on ConcurrentLinkedQueue, optionally seeded with a list in
 * its iteration order.
 */
package com.unionpay.opdept.mchntaudit.model;

import com.unionpay.opdept.mchntaudit.orm.bean.AuditTask;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskQueue extends ConcurrentLinkedQueue<AuditTask> {

	public TaskQueue() {
	}

	public TaskQueue(List<AuditTask> tasks) {
		super(tasks);
	}
}
