/*
 * Publishes each received WXPay by assigning it to the model's wxPay value.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.WXPay
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectWxPay(scope: CoroutineScope, model: PayDialogModel, pay: WXPay) {
    model.wxPay.value = pay
}
