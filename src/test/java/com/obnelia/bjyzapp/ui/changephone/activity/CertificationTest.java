/*
 * Tests moving an account to a new phone number from the login screen, against a StandInServer
 * started before each test. The main path opens CertificationActivity from LoadingPageActivity and
 * proves identity with an ID card given to OcrSDKKit. It then requests an SMS code for the new
 * number, reads that code back from the server and enters it. Finally it checks that the stored
 * AccountId, the server's user U1 and the house list under 我的 all follow the new number. The other
 * tests cover the typed company form, a number owned by another account, and a wrong code.
 */
package com.obnelia.bjyzapp.ui.changephone.activity;

import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.click;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.idle;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.next;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.started;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.text;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.changephone.fragments.OtherCerChangePhoneFragment;
import com.obnelia.bjyzapp.ui.login.LoadingPageActivity;
import com.obnelia.bjyzapp.ui.mine.OwnerCertificationListActivity;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** A lost phone: the owner proves who he is at the login screen and moves his account, and his session, to a new number. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        // The card field is static, so it is reset here to keep it out of the next test.
        OcrSDKKit.cardHeldToCamera = null;
        StandIn.stop();
    }

    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /**
     * Taps btn_change_phone on the login screen and builds the CertificationActivity it starts.
     */
    private CertificationActivity openFromLogin(LoadingPageActivity login) {
        click(login, R.id.btn_change_phone);
        return next(login, CertificationActivity.class);
    }

    @Test
    public void theOwnerMovesHisAccountToANewPhoneAndKeepsTheSession() {
        CertificationActivity check = openFromLogin(StandIn.launch());
        OcrSDKKit.cardHeldToCamera = new IdCardOcrResult("张三", "110105198003150012");
        click(check, R.id.rl_ocr);
        VerifyNewPhoneActivity verify = next(check, VerifyNewPhoneActivity.class);
        // The name read from the card is masked after its first character, so 张三 shows as 张*.
        assertEquals("姓 名：张*", text(verify, R.id.tv_name));

        type(verify.getWindow().getDecorView(), R.id.et_phone, "13912340000");
        click(verify, R.id.btn_time);
        // The code is taken from the server's record for this number instead of from the device,
        // and is typed only once that record exists.
        StandIn.waitUntil("the SMS code", () -> server.lastSmsCode("13912340000") != null);
        StandIn.settle();
        type(verify.getWindow().getDecorView(), R.id.et_verifyCode, server.lastSmsCode("13912340000"));
        click(verify, R.id.btn_next);
        MainActivity home = next(verify, MainActivity.class);
        // The device now stores the new number as the account, the server's U1 has it, and the old
        // number resolves to no user.
        assertEquals("13912340000", SharedPreferencesUtil.getStringData(verify, "AccountId", ""));
        synchronized (server.state()) {
            assertEquals("13912340000", server.state().users.get("U1").phone);
            assertNull(server.state().userByPhone("13800000001"));
        }

        StandIn.settle();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        idle();
        click(home, R.id.rl_myCertification);
        OwnerCertificationListActivity houses = next(home, OwnerCertificationListActivity.class);
        StandIn.waitUntil("my houses", () -> withText(houses.findViewById(R.id.mRecycler), "阳光家园") != null);
    }

    @Test
    public void theTypedFormTakesCompaniesOnlyAndAnUnknownOneIsRefused() throws InterruptedException {
        LoadingPageActivity login = Robolectric.buildActivity(LoadingPageActivity.class).setup().get();
        CertificationActivity check = openFromLogin(login);
        ((ViewPager) check.findViewById(R.id.vp_container)).setCurrentItem(1);
        idle();
        View form = null;
        for (Fragment f : check.getSupportFragmentManager().getFragments()) {
            form = f instanceof OtherCerChangePhoneFragment ? f.getView() : form;
        }
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_idcard, "110105198003150012");
        form.findViewById(R.id.btn_next).performClick();
        assertEquals("此为企业认证通道，请选择“身份证认证” ", ShadowToast.getTextOfLatestToast());

        // Keeps the second tap on btn_next just over a second after the first.
        Thread.sleep(1100);
        type(form, R.id.et_name, "北京阳光物产有限公司");
        // A well-formed company code for a name the server does not know is refused with a toast.
        type(form, R.id.et_idcard, "91110105MA00ABCD1X");
        form.findViewById(R.id.btn_next).performClick();
        StandIn.waitUntil("the refusal", () -> "未查询到该权利人信息".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave the check screen where it is, with no activity started.
        assertNull(org.robolectric.Shadows.shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void aNumberOfAnotherAccountGetsNoCode() {
        // Built directly with the obligee extras, skipping the ID-card step.
        VerifyNewPhoneActivity verify = Robolectric.buildActivity(VerifyNewPhoneActivity.class,
                new android.content.Intent().putExtra("obligeeName", "张三").putExtra("obligeeCode", "110105198003150012"))
                .setup().get();
        // 13800000002 already belongs to another account, so the server must refuse it and record
        // no code.
        type(verify.getWindow().getDecorView(), R.id.et_phone, "13800000002");
        click(verify, R.id.btn_time);
        StandIn.waitUntil("the refusal", () -> "该手机号已被其他账号使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.lastSmsCode("13800000002"));
    }

    @Test
    public void aWrongCodeLeavesTheStoredAccountAlone() {
        VerifyNewPhoneActivity verify = Robolectric.buildActivity(VerifyNewPhoneActivity.class,
                new android.content.Intent().putExtra("obligeeName", "张三").putExtra("obligeeCode", "110105198003150012"))
                .setup().get();
        // The AccountId stored before the attempt is compared with the one after it.
        String account = SharedPreferencesUtil.getStringData(verify, "AccountId", "");
        type(verify.getWindow().getDecorView(), R.id.et_phone, "13912340000");
        click(verify, R.id.btn_time);
        StandIn.waitUntil("the SMS code", () -> server.lastSmsCode("13912340000") != null);
        StandIn.settle();
        // Cleared so that the wait below can only see a toast raised by the wrong code.
        ShadowToast.reset();
        // 000000 is expected not to match the code the server sent.
        type(verify.getWindow().getDecorView(), R.id.et_verifyCode, "000000");
        click(verify, R.id.btn_next);
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(account, SharedPreferencesUtil.getStringData(verify, "AccountId", ""));
    }
}
