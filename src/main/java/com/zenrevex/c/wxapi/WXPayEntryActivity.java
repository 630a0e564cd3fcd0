/*
 * The WeChat SDK delivers its result to onResp through handleIntent. onResp accepts only payment
 * responses and uses the shared static payFromType to pick which paying screen to bring back. A
 * successful payment restarts that screen. A failure, a cancel, or an unmatched type shows the
 * failure toast instead. The activity finishes itself in both onCreate and onResp, so it never
 * stays on screen.
 */
package com.zenrevex.c.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.ui.activity.GetVoucherActivity;
import com.zenrevex.c.ui.activity.rescue.PayCarFareActivity;
import com.zenrevex.c.ui.activity.rescue.PayServiceActivity;
import com.zenrevex.c.ui.activity.shop.PayShopOrderActivity;
import com.zenrevex.c.ui.activity.vip.VipPaySettlementActivity;
import com.zenrevex.c.ui.activity.vip.VipRechargeActivity;
import com.zenrevex.c.utils.ToastTip;

/**
 * WeChat's payment callback: on success returns to the paying screen that payFromType names, with
 * CLEAR_TOP, which that screen takes as paid; otherwise says the payment failed.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK instance is created with the app's registered ID for each delivery, and this
        // activity is passed as the handler.
        WXAPIFactory.createWXAPI(this, ApiConst.APP_ID).handleIntent(getIntent(), this);
        // Finishing right after handing the intent over means the activity does not linger in the
        // back stack.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled; any other response type is ignored here.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) return;
        Class<?> back = null;
        // Coupon and card purchases both return to GetVoucherActivity. Any other value leaves back
        // null.
        switch (IdentifierConst.payFromType) {
            case IdentifierConst.TYPE_CAR_FARE:
                back = PayCarFareActivity.class;
                break;
            case IdentifierConst.TYPE_SERVE_FEE:
                back = PayServiceActivity.class;
                break;
            case IdentifierConst.TYPE_SHOP_ORDER:
                back = PayShopOrderActivity.class;
                break;
            case IdentifierConst.TYPE_BUY_COUPON:
            case IdentifierConst.TYPE_BUY_CARD:
                back = GetVoucherActivity.class;
                break;
            case IdentifierConst.TYPE_RECHARGE_AMOUNT:
                back = VipRechargeActivity.class;
                break;
            case IdentifierConst.TYPE_PAY_SETTLEMENT:
                back = VipPaySettlementActivity.class;
                break;
        }
        // Both conditions must hold. A successful payment with an unmatched payFromType still
        // falls through to the failure toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && back != null) {
            // CLEAR_TOP closes whatever sits above an existing instance of the target screen in
            // the task.
            startActivity(new Intent(this, back).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            ToastTip.show(this, "支付失败");
        }
        finish();
    }
}
