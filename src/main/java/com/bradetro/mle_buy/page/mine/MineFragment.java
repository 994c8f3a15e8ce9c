/*
 * Shows the signed-in user's profile, account balances and shop status, and sends taps on its rows
 * to other screens through ARouter. requestData fetches the member data when the fragment
 * initializes, on every onResume while logged in, on pull-to-refresh, and when a RespFlushData
 * event with type "flush" arrives. On success it keeps the response in mRespMine, fills the views,
 * and writes the name, pay-pass flag, id and invite code back to UserUtils. The shop-management
 * tap reads mRespMine, so it does nothing until the first response arrives. Dialing goes through
 * callPhone, which stores the number in callTel so that the EasyPermissions grant callback can
 * dial it after the CALL_PHONE prompt.
 */
package com.bradetro.mle_buy.page.mine;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.ArtType;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.Resp.mine.RespMine;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.tv_user_type1)
    TextView tvUserType1;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_user_type2)
    TextView tvUserType2;
    @BindView(R.id.tv_level)
    TextView tvLvel;
    @BindView(R.id.tv_invite_id)
    TextView tvInviteId;
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.tv_exchange_bound)
    TextView tvExchangeBound;
    @BindView(R.id.tv_bonus_score)
    TextView tvBonusScore;
    @BindView(R.id.layout_data)
    LinearLayout layoutData;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_e_buy_wallet)
    TextView tvEBuyWallet;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.btn_with_draw)
    TextView btnWithDraw;
    @BindView(R.id.tv_baihui_money)
    TextView tvBaihuiMoney;
    @BindView(R.id.tv_shopping_money)
    TextView tvShoppingMoney;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.layout_my_order)
    LinearLayout layoutMyOrder;
    @BindView(R.id.layout_collection)
    LinearLayout layoutCollection;
    @BindView(R.id.layout_my_score)
    LinearLayout layoutMyScore;
    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;
    @BindView(R.id.layout_e_buy_wallet)
    LinearLayout layoutEBuyWallet;
    @BindView(R.id.layout_exchange_bound)
    LinearLayout layoutExchangeBound;
    @BindView(R.id.layout_bonus_score)
    LinearLayout layoutBonusScore;
    @BindView(R.id.layout_shopping_money)
    LinearLayout layoutShoppingMoney;
    @BindView(R.id.layout_baihui_money)
    LinearLayout layoutBaihuiMoney;
    @BindView(R.id.layout_fans)
    LinearLayout layoutFans;
    @BindView(R.id.layout_village_tour)
    LinearLayout layoutVillageTour;
    @BindView(R.id.layout_vip)
    LinearLayout layoutVip;
    @BindView(R.id.layout_lottery_draw)
    LinearLayout layoutLotteryDraw;
    @BindView(R.id.layout_group_order)
    LinearLayout layoutGroupOrder;
    @BindView(R.id.layout_shop_manage)
    LinearLayout layoutShopManage;
    @BindView(R.id.layout_setting)
    LinearLayout layoutSetting;
    @BindView(R.id.layout_share_app)
    LinearLayout layoutShareApp;
    @BindView(R.id.layout_contact_us)
    LinearLayout layoutContactUs;
    @BindView(R.id.layout_plat_notice)
    LinearLayout layoutPlatNotice;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;

    @BindView(R.id.layout_business_college)
    LinearLayout layoutBusinessCollege;
    @BindView(R.id.layout_community_charity)
    LinearLayout layoutCommunityCharity;
    @BindView(R.id.layout_level)
    LinearLayout layoutLevel;
    /**
     * Holds the last successful response and stays null until the first request succeeds; the
     * shop-management click checks it before reading the store status and store id.
     */
    private RespMine mRespMine;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initialize() {
        // The fragment must be registered before onEventMainThread can receive flush events.
        registerEventBus();
        // The name and avatar cached in UserUtils are shown first, so these views have content
        // before the network response replaces them.
        tvUserName.setText(UserUtils.getUserName());
        String userAvatar=UserUtils.getUserAvatar();
        String token=UserUtils.getToken();
        ImageLoader.loadCircleImg(getActivity(),imgUserAvatar,UserUtils.getUserAvatar(),R.mipmap.icon_user_avatar);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Only pull-down refresh is used; the page is a single response with nothing to page
        // through.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down re-runs the same request, and onComplete in requestData ends the
                // header animation.
                requestData();
            }
        });
        requestData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes it fetches again, but only for a logged-in user, so the
        // balances shown are refreshed.
        if(UserUtils.isLogin()){
            requestData();
        }
    }

    /**
     * Butter Knife makes this method the click listener for each view whose id is in this list; a
     * case below runs only if its view's id appears here.
     */
    @OnClick({2131296769, 2131296613, 2131296731, 2131296627, 2131296381, 2131296737, 2131296719, 2131296701,
            2131296695, 2131296420, 2131296694, 2131296763, 2131296717, 2131296732, 2131296720, 2131296761, 2131296711,
            2131296704, 2131296774, 2131296736, 2131296728, 2131296710, 2131296756, 2131296740, 2131296712, 2131296775,
            2131296755})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_edit:
                // Passes the current name, trimmed, as the "nickName" extra so the edit screen
                // opens with it filled in.
                ARouter.getInstance().build("/mine/UserEditNickNameActivity").withString("nickName", tvUserName.getText().toString().trim()).navigation();
                break;
            case R.id.btn_copy:
                // Copies whatever tvInviteId shows right now; requestData fills it with the
                // server's invite code, so a copy made before the first response gets the layout's
                // text instead.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvInviteId.getText());
                ToastUtils.toastText("复制成功!");
                break;
            case R.id.layout_my_order:
                ARouter.getInstance().build("/index/UserOrderCenterActivity").navigation();
                break;
            case R.id.img_share:
            // The share icon and the share row fall through to the same share screen.
            case R.id.layout_share_app:
                ARouter.getInstance().build("/index/ShareAppPlayBillActivity").navigation();
                break;
            case R.id.layout_contact_us:
                // Goes through callPhone rather than firing the intent directly, so the CALL_PHONE
                // permission check runs first.
                callPhone("0100 00000000");
                break;
            case R.id.layout_plat_notice:
                ARouter.getInstance().build("/mine/PlatNoticeListActivity").navigation();
                break;
            case R.id.layout_vip:
                ARouter.getInstance().build("/mine/VipActivity").navigation();
                break;
            case R.id.layout_collection:
                ARouter.getInstance().build("/mine/UserCollectionActivity").navigation();
                break;
            case R.id.layout_my_score:
                ARouter.getInstance().build("/mine/UserScoreActivity").navigation();
                break;
            case R.id.layout_fans:
                ARouter.getInstance().build("/mine/TeamFansActivity").navigation();
                break;
            case R.id.layout_balance:
            // The balance row and the withdraw button both open the same balance wallet screen.
            case R.id.btn_with_draw:
                ARouter.getInstance().build("/mine/UserBalanceWalletActivity").navigation();
                break;
            case R.id.layout_e_buy_wallet:
                ARouter.getInstance().build("/mine/UserEBuyWalletActivity").navigation();
                break;
            case R.id.layout_exchange_bound:
                //兑换券
                break;
            case R.id.layout_bonus_score:
                ARouter.getInstance().build("/mine/UserBonusScoreActivity").navigation();
                break;
            case R.id.layout_business_college:
                ARouter.getInstance().build("/mine/BusinessCollegeActivity").navigation();
                break;
            case R.id.layout_community_charity:
                //公益
                break;
            case R.id.layout_shopping_money:
                ARouter.getInstance().build("/mine/UserShoppingWalletActivity").navigation();
                break;
            case R.id.layout_baihui_money:
                ARouter.getInstance().build("/mine/UserBaiHuiWalletActivity").navigation();
                break;
            case R.id.layout_user:
                //个人会员
                break;
            case R.id.layout_village_tour:
                //村游
                ARouter.getInstance().build("/user/AppArtDetailsActivity").withInt("id", ArtType.VILLAGE.getValue()).navigation();
                break;
            case R.id.layout_lottery_draw:
                //抽奖
                ARouter.getInstance().build("/mine/LotteryDrawActivity").navigation();
                break;
            case R.id.layout_group_order:
                //拼团
                ARouter.getInstance().build("/GroupBuy/UserGroupBuyCentreActivity").navigation();
                break;
            case R.id.layout_setting:
                ARouter.getInstance().build("/mine/SettingActivity").navigation();
                break;
            case R.id.layout_shop_manage:
                //店铺管理
                if (mRespMine == null) {
                    // Before any response has arrived there is no store status to act on, so the
                    // tap is ignored.
                    break;
                }
                int status=mRespMine.getMem_info().getStore_status();
                // default is written first but still matches only values with no case label, so
                // status 0 and any unknown value open the check-in screen with the store id. 1
                // opens the shop screen, and 2 and 3 leave the user on this page.
                switch (status){
                    //0-未提交1-审核通过2-禁用3-审核中
                    default:
                        ARouter.getInstance().build("/mine/SupplierCheckInActivity").withString("id",mRespMine.getMem_info().getStore_id()).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/mine/UserShopActivity").navigation();
                        break;
                    case 2:
                    case 3:
                        //禁用，审核中

                        break;

                }
                break;
        }
    }

    private void requestData() {
        // getMineData is passed the MD5 of the literal "mem/index"; the lambda handles success,
        // and the SimpleNetCallback handles failure and completion.
        mNetBuilder.request(ApiManager.getInstance().getMineData(MD5Utils.md5("mem/index")),
                (RespMine data) -> {
                    // The response is stored first, so the shop-management tap sees the same data
                    // that these views show.
                    mRespMine=data;
                    ImageLoader.loadCircleImg(mContext,imgUserAvatar, Util.getImageUrl(mRespMine.getMem_info().getImg()),R.mipmap.icon_index_logo);
                    tvUserName.setText(mRespMine.getMem_info().getName());
                    // Writing the name, pay-pass flag, id and invite code back to UserUtils keeps
                    // the cached copies current; the flush handler and initialize both show the
                    // cached name.
                    UserUtils.setUserName(mRespMine.getMem_info().getName());
                    UserUtils.setPayPass(mRespMine.getMem_info().getSet_pay_pass());
                    // Appending "" turns the number into a String. setText with a bare int would
                    // treat it as a resource id and could throw Resources.NotFoundException.
                    tvLvel.setText(mRespMine.getMem_info().getLevel()+"");
                    tvUserId.setText("ID："+mRespMine.getMem_info().getId()+"");
                    UserUtils.setUserId(mRespMine.getMem_info().getId());
                    // An is_manager of 0 hides the first badge and any other value shows it;
                    // is_province controls the second badge the same way.
                    if (mRespMine.getMem_info().getIs_manager() == 0) {
                        tvUserType1.setVisibility(View.GONE);
                    } else {
                        tvUserType1.setVisibility(View.VISIBLE);
                    }

                    if (mRespMine.getMem_info().getIs_province() == 0) {
                        tvUserType2.setVisibility(View.GONE);
                    } else {
                        tvUserType2.setVisibility(View.VISIBLE);
                    }
                    //邀请码
                    tvInviteId.setText(mRespMine.getMem_info().getInvite_code());
                    UserUtils.setUserInviteCode(mRespMine.getMem_info().getInvite_code());
                    //我的积分
                    tvMyScore.setText(mRespMine.getMoney().getScore());
                    //兑换券
                    tvExchangeBound.setText(mRespMine.getMoney().getCoupon() + "");
                    //分红
                    tvBonusScore.setText(mRespMine.getMoney().getFh());
                    //余额
                    tvBalance.setText(mRespMine.getMoney().getMoney());
                    //百惠币
                    tvBaihuiMoney.setText(mRespMine.getMoney().getJin());
                    //购物币
                    tvShoppingMoney.setText(mRespMine.getMoney().getBuy());
                    //E购币
                    tvEBuyWallet.setText(mRespMine.getMoney().getYigou());
                    //累计拼单金额
                    tvTotalIncome.setText("累计拼单金额：" + mRespMine.getMoney().getPin());

                    // The label follows the same status codes as the shop-management click: 0 and
                    // unknown values both get the check-in label. The order of the case labels
                    // does not affect which one matches.
                    switch (mRespMine.getMem_info().getStore_status()){
                        case 0:
                            //0-未提交1-审核通过2-禁用3-审核中
                            tvShopStatus.setText("商城入驻");
                            break;
                        case 1:
                            tvShopStatus.setText("店铺管理");
                            break;
                        case 3:
                            tvShopStatus.setText("审核中");
                            break;
                        case 2:
                            tvShopStatus.setText("禁用");
                            break;
                        default:
                            tvShopStatus.setText("商城入驻");
                            break;
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // Shows the error message carried by the HttpException as a toast; the
                        // views keep their previous values.
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the pull-to-refresh animation that onRefresh started; the load-more
                        // call has nothing to end, since load-more is turned off in initialize.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Holds the number between the permission request and onPermissionsGranted; each call to
     * callPhone overwrites it.
     */
    private String callTel;

    private void callPhone(String callTel) {
        this.callTel = callTel;
        String[] perms = {Manifest.permission.CALL_PHONE};
        // If CALL_PHONE is not held, it asks with the call_permission rationale and request code
        // 2015, and the dial then happens in onPermissionsGranted. If it is held, ACTION_DIAL
        // opens the dialer with the number filled in, without placing the call.
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.call_permission),
                    2015, perms);
        } else {
            //打开拨号界面
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.callTel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions with this as receiver is what makes
        // onPermissionsGranted and onPermissionsDenied run; without it a grant would never dial.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // 2015 must match the request code passed in callPhone; any other code falls to
            // default and is ignored. The number dialed is whatever callTel held when permission
            // was asked.
            case 2015:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.callTel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**收到刷新事件后重新请求接口，刷新界面数据**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        // The subscriber takes Object, so it receives every event posted on the bus and keeps only
        // RespFlushData.
        if (event instanceof RespFlushData) {
            RespFlushData respFlushData= (RespFlushData) event;
            // TextUtils.equals handles null, so a flush event with a null type is ignored and
            // causes no refresh.
            if(null!=respFlushData&&TextUtils.equals(respFlushData.type,"flush")){
                // Shows the cached name at once, then fetches fresh data from the server.
                tvUserName.setText(UserUtils.getUserName());
                requestData();
            }
        }
    }
}
