/*
 * Checks the proposal list, the newer details screen with its agreement figures, seconding a
 * proposal, and the older details screen. setUp only starts StandIn, and each test signs in
 * itself: account 13800000001 may second, while 13800000003 is refused. detailsOfP1 walks the list
 * to the details intent for P1, and details opens that intent and waits for the figures. This lets
 * a test open the same proposal twice and compare.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** G3: the community's proposals, one proposal's agreement figures, and seconding it for the owner's house. */
@RunWith(RobolectricTestRunner.class)
public class SuggestTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Checks the list's two rows, a pending one first and P1 second, then presses P1's details
     * button and returns the started intent without opening it.
     */
    private static Intent detailsOfP1() {
        SuggestListActivity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waiting for row 1 makes sure both rows exist before the count is asserted.
        row(rows, 1);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("延长物业服务中心周末值班时间", text(row(rows, 0), R.id.tv_title));
        assertEquals("待审核", text(row(rows, 0), R.id.tv_voteState));
        View p1 = row(rows, 1);
        assertEquals("已通过", text(p1, R.id.tv_voteState));
        assertEquals("公共设施改造", text(p1, R.id.tv_voteType));
        assertEquals("2024-10-01 09:00", text(p1, R.id.tv_voteTime));
        click(p1.findViewById(R.id.btn_voteDetails));
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * open asserts that the intent targets NewSuggestDtailsActivity; the wait on tv_perPercent
     * keeps reads from running before the figures arrive.
     */
    private static View details(Intent intent) {
        View page = open(NewSuggestDtailsActivity.class, intent).getWindow().getDecorView();
        StandIn.waitUntil("the figures", () -> !text(page, R.id.tv_perPercent).isEmpty());
        return page;
    }

    @Test
    public void anOwnerSecondsAProposalAndSeesTheFiguresTheServerCountedFromTheSeconds() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
        Intent intent = detailsOfP1();
        // The details button passes the proposal id under the extra "ID".
        assertEquals("P1", intent.getStringExtra("ID"));
        View page = details(intent);
        assertEquals("增设电动自行车充电桩", text(page, R.id.tv_title));
        assertEquals("赵六", text(page, R.id.tv_name));
        assertEquals("占比5.56%", text(page, R.id.tv_perPercent));
        assertEquals("占比4.92%", text(page, R.id.tv_areaPercent));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_sug).getVisibility());

        click(page.findViewById(R.id.btn_sug));
        // The button hides once the server accepts the second, and that change is the signal that
        // the new figures are shown.
        StandIn.waitUntil("the seconded figures", () -> page.findViewById(R.id.btn_sug).getVisibility() == View.GONE);
        // The people share goes from 5.56% to 11.11%, about double, while the area share rises
        // from 4.92% to 9.51%.
        assertEquals("占比11.11%", text(page, R.id.tv_perPercent));
        assertEquals("占比9.51%", text(page, R.id.tv_areaPercent));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_perView1).getVisibility());

        // A second screen built from the same intent must show the seconded figures and no button,
        // which shows the second was kept and not only drawn on the first screen.
        View again = details(intent);
        assertEquals("占比11.11%", text(again, R.id.tv_perPercent));
        assertEquals(View.GONE, again.findViewById(R.id.btn_sug).getVisibility());
    }

    @Test
    public void aVisitorWhoIsNotACertifiedOwnerCannotSecond() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000003", "abc123");
        View page = details(detailsOfP1());
        click(page.findViewById(R.id.btn_sug));
        // The refusal arrives as a toast after the server reply, so the test waits for any toast
        // to appear.
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("只有本小区的认证业主才能同意提议", ShadowToast.getTextOfLatestToast());
        // The figures and the button stay as they were before the press.
        assertEquals("占比5.56%", text(page, R.id.tv_perPercent));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_sug).getVisibility());
    }

    @Test
    public void theOlderDetailsScreenShowsTheSameProposalByItsIntent() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
        // The older screen is built from a hand-made intent that carries only the "ID" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestDetailsActivity.class).putExtra("ID", "P1");
        View page = open(SuggestDetailsActivity.class, intent).getWindow().getDecorView();
        StandIn.waitUntil("the proposal", () -> !text(page, R.id.tv_title).isEmpty());
        assertEquals("阳光家园", text(page, R.id.tv_projectName));
        assertEquals("建议在2号楼北侧增设电动自行车集中充电桩，杜绝楼道充电。", text(page, R.id.tv_details));
    }
}
