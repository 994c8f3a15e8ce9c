/*
 * Builds the invite poster screen. On start it shows the user's id and requests the share link,
 * which showShareCode draws as a QR bitmap. Pressing share renders the whole poster layout into a
 * bitmap through sharePoster and sends it to WeChat from a sheet dialog. Both helpers are static
 * and package-visible; they take the request builder, the image view or the activity as arguments
 * instead of reading this activity's fields.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.NetBuilder;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * App invite poster with the user's id. btn_share offers the poster image to WeChat.
 */
@Route(path = "/index/ShareAppPlayBillActivity")
public class ShareAppPlayBillActivity extends BaseActivity {

    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.img_two_code)
    ImageView imgTwoCode;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.btn_share)
    TextView btnShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_app_play_bill;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("分享海报");
        tvUserId.setText("ID：" + UserUtils.getUserId());
        // The QR code appears only after the request finishes; until then imgTwoCode shows
        // whatever the layout sets.
        showShareCode(mNetBuilder, imgTwoCode);
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked(View view) {
        // layoutBg is captured exactly as shown, so a tap made before the QR arrives shares a
        // poster without it.
        sharePoster(this, layoutBg);
    }

    /**
     * Requests the share link and draws it as a QR code into imgTwoCode.
     */
    static void showShareCode(NetBuilder netBuilder, ImageView imgTwoCode) {
        netBuilder.request(ApiManager.getInstance().getShareUrl(MD5Utils.md5("common/h5")), respShareUrl -> {
            // Encodes the url into a 300 by 300 matrix. encode may throw a checked
            // WriterException, which compiles here because the success callback is an RxJava
            // Consumer, and its accept is declared to throw.
            BitMatrix matrix = new QRCodeWriter().encode(respShareUrl.getUrl(), BarcodeFormat.QR_CODE, 300, 300);
            // RGB_565 is enough for pure black and white and needs two bytes per pixel, so a 300
            // by 300 code takes 180,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            // Copies the matrix one pixel at a time, 90,000 setPixel calls for a 300 by 300 code,
            // turning set modules black and the others white.
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            imgTwoCode.setImageBitmap(bitmap);
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    /**
     * Draws the poster view into a bitmap and offers it in the share sheet (微信好友 / 朋友圈),
     * which hands it to WeChat.
     */
    static void sharePoster(Activity activity, View poster) {
        // The view must already be laid out: its width and height size the bitmap, and a view not
        // yet measured has a size of 0, which makes createBitmap throw IllegalArgumentException.
        // ARGB_8888 keeps the poster's full colour.
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        // Paints the view and its children as they are currently shown, including the QR image if
        // it has loaded.
        poster.draw(new Canvas(bitmap));
        // The same bitmap object is shown in the dialog and later wrapped in the WeChat message.
        UISheetDialog shareDialog = new UISheetDialog(activity, 0, AppConfig.GOODS_DETAILS_SHARE, bitmap, UserUtils.getUserName());
        shareDialog.builder();
        shareDialog.setOnAlertEventListener(clickType -> {
            // The dialog closes before any check, so it is gone even when WeChat turns out to be
            // missing.
            shareDialog.dismiss();
            // A new api object with a null app id is created on each tap rather than kept between
            // taps.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            if (!api.isWXAppInstalled()) {
                ToastUtils.toastText("没有安装微信");
                return;
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The tag is "img" followed by the current millisecond count, so separate taps get
            // different tags.
            req.transaction = "img" + System.currentTimeMillis();
            req.message = new WXMediaMessage(new WXImageObject(bitmap));
            // Only SHARE_WX_ZONE selects the Moments timeline; every other clickType, including
            // unexpected ones, goes to a chat session.
            req.scene = clickType == AppConstants.SHARE_WX_ZONE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        });
        shareDialog.show();
    }
}
