/*
 * Builds a request to add a reason label from the typed text, the model's subject and the reason
 * parent settings, and sends it through the model's api.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.SourceLabel

suspend fun Model.addReasonLabelRequest(text: String): BaseInfo<SourceLabel> {
    // The request type is written out in full because the imported response SourceLabel has the
    // same simple name.
    val request = com.welvalor.qxb.request.SourceLabel(
        subjectId = subjectId,
        content = text,
        parentId = reasonParentId,
        contentAlias = reasonContentAlias
    )
    // reasonParentId and reasonContentAlias hold the id and name that CheckLabelReasonHandler
    // stores from the chosen label.
    return api.addSourceLabel(request)
}
