/*
 * Downloads a URL into a named file with OkHttp and reports progress, success or failure to a
 * listener. get returns a lazily created shared instance, and each instance owns one OkHttpClient.
 * download queues the request, so the listener methods run on OkHttp's callback thread, not the
 * calling thread. On a successful response the body is streamed to disk in 2 KB chunks, and a
 * progress percentage is sent after each chunk when the length is known.
 */
package com.bradetro.mle_buy.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private final OkHttpClient okHttpClient;
    private static DownloadUtil downloadUtil;

    public static DownloadUtil get() {
        // Creates the shared instance on the first call and returns the same one after that.
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url         下载连接
     * @param destFileDir 下载的文件储存目录
     * @param listener    下载监听
     */
    public void download(final String url, final String destFileDir, final String destFileName,
                         final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // The body is closed before returning so the connection is released even
                    // though nothing is read.
                    response.body().close();
                    listener.onDownloadFailed(new IOException("Unexpected code " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                // An existing file is not kept as is, because the FileOutputStream below opens it
                // from the start and overwrites it.
                if (!file.exists()) {
                    file.createNewFile();
                }
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when the server sends no length, so in that case no
                        // progress is reported, only success or failure.
                        if (total > 0) {
                            // The percentage is rounded down. For example, sum 1024 of total 4096
                            // gives 0.25 × 100 = 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // A failure while reading or writing is reported here, and a file written only
                    // in part stays on disk.
                    listener.onDownloadFailed(e);
                } finally {
                    // Both streams are closed whatever the outcome, and errors raised while
                    // closing are ignored.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
