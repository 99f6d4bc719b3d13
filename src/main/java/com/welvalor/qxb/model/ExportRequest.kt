package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

class ExportRequest(private val model: BookActivityModel) {
    /**
     * Returns the whole BaseInfo wrapper, not only its Boolean payload.
     */
    suspend operator fun invoke(): BaseInfo<Boolean> {
        return model.coreApi.nonMember(10)
    }
}
