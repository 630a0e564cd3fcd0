/*
 * Robolectric tests of the message list: reaching it from home after login, paging, marking read,
 * deleting, pull-to-refresh, and opening a message's detail page. Both tests start from
 * messages(), which returns only after the first page of 20 rows is in the adapter, so later steps
 * can rely on positions and on that page size. Changes are checked both on the list items and in
 * the backend's messages table.
 */
package com.zenrevex.c;

import static com.zenrevex.c.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.zenrevex.c.bean.MessageBean;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.activity.MessageActivity;
import com.zenrevex.c.ui.activity.MsgDetailActivity;
import com.zenrevex.c.ui.adapter.MessageAdapter;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class MessagesTest extends AppTest {

    /**
     * Logs in, opens the message list from home and returns once the adapter holds the first page
     * of 20 items.
     */
    static MessageActivity messages() throws Exception {
        loginDemo();
        MainActivity home = HomeTest.home();
        click(home, R.id.tv_message);
        MessageActivity messages = next(home, MessageActivity.class);
        waitFor("the first page", () -> adapter(messages).getData().size() == 20);
        return messages;
    }

    static MessageAdapter adapter(MessageActivity a) {
        return (MessageAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
    }

    @Test
    public void messagesPageMarkReadDeleteAndRefresh() throws Exception {
        MessageActivity messages = messages();
        MessageAdapter adapter = adapter(messages);
        RecyclerView list = messages.findViewById(R.id.rv_list);
        // Binding row 20, one past the first page, makes the list load the next page, so the data
        // grows beyond 20.
        list.scrollToPosition(20);
        row(messages, 20);
        waitFor("the next page", () -> adapter.getData().size() > 20);
        list.scrollToPosition(0);
        // The first two items are held as objects so their state can be checked later and their
        // identity compared after the refresh.
        MessageBean.MessageItem first = adapter.getItem(0), second = adapter.getItem(1);
        row(messages, 0).itemView.findViewById(R.id.tv_set_read).performClick();
        waitFor("read", () -> first.getStatus() == 1);
        // The read mark must reach the server too: the stored message's status is 1.
        assertEquals(1, backend.find("messages", "id", first.getId()).get("status").getAsInt());
        int count = adapter.getData().size();
        row(messages, 1).itemView.findViewById(R.id.tv_del).performClick();
        // Deleting removes exactly one row locally and the message from the backend.
        waitFor("deleted", () -> adapter.getData().size() == count - 1);
        assertNull(backend.find("messages", "id", second.getId()));
        SwipeRefreshLayout swipe = messages.findViewById(R.id.swipe_refresh);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private field and
        // called, as a swipe down would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // A refresh replaces the data with a new first page of 20, so item 0 becomes a new object;
        // its status 1 comes from the server, and the deleted message no longer holds position 1.
        waitFor("the refreshed page", () -> adapter.getData().size() == 20 && adapter.getItem(0) != first);
        assertEquals(1, adapter.getItem(0).getStatus());
        assertTrue(!second.getId().equals(adapter.getItem(1).getId()));
    }

    @Test
    public void aMessageOpensReadInItsPage() throws Exception {
        MessageActivity messages = messages();
        MessageBean.MessageItem item = adapter(messages).getItem(2);
        // Clicking a row marks the item read on the client at once, before the detail page loads.
        row(messages, 2).itemView.findViewById(R.id.ll_item).performClick();
        assertEquals(1, item.getStatus());
        MsgDetailActivity detail = next(messages, MsgDetailActivity.class);
        WebView page = detail.findViewById(R.id.webView);
        waitFor("the message", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The detail page shows the message content in its WebView, and the server holds status 1
        // for it.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(item.getContent()));
        assertEquals(1, backend.find("messages", "id", item.getId()).get("status").getAsInt());
    }
}
