package com.obnelia.bjyzapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.ui.login.LoadingPageActivity;
import com.obnelia.bjyzapp.ui.login.WelcomeActivity;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.DataServiceInstance;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.server.StandInServer;

/**
 * Starts a fresh stand-in server for a test and points the app at it through the server setting;
 * lets a test wait for the app's network callbacks while the main looper runs.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    /** A new server with the seed data, for one test. */
    public static synchronized StandInServer start() {
        stop();
        server = StandInServer.start(0);
        System.setProperty("bjyzapp.server", server.baseUrl());
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            // Lets the calls still open finish in this test, not land in the next one.
            settle();
            server.stop();
            server = null;
        }
    }

    /** Starts the app from its launcher with no session: the splash screen opens the login screen. */
    public static LoadingPageActivity launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Robolectric.buildActivity(LoadingPageActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits, as a user would, until the screen has finished loading: no call of the app's HTTP client
     * in flight and the main looper idle (a tab switched earlier destroys a page whose calls are open).
     */
    public static void settle() {
        okhttp3.Dispatcher calls = DataServiceInstance.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 2; i++) {
            waitUntil("the app's calls", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Signs a seeded user in with the server's password login and keeps the session in the app's
     * preferences under the keys the login screens use, so a test can start behind the login.
     */
    public static void signIn(Context context, String phone, String password) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/services/v2/zh/user/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = "telephone=" + URLEncoder.encode(phone, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                    + "&channelId=&deviceType=3";
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            String body;
            try (InputStream in = c.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject reply = JSON.parseObject(body);
            if (reply.getIntValue("code") != 1) {
                throw new AssertionError("sign-in refused: " + body);
            }
            JSONObject user = reply.getJSONObject("result");
            SharedPreferencesUtil.saveStringData(context, "TOKENNAME", "Authorization");
            SharedPreferencesUtil.saveStringData(context, "TOKENVALUE", c.getHeaderField("Authorization"));
            SharedPreferencesUtil.saveStringData(context, "AccountId", phone);
            SharedPreferencesUtil.saveStringData(context, "MYNAME", user.getString("name"));
            SharedPreferencesUtil.saveStringData(context, "CURRENTSELECTEDNEIGHBORHOOD", user.getString("selectedProjectName"));
            SharedPreferencesUtil.saveStringData(context, "CURRENTPROJECTID", user.getString("selectedProjectId"));
            SharedPreferencesUtil.saveStringData(context, "HOUSEID", user.getString("selectedHouseId"));
            SharedPreferencesUtil.saveStringData(context, "usheId", user.getString("usheId"));
            SharedPreferencesUtil.saveIntData(context, "ClassifyType", user.getIntValue("selectedClassifyType"));
            SharedPreferencesUtil.saveIntData(context, ConstantValue.ISclassify, user.getIntValue("classify"));
            SharedPreferencesUtil.saveIntData(context, ConstantValue.ISSelProjcet, user.getIntValue("flag"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
