package com.zenrevex.c.bean;

import java.util.List;

/**
 * The VIP wallet's records.
 */
public class DealDetailListBean extends BaseBean {
    List<DealDetailBean> walletRecordList;

    public List<DealDetailBean> getWalletRecordList() {
        return walletRecordList;
    }

    /**
     * isInOut "0" is money out; amount is text; categroyInfo (spelled so) names the kind.
     */
    public static class DealDetailBean {
        String categroyInfo;
        String createTime;
        String isInOut;
        String amount;

        public String getCategroyInfo() {
            return categroyInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsInOut() {
            return isInOut;
        }

        public String getAmount() {
            return amount;
        }
    }
}
