/*
 * Returns the wrapped boolean from coreApi.nonMember(10), suspending until the call completes.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

class CheckRequest(private val model: PrintPreviewActivityModel) {
    suspend operator fun invoke(): BaseInfo<Boolean> {
        return model.coreApi.nonMember(10)
    }
}
