/*
 * File and media helpers built around one storage root from getExternalPath: the app's own
 * Downloads files folder on Q and later, the shared external root before that. Font, filter and
 * poster-zip locations are GlobalKey sub-paths appended to that root. Font lookups check a fixed
 * list of bundled asset names first and fall back to the external font folder. The class also
 * unzips archives with each entry path checked against the target folder, reads and writes text
 * files, copies files and folder trees, and removes images from MediaStore after asking for
 * image-read permission when needed.
 */
package com.welvalor.wrongbook.camera.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /**
     * File names of fonts bundled under the assets "fonts/" folder; a listed name is loaded from
     * assets, any other is looked up on external storage.
     */
    private static String[] assets = new String[]{"jc500.ttf", "站酷文艺体.ttf", "站酷小薇LOGO体.otf", "Baskerville.ttc", "BebasNeue-Regular.otf", "BebasNeue-Regular.ttf", "Camber-BdItalic.ttf", "Camber-Lg.ttf", "Camber-Md.ttf", "Camber-Rg.ttf", "Camber-RgItalic.ttf", "Camber-Sb.ttf", "Camber-SbItalic.ttf", "Camber-Th.ttf", "Camber-ThItalic.ttf", "Camber-Ul.ttf", "Camber-UlItalic.ttf", "Charter.ttc", "Cocogoose Pro Light-trial.ttf", "Cocogoose Pro Semilight-trial.ttf", "Cocogoose Pro Ultralight-trial.ttf", "Cocogoose Pro-trial.ttf", "Copperplate.ttc", "Didot.ttc", "exmouth_.ttf", "Fontspring-DEMO-ceraroundpro-black.otf", "Fontspring-DEMO-havelock-solid.otf", "Fontspring-DEMO-havelock-stencil.otf", "Fontspring-DEMO-malisia_script.otf", "Fontspring-DEMO-pitcher_printed.otf", "Fontspring-DEMO-pitcher.otf", "Fontspring-DEMO-quichesans-medium.otf", "Fontspring-DEMO-shandonslabmed.otf", "GilliesGotDLig.ttf", "Montserrat-Black.otf", "Montserrat-Bold.otf", "Montserrat-ExtraBold.otf", "Montserrat-Light.otf", "Montserrat-Medium.otf", "Montserrat-Regular.otf", "Montserrat-SemiBold.otf", "pilgi.ttf", "Stainy_PersonalUseOnly.ttf", "ThirstyScriptExtraBoldDemo.otf", "GenSenMaruGothicTW-Medium.ttf", "GenSenMaruGothicTW-Bold.ttf"};

    /**
     * Fixed-size list view over the array, used only for contains checks.
     */
    private static List<String> assetsList = Arrays.asList(assets);

    /**
     * Extracts every entry of the zip at szZipFile into szDstPath, returning 0 on success and -1
     * on any exception. Each entry path is built under the destination and checked by
     * checkInsideDir, so a name such as "../x" that resolves outside it throws and ends the
     * extraction with -1; files already written stay in place.
     */
    public static int UnZipFile(String szZipFile, String szDstPath) {
        File dir = new File(szDstPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ZipInputStream inZip = null;
        FileInputStream fis = null;
        String szName = "";
        try {
            fis = new FileInputStream(szZipFile);
            inZip = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry zipEntry;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                // A fresh 2048-byte buffer per entry; reads come from the ZipInputStream, which
                // reports end of data at the end of the current entry.
                byte[] buffer = new byte[2048];
                int iLen;
                if (zipEntry.isDirectory()) {
                    szName = szDstPath + File.separator + zipEntry.getName();
                    File entryDir = new File(szName);
                    checkInsideDir(dir, entryDir);
                    if (!entryDir.exists()) {
                        entryDir.mkdirs();
                    }
                } else {
                    // Makes the folder that holds the zip file itself, not the entry's parent; a
                    // nested entry's folder exists only if its directory entry came earlier.
                    File pathFile = new File(szZipFile.substring(0, szZipFile.lastIndexOf(File.separator)));
                    if (!pathFile.exists()) {
                        pathFile.mkdirs();
                    }
                    File entryFile = new File(szDstPath + File.separator + zipEntry.getName());
                    checkInsideDir(dir, entryFile);
                    entryFile.createNewFile();
                    FileOutputStream fout = new FileOutputStream(entryFile);
                    BufferedOutputStream bufferedOut = new BufferedOutputStream(fout, 2048);
                    try {
                        // read returns -1 at the end of the entry, which ends the copy;
                        // closeQuietly in finally then only repeats the close.
                        while ((iLen = inZip.read(buffer, 0, 2048)) > 0) {
                            bufferedOut.write(buffer, 0, iLen);
                        }
                        bufferedOut.flush();
                        bufferedOut.close();
                    } finally {
                        closeQuietly(bufferedOut);
                    }
                }
            }
            fis.getFD().sync();
            fis.close();
            inZip.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(inZip);
            closeQuietly(fis);
            return -1;
        }
        return (0);
    }

    /**
     * Closes and ignores IOException; null is allowed so it can be called on streams that were
     * never opened.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the target must equal the
     * base or start with the base plus a separator. Example: a base of /data/out accepts
     * /data/out/a.txt but rejects /data/outside/a.txt, because the required prefix is /data/out/.
     */
    private static void checkInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + target.getPath());
        }
    }


    /**
     * Reads a text file into one string, adding "\n" after each line, so the result ends with a
     * newline whenever the file has any line. With bLocal the name is resolved under the poster
     * zip folder. A directory, a missing file or a read error gives an empty string or the text
     * read so far.
     */
    public static String ReadJSonFile(Context context, String szPath, boolean bLocal) {
        if (bLocal) {
            szPath = FileUtils.getExternalPath(context) + GlobalKey.LOCAL_POSTER_ZIP_PATH + szPath;
        }
        String result = "";
        File inFile = new File(szPath);
        if (inFile.isDirectory()) {
            return result;
        }

        try {
            InputStream instream = new FileInputStream(inFile);
            if (instream != null) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    result += line + "\n";
                }
                instream.close();
            }
        } catch (java.io.FileNotFoundException e) {
        } catch (IOException e) {
        }
        return (result);
    }


    /**
     * Replaces the content of filePath with data, copied through a 1024-char buffer. If
     * createNewFile fails, the parent folders are made and FileWriter then creates the file; any
     * remaining IOException is only printed.
     */
    public static void writeData(String data, String filePath) {
        StringReader sir = null;
        BufferedWriter buw = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                }

            }
            sir = new StringReader(data);
            buw = new BufferedWriter(new FileWriter(file));
            char[] buf = new char[1024];         //字符缓冲区
            int len;
            while ((len = sir.read(buf)) != -1) {
                buw.write(buf, 0, len);
            }
            buw.flush();
            buw.close();
            sir.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bundled names load from assets/fonts and any other name from the external font folder; the
     * initial DEFAULT is always replaced by one of the two branches.
     */
    public static Typeface getLocalFontType(Context context, String fontName) throws Exception {
        Typeface font = Typeface.DEFAULT;
        if (assetsList.contains(fontName)) {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        } else {
            font = Typeface.createFromFile(FileUtils.getExternalPath(context) + GlobalKey.LOCAL_FONT_PATH + fontName);
        }
        return font;
    }

    /**
     * True for any bundled asset name without touching storage; otherwise creates the external
     * font folder if missing and reports whether the file is there.
     */
    public static boolean checkFontFileExist(Context context, String fontname) {
        if (hasAssets(fontname)) {
            return true;
        }
        try {
            String fontPath = FileUtils.getExternalPath(context) + GlobalKey.LOCAL_FONT_PATH;
            File dirs = new File(fontPath);
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            File file = new File(fontPath + fontname);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Filters are stored as <name>.jpg in the filter folder, which is created if absent; any
     * exception counts as not present.
     */
    public static boolean checkFilterFileExist(Context context, String filterName) {
        try {
            String filterLocalPath = FileUtils.getExternalPath(context) + GlobalKey.LOCAL_FILTER_PATH;
            File dirs = new File(filterLocalPath);
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            File file = new File(filterLocalPath + filterName + ".jpg");
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }


    private static boolean hasAssets(String fileName) {
        return assetsList.contains(fileName);
    }

    /**
     * Recursively copies oldPath into newPath only when newPath does not exist yet; an existing
     * target returns true without copying. Returns false when the target cannot be made, a source
     * entry is not a readable regular file, or any exception occurs, and files copied earlier stay
     * in place.
     */
    public static boolean copyFolder(String oldPath, String newPath) {
        try {
            File newDir = new File(newPath);
            if (!newDir.exists()) {
                if (!newDir.mkdirs()) {
                    return false;
                }
            } else {
                // 目标目录已存在时不复制
                oldPath.equals(newPath);
                return true;
            }
            String[] names = (new File(oldPath)).list();
            File temp = null;
            for (int i = 0; i < names.length; i++) {
                // Avoids a doubled separator when oldPath already ends with one.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + names[i]);
                } else {
                    temp = new File(oldPath + File.separator + names[i]);
                }
                if (temp.isDirectory()) {   //如果是子文件夹
                    // Each subfolder target lies inside the folder just created, so it does not
                    // exist yet and the existing-target shortcut does not skip it.
                    if (!copyFolder(oldPath + "/" + names[i], newPath + "/" + names[i])) {
                        return false;
                    }
                } else {
                    if (!temp.exists()) {
                        return false;
                    }
                    if (!temp.isFile()) {
                        return false;
                    }
                    if (!temp.canRead()) {
                        return false;
                    }
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = null;
                    try {
                        output = new FileOutputStream(newPath
                                + "/" + (temp.getName()));
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = input.read(b)) != -1) {
                            output.write(b, 0, len);
                        }
                        input.close();
                        output.flush();
                        output.close();
                    } finally {
                        closeQuietly(input);
                        closeQuietly(output);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * On Q and later with a non-null context, returns the app-specific Downloads folder and throws
     * NullPointerException if that folder is unavailable; otherwise, including a null context on
     * Q, returns the shared external storage root.
     */
    public static String getExternalPath(Context context) {
        String path = null;
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            Objects.requireNonNull(externalFilesDir);
            path = externalFilesDir.getPath();
        } else {
            path = Environment.getExternalStorageDirectory().getPath();
        }
        return path;
    }

    /**
     * Collects only the names, not the full paths, of the direct children of path, in listFiles
     * order.
     */
    public static List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        List<String> filesName = new ArrayList();
        for (File child : files)
            filesName.add(child.getName());
        return filesName;
    }


    /**
     * Copies source byte for byte into target, overwriting it; true once every byte is written,
     * false after any exception. A failure while closing in finally is only printed and does not
     * change a true result.
     */
    public static boolean copy(File source, File target) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(source);
            fileOutputStream = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Deletes every MediaStore image row whose DATA path starts with oldFile, matched with LIKE,
     * so a percent sign or underscore inside oldFile also works as a wildcard.
     */
    public static void updateFileFromDatabase(Context context, String oldFile) {
        String where = MediaStore.Images.Media.DATA + " like ?";
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, new String[]{oldFile + "%"});
    }

    /**
     * Removes the image row whose DATA equals localPath; only when no row was deleted does it
     * delete the file directly. A null or empty path does nothing.
     */
    public static void deletePicture(Context context, String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            int deleted = contentResolver.delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{localPath});
            if (deleted == 0) {
                File file = new File(localPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Deletes at once if image-read permission is held; otherwise asks for it, deletes only when
     * every requested permission is granted, and opens the app's permission settings on denial.
     */
    public static void requestPermission(final Activity context, final String localPath) {
        if (!XXPermissions.isHasPermission(context, Manifest.permission.READ_MEDIA_IMAGES)) {
            XXPermissions.with(context)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                FileUtils.deletePicture(context, localPath);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            XXPermissions.gotoPermissionSettings(context);
                        }
                    });
        } else {
            FileUtils.deletePicture(context, localPath);
        }
    }

}
