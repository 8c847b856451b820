/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): billing / sign-in service stand-in; the WeChat client is reported as not installed and not supported, and no request (no payment) is sent. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoWeChatApi();
    }

    private static class NoWeChatApi implements IWXAPI {
        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        /** Registration needs the WeChat client, which is not there. */
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        /** Nothing reaches WeChat, so nothing is paid. */
        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        /** Only WeChat sends the intents this reads, so there is never a request or answer in it. */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
