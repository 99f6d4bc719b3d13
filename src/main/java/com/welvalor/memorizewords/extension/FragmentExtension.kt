/*
 * Shares text from a Fragment through a send chooser. Returns true once it is started, or prints
 * the stack trace and returns false if anything throws.
 */
package com.welvalor.memorizewords.extension

import android.content.Intent
import androidx.fragment.app.Fragment
import com.evrorel.extension.addNewTask

fun Fragment.shareText(text: String) =
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        intent.addNewTask()
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached to
        // a host, and the catch turns that into false.
        startActivity(Intent.createChooser(intent, "分享链接"))
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
