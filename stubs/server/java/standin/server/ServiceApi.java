// Part of the stand-in for the app's backend: property services (repairs, complaints, yearly rating, community facts, fees, contacts, reports, suggestions).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeded from the "services" section (stubs/server/seed-services.json).
 *
 * <p>Repair work orders (zh/service/...): status 1 已登记, 2 已指派, 3 已接单, 4 已处理, 5 已评价,
 * 6 已回访; only a handled (4) order of one's own can be rated, once. Complaints
 * (zh/complaint/...): 1 已登记, 2 已处理, 3 已评价; only a handled (2) one can be rated. Photos
 * arrive as base64 form fields (pics, repeated) and are stored as files under /files/service/,
 * /files/complaint/ and /files/suggest/; replies carry their absolute URLs.
 *
 * <p>Yearly rating of the property company (house/message/...): per house and timeAge (year -
 * 2017); flag 2 = may rate, 1 = already rated this year (the choices come back as
 * checkedEvaluateItem), and a second submission is refused.
 *
 * <p>The property office's side is not in the app; it is played through the server's own calls:
 * POST /standin/office/order (id of a work order or a complaint, status, and any of worker,
 * workerPhone, handler, handlerPhone, handleDesc, remark) moves the record to the status and stores
 * the handler's fields, stamping the assign/take/handle times as the status passes them;
 * GET /standin/office/suggestions lists the suggestions received.
 */
public final class ServiceApi implements Api {

    static final class Order {
        String id;
        String serviceNo;
        String userId;
        String projectId;
        String houseId = "";
        int type;
        int projectType;
        String address = "";
        String desc = "";
        int reserveType = 1;
        long reserveTime;
        long createTime;
        int status = 1;
        final List<String> applyPics = new ArrayList<>();
        String worker = "";
        String workerPhone = "";
        long workerAssignTime;
        int isTake;
        long takingTime;
        long handleTime;
        String handleDesc = "";
        int assess;
        int attitude;
        int responseTime;
        String assessDesc = "";
        final List<String> assessPics = new ArrayList<>();
        long assessTime;
        String remark = "";
    }

    static final class Complaint {
        String id;
        String serviceNo;
        String userId;
        String projectId;
        String houseId = "";
        String desc = "";
        long time;
        int status = 1;
        final List<String> applyPics = new ArrayList<>();
        String handler = "";
        String handlerPhone = "";
        long handleTime;
        String handleDesc = "";
        int satisfaction;
        String assessDesc = "";
        long evaluateTime;
    }

    static final class Question {
        String id;
        String content;
        final List<String[]> items = new ArrayList<>();  // itemId, itemName, itemScore
    }

    /** One house's rating for one year: question id -> chosen item id. */
    static final class Rating {
        String userId;
        long time;
        final Map<String, String> chosen = new LinkedHashMap<>();
        double score;
    }

    static final class Suggestion {
        String id;
        String userId;
        String projectId;
        String content;
        long time;
        final List<String> pics = new ArrayList<>();
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(State.ZONE);

    private final State state;
    private final List<Order> orders = new ArrayList<>();
    private final List<Complaint> complaints = new ArrayList<>();
    private final Map<String, List<Question>> questions = new HashMap<>();
    private final Map<String, Rating> ratings = new HashMap<>();  // houseId|timeAge
    private final List<Suggestion> suggestions = new ArrayList<>();
    private final JSONObject projectInfo;
    private final JSONObject fees;
    private final JSONObject contacts;
    private final JSONObject cashReports;
    private int serialNo;

