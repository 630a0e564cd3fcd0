package com.zenrevex.c.presenter;

/**
 * Function:Update mobile phone number, update nickname--presenter
 * <p>
 */

public interface ChangeInfoPresenter {
    /**
     * Each call updates a single profile field.
     */
    void updateNickname(String accessToken, String nickname);

    void updateMobile(String accessToken, String mobile);
}
