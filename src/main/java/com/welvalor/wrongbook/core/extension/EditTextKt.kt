/*
 * Converts EditText content to and from HTML and loads embedded images with Glide on a background
 * thread.
 */
package com.welvalor.wrongbook.core.extension

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.EditText

import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.evrorel.display.extension.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Returns the content as HTML, keeping spans and images.
 */
fun EditText.getHtml(): String {
    return HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
}

/**
 * Returns at once. Parsing runs on the IO dispatcher because each image blocks on Glide, and
 * setText happens later on the main thread, so reading text right after this call still sees the
 * old content.
 */
fun EditText.setHtml(value: String) {
    val editText = this
    GlobalScope.launch(Dispatchers.IO) {
        val content = HtmlCompat.fromHtml(
            value,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            { loadImageDrawable(editText, it) },
            null)
        launch(Dispatchers.Main) {
            editText.setText(content)
        }
    }
}

// Loads an image at 1.5x its size, scaled down to at most 640dp wide
private fun loadImageDrawable(editText: EditText, source: String): Drawable? {
    return try {
        val drawable = Glide.with(editText).asDrawable().load(source).submit().get()
        val maxWidth = 640.dp
        var width = (drawable.intrinsicWidth.dp * 1.5).toInt()
        var height = (drawable.intrinsicHeight.dp * 1.5).toInt()
        // Keeps the aspect ratio: a width of 1000 and height of 500 against a maxWidth of 640 give
        // a height of 640 / 2.0 = 320.
        if (width > maxWidth) {
            height = (maxWidth / (width * 1.0f / height)).toInt()
            width = maxWidth
        }
        drawable.setBounds(0, 0, width, height)
        drawable
    } catch (e: Exception) {
        // A transparent drawable lets parsing continue when one image fails to load.
        ColorDrawable(0)
    }
}
