/*
 * Binds ShareAppPlayBillActivity's background layout, imgTwoCode image, user id text and share
 * button, and routes share-button taps through a debouncing listener to onViewClicked. unbind
 * nulls the fields and detaches the listener; a second call throws.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class ShareAppPlayBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareAppPlayBillActivity target;

  /**
   * Share button view, kept only so unbind can remove its listener.
   */
  private View view7f09009c;

  @UiThread
  public ShareAppPlayBillActivity_ViewBinding(ShareAppPlayBillActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppPlayBillActivity_ViewBinding(final ShareAppPlayBillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.imgTwoCode = Utils.findRequiredViewAsType(source, R.id.img_two_code, "field 'imgTwoCode'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    // Looked up once as a View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAppPlayBillActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBg = null;
    target.imgTwoCode = null;
    target.tvUserId = null;
    target.btnShare = null;

    // Detaching the listener drops its reference to the activity.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;

    super.unbind();
  }
}
