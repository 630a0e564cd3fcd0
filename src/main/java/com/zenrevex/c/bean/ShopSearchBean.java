/*
 * Holds shop search results as a list of shops, and each shop carries its own list of goods, so
 * data is read from ShopSearchBean.data, then ShopSearchItem.items, then ShopSearchGoods. The
 * getters for distance, grade and the goods' brand, model and standard turn empty values into a
 * usable result instead of returning the raw field. Callers can therefore do arithmetic on the
 * distance or join the text fields without checking for null first.
 */
package com.zenrevex.c.bean;

import android.text.TextUtils;

import java.util.List;

public class ShopSearchBean extends BaseBean {
    List<ShopSearchItem> data;

    public List<ShopSearchItem> getData() {
        return data;
    }

    public void setData(List<ShopSearchItem> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so every instance needs an enclosing ShopSearchBean
     * instance to exist.
     */
    public class ShopSearchItem {
        /**
         * These values match ApiConst.TYPE_CAR_SHOP (0) and ApiConst.TYPE_SHOP (1).
         */
        int shopType;//店铺类型   0车友轮胎店 普通商家
        String shopId;
        String shopPic;
        String shopLat;
        String shopLon;
        /**
         * Stored as text, and getDistance converts it again on every call.
         */
        String distance;
        String shopVolume;
        String shopName;
        String shopGrade;
        List<ShopSearchGoods> items;

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopPic() {
            return shopPic;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }

        public String getShopLat() {
            return shopLat;
        }

        public void setShopLat(String shopLat) {
            this.shopLat = shopLat;
        }

        public String getShopLon() {
            return shopLon;
        }

        public void setShopLon(String shopLon) {
            this.shopLon = shopLon;
        }

        /**
         * Null or empty text gives 0. Other text is parsed, so "1.5" returns 1.5f, while
         * non-numeric text such as "abc" throws NumberFormatException.
         */
        public float getDistance() {
            return TextUtils.isEmpty(distance) ? 0 : Float.parseFloat(distance);
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getShopVolume() {
            return shopVolume;
        }

        public void setShopVolume(String shopVolume) {
            this.shopVolume = shopVolume;
        }

        /**
         * Returns a display label rather than the raw value: null or empty gives "暂无评分" (no rating
         * yet), and "4.8" gives "4.8分".
         */
        public String getShopGrade() {
            return TextUtils.isEmpty(shopGrade) ? "暂无评分" : shopGrade + "分";
        }

        public void setShopGrade(String shopGrade) {
            this.shopGrade = shopGrade;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public List<ShopSearchGoods> getItems() {
            return items;
        }

        public void setItems(List<ShopSearchGoods> items) {
            this.items = items;
        }
    }

    /**
     * Also a non-static inner class, so instances need an enclosing ShopSearchBean.
     */
    public class ShopSearchGoods {
        String id;
        String targetName;
        String targetPrice;
        String targetBrand;
        String targetModel;
        String targetStandard;
        String targetType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public String getTargetPrice() {
            return targetPrice;
        }

        public void setTargetPrice(String targetPrice) {
            this.targetPrice = targetPrice;
        }

        /**
         * Null or empty becomes "", so joining brand, model and standard never prints "null". For
         * example, brand null and model "X" join to "X".
         */
        public String getTargetBrand() {
            return TextUtils.isEmpty(targetBrand) ? "" : targetBrand;
        }

        public void setTargetBrand(String targetBrand) {
            this.targetBrand = targetBrand;
        }

        /**
         * Same empty-to-"" rule as getTargetBrand.
         */
        public String getTargetModel() {
            return TextUtils.isEmpty(targetModel) ? "" : targetModel;
        }

        public void setTargetModel(String targetModel) {
            this.targetModel = targetModel;
        }

        /**
         * Same empty-to-"" rule as getTargetBrand.
         */
        public String getTargetStandard() {
            return TextUtils.isEmpty(targetStandard) ? "" : targetStandard;
        }

        public void setTargetStandard(String targetStandard) {
            this.targetStandard = targetStandard;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }
    }
}
