/*
 * Robolectric test of the push service: a posted position comes back on the EventBus as a list of
 * nearby vehicles, and a message pushed by the backend arrives as a PublicEventBean. Listener
 * collects both into volatile fields so values set when the bus delivers are visible to the test's
 * waits. The listener is unregistered and the service destroyed in finally so neither outlives the
 * test.
 */
package com.zenrevex.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevex.c.bean.BCarPositionBean;
import com.zenrevex.c.bean.RescueBean;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.service.WebSocketService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.List;

public class PushChannelTest extends AppTest {

    public static class Listener {
        /**
         * Holds the last vehicle list delivered; other screens' positions can also produce lists,
         * so the wait checks its size.
         */
        volatile List<BCarPositionBean> vehicles;
        volatile PublicEventBean event;

        @Subscribe
        public void onVehicles(List<BCarPositionBean> list) {
            vehicles = list;
        }

        @Subscribe
        public void onEvent(PublicEventBean e) {
            event = e;
        }
    }

    @Test
    public void positionsComeBackAsVehiclesAndOperatorPushesArrive() {
        // Creating the service opens its push channel, which both the position answer and the
        // later push travel through.
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class).create();
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            // A category 0 position for the demo account at fixed coordinates; the backend answers
            // with two vehicles near it.
            RescueBean position = new RescueBean();
            position.setId("13800000000");
            position.setCategory(0);
            position.setPosition(Arrays.asList("116.39747", "39.908823"));
            EventBus.getDefault().post(position);
            // Screens left by other tests may post their own positions; this one's answer has two.
            waitFor("the two vehicles near the position", () -> listener.vehicles != null && listener.vehicles.size() == 2);

            // The backend answers pushed once the message went to this account's channel; code and
            // text must arrive unchanged in the event.
            assertEquals("pushed", backend.command("push 13800000000 60001 SO1"));
            waitFor("the push", () -> listener.event != null);
            assertEquals(60001, listener.event.code);
            assertEquals("SO1", listener.event.msg);
        } finally {
            EventBus.getDefault().unregister(listener);
            service.destroy();
        }
    }
}
