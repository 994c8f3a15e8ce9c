/*
 * Feeds a Banner carousel with RespGoods items, one full-size, center-cropped ImageView per page,
 * loading the picture from the item's image field. onCreateHolder builds the pages, onBindView
 * fills them, and updateData replaces all items and redraws.
 */
package com.bradetro.mle_buy.page.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradetro.mle_buy.MyApplication;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.page.banner.holder.ImageHolder;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageGoodsAdapter extends BannerAdapter<RespGoods, ImageHolder> {

    public ImageGoodsAdapter(List<RespGoods> mDatas) {
        super(mDatas);
    }

    /**
     * Refills the backing list in place instead of replacing the reference. A null dataList throws
     * from addAll only after clear has emptied the list.
     */
    public void updateData(List<RespGoods> dataList){
        mDatas.clear();
        mDatas.addAll(dataList);
        //刷新
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Cropping keeps the picture's proportions while covering the whole page, so parts outside
        // the page bounds are cut off.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, RespGoods data, int position, int size) {
        //图片加载
        ImageLoader.loadImg(MyApplication.getInstance().getApplicationContext(),
                holder.imageView, Util.getImageUrl(data.getImage()), R.mipmap.icon_default_goods);
    }
}
