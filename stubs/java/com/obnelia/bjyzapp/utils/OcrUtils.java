/* Stand-in for the ID-card OCR engine behind OcrUtils.runOcr: answers in the engine's result_list JSON with the name and number printed on the card in the photo, which the host supplies (cardName/cardId) since no recognition runs here. */
package com.obnelia.bjyzapp.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;

/**
 * 身份证正面照片的文字识别，返回
 * {"result_list":[{"code":0,"message":"OK","data":{"name":姓名,"id":身份证号}}]}；
 * 没有识别出内容时 result_list 为空
 */
public class OcrUtils {

    /**
     * Name printed on the card that is photographed; set by the host (e.g. a test). null means the
     * photo shows no readable card.
     */
    public static String cardName;
    /**
     * ID number printed on that card; set by the host. null means no readable card.
     */
    public static String cardId;

    /**
     * 识别身份证照片 (耗时操作，在子线程调用)
     *
     * @param picPath 照片路径
     */
    public static String runOcr(String picPath) {
        JsonObject result = new JsonObject();
        JsonArray resultList = new JsonArray();
        if (new File(picPath).isFile() && cardName != null && cardId != null) {
            JsonObject data = new JsonObject();
            data.addProperty("name", cardName);
            data.addProperty("id", cardId);
            JsonObject item = new JsonObject();
            item.addProperty("code", 0);
            item.addProperty("message", "OK");
            item.add("data", data);
            resultList.add(item);
        }
        result.add("result_list", resultList);
        return result.toString();
    }
}
