/*
 * Opens the 我的 tab of MainActivity against a StandInServer started before each test, and checks
 * the profile card and the logout dialog. setUp signs in 13800000001 and keeps the resulting
 * activity in home for the text helper and the tests. The logout tests open the confirmation
 * dialog and then either confirm it, which must clear the token on the device and on the server
 * and start LoadingPageActivity, or cancel it, which must leave the session in place.
 */
package com.obnelia.bjyzapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.login.LoadingPageActivity;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The 我的 tab: the profile card and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StandInServer server;
    private MainActivity home;

    /** Signs 张三 in, opens the home screen and its 我的 tab. */
    public static MainActivity openMineTab(String phone) {
        StandIn.signIn(RuntimeEnvironment.getApplication(), phone, "abc123");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.settle();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        server = StandIn.start();
        home = openMineTab("13800000001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void theCardShowsNameMaskedAccountAndVersion() {
        assertEquals("张三", text(R.id.tv_adress));
        // The middle four digits of the account are masked, so 13800000001 shows as 1380****0001.
        assertEquals("1380****0001", text(R.id.tv_phone));
        assertEquals("1.0.0", text(R.id.tv_versionName));
    }

    /**
     * Taps rl_logout, drains the looper and returns the latest dialog after asserting it is
     * showing, so callers always get the open confirmation.
     */
    private Dialog askToLogOut() {
        home.findViewById(R.id.rl_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void confirmedLogoutEndsTheSessionOnBothSidesAndOpensLogin() {
        // The token is captured before logout and must be known to the server. Its absence
        // afterwards then proves that the server side dropped it.
        String token = SharedPreferencesUtil.getStringData(home, "TOKENVALUE", "");
        assertTrue(server.state().tokens.containsKey(token));
        askToLogOut().findViewById(R.id.btn_dialog_positive).performClick();
        StandIn.waitUntil("the login screen", home::isFinishing);
        // The default "x" differs from the expected "", so the check cannot pass just by falling
        // back to the default.
        assertEquals("", SharedPreferencesUtil.getStringData(home, "TOKENVALUE", "x"));
        assertFalse(server.state().tokens.containsKey(token));
        // The login screen must be the next started activity once home is finishing.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoadingPageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancelledLogoutKeepsTheSession() {
        Dialog dialog = askToLogOut();
        // Cancelling must close the dialog, keep home alive and leave a non-empty token stored.
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertFalse(SharedPreferencesUtil.getStringData(home, "TOKENVALUE", "").isEmpty());
    }
}
