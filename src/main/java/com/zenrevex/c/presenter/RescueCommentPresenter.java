package com.zenrevex.c.presenter;

/**
 * Function:Comment rescue order -presenter
 * <p>
 */

public interface RescueCommentPresenter {
    /**
     * scores is an int; labels travel as a single string.
     */
    void admitComment(String accessToken,String orderId,int scores,String message,String labels);
}
