/*
 * Represents one house with its id and house number, plus a selection flag for a list the user
 * picks from.
 */
package com.obnelia.bjyzapp.beans;

public class RoomBean {
	private String id;//房屋ID
	private String house;//房号
	/**
	 * Starts false, so every room begins unselected until it is set.
	 */
	private boolean checked;//是否选中
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHouse() {
		return house;
	}
	public void setHouse(String house) {
		this.house = house;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
