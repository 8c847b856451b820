/*
 * Drives ModificationPassWordActivity, opened from the 我的 tab through MineTest.openMineTab,
 * against the StandIn server. setUp signs in through that helper, opens the page from the intent
 * the tab's button started, and fills the phone field. fill then requests an SMS code, reads it
 * from the server, and types a code and both passwords. Each test presses btn_next and checks the
 * outcome on the page, in preferences and on the server. The success case also checks which
 * password can still sign in.
 */
package com.obnelia.bjyzapp.ui.mine.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Changing the password from the 我的 tab with an SMS code, then the automatic log-out. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private StandInServer server;
    private ModificationPassWordActivity page;

    @Before
    public void setUp() {
        server = StandIn.start();
        MainActivity home = MineTest.openMineTab("13800000001");
        home.findViewById(R.id.rl_modificationPassWord).performClick();
        page = Robolectric.buildActivity(ModificationPassWordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        type(R.id.et_phone, "13800000001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * performClick followed by an idle of the main looper, so toasts and started activities from
     * the click are visible right after.
     */
    private void click(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * btn_time asks the server for a code to the phone typed in setUp, and the wait ends once the
     * server has recorded one.
     */
    private void fill(boolean rightCode, String password, String again) {
        click(R.id.btn_time);
        StandIn.waitUntil("the SMS code", () -> server.lastSmsCode("13800000001") != null);
        StandIn.settle();
        String good = server.lastSmsCode("13800000001");
        // The wrong code differs from the real one by construction: a real 482913 gives 000000,
        // and a real 000000 gives 111111.
        type(R.id.et_verifyCode, rightCode ? good : good.equals("000000") ? "111111" : "000000");
        type(R.id.et_password, password);
        type(R.id.et_passwordAgain, again);
    }

    @Test
    public void theNewPasswordTakesOverAfterTheLogOut() {
        fill(true, "xyz789", "xyz789");
        click(R.id.btn_next);
        // The page finishing marks the log-out. TOKENVALUE is read with the default x, so a
        // removed key fails and only an empty stored value passes.
        StandIn.waitUntil("the log-out", page::isFinishing);
        assertEquals(LoadingPageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtil.getStringData(page, "TOKENVALUE", "x"));
        Context context = RuntimeEnvironment.getApplication();
        StandIn.signIn(context, "13800000001", "xyz789");
        // StandIn.signIn fails with an AssertionError when the server refuses, which shows that
        // the old password no longer works.
        assertThrows(AssertionError.class, () -> StandIn.signIn(context, "13800000001", "abc123"));
    }

    @Test
    public void mismatchedPasswordsAreCaughtBeforeAnyCall() {
        fill(true, "xyz789", "xyz788");
        click(R.id.btn_next);
        // The toast is checked at once with no wait, and the server password is unchanged, so the
        // mismatch is caught on the page.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertEquals("abc123", server.state().userByPhone("13800000001").password);
        }
    }

    @Test
    public void aWrongCodeIsRefusedAndTheSessionStays() {
        fill(false, "xyz789", "xyz789");
        // Clears earlier toasts so the wait below fires only for the answer to btn_next.
        ShadowToast.reset();
        click(R.id.btn_next);
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the page open and the session token stored.
        assertFalse(page.isFinishing());
        assertFalse(SharedPreferencesUtil.getStringData(page, "TOKENVALUE", "").isEmpty());
    }
}
