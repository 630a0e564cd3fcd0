package com.zenrevex.c.bean;

import java.util.List;

/**
 * Fleet members whose balances can be settled (resultMap holds the list).
 */
public class VipSettlementListBean extends BaseBean {
    List<VipSettlementBean> resultMap;

    public List<VipSettlementBean> getResultMap() {
        return resultMap;
    }

    /**
     * balance is decimal text; select is the screen's own mark.
     */
    public static class VipSettlementBean {
        String userId;
        String cardNumber;
        String carPicture;
        String balance;
        boolean select;

        public String getUserId() {
            return userId;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCarPicture() {
            return carPicture;
        }

        public String getBalance() {
            return balance;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
