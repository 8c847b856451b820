/*
 * Drives the notices list screen and the notice detail screen under Robolectric against the
 * StandIn server, which each test starts and signs a user into first and stops afterwards. The
 * list tests read titles by binding every adapter position into a fresh holder, so they see the
 * whole data set rather than only the rows laid out. The paging test adds notices to the server
 * state under its lock, then checks the first page and the appended second page together. The
 * detail test follows one notice from the web view's URL, through the served HTML, to the
 * JavaScript bridge and the web view client's link routing.
 */
package com.obnelia.bjyzapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnelia.bjyzapp.ForJS.AndroidForJS;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.mine.ShowPDFViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import standin.server.State;

/** The full lists of notices (公告) and publicity (公示), paged, and reading one in the web view. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    /**
     * Set in setUp; the tests use it for its base URL and its shared state.
     */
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

    /**
     * Binds each position into a newly created holder of that position's view type and reads the
     * title text, so rows need not be attached or laid out. The adapter is raw-typed because its
     * holder type is not known here.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> titles(RecyclerView recycler) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_msgTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * Fetches a server path over HTTP and decodes the body as UTF-8. The try-with-resources closes
     * the stream even when reading fails.
     */
    private String page(String path) throws IOException {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void noticesComeNewestFirstTenAtATimeWithoutGapsOrRepeats() {
        State state = server.state();
        // The server reads this state from its own threads, so the additions happen under the
        // state's monitor.
        synchronized (state) {
            // Twelve notices are added. With the three seeded notices that makes fifteen, so a
            // ten-row first page leaves five rows for the second page.
            for (int i = 1; i <= 12; i++) {
                State.Activity a = new State.Activity();
                a.id = "X" + i;
                a.projectId = "1001";
                a.isNotice = "T";
                a.title = "通知" + i;
                a.summary = a.image = a.contentUrl = "";
                // Each added notice is one minute newer than the one before it, so 通知12 is the
                // newest of them and 通知1 the oldest.
                a.time = 1_700_000_000_000L + i * 60_000L;  // Nov 2023, older than the seeded ones
                state.activities.add(a);
            }
        }
        NoticesActivity a = Robolectric.buildActivity(NoticesActivity.class, new Intent().putExtra("isNotice", "T")).setup().get();
        assertEquals("公告", ((TextView) a.findViewById(R.id.tv_titlebar_context)).getText().toString());
        RecyclerView recycler = a.findViewById(R.id.mRecycler);
        StandIn.waitUntil("the first page", () -> recycler.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.sr_con);
        // The load-more call is made only after the first refresh has ended, so the second page is
        // requested on its own.
        StandIn.waitUntil("the refresh to end", () -> !refresh.isRefreshing());
        List<String> first = titles(recycler);
        // Trace: the three seeded notices come first as the newest, then 通知12. The first page
        // therefore holds those three plus 通知12 down to 通知6.
        assertEquals(List.of("关于小区临时停水的通知", "关于召开业主大会的公告", "国庆期间物业服务安排", "通知12"), first.subList(0, 4));

        // Calls the screen's load-more handler directly instead of dragging the list.
        a.onLoadmore(refresh);
        StandIn.waitUntil("the next page", () -> recycler.getAdapter().getItemCount() > 10);
        List<String> all = titles(recycler);
        // The second page adds 通知5 down to 通知1, for fifteen rows with the oldest at index 14. The
        // distinct count would catch a row delivered on both pages.
        assertEquals(15, all.size());
        assertEquals("通知1", all.get(14));
        assertEquals(15, all.stream().distinct().count());
    }

    @Test
    public void publicityListsOnlyPublicityAndATapOpensItsDetail() {
        // isNotice F selects publicity. Only the three seeded publicity items may appear, with
        // none of the notices.
        NoticesActivity a = Robolectric.buildActivity(NoticesActivity.class, new Intent().putExtra("isNotice", "F")).setup().get();
        assertEquals("公示", ((TextView) a.findViewById(R.id.tv_titlebar_context)).getText().toString());
        RecyclerView recycler = a.findViewById(R.id.mRecycler);
        StandIn.waitUntil("the list", () -> recycler.getAdapter().getItemCount() > 0);
        assertEquals(List.of("2024年第三季度物业费收支公示", "小区公共收益使用情况公示", "1号楼电梯维修资金使用公示"), titles(recycler));

        // Builds a holder of view type 0, binds it to the second row and clicks it. The started
        // intent must carry that row's id and the list's isNotice flag.
        RecyclerView.ViewHolder row = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NotifyDetailMsgActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("N2", detail.getStringExtra("id"));
        assertEquals("F", detail.getStringExtra("isNotice"));
    }

    @Test
    public void aNoticeOpensItsPageOnTheServerWhoseAttachmentLinkUsesTheBridge() throws IOException {
        Intent intent = new Intent().putExtra("id", "N4").putExtra("title", "关于小区临时停水的通知").putExtra("isNotice", "T");
        NotifyDetailMsgActivity a = Robolectric.buildActivity(NotifyDetailMsgActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.msgwebview);
        // The screen loads a hash route on the server root, with the notice id as a query
        // parameter.
        assertEquals(server.baseUrl() + "/#/appPublicityDetails?id=N4", shadowOf(web).getLastLoadedUrl());

        // the root page sends its hash route on to the notice's own page
        assertTrue(page("/").contains("location.replace('/appPublicityDetails'"));
        String html = page("/appPublicityDetails?id=N4");
        assertTrue(html.contains("关于小区临时停水的通知"));
        assertTrue(html.contains("因管道检修，本周六8:00至12:00停水。"));
        assertTrue(html.contains("阳光家园 公告 2024-10-10 08:00"));
        String pdf = server.baseUrl() + "/files/notice/N4.pdf";
        // The PDF URL sits inside an HTML attribute, so its quotes appear as &quot; entities in
        // the page source.
        assertTrue(html.contains("wst.showAttachment(&quot;" + pdf + "&quot;"));

        // the page's attachment link, through the bridge the screen registered
        AndroidForJS bridge = (AndroidForJS) shadowOf(web).getJavascriptInterface("wst");
        bridge.showAttachment(pdf, "关于小区临时停水的通知");
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowPDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf, viewer.getStringExtra("attachmentUrl"));

        // links on the server stay in the web view; others go to the browser
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "/appPublicityDetails?id=N5"));
        assertEquals(server.baseUrl() + "/appPublicityDetails?id=N5", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A link to any other host is handed to an ACTION_VIEW intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/x");
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }
}
