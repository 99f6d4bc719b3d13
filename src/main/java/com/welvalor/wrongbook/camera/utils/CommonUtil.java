/*
 * Static helpers for saving bitmaps and views to external storage, cropping and recolouring
 * bitmaps, resolving Uris to file paths and copying touch events. The two gallery savers and the
 * PDF writer first check write-storage permission; if it is missing they start an asynchronous
 * request and return a failure value at once, so the save must be retried after the user grants
 * it. On Android Q and later, gallery saves go through saveQ, which inserts a MediaStore row and
 * maps it back to a path with getFilePathByUri. Earlier releases write a PNG into a "qxb" folder
 * under FileUtils.getExternalPath and broadcast a media-scan intent.
 */
package com.welvalor.wrongbook.camera.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.PageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CommonUtil {

    private static final String TAG = "COMMONUTIL";



    /**
     * Every member is static, and the private constructor stops instances from being made.
     */
    private CommonUtil() {
    }

    /**
     * Converts a dimension resource to whole pixels with getDimensionPixelOffset, which truncates
     * the scaled value rather than rounding it.
     */
    public static int dimen(int id, Context context) {
        return context.getResources().getDimensionPixelOffset(id);
    }


    /**
     * Duplicates the event by calling MotionEvent.copy reflectively; access and invocation errors
     * are printed and leave the result null.
     */
    public static MotionEvent copyMotionEvent(MotionEvent ev) {
        MotionEvent result = null;

        // 获取MotionEvent类的copy方法
        Method copyMethod = null;
        try {
            copyMethod = MotionEvent.class.getMethod("copy");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        //调用copy来获取ev的复制
        try {
            result = (MotionEvent) copyMethod.invoke(ev);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 保存bitmap对象到sd卡上
     */
    public static String saveImageToGallery(Context context, Bitmap bmp, String filename) {
        String filePath = "";
        // Without permission the request is started and an empty string returned at once; empty
        // also signals a null bitmap, unmounted storage, a failed folder creation or a write
        // error.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermission();
            return filePath;
        }
        if (bmp == null) {
            return filePath;
        }

        String savePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // On Q and later the result is whatever saveQ resolves from MediaStore, which can be
            // null rather than empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return saveQ(context, bmp, filename);
            } else {
                // Before Q the file goes into a "qxb" folder under the shared external root, and
                // FileOutputStream overwrites any file of the same name.
                File appDir = new File(FileUtils.getExternalPath(context), "qxb");
                if (!appDir.exists() && !appDir.mkdirs()) {
                    return filePath;
                }
                File file = new File(appDir, filename);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // A recycled bitmap is skipped, so an empty file is still created and its path
                    // returned.
                    if (!bmp.isRecycled()) {
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    }
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return filePath;
                } finally {
                    // closeIO runs after the explicit close as well; closing a FileOutputStream
                    // twice has no further effect.
                    CloseUtils.closeIO(fos);
                }
                // 其次把文件插入到系统图库
                context.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .fromFile(new File(file.getPath()))));
                // The scan broadcast above lets the gallery index the new file before its absolute
                // path is returned.
                savePath = file.getAbsolutePath();
            }

        } else {
            return filePath;
        }
        return savePath;
    }


    /**
     * 保存bitmap对象到sd卡上
     */
    public static String saveImageToGallery2(Context context, Bitmap bmp, String filename) {
        // Same flow as saveImageToGallery, but every failure returns null instead of an empty
        // string, and the bitmap is recoloured first.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermission();
            return null;
        }
        if (bmp == null) {
            return null;
        }

        String savePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Every pixel exactly equal to 0xFFF1F1F2 becomes Color.TRANSPARENT (0) in a mutable
            // copy, so the caller's bitmap is unchanged; PNG keeps the new transparency.
            Bitmap newbmp = replaceBitmapColor(bmp, 0xFFF1F1F2, Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return saveQ(context, newbmp, filename);
            } else {
                File appDir = new File(FileUtils.getExternalPath(context), "qxb");
                if (!appDir.exists() && !appDir.mkdirs()) {
                    return null;
                }
                File file = new File(appDir, filename);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    if (!newbmp.isRecycled()) {
                        newbmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    }
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // 其次把文件插入到系统图库
                context.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .fromFile(new File(file.getPath()))));
                savePath = file.getAbsolutePath();
            }

        } else {
            return null;
        }
        return savePath;
    }


    /**
     * Scans every pixel to find the bounding box of all pixels with non-zero alpha and returns
     * that sub-region. The minimums start past the last index and the maximums at -1, so the first
     * visible pixel sets all four. Example: in a 10x10 bitmap whose only visible pixels are (2,3)
     * and (5,7), minX 2, maxX 5, minY 3 and maxY 7 give a 4x5 crop starting at (2,3).
     */
    static Bitmap cropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // Shifting the ARGB int right by 24 and masking with 255 isolates the alpha byte;
                // the mask removes the sign extension that appears when alpha is 128 or more.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // With no visible pixel the maximums stay below the minimums, so null is returned instead
        // of asking createBitmap for a zero-sized region.
        if ((maxX < minX) || (maxY < minY))
            return null;       // Bitmap 全透明

        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Identical in logic to cropBitmapTransparency: the same alpha bounding-box crop, with null
     * for a fully transparent bitmap.
     */
    static Bitmap cropBitmapTransparency2(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        if ((maxX < minX) || (maxY < minY))
            return null;       // Bitmap 全透明

        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Returns a mutable ARGB_8888 copy in which each pixel exactly equal to oldColor, alpha
     * included, is set to newColor; near matches are left alone. Each pixel costs one getPixel
     * call.
     */
    public static Bitmap replaceBitmapColor(Bitmap oldBitmap, int oldColor, int newColor) {
        // 新建一个新的输出图片
        Bitmap copyOldBitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // 建立一个像素数组
        int newW = copyOldBitmap.getWidth();
        int newH = copyOldBitmap.getHeight();
        int newpixle[] = new int[newW * newH];
        // 逐个获取像素点的信息
        for (int j = 0; j < newH; j++) {
            for (int k = 0; k < newW; k++) {
                int color = copyOldBitmap.getPixel(k, j);
                if (color == oldColor) {
                    copyOldBitmap.setPixel(k, j, newColor);
                }
            }
        }
        return copyOldBitmap;
    }

    /**
     * Inserts an image row named filename with a PNG mime type, streams the compressed bitmap into
     * the returned Uri, then maps the Uri back to a file path.
     */
    private static String saveQ(Context context, Bitmap bmp, String filename) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.DESCRIPTION, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

        Uri url = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (url == null) {
            // insert returned null here, and getFilePathByUri returns null for a null Uri, so this
            // branch yields null.
            return getFilePathByUri(context, url);
        }
        OutputStream out = null;
        try {
            // The inner finally closes the stream even when compress throws; the outer catch turns
            // any failure into null.
            try {
                out = context.getContentResolver().openOutputStream(url);
                if (out != null) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                }
            } finally {
                CloseUtils.closeIO(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return getFilePathByUri(context, url);

    }

    /**
     * Scheme-less and file Uris yield their path part directly, content Uris are queried for the
     * DATA column of the first row, and any other scheme gives null.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null) return uri.getPath();
        if (ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = new String[]{
                    MediaStore.Files.FileColumns.DATA
            };
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) return null;
            String pathString = null;
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                // getColumnIndex returns -1 when the provider has no DATA column, which leaves the
                // result null.
                if (columnIndex > -1) {
                    pathString = cursor.getString(columnIndex);
                }
            }
            cursor.close();
            return pathString;
        }
        return null;
    }

    /**
     * Writes the bitmap as JPEG at quality 50 into dir/filename, replacing any existing file. It
     * returns true when no exception was thrown; the boolean from compress is not checked.
     */
    public static boolean savePreview(Bitmap bm, String filename, String dir) {
        File file = CreateFileFromPath(dir, filename);
        boolean ret = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG,
                    50, fos);
            fos.flush();
            fos.close();
            ret = true;
        } catch (Exception e) {
        } finally {
            CloseUtils.closeIO(fos);
        }
        return ret;
    }

    /**
     * A single mkdir creates only the last folder, so missing parent folders are not made. Any
     * file already at the target is deleted so the caller starts from a fresh file.
     */
    public static File CreateFileFromPath(String dirPath, String filename) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdir();
        }

        File saveFile = new File(dirPath, filename);
        if (saveFile.exists()) {
            saveFile.delete();
        }
        return saveFile;
    }

    /**
     * Both callbacks are empty, so granting the permission does not resume the save that triggered
     * the request.
     */
    private static void requestPermission() {
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    /**
     * Renders the view onto one PDF page sized to its measured width and height, then writes the
     * document to the "qxb" folder. The view must already be measured, since the page size comes
     * from getMeasuredWidth and getMeasuredHeight.
     */
    public static boolean saveView2Pdf(Context context, View contentView, String filename) {
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermission();
            return false;
        }

        PdfDocument document = new PdfDocument();
        PageInfo pageInfo = new PageInfo.Builder(contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        // Drawing has to finish before finishPage, because the page canvas cannot be used after
        // the page is finished.
        contentView.draw(page.getCanvas());
        document.finishPage(page);


        try {

            File appDir = new File(FileUtils.getExternalPath(context), "qxb");
            if (!appDir.exists() && !appDir.mkdirs()) {
                return false;
            }
            File file = new File(appDir, filename);
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                document.writeTo(outputStream);
            } finally {
                CloseUtils.closeIO(outputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The document is closed in every outcome, including the early return when the folder
            // cannot be created.
            document.close();
        }
        return true;

    }


}
