package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

class ExportRequest(private val model: HomeworkActivityModel) {

    suspend operator fun invoke(): BaseInfo<Boolean> {
        val type = 10
        // The request's result is returned as is; the type value is passed unchanged.
        return model.coreApi.nonMember(type)
    }
}
