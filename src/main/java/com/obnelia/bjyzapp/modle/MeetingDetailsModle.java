/*
 * Describes one meeting: its name and introduction, the estates involved and the votes held in it.
 * Each VotesListBean ties a vote id and title to related publicity and notice ids, kept as plain
 * strings. Both lists are stored and returned by reference and stay null until set.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class MeetingDetailsModle {
    private String name;//会议名称
    private String introduction;//会议简介
    private List<ProjectListBean> projectList;
    private List<VotesListBean> votesList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }

    public List<VotesListBean> getVotesList() {
        return votesList;
    }

    public void setVotesList(List<VotesListBean> votesList) {
        this.votesList = votesList;
    }

    /**
     * Carries only an estate name, with no id.
     */
    public static class ProjectListBean {
        private String projectName;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }

    public static class VotesListBean {
        private String voteId;
        private String voteTitle;
        /**
         * publicityId and noticeId are null when never set, and nothing here requires either of
         * them.
         */
        private String publicityId;//公示ID
        private String noticeId;//公告ID

        public String getVoteId() {
            return voteId;
        }

        public void setVoteId(String voteId) {
            this.voteId = voteId;
        }

        public String getVoteTitle() {
            return voteTitle;
        }

        public void setVoteTitle(String voteTitle) {
            this.voteTitle = voteTitle;
        }

        public String getPublicityId() {
            return publicityId;
        }

        public void setPublicityId(String publicityId) {
            this.publicityId = publicityId;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }
    }
}
