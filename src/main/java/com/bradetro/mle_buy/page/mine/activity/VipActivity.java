/*
 * Shows the VIP privileges screen: initialize sets up a vertical list, requests the member's VIP
 * data, and fills the avatar, level, name, invite code and privilege list from the reply. The
 * adapter and the activity share the same mVipList instance, so the callback refreshes rows by
 * clearing and refilling that list and then notifying the adapter. Two click targets either copy
 * the shown invite code to the clipboard or open the share poster screen by its route.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.mine.RespVip;
import com.bradetro.mle_buy.data.Resp.mine.RespVipIndex;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.page.mine.adapter.VipListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * vip特权
 */
public class VipActivity extends BaseActivity {


    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_level)
    TextView tv_Lvel;
    @BindView(R.id.layout_level)
    LinearLayout layoutLevel;
    @BindView(R.id.tv_invite_id)
    TextView tvInviteId;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.layout_two_code)
    LinearLayout layoutTwoCode;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;

    private RespVipIndex mRespVipIndex;
    /**
     * Shared with vipListAdapter, so replace its contents in place rather than reassigning it, or
     * the adapter keeps showing the old list.
     */
    private List<RespVip> mVipList = new ArrayList<>();
    private VipListAdapter vipListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initialize() {
        super.initialize();
        ARouter.getInstance().inject(this);

        //标题
        setTitleText("VIP特权");
        // The adapter is created before the request so the reply callback has an adapter to notify
        // after refilling mVipList.
        vipListAdapter = new VipListAdapter(mContext, mVipList);
        rvVip.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are spaced 10 dp apart, converted to pixels for the current screen density.
        rvVip.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        rvVip.setAdapter(vipListAdapter);
        //vip信息
        String url = "mem/vip";
        // getVipList receives the MD5 of the path string "mem/vip", and the lambda receives the
        // parsed RespVipIndex.
        mNetBuilder.request(ApiManager.getInstance().getVipList(MD5Utils.md5(url)), data -> {
            mRespVipIndex = data;
            ImageLoader.loadCircleImg(mContext, imgUserAvatar, mRespVipIndex.getMem_info().getImg(), R.mipmap.icon_user_avatar);
            // Concatenating with an empty string turns the level into a String, so setText treats
            // it as text.
            tv_Lvel.setText(mRespVipIndex.getMem_info().getLevel() + "");
            tvUserName.setText(mRespVipIndex.getMem_info().getName());
            tvInviteId.setText(mRespVipIndex.getMem_info().getInvite_code());
            // Clearing before addAll means a repeated reply replaces the rows instead of appending
            // duplicates.
            mVipList.clear();
            mVipList.addAll(mRespVipIndex.getVip());
            vipListAdapter.notifyDataSetChanged();
        });
    }


    @OnClick({R.id.btn_copy, R.id.layout_two_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown in the invite code view, not a value read from
                // mRespVipIndex.
                cmb.setText(tvInviteId.getText());
                ToastUtils.toastText("复制成功!");
                break;
            case R.id.layout_two_code:
                // Opens the share poster screen through its ARouter path and passes no extras.
                ARouter.getInstance().build("/index/ShareAppPlayBillActivity").navigation();
                break;
        }
    }

}
