/*
 * Checks the to-do tab of the main screen's vote page. The tab first shows three open votes with
 * their states and the 3项 count. Two of them are then cast on the server, and a pull-down refresh
 * leaves only the vote that has not started. Tapping its vote button is refused with a toast.
 */
package com.obnelia.bjyzapp.ui.vote.fragment;

import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.castElsewhere;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.click;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.openVoteTab;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.page;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.rows;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.text;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.texts;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Tab 投票 → 待投票: the votes my house has still to cast, refreshed by a pull. */
@RunWith(RobolectricTestRunner.class)
public class VotesToDoTest {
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

    /** A finger pulling the list down from its top. */
    static void pullDown(View layout) {
        // Sends a touch down at y=100 and an up at y=600, with no move events between. The main
        // looper is then idled, so whatever the release posts begins before the caller waits.
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theToDoTabListsMyOpenVotesAndRefreshes() {
        NoVoteFragment todo = page(openVoteTab(), NoVoteFragment.class);
        View root = todo.getView();
        StandIn.waitUntil("the list", () -> rows(root, R.id.recyclerView).size() == 3);
        assertEquals(List.of("修订小区管理规约", "选聘新一届物业服务企业", "关于更换1号楼电梯的表决"), texts(root, R.id.recyclerView, R.id.tv_title));
        assertEquals(List.of("未开始", "投票中", "投票中"), texts(root, R.id.recyclerView, R.id.tv_voteState));
        // 11.11% equals 2/18, in the same form as the ended vote's 3 of 18 houses showing 16.67%.
        assertEquals("11.11%", text(rows(root, R.id.recyclerView).get(2), R.id.tv_percent));
        assertEquals("3项", text(root, R.id.tv_voteNum));

        // Casting V1 and V2 on the server takes both running votes off this house's list, but the
        // app sees the change only after the refresh.
        castElsewhere(server, "V1", "V1-1");
        castElsewhere(server, "V2", "V2-4");
        pullDown(root.findViewById(R.id.refreshLayout));
        StandIn.waitUntil("the refreshed list", () -> rows(root, R.id.recyclerView).size() == 1);
        assertEquals("修订小区管理规约", texts(root, R.id.recyclerView, R.id.tv_title).get(0));
        assertEquals("1项", text(root, R.id.tv_voteNum));

        // The remaining row is the vote that has not started, so the vote button only shows a
        // toast.
        click(root.findViewById(R.id.btn_click_vote));
        assertEquals("投票事项未开始，暂时无法投票!", ShadowToast.getTextOfLatestToast());
    }
}
