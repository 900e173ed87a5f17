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
        s.on("udynamic/dynamicType", r -> ok(r.st.t("dynamicTypes")));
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
        s.on("udynamic/commentDynamicSecond", r -> comment(r, r.s("commentId")));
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
            if (s(o, "userId").equals(userId) && s(o, "byId").equals(kind)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject followOf(State st, String userId, String kind, String targetId, String targetKind) {
        for (JsonObject f : st.where("follows", "userId", userId)) {
            if (s(f, "byId").equals(kind) && s(f, "publisherId").equals(targetId) && s(f, "publisher").equals(targetKind)) {
                return f;
            }
        }
        return null;
    }

    /** A post as CircleBean reads it, with the asker's like / follow / collect flags. */
    static JsonObject postView(State st, JsonObject post, String userId, String kind) {
        JsonObject o = post.deepCopy();
        String[] who = st.person(s(post, "publisherId"), s(post, "byId"));
        o.addProperty("name", who[0]);
        o.addProperty("headImg", who[1]);
        o.addProperty("circleType", s(post, "type"));
        o.addProperty("commentNum", String.valueOf(st.where("comments", "dId", s(post, "dId")).size()));
        o.addProperty("likeNum", String.valueOf(st.where("likes", "dId", s(post, "dId")).size()));
        o.addProperty("like", mark(st, "likes", s(post, "dId"), userId, kind) != null ? "1" : "0");
        o.addProperty("circleFans", mark(st, "collects", s(post, "dId"), userId, kind) != null ? "1" : "0");
        o.addProperty("follow", followOf(st, userId, kind, s(post, "publisherId"), s(post, "byId")) != null ? "1" : "0");
        int fans = 0;
        for (JsonObject f : st.where("follows", "publisherId", s(post, "publisherId"))) {
            fans += s(f, "publisher").equals(s(post, "byId")) ? 1 : 0;
        }
        o.addProperty("fansNum", String.valueOf(fans));
        JsonObject svc = st.find("services", "id", s(post, "serviceId"));
        o.addProperty("serviceName", s(svc, "name"));
        o.addProperty("serviceImg", s(svc, "img").split("\\|")[0]);
        o.addProperty("price", s(svc, "price"));
        return o;
    }

    static Reply releaseDynamic(Req r) {
        if (!r.has("content")) {
            return fail("文字描述不能为空");
        }
        if (!r.has("typeId")) {
            return fail("标签不能为空");
        }
        String img = r.has("img") ? r.s("img") : "[]";
        JsonParser.parseString(img).getAsJsonArray();
        JsonObject post = obj("dId", r.st.newId(), "publisherId", r.s("userId"), "byId", kind(r.st, r.s("userId"), r.s("byId")),
                "type", r.has("type") ? r.s("type") : "0", "typeId", r.s("typeId"), "country", r.s("country"),
                "content", r.s("content"), "img", img, "serviceId", r.s("serviceId"), "shareNum", "0", "createDate", now());
        r.st.add("dynamics", post);
        return ok(s(post, "dId"));
    }

    private static boolean typeIdExists(State st, String id) {
        return st.find("dynamicTypes", "typeId", id) != null;
    }

    static Reply feed(Req r, String which) {
        String userId = r.s("userId");
        String kind = kind(r.st, userId, r.s("byId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : newest(r.st.t("dynamics"), "createDate")) {
            String dId = s(post, "dId");
            boolean keep;
            switch (which) {
                case "follow":
                    keep = followOf(r.st, userId, kind, s(post, "publisherId"), s(post, "byId")) != null;
                    break;
                case "mine":
                    keep = s(post, "publisherId").equals(userId) && s(post, "byId").equals(kind);
                    break;
                case "collect":
                    keep = mark(r.st, "collects", dId, userId, kind) != null;
                    break;
                default:
                    keep = true;
            }
            if (r.has("type") && !r.s("type").equals(s(post, "type"))) {
                keep = false;
            }
            if (r.has("typeId") && !r.s("typeId").equals(s(post, "typeId"))) {
                keep = false;
            }
            if (r.has("sort") && typeIdExists(r.st, r.s("sort")) && !r.s("sort").equals(s(post, "typeId"))) {
                keep = false;
            }
            if (r.has("country") && !s(post, "country").isEmpty() && !inList(r.s("country"), s(post, "country"))) {
                keep = false;
            }
            if (keep) {
                out.add(postView(r.st, post, userId, kind));
            }
        }
        return ok("collect".equals(which) ? out : page(out, r.i("start", 1), r.i("limit", 0)));
    }

    static Reply findDynamicDetails(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.s("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        String userId = r.s("userId");
        return ok(postView(r.st, post, userId, kind(r.st, userId, r.s("byId"))));
    }

    private static JsonObject commentView(State st, JsonObject c) {
        JsonObject o = c.deepCopy();
        String[] who = st.person(s(c, "userId"), s(c, "byId"));
        o.addProperty("nickname", who[0]);
        o.addProperty("headImg", who[1]);
        return o;
    }

    static Reply findDynamicComment(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = r.st.where("comments", "dId", r.s("dId"));
        for (JsonObject c : newest(all, "createDate")) {
            if (!s(c, "parentId").isEmpty()) {
                continue;
            }
            JsonObject v = commentView(r.st, c);
            JsonArray second = new JsonArray();
            for (JsonObject reply : all) {
                if (s(reply, "parentId").equals(s(c, "id"))) {
                    JsonObject rv = commentView(r.st, reply);
                    rv.add("secondList", new JsonArray());
                    second.add(rv);
                }
            }
            v.add("secondList", second);
            out.add(v);
        }
        return ok(page(out, r.i("start", 1), r.i("limit", 0)));
    }

    /** Bumps an unread counter of a shop (the publisher), not for its own actions. */
    private static void notifyShop(State st, JsonObject post, String userId, String kind, String counter) {
        if ("1".equals(s(post, "byId")) && !(s(post, "publisherId").equals(userId) && "1".equals(kind))) {
            JsonObject shop = st.shop(s(post, "publisherId"));
            if (shop != null) {
                shop.addProperty(counter, String.valueOf((int) d(s(shop, counter)) + 1));
            }
        }
    }

    static Reply follow(Req r) {
        String userId = r.s("userId");
        String kind = kind(r.st, userId, r.s("byId"));
        String target = r.s("publisherId");
        String targetKind = r.has("publisher") ? r.s("publisher") : kind(r.st, target, "0");
        JsonObject post = r.st.find("dynamics", "dId", r.s("dId"));
        if (target.isEmpty() && post != null) {
            target = s(post, "publisherId");
            targetKind = s(post, "byId");
        }
        if (target.isEmpty()) {
            return fail("关注对象不存在");
        }
        if (target.equals(userId) && targetKind.equals(kind)) {
            return fail("自己不能关注自己");
        }
        JsonObject f = followOf(r.st, userId, kind, target, targetKind);
        if (f != null) {
            r.st.t("follows").remove(f);
            return ok("0");
        }
        r.st.add("follows", obj("id", r.st.newId(), "userId", userId, "byId", kind, "publisherId", target,
                "publisher", targetKind, "createDate", now()));
        return ok("1");
    }

    static Reply updateLikeNum(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.s("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        String userId = r.s("userId");
        String kind = kind(r.st, userId, r.s("byId"));
        JsonObject like = mark(r.st, "likes", s(post, "dId"), userId, kind);
        if (like != null) {
            r.st.t("likes").remove(like);
            return ok("0");
        }
        r.st.add("likes", obj("id", r.st.newId(), "dId", s(post, "dId"), "userId", userId, "byId", kind, "createDate", now()));
        notifyShop(r.st, post, userId, kind, "shopZanNum");
        return ok("1");
    }

    static Reply collectionDynamic(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.s("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        String userId = r.s("userId");
        String kind = kind(r.st, userId, r.s("byId"));
        if (s(post, "publisherId").equals(userId) && s(post, "byId").equals(kind)) {
            return fail("不能收藏自己");
        }
        JsonObject c = mark(r.st, "collects", s(post, "dId"), userId, kind);
        if (c != null) {
            r.st.t("collects").remove(c);
            return ok("0");
        }
        r.st.add("collects", obj("id", r.st.newId(), "dId", s(post, "dId"), "userId", userId, "byId", kind, "createDate", now()));
        return ok("1");
    }

    static Reply updateShareNum(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.s("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        post.addProperty("shareNum", String.valueOf((int) d(s(post, "shareNum")) + 1));
        return ok(s(post, "shareNum"));
    }

    static Reply comment(Req r, String parentId) {
        JsonObject post = r.st.find("dynamics", "dId", r.s("dId"));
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
            if (!s(parent, "parentId").isEmpty()) {
                parentId = s(parent, "parentId");
            }
        }
        String userId = r.s("userId");
        String kind = kind(r.st, userId, r.s("byId"));
        JsonObject c = obj("id", r.st.newId(), "dId", s(post, "dId"), "userId", userId, "byId", kind,
                "parentId", parentId, "content", r.s("content"), "createDate", now());
        r.st.add("comments", c);
        notifyShop(r.st, post, userId, kind, "shopPLNum");
        return ok(s(c, "id"));
    }

    static Reply delCommentDynamic(Req r) {
        JsonObject c = r.st.find("comments", "id", r.s("id"));
        if (c == null) {
            return fail("评论不存在");
        }
        r.st.t("comments").removeIf(o -> o == c || s(o, "parentId").equals(s(c, "id")));
        return ok(s(c, "id"));
    }

    static Reply deleteDynamic(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.s("dId"));
        if (post == null) {
            return fail("动态不存在或已删除");
        }
        String dId = s(post, "dId");
        r.st.t("dynamics").remove(post);
        for (String table : new String[]{"comments", "likes", "collects"}) {
            r.st.t(table).removeIf(o -> s(o, "dId").equals(dId));
        }
        return ok(dId);
    }

    /** Comments on / likes of the asker's posts by others (AboutMeBean rows). */
    static Reply aboutMe(Req r, String table) {
        String userId = r.s("userId");
        String kind = kind(r.st, userId, r.s("byId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : newest(r.st.t(table), "createDate")) {
            JsonObject post = r.st.find("dynamics", "dId", s(m, "dId"));
            if (post == null || !s(post, "publisherId").equals(userId) || !s(post, "byId").equals(kind)
                    || (s(m, "userId").equals(userId) && s(m, "byId").equals(kind))) {
                continue;
            }
            JsonObject v = commentView(r.st, m);
            if (!v.has("content")) {
                v.addProperty("content", "赞了你的动态");
            }
            v.addProperty("type", "likes".equals(table) ? "4" : "5");
            v.addProperty("publisherId", s(post, "publisherId"));
            v.addProperty("publisher", s(post, "byId"));
            v.addProperty("dynamicContent", s(post, "content"));
            v.addProperty("dynamicImg", firstImage(s(post, "img")));
            out.add(v);
        }
        return ok(page(out, r.i("start", 1), r.i("limit", 0)));
    }

    private static String firstImage(String imgJson) {
        try {
            JsonArray a = JsonParser.parseString(imgJson).getAsJsonArray();
            return a.size() == 0 ? "" : s(a.get(0).getAsJsonObject(), "source");
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** mine: whom the asker follows; otherwise: who follows the asker. followId = the follow record. */
    static Reply follows(Req r, boolean mine) {
        String userId = r.s("userId");
        String kind = kind(r.st, userId, r.s("byId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : newest(r.st.t("follows"), "createDate")) {
            boolean keep = mine ? s(f, "userId").equals(userId) && s(f, "byId").equals(kind)
                    : s(f, "publisherId").equals(userId) && s(f, "publisher").equals(kind);
            if (!keep) {
                continue;
            }
            String otherId = mine ? s(f, "publisherId") : s(f, "userId");
            String otherKind = mine ? s(f, "publisher") : s(f, "byId");
            String[] who = r.st.person(otherId, otherKind);
            out.add(obj("followId", s(f, "id"), "userId", otherId, "byId", otherKind, "nickname", who[0],
                    "headImg", who[1], "createDate", s(f, "createDate")));
        }
        return ok(page(out, r.i("start", 1), r.i("limit", 0)));
    }

    static Reply cancelFollow(Req r) {
        JsonObject f = r.st.find("follows", "id", r.s("fId"));
        if (f == null || !s(f, "userId").equals(r.s("userId"))) {
            return fail("关注不存在");
        }
        r.st.t("follows").remove(f);
        return ok(s(f, "id"));
    }

    /** The page a shared post links to (WebUrl.DYNAMICDETAILS). */
    static Reply page(Req r) {
        JsonObject post = r.st.find("dynamics", "dId", r.s("dId"));
        if (post == null) {
            return notFoundPage("动态不存在或已删除");
        }
        JsonObject v = postView(r.st, post, "", "");
        StringBuilder b = new StringBuilder();
        b.append("<p class=\"muted\">").append(esc(s(v, "name"))).append(" · ").append(esc(s(v, "createDate"))).append("</p>");
        b.append("<p id=\"content\">").append(esc(s(v, "content"))).append("</p>");
        for (JsonElement e : JsonParser.parseString(s(post, "img").isEmpty() ? "[]" : s(post, "img")).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if ("0".equals(s(m, "type"))) {
                b.append("<img src=\"").append(esc(s(m, "source"))).append("\">");
            } else {
                b.append("<video controls src=\"").append(esc(s(m, "source"))).append("\"></video>");
            }
        }
        if (!s(v, "serviceName").isEmpty()) {
            b.append("<p>服务：").append(esc(s(v, "serviceName"))).append(" €").append(esc(s(v, "price"))).append("</p>");
        }
        b.append("<p class=\"muted\">评论").append(s(v, "commentNum")).append(" 点赞").append(s(v, "likeNum"))
                .append(" 转发").append(s(v, "shareNum")).append("</p>");
        return html(s(v, "name"), b.toString());
    }
}
