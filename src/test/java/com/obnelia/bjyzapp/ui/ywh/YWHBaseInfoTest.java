/*
 * Holds the helpers that the other ywh tests import, and tests the owners' committee screens
 * reached from the main screen. row waits for a RecyclerView row and lays it out, and text reads a
 * TextView. click presses a view and then runs pending main-looper work. open checks an intent's
 * target before building that activity. The first test walks from the property tab to one
 * committee's members, and the second covers the daily work tab, one work item and its two
 * attachments.
 */
package com.obnelia.bjyzapp.ui.ywh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.message.MessageActivity;
import com.obnelia.bjyzapp.ui.mine.ShowPDFViewActivity;
import com.obnelia.bjyzapp.ui.mine.ShowPICViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G1: the owners' committee screen from the property tab: committees, their members, daily work and its attachments. */
@RunWith(RobolectricTestRunner.class)
public class YWHBaseInfoTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The row at a position once the list holds at least that many rows, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        // Adapter content arrives with server replies, so this polls until the adapter exists and
        // holds more than position rows.
        StandIn.waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measuring at exactly 1080 by 4000 pixels and laying out creates the view holders; a row
        // that falls outside that height has none, and findViewHolderForAdapterPosition then
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if root
     * holds no view with that id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        // performClick runs the listener at once; idling the main looper then runs anything it
        // posted before the caller makes its checks.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once if a click started a different screen, instead of failing later on a view
        // that cannot be found.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible with the given
        // intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void thePropertyTabOpensTheCommitteeScreensAndACommitteesMembersShowWithMaskedPhones() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's startup work finish before switching tabs.
        StandIn.settle();
        // Tab 1 holds the property entry list, and idling applies the switch.
        main.onTabSelected(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView entries = main.findViewById(R.id.lv_property);
        Class<?>[] others = {HomeOwnerMeetingListActivity.class, SuggestListActivity.class, MessageActivity.class};
        for (int i = 0; i < others.length; i++) {
            // Entries 5, 6 and 7 start the meeting list, the proposal list and the messages
            // screen; each start is consumed before the next click.
            entries.performItemClick(entries.getAdapter().getView(5 + i, null, entries), 5 + i, 5 + i);
            assertEquals(others[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Entry 4 opens the committee screen, which the rest of this test drives.
        entries.performItemClick(entries.getAdapter().getView(4, null, entries), 4, 4);
        YWHBaseInfoActivity screen = open(YWHBaseInfoActivity.class, shadowOf(main).getNextStartedActivity());

        RecyclerView committees = screen.findViewById(R.id.recyclerView);
        // Waits for the second committee row before checking that there are exactly two.
        row(committees, 1);
        assertEquals(2, committees.getAdapter().getItemCount());
        View first = row(committees, 0);
        assertEquals("阳光家园第一届业主委员会", text(first, R.id.tv_perName));
        assertEquals("阳光家园", text(first, R.id.tv_projectName));
        click(first.findViewById(R.id.ll_item));
        Intent toMembers = shadowOf(screen).getNextStartedActivity();
        // The first committee's id, C1, is passed on to the member screen.
        assertEquals("C1", toMembers.getStringExtra("committeeId"));

        YWHPerInfoActivity members = open(YWHPerInfoActivity.class, toMembers);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        // Reading row 3 first waits until all four members are present.
        View alternate = row(list, 3);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("候补委员", text(alternate, R.id.tv_perDuty));
        // The alternate member has no phone, so the field stays empty.
        assertEquals("", text(alternate, R.id.tv_perPhone));
        View director = row(list, 0);
        assertEquals("刘建国", text(director, R.id.tv_perName));
        assertEquals("主任委员", text(director, R.id.tv_perDuty));
        // The director's mobile number is masked, with its middle four digits as asterisks, while
        // row 2 expects the full number 010-66001234 with no asterisks.
        assertEquals("139****5678", text(director, R.id.tv_perPhone));
        assertEquals("任期5年", text(director, R.id.tv_perTime));
        assertEquals("010-66001234", text(row(list, 2), R.id.tv_perPhone));
    }

    @Test
    public void theDailyWorkTabListsTheCommitteesWorkAndItsDetailOpensEachAttachmentInItsViewer() {
        YWHBaseInfoActivity screen = Robolectric.buildActivity(YWHBaseInfoActivity.class).setup().get();
        // Switching to daily work hides the fragment tagged fag1 and shows the tv_line2 marker.
        click(screen.findViewById(R.id.rl_daily_work));
        RecyclerView work = screen.findViewById(R.id.lv_dailyWork);
        // Waits for three work rows before reading the first one.
        row(work, 2);
        View first = row(work, 0);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("fag1").isHidden());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_line2).getVisibility());
        assertEquals("第三季度业委会例会纪要", text(first, R.id.tv_eventTitle));
        assertEquals("阳光家园第一届业主委员会", text(first, R.id.tv_eventContent));
        click(first.findViewById(R.id.ll_item));

        YWHDailyWorkDetailsActivity details = open(YWHDailyWorkDetailsActivity.class, shadowOf(screen).getNextStartedActivity());
        ListView files = details.findViewById(R.id.lv_file);
        // The attachment adapter being set is taken as the sign that the detail has loaded; the
        // title, summary and page are read after it.
        StandIn.waitUntil("the attachments", () -> files.getAdapter() != null);
        assertEquals("第三季度业委会例会纪要", text(details.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("简介：讨论停车位划线与电梯维修资金使用。", text(details.getWindow().getDecorView(), R.id.tv_summary));
        // The body goes into the WebView as data with a base URL, so the shadow's last such call
        // holds the HTML.
        String page = shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.startsWith("<p>阳光家园业委会于10月12日召开第三季度例会。</p>"));

        // Each attachment row is built detached through getView; clicking its tv_file opens a
        // viewer by file type, the PDF viewer for row 0 and the picture viewer for row 1.
        click(files.getAdapter().getView(0, null, files).findViewById(R.id.tv_file));
        Intent pdf = shadowOf(details).getNextStartedActivity();
        assertEquals(ShowPDFViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("例会纪要.pdf", pdf.getStringExtra("title"));
        // Only the end of the URL is checked, because its start depends on the server's base
        // address.
        assertTrue(pdf.getStringExtra("attachmentUrl").endsWith("/files/committee/J1.pdf"));
        click(files.getAdapter().getView(1, null, files).findViewById(R.id.tv_file));
        Intent picture = shadowOf(details).getNextStartedActivity();
        assertEquals(ShowPICViewActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("attachmentUrl").endsWith("/files/committee/J1.jpg"));
    }
}
