// Stand-in backend: home screen, settings, messages and information pages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;

import fi.iki.elonen.NanoHTTPD;

final class Home {

    private Home() {
    }

    static void register(final Backend b) {
        b.merge("home.json");
        // The demo user's inbox: 25 notices, newest first.
        for (int n = 25; n >= 1; n--) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "M" + n);
            m.addProperty("user", "13800000000");
            m.addProperty("title", "系统通知" + n);
            m.addProperty("content", "<p>第" + n + "条通知：救援服务正常运行。</p>");
            m.addProperty("createTime", String.format("2026-12-%02d 09:00", n % 28 + 1));
            m.addProperty("status", 0);
            b.list("messages").add(m);
        }
        final JsonObject version = b.data.getAsJsonObject("version");
        b.route("property/version/c/android", r -> {
            JsonObject o = Backend.ok(null);
            o.add("version", version.get("version"));
            o.addProperty("downloadUrl", b.baseUrl() + "download/app.apk");
            return o;
        });
        b.route("download/app.apk", r -> {
            // The download is a block of zero bytes of the size given in the version data, not an
            // installable APK as a real update download would be.
            byte[] apk = new byte[version.get("size").getAsInt()];
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK,
                    "application/vnd.android.package-archive", new ByteArrayInputStream(apk), apk.length);
        });
        b.command("release", a -> {
            version.addProperty("version", a[1]);
            return "released " + a[1];
        });
        b.route("property/setting/ABOUT_US", r -> {
            JsonObject o = Backend.ok(null);
            o.add("data", b.data.get("aboutUs"));
            return o;
        });
        final JsonObject rules = b.data.getAsJsonObject("rules");
        b.route("userBcommon/agreement", r -> rule(rules, r.need("settingKey", "缺少设置项")));
        b.route("tinvoice/invoiceInstructions", r -> rule(rules, "invoice"));
        b.route("userCCenter/userCIntegralRule", r -> rule(rules, "points"));
        b.route("h5/c/cshare/cshare.html", r -> NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html; charset=utf-8",
                "<html><body><h3>推荐好友</h3><button class=\"submit\">立即推荐</button></body></html>"));
        b.route("share/c", r -> {
            JsonObject o = Backend.ok(null);
            JsonObject rec = b.data.getAsJsonObject("recommend");
            o.add("title", rec.get("title"));
            o.add("content", rec.get("content"));
            o.addProperty("uri", "register?inviter=" + b.user(r).get("username").getAsString());
            return o;
        });
        b.route("index/aroundInfo", r -> {
            b.user(r);
            double lat = r.d("lat"), lon = r.d("lon");
            JsonArray near = new JsonArray();
            for (JsonElement e : b.list("owners")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonArray p = c.getAsJsonArray("position");
                double km = Core.distance(lat, lon, p.get(1).getAsDouble(), p.get(0).getAsDouble()) / 1000;
                c.addProperty("distance", String.format("%.1f", km));
                if (km <= 30) near.add(c);
            }
            JsonObject o = Backend.ok(null);
            o.add("aroundList", near);
            return o;
        });
        b.route("message/list", r -> {
            String user = b.user(r).get("username").getAsString();
            int page = r.i("page", 1), limit = r.i("limit", 20), skip = (page - 1) * limit;
            JsonArray list = new JsonArray();
            for (JsonElement e : b.list("messages")) {
                if (!user.equals(e.getAsJsonObject().get("user").getAsString())) continue;
                if (skip-- <= 0 && list.size() < limit) list.add(e);
            }
            JsonObject o = Backend.ok(null);
            o.add("messageList", list);
            return o;
        });
        b.route("message/info/*", r -> {
            JsonObject m = message(b, r);
            m.addProperty("status", 1);
            JsonObject o = Backend.ok(null);
            o.add("message", m);
            return o;
        });
        b.route("message/read/*", r -> {
            message(b, r).addProperty("status", 1);
            return Backend.ok(null);
        });
        b.route("message/delete/*", r -> {
            b.list("messages").remove(message(b, r));
            return Backend.ok(null);
        });
    }

    /** The user's own message named by the path's last segment. */
    static JsonObject message(Backend b, Backend.Req r) {
        String user = b.user(r).get("username").getAsString();
        JsonObject m = b.find("messages", "id", r.id());
        if (m == null || !m.get("user").getAsString().equals(user)) {
            throw new Backend.Refusal(1, "消息不存在");
        }
        return m;
    }

    static JsonObject rule(JsonObject rules, String key) {
        if (!rules.has(key)) throw new Backend.Refusal(1, "暂无该说明");
        JsonObject o = Backend.ok(null);
        o.add("settingValue", rules.get(key));
        return o;
    }
}
