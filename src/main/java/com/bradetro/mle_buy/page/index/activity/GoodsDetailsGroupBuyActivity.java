/*
 * Shows the detail screen of one group-buy product, chosen by po_id, and lets the user start a
 * group by paying with a password. initialize makes the banner square, fades the toolbar in as the
 * page scrolls, sets up the horizontal list of open groups and pull-to-refresh, and then fetches
 * the details. Each fetch, whether it is the first load or a refresh, replaces
 * mRespGroupBuyGoodsDetails, and updateUI then redraws the banner, prices, participant text,
 * countdown, open-group list and HTML description. Tapping the start button chains sheets: first
 * the pay-way sheet, then either the pay-password sheet or a prompt to set a password. A correct
 * password posts the join request, and success finishes every goods detail screen. The dialog
 * fields are set back to null when their sheet closes, and the null checks use this to stop a
 * second copy from opening.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.MyApplication;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.ObservableScrollView;
import com.bradetro.mle_buy.components.SpaceItemDecorationMultSpaceL;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.components.UIWebView;
import com.bradetro.mle_buy.data.Resp.index.RespBanner;
import com.bradetro.mle_buy.data.Resp.index.RespGroupBuyGoodsDetails;
import com.bradetro.mle_buy.data.Resp.index.RespPinMem;
import com.bradetro.mle_buy.data.Resp.index.RespPinResult;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.GroupBuy.adapter.GroupBuyingHListAdapter;
import com.bradetro.mle_buy.page.banner.adapter.ImageAdapter;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.page.callbacks.ScrollViewListener;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.utils.CountdownUtils;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团商品详情
 */
public class GoodsDetailsGroupBuyActivity extends BaseActivity {

    /**
     * Its background blends from transparent to white as the scroll view moves; the blending is
     * set up in initialize.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_group_buy_persons_num)
    TextView tvGroupBuyPersonsNum;
    @BindView(R.id.tv_group_buy_price_type)
    TextView tvGroupBuyPriceType;
    @BindView(R.id.tv_sale_or_group_price)
    TextView tvSaleOrGroupPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_group_buy_info)
    TextView tvGroupBuyInfo;
    @BindView(R.id.layout_group_buying)
    LinearLayout layoutGroupBuying;
    @BindView(R.id.layout_group_buy_more)
    LinearLayout layoutGroupMore;
    @BindView(R.id.rv_group_buy)
    RecyclerView rvGroupBuy;
    @BindView(R.id.webView)
    UIWebView webView;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.btn_group_buy)
    TextView btnGroupBuy;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Set only in onDestroy. The countdown callback reads it so the timer stops ticking once the
     * activity is gone.
     */
    private boolean isPageFinished;
    /**
     * Kept so that a refresh can stop the previous timer before it starts a new one. Without this,
     * two timers would both write to tvLimitTime.
     */
    private CountdownUtils mCountdownUtils;

    /* ---- 数据 ---- */
    private StringBuffer stringBuffer;
    private ImageAdapter imageAdapter;// banner

    /**
     * Filled by the pay-password sheet and sent with the join request.
     */
    private String payPass = "";
    /**
     * Stays null until the first successful fetch, and each fetch after that replaces it
     * completely.
     */
    private RespGroupBuyGoodsDetails mRespGroupBuyGoodsDetails; // 拼团商品详情
    /**
     * The same list instance is handed to the adapter. updateUI clears and refills it in place, so
     * notifyDataSetChanged is enough to show the new rows.
     */
    private List<RespPinMem> groupBuyingList = new ArrayList<>();
    private GroupBuyingHListAdapter groupBuyingHListAdapter;
    private List<RespBanner> bannerList = new ArrayList<>();
    private RespBanner respBanner;
    private RespPinMem respPinMem;
    private String htmlStr = "";

    /**
     * Refilled by getPinList and handed to the pin-list sheet.
     */
    private List<RespPinResult> pinResultList = new ArrayList<>();
    /**
     * Each field is non-null only while its sheet is open. The show methods check for null first,
     * which stops a repeated tap from stacking a second sheet.
     */
    private UISheetDialog shareDialog, bhPeasPayDialog, payPassDialog, pinListDialog;

