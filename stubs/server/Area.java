/*
 * Shared helpers of the backend stand-in (server.StubServer) handlers: the app's answer envelope
 * {"status","msg","data"}, HTML pages, paging and record access.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

abstract class Area {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String JSON = "application/json;charset=UTF-8";

    static StubServer.Reply ok(Object data) {
        return envelope("1", "成功", data);
    }

    static StubServer.Reply fail(String msg) {
        return envelope("0", msg, null);
    }

    static StubServer.Reply envelope(String status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return json(o);
    }

    static StubServer.Reply json(JsonElement e) {
        return new StubServer.Reply(200, JSON, GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static JsonElement tree(Object data) {
        if (data == null) {
            return JsonNull.INSTANCE;
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        if (data instanceof String) {
            return new JsonPrimitive((String) data);
        }
        if (data instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) data) {
                a.add(tree(o));
            }
            return a;
        }
        return GSON.toJsonTree(data);
    }

    static StubServer.Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333}"
                + "img{max-width:100%}button{margin:8px 8px 0 0;padding:8px 16px}.muted{color:#999;font-size:13px}</style>"
                + "</head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new StubServer.Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static StubServer.Reply notFoundPage(String what) {
        StubServer.Reply r = html("未找到", "<p>" + esc(what) + "</p>");
        return new StubServer.Reply(404, r.type, r.body);
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A string member of a record, "" when absent or null. */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double number(String v) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    /** The date part (yyyy-MM-dd) of a date-time text. */
    static String datePart(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** Page number is 1-based (0 and below count as the first page); size 0 or less means all. */
    static <T> List<T> page(List<T> list, int page, int size) {
        if (size <= 0) {
            return list;
        }
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Newest first by the given date-time member. */
    static List<JsonObject> newest(List<JsonObject> list, String key) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, key)).reversed());
        return out;
    }

    /** An object from key/value pairs. */
    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    static boolean inList(String commaList, String id) {
        for (String part : commaList.split(",")) {
            if (part.trim().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
