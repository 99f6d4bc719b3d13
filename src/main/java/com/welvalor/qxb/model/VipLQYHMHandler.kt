/*
 * Stores the VipLQYHM response in the model's vipLQYHM value first, then calls hideLoading.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.VipLQYHMResponse

internal class VipLQYHMHandler(private val model: PayDialogModel) {

    suspend operator fun invoke(response: VipLQYHMResponse) {
        model.vipLQYHM.value = response
        model.hideLoading()
    }

}
