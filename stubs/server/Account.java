/*
 * Backend stand-in (server.StubServer), account part: login, SMS codes, registration, passwords,
 * phone, shop profile, uploads (and serving them back), areas, shop addresses, contacts.
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import server.StubServer.Reply;
import server.StubServer.Req;

/**
 * Serves the backend's account requests from the shared in-memory State: routes binds each path to
 * a handler, and every handler reads posted params from Req, reads or changes State tables (shops,
 * areas, shopAreas, orders, transit) and returns a Reply built by ok, fail or envelope. SMS codes
 * live in State.sms: sendSms stores one per phone and checkCode uses it up, so registration,
 * password reset and phone change each need a fresh code. Shops leave only through shopView, a
 * copy without the password. Uploads go into State.uploads under a new id and come back through
 * file.
 */
final class Account extends Area {

    /**
     * Shared by every SMS request; codes differ from run to run.
     */
    private static final Random RANDOM = new Random();

    /**
     * The three non-register SMS paths share one handler; only sendSmsRegister refuses a phone
     * that is already registered. Picture and dynamic-image uploads share upload.
     */
    static void routes(StubServer s) {
        s.on("storeApi/userlogin", Account::login);
        s.on("storeApi/getShopById", Account::getShopById);
        s.on("storeApi/sendSms", r -> sendSms(r, false));
        s.on("storeApi/sendSmsRegister", r -> sendSms(r, true));
        s.on("storeApi/sendSmsUpdate", r -> sendSms(r, false));
        s.on("storeApi/sendSmsWithdraw", r -> sendSms(r, false));
        s.on("storeApi/register", Account::register);
        s.on("storeApi/registerAgain", Account::registerAgain);
        s.on("storeApi/forgetPassword", Account::forgetPassword);
        s.on("storeApi/updateloginpwd", Account::updateLoginPwd);
        s.on("storeApi/updatePayPassword", Account::updatePayPassword);
        s.on("storeApi/updatePhone", Account::updatePhone);
        s.on("storeApi/updateShop", Account::updateShop);
        s.on("storeApi/updateImg", Account::upload);
        s.on("udynamic/releaseDynamicImg", Account::upload);
        s.on("storeApi/getAreaByPid", Account::getAreaByPid);
        s.on("serviceStoreApi/getAreasById", Account::getAreasById);
        s.on("serviceStoreApi/getShopById", Account::getShopServiceCountry);
        s.on("storeApi/getShopAreaList", Account::getShopAreaList);
        s.on("storeApi/delArea", Account::delArea);
        s.on("storeApi/saveArea", Account::saveArea);
        s.on("userApi/getUserList", Account::getUserList);
    }

    /** The shop as the app's LoginBean reads it: no login password, money in transit summed. */
    static JsonObject shopView(State st, JsonObject shop) {
        // Works on a copy, so dropping the password and replacing money leave the stored shop as
        // it was.
        JsonObject o = shop.deepCopy();
        o.remove("password");
        double transit = 0;
        for (JsonObject t : st.where("transit", "shopId", str(shop, "id"))) {
            // Type "1" adds and any other type subtracts: rows (1, 50) and (2, 20) sum to 30,
            // which goes through money() into the copy's money field.
            transit += "1".equals(str(t, "type")) ? number(str(t, "money")) : -number(str(t, "money"));
        }
        o.addProperty("money", money(transit));
        return o;
    }

    /** A registered shop by phone, with or without its calling code in front. */
    static JsonObject shopByPhone(State st, String phone) {
        for (JsonObject shop : st.table("shops")) {
            String p = str(shop, "phone");
            String code = str(shop, "areaCode");
            // Shop phone "5551234" with areaCode "1" matches "5551234", "15551234", "+15551234"
            // and "0015551234". A shop with an empty phone never matches; the first match in table
            // order wins.
            if (!p.isEmpty() && (phone.equals(p) || phone.equals(code + p) || phone.equals("+" + code + p)
                    || phone.equals("00" + code + p))) {
                return shop;
            }
        }
        return null;
    }

    static Reply login(Req r) {
        JsonObject shop = shopByPhone(r.st, r.str("phone"));
        if (shop == null) {
            return fail("该手机号未注册");
        }
        if (!str(shop, "password").equals(r.str("password"))) {
            return fail("密码错误");
        }
        // Checked only after the phone and password pass. "-1" answers with code -1 and the shopId
        // and refuse text, "0" refuses as under review, and any other value, empty included, logs
        // in.
        switch (str(shop, "auditStatus")) {
            case "-1":
                return envelope("-1", "审核未通过", obj("shopId", str(shop, "id"), "refuse", str(shop, "refuse")));
            case "0":
                return fail("资料审核中，请耐心等待");
            default:
                return ok(shopView(r.st, shop));
        }
    }

