/*
 * A plain list of terms; data stays null if the reply omits it.
 */
package com.zenrevex.c.bean;

import java.util.List;

/**
 * Hot search words.
 */
public class HotSearchBean extends BaseBean {
    List<String> data;

    public List<String> getData() {
        return data;
    }
}
