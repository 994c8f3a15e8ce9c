/*
 * Compresses images with Luban and uploads them to the upload endpoint as multipart parts,
 * reporting each result through a callback. getInstance hands out one lazily created instance.
 * uploadFile compresses first: on success it uploads the compressed file as image/jpeg, and on a
 * compression error it uploads the original file as image/jpg. Each upLoadFiles overload chains
 * uploads one at a time. Every success adds the returned URL and starts the next file, so the URL
 * list is delivered in input order once all uploads have finished. The first failure is reported
 * and ends the chain.
 */
package com.bradetro.mle_buy.utils;

import android.content.Context;

import com.bradetro.mle_buy.MyApplication;
import com.bradetro.mle_buy.data.Resp.user.RespUploadFile;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.NetBuilder;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * FilePath: com.bradetro.mle_buy.utils
 * Filename: FileUploadLogic
 * Description: 文件上传相关逻辑
 */
public class FileUploadLogic {

    private static FileUploadLogic instance;

    /**
     * Only the first creation takes the lock; later calls return the existing instance without
     * synchronizing.
     */
    public static FileUploadLogic getInstance(){
        if(instance == null){
            syncInit();
        }
        return instance;
    }

    private static synchronized void syncInit(){
        // The check is repeated inside the lock so that two threads racing past the first check
        // still create only one instance.
        if( instance == null ){
            instance = new FileUploadLogic();
        }
    }

    /**
     * 上传文件
     * @param file 需要上传的文件
     * @param callback 上传文件的回调
     */
    public void uploadFile(File file, UploadFileCallback callback) {
        // The compressed copy goes into a directory found from the first element of
        // MyApplication's getList(), cast to Context. That list must be non-empty and its first
        // element must be a Context.
        Luban.with(MyApplication.getInstance())
                .load(file)
                .ignoreBy(100)//不压缩阀值
                .setTargetDir(Util.getCompressPicturePath((Context) MyApplication.getInstance().getList().get(0)))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File imgFile) {

                        // Only parts() is passed on below, so the MIXED type set here does not
                        // reach the request.
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.MIXED);
                        // MediaType.parse() 里面是上传的文件类型。
                        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
                        // 参数分别为， 请求key ，文件名称 ， RequestBody
                        builder.addFormDataPart("file", imgFile.getName(), body);
                        // The token is the MD5 of a fixed string, so it is the same for every
                        // upload.
                        builder.addFormDataPart("access_token", MD5Utils.md5("upload/upload"));
                        List<MultipartBody.Part> parts = builder.build().parts();

