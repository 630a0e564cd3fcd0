/*
 * Detail reply for a single goods item, nested under goodsMap; a reply without that key leaves
 * getGoodsMap null. Apart from the picture list, every field, price included, stays text.
 */
package com.zenrevex.c.bean;

import java.util.List;

/**
 * One goods' detail (goodsMap).
 */
public class ShopGoodsBean extends BaseBean {
    ShopGoodsItem goodsMap;

    public ShopGoodsItem getGoodsMap() {
        return goodsMap;
    }

    /**
     * picture holds the banner image urls.
     */
    public static class ShopGoodsItem {
        List<String> picture;
        String name;
        String standard;
        String model;
        /**
         * price is text here, unlike Product's float price, so it needs parsing before any
         * arithmetic.
         */
        String price;
        String describe;
        String manufacturer;

        public List<String> getPicture() {
            return picture;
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

        public String getPrice() {
            return price;
        }

        public String getDescribe() {
            return describe;
        }

        public String getManufacturer() {
            return manufacturer;
        }
    }
}
