/*
 * Drives MainActivity's home tab under Robolectric against a StandInServer that is started before
 * each test and stopped after it. Each test signs a user in first. The helpers then wait until the
 * menu grid and the latest 公示 and 公告 have loaded, render every grid cell through its adapter, and
 * click a view and drain the main looper so that the Intent it started can be inspected. The tests
 * cover an owner's grid and navigation, the certify prompt for an uncertified user, a community
 * with no items, and the grey theme flag.
 */
package com.obnelia.bjyzapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.message.NoticesActivity;
import com.obnelia.bjyzapp.ui.message.NotifyDetailMsgActivity;
import com.obnelia.bjyzapp.ui.wy.WYRepairActivity;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.view.CerDialogDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import standin.server.State;

/** The home page: the community's feature grid from the server, and its latest 公示 and 公告. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Kept so that a test can change the server's State before the activity is built, as the theme
     * test does.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Signs in with the given phone and a fixed password, then builds MainActivity. It blocks
     * until the grid exists and has an adapter and both latest-item titles are non-empty, so no
     * caller asserts on a half-loaded screen. The null checks come before the cast because the
     * lambda may run before the layout is in place.
     */
    private static MainActivity home(String phone) {
        StandIn.signIn(RuntimeEnvironment.getApplication(), phone, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitUntil("the menu and the latest items", () -> main.findViewById(R.id.gv_type) != null
                && ((GridView) main.findViewById(R.id.gv_type)).getAdapter() != null
                && text(main, R.id.tv_publicity_title).length() > 0 && text(main, R.id.tv_announce_title).length() > 0);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Each position is rendered with a null convertView, so every cell is inflated fresh and its
     * tv_name read. The result follows the adapter's count rather than what is laid out on screen.
     */
    private static List<String> cells(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * The looper is drained after the click so that posted work has run before the next started
     * activity is read. The result is null if nothing was started.
     */
    private static Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void anOwnerSeesTheGridAndTheLatestItemsAndOpensThem() {
        MainActivity main = home("13800000001");
        assertEquals("阳光家园", text(main, R.id.tv_projectName));
        GridView grid = main.findViewById(R.id.gv_type);
        // The collapsed grid shows four entries. The tap on tv_expandMore below must grow it to
        // eight and relabel the toggle 收起.
        assertEquals(List.of("小区信息", "评价物业", "收支情况", "建议收集"), cells(grid));
        main.findViewById(R.id.tv_expandMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, cells(grid).size());
        assertEquals("收起", text(main, R.id.tv_expandMore));
        // Position 6 of the eight expanded cells must open the repair screen. performItemClick
        // with a null view goes straight to the grid's item-click listener.
        grid.performItemClick(null, 6, 6);
        assertEquals(WYRepairActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertEquals("2024年第三季度物业费收支公示", text(main, R.id.tv_publicity_title));
        assertEquals("2024.10.08", text(main, R.id.tv_publicity_time));
        assertEquals("关于小区临时停水的通知", text(main, R.id.tv_announce_title));
        Intent detail = click(main, R.id.rl_announce);
        assertEquals(NotifyDetailMsgActivity.class.getName(), detail.getComponent().getClassName());
        // The announcement detail gets the item id and isNotice "T", while the publicity "more"
        // list below gets "F".
        assertEquals("N4", detail.getStringExtra("id"));
        assertEquals("T", detail.getStringExtra("isNotice"));
        Intent more = click(main, R.id.ll_publicity_more);
        assertEquals(NoticesActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("F", more.getStringExtra("isNotice"));
    }

    @Test
    public void anUncertifiedUserIsAskedToCertifyFirst() {
        // This number signs in as a user who has not certified. rl_goCertify must still be GONE.
        MainActivity main = home("13800000003");
        assertEquals(View.GONE, main.findViewById(R.id.rl_goCertify).getVisibility());
        // Dialogs shown on startup are dismissed first, so the latest dialog read after the tap
        // can only be one that the tap opened.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        ((GridView) main.findViewById(R.id.gv_type)).performItemClick(null, 0, 0);
        // Tapping the first cell must start nothing and instead leave a CerDialogDialog showing.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof CerDialogDialog && latest.isShowing());
    }

    @Test
    public void aCommunityWithoutNoticesSaysSo() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
        // Written after signIn and before the activity is built, so the home screen loads project
        // 1003 and any value signIn stored under this key is replaced.
        SharedPreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "CURRENTPROJECTID", "1003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both "more" labels switch to their empty-list wording, and both item rows are then
        // expected to be GONE.
        StandIn.waitUntil("the empty lists", () -> text(main, R.id.tv_publicity_more).equals("暂无公示")
                && text(main, R.id.tv_announce_more).equals("暂无公告"));
        assertEquals(View.GONE, main.findViewById(R.id.rl_publicity).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_announce).getVisibility());
    }

    @Test
    public void themeFlagOneTurnsTheScreenGrey() {
        State state = server.state();
        // The State is written under its own lock, the same lock the other tests hold while
        // reading it, and before the activity is built so that startup sees the flag.
        synchronized (state) {
            state.themeFlag = "1";
        }
        MainActivity main = home("13800000001");
        // The decor view's private mLayerPaint is read by reflection. Its colour filter must equal
        // the matrix that setSaturation(0) builds, which is a full greyscale.
        Paint paint = ReflectionHelpers.getField(main.getWindow().getDecorView(), "mLayerPaint");
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) paint.getColorFilter()).getColorMatrix(matrix);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        assertEquals(grey, matrix);
    }
}
