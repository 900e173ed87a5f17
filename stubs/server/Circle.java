/*
 * Backend stand-in (server.StubServer), circle part (udynamic/*): posts, labels, feeds, likes,
 * follows, collections, comments and replies, "about me" lists, the shared post page.
 * Paging: start is a page number (1-based), limit the page size.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import server.StubServer.Reply;
import server.StubServer.Req;

final class Circle extends Area {

    static void routes(StubServer s) {
        s.on("udynamic/dynamicType", r -> ok(r.st.table("dynamicTypes")));
        s.on("udynamic/releaseDynamic", Circle::releaseDynamic);
        s.on("udynamic/allDynamic", r -> feed(r, "all"));
        s.on("udynamic/followAllDynamic", r -> feed(r, "follow"));
        s.on("udynamic/myDynamic", r -> feed(r, "mine"));
        s.on("udynamic/myCollectionDynamic", r -> feed(r, "collect"));
        s.on("udynamic/findDynamicDetails", Circle::findDynamicDetails);
        s.on("udynamic/findDynamicComment", Circle::findDynamicComment);
        s.on("udynamic/follow", Circle::follow);
        s.on("udynamic/userCollectionShangjia", Circle::follow);
        s.on("udynamic/updateLikeNum", Circle::updateLikeNum);
        s.on("udynamic/collectionDynamic", Circle::collectionDynamic);
        s.on("udynamic/updateShareNum", Circle::updateShareNum);
        s.on("udynamic/commentDynamic", r -> comment(r, ""));
        s.on("udynamic/commentDynamicSecond", r -> comment(r, r.str("commentId")));
        s.on("udynamic/delCommentDynamic", Circle::delCommentDynamic);
        s.on("udynamic/deleteDynamic", Circle::deleteDynamic);
        s.on("udynamic/commentMy", r -> aboutMe(r, "comments"));
        s.on("udynamic/receivedLike", r -> aboutMe(r, "likes"));
        s.on("udynamic/myFollow", r -> follows(r, true));
        s.on("udynamic/followMy", r -> follows(r, false));
        s.on("udynamic/cancelFollow", Circle::cancelFollow);
        s.on("udynamic/dynamicDetailsShop", Circle::page);
    }

    /** Kind of the asking account ("1" shop, "0" user), from its id when known. */
    static String kind(State st, String userId, String byId) {
        if (st.shop(userId) != null) {
            return "1";
        }
        if (st.find("users", "id", userId) != null) {
            return "0";
        }
        return byId;
    }

    private static JsonObject mark(State st, String table, String dId, String userId, String kind) {
        for (JsonObject o : st.where(table, "dId", dId)) {
            if (str(o, "userId").equals(userId) && str(o, "byId").equals(kind)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject followOf(State st, String userId, String kind, String targetId, String targetKind) {
        for (JsonObject f : st.where("follows", "userId", userId)) {
            if (str(f, "byId").equals(kind) && str(f, "publisherId").equals(targetId) && str(f, "publisher").equals(targetKind)) {
                return f;
            }
        }
        return null;
    }

    /** A post as CircleBean reads it, with the asker's like / follow / collect flags. */
    static JsonObject postView(State st, JsonObject post, String userId, String kind) {
        JsonObject o = post.deepCopy();
        String[] who = st.person(str(post, "publisherId"), str(post, "byId"));
        o.addProperty("name", who[0]);
        o.addProperty("headImg", who[1]);
        o.addProperty("circleType", str(post, "type"));
        o.addProperty("commentNum", String.valueOf(st.where("comments", "dId", str(post, "dId")).size()));
        o.addProperty("likeNum", String.valueOf(st.where("likes", "dId", str(post, "dId")).size()));
        o.addProperty("like", mark(st, "likes", str(post, "dId"), userId, kind) != null ? "1" : "0");
        o.addProperty("circleFans", mark(st, "collects", str(post, "dId"), userId, kind) != null ? "1" : "0");
        o.addProperty("follow", followOf(st, userId, kind, str(post, "publisherId"), str(post, "byId")) != null ? "1" : "0");
        int fans = 0;
        for (JsonObject f : st.where("follows", "publisherId", str(post, "publisherId"))) {
            fans += str(f, "publisher").equals(str(post, "byId")) ? 1 : 0;
        }
        o.addProperty("fansNum", String.valueOf(fans));
        JsonObject svc = st.find("services", "id", str(post, "serviceId"));
        o.addProperty("serviceName", str(svc, "name"));
        o.addProperty("serviceImg", str(svc, "img").split("\\|")[0]);
        o.addProperty("price", str(svc, "price"));
        return o;
    }

    static Reply releaseDynamic(Req r) {
        if (!r.has("content")) {
            return fail("文字描述不能为空");
        }
        if (!r.has("typeId")) {
            return fail("标签不能为空");
        }
        String img = r.has("img") ? r.str("img") : "[]";
        JsonParser.parseString(img).getAsJsonArray();
        JsonObject post = obj("dId", r.st.newId(), "publisherId", r.str("userId"), "byId", kind(r.st, r.str("userId"), r.str("byId")),
                "type", r.has("type") ? r.str("type") : "0", "typeId", r.str("typeId"), "country", r.str("country"),
                "content", r.str("content"), "img", img, "serviceId", r.str("serviceId"), "shareNum", "0", "createDate", now());
        r.st.add("dynamics", post);
        return ok(str(post, "dId"));
    }

    private static boolean typeIdExists(State st, String id) {
        return st.find("dynamicTypes", "typeId", id) != null;
    }

    static Reply feed(Req r, String which) {
        String userId = r.str("userId");
        String kind = kind(r.st, userId, r.str("byId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : newest(r.st.table("dynamics"), "createDate")) {
            String dId = str(post, "dId");
            boolean keep;
            switch (which) {
                case "follow":
                    keep = followOf(r.st, userId, kind, str(post, "publisherId"), str(post, "byId")) != null;
                    break;
                case "mine":
                    keep = str(post, "publisherId").equals(userId) && str(post, "byId").equals(kind);
                    break;
                case "collect":
                    keep = mark(r.st, "collects", dId, userId, kind) != null;
                    break;
                default:
                    keep = true;
            }
            if (r.has("type") && !r.str("type").equals(str(post, "type"))) {
                keep = false;
            }
            if (r.has("typeId") && !r.str("typeId").equals(str(post, "typeId"))) {
                keep = false;
            }
            if (r.has("sort") && typeIdExists(r.st, r.str("sort")) && !r.str("sort").equals(str(post, "typeId"))) {
                keep = false;
            }
            if (r.has("country") && !str(post, "country").isEmpty() && !inList(r.str("country"), str(post, "country"))) {
                keep = false;
            }
            if (keep) {
                out.add(postView(r.st, post, userId, kind));
            }
        }
        return ok("collect".equals(which) ? out : page(out, r.intField("start", 1), r.intField("limit", 0)));
    }

    static Reply findDynamicDetails(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.str("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        String userId = r.str("userId");
        return ok(postView(r.st, post, userId, kind(r.st, userId, r.str("byId"))));
    }

    private static JsonObject commentView(State st, JsonObject c) {
        JsonObject o = c.deepCopy();
        String[] who = st.person(str(c, "userId"), str(c, "byId"));
        o.addProperty("nickname", who[0]);
        o.addProperty("headImg", who[1]);
        return o;
    }

    static Reply findDynamicComment(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = r.st.where("comments", "dId", r.str("dId"));
        for (JsonObject c : newest(all, "createDate")) {
            if (!str(c, "parentId").isEmpty()) {
                continue;
            }
            JsonObject v = commentView(r.st, c);
            JsonArray second = new JsonArray();
            for (JsonObject reply : all) {
                if (str(reply, "parentId").equals(str(c, "id"))) {
                    JsonObject rv = commentView(r.st, reply);
                    rv.add("secondList", new JsonArray());
                    second.add(rv);
                }
            }
            v.add("secondList", second);
            out.add(v);
        }
        return ok(page(out, r.intField("start", 1), r.intField("limit", 0)));
    }

    /** Bumps an unread counter of a shop (the publisher), not for its own actions. */
    private static void notifyShop(State st, JsonObject post, String userId, String kind, String counter) {
        if ("1".equals(str(post, "byId")) && !(str(post, "publisherId").equals(userId) && "1".equals(kind))) {
            JsonObject shop = st.shop(str(post, "publisherId"));
            if (shop != null) {
                shop.addProperty(counter, String.valueOf((int) number(str(shop, counter)) + 1));
            }
        }
    }

    static Reply follow(Req r) {
        String userId = r.str("userId");
        String kind = kind(r.st, userId, r.str("byId"));
        String target = r.str("publisherId");
        String targetKind = r.has("publisher") ? r.str("publisher") : kind(r.st, target, "0");
        JsonObject post = r.st.find("dynamics", "dId", r.str("dId"));
        if (target.isEmpty() && post != null) {
            target = str(post, "publisherId");
            targetKind = str(post, "byId");
        }
        if (target.isEmpty()) {
            return fail("关注对象不存在");
        }
        if (target.equals(userId) && targetKind.equals(kind)) {
            return fail("自己不能关注自己");
        }
        JsonObject f = followOf(r.st, userId, kind, target, targetKind);
        if (f != null) {
            r.st.table("follows").remove(f);
            return ok("0");
        }
        r.st.add("follows", obj("id", r.st.newId(), "userId", userId, "byId", kind, "publisherId", target,
                "publisher", targetKind, "createDate", now()));
        return ok("1");
    }

    static Reply updateLikeNum(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.str("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        String userId = r.str("userId");
        String kind = kind(r.st, userId, r.str("byId"));
        JsonObject like = mark(r.st, "likes", str(post, "dId"), userId, kind);
        if (like != null) {
            r.st.table("likes").remove(like);
            return ok("0");
        }
        r.st.add("likes", obj("id", r.st.newId(), "dId", str(post, "dId"), "userId", userId, "byId", kind, "createDate", now()));
        notifyShop(r.st, post, userId, kind, "shopZanNum");
        return ok("1");
    }

    static Reply collectionDynamic(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.str("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        String userId = r.str("userId");
        String kind = kind(r.st, userId, r.str("byId"));
        if (str(post, "publisherId").equals(userId) && str(post, "byId").equals(kind)) {
            return fail("不能收藏自己");
        }
        JsonObject c = mark(r.st, "collects", str(post, "dId"), userId, kind);
        if (c != null) {
            r.st.table("collects").remove(c);
            return ok("0");
        }
        r.st.add("collects", obj("id", r.st.newId(), "dId", str(post, "dId"), "userId", userId, "byId", kind, "createDate", now()));
        return ok("1");
    }

    static Reply updateShareNum(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.str("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        post.addProperty("shareNum", String.valueOf((int) number(str(post, "shareNum")) + 1));
        return ok(str(post, "shareNum"));
    }

    static Reply comment(Req r, String parentId) {
        JsonObject post = r.st.find("dynamics", "dId", r.str("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        if (!r.has("content")) {
            return fail("评论内容不能为空");
        }
        if (!parentId.isEmpty()) {
            JsonObject parent = r.st.find("comments", "id", parentId);
            if (parent == null) {
                return fail("评论不存在");
            }
            if (!str(parent, "parentId").isEmpty()) {
                parentId = str(parent, "parentId");
            }
        }
        String userId = r.str("userId");
        String kind = kind(r.st, userId, r.str("byId"));
        JsonObject c = obj("id", r.st.newId(), "dId", str(post, "dId"), "userId", userId, "byId", kind,
                "parentId", parentId, "content", r.str("content"), "createDate", now());
        r.st.add("comments", c);
        notifyShop(r.st, post, userId, kind, "shopPLNum");
        return ok(str(c, "id"));
    }

    static Reply delCommentDynamic(Req r) {
        JsonObject c = r.st.find("comments", "id", r.str("id"));
        if (c == null) {
            return fail("评论不存在");
        }
        r.st.table("comments").removeIf(o -> o == c || str(o, "parentId").equals(str(c, "id")));
        return ok(str(c, "id"));
    }

    static Reply deleteDynamic(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.str("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        String dId = str(post, "dId");
        r.st.table("dynamics").remove(post);
        for (String table : new String[]{"comments", "likes", "collects"}) {
            r.st.table(table).removeIf(o -> str(o, "dId").equals(dId));
        }
        return ok(dId);
    }

    /** Comments on / likes of the asker's posts by others (AboutMeBean rows). */
    static Reply aboutMe(Req r, String table) {
        String userId = r.str("userId");
        String kind = kind(r.st, userId, r.str("byId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : newest(r.st.table(table), "createDate")) {
            JsonObject post = r.st.find("dynamics", "dId", str(m, "dId"));
            if (post == null || !str(post, "publisherId").equals(userId) || !str(post, "byId").equals(kind)
                    || (str(m, "userId").equals(userId) && str(m, "byId").equals(kind))) {
                continue;
            }
            JsonObject v = commentView(r.st, m);
            if (!v.has("content")) {
                v.addProperty("content", "赞了你的动态");
            }
            v.addProperty("type", "likes".equals(table) ? "4" : "5");
            v.addProperty("publisherId", str(post, "publisherId"));
            v.addProperty("publisher", str(post, "byId"));
            v.addProperty("dynamicContent", str(post, "content"));
            v.addProperty("dynamicImg", firstImage(str(post, "img")));
            out.add(v);
        }
        return ok(page(out, r.intField("start", 1), r.intField("limit", 0)));
    }

    private static String firstImage(String imgJson) {
        try {
            JsonArray a = JsonParser.parseString(imgJson).getAsJsonArray();
            return a.size() == 0 ? "" : str(a.get(0).getAsJsonObject(), "source");
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** mine: whom the asker follows; otherwise: who follows the asker. followId = the follow record. */
    static Reply follows(Req r, boolean mine) {
        String userId = r.str("userId");
        String kind = kind(r.st, userId, r.str("byId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : newest(r.st.table("follows"), "createDate")) {
            boolean keep = mine ? str(f, "userId").equals(userId) && str(f, "byId").equals(kind)
                    : str(f, "publisherId").equals(userId) && str(f, "publisher").equals(kind);
            if (!keep) {
                continue;
            }
            String otherId = mine ? str(f, "publisherId") : str(f, "userId");
            String otherKind = mine ? str(f, "publisher") : str(f, "byId");
            String[] who = r.st.person(otherId, otherKind);
            out.add(obj("followId", str(f, "id"), "userId", otherId, "byId", otherKind, "nickname", who[0],
                    "headImg", who[1], "createDate", str(f, "createDate")));
        }
        return ok(page(out, r.intField("start", 1), r.intField("limit", 0)));
    }

    static Reply cancelFollow(Req r) {
        JsonObject f = r.st.find("follows", "id", r.str("fId"));
        if (f == null || !str(f, "userId").equals(r.str("userId"))) {
            return fail("关注不存在");
        }
        r.st.table("follows").remove(f);
        return ok(str(f, "id"));
    }

    /** The page a shared post links to (WebUrl.DYNAMICDETAILS). */
    static Reply page(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.str("dId"));
        if (post == null) {
            return notFoundPage("动态不存在或已删除");
        }
        JsonObject v = postView(r.st, post, "", "");
        StringBuilder b = new StringBuilder();
        b.append("<p class=\"muted\">").append(esc(str(v, "name"))).append(" · ").append(esc(str(v, "createDate"))).append("</p>");
        b.append("<p id=\"content\">").append(esc(str(v, "content"))).append("</p>");
        for (JsonElement e : JsonParser.parseString(str(post, "img").isEmpty() ? "[]" : str(post, "img")).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if ("0".equals(str(m, "type"))) {
                b.append("<img src=\"").append(esc(str(m, "source"))).append("\">");
            } else {
                b.append("<video controls src=\"").append(esc(str(m, "source"))).append("\"></video>");
            }
        }
        if (!str(v, "serviceName").isEmpty()) {
            b.append("<p>服务：").append(esc(str(v, "serviceName"))).append(" €").append(esc(str(v, "price"))).append("</p>");
        }
        b.append("<p class=\"muted\">评论").append(str(v, "commentNum")).append(" 点赞").append(str(v, "likeNum"))
                .append(" 转发").append(str(v, "shareNum")).append("</p>");
        return html(str(v, "name"), b.toString());
    }
}
