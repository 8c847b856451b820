// Part of the stand-in for the app's backend: a tiny JSON builder and writer (no reflection).
package standin.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds replies by hand: {@code Json.obj().put("id", h.id).put("house", h.name)} and
 * {@code Json.arr().add(...)}. Values may be String, Number, Boolean, null, Obj, Arr, or any Map /
 * Collection of those (so fastjson's JSONObject/JSONArray from the seed can be passed through).
 */
public final class Json {

    private Json() {
    }

    public static Obj obj() {
        return new Obj();
    }

    public static Arr arr() {
        return new Arr();
    }

    /** A JSON object that keeps its keys in insertion order. */
    public static final class Obj {
        final Map<String, Object> map = new LinkedHashMap<>();

        public Obj put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public Object get(String key) {
            return map.get(key);
        }

        @Override
        public String toString() {
            return write(this);
        }
    }

    /** A JSON array. */
    public static final class Arr {
        final List<Object> list = new ArrayList<>();

        public Arr add(Object value) {
            list.add(value);
            return this;
        }

        public int size() {
            return list.size();
        }

        @Override
        public String toString() {
            return write(this);
        }
    }

    public static String write(Object value) {
        StringBuilder sb = new StringBuilder();
        write(sb, value);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Obj) {
            writeMap(sb, ((Obj) v).map);
        } else if (v instanceof Arr) {
            writeList(sb, ((Arr) v).list);
        } else if (v instanceof Map) {
            writeMap(sb, (Map<?, ?>) v);
        } else if (v instanceof Collection) {
            writeList(sb, (Collection<?>) v);
        } else if (v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                sb.append((long) d);
            } else {
                sb.append(d);
            }
        } else if (v instanceof Number) {
            sb.append(v);
        } else {
            quote(sb, v.toString());
        }
    }

    private static void writeMap(StringBuilder sb, Map<?, ?> map) {
        sb.append('{');
        boolean first = true;
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            quote(sb, String.valueOf(e.getKey()));
            sb.append(':');
            write(sb, e.getValue());
        }
        sb.append('}');
    }

    private static void writeList(StringBuilder sb, Collection<?> list) {
        sb.append('[');
        boolean first = true;
        for (Object o : list) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            write(sb, o);
        }
        sb.append(']');
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }
}
