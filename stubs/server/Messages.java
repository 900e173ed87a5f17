/*
 * Backend stand-in (server.StubServer), messages and misc part: platform messages and their
 * pages, unread counters, common phrases, feedback, help, static pages, app version, exchange
 * rate and the geocoder (Google's JSON shape) over a small table of places.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.StubServer.Reply;
import server.StubServer.Req;

final class Messages extends Area {

    static void routes(StubServer s) {
        s.on("serviceStoreApi/message", Messages::message);
        s.on("serviceStoreApi/messageDetailsJson", Messages::messageJson);
        s.on("serviceStoreApi/messageDetails", r -> messagePage(r, false));
        s.on("serviceStoreApi/messageDetailsShop", r -> messagePage(r, true));
        s.on("storeApi/updateMessage", Messages::updateMessage);
        s.on("userApi/getCommonWords", r -> ok(r.st.where("commonWords", "userId", r.str("userId"))));
        s.on("userApi/saveCommonWords", Messages::saveCommonWords);
        s.on("userApi/deleteCommonWords", Messages::deleteCommonWords);
        s.on("homeApi/getOpinionList", r -> ok(newest(r.st.where("opinions", "userId", r.str("userId")), "createDate")));
        s.on("storeApi/saveOpinion", Messages::saveOpinion);
        s.on("storeApi/helpType", r -> ok(r.st.table("helpTypes")));
        s.on("storeApi/helpList", Messages::helpList);
        s.on("storeApi/helpDetails", Messages::helpDetails);
        s.on("userApi/updateApp", Messages::updateApp);
        s.on("storeApi/getExchangeRate", r -> ok(r.st.settings.get("exchangeRate")));
        s.on("maps/api/geocode/json", Messages::geocode);
    }

    static Reply message(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : newest(r.st.table("messages"), "createDate")) {
            if (!r.has("type") || r.str("type").equals(str(m, "type"))) {
                out.add(m);
            }
        }
        return ok(page(out, r.intField("pageNumber", 1), r.intField("pageSize", 0)));
    }

    static Reply messageJson(Req r) {
        JsonObject m = r.st.find("messages", "id", r.str("id"));
        return m == null ? fail("消息不存在") : ok(m);
    }

    /** WebUrl.MARKETDETAIL (the message) and WebUrl.SHAREFENCIANF (its shared form). */
    static Reply messagePage(Req r, boolean shared) {
        JsonObject m = r.st.find("messages", "id", r.str("id"));
        if (m == null) {
            return notFoundPage("消息不存在");
        }
        StringBuilder b = new StringBuilder();
        b.append("<p class=\"muted\">").append(esc(str(m, "createDate"))).append("</p>");
        if (!str(m, "img").isEmpty()) {
            b.append("<img src=\"").append(esc(str(m, "img"))).append("\">");
        }
        b.append("<p id=\"subtitle\"><b>").append(esc(str(m, "subtitle"))).append("</b></p>");
        b.append("<p id=\"content\">").append(esc(str(m, "content"))).append("</p>");
        if (shared) {
            JsonObject shop = r.st.shop(r.str("userId"));
            if (shop != null) {
                b.append("<p class=\"muted\">分享自 ").append(esc(str(shop, "shopName"))).append("</p>");
            }
        }
        return html(str(m, "title"), b.toString());
    }

    /** Clears an unread counter: 1 orders, 2 platform messages, 4 likes, 5 comments. */
    static Reply updateMessage(Req r) {
        JsonObject shop = r.st.shop(r.str("shopId"));
        if (shop == null) {
            return fail("商家不存在");
        }
        String key;
        switch (r.str("type")) {
            case "1":
                key = "shopOrderNum";
                break;
            case "2":
                key = "shopPlatformNum";
                break;
            case "4":
                key = "shopZanNum";
                break;
            case "5":
                key = "shopPLNum";
                break;
            default:
                return fail("类型不正确");
        }
        shop.addProperty(key, "0");
        return ok(r.str("type"));
    }

    static Reply saveCommonWords(Req r) {
        if (!r.has("content")) {
            return fail("内容不能为空");
        }
        JsonObject w = r.st.add("commonWords", obj("id", r.st.newId(), "userId", r.str("userId"),
                "type", r.has("type") ? r.str("type") : "2", "content", r.str("content")));
        return ok(str(w, "id"));
    }

    static Reply deleteCommonWords(Req r) {
        JsonObject w = r.st.find("commonWords", "id", r.str("id"));
        if (w == null) {
            return fail("常用语不存在");
        }
        r.st.table("commonWords").remove(w);
        return ok(str(w, "id"));
    }

    static Reply saveOpinion(Req r) {
        if (r.st.shop(r.str("userId")) == null) {
            return fail("商家不存在");
        }
        if (!r.has("content")) {
            return fail("反馈意见不能为空");
        }
        JsonObject o = r.st.add("opinions", obj("id", r.st.newId(), "userId", r.str("userId"), "content", r.str("content"),
                "createDate", now(), "reply", "", "replyDate", ""));
        return ok(str(o, "id"));
    }

    static Reply helpList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : r.st.table("helps")) {
            if ((!r.has("typeId") || r.str("typeId").equals(str(h, "typeId"))) && (!r.has("type") || r.str("type").equals(str(h, "type")))) {
                out.add(h);
            }
        }
        return ok(out);
    }

    /** WebUrl.HELPDETAIL: one help article. */
    static Reply helpDetails(Req r) {
        JsonObject h = r.st.find("helps", "id", r.str("id"));
        return h == null ? notFoundPage("文章不存在") : html(str(h, "title"), "<p id=\"content\">" + esc(str(h, "content")) + "</p>");
    }

    /** Raw JSON {status, msg, data: {androidUrl, android, androidCode, url_bak}} (UpdateModel). */
    static Reply updateApp(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("msg", "成功");
        o.add("data", r.st.settings.get("app"));
        return json(o);
    }

    /** Google geocoding answer shape: status "OK" with results, or "ZERO_RESULTS". */
    static Reply geocode(Req r) {
        // Unlike Google's geocoder, which denies requests without a valid API key, this stub reads
        // no key at all. Each result carries only formatted_address and geometry, without the
        // address_components, place_id and types that Google sends.
        JsonObject out = new JsonObject();
        JsonArray results = new JsonArray();
        String q = r.str("address").toLowerCase(Locale.ROOT);
        JsonObject best = null;
        if (!q.isEmpty()) {
            for (JsonObject place : r.st.table("places")) {
                for (String key : str(place, "keys").split(",")) {
                    key = key.trim().toLowerCase(Locale.ROOT);
                    if (!key.isEmpty() && (q.contains(key) || key.contains(q))) {
                        // At most one place is returned here: the first place in table order that
                        // has a key containing the query or contained in it. Google matches whole
                        // addresses and may return several results.
                        best = best == null ? place : best;
                    }
                }
            }
        } else if (r.has("latlng")) {
            String[] ll = r.str("latlng").split(",");
            double lat = number(ll[0]);
            double lng = ll.length > 1 ? number(ll[1]) : 0;
            double bestDist = Double.MAX_VALUE;
            for (JsonObject place : r.st.table("places")) {
                double dist = Math.pow(number(str(place, "lat")) - lat, 2) + Math.pow(number(str(place, "lng")) - lng, 2);
                // Reverse lookup here picks the table place nearest by squared difference in
                // degrees, so any non-empty table gives a result however far away. Google returns
                // nearby addresses or ZERO_RESULTS.
                if (dist < bestDist) {
                    bestDist = dist;
                    best = place;
                }
            }
        } else {
            out.add("results", results);
            out.addProperty("status", "INVALID_REQUEST");
            return json(out);
        }
        if (best != null) {
            JsonObject location = new JsonObject();
            location.addProperty("lat", best.get("lat").getAsDouble());
            location.addProperty("lng", best.get("lng").getAsDouble());
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            // Always APPROXIMATE in this stub, while Google also gives ROOFTOP, RANGE_INTERPOLATED
            // or GEOMETRIC_CENTER.
            geometry.addProperty("location_type", "APPROXIMATE");
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", str(best, "formatted_address"));
            result.add("geometry", geometry);
            results.add(result);
        }
        out.add("results", results);
        out.addProperty("status", best == null ? "ZERO_RESULTS" : "OK");
        return json(out);
    }

    /** The fixed pages of WebUrl (CW, BZJ, COOKIES_POLICY, ...) from data.json "pages"; null if none. */
    static Reply staticPage(Req r) {
        if (!r.st.pages.has(r.path)) {
            return null;
        }
        JsonObject p = r.st.pages.getAsJsonObject(r.path);
        return html(str(p, "title"), "<p id=\"content\">" + esc(str(p, "content")) + "</p>");
    }
}
