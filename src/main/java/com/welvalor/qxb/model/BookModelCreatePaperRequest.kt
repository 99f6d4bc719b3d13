/*
 * Sends a create-paper request for the selected problems: those with an empty cacheSecId
 * contribute stemId, the others contribute qkey and secId, each as a comma-joined list.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.CreatePaper3

internal suspend fun BookModel.createPaperRequest(name: String): BaseInfo<Any> {
    var stemId = ""
    var qkKey = ""
    var secId = ""
    problem.forEach {
        if (it.isSelected) {
            if (it.cacheSecId.isNullOrEmpty()) stemId += "${it.stemId ?: ""},"
            else {
                qkKey += "${it.qkey ?: ""},"
                secId += "${it.secId ?: ""},"
            }
        }
    }
    // Drops the trailing comma, so "5,9," becomes "5,9"; a null id still leaves an empty entry
    // between commas.
    if (stemId.isNotEmpty()) stemId = stemId.substring(0, stemId.lastIndex)
    if (qkKey.isNotEmpty()) qkKey = qkKey.substring(0, qkKey.lastIndex)
    if (secId.isNotEmpty()) secId = secId.substring(0, secId.lastIndex)
    return api.createPaper(CreatePaper3(subjectId, name, stemId, qkKey, secId))
}
