/*
 * Shows the user's collected goods as a paged list built on BaseListActivity. Tapping a row opens
 * its goods details, and a long press asks for confirmation before deleting that collection entry.
 * onLoad fetches ten items per page and passes the result or error to the base class's page
 * handlers. Deletion goes through deleteCollect, which removes the object held in respGoods from
 * the shared mList and refreshes the adapter.
 */
package com.bradetro.mle_buy.page.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.OnAlertEventListener;
import com.bradetro.mle_buy.page.mine.adapter.CollectGoodsListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;

public class UserCollectionActivity extends BaseListActivity<RespGoods> {

    /**
     * Item chosen in the delete sheet; deleteCollect removes this exact object from mList on
     * success, so it has to be set before the request is sent.
     */
    RespGoods respGoods;
    UISheetDialog deleteDialog;
    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的收藏");
    }

    @Override
    protected void initRecyclerView() {
        // The adapter wraps mList itself, so removing from mList and then notifying the adapter is
        // enough to update the screen.
        mAdapter = new CollectGoodsListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Converts 10 dp of spacing into pixels for the device's density.
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id= view.getId();
            if (id==R.id.layout_root){
                // Passes the item's goods id, not the collection record id, together with the
                // common goods type.
                ARouter.getInstance().build("/index/GoodsDetailsActivity")
                        .withInt("id",mList.get(position).getGoods_id())
                        .withInt("goodsType", GoodsType.COMMON.getValue())
                        .navigation();
            }
        });

        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            int id= view.getId();
            if (id==R.id.layout_root){
                // The sheet hides its cancel button and title and turns off cancellation and
                // outside-touch dismissal, so the user leaves it through a sheet event.
                deleteDialog = new UISheetDialog(mContext,1,AppConfig.DELETE_COLLECTION);
                deleteDialog.builder();
                deleteDialog.show();
                deleteDialog.hidCancel();
                deleteDialog.hidTitle();
                deleteDialog.setCancelable(false);
                deleteDialog.setCanceledOnTouchOutside(false);
                deleteDialog.setOnAlertEventListener(new OnAlertEventListener() {
                    @Override
                    public void clickEvent(int eventId) {
                        respGoods=mList.get(position);
                        if (respGoods!=null){
                            // Only the delete event dismisses the sheet and triggers removal; any
                            // other event id leaves it open.
                            if (eventId==AppConstants.DELETE_COLLECTION_GOODS){
                                deleteDialog.dismiss();
                                // Uses the collection record id from getId(), unlike the goods_id
                                // used when opening details.
                                deleteCollect(respGoods.getId());
                            }

                        }
                    }
                });

            }
            // Returning true consumes the long press.
            return true;
        });
    }

    /**
     * Sends the delete request with the MD5 of "collect/del" and the given record id. On success
     * it shows a toast, removes respGoods from mList and redraws the list. On failure it shows the
     * server's message and leaves the list unchanged.
     */
    final void deleteCollect(int id){
        mNetBuilder.request(ApiManager.getInstance()
                        .deleteCollect(MD5Utils.md5("collect/del"),id)
                , result->{

                    ToastUtils.toastText("删除成功");
                    mList.remove(respGoods);
                    mAdapter.notifyDataSetChanged();

                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());

                    }
                });


    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        // Requests the given page with a size of 10; handlePageSuccess and handlePageError in the
        // base class decide how results merge into mList.
        mNetBuilder.request(ApiManager.getInstance()
                        .getCollectionGoodsList(MD5Utils.md5("collect/index"),page,10)
                , result->handlePageSuccess(page,result), new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {handlePageError(page,e);

                    }
                });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_collection_list;
    }

}
