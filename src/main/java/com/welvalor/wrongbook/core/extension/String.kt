/*
 * String extensions for file paths, encoded text, HTML rendering and toasts, where property
 * getters do the work and setters discard their value. drawable loads an image synchronously
 * through Glide, and getHtml uses it as the image getter, scaling each image to fit maxWidth.
 * rotatePicture rewrites an image file as JPEG, getUri builds a Uri for a file path, and
 * getPaperName stamps a title with the user and the current time.
 */
package com.welvalor.wrongbook.core.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.annotation.ColorInt
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.userName
import com.welvalor.wrongbook.core.model.userPhone
import com.evrorel.display.extension.dp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

var String.type: String
    get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring(lastIndexOf(".") + 1)) ?: ""
    set(_) {}

var String.drawable: Drawable?
    get() = try {
        // submit().get() blocks the caller until the load ends; any exception turns into null.
        Glide.with(App.app)
            .asDrawable()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(this)
            .submit()
            .get()
    } catch (e: Exception) {
        null
    }
    set(_) {}

var String.date: String
    get() = try {
        // Strings shorter than 10 characters throw here and give "".
        substring(0, 10)
    } catch (e: Exception) {
        ""
    }
    set(_) {}

var String.encodeBase64: String
    get() = try {
        // Base64.DEFAULT inserts line breaks into long output and ends it with a newline.
        Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
    } catch (e: Exception) {
        ""
    }
    set(_) {}

var String.decodeBase64: String
    get() = try {
        String(Base64.decode(this.toByteArray(), Base64.DEFAULT))
    } catch (e: Exception) {
        ""
    }
    set(_) {}

fun String.rotatePicture(
    degrees: Float,
    path: String = "",
    @ColorInt color: Int = 0xFFFFFFFF.toInt()
) {
    // An unreadable file returns without writing anything.
    val bitmap = BitmapFactory.decodeFile(this) ?: return
    val w = bitmap.width
    val h = bitmap.height
    val matrix = Matrix()
    matrix.setRotate(degrees)
    val rotated = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    // An empty path overwrites the source file.
    ImageUtils.save(
        rotated.addColorBackground(color),
        path.ifEmpty { this },
        Bitmap.CompressFormat.JPEG,
        true
    )
}

fun String.getUri(authority: String): Uri {
    val imageFile = File(this)
    // From API 24 a content Uri is built through FileProvider, so authority must name a provider
    // that serves this file; older versions get a file Uri.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(App.app, authority, imageFile)
    } else {
        Uri.fromFile(imageFile)
    }
}

fun String.getHtml(
    maxWidth: Int = 720.dp
): Spanned =
    HtmlCompat.fromHtml(
        this,
        HtmlCompat.FROM_HTML_MODE_LEGACY,
        {
            try {
                it.drawable?.let { drawable ->
                    var w = (drawable.intrinsicWidth.dp * 1.5).toInt()
                    var h = (drawable.intrinsicHeight.dp * 1.5).toInt()
                    when {
                        // 图片宽度超过最大宽度时，按最大宽度等比缩放。
                        w > maxWidth -> {
                            h =
                                (maxWidth / (w * 1.0f / h)).toInt()
                            w = maxWidth
                        }
                    }
                    drawable.setBounds(
                        0,
                        0,
                        w,
                        h
                    )
                    drawable
                }
            } catch (e: Exception) {
                // A failed image still gets a drawable, but with no bounds set; a null drawable
                // from the load makes the getter return null.
                ColorDrawable(0)
            }
        },
        null
    )

fun String.getPaperName(): String {
    var name = userName
    if (name.isEmpty()) {
        val mobile = userPhone
        // A phone longer than 10 characters contributes its last 4; shorter ones are used whole.
        name = mobile.substring(
            if (mobile.length > 10) mobile.length - 4 else 0,
            mobile.length
        )
    }
    // The result reads as the receiver, the name in full-width parentheses, then month, day, hour
    // and minute as digits.
    return "${this}（$name）${SimpleDateFormat("MMddHHmm", Locale.CHINA).format(Date())}"
}

/**
 * Each of these wrappers passes the receiver to the Toast method of the same style.
 */
fun String.toastNormal() =
    Toast.normal(this)

fun String.toastWarning() =
    Toast.warning(this)

fun String.toastInfo() =
    Toast.info(this)

fun String.toastSuccess() =
    Toast.success(this)

fun String.toastError() =
    Toast.error(this)
