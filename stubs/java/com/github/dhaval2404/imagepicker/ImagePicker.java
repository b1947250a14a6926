// A small stand-in for the unserved library com.github.dhaval2404:imagepicker, written from this app's callers.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class ImagePicker {
    public static final Companion Companion = new Companion();
    private static final int REQUEST_CODE = 2404;
    // The camera app writes to EXTRA_OUTPUT and returns no path, so the last target is kept here.
    private static String lastPath;

    public static class Companion {
        public Builder with(Activity activity) {
            return new Builder(activity);
        }

        /** The file the last start() asked the camera to write; data may be null. */
        public File getFile(Intent data) {
            return new File(lastPath);
        }
    }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            return this;
        }

        public Builder cameraOnly() {
            return this;
        }

        public Builder compress(int maxKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = activity.getCacheDir();
            }
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            lastPath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
