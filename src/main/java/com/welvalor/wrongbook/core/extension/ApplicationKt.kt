package com.welvalor.wrongbook.core.extension

import android.app.Application
import android.content.Intent

import com.evrorel.extension.addNewTask
import com.evrorel.extension.addWritePermission

/**
 * Unlike the Activity and Fragment versions, the uri goes in as data, not EXTRA_STREAM.
 */
fun Application.shareFile(path: String): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.addWritePermission()
        intent.setDataAndType(
            path.getUri("com.welvalor.qxb.PaperFileProvider"),
            path.type
        )
        // An Application context has no task of its own, so starting an activity from it needs
        // NEW_TASK.
        intent.addNewTask()
        startActivity(Intent.createChooser(intent, "分享文件"))
        return true
    } catch (ex: Exception) {
    }
    return false
}

fun Application.shareText(text: String): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        intent.addNewTask()
        startActivity(Intent.createChooser(intent, "分享链接"))
        return true
    } catch (ex: Exception) {
    }
    return false
}

/**
 * Opens the file through the AppFileProvider authority with ACTION_VIEW and the path's type.
 * Returns false on any exception.
 */
fun Application.install(path: String): Boolean {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addWritePermission()
        intent.setDataAndType(
            path.getUri("com.welvalor.qxb.AppFileProvider"),
            path.type
        )
        intent.addNewTask()
        startActivity(intent)
        return true
    } catch (ex: Exception) {
    }
    return false
}
