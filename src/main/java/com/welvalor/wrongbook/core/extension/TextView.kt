/*
 * Adds TextView extensions that set a custom cursor drawable, apply the app font and title
 * styling, and render HTML strings whose images are fetched through Glide. The two HTML setters
 * parse on an IO coroutine, size each image to fit the view, then post the result back to the main
 * thread. Both setters share one per-view generation counter, so only the latest assignment from
 * either one is shown. The htmlImgClick setter also wraps each image span in a clickable span that
 * opens a picture preview.
 */
package com.welvalor.wrongbook.core.extension

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.common.SIZE_TITLE
import com.welvalor.wrongbook.core.global.App
import com.welvalor.qxb.activity.PreviewActivity3
import com.evrorel.display.extension.dp

import java.util.WeakHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds a per-view count of HTML assignments; weak keys let a view be collected while a parse is
 * still pending.
 */
private val htmlGenerations = WeakHashMap<TextView, Int>()

/**
 * Shows the cursor and sets its drawable, through the public API on Android 10 and up and
 * otherwise by writing the private field by reflection; any reflection failure is ignored and the
 * default cursor stays.
 */
fun TextView.setCursorDrawable() {
    isCursorVisible = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setTextCursorDrawable(R.drawable.ic_core_text_cursor)
    } else {
        try {
            val cursor = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursor.isAccessible = true
            cursor[this] = R.drawable.ic_core_text_cursor
        } catch (e: Exception) {
        }
    }
}

/**
 * @param htmlValue
 * 将Html格式的字符串设置到TextView上
 */
var TextView.html: String
    get() = text.toString()
    set(htmlValue) {
        // Each assignment takes the next number: two quick sets store 1 then 2, so if the first
        // parse finishes last it sees 2 ≠ 1 and is dropped.
        val generation = (htmlGenerations[this] ?: 0) + 1
        htmlGenerations[this] = generation
        GlobalScope.launch(Dispatchers.IO) {
            // The image getter runs inside fromHtml on this IO coroutine, so the blocking Glide
            // get() never holds the main thread.
            val spannable = HtmlCompat.fromHtml(htmlValue, HtmlCompat.FROM_HTML_MODE_LEGACY, { source ->
                try {
                    val drawable: Drawable = Glide.with(this@html)
                        .asDrawable()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(source)
                        .submit().get()

                    // Only a measured view (width > 0) caps images; before layout the width is 0,
                    // so images keep their 1.5-scaled size.
                    val width = 1 * measuredWidth      //控件自动换行时按控件宽度计算
                    var height = (1.5 * drawable.intrinsicHeight.dp).toInt()
                    var intrinsicWidth = (1.5 * drawable.intrinsicWidth.dp).toInt()

                    // Scales down and keeps the aspect ratio: with width 600 and a scaled image of
                    // 900×450 the ratio is 2.0, so the image becomes 600×300.
                    if (width > 0 && intrinsicWidth > width) {
                        height = (width / (intrinsicWidth * 1.0f / height)).toInt()
                        intrinsicWidth = width
                    }

                    drawable.setBounds(0, 0, intrinsicWidth, height)
                    drawable
                } catch (e: Exception) {
                    // A failed load yields a transparent drawable with empty bounds, so that image
                    // takes no space in the text.
                    ColorDrawable(0)
                }
            }, null)

            // Applies the text on the main thread only if no newer assignment has been made since
            // this parse began.
            launch(Dispatchers.Main) { if (htmlGenerations[this@html] == generation) text = spannable }
        }
    }


/**
 * @param htmlValue
 * 将Html格式的字符串设置到TextView上 同时图片可点击时间
 */
var TextView.htmlImgClick: String
    get() = text.toString()
    set(htmlValue) {
        // The view needs this movement method for ClickableSpan to receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        // Shares the counter with html, so whichever of the two setters ran last wins.
        val generation = (htmlGenerations[this] ?: 0) + 1
        htmlGenerations[this] = generation
        GlobalScope.launch(Dispatchers.IO) {
            val imageGetter = Html.ImageGetter { source ->
                try {
                    val drawable = Glide.with(this@htmlImgClick)
                        .asDrawable()
                        .load(source)
                        .submit().get()

                    val width = 1 * measuredWidth      //控件自动换行时按控件宽度计算
                    var height = (1.5 * drawable.intrinsicHeight.dp).toInt()
                    var intrinsicWidth = (1.5 * drawable.intrinsicWidth.dp).toInt()

                    if (width > 0 && intrinsicWidth > width) {
                        height = (width / (intrinsicWidth * 1.0f / height)).toInt()
                        intrinsicWidth = width
                    }

                    drawable.setBounds(0, 0, intrinsicWidth, height)
                    drawable
                } catch (e: Exception) {
                    ColorDrawable(0)
                }
            }
            val spannable = HtmlCompat.fromHtml(htmlValue, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)
            // fromHtml handles img itself and never passes it to a tag handler, so each image
            // span is made clickable afterwards, over the image alone.
            val clickable = SpannableStringBuilder(spannable)
            // Each click span gets the same start and end as its image span, so only the image
            // area responds to taps.
            clickable.getSpans(0, clickable.length, ImageSpan::class.java).forEach { imageSpan ->
                val imageSource = imageSpan.source ?: ""
                clickable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the preview with the view's context; an image without a source
                        // passes an empty string.
                        PreviewActivity3.loadPicture(context, imageSource)
                    }
                }, clickable.getSpanStart(imageSpan), clickable.getSpanEnd(imageSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            launch(Dispatchers.Main) { if (htmlGenerations[this@htmlImgClick] == generation) text = clickable }
        }
    }


/**
 * @param value
 * 设置文字后重新请求布局
 */
var TextView.requestLayoutText: String
    get() = text.toString()
    set(value) {
        // Requesting layout after setting the text makes the view remeasure for the new content.
        text = value
        requestLayout()
    }

/**
 * Applies the app-wide font held by App.app.
 */
fun TextView.setFont() {
    typeface = App.app.fzssFont
}

fun TextView.setFontBold() {
    typeface = App.app.fzssFont
    // Bold is drawn by the paint, not by a bold typeface.
    paint.isFakeBoldText = true
}

/**
 * Applies the title size in pixels, a fixed opaque color, the app font and paint bold, then sets
 * the text; the title defaults to empty. Returns the view so calls can be chained.
 */
fun TextView.setTitle(title: String = ""): TextView {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
    setTextColor(0xFF333333.toInt())
    typeface = App.app.fzssFont
    paint.isFakeBoldText = true
    text = title
    return this
}
