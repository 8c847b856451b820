/*
 * Holds one menu entry's display name and icon path, both plain strings.
 */
package com.obnelia.bjyzapp.beans;

public class MenuBean {
	private String name;//菜单名称
	private String icon;//图标路径
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
}
