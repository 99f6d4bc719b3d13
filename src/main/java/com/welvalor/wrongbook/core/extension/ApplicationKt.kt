package com.welvalor.wrongbook.core.extension

import android.app.Application
import android.content.Intent

import com.evrorel.extension.addNewTask
import com.evrorel.extension.addWritePermission

/**
 * Like the Activity and Fragment versions, the uri goes in EXTRA_STREAM.
 */
fun Application.shareFile(path: String): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.addWritePermission()
        intent.putExtra(Intent.EXTRA_STREAM, path.getUri("com.welvalor.qxb.PaperFileProvider"))
        intent.type = path.type
        // An Application context has no task of its own, so starting an activity from it needs
        // NEW_TASK, on the chooser that is started as well.
        intent.addNewTask()
        startActivity(Intent.createChooser(intent, "分享文件").apply { addNewTask() })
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
        startActivity(Intent.createChooser(intent, "分享链接").apply { addNewTask() })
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
