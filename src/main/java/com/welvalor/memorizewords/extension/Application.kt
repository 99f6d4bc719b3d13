/*
 * Shares text from the Application context, returning false and printing the stack trace if
 * anything throws.
 */
package com.welvalor.memorizewords.extension

import android.app.Application
import android.content.Intent
import com.evrorel.extension.addNewTask

fun Application.shareText(text: String) =
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        intent.addNewTask()
        // Unlike the Activity version, addNewTask is applied to the chooser intent as well,
        // because startActivity here runs on an application context.
        startActivity(Intent.createChooser(intent, "分享链接").apply { addNewTask() })
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
