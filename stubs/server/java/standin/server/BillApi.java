// Part of the stand-in for the app's backend: property bills, their Alipay / WeChat Pay orders, and maintenance funds.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Bills (seed key "bills", fee in fen, status 1 未缴费 / 2 已缴费) belong to a house; a user sees the
 * bills of the houses he is certified owner of. zh/chargeNotice/list and chargeList return
 * PropertyPayBean rows, newest first (back=1: issued at or before dateTime), paged by offset/size
 * (size 0 = all); chargeList keeps the projects given. chargeInfo/{id} is PaidDetailsBean.
 *
 * <p>Paying (tradeType 1 = property bill): GET zh/alipay/trade/app/pay makes an Alipay order
 * string for the bill (out_trade_no, total_amount in yuan in biz_content) and remembers it; POST
 * …/callback marks the bill paid only for resultStatus 9000 whose result (the pay response JSON the
 * Alipay SDK hands the app) names an out_trade_no this server made for that bill with the same
 * total_amount. POST zh/wxPay/trade/app/pay makes a prepay order (WeChatInforBean, signed with the
 * merchant key); POST zh/wxPay/trade/app/pay/callback with code 0 marks the bill paid when a prepay
 * order was made for it. Only an existing, unpaid bill of the user can be ordered or marked paid.
 *
 * <p>Maintenance funds (seed key "maintainFunds", type 1 一般维修 / 2 应急维修): zh/maintain/maintainList
 * lists those of the user's selected community (VoteListModle rows); zh/maintain/info is
 * WXFundsDetailsModle, each house's share being its area times unitPrice, subtotal their sum.
 */
public final class BillApi implements Api {

    static final int TRADE_PROPERTY_BILL = 1;
    static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    static final String WX_APP_ID = "YOUR_WX_APP_ID";
    static final String WX_MCH_ID = "YOUR_WX_MCH_ID";
    static final String WX_API_KEY = "YOUR_WX_API_KEY";

    static final class Bill {
        String id;
        String houseId;
        String title;
        String feePartment;
        String feeTypeName;
        long fee;          // fen
        long beginTime;
        long endTime;
        long time;         // issued
        int status;        // 1 unpaid, 2 paid
    }

    /** An order made for a bill: an Alipay out_trade_no or a WeChat prepay id. */
    static final class Order {
        final String billId;
        final String amount;  // yuan, as sent to the payment service

        Order(String billId, String amount) {
            this.billId = billId;
            this.amount = amount;
        }
    }

    static final class Fund {
        String id;
        String projectId;
        int type;
        String projectName;
        String projectScope;
        double totalPrices;
        double unitPrice;
        long startTime;
        long endTime;
        long operateTime;
        String calculate;
        final List<String[]> houses = new ArrayList<>();        // houseId, area
        final Map<String, String[]> attachments = new HashMap<>(); // kind -> name, server path
        final List<Object[]> process = new ArrayList<>();       // point, userName, time
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] ATTACHMENT_KINDS = {"report", "form", "company", "institution", "precept"};

    private final State state;
    private final Map<String, Bill> bills = new HashMap<>();
    private final List<Bill> billList = new ArrayList<>();
    private final Map<String, Order> alipayOrders = new LinkedHashMap<>();
    private final Map<String, Order> wxOrders = new LinkedHashMap<>();
    private final List<Fund> funds = new ArrayList<>();

    public BillApi(State state) {
        this.state = state;
        load(state.seed);
    }

