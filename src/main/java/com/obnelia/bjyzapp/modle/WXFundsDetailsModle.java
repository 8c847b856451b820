/*
 * Holds the details of one funds request: estate, scope, budget, unit price, total cost and time
 * window, a per-house cost list, five attachment lists and a workflow step list. Bean2 to Bean5
 * add nothing to Bean1, so every element of the five attachment lists can be handled as a Bean1.
 * No amounts are computed here; each figure is stored as received.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class WXFundsDetailsModle {
    private String id;
    private String projectName;
    private String projectScope;//项目范围
    /**
     * totalPrices, unitPrice and subtotal are independent doubles; a unit price of 2.5 over 100 ㎡
     * would give 250, but nothing here multiplies or checks, so subtotal need not equal that
     * product.
     */
    private double totalPrices;//预算，元
    private double unitPrice;//单价，元／㎡
    private double subtotal;//总费用，元
    /**
     * startTime and endTime are bare longs, 0 by default, with no ordering check.
     */
    private long startTime;
    private long endTime;
    private List<HouseResultBean> houseResult;
    /**
     * Five separate lists with numbered names; what each group holds is not defined in this class,
     * and each stays null until set.
     */
    private List<Bean1> anneResult1;
    private List<Bean2> anneResult2;
    private List<Bean3> anneResult3;
    private List<Bean4> anneResult4;
    private List<Bean5> anneResult5;
    private List<ListBean> processeResult;//流程信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectScope() {
        return projectScope;
    }

    public void setProjectScope(String projectScope) {
        this.projectScope = projectScope;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<HouseResultBean> getHouseResult() {
        return houseResult;
    }

    public void setHouseResult(List<HouseResultBean> houseResult) {
        this.houseResult = houseResult;
    }

    public List<Bean1> getAnneResult1() {
        return anneResult1;
    }

    public void setAnneResult1(List<Bean1> anneResult1) {
        this.anneResult1 = anneResult1;
    }

    public List<Bean2> getAnneResult2() {
        return anneResult2;
    }

    public void setAnneResult2(List<Bean2> anneResult2) {
        this.anneResult2 = anneResult2;
    }

    public List<Bean3> getAnneResult3() {
        return anneResult3;
    }

    public void setAnneResult3(List<Bean3> anneResult3) {
        this.anneResult3 = anneResult3;
    }

    public List<Bean4> getAnneResult4() {
        return anneResult4;
    }

    public void setAnneResult4(List<Bean4> anneResult4) {
        this.anneResult4 = anneResult4;
    }

    public List<Bean5> getAnneResult5() {
        return anneResult5;
    }

    public void setAnneResult5(List<Bean5> anneResult5) {
        this.anneResult5 = anneResult5;
    }

    public List<ListBean> getProcesseResult() {
        return processeResult;
    }

    public void setProcesseResult(List<ListBean> processeResult) {
        this.processeResult = processeResult;
    }

    public static class Bean1 {
        private String name;//文件名称
        private String backs;//文件地址

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBacks() {
            return backs;
        }

        public void setBacks(String backs) {
            this.backs = backs;
        }
    }

    /**
     * Bean2 through Bean5 declare no members and only inherit name and backs, so the numbered
     * types differ in name alone.
     */
    public static class Bean2 extends Bean1 {
    }

    public static class Bean3 extends Bean1 {
    }

    public static class Bean4 extends Bean1 {
    }

    public static class Bean5 extends Bean1 {
    }

    public static class HouseResultBean {
        private String code;//房屋
        /**
         * Building area is a String here, unlike the double figures on the outer class, so
         * arithmetic on it needs parsing; calculate is also text.
         */
        private String areaTotal;//建筑面积
        private String calculate;
        /**
         * This per-house subtotal is kept apart from the outer subtotal; nothing sums the rows
         * into it.
         */
        private double subtotal;//总费用，元

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAreaTotal() {
            return areaTotal;
        }

        public void setAreaTotal(String areaTotal) {
            this.areaTotal = areaTotal;
        }

        public String getCalculate() {
            return calculate;
        }

        public void setCalculate(String calculate) {
            this.calculate = calculate;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }
    }

    /**
     * A different class from the step ListBean in VoteDetailModle: its fields are userName and
     * createTime rather than operateUserName and time.
     */
    public static class ListBean {
        private String userName;
        /**
         * A bare step number with no step names defined here.
         */
        private int point;//流程节点
        private long createTime;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
