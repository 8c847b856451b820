/*
 * Data holder for one member record within a committee. It holds the committee's id and name, the
 * project name, the person's name, int codes for sex and position, the term of office, a contact
 * phone and a photo URL.
 */
package com.obnelia.bjyzapp.modle;

public class YWHPerInfoListModle {
    private String committeeId;
    private String committeeName;
    private String projectName;
    private String name;
    /**
     * Sex is an int code with no mapping or range check, and 0 is both the default and a value a
     * setter can store.
     */
    private int sex;
    private int position;//职务
    /**
     * Kept as a String rather than a number, so callers must parse it before doing any arithmetic
     * on the term.
     */
    private String workTime;//任期，年
    private String contactPhone;
    /**
     * Stored as given, and no URL format is checked.
     */
    private String photoUrl;

    public String getCommitteeId() {
        return committeeId;
    }

    public void setCommitteeId(String committeeId) {
        this.committeeId = committeeId;
    }

    public String getCommitteeName() {
        return committeeName;
    }

    public void setCommitteeName(String committeeName) {
        this.committeeName = committeeName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
