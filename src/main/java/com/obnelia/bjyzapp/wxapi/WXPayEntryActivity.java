/*
 * Receives a payment result from the WeChat SDK, either from the intent that starts the activity
 * or from a new intent delivered to it while it runs. It passes the result code to EventBus
 * subscribers in a MyEventBusModel and then closes itself.
 */
package com.obnelia.bjyzapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页：微信把支付结果交给这里，结果码（0 成功，-1 失败，-2 取消）通过
 * EventBus 的 wxPayType 转给支付页面，然后关闭本页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConstantValue.appid_sp);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        MyEventBusModel model = new MyEventBusModel();
        // The SDK's errCode is passed on unchanged, and subscribers interpret it.
        model.wxPayType = resp.errCode;
        EventBus.getDefault().post(model);
        // finish runs for every response code, so the page does not stay open after a result.
        finish();
    }
}
