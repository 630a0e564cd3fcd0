/*
 * Shows the registration success layout and sets up nothing else, since initViews is empty.
 */
package com.zenrevex.c.ui.activity;

import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void initViews() {

    }
}
