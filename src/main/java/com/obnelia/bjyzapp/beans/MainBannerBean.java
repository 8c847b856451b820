/*
 * Describes one banner slide with an id, an int type code, a target address and a cover image
 * address; nothing here gives meaning to the type values.
 */
package com.obnelia.bjyzapp.beans;

public class MainBannerBean {
	private String id;
	private int type;//轮播类型
	private String url;//跳转地址
	private String coverImage;//封面图片
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getCoverImage() {
		return coverImage;
	}
	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}
}
