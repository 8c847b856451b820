/*
 * Carries one notice or message item: its id, title and summary for the list, an image address, a
 * content address to open, the project name, a notice flag and a publish time. Fields are filled
 * only through setters; there is no constructor with arguments.
 */
package com.obnelia.bjyzapp.beans;

public class MSGBean {
	private String id;//通知ID
	private String title;//标题
	private String summary;//摘要
	private String image;//图片地址
	private String contentUrl;//详情地址
	private String projectName;//小区名称
	/**
	 * A String, not a boolean, so readers must compare it as text.
	 */
	private String isNotice;//是否公告
	/**
	 * A long count of milliseconds, as the existing comment notes for the other beans here.
	 */
	private long time;//发布时间，毫秒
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
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getContentUrl() {
		return contentUrl;
	}
	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getIsNotice() {
		return isNotice;
	}
	public void setIsNotice(String isNotice) {
		this.isNotice = isNotice;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
