/*
 * Tests phone-number login on the login host's first page. setUp waits until the server has issued
 * an image captcha. askForCode fills in the phone number and that captcha, then requests an SMS
 * code. Each test types a code, may tick the agreement, and presses login. A good code stores a
 * token and starts MainActivity or SelectCommunityActivity, depending on whether the account has a
 * community; a wrong code or an unticked agreement leaves the token empty and shows a toast.
 */
package com.obnelia.bjyzapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Phone login from the login host: image captcha, SMS code, agreement, then the session is kept. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private StandInServer server;
    private LoadingPageActivity host;

    @Before
    public void setUp() {
        server = StandIn.start();
        host = Robolectric.buildActivity(LoadingPageActivity.class).setup().get();
        // The captcha is fetched when the screen opens, and askForCode needs it, so the wait is
        // done once here.
        StandIn.waitUntil("the captcha", () -> server.lastCaptcha() != null);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private void click(int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void askForCode(String phone) {
        ((EditText) host.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) host.findViewById(R.id.etValidateCode)).setText(server.lastCaptcha());
        click(R.id.btn_time);
        StandIn.waitUntil("the SMS code", () -> server.lastSmsCode(phone) != null);
        StandIn.settle();
    }

    private String token() {
        return SharedPreferencesUtil.getStringData(host, "TOKENVALUE", "");
    }

    @Test
    public void aGoodCodeLogsInKeepsTheTokenAndOpensTheHomeScreen() {
        askForCode("13800000001");
        ((EditText) host.findViewById(R.id.et_verifyCode)).setText(server.lastSmsCode("13800000001"));
        click(R.id.iv_selted);
        click(R.id.btn_next);
        StandIn.waitUntil("the token", () -> !token().isEmpty());
        // A known account comes back with its community, which is saved as the current one.
        assertEquals("阳光家园", SharedPreferencesUtil.getStringData(host, "CURRENTSELECTEDNEIGHBORHOOD", ""));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void aNewPhoneGetsAnAccountAndChoosesACommunityNext() {
        askForCode("13912345678");
        ((EditText) host.findViewById(R.id.et_verifyCode)).setText(server.lastSmsCode("13912345678"));
        click(R.id.iv_selted);
        click(R.id.btn_next);
        StandIn.waitUntil("the token", () -> !token().isEmpty());
        Intent next = shadowOf(host).getNextStartedActivity();
        // An unknown number is given an account by this login but no community, so community
        // choice comes next.
        assertEquals(SelectCommunityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        askForCode("13800000001");
        String good = server.lastSmsCode("13800000001");
        ((EditText) host.findViewById(R.id.et_verifyCode)).setText(good.equals("000000") ? "111111" : "000000");
        click(R.id.iv_selted);
        ShadowToast.reset();
        click(R.id.btn_next);
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("", token());
        // Only checks that the message mentions the code, since the exact wording comes from the
        // server.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("验证码"));
    }

    @Test
    public void loginWaitsForTheAgreement() {
        askForCode("13800000001");
        ((EditText) host.findViewById(R.id.et_verifyCode)).setText(server.lastSmsCode("13800000001"));
        // The agreement box is not ticked, so login is refused on the device and no token is ever
        // stored.
        click(R.id.btn_next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请阅读并同意《北京业主用户协议》", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
    }
}
