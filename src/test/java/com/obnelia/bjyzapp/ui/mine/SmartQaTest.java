/*
 * Checks that the home screen's img_intelligent button starts IntelligentAnsweringActivity. It
 * then checks that the page that activity loads in its WebView is addressed to the signed-in user
 * and served by the StandIn server.
 */
package com.obnelia.bjyzapp.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;

/** The home page's robot opens the smart Q&A chat page on the server, for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SmartQaTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void theRobotOpensTheChatPageForMe() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_intelligent).performClick();
        // Under Robolectric the click only records the started intent, so the chat screen is built
        // by hand from that intent.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(IntelligentAnsweringActivity.class.getName(), chat.getComponent().getClassName());

        IntelligentAnsweringActivity a = Robolectric.buildActivity(IntelligentAnsweringActivity.class, chat).setup().get();
        // Idling the main looper first runs any work the activity queued during setup, so
        // getLastLoadedUrl sees the load.
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) a.findViewById(R.id.agreement_webview)).getLastLoadedUrl();
        String usheId = SharedPreferencesUtil.getStringData(a, "usheId", "");
        // userId must equal the usheId preference, and the base URL must be the server's own, so
        // the page can be fetched from it below.
        assertEquals(server.baseUrl() + "/webAA/pages-in/im-chat.html?userId=" + usheId + "&userName=%E5%BC%A0%E4%B8%89", url);
        // Fetching the URL checks that the server really serves the chat page and greets the user
        // by name, not just that the app built the link.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("您好，张三"));
        }
    }
}
