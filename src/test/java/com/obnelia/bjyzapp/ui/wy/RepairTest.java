/*
 * Tests repair orders against the StandIn server and holds the helpers that the other property
 * tests import. A repair is filed with a description, an address, a visit date three days ahead
 * and photos fed through the picture picker. The order is then found in my work orders with its
 * photos and its plan time. The office moves it on through a form post, and the owner rates it
 * from the handled tab. Further tests check that a repair without a description is not sent, and
 * that an order needs an overall rating and can be rated only once.
 */
package com.obnelia.bjyzapp.ui.wy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.services.GalleryActivity;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import javax.imageio.ImageIO;

import standin.server.StandInServer;

/**
 * Repairs (维修上报): file an order with photos from the home grid, follow it in my work orders,
 * the property office handles it, rate it. Helpers here are shared by the other property tests.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    /**
     * Started in setUp. office posts to its baseUrl, and so does the first test's direct read of
     * an order.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
        // userChoice is static, so without this clear, files picked in an earlier test would still
        // be handed back by the picker.
        PictureSelector.userChoice.clear();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    // ---- helpers (also used by the other tests of this package)

    public static void idle() {
        // Runs whatever the paused main looper has queued for now, such as work posted by a click
        // handler; tasks delayed to a later time stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View v) {
        // Every click is followed by idle, so the work a handler posts has run before the test
        // inspects the screen.
        v.performClick();
        idle();
    }

    /**
     * Throws ClassCastException if id is not a TextView, and NullPointerException if the screen
     * has no such view.
     */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the text of the latest toast, or null if no toast has been shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens a screen from the home page's feature grid by its menu name, as the user taps it. */
    public static <T extends Activity> T openFromHome(String menuName, Class<T> expected) {
        // Builds a fresh main screen on each call. The grid fills from the server, so the wait
        // needs both an adapter and at least one cell.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.gv_type);
        StandIn.waitUntil("the home menu", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // The expand button is clicked first. The menu name is then matched in each cell, built
        // through getView.
        click(home.findViewById(R.id.tv_expandMore));
        int position = -1;
        // Every cell is checked and position is overwritten, so when two cells carry the name the
        // last one wins. If position is still -1 after the loop, the assert fails with the menu
        // name.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (findText(cell, menuName) != null) {
                position = i;
            }
        }
        assertTrue("menu " + menuName, position >= 0);
        // Passing the built cell, its position, and the position again as the id gives the click
        // listener what a real tap gives it.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return next(home, expected);
    }

    /** The screen an activity started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns. A second call therefore yields the
        // next screen started, and null once none is left, which fails here with a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is built from that exact intent, so extras such as serviceId reach it. setup
        // then takes it through create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static View findText(View v, String text) {
        // Matches after trim, so padded labels still match. The search is depth-first and returns
        // the first match in child order, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A JPEG picture in the app's files, as the gallery would hold it. */
    public static String photo(String name) throws IOException {
        // Draws a 64 by 48 RGB image with an orange rectangle, writes it as JPEG through ImageIO
        // into the app's files dir, and returns the absolute path.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(8, 8, 40, 30);
        g.dispose();
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(img, "jpg", f);
        return f.getAbsolutePath();
    }

    /** Taps the grid cell that opens the picture picker; the user picks the given files. */
    static void pickPhotos(Activity screen, AdapterView<?> grid, int addCell, String... paths) {
        // userChoice is refilled with exactly the given paths before the add cell is tapped.
        // addCell must be the cell that starts the picker, or returnPicked finds no picker
        // request.
        PictureSelector.userChoice.clear();
        java.util.Collections.addAll(PictureSelector.userChoice, paths);
        grid.performItemClick(null, addCell, addCell);
        returnPicked(screen);
    }

    public static void returnPicked(Activity screen) {
        // Takes the startActivityForResult request the tap made and checks that it targets the
        // picker. The picker is created only as far as onCreate. The result code and intent it has
        // set by then are fed back to the screen with receiveResult, and the looper is idled so
        // the screen shows the photos.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).create().get();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Waits until a RecyclerView shows rows, lays them out and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        // Waits until the adapter holds more than position rows. Measuring and laying out at 1080
        // by 1920 then creates the view holders, without which findViewHolderForAdapterPosition
        // would return null.
        StandIn.waitUntil("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static byte[] fetch(String url) throws IOException {
        // A plain GET with no headers, read in full.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The property office's own call: moves an order or complaint on with the handler's fields. */
    static void office(StandInServer server, String id, int status, String... fields) throws IOException {
        // fields come as name and value pairs, and only the values are URL-encoded as UTF-8; id
        // and the names are sent as given. For example, id S1, status 4 and the pair worker, 周师傅
        // give id=S1&status=4&worker= followed by the name's percent-encoded UTF-8 bytes. An odd
        // number of fields fails with ArrayIndexOutOfBoundsException.
        StringBuilder form = new StringBuilder("id=" + id + "&status=" + status);
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The form is posted to the server's office path. getOutputStream throws unless
        // setDoOutput(true) has been called first.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/standin/office/order").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the reply completes the request and throws IOException on an error status. The
        // body must contain "code":1, or the assert fails.
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
        }
    }

    // ---- the repair screen

    /** Files a repair on the screen: description, address, a visit date and the photos. */
    private MyWorkOrderActivity fileRepair(WYRepairActivity repair, String... photos) {
        ((EditText) repair.findViewById(R.id.et_repair_desp)).setText("卫生间地漏堵塞");
        ((EditText) repair.findViewById(R.id.tv_address)).setText("1号楼1单元101卫生间");
        // The time row opens a date dialog. The DatePicker is found by type inside the dialog's
        // decor view, set three days ahead, and confirmed with the dialog's 确定 button.
        click(repair.findViewById(R.id.rl_timePick));
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker date = (DatePicker) findType(picker.getWindow().getDecorView(), DatePicker.class);
        Calendar visit = Calendar.getInstance();
        // Calendar.add carries into the next month or year when needed; for example, the 30th of a
        // 30-day month plus 3 gives the 3rd of the next month.
        visit.add(Calendar.DAY_OF_MONTH, 3);
        date.updateDate(visit.get(Calendar.YEAR), visit.get(Calendar.MONTH), visit.get(Calendar.DAY_OF_MONTH));
        click(findText(picker.getWindow().getDecorView(), "确定"));
        GridView grid = repair.findViewById(R.id.gridview);
        for (String p : photos) {
            // The add cell is taken to be the last grid cell, so each photo is picked through
            // count - 1 as the grid grows.
            pickPhotos(repair, grid, grid.getAdapter().getCount() - 1, p);
        }
        click(repair.findViewById(R.id.btn_submit));
        // The reply toast marks that the server accepted the order; only then is the started list
        // screen taken.
        StandIn.waitUntil("the reply", () -> "提交成功".equals(toast()));
        return next(repair, MyWorkOrderActivity.class);
    }

    /**
     * Works depth-first like findText but matches by class. It returns the first view that is an
     * instance of type, subclasses included, or null.
     */
    static View findType(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findType(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Gives the bytes of the scaled file the app uploads for a photo; for example, leak2.jpg maps
     * to scale_leak2.jpg.jpg in the cache dir.
     */
    private static byte[] uploaded(String photo) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        return Files.readAllBytes(new File(app.getCacheDir(), "scale_" + new File(photo).getName() + ".jpg").toPath());
    }

    @Test
    public void aRepairWithPhotosFiledFromTheHomeGridShowsInMyWorkOrdersWithItsPhotos() throws IOException {
        WYRepairActivity repair = openFromHome("维修上报", WYRepairActivity.class);
        String p1 = photo("leak1.jpg");
        String p2 = photo("leak2.jpg");
        GridView grid = repair.findViewById(R.id.gridview);
        // Both photos are picked in one go through cell 0, and the counter then reads 2 of a limit
        // of 3.
        pickPhotos(repair, grid, 0, p1, p2);
        assertEquals("2/3", text(repair, R.id.tv_phone_num));
        // Cell 1 holds the second photo, so the preview receives p2's path.
        grid.performItemClick(null, 1, 1);
        Intent preview = shadowOf(repair).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(p2, preview.getStringExtra("path"));

        // fileRepair gets no photos here, because both are already in the grid.
        MyWorkOrderActivity mine = fileRepair(repair);
        View row = row(mine.findViewById(R.id.recyclerView), 0);
        assertEquals("已登记", ((TextView) row.findViewById(R.id.tv_record_state)).getText().toString());
        click(row.findViewById(R.id.ll_itemView));
        WorkOrderDetailsActivity details = next(mine, WorkOrderDetailsActivity.class);
        StandIn.waitUntil("the order", () -> !text(details, R.id.et_service_desp).isEmpty());
        assertEquals("卫生间地漏堵塞", text(details, R.id.et_service_desp));
        assertEquals("1号楼1单元101卫生间", text(details, R.id.tv_neighborhood_addr));
        assertEquals("阳光家园", text(details, R.id.tv_neighborhood_name));
        assertEquals("已登记", text(details, R.id.tv_server_status));
        // The order is read straight from the server with the token the app saved, to check the
        // planTime the date picker set.
        HttpURLConnection held = (HttpURLConnection) new URL(server.baseUrl() + "/services/v2/zh/service/info/"
                + details.getIntent().getStringExtra("serviceId")).openConnection();
        held.setRequestProperty("Authorization", SharedPreferencesUtil.getStringData(details, "TOKENVALUE", ""));
        long visit = JSON.parseObject(new String(held.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("result").getLongValue("planTime");
        // 86_400_000 ms is one day. Both sides go through longToDate2, so only what that format
        // keeps is compared.
        assertEquals(Utils.longToDate2(System.currentTimeMillis() + 3 * 86_400_000L), Utils.longToDate2(visit));

        // The second thumbnail shows p2, so the bytes served at its path must equal p2's scaled
        // upload.
        click(details.findViewById(R.id.iv_detailImg2));
        Intent show = shadowOf(details).getNextStartedActivity();
        assertEquals(PicUrlShowActivity.class.getName(), show.getComponent().getClassName());
        assertArrayEquals(uploaded(p2), fetch(show.getStringExtra("path")));
    }

    @Test
    public void theOfficeHandlesTheOrderAndTheOwnerRatesItFromTheHandledTab() throws IOException {
        WYRepairActivity repair = Robolectric.buildActivity(WYRepairActivity.class).setup().get();
        MyWorkOrderActivity mine = fileRepair(repair);
        View row = row(mine.findViewById(R.id.recyclerView), 0);
        // The service number identifies the same order once it has moved to the handled tab.
        String serviceNo = ((TextView) row.findViewById(R.id.tv_record_number)).getText().toString();
        click(row.findViewById(R.id.ll_itemView));
        // The click started the detail screen. Its serviceId extra is the id the office call
        // needs; the screen itself is not built.
        String id = shadowOf(mine).getNextStartedActivity().getStringExtra("serviceId");

        // Status 4, with a worker and a reply, moves the order to handled.
        office(server, id, 4, "worker", "周师傅", "handleDesc", "已疏通地漏");
        click(mine.findViewById(R.id.rlHadDo));
        row = row(mine.findViewById(R.id.recyclerView), 0);
        assertEquals(serviceNo, ((TextView) row.findViewById(R.id.tv_record_number)).getText().toString());
        assertEquals("已处理", ((TextView) row.findViewById(R.id.tv_record_state)).getText().toString());
        click(row.findViewById(R.id.btn_record));
        WorkOrderEvaluateActivity rate = next(mine, WorkOrderEvaluateActivity.class);
        ((RatingBar) rate.findViewById(R.id.rb_assess)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.rb_responseTime)).setRating(3);
        ((RatingBar) rate.findViewById(R.id.rb_attitude)).setRating(5);
        ((EditText) rate.findViewById(R.id.et_desc)).setText("师傅很专业");
        // Three ratings and a comment are set; the detail screen later shows 4, 3 and 5 lit stars.
        click(rate.findViewById(R.id.btn_submit));
        StandIn.waitUntil("the rating", rate::isFinishing);

        // The handled tab's first row is read again after rating.
        row = row(mine.findViewById(R.id.recyclerView), 0);
        assertEquals("已评价", ((TextView) row.findViewById(R.id.tv_record_state)).getText().toString());
        click(row.findViewById(R.id.ll_itemView));
        WorkOrderDetailsActivity details = next(mine, WorkOrderDetailsActivity.class);
        StandIn.waitUntil("the order", () -> !text(details, R.id.tv_judge_desc).isEmpty());
        assertEquals("已评价", text(details, R.id.tv_server_status));
        assertEquals("周师傅", text(details, R.id.tv_worker));
        assertEquals("已疏通地漏", text(details, R.id.tv_replyMessage));
        assertEquals("师傅很专业", text(details, R.id.tv_judge_desc));
        assertEquals(4, litStars(details.findViewById(R.id.star_judge)));
        assertEquals(3, litStars(details.findViewById(R.id.star_time)));
        assertEquals(5, litStars(details.findViewById(R.id.star_attidute)));
    }

    /**
     * Counts the children whose drawable was created from android.R.drawable.star_on. Every child
     * must be an ImageView, or the cast fails.
     */
    private static int litStars(ViewGroup bar) {
        int lit = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            android.widget.ImageView star = (android.widget.ImageView) bar.getChildAt(i);
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == android.R.drawable.star_on) {
                lit++;
            }
        }
        return lit;
    }

    @Test
    public void aRepairWithoutDescriptionIsNotSent() {
        // Only the address is filled in; the description stays empty.
        WYRepairActivity repair = Robolectric.buildActivity(WYRepairActivity.class).setup().get();
        ((EditText) repair.findViewById(R.id.tv_address)).setText("1号楼");
        click(repair.findViewById(R.id.btn_submit));
        assertEquals("请告诉我们您的报修详情", toast());
        // The missing description stops the submit before any screen is started.
        assertEquals(null, shadowOf(repair).getNextStartedActivity());
    }

    @Test
    public void anOrderNeedsAnOverallRatingAndIsRatedOnlyOnce() {
        // The extra key here is serviceID. S2 is an order the server already holds as rated.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderEvaluateActivity.class).putExtra("serviceID", "S2");
        WorkOrderEvaluateActivity rate = Robolectric.buildActivity(WorkOrderEvaluateActivity.class, intent).setup().get();
        ((EditText) rate.findViewById(R.id.et_desc)).setText("再评一次");
        click(rate.findViewById(R.id.btn_submit));
        // A comment without the overall rating bar is refused.
        assertEquals("请填写总体评价", toast());
        ((RatingBar) rate.findViewById(R.id.rb_assess)).setRating(2);
        click(rate.findViewById(R.id.btn_submit));
        // With a rating set, the request goes out and is refused as a second rating, and the
        // screen stays open.
        StandIn.waitUntil("the refusal", () -> "该工单已评价".equals(toast()));
        assertTrue(!rate.isFinishing());
    }
}
