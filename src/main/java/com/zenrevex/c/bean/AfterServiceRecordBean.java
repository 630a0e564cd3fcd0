/*
 * Holds a list of after-sales service records, each an AfterServiceRecordItem with reason, type,
 * description, image, product, receiver, timing, status and amount fields. Most fields are strings
 * returned exactly as stored. picture and selfPic are reshaped on read through DataTransUtil, so
 * their getters do not return what their setters stored.
 */
package com.zenrevex.c.bean;

import com.zenrevex.c.utils.DataTransUtil;

import java.io.Serializable;
import java.util.List;

public class AfterServiceRecordBean extends BaseBean {


    /**
     * Stays null until setData is called, so an absent list reads as null rather than as an empty
     * list.
     */
    List<AfterServiceRecordItem> data;

    public List<AfterServiceRecordItem> getData() {
        return data;
    }

    public void setData(List<AfterServiceRecordItem> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each item is created through an enclosing AfterServiceRecordBean
     * and keeps a reference to it.
     */
    public class AfterServiceRecordItem implements Serializable{

        private String reasonType ;//售后原因
        private String type ;//售后类型
        private String describe ;//问题描述
        private String selfPic ;//自己上传的图片
        private String picture ;//商品图片
        private String targetName ;// 商品名称
        private String targetNum ;// 商品数量
        private String name ;// 收货人
        private String mobile ;// 收货电话
        private String address ;// 收货地址
        /**
         * Times stay as text in whatever format they were set, with no parsing here.
         */
        private String expiryTime ;// 过期时间
        private String createTime ;// 下单时间
        /**
         * Status is a string, so checks compare text values rather than numbers.
         */
        private String status ;// 状态
        private String cancelType ;// 上门类型
        /**
         * Money is text, so sums or comparisons require parsing.
         */
        private String money ;// 钱
        /**
         * An int, so it reads 0 until setOrderType is called.
         */
        private int orderType;   //订单类型

        private String shopName;//商铺名称
        private String completeTime;//完成时间
        private String extTime;//延迟时间
        /**
         * Stored as text, like targetNum.
         */
        private String itemCount;

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setCancelType(String cancelType) {
            this.cancelType = cancelType;
        }

        public String getCancelType() {
            return cancelType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setExtTime(String extTime) {
            this.extTime = extTime;
        }

        public String getExtTime() {
            return extTime;
        }

        public void setReasonType(String reasonType) {
            this.reasonType = reasonType;
        }

        public String getReasonType() {
            return reasonType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Returns DataTransUtil.getFirstPic applied to the stored string, not the string itself,
         * so setPicture followed by getPicture need not give back the same value.
         */
        public String getPicture() {
            return DataTransUtil.getFirstPic(picture);
        }

        public void setItemCount(String itemCount) {
            this.itemCount = itemCount;
        }

        public String getItemCount() {
            return itemCount;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney() {
            return money;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setTargetNum(String targetNum) {
            this.targetNum = targetNum;
        }

        public String getTargetNum() {
            return targetNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setExpiryTime(String expiryTime) {
            this.expiryTime = expiryTime;
        }

        public String getExpiryTime() {
            return expiryTime;
        }

        public void setSelfPic(String selfPic) {
            this.selfPic = selfPic;
        }

        /**
         * The setter takes the raw string, while this getter returns a List<String> from
         * DataTransUtil.convertStringToList, converting on every call; the setter and getter
         * therefore do not share one property type.
         */
        public List<String> getSelfPic() {
            return DataTransUtil.convertStringToList(selfPic);
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getDescribe() {
            return describe;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

    }

}
