// Part of the stand-in for the app's backend: owner certification, manual review records, my houses.
package standin.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Certification checks the name + ID number against the registered owners of the house. On failure
 * the reply carries "sign": 6 = the details do not match the house's owners, 7 = the house has no
 * owner on record (both: the app offers manual review with the details typed in), 8 = fast
 * certification of an already certified user failed; "obligee" then lists the obligees the user is
 * certified as ([{name, code}] as a string), for the manual review to pick from.
 */
public final class CertifyApi implements Api {

    private final State state;

    public CertifyApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router r) {
        r.post("zh/project/authOwner", this::authOwner);
        r.post("zh/project/v2/authOwner", this::fastAuthOwner);
        r.post("zh/project/v2/auth/upload", this::upload);
        r.post("zh/project/auth/upload", this::upload);
        r.get("zh/project/auth/records", this::records);
        r.post("zh/project/v2/auth/upload/info", this::recordInfo);
        r.get("zh/authentication/v2/houseList", this::houseList);
        r.delete("zh/authentication/deleteData/{id}", this::deleteHouse);
        r.post("zh/project/v2/getOwnerInfo", this::ownerInfo);
    }

    private static State.Owner find(List<State.Owner> owners, String name, String code) {
        for (State.Owner w : owners) {
            if (w.name.equals(name.trim()) && State.sameId(w.idNumber, code)) {
                return w;
            }
        }
        return null;
    }

    /** Certification with the name and ID number read from the ID card (or typed in). */
    private Reply authOwner(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        State.House h = state.house(req.str("houseId"));
        if (h == null) {
            return Reply.fail("请选择房屋");
        }
        String name = req.str("userName");
        String code = req.str("code");
        if (name.isEmpty() || code.isEmpty()) {
            return Reply.fail("请填写权利人姓名和证件号码");
        }
        List<State.Owner> owners = state.ownersOf(h.id);
        if (owners.isEmpty()) {
            return Reply.failSign("未查询到该房屋的产权信息，请使用人工认证", 7, null);
        }
        State.Owner w = find(owners, name, code);
        if (w == null) {
            return Reply.failSign("您填写的信息与该房屋的产权人信息不一致，请使用人工认证", 6, null);
        }
        state.certify(me, h, w.name, w.idNumber);
        return Reply.okMsg("认证成功", null);
    }

    /** A certified user adds a house: certified when one of the user's obligees owns it. */
    private Reply fastAuthOwner(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        State.House h = state.house(req.str("houseId"));
        if (h == null) {
            return Reply.fail("请选择房屋");
        }
        List<String[]> obligees = state.obligees(me);
        if (obligees.isEmpty()) {
            return Reply.fail("您尚未通过业主认证，请先进行身份认证");
        }
        List<State.Owner> owners = state.ownersOf(h.id);
        for (String[] ob : obligees) {
            State.Owner w = find(owners, ob[0], ob[1]);
            if (w != null) {
                state.certify(me, h, w.name, w.idNumber);
                return Reply.okMsg("认证成功", null);
            }
        }
        Json.Arr list = Json.arr();
        for (String[] ob : obligees) {
            list.add(Json.obj().put("name", ob[0]).put("code", ob[1]));
        }
        String msg = owners.isEmpty() ? "未查询到该房屋的产权信息，请使用人工认证"
                : "该房屋的产权人与您的认证信息不一致，请使用人工认证";
        return Reply.failSign(msg, 8, list.toString());
    }

    /** Stores the base64 photos as files; returns their server paths, or null if one is not base64. */
    private List<String> savePhotos(List<String> photos, String prefix) {
        List<String> paths = new ArrayList<>();
        for (String photo : photos) {
            String b64 = photo.trim();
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

    /** Manual review request: stored with status 0 (审核中). */
    private Reply upload(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        State.House h = state.house(req.str("houseId"));
        if (h == null) {
            return Reply.fail("房屋不存在");
        }
        State.AuthRecord a = new State.AuthRecord();
        a.id = state.nextId("A");
        List<String> ids = savePhotos(req.params("certificateDocument"), "/files/auth/" + a.id + "-id-");
        List<String> deeds = savePhotos(req.params("propertyCertificate"), "/files/auth/" + a.id + "-house-");
        if (ids == null || deeds == null) {
            return Reply.fail("图片格式错误");
        }
        a.userId = me.id;
        a.projectId = h.projectId;
        a.houseId = h.id;
        a.obligeeName = req.str("obligeeName");
        a.obligeeCode = req.str("obligeeCode");
        a.purchaseHouseDate = req.str("purchaseHouseDate");
        a.status = 0;
        a.createTime = System.currentTimeMillis();
        a.certificateDocument.addAll(ids);
        a.propertyCertificate.addAll(deeds);
        state.authRecords.add(a);
        return Reply.okMsg("提交成功，等待审核", Json.obj().put("id", a.id));
    }

    /** My manual review records, newest first, paged by offset/size (WorkerCerModle). */
    private Reply records(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        List<State.AuthRecord> mine = new ArrayList<>();
        for (State.AuthRecord a : state.authRecords) {
            if (a.userId.equals(me.id)) {
                mine.add(a);
            }
        }
        mine.sort(Comparator.comparingLong((State.AuthRecord a) -> a.createTime).reversed());
        int offset = Math.max(0, req.intParam("offset", 0));
        int size = req.intParam("size", 10);
        int end = size <= 0 ? mine.size() : Math.min(mine.size(), offset + size);
        Json.Arr arr = Json.arr();
        for (int i = offset; i < end; i++) {
            State.AuthRecord a = mine.get(i);
            arr.add(Json.obj()
                    .put("id", a.id)
                    .put("type", 1)
                    .put("projectName", state.project(a.projectId).name)
                    .put("address", state.address(a.houseId))
                    .put("status", a.status)
                    .put("createTime", a.createTime)
                    .put("remark", a.remark));
        }
        return Reply.ok(arr);
    }

    private static String urls(Request req, List<String> paths) {
        StringBuilder sb = new StringBuilder();
        for (String p : paths) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(req.url(p));
        }
        return sb.toString();
    }

    /** One record (WorkerCerDetailsModle); photo URLs are comma-separated. */
    private Reply recordInfo(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String id = req.str("id");
        for (State.AuthRecord a : state.authRecords) {
            if (a.id.equals(id) && a.userId.equals(me.id)) {
                return Reply.ok(Json.obj()
                        .put("id", a.id)
                        .put("projectName", state.project(a.projectId).name)
                        .put("address", state.address(a.houseId))
                        .put("obligeeName", a.obligeeName)
                        .put("obligeeCode", a.obligeeCode)
                        .put("purchaseHouseDate", a.purchaseHouseDate)
                        .put("status", a.status)
                        .put("createTime", a.createTime)
                        .put("approvalTime", a.approvalTime)
                        .put("remark", a.remark)
                        .put("certificateDocumentUrl", urls(req, a.certificateDocument))
                        .put("propertyCertificateUrl", urls(req, a.propertyCertificate)));
            }
        }
        return Reply.fail("认证记录不存在");
    }

    /** My communities and houses (MyHouseListModle). */
    private Reply houseList(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        State.Relation sel = state.selectedRelation(me);
        Json.Arr obligees = Json.arr();
        for (String[] ob : state.obligees(me)) {
            obligees.add(Json.obj().put("obligeeName", ob[0]).put("obligeeCode", ob[1]));
        }
        Json.Arr rows = Json.arr();
        for (State.Relation r : state.relationsOf(me)) {
            State.Project p = state.project(r.projectId);
            rows.add(Json.obj()
                    .put("id", r.id)
                    .put("projectId", p.id)
                    .put("projectName", p.name)
                    .put("houseId", r.houseId)
                    .put("address", r.houseId.isEmpty() ? p.address : state.address(r.houseId))
                    .put("classifyType", r.classifyType)
                    .put("selectFlag", sel == r ? 1 : 0));
        }
        return Reply.ok(Json.obj()
                .put("classify", state.classify(me))
                .put("projectId", sel == null ? "" : sel.projectId)
                .put("projectName", sel == null ? "" : state.project(sel.projectId).name)
                .put("houseId", sel == null ? "" : sel.houseId)
                .put("obligeeList", obligees)
                .put("spaceHouseUserMapList", rows));
    }

    /** Cancels a row (certification or visitor tie); another row is selected if it was selected. */
    private Reply deleteHouse(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        State.Relation r = state.relation(me, req.pathParam("id"));
        if (r == null) {
            return Reply.fail("房屋信息不存在");
        }
        state.relations.remove(r);
        if (r.id.equals(me.selectedRelationId)) {
            State.Relation next = null;
            for (State.Relation x : state.relationsOf(me)) {
                if (next == null || x.classifyType == 1 && next.classifyType != 1) {
                    next = x;
                }
            }
            me.selectedRelationId = next == null ? null : next.id;
        }
        return Reply.okMsg("已取消认证", null);
    }

    /** Looks up a registered owner by name + ID number (GetOwnerInfoBean), for the change-phone flow. */
    private Reply ownerInfo(Request req) {
        State.Owner w = find(state.owners, req.str("obligeeName"), req.str("obligeeCode"));
        if (w == null) {
            return Reply.fail("未查询到该权利人信息");
        }
        return Reply.ok(Json.obj()
                .put("obligeeName", w.name)
                .put("phone", w.phone)
                .put("obligeeCode", w.idNumber));
    }
}
