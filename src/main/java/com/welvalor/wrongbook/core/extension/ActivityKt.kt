/*
 * Activity helpers that open share sheets or start activities and swallow every exception, so
 * callers learn of a failure only from a false result or not at all.
 */
package com.welvalor.wrongbook.core.extension

import android.app.Activity
import android.content.Intent

import com.evrorel.extension.addNewTask
import com.evrorel.extension.addWritePermission

/**
 * Grants write permission on the URI built with the PaperFileProvider authority and wraps the send
 * intent in a chooser; any failure while building or starting it returns false.
 */
fun Activity.shareFile(path: String): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.addWritePermission()
        intent.putExtra(Intent.EXTRA_STREAM, path.getUri("com.welvalor.qxb.PaperFileProvider"))
        intent.type = path.type
        intent.addNewTask()
        startActivity(Intent.createChooser(intent, "分享文件"))
        return true
    } catch (ex: Exception) {
    }
    return false;
}

fun Activity.shareText(text: String): Boolean {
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
 * Resolves the class by its fully qualified name through reflection, so a wrong or renamed name
 * fails silently.
 */
fun Activity.startActivity(clazz: String) {
    try {
        startActivity(Intent(this, Class.forName(clazz)))
    } catch (ex: Exception) {
    }
}
