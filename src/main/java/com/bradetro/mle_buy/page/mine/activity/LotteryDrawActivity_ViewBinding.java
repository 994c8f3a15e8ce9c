/*
 * Binds the lottery screen's UIWebView field to its layout view and clears it on unbind. The base
 * class binds first in the constructor and unbinds last.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.bradetro.mle_buy.components.UIWebView;

public class LotteryDrawActivity_ViewBinding extends BaseActivity_ViewBinding {

  private LotteryDrawActivity target;

  public LotteryDrawActivity_ViewBinding(LotteryDrawActivity target) {
    // Resolves views from the window's decor view, which holds the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public LotteryDrawActivity_ViewBinding(LotteryDrawActivity target, View source) {
    super(target, source);
    this.target = target;

    // Fails with the quoted field name if no view has this id or it is not a UIWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", UIWebView.class);

  }

  @Override
  public void unbind() {
    LotteryDrawActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
