/*
 * Pages through notifications, and marks read, fetches or deletes one by id. In the calls that
 * take a message, msgId comes before the token.
 */
package com.zenrevex.c.presenter;

/**
 * Function:Notification--presenter
 * <p>
 */

public interface MessagePresenter {
    void getMsgList(String accessToken, int page);

    void setMsgReaded(String msgId, String accessToken);

    void getMsgDetail(String msgId, String accessToken);

    void deleteMsg(String msgId, String accessToken);
}
