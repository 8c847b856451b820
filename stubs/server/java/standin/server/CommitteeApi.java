// Part of the stand-in for the app's backend: owners' committee, owners' assembly and owner proposals.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Seeded from seed-committee.json. Lists show the communities the user is tied to.
 * zh/larkCommittee/list {committeeId, committeeName, projectName}; person/list {name, workTime, sex,
 * position, photoUrl, contactPhone ("" when none)}; job/list {id, title, projectName, committee};
 * job/get {title, summary, times, content (HTML, entity-escaped), anne[{name, anneUrl}]}.
 * zh/ownerConvention/owner/list (type 0 all, 2 temporary, 3 regular) and owner/get (personId = the
 * meeting id). zh/propose/*: a proposal is seconded per house by a certified owner of that house;
 * agreeVote/voteTotal count the community's houses, agreeArea/areaTotal sum their floor area (seed
 * voteHouseAreas, shared with the votes), the proportions are fractions (the app formats them as percentages).
 */
public final class CommitteeApi implements Api {

    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(State.ZONE);

    static final class Committee {
        String id;
        String name;
        String projectId;
    }

    static final class Member {
        String committeeId;
        String name;
        int sex;
        int position;
        String workTime;
        String contactPhone;
        String photoUrl;
    }

    static final class Job {
        String id;
        String committeeId;
        String title;
        String summary;
        long time;
        String content;
        final List<String[]> anne = new ArrayList<>();  // {name, server path}
    }

    static final class Meeting {
        String id;
        String projectId;
        int type;
        String name;
        String introduction;
        long registerTime;
        final List<JSONObject> votes = new ArrayList<>();
    }

    /** An owner proposal; seconds holds the ids of the houses that agreed, in order. */
    static final class Proposal {
        String id;
        String projectId;
        String userName;
        String title;
        String matterDict;
        String matterDictName;
        String remark;
        String fileName;
        int status;  // 1 待审核, 2 已通过, 3 已拒绝
        long referTime;
        final Set<String> seconds = new LinkedHashSet<>();
    }

    private final State state;
    private final List<Committee> committees = new ArrayList<>();
    private final List<Member> members = new ArrayList<>();
    private final List<Job> jobs = new ArrayList<>();
    private final List<Meeting> meetings = new ArrayList<>();
    private final List<String[]> templates = new ArrayList<>();  // {matterDict, matterDictName}
    private final List<Proposal> proposals = new ArrayList<>();
    /** Building id -> floor area of room 01, 02, ... on every floor (the votes' table, 100 when not listed). */
    private final JSONObject houseAreas;

