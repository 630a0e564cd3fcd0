package com.zenrevex.c.http;

/**
 * Function:Provide global init network state
 */

public interface Stateful {
    /**
     * Callback.onfail passes ApiConst.STATE_ERROR when no network is available, otherwise
     * ApiConst.STATE_EMPTY.
     */
    void setState(int state);
}
