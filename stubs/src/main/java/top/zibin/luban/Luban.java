// Stand-in for Luban (library not served by any registry): compresses one image file on a background thread. Files
// up to ignoreBy KB are handed back as they are; larger ones are decoded and re-encoded as JPEG into the target dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private static final int QUALITY = 60;
        private final Context context;
        private File file;
        private int ignoreSize = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call replaces the file in this stub, while Luban's builder adds every loaded file
         * to a list and compresses each of them.
         */
        public Builder load(File file) {
            this.file = file;
            return this;
        }

        /** Size in KB up to which a file is not compressed. */
        public Builder ignoreBy(int size) {
            this.ignoreSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(listener::onStart);
            new Thread(() -> {
                try {
                    File result = compress();
                    main.post(() -> listener.onSuccess(result));
                } catch (Exception e) {
                    main.post(() -> listener.onError(e));
                }
            }).start();
        }

        private File compress() throws IOException {
            if (file == null || !file.isFile()) {
                throw new FileNotFoundException(String.valueOf(file));
            }
            if (file.length() <= ignoreSize * 1024L) {
                return file;
            }
            Bitmap bitmap;
            try (FileInputStream in = new FileInputStream(file)) {
                // This stub decodes the whole image at full size, whereas Luban first picks a
                // sample size from the image's dimensions before re-encoding it.
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
