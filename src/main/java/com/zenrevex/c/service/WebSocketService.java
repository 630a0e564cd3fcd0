/*
 * Keeps one WebSocket open to the backend while the service lives, with EventBus at both ends.
 * Outgoing RescueBean posts are serialized and sent. Each incoming text frame is parsed and
 * reposted: a JSON array becomes a vehicle list, and anything else becomes a PublicEventBean. When
 * the socket closes or fails, a retry is scheduled on the main thread three seconds later. The
 * stopped flag and the current-socket check stop that retry once the service is destroyed or a
 * newer socket has replaced the dropped one.
 */
package com.zenrevex.c.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrevex.c.bean.BCarPositionBean;
import com.zenrevex.c.bean.RescueBean;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.contants.ApiConst;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The push channel: every RescueBean posted on EventBus goes to the backend as JSON over a
 * WebSocket (its address derived from the base address); what arrives is posted back, as the
 * list of nearby vehicles or as a PublicEventBean {code, msg}. It reconnects when the connection
 * drops.
 */
public class WebSocketService extends Service {

    private final Gson gson = new Gson();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebSocket socket;
    /**
     * Set in onDestroy, so close callbacks arriving after it do not reconnect.
     */
    private boolean stopped;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before connecting, so send can receive posts as soon as the socket exists.
        EventBus.getDefault().register(this);
        connect();
    }

    private void connect() {
        String url = ApiConst.BASE_SERVER_URL.replaceFirst("^http", "ws") + "websocket";
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Arrays are treated as the nearby-vehicle list and every other frame as a {code,
                // msg} object. A frame that is not valid JSON makes Gson throw on the socket's
                // thread.
                if (text.trim().startsWith("[")) {
                    List<BCarPositionBean> list = gson.fromJson(text, new TypeToken<List<BCarPositionBean>>() {
                    }.getType());
                    EventBus.getDefault().post(list);
                } else {
                    EventBus.getDefault().post(gson.fromJson(text, PublicEventBean.class));
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                reconnect(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                reconnect(webSocket);
            }
        });
    }

    /**
     * Waits 3000 ms on the main thread, then reconnects only if the service is still running and
     * socket still points at the dropped one. A stale callback from an older socket therefore
     * cannot open a second connection.
     */
    private void reconnect(final WebSocket dropped) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!stopped && socket == dropped) connect();
            }
        }, 3000);
    }

    /**
     * Runs on an EventBus background thread. Posts arriving before the first connect are dropped
     * because socket is still null.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void send(RescueBean rescueBean) {
        if (socket != null) socket.send(gson.toJson(rescueBean));
    }

    @Override
    public void onDestroy() {
        // Set before close, so the onClosed callback that close triggers finds stopped true and
        // does not reconnect.
        stopped = true;
        EventBus.getDefault().unregister(this);
        // 1000 is the WebSocket normal-closure code.
        if (socket != null) socket.close(1000, null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
