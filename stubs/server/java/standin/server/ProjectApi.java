// Part of the stand-in for the app's backend: communities (projects), buildings, houses, choosing and switching.
package standin.server;

/**
 * Community lists are NeighborhoodBean rows {id, name, categoryId}; buildings {id, name, unitCount};
 * houses RoomBean rows {id, house}. zh/project/add ties the user to a community as a visitor
 * (classifyType 0) and selects it; zh/project/switch selects one of the user's rows.
 */
public final class ProjectApi implements Api {

    private final State state;

    public ProjectApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router r) {
        r.get("zh/project/listByArea", this::listByArea);
        r.get("zh/project/list", this::list);
        r.post("zh/project/add", this::add);
        r.get("zh/project/building/list", this::buildings);
        r.get("zh/project/house/list", this::houses);
        r.post("zh/project/switch", this::switchProject);
    }

    private static Json.Obj row(State.Project p) {
        return Json.obj().put("id", p.id).put("name", p.name).put("categoryId", p.categoryId);
    }

    /**
     * Area codes nest by prefix (110000 Beijing > 110100 > 110105 Chaoyang), so a code matches the
     * communities whose district code starts with it once its trailing "00" pairs are dropped.
     */
    private Reply listByArea(Request req) {
        String area = req.str("areaId");
        while (area.endsWith("00")) {
            area = area.substring(0, area.length() - 2);
        }
        Json.Arr arr = Json.arr();
        for (State.Project p : state.projects.values()) {
            if (p.areaId.startsWith(area)) {
                arr.add(row(p));
            }
        }
        return Reply.ok(arr);
    }

    /** related=1: only the communities the user is tied to; otherwise all. */
    private Reply list(Request req) {
        Json.Arr arr = Json.arr();
        if (req.intParam("related", 0) == 1) {
            State.User me = state.currentUser(req);
            if (me == null) {
                return Reply.notLoggedIn();
            }
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (State.Relation rel : state.relationsOf(me)) {
                if (seen.add(rel.projectId)) {
                    arr.add(row(state.project(rel.projectId)));
                }
            }
        } else {
            for (State.Project p : state.projects.values()) {
                arr.add(row(p));
            }
        }
        return Reply.ok(arr);
    }

    private Reply add(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        State.Project p = state.project(req.str("projectId"));
        if (p == null) {
            return Reply.fail("小区不存在");
        }
        State.Relation rel = state.relationFor(me, p.id, "");
        if (rel == null) {
            for (State.Relation x : state.relationsOf(me)) {
                if (rel == null && x.projectId.equals(p.id)) {
                    rel = x;
                }
            }
        }
        if (rel == null) {
            rel = new State.Relation();
            rel.id = state.nextId("R");
            rel.userId = me.id;
            rel.projectId = p.id;
            state.relations.add(rel);
        }
        me.selectedRelationId = rel.id;
        return Reply.okMsg("添加成功", null);
    }

    private Reply buildings(Request req) {
        State.Project p = state.project(req.str("projectId"));
        if (p == null) {
            return Reply.fail("小区不存在");
        }
        Json.Arr arr = Json.arr();
        for (State.Building b : p.buildings) {
            arr.add(Json.obj().put("id", b.id).put("name", b.name).put("unitCount", b.unitCount));
        }
        return Reply.ok(arr);
    }

    /** unit 0 = every unit; searchCode filters by house name. */
    private Reply houses(Request req) {
        State.Building b = state.buildings.get(req.str("buildingId"));
        if (b == null) {
            return Reply.fail("楼栋不存在");
        }
        int unit = req.intParam("unit", 0);
        String search = req.str("searchCode").toUpperCase();
        Json.Arr arr = Json.arr();
        for (State.House h : b.houses) {
            if ((unit == 0 || h.unit == unit) && h.name.toUpperCase().contains(search)) {
                arr.add(Json.obj().put("id", h.id).put("house", h.name));
            }
        }
        return Reply.ok(arr);
    }

    /** id = the user's row (spaceHouseUserMap id). */
    private Reply switchProject(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        State.Relation rel = state.relation(me, req.str("id"));
        if (rel == null) {
            return Reply.fail("房屋信息不存在");
        }
        me.selectedRelationId = rel.id;
        return Reply.okMsg("切换成功", null);
    }
}
