/*
 * Drives password login on the login host's second tab, plus the register and reset-password
 * screens it links to, all against the StandIn server. setUp launches the host, switches the pager
 * to page 1 and finds the PassWordLoginFragment among the attached fragments. tap and logIn act
 * inside that fragment's view, while click and type act on any activity. Success means a stored
 * token and the screen the host starts as it finishes; failure means a toast and an empty token.
 * Register and reset flows request an SMS code, read it back from the server, then log in with the
 * new password.
 */
package com.obnelia.bjyzapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.login.fragment.PassWordLoginFragment;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Password login from the login screen's 账号密码登录 tab, and the register and forgotten-password screens it links to. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private StandInServer server;
    /**
     * Login screen shared by the helpers: token reads preferences through it and loggedInTo
     * inspects what it starts.
     */
    private LoadingPageActivity host;
    /**
     * Set in setUp; it stays null if no PassWordLoginFragment is attached, and tap would then
     * throw.
     */
    private PassWordLoginFragment login;

    @Before
    public void setUp() {
        server = StandIn.start();
        host = StandIn.launch();
        click(host, R.id.rlPassWordLogin);
        // The tab click must move the pager to page 1, or the fragment found below may not be the
        // page the user sees.
        assertEquals(1, ((ViewPager) host.findViewById(R.id.viewPager)).getCurrentItem());
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Keeps the last PassWordLoginFragment seen and leaves login unchanged for any other
            // fragment.
            login = f instanceof PassWordLoginFragment ? (PassWordLoginFragment) f : login;
        }
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        // Ids are looked up inside the fragment's view because the host also has views with ids
        // such as et_phone and btn_next on its phone-login page.
        login.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String token() {
        // The empty default means no session, and the refusal tests assert it stays empty.
        return SharedPreferencesUtil.getStringData(host, "TOKENVALUE", "");
    }

    /** Types the account and password into the password page, ticks the agreement, logs in. */
    private void logIn(String phone, String password) {
        ((EditText) login.getView().findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.getView().findViewById(R.id.et_verifyCode)).setText(password);
        tap(R.id.iv_selted);
        // Reset right before the login button, so a toast left from earlier steps cannot satisfy a
        // later wait or assertion.
        ShadowToast.reset();
        tap(R.id.btn_next);
    }

    private String loggedInTo() {
        // The token is saved after the server answers, so wait for it before checking that the
        // host finished and which screen it started.
        StandIn.waitUntil("the token", () -> !token().isEmpty());
        assertTrue(host.isFinishing());
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    private <T extends Activity> T open(int link, Class<T> screen) {
        tap(link);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Built from the recorded intent so the linked screen gets whatever extras the link added.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Asks for an SMS code on a register / reset screen and types it with the new password. */
    private void fillWithCode(Activity a, String phone, String password) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_time);
        // The code is generated by the server, so the test waits until the server has recorded one
        // for this number.
        StandIn.waitUntil("the SMS code", () -> server.lastSmsCode(phone) != null);
        StandIn.settle();
        type(a, R.id.et_verifyCode, server.lastSmsCode(phone));
        type(a, R.id.et_password, password);
        type(a, R.id.et_passwordAgain, password);
        click(a, R.id.iv_selted);
    }

    @Test
    public void theRightPasswordLogsInAndKeepsTheSession() {
        logIn("13800000001", "abc123");
        assertEquals(MainActivity.class.getName(), loggedInTo());
        synchronized (server.state()) {
            // The stored token must map to U1 in the server's token table, proving it is a real
            // session rather than any non-empty string.
            assertEquals("U1", server.state().tokens.get(token()));
        }
        assertEquals("Authorization", SharedPreferencesUtil.getStringData(host, "TOKENNAME", ""));
        assertEquals("张三", SharedPreferencesUtil.getStringData(host, "MYNAME", ""));
        assertEquals("阳光家园", SharedPreferencesUtil.getStringData(host, "CURRENTSELECTEDNEIGHBORHOOD", ""));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        logIn("13800000001", "abc124");
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
    }

    @Test
    public void aPasswordOutsideTheRuleIsCaughtBeforeAnyCall() {
        logIn("13800000001", "abc");
        // There is no wait because the length rule is checked on the device, so the toast already
        // exists right after the click.
        assertEquals("密码是由数字和字母6到20位组合", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
    }

    @Test
    public void aRegisteredAccountCanLogIn() {
        RegisterActivity register = open(R.id.tv_register, RegisterActivity.class);
        fillWithCode(register, "13912345678", "new123");
        click(register, R.id.btn_next);
        // The register screen finishes itself on success, so waiting on isFinishing covers the
        // network round trip.
        StandIn.waitUntil("the registration", register::isFinishing);
        assertEquals("注册成功，请您输入密码登录", ShadowToast.getTextOfLatestToast());
        logIn("13912345678", "new123");
        // A brand-new account has no community yet, so login leads to community choice instead of
        // MainActivity.
        assertEquals(SelectCommunityActivity.class.getName(), loggedInTo());
    }

    @Test
    public void aRegisteredNumberCannotRegisterAgain() {
        RegisterActivity register = open(R.id.tv_register, RegisterActivity.class);
        type(register, R.id.et_phone, "13800000002");
        // Cleared before requesting a code, so the only toast seen is the server's refusal.
        ShadowToast.reset();
        click(register, R.id.btn_time);
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResetPasswordLogsIn() {
        ForgetPassWordActivity reset = open(R.id.tv_Forget, ForgetPassWordActivity.class);
        fillWithCode(reset, "13800000002", "new456");
        click(reset, R.id.btn_next);
        StandIn.waitUntil("the reset", reset::isFinishing);
        assertEquals("修改成功，请您输入密码登录", ShadowToast.getTextOfLatestToast());
        logIn("13800000002", "new456");
        // As with a new registration, this login ends on community choice rather than
        // MainActivity.
        assertEquals(SelectCommunityActivity.class.getName(), loggedInTo());
    }
}
