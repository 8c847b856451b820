/*
 * Tests the bill-payment screens against the StandIn server, replacing Alipay's PayTask and
 * WeChat's WXAPIFactory with the shadows below only in tests whose @Config names them. A bill is
 * followed from the list through PayDetailsActivity to PaymentBusinessActivity and paid through
 * the chosen channel. It is then checked both on screen and on the server through status, which
 * calls the API directly. setUp pins the default time zone and signs in. Every screen is built
 * through open, which records its controller so tearDown can destroy it before stopping the server
 * and restoring the zone. The last test calls the callback endpoints directly to show what the
 * server refuses.
 */
package com.obnelia.bjyzapp.ui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.beans.PropertyPayBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.LoadListView;
import com.obnelia.bjyzapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** J2: a bill's details and paying it with Alipay or WeChat Pay; the server marks it paid only on a matching callback. */
@RunWith(RobolectricTestRunner.class)
public class PayBillTest {

    /** Test only: Alipay pays the order it is given and hands back the pay response naming that order. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Splits the order string on &, takes the biz_content pair, strips its 12-character
         * prefix, then URL-decodes and parses the JSON. If several biz_content pairs appear, the
         * last one wins. The response under alipay_trade_app_pay_response echoes that order's
         * out_trade_no and total_amount. The returned map carries a fixed resultStatus, an empty
         * memo, and the response as a JSON string under result.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            JSONObject order = null;
            for (String pair : orderInfo.split("&")) {
                if (pair.startsWith("biz_content=")) {
                    order = JSON.parseObject(URLDecoder.decode(pair.substring(12), StandardCharsets.UTF_8));
                }
            }
            JSONObject response = new JSONObject();
            response.put("code", "10000");
            response.put("out_trade_no", order.getString("out_trade_no"));
            response.put("total_amount", order.getString("total_amount"));
            response.put("trade_no", "2024111122001400001");
            JSONObject result = new JSONObject();
            result.put("alipay_trade_app_pay_response", response);
            Map<String, String> map = new HashMap<>();
            map.put("resultStatus", "9000");
            map.put("memo", "");
            map.put("result", result.toJSONString());
            return map;
        }
    }

    /** Test only: WeChat is installed, takes the pay request, and answers with {@link #answer} when it calls the app back. */
    @Implements(WXAPIFactory.class)
    public static class InstalledWeChat {
        /**
         * The last request passed to sendReq, cast to PayReq; it is static so the test body can
         * read what the app sent.
         */
        static PayReq sent;
        /**
         * The error code handed to the app in handleIntent; set it before building the
         * WXPayEntryActivity that receives the callback.
         */
        static int answer;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            return new IWXAPI() {
                public boolean isWXAppInstalled() {
                    return true;
                }

                public boolean isWXAppSupportAPI() {
                    return true;
                }

                public boolean registerApp(String id) {
                    return true;
                }

                public boolean sendReq(BaseReq req) {
                    sent = (PayReq) req;
                    return true;
                }

                // Calls handler.onResp within this call, so the answer reaches the app before
                // handleIntent returns.
                public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                    BaseResp resp = new BaseResp() {
                    };
                    resp.errCode = answer;
                    handler.onResp(resp);
                    return true;
                }
            };
        }
    }

    /**
     * Controllers of every screen built through open, destroyed in tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default zone before setUp changes it, restored in tearDown so later tests see the
     * original.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));   // a phone in China
        StandIn.start();
        StandIn.signIn(app, "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.destroy();   // EventBus subscribers of this test leave with it
        }
        StandIn.stop();
        TimeZone.setDefault(zone);
    }

    /**
     * Fails at once if an intent, often one captured with getNextStartedActivity, targets a
     * different screen than expected.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Opens the pay screen directly for a bill, with the same amount text the first test sees on
     * the pay screen for B101.
     */
    private PaymentBusinessActivity payScreen(String billId) {
        return open(PaymentBusinessActivity.class, new Intent(app, PaymentBusinessActivity.class)
                .putExtra("tradeId", billId).putExtra("money", "256.8元").putExtra("FLAG_TRADE_TYPE", 1));
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * A client built apart from the screens, so the tests can question the server directly.
     */
    private static ApiServices api() {
        return Utils.getApiServices("http://203.0.113.10:83/services/v2/");
    }

    /** What the server now holds for my bill: 1 未缴费, 2 已缴费. */
    private static int status(String billId) {
        // Lists the user's bills, turns the result back into JSON so it can be parsed as
        // PropertyPayBean, and returns the status of the matching id, or 0 when the id is absent.
        // An IOException becomes an AssertionError, so callers, including waitUntil conditions,
        // need not handle it.
        try {
            ReturnReslut body = api().getPropertyList(System.currentTimeMillis(), 0, 0, 1).execute().body();
            for (PropertyPayBean b : JSON.parseArray(JSON.toJSONString(body.getResult()), PropertyPayBean.class)) {
                if (b.getId().equals(billId)) {
                    return b.getStatus();
                }
            }
            return 0;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text null, so equals checks inside waits
        // never meet a null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aBillPaidWithAlipayIsMarkedPaidAndTheListsRefresh() {
        // Both bill lists are opened first so the test can later see each one refresh after the
        // payment.
        PropertyPayActivity bills = open(PropertyPayActivity.class, new Intent(app, PropertyPayActivity.class));
        WYpayActivity paged = open(WYpayActivity.class, new Intent(app, WYpayActivity.class));
        ListView list = bills.findViewById(R.id.lv_propertyInfor);
        LoadListView pagedList = paged.findViewById(R.id.load_list_view);
        PropertyBillsTest.row(pagedList, 0);
        // Row 0 is bill B101, as the tradeId passed on below shows; its btn_pay starts the details
        // screen.
        PropertyBillsTest.row(list, 0).findViewById(R.id.btn_pay).performClick();

        PayDetailsActivity details = open(PayDetailsActivity.class, shadowOf(bills).getNextStartedActivity());
        // Details load from the server, so a non-empty amount field marks them as shown.
        StandIn.waitUntil("the details", () -> text(details, R.id.tv_payMoney).length() > 0);
        assertEquals("2024年11月物业费", text(details, R.id.tv_title));
        assertEquals("阳光家园物业服务中心", text(details, R.id.tv_payCompany));
        assertEquals("张三", text(details, R.id.tv_payName));
        assertEquals("1号楼1单元101", text(details, R.id.tv_Address));
        assertEquals("2024.11.01", text(details, R.id.tv_startTime));
        assertEquals("2024.11.30", text(details, R.id.tv_endTime));
        assertEquals("256.8元", text(details, R.id.tv_payMoney));
        click(details, R.id.tv_payMoney_btn_details);

        Intent toPay = shadowOf(details).getNextStartedActivity();
        assertEquals("B101", toPay.getStringExtra("tradeId"));
        PaymentBusinessActivity pay = open(PaymentBusinessActivity.class, toPay);
        assertEquals("256.8元", text(pay, R.id.tv_payMoneyNum));
        // rl_alipay picks the channel and ll_goPay starts it. With PaidPayTask, the pay answer
        // echoes the order the app received.
        click(pay, R.id.rl_alipay);
        click(pay, R.id.ll_goPay);
        // Polling status shows that the server accepted the callback the app sent after paying.
        StandIn.waitUntil("the bill paid on the server", () -> status("B101") == 2);
        // The dialog must be showing and must hold tv_dialog_message, so an earlier dialog without
        // that view does not pass.
        StandIn.waitUntil("the done dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("支付完成前不要关闭此窗口", text(done.getWindow().getDecorView(), R.id.tv_dialog_message));
        done.findViewById(R.id.btn_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming the dialog finishes both the pay and details screens, and both lists then
        // show the bill as paid.
        assertTrue(pay.isFinishing());
        assertTrue(details.isFinishing());
        StandIn.waitUntil("the lists refreshed", () -> "已缴费".equals(text(PropertyBillsTest.row(list, 0), R.id.btn_pay))
                && "已缴费".equals(text(PropertyBillsTest.row(pagedList, 0), R.id.btn_pay)));
        // Row 1 holds another bill, which stays unpaid, so only the paid bill's label changes.
        assertEquals("未缴费", text(PropertyBillsTest.row(list, 1), R.id.btn_pay));
    }

    @Test
    @Config(shadows = InstalledWeChat.class)
    public void weChatPaysThroughThePayEntryScreenAndTheCallbackMarksTheBillPaid() {
        // sent is static, so it is cleared first and the wait below sees only this test's request.
        InstalledWeChat.sent = null;
        PaymentBusinessActivity pay = payScreen("B102");
        click(pay, R.id.rl_weChat);
        click(pay, R.id.ll_goPay);
        StandIn.waitUntil("the pay request sent to WeChat", () -> InstalledWeChat.sent != null);
        assertEquals("YOUR_WX_APP_ID", InstalledWeChat.sent.appId);
        assertTrue(InstalledWeChat.sent.prepayId.startsWith("wxB102-"));
        assertEquals("Sign=WXPay", InstalledWeChat.sent.packageValue);

        InstalledWeChat.answer = -2;   // the user backs out in WeChat
        // The shadow answers -2 during the entry screen's creation. The screen finishes straight
        // away, shows the cancel toast, and the bill stays at 1.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class));
        assertTrue(entry.isFinishing());
        assertEquals("取消微信支付", toast());
        assertEquals(1, status("B102"));

        // A second entry screen, answered with 0, leads the server to mark the bill paid and the
        // app to show its done dialog.
        InstalledWeChat.answer = 0;
        open(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class));
        StandIn.waitUntil("the bill paid on the server", () -> status("B102") == 2);
        StandIn.waitUntil("the done dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive) != null);
        assertEquals("已完成支付", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_dialog_positive));
    }

    @Test
    public void theStandInPaymentServicesLeaveTheBillUnpaid() {
        // No shadows are named here; the test expects the Alipay failure toast and the WeChat
        // not-installed toast, with the bill unpaid and the pay screen still open.
        PaymentBusinessActivity pay = payScreen("B101");
        click(pay, R.id.rl_alipay);
        click(pay, R.id.ll_goPay);
        StandIn.waitUntil("the Alipay answer", () -> "支付失败".equals(toast()));
        click(pay, R.id.rl_weChat);
        click(pay, R.id.ll_goPay);
        assertEquals("您还未安装微信，无法使用微信支付，请安装后再试", toast());
        assertEquals(1, status("B101"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void theServerRefusesCallbacksWithoutItsOrderAndBillsNotPayable() throws IOException {
        // A pay response the server holds no matching order for; the server refuses it with a
        // message.
        String forged = "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"ALIB101-1\",\"total_amount\":\"256.80\"}}";
        ReturnReslut r = api().getAlipayCallBack("B101", 1, "9000", "", forged).execute().body();
        assertEquals("支付结果与订单不符", r.getMsg());
        // A WeChat success code for a bill that has no WeChat order is refused too, and B101 stays
        // unpaid.
        r = api().getWeChatPayCallBack("B101", 1, 0).execute().body();
        assertEquals("该账单没有微信支付订单", r.getMsg());
        assertEquals(1, status("B101"));
        // Asking for Alipay order info on B103, which is already paid, is refused with a message.
        assertEquals("该账单已缴费", api().getAlipayInfor("B103", 1).execute().body().getMsg());

        // For B201 the server answers that the bill does not exist, shown to the user as a toast.
        PaymentBusinessActivity otherUsers = payScreen("B201");
        click(otherUsers, R.id.rl_alipay);
        click(otherUsers, R.id.ll_goPay);
        StandIn.waitUntil("the refusal", () -> "账单不存在".equals(toast()));

        // With status 2 in the intent, the details screen hides its pay button once loaded.
        PayDetailsActivity paid = open(PayDetailsActivity.class, new Intent(app, PayDetailsActivity.class)
                .putExtra("payID", "B103").putExtra("status", 2));
        StandIn.waitUntil("the details", () -> text(paid, R.id.tv_payMoney).length() > 0);
        assertEquals(View.GONE, paid.findViewById(R.id.tv_payMoney_btn_details).getVisibility());
    }
}
