/*
 * Keeps OkHttp cookies in memory, grouped by host, and mirrors each host's set into shared
 * preferences as a JSON array, so cookies survive restarts. The constructor reloads every saved
 * host. add and get update the in-memory map and rewrite the changed host's entry, and removeAll
 * empties both. Expired cookies are dropped when they arrive or the next time they are read.
 */
package com.obnelia.bjyzapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie 按主机保存，并写入本地 (CookiePrefsFile)，重启后仍然带上
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;
    /**
     * host -> (name@domain@path -> cookie)
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new ConcurrentHashMap<>();

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // Each preference key is a host, and each value is that host's JSON array as written by
        // save.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            ConcurrentHashMap<String, Cookie> hostCookies = new ConcurrentHashMap<>();
            try {
                JSONArray array = new JSONArray(String.valueOf(entry.getValue()));
                for (int i = 0; i < array.length(); i++) {
                    Cookie cookie = decodeCookie(array.getJSONObject(i));
                    hostCookies.put(getCookieToken(cookie), cookie);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    /**
     * Synchronized so that the lookup or creation of the host map and the save happen as one step.
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new ConcurrentHashMap<>();
            cookies.put(host, hostCookies);
        }
        // Cookies with the same name, domain and path share a token, so a newer cookie replaces
        // the older one.
        String token = getCookieToken(cookie);
        // 已过期的 Cookie 表示服务器要删除它
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies.remove(token);
        } else {
            hostCookies.put(token, cookie);
        }
        // The whole host map is rewritten on every add, including after a removal.
        save(host, hostCookies);
    }

    /**
     * 该主机未过期的 Cookie (可修改的新列表)
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        // Lookup is by the exact host string, so a cookie is returned only for the host it was
        // received from. Its path and secure flags are not checked here.
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            boolean changed = false;
            Iterator<Map.Entry<String, Cookie>> iterator = hostCookies.entrySet().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next().getValue();
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    // The ConcurrentHashMap iterator supports remove, so expired cookies are
                    // dropped in the same pass.
                    iterator.remove();
                    changed = true;
                } else {
                    result.add(cookie);
                }
            }
            // Preferences are rewritten only when something expired.
            if (changed) {
                save(url.host(), hostCookies);
            }
        }
        return result;
    }

    /**
     * 清除所有主机的 Cookie，包括本地保存的
     */
    public synchronized void removeAll() {
        cookies.clear();
        cookiePrefs.edit().clear().apply();
    }

    private String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + "@" + cookie.path();
    }

    /**
     * apply() returns at once and writes to disk in the background; later reads in this process
     * already see the new value.
     */
    private void save(String host, Map<String, Cookie> hostCookies) {
        JSONArray array = new JSONArray();
        for (Cookie cookie : hostCookies.values()) {
            array.put(encodeCookie(cookie));
        }
        cookiePrefs.edit().putString(host, array.toString()).apply();
    }

    /**
     * Writes all eight fields that decodeCookie reads back, so a saved cookie restores with the
     * same flags.
     */
    private JSONObject encodeCookie(Cookie cookie) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            json.put("expiresAt", cookie.expiresAt());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private Cookie decodeCookie(JSONObject json) throws JSONException {
        Cookie.Builder builder = new Cookie.Builder()
                .name(json.getString("name"))
                .value(json.getString("value"))
                .expiresAt(json.getLong("expiresAt"))
                .path(json.getString("path"));
        // hostOnlyDomain keeps a host-only cookie host-only after reload, whereas domain() would
        // also match subdomains.
        if (json.getBoolean("hostOnly")) {
            builder.hostOnlyDomain(json.getString("domain"));
        } else {
            builder.domain(json.getString("domain"));
        }
        if (json.getBoolean("secure")) {
            builder.secure();
        }
        if (json.getBoolean("httpOnly")) {
            builder.httpOnly();
        }
        return builder.build();
    }
}
