package com.zenrevex.c.bean;

/**
 * What the user shares to recommend the app: title, content and the path (uri) of the page.
 */
public class RecommendBean extends BaseBean {
    String title;
    String content;
    String uri;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUri() {
        return uri;
    }
}
