/*
 * Adds Fragment helpers that open an Activity or a system share chooser for text or a file.
 */
package com.welvalor.qxb.extension

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evrorel.extension.addWritePermission

/**
 * A null receiver does nothing.
 */
inline fun <reified T : Activity> Fragment?.startActivity() {
    if (this != null) {
        this.startActivity(Intent(this.activity, T::class.java))
    }
}

/**
 * Returns true only when the chooser started without throwing; any exception is swallowed and
 * yields false.
 */
fun Fragment.shareText(text: String): Boolean {
    var toast = false
    try {
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, text)
        share.type = "text/plain"
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(share, "分享链接"))
        toast = true
    } catch (e: Exception) {
    }
    return toast
}

fun Fragment.shareFile(path: String): Boolean {
    var toast = false
    try {
        val share = Intent(Intent.ACTION_SEND)
        share.addWritePermission()
        // The path becomes a content Uri under this provider authority.
        share.putExtra(Intent.EXTRA_STREAM, path.getUri("com.welvalor.qxb.PaperFileProvider"))
        // The MIME type comes from getFileType on the path.
        share.type = path.getFileType()
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(share, "分享文件"))
        toast = true
    } catch (e: Exception) {
    }
    return toast
}
