/*
 * Extension functions on Activity that open a share chooser for plain text or open an app's store
 * page. Each one returns a Boolean instead of throwing. Samsung devices go to a web store URL
 * through a private helper. Other brands get a market: URI that an installed store app can handle.
 */
package com.welvalor.memorizewords.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AndroidRuntimeException
import com.evrorel.extension.addNewTask

fun Activity.shareText(text: String) =
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        intent.addNewTask()
        startActivity(Intent.createChooser(intent, "分享链接"))
        true
    } catch (e: Exception) {
        false
    }

/**
 * Variant that starts the chooser for a result under requestCode. Assigning flags replaces any
 * flags already on the intent rather than adding to them.
 */
fun Activity.shareText(text: String, requestCode: Int) =
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivityForResult(Intent.createChooser(intent, "分享链接"), requestCode)
        true
    } catch (e: Exception) {
        false
    }

fun Activity.jumpToMarket(pkgName: String): Boolean {
    // Build.BRAND is compared exactly, so a brand reported with different casing takes the market:
    // branch.
    return if (Build.BRAND == "samsung") {
        goToSamsungMarket(
            this,
            pkgName
        )
    } else {
        val uri = Uri.parse("market://details?id=$pkgName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only ActivityNotFoundException (nothing can handle the URI) and AndroidRuntimeException
        // are caught here; any other exception reaches the caller.
        try {
            startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: AndroidRuntimeException) {
            e.printStackTrace()
            false
        }
    }
}

/**
 * Catches every Exception, so it returns false rather than throwing when no app can open the web
 * URL.
 */
private fun goToSamsungMarket(
    context: Context,
    packageName: String
): Boolean {
    val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
