/*
 * Checks the two legal pages reached from login. The agreement screen is opened through the login
 * host's contract link and must load a page bundled in the app's assets. The privacy-policy screen
 * must load its page from the server started before each test. The helper shown checks the title
 * bar against the page type and returns the web view's last loaded URL. Each test then reads that
 * page's content back to confirm it is the right one.
 */
package com.obnelia.bjyzapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;

/** The user agreement shipped in the app and the privacy policy from the server. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    /**
     * Handle returned by StandIn.start, kept so the privacy test can build the expected URL from
     * baseUrl and fetch the page over HTTP.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static String shown(Activity page) {
        // Idling first lets posted work such as the web view's load run, so getLastLoadedUrl has a
        // value to return.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page instanceof PrivacyPolicyActivity ? "隐私政策" : "用户协议",
                ((TextView) page.findViewById(R.id.tv_titlebar_context)).getText().toString());
        return shadowOf((WebView) page.findViewById(R.id.agreement_webview)).getLastLoadedUrl();
    }

    private static String read(InputStream in) throws Exception {
        // The try-with-resources closes the stream even if readAllBytes throws, and UTF-8 decoding
        // lets the Chinese markers match.
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theLoginScreenOpensTheAgreementFromTheAppsAssets() throws Exception {
        LoadingPageActivity host = Robolectric.buildActivity(LoadingPageActivity.class).setup().get();
        host.findViewById(R.id.tv_contract).performClick();
        // The click only records the start request, so the agreement screen is built from that
        // recorded intent to receive the same extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ServiceAgreementActivity page = Robolectric.buildActivity(ServiceAgreementActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/index.html", shown(page));
        assertTrue(read(page.getAssets().open("index.html")).contains("<title>用户协议</title>"));
    }

    @Test
    public void thePrivacyPolicyIsLoadedFromTheServer() throws Exception {
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String url = shown(page);
        assertEquals(server.baseUrl() + "/privacy/privacyPolicy.html", url);
        // Fetching the URL proves the server really serves the page, not just that the web view
        // was pointed at it.
        assertTrue(read(new URL(url).openStream()).contains("<h2>隐私政策</h2>"));
    }
}
