// Part of the stand-in for the app's backend: all in-memory data, seeded from stubs/server/seed.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's data. Every handler runs synchronized on this object (see Router), so the
 * collections are plain. Other areas (votes, services, committee, bills) keep their own data in
 * their Api class and read the shared parts (users, projects, houses, relations) through the
 * methods here; their seed sections can live in stubs/server/seed-&lt;area&gt;.json (merged into
 * {@link #seed}).
 */
public final class State {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final SecureRandom RANDOM = new SecureRandom();

    // ---- entities

    public static final class User {
        public String id;
        public String phone;
        public String password;   // null until set (users created by SMS login)
        public String name;
        public int sex;           // 0 未设置, 1 男, 2 女
        public long birthday;     // ms
        public String avatar;     // server path (/files/...) or ""
        public String channelId;
        public String selectedRelationId;  // the house/community shown on the home page, or null
    }

    public static final class Project {
        public String id;
        public String name;
        public String categoryId;  // the app indexes the list by its first letter
        public String areaId;      // district code, e.g. 110105
        public String address;
        public final List<Building> buildings = new ArrayList<>();
    }

    public static final class Building {
        public String id;
        public String projectId;
        public String name;
        public int unitCount;
        public final List<House> houses = new ArrayList<>();
    }

    public static final class House {
        public String id;
        public String projectId;
        public String buildingId;
        public int unit;
        public String name;        // e.g. 1单元101
    }

    /** A registered owner (权利人) of a house, as the property registry knows it. */
    public static final class Owner {
        public String houseId;
        public String name;
        public String idNumber;
        public String phone;
    }

    /**
     * A user's tie to a community / house (spaceHouseUserMap). classifyType 0 = visitor (community
     * added, not certified, no house), 1 = certified owner (with the obligee it was certified as),
     * 2 = tenant.
     */
    public static final class Relation {
        public String id;
        public String userId;
        public String projectId;
        public String houseId = "";
        public int classifyType;
        public String obligeeName = "";
        public String obligeeCode = "";
    }

    /** A manual certification request (人工认证). status 0 审核中, 1 通过, 2 失败. */
    public static final class AuthRecord {
        public String id;
        public String userId;
        public String projectId;
        public String houseId;
        public String obligeeName;
        public String obligeeCode;
        public String purchaseHouseDate;
        public int status;
        public long createTime;
        public long approvalTime;
        public String remark = "";
        public final List<String> certificateDocument = new ArrayList<>();  // server paths
        public final List<String> propertyCertificate = new ArrayList<>();
    }

    public static final class Menu {
        public String name;
        public String icon;
    }

    /** A notice (公告, isNotice "T") or a publicity item (公示, isNotice "F"). */
    public static final class Activity {
        public String id;
        public String projectId;
        public String isNotice;
        public String title;
        public String summary;
        public long time;
        public String image;
        public String contentUrl;
    }

    public static final class Sms {
        public final String phone;
        public final String type;
        public final String code;
        public final long time;

        Sms(String phone, String type, String code, long time) {
            this.phone = phone;
            this.type = type;
            this.code = code;
            this.time = time;
        }
    }

    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ---- collections

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();            // token -> user id
    public final Map<String, Project> projects = new LinkedHashMap<>();
    public final Map<String, Building> buildings = new LinkedHashMap<>();
    public final Map<String, House> houses = new LinkedHashMap<>();
    public final List<Owner> owners = new ArrayList<>();
    public final List<Relation> relations = new ArrayList<>();
    public final List<AuthRecord> authRecords = new ArrayList<>();
    public final List<Menu> menus = new ArrayList<>();
    public final List<Activity> activities = new ArrayList<>();
    public final List<Sms> smsOutbox = new ArrayList<>();
    public final Map<String, String> pendingSms = new HashMap<>();        // phone|type -> code
    public final Map<String, String> captchas = new HashMap<>();          // captcha session -> text
    public String lastCaptcha;
    public final Map<String, StoredFile> files = new HashMap<>();         // server path -> content

    public String themeFlag = "0";
    public int appVersion = 1;
    public String appVersionName = "1.0.0";
    public String appName = "";
    public boolean appMust;
    public String appInfo = "";
    public String appUrl = "";

    /** The whole seed (seed.json merged with any seed-*.json), for areas that keep their own data. */
    public final JSONObject seed;

    private int idCounter = 1000;

    State(JSONObject seed) {
        this.seed = seed;
        load();
    }

    // ---- seed

    private void load() {
        JSONArray arr = seed.getJSONArray("users");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            User u = new User();
            u.id = o.getString("id");
            u.phone = o.getString("phone");
            u.password = o.getString("password");
            u.name = str(o, "name");
            u.sex = o.getIntValue("sex");
            u.birthday = time(o.getString("birthday"));
            u.avatar = str(o, "avatar");
            users.put(u.id, u);
        }
        arr = seed.getJSONArray("projects");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Project p = new Project();
            p.id = o.getString("id");
            p.name = o.getString("name");
            p.categoryId = str(o, "categoryId");
            p.areaId = str(o, "areaId");
            p.address = str(o, "address");
            projects.put(p.id, p);
            JSONArray bs = o.getJSONArray("buildings");
            for (int j = 0; bs != null && j < bs.size(); j++) {
                JSONObject b = bs.getJSONObject(j);
                Building bd = new Building();
                bd.id = b.getString("id");
                bd.projectId = p.id;
                bd.name = b.getString("name");
                bd.unitCount = b.getIntValue("unitCount");
                int floors = b.getIntValue("floors");
                int rooms = b.getIntValue("roomsPerFloor");
                for (int unit = 1; unit <= bd.unitCount; unit++) {
                    for (int floor = 1; floor <= floors; floor++) {
                        for (int room = 1; room <= rooms; room++) {
                            House h = new House();
                            String no = floor + String.format("%02d", room);
                            h.id = bd.id + "-" + unit + "-" + no;
                            h.projectId = p.id;
                            h.buildingId = bd.id;
                            h.unit = unit;
                            h.name = unit + "单元" + no;
                            bd.houses.add(h);
                            houses.put(h.id, h);
                        }
                    }
                }
                p.buildings.add(bd);
                buildings.put(bd.id, bd);
            }
        }
        arr = seed.getJSONArray("owners");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Owner w = new Owner();
            w.houseId = o.getString("houseId");
            w.name = o.getString("name");
            w.idNumber = o.getString("idNumber");
            w.phone = str(o, "phone");
            owners.add(w);
        }
        arr = seed.getJSONArray("relations");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Relation r = new Relation();
            r.id = o.getString("id");
            r.userId = o.getString("userId");
            r.projectId = o.getString("projectId");
            r.houseId = str(o, "houseId");
            r.classifyType = o.getIntValue("classifyType");
            r.obligeeName = str(o, "obligeeName");
            r.obligeeCode = str(o, "obligeeCode");
            relations.add(r);
            if (o.getBooleanValue("selected")) {
                users.get(r.userId).selectedRelationId = r.id;
            }
        }
        arr = seed.getJSONArray("authRecords");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            AuthRecord a = new AuthRecord();
            a.id = o.getString("id");
            a.userId = o.getString("userId");
            a.projectId = o.getString("projectId");
            a.houseId = o.getString("houseId");
            a.obligeeName = str(o, "obligeeName");
            a.obligeeCode = str(o, "obligeeCode");
            a.purchaseHouseDate = str(o, "purchaseHouseDate");
            a.status = o.getIntValue("status");
            a.createTime = time(o.getString("createTime"));
            a.approvalTime = time(o.getString("approvalTime"));
            a.remark = str(o, "remark");
            JSONArray docs = o.getJSONArray("certificateDocument");
            for (int j = 0; docs != null && j < docs.size(); j++) {
                a.certificateDocument.add(docs.getString(j));
            }
            docs = o.getJSONArray("propertyCertificate");
            for (int j = 0; docs != null && j < docs.size(); j++) {
                a.propertyCertificate.add(docs.getString(j));
            }
            authRecords.add(a);
        }
        arr = seed.getJSONArray("menus");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Menu m = new Menu();
            m.name = o.getString("name");
            m.icon = str(o, "icon");
            menus.add(m);
        }
        arr = seed.getJSONArray("activities");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            Activity a = new Activity();
            a.id = o.getString("id");
            a.projectId = o.getString("projectId");
            a.isNotice = o.getString("isNotice");
            a.title = str(o, "title");
            a.summary = str(o, "summary");
            a.time = time(o.getString("time"));
            a.image = str(o, "image");
            a.contentUrl = str(o, "contentUrl");
            activities.add(a);
        }
        JSONObject theme = seed.getJSONObject("theme");
        if (theme != null) {
            themeFlag = str(theme, "themeFlag");
        }
        JSONObject v = seed.getJSONObject("appVersion");
        if (v != null) {
            appVersion = v.getIntValue("version");
            appVersionName = str(v, "versionName");
            appName = str(v, "name");
            appMust = v.getBooleanValue("must");
            appInfo = str(v, "info");
            appUrl = str(v, "url");
        }
        makeSeedFiles(seed);
    }

    /** Generates a small valid file for every /files/... path the seed mentions. */
    private void makeSeedFiles(Object node) {
        if (node instanceof JSONObject) {
            for (Object v : ((JSONObject) node).values()) {
                makeSeedFiles(v);
            }
        } else if (node instanceof JSONArray) {
            for (Object v : (JSONArray) node) {
                makeSeedFiles(v);
            }
        } else if (node instanceof String) {
            String s = (String) node;
            if (s.startsWith("/files/") && !files.containsKey(s)) {
                putGenerated(s);
            }
        }
    }

    /** Creates the file at a path from its extension (pdf, jpg/jpeg, png). */
    public void putGenerated(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String lower = name.toLowerCase();
        if (lower.endsWith(".pdf")) {
            files.put(path, new StoredFile("application/pdf", FileMaker.pdf(name, "Stand-in document", path)));
        } else if (lower.endsWith(".png")) {
            files.put(path, new StoredFile("image/png", FileMaker.image(name, "png")));
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            files.put(path, new StoredFile("image/jpeg", FileMaker.image(name, "jpg")));
        }
    }

    private static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s;
    }

    /** "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" in Asia/Shanghai to epoch ms; null/"" to 0. */
    static long time(String s) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        if (s.length() <= 10) {
            return LocalDate.parse(s).atStartOfDay(ZONE).toInstant().toEpochMilli();
        }
        return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                .atZone(ZONE).toInstant().toEpochMilli();
    }

    // ---- ids, files

    public String nextId(String prefix) {
        return prefix + (++idCounter);
    }

    public StoredFile file(String path) {
        return files.get(path);
    }

    public void putFile(String path, String contentType, byte[] bytes) {
        files.put(path, new StoredFile(contentType, bytes));
    }

    // ---- users and tokens

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User newUser(String phone) {
        User u = new User();
        u.id = nextId("U");
        u.phone = phone;
        u.name = "业主" + phone.substring(Math.max(0, phone.length() - 4));
        u.avatar = "";
        users.put(u.id, u);
        return u;
    }

    /** The user the request acts for, from its Authorization header, or null. */
    public User currentUser(Request req) {
        String token = req.header("Authorization");
        if (token == null) {
            return null;
        }
        token = token.trim();
        if (token.startsWith("Bearer ")) {
            token = token.substring(7).trim();
        }
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public String newToken(User u) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    // ---- SMS and captcha

    /** Issues a 6-digit code for (phone, type), logs it and keeps it in the outbox. */
    public String sendSms(String phone, String type) {
        // The code is only printed to standard output and kept in the outbox and pendingSms, where
        // lastSmsCode and useSms read it back; nothing is delivered to the phone, whereas the real
        // backend sends it to the phone as a text message.
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        pendingSms.put(phone + "|" + type, code);
        smsOutbox.add(new Sms(phone, type, code, System.currentTimeMillis()));
        System.out.println("[outbox] sms to " + phone + ": " + code + " (type " + type + ")");
        return code;
    }

    /** Checks and uses up a code; returns the reason when it does not match, else null. */
    public String useSms(String phone, String type, String code) {
        String key = phone + "|" + type;
        String expected = pendingSms.get(key);
        if (expected == null) {
            return "请先获取验证码";
        }
        if (!expected.equals(code == null ? "" : code.trim())) {
            return "验证码错误";
        }
        pendingSms.remove(key);
        return null;
    }

    public String lastSmsCode(String phone) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--) {
            if (smsOutbox.get(i).phone.equals(phone)) {
                return smsOutbox.get(i).code;
            }
        }
        return null;
    }

    public String newCaptcha(String session) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        captchas.put(session, sb.toString());
        lastCaptcha = sb.toString();
        System.out.println("[captcha] " + lastCaptcha);
        return lastCaptcha;
    }

    /** The captcha of the request's session cookie, or the last one issued when it has none. */
    public boolean captchaMatches(String session, String text) {
        String expected = session != null && captchas.containsKey(session) ? captchas.get(session) : lastCaptcha;
        return expected != null && text != null && expected.equalsIgnoreCase(text.trim());
    }

    // ---- communities and houses

    public Project project(String id) {
        return id == null ? null : projects.get(id);
    }

    public House house(String id) {
        return id == null ? null : houses.get(id);
    }

    /** Building name + house name, e.g. 1号楼1单元101; "" for no house. */
    public String address(String houseId) {
        House h = house(houseId);
        if (h == null) {
            return "";
        }
        return buildings.get(h.buildingId).name + h.name;
    }

    public List<Owner> ownersOf(String houseId) {
        List<Owner> out = new ArrayList<>();
        for (Owner w : owners) {
            if (w.houseId.equals(houseId)) {
                out.add(w);
            }
        }
        return out;
    }

    public static boolean sameId(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    // ---- a user's houses

    public List<Relation> relationsOf(User u) {
        List<Relation> out = new ArrayList<>();
        for (Relation r : relations) {
            if (r.userId.equals(u.id)) {
                out.add(r);
            }
        }
        return out;
    }

    public Relation relation(User u, String id) {
        for (Relation r : relations) {
            if (r.userId.equals(u.id) && r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    public Relation selectedRelation(User u) {
        return u.selectedRelationId == null ? null : relation(u, u.selectedRelationId);
    }

    /** 1 when the user is a certified owner of at least one house, else 0. */
    public int classify(User u) {
        for (Relation r : relationsOf(u)) {
            if (r.classifyType == 1) {
                return 1;
            }
        }
        return 0;
    }

    /** The distinct obligees (name + ID number) the user has been certified as. */
    public List<String[]> obligees(User u) {
        List<String[]> out = new ArrayList<>();
        for (Relation r : relationsOf(u)) {
            if (r.classifyType != 1 || r.obligeeCode.isEmpty()) {
                continue;
            }
            boolean seen = false;
            for (String[] o : out) {
                seen |= sameId(o[1], r.obligeeCode);
            }
            if (!seen) {
                out.add(new String[]{r.obligeeName, r.obligeeCode});
            }
        }
        return out;
    }

    /** The user's relation to a project (a visitor row or an owner row for that house). */
    public Relation relationFor(User u, String projectId, String houseId) {
        for (Relation r : relationsOf(u)) {
            if (r.projectId.equals(projectId) && houseId.equals(r.houseId)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Makes the user a certified owner of a house as the given obligee: reuses the row for that
     * house or the project's visitor row, else adds one; selects it.
     */
    public Relation certify(User u, House h, String obligeeName, String obligeeCode) {
        Relation r = relationFor(u, h.projectId, h.id);
        if (r == null) {
            r = relationFor(u, h.projectId, "");
        }
        if (r == null) {
            r = new Relation();
            r.id = nextId("R");
            r.userId = u.id;
            r.projectId = h.projectId;
            relations.add(r);
        }
        r.houseId = h.id;
        r.classifyType = 1;
        r.obligeeName = obligeeName;
        r.obligeeCode = obligeeCode;
        u.selectedRelationId = r.id;
        return r;
    }
}
