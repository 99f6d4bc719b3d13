/*
 * Application-context versions of the Activity share helpers, for callers that have no Activity at
 * hand. Both build an ACTION_SEND intent, wrap it in a chooser and return false on any exception.
 */
package com.welvalor.qxb.extension

import android.app.Application
import android.content.Intent
import com.evrorel.extension.addWritePermission

/**
 *分享文件
 * @param path String
 * @return Boolean
 */
fun Application.shareFile(path: String): Boolean {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        addWritePermission(shareIntent)
        // The URI goes in EXTRA_STREAM with its type set on the intent, as in
        // Activity.shareFile.
        shareIntent.putExtra(Intent.EXTRA_STREAM, path.getUri("com.welvalor.qxb.PaperFileProvider"))
        shareIntent.type = path.getFileType()
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK on the
        // intent that is actually started, which is the chooser and not only the inner intent.
        startActivity(Intent.createChooser(shareIntent, "分享文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    } catch (e: Exception) {
        return false
    }
}

fun Application.shareText(text: String): Boolean {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // There is no requestCode form here, because startActivityForResult exists only on
        // Activity, so the caller gets no result back.
        startActivity(Intent.createChooser(shareIntent, "分享链接").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    } catch (e: Exception) {
        return false
    }
}
