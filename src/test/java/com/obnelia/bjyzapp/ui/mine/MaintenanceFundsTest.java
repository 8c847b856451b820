/*
 * Walks from the property tab of the home screen into the maintenance fund screen, whose two tabs
 * are separate fragments with one list each, then into one urgent project's details. funds waits
 * for a tab's fragment and rows, then measures and lays out the list at a fixed size so that
 * holders exist for each position. The details part checks the amounts and the share for each
 * house, the approval flow, the range popup narrowing the address to one house, and both
 * attachment links.
 */
package com.obnelia.bjyzapp.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.fragment.ServiceFundsFragment1;
import com.obnelia.bjyzapp.fragment.ServiceFundsFragment2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: maintenance funds from the property tab (维修资金): the two lists, one project's details and its attachments. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceFundsTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The fund list of a tab (0 一般维修, 1 应急维修) once it has n rows, laid out as on screen. */
    private static RecyclerView funds(MaintenanceFundsActivity screen, int tab, int n) {
        // Polls until the tab's fragment view exists and its adapter has at least n rows.
        StandIn.waitUntil(n + " fund rows", () -> {
            RecyclerView list = list(screen, tab);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= n;
        });
        RecyclerView list = list(screen, tab);
        // findViewHolderForAdapterPosition only finds rows that were laid out, so the list is
        // measured and laid out at 1080 by 4000 px first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Returns the list from the first fragment of the tab's class whose view exists. It returns
     * null while no such view exists, and funds keeps polling on that.
     */
    private static RecyclerView list(MaintenanceFundsActivity screen, int tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && (tab == 0 ? f instanceof ServiceFundsFragment1 : f instanceof ServiceFundsFragment2)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePropertyTabOpensBothFundListsAndAProjectWithItsSharesAndFiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen's startup requests finish before switching tabs.
        StandIn.settle();
        // Tab 1 is the property tab. Idling the looper lets its entry list appear.
        main.onTabSelected(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView entries = main.findViewById(R.id.lv_property);
        // The fourth entry is 维修资金, and clicking it starts the fund screen.
        assertEquals("维修资金", entries.getAdapter().getItem(3));
        entries.performItemClick(entries.getAdapter().getView(3, null, entries), 3, 3);
        Intent toFunds = shadowOf(main).getNextStartedActivity();
        assertEquals(MaintenanceFundsActivity.class.getName(), toFunds.getComponent().getClassName());
        MaintenanceFundsActivity screen = Robolectric.buildActivity(MaintenanceFundsActivity.class, toFunds).setup().get();

        RecyclerView general = funds(screen, 0, 2);   // 一般维修 of 阳光家园, newest first
        assertEquals(2, general.getAdapter().getItemCount());
        assertEquals("1号楼外墙防水维修", text(general.findViewHolderForAdapterPosition(0).itemView, R.id.tv_projectName));
        assertEquals("小区路灯更换", text(general.findViewHolderForAdapterPosition(1).itemView, R.id.tv_projectName));

        // rl_worry switches to the 应急维修 tab, and funds then waits for that tab's fragment and its
        // row.
        click(screen.findViewById(R.id.rl_worry));
        RecyclerView urgent = funds(screen, 1, 1);      // 应急维修
        assertEquals(1, urgent.getAdapter().getItemCount());
        View row = urgent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2号楼电梯应急维修", text(row, R.id.tv_projectName));
        click(row.findViewById(R.id.btn_details));
        Intent toDetails = shadowOf(screen).getNextStartedActivity();
        assertEquals("M103", toDetails.getStringExtra("id"));

        WXfundsDetailsActivity details = Robolectric.buildActivity(WXfundsDetailsActivity.class, toDetails).setup().get();
        View page = details.getWindow().getDecorView();
        StandIn.waitUntil("the details", () -> text(page, R.id.tv_projectName).length() > 0);
        assertEquals("2号楼电梯应急维修", text(page, R.id.tv_projectName));
        assertEquals("2号楼1单元电梯", text(page, R.id.tv_projectRange));
        assertEquals("15000.00 元", text(page, R.id.tv_budget));
        // The rate of 20.00 per ㎡ is what both the total and each share are computed from.
        assertEquals("20.00 元／㎡", text(page, R.id.tv_areaPrice));
        assertEquals("6020.00 元", text(page, R.id.tv_freeAll));   // (98 + 105 + 98) ㎡ × 20 元
        assertEquals("2号楼1单元101,2号楼1单元201,2号楼1单元301", text(page, R.id.tv_address));
        ListView shares = details.findViewById(R.id.lv_allFree);
        View second = shares.getAdapter().getView(1, null, shares);
        // The second share, 2100.00, is the second house's 105 ㎡ times 20.00.
        assertEquals("分摊费用：2100.00 元", text(second, R.id.tv_free_subtotal));
        ListView flow = details.findViewById(R.id.lv_Info);
        assertEquals("业主委员会通过", text(flow.getAdapter().getView(0, null, flow), R.id.tv_flowInfo));
        assertEquals("电梯故障检测报告", text(page, R.id.tv_report));

        click(details.findViewById(R.id.rl_wxrange));   // 维修范围: pick one house of the project
        PopupWindow range = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView houses = range.getContentView().findViewById(R.id.lv_voteEvent);
        // Picking item 1 narrows the address to the second house and closes the popup.
        houses.performItemClick(houses.getAdapter().getView(1, null, houses), 1, 1);
        assertEquals("2号楼1单元201", text(page, R.id.tv_address));
        assertFalse(range.isShowing());

        click(details.findViewById(R.id.tv_report));
        Intent pdf = shadowOf(details).getNextStartedActivity();
        assertEquals(ShowPDFViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The report link opens the PDF viewer with a URL made of the server base from the
        // bjyzapp.server system property plus the file path.
        assertEquals(System.getProperty("bjyzapp.server") + "/files/maintain/M103-report.pdf", pdf.getStringExtra("attachmentUrl"));
        // The company link opens the picture viewer, titled with the company name.
        click(details.findViewById(R.id.tv_company));
        Intent picture = shadowOf(details).getNextStartedActivity();
        assertEquals(ShowPICViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("北京通达电梯工程有限公司", picture.getStringExtra("title"));
    }
}
