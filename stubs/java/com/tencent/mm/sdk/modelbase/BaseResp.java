/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelbase): WeChat's answer to a request; errCode 0 ok, -1 failed, -2 cancelled. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
