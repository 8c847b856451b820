package com.obnelia.bjyzapp.beans;

public class UpdatePhoneBean {
	private String selectedProjectName;//当前小区名称
	private String selectedProjectId;//当前小区ID
	private int selectedClassifyType;
	private String name;//姓名
	private String selectedHouseId;//当前房屋ID
	private String usheId;//用户与房屋关系id
	private int sex;//性别
	private long birthday;//生日，毫秒
	private String avatar;//头像
	private int classify;
	private int flag;//1：已选择小区
	public String getSelectedProjectName() {
		return selectedProjectName;
	}
	public void setSelectedProjectName(String selectedProjectName) {
		this.selectedProjectName = selectedProjectName;
	}
	public String getSelectedProjectId() {
		return selectedProjectId;
	}
	public void setSelectedProjectId(String selectedProjectId) {
		this.selectedProjectId = selectedProjectId;
	}
	public int getSelectedClassifyType() {
		return selectedClassifyType;
	}
	public void setSelectedClassifyType(int selectedClassifyType) {
		this.selectedClassifyType = selectedClassifyType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSelectedHouseId() {
		return selectedHouseId;
	}
	public void setSelectedHouseId(String selectedHouseId) {
		this.selectedHouseId = selectedHouseId;
	}
	public String getUsheId() {
		return usheId;
	}
	public void setUsheId(String usheId) {
		this.usheId = usheId;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public long getBirthday() {
		return birthday;
	}
	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public int getClassify() {
		return classify;
	}
	public void setClassify(int classify) {
		this.classify = classify;
	}
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
}
