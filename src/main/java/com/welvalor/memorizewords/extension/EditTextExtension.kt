/*
 * Adds an html property to EditText. Reading it returns the current plain text, not HTML.
 * Assigning it parses the HTML on an IO coroutine, loads each image source through Glide
 * synchronously, and posts the spanned result back to the main thread. A weak map holds one job
 * per view, so a newer assignment cancels the pending one, and entries disappear once the view is
 * garbage-collected.
 */
package com.welvalor.memorizewords.extension

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

private val htmlJobs = WeakHashMap<EditText, Job>()

var EditText.html: String
    get() = text.toString()
    set(value) {
        htmlJobs[this]?.cancel()
        htmlJobs[this] = GlobalScope.launch(Dispatchers.IO) {
            val spanned = HtmlCompat.fromHtml(
                value,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                { source ->
                    try {
                        // submit().get() blocks this IO thread until the image arrives. Any
                        // failure yields a transparent drawable, so parsing continues without that
                        // image.
                        val drawable = Glide.with(this@html).asDrawable().load(source).submit().get()
                        var w = 640.dp
                        val newW = (drawable.intrinsicWidth.dp * 1.5).toInt()
                        var newH = (drawable.intrinsicHeight.dp * 1.5).toInt()
                        // Scale down to the maximum width, keeping the aspect ratio
                        if (newW > w) {
                            // Example: with w at 1280 and a scaled image of 2000x1000, the ratio
                            // is 2.0, so the height becomes 640. An image narrower than w keeps
                            // its scaled size.
                            newH = (w / (newW * 1.0f / newH)).toInt()
                        } else {
                            w = newW
                        }
                        drawable.setBounds(0, 0, w, newH)
                        drawable
                    } catch (e: Exception) {
                        ColorDrawable(Color.TRANSPARENT)
                    }
                },
                null
            )
            // This child launch inherits the outer job, so a later assignment that cancels the job
            // can also stop this setText if it has not run yet.
            launch(Dispatchers.Main) {
                setText(spanned)
            }
        }
    }
