package com.obnelia.bjyzapp.utils;

/**
 * 第三方身份证识别 (classify) 接口的地址和账号；签名为
 * SHA-256(Account_Key + Security_Key + requestTime + 请求体)
 */
public class Urls {
    public static final String BAI_DU_OCR_URL = "https://ocr.example.com/";
    public static final String Account_Key = "YOUR_OCR_ACCOUNT_KEY";
    public static final String Security_Key = "YOUR_OCR_SECURITY_KEY";
}
