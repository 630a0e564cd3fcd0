package com.zenrevex.c.bean;

import java.util.List;

/**
 * Body of an after-sale request for one goods line of a shop order. type, reasonType and
 * cancelType are the ids of the chosen after-sale type, reason and way; pictures are the uploaded
 * picture paths.
 */
public class CreateAfterServiceBean {
    String shopId;
    String orderId;
    String itemId;
    String itemCount;
    String type;
    String reasonType;
    String cancelType;
    String address;
    String describe;
    String name;
    String mobile;
    List<String> pictures;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
