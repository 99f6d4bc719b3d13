/*
 * Extension helpers on String and File that turn paths, URLs and text into MIME types, URIs,
 * bitmaps, drawables and display strings. Image helpers decode a local path with BitmapFactory,
 * read its EXIF orientation and rotate it with a Matrix, while getHtml calls getDrawable to fetch
 * each inline image synchronously through Glide and then scales it. The zip and rar helpers check
 * every entry with containsEntry before extracting anything, then hand the collected paths to the
 * listener even when extraction fails. Several helpers catch exceptions and return an empty
 * string, null or the input instead of throwing.
 */
package com.welvalor.qxb.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.exifinterface.media.ExifInterface

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.junrar.Archive
import com.github.junrar.Junrar
import com.welvalor.qxb.mmkv.userName
import com.welvalor.qxb.mmkv.userPhone
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.wrongbook.core.extension.getDownloadsDirectory
import com.evrorel.display.extension.dp

import java.io.File
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.lingala.zip4j.ZipFile

/** 获取文件类型 */
fun String.getFileType(): String {
        var string = this
        if (contains(".")) {
            // Only the text after the last dot is used, so "a.tar.gz" looks up "gz"; a string with
            // no dot is used whole as the extension, and an unknown extension gives "".
            string = substring(lastIndexOf(".") + 1)
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(string) ?: ""
    }


/** 获取图标透明背景 */
fun String.getDrawable(): Drawable? {
        return try {
            // submit().get() blocks the calling thread until the load finishes; any failure,
            // including being called where Glide refuses a blocking get, is caught and gives null.
            Glide.with(Utils.getApp())
                .asDrawable()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(this)
                .submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


/** 获取年月日 */
fun String.getDate(): String {
        return try {
            // Keeps the first ten characters; an input shorter than ten makes substring throw, so
            // the result is "".
            substring(0, 10)
        } catch (e: Exception) {
            ""
        }
    }


/** base64编码 */
fun String.getEncodeBase64(): String {
        return try {
            // With Base64.DEFAULT the output has a line break every 76 characters and ends with a
            // newline.
            Base64.encodeToString(toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            ""
        }
    }


/** base64解码 */
fun String.getDecodeBase64(): String {
        return try {
            // Bytes are decoded with the platform default charset; malformed Base64 throws and
            // yields "".
            String(Base64.decode(this.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


/**
 * 旋转本地图片
 * @param degrees 旋转角度
 * @param path 新图片路径, 为空替换原图片保存
 * @param color 背景颜色
 * @return 新图片路径
 */
fun String.rotatePicture(degrees: Float, path: String = "", color: Int = Color.WHITE): String {
    val savePath = path.ifEmpty { this }
    // If the file can't be decoded, nothing is written and the original path is returned
    // unchanged.
    val bitmap = BitmapFactory.decodeFile(this) ?: return this
    val bitmapWidth = bitmap.width
    val bitmapHeight = bitmap.height
    val matrix = Matrix()
    matrix.setRotate(degrees)
    // Angles that aren't multiples of 90 give a larger bitmap than the source, and the color
    // argument is applied to it before saving as JPEG.
    val resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
    ImageUtils.save(resizeBitmap.addColorBackground(color), savePath, Bitmap.CompressFormat.JPEG, true)
    return savePath
}


/**
 * 将文件路径转换为Uri
 * @param authority 访问文件的FileProvide权限
 * @return 访问当前文件的Uri
 */
fun String.getUri(authority: String): Uri {
    val file = File(this)
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(Utils.getApp(), authority, file)
    } else {
        Uri.fromFile(file)
    }
    return uri
}


/**
 * 将HTML转换为Spanned, 图片宽度不超过maxWidth
 */
fun String.getHtml(maxWidth: Int = 720.dp): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, { it ->
        try {
            // it.getDrawable() blocks until Glide finishes loading. A load failure yields null, so no
            // image is shown.
            it.getDrawable()?.apply {
                val fontSize = 1.5
                var w = this.intrinsicWidth.dp
                var h = this.intrinsicHeight.dp
                w = (w * fontSize).toInt()
                h = (h * fontSize).toInt()
                if (w > maxWidth) {
                    // Keeps the aspect ratio while capping the width, e.g. w=800, h=400,
                    // maxWidth=720 gives ratio 2 and h=360.
                    h = (maxWidth / (w * 1f / h)).toInt()
                    w = maxWidth
                }
                setBounds(0, 0, w, h)
                this
            }
        } catch (e: Exception) {
            // An exception while sizing yields a transparent drawable with empty bounds, so that
            // image takes no space.
            ColorDrawable(Color.TRANSPARENT)
        }
    }, null)
}


/**
 * 解压zip压缩包
 * @param directory     解压到指定目录
 * @param listener      解压完成后回调解压出的文件路径
 */
fun String.unzipFile(directory: String = PathUtils.getExternalAppDownloadPath() + File.separator + System.currentTimeMillis(), listener: ArrayList<String>.() -> Unit) {
    val files = ArrayList<String>()
    Log.e("xulindev", "开始解压的文件：$this \n解压的目标路径：$directory")
    try {
        var localPath = File(directory)
        //是否存在
        if (localPath.exists()) {
            //  检查当前的这个路径是否是个文件夹
            if (localPath.isFile) {
                //  是文件，就先删除再创建
                localPath.delete()
                localPath.mkdirs()
            }
        } else {
            //  不存在直接创建
            localPath.mkdirs()
        }
        val zipFile = ZipFile(this)
        //  解决中文乱码
        zipFile.setCharset(Charset.forName("GBK"))
        zipFile.fileHeaders.forEach {
            // Every entry is validated before extractAll runs, so one escaping name stops
            // extraction entirely; the exception is caught below and the listener receives an
            // empty list.
            require(localPath.containsEntry(it.fileName)) { "Entry outside target directory: ${it.fileName}" }
        }
        //  开始解压
        zipFile.extractAll(directory)
        // Only file entries are reported, as directory plus the entry name from the header.
        zipFile.fileHeaders.forEach {
            //  开始检测文件夹
            if (!it.isDirectory) files.add("$directory${File.separator}${it.fileName}")
        }
    } catch (e: Exception) {

    }
    Log.i("xulindev", "++++++++++++++++++++ 解压完成 ++++++++++++++++++++")
    listener(files)
}


/**
 * 解压rar压缩包
 * @param directory 解压到指定目录
 * @param listener  解压完成后回调解压出的文件路径
 */
fun String.unrarFile(directory: String = MyApplication.app.getDownloadsDirectory(System.currentTimeMillis().toString()), listener: ArrayList<String>.() -> Unit) {
    val files = ArrayList<String>()
    Log.e("xulindev", "开始解压的文件：$this \n解压的目标路径：$directory")
    try {
        val target = File(directory)
        // use closes the archive after the name check; extraction then reopens the file through
        // Junrar.
        Archive(File(this)).use { archive ->
            archive.fileHeaders.forEach {
                require(target.containsEntry(it.fileName)) { "Entry outside target directory: ${it.fileName}" }
            }
        }
        // On any exception the listener still runs with the paths added before the failure.
        Junrar.extract(this, directory).forEach {
            files.add(it.absolutePath)
            Log.i("xulindev", "unrarFile: ${it.absolutePath}")
        }
    } catch (e: Exception) {

    }
    Log.i("xulindev", "++++++++++++++++++++ 解压完成 ++++++++++++++++++++")
    listener(files)
}


/**
 * Canonicalizing resolves ".." and symlinks, and Path.startsWith compares whole components, so
 * with base /d the name "../x" resolves to /x and fails, while "/dx" is not treated as inside /d.
 */
private fun File.containsEntry(name: String): Boolean {
    val base = canonicalFile
    val entry = File(base, name.replace('\\', '/')).canonicalFile
    return entry.toPath().startsWith(base.toPath())
}


/** 获取试卷名称(试卷名称+用户名+时间) */
fun String.getPaperName(): String {
    var userName = userName
    if (userName.isEmpty()) {
        userName = userPhone
        if (userName.length > 10) {
            // A phone number longer than ten characters is cut to its last four, e.g.
            // "12345678901" becomes "8901".
            userName = userName.substring(userName.length - 4, userName.length)
        }
    }
    // The suffix is ten digits of month, day, hour, minute and second with no year, placed after
    // the user name in full-width parentheses.
    return "${this}（${userName}）${SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(Date())}"
}


fun CharSequence.toastWarning() {
    ToasterUtils.warning(this)
}


fun CharSequence.toastSuccess() {
    ToasterUtils.success(this)
}


/**
 * 获取图片旋转角度后的图片
 * @param rotate 相对于原图的旋转角度
 */
fun String.bitmap(rotate: Float = 0f): Bitmap? {
    val bitmap = BitmapFactory.decodeFile(this) ?: return null
    // BitmapFactory ignores EXIF, so the stored orientation is read separately and added to the
    // requested angle, e.g. EXIF 90 plus rotate 90 gives 180.
    val orientation = bitmapOrientation()
    if (orientation == 0f && rotate == 0f) {
        return bitmap
    }
    val matrix = Matrix()
    //相对于原图要旋转的角度：当前图片旋转的角度 + 需要在当前图片旋转的角度 = 原相对于view的角度
    matrix.setRotate(orientation + rotate)
    val bitmapWidth = bitmap.width
    val bitmapHeight = bitmap.height
    return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
}


/** 获取本地图片旋转角度 */
fun String.bitmapOrientation(): Float {
    val orientation: Int
    try {
        orientation = ExifInterface(this).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } catch (e: Exception) {
        e.printStackTrace()
        return 0f
    }
    // Mirrored, transposed and undefined orientations all map to 0.
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> 0f
    }
}
