// Stand-in backend: cards, coupons, points, VIP balance and rescue invoices.
// The user's coupons live in list "userCoupons" {id, cid, mobile, name, price, reduce_money, type
// ("1" rescue car fare, "2" service fee, "3" shop orders: a shop's own carry shopId), used}; pending
// payments in "walletOrders".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Wallet {

    private Wallet() {
    }

    static void register(final Backend b) {
        b.merge("wallet.json");
        // ---- cards ----
        b.route("washcard/washCardData", r -> {
            b.user(r);
            return Backend.ok("washCardList", page(b.list("washCards"), r, e -> true));
        });
        b.route("washcard/myWashCard", r -> Backend.ok("washCardList", page(b.list("myCards"), r, mine(b.user(r)))));
        b.route("washcardOrder/createWashCardOrder", r -> order(b, b.user(r), "card",
                item(b, "washCards", "wid", r.need("wid", "请选择洗车卡"))));
        payRoutes(b, "washcardOrder/balancePayWashCard", "washcardOrder/zfbPayWashCard", "washcardOrder/wxPayWashCard");
        // A shop confirms a card wash: one use is taken and the app's open card dialog closes.
        b.command("cardwash", a -> {
            JsonObject card = b.find("myCards", "orderNo", a[1]);
            int left = card.get("useCount").getAsInt();
            if (left < 1) return "no uses left";
            card.addProperty("useCount", String.valueOf(left - 1));
            JsonObject rec = record(card.get("mobile").getAsString(), "create_time");
            rec.addProperty("categroy", 12);
            rec.addProperty("categroyInfo", "洗车卡洗车");
            b.list("consumeRecords").add(rec);
            JsonObject owner = b.find("users", "mobile", card.get("mobile").getAsString());
            return b.push(owner.get("username").getAsString(), 54001, a[1]) ? "pushed" : "not connected";
        });

        // ---- coupons ----
        b.route("shopcouponorder/usercCoupon", r -> {
            b.user(r);
            return Backend.ok("couponList", page(b.list("coupons"), r, e -> !e.has("redeemOnly")));
        });
        b.route("shopcouponorder/myCoupon", r -> {
            String type = r.s("type");
            Predicate<JsonObject> mine = mine(b.user(r));
            return Backend.ok("couponList", page(b.list("userCoupons"), r, e -> mine.test(e) && !e.get("used").getAsBoolean()
                    && (type == null || type.isEmpty() || type.equals(e.get("type").getAsString()))));
        });
        b.route("shopcouponorder/freeCollectionMoupon", r -> {
            JsonObject user = b.user(r);
            JsonObject c = item(b, "coupons", "cid", r.need("cid", "请选择优惠券"));
            if (c.get("price").getAsDouble() > 0) throw new Backend.Refusal(1, "该优惠券需购买");
            for (JsonElement e : b.list("userCoupons")) {
                JsonObject o = e.getAsJsonObject();
                if (mine(user).test(o) && !o.has("shopId") && c.get("cid").equals(o.get("cid"))) throw new Backend.Refusal(1, "您已领取过该优惠券");
            }
            grant(b, user, c);
            return msg("领取成功");
        });
        b.route("shopcouponorder/createShopCouponOrder", r -> order(b, b.user(r), "coupon",
                item(b, "coupons", "cid", r.need("cid", "请选择优惠券"))));
        payRoutes(b, "shopcouponorder/balancePayCoupon", "shopcouponorder/zfbPayCoupon", "shopcouponorder/wxPayCoupon");
        b.route("convert_coupon/convert", r -> {
            JsonObject user = b.user(r);
            JsonObject code = b.find("redeemCodes", "code", r.need("code", "请输入兑换码"));
            if (code == null) throw new Backend.Refusal(1, "兑换码无效");
            if (code.get("used").getAsBoolean()) throw new Backend.Refusal(1, "兑换码已使用");
            code.addProperty("used", true);
            grant(b, user, item(b, "coupons", "cid", code.get("cid").getAsString()));
            return msg("兑换成功");
        });
        b.route("shopcouponorder/couponWashCardRecord", r -> Backend.ok("couponWashCardRecordList",
                page(newestFirst(b.list("consumeRecords"), "create_time"), r, mine(b.user(r)))));

        // ---- points ----
        b.route("userCCenter/integralDetail", r -> Backend.ok("resultMap",
                page(newestFirst(b.list("pointHistory"), "cerateTime"), r, mine(b.user(r)))));

        // ---- VIP balance ----
        b.route("card/membershipCard", r -> Backend.ok("balance", b.user(r).get("balance")));
        b.route("card/vipCardInstructions", r -> Backend.ok("settingValue", b.data.get("vipRules")));
        b.route("card/cardList", r -> Backend.ok("mapList", b.list("rechargeOptions")));
        b.route("card/creadCardOrder", r -> order(b, b.user(r), "recharge",
                item(b, "rechargeOptions", "cid", r.need("cardType", "请选择充值卡"))));
        payRoutes(b, null, "card/zfbOutCard", "card/wxOutCard");
        b.route("userCCenter/dealDetail", r -> Backend.ok("walletRecordList",
                page(newestFirst(b.list("walletRecords"), "createTime"), r, mine(b.user(r)))));

        // ---- settlements of fleet cars' balances ----
        b.route("card/settleInterface", r -> {
            Predicate<JsonObject> mine = mine(b.user(r));
            return Backend.ok("resultMap", page(b.list("settlementCars"), r, e -> mine.test(e) && e.get("balance").getAsDouble() > 0));
        });
        b.route("settleOrder/outBlance", r -> {
            JsonObject user = b.user(r);
            double sum = 0;
            JsonArray cars = new JsonArray();
            for (String id : r.need("userIds", "请选择结算车辆").split(",")) {
                JsonObject car = item(b, "settlementCars", "userId", id);
                sum += car.get("balance").getAsDouble();
                cars.add(id);
            }
            JsonObject ref = new JsonObject();
            ref.addProperty("price", Math.round(sum * 100) / 100.0);
            ref.addProperty("name", "车辆结算");
            ref.add("cars", cars);
            String no = order(b, user, "settle", ref).get("orderNo").getAsString();
            JsonObject map = new JsonObject();
            map.addProperty("orderNo", no);
            map.addProperty("usableBlance", user.get("balance").getAsString());
            return Backend.ok("resultMap", map);
        });
        // isBlance "1" with a balance that covers the amount pays from the balance at once.
        for (String path : new String[]{"settleOrder/wxOutSettle", "settleOrder/zfbOutSettle"}) {
            b.route(path, r -> {
                JsonObject user = b.user(r);
                JsonObject o = pending(b, user, r);
                if ("1".equals(r.s("isBlance")) && user.get("balance").getAsDouble() >= o.get("amount").getAsDouble()) {
                    settle(b, user, o);
                    JsonObject res = new JsonObject();
                    res.add("msg", new JsonObject());
                    return Backend.ok("reslut", res);
                }
                return billing(o, path.startsWith("settleOrder/zfb"));
            });
        }

        // ---- rescue invoices ----
        b.route("tinvoice/userCRescueOrder", r -> {
            Predicate<JsonObject> mine = mine(b.user(r));
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (JsonElement e : page(b.list("invoiceRescueOrders"), r, o -> mine.test(o) && !o.has("invoiced"))) {
                String month = e.getAsJsonObject().get("completeTime").getAsString().substring(0, 7);
                months.computeIfAbsent(month, k -> new JsonArray()).add(e);
            }
            return Backend.ok("mapList", Backend.GSON.toJsonTree(months));
        });
        b.route("tinvoice/invoiceCustomer", r -> {
            JsonObject user = b.user(r);
            JsonObject inv = new JsonObject();
            inv.addProperty("invoiceTitle", r.need("invoiceTitle", "请输入发票抬头"));
            if ("0".equals(r.s("titleType"))) inv.addProperty("dutyNumber", r.need("dutyNumber", "请输入税号"));
            inv.addProperty("mobile", r.need("mobile", "请输入手机号"));
            inv.addProperty("email", r.need("email", "请输入邮箱"));
            inv.addProperty("invoiceInfo", r.s("invoiceInfo"));
            if ("0".equals(r.s("invoiceType"))) {
                for (String f : new String[]{"recipient", "recipientMobile", "address", "detailAddress"}) inv.addProperty(f, r.need(f, "请填写收件信息"));
            }
            JsonArray ids = JsonParser.parseString(r.need("orderId", "请选择需要开发票的订单")).getAsJsonArray();
            if (ids.size() == 0) throw new Backend.Refusal(1, "请选择需要开发票的订单");
            double sum = 0;
            for (JsonElement id : ids) {
                JsonObject o = item(b, "invoiceRescueOrders", "rid", id.getAsString());
                if (!mine(user).test(o) || o.has("invoiced")) throw new Backend.Refusal(1, "订单不可开票");
                sum += o.get("departureOrderTree").getAsDouble();
            }
            for (JsonElement id : ids) b.find("invoiceRescueOrders", "rid", id.getAsString()).addProperty("invoiced", true);
            inv.addProperty("amount", String.valueOf(Math.round(sum * 100) / 100.0));
            inv.add("orderIds", ids);
            b.list("invoices").add(inv);
            return Backend.ok("resultMap", inv);
        });
    }

    /** The three ways to pay a pending order: balance (at once), Alipay and WeChat (billing stand-ins). */
    static void payRoutes(Backend b, String balance, String alipay, String wechat) {
        if (balance != null) b.route(balance, r -> {
            JsonObject user = b.user(r);
            settle(b, user, pending(b, user, r));
            return msg("支付成功");
        });
        b.route(alipay, r -> billing(pending(b, b.user(r), r), true));
        b.route(wechat, r -> billing(pending(b, b.user(r), r), false));
    }

    /** A payment request for the billing stand-ins: nothing is paid until their notice, which never comes. */
    static JsonObject billing(JsonObject order, boolean alipay) {
        String no = order.get("orderNo").getAsString();
        JsonObject res = new JsonObject();
        if (alipay) {
            res.addProperty("orderNo", no);
            // The order string holds only the trade number and amount; the order string a real
            // server returns for Alipay also carries the app id, the order details and a
            // signature, so no real payment can start from this one.
            res.addProperty("alipay_info", "out_trade_no=" + no + "&total_amount=" + order.get("amount").getAsString());
        } else {
            JsonObject cfg = new JsonObject();
            // The app id, merchant id and sign are fixed text, and the nonce is the order number
            // rather than a random string; a real server fills these with its WeChat Pay ids and a
            // signature computed over the other fields.
            cfg.addProperty("appid", "wx-standin");
            cfg.addProperty("partnerid", "standin");
            cfg.addProperty("prepayid", "wx" + no);
            cfg.addProperty("package", "Sign=WXPay");
            cfg.addProperty("noncestr", no);
            cfg.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            cfg.addProperty("sign", "standin");
            res.add("msg", cfg);
        }
        return Backend.ok("reslut", res);
    }

    /** Creates a pending order of the kind for the priced item (its "price" or "recharge_amount"). */
    static JsonObject order(Backend b, JsonObject user, String kind, JsonObject ref) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", kind.toUpperCase().charAt(0) + b.newId());
        o.addProperty("kind", kind);
        o.add("mobile", user.get("mobile"));
        o.add("amount", ref.has("price") ? ref.get("price") : ref.get("recharge_amount"));
        o.add("ref", ref);
        b.list("walletOrders").add(o);
        return Backend.ok("orderNo", o.get("orderNo"));
    }

    static JsonObject pending(Backend b, JsonObject user, Backend.Req r) {
        JsonObject o = b.find("walletOrders", "orderNo", r.need("orderNo", "订单不存在"));
        if (o == null || !o.get("mobile").equals(user.get("mobile"))) throw new Backend.Refusal(1, "订单不存在");
        if (o.has("paid")) throw new Backend.Refusal(1, "订单已支付");
        return o;
    }

    /** Pays the order from the member card balance and hands over what it bought. */
    static void settle(Backend b, JsonObject user, JsonObject o) {
        double amount = o.get("amount").getAsDouble();
        b.spend(user, amount);
        o.addProperty("paid", true);
        JsonObject ref = o.getAsJsonObject("ref");
        String kind = o.get("kind").getAsString();
        if (kind.equals("card")) {
            JsonObject card = ref.deepCopy();
            card.add("mobile", user.get("mobile"));
            card.add("orderNo", o.get("orderNo"));
            b.list("myCards").add(card);
        } else if (kind.equals("coupon")) {
            grant(b, user, ref);
        } else if (kind.equals("settle")) {
            for (JsonElement id : ref.getAsJsonArray("cars")) b.find("settlementCars", "userId", id.getAsString()).addProperty("balance", "0");
        }
        JsonObject rec = record(user.get("mobile").getAsString(), "createTime");
        rec.addProperty("categroyInfo", kind.equals("card") ? "购买洗车卡" : kind.equals("coupon") ? "购买优惠券" : "车辆结算");
        rec.addProperty("isInOut", "0");
        rec.addProperty("amount", String.valueOf(amount));
        b.list("walletRecords").add(rec);
    }

    /** Gives the user a coupon of the catalogue entry. */
    static void grant(Backend b, JsonObject user, JsonObject c) {
        JsonObject mine = c.deepCopy();
        mine.remove("redeemOnly");
        mine.addProperty("id", "U" + b.newId());
        mine.add("mobile", user.get("mobile"));
        mine.addProperty("used", false);
        mine.addProperty("can_use", true);
        b.list("userCoupons").add(mine);
    }

    static JsonObject item(Backend b, String list, String field, String value) {
        JsonObject o = b.find(list, field, value);
        if (o == null) throw new Backend.Refusal(1, "商品不存在");
        return o;
    }

    static JsonObject record(String mobile, String timeField) {
        JsonObject o = new JsonObject();
        o.addProperty("mobile", mobile);
        o.addProperty(timeField, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return o;
    }

    static Predicate<JsonObject> mine(JsonObject user) {
        return e -> user.get("mobile").equals(e.get("mobile"));
    }

    /** The records by their time field, newest first (of the same time, the one added last first). */
    static JsonArray newestFirst(JsonArray list, String time) {
        List<JsonElement> sorted = new ArrayList<>(list.asList());
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparing((JsonElement e) -> e.getAsJsonObject().get(time).getAsString()).reversed());
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /** The entries that pass, one page (fields page and limit; without them, all). */
    static JsonArray page(JsonArray list, Backend.Req r, Predicate<JsonObject> keep) {
        int limit = r.i("limit", Integer.MAX_VALUE);
        long skip = (r.i("page", 1) - 1) * (long) limit;
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (!keep.test(e.getAsJsonObject())) continue;
            if (skip-- > 0) continue;
            if (out.size() < limit) out.add(e);
        }
        return out;
    }

    static JsonObject msg(String text) {
        JsonObject o = Backend.ok(null);
        o.addProperty("msg", text);
        return o;
    }
}
