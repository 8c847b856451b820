/*
 * Drives OwnerCertificationListActivity under Robolectric against the server that StandIn.start
 * returns, with a sign-in before each test and a stop after it. Each test acts through the UI,
 * using taps, the swipe-delete button and confirm dialogs, or edits server.state() directly. It
 * then waits with StandIn.waitUntil for the asynchronous answer before asserting on the screen, on
 * SharedPreferences and on server.state(). Every read of server state happens inside a block
 * synchronized on that state object. The two certification tests share certifyFromList, which
 * reaches OwnerCertifyActivity through the list's 去认证 row, and they reuse the screen helpers
 * imported from OwnerCertifyTest.
 */
package com.obnelia.bjyzapp.ui.mine;

import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.click;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.idle;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.next;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.tapText;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.text;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.ui.aaiterate.certify.ArtificialActivity;
import com.obnelia.bjyzapp.ui.aaiterate.certify.CerHintActivity;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyActivity;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.yanxuwen.swipelibrary.SwipeLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.State;

/** My certified houses (Mine → 业主认证): switching the current house, cancelling, adding one. */
@RunWith(RobolectricTestRunner.class)
public class OwnerCertificationListTest {
    /**
     * Returned by StandIn.start in setUp; the tests both inspect and edit its state() directly.
     */
    private StandInServer server;
    /**
     * User U1 from the server's seeded state; the assertions on its selectedRelationId assume this
     * is the account signed in below.
     */
    private State.User zhang;

    @Before
    public void setUp() {
        server = StandIn.start();
        zhang = server.state().users.get("U1");
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Both the switch and the cancel ask for confirmation. This presses the positive button of the
     * most recently shown dialog, so call it only after the action that opens that dialog.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        idle();
    }

    /**
     * Builds the list directly, without the home screen, and returns only once the 翠湖小区 row
     * exists, so callers can look rows up without waiting again.
     */
    private static OwnerCertificationListActivity open() {
        OwnerCertificationListActivity list = Robolectric.buildActivity(OwnerCertificationListActivity.class).setup().get();
        StandIn.waitUntil("my houses", () -> withText(list.recyclerview, "翠湖小区") != null);
        return list;
    }

    @Test
    public void switchingTheHouseShowsThatCommunityOnTheHomeScreen() {
        // The home screen is built first so the test can later check that its title follows the
        // switch.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("阳光家园", text(home, R.id.tv_projectName));
        StandIn.settle();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        idle();
        // After selecting tab 3, rl_myCertification is clicked and the list is taken from the
        // started intent rather than built directly.
        click(home, R.id.rl_myCertification);
        OwnerCertificationListActivity list = next(home, OwnerCertificationListActivity.class);
        StandIn.waitUntil("my houses", () -> withText(list.recyclerview, "翠湖小区") != null);
        // This id number is the same one ArtificialActivity shows prefilled in
        // someoneElsesHouseSendsTheOwnerToReviewAsHisCertifiedObligee.
        assertEquals("110105198003150012", text(list, R.id.tv_idCard));
        assertEquals(View.VISIBLE, list.rl_perInfo.getVisibility());

        tapText(list, "翠湖小区");
        confirm();
        // Tapping and confirming the other community saves it to preferences asynchronously. The
        // wait keys on CURRENTSELECTEDNEIGHBORHOOD, and then the server's selected relation and
        // CURRENTPROJECTID are checked as having changed with it.
        StandIn.waitUntil("the switch", () -> "翠湖小区".equals(
                SharedPreferencesUtil.getStringData(list, "CURRENTSELECTEDNEIGHBORHOOD", "")));
        // Held under the state object's lock, so the read does not interleave with other code that
        // synchronizes on it.
        synchronized (server.state()) {
            assertEquals("R2", zhang.selectedRelationId);
        }
        assertEquals("1002", SharedPreferencesUtil.getStringData(list, "CURRENTPROJECTID", ""));
        StandIn.settle();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        idle();
        // Back on tab 0, the title now shows the switched community, where it showed 阳光家园 before.
        assertEquals("翠湖小区", text(home, R.id.tv_projectName));
    }

