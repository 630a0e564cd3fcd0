package com.zenrevex.c.bean;

/**
 * One info row of the shop order screen: text (plain or styled) and a drawable id for its left
 * side, 0 for none.
 */
public class ShopOrderInfoBean {
    CharSequence name;
    int iconId;

    public ShopOrderInfoBean(CharSequence name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    public ShopOrderInfoBean(CharSequence name) {
        this(name, 0);
    }

    public CharSequence getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}
