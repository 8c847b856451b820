/*
 * Holds the detail view of one vote: its estate, title, matter type, time window, initiator and
 * remark, the area and house counts it covers, a list of workflow steps and a list of attachments.
 * Each ListBean is one step with its operator, step number and time; each ListFiles is one
 * attachment title and link. Both lists are kept by reference and stay null until set.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class VoteDetailModle {
    private String projectName;
    private String title;
    private String matterDictName;
    /**
     * startTime and endTime are independent longs; no check keeps startTime at or before endTime.
     */
    private long startTime;
    private long endTime;
    private String userName;//发起人
    private String remark;
    /**
     * A double, so fractional areas such as 85.5 are kept; voteCount is a separate int that is not
     * derived from it.
     */
    private double voteAreaTotal;//面积，㎡
    private int voteCount;//房屋套数
    private List<ListBean> list;//流程信息
    private List<ListFiles> files;//附件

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getVoteAreaTotal() {
        return voteAreaTotal;
    }

    public void setVoteAreaTotal(double voteAreaTotal) {
        this.voteAreaTotal = voteAreaTotal;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListFiles> getFiles() {
        return files;
    }

    public void setFiles(List<ListFiles> files) {
        this.files = files;
    }

    /**
     * The step list keeps whatever order it was given; nothing here sorts by time or point.
     */
    public static class ListBean {
        private String operateUserName;
        private int point;//流程节点
        private long time;

        public String getOperateUserName() {
            return operateUserName;
        }

        public void setOperateUserName(String operateUserName) {
            this.operateUserName = operateUserName;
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
    }

    public static class ListFiles {
        private String title;
        /**
         * Stored as a plain String without validation.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
