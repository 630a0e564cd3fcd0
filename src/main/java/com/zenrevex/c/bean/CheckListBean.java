package com.zenrevex.c.bean;

/**
 * Holds the line type of a rescue order's service detail (CommonOrderBean.orderDetail).
 */
public class CheckListBean {

    public static class CheckListItem {
        String project;
        String price;
        String count;

        public String getProject() {
            return project;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }
    }
}
