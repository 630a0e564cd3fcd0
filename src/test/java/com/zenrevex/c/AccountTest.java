/*
 * Robolectric tests that drive the account screens through their views: login, third-party login
 * with phone binding, registration, password reset, logout, and profile edits. The screens talk to
 * the shared backend from AppTest, whose records the tests read and change directly. Before each
 * test the stored login is cleared, and after each test the app.openid system property is removed,
 * so no login or third-party identity carries over. The static helpers chain typing, clicking,
 * waiting and result passing, so that each test reads as a user's path through the screens.
 */
package com.zenrevex.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.ui.activity.AddCarActivity;
import com.zenrevex.c.ui.activity.BaseInfoActivity;
import com.zenrevex.c.ui.activity.ChangeInfoActivity;
import com.zenrevex.c.ui.activity.ForgetPswActivity;
import com.zenrevex.c.ui.activity.LoginActivity;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.activity.RegisterActivity;
import com.zenrevex.c.ui.activity.ThreeBindPhoneActivity;
import com.zenrevex.c.utils.LUtils;
import com.zenrevex.c.utils.SPUtils;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTest {

    static SPUtils sp() {
        // This is the login store as the app sees it under Robolectric; tests check login state
        // through it.
        return SPUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Types into an edit text or a password layout. */
    static void type(Activity a, int id, String text) {
        // A password layout is a ViewGroup whose first child is the text field, so the text goes
        // to child 0; any other view is cast straight to TextView.
        View v = a.findViewById(id);
        ((TextView) (v instanceof ViewGroup ? ((ViewGroup) v).getChildAt(0) : v)).setText(text);
    }

    /** A new account on the server (password abc123), logged in as LoginActivity stores it. */
    static JsonObject signedIn(String mobile, int role) {
        // The copy takes every field of the seeded 13800000000 user, and deepCopy keeps later
        // edits from touching that seed record.
        JsonObject u = backend.find("users", "mobile", "13800000000").deepCopy();
        u.addProperty("username", mobile);
        u.addProperty("mobile", mobile);
        u.addProperty("role", role);
        backend.list("users").add(u);
        // The backend's login item is parsed with Gson into the same type the app stores, which
        // puts the app into a logged-in state without using the login screen.
        sp().saveLoginInfo(new Gson().fromJson(backend.loginItem(u), LoginBean.LoginItem.class));
        // The live server record is returned, so a test can add fields to it (as at 764) or read
        // the server's changes afterwards.
        return u;
    }

    static void getCode(Activity a, String phone) throws Exception {
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_get_code);
        // The countdown suffix on the button shows that the code request was accepted. Only then
        // does backend.lastCode hold the code for this phone.
        waitFor("the countdown", () -> text(a, R.id.tv_get_code).endsWith("s后重新获取"));
        type(a, R.id.et_code, backend.lastCode(phone));
        endCountdown(a);
    }

    /** Runs the screen's 60 s countdown out, so its thread stops before the next test. */
    static void endCountdown(Activity a) throws Exception {
        // The presenter lives in a private field declared on LoadingBaseActivity, so it is reached
        // by reflection. Setting its timeNumber to 0 lets the countdown end on its next tick.
        java.lang.reflect.Field f = com.zenrevex.c.base.LoadingBaseActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        Object presenter = f.get(a);
        java.lang.reflect.Field left = presenter.getClass().getDeclaredField("timeNumber");
        left.setAccessible(true);
        left.setInt(presenter, 0);
        // The button is back on its initial label once the countdown has finished.
        waitFor("the countdown's end", () -> text(a, R.id.tv_get_code).equals("发送验证码"));
    }

    static Activity login(Activity a, String mobile, String password) {
        type(a, R.id.et_username, mobile);
        type(a, R.id.et_password, password);
        click(a, R.id.tv_sure);
        // The screen is returned so the call can be chained, as in
        // aResetPasswordReplacesTheOldOne.
        return a;
    }

    /** Presses the positive button of the latest (support) alert dialog. */
    static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T from(Class<T> type, int id) throws Exception {
        Activity login = open(LoginActivity.class, new Intent());
        click(login, id);
        // Opens a fresh login screen, follows the link with the given id, and returns the screen
        // that was started.
        return next(login, type);
    }

    /** Picks the first image in the photo picker stand-in the screen opened, and hands it back. */
    static byte[] pickPhoto(Activity screen) throws Exception {
        Activity picker = next(screen, ISListActivity.class);
        // The list is the first child of the picker's root view, which is the content view's first
        // child. Clicking position 0 picks the first image.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(0)).performItemClick(null, 0, 0);
        Intent chosen = shadowOf(picker).getResultIntent();
        // The picker's result intent goes back to the screen as an activity result, as if the
        // picker had returned.
        shadowOf(screen).receiveResult(new Intent(screen, ISListActivity.class), Activity.RESULT_OK, chosen);
        // The "result" extra holds file paths, and the bytes of the first one let a test compare
        // the picked file with what was uploaded.
        return Files.readAllBytes(Paths.get(chosen.getStringArrayListExtra("result").get(0)));
    }

    /** What the server's address answers. */
    static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read, so the bytes can be compared with the picked file.
            return in.readAllBytes();
        }
    }

    @Before
    public void loggedOut() {
        // Every test starts logged out.
        sp().clear();
    }

    @After
    public void noOpenId() {
        // A third-party identity set by one test does not reach the next.
        System.clearProperty("app.openid");
    }

    @Test
    public void loginFromTheDrawerGateStoresTheAccount() throws Exception {
        Activity main = open(MainActivity.class, new Intent());
        click(main, R.id.iv_mine);
        Activity login = next(main, LoginActivity.class);
        // An empty submit is refused with a toast before any request is sent.
        click(login, R.id.tv_sure);
        assertEquals("请输入账号", toast());
        login(login, "13800000000", "wrong1");
        waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
        login(login, "13800000000", "abc123");
        waitFor("the login", login::isFinishing);
        // The login screen finishes with RESULT_OK, stores the login, and sets LUtils.boundAlias
        // to the account's mobile.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(sp().getLogStatus());
        assertEquals("13800000000", LUtils.boundAlias);
    }

    @Test
    public void anUnknownThirdPartyIdentityOpensPhoneBinding() throws Exception {
        // The test expects this value to reach the binding screen as openIdValue.
        System.setProperty("app.openid", "wx-unknown");
        Activity login = open(LoginActivity.class, new Intent());
        click(login, R.id.iv_wechat);
        waitFor("the answer", () -> "请绑定手机号".equals(toast()));
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(ThreeBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("openId", bind.getStringExtra("openIdName"));
        assertEquals("wx-unknown", bind.getStringExtra("openIdValue"));
    }

    @Test
    public void bindingAPhoneLogsInAndTheIdentityIsKnownAfter() throws Exception {
        System.setProperty("app.openid", "qq-first");
        Activity login = open(LoginActivity.class, new Intent());
        click(login, R.id.iv_qq);
        // The test waits until any screen has been started, then checks that it is the binding
        // screen.
        waitFor("the answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity bind = next(login, ThreeBindPhoneActivity.class);
        getCode(bind, "13900000003");
        type(bind, R.id.et_psw, "abcdef");
        click(bind, R.id.tv_sure);
        // "abcdef" has letters only, so the password rule refuses it before any request.
        assertEquals("密码应为6-16位的字母和数字组合", toast());
        type(bind, R.id.et_psw, "abc123");
        click(bind, R.id.tv_sure);
        waitFor("the main screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000003", sp().getUserName());

        // After logging out, the same QQ identity is now known to the server, so login finishes
        // straight away without binding.
        sp().clear();
        Activity again = open(LoginActivity.class, new Intent());
        click(again, R.id.iv_qq);
        waitFor("the login", again::isFinishing);
        assertEquals("13900000003", sp().getUserName());
    }

    @Test
    public void registerAFleetOpensAddCar() throws Exception {
        Activity reg = from(RegisterActivity.class, R.id.tv_register);
        getCode(reg, "13900000004");
        type(reg, R.id.et_psw, "abc123");
        // The confirmation differs in its last digit, so the mismatch toast comes before the
        // agreement check.
        type(reg, R.id.et_psw_sure, "abc124");
        click(reg, R.id.tv_sure);
        assertEquals("密码不一致", toast());
        type(reg, R.id.et_psw_sure, "abc123");
        click(reg, R.id.tv_sure);
        assertEquals("请勾选协议", toast());

        TextView team = reg.findViewById(R.id.tv_team);
        // The test clicks the first clickable span of tv_team and retries until the dialog's web
        // view has loaded the fleet agreement, because that content arrives asynchronously.
        waitFor("the agreements", () -> {
            ((Spanned) team.getText()).getSpans(0, team.length(), ClickableSpan.class)[0].onClick(team);
            String html = shadowOf((android.webkit.WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView))
                    .getLastLoadDataWithBaseURL().data;
            return html != null && html.contains("车队注册协议");
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Agreeing in the dialog ticks the fleet option, which makes this a fleet registration.
        assertTrue(reg.findViewById(R.id.select_team).isSelected());
        click(reg, R.id.tv_sure);
        waitFor("the add-car screen", () -> shadowOf(reg).peekNextStartedActivity() != null);
        next(reg, AddCarActivity.class);
        assertEquals(2, sp().getRole());
        // Role 2 is set in both the local store and the server record.
        assertEquals(2, backend.find("users", "mobile", "13900000004").get("role").getAsInt());
    }

    @Test
    public void aTakenPhoneAndAWrongCodeAreRefused() throws Exception {
        Activity reg = from(RegisterActivity.class, R.id.tv_register);
        type(reg, R.id.et_phone, "13800000000");
        click(reg, R.id.tv_get_code);
        waitFor("the refusal", () -> "该手机号已注册".equals(toast()));
        // After the refusal the button keeps its initial label, meaning no countdown started.
        assertEquals("发送验证码", text(reg, R.id.tv_get_code));
        getCode(reg, "13900000013");
        // The wrong code replaces the real one that getCode typed.
        type(reg, R.id.et_code, "wrong");
        type(reg, R.id.et_psw, "abc123");
        type(reg, R.id.et_psw_sure, "abc123");
        click(reg, R.id.select_personal);
        click(reg, R.id.tv_sure);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        // The refused registration creates no user.
        assertEquals(null, backend.find("users", "mobile", "13900000013"));
    }

    @Test
    public void aResetPasswordReplacesTheOldOne() throws Exception {
        signedIn("13900000005", 1);
        Activity forget = from(ForgetPswActivity.class, R.id.tv_forget_psw);
        getCode(forget, "13900000005");
        type(forget, R.id.et_psw, "new456");
        type(forget, R.id.et_psw_sure, "new456");
        click(forget, R.id.tv_sure);
        // Signed in already: the home screen's start tells that the reset's login came back.
        waitFor("the login", () -> shadowOf(forget).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(forget).peekNextStartedActivity().getComponent().getClassName());
        // The server record holds the new password.
        assertEquals("new456", backend.find("users", "mobile", "13900000005").get("password").getAsString());

        // The old password is now refused and the new one logs in.
        Activity login = login(open(LoginActivity.class, new Intent()), "13900000005", "abc123");
        waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
        login(login, "13900000005", "new456");
        waitFor("the login", login::isFinishing);
    }

    @Test
    public void logoutClearsTheLogin() {
        signedIn("13900000006", 1);
        Activity info = open(BaseInfoActivity.class, new Intent());
        click(info, R.id.tv_logout);
        // Logout asks for confirmation first; only the positive button clears the login and closes
        // the profile.
        confirm();
        assertTrue(!sp().getLogStatus());
        assertTrue(info.isFinishing());
    }

    /** The profile, opened from the drawer's avatar. */
    static Activity profile(Activity main) throws Exception {
        click(main, R.id.iv_headImg);
        Activity info = next(main, BaseInfoActivity.class);
        // A non-empty nickname shows that the profile has loaded from the server.
        waitFor("the profile", () -> text(info, R.id.tv_nickname).length() > 0);
        return info;
    }

    @Test
    public void theProfileShowsTheServersAccount() throws Exception {
        // The nickname is set on the server record after the login was stored, so the profile must
        // fetch it from the server.
        signedIn("13900000007", 1).addProperty("nickname", "老王");
        Activity info = profile(open(MainActivity.class, new Intent()));
        assertEquals("老王", text(info, R.id.tv_nickname));
        assertEquals("13900000007", text(info, R.id.tv_phone));
        // The sex comes from the seed record that signedIn copied.
        assertEquals("男", text(info, R.id.tv_sex));
    }

    @Test
    public void aNewAvatarIsKeptAndShownInTheDrawer() throws Exception {
        JsonObject me = signedIn("13900000008", 1);
        Activity main = open(MainActivity.class, new Intent());
        Activity info = profile(main);
        click(info, R.id.iv_headImg);
        byte[] photo = pickPhoto(info);
        // The test waits until the server record holds an avatar address, then checks that the
        // address serves the picked bytes.
        waitFor("the upload", () -> me.get("head_picture").getAsString().length() > 0);
        assertArrayEquals(photo, served(me.get("head_picture").getAsString()));
        info.onBackPressed();
        // The profile's result is passed to the main screen, whose drawer then reloads the avatar;
        // a RoundedBitmapDrawable shows that it did.
        shadowOf(main).receiveResult(new Intent(main, BaseInfoActivity.class), shadowOf(info).getResultCode(), null);
        ImageView avatar = main.findViewById(R.id.iv_headImg);
        waitFor("the drawer's avatar", () -> avatar.getDrawable() instanceof RoundedBitmapDrawable);
    }

    /** Edits one profile row in ChangeInfoActivity: empty is refused, then the value is saved. */
    static void change(Activity info, int row, String refusal, String value) throws Exception {
        click(info, row);
        Activity edit = next(info, ChangeInfoActivity.class);
        type(edit, R.id.et_info, "");
        click(edit, R.id.tv_save);
        assertEquals(refusal, toast());
        type(edit, R.id.et_info, value);
        click(edit, R.id.tv_save);
        waitFor("the change", edit::isFinishing);
        // The edit screen's result is fed back to the profile so the row refreshes.
        shadowOf(info).receiveResult(new Intent(info, ChangeInfoActivity.class), shadowOf(edit).getResultCode(), null);
    }

    @Test
    public void sexAndNicknameChange() throws Exception {
        JsonObject me = signedIn("13900000011", 1);
        Activity info = profile(open(MainActivity.class, new Intent()));
        click(info, R.id.ll_sex);
        // The sex row opens a dialog, and its female button saves the change to the server record.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_female).performClick();
        waitFor("the sex", () -> "女".equals(me.get("sex").getAsString()));
        assertEquals("女", text(info, R.id.tv_sex));

        change(info, R.id.ll_nickname, "请输入昵称", "新名字");
        assertEquals("新名字", text(info, R.id.tv_nickname));
        assertEquals("新名字", me.get("nickname").getAsString());
    }

    @Test
    public void aDriversPhoneChangesAndTheLoginStays() throws Exception {
        // Role 3 with a plate as the username; the phone change must not depend on the mobile used
        // to log in.
        JsonObject me = signedIn("京A12345", 3);
        Activity info = profile(open(MainActivity.class, new Intent()));
        change(info, R.id.ll_phone, "请输入手机号", "13900000010");
        assertEquals("13900000010", text(info, R.id.tv_phone));
        assertEquals("13900000010", me.get("mobile").getAsString());
        // A fresh profile screen loads with the stored login and shows the new phone, so the login
        // survived the change.
        Activity again = open(BaseInfoActivity.class, new Intent());
        waitFor("the profile with the same login", () -> text(again, R.id.tv_phone).equals("13900000010"));
    }
}
