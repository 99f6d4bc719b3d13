/*
 * Extension functions that configure TextViews: the text cursor drawable on every API level, HTML
 * text with remotely loaded images, and the app's bold title styling. For HTML, parsing runs on an
 * IO coroutine, each image is fetched synchronously through Glide inside the image getter, and the
 * finished text is posted back on the main thread.
 */
package com.welvalor.qxb.extension

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.utils.MyApplication
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun TextView.setCursorDrawable() {
    isCursorVisible = true
    // API 29 and later have a public setter; older versions fall back to reflection.
    if (Build.VERSION.SDK_INT >= 29) {
        setTextCursorDrawable(R.drawable.shape_rec_size2dp_colorbfbfbf_text_cursor)
    } else {
        try {
            // Before API 29 the cursor drawable is only reachable through the hidden field
            TextView::class.java.getDeclaredField("mCursorDrawableRes")
                .apply {
                    isAccessible = true
                }
                .set(this, R.drawable.shape_rec_size2dp_colorbfbfbf_text_cursor)
        } catch (e: Exception) {
            // If reflection fails, the error is only logged and the cursor keeps its default
            // drawable.
            e.printStackTrace()
        }
    }
}

fun TextView.setHtml(value: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // The image getter is called for each img tag during parsing, so every download blocks
            // this IO coroutine until it finishes.
            val text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY, { source ->
                try {
                    // submit().get() waits for the load, and the image is cached on disk but not
                    // in memory.
                    val drawable = Glide.with(this@setHtml).asDrawable()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(source)
                        .submit()
                        .get()
                    val maxWidth = (measuredWidth).toInt()
                    var width = ((drawable.intrinsicWidth).dp * 1.5).toInt()
                    var height = ((drawable.intrinsicHeight).dp * 1.5).toInt()
                    // An image wider than the view is shrunk with its aspect ratio kept: 900x450
                    // with maxWidth 600 gives ratio 2.0, then 600x300.
                    if (width > maxWidth) {
                        val ratio = 1.0f * width / height
                        width = maxWidth
                        height = (width / ratio).toInt()
                    }
                    // HTML image spans draw at the drawable's bounds, so the computed size must be
                    // set here.
                    drawable.setBounds(0, 0, width, height)
                    drawable
                } catch (e: Exception) {
                    // On any load failure a transparent placeholder is returned, so parsing goes
                    // on without that image.
                    ColorDrawable(Color.TRANSPARENT)
                }
            }, null)

            // The TextView may only be updated on the main thread.
            launch(Dispatchers.Main) {
                this@setHtml.text = text
            }
        }
    }

infix fun TextView.setRequestLayoutText(value: String) {
        text = value
        requestLayout()
    }

fun TextView.setFontBold() {
    typeface = MyApplication.app.fzssFont
    paint.isFakeBoldText = true
}

@Deprecated(message = "请使用→", replaceWith = ReplaceWith(expression = "", imports = ["TitleTextView"]))
fun TextView.setTitle(title: String = ""): TextView {
    // The size unit is pixels, so SIZE_TITLE is read as a pixel value; the view is returned for
    // chaining.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
    setTextColor(0xFF333333.toInt())
    typeface = MyApplication.app.fzssFont
    paint.isFakeBoldText = true
    text = title
    return this
}
