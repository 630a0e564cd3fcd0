package com.zenrevex.c.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One shop. Serializable: the address screen gets it in an Intent. type 0 is a car shop and 1 a
 * store; isOpen 1 is open; distance is in km; coordinates are numeric text; coupon holds the
 * coupon labels.
 */
public class ShopInfo implements Serializable {
    String sid;
    String name;
    String picture;
    String mobile;
    String shopGrade;
    String businessTime;
    String volume;
    String addressLat;
    String addressLon;
    float distance;
    int type;
    int isOpen;
    List<String> coupon;

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getMobile() {
        return mobile;
    }

    public String getShopGrade() {
        return shopGrade;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getVolume() {
        return volume;
    }

    public String getAddressLat() {
        return addressLat;
    }

    public String getAddressLon() {
        return addressLon;
    }

    public float getDistance() {
        return distance;
    }

    public int getType() {
        return type;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public List<String> getCoupon() {
        return coupon;
    }
}
