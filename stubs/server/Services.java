/*
 * Backend stand-in (server.StubServer), services part: service categories, the shop's services
 * (publish, edit, delete, list), attributes, evaluations, favourites.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer.Reply;
import server.StubServer.Req;

final class Services extends Area {

    static void routes(StubServer s) {
        s.on("serviceStoreApi/findTypeByPId", r -> ok(r.st.where("types", "pId", r.has("pId") ? r.str("pId") : "0")));
        s.on("serviceStoreApi/serviceList", Services::serviceList);
        s.on("serviceStoreApi/serviceListByCountry", Services::serviceListByCountry);
        s.on("serviceApi/getServiceById", Services::getServiceById);
        s.on("serviceStoreApi/pushService", Services::pushService);
        s.on("serviceStoreApi/updateService", Services::updateService);
        s.on("serviceStoreApi/delService", Services::delService);
        s.on("serviceStoreApi/getAttributeByShopId", Services::getAttributeByShopId);
        s.on("serviceApi/getEvaluationByShopId", Services::getEvaluationByShopId);
        s.on("userApi/saveCollect", Services::saveCollect);
        s.on("userApi/delCollect", Services::delCollect);
    }

    /** A service as ServiceBean reads it (string members only). */
    static JsonObject serviceView(JsonObject svc) {
        JsonObject o = svc.deepCopy();
        o.remove("properties");
        return o;
    }

    static Reply serviceList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject svc : newest(r.st.table("services"), "createDate")) {
            if ((r.has("shopId") && !r.str("shopId").equals(str(svc, "shopId")))
                    || (r.has("firstTypeId") && !r.str("firstTypeId").equals(str(svc, "firstTypeId")))
                    || (r.has("isTuan") && !r.str("isTuan").equals(str(svc, "isTuan")))) {
                continue;
            }
            out.add(serviceView(svc));
        }
        return ok(page(out, r.intField("pageNumber", 1), r.intField("pageSize", 0)));
    }

    static Reply serviceListByCountry(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject svc : newest(r.st.table("services"), "createDate")) {
            if ((r.has("firstTypeId") && !r.str("firstTypeId").equals(str(svc, "firstTypeId")))
                    || (r.has("country") && !inList(str(svc, "countrys"), r.str("country")))) {
                continue;
            }
            out.add(serviceView(svc));
        }
        return ok(out);
    }

    static Reply getServiceById(Req r) {
        JsonObject svc = r.st.find("services", "id", r.str("id"));
        if (svc == null) {
            return fail("服务不存在");
        }
        JsonObject service = serviceView(svc);
        JsonObject type = r.st.find("types", "id", str(svc, "typeId"));
        service.addProperty("secondName", str(type, "name"));
        service.addProperty("periphery", str(type, "periphery"));
        JsonObject contract = r.st.find("contracts", "id", str(svc, "shopContractId"));
        service.addProperty("contractName", str(contract, "name"));
        JsonArray countries = new JsonArray();
        JsonArray areas = new JsonArray();
        for (JsonObject a : r.st.table("areas")) {
            if (inList(str(svc, "countrys"), str(a, "id"))) {
                countries.add(obj("country", str(a, "id"), "countryName", str(a, "area_name")));
            }
            if (inList(str(svc, "areas"), str(a, "id"))) {
                areas.add(obj("areaId", str(a, "id"), "countryName", str(a, "area_name")));
            }
        }
        JsonObject d = new JsonObject();
        d.add("service", service);
        d.add("countryList", countries);
        d.add("areaList", areas);
        d.add("properties", svc.has("properties") ? svc.get("properties").deepCopy() : new JsonArray());
        return ok(d);
    }

    /** Copies the posted fields; "ab" becomes isAttribute, "attribute" the properties list. */
    private static String apply(Req r, JsonObject svc) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            switch (e.getKey()) {
                case "serviceId":
                case "id":
                case "ab":
                case "attribute":
                    break;
                default:
                    svc.addProperty(e.getKey(), e.getValue());
            }
        }
        boolean attr = "1".equals(r.str("ab"));
        svc.addProperty("isAttribute", attr ? "1" : "0");
        JsonArray props = new JsonArray();
        if (attr && r.has("attribute")) {
            JsonObject map = JsonParser.parseString(r.str("attribute")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : map.entrySet()) {
                JsonElement v = e.getValue();
                JsonObject pv = v.isJsonPrimitive() ? JsonParser.parseString(v.getAsString()).getAsJsonObject() : v.getAsJsonObject();
                props.add(obj("attributeName", e.getKey(), "price", str(pv, "price"), "imgUrl", str(pv, "imgUrl")));
            }
        }
        if (!attr) {
            svc.addProperty("property", "");
        }
        svc.add("properties", props);
        for (String key : new String[]{"name", "firstTypeId", "typeId", "img", "price"}) {
            if (str(svc, key).isEmpty()) {
                return key + "不能为空";
            }
        }
        return null;
    }

    static Reply pushService(Req r) {
        if (r.st.shop(r.str("shopId")) == null) {
            return fail("商家不存在");
        }
        JsonObject svc = obj("id", r.st.newId(), "countrys", "", "areas", "", "isTuan", "0", "isContract", "0",
                "shopContractId", "", "detailsImg", "", "oldPrice", "", "serviceCycle", "", "property", "",
                "number", "0", "createDate", now());
        String error = apply(r, svc);
        if (error != null) {
            return fail(error);
        }
        r.st.add("services", svc);
        return ok(str(svc, "id"));
    }

    static Reply updateService(Req r) {
        JsonObject svc = r.st.find("services", "id", r.str("serviceId"));
        if (svc == null) {
            return fail("服务不存在");
        }
        JsonObject changed = svc.deepCopy();
        String error = apply(r, changed);
        if (error != null) {
            return fail(error);
        }
        for (String key : changed.keySet()) {
            svc.add(key, changed.get(key));
        }
        return ok(str(svc, "id"));
    }

    static Reply delService(Req r) {
        JsonObject svc = r.st.find("services", "id", r.str("serviceId"));
        if (svc == null) {
            return fail("服务不存在");
        }
        r.st.table("services").remove(svc);
        return ok(str(svc, "id"));
    }

    static Reply getAttributeByShopId(Req r) {
        String pid = r.has("pid") ? r.str("pid") : "0";
        if ("0".equals(pid)) {
            return ok(r.st.where("attributes", "shopId", r.str("shopId")));
        }
        JsonObject group = r.st.find("attributes", "id", pid);
        return ok(group == null ? new JsonArray() : group.get("childBeans"));
    }

    /** ShopEvaluationBean: {evaluationList: [...], num}; id may be a shop id or a service id. */
    static Reply getEvaluationByShopId(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject e : newest(r.st.table("evaluations"), "createDate")) {
            if (r.str("id").equals(str(e, "shopId")) || r.str("id").equals(str(e, "serviceId"))) {
                list.add(e);
            }
        }
        JsonObject d = new JsonObject();
        d.add("evaluationList", list);
        d.addProperty("num", String.valueOf(list.size()));
        return ok(d);
    }

    static Reply saveCollect(Req r) {
        if (r.st.find("services", "id", r.str("serviceId")) == null) {
            return fail("服务不存在");
        }
        for (JsonObject c : r.st.where("serviceCollects", "serviceId", r.str("serviceId"))) {
            if (str(c, "userId").equals(r.str("userId"))) {
                return ok(str(c, "id"));
            }
        }
        JsonObject c = r.st.add("serviceCollects", obj("id", r.st.newId(), "userId", r.str("userId"),
                "serviceId", r.str("serviceId"), "createDate", now()));
        return ok(str(c, "id"));
    }

    static Reply delCollect(Req r) {
        JsonObject c = r.st.find("serviceCollects", "id", r.str("id"));
        if (c == null) {
            return fail("收藏不存在");
        }
        r.st.table("serviceCollects").remove(c);
        return ok(str(c, "id"));
    }
}
