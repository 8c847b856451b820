// Part of the stand-in for the app's backend: the home page (theme, feature menu, notices and publicity).
package standin.server;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * zh/login/getTheme {themeFlag} ("1" greys the app), zh/menu/list [{name, icon}] (icon is a server
 * path the app prefixes with the host), zh/activity/list MSGBean rows: isNotice "T" = 公告,
 * "F" = 公示, newest first, back=1 reads items at or before dateTime, paged by offset/size.
 *
 * <p>Web pages the app's WebViews open: the notice page NotifyDetailMsgActivity loads as
 * /#/appPublicityDetails?id=&lt;id&gt; (the root page sends that hash route on to
 * /appPublicityDetails?id=&lt;id&gt;, a plain page built from the stored notice whose attachment
 * link calls the app's JavaScript bridge wst.showAttachment(url, title)), and the smart Q&amp;A
 * page /webAA/pages-in/im-chat.html?userId=&amp;userName=.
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
        r.get("/", this::webRoot);
        r.get("/appPublicityDetails", this::noticePage);
        r.get("/webAA/pages-in/im-chat.html", this::chatPage);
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

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply html(String title, String body) {
        return Reply.text("text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>");
    }

    /** The web front end's root: forwards the hash route #/appPublicityDetails?id=.. to its page. */
    private Reply webRoot(Request req) {
        return html("业主服务", "<script>var m = location.hash.match(/^#\\/appPublicityDetails(\\?.*)$/);"
                + "if (m) { location.replace('/appPublicityDetails' + m[1]); }</script>");
    }

    private Reply noticePage(Request req) {
        State.Activity a = null;
        for (State.Activity x : state.activities) {
            if (x.id.equals(req.str("id"))) {
                a = x;
            }
        }
        if (a == null) {
            return Reply.notFound();
        }
        StringBuilder b = new StringBuilder();
        b.append("<h2>").append(esc(a.title)).append("</h2>");
        b.append("<p>").append(esc(state.project(a.projectId).name)).append(" ")
                .append("T".equals(a.isNotice) ? "公告" : "公示").append(" ")
                .append(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochMilli(a.time).atZone(State.ZONE)))
                .append("</p>");
        if (!a.image.isEmpty()) {
            b.append("<p><img style=\"max-width:100%\" src=\"").append(esc(req.url(a.image))).append("\"></p>");
        }
        b.append("<p>").append(esc(a.summary)).append("</p>");
        if (!a.contentUrl.isEmpty()) {
            String call = "wst.showAttachment(" + Json.write(req.url(a.contentUrl)) + ", " + Json.write(a.title) + ")";
            b.append("<p><a href=\"javascript:void(0)\" onclick=\"").append(esc(call)).append("\">查看附件</a></p>");
        }
        return html(a.title, b.toString());
    }

    private Reply chatPage(Request req) {
        return html("智能问答", "<h2>智能问答</h2><p>您好，" + esc(req.str("userName")) + "，请问有什么可以帮您？</p>");
    }
}
