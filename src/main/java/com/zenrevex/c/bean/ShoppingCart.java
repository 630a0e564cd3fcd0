package com.zenrevex.c.bean;

import com.zenrevex.c.bean.event.ShoppingCartChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart of one shop in one mode (tag: the product tab it was filled from). Lines keep the order
 * in which products were first added. Every change posts a ShoppingCartChangeEvent with the tag.
 * Serializable: the checkout screen gets it in an Intent.
 */
public class ShoppingCart implements Serializable {
    int tag;
    String shopId;
    List<ShoppingBean> shoppingList = new ArrayList<>();

    public ShoppingCart(int tag, String shopId) {
        this.tag = tag;
        this.shopId = shopId;
    }

    public int getTag() {
        return tag;
    }

    public String getShopId() {
        return shopId;
    }

    public List<ShoppingBean> getShoppingList() {
        return shoppingList;
    }

    /**
     * Adds one of the product.
     */
    public boolean push(Product product) {
        ShoppingBean line = lineOf(product);
        if (line == null) {
            line = new ShoppingBean(product);
            shoppingList.add(line);
        }
        line.quantity++;
        EventBus.getDefault().post(new ShoppingCartChangeEvent(tag));
        return true;
    }

    /**
     * Takes one of the product away, dropping its line at zero; false when it is not in the cart.
     */
    public boolean pop(Product product) {
        ShoppingBean line = lineOf(product);
        if (line == null) {
            return false;
        }
        line.quantity--;
        if (line.quantity <= 0) {
            shoppingList.remove(line);
        }
        EventBus.getDefault().post(new ShoppingCartChangeEvent(tag));
        return true;
    }

    public int getQuantityForProduct(Product product) {
        ShoppingBean line = lineOf(product);
        return line == null ? 0 : line.quantity;
    }

    public int getTotalQuantity() {
        int total = 0;
        for (ShoppingBean line : shoppingList) {
            total += line.quantity;
        }
        return total;
    }

    public float getTotalPrice() {
        float total = 0;
        for (ShoppingBean line : shoppingList) {
            total += line.getTotalPrice();
        }
        return total;
    }

    /**
     * A product is the same when id and targetType match, so a line survives a reloaded list.
     */
    private ShoppingBean lineOf(Product product) {
        for (ShoppingBean line : shoppingList) {
            Product p = line.getProduct();
            if (same(p.getId(), product.getId()) && same(p.getTargetType(), product.getTargetType())) {
                return line;
            }
        }
        return null;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
