/*
 * Response bean whose mapList groups rescue order summaries into two lists, unFinish and finish.
 * Each summary keeps an accept time, an order number, a total, an out fee and a departureOrderTree
 * value as strings, along with an int status and the string list rescueProjectArry.
 * RescueOrderSectionBean wraps these summaries so the groups can be shown as sections with
 * headers.
 */
package com.zenrevex.c.bean;

import java.util.List;

public class RescueOrderListBean extends BaseBean {

    RescueOrderMap mapList;

    public RescueOrderMap getMapList() {
        return mapList;
    }

    public void setMapList(RescueOrderMap mapList) {
        this.mapList = mapList;
    }

    /**
     * Inner non-static class. Either list stays null when it is not set, so check both before
     * iterating.
     */
    public class RescueOrderMap {
        List<RescueOrderListItem> unFinish;
        List<RescueOrderListItem> finish;

        public List<RescueOrderListItem> getUnFinish() {
            return unFinish;
        }

        public void setUnFinish(List<RescueOrderListItem> unFinish) {
            this.unFinish = unFinish;
        }

        public List<RescueOrderListItem> getFinish() {
            return finish;
        }

        public void setFinish(List<RescueOrderListItem> finish) {
            this.finish = finish;
        }
    }

    /**
     * Static nested, so it can be created without an enclosing RescueOrderListBean, unlike
     * RescueOrderMap.
     */
    public static class RescueOrderListItem {
        String acceptTime;
        String orderNo;
        String departureOrderTree;
        String orderTotal;
        String outFee;
        /**
         * Defaults to 0 when unset; no range is checked here.
         */
        int status;
        List<String> rescueProjectArry;

        public List<String> getRescueProjectArry() {
            return rescueProjectArry;
        }

        public void setRescueProjectArry(List<String> rescueProjectArry) {
            this.rescueProjectArry = rescueProjectArry;
        }

        public String getOutFee() {
            return outFee;
        }

        public void setOutFee(String outFee) {
            this.outFee = outFee;
        }

        public String getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(String orderTotal) {
            this.orderTotal = orderTotal;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getDepartureOrderTree() {
            return departureOrderTree;
        }

        public void setDepartureOrderTree(String departureOrderTree) {
            this.departureOrderTree = departureOrderTree;
        }
    }
}
