/*
 * Checks that the help entry on the 我的 tab opens the manual screen, which downloads the PDF into
 * the cache directory and shows it in a one-page pager. It also checks that the attachment viewer
 * does the same for a URL and title passed in its intent. When the URL names no file on the
 * server, the viewer's loading dialog closes with no adapter set and no cached file. Downloaded
 * bytes are compared with the file held in the server's state.
 */
package com.obnelia.bjyzapp.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.fragment.MineTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import standin.server.StandInServer;

/** The help manual from the 我的 tab, and the PDF viewer other screens open for attachments. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static PDFViewPager pager(Activity page) {
        return page.findViewById(R.id.pdfViewPager);
    }

    /**
     * Reads a served file's bytes from the server state under its monitor, since the server
     * threads use the same state.
     */
    private byte[] served(String path) {
        synchronized (server.state()) {
            return server.state().file(path).bytes;
        }
    }

    @Test
    public void theHelpManualIsDownloadedAndShown() throws Exception {
        MainActivity home = MineTest.openMineTab("13800000001");
        home.findViewById(R.id.rl_help).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        OtherHelpActivity help = Robolectric.buildActivity(OtherHelpActivity.class, intent).setup().get();
        assertEquals("使用帮助", ((TextView) help.findViewById(R.id.tv_titlebar_context)).getText().toString());
        // The pager gets its adapter only once the PDF has been downloaded and opened.
        StandIn.waitUntil("the manual", () -> pager(help).getAdapter() != null);
        File cached = new File(help.getCacheDir(), "help_v20210223.pdf");
        assertArrayEquals(served("/app/help_v20210223.pdf"), Files.readAllBytes(cached.toPath()));
        // The served manual renders as a single page.
        assertEquals(1, pager(help).getAdapter().getCount());
    }

    @Test
    public void anAttachmentOpensInTheViewerUnderItsTitle() throws Exception {
        Intent intent = new Intent().putExtra("title", "维修方案")
                .putExtra("attachmentUrl", server.baseUrl() + "/app/help_v20210223.pdf");
        ShowPDFViewActivity viewer = Robolectric.buildActivity(ShowPDFViewActivity.class, intent).setup().get();
        assertEquals("维修方案", ((TextView) viewer.findViewById(R.id.tv_titlebar_context)).getText().toString());
        StandIn.waitUntil("the attachment", () -> pager(viewer).getAdapter() != null);
        // The cache file takes its name from the last segment of the URL.
        File cached = new File(viewer.getCacheDir(), "help_v20210223.pdf");
        assertArrayEquals(served("/app/help_v20210223.pdf"), Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void aMissingAttachmentLeavesTheViewerEmpty() {
        Intent intent = new Intent().putExtra("title", "附件").putExtra("attachmentUrl", server.baseUrl() + "/files/none.pdf");
        ShowPDFViewActivity viewer = Robolectric.buildActivity(ShowPDFViewActivity.class, intent).setup().get();
        // The loading dialog closing marks that the download attempt has ended.
        StandIn.waitUntil("the failed download", () -> !viewer.loadDialog.isShowing());
        assertNull(pager(viewer).getAdapter());
        assertFalse(new File(viewer.getCacheDir(), "none.pdf").exists());
    }
}
