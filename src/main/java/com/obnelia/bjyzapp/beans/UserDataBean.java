/*
 * Plain holder for a user's owner code, name, birthday, nickname and sex, with one getter and
 * setter per private field and no checks. Unlike the complaint and order beans it does not
 * implement Serializable. An unset birthday or sex reads as 0, which matches neither listed sex
 * value.
 */
package com.obnelia.bjyzapp.beans;

public class UserDataBean  {
	private String obligeeCode;//业主代码
	private String obligeeName;//业主姓名
	private long birthday;//用户的生日，时间戳,毫秒级
	private String nikiName;//用户的昵称
	private int sex;//性别:1：男；2：女
	public String getObligeeCode() {
		return obligeeCode;
	}
	public void setObligeeCode(String obligeeCode) {
		this.obligeeCode = obligeeCode;
	}
	public String getObligeeName() {
		return obligeeName;
	}
	public void setObligeeName(String obligeeName) {
		this.obligeeName = obligeeName;
	}
	public long getBirthday() {
		return birthday;
	}
	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}
	public String getNikiName() {
		return nikiName;
	}
	public void setNikiName(String nikiName) {
		this.nikiName = nikiName;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}	
}
