/*
 * One bean serves for estates, buildings and cities: id and name feed the building list, while id_
 * and name_ carry the city shown by CitySortAdatper. That adapter groups rows by the first
 * character of firstPinYin and compares it upper-cased, so the field should start with an
 * uppercase letter and be filled in for every city row.
 */
package com.obnelia.bjyzapp.beans;

import java.io.Serializable;

public class NeighborhoodBean implements Serializable {
	/**
	 * An explicit serialVersionUID stops Java serialization from computing one from the class's
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	private String id;//小区/楼栋ID
	private String name;//名称
	private String categoryId;//拼音分类
	private String firstPinYin;//首字母
	private String pinYin;//拼音
	private Integer id_;//城市ID
	private String name_;//城市名称
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public String getFirstPinYin() {
		return firstPinYin;
	}
	public void setFirstPinYin(String firstPinYin) {
		this.firstPinYin = firstPinYin;
	}
	public String getPinYin() {
		return pinYin;
	}
	public void setPinYin(String pinYin) {
		this.pinYin = pinYin;
	}
	public Integer getId_() {
		return id_;
	}
	public void setId_(Integer id_) {
		this.id_ = id_;
	}
	public String getName_() {
		return name_;
	}
	public void setName_(String name_) {
		this.name_ = name_;
	}
}
