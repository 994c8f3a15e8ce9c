/*
 * Drives one address form from open to save. initialize settles the id first, so the title and the
 * save call both know whether this is an add or an edit. It then wires a three-level area picker
 * and prefills the form from the passed object or from a request. Each request path is passed
 * through MD5Utils.md5 before it goes to ApiManager. A save click runs the checks in a fixed order
 * and calls saveAddress only when all pass. On success, saveAddress posts a flush event and closes
 * the screen.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespAddressCode;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.setting.adapter.PCAreaListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.TextUtil;
import com.bradetro.mle_buy.utils.ToastUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a receiving address, or edits the one named by the "id" extra (or passed as
 * "respAddress"). Both save through address/change; only an edit sends the id.
 */
@Route(path = "/mine/UserAddReceiveAddressActivity")
public class UserAddReceiveAddressActivity extends BaseActivity {

    @BindView(R.id.ed_receiver_name)
    EditText edReceiverName;
    @BindView(R.id.ed_receiver_mobile)
    EditText edReceiverMobile;
    @BindView(R.id.layout_area)
    LinearLayout layoutArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.ed_address_details)
    EditText edAddressDetails;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * 0 means adding; any other value is sent with the save as the address to change.
     */
    @Autowired
    public int id;
    @Autowired
    public RespAddress respAddress;

    /**
     * 1 marks the address as the default; img_default flips it, and any value other than 1 becomes
     * 1 on the first flip.
     */
    private int isDefault;
    /**
     * The area is picked in rv_area one level at a time: province, city, then district. The ids
     * are kept only once the district is picked (or the edited address is loaded); 0 means no area yet.
     */
    private List<RespAddressCode> areaList = new ArrayList<>();
    private PCAreaListAdapter areaAdapter;
    /**
     * Holds the province and city picked so far; null means that level has not been chosen in the
     * current pick.
     */
    private RespAddressCode provinceData;
    private RespAddressCode cityData;
    private int province;
    private int city;
    private int town;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_add_receive_address;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // A passed address gives its own id when no "id" extra came, so editing from the object
        // still sends the id.
        if (respAddress != null && id == 0) id = respAddress.getId();
        setTitleText(id == 0 ? "添加收货地址" : "编辑收货地址");

        areaAdapter = new PCAreaListAdapter(mContext, areaList);
        rvArea.setLayoutManager(new LinearLayoutManager(mContext));
        rvArea.setAdapter(areaAdapter);
        // Row clicks arrive as child clicks on layout_root inside each row.
        areaAdapter.addChildClickViewIds(R.id.layout_root);
        areaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RespAddressCode data = areaList.get(position);
            if (data == null) return;
            // The same list serves all three levels. The first click stores the province and loads
            // its cities, the second stores the city and loads its districts, and the third writes
            // the three ids.
            if (provinceData == null) {
                provinceData = data;
                getNextArea(data.getId());
            } else if (cityData == null) {
                cityData = data;
                getNextArea(data.getId());
            } else {
                // The ids change only here and in showAddress, so town stays 0, or keeps earlier
                // ids, until a district is picked.
                province = provinceData.getId();
                city = cityData.getId();
                town = data.getId();
                tvArea.setText(provinceData.getName() + "-" + cityData.getName() + "-" + data.getName());
                rvArea.setVisibility(View.GONE);
            }
        });

        // A passed object fills the form at once; with only an id, the details are fetched first.
        if (respAddress != null) {
            showAddress(respAddress);
        } else if (id != 0) {
            getAddressDetails();
        }
    }

    private void showAddress(RespAddress address) {
        edReceiverName.setText(address.getName());
        edReceiverMobile.setText(address.getMobile());
        tvArea.setText(address.getAddress());
        // The detail field is filled from area, the same field saveAddress sends the street text
        // as.
        edAddressDetails.setText(address.getArea());
        province = address.getProvince();
        city = address.getCity();
        town = address.getTown();
        isDefault = address.getIs_default();
        imgDefault.setImageResource(isDefault == 1 ? R.mipmap.icon_select_selected_green : R.mipmap.icon_select_normal);
    }

    private void getAddressDetails() {
        // On success, the returned address goes straight to showAddress; on failure, the server
        // message is toasted.
        mNetBuilder.request(ApiManager.getInstance().getAddressDetails(MD5Utils.md5("address/getadd"), id),
                this::showAddress,
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    private void getProvince() {
        mNetBuilder.request(ApiManager.getInstance().getProvince(MD5Utils.md5("region/getprovince")),
                this::showAreaList,
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    /**
     * pid is the parent area's id; the children replace the list through showAreaList.
     */
    private void getNextArea(int pid) {
        mNetBuilder.request(ApiManager.getInstance().getNextArea(MD5Utils.md5("region/gettown"), pid),
                this::showAreaList,
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    private void showAreaList(List<RespAddressCode> list) {
        areaList.clear();
        // The list is replaced, not appended; a null result leaves it empty but still visible.
        if (list != null) areaList.addAll(list);
        areaAdapter.notifyDataSetChanged();
        rvArea.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.layout_area, R.id.img_default, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_area:
                // Starts the pick again from the provinces.
                provinceData = null;
                cityData = null;
                // The old ids and area text stay until a new district is picked, so saving in the
                // middle of a pick keeps the previous area.
                getProvince();
                break;
            case R.id.img_default:
                isDefault = isDefault == 1 ? 0 : 1;
                imgDefault.setImageResource(isDefault == 1 ? R.mipmap.icon_select_selected_green : R.mipmap.icon_select_normal);
                break;
            case R.id.btn_save:
                // Checks run in order (name, mobile, area, detail), and the first failure toasts
                // and stops.
                if (TextUtils.isEmpty(edReceiverName.getText().toString().trim())) {
                    ToastUtils.toastText("收货人不能为空!");
                    return;
                }
                if (!TextUtil.isMobile(edReceiverMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }
                // A town of 0 means no district was picked and none came with the edited address.
                if (town == 0) {
                    ToastUtils.toastText("请选择所在地区!");
                    return;
                }
                if (TextUtils.isEmpty(edAddressDetails.getText().toString().trim())) {
                    ToastUtils.toastText("详细地址不能为空!");
                    return;
                }
                saveAddress();
                break;
        }
    }

    private void saveAddress() {
        // ApiServer's order: province, city, town, area (the street), name, mobile, is_default.
        String name = edReceiverName.getText().toString().trim();
        String mobile = edReceiverMobile.getText().toString().trim();
        String details = edAddressDetails.getText().toString().trim();
        Flowable<Object> flowable;
        // Both calls take the same fields in the same order; only the change call adds the id at
        // the end.
        if (id == 0) {
            flowable = ApiManager.getInstance().postAddAddress(MD5Utils.md5("address/change"),
                    province, city, town, details, name, mobile, isDefault);
        } else {
            flowable = ApiManager.getInstance().postAddressChange(MD5Utils.md5("address/change"),
                    province, city, town, details, name, mobile, isDefault, id);
        }
        // The response body is ignored; the screen closes only on success, and a failure leaves
        // the form open with the server's message.
        mNetBuilder.request(flowable, object -> {
            // The address list reloads on "flush".
            EventBus.getDefault().post(new RespFlushData("flush"));
            ToastUtils.toastText("保存成功!");
            finish();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }
}
