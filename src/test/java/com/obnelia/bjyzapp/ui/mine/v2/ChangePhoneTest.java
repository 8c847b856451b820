/*
 * Drives ModificationPhoneActivity, opened from the 我的 tab through MineTest.openMineTab, against
 * the StandIn server. A successful change is traced from the SMS code sent to the new number
 * through the log-out. It is then checked in preferences and in server.state(): the account moves
 * to the new number, the old number and the old token are gone, and only the new number signs in.
 * Two further tests show a number held by another account refused by the server, and a malformed
 * number refused on the page with no SMS code recorded.
 */
package com.obnelia.bjyzapp.ui.mine.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.fragment.MineTest;
import com.obnelia.bjyzapp.ui.login.LoadingPageActivity;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Changing the account's phone number from the 我的 tab, then the automatic log-out. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    private StandInServer server;
    private ModificationPhoneActivity page;

    @Before
    public void setUp() {
        server = StandIn.start();
        MainActivity home = MineTest.openMineTab("13800000001");
        home.findViewById(R.id.rl_modificationPhone).performClick();
        page = Robolectric.buildActivity(ModificationPhoneActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void theNewNumberReplacesTheOldOneThenTheAppLogsOut() {
        // Captured before the change so the server's token map can be checked for it afterwards.
        String token = SharedPreferencesUtil.getStringData(page, "TOKENVALUE", "");
        type(R.id.et_phone, "13912340000");
        click(R.id.btn_time);
        // The code goes to the new number and is read from the server once recorded there.
        StandIn.waitUntil("the SMS code", () -> server.lastSmsCode("13912340000") != null);
        StandIn.settle();
        type(R.id.et_verifyCode, server.lastSmsCode("13912340000"));
        click(R.id.btn_next);
        StandIn.waitUntil("the log-out", page::isFinishing);
        assertEquals(LoadingPageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtil.getStringData(page, "TOKENVALUE", "x"));
        // AccountId holds the new number even though the session token was cleared.
        assertEquals("13912340000", SharedPreferencesUtil.getStringData(page, "AccountId", ""));
        synchronized (server.state()) {
            // Read under the state's lock: the new number resolves to the same account name, the
            // old number resolves to nothing, and the old token is no longer in tokens.
            assertEquals("张三", server.state().userByPhone("13912340000").name);
            assertNull(server.state().userByPhone("13800000001"));
            assertFalse(server.state().tokens.containsKey(token));
        }
        Context context = RuntimeEnvironment.getApplication();
        StandIn.signIn(context, "13912340000", "abc123");
        // signIn throws AssertionError when the server refuses, so this shows the old number no
        // longer signs in.
        assertThrows(AssertionError.class, () -> StandIn.signIn(context, "13800000001", "abc123"));
    }

    @Test
    public void aNumberAnotherAccountUsesIsRefused() {
        type(R.id.et_phone, "13800000002");
        // Reset so the wait fires on the server's refusal and not on a leftover toast.
        ShadowToast.reset();
        click(R.id.btn_time);
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("该手机号已被其他账号使用", ShadowToast.getTextOfLatestToast());
        // No code is recorded for a number in use, so the refusal comes before any SMS is sent.
        assertNull(server.lastSmsCode("13800000002"));
    }

    @Test
    public void aMalformedNumberIsCaughtBeforeAnyCall() {
        type(R.id.et_phone, "1234");
        click(R.id.btn_time);
        // Checked without a wait: a four-digit number is refused on the page, and the server
        // records no code for it.
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("1234"));
    }
}
