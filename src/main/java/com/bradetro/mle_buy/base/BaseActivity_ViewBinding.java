/*
 * Connects BaseActivity's title bar fields to views found in the window, forwards their clicks to
 * the activity's hooks, and undoes both in unbind. Every lookup is optional, so a screen whose
 * layout lacks a title view still binds, with that field left null.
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

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BaseActivity target;

  /**
   * Kept only so unbind can remove the listener, which holds a reference to the activity.
   */
  private View backView;

  private View rightImgView;

  private View rightTextView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searching the decor view covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    View view;
    view = source.findViewById(R.id.img_back);
    target.backImg = Utils.castView(view, R.id.img_back, "field 'backImg'", ImageView.class);
    // A missing view gets no listener and leaves backView null, so unbind skips it.
    if (view != null) {
      backView = view;
      // The debouncing listener drops any further debounced click until the main thread has
      // handled this one, so a double tap cannot call finish twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.img_right);
    target.titleRightImg = Utils.castView(view, R.id.img_right, "field 'titleRightImg'", ImageView.class);
    if (view != null) {
      rightImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRightImgClick();
        }
      });
    }
    view = source.findViewById(R.id.btn_right);
    target.titleRightTv = Utils.castView(view, R.id.btn_right, "field 'titleRightTv'", TextView.class);
    if (view != null) {
      rightTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRightTextClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backImg = null;
    target.titleRightImg = null;
    target.titleRightTv = null;

    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (rightImgView != null) {
      rightImgView.setOnClickListener(null);
      rightImgView = null;
    }
    if (rightTextView != null) {
      rightTextView.setOnClickListener(null);
      rightTextView = null;
    }
  }
}
