/*
 * Holds the details of one complaint as a mutable, serializable value object, with one getter and
 * setter per private field and no validation or derived values. Numeric fields read 0 and object
 * fields read null until a setter runs. The applyPics array is shared by reference with the
 * caller, and toString renders only part of the fields.
 */
package com.obnelia.bjyzapp.beans;

import java.io.Serializable;
import java.util.Arrays;

public class ComplaintDetailBean implements Serializable{
	/**
	 * Java serialization compares this value when reading a stored instance, so changing it makes
	 * previously serialized complaints fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String serviceNo;//投诉服务号	
	private String complainant;//投诉人	
	/**
	 * Kept as an int with no range check, so setStatus stores any value as given, and an unset
	 * status reads as 0.
	 */
	private int status;//当前状态	
	private String room;//投诉房间	
	private String telephone;//联系电话	
	private String desc;//投诉描述	
	/**
	 * Holds the exact array passed to setApplyPics, not a copy, and getApplyPics hands that same
	 * array back, so element changes on either side show up in the bean; null is accepted.
	 */
	private String[] applyPics;//图片	
	private String handler;//处理人	
	/**
	 * Reads 0 until setHandleTime runs; nothing here converts or checks the value.
	 */
	private long handleTime;//处理时间	
	private String handleDesc;//处理结果	
	private String satisfaction;//客户满意度	
	private String assessDesc;//客户评价描述
	private String projectId;//项目ID
	private String projectName;//项目名称
	private String id;	
	private long time;
	private String handlerPhone;
	private long evaluateTime;

	public long getEvaluateTime() {
		return evaluateTime;
	}

	public void setEvaluateTime(long evaluateTime) {
		this.evaluateTime = evaluateTime;
	}

	public int getStatus() {
		return status;
	}

	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getHandlerPhone() {
		return handlerPhone;
	}

	public void setHandlerPhone(String handlerPhone) {
		this.handlerPhone = handlerPhone;
	}

	public String getServiceNo() {
		return serviceNo;
	}
	public void setServiceNo(String serviceNo) {
		this.serviceNo = serviceNo;
	}
	public String getComplainant() {
		return complainant;
	}
	public void setComplainant(String complainant) {
		this.complainant = complainant;
	}
	public String getRoom() {
		return room;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String[] getApplyPics() {
		return applyPics;
	}
	public void setApplyPics(String[] applyPics) {
		this.applyPics = applyPics;
	}
	public String getHandler() {
		return handler;
	}
	public void setHandler(String handler) {
		this.handler = handler;
	}
	public long getHandleTime() {
		return handleTime;
	}
	public void setHandleTime(long handleTime) {
		this.handleTime = handleTime;
	}
	public String getHandleDesc() {
		return handleDesc;
	}
	public void setHandleDesc(String handleDesc) {
		this.handleDesc = handleDesc;
	}
	public String getSatisfaction() {
		return satisfaction;
	}
	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}
	public String getAssessDesc() {
		return assessDesc;
	}
	public void setAssessDesc(String assessDesc) {
		this.assessDesc = assessDesc;
	}
	/**
	 * Prints serviceNo through assessDesc in declaration order and leaves out projectId,
	 * projectName, id, time, handlerPhone and evaluateTime. The numeric status and handleTime are
	 * quoted like the strings, and applyPics goes through Arrays.toString, giving [x, y] for two
	 * entries and null for a null array.
	 */
	@Override
	public String toString() {
		return "ComplaintDetailBean{" +
				"serviceNo='" + serviceNo + '\'' +
				", complainant='" + complainant + '\'' +
				", status='" + status + '\'' +
				", room='" + room + '\'' +
				", telephone='" + telephone + '\'' +
				", desc='" + desc + '\'' +
				", applyPics=" + Arrays.toString(applyPics) +
				", handler='" + handler + '\'' +
				", handleTime='" + handleTime + '\'' +
				", handleDesc='" + handleDesc + '\'' +
				", satisfaction='" + satisfaction + '\'' +
				", assessDesc='" + assessDesc + '\'' +
				'}';
	}
}
