/* Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common): "recognises" the card the host holds to the camera (cardHeldToCamera) and hands its name and ID number to the listener. */
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ocr.sdk.entity.IdCardOcrResult;

import java.util.UUID;

public class OcrSDKKit {

    /**
     * The card held to the camera, set by the host (whoever runs the app, e.g. a test). null means
     * no card is shown, so the user ends the capture and recognition reports a user stop.
     */
    public static IdCardOcrResult cardHeldToCamera;

    private static final OcrSDKKit INSTANCE = new OcrSDKKit();

    private Context context;
    private OcrSDKConfig config;

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * Captures and recognises one card; the listener is called on the main thread after this
     * returns, with the held card or, when none is held, with the user-stop failure.
     */
    public <T> void startProcessOcrResultEntity(Activity activity, OcrType ocrType, CustomConfigUi customConfigUi,
                                                final Class<T> resultClass, final ISdkOcrEntityResultListener<T> listener) {
        final IdCardOcrResult card = cardHeldToCamera;
        final String requestId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (card == null) {
                    listener.onProcessFailed("USER_CANCEL", "用户主动停止文字识别", requestId);
                } else {
                    listener.onProcessSucceed(resultClass.cast(card), requestId);
                }
            }
        });
    }
}
