package com.zenrevex.c.presenter;

/**
 * Function:Register and forgetPsw--presenter
 * <p>
 */

public interface RegisterPresenter {
    void sendRegisterCode(String phone);

    void sendForgetPswCode(String phone);

    /**
     * register and forgetPsw share one parameter list, including nickName and resource.
     */
    void register(String phone, String code, String psw, String nickName, int resource);

    void forgetPsw(String phone,String code,String psw,String nickName,int resource);

    void getAgreement(int id);
}
