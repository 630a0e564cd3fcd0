package com.zenrevex.c.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's shipping addresses.
 */
public class ShippingAddressBean extends BaseBean {
    List<ShippingAddressItem> addressList;

    public List<ShippingAddressItem> getAddressList() {
        return addressList;
    }

    /**
     * Serializable: it goes to the edit screen and back from the picker in an Intent. pca is the
     * region text shown before address; isDefault is 1 for the default address.
     */
    public static class ShippingAddressItem implements Serializable {
        String aid;
        String contactsName;
        String mobile;
        String pca;
        String address;
        int isDefault;

        public String getAid() {
            return aid;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPca() {
            return pca;
        }

        public String getAddress() {
            return address;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
