/* Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common): receives the recognised card or the reason recognition stopped. */
package com.tencent.ocr.sdk.common;

public interface ISdkOcrEntityResultListener<T> {
    void onProcessSucceed(T result, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
