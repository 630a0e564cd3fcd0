// Stand-in backend: roadside rescue orders, their fees and coupons, and the driver's commands.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Rescue {
    // Order statuses as the screens read them (contants/ApiConst).
    static final int CREATED = 0, UNPAID_OUT = 1, PAID_OUT = 2, ARRIVED = 3, UNPAID_SERVICE = 4, PAID_SERVICE = 5,
            CANCELLED = 7, COMPLETED = 10;

    private Rescue() {
    }

    static void register(Backend b) {
        b.merge("rescue.json");
        // Dictionaries by status; other parts add their statuses to this map (1: shop services).
        b.route("userBcommon/dictionaryList", r -> Backend.ok("dictionaryList", b.data.getAsJsonObject("dictionary").has(r.s("status"))
                ? b.data.getAsJsonObject("dictionary").get(r.s("status")) : new JsonArray()));
        b.route("userBcommon/dictionaryByCarType", r -> Backend.ok("dictionaryList", services(b, b.user(r))));
        b.route("userCRescue/createRescueOrder", r -> {
            JsonObject u = b.user(r);
            if (u.get("role").getAsInt() == 2) throw new Backend.Refusal(1, "车队管理账号不能呼叫救援");
            JsonArray names = new JsonArray(), dids = JsonParser.parseString(r.need("rescueProject", "请至少选中一种服务类型")).getAsJsonArray();
            for (JsonElement did : dids) {
                JsonObject s = null;
                for (JsonElement e : services(b, u)) if (e.getAsJsonObject().get("did").equals(did)) s = e.getAsJsonObject();
                if (s == null) throw new Backend.Refusal(1, "服务类型不存在");
                names.add(s.get("name"));
            }
            if (names.size() == 0) throw new Backend.Refusal(1, "请至少选中一种服务类型");
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", "R" + b.newId());
            o.addProperty("user", u.get("username").getAsString());
            o.addProperty("status", CREATED);
            o.addProperty("userCNickName", r.need("name", "请输入联系人"));
            o.addProperty("userCMobile", r.need("mobile", "请输入联系电话"));
            o.addProperty("rescueSite", r.need("rescueSite", "请选择位置"));
            JsonArray at = new JsonArray();
            at.add(r.need("lat", "未获取到位置，请重新选择"));
            at.add(r.need("lon", "未获取到位置，请重新选择"));
            o.add("usercLocation", at);
            o.add("rescueProject", dids);
            o.add("rescueProjectArry", names);
            o.addProperty("malfunctionDescribe", r.s("malfunctionDescribe"));
            JsonObject car = car(b, u);
            if (car != null) {
                o.add("userCCardNumber", car.get("cardNumber"));
                o.add("tyreStandard", car.get("tyreStandard"));
                o.add("tyreCount", car.get("tyreCount"));
            }
            JsonArray pics = new JsonArray();
            // The server numbers repeated file parts: faultFiles, faultFiles1, ..., voiceFile3.
            for (Map.Entry<String, File> f : new TreeMap<>(r.files).entrySet()) {
                if (f.getKey().startsWith("voiceFile")) o.addProperty("voice", b.keep(f.getValue(), ".wav"));
                else if (f.getKey().startsWith("faultFiles")) pics.add(b.keep(f.getValue(), ".jpg"));
            }
            o.add("faultPicture", pics);
            o.addProperty("creatTime", now());
            o.addProperty("acceptTime", now());
            for (String fee : new String[]{"outFee", "realityOutFee", "orderTotal", "realityOrderTotal"}) o.addProperty(fee, "0");
            o.addProperty("isCbAppraise", 0);
            o.addProperty("isExtend", 0);
            b.list("rescueOrders").add(o);
            JsonObject a = Backend.ok(null);
            a.add("orderNo", o.get("orderNo"));
            return a;
        });
        // Dispatch: 10004 when a service vehicle is within 30 km (the app posts its position at once), else 10005.
        b.route("passenger/dispatch", r -> {
            JsonObject o = order(b, r, "orderNo", CREATED);
            JsonArray at = o.getAsJsonArray("usercLocation");
            for (JsonElement e : b.list("vehicles")) {
                JsonArray p = e.getAsJsonObject().getAsJsonArray("position");
                if (Core.distance(at.get(0).getAsDouble(), at.get(1).getAsDouble(), p.get(1).getAsDouble(), p.get(0).getAsDouble()) <= 30000)
                    return Backend.refusal(10004, "已通知附近的救援车");
            }
            return Backend.refusal(10005, "附近暂无救援车，请耐心等待");
        });
        // A position posted while waiting (category 1) carries the order and the user's wish to extend the wait.
        b.onPosition((socket, p) -> {
            JsonObject o = p.get("category").getAsInt() != 1 || !p.has("orderNo") ? null : b.find("rescueOrders", "orderNo", p.get("orderNo").getAsString());
            if (o != null) o.add("isExtend", p.get("isExtend"));
        });
        b.route("userCRescue/cancelCurrentOrder", r -> {
            JsonObject o = order(b, r, "orderNo", -2);
            if (o.get("status").getAsInt() > UNPAID_SERVICE) throw new Backend.Refusal(1, "订单当前状态不能取消");
            o.addProperty("status", CANCELLED);
            o.addProperty("cancelType", r.s("cancelType"));
            o.addProperty("cancelReason", r.s("cancelReason"));
            return Backend.refusal(0, "订单已取消");
        });

        // ---- the two fees: coupon, member card, coupon to zero, Alipay, WeChat ----
        fee(b, OUT, "pay/couponRescueOutFee", "pay/memberOutFee", "pay/couponPaySuccess", "pay/zfbOutFee", "pay/wxOutFee");
        fee(b, SERVICE, "pay/couponRescueServiceFee", "pay/memberServiceFee", "pay/couponPayOrderTotalSuccess", "pay/zfbServiceFee",
                "pay/wxOutCoverCharge");
        b.route("pay/cancelCoupon", r -> {
            JsonObject o = order(b, r, "orderNo", -2);
            Fee f = o.get("status").getAsInt() == UNPAID_OUT ? OUT : SERVICE;
            o.addProperty(f.cid, "");
            o.addProperty(f.name, "");
            o.add(f.reality, o.get(f.fee));
            return Backend.ok(null);
        });
        b.route("userCRescue/afterOutPay", r -> {
            JsonObject o = order(b, r, "orderNo", -2);
            if (o.get("status").getAsInt() == UNPAID_OUT) throw new Backend.Refusal(1, "出车费尚未支付");
            return Backend.ok(driver(o));
        });
        b.route("userCRescue/submitAgainC", r -> {
            JsonObject o = order(b, r, "orderNo", UNPAID_SERVICE);
            o.addProperty("status", ARRIVED);
            for (String f : new String[]{"orderDetail", "cidService", "couponNameService"}) o.addProperty(f, "");
            return Backend.refusal(0, "已通知服务方重新报价");
        });

        // ---- the end of the service ----
        b.route("userCRescue/insureCompleter", r -> {
            JsonObject o = order(b, r, "orderNo", PAID_SERVICE);
            if (!o.has("completeTime")) throw new Backend.Refusal(1, "服务方尚未确认完成");
            o.addProperty("status", COMPLETED);
            return Backend.ok(null);
        });
        b.route("userCRescue/evaluate", r -> {
            JsonObject o = order(b, r, "rescueOrderNo", COMPLETED);
            if (o.get("isCbAppraise").getAsInt() == 1) throw new Backend.Refusal(1, "该订单已评价");
            o.addProperty("cbGrade", r.i("cbGrade", 0));
            o.addProperty("cbComments", r.s("cbComments"));
            o.addProperty("cbEvaluate", r.s("cbEvaluate"));
            o.addProperty("isCbAppraise", 1);
            return Backend.refusal(0, "评价成功");
        });
        b.route("complainrecord/creatComplain", r -> {
            JsonObject o = order(b, r, "orderNo", -2), c = new JsonObject();
            c.add("orderNo", o.get("orderNo"));
            c.add("mobile", o.get("user"));
            c.addProperty("complainContent", r.need("complainContent", "请输入投诉内容"));
            c.addProperty("time", now());
            b.list("complaints").add(c);
            return Backend.refusal(0, "投诉已提交");
        });

        // ---- the user's orders: unfinished (0-5) first, newest first, in pages ----
        b.route("userCCenter/userCRescueOrder", r -> {
            String user = b.user(r).get("username").getAsString();
            JsonArray mine = new JsonArray(), unFinish = new JsonArray(), finish = new JsonArray();
            for (int pass = 0; pass < 2; pass++) {
                for (int i = b.list("rescueOrders").size() - 1; i >= 0; i--) {
                    JsonObject o = b.list("rescueOrders").get(i).getAsJsonObject();
                    int s = o.get("status").getAsInt();
                    if (o.get("user").getAsString().equals(user) && (s >= CREATED && s <= PAID_SERVICE) == (pass == 0)) mine.add(o);
                }
            }
            int limit = r.i("limit", 20), from = (r.i("page", 1) - 1) * limit;
            for (int i = from; i < Math.min(mine.size(), from + limit); i++) {
                JsonObject item = mine.get(i).getAsJsonObject().deepCopy();
                int s = item.get("status").getAsInt();
                item.addProperty("departureOrderTree", fmt(money(item, "outFee") + money(item, "orderTotal")));
                (s >= CREATED && s <= PAID_SERVICE ? unFinish : finish).add(item);
            }
            JsonObject map = new JsonObject(), a = Backend.ok(null);
            map.add("unFinish", unFinish);
            map.add("finish", finish);
            a.add("mapList", map);
            return a;
        });
        b.route("userCCenter/order_detail_c", r -> Backend.ok(order(b, r, "orderNo", -2)));

        // ---- the driver's side, typed by the operator ----
        b.command("accept", a -> {
            JsonObject o = command(b, a, 3, "accept ORDER OUTFEE [VEHICLE]", CREATED), d = b.list("rescueDrivers").get(0).getAsJsonObject();
            if (a.length > 3) d = b.find("rescueDrivers", "id", a[3]);
            for (String f : new String[]{"id", "cardNum", "cardType", "headPic", "mobile", "starLevel"}) o.add(f.equals("id") ? "vehicle" : f, d.get(f));
            o.add("driver", d.get("name"));
            o.addProperty("outFee", fmt(Double.parseDouble(a[2])));
            o.add("realityOutFee", o.get("outFee"));
            o.addProperty("acceptTime", now());
            o.addProperty("status", UNPAID_OUT);
            JsonObject m = new JsonObject();
            m.add("name", d.get("name"));
            m.add("outFee", o.get("outFee"));
            return push(b, o, 52000, m);
        });
        b.command("drive", a -> {
            JsonObject o = command(b, a, 4, "drive ORDER LNG LAT [DIRECTION]", PAID_OUT), m = new JsonObject();
            JsonArray p = new JsonArray();
            p.add(a[2]);
            p.add(a[3]);
            m.add("id", o.get("vehicle"));
            m.add("position", p);
            m.addProperty("direction", a.length > 4 ? Float.parseFloat(a[4]) : 0);
            JsonObject v = b.find("vehicles", "id", o.get("vehicle").getAsString());
            if (v != null) v.add("position", p);
            return push(b, o, 53010, m);
        });
        b.command("arrive", a -> {
            JsonObject o = command(b, a, 2, "arrive ORDER", PAID_OUT);
            o.addProperty("status", ARRIVED);
            return push(b, o, 52007, null);
        });
        b.command("quote", a -> quote(b, command(b, a, 3, "quote ORDER PROJECT:PRICE:COUNT ...", ARRIVED), a, 52001));
        b.command("requote", a -> quote(b, command(b, a, 3, "requote ORDER PROJECT:PRICE:COUNT ...", ARRIVED, UNPAID_SERVICE), a, 52006));
        b.command("finish", a -> {
            JsonObject o = command(b, a, 2, "finish ORDER", PAID_SERVICE);
            o.addProperty("completeTime", now());
            return push(b, o, 52010, null);
        });
        b.command("rob", a -> push(b, command(b, a, 2, "rob ORDER", CREATED), 52009, null));
        // The payment gateway's notice that a WeChat or Alipay payment of the fee due went through.
    }

    /** The user's first car, or null. */
    static JsonObject car(Backend b, JsonObject u) {
        JsonArray cars = Accounts.cars(b, u);
        return cars.size() == 0 ? null : cars.get(0).getAsJsonObject();
    }

    /** The services offered for the type of the user's car (0 business, 1 private; 1 when the user has none). */
    static JsonArray services(Backend b, JsonObject u) {
        JsonObject car = car(b, u);
        JsonElement s = b.data.getAsJsonObject("rescueServices").get(car == null ? "1" : car.get("carType").getAsString());
        return s == null ? new JsonArray() : s.getAsJsonArray();
    }

    /** The caller's order named by the field, in the given status (-2: any). */
    static JsonObject order(Backend b, Backend.Req r, String field, int status) {
        String user = b.user(r).get("username").getAsString();
        JsonObject o = b.find("rescueOrders", "orderNo", r.need(field, "订单号不能为空"));
        if (o == null || !o.get("user").getAsString().equals(user)) throw new Backend.Refusal(1, "订单不存在");
        if (status != -2 && o.get("status").getAsInt() != status) throw new Backend.Refusal(1, "订单状态已变更，请刷新");
        return o;
    }

    /** The order a driver's command names, in one of the statuses the command is for. */
    static JsonObject command(Backend b, String[] a, int args, String usage, int... statuses) {
        if (a.length < args) throw new Backend.Refusal(1, "usage: " + usage);
        JsonObject o = b.find("rescueOrders", "orderNo", a[1]);
        for (int s : statuses) if (o != null && o.get("status").getAsInt() == s) return o;
        throw new Backend.Refusal(1, "no order " + a[1] + " in status " + java.util.Arrays.toString(statuses));
    }

    static String push(Backend b, JsonObject o, int code, JsonObject msg) {
        boolean sent = b.push(o.get("user").getAsString(), code, msg == null ? o.get("orderNo").getAsString() : msg.toString());
        return o.get("orderNo").getAsString() + (sent ? " pushed " + code : " saved, user offline");
    }

    /** The check list: unit price times count, summed; the user then pays it (status 4). */
    static String quote(Backend b, JsonObject o, String[] a, int code) {
        JsonArray items = new JsonArray();
        double total = 0;
        for (int i = 2; i < a.length; i++) {
            String[] p = a[i].split(":");
            JsonObject item = new JsonObject();
            item.addProperty("project", p[0]);
            item.addProperty("price", p[1]);
            item.addProperty("count", p[2]);
            items.add(item);
            total += Double.parseDouble(p[1]) * Integer.parseInt(p[2]);
        }
        o.addProperty("orderTotal", fmt(total));
        o.addProperty("realityOrderTotal", fmt(total));
        o.addProperty("orderDetail", items.toString());
        o.addProperty("cidService", "");
        o.addProperty("couponNameService", "");
        o.addProperty("status", UNPAID_SERVICE);
        JsonObject m = new JsonObject();
        m.add("orderTotal", o.get("orderTotal"));
        m.add("orderDetail", o.get("orderDetail"));
        return push(b, o, code, m);
    }

    /** One of an order's two fees: the travel fee (due in status 1) and the service fee (due in status 4). */
    static final class Fee {
        final String type, fee, reality, cid, name, payType;
        final int due, next;

        Fee(String type, String fee, String reality, String cid, String name, String payType, int due, int next) {
            this.type = type;
            this.fee = fee;
            this.reality = reality;
            this.cid = cid;
            this.name = name;
            this.payType = payType;
            this.due = due;
            this.next = next;
        }
    }

    static final Fee OUT = new Fee("1", "outFee", "realityOutFee", "cid", "couponName", "outFeeType", UNPAID_OUT, PAID_OUT);
    static final Fee SERVICE = new Fee("2", "orderTotal", "realityOrderTotal", "cidService", "couponNameService", "orderTotalType",
            UNPAID_SERVICE, PAID_SERVICE);

    static void fee(Backend b, Fee f, String coupon, String member, String couponPay, String alipay, String wechat) {
        // A coupon of the user's (b.list("userCoupons"), type "1" travel fee, "2" service fee), named by its cid, taken off the fee.
        b.route(coupon, r -> {
            JsonObject o = order(b, r, "orderNo", f.due), c = coupon(b, o, f, r.need("cid", "请选择优惠券"));
            if (c == null) throw new Backend.Refusal(1, "优惠券不可用");
            if (money(o, f.fee) < money(c, "price")) throw new Backend.Refusal(1, "未达到优惠券使用金额");
            o.add(f.cid, c.get("cid"));
            o.add(f.name, c.get("name"));
            o.addProperty(f.reality, fmt(Math.max(0, money(o, f.fee) - money(c, "reduce_money"))));
            return Backend.ok("money", o.get(f.reality));
        });
        b.route(member, r -> {
            JsonObject o = order(b, r, "orderNo", f.due);
            b.spend(b.user(r), money(o, f.reality));
            paid(b, o, f, "会员卡");
            return Backend.ok(f == OUT ? driver(o) : null);
        });
        b.route(couponPay, r -> {
            JsonObject o = order(b, r, "orderNo", f.due);
            if (!o.has(f.cid) || !o.get(f.cid).getAsString().equals(r.s("cid"))) throw new Backend.Refusal(1, "请先选择优惠券");
            if (money(o, f.reality) > 0) throw new Backend.Refusal(1, "优惠券不足以抵扣，请选择支付方式");
            paid(b, o, f, "优惠券");
            return Backend.ok(null);
        });
        b.route(alipay, r -> {
            JsonObject o = order(b, r, "orderNo", f.due), p = new JsonObject();
            // The order string carries only the order number and the amount to pay, with no app id
            // and no signature. A real Alipay app-payment string is signed by the server, so the
            // Alipay client would not accept this one as a real payment.
            p.addProperty("alipay_info", "out_trade_no=" + o.get("orderNo").getAsString() + "&total_amount=" + o.get(f.reality).getAsString());
            p.add("orderNo", o.get("orderNo"));
            return Backend.ok(p);
        });
        b.route(wechat, r -> {
            JsonObject o = order(b, r, "orderNo", f.due), c = new JsonObject(), w = new JsonObject();
            // The app id, partner id and sign are fixed strings, and the prepay id is built
            // locally from the order number and a fresh id. With WeChat Pay, the prepay id comes
            // from WeChat's order call and the server signs these fields, so a real WeChat client
            // would not accept this payment.
            c.addProperty("appid", "wxstandin");
            c.addProperty("partnerid", "standin");
            c.addProperty("prepayid", "wx" + o.get("orderNo").getAsString() + b.newId());
            c.addProperty("package", "Sign=WXPay");
            c.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            c.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            c.addProperty("sign", "standin");
            w.add("msg", c);
            return Backend.ok(w);
        });
    }

    static void paid(Backend b, JsonObject o, Fee f, String way) {
        JsonObject c = o.has(f.cid) ? coupon(b, o, f, o.get(f.cid).getAsString()) : null;
        if (c != null) c.addProperty("used", true);
        o.addProperty(f.payType, way);
        o.addProperty("status", f.next);
    }

    /** The order's user's unused coupon of the fee's kind with the catalogue id (cid) that the app sends. */
    static JsonObject coupon(Backend b, JsonObject o, Fee f, String cid) {
        for (JsonElement e : b.list("userCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (cid.equals(ShopOrders.str(c, "cid")) && c.get("mobile").getAsString().equals(o.get("user").getAsString())
                    && c.get("type").getAsString().equals(f.type) && !c.get("used").getAsBoolean()) return c;
        }
        return null;
    }

    static JsonObject driver(JsonObject o) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"cardNum", "cardType", "headPic", "mobile", "starLevel"}) d.add(f, o.get(f));
        return d;
    }

    static double money(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
