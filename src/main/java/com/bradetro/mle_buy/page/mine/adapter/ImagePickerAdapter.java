/*
 * Shows picked photos in a list, with an extra add tile at the end while fewer than maxImgCount
 * photos are chosen. setImages copies the given list, appends a null placeholder for that tile and
 * records this in isAdded; getImages hands back the photos without the placeholder. A tap on any
 * tile reports its position to the listener, with -1 meaning the add tile. The delete icon, shown
 * only in edit mode, removes a photo from the internal list and passes it to the listener's delete
 * callback.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private List<Photo> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    private OnRecyclerViewItemClickListener listener;
    /**
     * Set before the constructor's first setImages call, because setImages compares the item count
     * against it.
     */
    private int maxImgCount;
    /**
     * True when the last element of mData is the null placeholder for the add tile.
     */
    private boolean isAdded;
    private boolean isEdit;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    //设置符合条件的图片列表
    public void setImages(List<Photo> data) {
        mData = new ArrayList<>(data);
        //判断是否添加了最后一个图片
        if (getItemCount() < maxImgCount) {
            mData.add(null); //占位符
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    //获取符合条件的图片列表
    public List<Photo> getImages() {
        if (isAdded) {
            // Returns a copy without the trailing placeholder; when there is no placeholder, the
            // internal list itself is returned.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    /**
     * Affects only rows bound after this call, because no notify is issued here.
     */
    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }


    public ImagePickerAdapter(Context context, List<Photo> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
        holder.setIsRecyclable(false);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private ImageView iv_del;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_del = itemView.findViewById(R.id.img_delete);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(this);
            final Photo item = mData.get(position);
            // The add tile exists only when isAdded is true; at the full count every position is a
            // photo.
            if (isAdded && position == getItemCount() - 1) {  //最后一个添加图片
                iv_img.setImageResource(R.mipmap.icon_upload);
                // -1 tells onItemClick that the add tile was tapped rather than a photo.
                clickPosition = -1;
                iv_del.setVisibility(View.GONE);  //最后一个不显示删除按钮
            } else {   //显示选择的图片
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_upload)
                        .error(R.mipmap.icon_upload);

                Glide.with(mContext)
                        .asBitmap()
                        .load(item.path)
                        .apply(options)
                        .into(iv_img);
                clickPosition = position; //防止加号按钮也添加事件监听
                if (isEdit) {
                    iv_del.setVisibility(View.VISIBLE);
                } else {
                    iv_del.setVisibility(View.GONE);
                }
            }
            // The listener captures this bind's position and photo; after the removal,
            // notifyDataSetChanged rebinds all rows with their new positions.
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only mData changes here; isAdded and the placeholder are recomputed only by
                    // the next setImages call.
                    mData.remove(position);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.delete(item);
                    }
                }
            });

        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(v, clickPosition);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void delete(Photo item);
    }


}
