/*
 * Shows a two-pane category browser: a vertical list of top-level categories and a three-column
 * grid of the selected category's second-level entries. requestSortData loads all categories at
 * start, checks the first one and fills the grid from its children. Tapping a top-level name moves
 * the check mark and swaps the grid contents. Tapping a grid cell opens the search list screen for
 * that entry's id.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationR;
import com.bradetro.mle_buy.data.Resp.index.RespCateGory;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.index.adapter.MuseumListAdapter;
import com.bradetro.mle_buy.page.index.adapter.SortListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class SortActivity extends BaseActivity {

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    private SortListAdapter sortListAdapter;
    /**
     * Top-level categories; the checked entry's children fill the grid.
     */
    private List<RespCateGory> mSortList = new ArrayList<>();

    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.rv_museum)
    RecyclerView rvMuseum;
    private MuseumListAdapter museumListAdapter;

    /**
     * Grid contents, taken from the checked category's second-level list. The list object given to
     * museumListAdapter is cleared and refilled, then the adapter is notified.
     */
    private List<RespCateGory> cateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort;
    }

    @Override
    protected void initialize() {
        super.initialize();
        sortListAdapter = new SortListAdapter(mContext, mSortList);
        rvSort.setLayoutManager(new LinearLayoutManager(mContext));
        rvSort.setAdapter(sortListAdapter);
        sortListAdapter.addChildClickViewIds(R.id.tv_sort_name);
        sortListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_sort_name) {
                // Single selection: uncheck every entry, check the tapped one, and redraw the
                // whole list so the previous highlight disappears.
                for (RespCateGory cateGory : mSortList) {
                    cateGory.setChecked(false);
                }
                mSortList.get(position).setChecked(true);
                sortListAdapter.notifyDataSetChanged();

                // Replaces the grid with the tapped category's children.
                cateList.clear();
                cateList.addAll(mSortList.get(position).getSecond());
                museumListAdapter.notifyDataSetChanged();
            }
        });

        rvMuseum.setHasFixedSize(true);
        rvMuseum.setNestedScrollingEnabled(false);
        museumListAdapter = new MuseumListAdapter(mContext, cateList);
        // Three columns, with a 10dp gap converted to pixels for the item decoration.
        rvMuseum.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvMuseum.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(mContext, 10)));
        rvMuseum.setAdapter(museumListAdapter);
        museumListAdapter.addChildClickViewIds(R.id.layout_root);
        museumListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                RespCateGory cateGory = cateList.get(position);
                // A null entry is ignored; otherwise its id goes to the search list route as
                // cate_id.
                if (cateGory != null) {
                    ARouter.getInstance()
                            .build("/index/IndexSearchListActivity")
                            .withInt("cate_id",cateGory.getId())
                            .navigation();
                }
            }
        });

        requestSortData();
    }

    private void requestSortData() {
        mNetBuilder.request(ApiManager.getInstance().getCateGoryList(MD5Utils.md5("category/index")), data -> {
            // Both lists are cleared first, so a null or empty response leaves both panes empty
            // instead of showing stale items.
            mSortList.clear();
            cateList.clear();
            if (data != null && data.size() > 0) {
                mSortList.addAll(data);
                // The first category starts checked, so its children appear in the grid as soon as
                // the data arrives.
                mSortList.get(0).setChecked(true);
                cateList.addAll(mSortList.get(0).getSecond());
            }
            sortListAdapter.notifyDataSetChanged();
            museumListAdapter.notifyDataSetChanged();

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

}
