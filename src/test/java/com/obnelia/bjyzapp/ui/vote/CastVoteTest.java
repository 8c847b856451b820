/*
 * Walks a single vote through the app and checks the server's rules on submission. It also holds
 * static helpers that the other vote tests import. The helpers wrap Robolectric steps each UI test
 * repeats: reaching the vote tab, laying out a RecyclerView so its rows exist, and idling the main
 * looper after taps. They also build the activity an intent asked for, fill the SMS code dialog,
 * and call the server directly with the stored token. Tests of the server's own checks skip the UI
 * and open VotePreviewActivity with the extras the options screen would send.
 */
package com.obnelia.bjyzapp.ui.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.vote.fragment.NoVoteFragment;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * Casting one vote: detail → my houses → options → preview → SMS code → submit; the server keeps
 * the item's maximum, one vote per house and certified owners only. Also holds the helpers the
 * other vote tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class CastVoteTest {
    /**
     * The running StandInServer, used to read the SMS code it last sent.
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

    // ---- shared helpers

    /** The home screen with the 投票 tab selected. */
    public static MainActivity openVoteTab() {
        // settle lets startup work finish first; tab 2 of the bottom bar is the vote tab, and
        // idling afterwards runs the fragment switch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.settle();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // The vote tab is the fragment in layFrame and its pages are its child fragments, so the
        // search goes one level down and fails the test if no page has the type.
        Fragment vote = main.getSupportFragmentManager().findFragmentById(R.id.layFrame);
        for (Fragment f : vote.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows of the list with the id, laid out tall enough to show them all. */
    public static List<View> rows(View root, int listId) {
        // Robolectric does not lay views out by itself, so without this measure and layout a
        // RecyclerView has no child views. Only rows that fit in the 1080 by 8000 box are created,
        // so a longer list would come back cut short.
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /**
     * The activity overloads start from the decor view, so ids anywhere in the window are found.
     */
    public static List<View> rows(Activity a, int listId) {
        return rows(a.getWindow().getDecorView(), listId);
    }

    public static List<String> texts(Activity a, int listId, int textId) {
        return texts(a.getWindow().getDecorView(), listId, textId);
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static List<String> texts(View root, int listId, int textId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(root, listId)) {
            out.add(text(row, textId));
        }
        return out;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(View v) {
        // Idling runs any work the click posted, so the next intent, toast or dialog exists when
        // the test reads it.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the activity just asked for. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each start can be
        // claimed only once; a class mismatch fails here before anything is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the SMS code the server sent into the vote code dialog and confirms it. */
    public static Dialog confirmSms(StandInServer server, String code) {
        // The latest dialog may be another kind, so this waits until the newest one holds et_code.
        StandIn.waitUntil("the code dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code is looked up by the phone stored under AccountId, so it follows whichever
        // account signed in last.
        String phone = SharedPreferencesUtil.getStringData(RuntimeEnvironment.getApplication(), "AccountId", "");
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code == null ? server.lastSmsCode(phone) : code);
        click(dialog.findViewById(R.id.btn_confirm));
        return dialog;
    }

    /** A call to the stand-in server with the signed-in user's token; form null = GET. */
    public static JSONObject api(String path, String form) {
        try {
            Context c = RuntimeEnvironment.getApplication();
            // The base comes from the bjyzapp.server system property and paths are relative to
            // /services/v2/, so zh/vote/send becomes base + /services/v2/zh/vote/send.
            HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty("bjyzapp.server") + "/services/v2/" + path).openConnection();
            // The token stored at sign-in is sent in Authorization, so these calls act as the same
            // user as the app.
            con.setRequestProperty("Authorization", SharedPreferencesUtil.getStringData(c, "TOKENVALUE", ""));
            // A form makes the call a urlencoded POST; callers pass the body already formed,
            // values included.
            if (form != null) {
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = con.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // An error status makes getInputStream throw, and that, like any IO failure, becomes
            // an AssertionError that fails the test.
            try (InputStream in = con.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** 张三 votes elsewhere (another phone): code, check, submit. */
    public static void castElsewhere(StandInServer server, String voteId, String itemId) {
        // Requests a code, validates it and submits, all under the signed-in token. The code is
        // read for the phone setUp signs in with, so this works only while that account is signed
        // in. A code of 1 in the answer means the vote was taken.
        api("zh/vote/send", "userType=3");
        api("zh/vote/validate", "userType=3&msgCode=" + server.lastSmsCode("13800000001"));
        assertEquals(1, api("zh/vote/itemSubmit", "voteOptions=" + itemId + "&id=" + voteId).getIntValue("code"));
    }

    /** Opens the preview of one vote as SelectiveVoteActivity sends it, submits and enters the code. */
    private Dialog codeDialog;

    /**
     * Resetting toasts before the submit makes any toast seen afterwards come from this
     * submission. The dialog is kept in codeDialog for later checks.
     */
    private VotePreviewActivity submitPreview(String voteId, String jsonArray, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VotePreviewActivity.class)
                .putExtra("FLAG", "SelectiveVoteActivity.class").putExtra("voteId", voteId).putExtra("jsonArray", jsonArray);
        VotePreviewActivity preview = Robolectric.buildActivity(VotePreviewActivity.class, intent).setup().get();
        ShadowToast.reset();
        click(preview.findViewById(R.id.btn_submit));
        codeDialog = confirmSms(server, code);
        // Either outcome ends the wait: a refusal shows a toast and keeps the screen, and a
        // success finishes it.
        StandIn.waitUntil("the answer", () -> ShadowToast.getLatestToast() != null || preview.isFinishing());
        return preview;
    }

    private static String pending() {
        // The pending votes of project 1001 as JSON text; tests look for a vote id in it to see
        // that nothing was cast.
        return api("zh/vote/owner/toVoteList?projectId=1001&size=100", null).getJSONArray("result").toString();
    }

    // ---- tests

    @Test
    public void castingAVoteMovesItFromToDoToDone() {
        MainActivity main = openVoteTab();
        NoVoteFragment todo = page(main, NoVoteFragment.class);
        // Three pending votes; row 1, the second in list order, is the one opened next.
        StandIn.waitUntil("the to-do list", () -> rows(todo.getView(), R.id.recyclerView).size() == 3);
        click(rows(todo.getView(), R.id.recyclerView).get(1).findViewById(R.id.ll_item));
        VoteDetailActivity detail = next(main, VoteDetailActivity.class);
        StandIn.waitUntil("the detail", () -> text(detail, R.id.tv_title).equals("选聘新一届物业服务企业"));
        click(detail.findViewById(R.id.btn_startVote));

        CerVoteProjectNameActivity houses = next(detail, CerVoteProjectNameActivity.class);
        // This account has one house here, so one row is expected before going on.
        StandIn.waitUntil("my houses", () -> rows(houses, R.id.recyclerView).size() == 1);
        assertEquals("1号楼1单元101", texts(houses, R.id.recyclerView, R.id.tv_cer_house_code).get(0));
        click(houses.findViewById(R.id.btn_next));

        SelectiveVoteActivity options = next(houses, SelectiveVoteActivity.class);
        StandIn.waitUntil("the options", () -> rows(options, R.id.recyclerView).size() == 4);
        // Options 0, 2 and 3 are tapped on an item with a maximum of two. The third tap is refused
        // with a toast, so 0 and 2 stay chosen, as the first preview shows.
        for (int i : new int[]{0, 2, 3}) {
            click(rows(options, R.id.recyclerView).get(i).findViewById(R.id.rl_vote));
        }
        assertEquals("最多只能选2项", ShadowToast.getTextOfLatestToast());
        click(options.findViewById(R.id.btn_confirm_vote));

        VotePreviewActivity first = next(options, VotePreviewActivity.class);
        assertEquals(List.of("北京安居物业服务有限公司", "北京长青物业服务有限公司"), texts(first, R.id.recyclerView, R.id.tv_name));
        // Finishing the first preview goes back to the options screen with its choices kept.
        first.finish();
        // Back on the options, one choice is changed for another.
        ShadowToast.reset();
        // Unticking 2 before ticking 3 keeps the count at two, so no toast appears this time.
        click(rows(options, R.id.recyclerView).get(2).findViewById(R.id.rl_vote));
        click(rows(options, R.id.recyclerView).get(3).findViewById(R.id.rl_vote));
        assertNull(ShadowToast.getLatestToast());
        click(options.findViewById(R.id.btn_confirm_vote));
        VotePreviewActivity preview = next(options, VotePreviewActivity.class);
        assertEquals(List.of("北京安居物业服务有限公司", "北京万家物业管理有限公司"), texts(preview, R.id.recyclerView, R.id.tv_name));
        click(preview.findViewById(R.id.btn_submit));
        confirmSms(server, null);
        // A successful submit finishes the preview.
        StandIn.waitUntil("the vote to be taken", preview::isFinishing);

        // The to-do fragment reloads by itself and drops the voted item, so 3 rows become 2.
        StandIn.waitUntil("the to-do list to reload", () -> rows(todo.getView(), R.id.recyclerView).size() == 2);
        assertEquals(List.of("修订小区管理规约", "关于更换1号楼电梯的表决"), texts(todo.getView(), R.id.recyclerView, R.id.tv_title));
        // The server now lists V2 first among voted items, with one house counted.
        JSONObject v2 = api("zh/vote/owner/votedList?projectId=1001&size=100", null).getJSONArray("result").getJSONObject(0);
        assertEquals("V2", v2.getString("id"));
        assertEquals(1, v2.getIntValue("alreadyVoteHouseCount"));
    }

    @Test
    public void theServerKeepsTheItemsMaximum() {
        // Three items against a maximum of two go straight to the server, which refuses and names
        // the vote in its message; V2 stays pending.
        submitPreview("V2", "[{\"itemId\":\"V2-1\"},{\"itemId\":\"V2-2\"},{\"itemId\":\"V2-3\"}]", null);
        assertEquals("「选聘新一届物业服务企业」最多只能选2项", ShadowToast.getTextOfLatestToast());
        assertTrue(pending().contains("V2"));
    }

    @Test
    public void aHouseVotesOnlyOnce() {
        // The same house votes on V1 first, so the app's later submission for it must be refused.
        castElsewhere(server, "V1", "V1-1");
        submitPreview("V1", "[{\"itemId\":\"V1-2\",\"itemName\":\"不同意\"}]", null);
        assertEquals("您的房屋已对「关于更换1号楼电梯的表决」投过票，每户只能投一次", ShadowToast.getTextOfLatestToast());
        JSONObject result = api("zh/vote/v2/voteResult?id=V1", null).getJSONObject("result");
        // The tallies still show the earlier vote only; the refused choice adds nothing.
        assertEquals(2, result.getJSONArray("voteInfoList").getJSONObject(0).getIntValue("voteNumber"));
        assertEquals(3, result.getIntValue("alreadyVoteHouseCount"));
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingIsCast() {
        // A code other than the one sent: the dialog shows its error line, the preview keeps
        // running and V1 stays pending.
        VotePreviewActivity preview = submitPreview("V1", "[{\"itemId\":\"V1-1\",\"itemName\":\"同意\"}]", "000000 0");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, codeDialog.findViewById(R.id.tv_code_error).getVisibility());
        assertTrue(!preview.isFinishing() && pending().contains("V1"));
    }

    @Test
    public void theCodeDialogOpensAgainAfterAResendAndACancel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VotePreviewActivity.class)
                .putExtra("FLAG", "SelectiveVoteActivity.class").putExtra("voteId", "V1").putExtra("jsonArray", "[{\"itemId\":\"V1-1\",\"itemName\":\"同意\"}]");
        VotePreviewActivity preview = Robolectric.buildActivity(VotePreviewActivity.class, intent).setup().get();
        click(preview.findViewById(R.id.btn_submit));
        StandIn.waitUntil("the code dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        Dialog first = ShadowDialog.getLatestDialog();
        click(first.findViewById(R.id.btn_time));
        // Lets the resend request finish before the dialog is cancelled.
        StandIn.settle();
        click(first.findViewById(R.id.btn_cancel));
        // After a resend and a cancel, a new submit must still open a fresh dialog, distinct from
        // the first and showing.
        click(preview.findViewById(R.id.btn_submit));
        StandIn.waitUntil("a new code dialog", () -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onlyACertifiedOwnerMayVote() {
        // Signing in again replaces the stored account and token, so the submit below goes out as
        // an account the server refuses as not a certified owner.
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000003", "abc123");
        submitPreview("V1", "[{\"itemId\":\"V1-1\",\"itemName\":\"同意\"}]", null);
        assertEquals("您还不是该小区的认证业主，无法投票", ShadowToast.getTextOfLatestToast());
    }
}
