/*
 * Collects a supplier check-in application (shop name, legal person name and mobile, franchise
 * area, e-commerce platform, a business license image and an optional second certificate image)
 * and posts it to the server. initialize picks between a blank form and an edit form; the edit
 * form loads a rejected application, prefills the fields, and then builds the same two
 * single-image picker grids. Picking a photo goes through EasyPhotos to onActivityResult, which
 * uploads it through FileUploadLogic and stores the returned URL in yyzz or elseCert. The area is
 * chosen on another route and arrives as an EventBus event, and submit validates the form, sends
 * the map, then broadcasts RespFlushData and finishes.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.ArtType;
import com.bradetro.mle_buy.data.Resp.index.RespArea;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushShopAreaData;
import com.bradetro.mle_buy.data.Resp.mine.RespStore;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.OnAlertEventListener;
import com.bradetro.mle_buy.page.mine.adapter.ImagePickerAdapter;
import com.bradetro.mle_buy.utils.FileUploadLogic;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.TextUtil;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.GlideEngine;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/SupplierCheckInActivity")
public class SupplierCheckInActivity extends BaseActivity {

    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_corporation_name)
    EditText edCorporationName;
    @BindView(R.id.ed_corporation_mobile)
    EditText edCorporationMobile;
    @BindView(R.id.tv_franchise_area)
    TextView tvFranchiseArea;
    @BindView(R.id.layout_franchise_area)
    LinearLayout layoutFranchiseArea;
    @BindView(R.id.ed_e_commerce_platform)
    EditText edECommercePlatform;
    @BindView(R.id.rv_business_card_pic)
    RecyclerView rvBusinessCardPic;
    @BindView(R.id.rv_other_pic)
    RecyclerView rvOtherPic;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.img_agree)
    ImageView imgAgreeProtocol;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    /**
     * Records which grid opened the picker: 1 for the business license grid, 2 for the other
     * certificate grid. onActivityResult and uploadFile read it to decide which list and URL field
     * to update.
     */
    private int picType;
    /**
     * Supplier id; empty or "0" means a new application, otherwise a rejected one is being edited
     */
    @Autowired
    public String id;

    /**
     * Area id sent on submit. It is set from the loaded store or from a RespFlushShopAreaData
     * event, and stays 0 until one of those happens.
     */
    private int area_id;

    @Override
    protected void initImmersionBar() {
        // Makes the toolbar the title bar with dark status bar icons (0.2 alpha darkening where
        // dark fonts are unsupported), a white navigation bar, and keyboardEnable so the form
        // resizes above the soft keyboard.
        ImmersionBar
                .with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.bgColor_white)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initialize() {
        super.initialize();
        // The title is a fixed escaped string.
        setTitleText("\u4f9b\u5e94\u5546\u5165\u4f4f");

        // isAgree starts true, so the checkbox icon is synced here before the user first toggles
        // it.
        if (isAgree) {
            imgAgreeProtocol.setImageResource(R.mipmap.icon_login_select_selected);
        } else {
            imgAgreeProtocol.setImageResource(R.mipmap.icon_login_select_normal);
        }
        // Both null/empty and "0" take the new-application path, where the adapters are built at
        // once around the empty lists. Any other id builds them only after the server reply
        // arrives.
        if (TextUtils.isEmpty(id) || TextUtils.equals(id, "0")) {
            initWidget();
            initWidget2();
        } else {
            getStoreDetails();
        }
    }

    private void getStoreDetails() {
        // Fetches the rejected application for id. The first argument is the MD5 of the endpoint
        // path string, computed by MD5Utils.
        mNetBuilder.request(ApiManager.getInstance().getRefuseStoreDetails(MD5Utils.md5("mem/applyinfo"), id),
                (RespStore store) -> {
                    // A null store leaves the form blank and never creates the adapters.
                    if (store != null) {
                        area_id = store.getArea_id();
                        // The rejection reason view stays hidden unless the server sent a
                        // non-empty reason.
                        if (!TextUtils.isEmpty(store.getReason())) {
                            tvReason.setText(store.getReason());
                            tvReason.setVisibility(View.VISIBLE);
                        }

                        edShopName.setText(store.getName());
                        edCorporationName.setText(store.getCon_name());
                        edCorporationMobile.setText(store.getMobile());
                        tvFranchiseArea.setText(store.getArea_name());
                        edECommercePlatform.setText(store.getElse_store());
                        // New list instances replace the field values before initWidget runs, so
                        // the adapter is built around this prefilled list.
                        businessCardPicList = new ArrayList<>();
                        if (!TextUtils.isEmpty(store.getYyzz())) {
                            // Keeps the existing remote URL in yyzz, so the application can be
                            // resubmitted without uploading the license again.
                            yyzz = store.getYyzz();
                            // Takes the text after the last slash as the display name, e.g.
                            // "upload/shop/lic.jpg" gives "lic.jpg". With no slash, lastIndexOf
                            // returns -1 and the whole string is used.
                            String imgName = store.getYyzz().substring(store.getYyzz().lastIndexOf("/") + 1, store.getYyzz().length());
                            // Wraps the remote image as an EasyPhotos Photo: the path comes from
                            // Util.getImageUrl, the numeric fields are zero, and the type is JPEG,
                            // so the adapter can show it like a picked photo.
                            photo = new Photo(imgName, Uri.parse(imgName), Util.getImageUrl(store.getYyzz()), 0, 0, 0, 0, 0, 0, "image/jpeg");
                            businessCardPicList.add(photo);
                        }

                        otherPicList = new ArrayList<>();
                        if (!TextUtils.isEmpty(store.getElse_cert())) {
                            // Same handling as the license: the existing URL is kept in elseCert
                            // and shown as a one-photo list.
                            elseCert = store.getElse_cert();
                            String imgName2 = store.getElse_cert().substring(store.getElse_cert().lastIndexOf("/") + 1, store.getElse_cert().length());
                            photo = new Photo(imgName2, Uri.parse(imgName2), Util.getImageUrl(store.getElse_cert()), 0, 0, 0, 0, 0, 0, "image/jpeg");
                            otherPicList.add(photo);
                        }
                        initWidget();
                        initWidget2();
                    }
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
                }
        );
    }

    /**
     * Both grids cap their selection at this count, which is also passed to the album picker, so
     * each holds at most one image.
     */
    private int maxImgCount = 1;
    private ArrayList<Photo> businessCardPicList = new ArrayList<>();
    private ImagePickerAdapter businessCardPicAdapter;

    private void initWidget() {
        // The adapter is given the field's list object. Later code mutates that same list and
        // calls setImages to refresh the grid.
        businessCardPicAdapter = new ImagePickerAdapter(this, businessCardPicList, maxImgCount);
        businessCardPicAdapter.isEdit(true);
        businessCardPicAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                picType = 1;
                // A click on the add tile opens the source sheet. Clicks on an existing photo only
                // read the adapter's images.
                if (position == IMAGE_ITEM_ADD) {
                    selectPicDialog = new UISheetDialog(mContext, 2, AppConfig.SELECT_PIC_TYPE);
                    selectPicDialog.builder();
                    selectPicDialog.show();
                    selectPicDialog.hidCancel();
                    selectPicDialog.hidTitle();
                    // Cancel and title are hidden and the sheet cannot be dismissed by back or an
                    // outside tap, so it closes only by choosing camera or album.
                    selectPicDialog.setCancelable(false);
                    selectPicDialog.setCanceledOnTouchOutside(false);
                    selectPicDialog.setOnAlertEventListener(new OnAlertEventListener() {
                        @Override
                        public void clickEvent(int id) {
                            switch (id) {
                                case AppConstants.ACTION_SHEET_CAMERA:
                                    // The camera and album both start with REQUEST_CODE_SELECT, so
                                    // their results share one branch in onActivityResult.
                                    EasyPhotos.createCamera((Activity) mContext, false)
                                            .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                            .start(REQUEST_CODE_SELECT);
                                    break;
                                case AppConstants.ACTION_SHEET_PHOTO:
                                    EasyPhotos.createAlbum((Activity) mContext, false, false, GlideEngine.getInstance())
                                            .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                            .setCount(maxImgCount)
                                            .setPuzzleMenu(false)
                                            .setSelectedPhotos(businessCardPicList)
                                            .start(REQUEST_CODE_SELECT);
                                    break;
                            }
                        }
                    });
                } else {
                    ArrayList<Photo> images = (ArrayList<Photo>) businessCardPicAdapter.getImages();
                }
            }

            @Override
            public void delete(Photo photo) {
                businessCardPicList.remove(photo);
                businessCardPicAdapter.setImages(businessCardPicList);
                yyzz = "";
            }
        });
        // Three-column grid. Fixed size is set because the adapter changes do not alter the
        // RecyclerView's own dimensions.
        rvBusinessCardPic.setLayoutManager(new GridLayoutManager(SupplierCheckInActivity.this, 3));
        rvBusinessCardPic.setHasFixedSize(true);
        rvBusinessCardPic.setAdapter(businessCardPicAdapter);
    }


    private Photo photo;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private UISheetDialog selectPicDialog;
    private ArrayList<Photo> otherPicList = new ArrayList<>();
    private List<String> fileList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private String yyzz;
    private String elseCert;
    private ImagePickerAdapter otherPicAdapter;

    private void initWidget2() {
        // Mirrors initWidget for the optional certificate grid, with picType 2 and elseCert in
        // place of picType 1 and yyzz.
        otherPicAdapter = new ImagePickerAdapter(this, otherPicList, maxImgCount);
        otherPicAdapter.isEdit(true);
        otherPicAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                picType = 2;
                if (position == IMAGE_ITEM_ADD) {
                    selectPicDialog = new UISheetDialog(mContext, 2, AppConfig.SELECT_PIC_TYPE);
                    selectPicDialog.builder();
                    selectPicDialog.show();
                    selectPicDialog.hidCancel();
                    selectPicDialog.hidTitle();
                    selectPicDialog.setCancelable(false);
                    selectPicDialog.setCanceledOnTouchOutside(false);
                    selectPicDialog.setOnAlertEventListener(new OnAlertEventListener() {
                        @Override
                        public void clickEvent(int id) {
                            switch (id) {
                                case AppConstants.ACTION_SHEET_CAMERA:
                                    EasyPhotos.createCamera((Activity) mContext, false)
                                            .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                            .start(REQUEST_CODE_SELECT);
                                    break;
                                case AppConstants.ACTION_SHEET_PHOTO:
                                    EasyPhotos.createAlbum((Activity) mContext, false, false, GlideEngine.getInstance())
                                            .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                            .setCount(maxImgCount)
                                            .setPuzzleMenu(false)
                                            .setSelectedPhotos(otherPicList)
                                            .start(REQUEST_CODE_SELECT);
                                    break;
                            }
                        }
                    });
                } else {
                    ArrayList<Photo> images = (ArrayList<Photo>) otherPicAdapter.getImages();
                }
            }

            @Override
            public void delete(Photo photo) {
                // Clearing elseCert makes submitData leave out the else_cert key.
                otherPicList.remove(photo);
                otherPicAdapter.setImages(otherPicList);
                elseCert = "";
            }
        });
        rvOtherPic.setLayoutManager(new GridLayoutManager(SupplierCheckInActivity.this, 3));
        rvOtherPic.setHasFixedSize(true);
        rvOtherPic.setAdapter(otherPicAdapter);
    }


    /**
     * onItemClick compares the clicked position with this value to tell the add tile from a photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks (any result other than RESULT_OK) and empty result lists change nothing.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (resultPhotos != null && resultPhotos.size() > 0) {
                // picType is the one set by the most recent grid click. Any value other than 1
                // updates the certificate list.
                if (picType == 1) {
                    // fileList is cleared before each pick, so each upload sends only the photos
                    // just chosen.
                    fileList.clear();
                    businessCardPicList.clear();
                    // The picked photos replace the old ones instead of adding to them, keeping
                    // each grid at the single-image limit.
                    businessCardPicList.addAll(resultPhotos);
                    businessCardPicAdapter.setImages(businessCardPicList);
                    for (Photo photo : businessCardPicList) {
                        fileList.add(photo.path);
                    }
                } else {
                    fileList.clear();
                    otherPicList.clear();
                    otherPicList.addAll(resultPhotos);
                    otherPicAdapter.setImages(otherPicList);
                    for (Photo photo : otherPicList) {
                        fileList.add(photo.path);
                    }
                }
                // The upload starts right away. Submit relies on the URL this upload writes into
                // yyzz or elseCert.
                uploadFile();
            }
        }
    }

    private boolean isAgree = true;


    @OnClick({R.id.img_agree, R.id.layout_franchise_area, R.id.btn_submit, R.id.btn_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_agree:
                // Toggles agreement and swaps the checkbox icon to match.
                isAgree = !isAgree;
                if (isAgree) {
                    imgAgreeProtocol.setImageResource(R.mipmap.icon_login_select_selected);
                } else {
                    imgAgreeProtocol.setImageResource(R.mipmap.icon_login_select_normal);
                }

                break;
            case R.id.layout_franchise_area:
                // The chosen area is not returned here. It arrives later through
                // onEventMainThread.
                ARouter.getInstance().build("/mine/ShopAreaListActivity").navigation();
                break;
            case R.id.btn_protocol:
                // Opens the article screen with the CHECKIN article type id.
                ARouter.getInstance().build("/user/AppArtDetailsActivity").withInt("id", ArtType.CHECKIN.getValue()).navigation();
                break;
            case R.id.btn_submit:
                // The checks run in field order. The first failure shows its own toast and
                // returns, so only one message appears per tap.
                if (TextUtils.isEmpty(edShopName.getText().toString().trim())) {
                    ToastUtils.toastText("\u5e97\u94fa\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                if (TextUtils.isEmpty(edCorporationName.getText().toString().trim())) {
                    ToastUtils.toastText("\u6cd5\u4eba\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                // The mobile number must pass TextUtil.isMobile. Empty text is judged by that
                // check too.
                if (!TextUtil.isMobile(edCorporationMobile.getText().toString().trim())) {
                    ToastUtils.toastText("\u6cd5\u4eba\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
                    return;
                }
                // The area is checked through its label text, which is filled either by the
                // prefill or by the area event.
                if (TextUtils.isEmpty(tvFranchiseArea.getText().toString().trim())) {
                    ToastUtils.toastText("\u8bf7\u9009\u62e9\u52a0\u76df\u5730\u533a\uff01");
                    return;
                }
                if (TextUtils.isEmpty(edECommercePlatform.getText().toString().trim())) {
                    ToastUtils.toastText("\u7535\u5546\u5e73\u53f0\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                // At least one license photo must be in the grid. The optional certificate has no
                // check.
                if (businessCardPicList == null || businessCardPicList.size() < 1) {
                    ToastUtils.toastText("\u8425\u4e1a\u6267\u7167\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                if (!isAgree) {
                    ToastUtils.toastText("\u8bf7\u540c\u610f\u5165\u9a7b\u534f\u8bae!");
                    return;
                }

                // Even with a license shown, the request is sent only once yyzz holds a URL,
                // either from the prefill or from a finished upload. Until then the tap does
                // nothing.
                if (!TextUtils.isEmpty(yyzz)) {
                    submitData();
                }

                break;
            default:
                break;
        }
    }

    private void uploadFile() {
        // picType is copied into a final local, so the async callback writes to the field for the
        // grid that started this upload, even if another grid is tapped before it returns.
        final int uploadType = picType;
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadFailed(String errorMsg) {
                ToastUtils.toastText(errorMsg);
            }

            @Override
            public void uploadSuccess(List<String> fileUrls) {
                // urlList is emptied on each success. With an empty or null URL list, neither yyzz
                // nor elseCert changes.
                urlList.clear();
                if (fileUrls != null && fileUrls.size() > 0) {
                    urlList.addAll(fileUrls);
                    if (uploadType == 1) {
                        // Only the first URL is used, which matches the one-image limit.
                        yyzz = urlList.get(0);
                    } else {
                        elseCert = urlList.get(0);
                    }
                }
            }
        }, fileList);
    }

    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_check_in;
    }

    private void submitData() {
        // A fresh map on each submit keeps keys from an earlier attempt out of this request.
        params = new HashMap<>();
        // Any non-empty id is sent, including "0", so the server receives it even on the
        // new-application path.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("name", edShopName.getText().toString().trim());
        params.put("con_name", edCorporationName.getText().toString().trim());
        params.put("mobile", edCorporationMobile.getText().toString().trim());
        // area_id goes in as an int and is 0 if no area was ever chosen or loaded.
        params.put("area_id", area_id);
        params.put("yyzz", yyzz);
        // else_cert is included only when a certificate URL exists, so the key is absent rather
        // than empty.
        if (!TextUtils.isEmpty(elseCert)) {
            params.put("else_cert", elseCert);
        }
        params.put("else_store", edECommercePlatform.getText().toString().trim());

        // Posts the form to the apply endpoint, again with the MD5 of the path string as the first
        // argument.
        mNetBuilder.request(ApiManager.getInstance().postShopApply(MD5Utils.md5("mem/apply"), params),
                result -> {
                    // On success, a RespFlushData("flush") event is broadcast so EventBus
                    // subscribers can react before this screen closes.
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("\u63d0\u4ea4\u6210\u529f");
                    finish();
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object msgEvent) {
        if (msgEvent instanceof RespFlushShopAreaData) {
            RespFlushShopAreaData respFlushShopAreaData = (RespFlushShopAreaData) msgEvent;
            if (respFlushShopAreaData != null) {
                RespArea respArea = respFlushShopAreaData.respArea;
                if (respArea != null) {
                    area_id =respArea.getId();
                    tvFranchiseArea.setText(respArea.getName());
                }
            }
        }
    }


    private void showSaveDialog() {
        // A confirm popup that stays open on outside taps and back presses. Both buttons finish
        // the activity, and confirm first shows a toast.
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("\u662f\u5426\u4fdd\u5b58\u672c\u6b21\u5165\u4f4f\u4fe1\u606f\uff1f", ""
                        , "\u4e0d\u4fdd\u5b58", "\u4fdd\u5b58",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ToastUtils.toastText("\u4fdd\u5b58");

                                finish();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        }, false)
                .show();
    }

}