    public CommitteeApi(State state) {
        this.state = state;
        JSONObject seed = state.seed;
        JSONArray arr = seed.getJSONArray("committees");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Committee c = new Committee();
            c.id = o.getString("committeeId");
            c.name = str(o, "committeeName");
            c.projectId = o.getString("projectId");
            committees.add(c);
        }
        arr = seed.getJSONArray("committeeMembers");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Member m = new Member();
            m.committeeId = o.getString("committeeId");
            m.name = str(o, "name");
            m.sex = o.getIntValue("sex");
            m.position = o.getIntValue("position");
            m.workTime = str(o, "workTime");
            m.contactPhone = str(o, "contactPhone");
            m.photoUrl = str(o, "photoUrl");
            members.add(m);
        }
        arr = seed.getJSONArray("committeeJobs");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Job j = new Job();
            j.id = o.getString("id");
            j.committeeId = o.getString("committeeId");
            j.title = str(o, "title");
            j.summary = str(o, "summary");
            j.time = State.time(o.getString("time"));
            j.content = str(o, "content");
            JSONArray files = o.getJSONArray("anne");
            for (int k = 0; files != null && k < files.size(); k++) {
                j.anne.add(new String[]{str(files.getJSONObject(k), "name"), str(files.getJSONObject(k), "anneUrl")});
            }
            jobs.add(j);
        }
        arr = seed.getJSONArray("ownerMeetings");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Meeting m = new Meeting();
            m.id = o.getString("id");
            m.projectId = o.getString("projectId");
            m.type = o.getIntValue("type");
            m.name = str(o, "name");
            m.introduction = str(o, "introduction");
            m.registerTime = State.time(o.getString("registerTime"));
            JSONArray votes = o.getJSONArray("votes");
            for (int k = 0; votes != null && k < votes.size(); k++) {
                m.votes.add(votes.getJSONObject(k));
            }
            meetings.add(m);
        }
        arr = seed.getJSONArray("proposeTemplates");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            templates.add(new String[]{o.getString("matterDict"), str(o, "matterDictName")});
        }
        arr = seed.getJSONArray("proposals");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Proposal p = new Proposal();
            p.id = o.getString("id");
            p.projectId = o.getString("projectId");
            p.userName = str(o, "userName");
            p.title = str(o, "title");
            p.matterDict = str(o, "matterDict");
            p.matterDictName = str(o, "matterDictName");
            p.remark = str(o, "remark");
            p.fileName = str(o, "fileName");
            p.status = o.getIntValue("status");
            p.referTime = State.time(o.getString("referTime"));
            JSONArray seconds = o.getJSONArray("seconds");
            for (int k = 0; seconds != null && k < seconds.size(); k++) {
                p.seconds.add(seconds.getString(k));
            }
            proposals.add(p);
        }
        JSONObject areas = seed.getJSONObject("voteHouseAreas");
        houseAreas = areas == null ? new JSONObject() : areas;
    }

    @Override
    public void register(Router r) {
        r.get("zh/larkCommittee/list", this::committeeList);
        r.get("zh/larkCommittee/person/list", this::personList);
        r.get("zh/larkCommittee/job/list", this::jobList);
        r.get("zh/larkCommittee/job/get", this::jobGet);
        r.get("zh/ownerConvention/owner/list", this::meetingList);
        r.get("zh/ownerConvention/owner/get", this::meetingGet);
        r.get("zh/propose/voteTemplateList", this::templates);
        r.post("zh/propose/add", this::add);
        r.get("zh/propose/list", this::proposeList);
        r.get("zh/propose/info/{id}", this::info);
        r.post("zh/propose/pass", this::pass);
    }

    private static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s;
    }

    /** The ids of the communities the user is tied to, in order. */
    private List<String> myProjects(State.User me) {
        List<String> out = new ArrayList<>();
        for (State.Relation r : state.relationsOf(me)) {
            if (!out.contains(r.projectId)) {
                out.add(r.projectId);
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, Request req, int defSize) {
        int offset = Math.max(0, req.intParam("offset", 0));
        int size = req.intParam("size", defSize);
        int end = size <= 0 ? all.size() : Math.min(all.size(), offset + size);
        return offset >= end ? new ArrayList<T>() : all.subList(offset, end);
    }

    private Committee committee(String id) {
        for (Committee c : committees) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private String projectName(String projectId) {
        State.Project p = state.project(projectId);
        return p == null ? "" : p.name;
    }

    // ---- committee

    private Reply committeeList(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        List<String> projects = myProjects(me);
        List<Committee> found = new ArrayList<>();
        for (Committee c : committees) {
            if (projects.contains(c.projectId)) {
                found.add(c);
            }
        }
        Json.Arr arr = Json.arr();
        for (Committee c : page(found, req, 10)) {
            arr.add(Json.obj().put("committeeId", c.id).put("committeeName", c.name).put("projectName", projectName(c.projectId)));
        }
        return Reply.ok(arr);
    }

    private Reply personList(Request req) {
        if (state.currentUser(req) == null) {
            return Reply.notLoggedIn();
        }
        Committee c = committee(req.str("committeeId"));
        if (c == null) {
            return Reply.fail("业主委员会不存在");
        }
        List<Member> found = new ArrayList<>();
        for (Member m : members) {
            if (m.committeeId.equals(c.id)) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingInt((Member m) -> m.position));
        Json.Arr arr = Json.arr();
        for (Member m : page(found, req, 10)) {
            arr.add(Json.obj()
                    .put("name", m.name)
                    .put("workTime", m.workTime)
                    .put("sex", m.sex)
                    .put("position", m.position)
                    .put("photoUrl", req.url(m.photoUrl))
                    .put("contactPhone", m.contactPhone));
        }
        return Reply.ok(arr);
    }

    private Reply jobList(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        List<String> projects = myProjects(me);
        List<Job> found = new ArrayList<>();
        for (Job j : jobs) {
            Committee c = committee(j.committeeId);
            if (c != null && projects.contains(c.projectId)) {
                found.add(j);
            }
        }
        found.sort(Comparator.comparingLong((Job j) -> j.time).reversed());
        Json.Arr arr = Json.arr();
        for (Job j : page(found, req, 10)) {
            Committee c = committee(j.committeeId);
            arr.add(Json.obj()
                    .put("id", j.id)
                    .put("title", j.title)
                    .put("projectName", projectName(c.projectId))
                    .put("committee", c.name));
        }
        return Reply.ok(arr);
    }

    private Reply jobGet(Request req) {
        if (state.currentUser(req) == null) {
            return Reply.notLoggedIn();
        }
        String id = req.str("jobId");
        for (Job j : jobs) {
            if (j.id.equals(id)) {
                Json.Arr anne = Json.arr();
                for (String[] f : j.anne) {
                    anne.add(Json.obj().put("name", f[0]).put("anneUrl", req.url(f[1])));
                }
                return Reply.ok(Json.obj()
                        .put("title", j.title)
                        .put("summary", j.summary)
                        .put("times", j.time)
                        .put("content", escapeHtml(j.content))
                        .put("anne", anne));
            }
        }
        return Reply.fail("该日常工作不存在");
    }

    /** The content goes out entity-escaped; the app turns it back into markup with Html.fromHtml. */
    private static String escapeHtml(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- owners' assembly

    private Reply meetingList(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        List<String> projects = myProjects(me);
        int type = req.intParam("type", 0);
        List<Meeting> found = new ArrayList<>();
        for (Meeting m : meetings) {
            if (projects.contains(m.projectId) && (type == 0 || m.type == type)) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingLong((Meeting m) -> m.registerTime).reversed());
        Json.Arr arr = Json.arr();
        for (Meeting m : page(found, req, 10)) {
            arr.add(Json.obj()
                    .put("id", m.id)
                    .put("name", m.name)
                    .put("projectName", projectName(m.projectId))
                    .put("registerTime", m.registerTime)
                    .put("introduction", m.introduction));
        }
        return Reply.ok(arr);
    }

    private Reply meetingGet(Request req) {
        if (state.currentUser(req) == null) {
            return Reply.notLoggedIn();
        }
        String id = req.str("personId");
        for (Meeting m : meetings) {
            if (m.id.equals(id)) {
                return Reply.ok(Json.obj()
                        .put("name", m.name)
                        .put("introduction", m.introduction)
                        .put("projectList", Json.arr().add(Json.obj().put("projectName", projectName(m.projectId))))
                        .put("votesList", m.votes));
            }
        }
        return Reply.fail("会议不存在");
    }

    // ---- proposals

    private Reply templates(Request req) {
        Json.Arr arr = Json.arr();
        for (String[] t : templates) {
            arr.add(Json.obj().put("matterDict", t[0]).put("matterDictName", t[1]));
        }
        return Reply.ok(arr);
    }

    private Reply add(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String projectId = req.str("projectId");
        if (!myProjects(me).contains(projectId)) {
            return Reply.fail("请先选择您所在的小区");
        }
        String matterDictName = null;
        for (String[] t : templates) {
            if (t[0].equals(req.str("matterDict"))) {
                matterDictName = t[1];
            }
        }
        if (matterDictName == null) {
            return Reply.fail("请选择事项类型");
        }
        if (req.str("title").isEmpty()) {
            return Reply.fail("事项标题不能为空");
        }
        if (req.str("remark").isEmpty()) {
            return Reply.fail("决策事项说明不能为空");
        }
        Proposal p = new Proposal();
        p.id = state.nextId("P");
        p.projectId = projectId;
        p.userName = me.name;
        p.title = req.str("title");
        p.matterDict = req.str("matterDict");
        p.matterDictName = matterDictName;
        p.remark = req.str("remark");
        p.fileName = req.str("fileName");
        p.status = 1;
        p.referTime = System.currentTimeMillis();
        proposals.add(p);
        return Reply.ok(Json.obj().put("id", p.id));
    }

    private Proposal proposal(String id) {
        for (Proposal p : proposals) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** projects=[ids] (blank entries ignored; none = the user's), back=1 reads items at or before dateTime. */
    private Reply proposeList(Request req) {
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
        if (projects.isEmpty()) {
            projects = myProjects(me);
        }
        long dateTime = req.longParam("dateTime", 0);
        boolean back = req.intParam("back", 1) == 1;
        List<Proposal> found = new ArrayList<>();
        for (Proposal p : proposals) {
            if (!projects.contains(p.projectId)) {
                continue;
            }
            if (dateTime > 0 && (back ? p.referTime > dateTime : p.referTime <= dateTime)) {
                continue;
            }
            found.add(p);
        }
        found.sort(Comparator.comparingLong((Proposal p) -> p.referTime).reversed());
        Json.Arr arr = Json.arr();
        for (Proposal p : page(found, req, 10)) {
            arr.add(Json.obj()
                    .put("id", p.id)
                    .put("title", p.title)
                    .put("projectName", projectName(p.projectId))
                    .put("matterDictName", p.matterDictName)
                    .put("status", p.status)
                    .put("referTime", MINUTES.format(Instant.ofEpochMilli(p.referTime))));
        }
        return Reply.ok(arr);
    }

    private Reply info(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Proposal p = proposal(req.pathParam("id"));
        if (p == null) {
            return Reply.fail("提议不存在");
        }
        return Reply.ok(details(p, me));
    }

    /** Seconds the proposal for one of the user's certified houses in its community. */
    private Reply pass(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        Proposal p = proposal(req.str("proposeApplyId"));
        if (p == null) {
            return Reply.fail("提议不存在");
        }
        String houseId = req.str("houseId");
        State.House h = state.house(houseId);
        State.Relation r = h == null ? null : state.relationFor(me, h.projectId, h.id);
        if (r == null || r.classifyType != 1 || !h.projectId.equals(p.projectId)) {
            return Reply.fail("只有本小区的认证业主才能同意提议");
        }
        if (!p.seconds.add(h.id)) {
            return Reply.fail("您已同意过该提议");
        }
        return Reply.ok(details(p, me));
    }

    private double area(State.House h) {
        JSONArray rooms = houseAreas.getJSONArray(h.buildingId);
        int room = Integer.parseInt(h.id.substring(h.id.length() - 2));
        return rooms != null && room <= rooms.size() ? rooms.getDoubleValue(room - 1) : 100;
    }

    private Json.Obj details(Proposal p, State.User me) {
        int voteTotal = 0;
        int agreeVote = 0;
        double areaTotal = 0;
        double agreeArea = 0;
        State.Project project = state.project(p.projectId);
        for (State.Building b : project.buildings) {
            for (State.House h : b.houses) {
                voteTotal++;
                areaTotal += area(h);
                if (p.seconds.contains(h.id)) {
                    agreeVote++;
                    agreeArea += area(h);
                }
            }
        }
        int isPass = 0;
        for (State.Relation r : state.relationsOf(me)) {
            if (r.projectId.equals(p.projectId) && p.seconds.contains(r.houseId)) {
                isPass = 1;
            }
        }
        return Json.obj()
                .put("projectName", project.name)
                .put("title", p.title)
                .put("matterDictName", p.matterDictName)
                .put("remark", p.remark)
                .put("fileName", p.fileName)
                .put("userName", p.userName)
                .put("time", p.referTime)
                .put("isPass", isPass)
                .put("agreeArea", agreeArea)
                .put("agreeAreaProportion", areaTotal > 0 ? agreeArea / areaTotal : 0.0)
                .put("areaTotal", areaTotal)
                .put("agreeVote", agreeVote)
                .put("agreeVoteProportion", voteTotal > 0 ? (double) agreeVote / voteTotal : 0.0)
                .put("voteTotal", voteTotal);
    }
}
