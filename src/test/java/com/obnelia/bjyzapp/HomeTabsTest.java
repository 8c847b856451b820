/*
 * Checks tab switching in MainActivity for two seeded users. Before each test, setUp starts a
 * fresh server, and tearDown stops it afterwards. select waits for the app's calls to finish, taps
 * a bottom-bar tab and returns the fragment in the layFrame container. The first test walks a
 * certified owner through all four tabs and two property entries. The second test checks that an
 * uncertified user stays on the first tab with the certify dialog when picking tabs 1 and 2, can
 * open certification from that dialog, and can still reach tab 3.
 */
package com.obnelia.bjyzapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.fragment.MainFragment;
import com.obnelia.bjyzapp.fragment.MineFragment;
import com.obnelia.bjyzapp.fragment.PropertyFragment;
import com.obnelia.bjyzapp.fragment.VoteFragment;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyActivity;
import com.obnelia.bjyzapp.ui.services.PropertyPayActivity;
import com.obnelia.bjyzapp.ui.wy.MyWorkOrderActivity;
import com.obnelia.bjyzapp.view.CerDialogDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's four tabs; an uncertified user meets the certify dialog on 物业 and 投票. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Before
    public void setUp() {
        // Each test gets its own server with the seed data.
        StandIn.start();
    }

    @After
    public void tearDown() {
        // Waits for calls still in flight before shutting the server down.
        StandIn.stop();
    }

    private static MainActivity home(String phone) {
        // Signs in over HTTP before the activity exists, so MainActivity starts with a stored
        // session.
        StandIn.signIn(RuntimeEnvironment.getApplication(), phone, "abc123");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment select(MainActivity main, int tab) {
        // Waits for pending calls first, so a page the switch destroys has none left open.
        StandIn.settle();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(tab);
        // Runs the fragment transaction the tap queued before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.layFrame);
    }

    @Test
    public void aCertifiedOwnerMovesBetweenTheFourTabs() {
        MainActivity main = home("13800000001");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layFrame) instanceof MainFragment);
        assertTrue(select(main, 1) instanceof PropertyFragment);

        ListView entries = main.findViewById(R.id.lv_property);
        // This user's property page lists eight entries.
        assertEquals(8, entries.getAdapter().getCount());
        // performItemClick takes a view, a position and an id; positions 0 and 2 are each checked
        // against the activity they open.
        entries.performItemClick(null, 0, 0);
        assertEquals(MyWorkOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        entries.performItemClick(null, 2, 2);
        assertEquals(PropertyPayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertTrue(select(main, 2) instanceof VoteFragment);
        assertTrue(select(main, 3) instanceof MineFragment);
        assertTrue(select(main, 0) instanceof MainFragment);
    }

    @Test
    public void anUncertifiedUserGetsTheCertifyDialogInsteadOfPropertyAndVotes() {
        MainActivity main = home("13800000003");
        Dialog cer = null;
        // Keeps the last shown dialog that is a CerDialogDialog and passes over dialogs of other
        // types.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            cer = d instanceof CerDialogDialog ? d : cer;
        }
        assertTrue(cer.isShowing());
        cer.dismiss();

        for (int tab : new int[]{1, 2}) {
            // Picking tab 1 or 2 leaves MainFragment in place, reopens the dialog and moves the
            // bar back to position 0.
            assertTrue(select(main, tab) instanceof MainFragment);
            assertTrue(cer.isShowing());
            assertEquals(0, ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).getCurrentSelectedPosition());
            cer.dismiss();
        }

        // 去认证 opens certification for the current community
        cer.findViewById(R.id.btn_next).performClick();
        Intent certify = shadowOf(main).getNextStartedActivity();
        assertEquals(OwnerCertifyActivity.class.getName(), certify.getComponent().getClassName());
        // The bean extra carries the user's current community, whose id is 1001 for this user.
        assertEquals("1001", ((NeighborhoodBean) certify.getSerializableExtra("bean")).getId());
        // Tab 3 is not blocked for an uncertified user.
        assertTrue(select(main, 3) instanceof MineFragment);
    }
}
