package com.zenrevex.c.bean;

import java.io.Serializable;

/**
 * One product of a shop category. targetType is "goods" or "service"; price is the unit price.
 * Serializable because it travels inside a ShoppingCart.
 */
public class Product implements Serializable {
    String id;
    String name;
    String standard;
    String model;
    String targetType;
    String targetPic;
    float price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStandard() {
        return standard;
    }

    public String getModel() {
        return model;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetPic() {
        return targetPic;
    }

    public float getPrice() {
        return price;
    }
}
