/*
 * Calls api.wxVipPaySure with no arguments; being suspending, it needs a coroutine.
 */
package com.welvalor.qxb.model

suspend fun PayVipActivityModel.wxVipPaySureRequest() =
        api.wxVipPaySure()
