/*
 * An event carrying an int tag set by the constructor, and the field stays public and writable.
 */
package com.zenrevex.c.bean.event;

public class ShoppingCartChangeEvent {
    public int tag;

    public ShoppingCartChangeEvent(int tag) {
        this.tag = tag;
    }
}
