/*
 * Calls coreApi.nonMember with 10 and returns the server's Boolean result unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

class PreviewActivityModelExportCheck(private val model: PreviewActivityModel) {

    suspend operator fun invoke(): BaseInfo<Boolean> {

        return model.coreApi.nonMember(
            10
        )

    }

}
