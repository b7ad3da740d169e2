CREATE TABLE IF NOT EXISTS audit_task (
	task_id VARCHAR(32) PRIMARY KEY,
	task_tp CHAR(1),
	task_st CHAR(1),
	task_result CHAR(1),
	task_plan_usr VARCHAR(32),
	task_assign_ts DATETIME
);
CREATE TABLE IF NOT EXISTS audit_user (
	id INT AUTO_INCREMENT PRIMARY KEY,
	usr_cd VARCHAR(32),
	is_branch_auditor CHAR(1)
);
