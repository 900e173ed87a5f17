/*
 * State of the backend stand-in (server.StubServer): tables of JSON records seeded from
 * stubs/server/data.json, made ids, SMS codes and uploaded files. One per started server.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class State {

    /** Address the app reaches this server at, ending with "/" (the app's ApiService.HOST). */
    final String base;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject settings;
    final JsonObject pages;
    /** Last SMS code sent to each phone, as the app sent the phone. */
    final Map<String, String> sms = new HashMap<>();
    final Map<String, StubServer.Upload> uploads = new HashMap<>();
    private int nextId = 10000;

    State(String base) throws IOException {
        this.base = base;
        String text = readSeed();
        text = text.replace("{host}", base);
        Matcher m = Pattern.compile("\\{today(?:-(\\d+))?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
            m.appendReplacement(sb, LocalDate.now().minusDays(days).toString());
        }
        m.appendTail(sb);
        JsonObject root = JsonParser.parseString(sb.toString()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    rows.add(el.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            }
        }
        settings = root.has("settings") ? root.getAsJsonObject("settings") : new JsonObject();
        pages = root.has("pages") ? root.getAsJsonObject("pages") : new JsonObject();
    }

    /** data.json: system property stub.data, else stubs/server/data.json, else the class path. */
    private static String readSeed() throws IOException {
        String[] paths = {System.getProperty("stub.data", ""), "stubs/server/data.json", "../stubs/server/data.json"};
        for (String p : paths) {
            if (!p.isEmpty()) {
                Path path = Paths.get(p);
                if (Files.isRegularFile(path)) {
                    return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
                }
            }
        }
        try (InputStream in = State.class.getResourceAsStream("/server/data.json")) {
            if (in == null) {
                throw new IOException("stubs/server/data.json not found (run from the project root or set -Dstub.data)");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    List<JsonObject> table(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** First record of the table whose key equals value, or null. */
    JsonObject find(String table, String key, String value) {
        for (JsonObject o : table(table)) {
            if (Area.str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (Area.str(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject add(String table, JsonObject o) {
        table(table).add(o);
        return o;
    }

    JsonObject shop(String id) {
        return find("shops", "id", id);
    }

    /** Name and avatar of an account: byId "1" is a shop, anything else an app user. */
    String[] person(String id, String byId) {
        if ("1".equals(byId)) {
            JsonObject s = shop(id);
            return s == null ? new String[]{"", ""} : new String[]{Area.str(s, "shopName"), Area.str(s, "headImg")};
        }
        JsonObject u = find("users", "id", id);
        return u == null ? new String[]{"", ""} : new String[]{Area.str(u, "nickname"), Area.str(u, "headImg")};
    }
}
