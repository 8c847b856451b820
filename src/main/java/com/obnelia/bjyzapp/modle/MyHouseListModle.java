/*
 * Holds the user's house data: the current estate and house ids at the top level, a list of owners
 * and a list of the user's house relations. Each SpaceHouseUserMapListBean is one house link with
 * its own estate, address, classify type and selection flag; each obligeeListBean is one owner's
 * name and code. The top-level projectId and houseId are stored apart from the list rows, so
 * nothing here keeps them matching the row whose selectFlag is set.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class MyHouseListModle {
    /**
     * Starts at 0 and is not tied to any row's classifyType.
     */
    private int classify;
    private String projectId;
    private String projectName;
    private String houseId;
    /**
     * Both list setters store the given reference and both getters hand back that same list, so
     * each stays null until set.
     */
    private List<obligeeListBean> obligeeList;//业主列表
    private List<SpaceHouseUserMapListBean> spaceHouseUserMapList;//我的房屋列表

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public List<obligeeListBean> getObligeeList() {
        return obligeeList;
    }

    public void setObligeeList(List<obligeeListBean> obligeeList) {
        this.obligeeList = obligeeList;
    }

    public List<SpaceHouseUserMapListBean> getSpaceHouseUserMapList() {
        return spaceHouseUserMapList;
    }

    public void setSpaceHouseUserMapList(List<SpaceHouseUserMapListBean> spaceHouseUserMapList) {
        this.spaceHouseUserMapList = spaceHouseUserMapList;
    }

    public static class SpaceHouseUserMapListBean {
        private String id;//用户与房屋关系id
        private String projectId;
        private String projectName;
        private String houseId;
        private String address;
        /**
         * An int defaulting to 0 with no set of values defined in this class.
         */
        private int classifyType;
        /**
         * Defaults to 0; nothing here stops several rows in the list from carrying 1 at once, so
         * code picking the current house must decide which one wins.
         */
        private int selectFlag;//1：当前选中的房屋

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getClassifyType() {
            return classifyType;
        }

        public void setClassifyType(int classifyType) {
            this.classifyType = classifyType;
        }

        public int getSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(int selectFlag) {
            this.selectFlag = selectFlag;
        }
    }

    /**
     * Owner row whose name and code are separate strings, both null until set.
     */
    public static class obligeeListBean {
        private String obligeeName;//业主姓名
        private String obligeeCode;//业主代码

        public String getObligeeName() {
            return obligeeName;
        }

        public void setObligeeName(String obligeeName) {
            this.obligeeName = obligeeName;
        }

        public String getObligeeCode() {
            return obligeeCode;
        }

        public void setObligeeCode(String obligeeCode) {
            this.obligeeCode = obligeeCode;
        }
    }
}
