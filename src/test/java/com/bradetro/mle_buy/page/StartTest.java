package com.bradetro.mle_buy.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.user.SplashActivity;
import com.bradetro.mle_buy.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTestCase {
    @Test
    public void splashAgreementCountdownThenMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await("the agreement", () -> latestDialog() != null && latestDialog().isShowing());
        Dialog agreement = latestDialog();
        assertNotNull(findText(agreement.getWindow().getDecorView(), "服务协议和隐私政策"));
        click(findText(agreement.getWindow().getDecorView(), "同意"));
        assertFalse(UserUtils.getUserFirst());

        TextView step = splash.findViewById(R.id.btn_step);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(step.getText().toString().startsWith("跳过"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        MainActivity main = startNext(MainActivity.class);
        assertTrue(splash.isFinishing());
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
