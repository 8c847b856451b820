/*
 * Holds a vote preview: id, title, a display-ready end time and the list of options. Each
 * ItemIdsBean keeps two selection marks, a text one and a boolean one, and nothing here keeps them
 * in step.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class VotePerviewModle {
    private String id;
    private String title;
    /**
     * Unlike the long endTime in other holders here, this is already text, so it cannot be
     * compared as a time without parsing.
     */
    private String endTime;//显示用的结束时间文字
    private List<ItemIdsBean> itemIds;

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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<ItemIdsBean> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<ItemIdsBean> itemIds) {
        this.itemIds = itemIds;
    }

    public static class ItemIdsBean {
        private String itemId;
        private String itemName;
        private String stringIsSle;//"1"：已选
        /**
         * Defaults to false whatever stringIsSle holds; callers that need the two marks to agree
         * must set this from the text.
         */
        private boolean selecte;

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

        public String getStringIsSle() {
            return stringIsSle;
        }

        public void setStringIsSle(String stringIsSle) {
            this.stringIsSle = stringIsSle;
        }

        /**
         * This boolean getter uses a get prefix, unlike isSelecte in the other option holders.
         */
        public boolean getSelecte() {
            return selecte;
        }

        public void setSelecte(boolean selecte) {
            this.selecte = selecte;
        }
    }
}