    static Reply getShopById(Req r) {
        JsonObject shop = r.st.shop(r.str("id"));
        return shop == null ? fail("商家不存在") : ok(shopView(r.st, shop));
    }

    static Reply sendSms(Req r, boolean register) {
        String phone = r.str("phone");
        // Anything shorter than five characters is refused before a code is made.
        if (phone.length() < 5) {
            return fail("手机号不正确");
        }
        if (register && shopByPhone(r.st, phone) != null) {
            return fail("该手机号已注册");
        }
        // nextInt(900000) gives 0 to 899999, so codes run from 100000 to 999999. A new code
        // replaces the phone's earlier one and is also returned in the reply.
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        r.st.sms.put(phone, code);
        return ok(code);
    }

    /** Checks (and uses up) the last code sent to the phone, whichever calling code it was sent with. */
    static boolean checkCode(State st, String phone, String areaCode, String code) {
        if (code.isEmpty() || phone.isEmpty()) {
            return false;
        }
        for (Map.Entry<String, String> e : st.sms.entrySet()) {
            String k = e.getKey();
            // A key matches the bare phone, areaCode plus phone, or any key ending in the phone,
            // so a code sent to "+15551234" passes for "5551234".
            boolean same = k.equals(phone) || k.equals(areaCode + phone) || k.endsWith(phone);
            if (same && e.getValue().equals(code)) {
                // Removing inside the loop is harmless only because the method returns at once and
                // iteration never continues.
                st.sms.remove(k);
                return true;
            }
        }
        return false;
    }

