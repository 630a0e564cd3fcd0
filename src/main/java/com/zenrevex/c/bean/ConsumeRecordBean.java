/*
 * Response bean carrying a list of consumption records, each with a creation time, a numeric
 * category and a text for that category.
 */
package com.zenrevex.c.bean;

import java.util.List;

public class ConsumeRecordBean extends BaseBean {

    /**
     * Null until set; there is no empty-list default.
     */
    List<ConsumeRecordItem> couponWashCardRecordList;

    public List<ConsumeRecordItem> getCouponWashCardRecordList() {
        return couponWashCardRecordList;
    }

    public void setCouponWashCardRecordList(List<ConsumeRecordItem> couponWashCardRecordList) {
        this.couponWashCardRecordList = couponWashCardRecordList;
    }

    /**
     * Declared as an inner, non-static class, so creating one directly in Java code needs an
     * enclosing ConsumeRecordBean instance.
     */
    public class ConsumeRecordItem {
        String create_time;
        int categroy;
        String categroyInfo;

        public String getCategroyInfo() {
            return categroyInfo;
        }

        public void setCategroyInfo(String categroyInfo) {
            this.categroyInfo = categroyInfo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getCategroy() {
            return categroy;
        }

        public void setCategroy(int categroy) {
            this.categroy = categroy;
        }
    }

}
