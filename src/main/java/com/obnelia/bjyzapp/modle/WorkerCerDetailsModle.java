/*
 * Holds the details of one certificate record: obligee code and name, project, address, purchase
 * date, document and certificate URLs, approval and creation times, status and remark. It only
 * stores values through getters and setters and checks none of them.
 */
package com.obnelia.bjyzapp.modle;

public class WorkerCerDetailsModle {
/**
 * obligeeCode and obligeeName have no access modifier, so code in the same package can read and
 * write them without the setters.
 */
String obligeeCode;
    String obligeeName;

    public String getObligeeCode() {
        return obligeeCode;
    }

    /**
     * The purchase date is kept as text and never parsed here, unlike approvalTime and createTime,
     * which are long numbers.
     */
    public String getPurchaseHouseDate() {
        return purchaseHouseDate;
    }

    public void setPurchaseHouseDate(String purchaseHouseDate) {
        this.purchaseHouseDate = purchaseHouseDate;
    }

    public void setObligeeCode(String obligeeCode) {
        this.obligeeCode = obligeeCode;
    }

    public String getObligeeName() {
        return obligeeName;
    }

    public void setObligeeName(String obligeeName) {
        this.obligeeName = obligeeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    public long getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(long approvalTime) {
        this.approvalTime = approvalTime;
    }

    private long approvalTime;
    private String address;
    /**
     * The URL strings are stored as given, and nothing here checks their form.
     */
    private String certificateDocumentUrl;
    private String purchaseHouseDate;
    private long createTime;
    private String id;
    private String propertyCertificateUrl;
    private String projectName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCertificateDocumentUrl() {
        return certificateDocumentUrl;
    }

    public void setCertificateDocumentUrl(String certificateDocumentUrl) {
        this.certificateDocumentUrl = certificateDocumentUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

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

    public String getPropertyCertificateUrl() {
        return propertyCertificateUrl;
    }

    public void setPropertyCertificateUrl(String propertyCertificateUrl) {
        this.propertyCertificateUrl = propertyCertificateUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An int that reads 0 until set, so an unset status cannot be told apart from a status of 0.
     */
    private int status;
}
