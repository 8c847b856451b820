/*
 * Holds a voting-progress result: household and owner counts, poll amounts, area totals, a title
 * and a list of per-item results in the nested VoteInfoListBean. There is no logic, and each value
 * is set and read through plain getters and setters. Any percentage or total shown elsewhere has
 * to be computed from these fields outside the class.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class VoteResultProgressModle {


    /**
     * areaTotalUnMFD and pollAmountUnMFD are stored apart from areaTotal and pollAmount, and
     * setting one never changes the other.
     */
    private double areaTotalUnMFD;

    private int pollAmountUnMFD;

    public double getAreaTotalUnMFD() {
        return areaTotalUnMFD;
    }

    public void setAreaTotalUnMFD(double areaTotalUnMFD) {
        this.areaTotalUnMFD = areaTotalUnMFD;
    }

    public int getPollAmountUnMFD() {
        return pollAmountUnMFD;
    }

    public void setPollAmountUnMFD(int pollAmountUnMFD) {
        this.pollAmountUnMFD = pollAmountUnMFD;
    }

    /**
     * Nothing checks that alreadyVoteHouseCount stays within allVoteHouseCount. When turning them
     * into a ratio, divide as double, since 30 / 120 in int arithmetic gives 0 instead of 0.25.
     */
    private int allVoteHouseCount;
    private int alreadyVoteHouseCount;
    private int pollAmount;
    private String title;
    private double areaTotal;
    private int voteTotal;
    private List<VoteInfoListBean> voteInfoList;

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

    public int getPollAmount() {
        return pollAmount;
    }

    public void setPollAmount(int pollAmount) {
        this.pollAmount = pollAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAreaTotal() {
        return areaTotal;
    }

    public void setAreaTotal(double areaTotal) {
        this.areaTotal = areaTotal;
    }

    public int getVoteTotal() {
        return voteTotal;
    }

    public void setVoteTotal(int voteTotal) {
        this.voteTotal = voteTotal;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so changes made through the
     * returned list show up in this object.
     */
    public List<VoteInfoListBean> getVoteInfoList() {
        return voteInfoList;
    }

    public void setVoteInfoList(List<VoteInfoListBean> voteInfoList) {
        this.voteInfoList = voteInfoList;
    }

    public double getTotalArea() {
        return totalArea;
    }

    public void setTotalArea(double totalArea) {
        this.totalArea = totalArea;
    }

    public double getAlreadyTotalArea() {
        return alreadyTotalArea;
    }

    public void setAlreadyTotalArea(double alreadyTotalArea) {
        this.alreadyTotalArea = alreadyTotalArea;
    }

    public int getAlreadyVoteOwnerCount() {
        return alreadyVoteOwnerCount;
    }

    public void setAlreadyVoteOwnerCount(int alreadyVoteOwnerCount) {
        this.alreadyVoteOwnerCount = alreadyVoteOwnerCount;
    }

    /**
     * totalArea is a separate field from areaTotal; each has its own getter and setter, and
     * neither is derived from the other.
     */
    private double totalArea;
    private double alreadyTotalArea;
    private int alreadyVoteOwnerCount;

    /**
     * Static nested class, so an item can be created without an outer instance; each one carries
     * an item's id, name, vote count and voted area.
     */
    public static class VoteInfoListBean {

        private double voteArea;
        private String itemId;
        private int voteNumber;
        private String itemName;

        public double getVoteArea() {
            return voteArea;
        }

        public void setVoteArea(double voteArea) {
            this.voteArea = voteArea;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getVoteNumber() {
            return voteNumber;
        }

        public void setVoteNumber(int voteNumber) {
            this.voteNumber = voteNumber;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
