/*
 * Checks the vote application screens. VoteApplyListActivity lists the community's applications
 * with their states, and a row opens VoteApplyDetailsActivity with its review flow and file. The
 * title bar's right button opens NewAddApplyActivity, where a new application is filled in and
 * filed, after which the list shows it first. The form's choices come from a dialog and a popup
 * window, reached through Robolectric's record of the latest of each.
 */
package com.obnelia.bjyzapp.ui.vote;

import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.click;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.next;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.rows;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.text;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 申请列表: the community's vote applications, one's details, and a new application. */
@RunWith(RobolectricTestRunner.class)
public class VoteApplyTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The view showing exactly this text under root. */
    private static View withText(View root, String text) {
        // The first match is taken; with no match get(0) throws IndexOutOfBoundsException, which
        // fails the test.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void anApplicationIsReadAndANewOneJoinsTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteApplyListActivity.class);
        VoteApplyListActivity list = Robolectric.buildActivity(VoteApplyListActivity.class, intent).setup().get();
        // Two applications to start with, in the order checked below.
        StandIn.waitUntil("the applications", () -> rows(list, R.id.recyclerView).size() == 2);
        assertEquals(List.of("小区西门增设快递柜", "关于更换1号楼电梯的表决"), texts(list, R.id.recyclerView, R.id.tv_title));
        assertEquals(List.of("待审核", "已通过"), texts(list, R.id.recyclerView, R.id.tv_voteState));
        click(rows(list, R.id.recyclerView).get(1).findViewById(R.id.ll_item));
        VoteApplyDetailsActivity details = next(list, VoteApplyDetailsActivity.class);
        // The details load after the screen opens, so this waits for the end of the flow text.
        StandIn.waitUntil("the details", () -> text(details, R.id.tv_flowInfo).endsWith("由朝阳区住房和城乡建设委员会审核通过"));
        assertEquals("电梯更换方案.pdf", text(details, R.id.tv_file));

        click(list.findViewById(R.id.btn_titlebar_right));
        NewAddApplyActivity add = next(list, NewAddApplyActivity.class);
        // A one-element array so the lambda can count its own calls.
        int[] turns = {0};
        // Because of the &&, the counter only goes up on checks where the load dialog is hidden.
        // The wait ends on the sixth such check, and the count does not reset if the dialog shows
        // again in between.
        StandIn.waitUntil("the matters and my communities", () -> !add.loadDialog.isShowing() && ++turns[0] > 5);
        // An empty form must be refused first for its missing matter.
        click(add.findViewById(R.id.btn_submit));
        assertEquals("请选择决策事项", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.rl_eventName));
        // The matter dialog's 确定 confirms its preset choice, which is expected to be 使用专项维修资金.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("使用专项维修资金", text(add, R.id.tv_eventName));
        ((EditText) add.findViewById(R.id.et_title)).setText("南门增设无障碍坡道");
        click(add.findViewById(R.id.rl_projectName));
        // The project chooser is a popup window, not a dialog, so it is found through the
        // application's latest popup; item 0 is the first community.
        ListView projects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_voteEvent);
        projects.performItemClick(null, 0, 0);
        assertEquals("阳光家园", text(add, R.id.et_projectName));
        ((EditText) add.findViewById(R.id.et_eventDetails)).setText("方便轮椅和婴儿车通行。");
        click(add.findViewById(R.id.btn_submit));
        // A successful filing finishes the form.
        StandIn.waitUntil("the application to be filed", add::isFinishing);

        // The list reloads by itself and puts the new application first, with state 待审核 and the
        // chosen matter as its type.
        StandIn.waitUntil("the list to reload", () -> rows(list, R.id.recyclerView).size() == 3);
        assertEquals("南门增设无障碍坡道", texts(list, R.id.recyclerView, R.id.tv_title).get(0));
        assertEquals("待审核", texts(list, R.id.recyclerView, R.id.tv_voteState).get(0));
        assertEquals("使用专项维修资金", texts(list, R.id.recyclerView, R.id.tv_voteType).get(0));
    }
}
