/*
 * Drives the group-buy home screen: it loads paged index data and fills the banner, the member and
 * asset panel, the strip of users now grouping, the red-packet list and the goods list. Page 1
 * rebuilds everything and later pages only append goods, with the shared page field and two
 * response snapshots deciding which. While the fragment is visible, a background thread posts a
 * message every 5 seconds to a main-thread Handler, which fetches the newest red-packet
 * participants into a marquee. Recharge runs in this order: fetch pay ways, show a sheet dialog,
 * then send the chosen amount by the pay-way code. A successful recharge reloads page 1 and posts
 * a RespFlushData event, and the fragment also subscribes to that event.
 */
package com.bradetro.mle_buy.page.GroupBuy;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.MyApplication;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment;
import com.bradetro.mle_buy.components.AutoPollRecyclerView;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.components.SpaceItemDecorationR;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.components.marquee.SimpleMF;
import com.bradetro.mle_buy.components.marquee.SimpleMarqueeView;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespBHIndexData;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespRedPin;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespPayWay;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.NetBuilder;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.GroupBuy.adapter.BHIndexGoodsListAdapter;
import com.bradetro.mle_buy.page.GroupBuy.adapter.BHIndexGroupBuyingHListAdapter;
import com.bradetro.mle_buy.page.GroupBuy.adapter.BHIndexRedPacketListAdapter;
import com.bradetro.mle_buy.page.banner.adapter.ImageGoodsAdapter;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.utils.ButtonUtils;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.PayUtils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupBuyFragment extends BaseFragment {
    /**
     * Each view field below is injected by ButterKnife from the view with the matching id in
     * R.layout.fragment_group_buy.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_top_goods_desp)
    TextView tvTopGoodsDesp;
    @BindView(R.id.tv_top_goods_title)
    TextView tvTopGoodsTitle;
    @BindView(R.id.tv_top_goods_price)
    TextView tvTopGoodsPrice;
    @BindView(R.id.img_group_buy_status)
    ImageView imgGroupBuyStatus;
    @BindView(R.id.tv_group_buy_status)
    TextView tvGroupBuyStatus;
    @BindView(R.id.img_group_buy_order)
    ImageView imgGroupBuyOrder;
    @BindView(R.id.rv_group_buy_user)
    AutoPollRecyclerView rvGroupBuyUser;
    @BindView(R.id.rv_user_group_buy_red_packet)
    AutoPollRecyclerView rvUserGroupBuyRedPacket;
    @BindView(R.id.tv_group_buy_total_num)
    TextView tvGroupBuyTotalNum;
    @BindView(R.id.layout_red_packet)
    RelativeLayout layoutRedPacket;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.img_active)
    ImageView imgActive;
    @BindView(R.id.img_user_avatar)
    ImageView imgUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_user_property)
    TextView tvUserProperty;
    @BindView(R.id.tv_user_baihui_peas)
    TextView tvUserBaihuiPeas;
    @BindView(R.id.tv_user_total_group_buy_num)
    TextView tvUserTotalGroupBuyNum;
    @BindView(R.id.tv_user_today_group_buy_num)
    TextView tvUserTodayGroupBuyNum;
    @BindView(R.id.tv_user_total_red_packet)
    TextView tvUserTotalRedPacket;
    @BindView(R.id.tv_user_today_red_packet)
    TextView tvUserTodayRedPacket;
    @BindView(R.id.tv_user_total_flow)
    TextView tvUserTotalFlow;
    @BindView(R.id.tv_user_today_flow)
    TextView tvUserTodayFlow;
    @BindView(R.id.img_last_user_avatar)
    ImageView imgLastUserAvatar;
    @BindView(R.id.tv_last_user)
    SimpleMarqueeView tvLastUser;
    @BindView(R.id.btn_recharge)
    TextView btnRecharge;
    @BindView(R.id.btn_rank)
    TextView btnRank;
    @BindView(R.id.btn_user_baihui_details)
    TextView btnUserBaihuiDetails;
    @BindView(R.id.layout_rank)
    LinearLayout layoutRank;

    private ImageGoodsAdapter imageGoodsAdapter;

    /**
     * Each adapter wraps one of the list fields below. The lists are filled and cleared in place
     * and then notified, so they must never be reassigned, or the adapters would keep showing the
     * old list objects.
     */
    private BHIndexGroupBuyingHListAdapter bhIndexGroupBuyingHListAdapter;
    private BHIndexRedPacketListAdapter bhIndexRedPacketListAdapter;
    private BHIndexGoodsListAdapter bhIndexGoodsListAdapter;

    /**
     * The page currently shown. 1 means a full rebuild in updateUI. Load-more raises it before the
     * request, and onRequestFail lowers it again if that page fails.
     */
    int page = 1;

    /**
     * Entries from now_pin, shown in the horizontal strip of users grouping now.
     */
    private List<String> userList = new ArrayList<>();

    /**
     * Holds every red_pin entry of the last page-1 response. redPinList takes at most its first
     * five.
     */
    private List<RespRedPin> tempRedPinList = new ArrayList<>();
    private List<RespRedPin> redPinList = new ArrayList<>();

    /**
     * Goods accumulated across pages. It is cleared only when page 1 is rebuilt, so a load-more
     * appends to it.
     */
    private List<RespGoods> goodsList = new ArrayList<>();

    /**
     * mRespBHIndexData is the last page-1 response and feeds the header, the member panel,
     * recharge and the balance entry. mRespBHIndexMoreData is the latest response of any page and
     * supplies only the goods to append.
     */
    private RespBHIndexData mRespBHIndexData;
    private RespBHIndexData mRespBHIndexMoreData;

    /**
     * Non-null while the pay-way sheet is open. getPayWayList opens a new sheet only when this is
     * null.
     */
    private UISheetDialog rechargeDialog;//自定义对话框
    private List<RespPayWay> mPayWayList = new ArrayList<>();

    /**
     * The recharge amount and the pay-way code chosen in the pay-way sheet. All three recharge
     * requests read them. payPass is filled by showPayPassDialog.
     */
    private String money = "";
    private String payWay = "";
    private String payPass = "";

    private UISheetDialog payPassDialog;//自定义交易密码框

    /**
     * Created lazily on the first WeChat recharge and reused after that.
     */
    private IWXAPI msgApi;

    /**
     * bannerList backs the banner and its click handler. strList holds the marquee lines that
     * getNewPinList rebuilds on each poll.
     */
    private List<RespGoods> bannerList = new ArrayList<>();
    private List<String> strList = new ArrayList<>();

    /**
     * The last pay way picked in the sheet. It lives across dialogs, so a click reported with
     * position -1 keeps the earlier choice.
     */
    private RespPayWay respPayWay;

    /**
     * The last goods item tapped in the goods list, set before the click is debounced.
     */
    private RespGoods respGoods;

    private RespRedPin respRedPin;

    private boolean isStatusOpen;

    /**
     * Written on the main thread and read by the polling thread, hence volatile. When it is true,
     * the polling loop stops at its next check.
     */
    private volatile boolean isPageFinished;

    /**
     * Raised each time a polling thread starts; an older thread exits once it sees a newer value.
     */
    private volatile int pollGeneration;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_buy;
    }

    @Override
    protected void initialize() {
        registerEventBus();
        // Sizes the top image to the full screen width at a 375:320 width-to-height ratio with
        // integer math. For example, a width of 1080 px gives 1080 * 320 / 375 = 921 px tall.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgTop.getLayoutParams();
        layoutParams.width = Util.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width * 320 / 375;
        imgTop.setLayoutParams(layoutParams);
        imageGoodsAdapter = new ImageGoodsAdapter(bannerList);
        // The list has a fixed size and takes no part in nested scrolling, so the surrounding
        // refresh layout handles the scroll.
        rvGroupBuyUser.setHasFixedSize(true);
        rvGroupBuyUser.setNestedScrollingEnabled(false);
        bhIndexGroupBuyingHListAdapter = new BHIndexGroupBuyingHListAdapter(mContext, userList);
        rvGroupBuyUser.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(mContext, 5)));
        rvGroupBuyUser.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.HORIZONTAL, false));
        rvGroupBuyUser.setAdapter(bhIndexGroupBuyingHListAdapter);
        rvGroupBuyUser.start();

        rvUserGroupBuyRedPacket.setHasFixedSize(true);
        rvUserGroupBuyRedPacket.setNestedScrollingEnabled(false);
        bhIndexRedPacketListAdapter = new BHIndexRedPacketListAdapter(getActivity(), redPinList);
        rvUserGroupBuyRedPacket.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvUserGroupBuyRedPacket.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        rvUserGroupBuyRedPacket.setAdapter(bhIndexRedPacketListAdapter);
        rvUserGroupBuyRedPacket.start();

        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);
        bhIndexGoodsListAdapter = new BHIndexGoodsListAdapter(getActivity(), goodsList);
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGoods.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        rvGoods.setAdapter(bhIndexGoodsListAdapter);
        // All three registered child ids share one branch and open the goods detail page with
        // goods_id, gg_id and the GROUP_BUY goods type.
        bhIndexGoodsListAdapter.addChildClickViewIds(R.id.layout_root, R.id.btn_left, R.id.btn_right);
        bhIndexGoodsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            respGoods = goodsList.get(position);
            switch (view.getId()) {
                case R.id.btn_left:
                case R.id.btn_right:
                case R.id.layout_root:
                    // Drops a second tap that comes too soon after the first, so one fast double
                    // tap cannot open the detail page twice.
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (respGoods != null) {//跳转详情页
                        ARouter.getInstance().build("/index/GoodsDetailsActivity")
                                .withInt("id", respGoods.getGoods_id())
                                .withInt("ggid", respGoods.getGg_id())
                                .withInt("goodsType", GoodsType.GROUP_BUY.getValue())
                                .navigation();
                    }
                    break;
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh always restarts from page 1, which makes updateUI clear and rebuild
        // every list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getBHIndexData(page);
        });
        // The page is raised before the request is made. If the request fails, getBHIndexData's
        // failure branch steps it back, so the next load-more asks for the same page again.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getBHIndexData(page);
        });

        // Loads page 1 as soon as the views are set up, since page starts at 1.
        getBHIndexData(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any polling thread. A thread that is sleeping wakes within 5 seconds, sees the
        // flag and ends without sending another message.
        isPageFinished = true;
    }

    /**
     * When the fragment becomes visible, it clears the stop flag, starts a new poll generation,
     * reloads page 1 and starts a polling thread. When it becomes hidden, it sets the flag so the
     * polling stops.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isPageFinished = false;
            // Worked case: the fragment is shown (generation 1), hidden, then shown again
            // (generation 2) within 5 seconds. isPageFinished is false again, so the first thread
            // passes that test when it wakes, but it exits because 1 != 2. Only the second thread
            // keeps polling.
            final int generation = ++pollGeneration;
            page = 1;
            getBHIndexData(page);//百惠首页数据
            // Each call that makes the fragment visible starts its own thread. The loop sends one
            // message at once, then one every 5 seconds, and ends when it finds isPageFinished
            // true or a newer thread has started.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!isPageFinished && generation == pollGeneration) {
                        try {
                            // The Handler was built with the no-argument constructor, so it runs
                            // on the looper of the thread that created the fragment. getNewPinList
                            // therefore touches views on that thread and not on this worker
                            // thread.
                            mHandler.sendEmptyMessage(REFRESH_UI);
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } else {
            isPageFinished = true;
        }
    }

    /**
     * The only message code mHandler acts on. Messages with any other code are ignored.
     */
    private static final int REFRESH_UI = 1;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {//主线程中进行UI更新
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI:
                    getNewPinList();
                    break;
            }
        }
    };

    /**
     * Fetches the newest red-packet participants, passing the MD5 of the route string as the
     * request's first argument. It rebuilds the marquee only when the list is non-empty. When the
     * list is empty, strList is cleared but the marquee keeps its current factory and goes on
     * showing its old lines.
     */
    private void getNewPinList() {
        mNetBuilder.request(ApiManager.getInstance().getNewPinList(MD5Utils.md5("common/newpin")),
                respRedPin -> {
                    strList.clear();
                    if (respRedPin != null && respRedPin.getRed_pin() != null
                            && respRedPin.getRed_pin().size() > 0) {
                        // The avatar beside the marquee always shows the first entry of the
                        // response.
                        ImageLoader.loadCircleImg(getActivity(), imgLastUserAvatar, Util.getImageUrl(respRedPin.getRed_pin().get(0).getMem_img()), R.mipmap.icon_user_avatar);
                        // Caps the marquee at ten lines: 12 entries give the first 10 lines, and 3
                        // entries give 3 lines. Each line is the entry's mobile followed by the
                        // fixed text.
                        if (respRedPin.getRed_pin().size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                strList.add(respRedPin.getRed_pin().get(i).getMobile() + "刚刚参加了红包拼团");
                            }
                        } else {
                            for (RespRedPin respRedPin1 : respRedPin.getRed_pin()) {
                                strList.add(respRedPin1.getMobile() + "刚刚参加了红包拼团");
                            }
                        }
                        // Each successful poll builds a new SimpleMF from strList and sets it on
                        // the marquee, then restarts flipping with the bottom-in, top-out
                        // animations.
                        SimpleMF simpleMF = new SimpleMF(mContext);
                        simpleMF.setData(strList);
                        tvLastUser.setMarqueeFactory(simpleMF);
                        tvLastUser.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
                        tvLastUser.startFlipping();
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        super.onRequestFail(exception);
                        // Each failed poll shows a toast, so a request that keeps failing can
                        // toast again on every 5-second poll.
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 百惠首页数据
     */
    final void getBHIndexData(int page) {
        // Loads one page of index data, passing the MD5 of the route string. Both callbacks use
        // the page parameter captured for this request, not the field, so a response that arrives
        // late still knows which page it carries.
        mNetBuilder.request(ApiManager.getInstance().getBHIndexData(MD5Utils.md5("pin/index"), page),
                respBHIndexData -> {
                    // Page 1 replaces both snapshots. Later pages replace only the "more"
                    // snapshot, which supplies the goods to append. The field page is set to
                    // this response's page before updateUI checks it.
                    if (page == 1) {
                        mRespBHIndexData = respBHIndexData;
                        mRespBHIndexMoreData = respBHIndexData;
                    } else {
                        mRespBHIndexMoreData = respBHIndexData;
                    }
                    GroupBuyFragment.this.page = page;
                    updateUI();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        super.onRequestFail(exception);
                        // Steps back only if no other action has moved the page since this
                        // request. Example: a load-more sets the page to 3 and page 3 fails, so
                        // the page becomes 2. If a pull-to-refresh has set it to 1 in the
                        // meantime, the check fails and it stays 1.
                        if (page > 1 && GroupBuyFragment.this.page == page) {
                            GroupBuyFragment.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends both the refresh and the load-more indicators, whichever of them
                        // started this request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * For page 1, it rebuilds the banner, header texts, user strip, red-packet list and member
     * panel from mRespBHIndexData. For every page, it then appends mRespBHIndexMoreData's goods.
     * On page 1 both snapshots are the same response, so 10 goods give a list of 10, and a page 2
     * with 10 more gives 20.
     */
    private void updateUI() {
        if (page == 1) {
            bannerList.clear();
            goodsList.clear();
            if (mRespBHIndexData.getTop_goods() != null && mRespBHIndexData.getTop_goods().size() > 0) {//顶部
                bannerList.addAll(mRespBHIndexData.getTop_goods());
                // The banner gets a new adapter on bannerList each time page 1 has top goods. If
                // it has none, the banner keeps its earlier adapter.
                banner.setAdapter(new ImageGoodsAdapter(bannerList))
                        .setIndicator(new CircleIndicator(mContext))
                        .setIndicatorGravity(2)
                        .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN,
                                (int) BannerUtils.dp2px(12)));
            }
            // The steps from here run on every page-1 load, even with no top goods. The indicator
            // set just above is removed here, and the banner restarts its loop with 5000 ms
            // between pages.
            banner.removeIndicator();
            banner.setLoopTime(5000);
            banner.start();
            // Header texts come from the first top good. When there are no top goods, the previous
            // texts stay.
            if (bannerList.size() > 0) {
                tvTopGoodsDesp.setText(mRespBHIndexData.getTop_goods().get(0).getPin_intro());
                tvTopGoodsTitle.setText(mRespBHIndexData.getTop_goods().get(0).getName());
                tvTopGoodsPrice.setText(Util.getAmountStr(mRespBHIndexData.getTop_goods().get(0).getPin_price()));
            }
            // The click handler reads bannerList at the clicked position, so it follows the list
            // rebuilt above.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ARouter.getInstance().build("/index/GoodsDetailsActivity")
                            .withInt("id", bannerList.get(position).getGoods_id())
                            .withInt("ggid", bannerList.get(position).getGg_id())
                            .withInt("goodsType", GoodsType.GROUP_BUY.getValue())
                            .navigation();
                }
            });
            // onPageScrolled fires many times during one swipe, and the pos field makes the texts
            // change only when the page index changes.
            banner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    if (pos != position) {
                        pos = position;
                        // Pager position p maps to top_goods[p - 1]. With 3 top goods, positions 1
                        // to 3 show items 0 to 2. Position 0 and position 4 are skipped here and
                        // by the check below.
                        if (pos > mRespBHIndexData.getTop_goods().size()) {
                            return;
                        }
                        if (pos != 0) {
                            tvTopGoodsDesp.setText(mRespBHIndexData.getTop_goods().get(pos - 1).getPin_intro());
                            tvTopGoodsTitle.setText(mRespBHIndexData.getTop_goods().get(pos - 1).getName());
                            tvTopGoodsPrice.setText(Util.getAmountStr(mRespBHIndexData.getTop_goods().get(pos - 1).getPin_price()));
                        }
                    }
                }
            });
            // The strip shows every now_pin entry, and the count text uses pin_config's
            // now_number, so the two can differ.
            userList.clear();
            if (mRespBHIndexData.getNow_pin() != null && mRespBHIndexData.getNow_pin().size() > 0) {//正在拼团列表
                userList.addAll(mRespBHIndexData.getNow_pin());
            }
            bhIndexGroupBuyingHListAdapter.notifyDataSetChanged();
            tvGroupBuyTotalNum.setText(mRespBHIndexData.getPin_config().getNow_number() + "人正在拼团");
            tempRedPinList.clear();
            redPinList.clear();
            if (mRespBHIndexData.getRed_pin() != null && mRespBHIndexData.getRed_pin().size() > 0) {
                tempRedPinList.addAll(mRespBHIndexData.getRed_pin());
            }
            // At most five red-packet rows are shown: 8 entries show the first 5, and 3 entries
            // show all 3.
            if (tempRedPinList.size() > 5) {//最多显示五条数据
                for (int i = 0; i < 5; i++) {
                    redPinList.add(tempRedPinList.get(i));
                }
            } else {
                redPinList.addAll(tempRedPinList);
            }
            // With no red-packet rows the whole section is hidden, not shown empty.
            if (redPinList != null && redPinList.size() > 0) {//红包数据
                layoutRedPacket.setVisibility(View.VISIBLE);
            } else {
                layoutRedPacket.setVisibility(View.GONE);
            }
            bhIndexRedPacketListAdapter.notifyDataSetChanged();
            // The member panel comes only from the page-1 snapshot. Later pages never change it.
            ImageLoader.loadCircleImg(getActivity(), imgUserAvatar, Util.getImageUrl(mRespBHIndexData.getMem_info().getImg()), R.mipmap.icon_user_avatar);
            tvUserName.setText(mRespBHIndexData.getMem_info().getName());
            tvUserLevel.setText("" + mRespBHIndexData.getMem_info().getLevel());
            tvUserProperty.setText("总资产：" + mRespBHIndexData.getMoney().getTotal_dou());
            tvUserBaihuiPeas.setText(mRespBHIndexData.getMoney().getDou());
            tvUserTotalGroupBuyNum.setText("累计拼团：" + mRespBHIndexData.getMoney().getPin_count());
            tvUserTotalRedPacket.setText("累计红包：" + mRespBHIndexData.getMoney().getJin());
            tvUserTodayRedPacket.setText("今日红包：" + mRespBHIndexData.getMoney().getJin_today());
            tvUserTotalFlow.setText("累计流量：" + mRespBHIndexData.getMoney().getFlow_total());
            tvUserTodayFlow.setText("今日流量：" + mRespBHIndexData.getMoney().getFlow_today());
            // Only auto_join == 1 counts as on, and any other value shows the off icon and text.
            // autoJoinGroupBuy applies the same rule to its own response.
            if (mRespBHIndexData.getMem_info().getAuto_join() == 1) {//自动参团：1=开启
                imgGroupBuyStatus.setImageResource(R.mipmap.icon_join_group_buy_open);
                tvGroupBuyStatus.setText("已自动参团");
            } else {
                imgGroupBuyStatus.setImageResource(R.mipmap.icon_join_group_buy_close);
                tvGroupBuyStatus.setText("未自动参团");
            }
        }
        // This runs for every page, and on page 1 it runs after the clear above. An empty or null
        // goods array leaves the list as it was.
        if (mRespBHIndexMoreData.getGoods() != null && mRespBHIndexMoreData.getGoods().size() > 0) {
            goodsList.addAll(mRespBHIndexMoreData.getGoods());
            bhIndexGoodsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The last pager position handled by the page-change callback in updateUI.
     */
    int pos;

    /**
     * Routes the bound buttons. btn_rank and layout_rank open the same rank list page.
     */
    @OnClick({R.id.img_active, R.id.btn_rank, R.id.img_group_buy_order, R.id.img_group_buy_status, R.id.btn_recharge
            , R.id.btn_user_baihui_details, R.id.layout_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rank://开团榜单
            case R.id.layout_rank:
                ARouter.getInstance().build("/GroupBuy/RankListListActivity")
                        .navigation();
                break;
            case R.id.img_group_buy_order://订单记录
                ARouter.getInstance().build("/GroupBuy/UserGroupBuyCentreActivity")
                        .navigation();
                break;
            case R.id.img_group_buy_status://自动参团
                autoJoinGroupBuy();
                break;
            case R.id.btn_recharge://充值
                getPayWayList();
                break;
            case R.id.btn_user_baihui_details:

                // Opens the details page only after a page-1 snapshot with a non-empty
                // dou_recharge list has loaded. Otherwise the tap does nothing. The cast requires
                // the parsed list to be an ArrayList.
                if (mRespBHIndexData != null && mRespBHIndexData.getPin_config() != null
                        && mRespBHIndexData.getPin_config().getDou_recharge() != null
                        && mRespBHIndexData.getPin_config().getDou_recharge().size() > 0) {
                    ARouter.getInstance().build("/GroupBuy/UserBaihuiPeasDetailsActivity")
                            .withSerializable("peasRechargeList", (ArrayList) mRespBHIndexData.getPin_config().getDou_recharge())
                            .withString("yue", mRespBHIndexData.getMoney().getMoney())
                            .withString("mobile", mRespBHIndexData.getPin_config().getSite_mobile())
                            .navigation();
                }
                break;
        }
    }

    /**
     * 获取充值支付方式
     */
    private void getPayWayList() {
        // Fetches the pay ways for "recharge". The "yue" entry gets the current balance from the
        // page-1 snapshot. An empty or null result opens no dialog.
        mNetBuilder.request(ApiManager.getInstance().getPayWayList(MD5Utils.md5("order/payway"), "recharge"),
                payWayList -> {
                    mPayWayList.clear();
                    if (payWayList != null && payWayList.size() > 0) {
                        for (RespPayWay moneyRespPayWay : payWayList) {
                            // The balance entry takes its amount from the last page-1 snapshot;
                            // the amount stays unset while mRespBHIndexData has not loaded.
                            if (TextUtils.equals(moneyRespPayWay.getCode(), "yue")) {
                                //支付余额
                                if (mRespBHIndexData != null && mRespBHIndexData.getMoney() != null && !TextUtils.isEmpty(mRespBHIndexData.getMoney().getMoney())) {
                                    moneyRespPayWay.setMoney(mRespBHIndexData.getMoney().getMoney());
                                }
                            }
                        }
                        mPayWayList.addAll(payWayList);
                        // A tap while the sheet is open still refills mPayWayList, which the open
                        // sheet was given, but does not open a second sheet.
                        if (rechargeDialog == null) {//选择支付方式dialog
                            showPayWayDialog();
                        }
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        super.onRequestFail(exception);
                        // Clears the dialog field so the next tap can open a sheet again.
                        rechargeDialog = null;
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 选择支付方式dialog
     */
    private void showPayWayDialog() {
        // The sheet cannot be closed by back or by an outside touch. It closes only through the
        // callback below, on a pay-way pick or DIALOG_CLOSE.
        rechargeDialog = new UISheetDialog(mContext, 2, AppConfig.BH_PEAS_RECHARGE);
        rechargeDialog.builder();
        rechargeDialog.show();
        rechargeDialog.hidCancel();
        rechargeDialog.hidTitle();
        rechargeDialog.setCancelable(false);
        rechargeDialog.setCanceledOnTouchOutside(false);
        rechargeDialog.setRechargePayAwayList(mPayWayList);
        if (mRespBHIndexData != null && !TextUtils.isEmpty(mRespBHIndexData.getPin_config().getSite_mobile())) {
            rechargeDialog.setSitePhone(mRespBHIndexData.getPin_config().getSite_mobile());
        }

        rechargeDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object object) {
                switch (type) {
                    case AppConstants.BH_PEAS_RECHARGE://选择支付方式
                        // A position of -1 leaves respPayWay at whatever was picked before.
                        if (position != -1) {
                            respPayWay = mPayWayList.get(position);
                        }
                        if (respPayWay != null) {
                            if (rechargeDialog != null) {
                                rechargeDialog.dismiss();
                                rechargeDialog = null;
                            }
                            // The dialog reports the amount entered as its event object, and the
                            // three recharge requests send it.
                            money = (String) object;
                            payWay = mPayWayList.get(position).getCode();
                            // Dispatches by code: "alipay" goes to the app pay flow, "weixin" goes
                            // to the WeChat flow, and any other code, such as "yue", is charged on
                            // the server by bHPeasRecharge.
                            if (TextUtils.equals(payWay, "alipay")) {//支付宝
                                bHPeasRechargeAliPay();
                            } else if (TextUtils.equals(payWay, "weixin")) {//微信
                                rechagePayWx();
                            } else {
                                bHPeasRecharge();
                            }
                        }
                        break;
                    // Closes the sheet and clears the field, so a later tap on recharge opens a
                    // fresh one.
                    case AppConstants.DIALOG_CLOSE:
                        rechargeDialog.dismiss();
                        rechargeDialog = null;
                        break;
                }
            }
        });
    }

    /**
     * 设置交易密码提示
     */
    private void setPayPswDialog() {
        // Asks the user to set a payment password. Confirm opens the change-password page, and
        // cancel only closes the popup.
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).asConfirm("您还未设置支付密码？", "",
                "取消", "设置", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ARouter.getInstance().build("/mine/UserChangePayPswActivity")
                                .navigation();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }, false).show();
    }

    /**
     * Collects the payment password into payPass and then sends the recharge with the money and
     * payWay already chosen.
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
            @Override
            public void clickEvent(int type, int position, Object object) {
                payPass = (String) object;
                bHPeasRecharge();
            }
        });
    }

    private void rechagePayWx() {
        // The API object is created with a null app id. The app id from the server response is
        // registered just before sending the request.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(mContext, null);
        }
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.toastText("没有安装微信");
            return;
        }
        // This request runs on its own NetBuilder with the application context and a new
        // CompositeDisposable, not on the fragment's mNetBuilder.
        new NetBuilder(MyApplication.getInstance().getApplicationContext(), new CompositeDisposable()).request(ApiManager.getInstance().postBHPeasRechargeWx(MD5Utils.md5("mem/recharge"), money, payWay),
                respPayWxData -> {
                    // A pay request is sent only when the response reports success and carries the
                    // payment fields. Otherwise nothing happens and no toast is shown.
                    if (respPayWxData != null && respPayWxData.isCode()
                            && respPayWxData.getMessage() != null) {
                        PayReq req = new PayReq();
                        msgApi.registerApp(respPayWxData.getMessage().getAppid());
                        req.appId = respPayWxData.getMessage().getAppid();
                        req.partnerId = respPayWxData.getMessage().getPartnerid();
                        req.prepayId = respPayWxData.getMessage().getPrepayid();
                        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app
                        // payments.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = respPayWxData.getMessage().getNoncestr();
                        req.timeStamp = respPayWxData.getMessage().getTimestamp();
                        req.sign = respPayWxData.getMessage().getSign();
                        // Resetting the result to -1 before sending lets the loop below wait for a
                        // fresh value and not react to a result left from an earlier payment.
                        PayUtils.payResult = -1;
                        msgApi.sendReq(req);
                        // 轮询微信支付结果
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Polls PayUtils.payResult once a second and has no time limit.
                                while (true) {
                                    try {
                                        Thread.sleep(1000);
                                        if (PayUtils.payResult != -1) {
                                            break;
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This runs on the UI thread through mContext, which must
                                        // be an Activity. A result of 0 toasts success and reloads
                                        // page 1, 2 toasts cancelled, and any other value, for
                                        // example -2, toasts failure.
                                        if (PayUtils.payResult == 0) {
                                            ToastUtils.toastText("支付成功！");
                                            page = 1;
                                            getBHIndexData(page);
                                        } else if (PayUtils.payResult == 2) {
                                            ToastUtils.toastText("支付已取消");
                                        } else {
                                            ToastUtils.toastText("支付失败");
                                        }
                                    }
                                });

                            }
                        }).start();
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Asks the server for a pay string, hands it to PayUtils with the "alipay" type, and reports
     * the outcome through the callback. An empty message starts no payment.
     */
    private void bHPeasRechargeAliPay() {
        mNetBuilder.request(ApiManager.getInstance().postBHPeasRechargeAlipay(MD5Utils.md5("mem/recharge"), money, payWay),
                message -> {
                    if (message != null && !TextUtils.isEmpty(message.getMessage())) {
                        PayUtils.pay(mContext, message.getMessage(), "alipay",
                                "", new PayUtils.PayCallBack() {
                                    @Override
                                    public void paySuccess(String resultInfo) {
                                        ToastUtils.toastText("支付宝支付成功");
                                        // onEventMainThread below handles this event type too and
                                        // reloads page 1, in addition to the reload that follows
                                        // here.
                                        EventBus.getDefault().post(new RespFlushData("flush"));
                                        page = 1;
                                        getBHIndexData(page);
                                    }

                                    @Override
                                    public void payFailed(String payType, String msg) {
                                        ToastUtils.toastText(payType + msg);
                                    }

                                    @Override
                                    public void payCanceled(String message) {
                                        ToastUtils.toastText("支付宝支付取消");
                                    }
                                });
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Charges the chosen amount on the server without opening any third-party app. On success it
     * closes the sheet if it is still open, posts the flush event and reloads page 1.
     */
    private void bHPeasRecharge() {
        mNetBuilder.request(ApiManager.getInstance().postBHPeasRecharge(MD5Utils.md5("mem/recharge"), money, payWay),
                object -> {
                    if (rechargeDialog != null) {
                        rechargeDialog.dismiss();
                        rechargeDialog = null;
                    }
                    ToastUtils.toastText("充值成功！");
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    page = 1;
                    getBHIndexData(page);
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 自动参团
     */
    private void autoJoinGroupBuy() {
        // Sends no current state. The icon and text show whatever auto_join value the server
        // returns, using the same 1-means-on rule as updateUI.
        mNetBuilder.request(ApiManager.getInstance().autoJoinGroupBuy(MD5Utils.md5("pin/autojoin")),
                respMemInfo -> {
                    if (respMemInfo.getAuto_join() == 1) {//自动参团：1=开启
                        imgGroupBuyStatus.setImageResource(R.mipmap.icon_join_group_buy_open);
                        tvGroupBuyStatus.setText("已自动参团");
                    } else {
                        imgGroupBuyStatus.setImageResource(R.mipmap.icon_join_group_buy_close);
                        tvGroupBuyStatus.setText("未自动参团");
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Handles events on the main thread. Only a RespFlushData whose type is "flush" acts: it
     * refreshes the user name from UserUtils and reloads page 1, so the panel shows new balances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object o) {
        if (o instanceof RespFlushData) {
            RespFlushData respFlushData = (RespFlushData) o;
            if (respFlushData != null && TextUtils.equals(respFlushData.type, "flush")) {
                tvUserName.setText(UserUtils.getUserName());
                page = 1;
                getBHIndexData(page);
            }
        }
    }
}
