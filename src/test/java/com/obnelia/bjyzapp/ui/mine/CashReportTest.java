/*
 * Opens the income and expense report list for the signed-in user's community from the home screen
 * and picks the first of its three reports. It then checks that the PDF screen caches exactly the
 * bytes the server serves at that report's URL. A second test points the saved current project at
 * one with no reports and checks that the list gives way to the blank page. Each test starts the
 * StandIn server and signs in first, and stops the server afterwards.
 */
package com.obnelia.bjyzapp.ui.mine;

import static com.obnelia.bjyzapp.ui.wy.RepairTest.fetch;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.wy.RepairTest;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Income and expense reports (收支情况): the list, and a report's PDF fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class CashReportTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void aReportFromTheListOpensItsPdf() throws IOException {
        // Reaches the screen through the home entry labelled 收支情况, using the helper shared with
        // the repair tests.
        CashReportActivity reports = RepairTest.openFromHome("收支情况", CashReportActivity.class);
        ListView list = reports.findViewById(R.id.lv_record);
        StandIn.waitUntil("the reports", () -> list.getAdapter().getCount() == 3);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("2024年第三季度物业费收支情况", ((TextView) first.findViewById(R.id.tv_report_title)).getText().toString());
        list.performItemClick(first, 0, 0);
        CashReportDetailsActivity pdf = next(reports, CashReportDetailsActivity.class);
        String url = pdf.getIntent().getStringExtra("attachmentUrl");
        PDFViewPager pages = pdf.findViewById(R.id.pdfViewPager);
        StandIn.waitUntil("the PDF", () -> pages.getAdapter() != null);
        // The cached file is named from the project id and the report period. It is compared byte
        // for byte with a fresh fetch of the same URL.
        File saved = new File(pdf.getCacheDir(), "1001-2024Q3.pdf");
        assertArrayEquals(fetch(url), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aCommunityWithoutReportsShowsTheBlankPage() {
        // Written after signIn so it overrides the project the sign-in stored, and before the
        // activity is built so that the first request uses it.
        SharedPreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "CURRENTPROJECTID", "1002");
        CashReportActivity reports = Robolectric.buildActivity(CashReportActivity.class).setup().get();
        View blank = reports.findViewById(R.id.rl_blankPage);
        // The list turning GONE marks that the reply has arrived and was empty.
        StandIn.waitUntil("the reply", () -> reports.findViewById(R.id.lv_record).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, blank.getVisibility());
    }
}
