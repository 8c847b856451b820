/*
 * Follows a property complaint from report to rating against the StandIn server. The first test
 * reports one with a photo from the home grid and checks it in the pending list and its detail. It
 * then checks the uploaded photo's bytes and has the office mark the complaint handled through
 * RepairTest.office. The second test enters from the property tab's list and rates a complaint the
 * server already holds as handled. It also checks that a rating needs an overall tag. click, next,
 * row and the photo helpers come from RepairTest, so their rules hold here too.
 */
package com.obnelia.bjyzapp.ui.wy;

import static com.obnelia.bjyzapp.ui.wy.RepairTest.click;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.fetch;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.next;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.row;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.text;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.fragment.PropertyFragment;
import com.obnelia.bjyzapp.ui.services.GalleryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import java.time.Duration;

import standin.server.StandInServer;

/** Property problems (物业问题): report one with a photo, follow it, the office answers, rate the answer. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    /**
     * Kept from setUp so that RepairTest.office posts the office's answer to the same server the
     * app talks to.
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
     * Reads the state label of a complaint row, such as 已登记 or 已处理.
     */
    private static String state(View row) {
        return ((TextView) row.findViewById(R.id.tv_record_state)).getText().toString();
    }

    @Test
    public void aProblemReportedFromTheHomeGridIsListedWithItsPhoto() throws IOException {
        ComplaintActivity report = RepairTest.openFromHome("物业问题", ComplaintActivity.class);
        String photo = RepairTest.photo("rubbish.jpg");
        // Cell 0 of the still empty photo grid opens the picker; the picked file comes back
        // through RepairTest.returnPicked.
        RepairTest.pickPhotos(report, (GridView) report.findViewById(R.id.gridview), 0, photo);
        ((EditText) report.findViewById(R.id.et_complaint_desp)).setText("地下车库照明不足");
        click(report.findViewById(R.id.btn_submit));
        // The submit reply arrives after the click, so the test waits for its toast before it
        // takes the list screen that was started.
        StandIn.waitUntil("the reply", () -> "提交成功".equals(toast()));
        MyComplaintOrderActivity mine = next(report, MyComplaintOrderActivity.class);

        View row = row(mine.findViewById(R.id.recyclerView), 0);
        assertEquals("已登记", state(row));
        click(row.findViewById(R.id.ll_itemView));
        ComplaintOrderDetailActivity details = next(mine, ComplaintOrderDetailActivity.class);
        StandIn.waitUntil("the problem", () -> !text(details, R.id.tv_complaintContent).isEmpty());
        assertEquals("地下车库照明不足", text(details, R.id.tv_complaintContent));
        assertEquals("阳光家园", text(details, R.id.tv_neighborhood_name));
        click(details.findViewById(R.id.iv_detailImg1));
        Intent show = shadowOf(details).getNextStartedActivity();
        // The app uploads a scaled copy named scale_ plus the file name plus .jpg, here
        // scale_rubbish.jpg.jpg. The server must serve exactly those bytes at the path the detail
        // screen passes on.
        byte[] sent = Files.readAllBytes(new File(report.getCacheDir(), "scale_rubbish.jpg.jpg").toPath());
        assertArrayEquals(sent, fetch(show.getStringExtra("path")));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, show).setup().get();
        // The gallery is built from the captured intent so it really loads the served photo. The
        // test only waits for its loading dialog to close.
        StandIn.waitUntil("the photo to load", () -> !gallery.loadDialog.isShowing());

        // This is the complaint's id as the list handed it to the detail screen; the office call
        // needs it.
        String id = details.getIntent().getStringExtra("serviceId");

        // Status 2, with a handler and a reply, moves the complaint to handled.
        RepairTest.office(server, id, 2, "handler", "孙主管", "handleDesc", "已增加车库照明灯");
        SmartRefreshLayout refresh = mine.findViewById(R.id.refreshLayout);
        // autoRefresh is driven by the main looper's clock, so idling for a second lets the
        // refresh run. Afterwards the pending list is empty, because the complaint has left it.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.settle();
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The handled tab now lists the complaint as its first row.
        click(mine.findViewById(R.id.rlHadDo));
        click(row(mine.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_itemView));
        ComplaintOrderDetailActivity answered = next(mine, ComplaintOrderDetailActivity.class);
        StandIn.waitUntil("the answer", () -> !text(answered, R.id.tv_replyMessage).isEmpty());
        assertEquals("已处理", text(answered, R.id.tv_server_status));
        assertEquals("孙主管", text(answered, R.id.tv_worker));
        assertEquals("已增加车库照明灯", text(answered, R.id.tv_replyMessage));

        // next already consumed the earlier started intent, so this check sees only the one the
        // title bar button starts.
        click(report.btn_titlebar_right);
        assertEquals(MyComplaintOrderActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHandledProblemIsRatedFromMyComplaintsOnThePropertyTab() throws IOException {
        // A bare FragmentActivity hosts the property fragment, so the test needs no main screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PropertyFragment.newInstance("物业")).commitNow();
        ListView entries = host.findViewById(R.id.lv_property);
        // Entry 1 of the property list opens my complaints.
        entries.performItemClick(null, 1, 1);
        MyComplaintOrderActivity mine = next(host, MyComplaintOrderActivity.class);
        click(mine.findViewById(R.id.rlHadDo));
        View row = row(mine.findViewById(R.id.recyclerView), 0);
        // This handled complaint exists on the server before the test starts; its worker 赵经理 is
        // checked at the end.
        assertEquals("已处理", state(row));
        click(row.findViewById(R.id.btn_record));
        ComplaintEvaluateActivity rate = next(mine, ComplaintEvaluateActivity.class);
        ((EditText) rate.findViewById(R.id.et_desc)).setText("处理及时");
        click(rate.findViewById(R.id.btn_complaint));
        // A comment alone is refused, because an overall rating tag is required.
        assertEquals("请填写总体评价", toast());
        TagContainerLayout tags = rate.findViewById(R.id.tag_complaint_evaluate);
        // Tag index 1 is expected to stand for 满意, as the detail screen shows later.
        click(tags.getChildAt(1));
        click(rate.findViewById(R.id.btn_complaint));
        // The rating screen finishes once its submission goes through.
        StandIn.waitUntil("the rating", rate::isFinishing);

        // The handled tab is clicked again so the row's state is read after the rating.
        click(mine.findViewById(R.id.rlHadDo));
        row = row(mine.findViewById(R.id.recyclerView), 0);
        assertEquals("已评价", state(row));
        click(row.findViewById(R.id.ll_itemView));
        ComplaintOrderDetailActivity details = next(mine, ComplaintOrderDetailActivity.class);
        StandIn.waitUntil("the problem", () -> !text(details, R.id.tv_judge_desc).isEmpty());
        assertEquals("满意", text(details, R.id.tv_statifis));
        assertEquals("处理及时", text(details, R.id.tv_judge_desc));
        assertEquals("赵经理", text(details, R.id.tv_worker));
    }
}