                        // Each upload builds its own NetBuilder with a new CompositeDisposable,
                        // which this class does not keep.
                        new NetBuilder(MyApplication.getInstance().getApplicationContext(), new CompositeDisposable())
                                .request(ApiManager.getInstance().postUploadPic(parts), new io.reactivex.functions.Consumer<RespUploadFile>() {
                                    @Override
                                    public void accept(RespUploadFile respUploadFile) throws Exception {
                                        callback.uploadSuccess(respUploadFile);
                                    }
                                }, new SimpleNetCallback() {

                                    @Override
                                    public void onRequestFail(HttpException e) {
                                        // Only the error message reaches the caller, not the
                                        // exception.
                                        callback.uploadFailed(e.getErrMsg());
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression error the original, uncompressed file is sent. The part
                        // name is the same as above, but the media type string is image/jpg.
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.MIXED);
                        // MediaType.parse() 里面是上传的文件类型。
                        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                        // 参数分别为， 请求key ，文件名称 ， RequestBody
                        builder.addFormDataPart("file", file.getName(), body);
                        builder.addFormDataPart("access_token", MD5Utils.md5("upload/upload"));
                        List<MultipartBody.Part> parts = builder.build().parts();

                        new NetBuilder(MyApplication.getInstance().getApplicationContext(), new CompositeDisposable())
                                .request(ApiManager.getInstance().postUploadPic(parts), new io.reactivex.functions.Consumer<RespUploadFile>() {
                                    @Override
                                    public void accept(RespUploadFile respUploadFile) throws Exception {
                                        callback.uploadSuccess(respUploadFile);
                                    }
                                }, new SimpleNetCallback() {

                                    @Override
                                    public void onRequestFail(HttpException e) {
                                        callback.uploadFailed(e.getErrMsg());
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                    }
                                });
                    }
                }).launch();
    }

    private RequestBody convertToRequestBody(String param) {
        // Wraps a string as a text/plain request body.
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * 上传多个文件
     * @param callback
     * @param files 需要上传的文件数组
     */
    public void upLoadFiles(final UploadMultiFilesCallback callback, File... files) {
        // A null or empty input reports failure with an empty message and starts no upload.
        if (files == null || files.length == 0) {
            callback.uploadFailed("");
        } else {
            // 定义一个要返回的ur集合
            final List<String> uriList = new ArrayList<>();

            // One callback object serves the whole chain; it passes itself back to uploadFile for
            // each next file.
            UploadFileCallback uploadFileCallback = new UploadFileCallback() {
                @Override
                public void uploadFailed(String msg) {
                    // A failure ends the chain. URLs already collected are not passed on and later
                    // files are not sent.
                    callback.uploadFailed(msg);
                }

                @Override
                public void uploadSuccess(RespUploadFile uri) {
                    uriList.add(uri.getUrl());
                    // For three files, the first success makes the size 1 and sends files[1], the
                    // second sends files[2], and the third makes the size 3, which delivers the
                    // full list.
                    if (uriList.size() == files.length) {
                        callback.uploadSuccess(uriList);
                    } else {
                        // The list size counts completed uploads, so it is also the index of the
                        // next file to send.
                        uploadFile(files[uriList.size()], this);
                    }
                }
            };

            // The list is still empty here, so this sends files[0].
            uploadFile(files[uriList.size()], uploadFileCallback);
        }
    }

    /**
     * 上传多个文件
     * @param callback
     * @param files 需要上传的文件集合
     */
    public void upLoadFiles(final UploadMultiFilesCallback callback, List<String> files) {
        // Same chain as the array overload, but over path strings, each turned into a File just
        // before it is uploaded.
        if (files == null || files.size() == 0) {
            callback.uploadFailed("");
        } else {
            // 定义一个要返回的ur集合
            final List<String> uriList = new ArrayList<>();

            UploadFileCallback uploadFileCallback = new UploadFileCallback() {
                @Override
                public void uploadFailed(String msg) {
                    callback.uploadFailed(msg);
                }

                @Override
                public void uploadSuccess(RespUploadFile uri) {
                    uriList.add(uri.getUrl());
                    if (uriList.size() == files.size()) {
                        callback.uploadSuccess(uriList);
                    } else {
                        uploadFile(new File(files.get(uriList.size())), this);
                    }
                }
            };

            uploadFile(new File(files.get(uriList.size())), uploadFileCallback);
        }
    }

    public void upLoadVideoFiles(final UploadMultiVideoFilesCallback callback, List<String> files) {
    }

    /**
     * Same chain as the other overloads, over a list of File objects.
     */
    public void upLoadFiles(final UploadMultiFilesCallback callback, String shopId, List<File> files) {
        if (files == null || files.size() == 0) {
            callback.uploadFailed("");
        } else {
            // 定义一个要返回的ur集合
            final List<String> uriList = new ArrayList<>();

            UploadFileCallback uploadFileCallback = new UploadFileCallback() {
                @Override
                public void uploadFailed(String msg) {
                    callback.uploadFailed(msg);
                }

                @Override
                public void uploadSuccess(RespUploadFile uri) {
                    uriList.add(uri.getUrl());
                    if (uriList.size() == files.size()) {
                        callback.uploadSuccess(uriList);
                    } else {
                        uploadFile(files.get(uriList.size()), this);
                    }
                }
            };

            uploadFile(files.get(uriList.size()), uploadFileCallback);
        }
    }

    /**
     * Result of a single upload: the server response on success, or only an error message on
     * failure.
     */
    public interface UploadFileCallback {
        void uploadFailed(String msg);

        void uploadSuccess(RespUploadFile uri);
    }

    /**
     * Result of a chained upload: the URLs in input order, or the first failure's message.
     */
    public interface UploadMultiFilesCallback {
        void uploadFailed(String msg);

        void uploadSuccess(List<String> uriList);
    }

    public interface UploadMultiVideoFilesCallback {
        void uploadVideoFailed(String msg);

        void uploadVideoSuccess(List<String> uriList);
    }

}
