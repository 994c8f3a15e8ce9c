/*
 * Binds the splash layout's image and skip button to SplashActivity2. The constructor looks up
 * each view by id in the source view, casts it and stores it in the activity's imgSplash or
 * btnStep field, then sets a debouncing click listener that forwards to onViewClicked. unbind
 * undoes all of this and may run only once.
 */
package com.bradetro.mle_buy.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class SplashActivity2_ViewBinding extends BaseActivity_ViewBinding {
    private SplashActivity2 target;

    private View imgSplashView;
    private View btnStepView;

    public SplashActivity2_ViewBinding(SplashActivity2 target) {
        // With no source view given, the search starts from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity2_ViewBinding(final SplashActivity2 target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent, so the layout
        // must contain both views.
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
        SplashActivity2 target = this.target;
        // Because target is cleared before the rest of the cleanup, a second unbind hits this
        // check and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSplash = null;
        target.btnStep = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity.
        imgSplashView.setOnClickListener(null);
        imgSplashView = null;
        btnStepView.setOnClickListener(null);
        btnStepView = null;

        super.unbind();
    }
}
