/*
 * Manages the app's dynamic launcher shortcuts, which exist only from API 25, hence the version
 * checks. initShortcut builds two shortcuts through getShortcut, each opening ShortcutActivity
 * with an "id" extra naming the feature, and replaces the whole dynamic set; clearShortcut empties
 * it.
 */
package com.welvalor.qxb.utils

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import androidx.annotation.RequiresApi

import com.welvalor.qxb.R
import com.welvalor.qxb.shortcut.ShortcutActivity

fun initShortcut() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        MyApplication.app.getSystemService(ShortcutManager::class.java)?.also {
            val cameraName = "拍错题"
            val cameraHost = "camera"
            val cameraIntent = Intent(MyApplication.app,ShortcutActivity::class.java).apply {
                putExtra("id",cameraHost)
            }
            // ShortcutManager rejects shortcut intents that have no action, so ACTION_VIEW is set.
            cameraIntent.action = Intent.ACTION_VIEW
            val cameraShortcut = getShortcut(cameraHost,cameraName,R.drawable.ic_core_tab_camera,cameraIntent)

            val scanName = "扫一扫"
            val scanHost = "qr"
            val scanIntent = Intent(MyApplication.app,ShortcutActivity::class.java).apply {
                putExtra("id",scanHost)
            }
            scanIntent.action = Intent.ACTION_VIEW
            val scanShortcut = getShortcut(scanHost,scanName,R.drawable.icon_scan_white,scanIntent)

            val shortcuts = ArrayList<ShortcutInfo>()
            shortcuts.add(scanShortcut)
            shortcuts.add(cameraShortcut)
            // Assigning dynamicShortcuts replaces every existing dynamic shortcut, so repeated
            // calls do not add duplicates; the scan shortcut is listed before the camera one.
            it.dynamicShortcuts = shortcuts
        }
    }
}

fun clearShortcut() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        MyApplication.app.getSystemService(ShortcutManager::class.java)?.also {
            it.dynamicShortcuts = arrayListOf()
        }
    }
}

@RequiresApi(Build.VERSION_CODES.N_MR1)
private fun getShortcut(id: String, name: String, icon: Int, intent: Intent): ShortcutInfo {
    // The shortcut id and the intent's "id" extra are the same string, and the name serves as both
    // short and long label.
    return ShortcutInfo.Builder(MyApplication.app, id)
        .setShortLabel(name)
        .setLongLabel(name)
        .setIcon(Icon.createWithResource(MyApplication.app, icon))
        .setIntent(intent)
        .build()
}
