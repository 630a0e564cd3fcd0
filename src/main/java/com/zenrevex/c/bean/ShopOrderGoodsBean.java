/*
 * Serializable line item of a shop order. It holds ids, a target name, count, picture, price,
 * title and type, and a goods name and price, all as strings, plus an int isSubmit. Every accessor
 * passes its field straight through except getTargetType.
 */
package com.zenrevex.c.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ShopOrderGoodsBean implements Serializable {

    String id;
    String itemId;
    String targetName;
    /**
     * The count and prices stay as text; nothing here parses them, so any arithmetic needs the
     * caller to convert them first.
     */
    String targetNum;
    String targetPic;
    String targetPrice;
    String targetTitle;
    String targetType;
    String goodsName;
    String price;
    /**
     * Defaults to 0 when unset.
     */
    int isSubmit;

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String targetPrice) {
        this.targetPrice = targetPrice;
    }

    public String getTargetPic() {
        return targetPic;
    }

    public void setTargetPic(String targetPic) {
        this.targetPic = targetPic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTargetType() {
        // Returns "" for both null and empty, so callers can compare or display the type without a
        // null check; the stored field itself may still be null.
        return TextUtils.isEmpty(targetType) ? "" : targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
