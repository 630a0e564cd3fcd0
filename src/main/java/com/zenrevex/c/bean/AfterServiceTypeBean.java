package com.zenrevex.c.bean;

import java.util.List;

/**
 * Choices of one after-sale dictionary (types, reasons of a type, ways).
 */
public class AfterServiceTypeBean extends BaseBean {
    List<AfterServiceTypeItem> data;

    public List<AfterServiceTypeItem> getData() {
        return data;
    }

    /**
     * code is the key of the choice (a type's code names its reasons; "DAO_DIAN" is the way of
     * bringing the goods to the shop); name is what the picker shows.
     */
    public static class AfterServiceTypeItem {
        String id;
        String code;
        String name;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getPickerViewText() {
            return name;
        }
    }
}
