/*
 * Exercises the owners' meeting list and the detail screen of one meeting. The list first shows
 * every meeting, and the temporary and regular tabs each reload it. For that reason each check
 * waits on the adapter's item count before reading rows. Clicking a row starts the details screen,
 * which is opened from the captured intent. Its four buttons each start another screen, and each
 * intent is taken from the queue right after its click.
 */
package com.obnelia.bjyzapp.ui.ywh;

import static com.obnelia.bjyzapp.ui.ywh.YWHBaseInfoTest.click;
import static com.obnelia.bjyzapp.ui.ywh.YWHBaseInfoTest.open;
import static com.obnelia.bjyzapp.ui.ywh.YWHBaseInfoTest.row;
import static com.obnelia.bjyzapp.ui.ywh.YWHBaseInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.message.NotifyDetailMsgActivity;
import com.obnelia.bjyzapp.ui.vote.VoteDetailActivity;
import com.obnelia.bjyzapp.ui.vote.VoteResult180828Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G2: the owners' assembly meetings by type, one meeting's details and the screens its links open. */
@RunWith(RobolectricTestRunner.class)
public class HomeOwnerMeetingTest {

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
     * Joins the tv_eventTitle text of every adapter row, each followed by ';', so three titles
     * give "a;b;c;". row(list, count - 1) first waits until at least count rows exist; the loop
     * then reads every row present, so any extra rows also show up in the result.
     */
    private static String titles(RecyclerView list, int count) {
        row(list, count - 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            sb.append(text(row(list, i), R.id.tv_eventTitle)).append(';');
        }
        return sb.toString();
    }

    @Test
    public void theMeetingsAreListedByTypeAndAMeetingsLinksOpenTheNoticeAndTheVoteScreens() {
        HomeOwnerMeetingListActivity screen = Robolectric.buildActivity(HomeOwnerMeetingListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Before any tab is pressed, the unfiltered list holds all three meetings.
        assertEquals("2024年度业主大会;临时业主大会：1号楼电梯更换;翠湖小区年度业主大会;", titles(list, 3));
        click(screen.findViewById(R.id.rl_temporary_meeting));
        // Pressing a tab reloads the list in the background; waiting on the count keeps titles
        // from reading the old rows.
        StandIn.waitUntil("the temporary meetings", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("临时业主大会：1号楼电梯更换;", titles(list, 1));
        click(screen.findViewById(R.id.rl_regular_meeting));
        StandIn.waitUntil("the regular meetings", () -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("2024年度业主大会;翠湖小区年度业主大会;", titles(list, 2));
        assertEquals("2024.09.28", text(first, R.id.tv_time));
        assertEquals("阳光家园", text(first, R.id.tv_projectName));
        // Starts MeetingDetailsActivity; getNextStartedActivity removes that intent from the
        // shadow's queue, so later reads see only newer starts.
        click(first.findViewById(R.id.ll_item));

        MeetingDetailsActivity details = open(MeetingDetailsActivity.class, shadowOf(screen).getNextStartedActivity());
        View page = details.getWindow().getDecorView();
        // The detail fields come with the server reply; the test waits until the vote name is
        // filled before reading the other fields.
        StandIn.waitUntil("the meeting", () -> !text(page, R.id.tv_voteName).isEmpty());
        assertEquals("2024年度业主大会", text(page, R.id.tv_meetingTitle));
        assertEquals("阳光家园", text(page, R.id.tv_projecetName));
        assertEquals("选聘新一届物业服务企业", text(page, R.id.tv_voteName));

        click(page.findViewById(R.id.btn_noticeInfo));
        Intent notice = shadowOf(details).getNextStartedActivity();
        // The notice button opens NotifyDetailMsgActivity with the meeting's notice id and project
        // name as extras.
        assertEquals(NotifyDetailMsgActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("N5", notice.getStringExtra("id"));
        assertEquals("阳光家园", notice.getStringExtra("projectName"));
        click(page.findViewById(R.id.btn_publicityInfo));
        // The publicity button passes a different notice id, N1.
        assertEquals("N1", shadowOf(details).getNextStartedActivity().getStringExtra("id"));
        click(page.findViewById(R.id.btn_baseInfo));
        Intent vote = shadowOf(details).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), vote.getComponent().getClassName());
        // Both vote buttons pass the same voteId, V2, to two different screens.
        assertEquals("V2", vote.getStringExtra("voteId"));
        click(page.findViewById(R.id.btn_voteResult));
        Intent result = shadowOf(details).getNextStartedActivity();
        // The result button's target is VoteResult180828Activity rather than the vote detail
        // screen.
        assertEquals(VoteResult180828Activity.class.getName(), result.getComponent().getClassName());
        assertEquals("V2", result.getStringExtra("voteId"));
    }
}
