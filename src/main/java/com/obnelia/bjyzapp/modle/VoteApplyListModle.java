/*
 * One row in a list of vote applications: id, title, estate, matter type, two time strings and a
 * status number.
 */
package com.obnelia.bjyzapp.modle;

public class VoteApplyListModle {
    private String id;
    private String title;
    private String projectName;
    private String matterDictName;
    /**
     * Unlike the long timestamps in other holders here, applyTime and referTime are Strings, so
     * any formatting happens before they are set and they cannot be compared as times without
     * parsing.
     */
    private String applyTime;
    private String referTime;
    /**
     * Defaults to 0, and its values are not defined in this class.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getMatterDictName() {
        return matterDictName;
    }

    public void setMatterDictName(String matterDictName) {
        this.matterDictName = matterDictName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getReferTime() {
        return referTime;
    }

    public void setReferTime(String referTime) {
        this.referTime = referTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
