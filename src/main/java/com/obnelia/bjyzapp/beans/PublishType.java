/*
 * Describes one publish category with public fields, filled through four constructors that each
 * set a different subset and validate nothing. Fields a constructor skips keep their defaults:
 * publishLevel its initializer 0, the other ints 0 and the strings null. Only typeDesc also has a
 * getter and setter; the rest are read and written directly.
 */
package com.obnelia.bjyzapp.beans;

import java.io.Serializable;

public class PublishType implements Serializable{
	private static final long serialVersionUID = 933349724673481517L;
	public int publishLevel = 0;
	public int publishType;//分类编码
	public String typeDesc;//公告类型描述
	public String typeIcon;//分类图标
	public String typeName;//分类名称
	public int typeIconId;
	public PublishType(int publishLevel, int publishType, String typeDesc, String typeIcon, String typeName,int typeIconId) {
		super();
		this.publishLevel = publishLevel;
		this.publishType = publishType;
		this.typeDesc = typeDesc;
		this.typeIcon = typeIcon;
		this.typeIconId = typeIconId;
		this.typeName = typeName;
	}
	/**
	 * Here publishType, typeIconId and typeDesc stay at 0, 0 and null.
	 */
	public PublishType(int publishLevel, String typeIcon, String typeName) {
		super();
		this.publishLevel = publishLevel;
		this.typeIcon = typeIcon;
		this.typeName = typeName;
	}
	public PublishType(int publishLevel, String typeIcon, String typeName,int typeIconId) {
		super();
		this.typeName = typeName;
		this.publishLevel = publishLevel;
		this.typeIcon = typeIcon;
		this.typeIconId = typeIconId;
	}
	public PublishType(String typeIcon, String typeName) {
		super();
		this.typeIcon = typeIcon;
		this.typeName = typeName;
	}
	public String getTypeDesc() {
		return typeDesc;
	}
	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}
}
