/* Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.entity): what was read from the front of an identity card. */
package com.tencent.ocr.sdk.entity;

public class IdCardOcrResult {

    private final String name;
    private final String idNum;

    /** A card as the host holds it to the camera: the holder's name and ID number. */
    public IdCardOcrResult(String name, String idNum) {
        this.name = name;
        this.idNum = idNum;
    }

    public String getName() {
        return name;
    }

    public String getIdNum() {
        return idNum;
    }

    /** Check results as JSON; a card held up as it is raises no warnings. */
    public String getAdvancedInfo() {
        return "{\"WarnInfos\":[]}";
    }
}
