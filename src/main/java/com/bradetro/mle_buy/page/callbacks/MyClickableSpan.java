/*
 * Clickable text span that, when tapped, opens the ARouter route /user/AppArtDetailsActivity and
 * passes its stored id as the int extra "id".
 */
package com.bradetro.mle_buy.page.callbacks;

import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyClickableSpan extends ClickableSpan {
    private int id = 0;

    public MyClickableSpan(int id) {
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/user/AppArtDetailsActivity")
                .withInt("id", id)
                .navigation();
    }
}
