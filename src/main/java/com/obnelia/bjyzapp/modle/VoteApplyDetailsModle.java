/*
 * Holds the details of one vote application: its estate, title, matter type, remark, file name and
 * applicant, the workflow step and time, whether it passed, and agreement figures by floor area
 * and by vote count. The totals and proportions are stored as received; none is computed from the
 * others here.
 */
package com.obnelia.bjyzapp.modle;

public class VoteApplyDetailsModle {
    private String projectName;
    private String title;
    private String matterDictName;
    private String remark;
    private String fileName;
    private String userName;
    /**
     * A bare step number with no mapping to step names in this class.
     */
    private int point;//流程节点
    /**
     * A bare long whose unit is not fixed here, defaulting to 0.
     */
    private long time;
    /**
     * Only 0 has a meaning given in the comment; any other value is left to the caller to read.
     */
    private int isPass;//0：未同意
    /**
     * agreeArea, areaTotal and agreeAreaProportion are set independently, so the proportion is
     * never recomputed from the other two and need not match them; nothing here divides, so an
     * areaTotal of 0 raises no error.
     */
    private double agreeArea;
    private double agreeAreaProportion;
    private double areaTotal;
    /**
     * Vote counts are ints while the vote proportion is a double; like the area figures, they are
     * kept side by side without cross-checks.
     */
    private int agreeVote;
    private double agreeVoteProportion;
    private int voteTotal;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMatterDictName() {
        return matterDictName;
    }

    public void setMatterDictName(String matterDictName) {
        this.matterDictName = matterDictName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public double getAgreeArea() {
        return agreeArea;
    }

    public void setAgreeArea(double agreeArea) {
        this.agreeArea = agreeArea;
    }

    public double getAgreeAreaProportion() {
        return agreeAreaProportion;
    }

    public void setAgreeAreaProportion(double agreeAreaProportion) {
        this.agreeAreaProportion = agreeAreaProportion;
    }

    public double getAreaTotal() {
        return areaTotal;
    }

    public void setAreaTotal(double areaTotal) {
        this.areaTotal = areaTotal;
    }

    public int getAgreeVote() {
        return agreeVote;
    }

    public void setAgreeVote(int agreeVote) {
        this.agreeVote = agreeVote;
    }

    public double getAgreeVoteProportion() {
        return agreeVoteProportion;
    }

    public void setAgreeVoteProportion(double agreeVoteProportion) {
        this.agreeVoteProportion = agreeVoteProportion;
    }

    public int getVoteTotal() {
        return voteTotal;
    }

    public void setVoteTotal(int voteTotal) {
        this.voteTotal = voteTotal;
    }
}
