/*
 * Extension helpers that treat a string as a path, URL, HTML or text. bitmap() adds the EXIF angle
 * from bitmapOrientation() to a requested rotation. getHtml() loads each image through the
 * blocking drawable property, so it waits while images download.
 */
package com.welvalor.memorizewords.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.exifinterface.media.ExifInterface
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.getUserName
import com.welvalor.memorizewords.mmkv.getUserPhone
import com.evrorel.display.extension.getDp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The text after the last dot, or the whole string when there is no dot, is the extension; unknown
 * extensions give an empty string.
 */
var String.fileType: String
    get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
        if (contains(".")) substring(lastIndexOf(".") + 1) else this
    ) ?: ""
    set(value) {}

var String.drawable: Drawable?
    get() = try {
        // get() blocks until the load ends, and any failure returns null.
        Glide.with(MyApplication.app).asDrawable().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(this).submit().get()
    } catch (e: Exception) {
        null
    }
    set(value) {}

var String.date: String
    get() = try {
        // Strings shorter than ten characters give an empty string.
        substring(0, 10)
    } catch (e: Exception) {
        ""
    }
    set(value) {}

var String.encodeBase64: String
    get() = try {
        // Flag 0 is Base64.DEFAULT, which wraps lines and adds a trailing newline.
        Base64.encodeToString(toByteArray(Charsets.UTF_8), 0)
    } catch (e: Exception) {
        ""
    }
    set(value) {}

var String.decodeBase64: String
    get() = try {
        String(Base64.decode(toByteArray(Charsets.UTF_8), 0), Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
    set(value) {}

/**
 * Saves the rotated JPEG to path, or over the source when path is empty; an undecodable file
 * returns the source path with nothing saved.
 */
fun String.rotatePicture(rotate: Float, path: String = "", color: Int = -1): String {
    val newPath = if (path.isEmpty()) this else path
    val bitmap = BitmapFactory.decodeFile(this) ?: return this
    val width = bitmap.width
    val height = bitmap.height
    val matrixWord = Matrix()
    matrixWord.setRotate(rotate)
    val newBitmapWord = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrixWord, true)
    ImageUtils.save(
        newBitmapWord.addColorBackground(color), newPath, Bitmap.CompressFormat.JPEG, true
    )
    return newPath
}

fun String.getUri(authority: String): Uri {
    val file = File(this)
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(MyApplication.app, authority, file)
    } else {
        Uri.fromFile(file)
    }
    return uri
}

fun String.getHtml(
    width: Int = 720.getDp()
) = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, { source ->
    var drawable: Drawable? = null
    try {
        drawable = source.drawable
        drawable?.run {
            // Uses 1.5 times the dp size, fitted to width while keeping aspect: 900x600 with width
            // 720 gives 720x480.
            var w = (intrinsicWidth.getDp() * 1.5).toInt()
            var h = (intrinsicHeight.getDp() * 1.5).toInt()
            if (w > width) {
                h = (width / (w * 1.0f / h)).toInt()
                w = width
            }
            setBounds(0, 0, w, h)
        }
    } catch (e: Exception) {
        // Sizing errors yield an invisible drawable, while a failed load returns null.
        drawable = ColorDrawable(Color.TRANSPARENT)
    }
    drawable
}, null)

fun String.getPaperName(): String {
    // An empty user name falls back to the phone value, cut to its last four characters when
    // longer than ten.
    val name = getUserName().run {
        if (isEmpty()) getUserPhone().run {
            if (length > 10) substring(length - 4, length) else this
        } else this
    }
    // Appends the name in full-width parentheses and a month-day-hour-minute-second stamp.
    return "$this（$name）${SimpleDateFormat(
        "MMddHHmmss", Locale.CHINA
    ).format(Date(System.currentTimeMillis()))}"
}

fun String.bitmap(applyRotate: Float = 0f): Bitmap? {
    val oldBitmap = BitmapFactory.decodeFile(this)
    if (oldBitmap != null) {
        val rotate = bitmapOrientation()
        // The angles add, so EXIF 90 plus applyRotate 90 turns the image by 180; when both are
        // zero the decoded bitmap is returned as is.
        return if (rotate != 0f || applyRotate != 0f) {
            val width = oldBitmap.width
            val height = oldBitmap.height
            val matrixWord = Matrix()
            matrixWord.setRotate(rotate + applyRotate)
            Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrixWord, true)
        } else oldBitmap
    }
    return null
}

fun String.bitmapOrientation(): Float {
    return try {
        // Mirrored orientations, a missing tag or an unreadable file give 0.
        when (ExifInterface(this).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    } catch (e: Exception) {
        0f
    }
}
