// Stand-in backend: shops, products, goods, comments and shop coupons.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shops {

    /** Shops farther than this from the asked position are not listed. */
    static final double RANGE_METRES = 50000;

    private Shops() {
    }

    static void register(final Backend b) {
        // The dictionary map is shared with the other parts (by status): keep the entries they added.
        b.merge("shops.json");

        b.route("shopc/shopList", r -> {
            b.user(r);
            String sort = r.s("sort"), type = r.s("type"), services = r.s("rescueProjectType");
            List<String> wanted = services == null || services.isEmpty() ? new ArrayList<>() : Arrays.asList(services.split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject shop : near(b, r.d("lat"), r.d("lon"))) {
                List<String> offered = new ArrayList<>();
                for (JsonElement s : shop.getAsJsonArray("services")) offered.add(s.getAsString());
                if ((type == null || type.isEmpty() || type.equals(shop.get("type").getAsString())) && offered.containsAll(wanted)) {
                    found.add(shop);
                }
            }
            if ("1".equals(sort)) found.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
            if ("2".equals(sort)) found.sort(Comparator.comparingDouble(s -> -s.get("volume").getAsDouble()));
            if ("3".equals(sort)) found.sort(Comparator.comparingDouble(s -> -s.get("shopGrade").getAsDouble()));
            return Backend.ok("shopInfoList", page(found, r));
        });
        b.route("shopc/shopDetail_shop", r -> {
            b.user(r);
            JsonArray one = new JsonArray();
            one.add(info(b, shop(b, r.s("sid")), null));
            return Backend.ok("shopInfoList", one);
        });
        b.route("shopc/shopDetail_coupon", r -> {
            JsonObject user = b.user(r);
            JsonArray coupons = coupons(b, shop(b, r.s("sid")).get("sid").getAsString());
            int open = 0;
            for (JsonElement c : coupons) if (claim(b, user, c.getAsJsonObject()) == null) open++;
            JsonObject o = Backend.ok("goodsCouponList", coupons);
            o.addProperty("count", open);
            return o;
        });
        // Products of one mode (come: 0 door, 1 arrival), grouped by category in their order.
        b.route("shopc/shopDetail", r -> {
            b.user(r);
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (JsonElement e : shop(b, r.s("sid")).getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("come").getAsInt() != r.i("come", 0)) continue;
                byCategory.computeIfAbsent(p.get("category").getAsString(), k -> new JsonArray()).add(p);
            }
            JsonArray bar = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("name", e.getKey());
                c.add("products", e.getValue());
                bar.add(c);
            }
            return Backend.ok("barItem", bar);
        });
        b.route("goods/goodsDetail", r -> {
            b.user(r);
            JsonObject g = b.find("goods", "id", r.need("gid", "缺少商品"));
            if (g == null) throw new Backend.Refusal(1, "商品不存在");
            return Backend.ok("goodsMap", g);
        });
        b.route("hotsearch/list", r -> Backend.ok("data", b.list("hotSearch")));
        // Shops near the user whose name, or whose products' name or brand, hold the keyword.
        b.route("shopc/search", r -> {
            b.user(r);
            String key = r.need("keyword", "请输入搜索内容");
            JsonArray data = new JsonArray();
            List<JsonObject> found = near(b, r.d("lat"), r.d("lon"));
            found.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
            for (JsonObject shop : found) {
                JsonArray items = new JsonArray();
                for (JsonElement e : shop.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!(p.get("name").getAsString() + p.get("brand").getAsString()).contains(key)) continue;
                    JsonObject item = new JsonObject();
                    item.add("id", p.get("id"));
                    for (String f : new String[]{"Name", "Price", "Brand", "Model", "Standard", "Type"}) {
                        item.add("target" + f, p.get(f.equals("Type") ? "targetType" : f.toLowerCase()));
                    }
                    items.add(item);
                }
                if (items.size() == 0 && !shop.get("name").getAsString().contains(key)) continue;
                JsonObject s = new JsonObject();
                s.add("shopId", shop.get("sid"));
                s.add("shopType", shop.get("type"));
                s.add("shopPic", shop.get("picture"));
                s.add("shopLat", shop.get("addressLat"));
                s.add("shopLon", shop.get("addressLon"));
                s.addProperty("distance", shop.get("distance").getAsString());
                s.add("shopVolume", shop.get("volume"));
                s.add("shopName", shop.get("name"));
                s.add("shopGrade", shop.get("shopGrade"));
                s.add("items", items);
                data.add(s);
            }
            return Backend.ok("data", data);
        });
        b.route("shopCoupon/shopCouponByShopId", r -> {
            b.user(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : coupons(b, shop(b, r.s("sid")).get("sid").getAsString())) list.add(c.getAsJsonObject());
            return Backend.ok("shopCouponList", page(list, r));
        });
        // A claim is kept per user and coupon; the same coupon is claimed once.
        b.route("user/coupon/recieve", r -> {
            JsonObject user = b.user(r);
            JsonObject c = b.find("shopCoupons", "id", r.need("couponId", "请选择优惠券"));
            if (c == null) throw new Backend.Refusal(1, "优惠券不存在");
            if (claim(b, user, c) != null) throw new Backend.Refusal(1, "您已领取过该优惠券");
            JsonObject mine = c.deepCopy(); // the user's coupons (shared list), a shop's own with shopId
            mine.add("shopId", mine.remove("sid"));
            mine.addProperty("mobile", user.get("mobile").getAsString());
            mine.addProperty("cid", c.get("id").getAsString());
            mine.addProperty("type", "3");
            mine.addProperty("id", "U" + b.newId());
            mine.addProperty("used", false);
            b.list("userCoupons").add(mine);
            JsonObject o = Backend.ok(null);
            o.addProperty("msg", "领取成功");
            return o;
        });
        // Counts by rating (好评 4-5, 中评 3, 差评 1-2) and by tag over the shop's comments.
        b.route("shop/comments/index", r -> {
            b.user(r);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String k : new String[]{"全部", "好评", "中评", "差评"}) counts.put(k, 0);
            for (JsonObject c : comments(b, r.s("shopId"))) {
                int grade = c.get("grade").getAsInt();
                counts.merge("全部", 1, Integer::sum);
                counts.merge(grade >= 4 ? "好评" : grade == 3 ? "中评" : "差评", 1, Integer::sum);
                if (c.has("tags")) for (JsonElement t : c.getAsJsonArray("tags")) counts.merge(t.getAsString(), 1, Integer::sum);
            }
            JsonObject data = new JsonObject(); // counts as text: the app shows each value as it reads it
            for (Map.Entry<String, Integer> e : counts.entrySet()) data.addProperty(e.getKey(), String.valueOf(e.getValue()));
            return Backend.ok("data", data);
        });
        b.route("shop/comments/list", r -> {
            b.user(r);
            List<JsonObject> list = comments(b, r.s("shopId"));
            list.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed());
            return Backend.ok("data", page(list, r));
        });
    }

    static JsonObject shop(Backend b, String sid) {
        JsonObject shop = sid == null ? null : b.find("shops", "sid", sid);
        if (shop == null) throw new Backend.Refusal(1, "店铺不存在");
        return shop;
    }

    /** The shop as ShopInfo: its distance in km from lat/lon (when given) and its coupon names. */
    static JsonObject info(Backend b, JsonObject shop, double[] from) {
        JsonObject o = shop.deepCopy();
        o.remove("products");
        o.remove("services");
        if (from != null) {
            double km = Core.distance(from[0], from[1], o.get("addressLat").getAsDouble(), o.get("addressLon").getAsDouble()) / 1000;
            o.addProperty("distance", Math.round(km * 100) / 100.0);
        }
        JsonArray names = new JsonArray();
        for (JsonElement c : coupons(b, o.get("sid").getAsString())) names.add(c.getAsJsonObject().get("name"));
        o.add("coupon", names);
        return o;
    }

    /** Shops within range of the position, with their distance; services kept for filtering. */
    static List<JsonObject> near(Backend b, double lat, double lon) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("shops")) {
            JsonObject o = info(b, e.getAsJsonObject(), new double[]{lat, lon});
            if (o.get("distance").getAsDouble() * 1000 > RANGE_METRES) continue;
            o.add("services", e.getAsJsonObject().get("services"));
            o.add("products", e.getAsJsonObject().get("products"));
            found.add(o);
        }
        return found;
    }

    static JsonArray page(List<JsonObject> all, Backend.Req r) {
        int limit = r.i("limit", 20), from = (r.i("page", 1) - 1) * limit;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + limit, all.size()); i++) {
            JsonObject o = all.get(i).deepCopy();
            o.remove("products");
            o.remove("services");
            page.add(o);
        }
        return page;
    }

    static JsonArray coupons(Backend b, String sid) {
        JsonArray list = new JsonArray();
        for (JsonElement c : b.list("shopCoupons")) if (sid.equals(c.getAsJsonObject().get("sid").getAsString())) list.add(c);
        return list;
    }

    static JsonObject claim(Backend b, JsonObject user, JsonObject coupon) {
        for (JsonElement e : b.list("userCoupons")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("shopId") && user.get("mobile").equals(m.get("mobile")) && coupon.get("id").equals(m.get("cid"))) return m;
        }
        return null;
    }

    static List<JsonObject> comments(Backend b, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.list("shopComments")) {
            if (e.getAsJsonObject().get("shopId").getAsString().equals(shopId)) list.add(e.getAsJsonObject());
        }
        return list;
    }
}
