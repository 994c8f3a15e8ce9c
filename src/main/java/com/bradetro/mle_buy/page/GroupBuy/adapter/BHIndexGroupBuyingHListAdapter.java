/*
 * Feeds a horizontal strip of circular avatars from a list of image paths and reports
 * Integer.MAX_VALUE items so the strip has no end. A modulo wraps each position around the real
 * list, so the same avatars repeat in order.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;

import java.util.List;

public class BHIndexGroupBuyingHListAdapter extends RecyclerView.Adapter<BHIndexGroupBuyingHListAdapter.BaseViewHolder> {

    private Context mContext;
    private List<String> list;

    public BHIndexGroupBuyingHListAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_group_buying_h_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // Wraps the position onto the real list, so with 3 URLs position 7 shows index 1. When
            // the list is null or empty, nothing is loaded and the inflated default stays in
            // place.
            String url = this.list.get(position % list.size());
            ImageLoader.loadCircleImg(mContext, holder.imgUserAvatar, Util.getImageUrl(url), R.mipmap.icon_user_avatar);
        }
    }

    @Override
    public int getItemCount() {
        // Reported whatever the list size, even when the list is null or empty. The modulo in
        // onBindViewHolder maps every position back into range.
        return Integer.MAX_VALUE;
    }

    /**
     * Looks up the root and avatar views once, when the row is created, so binding does no view
     * searches.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        View layoutRoot;
        CircleImageView imgUserAvatar;

        public BaseViewHolder(View itemView) {
            super(itemView);

            layoutRoot = itemView.findViewById(R.id.layout_root);
            imgUserAvatar = itemView.findViewById(R.id.img_user_avatar);
        }
    }
}