    /**
     * Annotated for ARouter injection. It identifies the group order in the details, pin-list and
     * join requests.
     */
    @Autowired
    public int po_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details_group_buy;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPageFinished = true;
    }

    @Override
    protected void initialize() {
        super.initialize();
        /* ---- Banner处理 ---- */
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The banner is made square to the screen width, so a 1080px-wide screen gives a 1080x1080
        // banner.
        layoutParams.width = Util.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width;
        banner.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = banner.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = mToolbar.getLayoutParams();
        // This is the scroll distance at which the toolbar becomes fully white: banner height
        // minus toolbar height minus status bar height. For example, 1080 - 168 - 72 = 840.
        int separation = layoutParams1.height - layoutParams2.height - ImmersionBar.getStatusBarHeight(mContext);

        mScrollView.setScrollViewListener(new ScrollViewListener() {

            int totalDy = 0;// y 轴滑动的距离

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                totalDy = y;
                // Up to separation, the blend ratio is y/separation. With a separation of 840, a y
                // of 420 gives 0.5, a half-white toolbar. Past separation, the ratio stays fixed
                // at 1.
                if (y <= separation) {
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.bgColor_white), (float) y / separation));
                } else {
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.bgColor_white), 1));
                }
            }
        });

        rvGroupBuy.setHasFixedSize(true);
        // Nested scrolling is turned off so the horizontal list does not take part in the outer
        // scroll view's nested scrolling.
        rvGroupBuy.setNestedScrollingEnabled(false);
        groupBuyingHListAdapter = new GroupBuyingHListAdapter(mContext, groupBuyingList);
        rvGroupBuy.addItemDecoration(new SpaceItemDecorationMultSpaceL(Util.dip2px(mContext, -5f)));
        rvGroupBuy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvGroupBuy.setAdapter(groupBuyingHListAdapter);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Only pull-down refresh is used, and each pull simply runs the whole details fetch again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getGoodsDetails();
        });

        getGoodsDetails();// 获取商品详情


    }

    private void getGoodsDetails() {
        /* ---- 获取商品详情 ---- */
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyGoodsDetails(MD5Utils.md5("goods/joinpin"), po_id), respGroupBuyGoodsDetails -> {
            mRespGroupBuyGoodsDetails = respGroupBuyGoodsDetails;

            updateUI();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the pull-to-refresh header animation when the request completes.
                mRefreshLayout.finishRefresh(true);
            }
        });
    }


    private void updateUI() {
        /* ---- 商品图片 ---- */
        bannerList.clear();
        // When the image list is null or empty, the single main image is used instead, so the
        // banner is never given an empty list.
        if (mRespGroupBuyGoodsDetails.getGoods().getImg() != null && mRespGroupBuyGoodsDetails.getGoods().getImg().size() > 0) {
            for (String img_url : mRespGroupBuyGoodsDetails.getGoods().getImg()) {
                respBanner = new RespBanner();
                respBanner.setImg_url(img_url);
                bannerList.add(respBanner);
            }
        } else {
            respBanner = new RespBanner();
            respBanner.setImg_url(mRespGroupBuyGoodsDetails.getGoods().getImage());
            bannerList.add(respBanner);
        }

        // A new ImageAdapter is built from bannerList on every update, together with a circle
        // indicator placed 12dp from the bottom.
        banner.setAdapter(new ImageAdapter(bannerList)).setIndicator(new CircleIndicator(mContext)).setIndicatorGravity(2).setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));

        /* ---- 价格 ---- */
        tvSaleOrGroupPrice.setText(mRespGroupBuyGoodsDetails.getGoods().getSell_price());
        tvMarketPrice.setText(mRespGroupBuyGoodsDetails.getGoods().getOld_price());

        // OR-ing keeps the paint's existing flags and adds a strike-through, so the old price
        // shows as crossed out.
        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 中划线

        /* ---- 商品标题 ---- */
        tvGoodsTitle.setText(mRespGroupBuyGoodsDetails.getGoods().getName());

        /* ---- 拼团信息 ---- */
        stringBuffer = new StringBuffer();
        // Builds the participant sentence from the pin order's join count and its remaining count.
        stringBuffer.append("已有");
        stringBuffer.append(mRespGroupBuyGoodsDetails.getPin_order().getJoin_num());
        stringBuffer.append("人参与拼单，仅剩 ");
        stringBuffer.append(mRespGroupBuyGoodsDetails.getPin_order().getSurplus());
        stringBuffer.append(" 人开团");
        tvGroupBuyInfo.setText(stringBuffer.toString());

        /* ---- 拼团限时倒计时 ---- */
        long seconds = (mRespGroupBuyGoodsDetails.getPin_order().getEnd_time() - (System.currentTimeMillis() / 1000));
        // Stops the timer from any earlier load before a new one is created.
        if (mCountdownUtils != null) {
            mCountdownUtils.stopCountdown();
            mCountdownUtils = null;
        }
        // Only a negative value counts as ended. A value of exactly zero still starts a countdown.
        if (seconds < 0) {
            tvLimitTime.setText("已结束");
        } else {
            CountdownUtils countdownUtils = new CountdownUtils(seconds);
            mCountdownUtils = countdownUtils;
            countdownUtils.setCountdownCallback(new CountdownUtils.CountdownCallback() {
                @Override
                public void countdown(long leftSeconds, int day, int hour, int minute, int second) {

                    // Guards against updating views after onDestroy by stopping the timer from
                    // inside its own callback.
                    if (isPageFinished) {
                        countdownUtils.stopCountdown();
                        return;
                    }

                    if (leftSeconds < 0) {
                        tvLimitTime.setText("已结束");
                        return;
                    }

                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("剩余：");
                    // The day part is added only when day is above zero. Otherwise the text shows
                    // just hour, minute and second, each passed through Util.formatNumber.
                    if (day > 0) {
                        stringBuilder.append(day + "天:");
                    }
                    stringBuilder.append(Util.formatNumber(hour) + ":").append(Util.formatNumber(minute) + ":").append(Util.formatNumber(second));
                    tvLimitTime.setText(stringBuilder.toString());
                }
            });
            countdownUtils.startCountdown();
        }


        /* ---- 正在拼团 ---- */
        groupBuyingList.clear();
        // When there are no open groups, the whole section is hidden instead of showing an empty
        // list.
        if (mRespGroupBuyGoodsDetails.getPin_mem() != null && mRespGroupBuyGoodsDetails.getPin_mem().size() > 0) {
            groupBuyingList.addAll(mRespGroupBuyGoodsDetails.getPin_mem());
            groupBuyingHListAdapter.notifyDataSetChanged();
            layoutGroupBuying.setVisibility(View.VISIBLE);
        } else {
            layoutGroupBuying.setVisibility(View.GONE);
        }

        /* ---- 商品详情 ---- */
        htmlStr = mRespGroupBuyGoodsDetails.getGoods().getContent();
        // The description HTML is wrapped by Util.getHtmlData and loaded with no base URL, as
        // UTF-8 text.
        webView.loadDataWithBaseURL(null, Util.getHtmlData(htmlStr), "text/html", "utf-8", null);
        // Runs a script that sets the page body height to the WebView's inner window height.
        webView.loadUrl("javascript:(function(){" +
                "document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';" +
                "})()");
    }


    @OnClick({R.id.layout_group_buy_more, R.id.btn_share, R.id.btn_group_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_group_buy_more:// 更多拼团
                /* ---- 获取所有拼团 ---- */
                getPinList();
                break;
            case R.id.btn_share:// 分享
                // Sharing needs a logged-in user. Otherwise the login screen opens and nothing
                // else happens.
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Only navigates once the details and their goods object have loaded, because the
                // goods object is passed to the poster screen.
                if (mRespGroupBuyGoodsDetails != null && mRespGroupBuyGoodsDetails.getGoods() != null) {
                    ARouter.getInstance().build("/index/ShareGoodsPlayBillActivity").withSerializable("respGoods", mRespGroupBuyGoodsDetails.getGoods()).navigation();
                }
                break;
            case R.id.btn_group_buy:// 开团
                // Opens the pay-way sheet only when none is showing. The field is cleared when
                // that sheet is closed or confirmed.
                if (bhPeasPayDialog == null) showBHPeasPayDialog();
                break;
        }
    }

    private void getPinList() {
        // The list is cleared before it is refilled, so an empty or null result leaves the sheet
        // with no rows rather than stale ones.
        mNetBuilder.request(ApiManager.getInstance().getPinList(MD5Utils.md5("pin/pinlist"), po_id), respPinResultList -> {
            pinResultList.clear();
            if (respPinResultList != null && respPinResultList.size() > 0) {
                pinResultList.addAll(respPinResultList);
            }
            // A sheet that is already open is not rebuilt. Only the shared list contents change.
            if (pinListDialog == null) showPinListDialog();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // Clearing the field on failure means the next tap can try to open the sheet
                // again.
                pinListDialog = null;
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void showPinListDialog() {
        // The sheet cannot be cancelled by the back key or by an outside touch, so only its own
        // close event dismisses it.
        pinListDialog = new UISheetDialog(mContext, 1, AppConfig.GROUP_BUY_DETAILS_PIN_LIST);
        pinListDialog.builder();
        pinListDialog.show();
        pinListDialog.hidCancel();
        pinListDialog.hidTitle();
        pinListDialog.setCancelable(false);
        pinListDialog.setCanceledOnTouchOutside(false);

        pinListDialog.setGroupBuyDetailsPinListData(pinResultList);// 设置数据

        pinListDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int eventCode, int position, Object o) {
                // 关闭
                if (eventCode == AppConstants.DIALOG_CLOSE) {
                    // Setting the field back to null is what lets a later tap reopen the list.
                    pinListDialog.dismiss();
                    pinListDialog = null;
                }
            }
        });
    }

    private void showBHPeasPayDialog() {
        // The pay-way sheet receives the full details response, and its close and confirm events
        // both null the field.
        bhPeasPayDialog = new UISheetDialog(mContext, 2, AppConfig.GROUP_BUY_BH_PAY_WAY);
        bhPeasPayDialog.builder();
        bhPeasPayDialog.show();

        bhPeasPayDialog.hidCancel();
        bhPeasPayDialog.hidTitle();
        bhPeasPayDialog.setCancelable(false);
        bhPeasPayDialog.setCanceledOnTouchOutside(false);

        /* ---- 设置数据 ----- */
        bhPeasPayDialog.setBHPeasPayData(mRespGroupBuyGoodsDetails);

        bhPeasPayDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int eventCode, int position, Object object) {
                switch (eventCode) {
                    case AppConstants.DIALOG_CLOSE: // 取消
                        bhPeasPayDialog.dismiss();
                        bhPeasPayDialog = null;
                        break;
                    case AppConstants.GROUP_BUY_BH_PEAS_PAY: // 确认支付
                        bhPeasPayDialog.dismiss();
                        bhPeasPayDialog = null;

                        // A getPayPass() value of 1 leads to the password sheet. Any other value
                        // leads to the set-password prompt instead.
                        if (UserUtils.getPayPass() == 1) {
                            showPayPassDialog();
                        } else {
                            setPayPswDialog();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 弹窗：设置支付密码
     */
    private void setPayPswDialog() {
        // This confirm popup cannot be dismissed by an outside touch or the back key. Confirming
        // routes to the pay-password screen, and cancelling does nothing.
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asConfirm("您还未设置支付密码？", "", "取消", "设置", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ARouter.getInstance().build("/mine/UserChangePayPswActivity").navigation();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false)
                .show();
    }

    private void showPayPassDialog() {
        // A new sheet is built on every call, and this field is not set back to null here.
        payPassDialog = new UISheetDialog(mContext, 2, AppConfig.ORDER_PAY_PASS);
        payPassDialog.builder();
        payPassDialog.show();
        payPassDialog.hidCancel();
        payPassDialog.hidTitle();
        payPassDialog.setCancelable(false);
        payPassDialog.setCanceledOnTouchOutside(false);

        payPassDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int eventCode, int position, Object object) {
                // Every event from this sheet is treated as a password entry: its object is cast
                // to String and the join request is sent at once.
                payPass = (String) object;
                joinGroupBuy();
            }
        });
    }

    private void joinGroupBuy() {
        // On success the password sheet is dismissed and a toast is shown. Then every
        // GoodsDetailsActivity and every GoodsDetailsGroupBuyActivity in the application's
        // activity list is finished, including this one.
        mNetBuilder.request(ApiManager.getInstance().postJoinGroupBuy(MD5Utils.md5("pin/join"), po_id, payPass), object -> {
            if (payPassDialog != null) payPassDialog.dismiss();
            ToastUtils.toastText("开团成功");

            // 关闭商品详情页面
            List<Activity> activities = MyApplication.getInstance().getList();
            for (Activity activity : activities) {
                if (activity instanceof GoodsDetailsActivity || activity instanceof GoodsDetailsGroupBuyActivity) {
                    activity.finish();
                }
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // On failure only the error message is shown. The password sheet stays open, so
                // the user can enter the password again.
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

}
