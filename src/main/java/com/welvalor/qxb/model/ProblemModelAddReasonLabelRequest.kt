/*
 * Same as the custom-label request, but it uses the reason parentId and contentAlias, so the new
 * label belongs to the reason group.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.SourceLabel

suspend fun ProblemModel.requestAddReasonLabel(label: String): BaseInfo<SourceLabel> {
    return coreApi.addSourceLabel(
        com.welvalor.qxb.request.SourceLabel(
            subjectId = problem.subjectId,
            content = label,
            parentId = reasonParentId,
            contentAlias = reasonContentAlias
        )
    )
}
