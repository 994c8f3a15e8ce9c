/*
 * Drives the account settings screen: it fills profile views from the mem/set endpoint, sends each
 * row tap to its page through ARouter, and handles logout. A new avatar goes from the camera or
 * album picker to onActivityResult, then uploadFile, then setUserAvatar, which posts a
 * RespFlushData event that onEventMainThread turns into another requestData. The version row
 * checks storage permission, then runs checkAppVersion, the Handler, the update dialog,
 * downloadApk and installProcess. On Android O and later the install may first send the user to
 * the unknown-sources settings page, and the flow resumes in onActivityResult with request 10086.
 * Place-of-domicile changes arrive as RespFlushPCAreaData events and are posted by
 * setPlaceOfDomicile.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.MyApplication;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.ArtType;
import com.bradetro.mle_buy.data.Resp.mine.FileVo;
import com.bradetro.mle_buy.data.Resp.mine.RespAppVersion;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushPCAreaData;
import com.bradetro.mle_buy.data.Resp.user.RespUser;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.OnAlertEventListener;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.utils.DownloadUtil;
import com.bradetro.mle_buy.utils.FileUploadLogic;
import com.bradetro.mle_buy.utils.FileUtil;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.RxUtils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.GlideEngine;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc 设置界面
 */
public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.btn_logOut)
    TextView btnLogOut;

    @BindView(R.id.layout_user_avatar)
    RelativeLayout layoutUserAvatar;
    @BindView(R.id.img_user_avatar)
    ImageView imgUserAvatar;
    @BindView(R.id.img_camera)
    ImageView imgCamera;

    @BindView(R.id.layout_user_nick_name)
    LinearLayout layoutUserNickName;//昵称
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;

    @BindView(R.id.tv_wx)
    TextView tvWx;

    @BindView(R.id.layout_bind_wx)
    LinearLayout layoutBindWx;//绑定微信
    @BindView(R.id.layout_unbind_wx)
    LinearLayout layoutUnBindWx;//解绑微信

    @BindView(R.id.tv_alipay)
    TextView tvAlipay;

    /**
     * Latest profile returned by requestData; it is replaced on each refresh and is not read back
     * elsewhere in this class.
     */
    private RespUser mRespUser;

    @BindView(R.id.layout_bind_alipay)
    LinearLayout layoutBindAlipay;//绑定支付宝
    @BindView(R.id.layout_bind_bank)
    LinearLayout layoutBindBank;//绑定银行卡

    @BindView(R.id.layout_change_mobile)
    LinearLayout layoutChangeMobile;//更改手机号
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;

    @BindView(R.id.layout_change_pay_psw)
    LinearLayout layoutChangePayPsw;//修改支付密码
    @BindView(R.id.layout_change_login_psw)
    LinearLayout layoutChangeLoginPsw;//修改登录密码

    @BindView(R.id.layout_set_place_of_domicile)
    LinearLayout layoutSetPlaceOfDomicile;//设置所在地

    @BindView(R.id.tv_user_place_of_domicile)
    TextView tvUserPlaceOfDomicile;//所在地

    @BindView(R.id.layout_receive_address_manage)
    LinearLayout layout_receive_address_manage;//收货地址管理

    @BindView(R.id.layout_version_code)
    LinearLayout layout_version_code;//版本
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.layout_user_protocol_secret)
    LinearLayout layout_user_protocol_secret;//协议

    /**
     * Last area selection received over EventBus; setPlaceOfDomicile reads its province, city and
     * area to build the displayed text after the server accepts the change.
     */
    private RespFlushPCAreaData respFlushPCAreaData;
    /**
     * Area id sent to the server by setPlaceOfDomicile; onEventMainThread sets it from areaData
     * before each request.
     */
    private int town;
    private StringBuffer stringBuffer;

    /**
     * Bottom sheet for choosing the avatar source; it is rebuilt on each avatar tap, so no
     * listener carries over from an earlier tap.
     */
    private UISheetDialog selectPicDialog;
    private  int maxImgCount = 1;//允许选择图片最大数
    public static final int REQUEST_CODE_SELECT=100;
    /**
     * Local paths of the picked photos, handed to FileUploadLogic; cleared and refilled on each
     * successful pick.
     */
    private List<String> fileList=new ArrayList<>();
    /**
     * Ids returned by the upload; only the first entry is sent as the avatar and turned into the
     * image URL.
     */
    private List<String> urlList=new ArrayList<>();
    /**
     * Photos preselected in the album picker; it is set to a new empty list on each avatar tap and
     * then filled from the picker result, so it must exist before onActivityResult runs.
     */
    private ArrayList<Photo> selImageList;


    /**
     * Android entry of the version response; it is set before the Handler message is sent, and the
     * Handler reads it without a null check.
     */
    private RespAppVersion mRespAppVersion;
    private String localVersionName;
    private String serverVersionName;
    private Dialog mDialog;
    private String downloadUrl;
    private TextView btnConfirm;
    private ImageView imgClose;
    private TextView versionMsg;
    private View view;
    private ProgressBar pb;
    private String upgradeInfo;
    /**
     * Name of the installer file under AppConfig.ALBUM_PATH, taken from the last path segment of
     * downloadUrl; the download, install and stale-file cleanup all build their paths from it.
     */
    private String fileName = "";
    /**
     * Download helper used by downloadApk; it is obtained once in initialize.
     */
    private DownloadUtil downloadUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initialize() {
        // The avatar, name and mobile are first shown from locally cached user data, so the screen
        // is filled before requestData replaces them with server values.
        super.initialize();

        downloadUtil = DownloadUtil.get();

        setTitleText("设置");

        // An empty avatar shows the camera hint icon instead of loading an image; requestData
        // repeats the same choice with the server value.
        if (TextUtils.isEmpty(UserUtils.getUserAvatar())) {
            imgCamera.setVisibility(View.VISIBLE);
        } else {
            imgCamera.setVisibility(View.GONE);
            ImageLoader.loadCircleImg(mContext, imgUserAvatar, UserUtils.getUserAvatar(), R.mipmap.icon_user_avatar);
        }

        tvUserNickName.setText(UserUtils.getUserName());
        tvUserMobile.setText(UserUtils.getUserMobile());
        tvVersion.setText(Util.getVersionName(mContext));

        requestData();
    }

    private void requestData() {
        // The endpoint argument is the MD5 of the path string; the same pattern is used for every
        // request in this class.
        mNetBuilder.request(ApiManager.getInstance().getSetData(MD5Utils.md5("mem/set")), mRespUser -> {
            this.mRespUser = mRespUser;

            if (TextUtils.isEmpty(mRespUser.getImg())) {
                imgCamera.setVisibility(View.VISIBLE);
            } else {
                imgCamera.setVisibility(View.GONE);
                // The server gives a relative image value that Util.getImageUrl turns into a
                // loadable URL; the cached avatar in initialize is loaded as is.
                ImageLoader.loadCircleImg(mContext, imgUserAvatar, Util.getImageUrl(mRespUser.getImg()), R.mipmap.icon_user_avatar);
            }

            tvUserNickName.setText(this.mRespUser.getName());
            tvUserMobile.setText(this.mRespUser.getMobile());

            tvWx.setText(this.mRespUser.getWeixin());
        });
    }

    @OnClick({R.id.btn_logOut, R.id.layout_user_avatar, R.id.layout_user_nick_name, R.id.layout_change_pay_psw, R.id.layout_set_place_of_domicile
            ,R.id.layout_change_login_psw, R.id.layout_change_mobile, R.id.layout_bind_alipay, R.id.layout_bind_bank
            ,R.id.layout_receive_address_manage, R.id.layout_version_code,
            R.id.layout_bind_wx, R.id.layout_unbind_wx, R.id.layout_user_protocol_secret})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //退出登录
            case R.id.btn_logOut:
                // Local session data is cleared first; then every activity the application tracks
                // is finished, this one included, and the login page is started as a new screen.
                UserUtils.logout();

                //关闭所有页面
                for (Activity activity : MyApplication.getInstance().getList()) {
                    activity.finish();
                }
                //重新进入登录页面
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            //设置头像
            case R.id.layout_user_avatar:
                selImageList = new ArrayList<>();
                // The sheet is built, shown, then stripped of its title and cancel row and made
                // non-cancelable, so the user leaves only by picking a source.
                selectPicDialog = new UISheetDialog(mContext,2,AppConfig.SELECT_PIC_TYPE);
                selectPicDialog.builder();
                selectPicDialog.show();
                selectPicDialog.hidCancel();
                selectPicDialog.hidTitle();
                selectPicDialog.setCancelable(false);
                selectPicDialog.setCanceledOnTouchOutside(false);

                selectPicDialog.setOnAlertEventListener(new OnAlertEventListener() {
                    @Override
                    public void clickEvent(int clickType) {
                        //拍照上传
                        if (clickType == AppConstants.ACTION_SHEET_CAMERA){
                            // Both branches start with REQUEST_CODE_SELECT, so camera and album
                            // results take the same path in onActivityResult.
                            EasyPhotos.createCamera((Activity) mContext, false)
                                    .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                    .start(REQUEST_CODE_SELECT);
                        }else if (clickType == AppConstants.ACTION_SHEET_PHOTO){
                            //从相册选择
                            EasyPhotos.createAlbum((Activity) mContext, false, false, GlideEngine.getInstance())
                                    .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                    .setCount(maxImgCount)
                                    .setPuzzleMenu(false)
                                    .setSelectedPhotos(selImageList)
                                    .start(REQUEST_CODE_SELECT);
                        }
                    }
                });

                break;
            //修改昵称
            case R.id.layout_user_nick_name:
                // The current nickname text goes along so the edit page can prefill it; the edit
                // page is expected to post a refresh event when the name changes.
                ARouter.getInstance().build("/mine/UserEditNickNameActivity")
                        .withString("nickName", tvUserNickName.getText().toString().trim())
                        .navigation();
                break;
            case R.id.layout_bind_wx:
                ARouter.getInstance().build("/mine/UserBindWxActivity").navigation();
                break;
            case R.id.layout_unbind_wx:
                ARouter.getInstance().build("/mine/UserUnBindWxActivity").navigation();
                break;
            //修改所在地
            case R.id.layout_set_place_of_domicile:
                ARouter.getInstance().build("/mine/UserSelectAreaActivity").navigation();
                break;
            //修改手机号
            case R.id.layout_change_mobile:
                ARouter.getInstance().build("/mine/UserChangeMobileActivity").navigation();
                break;
            //修改支付密码
            case R.id.layout_change_pay_psw:
                ARouter.getInstance().build("/mine/UserChangePayPswActivity").navigation();
                break;
            //修改登录密码
            case R.id.layout_change_login_psw:
                ARouter.getInstance().build("/user/ResetLoginPsw").navigation();
                break;
            //绑定支付宝
            case R.id.layout_bind_alipay:
                ARouter.getInstance().build("/mine/UserBindAlipayActivity").navigation();
                break;
            //绑定银行卡
            case R.id.layout_bind_bank:
                ARouter.getInstance().build("/mine/UserBindBankListActivity").navigation();
                break;
            //收货地址
            case R.id.layout_receive_address_manage:
                ARouter.getInstance().build("/mine/UserReceiveAddressActivity").navigation();
                break;
            //版本升级
            case R.id.layout_version_code:
                // hasPermission is stored in a field, but only this branch reads it; after a grant
                // onPermissionsGranted does nothing, so the user must tap the row again to start
                // the version check.
                hasPermission = EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!hasPermission){
                    // Request code 100 matches REQUEST_CODE_SELECT in value, but permission
                    // results come back through onRequestPermissionsResult, not onActivityResult,
                    // so the two do not collide.
                    EasyPermissions.requestPermissions(this,"为了更好使用软件,我们需要您的定位权限和读写权限",100,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }else {
                    checkAppVersion();
                }
                break;
            //用户协议
            case R.id.layout_user_protocol_secret:
                ARouter.getInstance().build("/user/AppArtDetailsActivity").withInt("id", ArtType.PROTOCOL.getValue()).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the chosen area id, and only after success writes the new place text. Example:
     * province A, city B, area C gives "A-B-C". A missing city gives "A-C". A missing area leaves
     * a trailing dash, as in "A-B-".
     */
    public void setPlaceOfDomicile() {
        mNetBuilder.request(ApiManager.getInstance().postSetPlaceOfDomicile(MD5Utils.md5("mem/setaddress"),
                town), response -> {

            if (respFlushPCAreaData != null) {
                stringBuffer = new StringBuffer();
                if (respFlushPCAreaData.provinceData != null) {
                    stringBuffer.append(respFlushPCAreaData.provinceData.getName());
                    stringBuffer.append("-");
                }
                if (respFlushPCAreaData.cityData != null) {
                    stringBuffer.append(respFlushPCAreaData.cityData.getName());
                    stringBuffer.append("-");
                }
                if (respFlushPCAreaData.areaData != null) {
                    // town is set again from the same area data that produced the request, so it
                    // matches the id just sent.
                    town = respFlushPCAreaData.areaData.getId();
                    stringBuffer.append(respFlushPCAreaData.areaData.getName());
                }
                tvUserPlaceOfDomicile.setText(stringBuffer);
            }

            ToastUtils.toastText("设置成功");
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
     * 回调结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The install-settings page can return without RESULT_OK, so request 10086 is let through
        // whatever the result code; picker results are handled only on RESULT_OK.
        if (resultCode == RESULT_OK || requestCode == 10086) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // An empty or null result list skips the upload, so a cancelled pick changes
                // nothing.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    //拿到path
                    selImageList.clear();
                    fileList.clear();
                    selImageList.addAll(resultPhotos);
                    for (Photo photo : selImageList) {
                        fileList.add(photo.path);
                    }
                    uploadFile();
                }
            }else if (requestCode == 10086){
                //从未知来源安装权限设置页返回
                if (resultCode == RESULT_OK){

                    // With RESULT_OK the whole install check runs again, which may show the hint
                    // dialog once more if the permission is still off.
                    installProcess();
                }else {
                    // Without RESULT_OK the permission is checked directly, and the app installs
                    // only if it is now granted; otherwise nothing further happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (haveInstallPermission) {
                            FileUtil.install(mContext, new File(AppConfig.ALBUM_PATH + fileName));//安装应用
                        }
                    }
                }
            }
        }
    }

    /**提交文件*/
    private void uploadFile() {
        // Upload runs on the paths in fileList; the callback gets server ids in place of paths.
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadFailed(String msg) {
                ToastUtils.toastText(msg);
            }
            @Override
            public void uploadSuccess(List<String> ids) {
                urlList.clear();
                urlList.addAll(ids);
                // An empty id list skips the avatar request, so setUserAvatar never reads index 0
                // of an empty list.
                if (urlList!=null&&urlList.size()>0){
                    setUserAvatar();
                }
            }
        },fileList);
    }

    /**
     * 设置用户头像
     */
    private void setUserAvatar() {
        // Sends the first uploaded id as the avatar. On success it shows the new image, caches its
        // full URL for the next initialize, and posts a "flush" event that this screen and any
        // other subscriber use to reload.
        mNetBuilder.request(ApiManager.getInstance().postSetAvatar(MD5Utils.md5("mem/setimg"),
                urlList.get(0)), response -> {
                ImageLoader.loadCircleImg(mContext, imgUserAvatar, Util.getImageUrl(urlList.get(0)), R.mipmap.icon_user_avatar);
                UserUtils.setUserAvatar(Util.getImageUrl(urlList.get(0)));
                EventBus.getDefault().post(new RespFlushData("flush"));
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 检测app版本
     */
    private void checkAppVersion() {
        // A null response or a missing Android entry ends silently, with no toast and no dialog.
        mNetBuilder.request(ApiManager.getInstance().postCheckAppVersion(MD5Utils.md5("common/version")), root -> {
            if (root != null) {
                mRespAppVersion =  root.getAndroid_version();
                if (mRespAppVersion != null) {
                    // The result is handed to the Handler, which reads mRespAppVersion and decides
                    // between the update dialog and the up-to-date toast.
                    handler.sendEmptyMessage(0);
                }
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Handles message 0 only, which checkAppVersion sends. It fills the version fields and derives
     * fileName. Example: a URL whose last segment is app.apk gives fileName app.apk.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // With an empty server version the name, URL and intro are left as they were,
                    // and the comparison below is skipped, so the toast says the app is current.
                    if (!TextUtils.isEmpty(mRespAppVersion.getVersion())) {
                        serverVersionName = mRespAppVersion.getVersion();
                        downloadUrl = mRespAppVersion.getUrl();
                        if (!TextUtils.isEmpty(downloadUrl)){//获取更新安装包的名称
                            fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
                        }
                        upgradeInfo = mRespAppVersion.getIntro();
                    }

                    localVersionName = Util.getVersionName(mContext);


                    // A positive result from Util.compareVersion of server against local opens the
                    // update dialog; zero or negative shows the up-to-date toast.
                    if (!TextUtils.isEmpty(mRespAppVersion.getVersion()) && Util.compareVersion(serverVersionName, localVersionName) > 0) {
                        showUpdateDialog();
                    } else {
                        ToastUtils.toastText("已是最新版本");
                    }
                    break;
            }
        }
    };

    /**展示版本升级对话框*/
    private void showUpdateDialog() {
        // A new dialog and view are built on each call, and btnConfirm and pb point at the newest
        // ones, which showProgress and downloadApk later update.
        mDialog = new Dialog(mContext, R.style.Translucent_NoTitle);
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_version_update, null);
        btnConfirm = view.findViewById(R.id.btn_update);
        imgClose = view.findViewById(R.id.img_close);
        versionMsg = view.findViewById(R.id.version_msg);
        versionMsg.setText(upgradeInfo);
        pb = view.findViewById(R.id.progressBar);
        imgClose.setOnClickListener(v -> {
            mDialog.dismiss();
        });

        // If an installer with this name is already on disk, the button reads install instead of
        // upgrade, and a tap installs without downloading again.
        if (new File(AppConfig.ALBUM_PATH + fileName).exists()) {
            btnConfirm.setEnabled(true);
            btnConfirm.setText("立即安装");
        } else {
            btnConfirm.setEnabled(true);
            btnConfirm.setText("立即升级");
        }

        btnConfirm.setOnClickListener(v -> {
            try {
                // File existence is checked again on tap, since a download started from this
                // dialog may have finished in the meantime.
                if (new File(AppConfig.ALBUM_PATH + fileName).exists()) {

                    btnConfirm.setEnabled(true);

                    // The dialog is closed before installing, because installProcess may open
                    // another dialog or leave this screen.
                    mDialog.dismiss();
                    //适配8.0安装
                    installProcess();
                } else {

                    downloadApk();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        mDialog.show();

    }

    /**获取地址并下载app*/
    private void downloadApk() {

        // Cleanup runs only for a URL longer than 12 characters. It rederives fileName, then
        // deletes every other .apk in the folder, keeping only the file about to be downloaded.
        // The download below starts whatever the URL length.
        if (!TextUtils.isEmpty(downloadUrl) && downloadUrl.length() > 12) {
            fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());

            //删除旧的安装包
            File folder = new File(AppConfig.ALBUM_PATH);
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!TextUtils.equals(file.getName(), fileName) && file.getName().endsWith(".apk")) {
                        FileUtil.delete(file);
                    }
                }
            }

        }
        // The listener-based download is wrapped in an Observable so that success and failure
        // reach the subscriber through RxUtils.schedulersTransformer. Success emits one FileVo and
        // completes; failure ends the stream with the error.
        Observable.create(new ObservableOnSubscribe<FileVo>() {

            @Override
            public void subscribe(ObservableEmitter<FileVo> e) throws Exception {
                final FileVo fileVo = new FileVo();
                final ObservableEmitter<FileVo> emitter = e;
                String fileSavePath = AppConfig.ALBUM_PATH;
                downloadUtil.download(downloadUrl, fileSavePath, fileName, new DownloadUtil.OnDownloadListener() {

                    @Override
                    public void onDownloadSuccess(File file) {
                        fileVo.setFile(file);
                        e.onNext(fileVo);
                        e.onComplete();
                    }

                    @Override
                    public void onDownloading(int progress) {
                        Log.d("当前下载的进度", progress + "");

                        // Progress callbacks go through showProgress, which moves the view updates
                        // off the download thread.
                        showProgress(progress);
                    }


                    @Override
                    public void onDownloadFailed(Exception e) {
                        emitter.onError(e);
                    }
                });
            }

        }).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<FileVo>() {
                    @Override
                    public void accept(FileVo fileVo) {

                        // The button is reset to its idle label before installing; progress
                        // updates had replaced the text with a percentage.
                        btnConfirm.setEnabled(true);
                        btnConfirm.setText("立即升级");

                        // A file named temp_ plus fileName, if present, is moved onto fileName so
                        // that installProcess and the dialog's existence check find it; renameTo
                        // returns false when there is no temp file.
                        File tempFile = new File(AppConfig.ALBUM_PATH + "temp_" + fileName);
                        tempFile.renameTo(new File(AppConfig.ALBUM_PATH + fileName));

                        //适配8.0安装
                        installProcess();
                    }
                }, throwable -> {
                    // On failure the button goes back to the upgrade label, so another tap
                    // restarts the download.
                    btnConfirm.setText("立即升级");
                    ToastUtils.toastText("下载失败");
                });
    }

    private void showProgress(final int progress) {
        // Each progress value becomes a one-item stream so the bar and the percent label are set
        // on the scheduler RxUtils chooses, not on the download thread.
        Observable.just(progress).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                pb.setProgress(progress);
                btnConfirm.setText(progress + "%");

            }
        });
    }

    /**
     * 适应8.0跳转处理
     */
    private void installProcess() {
        // Before Android O the installer opens directly. From O on it opens only if the app may
        // request package installs; otherwise a hint dialog leads to the settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                FileUtil.install(mContext, new File(AppConfig.ALBUM_PATH + fileName));//安装应用
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showHintDialog();
                }
            }
        } else {
            FileUtil.install(mContext, new File(AppConfig.ALBUM_PATH + fileName));//安装应用
        }
    }

    /**
     * 开启设置安装未知来源应用权限界面
     */
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // Request code 10086 is the value onActivityResult checks to resume the install after the
        // user returns from settings.
        startActivityForResult(intent, 10086);
    }

    /**
     * Explains why the unknown-sources permission is needed. Confirm opens the settings page, and
     * close dismisses the dialog without installing.
     */
    private void showHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity();
                }
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**接收刷新数据*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object o) {
        // RespFlushData with type "flush" sets the nickname from the cache and reloads the profile
        // from the server; any other type is ignored.
        if (o instanceof RespFlushData) {
            RespFlushData data = (RespFlushData) o;
            if (data != null) {
                if (TextUtils.equals(data.type, "flush")) {
                    tvUserNickName.setText(UserUtils.getUserName());
                    requestData();
                }
            }
        } else if (o instanceof RespFlushPCAreaData) {
            //刷新所在地数据
            RespFlushPCAreaData data = (RespFlushPCAreaData) o;
            // The event is stored even when it has no area, but a request is made only when
            // areaData is present, since its id is the value sent.
            respFlushPCAreaData = data;

            if (respFlushPCAreaData != null) {
                if (respFlushPCAreaData.areaData != null) {
                    town = respFlushPCAreaData.areaData.getId();
                    setPlaceOfDomicile();
                }
            }
        }
    }

    /**
     * Storage-permission result from the last version-row tap.
     */
    private boolean hasPermission = false;

    //回调的方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Appends one fixed sentence for each denied permission it knows, with no separator, and
        // skips unknown ones; if none match, the dialog shows an empty message.
        StringBuffer buffer = new StringBuffer();
        for (int i=0;i<perms.size();i++){
            String permission = perms.get(i);
            if (TextUtils.equals("android.permission.ACCESS_FINE_LOCATION",permission)){
                buffer.append("位置权限已关闭，开启后以便您查看自己的位置");
            }else if (TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE",permission)){
                buffer.append("读取存储权限已关闭，开启后以便您使用存储相关功能");
            }else if (TextUtils.equals("android.permission.READ_EXTERNAL_STORAGE",permission)){
                buffer.append("读取存储权限已关闭，开启后以便您更好使用软件");
            }else if (TextUtils.equals("android.permission.READ_PHONE_STATE",permission)){
                buffer.append("手机状态权限已关闭，开启后以便您更好使用软件");
            }else if (TextUtils.equals("android.permission.CAMERA",permission)){
                buffer.append("拍照权限已关闭，开启后以便您更好使用软件");
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("权限");
        builder.setMessage(buffer.toString());
        // The dialog can't be dismissed by back or outside taps; the user must choose to open
        // settings or cancel.
        builder.setCancelable(false);
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 9 and above open this app's details page by package URI; the branch for 8
                // and below names the settings component directly.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

}
