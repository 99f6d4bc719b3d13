/*
 * Builds a request to add a custom label from the typed text, the model's subject and the custom
 * parent settings, and sends it through the model's api.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.SourceLabel

suspend fun Model.addCustomLabelRequest(text: String): BaseInfo<SourceLabel> {
    // The request type is written out in full because the imported response SourceLabel has the
    // same simple name.
    val request = com.welvalor.qxb.request.SourceLabel(
        subjectId = subjectId,
        content = text,
        parentId = customParentId,
        contentAlias = customContentAlias
    )
    // customParentId and customContentAlias hold the id and name that CheckLabelCustomHandler
    // stores from the chosen label.
    return api.addSourceLabel(request)
}
