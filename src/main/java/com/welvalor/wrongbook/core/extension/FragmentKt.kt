/*
 * Fragment versions of the share helpers plus a typed activity launcher; the share helpers report
 * any exception as false.
 */
package com.welvalor.wrongbook.core.extension

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.evrorel.extension.addNewTask
import com.evrorel.extension.addWritePermission

fun Fragment.shareFile(path: String): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.addWritePermission()
        intent.putExtra(Intent.EXTRA_STREAM, path.getUri("com.welvalor.qxb.PaperFileProvider"))
        intent.type = path.type
        intent.addNewTask()
        // Fragment.startActivity throws when the fragment is not attached to a host; that lands in
        // the catch and yields false.
        startActivity(Intent.createChooser(intent, "分享文件"))
        return true
    } catch (ex: Exception) {
    }
    return false;
}

fun Fragment.shareText(text: String): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        intent.addNewTask()
        startActivity(Intent.createChooser(intent, "分享链接"))
        return true
    } catch (ex: Exception) {
    }
    return false;
}

/**
 * Inline and reified so that T's class is known at the call site; a null fragment does nothing.
 */
inline fun <reified T : Activity> Fragment?.startActivity() {
    if (this != null) {
        startActivity(Intent(activity, T::class.java))
    }
}
