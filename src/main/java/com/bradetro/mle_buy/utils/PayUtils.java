package com.bradetro.mle_buy.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment, and the WeChat result that WXPayEntryActivity hands on.
 */
public class PayUtils {
    /**
     * The WeChat result written by WXPayEntryActivity: 0 paid, 1 error, 2 cancelled, else the
     * SDK's code; -1 while none has arrived for the payment sent last (the pay screens reset it
     * before each request to WeChat).
     */
    public static int payResult = -1;

    /**
     * The callback of the last pay(...), where the WeChat pay screens also report a failure they
     * find themselves (e.g. WeChat not installed) with (pay type, message); before any payment it
     * toasts as the screens' own callbacks do.
     */
    public static PayCallBack payCallBack = new PayCallBack() {
        @Override
        public void paySuccess(String msg) {
            ToastUtils.toastText("支付成功");
        }

        @Override
        public void payFailed(String payType, String msg) {
            ToastUtils.toastText(payType + msg);
        }

        @Override
        public void payCanceled(String msg) {
            ToastUtils.toastText("支付取消");
        }
    };

    public interface PayCallBack {
        void paySuccess(String msg);

        void payFailed(String payType, String msg);

        void payCanceled(String msg);
    }

    /**
     * Pays the server-signed order string with Alipay off the main thread and reports on the main
     * thread: resultStatus 9000 is paid, 6001 cancelled by the user, anything else failed.
     */
    public static void pay(final Context context, final String orderInfo, final String payType,
                           final String extra, final PayCallBack callBack) {
        payCallBack = callBack;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask((Activity) context);
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                final String resultStatus = result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(resultStatus)) {
                            callBack.paySuccess(result.get("result"));
                        } else if ("6001".equals(resultStatus)) {
                            callBack.payCanceled(result.get("memo"));
                        } else {
                            callBack.payFailed(payType, result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
