/*
 * TextView helpers for the cursor, asynchronous HTML rendering and title styling. The html setter
 * parses on an IO coroutine and posts the result to the main thread. A per-view generation count
 * in htmlGenerations makes sure only the latest assignment is shown.
 */
package com.welvalor.memorizewords.extension

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.global.Global
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * Weak keys let views be collected while this map holds their last html generation.
 */
private val htmlGenerations = WeakHashMap<TextView, Int>()

fun TextView.setCursorDrawable() {
    isCursorVisible = true
    // Before Q there is no public setter, so the private resource field is set by reflection; a
    // failure there is only logged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setTextCursorDrawable(R.drawable.shape_text_cursor)
    } else {
        try {
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(this, R.drawable.shape_text_cursor)//这里设置自定义的游标颜色
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

var TextView.html
    get() = text.toString()
    set(value) {
        // Bumping the count first makes any earlier parse that is still running stale.
        val generation = (htmlGenerations[this] ?: 0) + 1
        htmlGenerations[this] = generation
        GlobalScope.launch(Dispatchers.IO) {
            val content = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY, { source ->
                var drawable: Drawable? = null
                try {
                    drawable = Glide.with(this@html).asDrawable().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).load(source).submit().get()
                    // When the view is laid out and the image is wider than it, height is scaled
                    // to the view width: a 600-wide view with a 900x300 image gives 600x200.
                    // Otherwise the image's own width is used.
                    var w = measuredWidth
                    var hi = (drawable.intrinsicWidth.getDp() * 1.5).toInt()
                    var h = (drawable.intrinsicHeight.getDp() * 1.5).toInt()
                    if (w > 0 && hi > w) {
                        h = (w / (hi * 1.0f / h)).toInt()
                    } else {
                        w = hi
                    }
                    drawable.setBounds(0, 0, w, h)
                } catch (e: Exception) {
                    drawable = ColorDrawable(Color.TRANSPARENT)
                }
                drawable
            }, null)
            launch(Dispatchers.Main) {
                // Drops the result if a newer value was set meanwhile.
                if (htmlGenerations[this@html] == generation) setText(content)
            }
        }
    }

/**
 * Applies the title style and returns the view for chaining.
 */
fun TextView.setTitle(title: String = ""): TextView {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, 35f.getDp())
    setTextColor(0xff333333.toInt())
    typeface = Global.fzssFont
    paint.isFakeBoldText = true
    text = title
    return this
}
