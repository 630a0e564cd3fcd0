// Stand-in backend: shop orders, after-sales, shop invoices and the shop's commands (issue 13).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class ShopOrders {

    private ShopOrders() {
    }

    static void register(final Backend b) {
        b.merge("shoporders.json");
        b.route("shop/order/out-fee", r -> {
            JsonObject o = Backend.ok(null);
            o.addProperty("data", str(shop(b, r.s("shopId")), "outFee"));
            return o;
        });
        b.route("shopCoupon/checkSystemCoupon", r -> coupons(b, r, false));
        b.route("shopCoupon/checkShopCoupon", r -> coupons(b, r, true));
        b.route("shop-c/order/create", r -> {
            JsonObject u = b.user(r), shop = shop(b, r.s("shopId"));
            int type = r.i("orderType", 0);
            JsonObject addr = type == 1 ? b.find("addresses", "aid", r.need("addressId", "请选择收货地址")) : null;
            JsonObject order = new JsonObject();
            String id = b.newId();
            order.addProperty("id", id);
            order.addProperty("orderNo", "SO" + id);
            order.addProperty("mobile", u.get("mobile").getAsString());
            order.addProperty("shopId", str(shop, "id"));
            order.addProperty("orderType", type);
            order.addProperty("status", 0);
            order.addProperty("isAppraiseB", 0);
            JsonArray items = new JsonArray();
            double goods = 0;
            for (JsonElement e : r.json.getAsJsonArray("items")) {
                JsonObject in = e.getAsJsonObject(), p = product(shop, str(in, "itemId")), line = new JsonObject();
                int n = in.get("targetNum").getAsInt();
                goods += p.get("price").getAsDouble() * n;
                line.addProperty("id", b.newId());
                for (String f : new String[]{"itemId", "targetType"}) line.add(f, in.get(f));
                line.addProperty("targetName", str(p, "name"));
                line.addProperty("targetNum", String.valueOf(n));
                line.addProperty("targetPrice", money(p.get("price").getAsDouble()));
                items.add(line);
            }
            order.add("items", items);
            double fee = type == 1 ? Double.parseDouble(str(shop, "outFee")) : 0, sale = 0;
            for (String f : new String[]{"systemCouponId", "shopCouponId"}) {
                JsonObject c = b.find("userCoupons", "id", r.s(f));
                if (c == null) continue;
                if (!usable(c, u, shop, goods, f.startsWith("shop"))) throw new Backend.Refusal(1, "优惠券不可用");
                c.addProperty("used", true);
                order.addProperty(f, str(c, "id"));
                sale += Double.parseDouble(str(c, "reduce_money"));
            }
            order.addProperty("orderPrice", money(goods + fee));
            order.addProperty("outFee", money(fee));
            order.addProperty("saleAmount", sale > 0 ? money(sale) : null);
            order.addProperty("payment", money(Math.max(0, goods + fee - sale)));
            order.addProperty("address", addr == null ? null : str(addr, "pca") + str(addr, "address"));
            order.addProperty("remark", r.s("remark"));
            order.addProperty("appointmentTime", r.need("appointmentTime", "请选择预约时间"));
            order.addProperty("createTime", now());
            b.list("shopOrders").add(order);
            JsonObject data = new JsonObject();
            for (String f : new String[]{"orderNo", "id", "payment"}) data.add(f, order.get(f));
            data.add("shopName", shop.get("name"));
            data.add("shopPic", shop.get("picture"));
            JsonObject o = Backend.ok(null);
            o.add("data", data);
            return o;
        });

        // The shop's side: accept, refuse and finish an order, each pushed to its user.
        b.command("accept", a -> shopMoves(b, a[1], 0, 1, 60001, "{\"orderNo\":\"" + a[1] + "\"}"));
        b.command("refuse", a -> shopMoves(b, a[1], 0, -1, 60003, a[1]));
        b.command("finish", a -> shopMoves(b, a[1], 2, 3, 60004, a[1]));

        b.route("shop/order/pay/balancePay", r -> {
            JsonObject u = b.user(r), order = toPay(b, r);
            b.spend(u, order.get("payment").getAsDouble());
            return paid(order, "会员卡支付");
        });
        b.route("shop/order/pay/offlinePay", r -> paid(toPay(b, r), "线下支付"));
        // The online channels hand the app their payment data; the billing services never confirm.
        b.route("shop/order/pay/wxPay", r -> {
            JsonObject order = toPay(b, r), msg = new JsonObject(), res = new JsonObject();
            msg.addProperty("appid", "wx-standin");
            msg.addProperty("prepayid", "wx" + str(order, "orderNo"));
            res.add("msg", msg);
            return Backend.ok(res);
        });
        b.route("shop/order/pay/aliPay", r -> {
            JsonObject order = toPay(b, r), res = new JsonObject();
            res.addProperty("alipay_info", "out_trade_no=" + str(order, "orderNo") + "&total_amount=" + str(order, "payment"));
            res.add("orderNo", order.get("orderNo"));
            return Backend.ok(res);
        });
        b.route("shop/order/pay/ylPay/*", r -> {
            JsonObject order = order(b, r, "orderNo", r.id()), o = Backend.ok(null);
            if (order.get("status").getAsInt() != 1) throw new Backend.Refusal(1, "订单当前不可支付");
            o.addProperty("tn", "tn" + str(order, "orderNo"));
            return o;
        });
        b.route("shop-c/order/cancel", r -> {
            JsonObject u = b.user(r), order = order(b, r, "id", r.s("id"));
            if (!Arrays.asList(0, 1, 2, 4).contains(order.get("status").getAsInt())) throw new Backend.Refusal(1, "订单当前不可取消");
            if ("会员卡支付".equals(str(order, "paymentType"))) b.spend(u, -order.get("payment").getAsDouble());
            for (String f : new String[]{"systemCouponId", "shopCouponId"}) {
                JsonObject c = b.find("userCoupons", "id", str(order, f));
                if (c != null) c.addProperty("used", false);
            }
            order.addProperty("status", 7);
            order.add("cancelType", r.json.get("cancelType"));
            order.add("cancelReason", r.json.get("cancelReason"));
            return Backend.refusal(0, "订单已取消");
        });

        // List tabs: "" all, 0 to pay, 1 to serve, 2 done, 3 to rate.
        b.route("shop/order/shopOrder", r -> {
            String me = b.user(r).get("mobile").getAsString(), tab = r.s("status");
            List<List<Integer>> tabs = Arrays.asList(Arrays.asList(0, 1), Arrays.asList(2, 3, 4), Arrays.asList(10), Arrays.asList(10));
            JsonArray all = new JsonArray();
            for (JsonElement e : b.list("shopOrders")) {
                JsonObject o = e.getAsJsonObject();
                int st = o.get("status").getAsInt();
                boolean in = tab == null || tab.isEmpty()
                        || tabs.get(Integer.parseInt(tab)).contains(st) && (!"3".equals(tab) || o.get("isAppraiseB").getAsInt() == 0);
                if (me.equals(str(o, "mobile")) && in) all.add(listItem(b, o));
            }
            JsonObject o = Backend.ok(null);
            o.add("data", page(all, r.i("page", 1), r.i("limit", 20)));
            return o;
        });
        b.route("shop-c/order/info/*", r -> {
            JsonObject order = order(b, r, "orderNo", r.id()), shop = shop(b, str(order, "shopId")), info = new JsonObject();
            for (String f : new String[]{"name", "address", "mobile", "picture"}) info.add(f, shop.get(f));
            JsonObject o = Backend.ok(null);
            o.add("items", order.get("items"));
            o.add("shopInfo", info);
            o.add("orderInfo", order);
            return o;
        });
        // The detail screen sends the order id in the orderNo place; either finds the order.
        b.route("shop-c/order/ensure/*", r -> {
            JsonObject order = b.find("shopOrders", "orderNo", r.id());
            order = order != null ? order : order(b, r, "id", r.id());
            if (!Arrays.asList(2, 3, 4).contains(order.get("status").getAsInt())) throw new Backend.Refusal(1, "订单当前不可确认");
            order.addProperty("status", 10);
            order.addProperty("endTime", now());
            return Backend.refusal(0, "服务已完成");
        });
        b.route("shop/comments/c/create", r -> {
            JsonObject u = b.user(r), order = order(b, r, "id", r.s("orderId"));
            if (order.get("status").getAsInt() != 10 || order.get("isAppraiseB").getAsInt() != 0) throw new Backend.Refusal(1, "该订单不可评价");
            if (r.i("grade", -1) < 0) throw new Backend.Refusal(1, "请选择评分");
            JsonObject c = r.json.deepCopy();
            c.addProperty("mobile", u.get("mobile").getAsString());
            c.addProperty("nickname", str(u, "nickname"));
            c.addProperty("createTime", now());
            b.list("shopComments").add(c);
            order.addProperty("isAppraiseB", 1);
            return Backend.refusal(0, "评价成功");
        });
    }

    static String str(JsonElement o, String f) {
        JsonElement e = o.getAsJsonObject().get(f);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static JsonObject shop(Backend b, String id) {
        JsonObject s = b.find("orderShops", "id", id);
        if (s == null) throw new Backend.Refusal(1, "店铺不存在");
        return s;
    }

    static JsonObject product(JsonObject shop, String id) {
        for (JsonElement e : shop.getAsJsonArray("products")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Backend.Refusal(1, "商品已下架");
    }

    /** The user's order whose field has the value, or a refusal. */
    static JsonObject order(Backend b, Backend.Req r, String field, String value) {
        JsonObject o = b.find("shopOrders", field, value);
        if (o == null || !str(o, "mobile").equals(str(b.user(r), "mobile"))) throw new Backend.Refusal(1, "订单不存在");
        return o;
    }

    static JsonObject toPay(Backend b, Backend.Req r) {
        JsonObject o = order(b, r, "orderNo", r.s("orderNo"));
        if (o.get("status").getAsInt() != 1) throw new Backend.Refusal(1, "订单当前不可支付");
        return o;
    }

    static JsonObject paid(JsonObject order, String type) {
        order.addProperty("status", 2);
        order.addProperty("paymentType", type);
        return Backend.refusal(0, "支付成功");
    }

    static String shopMoves(Backend b, String orderNo, int from, int to, int code, String msg) {
        JsonObject o = b.find("shopOrders", "orderNo", orderNo);
        if (o == null || o.get("status").getAsInt() != from) return "no order " + orderNo + " in status " + from;
        o.addProperty("status", to);
        return b.push(str(o, "mobile"), code, msg) ? "pushed" : "user offline";
    }

    static boolean usable(JsonObject c, JsonObject u, JsonObject shop, double goods, boolean shopCoupon) {
        return str(c, "mobile").equals(str(u, "mobile")) && !c.get("used").getAsBoolean()
                && (shopCoupon ? str(shop, "id").equals(str(c, "shopId")) : !c.has("shopId"))
                && goods >= Double.parseDouble(str(c, "price"));
    }

    /** The user's unused coupons of the kind for the order, each saying whether it fits. */
    static JsonObject coupons(Backend b, Backend.Req r, boolean shopCoupons) {
        JsonObject u = b.user(r), shop = shop(b, r.s("shopId"));
        double goods = 0;
        for (JsonElement e : r.json.getAsJsonArray("items")) {
            JsonObject in = e.getAsJsonObject();
            goods += product(shop, str(in, "itemId")).get("price").getAsDouble() * in.get("targetNum").getAsInt();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : b.list("userCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "mobile").equals(str(u, "mobile")) || c.get("used").getAsBoolean() || shopCoupons != c.has("shopId")) continue;
            JsonObject item = c.deepCopy();
            item.addProperty("can_use", usable(c, u, shop, goods, shopCoupons));
            list.add(item);
        }
        JsonObject o = Backend.ok(null);
        o.add("data", list);
        return o;
    }

    static JsonObject listItem(Backend b, JsonObject order) {
        JsonObject shop = shop(b, str(order, "shopId")), item = new JsonObject();
        for (String f : new String[]{"orderNo", "shopId", "orderType", "status", "orderPrice", "outFee", "items"}) item.add(f, order.get(f));
        item.add("orderId", order.get("id"));
        item.add("shopName", shop.get("name"));
        item.add("shopAddress", shop.get("address"));
        return item;
    }

    static JsonArray page(JsonArray all, int page, int limit) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) out.add(all.get(i));
        return out;
    }
}
