/*
 * Holds one service request in a list: its id, the service number shown to the user, an int status
 * code and the creation time as a long.
 */
package com.obnelia.bjyzapp.beans;

public class ServiceOrderBean {
	private String id;//服务号ID
	private String serviceNo;//服务号编码
	private int status;//当前状态
	private long createTime;//申请时间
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
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