    public ServiceApi(State state) {
        this.state = state;
        JSONObject seed = state.seed.getJSONObject("services");
        if (seed == null) {
            seed = new JSONObject();
        }
        JSONArray arr = seed.getJSONArray("orders");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Order s = new Order();
            s.id = o.getString("id");
            s.serviceNo = o.getString("serviceNo");
            s.userId = o.getString("userId");
            s.projectId = o.getString("projectId");
            s.houseId = str(o, "houseId");
            s.address = str(o, "address");
            s.desc = str(o, "desc");
            s.createTime = State.time(o.getString("createTime"));
            s.status = o.getIntValue("status");
            strings(o.getJSONArray("applyPics"), s.applyPics);
            s.worker = str(o, "worker");
            s.workerPhone = str(o, "workerPhone");
            s.workerAssignTime = State.time(o.getString("workerAssignTime"));
            s.isTake = s.status >= 3 ? 1 : 0;
            s.takingTime = s.status >= 3 ? s.workerAssignTime : 0;
            s.handleTime = State.time(o.getString("handleTime"));
            s.handleDesc = str(o, "handleDesc");
            s.assess = o.getIntValue("assess");
            s.attitude = o.getIntValue("attitude");
            s.responseTime = o.getIntValue("responseTime");
            s.assessDesc = str(o, "assessDesc");
            s.assessTime = State.time(o.getString("assessTime"));
            orders.add(s);
        }
        arr = seed.getJSONArray("complaints");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Complaint c = new Complaint();
            c.id = o.getString("id");
            c.serviceNo = o.getString("serviceNo");
            c.userId = o.getString("userId");
            c.projectId = o.getString("projectId");
            c.houseId = str(o, "houseId");
            c.desc = str(o, "desc");
            c.time = State.time(o.getString("time"));
            c.status = o.getIntValue("status");
            strings(o.getJSONArray("applyPics"), c.applyPics);
            c.handler = str(o, "handler");
            c.handlerPhone = str(o, "handlerPhone");
            c.handleTime = State.time(o.getString("handleTime"));
            c.handleDesc = str(o, "handleDesc");
            c.satisfaction = o.getIntValue("satisfaction");
            c.assessDesc = str(o, "assessDesc");
            complaints.add(c);
        }
        JSONObject evaluation = seed.getJSONObject("evaluation");
        if (evaluation != null) {
            for (String projectId : evaluation.keySet()) {
                List<Question> list = new ArrayList<>();
                JSONArray qs = evaluation.getJSONArray(projectId);
                for (int i = 0; i < qs.size(); i++) {
                    JSONObject o = qs.getJSONObject(i);
                    Question q = new Question();
                    q.id = o.getString("id");
                    q.content = str(o, "evaluateContent");
                    JSONArray items = o.getJSONArray("items");
                    for (int j = 0; items != null && j < items.size(); j++) {
                        JSONObject it = items.getJSONObject(j);
                        q.items.add(new String[]{it.getString("itemId"), str(it, "itemName"), str(it, "itemScore")});
                    }
                    list.add(q);
                }
                questions.put(projectId, list);
            }
        }
        projectInfo = section(seed, "projectInfo");
        fees = section(seed, "fees");
        contacts = section(seed, "contacts");
        cashReports = section(seed, "cashReports");
    }

    private static JSONObject section(JSONObject seed, String key) {
        JSONObject o = seed.getJSONObject(key);
        return o == null ? new JSONObject() : o;
    }

    private static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s;
    }

    private static void strings(JSONArray arr, List<String> out) {
        for (int i = 0; arr != null && i < arr.size(); i++) {
            out.add(arr.getString(i));
        }
    }

    @Override
    public void register(Router r) {
        r.post("zh/service/application", this::orderApply);
        r.get("zh/service/list", this::orderList);
        r.get("zh/service/info/{serviceId}", this::orderInfo);
        r.post("zh/service/evaluate", this::orderEvaluate);
        r.post("zh/complaint/application", this::complaintApply);
        r.get("zh/complaint/list", this::complaintList);
        r.get("zh/complaint/info/{serviceId}", this::complaintInfo);
        r.post("zh/complaint/evaluate", this::complaintEvaluate);
        r.get("house/message/getQuestionMsg", this::questionnaire);
        r.post("house/message/sublimeQuestionMsg", this::rate);
        r.get("zh/project/v2/info", this::projectInfo);
        r.get("zh/larkProjectManage/projectInfo", this::projectInfo);
        r.get("zh/larkProjectManage/propertyService", this::fees);
        r.get("zh/larkProjectManage/propertyPhone", this::contacts);
        r.get("zh/larkIncomeReport/queryById", this::cashReports);
        r.post("zh/app/suggest", this::suggest);
        r.post("/standin/office/order", this::office);
        r.get("/standin/office/suggestions", this::suggestionList);
    }

    // ---- helpers

    /** A business number such as BX202410120001 (prefix, day, serial). */
    private String serviceNo(String prefix, long time) {
        return prefix + DAY.format(Instant.ofEpochMilli(time)) + String.format("%04d", ++serialNo);
    }

    /** Stores base64 pictures as files named prefix1.jpg, prefix2.jpg ...; null if one is not base64. */
    private List<String> savePics(List<String> pics, String prefix) {
        List<String> paths = new ArrayList<>();
        for (String pic : pics) {
            String b64 = pic.trim();
            if (b64.isEmpty()) {
                continue;
            }
            if (b64.startsWith("data:") && b64.contains(",")) {
                b64 = b64.substring(b64.indexOf(',') + 1);
            }
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(b64);
            } catch (IllegalArgumentException e) {
                return null;
            }
            boolean png = bytes.length > 4 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P';
            String path = prefix + (paths.size() + 1) + (png ? ".png" : ".jpg");
            state.putFile(path, png ? "image/png" : "image/jpeg", bytes);
            paths.add(path);
        }
        return paths;
    }

    private static Json.Arr urls(Request req, List<String> paths) {
        Json.Arr arr = Json.arr();
        for (String p : paths) {
            arr.add(req.url(p));
        }
        return arr;
    }

    private static List<Integer> statuses(Request req) {
        List<Integer> out = new ArrayList<>();
        for (String s : req.params("status")) {
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(Integer.parseInt(part.trim()));
                }
            }
        }
        return out;
    }

    /** The project ids a list asks for ("projects", comma separated), or all of the user's. */
    private List<String> projects(Request req, State.User me) {
        List<String> out = new ArrayList<>();
        for (String p : req.params("projects")) {
            for (String part : p.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        if (out.isEmpty()) {
            for (State.Relation r : state.relationsOf(me)) {
                out.add(r.projectId);
            }
        }
        return out;
    }

    /** The page (offset, size) of items at or before dateTime when back=1, newer ones otherwise. */
    private static <T> List<T> page(Request req, List<T> found, java.util.function.ToLongFunction<T> time) {
        long dateTime = req.longParam("dateTime", 0);
        boolean back = req.intParam("back", 1) == 1;
        List<T> kept = new ArrayList<>();
        for (T t : found) {
            long at = time.applyAsLong(t);
            if (dateTime > 0 && (back ? at > dateTime : at <= dateTime)) {
                continue;
            }
            kept.add(t);
        }
        kept.sort(Comparator.comparingLong(time).reversed());
        int offset = Math.max(0, req.intParam("offset", 0));
        int size = req.intParam("size", 10);
        int end = size <= 0 ? kept.size() : Math.min(kept.size(), offset + size);
        return offset >= end ? new ArrayList<>() : kept.subList(offset, end);
    }

    private String projectName(String projectId) {
        State.Project p = state.project(projectId);
        return p == null ? "" : p.name;
    }

    /** The user's house in the project (the selected one first), or "". */
    private String houseOf(State.User me, String projectId) {
        State.Relation sel = state.selectedRelation(me);
        if (sel != null && sel.projectId.equals(projectId) && !sel.houseId.isEmpty()) {
            return sel.houseId;
        }
        for (State.Relation r : state.relationsOf(me)) {
            if (r.projectId.equals(projectId) && !r.houseId.isEmpty()) {
                return r.houseId;
            }
        }
        return "";
    }

    private Order order(String id) {
        for (Order s : orders) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    private Complaint complaint(String id) {
        for (Complaint c : complaints) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    // ---- repair work orders

    private Reply orderApply(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String projectId = req.str("projectId");
        if (state.project(projectId) == null) {
            return Reply.fail("小区不存在");
        }
        if (req.str("desc").isEmpty()) {
            return Reply.fail("请填写报修描述");
        }
        if (req.str("address").isEmpty()) {
            return Reply.fail("请填写报修地址");
        }
        Order s = new Order();
        s.id = state.nextId("S");
        List<String> pics = savePics(req.params("pics"), "/files/service/" + s.id + "-");
        if (pics == null) {
            return Reply.fail("图片格式不正确");
        }
        s.userId = me.id;
        s.projectId = projectId;
        s.houseId = houseOf(me, projectId);
        s.type = req.intParam("type", 0);
        s.projectType = req.intParam("projectType", 0);
        s.address = req.str("address");
        s.desc = req.str("desc");
        s.reserveType = req.intParam("reserveType", 1);
        s.reserveTime = s.reserveType == 2 ? req.longParam("reserveTime", 0) : 0;
        s.createTime = System.currentTimeMillis();
        s.serviceNo = serviceNo("BX", s.createTime);
        s.applyPics.addAll(pics);
        orders.add(s);
        return Reply.okMsg("提交成功", Json.obj().put("id", s.id).put("serviceNo", s.serviceNo));
    }

    private Reply orderList(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        List<String> projects = projects(req, me);
        List<Integer> status = statuses(req);
        List<Order> found = new ArrayList<>();
        for (Order s : orders) {
            if (s.userId.equals(me.id) && projects.contains(s.projectId) && (status.isEmpty() || status.contains(s.status))) {
                found.add(s);
            }
        }
        Json.Arr arr = Json.arr();
        for (Order s : page(req, found, o -> o.createTime)) {
            arr.add(Json.obj().put("id", s.id).put("serviceNo", s.serviceNo).put("status", s.status).put("createTime", s.createTime));
        }
        return Reply.ok(arr);
    }

    private Reply orderInfo(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Order s = order(req.pathParam("serviceId"));
        if (s == null || !s.userId.equals(me.id)) {
            return Reply.fail("工单不存在");
        }
        State.User applicant = state.users.get(s.userId);
        return Reply.ok(Json.obj()
                .put("id", s.id)
                .put("serviceNo", s.serviceNo)
                .put("projectId", s.projectId)
                .put("projectName", projectName(s.projectId))
                .put("type", s.type)
                .put("projectType", s.projectType)
                .put("applicant", applicant == null ? "" : applicant.name)
                .put("telephone", applicant == null ? "" : applicant.phone)
                .put("createTime", s.createTime)
                .put("status", s.status)
                .put("address", s.address)
                .put("desc", s.desc)
                .put("applyPics", urls(req, s.applyPics))
                .put("planTime", s.reserveTime)
                .put("worker", s.worker)
                .put("workerAssignTime", s.workerAssignTime)
                .put("isTake", s.isTake)
                .put("takingTime", s.takingTime)
                .put("handler", s.worker)
                .put("handlePhone", s.workerPhone)
                .put("handleTime", s.handleTime)
                .put("handleDesc", s.handleDesc)
                .put("handlePics", Json.arr())
                .put("assess", s.assess)
                .put("attitude", s.attitude)
                .put("responseTime", s.responseTime)
                .put("assessDesc", s.assessDesc)
                .put("assessPics", urls(req, s.assessPics))
                .put("assessTime", s.assessTime)
                .put("remark", s.remark));
    }

    private Reply orderEvaluate(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Order s = order(req.str("serviceId"));
        if (s == null || !s.userId.equals(me.id)) {
            return Reply.fail("工单不存在");
        }
        if (s.status >= 5) {
            return Reply.fail("该工单已评价");
        }
        if (s.status != 4) {
            return Reply.fail("工单尚未处理完成，暂不能评价");
        }
        int assess = req.intParam("assess", 0);
        int attitude = req.intParam("attitude", 0);
        int responseTime = req.intParam("responseTime", 0);
        if (assess < 1 || assess > 5 || attitude < 0 || attitude > 5 || responseTime < 0 || responseTime > 5) {
            return Reply.fail("评分应为1到5星");
        }
        List<String> pics = savePics(req.params("pics"), "/files/service/" + s.id + "-assess-");
        if (pics == null) {
            return Reply.fail("图片格式不正确");
        }
        s.assess = assess;
        s.attitude = attitude;
        s.responseTime = responseTime;
        s.assessDesc = req.str("desc");
        s.assessPics.clear();
        s.assessPics.addAll(pics);
        s.assessTime = System.currentTimeMillis();
        s.status = 5;
        return Reply.okMsg("评价成功", null);
    }

    // ---- complaints

    private Reply complaintApply(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String projectId = req.str("projectId");
        if (state.project(projectId) == null) {
            return Reply.fail("小区不存在");
        }
        if (req.str("desc").isEmpty()) {
            return Reply.fail("请填写问题描述");
        }
        Complaint c = new Complaint();
        c.id = state.nextId("C");
        List<String> pics = savePics(req.params("pics"), "/files/complaint/" + c.id + "-");
        if (pics == null) {
            return Reply.fail("图片格式不正确");
        }
        c.userId = me.id;
        c.projectId = projectId;
        c.houseId = houseOf(me, projectId);
        c.desc = req.str("desc");
        c.time = System.currentTimeMillis();
        c.serviceNo = serviceNo("TS", c.time);
        c.applyPics.addAll(pics);
        complaints.add(c);
        return Reply.okMsg("提交成功", Json.obj().put("id", c.id).put("serviceNo", c.serviceNo));
    }

    private Reply complaintList(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        List<String> projects = projects(req, me);
        List<Integer> status = statuses(req);
        List<Complaint> found = new ArrayList<>();
        for (Complaint c : complaints) {
            if (c.userId.equals(me.id) && projects.contains(c.projectId) && (status.isEmpty() || status.contains(c.status))) {
                found.add(c);
            }
        }
        Json.Arr arr = Json.arr();
        for (Complaint c : page(req, found, o -> o.time)) {
            arr.add(Json.obj().put("id", c.id).put("serviceNo", c.serviceNo).put("status", c.status).put("time", c.time));
        }
        return Reply.ok(arr);
    }

    private Reply complaintInfo(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Complaint c = complaint(req.pathParam("serviceId"));
        if (c == null || !c.userId.equals(me.id)) {
            return Reply.fail("投诉不存在");
        }
        State.User complainant = state.users.get(c.userId);
        return Reply.ok(Json.obj()
                .put("id", c.id)
                .put("serviceNo", c.serviceNo)
                .put("projectId", c.projectId)
                .put("projectName", projectName(c.projectId))
                .put("complainant", complainant == null ? "" : complainant.name)
                .put("telephone", complainant == null ? "" : complainant.phone)
                .put("room", state.address(c.houseId))
                .put("status", c.status)
                .put("time", c.time)
                .put("desc", c.desc)
                .put("applyPics", urls(req, c.applyPics))
                .put("handler", c.handler)
                .put("handlerPhone", c.handlerPhone)
                .put("handleTime", c.handleTime)
                .put("handleDesc", c.handleDesc)
                .put("satisfaction", c.satisfaction == 0 ? "" : String.valueOf(c.satisfaction))
                .put("assessDesc", c.assessDesc)
                .put("evaluateTime", c.evaluateTime));
    }

    private Reply complaintEvaluate(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Complaint c = complaint(req.str("serviceId"));
        if (c == null || !c.userId.equals(me.id)) {
            return Reply.fail("投诉不存在");
        }
        if (c.status >= 3) {
            return Reply.fail("该问题已评价");
        }
        if (c.status != 2) {
            return Reply.fail("问题尚未处理，暂不能评价");
        }
        int satisfaction = req.intParam("satisfaction", 0);
        if (satisfaction < 1 || satisfaction > 4) {
            return Reply.fail("请选择满意度");
        }
        c.satisfaction = satisfaction;
        c.assessDesc = req.str("assessDesc");
        c.evaluateTime = System.currentTimeMillis();
        c.status = 3;
        return Reply.okMsg("评价成功", null);
    }

    // ---- the property office (the server's own calls)

    /** Moves a work order or a complaint to a status with the handler's fields. */
    private Reply office(Request req) {
        String id = req.str("id");
        int status = req.intParam("status", 0);
        long now = System.currentTimeMillis();
        Order s = order(id);
        if (s != null) {
            if (status < 1 || status > 6) {
                return Reply.fail("工单状态应为1到6");
            }
            if (req.param("worker") != null) {
                s.worker = req.str("worker");
            }
            if (req.param("handler") != null) {
                s.worker = req.str("handler");
            }
            if (req.param("workerPhone") != null) {
                s.workerPhone = req.str("workerPhone");
            }
            if (req.param("handlerPhone") != null) {
                s.workerPhone = req.str("handlerPhone");
            }
            if (req.param("handleDesc") != null) {
                s.handleDesc = req.str("handleDesc");
            }
            if (req.param("remark") != null) {
                s.remark = req.str("remark");
            }
            if (status >= 2 && s.workerAssignTime == 0) {
                s.workerAssignTime = now;
            }
            if (status >= 3 && s.isTake == 0) {
                s.isTake = 1;
                s.takingTime = now;
            }
            if (status >= 4 && s.handleTime == 0) {
                s.handleTime = now;
            }
            s.status = status;
            return Reply.ok(Json.obj().put("id", s.id).put("status", s.status));
        }
        Complaint c = complaint(id);
        if (c != null) {
            if (status < 1 || status > 3) {
                return Reply.fail("投诉状态应为1到3");
            }
            if (req.param("handler") != null) {
                c.handler = req.str("handler");
            }
            if (req.param("handlerPhone") != null) {
                c.handlerPhone = req.str("handlerPhone");
            }
            if (req.param("handleDesc") != null) {
                c.handleDesc = req.str("handleDesc");
            }
            if (status >= 2 && c.handleTime == 0) {
                c.handleTime = now;
            }
            c.status = status;
            return Reply.ok(Json.obj().put("id", c.id).put("status", c.status));
        }
        return Reply.fail("工单不存在");
    }

    private Reply suggestionList(Request req) {
        Json.Arr arr = Json.arr();
        for (Suggestion g : suggestions) {
            State.User u = state.users.get(g.userId);
            arr.add(Json.obj()
                    .put("id", g.id)
                    .put("projectId", g.projectId)
                    .put("userName", u == null ? "" : u.name)
                    .put("content", g.content)
                    .put("time", g.time)
                    .put("pics", urls(req, g.pics)));
        }
        return Reply.ok(arr);
    }

    // ---- yearly rating of the property company

    private String ratingKey(String houseId, int timeAge) {
        return houseId + "|" + timeAge;
    }

    /** The house the rating is for, when it is one of the user's certified houses in the project. */
    private boolean ownsHouse(State.User me, String projectId, String houseId) {
        for (State.Relation r : state.relationsOf(me)) {
            if (r.classifyType == 1 && r.projectId.equals(projectId) && r.houseId.equals(houseId)) {
                return true;
            }
        }
        return false;
    }

    private Reply questionnaire(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String projectId = req.str("projectId");
        String houseId = req.str("houseId");
        if (!ownsHouse(me, projectId, houseId)) {
            return Reply.fail("请先完成该小区的业主认证");
        }
        Rating done = ratings.get(ratingKey(houseId, req.intParam("timeAge", 0)));
        Json.Arr result = Json.arr();
        List<Question> qs = questions.get(projectId);
        for (int i = 0; qs != null && i < qs.size(); i++) {
            Question q = qs.get(i);
            String chosen = done == null ? "" : done.chosen.getOrDefault(q.id, "");
            Json.Arr items = Json.arr();
            for (String[] it : q.items) {
                items.add(Json.obj().put("itemId", it[0]).put("itemName", it[1])
                        .put("itemScore", Double.parseDouble(it[2])).put("selecte", it[0].equals(chosen)));
            }
            result.add(Json.obj().put("id", q.id).put("evaluateContent", q.content)
                    .put("checkedEvaluateItem", chosen).put("evaluateItems", items));
        }
        return Reply.ok(Json.obj().put("flag", done == null ? 2 : 1).put("result", result));
    }

    private Reply rate(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String projectId = req.str("projectId");
        String houseId = req.str("houseId");
        if (!ownsHouse(me, projectId, houseId)) {
            return Reply.fail("请先完成该小区的业主认证");
        }
        String key = ratingKey(houseId, req.intParam("timeAge", 0));
        if (ratings.containsKey(key)) {
            return Reply.fail("本年度已评价，不能重复提交");
        }
        JSONArray items;
        try {
            items = JSON.parseArray(req.str("userItems"));
        } catch (RuntimeException e) {
            return Reply.fail("评价内容格式不正确");
        }
        if (req.intParam("flag", 0) != 1 || items == null || items.isEmpty()) {
            return Reply.fail("请至少评价一项");
        }
        List<Question> qs = questions.get(projectId);
        Rating rating = new Rating();
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i);
            String questionId = it.getString("evaluateId");
            String itemId = it.getString("itemId");
            String[] found = null;
            for (int j = 0; qs != null && j < qs.size() && found == null; j++) {
                if (qs.get(j).id.equals(questionId)) {
                    for (String[] candidate : qs.get(j).items) {
                        if (candidate[0].equals(itemId)) {
                            found = candidate;
                        }
                    }
                }
            }
            if (found == null) {
                return Reply.fail("评价选项不存在");
            }
            rating.chosen.put(questionId, itemId);
            rating.score += Double.parseDouble(found[2]);
        }
        rating.userId = me.id;
        rating.time = System.currentTimeMillis();
        ratings.put(key, rating);
        return Reply.okMsg("评价成功", null);
    }

    // ---- community facts, fees, contacts, reports

    private Reply projectInfo(Request req) {
        String projectId = req.str("projectId");
        State.Project p = state.project(projectId);
        if (p == null) {
            return Reply.fail("小区不存在");
        }
        Json.Obj o = Json.obj().put("id", p.id).put("projectId", p.id).put("projectName", p.name);
        JSONObject facts = projectInfo.getJSONObject(projectId);
        if (facts != null) {
            for (Map.Entry<String, Object> e : facts.entrySet()) {
                if (e.getKey().equals("councilCreateTime")) {
                    o.put(e.getKey(), State.time(facts.getString(e.getKey())));
                } else {
                    o.put(e.getKey(), e.getValue());
                }
            }
        }
        if (o.get("addressDetail") == null) {
            o.put("addressDetail", p.address);
        }
        return Reply.ok(o);
    }

    private Reply fees(Request req) {
        if (state.project(req.str("projectId")) == null) {
            return Reply.fail("小区不存在");
        }
        JSONArray list = fees.getJSONArray(req.str("projectId"));
        return Reply.ok(list == null ? new JSONArray() : list);
    }

    private Reply contacts(Request req) {
        if (state.project(req.str("projectId")) == null) {
            return Reply.fail("小区不存在");
        }
        JSONArray list = contacts.getJSONArray(req.str("projectId"));
        return Reply.ok(list == null ? new JSONArray() : list);
    }

    private Reply cashReports(Request req) {
        if (state.project(req.str("projectId")) == null) {
            return Reply.fail("小区不存在");
        }
        JSONArray list = cashReports.getJSONArray(req.str("projectId"));
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            sorted.add(list.getJSONObject(i));
        }
        sorted.sort(Comparator.comparingLong((JSONObject o) -> State.time(o.getString("time"))).reversed());
        Json.Arr arr = Json.arr();
        for (JSONObject o : sorted) {
            arr.add(Json.obj().put("title", str(o, "title")).put("time", State.time(o.getString("time")))
                    .put("attachmentUrl", req.url(str(o, "attachmentUrl"))));
        }
        return Reply.ok(arr);
    }

    // ---- suggestions

    private Reply suggest(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String content = req.str("content");
        if (content.isEmpty()) {
            return Reply.fail("请填写您的建议");
        }
        Suggestion g = new Suggestion();
        g.id = state.nextId("G");
        List<String> pics = savePics(req.params("pics"), "/files/suggest/" + g.id + "-");
        if (pics == null) {
            return Reply.fail("图片格式不正确");
        }
        State.Relation sel = state.selectedRelation(me);
        g.userId = me.id;
        g.projectId = sel == null ? "" : sel.projectId;
        g.content = content;
        g.time = System.currentTimeMillis();
        g.pics.addAll(pics);
        suggestions.add(g);
        return Reply.okMsg("提交成功", null);
    }
}
