// Part of the stand-in for the app's backend: one HTTP reply, usually the ReturnReslut envelope.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The envelope the app reads into beans.ReturnReslut: {"code":1,"msg":..,"result":..} for success,
 * {"code":0,"msg":"<reason>"} for a business failure, plus "sign" and "obligee" on certification
 * failures. {@link #header} adds response headers (the Authorization token, Set-Cookie).
 */
public final class Reply {

    final int status;
    final String contentType;
    final byte[] body;
    final List<String[]> headers = new ArrayList<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply ok() {
        return envelope(Json.obj().put("code", 1).put("msg", "成功"));
    }

    public static Reply ok(Object result) {
        return envelope(Json.obj().put("code", 1).put("msg", "成功").put("result", result));
    }

    public static Reply okMsg(String msg, Object result) {
        Json.Obj o = Json.obj().put("code", 1).put("msg", msg);
        if (result != null) {
            o.put("result", result);
        }
        return envelope(o);
    }

    public static Reply fail(String msg) {
        return envelope(Json.obj().put("code", 0).put("msg", msg));
    }

    /** A certification failure: sign 6/7/8 offer manual review; obligee is a JSON array as a string. */
    public static Reply failSign(String msg, int sign, String obligee) {
        Json.Obj o = Json.obj().put("code", 0).put("msg", msg).put("sign", sign);
        if (obligee != null) {
            o.put("obligee", obligee);
        }
        return envelope(o);
    }

    public static Reply notLoggedIn() {
        return fail("请先登录");
    }

    public static Reply envelope(Json.Obj o) {
        return new Reply(200, "application/json;charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply text(String contentType, String body) {
        return new Reply(200, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain;charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    public static Reply error(String message) {
        return new Reply(500, "text/plain;charset=UTF-8", message.getBytes(StandardCharsets.UTF_8));
    }

    public Reply header(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }
}
