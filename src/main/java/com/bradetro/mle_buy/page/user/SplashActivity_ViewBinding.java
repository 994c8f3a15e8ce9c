/*
 * Connects the splash layout's image and skip button to SplashActivity. It finds each view by id
 * under the source view, stores it in the activity's imgSplash or btnStep field, and forwards
 * debounced clicks on either to onViewClicked. unbind reverses this and can be called only once.
 */
package com.bradetro.mle_buy.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SplashActivity target;

    private View imgSplashView;
    private View btnStepView;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // Without a source view, the lookup searches from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The description string appears in the failure reported when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.img_splash, "field 'imgSplash' and method 'onViewClicked'");
        target.imgSplash = Utils.castView(view, R.id.img_splash, "field 'imgSplash'", ImageView.class);
        imgSplashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_step, "field 'btnStep' and method 'onViewClicked'");
        target.btnStep = Utils.castView(view, R.id.btn_step, "field 'btnStep'", TextView.class);
        btnStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target is nulled before the cleanup, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSplash = null;
        target.btnStep = null;

        // Removing the click listeners releases their captured reference to the activity.
        imgSplashView.setOnClickListener(null);
        imgSplashView = null;
        btnStepView.setOnClickListener(null);
        btnStepView = null;

        super.unbind();
    }
}
