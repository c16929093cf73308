/*
 * Shows an image full screen from a path or URL and can save it to the device gallery. show stores
 * the path that the download button later uses, so it must be called before a save can succeed.
 * Tapping the image dismisses the dialog. A save runs in an AsyncTask that fetches the image file
 * in the background, stamps its EXIF date, then registers it with the media store on the UI
 * thread. While the task runs, the dialog cannot be cancelled and the button is disabled.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.widget.dialog.DialogExt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PreviewDialog extends DialogExt {
    private static final String TAG = "PreviewDialog";

    private String path;
    private ImageView image;
    private View button;

    public PreviewDialog(Context context) {
        super(context, R.style.lc_dialog_fullscreen_dim);

        setFullscreen();
        setContentView(R.layout.lc_dlg_image_preview);
        image = (ImageView) findViewById(R.id.lc_dlg_image_preview_img);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button = findViewById(R.id.lc_dlg_image_preview_download);
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
    }

    /**
     * The image is loaded at portrait screen size with fit-center scaling and a half-size
     * thumbnail shown first; imageW and imageH do not affect loading.
     */
    public void show(String path, int imageW, int imageH) {
        this.path = path;
        ImageLoader.ImageLoaderOption options = new ImageLoader.ImageLoaderOption();
        options.holderResId = R.drawable.lc_photo_loading_place_holder;
        options.dontAnimate = true;
        options.overrideHeight = ViewLayout.PORTRAIT_SCREEN_HEIGHT;
        options.overrideWidth = ViewLayout.PORTRAIT_SCREEN_WIDTH;
        options.bitmapOptions = ImageLoader.BitmapOptions.fitCenter;
        options.thumbSizeMultiplier = 0.5f;
        ImageLoader.getInstance().load(getContext(), path, image, options);
    }

    private void download() {
        new DownloadTask().execute();
    }

    private class DownloadTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            // Blocks back-dismissal and repeat taps until onPostExecute restores both.
            setCancelable(false);
            button.setEnabled(false);
        }

        @Override
        protected String doInBackground(Void... params) {
            // getExternalFilesDir returns null when external storage is unavailable, hence the
            // null check before mkdirs.
            File imageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (imageDir != null && !imageDir.exists()) {
                imageDir.mkdirs();
            }

            // A null file leaves imgPath null, which reports failure to the user.
            File img = ImageLoader.getInstance().downloadImage(getContext(), path, 100, 100);
            String imgPath = null;
            if (img != null) {
                imgPath = img.getAbsolutePath();
            }
            if (!TextUtils.isEmpty(imgPath)) {
                try {
                    // EXIF DateTime uses colons in the date part. The tag is set to the current
                    // time, and an IOException is only logged, so the path is still returned and
                    // the save continues.
                    final String SAVE_FORMAT = "yyyy:MM:dd HH:mm:ss";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(SAVE_FORMAT);
                    String lastModDate = dateFormat.format(new Date().getTime());
                    ExifInterface exif = new ExifInterface(imgPath);
                    exif.setAttribute(ExifInterface.TAG_DATETIME, lastModDate );
                    exif.saveAttributes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                CLog.w(TAG, "can't get cache file from mImageLoader!");
            }

            return imgPath;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!TextUtils.isEmpty(result)) {
                insertImageToGallery(result);
                Toast.makeText(getContext(), "图像已保存到相册", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "图像保存失败", Toast.LENGTH_SHORT).show();
            }
            setCancelable(true);
            button.setEnabled(true);
        }

        /**
         * Three independent steps: scan the file, insert a copy into MediaStore titled with the
         * file name, and broadcast a scan intent. A FileNotFoundException from the insert is only
         * logged, and the broadcast is still sent.
         */
        private void insertImageToGallery(String imgPath) {
            MediaScannerConnection.scanFile(getContext(), new String[]{imgPath}, null, null);

            try {
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                        imgPath, FileUtils.getFileName(imgPath), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            getContext().sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imgPath))));
        }
    }
}
