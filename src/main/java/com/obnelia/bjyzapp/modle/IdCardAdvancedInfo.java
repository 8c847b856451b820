/*
 * Holds an ID card result parsed by Gson, where the @SerializedName keys map capitalised JSON
 * names such as IdCard and BorderCodeValue onto the fields. The four string fields start as empty
 * strings, so a key missing from the JSON reads back as "" rather than null. The integer list has
 * no such default.
 */
package com.obnelia.bjyzapp.modle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdCardAdvancedInfo {

    @SerializedName("IdCard")
    private String idCard = "";
    @SerializedName("Portrait")
    private String portrait = "";
    @SerializedName("Quality")
    private String quality = "";
    @SerializedName("BorderCodeValue")
    private String borderCodeValue = "";
    /**
     * Left null when the WarnInfos key is absent, and toString then prints warnInfos=null, so
     * callers that iterate getWarnInfos must check for null first.
     */
    @SerializedName("WarnInfos")
    private List<Integer> warnInfos;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getBorderCodeValue() {
        return borderCodeValue;
    }

    public void setBorderCodeValue(String borderCodeValue) {
        this.borderCodeValue = borderCodeValue;
    }

    public List<Integer> getWarnInfos() {
        return warnInfos;
    }

    public void setWarnInfos(List<Integer> warnInfos) {
        this.warnInfos = warnInfos;
    }

    @Override
    public String toString() {
        return "IdCardAdvancedInfo{" +
                "idCard='" + idCard + '\'' +
                ", portrait='" + portrait + '\'' +
                ", quality='" + quality + '\'' +
                ", borderCodeValue='" + borderCodeValue + '\'' +
                ", warnInfos=" + warnInfos +
                '}';
    }
}
