/*
 * Backend stand-in (server.StubServer), money part: balance movements, money in transit, sales
 * totals and chart, withdrawal, deposit (margin) payment and return, visitor counts.
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import server.StubServer.Reply;
import server.StubServer.Req;

final class Wallet extends Area {

    private static final List<String> PAID = Arrays.asList("1", "2", "3", "-2");

    static void routes(StubServer s) {
        s.on("storeApi/getBalanceByShopId", Wallet::getBalanceByShopId);
        s.on("storeApi/getBalanceTransitDetails", r -> ok(newest(r.st.where("transit", "shopId", r.str("shopId")), "createTime")));
        s.on("serviceStoreApi/serviceOrderNow", r -> orderSummary(r, day(0)));
        s.on("storeApi/serviceOrderMoney", r -> orderSummary(r, null));
        s.on("storeApi/serviceOrderMoneyBalance", Wallet::serviceOrderMoneyBalance);
        s.on("storeApi/getOrderMoney", Wallet::getOrderMoney);
        s.on("storeApi/withdraw", Wallet::withdraw);
        s.on("storeApi/marginReturn", Wallet::marginReturn);
        s.on("payApi/shopMargin", r -> shopMargin(r, false));
        s.on("payApi/shopMarginAli", r -> shopMargin(r, true));
        s.on("payApi/payPage", Wallet::payPage);
        s.on("payApi/payConfirm", Wallet::payConfirm);
        s.on("storeApi/clickNum", Wallet::clickNum);
        s.on("storeApi/serviceClickNum", r -> serviceClicks(r, r.str("date"), r.str("date")));
        s.on("storeApi/serviceClickNumBy30Days", r -> serviceClicks(r, day(29), day(0)));
    }

    static Reply getBalanceByShopId(Req r) {
        String end = r.str("endTime");
        if (end.length() == 10) {
            end += " 23:59:59";
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : newest(r.st.where("balances", "shopId", r.str("shopId")), "createDate")) {
            String at = str(b, "createDate");
            if ((r.has("startTime") && at.compareTo(r.str("startTime")) < 0) || (!end.isEmpty() && at.compareTo(end) > 0)) {
                continue;
            }
            rows.add(b);
        }
        JsonObject d = new JsonObject();
        d.add("rows", tree(page(rows, r.intField("pageNumber", 1), r.intField("pageSize", 0))));
        d.addProperty("total", String.valueOf(rows.size()));
        return ok(d);
    }

    private static List<JsonObject> paidOrders(State st, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("orders", "shopId", shopId)) {
            if (PAID.contains(str(o, "status"))) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * IndexBean / DollerBean: order count, paid total, platform fees, not yet settled. Totals of the
     * shop's paid orders, of one pay date (yyyy-MM-dd) or of all when date is null.
     */
    static Reply orderSummary(Req r, String date) {
        double all = 0;
        double fee = 0;
        double open = 0;
        List<JsonObject> paid = paidOrders(r.st, r.str("shopId"));
        paid.removeIf(o -> date != null && !datePart(str(o, "payTime")).equals(date));
        for (JsonObject o : paid) {
            all += number(str(o, "allMoney"));
            fee += number(str(o, "platformMoney"));
            if ("1".equals(str(o, "status"))) {
                open += number(str(o, "allMoney"));
            }
        }
        return ok(obj("num", String.valueOf(paid.size()), "allMoney", money(all), "money", money(fee), "notMoney", money(open)));
    }

    private static JsonObject period(List<JsonObject> orders, String date) {
        double sum = 0;
        int n = 0;
        for (JsonObject o : orders) {
            if (date == null || datePart(str(o, "payTime")).equals(date)) {
                sum += number(str(o, "allMoney"));
                n++;
            }
        }
        return obj("allMoney", money(sum), "number", String.valueOf(n), "num", String.valueOf(n));
    }

    static Reply serviceOrderMoneyBalance(Req r) {
        JsonObject shop = r.st.shop(r.str("shopId"));
        if (shop == null) {
            return fail("商家不存在");
        }
        List<JsonObject> paid = paidOrders(r.st, r.str("shopId"));
        JsonObject d = new JsonObject();
        d.add("shop", Account.shopView(r.st, shop));
        d.add("all", period(paid, null));
        d.add("today", period(paid, day(0)));
        d.add("yesterday", period(paid, day(1)));
        return ok(d);
    }

    static Reply getOrderMoney(Req r) {
        LocalDate end = r.has("endDate") ? LocalDate.parse(datePart(r.str("endDate"))) : LocalDate.now();
        LocalDate start = r.has("startDate") ? LocalDate.parse(datePart(r.str("startDate"))) : end.minusDays(6);
        List<JsonObject> paid = paidOrders(r.st, r.str("shopId"));
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate at = start; !at.isAfter(end); at = at.plusDays(1)) {
            JsonObject point = new JsonObject();
            point.addProperty("money", number(str(period(paid, at.toString()), "allMoney")));
            point.addProperty("selected_date", at.toString());
            out.add(point);
        }
        return ok(out);
    }

    static Reply withdraw(Req r) {
        JsonObject shop = r.st.shop(r.str("shopId"));
        if (shop == null) {
            return fail("商家不存在");
        }
        if (!r.has("name")) {
            return fail("提现人不能为空");
        }
        double amount = Double.parseDouble(r.str("money"));
        if (amount <= 0) {
            return fail("提现金额不正确");
        }
        double balance = number(str(shop, "balance"));
        if (amount > balance) {
            return fail("余额不足");
        }
        String account = r.has("shopNumber") ? r.str("shopNumber") : str(shop, "shopNumber");
        if (account.isEmpty()) {
            return fail("请先设置收款账户");
        }
        shop.addProperty("balance", money(balance - amount));
        JsonObject row = obj("id", r.st.newId(), "shopId", str(shop, "id"), "title", "提现", "money", money(amount),
                "type", "4", "orderId", "", "refuse", "", "createDate", now(), "name", r.str("name"),
                "accountName", r.str("accountName"), "shopNumber", account, "SWIFT", r.str("SWIFT"),
                "brankAddress", r.str("brankAddress"));
        r.st.add("balances", row);
        return ok("申请已提交，等待平台审核");
    }

    static Reply marginReturn(Req r) {
        JsonObject shop = r.st.shop(r.str("shopId"));
        if (shop == null) {
            return fail("商家不存在");
        }
        switch (str(shop, "marginStatus")) {
            case "1":
                shop.addProperty("marginStatus", "-1");
                return ok("申请成功");
            case "-1":
                return fail("退款审核中");
            default:
                return fail("未缴纳保证金");
        }
    }

    /** Raw JSON {code, message, status, data}: WeChat parameters or an Alipay page URL. */
    static Reply shopMargin(Req r, boolean ali) {
        JsonObject shop = r.st.shop(r.str("shopId"));
        JsonObject out = new JsonObject();
        String refuse = shop == null ? "商家不存在"
                : "1".equals(str(shop, "marginStatus")) ? "已缴纳保证金"
                : "-1".equals(str(shop, "marginStatus")) ? "保证金退款中" : null;
        if (refuse != null) {
            out.addProperty("code", "400");
            out.addProperty("message", refuse);
            out.addProperty("status", "0");
            out.add("data", new JsonObject());
            return json(out);
        }
        String payId = r.st.newId();
        r.st.add("payments", obj("id", payId, "shopId", str(shop, "id"), "amount", str(r.st.settings, "marginAmount"),
                "way", ali ? "ali" : "wx", "state", "0", "createDate", now()));
        JsonObject data = new JsonObject();
        data.addProperty("payId", payId);
        if (ali) {
            data.addProperty("url", r.st.base + "payApi/payPage?id=" + payId);
        } else {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The parameters mimic a WeChat Pay APP request, but they would not pass WeChat's
            // checks. The prepayid is the local payment id rather than one issued by WeChat's
            // order API. The sign is the uppercase hex of Java's String.hashCode over payId, nonce
            // and stamp, whereas WeChat signs the sorted key=value pairs with the merchant key
            // using MD5 or HMAC-SHA256. So only the payConfirm form, not the WeChat SDK, can
            // complete this payment.
            JsonObject p = obj("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", payId,
                    "noncestr", nonce, "timestamp", stamp, "package", "Sign=WXPay",
                    "sign", Integer.toHexString((payId + nonce + stamp).hashCode()).toUpperCase());
            data.addProperty("parameters", GSON.toJson(p));
        }
        out.addProperty("code", "200");
        out.addProperty("message", "成功");
        out.addProperty("status", "1");
        out.add("data", data);
        return json(out);
    }

    /** The pay page an Alipay URL opens: amount and a confirm button (payApi/payConfirm). */
    static Reply payPage(Req r) {
        JsonObject p = r.st.find("payments", "id", r.str("id"));
        if (p == null) {
            return notFoundPage("支付单不存在");
        }
        return html("支付保证金", "<p>金额：€" + esc(str(p, "amount")) + "</p><p class=\"muted\">支付单号：" + esc(str(p, "id"))
                + "</p><form method=\"post\" action=\"payConfirm\"><input type=\"hidden\" name=\"id\" value=\""
                + esc(str(p, "id")) + "\"><button id=\"btn_pay\" type=\"submit\">确认支付</button></form>");
    }

    /** Marks a deposit payment (id = payId / WeChat prepayid) paid: the shop's margin becomes "1". */
    static Reply payConfirm(Req r) {
        JsonObject p = r.st.find("payments", "id", r.str("id"));
        if (p == null) {
            return notFoundPage("支付单不存在");
        }
        p.addProperty("state", "1");
        JsonObject shop = r.st.shop(str(p, "shopId"));
        if (shop != null) {
            shop.addProperty("marginStatus", "1");
        }
        return html("支付成功", "<p>已支付保证金 €" + esc(str(p, "amount")) + "</p>");
    }

    private static int visits(State st, String serviceId, String from, String to) {
        int n = 0;
        for (JsonObject v : st.where("visits", "serviceId", serviceId)) {
            String at = str(v, "date");
            if (at.compareTo(from) >= 0 && at.compareTo(to) <= 0) {
                n += (int) number(str(v, "num"));
            }
        }
        return n;
    }

    static Reply clickNum(Req r) {
        int today = 0;
        int yesterday = 0;
        for (JsonObject svc : r.st.where("services", "shopId", r.str("shopId"))) {
            today += visits(r.st, str(svc, "id"), day(0), day(0));
            yesterday += visits(r.st, str(svc, "id"), day(1), day(1));
        }
        return ok(obj("num", String.valueOf(today), "leftNum", String.valueOf(yesterday)));
    }

    static Reply serviceClicks(Req r, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject svc : r.st.where("services", "shopId", r.str("shopId"))) {
            int n = visits(r.st, str(svc, "id"), from, to);
            if (n > 0) {
                out.add(obj("id", str(svc, "id"), "img", str(svc, "img").split("\\|")[0], "name", str(svc, "name"),
                        "num", String.valueOf(n)));
            }
        }
        out.sort((a, b) -> Integer.parseInt(str(b, "num")) - Integer.parseInt(str(a, "num")));
        return ok(out);
    }
}
