/*
 * Checks read-only property screens, most opened from the home grid, against the StandIn server's
 * data. They are the community facts screen with its project, committee, company and account
 * fields, and the base facts screen built directly. They also include the fee list and the contact
 * list, whose tap opens the dialer. Each test waits for a first loaded field or adapter before it
 * asserts, because the data arrives after the screen is shown.
 */
package com.obnelia.bjyzapp.ui.wy;

import static com.obnelia.bjyzapp.ui.wy.RepairTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Community facts (小区信息), the fee schedule (收费标准) and the property office's numbers (联系物业). */
@RunWith(RobolectricTestRunner.class)
public class PropertyFactsTest {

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
     * Builds the row at position through the adapter's getView, so rows can be read without the
     * list being laid out. id names the TextView to read.
     */
    private static String cell(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCommunityFactsShowTheProjectCommitteeCompanyAndAccounts() {
        ProjectInfoActivity info = RepairTest.openFromHome("小区信息", ProjectInfoActivity.class);
        StandIn.waitUntil("the facts", () -> !text(info, R.id.tv_projectName).isEmpty());
        assertEquals("阳光家园", text(info, R.id.tv_projectName));
        assertEquals("010-65000000", text(info, R.id.tv_proSevPhone));
        assertEquals("东至阳光东路西至阳光西路南至朝阳南街北至朝阳北街", text(info, R.id.tv_pro_sizhifanwei));
        assertEquals("是", text(info, R.id.tv_shifouywh));
        assertEquals("2019.06.01", text(info, R.id.tv_yeweihui_startTime));
        assertEquals("正常运行", text(info, R.id.tv_yeweihui_doingStage));
        assertEquals("有", text(info, R.id.tv_is_wuye_service));
        assertEquals("北京安居物业管理有限公司", text(info, R.id.tv_enterpriseName));
        // 500.00 is shown without a unit, unlike the amounts below it, which end in 元.
        assertEquals("500.00", text(info, R.id.tv_ziben));
        assertEquals("2150000.00元", text(info, R.id.tv_wy_freeAll));
        assertEquals("82.50%", text(info, R.id.tv_wyfree_ratio));
        assertEquals("9000.00元", text(info, R.id.tv_qiTaZhiChu));

        // This screen is built directly, not from the grid, and fills its fields from its own
        // load.
        WYBaseInfoActivity base = Robolectric.buildActivity(WYBaseInfoActivity.class).setup().get();
        StandIn.waitUntil("the base facts", () -> !text(base, R.id.tv_projectName).isEmpty());
        assertEquals("阳光小区", text(base, R.id.tv_oldName));
        assertEquals("480 套", text(base, R.id.tv_houseAllNum));
        assertEquals("是", text(base, R.id.tv_fengBiGuanLi));
        assertEquals("北京阳光房地产开发有限公司", text(base, R.id.tv_companyName));
    }

    @Test
    public void theFeeScheduleListsEachChargeWithItsRate() {
        WYServicesActivity fees = RepairTest.openFromHome("收费标准", WYServicesActivity.class);
        ListView list = fees.findViewById(R.id.lv_wyPay);
        StandIn.waitUntil("the fees", () -> list.getAdapter() != null);
        // Five charges in all; row 3 is the fourth, the underground parking fee.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("地下车库停车费", cell(list, 3, R.id.tv_pay_name));
        assertEquals("300元/个·月", cell(list, 3, R.id.tv_pay_code));
    }

    @Test
    public void tappingAContactOpensTheDialerWithItsNumber() {
        ContactPropertyActivity contacts = RepairTest.openFromHome("联系物业", ContactPropertyActivity.class);
        ListView list = contacts.findViewById(R.id.lv_contactproperty);
        // The wait checks for three contacts, not just for an adapter being present.
        StandIn.waitUntil("the contacts", () -> list.getAdapter().getCount() == 3);
        assertEquals("24小时维修热线", cell(list, 1, R.id.tv_contact_title));
        // Row 1 is the 24-hour repair line. Tapping it must start ACTION_DIAL, which opens the
        // dialer with the number filled in instead of placing the call.
        list.performItemClick(null, 1, 1);
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number arrives as a tel: URI.
        assertEquals("tel:010-65000099", dial.getDataString());
    }
}
