// Part of the stand-in for the app's backend: one parsed HTTP request (query, form, JSON body, headers, cookies).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a handler sees. {@link #param} reads a form field first, then a query parameter (Retrofit
 * sends @Field as an x-www-form-urlencoded body and @Query in the URL); {@link #params} returns every
 * value of a repeated key (List parameters). {@link #json} is the parsed body when the request was
 * sent as JSON (@Body).
 */
public final class Request {

    public final String method;
    public final String path;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form;
    private final Map<String, String> pathParams = new HashMap<>();
    private final HttpExchange exchange;
    private final byte[] body;
    private Object json;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getRawPath() == null ? "/" : exchange.getRequestURI().getRawPath();
        this.query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            this.body = in.readAllBytes();
        }
        String type = contentType();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            this.form = parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else {
            this.form = Collections.emptyMap();
            if (type.startsWith("application/json") && body.length > 0) {
                this.json = JSON.parse(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    static Map<String, List<String>> parseUrlEncoded(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Decoded path segment (after the router matched a {name} pattern). */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    void setPathParam(String name, String value) {
        pathParams.put(name, decode(value));
    }

    /** First value of a form field or query parameter, or null when absent. */
    public String param(String name) {
        List<String> values = params(name);
        return values.isEmpty() ? null : values.get(0);
    }

    /** First value, or "" when absent. */
    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long longParam(String name, long def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Every value of a repeated key: form values first, then query values. */
    public List<String> params(String name) {
        List<String> out = new ArrayList<>();
        List<String> f = form.get(name);
        if (f != null) {
            out.addAll(f);
        }
        List<String> q = query.get(name);
        if (q != null) {
            out.addAll(q);
        }
        return out;
    }

    /** The parsed JSON body (a fastjson JSONObject or JSONArray), or null. */
    public Object json() {
        return json;
    }

    public byte[] body() {
        return body;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t.toLowerCase();
    }

    public String cookie(String name) {
        List<String> lines = exchange.getRequestHeaders().get("Cookie");
        if (lines == null) {
            return null;
        }
        for (String line : lines) {
            for (String part : line.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return part.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /** Scheme, host and port the client used, e.g. http://127.0.0.1:8083; used for absolute file URLs. */
    public String base() {
        String host = header("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    /** Absolute URL for a server path such as /files/notice/N1.pdf; "" stays "". */
    public String url(String serverPath) {
        if (serverPath == null || serverPath.isEmpty() || serverPath.startsWith("http")) {
            return serverPath == null ? "" : serverPath;
        }
        return base() + serverPath;
    }
}
