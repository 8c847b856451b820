/*
 * Mutable holder for one vote offered across several houses: its id, title, end time, the options
 * that can be chosen and the houses taking part. Each nested class is a plain row type kept in one
 * of the two lists, and no method here checks or links the rows.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class BatchVoteModle {
    private String id;//投票ID
    private String title;//投票标题
    /**
     * A bare long whose unit is not fixed in this class; it defaults to 0 when never set.
     */
    private long endTime;//结束时间
    /**
     * Both list setters store the reference as given and the getters return that same list, so
     * each list stays null until set and edits made through either side are shared.
     */
    private List<VoteItemListBean> voteItemList;//投票选项
    private List<HouseListBean> houseList;//参与投票的房屋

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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<VoteItemListBean> getVoteItemList() {
        return voteItemList;
    }

    public void setVoteItemList(List<VoteItemListBean> voteItemList) {
        this.voteItemList = voteItemList;
    }

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }

    public static class VoteItemListBean {
        private String itemId;
        private String itemName;
        /**
         * Defaults to false; nothing here keeps the number of selected options within any limit,
         * so callers enforcing single or multiple choice must do it themselves.
         */
        private boolean selecte;//是否选中

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public boolean isSelecte() {
            return selecte;
        }

        public void setSelecte(boolean selecte) {
            this.selecte = selecte;
        }
    }

    /**
     * One participating house row, holding only text fields that are null until set.
     */
    public static class HouseListBean {
        private String code;//房屋
        private String projectName;//小区名称

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
