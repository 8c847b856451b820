/*
 * Covers the role choice and the identity form that the room list opens for one house, checking
 * what the server records for user U3. On the owner path, the test sets the camera's photo file
 * and the card reader's results through static fields, so the form's name and number are known in
 * advance. On the company path, a name and code are typed and refused, and the flow goes on to the
 * manual upload form with two photos. tearDown resets every static a test sets, so none carries
 * into the next test.
 */
package com.obnelia.bjyzapp.ui.mine;

import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.click;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.next;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.started;
import static com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.luck.picture.lib.PictureSelector;
import com.obnelia.bjyzapp.ui.login.SelectCommunityActivity;
import com.obnelia.bjyzapp.ui.wy.RepairTest;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.OcrUtils;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.view.HowWriteInfoDialog;
import com.wildma.idcardcamera.camera.CameraActivity;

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

/** The older identity form: role choice, then the ID card photo or a company's typed certificate. */
@RunWith(RobolectricTestRunner.class)
public class IdentityHomeInfoTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000003", "abc123");
    }

    @After
    public void tearDown() {
        // These statics outlive a test, so each is cleared before the next test builds its
        // activities.
        CameraActivity.photoPath = null;
        OcrUtils.cardName = null;
        OcrUtils.cardId = null;
        PictureSelector.userChoice.clear();
        StandIn.stop();
    }

    /** The form as the room list opens it for 阳光家园 2号楼 1单元201. */
    private static IdentityHomeInfoActivity openForm() {
        // The project, building and house ids nest: each extends the one above it with a dash.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IdentityHomeInfoActivity.class)
                .putExtra("projectID", "1001").putExtra("buildingID", "1001-2").putExtra("houseID", "1001-2-1-201")
                .putExtra("projectName", "阳光家园").putExtra("address", "2号楼1单元201");
        return Robolectric.buildActivity(IdentityHomeInfoActivity.class, i).setup().get();
    }

    @Test
    public void anOwnerChoosesTheRoleAndIsCertifiedFromTheIdCardPhoto() throws IOException {
        SelectRoleActivity role = Robolectric.buildActivity(SelectRoleActivity.class).setup().get();
        // Choosing 业主 goes on to the community picker and stores identity 1 in shared preferences.
        click(role, R.id.rl_yezhu);
        started(role, SelectCommunityActivity.class);
        assertEquals(1, SharedPreferencesUtil.getIntData(role, ConstantValue.Sel_Identity, -1));

        IdentityHomeInfoActivity form = openForm();
        File photo = new File(form.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("front of the card".getBytes("UTF-8"));
        }
        // Points the camera at a written file and fixes what the card reader returns.
        CameraActivity.photoPath = photo.getPath();
        OcrUtils.cardName = "王五";
        OcrUtils.cardId = "110102197809110032";
        click(form, R.id.btn_photograph);
        // The camera is built from the form's request intent and its result is handed back to the
        // form, which triggers the card reading.
        ShadowActivity.IntentForResult shot = shadowOf(form).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).setup().get();
        shadowOf(form).receiveResult(shot.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        StandIn.waitUntil("the card read", () -> "王五".equals(text(form, R.id.tv_name)));
        assertEquals("110102197809110032", text(form, R.id.tv_code));

        click(form, R.id.btn_submitCer);
        // The form finishes once certification is accepted. The server then records the house,
        // with classify type 1, as U3's selected relation.
        StandIn.waitUntil("the certification", form::isFinishing);
        synchronized (server.state()) {
            State.Relation r = server.state().selectedRelation(server.state().users.get("U3"));
            assertEquals("1001-2-1-201", r.houseId);
            assertEquals(1, r.classifyType);
        }
    }

    @Test
    public void theCompanyFormRefusesPersonalNumbersAndAMismatchLeadsToTheUploadForm() throws IOException {
        IdentityHomeInfoActivity form = openForm();
        // The certificate type spinner offers three types.
        assertEquals(3, ((Spinner) form.findViewById(R.id.sp_code)).getCount());
        click(form, R.id.rl_CompCer);
        // The how-to-fill link opens its own dialog type, which is dismissed before typing.
        click(form, R.id.tv_howWrite);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HowWriteInfoDialog);
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) form.findViewById(R.id.et_name)).setText("北京阳光物产有限公司");
        ((EditText) form.findViewById(R.id.et_perCode)).setText("110102197809110032");
        click(form, R.id.btn_next);
        assertEquals("此为企业认证通道，请选择“个人认证” ", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_perCode)).setText("91110105MA00ABCD1X");
        click(form, R.id.btn_next);
        StandIn.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_goCer) != null);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("您填写的信息与该房屋的产权人信息不一致，请使用人工认证", ((android.widget.TextView) refusal.findViewById(R.id.tv_content)).getText().toString());
        // Going on from the refusal opens the upload form, which carries the typed code. U3's
        // classify value stays 0, so nothing was certified.
        refusal.findViewById(R.id.tv_goCer).performClick();
        WorkerCerUploadInfoActivity upload = next(form, WorkerCerUploadInfoActivity.class);
        assertEquals("权利人证件号码：91110105MA00ABCD1X", text(upload, R.id.tv_code));
        assertEquals(0, server.state().classify(server.state().users.get("U3")));

        // Each photo cell gets exactly one chosen photo: the choice list is cleared and refilled
        // per cell, then the picker result is returned to the form.
        for (int cell : new int[]{R.id.rl_photo1, R.id.rl_photo2}) {
            PictureSelector.userChoice.clear();
            PictureSelector.userChoice.add(RepairTest.photo("cell" + cell + ".jpg"));
            click(upload, cell);
            RepairTest.returnPicked(upload);
        }
        click(upload, R.id.btn_submit);
        // The success dialog is matched by its text prefix, after checking that it exists and is
        // showing, since an earlier dialog may still be the latest.
        StandIn.waitUntil("the upload", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content))
                        .getText().toString().startsWith("资料上传成功"));
        synchronized (server.state()) {
            // The newest auth record holds the request: status 0, the company as obligee, and one
            // file in each of the two document lists.
            State.AuthRecord a = server.state().authRecords.get(server.state().authRecords.size() - 1);
            assertEquals("1001-2-1-201", a.houseId);
            assertEquals("北京阳光物产有限公司", a.obligeeName);
            assertEquals(0, a.status);
            assertEquals(1, a.certificateDocument.size());
            assertEquals(1, a.propertyCertificate.size());
        }
    }
}
