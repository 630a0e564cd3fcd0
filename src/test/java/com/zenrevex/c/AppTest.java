package com.zenrevex.c;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import server.Backend;

/** Runs the app under Robolectric against the backend stand-in, started once on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) backend = Backend.launch(0);
        System.setProperty("app.server", backend.baseUrl());
    }

    /**
     * EventBus's default instance outlives a test, and with it a main-thread poster that may wait
     * for a message the looper's reset dropped: each test gets a new one.
     */
    @Before
    public void freshEventBus() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Lets the main looper run until the condition holds (replies arrive from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, false);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The next screen the given one started, opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return open(type, started(from, type));
    }

    /** The next intent with a component the given screen started, which must be for the type; one without (a permission request) is passed over. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent[] intent = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null) intent[0] = i;
            return intent[0] != null;
        });
        assertTrue("expected " + type.getSimpleName() + " to start, got " + intent[0],
                intent[0].getComponent().getClassName().equals(type.getName()));
        return intent[0];
    }

    /** Logs the demo account in, as LoginActivity stores it. */
    protected static String loginDemo() {
        LoginBean.LoginItem item = new Gson().fromJson(
                backend.loginItem(backend.find("users", "mobile", "13800000000")), LoginBean.LoginItem.class);
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(item);
        return item.getToken();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
