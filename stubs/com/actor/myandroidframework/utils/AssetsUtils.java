/*
 * Stand-in for MyAndroidFramework's AssetsUtils (served on JitPack only): reads and copies files from
 * the application's assets.
 */
package com.actor.myandroidframework.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsUtils {

    /** Reads an asset as text; null when it can't be read. */
    public static String readAssets2String(String assetsPath, String charsetName) {
        try (InputStream in = ConfigUtils.APPLICATION.getAssets().open(assetsPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString(charsetName);
        } catch (IOException e) {
            LogUtils.error("readAssets2String: " + e);
            return null;
        }
    }

    /**
     * Copies an asset to the same relative path under the app's internal files dir.
     * @param isCover whether an existing file there is overwritten
     */
    public static boolean copyFile2InternalFilesDir(boolean isCover, String assetsPath) {
        File file = new File(ConfigUtils.APPLICATION.getFilesDir(), assetsPath);
        if (file.exists() && !isCover) return true;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try (InputStream in = ConfigUtils.APPLICATION.getAssets().open(assetsPath);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            LogUtils.error("copyFile2InternalFilesDir: " + e);
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
    }
}
