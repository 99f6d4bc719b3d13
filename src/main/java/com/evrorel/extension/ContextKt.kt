/*
 * Extensions on Context that read the app's own version from the package manager and start dialer,
 * call and SMS screens through intents. dialPhone and callPhone both go through call, which sets a
 * tel: URI. Every launcher adds FLAG_ACTIVITY_NEW_TASK because a Context that is not an Activity
 * needs it to start one.
 */
package com.evrorel.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

fun Context.getAppVersionName(): String {
    return packageManager
        .getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS).versionName
}

fun Context.getAppVersionCode(): Long {
    // longVersionCode exists only from API 28, so older releases read the int versionCode and
    // widen it to Long.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageManager
            .getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS).longVersionCode
    } else {
        packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS).versionCode.toLong()
    }
}

fun Context.dialPhone(phone: String) {
    call(phone, Intent(Intent.ACTION_DIAL))
}

/**
 * ACTION_CALL places the call without a confirm step and needs the CALL_PHONE permission;
 * ACTION_DIAL only opens the dialer.
 */
fun Context.callPhone(phone: String) {
    call(phone, Intent(Intent.ACTION_CALL))
}

fun Context.call(phone: String, intent: Intent) {
    intent.data = Uri.parse("tel:${phone}")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.sendSms(phone: String, content: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("smsto:${phone}")
    intent.putExtra("sms_body", content)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
