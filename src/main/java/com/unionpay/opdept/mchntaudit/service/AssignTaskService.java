/*
 * Contract for sharing audit tasks among branch and head workers.
 */
package com.unionpay.opdept.mchntaudit.service;

public interface AssignTaskService {
	void taskAssign(int taskNumPerPerson, int branchAuditWorkerNum, int headAuditWorkerNum);
}
