/*
 * Carries one property bill in a bill list: the fee type, community, address, amount and a payment
 * status code, with plain getters and setters.
 */
package com.obnelia.bjyzapp.beans;

public class PropertyPayBean {
	private String id;//账单ID
	private String title;//标题
	private String feeTypeName;//费用类型
	private String projectName;//小区名称
	private String projectAddress;//地址
	/**
	 * Defaults to 0 when absent, and takes the same form as the fee in the paid-bill bean.
	 */
	private float fee;//金额，分
	/**
	 * Holds the server's status code as it comes and is 0 until set.
	 */
	private int status;//缴费状态
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getFeeTypeName() {
		return feeTypeName;
	}
	public void setFeeTypeName(String feeTypeName) {
		this.feeTypeName = feeTypeName;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getProjectAddress() {
		return projectAddress;
	}
	public void setProjectAddress(String projectAddress) {
		this.projectAddress = projectAddress;
	}
	public float getFee() {
		return fee;
	}
	public void setFee(float fee) {
		this.fee = fee;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
