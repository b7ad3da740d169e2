/*
 * Mutable bean for one auditor row; its branch flag decides which queue AuditTaskQueue.poll reads.
 */
package com.unionpay.opdept.mchntaudit.orm.bean;

public class AuditUser {
	private Integer id;
	private String usrCd;
	/**
	 * Only "1" selects the branch queue; any other value, or null, selects the head queue.
	 */
	private String isBranchAuditor;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUsrCd() {
		return usrCd;
	}

	public void setUsrCd(String usrCd) {
		this.usrCd = usrCd;
	}

	public String getIsBranchAuditor() {
		return isBranchAuditor;
	}

	public void setIsBranchAuditor(String isBranchAuditor) {
		this.isBranchAuditor = isBranchAuditor;
	}
}
