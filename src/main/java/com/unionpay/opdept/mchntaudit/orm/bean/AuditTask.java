/*
 * Mutable bean for one audit task row, read and written through AuditTaskMapper; assignment fills
 * the planned user, status, result and assignment time.
 */
package com.unionpay.opdept.mchntaudit.orm.bean;

import java.util.Date;

public class AuditTask {
	private String taskId;
	/**
	 * In the tests, B tasks are inserted with "0" and the H task with "1", and assignment leaves
	 * this value unchanged.
	 */
	private String taskTp;
	private String taskSt;
	private String taskResult;
	/**
	 * Stays null until a task is assigned; the tests use null to mean unassigned.
	 */
	private String taskPlanUsr;
	private Date taskAssignTs;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskTp() {
		return taskTp;
	}

	public void setTaskTp(String taskTp) {
		this.taskTp = taskTp;
	}

	public String getTaskSt() {
		return taskSt;
	}

	public void setTaskSt(String taskSt) {
		this.taskSt = taskSt;
	}

	public String getTaskResult() {
		return taskResult;
	}

	public void setTaskResult(String taskResult) {
		this.taskResult = taskResult;
	}

	public String getTaskPlanUsr() {
		return taskPlanUsr;
	}

	public void setTaskPlanUsr(String taskPlanUsr) {
		this.taskPlanUsr = taskPlanUsr;
	}

	public Date getTaskAssignTs() {
		return taskAssignTs;
	}

	public void setTaskAssignTs(Date taskAssignTs) {
		this.taskAssignTs = taskAssignTs;
	}
}