    private void load(JSONObject seed) {
        JSONArray arr = seed.getJSONArray("bills");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Bill b = new Bill();
            b.id = o.getString("id");
            b.houseId = o.getString("houseId");
            b.title = o.getString("title");
            b.feePartment = o.getString("feePartment");
            b.feeTypeName = o.getString("feeTypeName");
            b.fee = o.getLongValue("fee");
            b.beginTime = State.time(o.getString("beginTime"));
            b.endTime = State.time(o.getString("endTime"));
            b.time = State.time(o.getString("time"));
            b.status = o.getIntValue("status");
            bills.put(b.id, b);
            billList.add(b);
        }
        arr = seed.getJSONArray("maintainFunds");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Fund f = new Fund();
            f.id = o.getString("id");
            f.projectId = o.getString("projectId");
            f.type = o.getIntValue("type");
            f.projectName = o.getString("projectName");
            f.projectScope = o.getString("projectScope");
            f.totalPrices = o.getDoubleValue("totalPrices");
            f.unitPrice = o.getDoubleValue("unitPrice");
            f.startTime = State.time(o.getString("startTime"));
            f.endTime = State.time(o.getString("endTime"));
            f.operateTime = State.time(o.getString("operateTime"));
            f.calculate = o.getString("calculate");
            JSONArray hs = o.getJSONArray("houses");
            for (int j = 0; hs != null && j < hs.size(); j++) {
                f.houses.add(new String[]{hs.getJSONObject(j).getString("houseId"), hs.getJSONObject(j).getString("area")});
            }
            JSONObject att = o.getJSONObject("attachments");
            for (String kind : ATTACHMENT_KINDS) {
                JSONObject a = att == null ? null : att.getJSONObject(kind);
                if (a != null) {
                    f.attachments.put(kind, new String[]{a.getString("name"), a.getString("backs")});
                }
            }
            JSONArray ps = o.getJSONArray("process");
            for (int j = 0; ps != null && j < ps.size(); j++) {
                JSONObject p = ps.getJSONObject(j);
                f.process.add(new Object[]{p.getIntValue("point"), p.getString("userName"), State.time(p.getString("time"))});
            }
            funds.add(f);
        }
    }

    @Override
    public void register(Router r) {
        r.get("zh/chargeNotice/list", req -> billList(req, false));
        r.get("zh/chargeNotice/chargeList", req -> billList(req, true));
        r.get("zh/chargeNotice/chargeInfo/{id}", this::billInfo);
        r.get("zh/alipay/trade/app/pay", this::alipayOrder);
        r.post("zh/alipay/trade/app/pay/callback", this::alipayCallback);
        r.post("zh/wxPay/trade/app/pay", this::wxOrder);
        r.post("zh/wxPay/trade/app/pay/callback", this::wxCallback);
        r.get("zh/maintain/maintainList", this::fundList);
        r.get("zh/maintain/info", this::fundInfo);
    }

    // ---- bills

    /** The user's relation that makes him owner of the house, or null. */
    private State.Relation ownerRelation(State.User me, String houseId) {
        for (State.Relation r : state.relationsOf(me)) {
            if (r.classifyType == 1 && houseId.equals(r.houseId)) {
                return r;
            }
        }
        return null;
    }

    /** The bill when it exists and is the user's, else null. */
    private Bill myBill(State.User me, String id) {
        Bill b = id == null ? null : bills.get(id.trim());
        return b != null && ownerRelation(me, b.houseId) != null ? b : null;
    }

    private Reply billList(Request req, boolean byProject) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        List<String> projects = new ArrayList<>();
        for (String p : req.params("projects")) {
            if (!p.trim().isEmpty()) {
                projects.add(p.trim());
            }
        }
        long dateTime = req.longParam("dateTime", 0);
        boolean back = req.intParam("back", 1) == 1;
        List<Bill> found = new ArrayList<>();
        for (Bill b : billList) {
            if (ownerRelation(me, b.houseId) == null) {
                continue;
            }
            if (byProject && !projects.isEmpty() && !projects.contains(state.house(b.houseId).projectId)) {
                continue;
            }
            if (dateTime > 0 && (back ? b.time > dateTime : b.time <= dateTime)) {
                continue;
            }
            found.add(b);
        }
        found.sort(Comparator.comparingLong((Bill b) -> b.time).reversed());
        int offset = Math.max(0, req.intParam("offset", 0));
        int size = req.intParam("size", 0);
        int end = size <= 0 ? found.size() : Math.min(found.size(), offset + size);
        Json.Arr arr = Json.arr();
        for (int i = offset; i < end; i++) {
            Bill b = found.get(i);
            arr.add(Json.obj()
                    .put("id", b.id)
                    .put("title", b.title)
                    .put("feeTypeName", b.feeTypeName)
                    .put("projectName", state.project(state.house(b.houseId).projectId).name)
                    .put("projectAddress", state.address(b.houseId))
                    .put("fee", b.fee)
                    .put("status", b.status));
        }
        return Reply.ok(arr);
    }

    private Reply billInfo(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Bill b = myBill(me, req.pathParam("id"));
        if (b == null) {
            return Reply.fail("账单不存在");
        }
        return Reply.ok(Json.obj()
                .put("id", b.id)
                .put("title", b.title)
                .put("feePartment", b.feePartment)
                .put("name", ownerRelation(me, b.houseId).obligeeName)
                .put("projectName", state.project(state.house(b.houseId).projectId).name)
                .put("projectAddress", state.address(b.houseId))
                .put("feeTypeName", b.feeTypeName)
                .put("fee", b.fee)
                .put("benginTime", b.beginTime)
                .put("endTime", b.endTime));
    }

    /** The bill a pay request is for, or the refusal. */
    private Object payable(State.User me, Request req) {
        if (me == null) {
            return Reply.notLoggedIn();
        }
        if (req.intParam("tradeType", 0) != TRADE_PROPERTY_BILL) {
            return Reply.fail("不支持的交易类型");
        }
        Bill b = myBill(me, req.param("tradeId"));
        if (b == null) {
            return Reply.fail("账单不存在");
        }
        if (b.status != 1) {
            return Reply.fail("该账单已缴费");
        }
        return b;
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private Reply alipayOrder(Request req) {
        Object p = payable(state.currentUser(req), req);
        if (p instanceof Reply) {
            return (Reply) p;
        }
        Bill b = (Bill) p;
        String outTradeNo = state.nextId("ALI" + b.id + "-");
        String amount = yuan(b.fee);
        alipayOrders.put(outTradeNo, new Order(b.id, amount));
        String bizContent = Json.obj()
                .put("out_trade_no", outTradeNo)
                .put("total_amount", amount)
                .put("subject", b.title)
                .put("product_code", "QUICK_MSECURITY_PAY")
                .toString();
        String timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(State.ZONE).format(Instant.now());
        String order = "app_id=" + ALIPAY_APP_ID
                + "&biz_content=" + enc(bizContent)
                + "&charset=utf-8"
                + "&method=alipay.trade.app.pay"
                + "&notify_url=" + enc(req.base() + Router.API + "zh/alipay/trade/app/pay/callback")
                + "&timestamp=" + enc(timestamp)
                + "&version=1.0";
        return Reply.ok(order);
    }

    private Reply alipayCallback(Request req) {
        Object p = payable(state.currentUser(req), req);
        if (p instanceof Reply) {
            return (Reply) p;
        }
        Bill b = (Bill) p;
        if (!"9000".equals(req.str("resultStatus"))) {
            return Reply.fail("支付未成功");
        }
        JSONObject response;
        try {
            JSONObject result = JSON.parseObject(req.str("result"));
            response = result == null ? null : result.getJSONObject("alipay_trade_app_pay_response");
        } catch (JSONException e) {
            response = null;
        }
        String outTradeNo = response == null ? null : response.getString("out_trade_no");
        Order order = outTradeNo == null ? null : alipayOrders.get(outTradeNo);
        if (order == null || !order.billId.equals(b.id) || !order.amount.equals(response.getString("total_amount"))) {
            return Reply.fail("支付结果与订单不符");
        }
        b.status = 2;
        return Reply.okMsg("支付成功", null);
    }

    private Reply wxOrder(Request req) {
        Object p = payable(state.currentUser(req), req);
        if (p instanceof Reply) {
            return (Reply) p;
        }
        Bill b = (Bill) p;
        String prepayId = state.nextId("wx" + b.id + "-");
        wxOrders.put(prepayId, new Order(b.id, yuan(b.fee)));
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", WX_APP_ID);
        fields.put("partnerid", WX_MCH_ID);
        fields.put("prepayid", prepayId);
        fields.put("noncestr", nonce());
        fields.put("package", "Sign=WXPay");
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder toSign = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            toSign.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        toSign.append("key=").append(WX_API_KEY);
        Json.Obj out = Json.obj();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            out.put(e.getKey(), e.getValue());
        }
        out.put("sign", md5(toSign.toString()));
        return Reply.ok(out);
    }

    private Reply wxCallback(Request req) {
        Object p = payable(state.currentUser(req), req);
        if (p instanceof Reply) {
            return (Reply) p;
        }
        Bill b = (Bill) p;
        if (req.intParam("code", -1) != 0) {
            return Reply.fail("支付未成功");
        }
        boolean ordered = false;
        for (Order o : wxOrders.values()) {
            ordered |= o.billId.equals(b.id);
        }
        if (!ordered) {
            return Reply.fail("该账单没有微信支付订单");
        }
        b.status = 2;
        return Reply.okMsg("支付成功", null);
    }

    private static String nonce() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- maintenance funds

    private Reply fundList(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        State.Relation selected = state.selectedRelation(me);
        int type = req.intParam("type", 0);
        List<Fund> found = new ArrayList<>();
        for (Fund f : funds) {
            if (selected != null && f.projectId.equals(selected.projectId) && f.type == type) {
                found.add(f);
            }
        }
        found.sort(Comparator.comparingLong((Fund f) -> f.operateTime).reversed());
        Json.Arr arr = Json.arr();
        for (Fund f : found) {
            arr.add(Json.obj()
                    .put("id", f.id)
                    .put("projectName", f.projectName)
                    .put("operateTime", f.operateTime));
        }
        return Reply.ok(arr);
    }

    private Reply fundInfo(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Fund f = null;
        for (Fund x : funds) {
            if (x.id.equals(req.str("id"))) {
                f = x;
            }
        }
        boolean mine = false;
        for (State.Relation r : state.relationsOf(me)) {
            mine |= f != null && r.projectId.equals(f.projectId);
        }
        if (!mine) {
            return Reply.fail("维修项目不存在");
        }
        Json.Arr houses = Json.arr();
        BigDecimal subtotal = BigDecimal.ZERO;
        for (String[] h : f.houses) {
            BigDecimal share = new BigDecimal(h[1]).multiply(BigDecimal.valueOf(f.unitPrice)).setScale(2, RoundingMode.HALF_UP);
            subtotal = subtotal.add(share);
            houses.add(Json.obj()
                    .put("code", state.address(h[0]))
                    .put("areaTotal", h[1])
                    .put("calculate", f.calculate)
                    .put("subtotal", share.doubleValue()));
        }
        Json.Obj out = Json.obj()
                .put("id", f.id)
                .put("projectName", f.projectName)
                .put("projectScope", f.projectScope)
                .put("totalPrices", f.totalPrices)
                .put("unitPrice", f.unitPrice)
                .put("startTime", f.startTime)
                .put("endTime", f.endTime)
                .put("subtotal", subtotal.doubleValue())
                .put("houseResult", houses);
        for (int i = 0; i < ATTACHMENT_KINDS.length; i++) {
            Json.Arr files = Json.arr();
            String[] a = f.attachments.get(ATTACHMENT_KINDS[i]);
            if (a != null) {
                files.add(Json.obj().put("name", a[0]).put("backs", req.url(a[1])));
            }
            out.put("anneResult" + (i + 1), files);
        }
        List<Object[]> steps = new ArrayList<>(f.process);
        steps.sort(Comparator.comparingLong((Object[] s) -> (Long) s[2]).reversed());
        Json.Arr process = Json.arr();
        for (Object[] s : steps) {
            process.add(Json.obj().put("createTime", s[2]).put("point", s[0]).put("userName", s[1]));
        }
        out.put("processeResult", process);
        return Reply.ok(out);
    }
}
