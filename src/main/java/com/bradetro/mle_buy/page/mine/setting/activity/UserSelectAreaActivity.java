/*
 * Lets the user choose a province, then a city, then a district, from three lists that are loaded
 * from the server one level at a time. Selecting a row records it, resets the choices below it,
 * leaves only that row checked, and requests the next level using the row's id as the parent. The
 * confirm text on the right of the title bar checks that all three levels are chosen. It then
 * posts them together as a RespFlushPCAreaData event and closes the screen.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.mine.RespAddressCode;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushPCAreaData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.setting.adapter.PCAreaListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserSelectAreaActivity extends BaseActivity {

    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    private List<RespAddressCode> provinceList = new ArrayList<>();
    private List<RespAddressCode> cityList = new ArrayList<>();
    private List<RespAddressCode> areaList = new ArrayList<>();

    private int pid;
    /**
     * Holds the current selection at each level. Null means not chosen, and any null level blocks
     * confirmation.
     */
    private RespAddressCode provinceData;
    private RespAddressCode cityData;
    private RespAddressCode areaData;
    private PCAreaListAdapter provinceAdapter;
    private PCAreaListAdapter cityAdapter;
    private PCAreaListAdapter areaAdapter;

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        if (provinceData == null) {
            ToastUtils.toastText("请选择省");
            return;
        }
        if (cityData == null) {
            ToastUtils.toastText("请选择市");
            return;
        }
        if (areaData == null) {
            ToastUtils.toastText("请选择县区");
            return;
        }
        EventBus.getDefault().post(new RespFlushPCAreaData(provinceData, cityData, areaData));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_select_raea;
    }

    @Override
    protected void initialize() {
        ARouter.getInstance().inject(this);
        setTitleText("选择省市区");
        setTitleRightText("确定");
        setTitleRightTextColor(R.color.bgColor_white);

        provinceAdapter = new PCAreaListAdapter(mContext, provinceList);
        rvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        rvProvince.setAdapter(provinceAdapter);
        provinceAdapter.addChildClickViewIds(R.id.layout_root);
        provinceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The field is assigned before the null check, so the selection always reflects the
            // row that was tapped.
            provinceData = provinceList.get(position);
            if (provinceData != null) {
                switch (view.getId()) {
                    case R.id.layout_root:
                        // Resetting the lower choices forces a new city and district under the new
                        // province. For example, after switching province, confirm shows the city
                        // prompt until a city is tapped again.
                        cityData = null;
                        areaData = null;
                        // Clearing every flag before setting one leaves exactly this province
                        // checked.
                        for (RespAddressCode data : provinceList) {
                            data.setChecked(false);
                        }
                        provinceData.setChecked(true);
                        provinceAdapter.notifyDataSetChanged();
                        // cityList is replaced only when this response arrives.
                        getCityData(provinceData.getId());
                        break;
                }
            }
        });

        cityAdapter = new PCAreaListAdapter(mContext, cityList);
        rvCity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCity.setAdapter(cityAdapter);
        cityAdapter.addChildClickViewIds(R.id.layout_root);
        cityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            cityData = cityList.get(position);
            if (cityData != null) {
                switch (view.getId()) {
                    case R.id.layout_root:
                        // A new city invalidates any district chosen under the previous one.
                        areaData = null;
                        for (RespAddressCode data : cityList) {
                            data.setChecked(false);
                        }
                        cityData.setChecked(true);
                        cityAdapter.notifyDataSetChanged();
                        // Districts come from the same region/gettown request as cities, keyed by
                        // the chosen city's id.
                        getAreaData(cityData.getId());
                        break;
                }
            }
        });

        areaAdapter = new PCAreaListAdapter(mContext, areaList);
        rvArea.setLayoutManager(new LinearLayoutManager(mContext));
        rvArea.setAdapter(areaAdapter);
        areaAdapter.addChildClickViewIds(R.id.layout_root);
        areaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The district is the last level, so choosing one only moves the checkmark and
            // requests nothing.
            areaData = areaList.get(position);
            if (areaData != null) {
                switch (view.getId()) {
                    case R.id.layout_root:
                        for (RespAddressCode data : areaList) {
                            data.setChecked(false);
                        }
                        areaData.setChecked(true);
                        areaAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


        // Only provinces load at startup. Cities and districts wait for a selection at the level
        // above.
        getProvinceData();
    }

    /**
     * Replaces the contents of provinceList with the server's provinces and redraws the first
     * list.
     */
    private void getProvinceData() {
        mNetBuilder.request(ApiManager.getInstance().getProvince(MD5Utils.md5("region/getprovince")),
                baseResp -> {
                    provinceList.clear();
                    provinceList.addAll(baseResp);
                    provinceAdapter.notifyDataSetChanged();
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
     * getCityData and getAreaData send the same request with a parent id. They differ only in
     * which list and adapter receive the rows.
     */
    private void getCityData(int pid) {
        mNetBuilder.request(ApiManager.getInstance().getNextArea(MD5Utils.md5("region/gettown"), pid),
                baseResp -> {
                    cityList.clear();
                    cityList.addAll(baseResp);
                    cityAdapter.notifyDataSetChanged();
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

    private void getAreaData(int pid) {
        mNetBuilder.request(ApiManager.getInstance().getNextArea(MD5Utils.md5("region/gettown"), pid),
                baseResp -> {
                    areaList.clear();
                    areaList.addAll(baseResp);
                    areaAdapter.notifyDataSetChanged();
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
}
