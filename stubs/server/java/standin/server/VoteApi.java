// Part of the stand-in for the app's backend: votes (to do, done, details, casting, batch, results, search) and vote applications.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Votes of a community (seed-votes.json "votes"). Status: 9 未开始, 2/10/11 投票中, 4/5/7 已结束,
 * 8 已过期. Every house of the community may vote once; a ballot is kept per house, and a
 * submission votes for each of the user's certified houses in the community that has not voted
 * yet. A submission needs a vote SMS code checked first (zh/vote/send → zh/vote/validate; the code
 * goes to the State's SMS outbox), must lie inside the voting window and may choose at most the
 * vote's multipleAmount options. "To do" lists the not started / voting votes where one of the
 * user's houses has not voted; "done" the votes where one of them has. Counts, areas and results
 * are computed from the ballots (house areas from "voteHouseAreas").
 *
 * <p>Vote applications (备案申请, "voteApplies"): status 1 待审核, 2 已通过, 3 已拒绝; point is the
 * last flow step with its operator and time.
 */
public final class VoteApi implements Api {

    private static final String SMS_TYPE = "vote";
    private static final DateTimeFormatter APPLY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(State.ZONE);

    static final class Item {
        String id;
        String name;
    }

    static final class Ballot {
        String houseId;
        String userId = "";
        String voter;
        final List<String> itemIds = new ArrayList<>();
        long time;
    }

    static final class Flow {
        String operator;
        int point;
        long time;
    }

    static final class Vote {
        String id;
        String projectId;
        String title;
        String matterDictName;
        int status;
        long startTime;
        long endTime;
        String userName;
        String remark;
        int multipleAmount;
        final List<Item> items = new ArrayList<>();
        final List<String[]> files = new ArrayList<>();   // {title, server path}
        final List<Flow> flow = new ArrayList<>();
        final Map<String, Ballot> ballots = new LinkedHashMap<>();  // house id -> ballot
    }

    static final class Apply {
        String id;
        String projectId;
        String userId;
        String matterDict;
        String matterDictName;
        String title;
        String remark;
        String fileName;
        int status;
        long applyTime;
        int point;
        String operator;
        long time;
    }

    private final State state;
    private final List<Vote> votes = new ArrayList<>();
    private final List<Apply> applies = new ArrayList<>();
    private final List<String[]> templates = new ArrayList<>();          // {matterDict, matterDictName}
    private final Map<String, List<Double>> areas = new LinkedHashMap<>();  // building id -> area by room
    /** Users whose vote SMS code was checked and not yet used by a submission. */
    private final Set<String> validated = new HashSet<>();

    public VoteApi(State state) {
        this.state = state;
        load(state.seed);
    }

    @Override
    public void register(Router r) {
        r.get("zh/vote/owner/toVoteList", this::toVoteList);
        r.get("zh/vote/owner/votedList", this::votedList);
        r.get("zh/vote/query/list", this::queryList);
        r.get("zh/vote/query/info/{voteId}", this::info);
        r.get("zh/vote/userOwner/houseResult", this::houseResult);
        r.get("zh/vote/itemList", this::itemList);
        r.post("zh/vote/send", this::send);
        r.post("zh/vote/validate", this::validate);
        r.post("zh/vote/itemSubmit", this::itemSubmit);
        r.post("zh/vote/userOwner/checkedDetail", this::checkedDetail);
        r.post("zh/vote/checkedItemSubmit", this::checkedItemSubmit);
        r.get("zh/vote/v2/voteResult", this::voteResult);
        r.get("zh/vote/v2/userOwner/houseItemResult", this::houseItemResult);
        r.get("zh/voteApply/list", this::applyList);
        r.get("zh/voteApply/info/{voteApplyId}", this::applyInfo);
        r.get("zh/voteApply/voteTemplateList", this::templateList);
        r.post("zh/voteApply/add", this::applyAdd);
        r.get("zh/project/owner/projectList", this::ownerProjects);
    }

    // ---- seed

    private void load(JSONObject seed) {
        JSONObject a = seed.getJSONObject("voteHouseAreas");
        if (a != null) {
            for (String key : a.keySet()) {
                JSONArray list = a.getJSONArray(key);
                if (list == null) {
                    continue;
                }
                List<Double> rooms = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    rooms.add(list.getDoubleValue(i));
                }
                areas.put(key, rooms);
            }
        }
        JSONArray arr = seed.getJSONArray("votes");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Vote v = new Vote();
            v.id = o.getString("id");
            v.projectId = o.getString("projectId");
            v.title = str(o, "title");
            v.matterDictName = str(o, "matterDictName");
            v.status = o.getIntValue("status");
            v.startTime = State.time(o.getString("startTime"));
            v.endTime = State.time(o.getString("endTime"));
            v.userName = str(o, "userName");
            v.remark = str(o, "remark");
            v.multipleAmount = Math.max(1, o.getIntValue("multipleAmount"));
            JSONArray list = o.getJSONArray("items");
            for (int j = 0; list != null && j < list.size(); j++) {
                Item it = new Item();
                it.id = list.getJSONObject(j).getString("itemId");
                it.name = list.getJSONObject(j).getString("itemName");
                v.items.add(it);
            }
            list = o.getJSONArray("files");
            for (int j = 0; list != null && j < list.size(); j++) {
                v.files.add(new String[]{list.getJSONObject(j).getString("title"), list.getJSONObject(j).getString("url")});
            }
            list = o.getJSONArray("flow");
            for (int j = 0; list != null && j < list.size(); j++) {
                Flow f = new Flow();
                f.operator = str(list.getJSONObject(j), "operateUserName");
                f.point = list.getJSONObject(j).getIntValue("point");
                f.time = State.time(list.getJSONObject(j).getString("time"));
                v.flow.add(f);
            }
            list = o.getJSONArray("ballots");
            for (int j = 0; list != null && j < list.size(); j++) {
                JSONObject b = list.getJSONObject(j);
                Ballot ballot = new Ballot();
                ballot.houseId = b.getString("houseId");
                ballot.voter = str(b, "voter");
                JSONArray ids = b.getJSONArray("items");
                for (int k = 0; ids != null && k < ids.size(); k++) {
                    ballot.itemIds.add(ids.getString(k));
                }
                ballot.time = State.time(b.getString("time"));
                v.ballots.put(ballot.houseId, ballot);
            }
            votes.add(v);
        }
        arr = seed.getJSONArray("voteTemplates");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            templates.add(new String[]{arr.getJSONObject(i).getString("matterDict"), arr.getJSONObject(i).getString("matterDictName")});
        }
        arr = seed.getJSONArray("voteApplies");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Apply p = new Apply();
            p.id = o.getString("id");
            p.projectId = o.getString("projectId");
            p.userId = o.getString("userId");
            p.matterDict = str(o, "matterDict");
            p.matterDictName = str(o, "matterDictName");
            p.title = str(o, "title");
            p.remark = str(o, "remark");
            p.fileName = str(o, "fileName");
            p.status = o.getIntValue("status");
            p.applyTime = State.time(o.getString("applyTime"));
            p.point = o.getIntValue("point");
            p.operator = str(o, "operateUserName");
            p.time = State.time(o.getString("time"));
            applies.add(p);
        }
    }

    private static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s;
    }

    // ---- helpers

    private Vote vote(String id) {
        for (Vote v : votes) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    private static boolean voting(int status) {
        return status == 2 || status == 10 || status == 11;
    }

    private List<State.House> housesOf(String projectId) {
        List<State.House> out = new ArrayList<>();
        State.Project p = state.project(projectId);
        if (p != null) {
            for (State.Building b : p.buildings) {
                out.addAll(b.houses);
            }
        }
        return out;
    }

    /** The area of a house: its building's entry for the room number (the last two digits). */
    private double area(String houseId) {
        State.House h = state.house(houseId);
        if (h == null) {
            return 0;
        }
        List<Double> rooms = areas.get(h.buildingId);
        int room = Integer.parseInt(h.id.substring(h.id.length() - 2));
        return rooms != null && room >= 1 && room <= rooms.size() ? rooms.get(room - 1) : 100.0;
    }

    private static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** The houses the user is a certified owner of in the community. */
    private List<String> myHouses(State.User me, String projectId) {
        List<String> out = new ArrayList<>();
        for (State.Relation r : state.relationsOf(me)) {
            if (r.classifyType == 1 && r.projectId.equals(projectId) && !r.houseId.isEmpty() && !out.contains(r.houseId)) {
                out.add(r.houseId);
            }
        }
        return out;
    }

    private List<String> myProjects(State.User me) {
        List<String> out = new ArrayList<>();
        for (State.Relation r : state.relationsOf(me)) {
            if (r.classifyType == 1 && !out.contains(r.projectId)) {
                out.add(r.projectId);
            }
        }
        return out;
    }

    private boolean related(State.User me, String projectId) {
        for (State.Relation r : state.relationsOf(me)) {
            if (r.projectId.equals(projectId)) {
                return true;
            }
        }
        return false;
    }

    private static List<Vote> page(List<Vote> found, Request req) {
        int offset = Math.max(0, req.intParam("offset", 0));
        int size = req.intParam("size", 10);
        int end = size <= 0 ? found.size() : Math.min(found.size(), offset + size);
        return offset >= end ? new ArrayList<>() : found.subList(offset, end);
    }

    /** A VoteListModle row; operateTime is the time the user's houses voted (0 when they have not). */
    private Json.Obj row(Vote v, List<String> mine) {
        long operateTime = 0;
        for (String h : mine) {
            Ballot b = v.ballots.get(h);
            if (b != null) {
                operateTime = Math.max(operateTime, b.time);
            }
        }
        State.Project p = state.project(v.projectId);
        return Json.obj()
                .put("id", v.id)
                .put("title", v.title)
                .put("matterDictName", v.matterDictName)
                .put("projectName", p == null ? "" : p.name)
                .put("status", v.status)
                .put("allVoteHouseCount", housesOf(v.projectId).size())
                .put("alreadyVoteHouseCount", v.ballots.size())
                .put("startTime", v.startTime)
                .put("endTime", v.endTime)
                .put("operateTime", operateTime);
    }

    // ---- my lists

    private Reply toVoteList(Request req) {
        return myList(req, false);
    }

    private Reply votedList(Request req) {
        return myList(req, true);
    }

    /**
     * The votes of the community (projectId; all the user's certified communities when empty):
     * done = one of the user's houses has voted; to do = not started or voting and one has not.
     */
    private Reply myList(Request req, boolean done) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String projectId = req.str("projectId");
        List<Vote> found = new ArrayList<>();
        List<String> allMine = new ArrayList<>();
        for (Vote v : votes) {
            if (!projectId.isEmpty() && !projectId.equals(v.projectId)) {
                continue;
            }
            List<String> mine = myHouses(me, v.projectId);
            allMine.addAll(mine);
            boolean anyVoted = false;
            boolean anyOpen = false;
            for (String h : mine) {
                if (v.ballots.containsKey(h)) {
                    anyVoted = true;
                } else {
                    anyOpen = true;
                }
            }
            if (done ? anyVoted : anyOpen && (v.status == 9 || voting(v.status))) {
                found.add(v);
            }
        }
        found.sort(Comparator.comparingLong((Vote v) -> v.startTime).reversed());
        Json.Arr arr = Json.arr();
        for (Vote v : page(found, req)) {
            arr.add(row(v, allMine));
        }
        return Reply.ok(arr);
    }

    // ---- search

    /**
     * The votes of the community (projectId; the user's communities when empty) by title (contains)
     * and any of the statuses (statuss repeated); startTime/endTime 0 = any.
     */
    private Reply queryList(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String projectId = req.str("projectId");
        String title = req.str("title");
        long from = req.longParam("startTime", 0);
        long to = req.longParam("endTime", 0);
        Set<Integer> statuses = new HashSet<>();
        for (String s : req.params("statuss")) {
            if (!s.trim().isEmpty()) {
                statuses.add(Integer.parseInt(s.trim()));
            }
        }
        List<Vote> found = new ArrayList<>();
        for (Vote v : votes) {
            if (!projectId.isEmpty() ? !projectId.equals(v.projectId) : !related(me, v.projectId)) {
                continue;
            }
            if (!title.isEmpty() && !v.title.contains(title)) {
                continue;
            }
            if (!statuses.isEmpty() && !statuses.contains(v.status)) {
                continue;
            }
            if (from > 0 && v.startTime < from || to > 0 && v.startTime > to) {
                continue;
            }
            found.add(v);
        }
        found.sort(Comparator.comparingLong((Vote v) -> v.startTime).reversed());
        Json.Arr arr = Json.arr();
        for (Vote v : page(found, req)) {
            arr.add(row(v, myHouses(me, v.projectId)));
        }
        return Reply.ok(arr);
    }

    // ---- one vote

    /** VoteDetailModle: voteCount / voteAreaTotal are the houses and area that take part; flow newest first. */
    private Reply info(Request req) {
        Vote v = vote(req.pathParam("voteId"));
        if (v == null) {
            return Reply.fail("投票事项不存在");
        }
        double total = 0;
        List<State.House> houses = housesOf(v.projectId);
        for (State.House h : houses) {
            total += area(h.id);
        }
        List<Flow> flow = new ArrayList<>(v.flow);
        flow.sort(Comparator.comparingLong((Flow f) -> f.time).reversed());
        Json.Arr steps = Json.arr();
        for (Flow f : flow) {
            steps.add(Json.obj().put("operateUserName", f.operator).put("point", f.point).put("time", f.time));
        }
        Json.Arr files = Json.arr();
        for (String[] f : v.files) {
            files.add(Json.obj().put("title", f[0]).put("url", req.url(f[1])));
        }
        return Reply.ok(Json.obj()
                .put("projectName", state.project(v.projectId).name)
                .put("title", v.title)
                .put("matterDictName", v.matterDictName)
                .put("startTime", v.startTime)
                .put("endTime", v.endTime)
                .put("userName", v.userName)
                .put("remark", v.remark)
                .put("voteAreaTotal", round2(total))
                .put("voteCount", houses.size())
                .put("list", steps)
                .put("files", files));
    }

    /** CerVoteProjectModle rows: the user's certified houses in the vote's community. */
    private Reply houseResult(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Vote v = vote(req.str("voteId"));
        if (v == null) {
            return Reply.fail("投票事项不存在");
        }
        Json.Arr arr = Json.arr();
        for (String h : myHouses(me, v.projectId)) {
            arr.add(Json.obj().put("projectName", state.project(v.projectId).name).put("code", state.address(h)));
        }
        return Reply.ok(arr);
    }

    /** SelVoteModle rows: a first row with multipleAmount and voteStatus, then the options. */
    private Reply itemList(Request req) {
        Vote v = vote(req.str("id"));
        if (v == null) {
            return Reply.fail("投票事项不存在");
        }
        Json.Arr arr = Json.arr();
        arr.add(Json.obj().put("multipleAmount", v.multipleAmount).put("voteStatus", String.valueOf(v.status)));
        for (Item it : v.items) {
            arr.add(Json.obj().put("itemId", it.id).put("itemName", it.name).put("selecte", false));
        }
        return Reply.ok(arr);
    }

    // ---- SMS confirmation

    private Reply send(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        state.sendSms(me.phone, SMS_TYPE);
        return Reply.okMsg("验证码已发送", null);
    }

    private Reply validate(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String err = state.useSms(me.phone, SMS_TYPE, req.str("msgCode"));
        if (err != null) {
            return Reply.fail(err);
        }
        validated.add(me.id);
        return Reply.okMsg("验证成功", null);
    }

    // ---- casting

    /** Why the user may not cast these options on the vote, or null; houses gets the houses that will vote. */
    private String refusal(State.User me, Vote v, List<String> options, List<String> houses) {
        if (v == null) {
            return "投票事项不存在";
        }
        long now = System.currentTimeMillis();
        if (!voting(v.status) || now < v.startTime || now >= v.endTime) {
            return "「" + v.title + "」不在投票时间内";
        }
        if (options.isEmpty()) {
            return "请选择「" + v.title + "」的投票选项";
        }
        Set<String> known = new HashSet<>();
        for (Item it : v.items) {
            known.add(it.id);
        }
        if (new HashSet<>(options).size() != options.size() || !known.containsAll(options)) {
            return "「" + v.title + "」的投票选项无效";
        }
        if (options.size() > v.multipleAmount) {
            return "「" + v.title + "」最多只能选" + v.multipleAmount + "项";
        }
        List<String> mine = myHouses(me, v.projectId);
        if (mine.isEmpty()) {
            return "您还不是该小区的认证业主，无法投票";
        }
        for (String h : mine) {
            if (!v.ballots.containsKey(h)) {
                houses.add(h);
            }
        }
        return houses.isEmpty() ? "您的房屋已对「" + v.title + "」投过票，每户只能投一次" : null;
    }

    private void cast(State.User me, Vote v, List<String> options, List<String> houses) {
        long now = System.currentTimeMillis();
        for (String h : houses) {
            Ballot b = new Ballot();
            b.houseId = h;
            b.userId = me.id;
            b.voter = me.name;
            b.itemIds.addAll(options);
            b.time = now;
            v.ballots.put(h, b);
        }
    }

    private Reply itemSubmit(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        if (!validated.contains(me.id)) {
            return Reply.fail("请先输入短信验证码");
        }
        Vote v = vote(req.str("id"));
        List<String> options = new ArrayList<>();
        for (String o : req.params("voteOptions")) {
            if (!o.trim().isEmpty()) {
                options.add(o.trim());
            }
        }
        List<String> houses = new ArrayList<>();
        String err = refusal(me, v, options, houses);
        if (err != null) {
            return Reply.fail(err);
        }
        cast(me, v, options, houses);
        validated.remove(me.id);
        return Reply.okMsg("投票成功", null);
    }

    /** BatchVoteModle rows for the comma-separated ids. */
    private Reply checkedDetail(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Json.Arr arr = Json.arr();
        for (String id : new LinkedHashSet<>(List.of(req.str("voteIds").split(",")))) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Vote v = vote(id.trim());
            if (v == null) {
                return Reply.fail("投票事项不存在");
            }
            Json.Arr items = Json.arr();
            for (Item it : v.items) {
                items.add(Json.obj().put("itemId", it.id).put("itemName", it.name).put("selecte", false));
            }
            Json.Arr houses = Json.arr();
            for (String h : myHouses(me, v.projectId)) {
                houses.add(Json.obj().put("code", state.address(h)).put("projectName", state.project(v.projectId).name));
            }
            arr.add(Json.obj().put("id", v.id).put("title", v.title).put("endTime", v.endTime)
                    .put("voteItemList", items).put("houseList", houses));
        }
        return Reply.ok(arr);
    }

    /** record = [{id, title, itemIds:[{itemId, itemName}]}]; all votes are checked before any is stored. */
    private Reply checkedItemSubmit(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        if (!validated.contains(me.id)) {
            return Reply.fail("请先输入短信验证码");
        }
        JSONArray record;
        try {
            record = JSON.parseArray(req.str("record"));
        } catch (RuntimeException e) {
            record = null;
        }
        if (record == null || record.isEmpty()) {
            return Reply.fail("请选择投票事项");
        }
        List<Vote> targets = new ArrayList<>();
        List<List<String>> choices = new ArrayList<>();
        List<List<String>> houses = new ArrayList<>();
        for (int i = 0; i < record.size(); i++) {
            JSONObject o = record.getJSONObject(i);
            Vote v = vote(o.getString("id"));
            if (targets.contains(v)) {
                return Reply.fail("投票事项重复");
            }
            List<String> options = new ArrayList<>();
            JSONArray ids = o.getJSONArray("itemIds");
            for (int j = 0; ids != null && j < ids.size(); j++) {
                options.add(ids.getJSONObject(j).getString("itemId"));
            }
            List<String> h = new ArrayList<>();
            String err = refusal(me, v, options, h);
            if (err != null) {
                return Reply.fail(err);
            }
            targets.add(v);
            choices.add(options);
            houses.add(h);
        }
        for (int i = 0; i < targets.size(); i++) {
            cast(me, targets.get(i), choices.get(i), houses.get(i));
        }
        validated.remove(me.id);
        return Reply.okMsg("投票成功", null);
    }

    // ---- results

    /**
     * VoteResultProgressModle: houses, owners (distinct voters) and area that voted against all the
     * community's; per option the ballots and area choosing it; voteTotal / areaTotal are the sums
     * over the options, pollAmountUnMFD / areaTotalUnMFD the houses and area that have not voted.
     */
    private Reply voteResult(Request req) {
        Vote v = vote(req.str("id"));
        if (v == null) {
            return Reply.fail("投票事项不存在");
        }
        List<State.House> houses = housesOf(v.projectId);
        double totalArea = 0;
        for (State.House h : houses) {
            totalArea += area(h.id);
        }
        double votedArea = 0;
        Set<String> voters = new HashSet<>();
        for (Ballot b : v.ballots.values()) {
            votedArea += area(b.houseId);
            voters.add(b.userId.isEmpty() ? b.voter : b.userId);
        }
        Json.Arr infos = Json.arr();
        int voteTotal = 0;
        double areaTotal = 0;
        for (Item it : v.items) {
            int n = 0;
            double a = 0;
            for (Ballot b : v.ballots.values()) {
                if (b.itemIds.contains(it.id)) {
                    n++;
                    a += area(b.houseId);
                }
            }
            voteTotal += n;
            areaTotal += a;
            infos.add(Json.obj().put("itemId", it.id).put("itemName", it.name).put("voteNumber", n).put("voteArea", round2(a)));
        }
        return Reply.ok(Json.obj()
                .put("title", v.title)
                .put("allVoteHouseCount", houses.size())
                .put("alreadyVoteHouseCount", v.ballots.size())
                .put("alreadyVoteOwnerCount", voters.size())
                .put("totalArea", round2(totalArea))
                .put("alreadyTotalArea", round2(votedArea))
                .put("pollAmount", voteTotal)
                .put("voteTotal", voteTotal)
                .put("areaTotal", round2(areaTotal))
                .put("pollAmountUnMFD", houses.size() - v.ballots.size())
                .put("areaTotalUnMFD", round2(totalArea - votedArea))
                .put("voteInfoList", infos));
    }

    /** What each of the user's houses chose: {title, endTime, projectName, item:[{code, voteItem:[{voteItemName, voted}]}]}. */
    private Reply houseItemResult(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Vote v = vote(req.str("voteId"));
        if (v == null) {
            return Reply.fail("投票事项不存在");
        }
        Json.Arr perHouse = Json.arr();
        for (String h : myHouses(me, v.projectId)) {
            Ballot b = v.ballots.get(h);
            Json.Arr options = Json.arr();
            for (Item it : v.items) {
                options.add(Json.obj().put("voteItemName", it.name)
                        .put("voted", String.valueOf(b != null && b.itemIds.contains(it.id))));
            }
            perHouse.add(Json.obj().put("code", state.address(h)).put("voteItem", options));
        }
        return Reply.ok(Json.obj()
                .put("title", v.title)
                .put("endTime", v.endTime)
                .put("projectName", state.project(v.projectId).name)
                .put("item", perHouse));
    }

    // ---- applications

    private Apply apply(String id) {
        for (Apply p : applies) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** VoteApplyListModle rows of the communities (projects repeated), newest first; back=1 reads those at or before dateTime. */
    private Reply applyList(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Set<String> projects = new HashSet<>();
        for (String p : req.params("projects")) {
            if (!p.trim().isEmpty()) {
                projects.add(p.trim());
            }
        }
        long dateTime = req.longParam("dateTime", 0);
        boolean back = req.intParam("back", 1) == 1;
        List<Apply> found = new ArrayList<>();
        for (Apply p : applies) {
            if (projects.contains(p.projectId) && (dateTime <= 0 || (back ? p.applyTime <= dateTime : p.applyTime > dateTime))) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingLong((Apply p) -> p.applyTime).reversed());
        int offset = Math.max(0, req.intParam("offset", 0));
        int size = req.intParam("size", 10);
        int end = size <= 0 ? found.size() : Math.min(found.size(), offset + size);
        Json.Arr arr = Json.arr();
        for (int i = offset; i < end; i++) {
            Apply p = found.get(i);
            arr.add(Json.obj()
                    .put("id", p.id)
                    .put("title", p.title)
                    .put("projectName", state.project(p.projectId).name)
                    .put("matterDictName", p.matterDictName)
                    .put("applyTime", APPLY_TIME.format(Instant.ofEpochMilli(p.applyTime)))
                    .put("referTime", APPLY_TIME.format(Instant.ofEpochMilli(p.time)))
                    .put("status", p.status));
        }
        return Reply.ok(arr);
    }

    private Reply applyInfo(Request req) {
        Apply p = apply(req.pathParam("voteApplyId"));
        if (p == null) {
            return Reply.fail("申请不存在");
        }
        return Reply.ok(Json.obj()
                .put("projectName", state.project(p.projectId).name)
                .put("title", p.title)
                .put("matterDictName", p.matterDictName)
                .put("remark", p.remark)
                .put("fileName", p.fileName)
                .put("userName", p.operator)
                .put("point", p.point)
                .put("time", p.time)
                .put("isPass", p.status == 2 ? 1 : 0));
    }

    private Reply templateList(Request req) {
        Json.Arr arr = Json.arr();
        for (String[] t : templates) {
            arr.add(Json.obj().put("matterDict", t[0]).put("matterDictName", t[1]));
        }
        return Reply.ok(arr);
    }

    /** NewAddListModle rows {id, name}: the communities the user is a certified owner in. */
    private Reply ownerProjects(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Json.Arr arr = Json.arr();
        for (String id : myProjects(me)) {
            arr.add(Json.obj().put("id", id).put("name", state.project(id).name));
        }
        return Reply.ok(arr);
    }

    /** A certified owner of the community applies with the matter's id and name. */
    private Reply applyAdd(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String matterDictName = req.str("matterDictName");
        String matterDict = req.str("matterDict");
        if (matterDict.isEmpty()) {
            return Reply.fail("请选择决策事项");
        }
        String title = req.str("title");
        String remark = req.str("remark");
        if (title.isEmpty() || remark.isEmpty()) {
            return Reply.fail("请填写事项标题和说明");
        }
        String projectId = req.str("projectId");
        if (state.project(projectId) == null) {
            return Reply.fail("请选择所属项目");
        }
        if (!myProjects(me).contains(projectId)) {
            return Reply.fail("您不是该小区的认证业主，不能申请");
        }
        Apply p = new Apply();
        p.id = state.nextId("VA");
        p.projectId = projectId;
        p.userId = me.id;
        p.matterDict = matterDict;
        p.matterDictName = matterDictName;
        p.title = title;
        p.remark = remark;
        p.fileName = req.str("fileName");
        p.status = 1;
        p.applyTime = System.currentTimeMillis();
        p.point = 1;
        p.operator = me.name;
        p.time = p.applyTime;
        applies.add(p);
        return Reply.okMsg("提交成功", Json.obj().put("id", p.id));
    }
}
