/*
 * Holds one message with title, read flag, time and content; unlike the other beans here, it is
 * built through a constructor that sets all four fields.
 */
package com.obnelia.bjyzapp.beans;

public class MessageBean {
	private String title;//标题
	private int read;//0：未读
	private long date;//时间，毫秒
	private String des;//内容
	public MessageBean(String title, int read, long date, String des) {
		this.title = title;
		this.read = read;
		this.date = date;
		this.des = des;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getRead() {
		return read;
	}
	public void setRead(int read) {
		this.read = read;
	}
	public long getDate() {
		return date;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
}
