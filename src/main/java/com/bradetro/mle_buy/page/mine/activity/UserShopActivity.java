/*
 * Shows the shop menu with two entries, income and order management, each opening its screen by
 * ARouter path. Clicks on both rows reach onViewClicked through the binding class.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;

public class UserShopActivity extends BaseActivity {

    @BindView(R.id.layout_shop_income)
    LinearLayout layoutShopIncome;
    @BindView(R.id.layout_shop_order_manage)
    LinearLayout layoutShopOrderManage;

    @Override
    protected void initialize() {
        super.initialize();
        // Injection fills any @Autowired fields from the launching intent; this class declares
        // none.
        ARouter.getInstance().inject(this);
        setTitleText("我的店铺");
    }

    @OnClick({R.id.layout_shop_income, R.id.layout_shop_order_manage})
    public void onViewClicked(View view) {
        // Clicks from view ids other than the two bound rows fall through without effect.
        switch (view.getId()) {
            case R.id.layout_shop_income:
                ARouter.getInstance().build("/mine/UserShopIncomeActivity").navigation();
                break;
            case R.id.layout_shop_order_manage:
                ARouter.getInstance().build("/mine/UserShopOrderManageActivity").navigation();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_shop;
    }
}
