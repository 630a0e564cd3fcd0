package com.zenrevex.c.presenter;

/**
 * Function: Login--presenter
 * <p>
 */

public interface LoginPresenter {
    /**
     * All three providers take the same openid and unionid pair.
     */
    void wxLogin(String openid, String unionid);

    void qqLogin(String openid, String unionid);

    void weiboLogin(String openid, String unionid);
}
