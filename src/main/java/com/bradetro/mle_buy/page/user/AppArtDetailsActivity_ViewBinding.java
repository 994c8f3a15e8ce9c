/*
 * Binds AppArtDetailsActivity's webView to the view with id mWebView, looked up in the window's
 * decor view unless a root is given, and clears the field on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.bradetro.mle_buy.page.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class AppArtDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppArtDetailsActivity target;

  public AppArtDetailsActivity_ViewBinding(AppArtDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppArtDetailsActivity_ViewBinding(AppArtDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if mWebView is missing from the root or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AppArtDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
