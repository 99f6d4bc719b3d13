/*
 * Publishes a VipCXYHM response by assigning it to the model's vipCXYHM value holder.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.VipCXYHMResponse

internal class VipCXYHMHandler(private val model: PayDialogModel) {

    suspend operator fun invoke(response: VipCXYHMResponse) {
        model.vipCXYHM.value = response
    }

}