    /** Copies the posted shop fields onto the record (idcard parts and the area name included). */
    static void applyShopFields(State st, JsonObject shop, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue();
            // id, shopId and code are skipped, so a post cannot change the record's id or store
            // the SMS code. A null value is stored as "".
            switch (e.getKey()) {
                case "id":
                case "shopId":
                case "code":
                    break;
                case "idcard_front":
                    setPart(shop, "idcard", 0, v);
                    break;
                case "idcard_after":
                    setPart(shop, "idcard", 1, v);
                    break;
                case "idcard_hand":
                    setPart(shop, "idcard", 2, v);
                    break;
                // An unknown area id still sets area but leaves the old areaName.
                case "area":
                    shop.addProperty("area", v);
                    JsonObject area = st.find("areas", "id", v);
                    if (area != null) {
                        shop.addProperty("areaName", str(area, "area_name"));
                    }
                    break;
                default:
                    // Any other posted key is written onto the shop as it is.
                    shop.addProperty(e.getKey(), v);
            }
        }
    }

    private static void setPart(JsonObject o, String key, int index, String value) {
        // Split with -1 keeps trailing empty parts, so "a|" gives ["a", ""] rather than ["a"].
        List<String> parts = new ArrayList<>(Arrays.asList(str(o, key).split("\\|", -1)));
        // Pads to index+1 parts and never fewer than two. Setting part 2 of "a|" to "c" gives
        // "a||c".
        while (parts.size() <= Math.max(index, 1)) {
            parts.add("");
        }
        parts.set(index, value);
        // Trailing empties past the second part are dropped, so clearing part 2 of "a||c" gives
        // "a|", never "a||".
        while (parts.size() > 2 && parts.get(parts.size() - 1).isEmpty()) {
            parts.remove(parts.size() - 1);
        }
        o.addProperty(key, String.join("|", parts));
    }

    static Reply register(Req r) {
        String phone = r.str("phone");
        if (phone.isEmpty() || r.str("password").isEmpty()) {
            return fail("手机号和密码不能为空");
        }
        // The code is checked and used up before the duplicate check, so a phone already
        // registered still spends its code.
        if (!checkCode(r.st, phone, r.str("areaCode"), r.str("code"))) {
            return fail("验证码不正确");
        }
        // Also tries areaCode plus phone, for a shop stored with the calling code in its phone.
        if (shopByPhone(r.st, phone) != null || shopByPhone(r.st, r.str("areaCode") + phone) != null) {
            return fail("该手机号已注册");
        }
        // A new shop starts under review (auditStatus "0"), so login refuses it until that
        // changes; idcard "|" holds two empty parts.
        JsonObject shop = obj("id", r.st.newId(), "type", "1", "payPassword", "", "headImg", "", "img", "",
                "idcard", "|", "business", "", "remarksUrl", "", "balance", "0.00", "marginStatus", "0",
                "creditScore", "", "creditDate", "", "shopPlatformNum", "0", "shopOrderNum", "0",
                "shopZanNum", "0", "shopPLNum", "0", "auditStatus", "0", "refuse", "", "areaName", "",
                "registerCountry", "6", "country", "", "createDate", now());
        // Posted fields go on after the defaults, so a posted key overrides its default.
        applyShopFields(r.st, shop, r.params);
        r.st.add("shops", shop);
        return ok(str(shop, "id"));
    }

    static Reply registerAgain(Req r) {
        JsonObject shop = r.st.shop(r.str("id"));
        if (shop == null) {
            return fail("商家不存在");
        }
        applyShopFields(r.st, shop, r.params);
        // Set after the posted fields, so a resubmission always returns to review with the refusal
        // cleared.
        shop.addProperty("auditStatus", "0");
        shop.addProperty("refuse", "");
        return ok(str(shop, "id"));
    }

    static Reply forgetPassword(Req r) {
        JsonObject shop = shopByPhone(r.st, r.str("phone"));
        if (shop == null) {
            return fail("该手机号未注册");
        }
        // Checked against the stored shop's calling code; the empty-password check comes after,
        // once the code is already used up.
        if (!checkCode(r.st, r.str("phone"), str(shop, "areaCode"), r.str("code"))) {
            return fail("验证码不正确");
        }
        if (r.str("newPassword").isEmpty()) {
            return fail("密码不能为空");
        }
        shop.addProperty("password", r.str("newPassword"));
        return ok("修改成功");
    }

    static Reply updateLoginPwd(Req r) {
        JsonObject shop = r.st.shop(r.str("shopId"));
        if (shop == null) {
            return fail("商家不存在");
        }
        if (!str(shop, "password").equals(r.str("oldPassword"))) {
            return fail("原密码错误");
        }
        if (r.str("newPassword").isEmpty()) {
            return fail("新密码不能为空");
        }
        shop.addProperty("password", r.str("newPassword"));
        return ok("修改成功");
    }

    static Reply updatePayPassword(Req r) {
        JsonObject shop = r.st.shop(r.str("shopId"));
        if (shop == null) {
            return fail("商家不存在");
        }
        // oldPassword is compared only when it is posted; without it the pay password is set
        // outright. The new one must be exactly six characters, of any kind.
        if (r.params.containsKey("oldPassword") && !str(shop, "payPassword").equals(r.str("oldPassword"))) {
            return fail("原支付密码错误");
        }
        if (r.str("newPassword").length() != 6) {
            return fail("支付密码为6位");
        }
        shop.addProperty("payPassword", r.str("newPassword"));
        return ok("设置成功");
    }

    static Reply updatePhone(Req r) {
        JsonObject shop = r.st.shop(r.str("shopId"));
        String phone = r.str("newphone");
        if (shop == null) {
            return fail("商家不存在");
        }
        if (!checkCode(r.st, phone, r.str("areaCode"), r.str("code"))) {
            return fail("验证码不正确");
        }
        JsonObject other = shopByPhone(r.st, phone);
        // The shop's own current number is allowed; any other shop holding it blocks the change.
        if (other != null && other != shop) {
            return fail("该手机号已注册");
        }
        shop.addProperty("phone", phone);
        // Without areaCode the stored calling code stays.
        if (r.has("areaCode")) {
            shop.addProperty("areaCode", r.str("areaCode"));
        }
        return ok(phone);
    }

    static Reply updateShop(Req r) {
        JsonObject shop = r.st.shop(r.str("shopId"));
        if (shop == null) {
            return fail("商家不存在");
        }
        applyShopFields(r.st, shop, r.params);
        return ok("修改成功");
    }

    static Reply upload(Req r) {
        if (r.files.isEmpty()) {
            return fail("没有上传文件");
        }
        // Only the first file in the map's iteration order is kept.
        StubServer.Upload u = r.files.values().iterator().next();
        String ext = "";
        int dot = u.filename == null ? -1 : u.filename.lastIndexOf('.');
        if (dot >= 0) {
            // Keeps letters, digits and dots of the last extension: "pic.J P-G" becomes ".JPG"; a
            // name without a dot gets none.
            ext = u.filename.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        }
        String name = r.st.newId() + ext;
        r.st.uploads.put(name, u);
        // The absolute URL that file() below serves.
        return ok(r.st.base + "upload/" + name);
    }

    /** GET upload/<name>: an uploaded file, or a small solid-colour PNG for the seed images. */
    static Reply file(Req r) {
        // The path must start with "upload/"; the rest is the stored name.
        String name = r.path.substring("upload/".length());
        StubServer.Upload u = r.st.uploads.get(name);
        if (u != null) {
            return new Reply(200, u.type, u.data);
        }
        if (name.startsWith("seed_")) {
            // Names starting with seed_ that were never uploaded get a 16x16 PNG coloured from the
            // low 24 bits of the name's hash, the same colour for the same name.
            return new Reply(200, "image/png", png(name.hashCode() & 0xffffff));
        }
        return notFoundPage("文件不存在: " + name);
    }

    private static byte[] png(int rgb) {
        try {
            int size = 16;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                // Each scanline begins with filter byte 0, then three bytes per pixel: 16 × (1 +
                // 48) = 784 raw bytes. write(int) keeps the low 8 bits, so rgb >> 16 is red.
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            // Closing the stream finishes the zlib data that IDAT needs before z is read.
            try (DeflaterOutputStream dz = new DeflaterOutputStream(z)) {
                dz.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The fixed 8-byte PNG signature.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(size);
            h.writeInt(size);
            // Bit depth 8, colour type 2 (RGB), then compression, filter and interlace all 0.
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            // The streams are in memory, so the checked exception is only rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        // The length counts the data only, while the CRC covers type and data, as PNG requires.
        // writeInt keeps the CRC's low 32 bits.
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    static JsonObject areaView(JsonObject area) {
        JsonObject o = area.deepCopy();
        // The copy carries area_name again as areaName.
        o.addProperty("areaName", str(area, "area_name"));
        return o;
    }

    static Reply getAreaByPid(Req r) {
        // Without pId the top level, parent "0", is listed.
        String pid = r.has("pId") ? r.str("pId") : "0";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.st.where("areas", "area_parent_id", pid)) {
            out.add(areaView(a));
        }
        return ok(out);
    }

    static Reply getAreasById(Req r) {
        List<JsonObject> out = new ArrayList<>();
        // countrys is a comma list; each id is trimmed and the children are joined in list order.
        for (String country : r.str("countrys").split(",")) {
            for (JsonObject a : r.st.where("areas", "area_parent_id", country.trim())) {
                out.add(areaView(a));
            }
        }
        return ok(out);
    }

    /** The shop's service countries (shop.country is a comma list of area ids). */
    static Reply getShopServiceCountry(Req r) {
        JsonObject shop = r.st.shop(r.str("id"));
        if (shop == null) {
            return fail("商家不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.st.table("areas")) {
            // Results follow the areas table order, not the order of the shop's list.
            if (inList(str(shop, "country"), str(a, "id"))) {
                out.add(areaView(a));
            }
        }
        return ok(out);
    }

    static Reply getShopAreaList(Req r) {
        return ok(r.st.where("shopAreas", "shopId", r.str("shopId")));
    }

    static Reply delArea(Req r) {
        JsonObject a = r.st.find("shopAreas", "id", r.str("id"));
        if (a == null) {
            return fail("地址不存在");
        }
        r.st.table("shopAreas").remove(a);
        return ok(str(a, "id"));
    }

    static Reply saveArea(Req r) {
        if (r.st.shop(r.str("shopId")) == null) {
            return fail("商家不存在");
        }
        if (!r.has("address")) {
            return fail("地址不能为空");
        }
        JsonObject a = obj("id", r.st.newId());
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            a.addProperty(e.getKey(), e.getValue());
        }
        // An unknown area id leaves a posted areaName in place, or "" when none was posted.
        JsonObject area = r.st.find("areas", "id", r.str("area"));
        if (area != null) {
            a.addProperty("areaName", str(area, "area_name"));
        }
        if (!a.has("areaName")) {
            a.addProperty("areaName", "");
        }
        r.st.add("shopAreas", a);
        return ok(str(a, "id"));
    }

    /** The shop's contacts: the buyers of its orders, latest first. */
    static Reply getUserList(Req r) {
        // Orders come newest first and the LinkedHashSet keeps first insertion, so each buyer
        // appears once, at the place of their latest order.
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject o : newest(r.st.where("orders", "shopId", r.str("shopId")), "createDate")) {
            ids.add(str(o, "userId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            String[] who = r.st.person(id, "0");
            // person gives the name in [0] and the picture in [1]; each goes out under two keys.
            out.add(obj("userId", id, "name", who[0], "img", who[1], "nickname", who[0], "headImg", who[1]));
        }
        return ok(out);
    }
}
