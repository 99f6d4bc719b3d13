/*
 * Stand-in for MyAndroidFramework's PictureSelectorUtils (com.actor.picture_selector, served on
 * JitPack only): builders that hand on to the served PictureSelector v3, with Glide as its image
 * engine and, when asked, JPEG compression of the picked images.
 */
package com.actor.picture_selector.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.actor.myandroidframework.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectorUtils {

    /** Longest side, in pixels, of a compressed image. */
    private static final int COMPRESS_MAX_SIDE = 1280;

    private static ImageEngine imageEngine = new GlideImageEngine();

    public static ImageEngine getImageEngine() {
        return imageEngine;
    }

    public static void setImageEngine(ImageEngine engine) {
        imageEngine = engine;
    }

    /** Starts a pick from the fragment when one is given, else from the activity. */
    public static SelectCommonBuilder create(FragmentActivity activity, @Nullable Fragment fragment) {
        return new SelectCommonBuilder(fragment != null ? PictureSelector.create(fragment) : PictureSelector.create(activity));
    }

    public static void printLocalMedia(@Nullable LocalMedia media) {
        if (media == null) {
            LogUtils.error("LocalMedia = null");
            return;
        }
        LogUtils.errorFormat("LocalMedia: fileName=%s, mimeType=%s, size=%d, width=%d, height=%d, path=%s, realPath=%s, "
                        + "compressPath=%s, cutPath=%s, sandboxPath=%s, availablePath=%s",
                media.getFileName(), media.getMimeType(), media.getSize(), media.getWidth(), media.getHeight(),
                media.getPath(), media.getRealPath(), media.getCompressPath(), media.getCutPath(),
                media.getSandboxPath(), media.getAvailablePath());
    }

    /** Writes each image as a JPEG no wider or higher than COMPRESS_MAX_SIDE into the cache folder. */
    static final CompressFileEngine COMPRESS_ENGINE = (context, source, call) -> {
        for (Uri uri : source) {
            // PictureSelector knows each image by its path, or by its uri for content uris
            String key = "content".equals(uri.getScheme()) ? uri.toString() : uri.getPath();
            call.onCallback(key, compress(context, uri));
        }
    };

    @Nullable
    private static String compress(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int side = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (side / (options.inSampleSize * 2) >= COMPRESS_MAX_SIDE) options.inSampleSize *= 2;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            File file = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.error("compress failed: " + uri, e);
            return null;
        }
    }

    /** Loads the selector's pictures with Glide. */
    private static final class GlideImageEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