    @Test
    public void cancellingTheOnlyCertificationMakesTheUserAVisitor() {
        OwnerCertificationListActivity list = open();
        View row = withText(list.recyclerview, "阳光家园");
        // Walks up from the label to the enclosing SwipeLayout, because swipe_delete is looked up
        // inside the whole row, not under the label's own parent.
        while (!(row instanceof SwipeLayout)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.swipe_delete).performClick();
        confirm();
        // Both conditions are needed: the cancelled row is gone and the other row is still there.
        // A list that is empty mid-reload therefore does not pass.
        StandIn.waitUntil("the list without it", () -> withText(list.recyclerview, "阳光家园") == null
                && withText(list.recyclerview, "翠湖小区") != null);
        synchronized (server.state()) {
            assertNull(server.state().relation(zhang, "R1"));
            assertEquals("R2", zhang.selectedRelationId);
        }
        // ISclassify is read with -1 as the default, so a missing key fails instead of passing as
        // 0. After the cancel it holds 0 and the info panel is hidden.
        assertEquals(0, SharedPreferencesUtil.getIntData(list, ConstantValue.ISclassify, -1));
        assertEquals(View.GONE, list.rl_perInfo.getVisibility());
    }

    @Test
    public void aHouseNowHeldAsTenantOffersCertificationWhenTheListReloads() {
        OwnerCertificationListActivity list = open();
        synchronized (server.state()) {
            // The change is made on the server only; the app sees it when the list reloads.
            server.state().relation(zhang, "R1").classifyType = 2;
        }
        // Posting a MyEventBusModel with SELECT_COMMUNITY_ISFINISH set triggers the reload here,
        // and the wait then watches for the 租户 label.
        MyEventBusModel reload = new MyEventBusModel();
        reload.SELECT_COMMUNITY_ISFINISH = true;
        EventBus.getDefault().post(reload);
        StandIn.waitUntil("the tenancy", () -> withText(list.recyclerview, "租户") != null);
        View row = withText(list.recyclerview, "阳光家园");
        while (!(row instanceof SwipeLayout)) {
            row = (View) row.getParent();
        }
        // On the 阳光家园 row, tv_status is visible once the list shows the changed classifyType.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void aCertifiedOwnerAddsAHouseOfHisOwnWithoutRetypingHisCard() {
        OwnerCertifyActivity cer = certifyFromList();
        // With room 301, the hint reports that the review passed. The server's selected relation
        // for the user becomes that house with classifyType 1.
        OwnerCertifyTest.pickHouse(cer, "1栋", "1单元301");
        CerHintActivity hint = next(cer, CerHintActivity.class);
        assertEquals("恭喜您,业主认证审核通过!", text(hint, R.id.tv_hint));
        synchronized (server.state()) {
            assertEquals("1002-1-1-301", server.state().selectedRelation(zhang).houseId);
            assertEquals(1, server.state().selectedRelation(zhang).classifyType);
        }
    }

    @Test
    public void someoneElsesHouseSendsTheOwnerToReviewAsHisCertifiedObligee() {
        OwnerCertifyActivity cer = certifyFromList();
        // Room 302 in the same building gives the mismatch hint. btn_next then leads to
        // ArtificialActivity, prefilled with the certified user's name and id number.
        OwnerCertifyTest.pickHouse(cer, "1栋", "1单元302");
        CerHintActivity hint = next(cer, CerHintActivity.class);
        assertEquals("该房屋的产权人与您的认证信息不一致，请使用人工认证", text(hint, R.id.tv_hint));
        click(hint, R.id.btn_next);
        ArtificialActivity art = next(hint, ArtificialActivity.class);
        assertEquals("权利人姓名:张三", text(art, R.id.tv_name));
        assertEquals("权利人证件号码:110105198003150012", text(art, R.id.tv_idcard));
    }

    /** The visitor row's 去认证 opens certification for that community. */
    private OwnerCertifyActivity certifyFromList() {
        OwnerCertificationListActivity list = open();
        tapText(list, "去认证");
        OwnerCertifyActivity cer = next(list, OwnerCertifyActivity.class);
        // The certification page opens for the community of the tapped row.
        assertEquals("翠湖小区", text(cer, R.id.tv_community));
        return cer;
    }
}
