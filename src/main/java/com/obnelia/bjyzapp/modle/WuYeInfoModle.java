/*
 * Holds one residential community's profile as a flat data record: room and resident counts,
 * facility areas, vehicle flows, boundary descriptions, the property company's registration
 * details, and income, expense and balance figures. It has no logic, and each field is private and
 * read or written through its own getter and setter with no validation. Nothing keeps totals,
 * balances or rates consistent with the figures they summarise. Until set, numeric fields read 0
 * and string fields read null.
 */
package com.obnelia.bjyzapp.modle;

public class WuYeInfoModle {
    /**
     * The first six area fields are doubles and keep fractions such as 35.5, while several later
     * area fields are ints and cannot.
     */
    private double committeeArea; //居委会管理用房面积
    private double communityArea;//社区管理用房面积
    private double healthArea;//卫生室面积 (平方米)
    private double supportArea;//支持性用房面积 (平方米)
    private double postalArea;//邮政服务面积 (平方米)
    private double otherArea;//其他面积 (平方米)
    private String addressDistrict;//地址所属区 string
    /**
     * Stored as an int even though it is an area, so a value such as 120.5 must be rounded or
     * truncated before it is passed to setBusinessArea.
     */
    private int businessArea;//配套用房，商业面积m²  integer
    /**
     * Kept as a plain int, and no constants or checks here limit which values are allowed.
     */
    private int closedManage;//半封闭式管理 integer
    /**
     * The four vehicle counts are independent ints. Their setters accept any int, negatives
     * included, and no sum of inflow and outflow is kept.
     */
    private int communityInto;//社区内进出车辆数 integer
    private int communityOut;//社区外进出车辆数 integer
    private int constructionArea;//在建面积 integer
    private int culturalActivityArea;//文化活动用房面积，㎡ integer
    private String developers;//开发商 string
    private String developmentProblem;//开发建设历史遗存问题 string
    /**
     * doorNo is a String, so mixed forms such as letters with digits, or leading zeros, survive
     * unchanged.
     */
    private String doorNo;// 门牌号 string
    private int garageInto;//地下车库内车辆进出数 integer
    private int garageOut;// 地下车库外车辆进出数 integer
    private int greenArea;//绿化面积 integer
    /**
     * livedNum is a separate int from roomNum, and no ratio such as residents per room is computed
     * or checked.
     */
    private int livedNum;//居住人数 integer
    private String oldName;//曾用名 string
    private int policeArea;// 警务区面积 integer
    private int propertyUseArea;//住宅用途面积 integer
    /**
     * qualificationLevel is stored as free text, so no ordering between levels exists in this
     * class.
     */
    private String qualificationLevel;//物业公司资质 string
    private String residentsCommittee;//居委会名字 string
    /**
     * Room count as an int that reads 0 until set; nothing ties it to livedNum.
     */
    private int roomNum;
    private String street;//街道 string
    private String projectName;
    /**
     * projectNo is held as text, so leading zeros and non-digit characters are kept as received.
     */
    private String projectNo;
    private String propertyUse;

    /**
     * These three money figures are doubles, while the income and expense fields declared further
     * down, such as parkingIncome and maintainExpend, are ints. Adding them together promotes the
     * ints to double.
     */
    private double propertyPublicIncome;//物业公共收入(万元)
    private double otherExpend;//其他支出
    /**
     * propertyPublicExpend is stored as given rather than summed from otherExpend or the other
     * expense fields, so a caller that changes one of those must update it too.
     */
    private double propertyPublicExpend;//物业公共支出总和(万元)

    public double getPropertyPublicIncome() {
        return propertyPublicIncome;
    }

    public void setPropertyPublicIncome(double propertyPublicIncome) {
        this.propertyPublicIncome = propertyPublicIncome;
    }

    public double getOtherExpend() {
        return otherExpend;
    }

