/*
 * Two levels: categories in the order sent, each with a display name and its own Product list;
 * either list is null when its key is missing.
 */
package com.zenrevex.c.bean;

import java.util.List;

/**
 * A shop's products grouped by category (barItem).
 */
public class ShopDetailBean extends BaseBean {
    List<ProductCategory> barItem;

    public List<ProductCategory> getBarItem() {
        return barItem;
    }

    public static class ProductCategory {
        String name;
        List<Product> products;

        public String getName() {
            return name;
        }

        public List<Product> getProducts() {
            return products;
        }
    }
}
