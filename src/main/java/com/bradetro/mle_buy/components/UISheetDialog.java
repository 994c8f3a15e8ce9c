/*
 * Builds and shows one reusable sheet dialog whose body is chosen by dialogType from layouts for
 * photo picking, sharing, spec choice, payment, password entry, group-buy lists, recharge and
 * withdrawals. A caller constructs it, calls builder() to create the Dialog shell, may adjust
 * title and cancel behaviour, registers a listener and then calls show(). show() inflates the
 * matching layout, and that layout's show* method binds its views and adapters into fields. The
 * set* data methods write into those fields and adapters, so they only work after show() has bound
 * the matching layout. User actions are reported, not handled here: each tap becomes an event
 * code, a position and an optional payload sent to one of two listener interfaces.
 */
package com.bradetro.mle_buy.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespOtherGoods;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespPeas;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespRefundGoodsRate;
import com.bradetro.mle_buy.data.Resp.index.RespConfirmOrder;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespGoodsDetails;
import com.bradetro.mle_buy.data.Resp.index.RespGroupBuyGoodsDetails;
import com.bradetro.mle_buy.data.Resp.index.RespOrder;
import com.bradetro.mle_buy.data.Resp.index.RespPayWay;
import com.bradetro.mle_buy.data.Resp.index.RespPinOrder;
import com.bradetro.mle_buy.data.Resp.index.RespPinResult;
import com.bradetro.mle_buy.data.Resp.index.RespSku;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletData;
import com.bradetro.mle_buy.data.Resp.mine.RespWithDrawType;
import com.bradetro.mle_buy.page.GroupBuy.adapter.AllGroupBuyingVListAdapter;
import com.bradetro.mle_buy.page.GroupBuy.adapter.GroupBuyOtherGoodsAdapter;
import com.bradetro.mle_buy.page.GroupBuy.adapter.GroupBuyPinListAdapter;
import com.bradetro.mle_buy.page.GroupBuy.adapter.RechargePayAwayAdapter;
import com.bradetro.mle_buy.page.GroupBuy.adapter.RechargePeasAdapter;
import com.bradetro.mle_buy.page.callbacks.OnAlertEventListener;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.page.index.adapter.GroupBuyDetailsPinListAdapter;
import com.bradetro.mle_buy.page.index.adapter.OrderPayWayAdapter;
import com.bradetro.mle_buy.page.mine.wallet.adapter.WithDrawBankAdapter;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * ActionSheet控件，对话框底部共用
 *
 */
public class UISheetDialog {

    /**
     * Created in builder(); dismiss() sets it back to null after closing it, so this instance
     * holds at most one live Dialog at a time.
     */
    private Dialog dialog;
    /**
     * Default display taken from the window service in every constructor; builder() uses its width
     * as the minimum width of the sheet shell.
     */
    private Display display;
    private Context context;
    private Bitmap bitmap;
    /**
     * Receives single event codes from the share, delete-collection and select-picture bodies
     * only; it must be set before those buttons are tapped, because their handlers call it without
     * a null check.
     */
    private OnAlertEventListener onAlertEventListener;//供公共类使用
    /**
     * Receives a code, a position and a payload from every other body; each handler calls it
     * without a null check, so it must be set before the user can tap.
     */
    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    private boolean showTitle = false;
    /**
     * Holds the body inflated by the latest setSheetItems call, not the shell; builder() inflates
     * the shell into a local variable of its own.
     */
    private View view;
    private LinearLayout lLayout_content;
    private TextView txt_title;
    private TextView txt_cancel;
    /**
     * The value 1 makes builder() centre the dialog; any other value, including the default 0,
     * pins it to the bottom at full screen width.
     */
    private int type = 0;
    /**
     * Selects which layout setSheetItems inflates; a value that matches no AppConfig case leaves
     * lLayout_content as it was.
     */
    private int dialogType = 0;
    private String nickName;

    /**
     * 数据
     */
    private List<RespPinResult> pinList = new ArrayList<>();
    /**
     * Backing list shared by both pin-list adapters; setPinListData and
     * setGroupBuyDetailsPinListData both clear and refill this same list, so whichever adapter is
     * bound sees its contents.
     */
    private List<RespPinResult> pinResultList = new ArrayList<>();
    private List<RespOtherGoods> otherGoodsList = new ArrayList<>();
    /**
     * Pay ways for the order payment body; each entry's selected flag drives the adapter's check
     * mark, and the list instance is kept so the adapter stays attached to it.
     */
    private List<RespPayWay> mPayWayList = new ArrayList<>();
    /**
     * Index of the chosen entry in mPayWayList, -1 until an item is tapped; it is sent with both
     * the close and the confirm events.
     */
    private int payWayPos = -1;
    /**
     * Labels for the spec picker, rebuilt in setGoodsData from skuList names in the same order, so
     * a label position is also an index into skuList.
     */
    ArrayList<String> lableList = new ArrayList<>();
    ArrayList<RespSku> skuList = new ArrayList<>();
    RespGoods mRespGoods;
    /**
     * Index into skuList of the selected label, -1 while none has been chosen; it is sent with the
     * add-to-cart and buy events.
     */
    int skuPos = -1;
    /**
     * Purchase quantity for the spec body; the minus button and the text watcher on the quantity
     * field keep it at 1 or more.
     */
    private int number;
    private List<RespPeas> peasList = new ArrayList<>();
    private List<RespPayWay> payAwayList = new ArrayList<>();
    private int moneyPos = -1;
    /**
     * Index of the chosen recharge pay way, -1 until one is tapped; the recharge confirm is
     * refused while it is -1.
     */
    private int rechargeWayPos = -1;
    private List<RespPinOrder> mAllGroupBuyList = new ArrayList<>();
    private List<RespWithDrawType> withDrawTypeList = new ArrayList<>();
    /**
     * Index into withDrawTypeList of the selected bank entry, -1 until one is tapped; balance
     * withdrawal is refused while it is -1.
     */
    private int withDrawPos = -1;

