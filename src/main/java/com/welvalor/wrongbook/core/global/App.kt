package com.welvalor.wrongbook.core.global

import com.tencent.mmkv.MMKV
import com.welvalor.qxb.utils.MyApplication

/**
 * The running application as this part sees it: the program's own MyApplication, with its store
 * channel, brand and font, and the shared MMKV store.
 */
object App {
    val app: MyApplication
        get() = MyApplication.app

    val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    val brand: String
        get() = MyApplication.brand

    val channel: String
        get() = MyApplication.channel

    val byteChannel: String
        get() = MyApplication.byteChannel
}
