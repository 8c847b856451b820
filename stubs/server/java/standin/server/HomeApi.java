// Part of the stand-in for the app's backend: the home page (theme, feature menu, notices and publicity).
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * zh/login/getTheme {themeFlag} ("1" greys the app), zh/menu/list [{name, icon}] (icon is a server
 * path the app prefixes with the host), zh/activity/list MSGBean rows: isNotice "T" = 公告,
 * "F" = 公示, newest first, back=1 reads items at or before dateTime, paged by offset/size.
 */
public final class HomeApi implements Api {

    private final State state;

    public HomeApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router r) {
        r.post("zh/login/getTheme", this::theme);
        r.get("zh/menu/list", this::menus);
        r.get("zh/activity/list", this::activities);
    }

    private Reply theme(Request req) {
        return Reply.ok(Json.obj().put("themeFlag", state.themeFlag));
    }

    private Reply menus(Request req) {
        Json.Arr arr = Json.arr();
        for (State.Menu m : state.menus) {
            arr.add(Json.obj().put("name", m.name).put("icon", m.icon));
        }
        return Reply.ok(arr);
    }

    private Reply activities(Request req) {
        List<String> projects = new ArrayList<>();
        for (String p : req.params("projects")) {
            if (!p.trim().isEmpty()) {
                projects.add(p.trim());
            }
        }
        if (projects.isEmpty()) {
            State.User me = state.currentUser(req);
            if (me != null) {
                for (State.Relation r : state.relationsOf(me)) {
                    projects.add(r.projectId);
                }
            } else {
                projects.addAll(state.projects.keySet());
            }
        }
        String isNotice = req.str("isNotice");
        long dateTime = req.longParam("dateTime", 0);
        boolean back = req.intParam("back", 1) == 1;
        List<State.Activity> found = new ArrayList<>();
        for (State.Activity a : state.activities) {
            if (!projects.contains(a.projectId)) {
                continue;
            }
            if (!isNotice.isEmpty() && !isNotice.equals(a.isNotice)) {
                continue;
            }
            if (dateTime > 0 && (back ? a.time > dateTime : a.time <= dateTime)) {
                continue;
            }
            found.add(a);
        }
        found.sort(Comparator.comparingLong((State.Activity a) -> a.time).reversed());
        int offset = Math.max(0, req.intParam("offset", 0));
        int size = req.intParam("size", 10);
        int end = size <= 0 ? found.size() : Math.min(found.size(), offset + size);
        Json.Arr arr = Json.arr();
        for (int i = offset; i < end; i++) {
            State.Activity a = found.get(i);
            arr.add(Json.obj()
                    .put("id", a.id)
                    .put("title", a.title)
                    .put("summary", a.summary)
                    .put("time", a.time)
                    .put("image", req.url(a.image))
                    .put("projectName", state.project(a.projectId).name)
                    .put("contentUrl", req.url(a.contentUrl))
                    .put("isNotice", a.isNotice));
        }
        return Reply.ok(arr);
    }
}
