/*
 * Carries one string, tn, returned unchanged by getTn.
 */
package com.zenrevex.c.bean;

public class UnionPayBean extends BaseBean {
    String tn;

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
