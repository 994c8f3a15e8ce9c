/*
 * Feeds a repeating list of red-packet entries, each with the member image, the mobile value and
 * the red-packet amount won through group buying. It reports Integer.MAX_VALUE items and maps each
 * position onto the real list with a modulo, so the entries cycle without end.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespRedPin;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;

import java.util.List;

public class BHIndexRedPacketListAdapter extends RecyclerView.Adapter<BHIndexRedPacketListAdapter.BaseViewHolder> {

    private Context mContext;
    private List<RespRedPin> list;

    public BHIndexRedPacketListAdapter(Context context, List<RespRedPin> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bh_red_packet_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // With 4 entries, position 10 binds entry 2. A null or empty list skips binding
            // entirely, so the row keeps its inflated content.
            RespRedPin item = this.list.get(position % list.size());

            // The member image goes into a plain ImageView with corner radius 10 and the goods
            // placeholder, not into a circular view.
            ImageLoader.loadCornerImg(mContext, holder.imgUserAvatar, Util.getImageUrl(item.getMem_img()), R.mipmap.icon_default_goods, 10);
            holder.tvUserMobile.setText(item.getMobile());
            // The amount sits between the fixed texts, so red_money 5 gives 拼团获得红包5元.
            holder.tvUserRedPacket.setText("拼团获得红包" + item.getRed_money() + "元");
        }
    }

    @Override
    public int getItemCount() {
        // The count is constant. The list size matters only inside onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    /**
     * Caches the four row views once, at creation, so each bind only sets content.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        View layoutRoot;
        ImageView imgUserAvatar;
        TextView tvUserMobile;
        TextView tvUserRedPacket;

        public BaseViewHolder(View itemView) {
            super(itemView);

            layoutRoot = itemView.findViewById(R.id.layout_root);
            imgUserAvatar = itemView.findViewById(R.id.img_user_avatar);
            tvUserMobile = itemView.findViewById(R.id.tv_user_mobile);
            tvUserRedPacket = itemView.findViewById(R.id.tv_user_red_packet);
        }
    }
}
