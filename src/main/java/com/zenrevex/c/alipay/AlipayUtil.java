/*
 * Runs an Alipay payment off the main thread and reports the outcome through a Handler. pay starts
 * a worker thread that calls PayTask.payV2 with the order string, wraps the returned map in a
 * Message and sends it to mHandler. handleMessage parses the map with PayResult, shows a toast and
 * notifies the OnAlipayPayInterface listener. The listener is read only when the result arrives,
 * so it may be set any time before then; if it is null, only the toast appears.
 */
package com.zenrevex.c.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtil {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    public static final int PAY_FAIL = 101;
    public static final int PAY_DEALING = 102;
    public static final int PAY_SUCCESS = 200;

    private Context mContext;
    private OnAlipayPayInterface alipayPayInterface;

    public AlipayUtil(Context context) {
        mContext = context;
    }

    public void setOnAlipayPayInterface(OnAlipayPayInterface alipayPayInterface) {
        this.alipayPayInterface = alipayPayInterface;
    }

    public void pay(final String alipayInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The stored context must be an Activity, otherwise this cast throws on the worker
                // thread.
                PayTask alipay = new PayTask((Activity) mContext);
                // payV2 blocks until the user finishes or leaves the payment, which is why it runs
                // on its own thread.
                Map<String, String> result = alipay.payV2(alipayInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while this object is built, so messages are handled
     * on the Looper of the constructing thread; building this object on the main thread keeps the
     * toasts and callbacks on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SDK_PAY_FLAG: {
                Log.i("", "支付宝返回结果:" + msg.obj.toString());
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult(); // 同步返回需要验证的信息
                // Only the status 9000 counts as success; any other value, including null, takes
                // the failure branch and reports PAY_FAIL.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                    if (alipayPayInterface != null) alipayPayInterface.onAlipayPay(PAY_SUCCESS);

                }
                else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    if (alipayPayInterface != null) alipayPayInterface.onAlipayPay(PAY_FAIL);
                }
                break;
            }
            case SDK_CHECK_FLAG: {
                Log.i("", "检查结果:" + msg.obj.toString());
                Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
            }
        }
    };
}
