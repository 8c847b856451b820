/*
 * Holds one service order as a mutable, serializable value object, with fields for application,
 * dispatch, taking, handling, assessment and revisit, each behind its own getter and setter with
 * no validation or derived values. Time fields are longs and flags and ratings are ints, all
 * reading 0 until set, while strings and arrays read null. The four array fields are shared by
 * reference with whoever sets or gets them, and toString renders most fields but not remark,
 * workerAssignTime, worker or records.
 */
package com.obnelia.bjyzapp.beans;

import java.io.Serializable;
import java.util.Arrays;

public class ServiceOrderDetailBean implements Serializable{
	
	/**
	 * Java serialization checks this value when reading a stored order, so changing it breaks
	 * reading previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	
	private String projectId;//	项目ID	
	private String projectName;//	项目名称	
	private String id;//	服务号ID	
	private String serviceNo;//	服务号编码	
	/**
	 * type and projectType are only stored and returned here, and both read 0 when unset.
	 */
	private int type;
	private int projectType;
	private String applicant;//	申请人	
	private String telephone;//	联系电话	
	/**
	 * Every long time field, from createTime to workerAssignTime, starts at 0, so a reading of 0
	 * may simply mean its setter was never called.
	 */
	private long createTime;//	申请时间	
	private int status;//	当前状态	
	private String address;//	申请地址	
	private String desc;//	申请描述	
	private String[] applyPics;//	多个申请图片	
	private String assigned;//	当前派单人	
	private String assignedPhone;//	派单人电话	
	private long assginedTime;//	派单时间	
	private long planTime;//	预约时间	
	private String assignedDesc;//	派单说明	
	/**
	 * An int rather than a boolean, so any value can be stored; nothing here limits it to two
	 * states.
	 */
	private int isTake;//	是否接单	
	private long takingTime;//	接单时间	
	private String handler;//	处理人	
	private String handlePhone;//	处理人电话	
	private long handleTime;//	处理时间	
	private String handleDesc;//	处理结果	
	private String[] handlePics;//	处理图片	
	/**
	 * assess, attitude and responseTime are ints with no range check. responseTime is an int,
	 * unlike the long time fields, so a millisecond timestamp would not fit in it.
	 */
	private int assess;//	整体评价	
	private int attitude;//	服务态度	
	private int responseTime;//	响应时间	
	private String assessDesc;//	评价说明	
	private String[] assessPics;//	评价图片	
	private long assessTime;//	评价时间	
	/**
	 * Holds the caller's array directly; its elements are neither copied nor printed by toString.
	 */
	private RecordsBean[] records;//	记录	
	private String revisitor;//	回访人	
	private String revisitorPhone;//	回访人电话	
	private long revisitTime;//	回访时间	
	private String revisitAssess;//	回访评价	
	private String revisitDesc;//	回访结果
	private String remark;//	备注
	/**
	 * remark, workerAssignTime and worker are declared after the revisit fields and are left out
	 * of toString.
	 */
	private long workerAssignTime;//待处理订单派发时间
	private String worker;//工人名称
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public long getWorkerAssignTime() {
		return workerAssignTime;
	}
	public void setWorkerAssignTime(long workerAssignTime) {
		this.workerAssignTime = workerAssignTime;
	}
	public String getWorker() {
		return worker;
	}
	public void setWorker(String worker) {
		this.worker = worker;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	/**
	 * Returns the stored array itself, so changing its elements changes this order's applyPics;
	 * the same holds for handlePics, assessPics and records.
	 */
	public String[] getApplyPics() {
		return applyPics;
	}
	public void setApplyPics(String[] applyPics) {
		this.applyPics = applyPics;
	}
	public String getAssigned() {
		return assigned;
	}
	public void setAssigned(String assigned) {
		this.assigned = assigned;
	}
	public String getAssignedPhone() {
		return assignedPhone;
	}
	public void setAssignedPhone(String assignedPhone) {
		this.assignedPhone = assignedPhone;
	}
	/**
	 * The accessor names keep the field's spelling, so the JavaBeans property derived from them is
	 * assginedTime, not assignedTime.
	 */
	public long getAssginedTime() {
		return assginedTime;
	}
	public void setAssginedTime(long assginedTime) {
		this.assginedTime = assginedTime;
	}
	public long getPlanTime() {
		return planTime;
	}
	public void setPlanTime(long planTime) {
		this.planTime = planTime;
	}
	public String getAssignedDesc() {
		return assignedDesc;
	}
	public void setAssignedDesc(String assignedDesc) {
		this.assignedDesc = assignedDesc;
	}
	public String getHandler() {
		return handler;
	}
	public void setHandler(String handler) {
		this.handler = handler;
	}
	public String getHandlePhone() {
		return handlePhone;
	}
	public void setHandlePhone(String handlePhone) {
		this.handlePhone = handlePhone;
	}
	public String getHandleDesc() {
		return handleDesc;
	}
	public void setHandleDesc(String handleDesc) {
		this.handleDesc = handleDesc;
	}
	public String[] getHandlePics() {
		return handlePics;
	}
	public void setHandlePics(String[] handlePics) {
		this.handlePics = handlePics;
	}
	public int getAssess() {
		return assess;
	}
	public void setAssess(int assess) {
		this.assess = assess;
	}
	public int getAttitude() {
		return attitude;
	}
	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}
	public int getResponseTime() {
		return responseTime;
	}
	public void setResponseTime(int responseTime) {
		this.responseTime = responseTime;
	}
	public String getAssessDesc() {
		return assessDesc;
	}
	public void setAssessDesc(String assessDesc) {
		this.assessDesc = assessDesc;
	}
	public String[] getAssessPics() {
		return assessPics;
	}
	public void setAssessPics(String[] assessPics) {
		this.assessPics = assessPics;
	}
	public RecordsBean[] getRecords() {
		return records;
	}
	public void setRecords(RecordsBean[] records) {
		this.records = records;
	}
	public long getAssessTime() {
		return assessTime;
	}
	public void setAssessTime(long assessTime) {
		this.assessTime = assessTime;
	}
	public String getRevisitor() {
		return revisitor;
	}
	public void setRevisitor(String revisitor) {
		this.revisitor = revisitor;
	}
	public String getRevisitorPhone() {
		return revisitorPhone;
	}
	public void setRevisitorPhone(String revisitorPhone) {
		this.revisitorPhone = revisitorPhone;
	}
	public long getRevisitTime() {
		return revisitTime;
	}
	public void setRevisitTime(long revisitTime) {
		this.revisitTime = revisitTime;
	}
	public String getRevisitAssess() {
		return revisitAssess;
	}
	public void setRevisitAssess(String revisitAssess) {
		this.revisitAssess = revisitAssess;
	}
	public String getRevisitDesc() {
		return revisitDesc;
	}
	public void setRevisitDesc(String revisitDesc) {
		this.revisitDesc = revisitDesc;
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
	public String getServiceNo() {
		return serviceNo;
	}
	public void setServiceNo(String serviceNo) {
		this.serviceNo = serviceNo;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getProjectType() {
		return projectType;
	}
	public void setProjectType(int projectType) {
		this.projectType = projectType;
	}
	public String getApplicant() {
		return applicant;
	}
	public void setApplicant(String applicant) {
		this.applicant = applicant;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public int getStatus() {
		return status;
	}
	/**
	 * Stores any int, and no check ties status to isTake, the time fields or who is assigned.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * Under JavaBeans naming this getter exposes a property called isTake, because the field is an
	 * int rather than a boolean.
	 */
	public int getIsTake() {
		return isTake;
	}
	public void setIsTake(int isTake) {
		this.isTake = isTake;
	}
	public long getTakingTime() {
		return takingTime;
	}
	public void setTakingTime(long takingTime) {
		this.takingTime = takingTime;
	}
	public long getHandleTime() {
		return handleTime;
	}
	public void setHandleTime(long handleTime) {
		this.handleTime = handleTime;
	}

	/**
	 * Prints fields in declaration order from projectId to revisitDesc. The three picture arrays
	 * go through Arrays.toString and are then wrapped in quotes, so two applied pictures print as
	 * applyPics='[x, y]' and a null array as applyPics='null'.
	 */
	@Override
	public String toString() {
		return "{" +
				"projectId='" + projectId + '\'' +
				", projectName='" + projectName + '\'' +
				", id='" + id + '\'' +
				", serviceNo='" + serviceNo + '\'' +
				", type=" + type +
				", projectType=" + projectType +
				", applicant='" + applicant + '\'' +
				", telephone='" + telephone + '\'' +
				", createTime=" + createTime +
				", status=" + status +
				", address='" + address + '\'' +
				", desc='" + desc + '\'' +
				", applyPics='" + Arrays.toString(applyPics) + '\'' +
				", assigned='" + assigned + '\'' +
				", assignedPhone='" + assignedPhone + '\'' +
				", assginedTime=" + assginedTime +
				", planTime=" + planTime +
				", assignedDesc='" + assignedDesc + '\'' +
				", isTake=" + isTake +
				", takingTime=" + takingTime +
				", handler='" + handler + '\'' +
				", handlePhone='" + handlePhone + '\'' +
				", handleTime=" + handleTime +
				", handleDesc='" + handleDesc + '\'' +
				", handlePics='" + Arrays.toString(handlePics) + '\'' +
				", assess=" + assess +
				", attitude=" + attitude +
				", responseTime=" + responseTime +
				", assessDesc='" + assessDesc + '\'' +
				", assessPics='" + Arrays.toString(assessPics) + '\'' +
				", assessTime=" + assessTime +
				", revisitor='" + revisitor + '\'' +
				", revisitorPhone='" + revisitorPhone + '\'' +
				", revisitTime=" + revisitTime +
				", revisitAssess='" + revisitAssess + '\'' +
				", revisitDesc='" + revisitDesc + '\'' +
				'}';
	}
}
