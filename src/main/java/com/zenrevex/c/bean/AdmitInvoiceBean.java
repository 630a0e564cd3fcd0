/*
 * Holds an invoice response whose resultMap carries the invoice title, mobile, amount, details and
 * duty number, all kept as strings.
 */
package com.zenrevex.c.bean;

import java.io.Serializable;

public class AdmitInvoiceBean extends BaseBean {
    AdmitInvoiceResult resultMap;

    public AdmitInvoiceResult getResultMap() {
        return resultMap;
    }

    public void setResultMap(AdmitInvoiceResult resultMap) {
        this.resultMap = resultMap;
    }


    /**
     * Non-static inner class, so each instance is created through an enclosing AdmitInvoiceBean
     * and holds a reference to it.
     */
    public class AdmitInvoiceResult implements Serializable{
        String invoiceTitle;
        String mobile;
        /**
         * The amount stays as text, for example "12.50", so any arithmetic needs parsing first.
         */
        String amount;
        String invoiceInfo;
        String dutyNumber;

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getInvoiceInfo() {
            return invoiceInfo;
        }

        public void setInvoiceInfo(String invoiceInfo) {
            this.invoiceInfo = invoiceInfo;
        }

        public String getDutyNumber() {
            return dutyNumber;
        }

        public void setDutyNumber(String dutyNumber) {
            this.dutyNumber = dutyNumber;
        }
    }

}
