/*
 * Pays for one order through the Alipay SDK and reports the outcome to the calling activity.
 * onCreate reads the order number from the intent and asks the server for the pay string. On code
 * 1, that string goes to PayTask on a worker thread, and the result comes back through mHandler on
 * the main thread. handleMessage maps the SDK status to a result code. payResultProcess then sets
 * RESULT_OK with a page URL on success or shows a toast otherwise, and always finishes.
 */
package com.talvedex.transit.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.request.PayInfoReq;
import com.welvovio.network_library.respons.PayInfoResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.PayResult;
import com.talvedex.transit.utils.SharedPreferencesUtil;

/**
 * 支付宝支付界面
 *
 */
public class PayActivity extends BaseActivity {

    //支付宝支付flag
    private static final int ALI_SDK_PAY_FLAG = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request starts from onCreate while init stays empty, so the order number has to be
        // in the intent's extras at launch.
        getPayInfo(getIntent().getStringExtra("intent_key_ordernumber"));
    }

    /**
     * 获取支付信息：支付宝
     * @param ordernumber
     */
    private void getPayInfo(String ordernumber) {
        showProgressDialog();
        PayInfoReq req = new PayInfoReq();
        req.setToken(SharedPreferencesUtil.getInstance(this).getToken());
        req.setOrdernum(ordernumber);
        req.setPaytype(2);
        new HttpServer(this).reqPayInfo(req, new GsonCallBack<PayInfoResp>() {
            @Override
            public void onSuccess(PayInfoResp payInfoResp) {
                httpOnSuccess(payInfoResp);
                // Only code 1 leads to a payment; any other code shows the server message and
                // leaves this screen open.
                if (payInfoResp.getCode() == 1) {
                    alipay(payInfoResp.getData());
                } else {
                    showToast(payInfoResp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo failureInfo) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 对支付参数信息进行支付宝加签后的支付请求
     * @param orderInfo:订单信息
     */
    private void alipay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow ends, which is why it runs on this new
                // thread; true asks the SDK to show its loading view.
                PayTask alipay = new PayTask(PayActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = ALI_SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler was created on the main thread, so handleMessage runs there and may
                // touch the UI.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * 重写handler，支付结果通知
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payResultProcess(ALI_SDK_PAY_FLAG, 0, "支付成功");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消支付操作
                        payResultProcess(ALI_SDK_PAY_FLAG, -2, "您取消了支付");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // 网络超时
                        payResultProcess(ALI_SDK_PAY_FLAG, -4, "网络请求失败，请稍后重试");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // Status 4000 and every status not listed above end the same way, with
                        // code -1 and a generic message.
                        payResultProcess(ALI_SDK_PAY_FLAG, -1, "其他异常");
                    } else {
                        // 其它值就可以判断为支付失败
                        payResultProcess(ALI_SDK_PAY_FLAG, -1, "其他异常");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 支付结果处理
     * @param payFlag：支付标志
     * @param resultCode支付结果码，0表示成功
     */
    private void payResultProcess(int payFlag, int resultCode, String message) {
        // Only code 0 counts as paid; -1, -2 and -4 differ only in their toast text.
        if (resultCode == 0) {
            // The success URL carries the stored token as a query value, and the caller reads it
            // back from intent_key_url.
            String url = "https://pay.example/bus/html/success_pay.html?token=" + SharedPreferencesUtil.getInstance(this).getToken();
            Intent intent = new Intent();
            intent.putExtra("intent_key_url", url);
            PayActivity.this.setResult(RESULT_OK, intent);
        } else {
            showToast(message);
        }
        // Finishing in both branches means a failed or cancelled payment returns with no result
        // set.
        PayActivity.this.finish();
    }

    @Override
    protected void init() {
    }
}
