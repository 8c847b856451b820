/*
 * Tests owner certification in OwnerCertifyActivity against a StandInServer started per test. It
 * also provides the public static helpers that ArtificialTest and CertificationTest import. The
 * helpers drain the main looper after clicks, find shown non-editable text by depth-first search,
 * wait for a started activity of a given class and build it from that Intent, and script the two
 * steps: picking a building and room, then placing an ID card in OcrSDKKit.cardHeldToCamera and
 * submitting. The tests follow a visitor from the home prompt to approval, and follow the typed
 * form, which accepts only company codes, to the manual-review hint.
 */
package com.obnelia.bjyzapp.ui.aaiterate.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.ui.aaiterate.fragments.OtherCerFragment;
import com.obnelia.bjyzapp.view.CerDialogDialog;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.State;

/** Owner certification: community from the home prompt, building and room, ID card, submit, result. */
@RunWith(RobolectricTestRunner.class)
public class OwnerCertifyTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        // The card field is static, so it is reset here to keep a card from reaching the next
        // test.
        OcrSDKKit.cardHeldToCamera = null;
        StandIn.stop();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown text (not an input field) under root that is exactly text, or null. */
    public static View withText(View root, String text) {
        // EditText is excluded because it is itself a TextView, so typed search text never
        // matches. isShown also requires every ancestor to be visible.
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Waits for a row with the text to appear, then taps it (or the clickable row around it). */
    public static void tapText(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        StandIn.waitUntil(text, () -> withText(root, text) != null);
        View v = withText(root, text);
        // Climbs to the nearest clickable ancestor because the row, not its inner label, usually
        // holds the listener. If none is found, it clicks the topmost view reached.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen of that type the activity starts (waits until it is the latest one started). */
    public static Intent started(Activity from, Class<?> type) {
        // peekNextStartedActivity does not remove the Intent, so polling is harmless. The matching
        // Intent is removed only once, by getNextStartedActivity.
        StandIn.waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return shadowOf(from).getNextStartedActivity();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Step 1: the building, the room found with the search box, then 下一步. */
    public static void pickHouse(OwnerCertifyActivity cer, String building, String room) {
        click(cer, R.id.ll_address_detail);
        tapText(cer, building);
        // Room 1单元101 is the marker that the room list has loaded, whatever room is asked for.
        // Typing into the search box then narrows the list.
        StandIn.waitUntil("rooms", () -> withText(cer.getWindow().getDecorView(), "1单元101") != null);
        ((EditText) cer.findViewById(R.id.et_search)).setText(room);
        tapText(cer, room);
        // The address label joins building and room, for example 1号楼1单元102.
        assertEquals(building + room, text(cer, R.id.tv_address_detail));
        cer.btnNext.performClick();
        idle();
    }

    /** Step 2 and 3: the card held to the OCR camera, then 提交认证; returns the result screen. */
    public static CerHintActivity submitCard(OwnerCertifyActivity cer, String name, String id) {
        // The card must be in place before rl_ocr is tapped, and the name label then shows it
        // after 姓 名：.
        OcrSDKKit.cardHeldToCamera = new IdCardOcrResult(name, id);
        click(cer, R.id.rl_ocr);
        assertEquals("姓 名：" + name, text(cer, R.id.tv_name));
        click(cer, R.id.btn_submit);
        return next(cer, CerHintActivity.class);
    }

    /** OwnerCertifyActivity as SelectCommunityActivity opens it after a community was added. */
    public static OwnerCertifyActivity openFor(String projectId, String name) {
        // Mirrors the extras given in the Intent: the community as bean and isMyCer false.
        NeighborhoodBean bean = new NeighborhoodBean();
        bean.setId(projectId);
        bean.setName(name);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OwnerCertifyActivity.class)
                .putExtra("bean", bean).putExtra("isMyCer", false);
        return Robolectric.buildActivity(OwnerCertifyActivity.class, i).setup().get();
    }

    @Test
    public void aVisitorCertifiesWithTheIdCardFromTheHomePrompt() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000003", "abc123");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // btn_next on the certify prompt is what starts OwnerCertifyActivity.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CerDialogDialog) {
                d.findViewById(R.id.btn_next).performClick();
            }
        }
        OwnerCertifyActivity cer = next(home, OwnerCertifyActivity.class);
        assertEquals("阳光家园", text(cer, R.id.tv_community));

        pickHouse(cer, "2号楼", "1单元201");
        CerHintActivity hint = submitCard(cer, "王五", "110102197809110032");
        // The same card is refused for 1号楼1单元102 in ArtificialTest but approved here for
        // 2号楼1单元201.
        assertEquals("恭喜您,业主认证审核通过!", text(hint, R.id.tv_hint));
        click(hint, R.id.btn_next);
        started(hint, MainActivity.class);
        synchronized (server.state()) {
            // U3's selected relation must now point at the certified house.
            State.Relation r = server.state().selectedRelation(server.state().users.get("U3"));
            assertEquals("1001-2-1-201", r.houseId);
            assertEquals(1, r.classifyType);
        }
    }

    @Test
    public void theTypedFormIsForCompaniesAndAHouseWithoutRecordsOffersReview() throws InterruptedException {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000003", "abc123");
        OwnerCertifyActivity cer = openFor("1003", "北辰花园");
        pickHouse(cer, "A座", "1单元102");
        // Page 1 of the pager holds the typed form. The loop keeps the view of the last
        // OtherCerFragment found.
        cer.vpContainer.setCurrentItem(1);
        idle();
        View form = null;
        for (Fragment f : cer.getSupportFragmentManager().getFragments()) {
            form = f instanceof OtherCerFragment ? f.getView() : form;
        }
        View next = form.findViewById(R.id.btn_next);
        // btn_next stays disabled until both the name and the number are filled in.
        assertFalse(next.isEnabled());
        ((EditText) form.findViewById(R.id.et_name)).setText("北京北辰物产有限公司");
        assertFalse(next.isEnabled());
        ((EditText) form.findViewById(R.id.et_idcard)).setText("110105199204250065");
        assertTrue(next.isEnabled());
        next.performClick();
        // A personal ID number is refused with this toast, and the submit button stays hidden.
        assertEquals("此为企业认证通道，请选择“身份证认证” ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, cer.btnSubmit.getVisibility());

        // Keeps the second tap on btn_next just over a second after the first.
        Thread.sleep(1100);
        ((EditText) form.findViewById(R.id.et_idcard)).setText("91110105MA00ABCD1X");
        form.findViewById(R.id.btn_next).performClick();
        // A company code is accepted and carried to the confirm step as 证件号码.
        assertEquals("证件号码：91110105MA00ABCD1X", text(cer, R.id.tv_idcard));
        click(cer, R.id.btn_submit);
        CerHintActivity hint = next(cer, CerHintActivity.class);
        assertEquals("未查询到该房屋的产权信息，请使用人工认证", text(hint, R.id.tv_hint));
        assertEquals(View.VISIBLE, hint.btnNext.getVisibility());
        // The refused submit leaves classify(U3) at 0, whereas the approved path above recorded
        // classifyType 1.
        assertEquals(0, server.state().classify(server.state().users.get("U3")));
    }
}
