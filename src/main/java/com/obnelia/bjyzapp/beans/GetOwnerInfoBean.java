/*
 * Carries an owner's name, phone and code in public fields that also have getters and setters, so
 * direct access and the accessors read and write the same values.
 */
package com.obnelia.bjyzapp.beans;

public class GetOwnerInfoBean {
	public String obligeeName;//业主姓名
	public String phone;//业主所留手机号码
	public String obligeeCode;//业主代码

	public String getObligeeName() {
		return obligeeName;
	}
	public void setObligeeName(String obligeeName) {
		this.obligeeName = obligeeName;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getObligeeCode() {
		return obligeeCode;
	}
	public void setObligeeCode(String obligeeCode) {
		this.obligeeCode = obligeeCode;
	}
}
