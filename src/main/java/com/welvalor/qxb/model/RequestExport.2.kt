package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

/**
 * Passes 10 to nonMember and returns its BaseInfo without checking it.
 */
internal suspend fun PaperActivityModel.requestExport(): BaseInfo<Boolean> {
    return coreApi.nonMember(10)
}
