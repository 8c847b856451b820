/*
 * Covers adding a proposal from the right button of the proposal list. The add screen loads a
 * default matter type and the project name, and refuses a submit that lacks a title or details.
 * The type can be changed in a popup list, and the screen finishes once the server accepts the
 * proposal. The list screen stays alive behind it and refreshes, so the new proposal then shows as
 * its first row.
 */
package com.obnelia.bjyzapp.ui.ywh;

import static com.obnelia.bjyzapp.ui.ywh.YWHBaseInfoTest.click;
import static com.obnelia.bjyzapp.ui.ywh.YWHBaseInfoTest.open;
import static com.obnelia.bjyzapp.ui.ywh.YWHBaseInfoTest.row;
import static com.obnelia.bjyzapp.ui.ywh.YWHBaseInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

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
import org.robolectric.shadows.ShadowToast;

/** G4: a new proposal from the proposals list's right button; it then heads that list. */
@RunWith(RobolectricTestRunner.class)
public class NewAddSuggestTest {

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
    public void aNewProposalOfTheChosenTypeIsSentAndHeadsTheRefreshedList() {
        SuggestListActivity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for the two existing rows first, so the later wait for three rows can only pass
        // once the new proposal has been added.
        row(rows, 1);
        click(list.findViewById(R.id.tv_right_btn));
        NewAddSuggestActivity add = open(NewAddSuggestActivity.class, shadowOf(list).getNextStartedActivity());
        View page = add.getWindow().getDecorView();
        // The default matter type comes with a server reply; an empty label means it has not
        // loaded yet.
        StandIn.waitUntil("the matter types", () -> !text(page, R.id.tv_eventName).isEmpty());
        assertEquals("公共设施改造", text(page, R.id.tv_eventName));
        assertEquals("阳光家园", text(page, R.id.et_projectName));

        click(page.findViewById(R.id.btn_submit));
        // With both fields empty, the title check reports first.
        assertEquals("事项标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_title)).setText("加装单元门雨棚");
        click(page.findViewById(R.id.btn_submit));
        assertEquals("决策事项说明不能为空", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the screen open.
        assertFalse(add.isFinishing());

        click(page.findViewById(R.id.rl_eventName));
        // The type list appears in a PopupWindow rather than inside the page, so it is found
        // through the application's shadow as the most recent popup.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = types.getContentView().findViewById(R.id.lv_voteEvent);
        // getView builds row 1 detached from any window, which is enough to read its label and
        // pass it to performItemClick at position 1 with id 1.
        View row = options.getAdapter().getView(1, null, options);
        assertEquals("物业服务", text(row, R.id.tv_position));
        options.performItemClick(row, 1, 1);
        // Choosing the row copies its label into the page's type field at once.
        assertEquals("物业服务", text(page, R.id.tv_eventName));
        ((EditText) page.findViewById(R.id.et_eventDetails)).setText("雨天进出单元门容易淋湿，建议加装雨棚。");
        click(page.findViewById(R.id.btn_submit));
        StandIn.waitUntil("the proposal to be sent", add::isFinishing);

        // The list reloads after the add screen finishes, and the new proposal arrives at position
        // 0 with a pending state.
        StandIn.waitUntil("the refreshed list", () -> rows.getAdapter().getItemCount() == 3);
        View first = row(rows, 0);
        assertEquals("加装单元门雨棚", text(first, R.id.tv_title));
        assertEquals("物业服务", text(first, R.id.tv_voteType));
        assertEquals("待审核", text(first, R.id.tv_voteState));
        assertEquals("阳光家园", text(first, R.id.tv_projectName));
    }
}
