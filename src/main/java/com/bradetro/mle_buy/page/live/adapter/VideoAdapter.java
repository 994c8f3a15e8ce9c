/*
 * Shows each RespVideo as a square cover image with its title under it. BaseQuickAdapter inflates
 * item_video_list for each row and calls convert with that row's item. convert sizes the image
 * from the screen width, then loads the URL built from the item's img field and sets the title.
 */
package com.bradetro.mle_buy.page.live.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.live.RespVideo;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<RespVideo, BaseViewHolder> {
    private Context mContext;
    private List<RespVideo> list;

    public VideoAdapter(Context mContext, List<RespVideo> list) {
        super(R.layout.item_video_list, list);
        this.mContext=mContext;
        this.list=list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespVideo item) {
        helper.getView(R.id.layout_root);
        ImageView img_video=helper.getView(R.id.img_video);
        TextView tv_video_name=helper.getView(R.id.tv_video_name);

        //设置图片宽高比为1:1
        LinearLayout.LayoutParams imgParam= (LinearLayout.LayoutParams) img_video.getLayoutParams();
        // The cast needs the image's parent in item_video_list to be a LinearLayout, or it throws
        // ClassCastException. The width is integer math: if getScreenWidth returns 1080 and dip2px
        // gives 105, the width is (1080 - 105) / 2 = 487, and the half pixel is dropped.
        imgParam.width=(Util.getScreenWidth(mContext)-Util.dip2px(mContext,35))/2;
        imgParam.height=imgParam.width;
        // Setting the params again makes the view request a new layout; changing the fields alone
        // would not apply the new size.
        img_video.setLayoutParams(imgParam);

        ImageLoader.loadCornerImg(mContext,img_video, Util.getImageUrl(item.getImg()),R.mipmap.icon_default_goods,10);
        tv_video_name.setText(item.getTitle());
    }
}
