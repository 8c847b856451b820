// Part of the stand-in for the app's backend: maps method + path pattern to a handler.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes are registered by area classes (LoginApi, ProjectApi, ...). A path without a leading
 * slash is relative to /services/v2/ (as in ApiServices); a path with one is absolute. A segment
 * written {name} matches any one segment and is read with {@link Request#pathParam}. GET requests
 * that match no route are served from the generated files ({@link State#file}); anything else is a
 * 404. Handlers run one at a time, synchronized on the State.
 */
public final class Router implements HttpHandler {

    public static final String API = "/services/v2/";

    /** A route handler. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String[] segments, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;

    Router(State state) {
        this.state = state;
    }

    public Router get(String path, Handler h) {
        return add("GET", path, h);
    }

    public Router post(String path, Handler h) {
        return add("POST", path, h);
    }

    public Router put(String path, Handler h) {
        return add("PUT", path, h);
    }

    public Router delete(String path, Handler h) {
        return add("DELETE", path, h);
    }

    public Router add(String method, String path, Handler h) {
        String full = path.startsWith("/") ? path : API + path;
        routes.add(new Route(method, split(full), h));
        return this;
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private static boolean match(Route r, String[] segs, Request req) {
        if (r.segments.length != segs.length) {
            return false;
        }
        for (int i = 0; i < segs.length; i++) {
            String s = r.segments[i];
            if (!(s.startsWith("{") && s.endsWith("}")) && !s.equals(segs[i])) {
                return false;
            }
        }
        for (int i = 0; i < segs.length; i++) {
            String s = r.segments[i];
            if (s.startsWith("{") && s.endsWith("}")) {
                req.setPathParam(s.substring(1, s.length() - 1), segs[i]);
            }
        }
        return true;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        try {
            Request req = new Request(ex);
            reply = dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(String.valueOf(e));
        }
        System.out.println("[standin] " + line + " -> " + reply.status);
        for (String[] h : reply.headers) {
            ex.getResponseHeaders().add(h[0], h[1]);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Request req) throws Exception {
        String[] segs = split(req.path);
        for (Route r : routes) {
            if (r.method.equals(req.method) && match(r, segs, req)) {
                synchronized (state) {
                    return r.handler.handle(req);
                }
            }
        }
        if ("GET".equals(req.method)) {
            synchronized (state) {
                State.StoredFile f = state.file(req.path);
                if (f != null) {
                    return Reply.bytes(f.contentType, f.bytes);
                }
            }
        }
        return Reply.notFound();
    }
}
