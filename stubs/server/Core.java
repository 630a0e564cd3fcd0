// Stand-in backend, core calls: accounts and tokens, the user's profile, open cities, and the
// push channel's nearby vehicles. Backend registers the other parts' calls beside these.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Core {

    private Core() {
    }

    static void register(final Backend b) {
        b.route("userCLogin", r -> {
            JsonObject u = b.find("users", "mobile", r.need("mobile", "请输入手机号"));
            if (u == null) throw new Backend.Refusal(1, "该手机号未注册");
            if (!u.get("password").getAsString().equals(r.s("password"))) throw new Backend.Refusal(1, "账号或密码错误");
            return Backend.ok(b.loginItem(u));
        });
        b.route("userc/queryUserCByUserId", r -> {
            JsonObject o = Backend.ok(null), user = b.user(r).deepCopy();
            for (String secret : new String[]{"password", "openId", "weiboOpenId", "QQOpenId"}) user.remove(secret);
            o.add("userc", user);
            return o;
        });
        b.route("cities/verify4CityPass", r -> {
            String city = r.need("cityName", "请选择城市");
            for (JsonElement e : b.list("cities")) {
                if (city.startsWith(e.getAsString()) || e.getAsString().startsWith(city)) return Backend.ok(null);
            }
            throw new Backend.Refusal(1, city + "暂未开通服务");
        });
        // A position posted from the home screen (category 0) is answered with the vehicles near it.
        b.onPosition((socket, rescue) -> {
            if (rescue.get("category").getAsInt() != 0) return;
            JsonArray pos = rescue.getAsJsonArray("position");
            double lng = pos.get(0).getAsDouble(), lat = pos.get(1).getAsDouble();
            JsonArray near = new JsonArray();
            for (JsonElement e : b.list("vehicles")) {
                JsonArray p = e.getAsJsonObject().getAsJsonArray("position");
                if (distance(lat, lng, p.get(1).getAsDouble(), p.get(0).getAsDouble()) <= 30000) near.add(e);
            }
            socket.send(near.toString());
        });
        b.command("push", a -> b.push(a[1], Integer.parseInt(a[2]), a.length > 3 ? a[3] : "") ? "pushed" : "user offline");
        b.command("move", a -> {
            JsonObject v = b.find("vehicles", "id", a[1]);
            JsonArray p = new JsonArray();
            p.add(a[2]);
            p.add(a[3]);
            v.add("position", p);
            return "moved " + a[1];
        });
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
