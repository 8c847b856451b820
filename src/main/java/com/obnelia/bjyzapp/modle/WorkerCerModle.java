/*
 * Mutable data holder for one record: an id, an int type, a project name, an address, a creation
 * time, an int status and a remark. Every field starts at the Java default, null or zero, until
 * its setter runs.
 */
package com.obnelia.bjyzapp.modle;

public class WorkerCerModle {
    private String id;
    private int type;
    private String projectName;
    private String address;
    /**
     * Stored as a long, and the class does not fix whether it counts seconds or milliseconds.
     */
    private long createTime;
    /**
     * Status and type are plain ints with no range check, so any value a setter receives is stored
     * as is.
     */
    private int status;
    private String remark;//审核未通过原因

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
