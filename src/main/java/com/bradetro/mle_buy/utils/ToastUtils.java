package com.bradetro.mle_buy.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bradetro.mle_buy.MyApplication;

public class ToastUtils {
    /**
     * Shows a short toast with the application context. A call from another thread is posted to
     * the main thread; empty text shows nothing.
     */
    public static void toastText(final String text) {
        if (TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
