/*
 * Fetches portrait info through coreApi and, once the call succeeds, hides the loading indicator
 * before handing the result to listener.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.VirtualShopGetPortraitInfo

fun BaseModel.reciteLearnInfoEditMark(id: String, columnName: String, listener :(VirtualShopGetPortraitInfo) -> Unit) {
    // 我的 - 娱乐原力榜 - 获取我的绘画编辑信息
    launch(
        api = { coreApi.virtualShopGetPortrait() },
        success = {
            hideLoading()
            listener(it)
        })
}
