/*
 * Builds an add-label request for the current problem's subject, using the model's custom parentId
 * and contentAlias, and returns the server's response.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.SourceLabel

suspend fun ProblemModel.requestAddCustomLabel(label: String): BaseInfo<SourceLabel> {
    return coreApi.addSourceLabel(
        com.welvalor.qxb.request.SourceLabel(
            subjectId = problem.subjectId,
            content = label,
            parentId = customParentId,
            contentAlias = customContentAlias
        )
    )
}
