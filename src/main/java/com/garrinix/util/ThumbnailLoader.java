/*
 * Produces preview bitmaps for the media chosen for upload and records them on MediaManager. Both
 * loaders decode an image, a video frame or a fixed icon and hand it to setThumbnail, which scales
 * it into the given image view or shows a placeholder when there is no bitmap; the loaders also
 * store the source Uri on MediaManager.
 */
package com.garrinix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.core.SnackbarHelperKt;

import java.io.File;
import java.io.InputStream;

public class ThumbnailLoader {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ThumbnailLoader instance = null;

    private ThumbnailLoader() {}

    public static ThumbnailLoader getInstance() {
        if (instance == null) {
            instance = new ThumbnailLoader();
        }
        return instance;
    }



    /*
     * set thumbnail into the image view
     */

    public void setThumbnail(Bitmap newBitmap, View view) {

        if (newBitmap != null) {
            // Scaled to exactly 150 by 150 pixels whatever the aspect ratio; the scaled copy, not
            // the original, is what MediaManager stores.
            newBitmap = Bitmap.createScaledBitmap(newBitmap, 150, 150, true);
            if(view != null) {
                // The view must be an AppCompatImageView, or the cast throws ClassCastException.
                AppCompatImageView profilePhoto = (AppCompatImageView) view;
                profilePhoto.setImageBitmap(newBitmap);
            }
        }
        else{
            if(view != null) {
                AppCompatImageView profilePhoto = (AppCompatImageView) view;
                profilePhoto.setImageResource(R.drawable.image_resource);
            }
        }

        // Runs for both branches, so a null bitmap clears MediaManager's thumbnail.
        MediaManager.getInstance().setThumbnailBitmap(newBitmap);
    }

    /*
     * Load Thumbnails
     */
    public void loadThumbnail2(boolean isImage, View view){
        try {
            Bitmap bitmap = null;

            // Images decode the whole file at full size, videos get a MINI_KIND frame; a failed
            // decode gives null and the placeholder.
            if (isImage) {
               bitmap = BitmapFactory.decodeFile(MediaManager.getInstance().getFilePath());
            }else{
                bitmap = ThumbnailUtils.createVideoThumbnail(MediaManager.getInstance().getFilePath(), MediaStore.Video.Thumbnails.MINI_KIND);
            }

            // The Uri is set from the same file path even when decoding failed.
            MediaManager.getInstance().setUri(Uri.fromFile(new File(MediaManager.getInstance().getFilePath())));

            setThumbnail(bitmap, view);

        }catch (Exception e){
            // Exceptions are only printed and the view is left unchanged.
            e.printStackTrace();
        }
    }
    public void loadThumbnailFromUri(Context context, Uri uri, String path, String name, View view){
        // Stored before any decoding, so the Uri is kept even when loading fails.
        MediaManager.getInstance().setUri(uri);
        InputStream inputStream = null;

        try {
            Bitmap newBitmap = null;

            String mimeType = context.getContentResolver().getType(uri);

            // The extension is the text after the last dot, or the whole name when there is none:
            // report.pdf gives pdf. The match is case-sensitive, so PDF falls through to the MIME
            // checks, and a null name throws and shows the placeholder.
            String fileExt = name.substring(name.lastIndexOf(".") + 1);
            if ("pdf".equals(fileExt)) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.thumbnail_loader_icon);
                newBitmap = SnackbarHelperKt.toBitmap(drawable);

            } else if(mimeType != null && mimeType.startsWith("video/")) {
                // A known file path is tried first, then the Uri path, then on Android 10 and
                // later the content resolver's 200 by 200 thumbnail.
                if (path != null) {
                    newBitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                } else if (uri.getPath() != null) {
                    newBitmap = ThumbnailUtils.createVideoThumbnail(uri.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
                }

                if (newBitmap == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    newBitmap = context.getContentResolver().loadThumbnail(uri, new Size(200, 200), null);
                }
            } else {
                inputStream = context.getContentResolver().openInputStream(uri);
                try {
                    // A stream that cannot be decoded gives null, so setThumbnail shows the
                    // placeholder.
                    newBitmap = BitmapFactory.decodeStream(inputStream);
                } catch (OutOfMemoryError e){
                    e.printStackTrace();
                    AppshellConfiguration.getInstance().getSpcActivity().showAlert(context.getResources().getString(R.string.content_player_alert));
                    return; // protect the method from going past this point
                }
            }


            setThumbnail(newBitmap, view);

        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the placeholder image.
            if (view != null) {
                AppCompatImageView profilePhoto = (AppCompatImageView) view;
                profilePhoto.setImageResource(R.drawable.image_resource);
            }
            // This path stores a null bitmap on MediaManager, as setThumbnail does for a null bitmap.
            MediaManager.getInstance().setThumbnailBitmap(null);
        } finally {
            // Also runs after the early return on OutOfMemoryError, so the stream is always
            // closed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
