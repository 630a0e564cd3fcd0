/*
 * LoginBean data view plus an agreement result tagged with its type, and start, end and
 * string-update callbacks for a countdown.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.AgreementBean;
import com.zenrevex.c.bean.LoginBean;

public interface RegisterView extends BaseDataView<LoginBean> {
    void getAgreementSuccess(int agreeMentType, AgreementBean mData);

    void startCountDown();

    void endCountDown();

    void updateCountDown(String time);
}
