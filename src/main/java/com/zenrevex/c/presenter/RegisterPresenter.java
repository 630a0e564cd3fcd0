package com.zenrevex.c.presenter;

/**
 * Function:Register and forgetPsw--presenter
 * <p>
 */

public interface RegisterPresenter {
    void sendRegisterCode(String phone);

    void sendForgetPswCode(String phone);

    /**
     * register and forgetPsw share one parameter list: phone, password, the password repeated,
     * code and role.
     */
    void register(String phone, String psw, String rePsw, String code, int role);

    void forgetPsw(String phone,String psw,String rePsw,String code,int role);

    void getAgreement(int role);
}
