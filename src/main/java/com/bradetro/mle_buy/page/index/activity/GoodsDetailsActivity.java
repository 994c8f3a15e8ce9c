/*
 * Shows one product's detail page and the actions a buyer can take on it. initialize builds the
 * square banner, the toolbar fade and the group-buy preview list; getGoodsDetails then fetches the
 * product, and updateUI fills each section, with goodsType choosing which blocks and buttons
 * appear. onViewClicked sends logged-out users to login, and otherwise navigates or opens a sheet
 * for spec choice, all group buys or payment. The spec, all-group-buy and pay-way dialog fields
 * are nulled on close, and clicks open those sheets only while the field is null. ggid comes from
 * the intent, may be replaced by the spec sheet, and feeds the cart, order, pin list and group-buy
 * calls.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.ObservableScrollView;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.components.UIWebView;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespBanner;
import com.bradetro.mle_buy.data.Resp.index.RespGoodsDetails;
import com.bradetro.mle_buy.data.Resp.index.RespGroupBuyGoodsDetails;
import com.bradetro.mle_buy.data.Resp.index.RespPinOrder;
import com.bradetro.mle_buy.data.Resp.index.RespPreGroupBuying;
import com.bradetro.mle_buy.data.Resp.index.RespSku;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.GroupBuy.adapter.GroupBuyingVListAdapter;
import com.bradetro.mle_buy.page.banner.adapter.ImageAdapter;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.page.callbacks.ScrollViewListener;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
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

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/index/GoodsDetailsActivity")
public class GoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scroll_view)
    ObservableScrollView mScrollView;

    @BindView(R.id.layout_shop_info)
    LinearLayout layoutShopInfo;

    @BindView(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_sale_or_group_price)
    TextView tvSaleOrGroupPrice;
    @BindView(R.id.layout_market_price)
    LinearLayout layoutMarketPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;

    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_sku)
    TextView tvGoodsSku;
    @BindView(R.id.layout_score)
    LinearLayout layoutScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.layout_goods_sku)
    LinearLayout layoutGoodsSku;

    @BindView(R.id.layout_group_buy_info)
    LinearLayout layoutGroupBuyInfo;
    @BindView(R.id.tv_group_buy_persons_num)
    TextView tvGroupBuyPersonsNum;
    @BindView(R.id.tv_group_buy_price)
    TextView tvGroupBuyPrice;
    @BindView(R.id.tv_group_buy_price_type)
    TextView tvGroupBuyPriceType;

    @BindView(R.id.layout_collect)
    LinearLayout layoutCollect;
    @BindView(R.id.img_collect)
    ImageView imgCollect;

    @BindView(R.id.btn_share)
    TextView btnShare;

    @BindView(R.id.layout_shop_cart)
    LinearLayout layoutShopCart;

    @BindView(R.id.layout_right)
    LinearLayout layoutRight;

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right_B)
    TextView btnRight;

    @BindView(R.id.webView)
    UIWebView webView;

    @BindView(R.id.layout_group_buy_success_record)
    LinearLayout layoutGroupBuySuccessRecord;
    @BindView(R.id.layout_group_buying)
    LinearLayout layoutGroupBuying;
    @BindView(R.id.layout_group_buy_more)
    LinearLayout layoutGroupMore;
    @BindView(R.id.rv_group_buy)
    RecyclerView rvGroupBuy;

    /**
     * Filled from the int intent extra of the same name when ARouter injects this activity; stays
     * 0 if the extra is missing.
     */
    @Autowired
    public int id;//商品id
    /**
     * Also overwritten when a spec is picked in the spec sheet, so later cart, order, pin list and
     * group-buy requests use the chosen spec.
     */
    @Autowired
    public int ggid;//规格id
    /**
     * Compared with GoodsType values and with the literals 2, 3 and 4 to pick the detail request,
     * the visible layout and what each bottom button does.
     */
    @Autowired
    public int goodsType;//商品类型

    /**
     * Null until the first detail response arrives; click handlers check it before use, while
     * updateUI assumes it and its goods are set.
     */
    private RespGoodsDetails mRespGoodsDetails;

    private UISheetDialog goodsSkuDialog;//商品规格弹窗
    private UISheetDialog groupBuyDialog;//全部拼团弹窗

    private UISheetDialog payPassDialog;//支付密码弹窗
    private String payPass = "";

    private ArrayList<String> labelSku = new ArrayList<>();
    private List<RespSku> skuList = new ArrayList<>();
    /**
     * A value of -1 from the spec sheet means no spec was chosen; addCart then uses the request
     * without ggid, and ggid is left unchanged.
     */
    private int skuPos;//规格下标
    /**
     * Quantity reported by the spec sheet; starts at 1 and is sent by addCart and buyNow.
     */
    private int number = 1;//商品数量

    private UISheetDialog shareDialog;//分享弹窗

    /**
     * Set from the server's is_collect flag on each load and flipped locally after each successful
     * collect request.
     */
    private boolean isCollected;//是否已收藏

    private RespPreGroupBuying respPreGroupBuying;
    private GroupBuyingVListAdapter groupBuyingVListAdapter;
    /**
     * Backing list of the preview adapter; updateUI puts at most the first two pin orders here.
     */
    private List<RespPinOrder> groupBuyingList = new ArrayList<>();

    private String htmlStr = "";//网页字符串

    /**
     * Scratch reference reused while building bannerList; each loop step assigns a new instance,
     * so the list entries are distinct objects.
     */
    private RespBanner respBanner;

    private List<RespBanner> bannerList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Result of the last pin list request, shown by the all-group-buy sheet and indexed by its
     * click position.
     */
    private List<RespPinOrder> pinResultList = new ArrayList<>();
    private int from;//打开规格弹窗的操作 2：加入购物车 3：立即购买
    /**
     * Pay-way sheet for starting a group buy; while non-null, further taps don't open a second
     * one.
     */
    private UISheetDialog bhPeasPayDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        groupBuyingVListAdapter.setPageFinished(true);
    }

    /**
     * Sizes the banner and installs the scroll, list and refresh listeners before the first load,
     * since updateUI uses the adapter created here.
     */
    @Override
    protected void initialize() {
        super.initialize();

        // Makes the banner square: its width is the screen width and its height is set equal to
        // that width.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) banner.getLayoutParams();
        params1.width = Util.getScreenWidth(mContext);
        params1.height = params1.width;
        banner.setLayoutParams(params1);

        ViewGroup.LayoutParams params = banner.getLayoutParams();
        ViewGroup.LayoutParams params2 = mToolbar.getLayoutParams();
        int headerViewHeight = params.height - params2.height;
        int statusBarHeight = ImmersionBar.getStatusBarHeight(mContext);
        // Scroll distance over which the toolbar fades in: banner height minus toolbar height
        // minus status bar height. For example, a 1080 px banner, a 168 px toolbar and a 72 px
        // status bar give 840.
        int height = params.height - params2.height - ImmersionBar.getStatusBarHeight(mContext);
        mScrollView.setScrollViewListener(new ScrollViewListener() {
            int totalDy = 0;

            @Override
            public void onScrollChanged(ObservableScrollView view, int x, int dy, int oldx, int oldy) {
                totalDy = dy;

                // The alpha grows linearly with scroll, starting from fully transparent (color 0).
                // With height 840, dy 420 gives a blend fraction of 0.5, a half-transparent white
                // bar.
                if (dy <= height) {
                    //标题栏背景随滚动渐变显示
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.bgColor_white), (float) dy / height));
                } else {
                    // Past the fade distance the bar stays fully opaque white instead of using a
                    // fraction above 1.
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.bgColor_white), 1f));
                }
            }
        });

        // Nested scrolling is off so the list moves with the outer scroll view rather than
        // scrolling on its own.
        rvGroupBuy.setHasFixedSize(true);
        rvGroupBuy.setNestedScrollingEnabled(false);
        groupBuyingVListAdapter = new GroupBuyingVListAdapter(mContext, groupBuyingList);
        rvGroupBuy.setLayoutManager(new LinearLayoutManager(mContext));
        rvGroupBuy.setAdapter(groupBuyingVListAdapter);
        // Only the join button inside each row fires the child click listener below.
        groupBuyingVListAdapter.addChildClickViewIds(R.id.btn_group_buy);
        groupBuyingVListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter position indexes groupBuyingList, the same list the adapter was built
            // with.
            RespPinOrder bean = groupBuyingList.get(position);
            if (bean == null) {
                return;
            }
            if (view.getId() == R.id.btn_group_buy) {
                //去参加拼单
                ARouter.getInstance().build("/index/GoodsDetailsGroupBuyActivity")
                        .withInt("po_id", bean.getId()).navigation();
            }
        });

        //刷新
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        //关闭加载更多
        mRefreshLayout.setEnableLoadMore(false);
        // 设置下拉监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getGoodsDetails());

        // Loads the product once on start; pulling down on the refresh layout repeats the same
        // request.
        getGoodsDetails();
    }

    /**
     * Requests the product details; the group-buy request also sends ggid, while the other omits
     * it. The first argument is the MD5 of the endpoint path, as in every request on this page.
     */
    private void getGoodsDetails() {

        Flowable<RespGoodsDetails> flowable;

        if (goodsType == GoodsType.GROUP_BUY.getValue()) {
            flowable = ApiManager.getInstance().getGoodsDetails(MD5Utils.md5("goods/detail"), id, ggid, goodsType);
        } else {
            flowable = ApiManager.getInstance().getGoodsDetails(MD5Utils.md5("goods/detail"), id, goodsType);
        }

        // On success the response replaces mRespGoodsDetails and updateUI redraws the page; on
        // failure only a toast is shown and the previous data stays on screen.
        mNetBuilder.request(flowable,
                new Consumer<RespGoodsDetails>() {
                    @Override
                    public void accept(@NonNull RespGoodsDetails respGoodsDetails) throws Exception {
                        mRespGoodsDetails = respGoodsDetails;
                        updateUI();
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the pull-to-refresh animation started by the refresh listener.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Rebuilds every section from mRespGoodsDetails. It dereferences getGoods() without a null
     * check, so it must run only after a successful response.
     */
    private void updateUI() {
        // Cleared first so a refresh replaces the banner images instead of appending to them.
        bannerList.clear();
        if (mRespGoodsDetails.getGoods().getImg() != null && mRespGoodsDetails.getGoods().getImg().size() > 0) {
            for (String url : mRespGoodsDetails.getGoods().getImg()) {
                respBanner = new RespBanner();
                respBanner.setImg_url(url);
                bannerList.add(respBanner);
            }
        } else {
            // With no image list, the single main image becomes the banner's only page.
            respBanner = new RespBanner();
            respBanner.setImg_url(mRespGoodsDetails.getGoods().getImage());
            bannerList.add(respBanner);
        }
        // A new ImageAdapter is set on every update; the circle indicator sits at the right, 12 dp
        // above the bottom.
        banner.setAdapter(new ImageAdapter(bannerList))
                .setIndicator(new CircleIndicator(mContext))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0,
                        BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));

        // Both branches show the sale price; only goods that are not group-buy also get the
        // struck-through old price, with its row made visible.
        if (goodsType == GoodsType.GROUP_BUY.getValue()) {
            tvSaleOrGroupPrice.setText(mRespGoodsDetails.getGoods().getSell_price());
        } else {
            tvSaleOrGroupPrice.setText(mRespGoodsDetails.getGoods().getSell_price());
            tvMarketPrice.setText(mRespGoodsDetails.getGoods().getOld_price());
            // OR-ing the flag adds the strikethrough and keeps the paint's other flags.
            tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            layoutMarketPrice.setVisibility(View.VISIBLE);
        }
        tvGoodsTitle.setText(mRespGoodsDetails.getGoods().getName());

        tvScore.setText("+" + mRespGoodsDetails.getGoods().getSell_score());

        // Refilled on each load; it stays empty when the goods have no specs.
        skuList.clear();
        if (mRespGoodsDetails.getGoods().getGuige() != null && mRespGoodsDetails.getGoods().getGuige().size() > 0) {
            skuList.addAll(mRespGoodsDetails.getGoods().getGuige());
        }

        //更新收藏
        if (mRespGoodsDetails.getIs_collect() == 1) {
            // Any is_collect value other than 1 counts as not collected; the selected state drives
            // the collect icon.
            imgCollect.setSelected(true);
            isCollected = true;
        } else {
            imgCollect.setSelected(false);
            isCollected = false;
        }

        //更新店铺
        if (mRespGoodsDetails.getStore() != null) {
            // When the store is absent, the shop logo and name keep whatever they showed before.
            ImageLoader.loadCircleImg(mContext, imgShopLogo, Util.getImageUrl(mRespGoodsDetails.getStore().getImg()), R.mipmap.icon_user_avatar);
            tvShopName.setText(mRespGoodsDetails.getStore().getName());
        }

        //更新详情html
        htmlStr = mRespGoodsDetails.getGoods().getContent();
        // The HTML detail is wrapped by Util.getHtmlData and loaded as data with no base URL.
        webView.loadDataWithBaseURL(null
                , Util.getHtmlData(htmlStr), "text/html"
                , "utf-8", null);
        // Runs a script that sets the body height to the window's inner height.
        webView.loadUrl("javascript:(function(){document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()");

        //更新控件显示
        if (goodsType == 2) {
            // Type 2 keeps only the shop row and the right button; the score, collect, cart, left
            // button and group-buy blocks are hidden.
            layoutScore.setVisibility(View.GONE);
            tvGroupBuyPriceType.setVisibility(View.GONE);
            layoutGroupBuyInfo.setVisibility(View.GONE);
            layoutGroupBuySuccessRecord.setVisibility(View.GONE);
            layoutGroupBuying.setVisibility(View.GONE);
            layoutShopInfo.setVisibility(View.VISIBLE);
            layoutCollect.setVisibility(View.GONE);
            layoutShopCart.setVisibility(View.GONE);
            btnLeft.setVisibility(View.GONE);
            tvGroupBuyPrice.setVisibility(View.GONE);
            layoutRight.setVisibility(View.VISIBLE);
        } else if (goodsType == 4) {
            // Type 4 matches the default layout, except that the left button stays hidden and gets
            // no text.
            layoutScore.setVisibility(View.VISIBLE);
            tvGroupBuyPriceType.setVisibility(View.GONE);
            layoutGroupBuyInfo.setVisibility(View.GONE);
            layoutGroupBuySuccessRecord.setVisibility(View.GONE);
            layoutGroupBuying.setVisibility(View.GONE);
            layoutShopInfo.setVisibility(View.VISIBLE);
            layoutCollect.setVisibility(View.VISIBLE);
            layoutShopCart.setVisibility(View.VISIBLE);
            btnLeft.setVisibility(View.GONE);
            tvGroupBuyPrice.setVisibility(View.GONE);
            layoutRight.setVisibility(View.VISIBLE);
        } else if (goodsType == 3) {
            // Type 3 is the group-buy layout: pin size, success record, up to two open pin orders
            // and both join and start buttons, with shop, collect and cart hidden.
            layoutScore.setVisibility(View.GONE);
            tvGroupBuyPriceType.setVisibility(View.VISIBLE);
            //拼单信息
            if (mRespGoodsDetails.getPin_config() != null) {
                // Shows the required number of people from pin_config; the label is left unchanged
                // when pin_config is null.
                tvGroupBuyPersonsNum.setText(mRespGoodsDetails.getPin_config().getNumber() + "人拼");
            }
            layoutGroupBuyInfo.setVisibility(View.VISIBLE);
            //成功拼单记录
            layoutGroupBuySuccessRecord.setVisibility(View.VISIBLE);
            //全部拼单
            groupBuyingList.clear();
            if (mRespGoodsDetails.getPin_order() != null && mRespGoodsDetails.getPin_order().size() > 0) {
                // Only the first two open pin orders are previewed. For example, five orders show
                // indexes 0 and 1; the full list comes from getPinList.
                if (mRespGoodsDetails.getPin_order().size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        groupBuyingList.add(mRespGoodsDetails.getPin_order().get(i));
                    }
                } else {
                    groupBuyingList.addAll(mRespGoodsDetails.getPin_order());
                }
                groupBuyingVListAdapter.notifyDataSetChanged();
                layoutGroupBuying.setVisibility(View.VISIBLE);
            } else {
                layoutGroupBuying.setVisibility(View.GONE);
            }
            layoutShopInfo.setVisibility(View.GONE);
            layoutCollect.setVisibility(View.GONE);
            layoutShopCart.setVisibility(View.GONE);
            btnLeft.setText("参与拼单");
            btnLeft.setVisibility(View.VISIBLE);
            btnRight.setText("发起拼单");
            tvGroupBuyPrice.setText(Util.getAmountStr(mRespGoodsDetails.getGoods().getPin_price()));
            tvGroupBuyPrice.setVisibility(View.VISIBLE);
            layoutRight.setVisibility(View.VISIBLE);
        } else {
            // Every other type gets the default layout, with the left button adding to the cart.
            layoutScore.setVisibility(View.VISIBLE);
            tvGroupBuyPriceType.setVisibility(View.GONE);
            layoutGroupBuyInfo.setVisibility(View.GONE);
            layoutGroupBuySuccessRecord.setVisibility(View.GONE);
            layoutGroupBuying.setVisibility(View.GONE);
            layoutShopInfo.setVisibility(View.VISIBLE);
            layoutCollect.setVisibility(View.VISIBLE);
            layoutShopCart.setVisibility(View.VISIBLE);
            btnLeft.setText("加入购物车");
            btnLeft.setVisibility(View.VISIBLE);
            tvGroupBuyPrice.setVisibility(View.GONE);
            layoutRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the bottom bar and section clicks. Every case except the shop row sends logged-out
     * users to LoginActivity and returns before doing anything else.
     */
    @OnClick({R.id.btn_left, R.id.layout_right, R.id.btn_share, R.id.layout_collect, R.id.layout_goods_sku, R.id.layout_shop_info, R.id.layout_shop_cart, R.id.layout_group_buy_success_record, R.id.layout_group_buying})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_shop_info:
                // Opens the store page with the store's id; this needs loaded details that include
                // a store.
                if (mRespGoodsDetails != null && mRespGoodsDetails.getStore() != null) {
                    //跳转店铺详情
                    ARouter.getInstance().build("/index/ShopDetailsActivity")
                            .withInt("id", mRespGoodsDetails.getStore().getId()).navigation();
                }
                break;
            case R.id.btn_left:
                if (!UserUtils.isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Details must be loaded, since the spec sheet reads the goods from them.
                if (mRespGoodsDetails == null) {
                    return;
                }
                // from 2 tells the spec sheet it was opened for add-to-cart; group buy fetches the
                // pin list instead, and other goods types do nothing here.
                if (goodsType == GoodsType.COMMON.getValue()) {
                    from = 2;
                    if (goodsSkuDialog == null)
                        showSkuDialog();
                } else if (goodsType == GoodsType.GROUP_BUY.getValue()) {
                    //参与拼单
                    if (groupBuyDialog == null)
                        getPinList();
                }
                break;
            case R.id.layout_right:
                if (!UserUtils.isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (mRespGoodsDetails == null) {
                    return;
                }
                // Every type except group buy opens the spec sheet with from 3 (buy now); group
                // buy opens the pay-way sheet to start a new group.
                if (goodsType != GoodsType.GROUP_BUY.getValue()) {
                    from = 3;
                    //立即购买
                    if (goodsSkuDialog == null)
                        showSkuDialog();
                } else {
                    //发起拼单
                    if (bhPeasPayDialog == null)
                        showBHPeasPayDialog();
                }
                break;
            case R.id.layout_shop_cart:
                if (!UserUtils.isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                //导航到购物车
                ARouter.getInstance().build("/index/CartActivity").navigation();
                break;
            case R.id.btn_share:
                if (!UserUtils.isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                //分享
                if (mRespGoodsDetails == null || mRespGoodsDetails.getGoods() == null) {
                    return;
                }
                // 导航到分享
                ARouter.getInstance().build("/index/ShareGoodsPlayBillActivity")
                        .withSerializable("respGoods", mRespGoodsDetails.getGoods()).navigation();
                break;
            case R.id.layout_collect:
                if (!UserUtils.isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                //收藏或取消收藏
                if (mRespGoodsDetails != null) {
                    // The icon and isCollected change only after the request succeeds.
                    collectGoods();
                }
                break;
            case R.id.layout_goods_sku:
                if (!UserUtils.isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                ToastUtils.toastText("规格");
                break;
            case R.id.layout_group_buy_success_record:
                if (!UserUtils.isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                //导航到成功拼单记录
                if (mRespGoodsDetails != null) {
                    // Passes the page's id and ggid, so a spec picked earlier in the spec sheet
                    // changes which records are listed.
                    ARouter.getInstance().build("/GroupBuy/RecentListListActivity")
                            .withInt("goods_id", id)
                            .withInt("gg_id", ggid)
                            .navigation();
                }
                break;
            case R.id.layout_group_buying:
                if (!UserUtils.isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // Fetches again on every tap, but the sheet opens only when none is showing.
                getPinList();

                break;
            default:
                break;
        }
    }

    private void getPinList() {
        mNetBuilder.request(ApiManager.getInstance().getGoodsDetailsPinList(MD5Utils.md5("goods/pinlist"), id, ggid, 1, 100)
                , new Consumer<List<RespPinOrder>>() {
                    @Override
                    public void accept(@NonNull List<RespPinOrder> list) throws Exception {

                        // Refilled on each response, so a null or empty result leaves the sheet
                        // with no rows.
                        pinResultList.clear();
                        if (list != null && list.size() > 0) {
                            pinResultList.addAll(list);
                        }

                        if (groupBuyDialog == null)
                            showAllGroupBuyDialog();
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // Clearing the field on failure lets the next tap try again.
                        groupBuyDialog = null;
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 全部拼单弹窗
     */
    private void showAllGroupBuyDialog() {
        // Builds, shows and configures the all-group-buy sheet. Back presses and outside touches
        // don't cancel it, so the click events below are what close it.
        groupBuyDialog = new UISheetDialog(mContext, 1, AppConfig.ALL_GROUP_BUY);
        groupBuyDialog.builder();
        groupBuyDialog.show();
        groupBuyDialog.hidCancel();
        groupBuyDialog.hidTitle();
        groupBuyDialog.setCancelable(false);
        groupBuyDialog.setCanceledOnTouchOutside(false);
        groupBuyDialog.setAllGroupBuyList(pinResultList);
        groupBuyDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int pos, Object obj) {
                if (code == AppConstants.GO_TO_GROUP_BUY) {
                    // pos indexes pinResultList, the list handed to the sheet.
                    RespPinOrder mRespPinOrder = pinResultList.get(pos);
                    if (mRespPinOrder != null) {
                        //点击拼单
                        ARouter.getInstance().build("/index/GoodsDetailsGroupBuyActivity")
                                .withInt("po_id", pinResultList.get(pos).getId())
                                .navigation();
                    }
                    // The sheet closes and its field is nulled even when the row was null, so the
                    // next tap opens a fresh one.
                    groupBuyDialog.dismiss();
                    groupBuyDialog = null;
                } else if (code == AppConstants.DIALOG_CLOSE) {
                    //关闭
                    groupBuyDialog.dismiss();
                    groupBuyDialog = null;
                }
            }
        });
    }

    /**
     * BH/Peas支付弹窗
     */
    private void showBHPeasPayDialog() {
        // Pay-way sheet for starting a group buy, given the full details; like the other sheets it
        // ignores back presses and outside touches.
        bhPeasPayDialog = new UISheetDialog(mContext, 2, AppConfig.GROUP_BUY_BH_PAY_WAY);
        bhPeasPayDialog.builder();
        bhPeasPayDialog.show();
        bhPeasPayDialog.hidCancel();
        bhPeasPayDialog.hidTitle();
        bhPeasPayDialog.setCancelable(false);
        bhPeasPayDialog.setCanceledOnTouchOutside(false);
        bhPeasPayDialog.setBHPeasPayData(mRespGoodsDetails);
        bhPeasPayDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int pos, Object obj) {
                if (code == AppConstants.DIALOG_CLOSE) {
                    bhPeasPayDialog.dismiss();
                    bhPeasPayDialog = null;
                } else if (code == AppConstants.GROUP_BUY_BH_PEAS_PAY) {
                    // Closed and nulled before the next step so that a later tap can reopen it.
                    bhPeasPayDialog.dismiss();
                    bhPeasPayDialog = null;

                    // A flag of 1 means a pay password exists, so the password sheet opens;
                    // otherwise the user is asked to set one first.
                    if (UserUtils.getPayPass() == 1) {
                        showPayPassDialog();
                    } else {
                        setPayPswDialog();
                    }
                }
            }
        });
    }

    /**
     * Confirm popup offering to set a pay password. Confirming opens the change-pay-password page,
     * cancelling does nothing, and the popup ignores outside touches and back. Its width is the
     * screen width minus 60 dp.
     */
    private void setPayPswDialog() {
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("您还未设置支付密码？", "", "取消", "设置",
                        new OnConfirmListener() {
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

    /**
     * Password sheet. Every event it reports is taken as a finished entry and starts the group
     * buy; it is not dismissed here, only on success in createGroupBuy.
     */
    private void showPayPassDialog() {
        payPassDialog = new UISheetDialog(mContext, 2, AppConfig.ORDER_PAY_PASS);
        payPassDialog.builder();
        payPassDialog.show();
        payPassDialog.hidCancel();
        payPassDialog.hidTitle();
        payPassDialog.setCancelable(false);
        payPassDialog.setCanceledOnTouchOutside(false);
        payPassDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            // obj must be the entered password as a String; code and pos are ignored.
            @Override
            public void clickEvent(int code, int pos, Object obj) {
                //输入后的密码
                payPass = (String) obj;
                //开团
                createGroupBuy();
            }
        });
    }

    /**
     * 开团
     */
    private void createGroupBuy() {
        // Starts a group buy with the product, spec and entered password. Success closes the
        // password sheet, shows a toast and finishes this activity; failure only shows the server
        // message and leaves the sheet open for another try.
        mNetBuilder.request(ApiManager.getInstance().postCreateGroupBuy(MD5Utils.md5("pin/start"), id, ggid, payPass)
                , new Consumer<RespGroupBuyGoodsDetails>() {
                    @Override
                    public void accept(@NonNull RespGroupBuyGoodsDetails details) throws Exception {

                        if (payPassDialog != null)
                            payPassDialog.dismiss();


                        ToastUtils.toastText("开团成功");
                        finish();
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Spec and quantity sheet. setFrom passes 2 or 3 so the sheet knows whether it came from
     * add-to-cart or buy now; its events report the chosen spec index as pos and the quantity as
     * obj.
     */
    private void showSkuDialog() {
        goodsSkuDialog = new UISheetDialog(mContext, 2, AppConfig.GOODS_SKU);
        goodsSkuDialog.builder();
        goodsSkuDialog.show();
        goodsSkuDialog.hidCancel();
        goodsSkuDialog.hidTitle();
        goodsSkuDialog.setCancelable(false);
        goodsSkuDialog.setCanceledOnTouchOutside(false);
        goodsSkuDialog.setFrom(from);
        goodsSkuDialog.setGoodsData(mRespGoodsDetails.getGoods());
        goodsSkuDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            // The quantity and spec index are read before code is checked, so even a close event
            // updates number, skuPos and possibly ggid; obj must be an Integer for the cast.
            @Override
            public void clickEvent(int code, int pos, Object obj) {

                //获取数量
                number = (int) obj;
                //获取规格
                skuPos = pos;
                // A pos of -1 keeps the current ggid; otherwise pos indexes the goods' spec list,
                // e.g. pos 1 takes the second spec's id.
                if (skuPos != -1) {
                    ggid = mRespGoodsDetails.getGoods().getGuige().get(skuPos).getId();
                }

                if (code == AppConstants.GOODS_SKU_ADD_CART) {
                    //确定
                    goodsSkuDialog.dismiss();
                    goodsSkuDialog = null;
                    // Group-buy goods never add to the cart from this sheet, though the sheet
                    // still closes.
                    if (goodsType != GoodsType.GROUP_BUY.getValue()) {
                        addCart();
                    }
                } else if (code == AppConstants.GOODS_SKU_BUY) {
                    //立即购买
                    goodsSkuDialog.dismiss();
                    goodsSkuDialog = null;
                    buyNow();
                } else if (code == AppConstants.DIALOG_CLOSE) {
                    //关闭
                    goodsSkuDialog.dismiss();
                    goodsSkuDialog = null;
                }
            }
        });
    }

    /**
     * 立即购买
     */
    private void buyNow() {
        // Hands the current id, spec, quantity and goods type to the confirm-order page; nothing
        // is sent to the server here.
        ARouter.getInstance().build("/index/ConfirmOrderActivity")
                .withInt("id", id)
                .withInt("ggid", ggid)
                .withInt("number", number)
                .withInt("goodsType", goodsType)
                .navigation();
    }

    private void addCart() {
        Flowable flowable;
        // skuPos -1 means no spec was chosen, so the request without ggid is used.
        if (skuPos == -1) {
            flowable = ApiManager.getInstance().postAddCart(MD5Utils.md5("cart/addcart"), id, number);
        } else {
            flowable = ApiManager.getInstance().postAddCart(MD5Utils.md5("cart/addcart"), id, ggid, number);
        }
        mNetBuilder.request(flowable
                , new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object result) throws Exception {
                        ToastUtils.toastText("加入购物车");
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 收藏或取消收藏
     */
    private void collectGoods() {
        // The same request serves both collecting and uncollecting; on success isCollected is
        // flipped, and the icon and toast follow the new value.
        mNetBuilder.request(ApiManager.getInstance().postCollectGoods(MD5Utils.md5("collect/collect"), id),
                new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object result) throws Exception {
                        // The assignment flips isCollected and then tests the new value. For
                        // example, false becomes true, so the icon is selected and the collected
                        // toast shows.
                        if (isCollected = !isCollected) {
                            //收藏
                            imgCollect.setSelected(true);
                            ToastUtils.toastText("收藏成功");
                        } else {
                            imgCollect.setSelected(false);
                            ToastUtils.toastText("取消收藏");
                        }
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }
}
