/*
 * Fills a shareable poster layout in two stages and shares it when the button is clicked.
 * initialize first fills the parts that come from the signed-in user and the clock. It also asks
 * ShareAppPlayBillActivity's helper to load the code image through this screen's network builder.
 * Only then, and only if goods were passed, does it pick one picture and fill in the price, score
 * and name. The share click hands the whole layout_bg view to
 * ShareAppPlayBillActivity.sharePoster, so whatever that layout shows at click time is what gets
 * shared.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Goods poster: the goods passed as "respGoods", the user's avatar and id, and today's date.
 * btn_share offers the poster image to WeChat.
 */
@Route(path = "/index/ShareGoodsPlayBillActivity")
public class ShareGoodsPlayBillActivity extends BaseActivity {

    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_two_code)
    ImageView imgTwoCode;
    @BindView(R.id.btn_share)
    TextView btnShare;

    @Autowired
    public RespGoods respGoods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_goods_play_bill;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("分享海报");
        ImageLoader.loadCircleImg(mContext, imgUserAvatar, UserUtils.getUserAvatar(), R.mipmap.icon_user_avatar);
        tvUserId.setText("ID：" + UserUtils.getUserId());
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        ShareAppPlayBillActivity.showShareCode(mNetBuilder, imgTwoCode);
        // Without goods, the user header, date and code still show, and the goods views keep
        // whatever the layout gives them.
        if (respGoods == null) return;

        // The first entry of img, else the part of image before its first comma.
        String pic = respGoods.getImage();
        if (respGoods.getImg() != null && respGoods.getImg().size() > 0) {
            // A non-empty img list wins; an empty or null list falls back to the image text.
            pic = respGoods.getImg().get(0);
        } else if (!TextUtils.isEmpty(pic) && pic.contains(",")) {
            // For example, "a.jpg,b.jpg" becomes "a.jpg"; text without a comma is used as it is.
            pic = pic.substring(0, pic.indexOf(","));
        }
        ImageLoader.loadImg(mContext, imgGoods, Util.getImageUrl(pic), R.mipmap.icon_default_goods);
        tvSalePrice.setText(respGoods.getSell_price());
        // The score is shown with a leading plus sign, so a sell_score of 20 reads "+20".
        tvScore.setText("+" + respGoods.getSell_score());
        tvGoodsName.setText(respGoods.getName());
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked(View view) {
        ShareAppPlayBillActivity.sharePoster(this, layoutBg);
    }
}
