package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.page.index.fragment.IndexSearchListFragment;
import com.bradetro.mle_buy.utils.Util;

/**
 * 商品搜索: a search box over one IndexSearchListFragment, which reads the keyword from
 * getSearchCotent on every request. The cate_id extra (0 when absent) filters by category.
 */
@Route(path = "/index/IndexSearchListActivity")
public class IndexSearchListActivity extends BaseActivity {

    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    @Autowired
    public int cate_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_search_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("商品搜索");
        showGoodsList();
    }

    // A new list for each search, so its paging starts again at page 1.
    private void showGoodsList() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_content, IndexSearchListFragment.newInstance(cate_id, 0))
                .commit();
    }

    public String getSearchCotent() {
        return edSearchContent.getText().toString().trim();
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked(View view) {
        Util.hideKeyBord(mContext);
        showGoodsList();
    }
}
