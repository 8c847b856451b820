/*
 * Holds one complaint order as plain fields with getters and setters; status is a bare int code
 * and time is a count of milliseconds.
 */
package com.obnelia.bjyzapp.beans;

public class ComplaintOrderBean {
	private String id;//投诉单ID
	private String serviceNo;//投诉单编号
	private int status;//当前状态
	private long time;//提交时间，毫秒
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getServiceNo() {
		return serviceNo;
	}
	public void setServiceNo(String serviceNo) {
		this.serviceNo = serviceNo;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
