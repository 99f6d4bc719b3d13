/*
 * Publishes two dynamic launcher shortcuts on API 25 and later, and removes them again. Each
 * shortcut opens ShortcutActivity with a VIEW intent whose "id" extra names the chosen action.
 * Assigning dynamicShortcuts replaces the whole set, so repeated calls don't add duplicates. Both
 * functions do nothing on older systems or when no ShortcutManager is returned.
 */
package com.welvalor.wrongbook.core.shortcut

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.global.App

fun initShortcut() {
    // N_MR1 is API 25, the first level with ShortcutManager.
    if (Build.VERSION.SDK_INT >= VERSION_CODES.N_MR1) {
        App.app.getSystemService(ShortcutManager::class.java)?.also { manager ->
            with(R.mipmap.ic_core_tab_camera) {
                // Inside the with blocks, this is the icon resource id. The action must be set
                // because ShortcutInfo.Builder.setIntent rejects intents without one.
                // Class.forName throws if the class can't be found.
                val info = getShortcut("camera", "拍错题", this,
                    Intent(App.app, Class.forName("com.welvalor.wrongbook.core.shortcut.ShortcutActivity"))
                        .putExtra("id", "camera").also { it.action = "android.intent.action.VIEW" }
                )
                with(R.mipmap.ic_core_home_scan) {
                    // Listed order is "qr" first, then "camera".
                    manager.dynamicShortcuts = arrayListOf(
                        getShortcut("qr", "扫一扫", this,
                            Intent(App.app, Class.forName("com.welvalor.wrongbook.core.shortcut.ShortcutActivity"))
                                .putExtra("id", "qr").also { it.action = "android.intent.action.VIEW" }
                        ), info
                    )
                }
            }
        }
    }
}

fun clearShortcut() {
    if (Build.VERSION.SDK_INT >= VERSION_CODES.N_MR1) {
        App.app.getSystemService(ShortcutManager::class.java)?.also { manager ->
            manager.dynamicShortcuts = arrayListOf()
        }
    }
}

/**
 * The id is the shortcut's key within the app, and the same text serves as both the short and the
 * long label.
 */
@RequiresApi(VERSION_CODES.N_MR1)
private fun getShortcut(
    id: String, name: String, icon: Int, intent: Intent
) = ShortcutInfo.Builder(App.app, id)
    .setShortLabel(name).setLongLabel(name)
    .setIcon(Icon.createWithResource(App.app, icon))
    .setIntent(intent)
    .build()
