/*
 * Wraps a single java.io.File, which is assigned only through setFile.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.File;

//下载完成的文件
public class FileVo {

    private File file;

    public void setFile(File file) {
        this.file = file;
    }
}
