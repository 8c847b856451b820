/*
 * Drives the vote detail screen against the server that StandIn starts. The first test reaches the
 * screen from the main screen's to-do tab, checks the vote's facts and its flow steps, then opens
 * both attachments and compares their bytes with what the server serves. The second test opens a
 * vote that has not started, directly by its id, and checks that casting it is refused. Every test
 * signs in as the same owner in setUp and stops the server in tearDown.
 */
package com.obnelia.bjyzapp.ui.vote;

import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.click;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.next;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.openVoteTab;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.page;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.rows;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.mine.ShowPDFViewActivity;
import com.obnelia.bjyzapp.ui.mine.ShowPICViewActivity;
import com.obnelia.bjyzapp.ui.vote.fragment.NoVoteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import es.voghdev.pdfviewpager.library.PDFViewPager;

/** A vote's detail: what it is about, its flow, and its attachments (PDF and picture) from the server. */
@RunWith(RobolectricTestRunner.class)
public class VoteDetailTest {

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
     * Reads the whole response of a plain GET on the url. The tests use it to get the bytes the
     * server holds for an attachment, apart from whatever the app saved.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theDetailShowsTheVoteAndOpensItsAttachments() throws Exception {
        MainActivity main = openVoteTab();
        NoVoteFragment todo = page(main, NoVoteFragment.class);
        // Index 2 is the third of the three to-do votes, the elevator vote the later asserts
        // expect. Waiting for all three rows first keeps that index stable.
        StandIn.waitUntil("the list", () -> rows(todo.getView(), R.id.recyclerView).size() == 3);
        click(rows(todo.getView(), R.id.recyclerView).get(2).findViewById(R.id.ll_item));
        VoteDetailActivity detail = next(main, VoteDetailActivity.class);
        // The title fills in after the screen is built, so this wait gates every field assert that
        // follows.
        StandIn.waitUntil("the detail", () -> text(detail, R.id.tv_title).equals("关于更换1号楼电梯的表决"));
        assertEquals("阳光家园", text(detail, R.id.tv_projectName));
        assertEquals("使用专项维修资金", text(detail, R.id.tv_type));
        assertEquals("阳光家园业主委员会", text(detail, R.id.tv_startPeople));
        assertEquals("18套", text(detail, R.id.tv_houseNum));
        assertEquals("1951.5㎡", text(detail, R.id.tv_AreaNum));
        ListView flow = detail.findViewById(R.id.lv_Info);
        // Flow rows are built straight from the adapter with getView, so the ListView needs no
        // layout pass.
        assertEquals("开始投票", text(flow.getAdapter().getView(0, null, flow), R.id.tv_flowInfo));
        assertEquals("由朝阳区住房和城乡建设委员会审核通过", text(flow.getAdapter().getView(1, null, flow), R.id.tv_flowInfo));

        ListView files = detail.findViewById(R.id.lv_file);
        // Position 0 is the PDF attachment and position 1 the picture. No view is passed; the
        // click listener gets the position and the id.
        files.performItemClick(null, 0, 0);
        ShowPDFViewActivity pdf = next(detail, ShowPDFViewActivity.class);
        // The PDF screen saves its download under the cache dir with this name. The byte compare
        // below checks that the saved copy equals what the server serves.
        File saved = new File(pdf.getCacheDir(), "V1-plan.pdf");
        PDFViewPager pager = pdf.findViewById(R.id.pdfViewPager);
        // The test waits for the pager's adapter before it reads the saved file.
        StandIn.waitUntil("the PDF", () -> pager.getAdapter() != null);
        assertEquals("电梯更换方案.pdf", text(pdf, R.id.tv_titlebar_context));
        byte[] served = fetch(pdf.getIntent().getStringExtra("attachmentUrl"));
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // ISO-8859-1 maps each byte to exactly one char, so the first five chars are the file's
        // first five bytes.
        assertTrue(new String(served, "ISO-8859-1").startsWith("%PDF-"));

        files.performItemClick(null, 1, 1);
        ShowPICViewActivity pic = next(detail, ShowPICViewActivity.class);
        assertEquals("电梯现状照片.jpg", text(pic, R.id.tv_titlebar_context));
        byte[] image = fetch(pic.getIntent().getStringExtra("attachmentUrl"));
        // Java bytes are signed, so the mask turns the byte -1 into 255 before comparing. FF D8 is
        // the JPEG start-of-image marker.
        assertEquals(0xFF, image[0] & 0xFF);
        assertEquals(0xD8, image[1] & 0xFF);
    }

    @Test
    public void aVoteThatHasNotStartedCannotBeCast() {
        // The activity is started directly with vote id V4, the vote the to-do tab lists as 未开始.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteDetailActivity.class).putExtra("voteId", "V4");
        VoteDetailActivity detail = Robolectric.buildActivity(VoteDetailActivity.class, intent).setup().get();
        StandIn.waitUntil("the detail", () -> text(detail, R.id.tv_title).equals("修订小区管理规约"));
        click(detail.findViewById(R.id.btn_startVote));
        assertEquals("您的投票时间还未到", ShadowToast.getTextOfLatestToast());
        // The refusal must be a toast only; no next screen may have been started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
