// Part of the stand-in for the app's backend: captcha, SMS codes, login, register, passwords, phone changes, logout.
package standin.server;

import java.util.Base64;
import java.util.List;

/**
 * SMS code types, as the app sends them: 1 login (v2, needs the image captcha), 2 register,
 * 3 forgotten password, 4 change password, 5 new phone number. Codes go to the server log and the
 * outbox (State.smsOutbox) and are used up by the call they confirm. Logins answer the token in the
 * Authorization response header and the LoginDataModle fields in the result.
 */
public final class LoginApi implements Api {

    static final String CAPTCHA_COOKIE = "CAPTCHAID";

    private final State state;

    public LoginApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router r) {
        r.get("zh/login/validateCode", this::validateCode);
        r.post("zh/login/v2/sendCode", this::sendCodeWithCaptcha);
        r.post("zh/login/sendCode", this::sendCode);
        r.post("zh/login/v2/codeLogin", this::codeLogin);
        r.post("zh/user/login", this::passwordLogin);
        r.post("zh/login/reg", this::registerUser);
        r.post("zh/login/pass", this::forgetPass);
        r.post("zh/login/updatePass", this::updatePass);
        r.post("zh/login/updateTelephone", this::updateTelephone);
        r.post("zh/login/updatePhone", this::updatePhone);
        r.post("zh/user/logout", this::logout);
    }

    /** The LoginDataModle / UpdatePhoneBean fields for a user. */
    static Json.Obj loginData(State s, State.User u, Request req) {
        State.Relation rel = s.selectedRelation(u);
        State.Project p = rel == null ? null : s.project(rel.projectId);
        return Json.obj()
                .put("selectedProjectName", p == null ? "" : p.name)
                .put("selectedProjectId", p == null ? "" : p.id)
                .put("selectedClassifyType", rel == null ? 0 : rel.classifyType)
                .put("selectedHouseId", rel == null ? "" : rel.houseId)
                .put("usheId", rel == null ? "" : rel.id)
                .put("name", u.name)
                .put("sex", u.sex)
                .put("birthday", u.birthday)
                .put("avatar", req.url(u.avatar))
                .put("classify", s.classify(u))
                .put("flag", rel == null ? 0 : 1);
    }

    private Reply loggedIn(State.User u, Request req) {
        String channelId = req.str("channelId");
        if (!channelId.isEmpty()) {
            u.channelId = channelId;
        }
        String token = state.newToken(u);
        return Reply.okMsg("登录成功", loginData(state, u, req)).header("Authorization", token);
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    // ---- captcha and codes

    /** The captcha as a base64 PNG in result.validateCode, tied to a session cookie. */
    private Reply validateCode(Request req) {
        String session = req.cookie(CAPTCHA_COOKIE);
        if (session == null || session.isEmpty()) {
            session = state.nextId("C") + Long.toHexString(System.nanoTime());
        }
        String text = state.newCaptcha(session);
        String png = Base64.getEncoder().encodeToString(FileMaker.captcha(text));
        return Reply.ok(Json.obj().put("validateCode", "data:image/png;base64," + png))
                .header("Set-Cookie", CAPTCHA_COOKIE + "=" + session + "; Path=/");
    }

    private Reply sendCodeWithCaptcha(Request req) {
        String captcha = req.str("validateCode");
        if (captcha.isEmpty()) {
            return Reply.fail("请输入图形验证码");
        }
        if (!state.captchaMatches(req.cookie(CAPTCHA_COOKIE), captcha)) {
            return Reply.fail("图形验证码错误");
        }
        return send(req.str("telephone"), req.str("type"));
    }

    private Reply sendCode(Request req) {
        return send(req.str("telephone"), req.str("type"));
    }

    private Reply send(String phone, String type) {
        if (!isPhone(phone)) {
            return Reply.fail("手机号码格式错误");
        }
        State.User u = state.userByPhone(phone);
        switch (type) {
            case "1":
                break;
            case "2":
                if (u != null) {
                    return Reply.fail("该手机号已注册");
                }
                break;
            case "3":
            case "4":
                if (u == null) {
                    return Reply.fail("该手机号未注册");
                }
                break;
            case "5":
                if (u != null) {
                    return Reply.fail("该手机号已被其他账号使用");
                }
                break;
            default:
                return Reply.fail("验证码类型错误");
        }
        state.sendSms(phone, type);
        return Reply.okMsg("验证码已发送", null);
    }

    // ---- login

    /** SMS login; creates the account when the number is new. */
    private Reply codeLogin(Request req) {
        String phone = req.str("telephone");
        if (!isPhone(phone)) {
            return Reply.fail("手机号码格式错误");
        }
        String err = state.useSms(phone, "1", req.str("msgCode"));
        if (err != null) {
            return Reply.fail(err);
        }
        State.User u = state.userByPhone(phone);
        if (u == null) {
            u = state.newUser(phone);
        }
        return loggedIn(u, req);
    }

    private Reply passwordLogin(Request req) {
        State.User u = state.userByPhone(req.str("telephone"));
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        if (u.password == null || !u.password.equals(req.str("password"))) {
            return Reply.fail("账号或密码错误");
        }
        return loggedIn(u, req);
    }

    private Reply logout(Request req) {
        String token = req.header("Authorization");
        if (token != null) {
            state.tokens.remove(token.trim().replaceFirst("^Bearer ", ""));
        }
        return Reply.okMsg("退出成功", null);
    }

    // ---- register and passwords

    private static String checkPasswords(Request req) {
        String pass = req.str("pass");
        if (pass.isEmpty()) {
            return "请输入密码";
        }
        if (!pass.equals(req.str("validationPass"))) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    private Reply registerUser(Request req) {
        String phone = req.str("telephone");
        if (!isPhone(phone)) {
            return Reply.fail("手机号码格式错误");
        }
        String err = checkPasswords(req);
        if (err != null) {
            return Reply.fail(err);
        }
        if (state.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        err = state.useSms(phone, "2", req.str("msgCode"));
        if (err != null) {
            return Reply.fail(err);
        }
        state.newUser(phone).password = req.str("pass");
        return Reply.okMsg("注册成功", null);
    }

    private Reply forgetPass(Request req) {
        return setPassword(req, "3");
    }

    private Reply updatePass(Request req) {
        return setPassword(req, "4");
    }

    private Reply setPassword(Request req, String smsType) {
        String phone = req.str("telephone");
        String err = checkPasswords(req);
        if (err != null) {
            return Reply.fail(err);
        }
        State.User u = state.userByPhone(phone);
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        err = state.useSms(phone, smsType, req.str("msgCode"));
        if (err != null) {
            return Reply.fail(err);
        }
        u.password = req.str("pass");
        return Reply.okMsg("密码设置成功", null);
    }

    // ---- phone number changes

    /** Logged-in change of the account's phone number (the code went to the new number). */
    private Reply updateTelephone(Request req) {
        State.User me = state.currentUser(req);
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String phone = req.str("telephone");
        if (!isPhone(phone)) {
            return Reply.fail("手机号码格式错误");
        }
        if (phone.equals(me.phone)) {
            return Reply.fail("新手机号不能与原手机号相同");
        }
        if (state.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        String err = state.useSms(phone, "5", req.str("msgCode"));
        if (err != null) {
            return Reply.fail(err);
        }
        me.phone = phone;
        return Reply.okMsg("手机号修改成功", null);
    }

    /**
     * The old phone is lost: the owner proves who they are (obligee name + ID number of a registered
     * owner) and moves their account to a new number. The account is the one certified as that
     * obligee, else the one using the owner's phone on file.
     */
    private Reply updatePhone(Request req) {
        String name = req.str("obligeeName");
        String code = req.str("obligeeCode");
        String phone = req.str("telephone");
        List<State.Owner> matched = new java.util.ArrayList<>();
        for (State.Owner w : state.owners) {
            if (w.name.equals(name) && State.sameId(w.idNumber, code)) {
                matched.add(w);
            }
        }
        if (matched.isEmpty()) {
            return Reply.fail("未查询到该权利人信息");
        }
        if (!isPhone(phone)) {
            return Reply.fail("手机号码格式错误");
        }
        State.User account = null;
        for (State.Relation r : state.relations) {
            if (r.classifyType == 1 && State.sameId(r.obligeeCode, code)) {
                account = state.users.get(r.userId);
                break;
            }
        }
        if (account == null) {
            for (State.Owner w : matched) {
                if (account == null && !w.phone.isEmpty()) {
                    account = state.userByPhone(w.phone);
                }
            }
        }
        if (account == null) {
            return Reply.fail("该权利人尚未注册账号");
        }
        State.User other = state.userByPhone(phone);
        if (other != null && other != account) {
            return Reply.fail("该手机号已被其他账号使用");
        }
        String err = state.useSms(phone, "5", req.str("msgCode"));
        if (err != null) {
            return Reply.fail(err);
        }
        account.phone = phone;
        for (State.Owner w : matched) {
            w.phone = phone;
        }
        return loggedIn(account, req);
    }
}
