/*
 * Holds the seven signed values the server returns to start an in-app payment. All of them are
 * kept as strings, the timestamp too.
 */
package com.obnelia.bjyzapp.beans;

public class WeChatInforBean {
	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	/**
	 * Takes a trailing underscore because package is a Java keyword and cannot be a field name, so
	 * its property name is package_.
	 */
	private String package_;//服务端字段名为package
	private String sign;
	private String timestamp;
	public String getAppid() {
		return appid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public String getPartnerid() {
		return partnerid;
	}
	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
	public String getPrepayid() {
		return prepayid;
	}
	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}
	public String getNoncestr() {
		return noncestr;
	}
	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}
	public String getPackage_() {
		return package_;
	}
	public void setPackage_(String package_) {
		this.package_ = package_;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
