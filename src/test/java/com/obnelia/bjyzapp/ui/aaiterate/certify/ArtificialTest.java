/*
 * Exercises ArtificialActivity, the manual-review screen reached after owner certification is
 * refused. Each test signs in as 13800000003 against a fresh StandInServer. failedCertification
 * reuses OwnerCertifyTest's helpers to submit an ID that does not match room 102 and then follow
 * the hint's button. addPhotos feeds files through PictureSelectorActivity by filling the static
 * PictureSelector.userChoice and passing the picker's result back, and find locates the DatePicker
 * inside the date dialog. The tests check the stored review record and its detail screen, and that
 * review is refused without property photos.
 */
package com.obnelia.bjyzapp.ui.aaiterate.certify;

import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.click;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.idle;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.next;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.openFor;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.pickHouse;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.submitCard;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.text;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.mine.WorkerCerDetailsActivity;
import com.obnelia.bjyzapp.ui.mine.WorkerCerListActivity;
import com.obnelia.bjyzapp.ui.mine.WorkerCerTest;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.server.StandInServer;
import standin.server.State;

/** Manual review: a failed certification offers it; photos and purchase date make a review record the records list shows. */
@RunWith(RobolectricTestRunner.class)
public class ArtificialTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000003", "abc123");
    }

    @After
    public void tearDown() {
        // userChoice is static, so it is cleared here to keep one test's picks out of the next.
        PictureSelector.userChoice.clear();
        StandIn.stop();
    }

    /**
     * Writes the UTF-8 bytes of "photo " plus the name into the cache directory and returns the
     * path. The record check later decodes the stored upload back to this exact text.
     */
    static String photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("photo " + name).getBytes("UTF-8"));
        }
        return f.getPath();
    }

    /** Taps a grid's add tile; the user picks the files in the picture picker. */
    static void addPhotos(Activity a, int grid, String... paths) {
        // The list is cleared before filling, so only these paths are offered, in this order.
        PictureSelector.userChoice.clear();
        for (String p : paths) {
            PictureSelector.userChoice.add(p);
        }
        GridView g = a.findViewById(grid);
        // The add tile is taken to be the last adapter position, count - 1, after any photos
        // already added.
        g.performItemClick(null, g.getAdapter().getCount() - 1, 0);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The picker is built from the exact Intent the screen asked for. Its result code and
        // Intent are then given back through receiveResult, which delivers them to the screen, and
        // idle runs whatever that posts.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Depth-first search: root itself is returned if it is an instance of type, otherwise the
     * first match in child order. The loop condition skips children of non-ViewGroups, and null is
     * returned when nothing matches.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private ArtificialActivity failedCertification() {
        OwnerCertifyActivity cer = openFor("1001", "阳光家园");
        pickHouse(cer, "1号楼", "1单元102");
        CerHintActivity hint = submitCard(cer, "王五", "110102197809110032");
        // 王五's ID does not match the owner of room 102, so the hint offers manual review on
        // btn_next.
        assertEquals("您填写的信息与该房屋的产权人信息不一致，请使用人工认证", text(hint, R.id.tv_hint));
        assertEquals("使用人工认证", text(hint, R.id.btn_next));
        click(hint, R.id.btn_next);
        return next(hint, ArtificialActivity.class);
    }

    @Test
    public void aRefusedOwnerAsksForReviewWithPhotosAndThePurchaseDate() throws IOException {
        ArtificialActivity art = failedCertification();
        assertEquals("权利人姓名:王五", text(art, R.id.tv_name));
        assertEquals("阳光家园1号楼1单元102", text(art, R.id.tv_address));

        click(art, R.id.tv_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), DatePicker.class)).updateDate(2012, 2, 4);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("2012-03-04", text(art, R.id.tv_time));

        addPhotos(art, R.id.gridview, photo("id1.jpg"), photo("id2.jpg"));
        addPhotos(art, R.id.gridview2, photo("deed.jpg"));
        // Two photos in the first grid are counted against a limit of three, giving 身份证件(2/3).
        assertEquals("身份证件(2/3)", text(art, R.id.tv_title));
        click(art, R.id.btn_next);

        CerHintActivity hint = next(art, CerHintActivity.class);
        assertEquals("提交成功,资料审核中\n预计3个工作日内审核完毕,\n审核结果会推送到您手机上", text(hint, R.id.tv_hint));
        synchronized (server.state()) {
            // The newest record is the last one in authRecords. It is read under the State lock.
            State.AuthRecord a = server.state().authRecords.get(server.state().authRecords.size() - 1);
            assertEquals("U3", a.userId);
            // The house id joins project 1001 with the chosen 1号楼 and 1单元102.
            assertEquals("1001-1-1-102", a.houseId);
            assertEquals("110102197809110032", a.obligeeCode);
            assertEquals("2012-03-04", a.purchaseHouseDate);
            assertEquals(0, a.status);
            assertEquals(2, a.certificateDocument.size());
            // The stored deed bytes must decode to what photo() wrote, so the upload must have
            // reached the server intact.
            assertEquals("photo deed.jpg", new String(server.state().file(a.propertyCertificate.get(0)).bytes, "UTF-8"));
        }

        // Opens the records list through WorkerCerTest's helpers and taps the record by its
        // address. The detail screen is then waited on until its status is filled in.
        WorkerCerListActivity list = WorkerCerTest.openRecords();
        WorkerCerTest.tapRecord(list, "1号楼1单元102");
        WorkerCerDetailsActivity d = next(list, WorkerCerDetailsActivity.class);
        StandIn.waitUntil("the record", () -> !text(d, R.id.tv_status).isEmpty());
        assertEquals("待认证", text(d, R.id.tv_status));
        assertEquals("权利人证件号码：110102197809110032", text(d, R.id.tv_code));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void reviewNeedsTheCertificatePhotosToo() throws IOException {
        ArtificialActivity art = failedCertification();
        // The count taken before the tap must be unchanged after it, which shows that nothing was
        // submitted without a property photo.
        int before = server.state().authRecords.size();
        addPhotos(art, R.id.gridview, photo("id1.jpg"));
        click(art, R.id.btn_next);
        assertEquals("请上传房产证件", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.state().authRecords.size());
    }
}
