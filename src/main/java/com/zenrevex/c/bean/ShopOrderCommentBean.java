package com.zenrevex.c.bean;

import java.util.List;

/**
 * Body of a shop order review: text, chosen tag positions and the star grade.
 */
public class ShopOrderCommentBean {
    String shopId;
    String orderId;
    String content;
    List<String> tags;
    int grade;

    public ShopOrderCommentBean(String shopId, String orderId, String content, List<String> tags, int grade) {
        this.shopId = shopId;
        this.orderId = orderId;
        this.content = content;
        this.tags = tags;
        this.grade = grade;
    }
}
