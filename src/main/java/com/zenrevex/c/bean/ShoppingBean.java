/*
 * One cart line pairing a product with a count. Prices are read live from the product, so a line
 * always uses the product's current price. Quantity starts at 0 and is raised by
 * ShoppingCart.push.
 */
package com.zenrevex.c.bean;

import java.io.Serializable;

/**
 * One cart line: a product and how many of it.
 */
public class ShoppingBean implements Serializable {
    Product product;
    int quantity;

    public ShoppingBean(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public String getName() {
        return product.getName();
    }

    public int getQuantity() {
        return quantity;
    }

    public float getUnitPrice() {
        return product.getPrice();
    }

    /**
     * Line total, for example unit price 12.5 × quantity 3 = 37.5; it is 0 while quantity is still
     * 0.
     */
    public float getTotalPrice() {
        return product.getPrice() * quantity;
    }
}
