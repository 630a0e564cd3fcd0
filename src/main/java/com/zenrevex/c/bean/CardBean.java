/*
 * Holds washCardList, a list of CardItem entries. Each card has a name, owned and used counts,
 * price, activation window, points offset, wid, sale count, order number and a points flag. Every
 * numeric-looking value except isIntegral is kept as text.
 */
package com.zenrevex.c.bean;

import java.util.List;

public class CardBean extends BaseBean {

    /**
     * Null until setWashCardList is called.
     */
    List<CardItem> washCardList;

    public List<CardItem> getWashCardList() {
        return washCardList;
    }

    public void setWashCardList(List<CardItem> washCardList) {
        this.washCardList = washCardList;
    }

    /**
     * Non-static inner class, so each CardItem is created through an enclosing CardBean and keeps
     * a reference to it.
     */
    public class CardItem {

        private String direction;    //普通金卡 的名称
        /**
         * Counts are strings, so comparing count with useCount needs parsing first; for example,
         * text ordering puts "10" before "3".
         */
        private String count;    //	普通金卡 拥有的次数
        private String price;//	普通金卡 原价
        private String useCount;//	普通金卡 使用的次数
        private String activeTimeStart;//		普通金卡 激活开始时间
        private String activeTimeStop;//		普通金卡 激活结束时间
        private String integralOffset;//		普通金卡 积分抵扣
        private String wid;//		普通金卡 wid
        private String saleCount;//		金卡 的次数
        /**
         * Package-private unlike its neighbours, so code in com.zenrevex.c.bean can read it
         * directly as well as through getOrderNo.
         */
        String orderNo;
        /**
         * An int flag that reads 0 until setIsIntegral is called.
         */
        private int isIntegral;//		是否可以积分



        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getWid() {
            return wid;
        }

        public void setIsIntegral(int isIntegral) {
            this.isIntegral = isIntegral;
        }

        public int getIsIntegral() {
            return isIntegral;
        }

        public void setActiveTimeStop(String activeTimeStop) {
            this.activeTimeStop = activeTimeStop;
        }

        public String getActiveTimeStop() {
            return activeTimeStop;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        public String getUseCount() {
            return useCount;
        }

        public void setIntegralOffset(String integralOffset) {
            this.integralOffset = integralOffset;
        }

        public String getIntegralOffset() {
            return integralOffset;
        }

        public void setActiveTimeStart(String activeTimeStart) {
            this.activeTimeStart = activeTimeStart;
        }

        public String getActiveTimeStart() {
            return activeTimeStart;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getDirection() {
            return direction;
        }

    }


}
