/*
 * Detail screen with a fixed title that binds time, title and content text views from its layout.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;

public class VillageTourDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initialize() {
        super.initialize();
        // Injection fills any @Autowired fields from the launching intent before the title is set.
        ARouter.getInstance().inject(this);
        setTitleText("乡村旅居");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_tour_details;
    }

}
