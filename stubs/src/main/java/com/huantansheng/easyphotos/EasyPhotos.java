// Stand-in for EasyPhotos (library not served by any registry): createCamera/createAlbum return a builder whose
// start(requestCode) sends the platform's camera or picker intent; the camera and gallery are hosts, and the
// activity's onActivityResult receives their result (a list of Photo under RESULT_PHOTOS).
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotos {

    /** Key of the ArrayList<Photo> extra in the result Intent. */
    public static final String RESULT_PHOTOS = "easy_photos_result_photos";

    private EasyPhotos() {
    }

    public static AlbumBuilder createCamera(Activity activity, boolean option) {
        return new AlbumBuilder(activity, true);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean option, boolean option2, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final boolean camera;
        private String fileProviderAuthority;
        private int count = 1;

        AlbumBuilder(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.fileProviderAuthority = authority;
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        // The platform picker has no puzzle menu and no preselection: these two are accepted and kept out.
        public AlbumBuilder setPuzzleMenu(boolean puzzleMenu) {
            return this;
        }

        public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
            return this;
        }

        public void start(int requestCode) {
            Intent intent;
            if (camera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (fileProviderAuthority != null) {
                    File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        dir = activity.getCacheDir();
                    }
                    dir.mkdirs();
                    File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    Uri uri = FileProvider.getUriForFile(activity, fileProviderAuthority, out);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } else if (count > 1) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            } else {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