    /**
     * 控件
     */
    //拼团列表控件
    private GroupBuyPinListAdapter groupBuyPinListAdapter;
    //领取商品控件
    private TextView tvAddress;
    private ImageView imgOtherGoods;
    private TextView tvSalePrice;
    private TextView tvGoodsName;
    private RespAddress mRespAddress;
    private GroupBuyOtherGoodsAdapter groupBuyOtherGoodsAdapter;
    //退拼商品控件
    private TextView tvRefundDes;
    //选择支付方式控件
    private OrderPayWayAdapter orderPayWayAdapter;
    private TextView tvTotalMoney;
    //商品规格控件
    private ImageView imgGoods;
    private TextView tvGoodsPrice;
    private TextView tvGoodsSkuDes;
    private TextView tvGoodsStockNum;
    private LabelsView labelsViewSku;
    private EditText edPeasNum;
    private RechargePeasAdapter rechargePeasAdapter;
    private RechargePayAwayAdapter rechargePayAwayAdapter;
    private AllGroupBuyingVListAdapter allGroupBuyingVListAdapter;
    private TextView btnCallPhone;
    private TextView btnLeft;
    private TextView btnRight;
    //百惠金提现控件
    private TextView tvJinWithDrawNum;
    private TextView tvTransRateWithDraw;
    //百惠金对换百惠购物记控件
    private TextView tvTransWalletRate;
    private TextView tvTransWalletNum;
    private WithDrawBankAdapter withDrawBankAdapter;
    //拼团支付控件
    private TextView tvGroupBuyTotalMoney;
    private TextView tvBhPeas;
    /**
     * Last order status given to setGroupBuyOrderStatus, which also forwards it to the pin-list
     * adapter.
     */
    private int status;
    //拼团详情列表控件
    private GroupBuyDetailsPinListAdapter groupBuyDetailsPinListAdapter;
    //仅ActionSheet控件时构造函数
    public UISheetDialog(Context context) {
        // Stores the context alone; type and dialogType stay 0, so builder() makes a bottom sheet,
        // and the body depends on which AppConfig case, if any, has the value 0.
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    //仅ActionSheet控件分多种UI时构造函数
    public UISheetDialog(Context context, int type) {
        this.context = context;
        // Only the window placement is chosen here; dialogType keeps 0.
        this.type = type;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    //多种UI时构造函数
    public UISheetDialog(Context context, int type, int dialogType) {
        this.context = context;
        this.type = type;
        this.dialogType = dialogType;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    //分享时构造函数
    public UISheetDialog(Context context, int type, int dialogType, Bitmap bitmap, String nickName) {
        // Also keeps a bitmap and a nick name next to the placement and content types.
        this.context = context;
        this.type = type;
        this.dialogType = dialogType;
        this.bitmap = bitmap;
        this.nickName = nickName;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before every other method, since it creates dialog and binds lLayout_content,
     * txt_title and txt_cancel, which the title, cancel, cancelable and show methods use. Returns
     * this so the calls can be chained.
     */
    public UISheetDialog builder() {
        //自定义view
        View view = LayoutInflater.from(context).inflate(R.layout.ui_view_actionsheet, null);
        // Stretches the shell to the display width so the bottom sheet spans the screen even when
        // the inflated body is narrower.
        view.setMinimumWidth(display.getWidth());
        lLayout_content = view.findViewById(R.id.lLayout_content);
        txt_title = view.findViewById(R.id.txt_title);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes through the Dialog itself instead of dismiss(), so the dialog field is
                // still set after this cancel.
                dialog.dismiss();
            }
        });

        //定义整个对话框
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle2);
        dialog.setContentView(view);

        //获取对话框当前的参数值——对话框的位置等属性
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Type 1 centres the window with zero x and y offsets; any other type anchors it
        // bottom-left and sets its width to the screen width from Util, e.g. 1080 px on a
        // 1080-px-wide screen.
        if (type != 1) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            layoutParams.width = Util.getScreenWidth(context);
        } else {
            dialogWindow.setGravity(Gravity.CENTER);
            layoutParams.x = 0;
            layoutParams.y = 0;
        }
        dialogWindow.setAttributes(layoutParams);
        // A transparent window background lets the inflated layouts' own shapes show instead of
        // the platform's default dialog background.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        return this;
    }

    //设置title标签
    public UISheetDialog setTitle(String title) {
        // Needs builder() first, because txt_title is bound there.
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    //隐藏title标签
    public UISheetDialog hidTitle() {
        showTitle = false;
        txt_title.setVisibility(View.GONE);
        return this;
    }

    //隐藏取消按钮
    public UISheetDialog hidCancel() {
        txt_cancel.setVisibility(View.GONE);
        return this;
    }

    //设置cancelable
    public UISheetDialog setCancelable(boolean cancelable) {
        // Passes straight to the Dialog, so it needs builder() first and must come before
        // dismiss() drops the reference.
        dialog.setCancelable(cancelable);
        return this;
    }

    //设置canceledOnTouchOutside
    public UISheetDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    //按dialogType填充具体的Dialog内容
    private void setSheetItems() {
        // Each case inflates a layout without attaching it, lets the matching show* method bind
        // its views, adapters and listeners into the fields, and then replaces whatever was in
        // lLayout_content with it. Binding happens on every call, so each show() builds fresh
        // adapters and the set* methods always reach the body now on screen. An unmatched
        // dialogType changes nothing.
        switch (dialogType) {
            case AppConfig.SELECT_PIC_TYPE:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_select_pic, null, false);
                showSelectPicDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.BH_PEAS_RECHARGE:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_recharge, null, false);
                showRechargeDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.ALL_GROUP_BUY:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_all_group_buy, null, false);
                showAllGroupBuyListDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.GOODS_DETAILS_SHARE:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_goods_details_share, null, false);
                showGoodsDetailsShareDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.GOODS_SKU:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_goods_sku, null, false);
                showGoodsSkuDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.ORDER_PAY_AWAY:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_order_pay_away, null, false);
                showOrderPayWayDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.ORDER_PAY_PASS:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_order_pay_pass, null, false);
                showInputPayPassDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.GROUP_BUY_REFUND_GOODS:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_group_buy_refund_goods, null, false);
                showRefundGoodsDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.GROUP_BUY_GET_OTHER_GOODS_LIST:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_group_buy_other_goods_list, null, false);
                showGroupBuyOtherGoodsDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.GROUP_BUY_GET_GOODS:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_group_buy_get_goods, null, false);
                showGroupBuyGetGoodsDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.DELETE_COLLECTION:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_delete_collection, null, false);
                showDeleteCollectionGoodsDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.GROUP_BUY_PIN_LIST:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_group_buy_pin_list, null, false);
                showPinListDataDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.GROUP_BUY_BH_PAY_WAY:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_group_buy_pay_away, null, false);
                showPGroupBuyBHPeasPayDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.GROUP_BUY_DETAILS_PIN_LIST:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_group_buy_details_pin_list, null, false);
                showGroupBuyDetailsPinListDataDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.BALANCE_WITH_DRAW:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_balance_with_draw, null, false);
                showBalanceWithDrawDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.BHJ_TRANS_TO_EBUY_WALLET:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_bhj_trans_to_ebuy_wallet, null, false);
                showBHJTransToEbuyWalletDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case AppConfig.BHJ_WITH_DRAW:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_bhj_with_draw, null, false);
                showBHJWithDrawDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
        }
    }

    /**
     * 设置拼团详情拼团列表数据
     *
     * @param pinResultList
     */
    public void setGroupBuyDetailsPinListData(List<RespPinResult> pinResultList) {
        // Clears first, so a null or empty list empties the shown rows instead of keeping old
        // ones; the notify uses the details adapter, which exists only after
        // showGroupBuyDetailsPinListDataDialog has run.
        this.pinResultList.clear();
        if (pinResultList != null && pinResultList.size() > 0) {
            this.pinResultList.addAll(pinResultList);
        }
        groupBuyDetailsPinListAdapter.notifyDataSetChanged();
    }

    /**
     * 显示拼团详情拼团列表弹窗
     *
     * @param view
     */
    public void showGroupBuyDetailsPinListDataDialog(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        ImageView imgClose = view.findViewById(R.id.img_close);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // The card is screen width minus 30 px, with height in a 345:500 ratio using integer
        // division: on a 1080-px screen it is 1050 wide and 1050*500/345 = 1521 high.
        lp.width = Util.getScreenWidth(context) - 30;
        lp.height = lp.width * 500 / 345;
        lp.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(lp);
        // The adapter wraps pinResultList itself, so later clear and addAll on that list followed
        // by a notify refresh the rows.
        groupBuyDetailsPinListAdapter = new GroupBuyDetailsPinListAdapter(context, pinResultList);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setAdapter(groupBuyDetailsPinListAdapter);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is left to the listener; this body never dismisses the dialog on its
                // own.
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
    }

    /**
     * 设置BH购物积支付金额
     *
     * @param groupBuyGoodsDetails
     */
    public void setBHPeasPayData(RespGroupBuyGoodsDetails groupBuyGoodsDetails) {
        // Two overloads with the same body serve the two detail response types; each text is
        // written only when its value is non-empty, so a blank value keeps the previous text. Both
        // need showPGroupBuyBHPeasPayDialog to have bound tvGroupBuyTotalMoney and tvBhPeas.
        if (groupBuyGoodsDetails.getGoods() != null && !TextUtils.isEmpty(groupBuyGoodsDetails.getGoods().getSell_price())) {
            tvGroupBuyTotalMoney.setText(groupBuyGoodsDetails.getGoods().getSell_price());
        }
        if (!TextUtils.isEmpty(groupBuyGoodsDetails.getMem_baihui())) {
            tvBhPeas.setText(groupBuyGoodsDetails.getMem_baihui());
        }
    }

    /**
     * 设置BH购物积支付金额
     *
     * @param goodsDetails
     */
    public void setBHPeasPayData(RespGoodsDetails goodsDetails) {
        if (goodsDetails.getGoods() != null && !TextUtils.isEmpty(goodsDetails.getGoods().getSell_price())) {
            tvGroupBuyTotalMoney.setText(goodsDetails.getGoods().getSell_price());
        }
        if (!TextUtils.isEmpty(goodsDetails.getMem_baihui())) {
            tvBhPeas.setText(goodsDetails.getMem_baihui());
        }
    }

    /**
     * 拼团用BH购物积支付界面
     *
     * @param view
     */
    public void showPGroupBuyBHPeasPayDialog(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        ImageView imgClose = view.findViewById(R.id.img_close);
        // Kept in fields so setBHPeasPayData can fill them after show() has bound this body.
        tvGroupBuyTotalMoney = view.findViewById(R.id.tv_total_money);
        tvBhPeas = view.findViewById(R.id.tv_bh_peas);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only reports the pay event with position 0 and no payload; any balance
                // check is left to the listener.
                onItemViewClickMixEvent.clickEvent(AppConstants.GROUP_BUY_BH_PEAS_PAY, 0, null);
            }
        });
    }

    /**
     * 设置拼团列表数据
     *
     * @param pinResultList
     */
    public void setPinListData(List<RespPinResult> pinResultList) {
        // Same refill of the shared pinResultList as setGroupBuyDetailsPinListData, but it
        // notifies the plain pin-list adapter, which exists only after showPinListDataDialog.
        this.pinResultList.clear();
        if (pinResultList != null && pinResultList.size() > 0) {
            this.pinResultList.addAll(pinResultList);
        }
        groupBuyPinListAdapter.notifyDataSetChanged();
    }

    /**
     * 设置拼团订单状态
     *
     * @param status
     */
    public void setGroupBuyOrderStatus(int status) {
        this.status = status;
        // Forwarding to the adapter means this, too, must follow show() for the plain pin-list
        // body.
        groupBuyPinListAdapter.setGroupBuyOrderStatus(status);
    }

    /**
     * 显示拼团列表弹窗
     *
     * @param view
     */
    public void showPinListDataDialog(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        ImageView imgClose = view.findViewById(R.id.img_close);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Same 345:500 card as the details list: screen width less 30 px, height width*500/345,
        // e.g. 1050 wide and 1521 high on a 1080-px screen.
        lp.width = Util.getScreenWidth(context) - 30;
        lp.height = lp.width * 500 / 345;
        lp.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(lp);
        groupBuyPinListAdapter = new GroupBuyPinListAdapter(context, pinResultList);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setAdapter(groupBuyPinListAdapter);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
    }

    public void setGetGoodsAddressData(RespAddress address) {
        // Stores the address even when it is null; the confirm button reads this field, so passing
        // null blocks confirmation again while leaving the shown address text unchanged.
        this.mRespAddress = address;
        if (mRespAddress != null) {
            tvAddress.setText(mRespAddress.getAddress());
        }
    }

    /**
     * 设置领取商品的商品数据
     *
     * @param goods
     */
    public void setGetGoodsData(RespOtherGoods goods) {
        // A null goods leaves image, price and name unchanged; otherwise the image path goes
        // through Util.getImageUrl with the default goods icon as placeholder.
        if (goods != null) {
            ImageLoader.loadImg(context, imgOtherGoods, Util.getImageUrl(goods.getImg()), R.mipmap.icon_default_goods);
            tvSalePrice.setText(goods.getSell_price());
            tvGoodsName.setText(goods.getName());
        }
    }

    /**
     * 显示领取商品弹窗
     *
     * @param root
     */
    public void showGroupBuyGetGoodsDialog(View root) {
        LinearLayout layoutRoot = root.findViewById(R.id.layout_root);
        imgOtherGoods = root.findViewById(R.id.img_goods);
        tvSalePrice = root.findViewById(R.id.tv_sale_price);
        tvGoodsName = root.findViewById(R.id.tv_goods_name);
        tvAddress = root.findViewById(R.id.tv_address);
        LinearLayout layoutAddress = root.findViewById(R.id.layout_address);
        TextView btnConfirm = root.findViewById(R.id.btn_confirm);
        ImageView imgClose = root.findViewById(R.id.img_close);
        // Makes the goods image a square of screen width minus 54 px, e.g. 1026 by 1026 on a
        // 1080-px screen.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgOtherGoods.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - 54;
        lp.height = lp.width;
        lp.gravity = Gravity.CENTER;
        imgOtherGoods.setLayoutParams(lp);
        layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is picked outside this dialog; it reaches the body only through
                // setGetGoodsAddressData.
                onItemViewClickMixEvent.clickEvent(AppConstants.GROUP_BUY_GET_ADDRESS, 0, null);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses confirmation with a toast until an address has been set, so
                // GROUP_BUY_GET_GOODS is only sent while mRespAddress is present.
                if (mRespAddress == null) {
                    ToastUtils.toastText("请选择地址");
                } else {
                    onItemViewClickMixEvent.clickEvent(AppConstants.GROUP_BUY_GET_GOODS, 0, null);
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
    }

    /**
     * 设置其他商品数据
     *
     * @param goodsList
     */
    public void setOtherGoodsData(List<RespOtherGoods> goodsList) {
        // Clearing and refilling keeps the list instance the adapter was built on; a null or empty
        // input leaves the list empty.
        otherGoodsList.clear();
        if (goodsList != null && goodsList.size() > 0) {
            otherGoodsList.addAll(goodsList);
        }
        groupBuyOtherGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * 显示其他商品对话框
     *
     * @param root
     */
    public void showGroupBuyOtherGoodsDialog(View root) {
        RelativeLayout layoutRoot = root.findViewById(R.id.layout_root);
        RecyclerView rvGoods = root.findViewById(R.id.rv_goods);
        ImageView imgClose = root.findViewById(R.id.img_close);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Screen width minus 30 px with height in a 345:425 ratio: on a 1080-px screen that is
        // 1050 wide and 1050*425/345 = 1293 high.
        lp.width = Util.getScreenWidth(context) - 30;
        lp.height = lp.width * 425 / 345;
        lp.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(lp);
        groupBuyOtherGoodsAdapter = new GroupBuyOtherGoodsAdapter(context, otherGoodsList);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        rvGoods.setAdapter(groupBuyOtherGoodsAdapter);
        // Only btn_change is registered as a clickable child, so the id check below passes for
        // every reported click; the position sent is the index into otherGoodsList.
        groupBuyOtherGoodsAdapter.addChildClickViewIds(R.id.btn_change);
        groupBuyOtherGoodsAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.btn_change) {
                onItemViewClickMixEvent.clickEvent(AppConstants.GROUP_BUY_EXCHANGE_GOODS, position, null);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
    }

    /**
     * 设置退拼规则描述
     *
     * @param rate
     */
    public void setRefundGoodsRate(RespRefundGoodsRate rate) {
        // A null rate or empty content leaves the text from the layout in place.
        if (rate != null && !TextUtils.isEmpty(rate.getContent())) {
            tvRefundDes.setText(rate.getContent());
        }
    }

    /**
     * 显示退拼对话框
     *
     * @param view
     */
    public void showRefundGoodsDialog(View view) {
        tvRefundDes = view.findViewById(R.id.tv_refund_des);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        ImageView imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only reports the refund event; the rule text set through
                // setRefundGoodsRate is display only.
                onItemViewClickMixEvent.clickEvent(AppConstants.GROUP_BUY_REFUND_GOODS, 0, null);
            }
        });
    }

    /**
     * 显示输入支付密码弹窗
     *
     * @param view
     */
    public void showInputPayPassDialog(View view) {
        ImageView imgClose = view.findViewById(R.id.img_close);
        PasswordInputView passwordInputView = view.findViewById(R.id.passwordInputView);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This close calls dismiss() directly rather than reporting DIALOG_CLOSE to the
                // listener.
                dismiss();
            }
        });
        // Focus is taken at once, but opening the keyboard is posted 200 ms later through
        // Util.viewKeyBord with the whole body view, so it runs after show() has put the body in
        // the window.
        passwordInputView.setFocusableInTouchMode(true);
        passwordInputView.requestFocus();
        passwordInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.viewKeyBord(context, view);
            }
        }, 200);
        passwordInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires when the sixth character arrives: hides the keyboard and reports code 0
                // with position -1 and the trimmed text as payload. Deleting below six sends
                // nothing, and reaching six again sends another event.
                if (s.length() == 6) {
                    String s1 = passwordInputView.getText().toString().trim();
                    Util.hideSoftKeyboard(context, passwordInputView);
                    onItemViewClickMixEvent.clickEvent(0, -1, s1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 设置支付方式
     *
     * @param respConfirmOrder
     * @param selected
     */
    public void setPayWayData(RespConfirmOrder respConfirmOrder, boolean selected) {
        // Rebuilds the pay-way list from the order, clears every selected flag so the user must
        // pick again, and copies the member balance into the entries whose code is "yue" or
        // "baihui"; entries with other codes keep their own money value.
        mPayWayList.clear();
        if (respConfirmOrder.getPay_way() != null && respConfirmOrder.getPay_way().size() > 0) {
            mPayWayList.addAll(respConfirmOrder.getPay_way());
        }
        // selected chooses the total that uses score, otherwise the total without it; both are
        // formatted by Util.getAmountDouStr before display.
        if (selected) {
            tvTotalMoney.setText(Util.getAmountDouStr(respConfirmOrder.getTotal_use_score_price()));
        } else {
            tvTotalMoney.setText(Util.getAmountDouStr(respConfirmOrder.getTotal_not_use_score_price()));
        }
        for (RespPayWay payWay : mPayWayList) {
            payWay.setSelected(false);
            if (TextUtils.equals("yue", payWay.getCode())) {
                payWay.setMoney(respConfirmOrder.getMem_yue());
            } else if (TextUtils.equals("baihui", payWay.getCode())) {
                payWay.setMoney(respConfirmOrder.getMem_baihui());
            }
        }
        orderPayWayAdapter.notifyDataSetChanged();
    }

    /**
     * 设置支付方式
     *
     * @param respOrder
     * @param payWayList
     */
    public void setOrderData(RespOrder respOrder, List<RespPayWay> payWayList) {
        // Unlike setPayWayData, the pay ways keep the selected flags they arrive with, and a null
        // order leaves the previous total on screen.
        mPayWayList.clear();
        if (respOrder != null) {
            tvTotalMoney.setText(Util.getAmountDouStr(respOrder.getTotal_money()));
        }
        if (payWayList != null && payWayList.size() > 0) {
            mPayWayList.addAll(payWayList);
        }
        orderPayWayAdapter.notifyDataSetChanged();
    }

    /**
     * 显示支付方式弹窗
     *
     * @param root
     */
    public void showOrderPayWayDialog(View root) {
        ImageView imgClose = root.findViewById(R.id.img_close);
        tvTotalMoney = root.findViewById(R.id.tv_total_money);
        RecyclerView rvData = root.findViewById(R.id.rv_data);
        TextView btnConfirm = root.findViewById(R.id.btn_confirm);
        // The adapter is built on mPayWayList itself, which is why both setters clear and refill
        // it instead of assigning a new list.
        orderPayWayAdapter = new OrderPayWayAdapter(context, mPayWayList);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setAdapter(orderPayWayAdapter);
        orderPayWayAdapter.addChildClickViewIds(R.id.layout_root);
        // Single choice: clear every flag, store and mark the tapped index, then redraw. Example:
        // tapping index 2 after index 0 leaves only entry 2 selected and payWayPos equal to 2.
        orderPayWayAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            for (RespPayWay payWay : mPayWayList) {
                payWay.setSelected(false);
            }
            payWayPos = position;
            mPayWayList.get(payWayPos).setSelected(true);
            orderPayWayAdapter.notifyDataSetChanged();
        });
        //取消
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current payWayPos, which may be -1, travels with the close event.
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, payWayPos, null);
            }
        });
        //确定
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm is refused with a toast while nothing is picked; otherwise ORDER_PAY_WAY
                // carries the picked index into mPayWayList.
                if (payWayPos == -1) {
                    ToastUtils.toastText("请选择支付方式");
                } else {
                    onItemViewClickMixEvent.clickEvent(AppConstants.ORDER_PAY_WAY, payWayPos, null);
                }
            }
        });
    }

    public void setFrom(int from) {
        // Picks the action buttons of the spec body: 1 shows both with cart and buy labels, 2 only
        // the left one as confirm, 3 only the right one as buy, 4 only the right one as confirm.
        // Other values leave the buttons as the layout set them. Needs showGoodsSkuDialog to have
        // bound btnLeft and btnRight.
        switch (from) {
            case 4:
                btnLeft.setVisibility(View.GONE);
                btnRight.setText("确定");
                btnRight.setVisibility(View.VISIBLE);
                break;
            case 3:
                btnLeft.setVisibility(View.GONE);
                btnRight.setText("立即购买");
                btnRight.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnLeft.setText("确定");
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.GONE);
                break;
            case 1:
                btnLeft.setText("加入购物车");
                btnRight.setText("立即购买");
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置商品数据
     *
     * @param goods
     */
    public void setGoodsData(RespGoods goods) {
        // Kept so the action buttons can check whether the goods has specs. The image falls back
        // from the first entry of getImg, to the part of getImage before its first comma, to the
        // whole getImage string.
        mRespGoods = goods;
        if (goods.getImg() != null && goods.getImg().size() > 0) {
            ImageLoader.loadCornerImg(context, imgGoods, Util.getImageUrl(goods.getImg().get(0)), R.mipmap.icon_default_goods, 10);
        } else if (!TextUtils.isEmpty(goods.getImage()) && goods.getImage().contains(",")) {
            // Example: "a.jpg,b.jpg" loads "a.jpg"; a string with no comma takes the next branch
            // instead.
            ImageLoader.loadCornerImg(context, imgGoods, Util.getImageUrl(goods.getImage().substring(0, goods.getImage().indexOf(","))), R.mipmap.icon_default_goods, 10);
        } else {
            ImageLoader.loadCornerImg(context, imgGoods, Util.getImageUrl(goods.getImage()), R.mipmap.icon_default_goods, 10);
        }
        tvGoodsPrice.setText(goods.getSell_price());
        // A fresh label list and a refilled skuList keep each label position equal to its skuList
        // index, which the select listener relies on.
        lableList = new ArrayList<>();
        skuList.clear();
        if (goods.getGuige() != null && goods.getGuige().size() > 0) {
            skuList.addAll(goods.getGuige());
        }
        for (RespSku sku : skuList) {
            lableList.add(sku.getName());
        }
        labelsViewSku.setLabels(lableList);
        // Padding and margins are given in dp and converted with Util.dip2px: 25 dp left and
        // right, 8 dp top and bottom, 10 dp between labels and 15 dp between lines.
        labelsViewSku.setLabelTextPadding(Util.dip2px(context, 25), Util.dip2px(context, 8), Util.dip2px(context, 25), Util.dip2px(context, 8));
        labelsViewSku.setLabelBackgroundResource(R.drawable.shape_f6_2);
        labelsViewSku.setWordMargin(Util.dip2px(context, 10));
        labelsViewSku.setLineMargin(Util.dip2px(context, 15));
        // Single select keeps at most one label selected; the listener is told about both the
        // newly selected label and the one that lost selection.
        labelsViewSku.setSelectType(LabelsView.SelectType.SINGLE);
        labelsViewSku.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String labelText, boolean isSelect, int position) {
                // On select, records skuPos and shows that spec's price, its label and its stock;
                // on deselect only the background is reset, so skuPos and the texts keep the last
                // chosen spec.
                if (isSelect) {
                    skuPos = position;
                    label.setBackground(context.getResources().getDrawable(R.drawable.shape_117f4e_2));
                    tvGoodsPrice.setText(skuList.get(position).getSell_price());
                    tvGoodsSkuDes.setText("已选择" + labelText);
                    tvGoodsStockNum.setText("库存" + skuList.get(position).getStock() + "件");
                } else {
                    label.setBackground(context.getResources().getDrawable(R.drawable.shape_f6_2));
                }
            }
        });
    }

    /**
     * 显示商品规格对话框
     *
     * @param view
     */
    public void showGoodsSkuDialog(View view) {
        //查找各控件
        ImageView imgClose = view.findViewById(R.id.img_close);
        // These views live in fields because setGoodsData and setFrom fill them after show() has
        // bound this body.
        imgGoods = view.findViewById(R.id.img_goods);
        tvGoodsPrice = view.findViewById(R.id.tv_sale_or_group_price);
        tvGoodsSkuDes = view.findViewById(R.id.tv_goods_sku_des);
        tvGoodsStockNum = view.findViewById(R.id.tv_goods_stock_num);
        labelsViewSku = view.findViewById(R.id.labelsView_sku);
        ImageView imgMinus = view.findViewById(R.id.img_minus);
        EditText edBuyNum = view.findViewById(R.id.ed_buy_num);
        ImageView imgPlus = view.findViewById(R.id.img_plus);
        btnLeft = view.findViewById(R.id.btn_left);
        btnRight = view.findViewById(R.id.btn_right);

        //默认设置数量为1
        number = 1;
        // Setting the text also runs the watcher below, which parses "1" back into number.
        edBuyNum.setText("" + number);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This close sends -1 as position and -1 as payload, where most other close events
                // send 0 and null.
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, -1, -1);
            }
        });
        //减
        imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the quantity at 1 or more; setting the text runs the watcher, which parses
                // it back into number.
                if (number > 1) {
                    number = number - 1;
                    edBuyNum.setText(String.valueOf(number));
                }
            }
        });
        //输入框
        edBuyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a leading zero is replaced with "1" and the cursor is moved to the
                // end, so typing "05" leaves "1". Setting the text re-enters this watcher, but "1"
                // fails the test, so it stops after one pass. Any other typed count becomes number.
                if (TextUtils.isEmpty(s.toString()) || s.toString().startsWith("0")) {
                    number = 1;
                    edBuyNum.setText("1");
                    edBuyNum.setSelection(edBuyNum.getText().toString().length());
                } else {
                    number = Integer.parseInt(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //加
        imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text runs the watcher, which parses the new value back into number,
                // so the field and the count stay in step.
                number = number + 1;
                edBuyNum.setText(String.valueOf(number));
            }
        });
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is reset to 1 before reporting, so the event never carries a
                // blank count.
                if (TextUtils.isEmpty(edBuyNum.getText().toString().trim())) {
                    number = 1;
                    edBuyNum.setText("1");
                }
                // Goods with specs need a chosen label; goods without specs pass with skuPos still
                // -1. mRespGoods is read here, so setGoodsData must have run before a tap.
                if (mRespGoods.getGuige() != null && mRespGoods.getGuige().size() > 0 && skuPos == -1) {
                    ToastUtils.toastText("请选择规格");
                } else {
                    onItemViewClickMixEvent.clickEvent(AppConstants.GOODS_SKU_ADD_CART, skuPos, number);
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edBuyNum.getText().toString().trim())) {
                    number = 1;
                    edBuyNum.setText("1");
                }
                if (mRespGoods.getGuige() != null && mRespGoods.getGuige().size() > 0 && skuPos == -1) {
                    ToastUtils.toastText("请选择规格");
                } else {
                    // Same checks as the left button, but reports GOODS_SKU_BUY with skuPos and
                    // number.
                    onItemViewClickMixEvent.clickEvent(AppConstants.GOODS_SKU_BUY, skuPos, number);
                }
            }
        });
    }

    /**
     * 显示商品详情-分享对话框
     *
     * @param view
     */
    public void showGoodsDetailsShareDialog(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        LinearLayout layoutWxZoom = view.findViewById(R.id.layout_wx_zoom);
        LinearLayout layoutWx = view.findViewById(R.id.layout_wx);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // The share body takes the full screen width; each target is reported through
        // onAlertEventListener and the dialog stays open.
        lp.width = Util.getScreenWidth(context);
        lp.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(lp);
        layoutWxZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(AppConstants.SHARE_WX_ZONE);
            }
        });
        layoutWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(AppConstants.SHARE_WX);
            }
        });
    }

    /**
     * 设置充值数据
     *
     * @param peasList
     */
    public void setRechargeList(List<String> peasList) {
        // Wraps every amount string as an unselected RespPeas in the adapter's own list, in the
        // given order.
        this.peasList.clear();
        for (String peas : peasList) {
            this.peasList.add(new RespPeas(peas, false));
        }
        rechargePeasAdapter.notifyDataSetChanged();
    }

    /**
     * 设置充值具体数据
     *
     * @param payAwayList
     */
    public void setRechargePayAwayList(List<RespPayWay> payAwayList) {
        this.payAwayList.clear();
        // Copies the given pay ways as they are, keeping their selected flags, into the list the
        // adapter was built on.
        this.payAwayList.addAll(payAwayList);
        rechargePayAwayAdapter.notifyDataSetChanged();
    }

    /**
     * 设置客服号码
     *
     * @param phone
     */
    public void setSitePhone(String phone) {
        // An empty phone keeps the text from the layout.
        if (!TextUtils.isEmpty(phone)) {
            btnCallPhone.setText("更多充值数量请联系客服，联系方式：" + phone);
        }
    }

    /**
     * 显示充值对话框
     *
     * @param view
     */
    public void showRechargeDialog(View view) {
        ImageView imgClose = view.findViewById(R.id.img_close);
        RecyclerView rvPeas = view.findViewById(R.id.rv_peas);
        edPeasNum = view.findViewById(R.id.ed_peas_num);
        btnCallPhone = view.findViewById(R.id.btn_call_phone);
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        //充值数量
        rechargePeasAdapter = new RechargePeasAdapter(context, peasList);
        // The amount list gets no click handler here; only the pay-way list below reports taps,
        // and the amount is read from edPeasNum.
        rvPeas.setLayoutManager(new LinearLayoutManager(context));
        rvPeas.setAdapter(rechargePeasAdapter);
        //充值
        rechargePayAwayAdapter = new RechargePayAwayAdapter(context, payAwayList);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setAdapter(rechargePayAwayAdapter);
        rechargePayAwayAdapter.addChildClickViewIds(R.id.layout_root);
        // Single choice as in the order pay body: clear all flags, mark the tapped entry, store
        // its index in rechargeWayPos and redraw.
        rechargePayAwayAdapter.setOnItemChildClickListener((baseQuickAdapter, view12, position) -> {
            rechargeWayPos = position;
            for (RespPayWay payAway : payAwayList) {
                payAway.setSelected(false);
            }
            payAwayList.get(position).setSelected(true);
            rechargePayAwayAdapter.notifyDataSetChanged();
        });
        //取消
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This close sends -1 as position and an empty string as payload.
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, -1, "");
            }
        });
        //确定
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty amount, amount above 10000, then no pay way picked.
                // For example "10000" passes the cap and "10001" is refused; the trimmed text is
                // sent as the payload.
                if (TextUtils.isEmpty(edPeasNum.getText().toString().trim())) {
                    ToastUtils.toastText("请输入充值金额");
                } else if (Integer.valueOf(edPeasNum.getText().toString().trim()) > 10000) {
                    ToastUtils.toastText("最大充值金额为10000");
                } else {
                    if (rechargeWayPos == -1) {
                        ToastUtils.toastText("请选择支付方式");
                    } else {
                        onItemViewClickMixEvent.clickEvent(AppConstants.BH_PEAS_RECHARGE, rechargeWayPos, edPeasNum.getText().toString().trim());
                    }
                }
            }
        });
    }

    /**
     * 设置所有可加入的拼团列表数据
     *
     * @param list
     */
    public void setAllGroupBuyList(List<RespPinOrder> list) {
        mAllGroupBuyList.clear();
        // Refills the list the adapter was built on, so the adapter needs
        // showAllGroupBuyListDialog to have run first.
        mAllGroupBuyList.addAll(list);
        allGroupBuyingVListAdapter.notifyDataSetChanged();
    }

    /**
     * 显示所有拼团对话框
     *
     * @param view
     */
    public void showAllGroupBuyListDialog(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        ImageView imgClose = view.findViewById(R.id.img_close);
        RecyclerView rvGroupBuy = view.findViewById(R.id.rv_group_buy);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Here the margin of 30 is in dp: at a density of 3 that is 90 px, so a 1080-px screen
        // gives 990 wide and 990*450/345 = 1291 high.
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context, 30);
        lp.height = lp.width * 450 / 345;
        lp.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(lp);
        allGroupBuyingVListAdapter = new AllGroupBuyingVListAdapter(context, mAllGroupBuyList);
        rvGroupBuy.setLayoutManager(new LinearLayoutManager(context));
        rvGroupBuy.setAdapter(allGroupBuyingVListAdapter);
        allGroupBuyingVListAdapter.addChildClickViewIds(R.id.btn_group_buy);
        allGroupBuyingVListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only btn_group_buy is registered, so this check passes for each click from this
                // adapter; a null entry at that position sends nothing.
                if (view.getId() == R.id.btn_group_buy) {
                    RespPinOrder respGroupBuy = mAllGroupBuyList.get(position);
                    if (respGroupBuy != null) {
                        // The adapter is marked finished before the listener hears of the choice,
                        // as it is before a close.
                        allGroupBuyingVListAdapter.setPageFinished(true);
                        onItemViewClickMixEvent.clickEvent(AppConstants.GO_TO_GROUP_BUY, position, respGroupBuy);
                    }
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allGroupBuyingVListAdapter.setPageFinished(true);
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
    }

    /**
     * 显示删除去收藏商品对话框
     *
     * @param view
     */
    public void showDeleteCollectionGoodsDialog(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Width is screen width minus 30 dp; the height is left to the layout.
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context, 30);
        lp.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(lp);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes at once, while confirm only notifies the listener and leaves
                // closing to it.
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(AppConstants.DELETE_COLLECTION_GOODS);
            }
        });
    }

    /**
     * 显示选择拍照方式对话框
     *
     * @param view
     */
    public void showSelectPicDialog(View view) {
        TextView btnCamera = view.findViewById(R.id.btn_camera);
        TextView btnPhoto = view.findViewById(R.id.btn_photo);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera and photo each notify the listener first and then close the dialog;
                // cancel only closes.
                onAlertEventListener.clickEvent(AppConstants.ACTION_SHEET_CAMERA);
                dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(AppConstants.ACTION_SHEET_PHOTO);
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 设置百惠金提现比例和数量
     *
     * @param respBHJRate
     */
    public void setBHJRate(RespWalletData respBHJRate) {
        // Updates the rate and balance texts independently; a missing rate or wallet money leaves
        // that text unchanged.
        if (respBHJRate != null) {
            if (!TextUtils.isEmpty(respBHJRate.getBl())) {
                tvTransRateWithDraw.setText(respBHJRate.getBl());
            }
            if (respBHJRate.getWallet() != null && !TextUtils.isEmpty(respBHJRate.getWallet().getMoney())) {
                tvJinWithDrawNum.setText(respBHJRate.getWallet().getMoney());
            }
        }
    }

    /**
     * 显示百惠金提现弹窗
     *
     * @param view
     */
    public void showBHJWithDrawDialog(View view) {
        ImageView imgClose = view.findViewById(R.id.img_close);
        EditText edWithDrawNum = view.findViewById(R.id.ed_with_draw_num);
        tvJinWithDrawNum = view.findViewById(R.id.tv_with_draw_num);
        tvTransRateWithDraw = view.findViewById(R.id.tv_trans_rate);
        ImageView imgSelect = view.findViewById(R.id.img_select);
        LinearLayout layoutSelect = view.findViewById(R.id.layout_select);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        // The select icon starts selected; no listener is attached here to it or to layoutSelect.
        imgSelect.setSelected(true);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty and zero amounts are refused with a toast; a value such as "0.00" parses
                // to 0.0 and is refused too. Otherwise the trimmed text is sent with position 0.
                if (TextUtils.isEmpty(edWithDrawNum.getText().toString().trim())) {
                    ToastUtils.toastText("提现金额不能为空!");
                    return;
                }
                if (Double.valueOf(edWithDrawNum.getText().toString().trim()) == 0) {
                    ToastUtils.toastText("提现金额不能为0!");
                    return;
                }
                onItemViewClickMixEvent.clickEvent(AppConstants.BHJ_WITHDRAW, 0, edWithDrawNum.getText().toString().trim());
            }
        });
    }


    /**
     * 设置百惠金转百惠购物记比例和数量
     *
     * @param respBHJRate
     */
    public void setBHJTransToEbuyWalletRate(RespWalletData respBHJRate) {
        // Same rule as setBHJRate, but fills the transfer body's views.
        if (respBHJRate != null) {
            if (!TextUtils.isEmpty(respBHJRate.getBl())) {
                tvTransWalletRate.setText(respBHJRate.getBl());
            }
            if (respBHJRate.getWallet() != null && !TextUtils.isEmpty(respBHJRate.getWallet().getMoney())) {
                tvTransWalletNum.setText(respBHJRate.getWallet().getMoney());
            }
        }
    }


    /**
     * 显示转百惠购物记弹窗
     *
     * @param view
     */
    public void showBHJTransToEbuyWalletDialog(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        ImageView imgClose = view.findViewById(R.id.img_close);
        EditText edWithDrawNum = view.findViewById(R.id.ed_with_draw_num);
        tvTransWalletNum = view.findViewById(R.id.tv_with_draw_num);
        tvTransWalletRate = view.findViewById(R.id.tv_trans_rate);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same empty and zero checks as the withdrawal body, then BHJ_TRANS_TO_EBUY_WALLET
                // carries the trimmed amount.
                if (TextUtils.isEmpty(edWithDrawNum.getText().toString().trim())) {
                    ToastUtils.toastText("提现金额不能为空!");
                    return;
                }
                if (Double.valueOf(edWithDrawNum.getText().toString().trim()) == 0) {
                    ToastUtils.toastText("提现金额不能为0!");
                    return;
                }
                onItemViewClickMixEvent.clickEvent(AppConstants.BHJ_TRANS_TO_EBUY_WALLET, 0, edWithDrawNum.getText().toString().trim());
            }
        });
    }

    /**
     * 设置银行卡数据
     *
     * @param WithDrawTypeList
     */
    public void setBankData(List<RespWithDrawType> WithDrawTypeList) {
        withDrawTypeList.clear();
        // Refills the list the bank adapter was built on, so showBalanceWithDrawDialog must have
        // run first.
        withDrawTypeList.addAll(WithDrawTypeList);
        withDrawBankAdapter.notifyDataSetChanged();
    }

    /**
     * 显示余额提现弹窗
     *
     * @param root
     */
    public void showBalanceWithDrawDialog(View root) {
        ImageView imgClose = root.findViewById(R.id.img_close);
        EditText edWithDrawNum = root.findViewById(R.id.ed_with_draw_num);
        RecyclerView rvData = root.findViewById(R.id.rv_data);
        TextView btnConfirm = root.findViewById(R.id.btn_confirm);
        withDrawBankAdapter = new WithDrawBankAdapter(context, withDrawTypeList);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setAdapter(withDrawBankAdapter);
        withDrawBankAdapter.addChildClickViewIds(R.id.layout_root);
        withDrawBankAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Single choice: store the index, clear every flag, mark the tapped entry and redraw.
            withDrawPos = position;
            for (RespWithDrawType payAway : withDrawTypeList) {
                payAway.setSelected(false);
            }
            withDrawTypeList.get(withDrawPos).setSelected(true);
            withDrawBankAdapter.notifyDataSetChanged();
        });
        //取消
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(AppConstants.DIALOG_CLOSE, 0, null);
            }
        });
        //确定
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same empty and zero checks as the other withdrawals, then a bank entry must be
                // chosen; BALANCE_WITHDRAW carries withDrawPos and the trimmed amount.
                if (TextUtils.isEmpty(edWithDrawNum.getText().toString().trim())) {
                    ToastUtils.toastText("提现金额不能为空!");
                } else if (Double.valueOf(edWithDrawNum.getText().toString().trim()) == 0) {
                    ToastUtils.toastText("提现金额不能为0!");
                } else {
                    if (withDrawPos == -1) {
                        ToastUtils.toastText("请选择提现方式!");
                    } else {
                        onItemViewClickMixEvent.clickEvent(AppConstants.BALANCE_WITHDRAW, withDrawPos, edWithDrawNum.getText().toString().trim());
                    }
                }
            }
        });

    }

    /**
     * 显示对话框
     */
    public void show() {
        // Binds the body before showing, so every call rebuilds its views and adapters; data
        // setters called before this have no bound views or adapters to use.
        setSheetItems();
        dialog.show();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // Acts only on a showing dialog and then drops the reference, so the Dialog is closed once
        // and released.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 设置供公共使用的对话框动作事件
     *
     * @param onAlertEventListener
     */
    public void setOnAlertEventListener(OnAlertEventListener onAlertEventListener) {
        this.onAlertEventListener = onAlertEventListener;
    }

    /**
     * 设置items内每个item点击事件(如，支付方式)
     *
     * @param onItemViewClickMixEvent
     */
    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        // Used by every body except share, delete-collection and select-picture, which use
        // onAlertEventListener.
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }

}
