/*
 * Tests WorkerCerListActivity and WorkerCerDetailsActivity against the StandIn server, with each
 * test signing in its own account before opening the list. The public static helpers reach the
 * screens the way the app does. openRecords builds OwnerCertificationListActivity and follows its
 * title-bar button, and tapRecord sends raw touch events to a row. Row contents and counts are
 * always awaited, because the records arrive asynchronously.
 */
package com.obnelia.bjyzapp.ui.mine;

import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.idle;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.next;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.text;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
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

/** My review records (业主认证 → 认证记录): the list, newest first, and one record's details. */
@RunWith(RobolectricTestRunner.class)
public class WorkerCerTest {

    /**
     * Only starts the server; sign-in is left to each test because the tests use different
     * accounts.
     */
    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Taps the record row that shows the text (the list reads taps through its touch listener). */
    public static void tapRecord(Activity list, String text) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waits for the text first, because the records load after the screen is built.
        StandIn.waitUntil(text, () -> withText(rv, text) != null);
        View row = withText(rv, text);
        // Climbs to the direct child of the RecyclerView. The touch coordinates below are in the
        // RecyclerView's own space, and only that child's bounds give them.
        while (row.getParent() != rv) {
            row = (View) row.getParent();
        }
        // Aims at the row's centre. For example, left 0, width 1080, top 200 and height 160 give x
        // 540 and y 280.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and then an up at the same point, 50 ms apart, form one tap, delivered through
        // dispatchTouchEvent so the list's touch listener sees it.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Opens the records the way the house list's 认证记录 button does. */
    public static WorkerCerListActivity openRecords() {
        OwnerCertificationListActivity houses = Robolectric.buildActivity(OwnerCertificationListActivity.class).setup().get();
        // Only the started intent is needed, so the house list's own loading is not waited for.
        houses.findViewById(R.id.btn_titlebar_right).performClick();
        return next(houses, WorkerCerListActivity.class);
    }

    @Test
    public void aRefusedReviewShowsItsReasonPhotosAndDates() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
        WorkerCerListActivity list = openRecords();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        StandIn.waitUntil("two records", () -> rv.getChildCount() == 2);
        assertEquals("认证失败", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("认证通过", ((android.widget.TextView) rv.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());

        // The record is found by its building and room text. Its details load asynchronously, so a
        // non-empty tv_status marks them as shown.
        tapRecord(list, "1栋1单元302");
        WorkerCerDetailsActivity d = next(list, WorkerCerDetailsActivity.class);
        StandIn.waitUntil("the record", () -> !text(d, R.id.tv_status).isEmpty());
        assertEquals("认证失败", text(d, R.id.tv_status));
        assertEquals("翠湖小区 1栋1单元302", text(d, R.id.tv_address));
        assertEquals("权利人姓名：张三", text(d, R.id.tv_name));
        assertEquals("房产证照片不清晰，请重新上传", text(d, R.id.tv_idea));
        // This record shows rlCerTime, and its two photo lists hold two items and one item.
        assertEquals(View.VISIBLE, d.rlCerTime.getVisibility());
        assertEquals(2, d.recycler.getAdapter().getItemCount());
        assertEquals(1, d.recycler2.getAdapter().getItemCount());
    }

    @Test
    public void theRecordsAreOnlyTheUsersOwn() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000003", "abc123");
        WorkerCerListActivity list = openRecords();
        // Waiting on the refresh instead of the row count matters here: the count is already 0
        // before any answer, so it alone would pass too early.
        StandIn.waitUntil("the answer", () -> !list.refreshLayout.isRefreshing());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount());
    }
}
