/*
 * Puts the given VipCXYHMResponse into the model's vipCXYHM holder by setting its value.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.VipCXYHMResponse

fun PayVipActivityModel.applyVipCXYHM(response: VipCXYHMResponse) {
    vipCXYHM.value = response
}
