/*
 * Holds one selectable vote option together with the vote's limit on how many options may be
 * picked, its status and a local selection mark.
 */
package com.obnelia.bjyzapp.modle;

public class SelVoteModle {
    private String itemId;
    private String itemName;
    /**
     * The limit sits on each option rather than on a vote object, and nothing here counts
     * selections against it; it defaults to 0.
     */
    private int multipleAmount;//最多可选数量
    /**
     * Status is kept as text and is null until set.
     */
    private String voteStatus;//投票状态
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

    public int getMultipleAmount() {
        return multipleAmount;
    }

    public void setMultipleAmount(int multipleAmount) {
        this.multipleAmount = multipleAmount;
    }

    public String getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(String voteStatus) {
        this.voteStatus = voteStatus;
    }

    public boolean isSelecte() {
        return selecte;
    }

    public void setSelecte(boolean selecte) {
        this.selecte = selecte;
    }
}
