/*
 * Data holder for one group entry: an id, a name, a project name, an introduction text and a
 * registration time stored as a long. Each field is read and written only through its own accessor
 * pair.
 */
package com.obnelia.bjyzapp.modle;

public class YWHMeetingListGroupModle {
    private String id;
    private String name;
    private String projectName;
    private String introduction;
    /**
     * Defaults to 0 until set, and the class does not fix whether it counts seconds or
     * milliseconds.
     */
    private long registerTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }
}
