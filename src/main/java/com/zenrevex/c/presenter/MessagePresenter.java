package com.zenrevex.c.presenter;

/**
 * Function:Notification--presenter
 * <p>
 */

public interface MessagePresenter {
    void getMsgList(String accessToken, int page);

    /**
     * Read, detail and delete each act on one message id.
     */
    void setMsgReaded(String accessToken, String msgId);

    void getMsgDetail(String accessToken, String msgId);

    void deleteMsg(String accessToken, String msgId);
}
