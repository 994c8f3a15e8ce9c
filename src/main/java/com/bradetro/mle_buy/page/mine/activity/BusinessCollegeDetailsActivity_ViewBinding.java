/*
 * Binds the detail screen's title, time and WebView fields to their layout views by id, and nulls
 * them on unbind. Base-class bindings are set up first and released last.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class BusinessCollegeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusinessCollegeDetailsActivity target;

  public BusinessCollegeDetailsActivity_ViewBinding(BusinessCollegeDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCollegeDetailsActivity_ViewBinding(BusinessCollegeDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist and to match the type given; otherwise binding fails
    // and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BusinessCollegeDetailsActivity target = this.target;
    // Guards against a double unbind; target is cleared before the fields, so a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
