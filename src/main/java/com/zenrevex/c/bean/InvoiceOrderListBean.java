/*
 * Turns a loosely typed map of invoice orders into a flat, sectioned list for a grouped list.
 * getInvoiceSectionList converts mapList to JSON through DataTransUtil. Then, key by key, it adds
 * a header entry followed by one item entry for each order parsed from that key's value, and
 * counts the headers in headSize. Both the section list and the header count live on the instance
 * and are only appended to, so headSize is meaningful only after getInvoiceSectionList has run.
 */
package com.zenrevex.c.bean;

import com.zenrevex.c.utils.DataTransUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceOrderListBean extends BaseBean {

    /**
     * Typed as Object so any map shape can be taken in; its content is read only through its JSON
     * form.
     */
    Object mapList;
    int headSize = 0;

    public int getHeadSize() {
        return headSize;
    }

    List<InvoiceSectionBean> invoiceSectionList = new ArrayList<>();

    /**
     * For mapList {"A":[x,y],"B":[z]} the result is header A, x, y, header B, z, and headSize
     * grows by 2. A second call appends the same entries again.
     */
    public List<InvoiceSectionBean> getInvoiceSectionList() {
        try {
            JSONObject jsonObject = new JSONObject(DataTransUtil.parseBeanToJson(mapList));
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                headSize ++;
                String key = String.valueOf(iterator.next());
                invoiceSectionList.add(new InvoiceSectionBean(true, key));
                Type invoiceList = new TypeToken<List<InvoiceOrderListItem>>() {
                }.getType();
                // getString returns the array's JSON text, which Gson then parses into typed
                // items. A value that is not an array of objects makes Gson throw an unchecked
                // exception, which escapes this method.
                List<InvoiceOrderListItem> invoiceOrderList = new Gson().fromJson(jsonObject.getString(key), invoiceList);

                for (InvoiceOrderListItem invoiceOrderListItem : invoiceOrderList) {
                    invoiceSectionList.add(new InvoiceSectionBean(invoiceOrderListItem));
                }
            }

        } catch (JSONException e) {
            // On a JSONException the entries added so far are still returned.
            e.printStackTrace();
        }

        return invoiceSectionList;
    }

    public void setInvoiceSectionList(List<InvoiceSectionBean> invoiceSectionList) {
        this.invoiceSectionList = invoiceSectionList;
    }

    public class InvoiceOrderListItem {
        /**
         * Starts false; within this class only setCheck changes it.
         */
        private boolean isCheck = false;
        String orderTotal;
        String completeTime;
        String rescueProject;
        String rid;
        String departureFee;
        String departureOrderTree;
        List<String> rescueProjectArry;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getRescueProject() {
            return rescueProject;
        }

        public void setRescueProject(String rescueProject) {
            this.rescueProject = rescueProject;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getDepartureFee() {
            return departureFee;
        }

        public void setDepartureFee(String departureFee) {
            this.departureFee = departureFee;
        }

        public String getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(String orderTotal) {
            this.orderTotal = orderTotal;
        }

        public String getDepartureOrderTree() {
            return departureOrderTree;
        }

        public void setDepartureOrderTree(String departureOrderTree) {
            this.departureOrderTree = departureOrderTree;
        }

        public List<String> getRescueProjectArry() {
            return rescueProjectArry;
        }

        public void setRescueProjectArry(List<String> rescueProjectArry) {
            this.rescueProjectArry = rescueProjectArry;
        }
    }
}
