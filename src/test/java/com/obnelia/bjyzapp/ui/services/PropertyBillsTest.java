/*
 * Drives the property-bill screens under Robolectric against the StandIn server, signed in as one
 * account before each test and stopped after it. One test goes from the home screen's property tab
 * to PropertyPayActivity, then checks the bill rows and the intent a row click starts. The other
 * checks that WYpayActivity's LoadListView shows five rows first and gets a sixth once the user
 * scrolls to its end. Lists fill after a load, so row waits for the adapter before binding, and
 * text reads a TextView's string.
 */
package com.obnelia.bjyzapp.ui.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.view.LoadListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: my property bills, from the property tab (物业账单) and as the paged list; fees kept in fen, shown in yuan. */
@RunWith(RobolectricTestRunner.class)
public class PropertyBillsTest {

    @Before
    public void setUp() {
        // Each test starts from a running StandIn and the same signed-in account, and tearDown
        // stops it so no state carries into the next test.
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The bound row at a position once the list holds more rows than that (footers not counted). */
    static View row(ListView list, int position) {
        // Polls until an adapter exists and its count minus footers is above position. For
        // example, position 5 needs six real rows, so a footer alone never counts.
        StandIn.waitUntil("row " + position, () -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getFooterViewsCount() > position);
        // A null convertView asks the adapter for a new row at that position, so its texts can be
        // read without the list being laid out.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void thePropertyTabListsMyBillsInYuanAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen's pending startup work finish before the tab switch.
        StandIn.settle();
        main.onTabSelected(1);
        // Idling the main looper runs what the tab switch posted, so lv_property is shown and
        // filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView entries = main.findViewById(R.id.lv_property);
        assertEquals("物业账单", entries.getAdapter().getItem(2));
        // Position 2 of the property menu is the bill entry, and clicking it must start
        // PropertyPayActivity.
        entries.performItemClick(entries.getAdapter().getView(2, null, entries), 2, 2);
        Intent toBills = shadowOf(main).getNextStartedActivity();
        assertEquals(PropertyPayActivity.class.getName(), toBills.getComponent().getClassName());
        // Robolectric records started intents without starting them, so the captured intent is
        // used to build the next screen here.
        PropertyPayActivity bills = Robolectric.buildActivity(PropertyPayActivity.class, toBills).setup().get();

        ListView list = bills.findViewById(R.id.lv_propertyInfor);
        // Waiting for index 5 means all six bills are bound; the list runs newest first, so index
        // 5 is the oldest.
        View oldest = row(list, 5);
        assertEquals(6, list.getAdapter().getCount());   // only the bills of my own house, 李四's and 翠湖's are not mine
        assertEquals("2024年上半年垃圾清运费", text(oldest, R.id.tv_title));
        assertEquals("¥12.0", text(oldest, R.id.tv_payMoney));
        assertEquals("已缴费", text(oldest, R.id.btn_pay));
        View newest = row(list, 0);
        assertEquals("2024年11月物业费", text(newest, R.id.tv_title));
        assertEquals("物业费", text(newest, R.id.tv_payType));
        assertEquals("阳光家园1号楼1单元101", text(newest, R.id.tv_property_place));
        assertEquals("¥256.8", text(newest, R.id.tv_payMoney));
        assertEquals("未缴费", text(newest, R.id.btn_pay));

        // Clicking the unpaid newest bill must pass its id and status 1; getIntExtra's default 0
        // would show that the extra was missing.
        list.performItemClick(newest, 0, 0);
        Intent toDetails = shadowOf(bills).getNextStartedActivity();
        assertEquals(PayDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        assertEquals("B101", toDetails.getStringExtra("payID"));
        assertEquals(1, toDetails.getIntExtra("status", 0));
    }

    @Test
    public void thePagedListLoadsFiveBillsThenTheNextPageAtTheEnd() {
        WYpayActivity screen = Robolectric.buildActivity(WYpayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WYpayActivity.class)).setup().get();
        LoadListView list = screen.findViewById(R.id.load_list_view);
        // Waiting for index 4 means the first page of five rows is bound.
        row(list, 4);
        assertEquals(5, list.getAdapter().getCount() - list.getFooterViewsCount());

        // the user scrolls down to the footer and stops there
        list.onScroll(list, 0, 6, 6);
        // Reaching the idle state with the footer in view is what must bring the next page.
        // row(list, 5) then waits for it, and the footer is expected to be hidden once it has
        // arrived.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        View sixth = row(list, 5);
        assertEquals("2024年上半年垃圾清运费", text(sixth, R.id.tv_title));
        assertEquals(View.GONE, list.findViewById(R.id.ll_load_footer).getVisibility());

        // The pay button on a row also opens the details, here with status 2 for this bill against
        // 1 for the unpaid one above.
        sixth.findViewById(R.id.btn_pay).performClick();
        Intent toDetails = shadowOf(screen).getNextStartedActivity();
        assertEquals("B106", toDetails.getStringExtra("payID"));
        assertEquals(2, toDetails.getIntExtra("status", 0));
    }
}
