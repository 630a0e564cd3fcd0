package com.zenrevex.c.bean;

import java.util.List;

/**
 * Position report sent over the push channel: id is the user (or a device uuid), position is
 * [longitude, latitude] as text, category 0 from the home map and 1 while a rescue is applied
 * for (with its orderNo, and isExtend 1 once the user chose to extend the search).
 */
public class RescueBean {
    String id;
    String orderNo;
    int isExtend;
    List<String> position;
    String address;
    int category;

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setIsExtend(int isExtend) {
        this.isExtend = isExtend;
    }

    public void setPosition(List<String> position) {
        this.position = position;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
