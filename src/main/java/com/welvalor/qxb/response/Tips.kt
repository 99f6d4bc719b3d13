/*
 * Tips extends ArrayList, so the value is itself the list of TipsItem entries.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

@Keep
class Tips:ArrayList<Tips.TipsItem>(){
    @Keep
    data class TipsItem(
        val title: String?,//趣味考考你
        val scriptId: String?,//974c3091d9e942f28275cba7e5f1aa9f
        val isBuy: String?,//1
    )
}
