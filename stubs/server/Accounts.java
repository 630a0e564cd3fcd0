// Stand-in backend: accounts, profile, cars and shipping addresses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Accounts {

    /** The open-id field of each third-party login, kept on the user under the same name. */
    static final String[] PROVIDERS = {"openId", "weiboOpenId", "QQOpenId"};

    private Accounts() {
    }

    static void register(final Backend b) {
        // An uploaded photo is kept and served back under files/.
        Backend.Handler upload = r -> {
            java.io.File f = r.file("headPictureFile") != null ? r.file("headPictureFile") : r.file("file");
            return f == null ? null : b.keep(f, ".png");
        };

        // ---- account ----
        b.route("reg_send_code", r -> {
            if (b.find("users", "mobile", r.s("mobile")) != null) throw new Backend.Refusal(1, "该手机号已注册");
            b.sendCode(r.s("mobile"));
            return Backend.ok(null);
        });
        b.route("thirdParty/reg_send_code", r -> {
            b.sendCode(r.s("mobile"));
            return Backend.ok(null);
        });
        b.route("recovePasswordSenMsg", r -> {
            if (b.find("users", "mobile", r.s("phoneNumber")) == null) throw new Backend.Refusal(1, "该手机号未注册");
            b.sendCode(r.s("phoneNumber"));
            return Backend.ok(null);
        });
        b.route("register", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (b.find("users", "mobile", mobile) != null) throw new Backend.Refusal(1, "该手机号已注册");
            int role = r.i("role", 0);
            if (role != 1 && role != 2) throw new Backend.Refusal(1, "请勾选协议");
            samePasswords(r.need("password", "请输入密码"), r.s("rePassword"));
            b.checkCode(mobile, r.s("code"));
            newUser(b, mobile, r.s("password"), role);
            return Backend.ok(null);
        });
        b.route("recovePassword", r -> {
            JsonObject u = b.find("users", "mobile", r.need("username", "请输入手机号"));
            if (u == null) throw new Backend.Refusal(1, "该手机号未注册");
            samePasswords(r.need("password", "请输入密码"), r.s("affirmPassword"));
            b.checkCode(u.get("mobile").getAsString(), r.s("code"));
            u.addProperty("password", r.s("password"));
            return Backend.ok(null);
        });
        final Backend.Handler rules = b.routes.get("userBcommon/agreement");
        b.route("userBcommon/agreement", r -> {
            if (r.s("role") == null && rules != null) return rules.handle(r);
            JsonObject o = Backend.ok(null);
            o.addProperty("userCPersonValue", "<h3>车主注册协议</h3><p>车主使用救援与门店服务，按订单付费。</p>");
            o.addProperty("userCParentValue", "<h3>车队注册协议</h3><p>车队为所属车辆分配司机账号，并结算其费用。</p>");
            return o;
        });
        for (final String provider : PROVIDERS) {
            b.route(provider.equals("openId") ? "thirdParty/wxLogin" : provider.equals("QQOpenId") ? "thirdParty/QQLogin" : "thirdParty/weiboLogin", r -> {
                JsonObject u = b.find("users", provider, r.need(provider, "授权失败"));
                if (u == null) throw new Backend.Refusal(1007, "请绑定手机号");
                return Backend.ok(b.loginItem(u));
            });
        }
        b.route("thirdParty/bindingMobile", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            b.checkCode(mobile, r.s("code"));
            JsonObject u = b.find("users", "mobile", mobile);
            if (u == null) u = newUser(b, mobile, r.need("password", "请输入密码"), 1);
            else if (!u.get("password").getAsString().equals(r.s("password"))) throw new Backend.Refusal(1, "账号或密码错误");
            for (String provider : PROVIDERS) if (r.s(provider) != null) u.addProperty(provider, r.s(provider));
            return Backend.ok(b.loginItem(u));
        });

        // ---- profile: one call for each value ----
        b.route("updatePersonalData", r -> {
            JsonObject u = b.user(r);
            String head = (String) upload.handle(r);
            if (head != null) u.addProperty("head_picture", head);
            else if (r.s("nickname") != null) u.addProperty("nickname", r.need("nickname", "请输入昵称"));
            else if (r.s("sex") != null) u.addProperty("sex", r.need("sex", "请选择性别"));
            else {
                String mobile = r.need("mobile", "请输入手机号"), old = u.get("mobile").getAsString();
                if (!mobile.matches("1\\d{10}")) throw new Backend.Refusal(1, "请输入正确的手机号");
                if (!mobile.equals(old) && b.find("users", "mobile", mobile) != null) throw new Backend.Refusal(1, "该手机号已注册");
                u.addProperty("mobile", mobile);
                b.tokens.replaceAll((token, m) -> m.equals(old) ? mobile : m);
            }
            return Backend.ok(null);
        });

        // ---- cars: an owner's cars; a fleet's car (role 2) also gets its driver's account (role 3) ----
        b.route("userc/myCarList", r -> Backend.ok("carList", cars(b, b.user(r))));
        b.route("userc/deleteCar", r -> {
            b.list("cars").remove(car(b, r, true));
            return Backend.ok(null);
        });
        Backend.Handler save = r -> {
            JsonObject u = b.user(r);
            boolean fleet = r.path.equals("userc/allocationUserC") || r.path.equals("userc/updateCarInfo");
            JsonObject c = r.s("tid") == null ? new JsonObject() : car(b, r, false);
            String photo = (String) upload.handle(r);
            if (photo == null && !c.has("carPicture")) throw new Backend.Refusal(1, "请选择车辆照片");
            if (photo != null) c.addProperty("carPicture", photo);
            for (String f : new String[]{"cardNumber", "tyreStandard", "tyreCount"}) c.addProperty(f, r.need(f, "请完善车辆信息"));
            c.addProperty("carType", r.i("carType", 0));
            if (fleet) {
                String password = r.need("password", "请输入车辆密码");
                c.addProperty("password", password);
                if (!c.has("driver")) {
                    if (b.find("users", "mobile", c.get("cardNumber").getAsString()) != null) throw new Backend.Refusal(1, "该车辆已添加");
                    c.addProperty("driver", newUser(b, c.get("cardNumber").getAsString(), password, 3).get("username").getAsString());
                } else {
                    b.find("users", "username", c.get("driver").getAsString()).addProperty("password", password);
                }
            }
            if (!c.has("tid")) {
                c.addProperty("tid", b.newId());
                c.add("owner", u.get("username"));
                b.list("cars").add(c);
            }
            return Backend.ok(null);
        };
        for (String path : new String[]{"userc/allocationUserC", "userc/authenticationC", "userc/updateCarInfo", "userc/updateAuthenticationC"}) b.route(path, save);

        // ---- shipping addresses ----
        b.route("myAddress/myAddressList", r -> {
            String me = b.user(r).get("username").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement e : b.list("addresses")) if (me.equals(e.getAsJsonObject().get("owner").getAsString())) mine.add(e);
            JsonObject o = Backend.ok(null);
            o.add("addressList", mine);
            return o;
        });
        Backend.Handler saveAddress = r -> {
            JsonObject u = b.user(r);
            JsonObject a = r.s("aid") == null ? new JsonObject() : address(b, r);
            a.addProperty("contactsName", r.need("contactsName", "请输入收货人"));
            a.addProperty("mobile", r.need("mobile", "请输入联系电话"));
            a.addProperty("address", r.need("address", "请输入详细地址"));
            if (r.s("pca") != null) {
                a.addProperty("pca", r.s("pca"));
                a.addProperty("lat", r.d("lat"));
                a.addProperty("lon", r.d("lon"));
            } else if (!a.has("pca")) throw new Backend.Refusal(1, "请选择所在地区");
            if (!a.has("aid")) {
                a.addProperty("aid", b.newId());
                a.add("owner", u.get("username"));
                a.addProperty("isDefault", 0);
                b.list("addresses").add(a);
            }
            if (r.i("isDefault", 0) == 1) makeDefault(b, a);
            else a.addProperty("isDefault", 0);
            return Backend.ok(null);
        };
        b.route("myAddress/addMyAddress", saveAddress);
        b.route("myAddress/update", saveAddress);
        b.route("myAddress/setDefault", r -> {
            makeDefault(b, address(b, r));
            return Backend.ok(null);
        });
        b.route("myAddress/delete", r -> {
            b.list("addresses").remove(address(b, r));
            return Backend.ok(null);
        });
    }

    static void samePasswords(String password, String again) {
        if (!password.equals(again)) throw new Backend.Refusal(1, "密码不一致");
    }

    /** A new account with the demo user's fields; its login name is the mobile (or a fleet car's plate). */
    static JsonObject newUser(Backend b, String mobile, String password, int role) {
        JsonObject u = new JsonObject();
        u.addProperty("username", mobile);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("role", role);
        u.addProperty("nickname", mobile);
        u.addProperty("sex", "");
        u.addProperty("head_picture", "");
        u.addProperty("current_integral", "0");
        u.addProperty("balance", 0.0);
        b.list("users").add(u);
        return u;
    }

    /** The user's cars: owned, or (a fleet car's driver) driven. */
    static JsonArray cars(Backend b, JsonObject u) {
        String me = u.get("username").getAsString();
        JsonArray mine = new JsonArray();
        for (JsonElement e : b.list("cars")) {
            JsonObject c = e.getAsJsonObject();
            if (me.equals(c.get("owner").getAsString()) || c.has("driver") && me.equals(c.get("driver").getAsString())) mine.add(c);
        }
        return mine;
    }

    /** The car of the request's tid, if the user owns or drives it. */
    static JsonObject car(Backend b, Backend.Req r, boolean ownerOnly) {
        String me = b.user(r).get("username").getAsString();
        JsonObject c = b.find("cars", "tid", r.need("tid", "车辆不存在"));
        boolean mine = c != null && (me.equals(c.get("owner").getAsString())
                || !ownerOnly && c.has("driver") && me.equals(c.get("driver").getAsString()));
        if (!mine) throw new Backend.Refusal(1, "车辆不存在");
        return c;
    }

    static JsonObject address(Backend b, Backend.Req r) {
        JsonObject a = b.find("addresses", "aid", r.need("aid", "地址不存在"));
        if (a == null || !a.get("owner").equals(b.user(r).get("username"))) throw new Backend.Refusal(1, "地址不存在");
        return a;
    }

    static void makeDefault(Backend b, JsonObject a) {
        for (JsonElement e : b.list("addresses")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("owner").equals(a.get("owner"))) o.addProperty("isDefault", o == a ? 1 : 0);
        }
    }
}
