/*
 * Sets the model's vipLQYHM value to the response first, then calls hideLoading.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.VipLQYHMResponse

fun PayVipActivityModel.applyVipLQYHM(response: VipLQYHMResponse) {
    vipLQYHM.value = response
    hideLoading()
}
