package com.obnelia.bjyzapp.Alipay;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map that PayTask.payV2 returns
 * (keys resultStatus, result and memo). resultStatus "9000" means the payment succeeded.
 */
public class PayResult {
    private String resultStatus;//支付状态码
    private String result;//支付结果数据
    private String memo;//描述信息

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
