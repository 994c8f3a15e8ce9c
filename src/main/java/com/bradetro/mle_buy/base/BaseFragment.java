/*
 * Gives fragments a shared lifecycle for view reuse, title bar binding, the network helper and
 * status-bar styling. onAttach creates the NetBuilder, and onCreateView inflates and binds the
 * layout only the first time. Each lifecycle callback is passed to the ImmersionProxy, which calls
 * back onLazyAfterView (and so initialize) and initImmersionBar. EventBus registration is opt-in
 * through registerEventBus, while onDestroy always unregisters, unbinds and releases the
 * NetBuilder, so it relies on onCreateView having bound the views.
 */
package com.bradetro.mle_buy.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.network.NetBuilder;
import com.bradetro.mle_buy.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements ImmersionOwner {
    protected Activity mActivity;
    public Context mContext;
    private Unbinder mUnBinder;
    /**
     * Cached across view recreation, so a fragment whose view was destroyed gets the same view and
     * bindings back.
     */
    protected View mView;
    @BindView(R.id.img_back)
    protected ImageView backImg;
    @BindView(R.id.tv_title)
    protected TextView titleTv;

    /**
     * 仅需将ImmersionOwner的相关方法实现调用{@link ImmersionProxy}的相关方法即可，其他自定义操作与生命周期函数和流程都无关了
     */
    private final ImmersionProxy mImmersionProxy = new ImmersionProxy(this);
    /**
     * Replaced on every attach, and released in both onDetach and onDestroy.
     */
    protected NetBuilder mNetBuilder;

    protected abstract int getLayoutId();

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法
     * Immersion bar enabled boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean immersionBarEnabled() {
        // Returning true lets the proxy call initImmersionBar.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passed on so the proxy can track when this page becomes visible inside a pager.
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        mImmersionProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    public void registerEventBus(){
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
        // Cancelled requests still run their completion callbacks, which use the bound views.
        mNetBuilder.onDestroy();
        // mUnBinder is set only in onCreateView, so this call needs the view to have been created.
        mUnBinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {
        // initialize runs when the proxy calls onLazyAfterView, not directly from onCreateView.
        initialize();
    }

    //完成需要初始化的工作
    protected void initialize() {
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.bgColor_white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other context makes this cast throw.
        mActivity = (Activity) context;
        mContext = context;
        mNetBuilder = new NetBuilder(context, new CompositeDisposable());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mNetBuilder.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mActivity = getActivity();
            // With a null parent, the root's layout_ attributes from the XML are not applied as
            // layout params.
            mView = inflater.inflate(getLayoutId(), null);
            // Binding happens once, with the cached view, so mUnBinder matches mView.
            mUnBinder = ButterKnife.bind(this, mView);
        }
        return mView;
    }

    protected void setTitleBackImageDrawable(Drawable drawable) {
        if (backImg == null) return;
        setTitleBackIconVisibility(View.VISIBLE);
        backImg.setImageDrawable(drawable);
    }

    public void setTitleBackIconVisibility(int visibility) {
        if (backImg == null) return;
        backImg.setVisibility(visibility);
    }

    @OnClick(R.id.img_back)
    @Optional
    public void onBackClick(View v) {
        Util.hideKeyBord(getActivity());
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * Unlike the activity version, there is no null or empty check, so the layout must contain
     * tv_title.
     */
    public void setTitleText(String text) {
        titleTv.setText(text);
    }
}
