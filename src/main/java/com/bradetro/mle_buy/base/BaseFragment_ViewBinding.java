/*
 * Binds BaseFragment's back icon and title to views inside the fragment's own inflated view, both
 * optional, and clears them in unbind.
 */
package com.bradetro.mle_buy.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View backView;

  /**
   * source is the view passed to ButterKnife.bind, which in BaseFragment is mView.
   */
  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.img_back);
    target.backImg = Utils.castView(view, R.id.img_back, "field 'backImg'", ImageView.class);
    // A missing back icon gets no listener and leaves backView null, so unbind skips it.
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick(p0);
        }
      });
    }
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // BaseFragment unbinds only in onDestroy; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTv = null;

    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