    public void setOtherExpend(double otherExpend) {
        this.otherExpend = otherExpend;
    }

    public double getPropertyPublicExpend() {
        return propertyPublicExpend;
    }

    public void setPropertyPublicExpend(double propertyPublicExpend) {
        this.propertyPublicExpend = propertyPublicExpend;
    }

    /**
     * scopeEast is declared here, while scopeWest, scopeSouth and scopeNorth are declared further
     * down; the four boundaries are separate strings set one by one.
     */
    private String scopeEast;//小区截止东 string


    public double getSupportArea() {
        return supportArea;
    }

    public void setSupportArea(double supportArea) {
        this.supportArea = supportArea;
    }

    public double getPostalArea() {
        return postalArea;
    }

    public void setPostalArea(double postalArea) {
        this.postalArea = postalArea;
    }

    public double getOtherArea() {
        return otherArea;
    }

    public void setOtherArea(double otherArea) {
        this.otherArea = otherArea;
    }

    public String getAddressDistrict() {
        return addressDistrict;
    }

    public void setAddressDistrict(String addressDistrict) {
        this.addressDistrict = addressDistrict;
    }

    public int getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(int businessArea) {
        this.businessArea = businessArea;
    }

    public int getClosedManage() {
        return closedManage;
    }

    public void setClosedManage(int closedManage) {
        this.closedManage = closedManage;
    }

    public int getCommunityInto() {
        return communityInto;
    }

    public void setCommunityInto(int communityInto) {
        this.communityInto = communityInto;
    }

    public int getCommunityOut() {
        return communityOut;
    }

    public void setCommunityOut(int communityOut) {
        this.communityOut = communityOut;
    }

    public int getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(int constructionArea) {
        this.constructionArea = constructionArea;
    }

    public int getCulturalActivityArea() {
        return culturalActivityArea;
    }

