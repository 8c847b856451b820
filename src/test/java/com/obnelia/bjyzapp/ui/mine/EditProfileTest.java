/*
 * Opens the profile page from the 我的 tab as a signed-in user and edits it through the same popup,
 * date dialog and image picker a user would. It saves through the title bar button, then reads the
 * stored user from the server state under its lock. click idles the main looper after each tap, so
 * popups, dialogs and posted results exist before the next lookup. find walks a dialog's view tree
 * for controls that have no known id. The default time zone is switched for each test and restored
 * afterwards, and so is the static picker choice list.
 */
package com.obnelia.bjyzapp.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.fragment.MineTest;
import com.obnelia.bjyzapp.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.TimeZone;
import java.util.function.Predicate;

import standin.server.State;
import standin.server.StandInServer;

/** Editing the profile from the 我的 tab: nickname, sex, birthday and avatar. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private StandInServer server;
    private MainActivity home;
    private UserHomePageActivity page;
    /**
     * Captured when the test instance is created, before setUp changes the default, so tearDown
     * can restore the JVM's original zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // Birthdays are stored as epoch milliseconds, so the zone decides which calendar day they
        // display as.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")); // a phone in Beijing, like the server
        server = StandIn.start();
        home = MineTest.openMineTab("13800000001");
        home.findViewById(R.id.ll_myPage).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        // setUp returns only after the profile request has filled the nickname field with the
        // seeded name.
        StandIn.waitUntil("the profile", () -> nickName().getText().toString().equals("张三"));
    }

    @After
    public void tearDown() {
        // userChoice is static, so a leftover path would feed the next test's picker.
        PictureSelector.userChoice.clear();
        TimeZone.setDefault(zone);
        StandIn.stop();
    }

    private EditText nickName() {
        return page.findViewById(R.id.et_nickName);
    }

    private void click(View v) {
        v.performClick();
        // Runs everything the click posted to the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search. It returns v itself if v matches, otherwise the first match
     * among its descendants in child order, or null when nothing matches.
     */
    private static View find(View v, Predicate<View> what) {
        if (what.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void changesAreStoredByTheServerAndShownOnTheCard() throws Exception {
        assertEquals("男", ((TextView) page.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("1980.03.15", ((TextView) page.findViewById(R.id.tv_birthday)).getText().toString());
        nickName().setText("张小三");

        click(page.findViewById(R.id.rl_sex));
        ListView sexes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_select);
        // Item 1 of the sex list is 女, which is saved as sex value 2.
        sexes.performItemClick(sexes.getAdapter().getView(1, null, sexes), 1, 1);
        assertEquals("女", ((TextView) page.findViewById(R.id.tv_sex)).getText().toString());

        click(page.findViewById(R.id.rl_birthday));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) find(picker, v -> v instanceof DatePicker)).updateDate(1981, 4, 20);
        // The dialog's confirm button is found by its label, since it has no known id.
        click(find(picker, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
        assertEquals("1981.05.20", ((TextView) page.findViewById(R.id.tv_birthday)).getText().toString());

        File photo = new File(page.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Queues the PNG's path in the picker's static choice list before the picker activity is
        // built.
        PictureSelector.userChoice.add(photo.getAbsolutePath());
        click(page.findViewById(R.id.iv_user_avatar));
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        Activity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, pick).create().get();
        // Hands the picker's result code and intent back to the profile page, as if the picker had
        // finished.
        shadowOf(page).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        click(page.btn_titlebar_right);
        // Waiting on isFinishing covers the server round trip. The success toast is checked after
        // it.
        StandIn.waitUntil("the save", page::isFinishing);
        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            State.User me = server.state().userByPhone("13800000001");
            assertEquals("张小三", me.name);
            assertEquals(2, me.sex);
            assertEquals("1981.05.20", Utils.longToDate2(me.birthday));
            // The uploaded avatar is stored under /files/avatar/ and must hold exactly the PNG's
            // bytes.
            assertTrue(me.avatar.startsWith("/files/avatar/"));
            assertArrayEquals(Files.readAllBytes(photo.toPath()), server.state().file(me.avatar).bytes);
        }
        // The new nickname also shows on the 我的 tab's card in the home activity.
        assertEquals("张小三", ((TextView) home.findViewById(R.id.tv_adress)).getText().toString());
    }

    @Test
    public void anUnsetSexStaysUnsetWhenTheNicknameIsSaved() {
        synchronized (server.state()) {
            server.state().userByPhone("13800000001").sex = 0;
        }
        // Rebuilds the page with the same intent so that it reloads the profile after the sex has
        // been cleared.
        page = Robolectric.buildActivity(UserHomePageActivity.class, page.getIntent()).setup().get();
        StandIn.waitUntil("the profile", () -> nickName().getText().toString().equals("张三"));
        // Sex 0 displays as the prompt 请选择 and must be sent back as 0 rather than given a default.
        assertEquals("请选择", ((TextView) page.findViewById(R.id.tv_sex)).getText().toString());
        nickName().setText("张小三");
        click(page.btn_titlebar_right);
        StandIn.waitUntil("the save", page::isFinishing);
        synchronized (server.state()) {
            assertEquals("张小三", server.state().userByPhone("13800000001").name);
            assertEquals(0, server.state().userByPhone("13800000001").sex);
        }
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        // An empty nickname is refused locally: a toast appears, the page stays open and the
        // server keeps the old name.
        nickName().setText("");
        click(page.btn_titlebar_right);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        synchronized (server.state()) {
            assertEquals("张三", server.state().userByPhone("13800000001").name);
        }
    }
}
