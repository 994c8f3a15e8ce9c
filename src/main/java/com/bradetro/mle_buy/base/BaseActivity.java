/*
 * Gives every screen a common startup and teardown around its layout, title bar and network
 * helper. onCreate sets the layout, binds the title bar, creates a NetBuilder, and registers with
 * the application and EventBus. Only after that does it call onViewCreated, initialize and
 * initImmersionBar, in that order, and onDestroy releases the same things. The title helpers check
 * for null because a layout may lack any title view, and the loading helpers do nothing once the
 * screen is finishing.
 */
package com.bradetro.mle_buy.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.MyApplication;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.network.NetBuilder;
import com.bradetro.mle_buy.utils.LoadDialog;
import com.bradetro.mle_buy.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    /**
     * Left null when the layout has no view with this id; the helpers below return early in that
     * case.
     */
    @BindView(R.id.img_back)
    protected ImageView backImg;
    @BindView(R.id.tv_title)
    protected TextView titleTv;
    @BindView(R.id.img_right)
    protected ImageView titleRightImg;
    @BindView(R.id.btn_right)
    public TextView titleRightTv;
    protected MyApplication baseApplication;
    public Activity mContext;
    private View rootView;
    protected LoadingPopupView loadingPopup;
    protected NetBuilder mNetBuilder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before binding, because the binding searches the window's decor
        // view for the title bar ids.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mNetBuilder = new NetBuilder(this, new CompositeDisposable());
        baseApplication = (MyApplication) getApplication();
        baseApplication.addActivity(this);
        // EventBus rejects a class with no @Subscribe method; onEventBus below gives every
        // subclass one.
        EventBus.getDefault().register(this);
        // Both hooks run after binding, so overrides can use the bound views; initImmersionBar
        // comes last, once the layout holding R.id.toolbar is in place.
        onViewCreated();
        initialize();
        initImmersionBar();
    }

    protected abstract int getLayoutId();

    /**
     * Overrides must call super, or the subclass's ARouter fields are never injected.
     */
    protected void initialize() {
        //ARouter注入参数
        ARouter.getInstance().inject(this);
    }

    /**
     * Sets up R.id.toolbar as the status-bar title bar and asks for dark status-bar text;
     * keyboardEnable(false) means ImmersionBar does not handle the soft keyboard.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.bgColor_white)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    protected View getContentView() {
        return null;
    }

    protected View generateContentView(View child) {
        return child;
    }

    /**
     * Showing the icon first means a back icon that was hidden earlier reappears with the new
     * drawable.
     */
    protected void setTitleBackImageDrawable(Drawable drawable) {
        if (backImg == null) return;
        setTitleBackIconVisibility(View.VISIBLE);
        backImg.setImageDrawable(drawable);
    }

    /**
     * A null or empty title keeps whatever text is already shown.
     */
    protected void setTitleText(String title) {
        if (titleTv == null || TextUtils.isEmpty(title)) return;
        titleTv.setText(title);
    }


    protected void setTitleRightText(String text){
        if (titleRightTv == null || TextUtils.isEmpty(text)) return;
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(text);
    }

    /**
     * colorId must be a color resource id, resolved through getResources; a raw color value is not
     * a valid id for that lookup.
     */
    protected void setTitleRightTextColor(int colorId) {
        if (titleRightTv == null) return;
        titleRightTv.setTextColor(getResources().getColor(colorId));
    }

    protected void setTitleRightTextBackground(Drawable drawable) {
        if (titleRightTv == null) return;
        setTitleRightTextVisibility(View.VISIBLE);
        titleRightTv.setBackground(drawable);
    }

    protected void setTitleRightTextVisibility(int visibility){
        if (titleRightTv == null) return;
        titleRightTv.setVisibility(visibility);
    }

    public void setTitleBackIconVisibility(int visibility) {
        if (backImg == null) return;
        backImg.setVisibility(visibility);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Void event) {
    }

    @OnClick(R.id.btn_right)
    @Optional
    protected void onRightTextClick(){

    }

    @OnClick(R.id.img_right)
    @Optional
    protected void onRightImgClick(){

    }

    @OnClick(R.id.img_back)
    @Optional
    public void onBackClick(View v) {
        Util.hideKeyBord(mContext);
        finish();
    }

    protected void onViewCreated() {
    }

    public void onBackPressedSupport() {
    }

    protected void setTitleRightImageDrawable(Drawable drawable) {
        if (titleRightImg == null) return;
        setTitleRightImageVisibility(View.VISIBLE);
        titleRightImg.setImageDrawable(drawable);
    }

    protected void setTitleRightImageVisibility(int visibility) {
        if (titleRightImg == null) return;
        titleRightImg.setVisibility(visibility);
    }

    /**
     * Every finish path, not only the back icon, hides the soft keyboard first.
     */
    @Override
    public void finish() {
        Util.hideKeyBord(mContext);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This catches a dialog from showLoading that is still open when the screen is destroyed,
        // since closeLoading does nothing on a finishing screen.
        LoadDialog.dismiss(this);
        // Cancelled requests still run their completion callbacks, which use the bound views.
        mNetBuilder.onDestroy();
        // Unbinding nulls the title fields and clears their listeners, so the title helpers do
        // nothing afterwards.
        unbinder.unbind();
        MyApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    public void showToast(String text) {
        if (isFinish()) return;
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (isFinish()) return;
        LoadDialog.show(this);
    }

    public void showLoading(String text) {
        if (isFinish()) return;
        LoadDialog.show(this, text);
    }

    public void closeLoading() {
        if (isFinish()) return;
        LoadDialog.dismiss(this);
    }

    /**
     * True from the moment finish is called, as well as after destruction.
     */
    public boolean isFinish() {
        return isFinishing() || isDestroyed();
    }

    //显示加载dialog
    public void showLoadPop(String title) {
        // A null or empty title shows the default loading text; each call replaces loadingPopup,
        // so closeLoadPop reaches only the latest popup.
        loadingPopup = (LoadingPopupView) new XPopup.Builder(mContext)
                .asLoading(TextUtils.isEmpty(title) ? "加载中..." : title).show();
    }

    //关闭dialog
    public void closeLoadPop() {
        if (loadingPopup != null) {
            // Does nothing if showLoadPop was never called; otherwise the popup closes after a 300
            // ms delay.
            loadingPopup.delayDismiss(300);
        }
    }

}