    public void setCulturalActivityArea(int culturalActivityArea) {
        this.culturalActivityArea = culturalActivityArea;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getDevelopmentProblem() {
        return developmentProblem;
    }

    public void setDevelopmentProblem(String developmentProblem) {
        this.developmentProblem = developmentProblem;
    }

    public String getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(String doorNo) {
        this.doorNo = doorNo;
    }

    public int getGarageInto() {
        return garageInto;
    }

    public void setGarageInto(int garageInto) {
        this.garageInto = garageInto;
    }

    public int getGarageOut() {
        return garageOut;
    }

    public void setGarageOut(int garageOut) {
        this.garageOut = garageOut;
    }

    public int getGreenArea() {
        return greenArea;
    }

    public void setGreenArea(int greenArea) {
        this.greenArea = greenArea;
    }

    public int getLivedNum() {
        return livedNum;
    }

    public void setLivedNum(int livedNum) {
        this.livedNum = livedNum;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public int getPoliceArea() {
        return policeArea;
    }

    public void setPoliceArea(int policeArea) {
        this.policeArea = policeArea;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getPropertyUse() {
        return propertyUse;
    }

    public void setPropertyUse(String propertyUse) {
        this.propertyUse = propertyUse;
    }

    public int getPropertyUseArea() {
        return propertyUseArea;
    }

    public void setPropertyUseArea(int propertyUseArea) {
        this.propertyUseArea = propertyUseArea;
    }

    public String getQualificationLevel() {
        return qualificationLevel;
    }

    public void setQualificationLevel(String qualificationLevel) {
        this.qualificationLevel = qualificationLevel;
    }

    public String getResidentsCommittee() {
        return residentsCommittee;
    }

    public void setResidentsCommittee(String residentsCommittee) {
        this.residentsCommittee = residentsCommittee;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }


    public String getScopeEast() {
        return scopeEast;
    }

    public void setScopeEast(String scopeEast) {
        this.scopeEast = scopeEast;
    }

    public String getScopeNorth() {
        return scopeNorth;
    }

    public void setScopeNorth(String scopeNorth) {
        this.scopeNorth = scopeNorth;
    }

    public String getScopeWest() {
        return scopeWest;
    }

    public void setScopeWest(String scopeWest) {
        this.scopeWest = scopeWest;
    }

    public String getScopeSouth() {
        return scopeSouth;
    }

    public void setScopeSouth(String scopeSouth) {
        this.scopeSouth = scopeSouth;
    }

    private String scopeWest;
    private String scopeSouth;
    private String scopeNorth;
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getAdvertisingIncome() {
        return advertisingIncome;
    }

    public void setAdvertisingIncome(int advertisingIncome) {
        this.advertisingIncome = advertisingIncome;
    }

    public String getAroundArea() {
        return aroundArea;
    }

    public void setAroundArea(String aroundArea) {
        this.aroundArea = aroundArea;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCorporate() {
        return corporate;
    }

    public void setCorporate(String corporate) {
        this.corporate = corporate;
    }

    /**
     * councilCreateTime is a long returned exactly as set, and no date parsing or formatting
     * happens in this class.
     */
    public long getCouncilCreateTime() {
        return councilCreateTime;
    }

    public void setCouncilCreateTime(long councilCreateTime) {
        this.councilCreateTime = councilCreateTime;
    }

    /**
     * councilType and operationStage are plain ints, and their allowed values are not defined or
     * checked here.
     */
    public int getCouncilType() {
        return councilType;
    }

    public void setCouncilType(int councilType) {
        this.councilType = councilType;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    /**
     * haveProperty is a String rather than a boolean, so any text may be stored, and callers must
     * interpret it themselves.
     */
    public String getHaveProperty() {
        return haveProperty;
    }

    public void setHaveProperty(String haveProperty) {
        this.haveProperty = haveProperty;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id_ is a field distinct from id; setting one leaves the other unchanged, so callers must
     * pick the right accessor.
     */
    public String getId_() {
        return id_;
    }

    public void setId_(String id_) {
        this.id_ = id_;
    }

    public int getMaintainExpend() {
        return maintainExpend;
    }

    public void setMaintainExpend(int maintainExpend) {
        this.maintainExpend = maintainExpend;
    }

    /**
     * managerPhone is a String, which keeps a leading zero or '+' that an int field would lose.
     */
    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    /**
     * meetingExpend and maintainExpend are whole-number ints, so amounts with a fractional part
     * cannot be held.
     */
    public int getMeetingExpend() {
        return meetingExpend;
    }

    public void setMeetingExpend(int meetingExpend) {
        this.meetingExpend = meetingExpend;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * operateBalance is stored rather than computed from operateExpend and the income fields, so
     * it may disagree with them unless the caller keeps it in step.
     */
    public int getOperateBalance() {
        return operateBalance;
    }

    public void setOperateBalance(int operateBalance) {
        this.operateBalance = operateBalance;
    }

    public int getOperateExpend() {
        return operateExpend;
    }

    public void setOperateExpend(int operateExpend) {
        this.operateExpend = operateExpend;
    }

    public int getOperationStage() {
        return operationStage;
    }

    public void setOperationStage(int operationStage) {
        this.operationStage = operationStage;
    }

    public int getOtherIncome() {
        return otherIncome;
    }

    public void setOtherIncome(int otherIncome) {
        this.otherIncome = otherIncome;
    }

    /**
     * parkingIncome, advertisingIncome and otherIncome are not summed into propertyPublicIncome or
     * propertyIncome by this class.
     */
    public int getParkingIncome() {
        return parkingIncome;
    }

    public void setParkingIncome(int parkingIncome) {
        this.parkingIncome = parkingIncome;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * propertyBalance works the same way: it is not derived from propertyIncome or propertyExpend.
     */
    public int getPropertyBalance() {
        return propertyBalance;
    }

    public void setPropertyBalance(int propertyBalance) {
        this.propertyBalance = propertyBalance;
    }

    public int getPropertyExpend() {
        return propertyExpend;
    }

    public void setPropertyExpend(int propertyExpend) {
        this.propertyExpend = propertyExpend;
    }

    /**
     * propertyId and projectId are separate string identifiers, each only stored and returned.
     */
    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * This int overload widens its argument and writes the same double field as the double
     * overload below; setPublicSpaceIncome(5) picks this version and stores 5.0.
     */
    public void setPublicSpaceIncome(int publicSpaceIncome) {
        this.publicSpaceIncome = publicSpaceIncome;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public double getPropertyIncome() {
        return propertyIncome;
    }

    public void setPropertyIncome(double propertyIncome) {
        this.propertyIncome = propertyIncome;
    }

    /**
     * The rate is stored, not derived. Nothing here divides propertyIncome by another figure, so
     * setting propertyIncome leaves propertyIncomeRate unchanged.
     */
    public double getPropertyIncomeRate() {
        return propertyIncomeRate;
    }

    public void setPropertyIncomeRate(double propertyIncomeRate) {
        this.propertyIncomeRate = propertyIncomeRate;
    }

    public String getPropertyUseType() {
        return propertyUseType;
    }

    public void setPropertyUseType(String propertyUseType) {
        this.propertyUseType = propertyUseType;
    }

    /**
     * Always returns a double, whichever setter overload stored the value; after
     * setPublicSpaceIncome(5) it returns 5.0.
     */
    public double getPublicSpaceIncome() {
        return publicSpaceIncome;
    }

    public void setPublicSpaceIncome(double publicSpaceIncome) {
        this.publicSpaceIncome = publicSpaceIncome;
    }

    /**
     * registCapital is a double, so a value like 500.5 keeps its fraction; its unit is not stated
     * in this class.
     */
    public double getRegistCapital() {
        return registCapital;
    }

    public void setRegistCapital(double registCapital) {
        this.registCapital = registCapital;
    }

    public String getRegisteredType() {
        return registeredType;
    }

    public void setRegisteredType(String registeredType) {
        this.registeredType = registeredType;
    }

    /**
     * socialCreditCode is text kept as received, with no length or character check.
     */
    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    /**
     * streetName and street are separate fields with separate accessors; setting one does not fill
     * the other.
     */
    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    private String addressDetail;
    private int advertisingIncome;
    private String aroundArea;
    private String communityName;
    private String corporate;
    private long councilCreateTime;
    private int councilType;
    private String enterpriseType;
    private String haveProperty;
    private String id;
    private String id_;
    private int maintainExpend;
    private String managerPhone;
    private int meetingExpend;
    private String name;
    private int operateBalance;
    private int operateExpend;
    private int operationStage;
    private int otherIncome;
    private int parkingIncome;
    private String post;
    private String projectId;
    private int propertyBalance;
    private int propertyExpend;
    private String propertyId;
    /**
     * registAddress, addressDetail, addressDistrict and street are all independent strings, and
     * none is built from the others.
     */
    private String registAddress;

    private double propertyIncome;
    private double propertyIncomeRate;
    private String propertyUseType;
    private double publicSpaceIncome;
    private double registCapital;
    private String registeredType;
    private String socialCreditCode;
    private String streetName;

    /**
     * The getter and setter pairs for the first three area fields come last. Like the rest, they
     * pass values through unchanged, so 0.0 means unset as well as zero.
     */
    public double getCommitteeArea() {
        return committeeArea;
    }

    public void setCommitteeArea(double committeeArea) {
        this.committeeArea = committeeArea;
    }

    public double getCommunityArea() {
        return communityArea;
    }

    public void setCommunityArea(double communityArea) {
        this.communityArea = communityArea;
    }

    public double getHealthArea() {
        return healthArea;
    }

    public void setHealthArea(double healthArea) {
        this.healthArea = healthArea;
    }
}
