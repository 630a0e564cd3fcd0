package com.zenrevex.c.bean;

/**
 * Body of a shop search: the words and where the user is.
 */
public class ShopSearchGetBean {
    String keyword;
    double lat;
    double lon;

    public ShopSearchGetBean(String keyword, double lat, double lon) {
        this.keyword = keyword;
        this.lat = lat;
        this.lon = lon;
    }
}
