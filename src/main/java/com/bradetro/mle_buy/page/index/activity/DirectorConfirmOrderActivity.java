/*
 * Confirms an order for one product on the director screen: route parameters id, ggid and number
 * arrive through @Autowired, and the layout views arrive through @BindView. refreshUI fills the
 * address, store, fare, score and price views from respDirectorConfirmOrder, and either shows the
 * receiver card or shows the add-address prompt. onViewClicked opens the two address screens by
 * route path and toggles score use. An EventBus subscriber on the main thread replaces the shown
 * receiver with the address carried by a RespFlushConfrimOrderAddress event.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.index.RespDirectorConfirmOrder;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushConfrimOrderAddress;
import com.bradetro.mle_buy.utils.image.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DirectorConfirmOrderActivity extends BaseActivity {



    @BindView(R.id.layout_add_receiver_address)
    LinearLayout layoutAddReceiverAddress;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_mobile)
    TextView tvReceiverMobile;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_receiver_address_area)
    TextView tvReceiverAddressArea;
    @BindView(R.id.tv_receiver_address_details)
    TextView tvReceiverAddressDetails;
    @BindView(R.id.layout_receiver_info)
    LinearLayout layoutReceiverInfo;
    @BindView(R.id.img_user_score)
    ImageView imgUserScore;
    @BindView(R.id.tv_total_goods_num)
    TextView tvTotalGoodsNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_submit_order)
    TextView btnSubmitOrder;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.ed_resume)
    TextView edResume;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_user_score)
    TextView tvUserScore;
    @BindView(R.id.tv_user_use_score)
    TextView tvUserUseScore;
    @BindView(R.id.tv_user_score_to_money)
    TextView tvUserScoreToMoney;

    /**
     * Filled from the intent extra named "id"; stays 0 when the extra is absent.
     */
    @Autowired(name = "id")
    public int id;

    @Autowired(name = "ggid")
    public int ggid;

    @Autowired(name = "number")
    public int number;
    private String payAway;

    /**
     * Source of everything refreshUI shows; it must be non-null before refreshUI runs.
     */
    private RespDirectorConfirmOrder respDirectorConfirmOrder;
    //是否使用用户积分
    private boolean isUserScore = false;
    //支付方式
    private UISheetDialog payAwayDialog;
    /**
     * Adds nothing beyond the base activity's initialization.
     */
    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    protected int getLayoutId() {
        // Layout from which all the @BindView ids above are looked up.
        return R.layout.activity_director_confirm_order;
    }

    /**
     * 刷新页面数据
     */
    private void refreshUI() {
        // A null address means the user has none yet, so the add-address prompt is shown in place
        // of the receiver card.
        if(respDirectorConfirmOrder.getAddress() != null){
            tvReceiverName.setText(respDirectorConfirmOrder.getAddress().getName());
            tvReceiverMobile.setText(respDirectorConfirmOrder.getAddress().getMobile());
            tvReceiverAddressArea.setText(respDirectorConfirmOrder.getAddress().getAddress());
            tvReceiverAddressDetails.setText(respDirectorConfirmOrder.getAddress().getArea());
            // Only an is_default value of exactly 1 shows the default tag; any other value hides
            // it.
            if(respDirectorConfirmOrder.getAddress().getIs_default() == 1){
                tvDefault.setVisibility(View.VISIBLE);
            }else{
                tvDefault.setVisibility(View.GONE);
            }
            layoutAddReceiverAddress.setVisibility(View.GONE);
            layoutReceiverInfo.setVisibility(View.VISIBLE);
        }else{
            layoutAddReceiverAddress.setVisibility(View.VISIBLE);
            layoutReceiverInfo.setVisibility(View.GONE);
        }
        // The store is dereferenced without a check; the logo resource is passed as the image
        // loader's placeholder.
        ImageLoader.loadCircleImg(mContext,imgShop, respDirectorConfirmOrder.getStore().getImg(), R.mipmap.icon_index_logo);
        tvShopName.setText(respDirectorConfirmOrder.getStore().getName());
        tvFare.setText("运费："+respDirectorConfirmOrder.getYunfei());
        tvOrderMoney.setText(respDirectorConfirmOrder.getTotal_dk_score());
        // Concatenating with an empty string makes the argument a String, so the CharSequence
        // overload of setText is used whatever type the getter returns.
        tvUserScore.setText(""+respDirectorConfirmOrder.getMem_score());
        tvUserUseScore.setText(""+respDirectorConfirmOrder.getTotal_dk_score());
        tvUserScoreToMoney.setText(""+respDirectorConfirmOrder.getTotal_dk_score());
        // The goods count is wrapped in the total-count label, for example 3 becomes "共计3件".
        tvTotalGoodsNum.setText("共计"+respDirectorConfirmOrder.getGoods().getNumber()+"件");
        // The total shown depends on isUserScore at the moment refreshUI runs; toggling the score
        // icon alone does not change this text.
        if(isUserScore){
            tvTotalMoney.setText(respDirectorConfirmOrder.getTotal_use_score_price());
        }else{
            tvTotalMoney.setText(respDirectorConfirmOrder.getTotal_not_use_score_price());
        }
    }

    @OnClick({R.id.layout_add_receiver_address, R.id.layout_receiver_info, R.id.img_user_score, R.id.btn_submit_order})
    public void onViewClicked(View view) {
        // Branches on the id of the clicked view, which is forwarded by the view binding's
        // listeners.
        switch (view.getId()){
            case R.id.layout_add_receiver_address:
                ARouter.getInstance().build("/mine/UserAddReceiveAddressActivity").navigation();
                break;
            case R.id.layout_receiver_info:
                ARouter.getInstance().build("/mine/UserReceiveAddressActivity").navigation();
                break;
            case R.id.img_user_score:
                // Each tap flips the flag, and the icon then shows the new state: green selected
                // when scores are used, normal otherwise.
                isUserScore = !isUserScore;
                if(isUserScore){
                    imgUserScore.setImageResource(R.mipmap.icon_select_selected_green);
                }else{
                    imgUserScore.setImageResource(R.mipmap.icon_select_normal);
                }
                break;

        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        // The subscriber accepts any object, and only address-refresh events are acted on.
        if(obj instanceof RespFlushConfrimOrderAddress){
            RespFlushConfrimOrderAddress respFlushConfrimOrderAddress = (RespFlushConfrimOrderAddress) obj;
            if(respFlushConfrimOrderAddress != null){
                RespAddress respAddress = respFlushConfrimOrderAddress.respAddress;
                // A refresh event without an address leaves the current display unchanged.
                if(respAddress != null){
                    tvReceiverName.setText(respAddress.getName());
                    tvReceiverMobile.setText(respAddress.getMobile());
                    tvReceiverAddressArea.setText(respAddress.getAddress());
                    tvReceiverAddressDetails.setText(respAddress.getArea());
                    if(respAddress.getIs_default() == 1){
                        tvDefault.setVisibility(View.VISIBLE);
                    }else{
                        tvDefault.setVisibility(View.GONE);
                    }
                    // After an address arrives, the receiver card replaces the add-address prompt,
                    // matching the non-null branch of refreshUI.
                    layoutAddReceiverAddress.setVisibility(View.GONE);
                    layoutReceiverInfo.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private void orderConfirm(){


    }

    private void orderSubmit(){

    }
}
