/*
 * Nests vote results for one house: an estate name and code at the top, a list of ItemBean groups,
 * and in each group a list of options marked with whether this house voted for them. Reaching an
 * option takes two list levels, and either list may be null until set.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class CerVoteProjectModle {
    private String projectName;
    private String code;
    private List<ItemBean> item;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public static class ItemBean {
        private List<VoteItemBean> voteItem;

        public List<VoteItemBean> getVoteItem() {
            return voteItem;
        }

        public void setVoteItem(List<VoteItemBean> voteItem) {
            this.voteItem = voteItem;
        }

        public static class VoteItemBean {
            private String voteItemName;//选项名称
            /**
             * Kept as text rather than a boolean, so callers must compare it as a string; it stays
             * null until set.
             */
            private String voted;//"true"：投了这一项

            public String getVoteItemName() {
                return voteItemName;
            }

            public void setVoteItemName(String voteItemName) {
                this.voteItemName = voteItemName;
            }

            public String getVoted() {
                return voted;
            }

            public void setVoted(String voted) {
                this.voted = voted;
            }
        }
    }
}
