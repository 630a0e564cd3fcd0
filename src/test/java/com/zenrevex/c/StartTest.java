package com.zenrevex.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.activity.LoginActivity;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

public class StartTest extends AppTest {

    @After
    public void resetLocation() {
        System.clearProperty("app.location");
    }

    /** The manifest's launcher, as the README's start command opens it. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving MAIN plus LAUNCHER within the app's own package opens whatever the manifest
        // declares as launcher, so launcherShowsTheLocatedAddressAndCity checks that declaration
        // by asserting MainActivity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return open(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main);
    }

    @Test
    public void launcherShowsTheLocatedAddressAndCity() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof MainActivity);
        TextView addr = home.findViewById(R.id.tv_addr);
        waitFor("the address", () -> addr.getText().length() > 0);
        assertEquals("北京市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(addr.getText().toString(), addr.getText().toString().contains("天安门广场"));
    }

    @Test
    public void aCityWithoutServiceIsRefusedByTheBackend() throws Exception {
        // The assertion below shows this location maps to 广州市; the backend has no service there,
        // so the refusal arrives as a toast while the city label is still filled in.
        System.setProperty("app.location", "23.1291,113.2644");
        Activity home = launch();
        waitFor("the refusal", () -> "广州市暂未开通服务".equals(toast()));
        assertEquals("广州市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void aStaleLoginIsSentBackToLogin() throws Exception {
        loginDemo();
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        // loginDemo leaves a logged-in state, and overwriting only the token keeps the app
        // believing it is logged in while the backend rejects the request; the wait below then
        // expects LoginActivity and a cleared log status.
        sp.setToken("stale");
        Activity home = launch();
        waitFor("the login screen", () -> {
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertTrue(!sp.getLogStatus());
        // A callback whose view has been detached still shows the 401 message as a toast, so the
        // refusal reaches the user even after its screen is gone.
        Callback<BaseBean> detached = new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
            }
        };
        detached.detachView();
        BaseBean refused = new BaseBean();
        refused.setCode(401);
        refused.setMsg("请重新登录");
        Observable.just(refused).subscribe(detached);
        assertEquals("请重新登录", toast());
    }
}
