/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets the user pick,
 * edit, delete or make one default. Every change goes through a server request, and each success
 * callback edits mList in place and then calls notifyDataSetChanged on the adapter built over it.
 * Tapping a row's body posts that address as a RespFlushConfrimOrderAddress event and closes the
 * screen. The add and edit buttons open the address form by route. A RespFlushData event of type
 * "flush" also triggers a full reload through getUserAddressList.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushConfrimOrderAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.setting.adapter.ReceiveAddressAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserReceiveAddressActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    /**
     * This list was passed to receiveAddressAdapter at construction. Callbacks mutate it in place
     * rather than reassigning it, then notify the adapter.
     */
    private List<RespAddress> mList = new ArrayList<>();
    private ReceiveAddressAdapter receiveAddressAdapter;
    private int page = 1;
    /**
     * Position of the most recently tapped row. The delete and set-default callbacks match rows by
     * address id instead.
     */
    private int clickPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("收货信息");

        receiveAddressAdapter = new ReceiveAddressAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        mRvList.setAdapter(receiveAddressAdapter);
        // Only these four child ids reach the listener below, and each case in its switch matches
        // one of them.
        receiveAddressAdapter.addChildClickViewIds(R.id.layout_root, R.id.img_select, R.id.btn_edit, R.id.btn_delete);
        receiveAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickPos = position;
            // The adapter position is used directly as an index into mList, so the two must hold
            // the same rows in the same order.
            RespAddress data = mList.get(position);
            if (data != null) {
                switch (view.getId()) {
                    case R.id.layout_root:
                        // Selecting an address hands it to any screen that listens for
                        // RespFlushConfrimOrderAddress, then closes this list.
                        EventBus.getDefault().post(new RespFlushConfrimOrderAddress(data));
                        finish();
                        break;
                    case R.id.img_select:
                        setDefaultAddress(data.getId());
                        break;
                    case R.id.btn_edit:
                        ARouter.getInstance().build("/mine/UserAddReceiveAddressActivity")
                                .withInt("id", data.getId()).navigation();
                        break;
                    case R.id.btn_delete:
                        deleteAddress(data.getId());
                        break;
                }
            }
        });

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more is turned off because getAddressList takes no page argument and returns the
        // whole list. Pulling down reloads everything.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getUserAddressList());


        getUserAddressList();
    }

    /**
     * Asks the server to delete the address with this id. On success it removes every matching row
     * locally so the row disappears at once, then reloads the full list from the server.
     */
    private void deleteAddress(int id) {
        mNetBuilder.request(ApiManager.getInstance().postDeleteAddress(MD5Utils.md5("address/del"), id),
                baseResp -> {
                    ToastUtils.toastText("删除成功");
                    // Iterating from the end keeps the remaining indices valid while rows are
                    // removed. For example, with ids [4, 7, 7] and id 7, index 2 is removed and
                    // then index 1, leaving [4].
                    for (int i = mList.size() - 1; i >= 0; i--) {
                        RespAddress item = mList.get(i);
                        if (item != null && item.getId() == id) {
                            mList.remove(i);
                        }
                    }
                    receiveAddressAdapter.notifyDataSetChanged();
                    getUserAddressList();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Marks the address with this id as default on the server. On success it updates the flags
     * locally without fetching the list again.
     */
    private void setDefaultAddress(int id) {
        mNetBuilder.request(ApiManager.getInstance().setDefaultAddress(MD5Utils.md5("address/setdefault"),
                id), baseResp -> {
            // Only one address may be default: the row with the requested id is set to 1, every
            // other flag to 0.
            for (RespAddress item : mList) {
                item.setIs_default(item.getId() == id ? 1 : 0);
            }
            receiveAddressAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Fetches all addresses and replaces the contents of mList. A null or empty response leaves
     * the list empty rather than failing.
     */
    private void getUserAddressList() {
        mNetBuilder.request(ApiManager.getInstance().getAddressList(MD5Utils.md5("address/index")),
                baseResp -> {
                    mList.clear();
                    if (baseResp != null && baseResp.size() > 0) {
                        mList.addAll(baseResp);
                    }

                    // After each successful reload, this posts a RespFlushConfrimOrderAddress
                    // holding a newly constructed RespAddress, even when the list is empty.
                    EventBus.getDefault().post(new RespFlushConfrimOrderAddress(new RespAddress()));
                    receiveAddressAdapter.notifyDataSetChanged();

                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both indicators are stopped in onComplete rather than in the success
                        // lambda, which ties them to the request's completion instead of to a
                        // successful response.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                ARouter.getInstance().build("/mine/UserAddReceiveAddressActivity").navigation();
                break;
        }
    }

    //通知刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object o) {
        if (o instanceof RespFlushData) {
            RespFlushData eventData = (RespFlushData) o;
            if (eventData != null && TextUtils.equals("flush", eventData.type)) {
                getUserAddressList();
            }
        }
    }
}
