package com.welvalor.wrongbook.core.global

import android.app.Application
import android.graphics.Typeface
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

/**
 * The running application as this part sees it: the program's own Application (whatever the
 * manifest names), its store channel and brand, and the shared MMKV store.
 */
object App {
    val app: Application
        get() = Utils.getApp()

    val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    val brand: String by lazy { Build.BRAND.lowercase() }

    /** The store channel, named after the brand; sub-brands go to their parent's store. */
    val channel: String by lazy {
        when (brand) {
            "honor" -> "douyin"
            "hinova" -> "huawei"
            "redmi" -> "xiaomi"
            "oneplus", "realme" -> "oppo"
            else -> brand
        }
    }

    val byteChannel: String
        get() = channel

    /** null when the font is missing from assets. */
    internal val font: Typeface? by lazy {
        try {
            Typeface.createFromAsset(app.assets, "fonts/FZSSJW.TTF")
        } catch (e: Exception) {
            null
        }
    }
}

val Application.fzssFont: Typeface?
    get() = App.font
