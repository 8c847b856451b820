package com.obnelia.bjyzapp.modle;

import java.util.List;

/**
 * Holds a set of evaluation questions with a flag saying whether an evaluation may be submitted.
 * Each ResultBean is one question with its text, the option already picked and its list of scored
 * options; each EvaluateItemsBean is one option carrying a score and a selection mark. Nothing
 * here totals scores or keeps the picked option and the selection marks in step.
 */
public class JudgePropertyModle {
    /**
     * Defaults to 0, so a holder whose flag was never set does not match the value 2 given in the
     * comment.
     */
    private int flag;//2：可以提交评价
    private List<ResultBean> result;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;//题目ID
        private String evaluateContent;//题目内容
        /**
         * Stored as a String apart from each option's selecte mark; no code here keeps the two in
         * agreement.
         */
        private String checkedEvaluateItem;//已选选项
        private List<EvaluateItemsBean> evaluateItems;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        public String getCheckedEvaluateItem() {
            return checkedEvaluateItem;
        }

        public void setCheckedEvaluateItem(String checkedEvaluateItem) {
            this.checkedEvaluateItem = checkedEvaluateItem;
        }

        public List<EvaluateItemsBean> getEvaluateItems() {
            return evaluateItems;
        }

        public void setEvaluateItems(List<EvaluateItemsBean> evaluateItems) {
            this.evaluateItems = evaluateItems;
        }

        public static class EvaluateItemsBean {
            private String itemId;
            private String itemName;
            /**
             * A double, so fractional scores are kept; it defaults to 0.0.
             */
            private double itemScore;//选项分数
            /**
             * Defaults to false until set.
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

            public double getItemScore() {
                return itemScore;
            }

            public void setItemScore(double itemScore) {
                this.itemScore = itemScore;
            }

            public boolean isSelecte() {
                return selecte;
            }

            public void setSelecte(boolean selecte) {
                this.selecte = selecte;
            }
        }
    }
}
