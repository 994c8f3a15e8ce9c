/*
 * Binds the notice detail screen's three text views by id and clears them on unbind. The binding
 * is set up in the constructor and released in reverse through super.unbind.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class PlatNoticeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlatNoticeDetailsActivity target;

  public PlatNoticeDetailsActivity_ViewBinding(PlatNoticeDetailsActivity target) {
    // The decor view is the root for the lookups, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlatNoticeDetailsActivity_ViewBinding(PlatNoticeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view that is not a TextView stops binding with an error that names the
    // field.
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PlatNoticeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
    target.tvNoticeContent = null;

    super.unbind();
  }
}
