/*
 * Tests the message centre and the attachment viewer. The first test waits for MessageActivity's
 * first page and checks row order and content. It then lays the list out and reports an idle
 * scroll state so MsgPageListView loads more, until a toast says there is no more data. Tapping a
 * row must start NotifyDetailMsgActivity with the notice's id, title and attachment URL. The
 * second test builds FileDisplayActivity directly and checks that a PDF URL is wrapped in the
 * bundled pdfIndex.html page while a picture URL loads as given.
 */
package com.obnelia.bjyzapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.defined.MsgPageListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** H1: the message centre lists the communities' notices two at a time and opens one; attachments show by their Intent. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theNoticesComeNewestFirstMoreLoadAtTheBottomAndOneOpensItsDetail() {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        MsgPageListView list = screen.findViewById(R.id.lv_message);
        // The count starts at 3 and rises to 5 with the next page, so each further page adds two
        // rows.
        StandIn.waitUntil("the first page", () -> list.getAdapter().getCount() == 3);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("关于小区临时停水的通知", text(first, R.id.tv_msgTitle));
        assertEquals("阳光家园", text(first, R.id.tv_neighborhood_name));
        // A row with a cover picture shows it in a visible Fresco image view.
        assertEquals(View.VISIBLE, first.findViewById(R.id.frsco_coverImage).getVisibility());
        assertTrue(first.findViewById(R.id.frsco_coverImage) instanceof SimpleDraweeView);
        assertEquals("翠湖小区消防演练通知", text(list.getAdapter().getView(1, null, list), R.id.tv_msgTitle));

        // Gives the list a fixed 1080 by 4000 size and lays it out so it has child rows before the
        // scroll callback is invoked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StandIn.waitUntil("the next page", () -> list.getAdapter().getCount() == 5);
        assertEquals("关于召开业主大会的公告", text(list.getAdapter().getView(2, null, list), R.id.tv_msgTitle));
        // The layout is repeated because the adapter grew; the second idle scroll asks for a page
        // the server no longer has.
        list.layout(0, 0, 1080, 4000);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StandIn.waitUntil("the end of the list", () -> "没有获取到数据".equals(ShadowToast.getTextOfLatestToast()));
        // The empty page adds nothing, so the count stays at 5.
        assertEquals(5, list.getAdapter().getCount());

        // The first row view, kept from before paging, still stands for position 0, the newest
        // notice.
        list.performItemClick(first, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotifyDetailMsgActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("N4", detail.getStringExtra("id"));
        assertEquals("关于小区临时停水的通知", detail.getStringExtra("title"));
        // Only the path suffix is compared, so the host part of the URL is not pinned.
        assertTrue(detail.getStringExtra("contentUrl").endsWith("/files/notice/N4.pdf"));
    }

    @Test
    public void aPdfAttachmentShowsInTheBundledViewerPageAndAPictureDirectly() {
        Intent pdf = new Intent(RuntimeEnvironment.getApplication(), FileDisplayActivity.class)
                .putExtra("fileUrl", "http://127.0.0.1/files/notice/N4.pdf");
        FileDisplayActivity shown = Robolectric.buildActivity(FileDisplayActivity.class, pdf).setup().get();
        // A PDF is not loaded directly; its URL becomes the query string of the bundled
        // pdfIndex.html page.
        assertEquals("file:///android_asset/pdfIndex.html?http://127.0.0.1/files/notice/N4.pdf",
                shadowOf((WebView) shown.findViewById(R.id.fileWebView)).getLastLoadedUrl());
        Intent picture = new Intent(RuntimeEnvironment.getApplication(), FileDisplayActivity.class)
                .putExtra("fileUrl", "http://127.0.0.1/files/notice/N4.jpg");
        shown = Robolectric.buildActivity(FileDisplayActivity.class, picture).setup().get();
        // The picture case reads the URL only after idling the main looper, so work the screen
        // posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/files/notice/N4.jpg", shadowOf((WebView) shown.findViewById(R.id.fileWebView)).getLastLoadedUrl());
        assertEquals("附件详情", ((TextView) shown.findViewById(R.id.tv_titlebar_context)).getText().toString());
    }
}
