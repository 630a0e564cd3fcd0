/*
 * Wraps one settlement result that holds an order number and a balance string. Reaching the
 * balance from VipSettleResultListBean takes the list element, then getResultMap(), then
 * getUsableBlance().
 */
package com.zenrevex.c.bean;

public class VipSettlementResultBean extends BaseBean {
    private VipSettleResultMapBean resultMap;

    public VipSettleResultMapBean getResultMap() {
        return resultMap;
    }

    public void setResultMap(VipSettleResultMapBean resultMap) {
        this.resultMap = resultMap;
    }


    /**
     * A non-static inner class, so an instance needs an enclosing VipSettlementResultBean.
     */
    public class VipSettleResultMapBean {
        private String orderNo;
        private String usableBlance;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getUsableBlance() {
            return usableBlance;
        }

        public void setUsableBlance(String usableBlance) {
            this.usableBlance = usableBlance;
        }

        /**
         * Prints, for example, VipSettleResultMapBean{orderNo='A1', usableBlance='10'}, and null
         * fields print as null.
         */
        @Override
        public String toString() {
            return "VipSettleResultMapBean{" +
                    "orderNo='" + orderNo + '\'' +
                    ", usableBlance='" + usableBlance + '\'' +
                    '}';
        }
    }
}
