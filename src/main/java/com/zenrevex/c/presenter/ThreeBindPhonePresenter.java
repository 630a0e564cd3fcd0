/*
 * Sends a code to a mobile number and submits a prebuilt phone-binding request body.
 */
package com.zenrevex.c.presenter;

import okhttp3.RequestBody;

/**
 * 当第三方登录后微信未获取到电话号码--presenter
 */
public interface ThreeBindPhonePresenter {
    void threeBindPhone(RequestBody requestBody);

    void bindPhoneGetCode(String mobile);
}
