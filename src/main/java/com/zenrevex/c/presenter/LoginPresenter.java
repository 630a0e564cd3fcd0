package com.zenrevex.c.presenter;

/**
 * Function: Login--presenter
 * <p>
 */

public interface LoginPresenter {
    /**
     * All three providers take the same access token and openid pair.
     */
    void wxLogin(String accessToken, String openid);

    void qqLogin(String accessToken, String openid);

    void weiboLogin(String accessToken, String openid);
}
