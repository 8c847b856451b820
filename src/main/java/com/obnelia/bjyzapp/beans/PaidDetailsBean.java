/*
 * Carries one paid bill for display: who paid, which fee department and community it went to, the
 * fee type and amount, and the billing period as two long values. It is a plain object with
 * getters and setters and is filled by property name.
 */
package com.obnelia.bjyzapp.beans;

public class PaidDetailsBean {
	private String id;//账单ID
	private String title;//标题
	private String feePartment;//收费单位
	private String name;//缴费人
	private String projectName;//小区名称
	private String projectAddress;//地址
	private String feeTypeName;//费用类型
	/**
	 * Defaults to 0 when the data leaves it out, which reads the same as a zero charge.
	 */
	private float fee;//金额，分
	/**
	 * The property name follows the field spelling benginTime, so a data key must use that exact
	 * spelling to set it. Both times stay 0 when absent.
	 */
	private long benginTime;//计费开始时间
	private long endTime;//计费结束时间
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
	public String getFeePartment() {
		return feePartment;
	}
	public void setFeePartment(String feePartment) {
		this.feePartment = feePartment;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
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
	public String getFeeTypeName() {
		return feeTypeName;
	}
	public void setFeeTypeName(String feeTypeName) {
		this.feeTypeName = feeTypeName;
	}
	public float getFee() {
		return fee;
	}
	public void setFee(float fee) {
		this.fee = fee;
	}
	public long getBenginTime() {
		return benginTime;
	}
	public void setBenginTime(long benginTime) {
		this.benginTime = benginTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
