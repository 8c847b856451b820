/*
 * Checks the vote query screen's filters and its paging against the StandIn server. All five votes
 * come first, and the ended tab narrows them to one. A title search then narrows them to the
 * elevator vote. Clearing the search reloads a first page of four, and an upward swipe adds the
 * fifth. The steps build on each other, because each wait checks the list the previous step left
 * behind.
 */
package com.obnelia.bjyzapp.ui.vote;

import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.click;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.rows;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 投票查询: the community's votes by status tab and title, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class VoteQueryTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Returns the titles of the query list's rows in order, read through the shared helper from
     * CastVoteTest.
     */
    private static List<String> titles(VoteQueryActivity query) {
        return texts(query, R.id.recyclerView, R.id.tv_title);
    }

    @Test
    public void votesAreFoundByStatusAndTitleAndPaged() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteQueryActivity.class);
        VoteQueryActivity query = Robolectric.buildActivity(VoteQueryActivity.class, intent).setup().get();
        StandIn.waitUntil("all votes", () -> rows(query, R.id.recyclerView).size() == 5);
        assertEquals(List.of("修订小区管理规约", "选聘新一届物业服务企业", "关于更换1号楼电梯的表决", "小区增设电动自行车充电桩", "地下车库改造方案"),
                titles(query));

        click(query.findViewById(R.id.rlVoteEnd));
        StandIn.waitUntil("the ended votes", () -> rows(query, R.id.recyclerView).size() == 1);
        assertEquals(List.of("小区增设电动自行车充电桩"), titles(query));

        // Goes back to the all-votes tab before searching, so the search is not limited to ended
        // votes; the elevator vote it must find is not an ended one.
        click(query.findViewById(R.id.rlAllVote));
        StandIn.settle();
        EditText title = query.findViewById(R.id.et_title);
        title.setText("电梯");
        // Calling onEditorAction with the search action is how the keyboard's search key reaches
        // the screen's listener.
        title.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitUntil("the search", () -> titles(query).equals(List.of("关于更换1号楼电梯的表决")));

        // Clearing the text, with no search action, is expected to reload the list by itself. Four
        // rows then means a page holds four of the five votes.
        title.setText("");
        StandIn.waitUntil("the first page of four", () -> rows(query, R.id.recyclerView).size() == 4);
        StandIn.settle();
        View refresh = query.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A touch down at y=600 and up at y=100 is an upward swipe, which asks the refresh layout
        // for the next page. Idling the main looper lets the posted load begin.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.waitUntil("the next page", () -> rows(query, R.id.recyclerView).size() == 5);
        // Index 4 is the fifth row, the one vote the second page adds.
        assertEquals("地下车库改造方案", titles(query).get(4));
    }
}
