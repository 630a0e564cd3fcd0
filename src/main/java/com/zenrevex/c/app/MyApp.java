package com.zenrevex.c.app;

import android.app.Application;
import android.content.Context;

import com.zenrevex.c.contants.ApiConst;

/**
 * The application. Keeps the application context for code without a screen (Callback) and takes
 * the backend's base address from the system property "app.server" when it is set.
 */
public class MyApp extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        String server = System.getProperty("app.server");
        if (server != null && !server.isEmpty()) {
            // Retrofit needs the base address to end in a slash.
            ApiConst.BASE_SERVER_URL = server.endsWith("/") ? server : server + "/";
        }
    }
}
