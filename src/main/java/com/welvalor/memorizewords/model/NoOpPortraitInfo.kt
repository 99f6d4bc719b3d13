package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.VirtualShopGetPortraitInfo

/** Callback that ignores the portrait info it receives. */
fun noOpPortraitInfo(info: VirtualShopGetPortraitInfo) {
}
