/*
 * Drives the shop's home screen. It sizes and fills a banner carousel, a category grid, a one-line
 * notice marquee and three product lists from one index request, and routes taps to other screens
 * through ARouter paths; share and cart send guests to LoginActivity first. requestIndexData runs
 * once in initialize and again on each pull-to-refresh, stores the response in mRespIndexData, and
 * updateUI pushes it into the lists. On each resume the fragment checks storage permissions; when
 * both are held it fetches the server's Android version, and a Handler message compares it with
 * the installed one and may open an update dialog. That dialog downloads the APK into
 * AppConfig.ALBUM_PATH under a name cut from the download URL, then installs it, asking for the
 * unknown-sources setting first on Android 8.0 and later when it is missing.
 */
package com.bradetro.mle_buy.page.index;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.components.SpaceItemDecorationRB;
import com.bradetro.mle_buy.components.SpaceItemDecorationT;
import com.bradetro.mle_buy.components.marquee.SimpleMarqueeView;
import com.bradetro.mle_buy.components.marquee.util.OnItemClickListener;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.DataBean;
import com.bradetro.mle_buy.data.Resp.index.RespArea;
import com.bradetro.mle_buy.data.Resp.index.RespBanner;
import com.bradetro.mle_buy.data.Resp.index.RespCateGory;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespIndexData;
import com.bradetro.mle_buy.data.Resp.index.RespNotice;
import com.bradetro.mle_buy.data.Resp.mine.FileVo;
import com.bradetro.mle_buy.data.Resp.mine.RespAppVersion;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.banner.adapter.ImageAdapter;
import com.bradetro.mle_buy.page.callbacks.OnCartItemClickEvent;
import com.bradetro.mle_buy.page.index.adapter.IndexAgriculturalProductsAdapter;
import com.bradetro.mle_buy.page.index.adapter.IndexPreGoodsAdapter;
import com.bradetro.mle_buy.page.index.adapter.IndexRecommendGoodsAdapter;
import com.bradetro.mle_buy.page.index.adapter.IndexSortAdapter;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.utils.ButtonUtils;
import com.bradetro.mle_buy.utils.DownloadUtil;
import com.bradetro.mle_buy.utils.FileUtil;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.RxUtils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.youth.banner.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that onRequestPermissionsResult can hand the
 * storage request made in onResume back to this fragment as granted and denied lists.
 */
