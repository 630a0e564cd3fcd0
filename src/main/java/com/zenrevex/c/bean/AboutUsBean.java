package com.zenrevex.c.bean;

/**
 * A reply whose data is one text: the about-us page (HTML) or the path of an uploaded picture.
 */
public class AboutUsBean extends BaseBean {
    String data;

    public String getData() {
        return data;
    }
}
