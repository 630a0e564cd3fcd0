// Stand-in backend: shop orders, after-sales, shop invoices and the shop's commands.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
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
            b.user(r);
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
            if (type == 1 && (addr == null || !str(u, "username").equals(str(addr, "owner")))) throw new Backend.Refusal(1, "请选择收货地址");
            JsonObject order = new JsonObject();
            String id = b.newId();
            order.addProperty("id", id);
            order.addProperty("orderNo", "SO" + id);
            order.addProperty("mobile", u.get("mobile").getAsString());
            order.addProperty("shopId", shopId(shop));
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
                line.add("targetPic", p.get("targetPic"));
                line.addProperty("targetNum", String.valueOf(n));
                line.addProperty("targetPrice", money(p.get("price").getAsDouble()));
                line.add("goodsName", line.get("targetName")); // the order detail's lines read these two
                line.add("price", line.get("targetPrice"));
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
        b.command("shopaccept", a -> shopMoves(b, a[1], 0, 1, 60001, "{\"orderNo\":\"" + a[1] + "\"}"));
        b.command("shoprefuse", a -> shopMoves(b, a[1], 0, -1, 60003, a[1]));
        b.command("shopfinish", a -> shopMoves(b, a[1], 2, 3, 60004, a[1]));

        b.route("shop/order/pay/balancePay", r -> {
            JsonObject u = b.user(r), order = toPay(b, r);
            b.spend(u, order.get("payment").getAsDouble());
            return paid(order, "会员卡支付");
        });
        b.route("shop/order/pay/offlinePay", r -> paid(toPay(b, r), "线下支付"));
        // The online channels hand the app their payment data; the billing services never confirm.
        b.route("shop/order/pay/wxPay", r -> {
            JsonObject order = toPay(b, r), msg = new JsonObject(), res = new JsonObject();
            // The appid is a fixed string and the prepayid is built from the order number. WeChat
            // Pay issues prepay ids from its own order API, which this stub never calls, so these
            // values cannot open a real WeChat payment.
            msg.addProperty("appid", "wx-standin");
            msg.addProperty("prepayid", "wx" + str(order, "orderNo"));
            res.add("msg", msg);
            return Backend.ok(res);
        });
        b.route("shop/order/pay/aliPay", r -> {
            JsonObject order = toPay(b, r), res = new JsonObject();
            // The payment string carries only the order number and amount, with no app id or
            // signature. An Alipay app order string has to be signed before the Alipay client
            // accepts it, so this string cannot start a real Alipay payment.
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
        registerAfterSales(b);
        registerInvoices(b);
    }

    static void registerInvoices(final Backend b) {
        // Paid orders by month of ordering, each open for an invoice until one is asked for.
        b.route("shop/order/receiptShopOrder", r -> {
            String me = b.user(r).get("mobile").getAsString();
            JsonArray paid = new JsonArray();
            for (JsonElement e : b.list("shopOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (me.equals(str(o, "mobile")) && Arrays.asList(2, 3, 4, 10).contains(o.get("status").getAsInt())) paid.add(o);
            }
            JsonObject groups = new JsonObject();
            for (JsonElement e : page(paid, r.i("page", 1), r.i("limit", 20))) {
                JsonObject o = e.getAsJsonObject(), item = new JsonObject(), shop = shop(b, str(o, "shopId"));
                for (String f : new String[]{"id", "orderNo", "shopId", "payment", "items"}) item.add(f, o.get(f));
                item.add("shopName", shop.get("name"));
                item.add("mobile", shop.get("mobile"));
                item.addProperty("isOpen", b.find("shopInvoices", "orderId", str(o, "id")) == null ? 0 : 1);
                String month = str(o, "createTime").substring(0, 7);
                if (!groups.has(month)) groups.add(month, new JsonArray());
                groups.getAsJsonArray(month).add(item);
            }
            JsonObject o = Backend.ok(null);
            o.add("mapList", groups);
            return o;
        });
        b.route("shop-b/order/invoiceType/*", r -> {
            b.user(r);
            JsonObject o = Backend.ok(null);
            o.add("invoices", shop(b, r.id()).get("invoices"));
            return o;
        });
        b.route("tinvoice/invoiceShop", r -> {
            JsonObject order = order(b, r, "id", r.s("orderId")), shop = shop(b, str(order, "shopId"));
            if (!Arrays.asList(2, 3, 4, 10).contains(order.get("status").getAsInt()) || b.find("shopInvoices", "orderId", str(order, "id")) != null) {
                throw new Backend.Refusal(1, "该订单不可开票");
            }
            String type = r.need("invoiceType", "请选择发票类型");
            if (!Arrays.asList(str(shop, "invoices").split(",")).contains(type)) throw new Backend.Refusal(1, "该商家暂不支持此发票类型");
            JsonObject inv = new JsonObject();
            inv.add("orderId", order.get("id"));
            inv.addProperty("invoiceType", type);
            inv.addProperty("titleType", r.s("titleType"));
            inv.addProperty("invoiceTitle", r.need("invoiceTitle", "请输入发票抬头"));
            if ("0".equals(r.s("titleType"))) inv.addProperty("dutyNumber", r.need("dutyNumber", "请输入税号"));
            inv.addProperty("invoiceInfo", r.s("invoiceInfo"));
            inv.add("amount", order.get("payment"));
            inv.addProperty("mobile", r.need("mobile", "请输入手机号"));
            inv.addProperty("email", r.need("email", "请输入邮箱"));
            if (type.contains("纸质")) {
                inv.addProperty("recipient", r.need("recipient", "请输入收件人"));
                inv.addProperty("recipientMobile", r.need("recipientMobile", "请输入收件人电话"));
                inv.addProperty("address", r.need("address", "请选择所在地区") + r.need("detailAddress", "请输入详细地址"));
            }
            b.list("shopInvoices").add(inv);
            JsonObject o = Backend.ok(null);
            o.add("resultMap", inv);
            return o;
        });
    }

    static void registerAfterSales(final Backend b) {
        b.route("property/upload_", r -> {
            b.user(r);
            File f = r.file("file");
            if (f == null) throw new Backend.Refusal(1, "请选择图片");
            JsonObject o = Backend.ok(null);
            o.addProperty("data", b.keep(f, ".jpg"));
            return o;
        });
        b.route("dict/children/*", r -> {
            JsonObject o = Backend.ok(null);
            o.add("data", b.data.getAsJsonObject("orderDictionary").get(r.id()));
            return o;
        });
        // Finished orders, each line marked once an after-sale was asked for it (state 1: over 7 days).
        b.route("order/after/list", r -> {
            String me = b.user(r).get("mobile").getAsString();
            JsonArray all = new JsonArray();
            for (JsonElement e : b.list("shopOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!me.equals(str(o, "mobile")) || o.get("status").getAsInt() != 10) continue;
                JsonObject item = listItem(b, o);
                item.add("items", o.getAsJsonArray("items").deepCopy());
                for (JsonElement line : item.getAsJsonArray("items")) {
                    line.getAsJsonObject().addProperty("isSubmit", afterSale(b, str(o, "id"), str(line, "itemId")) == null ? 0 : 1);
                }
                item.addProperty("state", System.currentTimeMillis() - date(str(o, "endTime")) > 7 * 86400000L ? 1 : 0);
                all.add(item);
            }
            JsonObject o = Backend.ok(null);
            o.add("data", page(all, r.i("page", 1), r.i("limit", 20)));
            return o;
        });
        b.route("order/after/create", r -> {
            JsonObject u = b.user(r), order = order(b, r, "id", r.s("orderId"));
            JsonObject line = null;
            for (JsonElement e : order.getAsJsonArray("items")) if (str(e, "itemId").equals(r.s("itemId"))) line = e.getAsJsonObject();
            if (order.get("status").getAsInt() != 10 || line == null || afterSale(b, str(order, "id"), str(line, "itemId")) != null
                    || System.currentTimeMillis() - date(str(order, "endTime")) > 7 * 86400000L) throw new Backend.Refusal(1, "该商品不可申请售后");
            int count = r.i("itemCount", 0);
            if (count < 1 || count > Integer.parseInt(str(line, "targetNum"))) throw new Backend.Refusal(1, "申请数量有误");
            JsonObject type = choice(b, "ORDER_AFTER_TYPE", r.s("type"), "请选择服务类型");
            JsonObject rec = new JsonObject();
            rec.addProperty("id", b.newId());
            rec.addProperty("user", u.get("mobile").getAsString());
            rec.add("orderId", order.get("id"));
            rec.add("itemId", line.get("itemId"));
            rec.add("orderType", order.get("orderType"));
            rec.addProperty("shopName", str(shop(b, str(order, "shopId")), "name"));
            rec.add("targetName", line.get("targetName"));
            rec.add("targetNum", line.get("targetNum"));
            rec.add("picture", line.get("targetPic"));
            rec.addProperty("itemCount", String.valueOf(count));
            rec.addProperty("money", money(Double.parseDouble(str(line, "targetPrice")) * count));
            rec.add("type", type.get("name"));
            rec.add("reasonType", choice(b, str(type, "code"), r.s("reasonType"), "请选择申请原因").get("name"));
            rec.add("cancelType", choice(b, "ORDER_AFTER_CATEGORY", r.s("cancelType"), "请选择售后方式").get("name"));
            rec.addProperty("address", r.need("address", "请填写地址"));
            rec.addProperty("name", r.need("name", "请填写联系人"));
            rec.addProperty("mobile", r.need("mobile", "请填写联系电话"));
            rec.addProperty("describe", r.s("describe"));
            JsonArray pics = r.json.getAsJsonArray("pictures");
            if (pics != null && pics.size() > 3) throw new Backend.Refusal(1, "最多上传3张图片");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; pics != null && i < pics.size(); i++) sb.append(i > 0 ? "," : "").append(pics.get(i).getAsString());
            rec.addProperty("selfPic", sb.toString());
            rec.addProperty("status", "处理中");
            rec.addProperty("createTime", now());
            b.list("afterSales").add(rec);
            return Backend.refusal(0, "申请已提交");
        });
        // The record tabs send their titles: "处理中" lists the open ones, any other all of them.
        b.route("order/after/flow-list", r -> {
            String me = b.user(r).get("mobile").getAsString(), status = r.s("status");
            JsonArray all = new JsonArray();
            for (JsonElement e : b.list("afterSales")) {
                if (me.equals(str(e, "user")) && (!"处理中".equals(status) || status.equals(str(e, "status")))) all.add(e);
            }
            JsonObject o = Backend.ok(null);
            o.add("data", page(all, r.i("page", 1), r.i("limit", 20)));
            return o;
        });
    }

    static JsonObject afterSale(Backend b, String orderId, String itemId) {
        for (JsonElement e : b.list("afterSales")) {
            if (orderId.equals(str(e, "orderId")) && itemId.equals(str(e, "itemId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The dictionary entry with the id, or the refusal. */
    static JsonObject choice(Backend b, String dict, String id, String refusal) {
        JsonElement list = dict == null ? null : b.data.getAsJsonObject("orderDictionary").get(dict);
        for (int i = 0; list != null && i < list.getAsJsonArray().size(); i++) {
            if (str(list.getAsJsonArray().get(i), "id").equals(id)) return list.getAsJsonArray().get(i).getAsJsonObject();
        }
        throw new Backend.Refusal(1, refusal);
    }

    static long date(String text) throws Exception {
        return text == null ? System.currentTimeMillis() : new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).getTime();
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
        JsonObject s = b.find("shops", "sid", id);
        if (s == null) s = b.find("orderShops", "id", id);
        if (s == null) throw new Backend.Refusal(1, "店铺不存在");
        return s;
    }

    /** The shops part keys its shops by sid; this part's own seed shops by id. */
    static String shopId(JsonObject shop) {
        return shop.has("sid") ? str(shop, "sid") : str(shop, "id");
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
        return str(c, "mobile").equals(str(u, "mobile")) && !c.get("used").getAsBoolean() && "3".equals(str(c, "type"))
                && (shopCoupon ? shopId(shop).equals(str(c, "shopId")) : !c.has("shopId"))
                && goods >= Double.parseDouble(str(c, "price"));
    }

    /** The user's unused shop-order coupons (type "3") of the kind for the order, each saying whether it fits. */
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
            if (!str(c, "mobile").equals(str(u, "mobile")) || c.get("used").getAsBoolean() || !"3".equals(str(c, "type"))
                    || shopCoupons != c.has("shopId")) continue;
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
