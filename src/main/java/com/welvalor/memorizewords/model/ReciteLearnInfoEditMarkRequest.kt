/*
 * Takes no arguments, suspends on coreApi.virtualShopGetPortrait, and returns its BaseInfo-wrapped
 * VirtualShopGetPortraitInfo.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.VirtualShopGetPortraitInfo

suspend fun BaseModel.reciteLearnInfoEditMarkRequest(): BaseInfo<VirtualShopGetPortraitInfo> =
    coreApi.virtualShopGetPortrait()
