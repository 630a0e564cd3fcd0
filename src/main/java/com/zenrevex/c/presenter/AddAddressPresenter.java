/*
 * Adding and editing an address each take one prebuilt request body.
 */
package com.zenrevex.c.presenter;

import okhttp3.RequestBody;

/**
 * 新增收货地址--presenter
 */
public interface AddAddressPresenter {
    void addAddress(RequestBody requestBody);

    void editAddress(RequestBody requestBody);
}
