package com.bradetro.mle_buy.page.index.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * App invite poster with the user's id. btn_share hands the poster image to the system share
 * sheet.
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
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked(View view) {
        sharePoster(this, layoutBg);
    }

    /**
     * Draws the poster view into a PNG in the cache folder and offers it through the
     * FileProvider to the system share sheet.
     */
    static void sharePoster(Activity activity, View poster) {
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bitmap));
        File file = new File(activity.getCacheDir(), "play_bill.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.toastText("分享失败");
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
