/*
 * Data holder for one published work item: id, title, project and committee names, a short
 * summary, an HTML body, a long timestamp and a list of attachments. Each attachment is a name
 * plus URL pair held in the nested AnneBean class.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class YWHDailyWorkModle {
    private String id;
    private String title;
    private String projectName;
    private String committee;
    private String summary;//简介
    private String content;//正文，html
    /**
     * Defaults to 0 until set, and the class does not fix its time unit.
     */
    private long times;
    /**
     * Stored by reference exactly as passed to setAnne and null until then, so code that iterates
     * it must handle null.
     */
    private List<AnneBean> anne;//附件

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

    public String getCommittee() {
        return committee;
    }

    public void setCommittee(String committee) {
        this.committee = committee;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public List<AnneBean> getAnne() {
        return anne;
    }

    public void setAnne(List<AnneBean> anne) {
        this.anne = anne;
    }

    /**
     * Static nested, so an attachment can be created and filled without an enclosing
     * YWHDailyWorkModle instance.
     */
    public static class AnneBean {
        private String name;
        /**
         * Held as a plain string, and no URL format is checked here.
         */
        private String anneUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAnneUrl() {
            return anneUrl;
        }

        public void setAnneUrl(String anneUrl) {
            this.anneUrl = anneUrl;
        }
    }
}
