/*
 * Backend stand-in (server.StubServer), orders part: service orders, after-sale requests,
 * contract templates and the contract web pages (with the app's "showData" JS bridge buttons).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StubServer.Reply;
import server.StubServer.Req;

final class Orders extends Area {

    /** Escapes <, >, &, = and ' too, so a value is safe inside a script block. */
    private static final Gson JS = new Gson();

    static void routes(StubServer s) {
        s.on("serviceStoreApi/serviceOrderList", Orders::serviceOrderList);
        s.on("serviceStoreApi/serviceOrderListHome", Orders::serviceOrderListHome);
        s.on("serviceApi/getOrderById", Orders::getOrderById);
        s.on("serviceStoreApi/shopCollectMoney", Orders::shopCollectMoney);
        s.on("serviceStoreApi/shopUpdateOrderMoney", Orders::shopUpdateOrderMoney);
        s.on("serviceStoreApi/afterSaleList", Orders::afterSaleList);
        s.on("serviceStoreApi/afterSaleDetails", Orders::afterSaleDetails);
        s.on("serviceStoreApi/auditAfterSale", Orders::auditAfterSale);
        s.on("hetongApi/seeContractList", Orders::seeContractList);
        s.on("hetongApi/saveContractById", Orders::saveContractById);
        s.on("hetongApi/updateContractName", Orders::updateContractName);
        s.on("hetongApi/delContract", Orders::delContract);
        s.on("storeApi/saveContract", Orders::saveContract);
        s.on("hetongApi/getPlatformContract", r -> ok(r.st.table("platformContracts")));
        s.on("hetongApi/seeContractDetails", Orders::seeContractDetails);
        s.on("hetongApi/seePlatformContract", Orders::seePlatformContract);
        s.on("hetongApi/seeUserContractDetails", Orders::seeUserContractDetails);
        s.on("hetongApi/saveContractDetails", Orders::saveContractDetails);
        s.on("hetongApi/copyPlatformContract", Orders::copyPlatformContract);
    }

    private static void def(JsonObject o, String key, String value) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            o.addProperty(key, value);
        }
    }

    /** An order with the service, shop and buyer fields the order beans read. */
    static JsonObject orderView(State st, JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject svc = st.find("services", "id", str(order, "serviceId"));
        JsonObject shop = st.shop(str(order, "shopId"));
        String[] buyer = st.person(str(order, "userId"), "0");
        def(o, "serviceName", str(svc, "name"));
        def(o, "img", str(svc, "img"));
        def(o, "serviceCycle", str(svc, "serviceCycle"));
        JsonObject second = st.find("types", "id", str(svc, "typeId"));
        JsonObject first = st.find("types", "id", str(svc, "firstTypeId"));
        def(o, "firstTypeName", str(first, "name"));
        def(o, "secondTypeName", str(second, "name"));
        def(o, "isContract", str(svc, "isContract").isEmpty() ? "0" : str(svc, "isContract"));
        def(o, "serviceContractId", str(svc, "shopContractId"));
        def(o, "orderContractId", "");
        def(o, "shopName", str(shop, "shopName"));
        def(o, "shopPhone", str(shop, "phone"));
        def(o, "userName", buyer[0]);
        def(o, "_userImg", buyer[1]);
        def(o, "createTime", str(order, "createDate"));
        def(o, "shopCollectMoney", "0");
        def(o, "collectMoneyTime", "");
        def(o, "couponMoney", "0.00");
        def(o, "platformCoupon", "0.00");
        def(o, "shopReduceMoney", "0.00");
        def(o, "type", "1");
        return o;
    }

    static List<JsonObject> shopOrders(Req r) {
        return newest(r.st.where("orders", "shopId", r.str("shopId")), "createDate");
    }

    static Reply serviceOrderList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : shopOrders(r)) {
            if (r.has("status") && !r.str("status").equals(str(o, "status"))) {
                continue;
            }
            if (r.has("ordernum") && !str(o, "orderNum").contains(r.str("ordernum"))) {
                continue;
            }
            out.add(orderView(r.st, o));
        }
        return ok(page(out, r.intField("pageNumber", 1), r.intField("pageSize", 0)));
    }

    static Reply serviceOrderListHome(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : shopOrders(r)) {
            out.add(orderView(r.st, o));
        }
        return ok(page(out, r.intField("pageNumber", 1), r.intField("pageSize", 0)));
    }

    static Reply getOrderById(Req r) {
        JsonObject order = r.st.find("orders", "id", r.str("id"));
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject d = new JsonObject();
        d.add("order", orderView(r.st, order));
        d.add("stages", order.has("stageList") ? order.get("stageList").deepCopy() : tree(new ArrayList<>()));
        List<JsonObject> after = new ArrayList<>();
        for (JsonObject a : newest(r.st.where("afterSales", "serviceOrderId", str(order, "id")), "createDate")) {
            after.add(afterView(r.st, a));
        }
        d.add("afterSaleList", tree(after));
        return ok(d);
    }

    static Reply shopCollectMoney(Req r) {
        JsonObject order = r.st.find("orders", "id", r.str("id"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"1".equals(str(order, "status")) || !str(order, "stage").equals(str(order, "stageAll"))) {
            return fail("服务最后阶段才能催单");
        }
        if ("1".equals(str(order, "shopCollectMoney"))) {
            return fail("已经催收过了");
        }
        order.addProperty("shopCollectMoney", "1");
        order.addProperty("collectMoneyTime", now());
        return ok("催收成功");
    }

    static Reply shopUpdateOrderMoney(Req r) {
        JsonObject order = r.st.find("orders", "id", r.str("orderId"));
        if (order == null || !str(order, "shopId").equals(r.str("shopId"))) {
            return fail("订单不存在");
        }
        if (!"0".equals(str(order, "status"))) {
            return fail("只有待支付订单可以修改价格");
        }
        double value = Double.parseDouble(r.str("allMoney"));
        if (value < 0.1) {
            return fail("最低为0.1");
        }
        order.addProperty("allMoney", money(value));
        return ok(str(order, "allMoney"));
    }

    /** An after-sale request merged over its order, as AfterDetailBean / AfterServiceBean read it. */
    static JsonObject afterView(State st, JsonObject after) {
        JsonObject order = st.find("orders", "id", str(after, "serviceOrderId"));
        JsonObject o = order == null ? new JsonObject() : orderView(st, order);
        o.addProperty("orderDate", str(order, "createDate"));
        o.addProperty("orderStatus", str(order, "status"));
        o.addProperty("user_name", str(o, "userName"));
        o.addProperty("userimg", str(o, "_userImg"));
        o.addProperty("platformPhone", str(st.settings, "platformPhone"));
        for (String key : after.keySet()) {
            o.add(key, after.get(key).deepCopy());
        }
        return o;
    }

    static Reply afterSaleList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newest(r.st.where("afterSales", "shopId", r.str("shopId")), "createDate")) {
            JsonObject v = afterView(r.st, a);
            if (r.has("ordernum") && !str(v, "orderNum").contains(r.str("ordernum"))) {
                continue;
            }
            out.add(v);
        }
        return ok(out);
    }

    static Reply afterSaleDetails(Req r) {
        JsonObject a = r.st.find("afterSales", "id", r.str("id"));
        return a == null ? fail("售后申请不存在") : ok(afterView(r.st, a));
    }

    static Reply auditAfterSale(Req r) {
        JsonObject a = r.st.find("afterSales", "id", r.str("id"));
        if (a == null) {
            return fail("售后申请不存在");
        }
        if (!"0".equals(str(a, "status")) || "1".equals(str(a, "isPlatform"))) {
            return fail("该售后申请已处理");
        }
        String status = r.str("status");
        if ("1".equals(status)) {
            JsonObject shop = r.st.shop(str(a, "shopId"));
            if (shop != null) {
                shop.addProperty("balance", money(number(str(shop, "balance")) - number(str(a, "money"))));
                r.st.add("balances", obj("id", r.st.newId(), "shopId", str(a, "shopId"), "title", "售后退款",
                        "money", str(a, "money"), "type", "3", "orderId", str(a, "id"), "refuse", "", "createDate", now()));
            }
        } else if ("-1".equals(status)) {
            if (!r.has("reject")) {
                return fail("请填写拒绝理由");
            }
            a.addProperty("reject", r.str("reject"));
        } else {
            return fail("状态不正确");
        }
        a.addProperty("status", status);
        a.addProperty("shopTime", now());
        return ok(str(a, "id"));
    }

    static Reply seeContractList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.st.where("contracts", "shopId", r.str("shopId"))) {
            if ("shop".equals(str(c, "kind"))) {
                out.add(c);
            }
        }
        return ok(out);
    }

    /** Saves a copy of a shop template for a service; the copy's id is returned. */
    static Reply saveContractById(Req r) {
        JsonObject c = r.st.find("contracts", "id", r.str("id"));
        if (c == null) {
            c = r.st.find("platformContracts", "id", r.str("id"));
        }
        if (c == null) {
            return fail("合同不存在");
        }
        JsonObject copy = c.deepCopy();
        copy.addProperty("id", r.st.newId());
        copy.addProperty("kind", "service");
        copy.addProperty("templateId", str(c, "id"));
        r.st.add("contracts", copy);
        return ok(str(copy, "id"));
    }

    static Reply updateContractName(Req r) {
        JsonObject c = r.st.find("contracts", "id", r.str("id"));
        if (c == null) {
            return fail("合同不存在");
        }
        if (!r.has("name")) {
            return fail("合同名不能为空");
        }
        c.addProperty("name", r.str("name"));
        return ok(r.str("name"));
    }

    static Reply delContract(Req r) {
        JsonObject c = r.st.find("contracts", "id", r.str("id"));
        if (c == null) {
            return fail("合同不存在");
        }
        r.st.table("contracts").remove(c);
        return ok(str(c, "id"));
    }

    static Reply saveContract(Req r) {
        JsonObject c = r.st.find("contracts", "id", r.str("id"));
        if (c == null) {
            return fail("合同不存在");
        }
        c.addProperty("saved", "1");
        return ok(str(c, "id"));
    }

    /** Contract page with seal / signature buttons calling the app's bridge object "showData". */
    private static Reply contractPage(String title, String content, String seal, String sign,
                                      String action, String fields) {
        String body = "<div id=\"content\"><p>" + esc(content).replace("\n", "<br>") + "</p></div>"
                + "<p>盖章：<img id=\"seal\" style=\"width:120px;display:" + (seal.isEmpty() ? "none" : "block")
                + "\" src=\"" + esc(seal) + "\"></p>"
                + "<p>签字：<img id=\"sign\" style=\"width:160px;display:" + (sign.isEmpty() ? "none" : "block")
                + "\" src=\"" + esc(sign) + "\"></p>"
                + "<button id=\"btn_gaizhang\" onclick=\"window.showData.jsCallGAIZHANG('gaizhang')\">盖章</button>"
                + "<button id=\"btn_qianzi\" onclick=\"window.showData.jsCallQIANZI('qianzi')\">签字</button>"
                + "<button id=\"btn_save\" onclick=\"save()\">保存</button>"
                + "<script>var sealImg=" + JS.toJson(seal) + ";var signImg=" + JS.toJson(sign) + ";"
                + "function gaizhangBut(url){sealImg=url;var i=document.getElementById('seal');i.src=url;i.style.display='block';}"
                + "function qianziBut(url){signImg=url;var i=document.getElementById('sign');i.src=url;i.style.display='block';}"
                + "function save(){var x=new XMLHttpRequest();x.open('POST'," + JS.toJson(action) + ",true);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);"
                + "if(r.status=='1'){window.showData.jsCallButSuccess(r.data);}else{alert(r.msg);}};"
                + "x.send(" + JS.toJson(fields) + "+'&sealImg='+encodeURIComponent(sealImg)+'&signImg='+encodeURIComponent(signImg));}"
                + "</script>";
        return html(title, body);
    }

    private static String form(String... kv) {
        StringBuilder b = new StringBuilder();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                b.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                        .append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return b.toString();
    }

    static Reply seeContractDetails(Req r) {
        JsonObject c = r.st.find("contracts", "id", r.str("id"));
        if (c == null) {
            return notFoundPage("合同不存在");
        }
        return contractPage(str(c, "name"), str(c, "content"), str(c, "sealImg"), str(c, "signImg"),
                "saveContractDetails", form("id", str(c, "id"), "shopId", r.str("shopId")));
    }

    static Reply seePlatformContract(Req r) {
        JsonObject c = r.st.find("platformContracts", "id", r.str("id"));
        if (c == null) {
            return notFoundPage("合同不存在");
        }
        String name = r.has("name") ? r.str("name") : str(c, "name");
        return contractPage(name, str(c, "content"), "", "",
                "copyPlatformContract", form("id", str(c, "id"), "shopId", r.str("shopId"), "name", name));
    }

    /** Page form post: stores the seal and signature on the contract. */
    static Reply saveContractDetails(Req r) {
        JsonObject c = r.st.find("contracts", "id", r.str("id"));
        if (c == null) {
            return fail("合同不存在");
        }
        c.addProperty("sealImg", r.str("sealImg"));
        c.addProperty("signImg", r.str("signImg"));
        return ok(str(c, "id"));
    }

    /** Page form post: copies a platform template into the shop's own templates. */
    static Reply copyPlatformContract(Req r) {
        JsonObject p = r.st.find("platformContracts", "id", r.str("id"));
        if (p == null || r.st.shop(r.str("shopId")) == null) {
            return fail("合同不存在");
        }
        JsonObject c = obj("id", r.st.newId(), "shopId", r.str("shopId"), "kind", "shop",
                "name", r.has("name") ? r.str("name") : str(p, "name"), "content", str(p, "content"),
                "sealImg", r.str("sealImg"), "signImg", r.str("signImg"));
        r.st.add("contracts", c);
        return ok(str(c, "id"));
    }

    /** Read-only contract of an order, with both parties and the order filled in. */
    static Reply seeUserContractDetails(Req r) {
        JsonObject order = r.st.find("orders", "id", r.str("orderId"));
        String id = order != null && !str(order, "orderContractId").isEmpty() ? str(order, "orderContractId") : r.str("contractId");
        JsonObject c = r.st.find("contracts", "id", id);
        if (c == null) {
            return notFoundPage("合同不存在");
        }
        StringBuilder b = new StringBuilder();
        if (order != null) {
            JsonObject o = orderView(r.st, order);
            b.append("<p>订单号：").append(esc(str(o, "orderNum"))).append("</p>")
                    .append("<p>甲方：").append(esc(str(o, "userName"))).append("</p>")
                    .append("<p>乙方：").append(esc(str(o, "shopName"))).append("</p>")
                    .append("<p>服务：").append(esc(str(o, "serviceName"))).append(" ")
                    .append(esc(str(o, "attributeName"))).append("</p>")
                    .append("<p>金额：€").append(esc(str(o, "allMoney"))).append("</p>");
        }
        b.append("<p>").append(esc(str(c, "content"))).append("</p>");
        if (!str(c, "sealImg").isEmpty()) {
            b.append("<p>盖章：<img id=\"seal\" style=\"width:120px\" src=\"").append(esc(str(c, "sealImg"))).append("\"></p>");
        }
        if (!str(c, "signImg").isEmpty()) {
            b.append("<p>签字：<img id=\"sign\" style=\"width:160px\" src=\"").append(esc(str(c, "signImg"))).append("\"></p>");
        }
        return html(str(c, "name"), b.toString());
    }
}
