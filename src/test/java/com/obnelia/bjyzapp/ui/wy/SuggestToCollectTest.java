/*
 * Drives the suggestion screen from start to end against the server that StandIn.start returns,
 * then checks what that server's office endpoint holds. Each test picks photos through pick, which
 * loads PictureSelector.userChoice before pressing the photo button. It then types text, presses
 * submit and reads the toast. setUp signs in before each test and tearDown stops StandIn, so both
 * tests run under the same account.
 */
package com.obnelia.bjyzapp.ui.wy;

import static com.obnelia.bjyzapp.ui.wy.RepairTest.click;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.fetch;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.text;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.server.StandInServer;

/** Suggestions (建议收集): text with up to three photos, received by the property office. */
@RunWith(RobolectricTestRunner.class)
public class SuggestToCollectTest {
    /**
     * Kept from StandIn.start so received can build the office URL from its base address.
     */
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

    /**
     * Reads the suggestions the office side has received, as the "result" array of the JSON body;
     * the second test expects this array to be empty when nothing was sent.
     */
    private JSONArray received() throws IOException {
        String body = new String(fetch(server.baseUrl() + "/standin/office/suggestions"), StandardCharsets.UTF_8);
        return JSON.parseObject(body).getJSONArray("result");
    }

    private static void pick(SuggestToCollectActivity screen, String... paths) {
        // userChoice is a static list, so it is cleared first to keep paths from an earlier call
        // or test from being handed back again.
        PictureSelector.userChoice.clear();
        java.util.Collections.addAll(PictureSelector.userChoice, paths);
        click(screen.findViewById(R.id.ivPhone));
        // The click alone only opens the picker; returnPicked hands the chosen paths back to the
        // screen, which then updates the counter.
        RepairTest.returnPicked(screen);
    }

    @Test
    public void aSuggestionWithAPhotoReachesTheOffice() throws IOException {
        SuggestToCollectActivity screen = RepairTest.openFromHome("建议收集", SuggestToCollectActivity.class);
        pick(screen, RepairTest.photo("bench.jpg"));
        // One picked photo out of the three allowed shows as "1/3".
        assertEquals("1/3", text(screen, R.id.tv_phone_num));
        ((EditText) screen.findViewById(R.id.et_suggest)).setText("建议在中心花园增设座椅");
        click(screen.findViewById(R.id.btn_summit));
        // The screen finishes only after the submit reply comes back, so the toast is read after
        // that wait.
        StandIn.waitUntil("the reply", screen::isFinishing);
        assertEquals("提交成功", toast());

        JSONObject got = received().getJSONObject(0);
        assertEquals("建议在中心花园增设座椅", got.getString("content"));
        assertEquals("1001", got.getString("projectId"));
        // Compares the scaled copy in the cache directory, not the original photo, with the bytes
        // served at the first pics URL, so it shows that the upload sent that copy.
        byte[] sent = Files.readAllBytes(new File(screen.getCacheDir(), "scale_bench.jpg.jpg").toPath());
        assertArrayEquals(sent, fetch(got.getJSONArray("pics").getString(0)));
    }

    @Test
    public void anEmptySuggestionIsNotSentAndAFourthPhotoIsRefused() throws IOException {
        // Built directly rather than opened from the home screen, since this test never sends
        // anything.
        SuggestToCollectActivity screen = Robolectric.buildActivity(SuggestToCollectActivity.class).setup().get();
        pick(screen, RepairTest.photo("a.jpg"), RepairTest.photo("b.jpg"), RepairTest.photo("c.jpg"));
        assertEquals("3/3", text(screen, R.id.tv_phone_num));
        // With three photos already picked, the button shows a toast instead of opening the
        // picker.
        click(screen.findViewById(R.id.ivPhone));
        assertEquals("最多上传3张图片", toast());
        click(screen.findViewById(R.id.btn_summit));
        assertEquals("请填写您的建议", toast());
        // Neither refused action reached the server.
        assertEquals(0, received().size());
    }
}
