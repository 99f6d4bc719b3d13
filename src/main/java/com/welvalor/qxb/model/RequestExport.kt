/*
 * Gives PCTActivity2Model and PaperActivityModel the same nonMember(10) core API call; the
 * PaperActivityModel version is visible only inside the module.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

suspend fun PCTActivity2Model.requestExport(): BaseInfo<Boolean> {
    return coreApi.nonMember(10)
}

internal suspend fun PaperActivityModel.requestExport(): BaseInfo<Boolean> {
    return coreApi.nonMember(10)
}
