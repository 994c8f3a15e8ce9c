/*
 * Binds each RespAddress to an item_receive_address row, filling in the receiver's name, mobile
 * and address and showing which entry is the default.
 */
package com.bradetro.mle_buy.page.mine.setting.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ReceiveAddressAdapter extends BaseQuickAdapter<RespAddress, BaseViewHolder> {

    private Context mContext;
    private List<RespAddress> list;
    private StringBuffer stringBuffer;
    public ReceiveAddressAdapter(Context context,List<RespAddress> data) {
        super(R.layout.item_receive_address,data);
        mContext=context;
        list=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, RespAddress item) {
        TextView tvReceiverName = helper.getView(R.id.tv_receiver_name);//收货人
        TextView tvReceiverMobile = helper.getView(R.id.tv_receiver_mobile);//手机号码
        TextView tvReceiverAddress = helper.getView(R.id.tv_receiver_address);//地址
        ImageView imgSelect = helper.getView(R.id.img_select);//选中图标
        TextView btnEdit = helper.getView(R.id.btn_edit);//编辑按钮
        TextView btnDelete = helper.getView(R.id.btn_delete);//删除按钮
        tvReceiverName.setText(item.getName());
        tvReceiverMobile.setText(item.getMobile());
        // Address and area are joined with no separator, address first.
        tvReceiverAddress.setText(item.getAddress()+item.getArea());
        // Only is_default equal to 1 shows the selected icon; 0 or any other value shows the
        // normal one. An icon is set in both cases so a reused row never keeps the previous item's
        // icon.
        if(item.getIs_default()==1){
            imgSelect.setImageResource(R.mipmap.icon_select_selected_green);
        }else {
            imgSelect.setImageResource(R.mipmap.icon_select_normal);
        }
    }


}
