/*
 * Acts as OkHttp's cookie jar: it saves every response cookie into a PersistentCookieStore keyed
 * by URL and returns the stored cookies for each request URL. Both directions also copy the first
 * cookie's name and value into SharedPreferences under COOKIEKEY and COOKIEVALUE. Loading checks
 * the PHONECHANGE flag first and wipes the store once when it is set.
 */
package com.obnelia.bjyzapp.utils;

import android.content.Context;

import com.obnelia.bjyzapp.base.EApplication;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesManager implements CookieJar {
    private PersistentCookieStore cookieStore;
    private Context mContext;

    public CookiesManager(Context context) {
        this.mContext = context;
        // The field is always null in a new instance, so each CookiesManager builds its own store
        // from the given context.
        if (cookieStore == null)
            cookieStore = new PersistentCookieStore(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

        // Only the first cookie of the list is mirrored to preferences, but all of them go to the
        // store.
        if (cookies != null && cookies.size() > 0) {
            String key = cookies.get(0).name();
            String value = cookies.get(0).value();
            SharedPreferencesUtil.saveStringData(EApplication.getContext(), ConstantValue.COOKIEKEY, key);
            SharedPreferencesUtil.saveStringData(EApplication.getContext(), ConstantValue.COOKIEVALUE, value);
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url);

        //解决Cookie需要在换手机的情况下清除
        boolean hasChangedPhone = SharedPreferencesUtil.getBoolData(EApplication.getContext(), ConstantValue.PHONECHANGE, false);
        // Clears the stored cookies as well as the list returned for this request. The flag is then
        // reset, so this happens once per phone change.
        if (hasChangedPhone) {
            cookieStore.removeAll();
            cookies.clear();
            SharedPreferencesUtil.saveBoolData(EApplication.getContext(), ConstantValue.PHONECHANGE, false);
        }

        // Mirrors the first cookie again on load, so the preferences reflect what was last sent as
        // well as what was last received.
        if (cookies != null && cookies.size() > 0) {
            String key = cookies.get(0).name();
            String value = cookies.get(0).value();
            SharedPreferencesUtil.saveStringData(EApplication.getContext(), ConstantValue.COOKIEKEY, key);
            SharedPreferencesUtil.saveStringData(EApplication.getContext(), ConstantValue.COOKIEVALUE, value);
        }
        for (Cookie item : cookies) {
            String key = item.name();
            String value = item.value();
        }
        return cookies;
    }
}
