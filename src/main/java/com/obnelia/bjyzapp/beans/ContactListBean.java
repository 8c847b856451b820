/*
 * Plain holder for a titled entry: a title, a value that the contact list shows as the phone
 * number, and an attachment address.
 */
package com.obnelia.bjyzapp.beans;

public class ContactListBean {
	private String title;//标题
	private String value;//联系电话
	private String attachmentUrl;//附件地址
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getAttachmentUrl() {
		return attachmentUrl;
	}
	public void setAttachmentUrl(String attachmentUrl) {
		this.attachmentUrl = attachmentUrl;
	}
}
