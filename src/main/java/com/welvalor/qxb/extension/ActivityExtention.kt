/*
 * Activity extensions that pass a file, a text or a package name to other apps through intents.
 * Each function reports with a Boolean whether the start call went through, and thrown exceptions
 * become false instead of reaching the caller. The file shares turn the path into a content URI
 * under one fixed provider authority and set the MIME type from the path.
 */
package com.welvalor.qxb.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.evrorel.extension.addWritePermission

/**
 *分享文件
 * @param path String
 * @return Boolean
 */
fun Activity.shareFile(path: String): Boolean {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        addWritePermission(shareIntent)
        // The same authority string is used by every file share here and by the Application
        // variants, so it has to match the provider the app declares.
        shareIntent.putExtra(Intent.EXTRA_STREAM, path.getUri("com.welvalor.qxb.PaperFileProvider"))
        shareIntent.type = path.getFileType()
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The chooser title is the text shown to the user above the list of apps.
        startActivity(Intent.createChooser(shareIntent, "分享文件"))
        return true
    } catch (e: Exception) {
        return false
    }
}

fun Activity.shareWXHY(path: String): Boolean {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // An explicit component addresses one fixed activity in another package, rather than any
        // app that accepts ACTION_SEND.
        shareIntent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        addWritePermission(shareIntent)
        shareIntent.putExtra(Intent.EXTRA_STREAM, path.getUri("com.welvalor.qxb.PaperFileProvider"))
        shareIntent.type = path.getFileType()
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(shareIntent, "分享图片"))
        return true
    } catch (e: Exception) {
        return false
    }
}

fun Activity.shareWXPYQ(path: String): Boolean {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Same as shareWXHY except for the target activity in that package.
        shareIntent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        addWritePermission(shareIntent)
        shareIntent.putExtra(Intent.EXTRA_STREAM, path.getUri("com.welvalor.qxb.PaperFileProvider"))
        shareIntent.type = path.getFileType()
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(shareIntent, "分享图片"))
        return true
    } catch (e: Exception) {
        return false
    }
}

fun Activity.shareText(text: String, requestCode: Int): Boolean {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // startActivityForResult lets the caller's onActivityResult receive requestCode when the
        // chooser closes.
        startActivityForResult(Intent.createChooser(shareIntent, "分享链接"), requestCode)
        return true
    } catch (e: Exception) {
        return false
    }
}

fun Activity.jumpToMarket(pkgName: String) = if (Build.BRAND == "samsung") {
    goToSamsungMarket(this, pkgName)
} else {
    val uri = Uri.parse("market://details?id=$pkgName") //跳转到应用市场
    //跳转到应用界面
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/**
 * 跳转到三星应用市场
 */
private fun goToSamsungMarket(context: Context, packageName: String) = try {
    val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // NEW_TASK is needed because context may not be an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    true
} catch (e: Exception) {
    false
}
