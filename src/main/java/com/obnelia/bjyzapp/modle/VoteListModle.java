/*
 * One row in a vote list: id, title, matter type, estate, status, the house counts used for
 * progress and three timestamps.
 */
package com.obnelia.bjyzapp.modle;

public class VoteListModle {
    private String id;
    private String title;
    private String matterDictName;
    private String projectName;
    /**
     * Defaults to 0, with no values defined in this class.
     */
    private int status;
    /**
     * allVoteHouseCount and alreadyVoteHouseCount are separate ints; a progress ratio is left to
     * the caller, who must guard against a total of 0, since for example 3 of 0 would divide by
     * zero, and nothing here keeps the voted count at or below the total.
     */
    private int allVoteHouseCount;
    private int alreadyVoteHouseCount;
    private long startTime;
    private long endTime;
    /**
     * A third long kept apart from startTime and endTime; all three default to 0.
     */
    private long operateTime;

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

    public String getMatterDictName() {
        return matterDictName;
    }

    public void setMatterDictName(String matterDictName) {
        this.matterDictName = matterDictName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAllVoteHouseCount() {
        return allVoteHouseCount;
    }

    public void setAllVoteHouseCount(int allVoteHouseCount) {
        this.allVoteHouseCount = allVoteHouseCount;
    }

    public int getAlreadyVoteHouseCount() {
        return alreadyVoteHouseCount;
    }

    public void setAlreadyVoteHouseCount(int alreadyVoteHouseCount) {
        this.alreadyVoteHouseCount = alreadyVoteHouseCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }
}
