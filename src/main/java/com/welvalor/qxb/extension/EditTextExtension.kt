/*
 * Gives EditText an html property that parses an HTML string on an IO coroutine and sets the
 * parsed text on the main thread. While parsing, it loads each embedded image through Glide and
 * sizes it. A weak map keeps the latest job per field, so each assignment cancels the one before
 * it. Reading the property returns the plain text, not HTML.
 */
package com.welvalor.qxb.extension

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.EditText
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * Weak keys let a discarded EditText and its job entry be collected.
 */
private val htmlJobs = WeakHashMap<EditText, Job>()

var EditText.html: String
    set(value) {
        htmlJobs[this]?.cancel()
        htmlJobs[this] = GlobalScope.launch(Dispatchers.IO) {
            val spanned = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY, {
                try {
                    // submit().get() blocks until the image loads, which is why parsing runs on
                    // Dispatchers.IO.
                    val bitmap: Drawable = Glide.with(this@html).asDrawable().load(it).submit().get()
                    val pSize = 640.dp
                    var w = bitmap.intrinsicWidth.dp
                    var h = bitmap.intrinsicHeight.dp
                    val m = 1.5
                    w = (w * m).toInt()
                    // Example: a 300×200 size becomes 450×300 after the 1.5 multiplier.
                    h = (h * m).toInt()
                    // Scale down proportionally when wider than the maximum width
                    if (w > pSize) {
                        // Example: 1280×640 gives ratio 2, so the height becomes 320 and the width
                        // is clamped to 640.
                        h = (pSize / (w * 1f / h)).toInt()
                        w = pSize
                    }
                    bitmap.setBounds(0, 0, w, h)
                    return@fromHtml bitmap
                } catch (e: Exception) {
                }
                // Any failed load falls through to a transparent drawable with unset, zero-size
                // bounds.
                return@fromHtml ColorDrawable(Color.TRANSPARENT)
            }, null)
            // setText must run on the main thread.
            launch(Dispatchers.Main) {
                this@html.setText(spanned)
            }
        }
    }
    get() = text.toString()
