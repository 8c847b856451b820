/*
 * Builds one OkHttpClient for the app on the first request and hands the same client to all
 * callers. Cookies go through CookiesManager. An interceptor adds the saved login token as a
 * header to each outgoing request.
 */
package com.obnelia.bjyzapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obnelia.bjyzapp.base.EApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求的公共 OkHttpClient (EApplication 启动时创建)：Cookie 由 CookiesManager 保存，
 * 登录后的 token 以 TOKENNAME: TOKENVALUE 请求头带在每个请求上。
 */
public class DataServiceInstance {

    private static DataServiceInstance instance;
    private final OkHttpClient okHttpClient;

    private DataServiceInstance() {
        // Read once, for the cookie jar only; the interceptor reads the context again on each
        // request.
        final Context context = EApplication.getContext();
        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookiesManager(context))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // 每次从当前的应用 Context 读取 token (测试中每个用例有新的 Application)
                        Context current = EApplication.getContext();
                        // Token name and value are read on every request, so saving or clearing
                        // them takes effect without rebuilding the client.
                        String tokenName = SharedPreferencesUtil.getStringData(current, ConstantValue.TOKENNAME, "");
                        String tokenValue = SharedPreferencesUtil.getStringData(current, ConstantValue.TOKENVALUE, "");
                        // Both parts must be non-empty. Otherwise the request goes out unchanged,
                        // as it does before login.
                        if (!TextUtils.isEmpty(tokenName) && !TextUtils.isEmpty(tokenValue)) {
                            // header() replaces any existing header of the same name instead of
                            // adding a second one.
                            request = request.newBuilder().header(tokenName, tokenValue).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    /**
     * Synchronized lazy creation keeps a single client, so its connections and cookie jar are
     * shared.
     */
    public static synchronized DataServiceInstance getInstance() {
        if (instance == null) {
            instance = new DataServiceInstance();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
