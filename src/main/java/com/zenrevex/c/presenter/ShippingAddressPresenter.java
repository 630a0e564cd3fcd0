/*
 * Loads the user's shipping addresses. It can delete one address or make it the default, selected
 * by its address id.
 */
package com.zenrevex.c.presenter;

/**
 * Function:Shipping address--presenter
 * <p>
 */

public interface ShippingAddressPresenter {

    void getShippingAddress(String accessToken);

    void deleteAddress(String accessToken, String addId);

    void setDefaultAddress(String accessToken, String addId);
}