public class IndexFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.img_app_logo)
    ImageView imgAppLogo;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_cart)
    ImageView imCart;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_msg_notice)
    SimpleMarqueeView tvMsgNotice;

    @BindView(R.id.img_sort)
    ImageView imgSort;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.img_best_goods)
    ImageView imgBestGoods;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.layout_recommend)
    LinearLayout layoutRecommend;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView rvRecommendGoods;
    @BindView(R.id.rv_agricultural_products)
    RecyclerView rvAgriculturalProducts;
    @BindView(R.id.layout_pre_sale)
    LinearLayout layoutPreSale;
    @BindView(R.id.rv_pre_to_sale)
    RecyclerView rvPreToSale;
    @BindView(R.id.marqueeTextViewShort)
    TextView marqueeTextViewShort;

    /**
     * Root of the update dialog's inflated layout; the dialog's button, close icon, message and
     * progress bar are all looked up from it in showUpdateDialog.
     */
    private View view;
    /**
     * Stays null until showUpdateDialog first runs and is never set back to null, so the version
     * handler opens the update dialog at most once per fragment instance, even though onResume
     * repeats the version check.
     */
    private Dialog mDialog;
    private TextView btnConfirm;
    private ImageView imgClose;
    private TextView versionMsg;
    private ProgressBar pb;

    // 我本地的版本名
    private String localVersionName;
    /**
     * Android entry of the last version response; the handler reads it on message 0, which is only
     * sent after this was set to a non-null value.
     */
    private RespAppVersion mRespAppVersion;
    //新的版本名
    private String serverVersionName;
    //下载地址
    private String downloadUrl;
    //升级信息
    private String upgradeInfo;
    // 版本
    private DownloadUtil downloadUtil;

    private IndexSortAdapter indexSortAdapter;
    private IndexRecommendGoodsAdapter indexRecommendGoodsAdapter;
    private IndexAgriculturalProductsAdapter agriculturalProductsAdapter;
    private IndexPreGoodsAdapter indexPreGoodsAdapter;
    private ImageAdapter imageAdapter;

    /**
     * Last index response; updateUI reads every section from it, so it must be set before updateUI
     * runs.
     */
    private RespIndexData mRespIndexData;
    /**
     * Notices for the marquee, kept in the same order as noticeStrList, so a marquee position is
     * also an index into this list.
     */
    private List<RespNotice> noticeList = new ArrayList<>();
    private List<String> noticeStrList = new ArrayList<>();
    private List<RespCateGory> mSortList = new ArrayList<>();
    private List<RespArea> mRespAgriculturalProduct = new ArrayList<>();
    private List<RespGoods> mRespPreGoodsList = new ArrayList<>();
    private List<RespGoods> mRespRecommendGoodsList = new ArrayList<>();
    private List<RespBanner> bannerList = new ArrayList<>();
    /**
     * APK file name under AppConfig.ALBUM_PATH, cut from the last path segment of downloadUrl; it
     * stays empty until a version response with a URL arrives, and the existence checks, the
     * download and the install all use it.
     */
    private String fileName = "";

    /**
     * Result of the storage permission check made in the latest onResume.
     */
    private boolean hasPermission = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Sets up every view once, then starts the first load; each adapter is built on one of the
     * list fields, and later refreshes only clear and refill those same list objects before
     * notifying.
     */
    @Override
    protected void initialize() {
        super.initialize();
        downloadUtil = DownloadUtil.get();
        // The banner is made 30dp narrower than the screen and keeps a 345:130 width-to-height
        // ratio; on a 1080px screen where 30dp comes to 90px, width is 990 and height is 990 * 130
        // / 345 = 373 after integer division.
        RelativeLayout.LayoutParams bannerLayoutParams= (RelativeLayout.LayoutParams) banner.getLayoutParams();
        bannerLayoutParams.width = Util.getScreenWidth(mContext) - Util.dip2px(getActivity(),30);
        bannerLayoutParams.height = bannerLayoutParams.width * (130) / (345);
        banner.setLayoutParams(bannerLayoutParams);
        // This first adapter wraps the still-empty bannerList; updateUI installs a fresh adapter
        // once data arrives.
        imageAdapter = new ImageAdapter(bannerList);

        banner.setAdapter(imageAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()));
        // The tapped item is cast to DataBean to read its title for a Snackbar, and the position
        // is logged.
        banner.setOnBannerListener((data, position) -> {
            Snackbar.make(banner, ((DataBean) data).title, Snackbar.LENGTH_SHORT).show();
            LogUtils.d("position：" + position);
        });
        // Nested scrolling is turned off so the grid does not scroll by itself, and fixed size
        // tells RecyclerView that item changes don't alter its own size.
        rvSort.setHasFixedSize(true);
        rvSort.setNestedScrollingEnabled(false);
        indexSortAdapter = new IndexSortAdapter(mContext, mSortList);
        // Categories are laid out five per row.
        rvSort.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvSort.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 10)));
        rvSort.setAdapter(indexSortAdapter);
        indexSortAdapter.addChildClickViewIds(R.id.layout_root);
        indexSortAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    // isFastDoubleClick drops a second tap that comes too soon, so a quick double
                    // tap opens one screen instead of two; the same guard sits on the other item
                    // taps.
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    // position indexes mSortList, the list this adapter was built with, so the tap
                    // resolves to the shown category; its id and name go to the first-level
                    // category goods screen.
                    RespCateGory respIndexSort = mSortList.get(position);
                    if (respIndexSort != null) {
                        ARouter.getInstance()
                                .build("/index/IndexFirstSortGoodsListActivity")
                                .withInt("id", respIndexSort.getId())
                                .withString("title", respIndexSort.getName())
                                .navigation();
                    }
                    break;
                default:
                    break;
            }
        });
        //农副产品
        agriculturalProductsAdapter = new IndexAgriculturalProductsAdapter(mContext, mRespAgriculturalProduct);
        rvAgriculturalProducts.setLayoutManager(new LinearLayoutManager(mContext));
        rvAgriculturalProducts.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10)));
        rvAgriculturalProducts.setAdapter(agriculturalProductsAdapter);
        agriculturalProductsAdapter.setOnCartItemClickEvent(new OnCartItemClickEvent() {
            @Override
            public void onClick(int what, int position, int childPosition, Object obj) {
                // One callback serves three actions chosen by what; the area at position is looked
                // up first, even for the share action, which does not use it.
                RespArea respArea = mRespAgriculturalProduct.get(position);
                switch (what) {
                    case AppConstants.SPECIAL_ZOOM_DETAILS:
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (respArea != null) {
                            ARouter.getInstance()
                                    .build("/index/SpecialtyZoneGoodsListActivity")
                                    .withInt("id", respArea.getId())
                                    .navigation();
                        }
                        break;
                    case AppConstants.GOODS_DETAILS:
                        /**
                         * 农副产品商品详情
                         */
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // childPosition picks one product inside the area's goods list; the tap is
                        // ignored when the area is null or has no goods, and the detail screen
                        // opens with the COMMON goods type.
                        if (respArea != null && respArea.getGoods() != null && respArea.getGoods().size() > 0) {
                            ARouter.getInstance()
                                    .build("/index/GoodsDetailsActivity")
                                    .withInt("goodsType", GoodsType.COMMON.getValue())
                                    .withInt("id", respArea.getGoods().get(childPosition).getId())
                                    .navigation();
                        }
                        break;
                    case AppConstants.SHARE_APP:
                        // Sharing needs a login: a guest is sent to LoginActivity and the share
                        // screen is not opened.
                        if (!UserUtils.isLogin()) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        ARouter.getInstance()
                                .build("/index/ShareAppPlayBillActivity")
                                .navigation();
                        break;
                }
            }
        });
        //预售
        indexPreGoodsAdapter = new IndexPreGoodsAdapter(mContext, mRespPreGoodsList);
        rvPreToSale.setLayoutManager(new LinearLayoutManager(mContext));
        rvPreToSale.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        rvPreToSale.setAdapter(indexPreGoodsAdapter);
        indexPreGoodsAdapter.addChildClickViewIds(R.id.layout_root);
        indexPreGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Pre-sale items open the same detail screen as other goods, told apart only
                    // by the PRE_SALE goods type.
                    RespGoods respGoods = mRespPreGoodsList.get(position);
                    if (respGoods != null) {
                        ARouter.getInstance()
                                .build("/index/GoodsDetailsActivity")
                                .withInt("id", respGoods.getId())
                                .withInt("goodsType", GoodsType.PRE_SALE.getValue())
                                .navigation();
                    }
                    break;
                default:
                    break;
            }
        });
        //猜你喜欢
        indexRecommendGoodsAdapter = new IndexRecommendGoodsAdapter(mContext, mRespRecommendGoodsList);
        rvRecommendGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecommendGoods.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        rvRecommendGoods.setAdapter(indexRecommendGoodsAdapter);
        indexRecommendGoodsAdapter.addChildClickViewIds(R.id.layout_root);
        indexRecommendGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Recommended items open the detail screen with the COMMON goods type.
                    RespGoods respGoods = mRespRecommendGoodsList.get(position);
                    if (respGoods != null) {
                        ARouter.getInstance()
                                .build("/index/GoodsDetailsActivity")
                                .withInt("id", respGoods.getId())
                                .withInt("goodsType", GoodsType.COMMON.getValue())
                                .navigation();
                    }
                    break;
                default:
                    break;
            }
        });
        // Pull-down reloads the whole index, load-more is switched off, and the first load starts
        // here at the end of setup.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> requestIndexData());
        requestIndexData();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The update flow reads and writes APK files under AppConfig.ALBUM_PATH; the version check
        // runs only when both storage permissions are held.
        String perms[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        hasPermission = EasyPermissions.hasPermissions(mContext, perms);
        if (!hasPermission) {
            // Uses request code 100; the answer comes back through onRequestPermissionsResult, and
            // since onPermissionsGranted is empty, the version check waits for a later onResume
            // that finds the permissions held.
            EasyPermissions.requestPermissions(
                    IndexFragment.this,
                    "为了更好使用软件,我们需要您的定位权限和读写权限",
                    100,
                    perms
            );
        } else {
            // Runs on every resume that has the permissions, so the version is fetched each time
            // the fragment comes back; the mDialog check keeps the dialog from opening twice.
            checkAppVersion();
        }
    }

    private void requestIndexData() {
        // The hashed route string is the request's argument; on success the response is stored and
        // updateUI fills the page, and finishRefresh is called on both success and failure so the
        // pull-down header stops in either case.
        mNetBuilder.request(ApiManager.getInstance().getIndexData(MD5Utils.md5("index/index")),
                respIndexData -> {
                    mRespIndexData = respIndexData;
                    mRefreshLayout.finishRefresh();
                    updateUI();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Copies each section of mRespIndexData into the list fields and notifies the matching
     * adapter; each addAll needs a non-null list from the response, since ArrayList.addAll throws
     * on null.
     */
    private void updateUI() {
        // The logo URL goes through Util.getImageUrl and is loaded as a circle, with
        // icon_index_logo passed as the default image.
        ImageLoader.loadCircleImg(getActivity(), imgAppLogo,
                Util.getImageUrl(mRespIndexData.getConfig().getSite_logo()),
                R.mipmap.icon_index_logo);
        tvAppName.setText(mRespIndexData.getConfig().getSite_name());

        //轮播
        bannerList.clear();
        bannerList.addAll(mRespIndexData.getBanner());
        // A new ImageAdapter and indicator are set on each refresh instead of notifying the first
        // adapter; the indicator gets a 12dp bottom margin, the banner advances every 5000 ms,
        // swiping is disabled, and start begins the loop.
        banner.setAdapter(new ImageAdapter(bannerList))
                .setIndicator(new CircleIndicator(mContext))
                .setIndicatorGravity(2)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
        banner.setLoopTime(5000);
        banner.setUserInputEnabled(false);
        banner.start();

        //分类
        mSortList.clear();
        mSortList.addAll(mRespIndexData.getCategory());
        indexSortAdapter.notifyDataSetChanged();

        //公告
        noticeList.clear();
        noticeStrList.clear();
        // The response carries at most one notice, so both marquee lists end up with zero or one
        // entry.
        if (mRespIndexData.getAdv() != null) {
            noticeList.add(mRespIndexData.getAdv());
        }
        for (RespNotice respNotice : noticeList) {
            noticeStrList.add(respNotice.getName());
        }
        initMarqueeView(noticeStrList);

        //农副产品
        mRespAgriculturalProduct.clear();
        mRespAgriculturalProduct.addAll(mRespIndexData.getArea());
        agriculturalProductsAdapter.notifyDataSetChanged();


        //预售商品
        mRespPreGoodsList.clear();
        mRespPreGoodsList.addAll(mRespIndexData.getBook_goods());
        // The pre-sale section is shown only when the response has at least one pre-sale item, and
        // the adapter is notified only in that case.
        if (mRespPreGoodsList != null && mRespPreGoodsList.size() > 0) {
            layoutPreSale.setVisibility(View.VISIBLE);
            indexPreGoodsAdapter.notifyDataSetChanged();
        } else {
            layoutPreSale.setVisibility(View.GONE);
        }
        //推荐产品
        mRespRecommendGoodsList.clear();
        // Unlike pre-sale, the recommended section's visibility is never changed here, so it stays
        // shown even when empty.
        mRespRecommendGoodsList.addAll(mRespIndexData.getTui_goods());
        indexRecommendGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Search, category and discount screens open for anyone; share and cart first check the login
     * and send guests to LoginActivity instead.
     */
    @OnClick({R.id.img_share, R.id.img_sort, R.id.btn_search, R.id.img_best_goods, R.id.btn_more, R.id.img_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                ARouter.getInstance()
                        .build("/index/IndexSearchListActivity")
                        .navigation();
                break;
            case R.id.img_share:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                ARouter.getInstance()
                        .build("/index/ShareAppPlayBillActivity")
                        .navigation();
                break;
            case R.id.img_cart:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                ARouter.getInstance()
                        .build("/index/CartActivity")
                        .navigation();
                break;
            case R.id.img_sort:
                ARouter.getInstance()
                        .build("/index/SortActivity")
                        .navigation();
                break;
            case R.id.img_best_goods:
                ARouter.getInstance()
                        .build("/index/DiscountZoneActivity")
                        .navigation();
                break;
        }
    }

    /**
     * Shows only the first string of the list, or an empty string when the list is null or empty,
     * in a single-line scrolling TextView.
     */
    private void initMarqueeView(List<String> list) {
        // Width is capped at 400 pixels so long text scrolls instead of widening the view.
        marqueeTextViewShort.setMaxWidth(400);
        marqueeTextViewShort.setText(
                list != null && list.size() > 0 ? list.get(0) : "");
        marqueeTextViewShort.setTextSize( 15.0f);
        marqueeTextViewShort.setTextColor(getActivity().getResources().getColor(R.color.textcolor_gray_33));
        // A TextView marquee only scrolls while the view is selected, single-line and ellipsized
        // with MARQUEE; a repeat limit of -1 keeps it scrolling without end.
        marqueeTextViewShort.setSelected(true);
        marqueeTextViewShort.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueeTextViewShort.setMarqueeRepeatLimit(-1);
        marqueeTextViewShort.setSingleLine(true);
    }

    /**
     * Opens notice details for the tapped position, reading the id from noticeList, so position
     * must be a valid index into it.
     */
    private OnItemClickListener<TextView, String> onSimpleItemClickListener=new OnItemClickListener<TextView, String>() {
        @Override
        public void onItemClickListener(TextView textView, String s, int position) {
            ARouter.getInstance()
                    .build("/mine/PlatNoticeDetailsActivity")
                    .withInt("id", noticeList.get(position).getId()).navigation();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Asks the server for version info; when the response has a non-null Android entry, message 0
     * moves the comparison onto the handler, and a failed request shows the server's error message
     * as a toast.
     */
    private void checkAppVersion() {
        mNetBuilder.request(ApiManager.getInstance().postCheckAppVersion(MD5Utils.md5("common/version")),
                respAppVersionRoot -> {
                    if (respAppVersionRoot != null) {
                        mRespAppVersion = respAppVersionRoot.getAndroid_version();
                        if (mRespAppVersion != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Built with the no-argument constructor, so it handles messages on the Looper of the thread
     * that creates the fragment instance.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Server version, URL, file name and notes are read only when a version string
                    // is present; fileName is the text after the last slash, so a URL ending in
                    // /files/app-2.apk gives app-2.apk.
                    if (!TextUtils.isEmpty(mRespAppVersion.getVersion())) {
                        //获取服务器版本名
                        serverVersionName = mRespAppVersion.getVersion();
                        //服务器版本apk下载地址
                        downloadUrl = mRespAppVersion.getUrl();
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
                        }
                        //服务器版本更新信息
                        upgradeInfo = mRespAppVersion.getIntro();
                    }
                    // 获取本地版本名
                    localVersionName = Util.getVersionName(mContext);
                    // The dialog opens only for a non-empty server version for which
                    // compareVersion returns a positive result against the installed version name,
                    // and only if no dialog was created before.
                    if (!TextUtils.isEmpty(mRespAppVersion.getVersion())
                            && Util.compareVersion(serverVersionName, localVersionName) > 0 && mDialog == null) {
                        showUpdateDialog();
                    }
                    break;
            }
        }
    };

    /**
     * Builds the update dialog; the button reads install now when the APK named fileName already
     * exists under AppConfig.ALBUM_PATH and upgrade now otherwise, and it is enabled in both
     * cases.
     */
    private void showUpdateDialog() {
        mDialog = new Dialog(mContext, R.style.Translucent_NoTitle);
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_version_update, null);
        btnConfirm = view.findViewById(R.id.btn_update);
        imgClose = view.findViewById(R.id.img_close);
        versionMsg = view.findViewById(R.id.version_msg);
        versionMsg.setText(upgradeInfo);
        pb = view.findViewById(R.id.progressBar);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        if (new File(AppConfig.ALBUM_PATH + fileName).exists()) {
            btnConfirm.setEnabled(true);
            btnConfirm.setText("立即安装");
        } else {
            btnConfirm.setEnabled(true);
            btnConfirm.setText("立即升级");
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The file is checked again at tap time, since a download may have finished
                    // while the dialog was open: an existing APK closes the dialog and starts
                    // installing, otherwise a download starts; any exception is only printed.
                    if (new File(AppConfig.ALBUM_PATH + fileName).exists()) {
                        btnConfirm.setEnabled(true);
                        mDialog.dismiss();
                        installProcess();//安装流程
                    } else {
                        downloadApk();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Touching outside does not close the dialog; the close icon and the install path dismiss
        // it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        mDialog.show();
    }

    //下载应用
    private void downloadApk() {
        // Before downloading, every other .apk file in AppConfig.ALBUM_PATH is deleted so only the
        // one named fileName can remain; this cleanup is skipped for URLs of 12 characters or
        // fewer, but the download below runs either way.
        if (!TextUtils.isEmpty(downloadUrl)) {
            if (downloadUrl.length() > 12) {
                fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
                //版本不一样，先删除旧apk
                File[] files = new File(AppConfig.ALBUM_PATH).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (!TextUtils.equals(file.getName(), fileName)) {
                            if (file.getName().endsWith(".apk")) {
                                FileUtil.delete(file);
                            }
                        }
                    }
                }
            }
        }
        //新版本
        Observable.create(new ObservableOnSubscribe<FileVo>() {
            @Override
            public void subscribe(final ObservableEmitter<FileVo> emitter) throws Exception {
                final FileVo fileVo = new FileVo();
                final String saveDir = AppConfig.ALBUM_PATH;
                // DownloadUtil's listener is bridged into an Observable: success emits the file
                // and completes, failure emits the error, and each progress value goes straight to
                // showProgress; the chain is then composed with RxUtils.schedulersTransformer
                // before the two consumers run.
                downloadUtil.download(downloadUrl, saveDir, fileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        fileVo.setFile(file);
                        emitter.onNext(fileVo);
                        emitter.onComplete();
                    }

                    @Override
                    public void onDownloading(int progress) {
                        Log.d("当前下载的进度", progress + "");
                        showProgress(progress);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        emitter.onError(e);
                    }
                });
            }
        }).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<FileVo>() {
            @Override
            public void accept(FileVo result) {
                btnConfirm.setEnabled(true);
                btnConfirm.setText("立即升级");
                // On success the file saved with the temp_ prefix is renamed to fileName, the name
                // that installProcess and the dialog's existence checks look for, and installation
                // starts.
                File file = new File(AppConfig.ALBUM_PATH + "temp_" + fileName);
                File destFile = new File(AppConfig.ALBUM_PATH + fileName);
                file.renameTo(destFile);
                installProcess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // On failure the button goes back to upgrade now so the user can tap again, and a
                // toast reports the failed download.
                btnConfirm.setEnabled(true);
                btnConfirm.setText("立即升级");
                ToastUtils.toastText("下载失败");
            }
        });
    }

    private void showProgress(final int progress) {
        // Each progress value passes through the same scheduler transformer as the download result
        // before the progress bar and the button text, such as 45%, are updated.
        Observable.just(progress).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer data) throws Exception {
                        pb.setProgress(progress);
                        btnConfirm.setText(progress + "%");
                    }
                });
    }

    //安装应用的流程
    private void installProcess() {
        // On Android 8.0 and later installing needs the unknown-sources permission; without it a
        // hint dialog offers the settings screen and this call returns without installing, while
        // older versions install straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getActivity().getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showHintDialog();
                }
                return;
            }
        }
        // Installs the file at AppConfig.ALBUM_PATH plus fileName, the same path the dialog and
        // the download use.
        FileUtil.install(mContext, new File(AppConfig.ALBUM_PATH + fileName));
    }

    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // Opens the system screen where the user can allow this app to install packages, with
        // request code 10086.
        startActivityForResult(intent, 10086);
    }

    private void showHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Tells the user that installing needs the unknown-sources setting; the OK button opens
        // that screen on API 26 and later, and Close only dismisses.
        builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //此方法需要API>=26才能使用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity();
                }
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions reads the result and calls onPermissionsGranted or onPermissionsDenied
        // on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing runs on grant; the version check happens on the next onResume that finds the
     * permissions held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Builds one message from the denied permissions, appending a sentence for each known one
        // with no separator between them; permissions not listed add nothing, so the message can
        // be empty.
        StringBuffer msg = new StringBuffer();
        for (int i = 0; i < perms.size(); i++) {
            String perm = perms.get(i);
            if (TextUtils.equals(Manifest.permission.ACCESS_FINE_LOCATION, perm)) {
                msg.append("位置权限已关闭，开启后以便您查看自己的位置");
            } else if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, perm)) {
                msg.append("读取存储权限已关闭，开启后以便您使用存储相关功能");
            } else if (TextUtils.equals(Manifest.permission.READ_EXTERNAL_STORAGE, perm)) {
                msg.append("读取存储权限已关闭，开启后以便您更好使用软件");
            } else if (TextUtils.equals(Manifest.permission.READ_PHONE_STATE, perm)) {
                msg.append("手机状态权限已关闭，开启后以便您更好使用软件");
            } else if (TextUtils.equals(Manifest.permission.CAMERA, perm)) {
                msg.append("拍照权限已关闭，开启后以便您更好使用软件");
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("权限");
        builder.setMessage(msg.toString());
        // Back and outside taps don't dismiss this dialog, so it closes only through its buttons;
        // Settings opens this app's details page.
        builder.setCancelable(false);
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On API 9 and above the app-details settings action is used with a package: URI;
                // the else branch targets the settings app's InstalledAppDetails activity by class
                // name.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                }
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
