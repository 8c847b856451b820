// Part of the stand-in for the app's backend: the logged-in user's profile.
package standin.server;

import java.util.Base64;
import java.util.List;

/** zh/user/userInfo (UserDataBean) and PUT zh/user/info (nickname, birthday, sex, base64 avatar). */
public final class UserApi implements Api {

    private final State state;
    private int avatarCount;

    public UserApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router r) {
        r.get("zh/user/userInfo", this::userInfo);
        r.put("zh/user/info", this::updateInfo);
    }

    private Reply userInfo(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        List<String[]> obligees = state.obligees(me);
        return Reply.ok(Json.obj()
                .put("nikiName", me.name)
                .put("sex", me.sex)
                .put("birthday", me.birthday)
                .put("obligeeName", obligees.isEmpty() ? "" : obligees.get(0)[0])
                .put("obligeeCode", obligees.isEmpty() ? "" : obligees.get(0)[1]));
    }

    private Reply updateInfo(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String photo = req.str("photo");
        if (!photo.isEmpty()) {
            if (photo.startsWith("data:") && photo.contains(",")) {
                photo = photo.substring(photo.indexOf(',') + 1);
            }
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(photo);
            } catch (IllegalArgumentException e) {
                return Reply.fail("头像图片格式错误");
            }
            boolean png = bytes.length > 4 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P';
            String path = "/files/avatar/" + me.id + "-" + (++avatarCount) + (png ? ".png" : ".jpg");
            state.putFile(path, png ? "image/png" : "image/jpeg", bytes);
            me.avatar = path;
        }
        if (!req.str("name").isEmpty()) {
            me.name = req.str("name");
        }
        if (req.param("birthday") != null) {
            me.birthday = req.longParam("birthday", me.birthday);
        }
        if (req.param("sex") != null) {
            me.sex = req.intParam("sex", me.sex);
        }
        return Reply.okMsg("修改成功", Json.obj().put("avatar", req.url(me.avatar)));
    }
}
