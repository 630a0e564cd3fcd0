package com.zenrevex.c.http;

/**
 * Function:Provide global init network state
 */

public interface Stateful {
    /**
     * Callback.onfail passes 2 when no network is available, otherwise 3.
     */
    void setState(int state);
}
