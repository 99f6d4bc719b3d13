/*
 * Builds a create-paper request from the selected problems. Problems with no cached section ID
 * contribute stem IDs; the others contribute paired qkeys and secIds. The three lists are
 * comma-joined.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.CreatePaper3

suspend fun Problem2ActivityModel.createPaperRequest(name: String): BaseInfo<Any> {
    var stemIds = ""
    var qkeys = ""
    var secIds = ""
    problem.forEach {
        if (it.isSelected) {
            // A null ID still adds a comma, so null then "a" ends as ",a".
            if (it.cacheSecId.isNullOrEmpty()) stemIds += (it.stemId ?: "") + ','
            else {
                // qkeys and secIds each get one entry per problem, keeping their positions
                // aligned.
                qkeys += (it.qkey ?: "") + ','
                secIds += (it.secId ?: "") + ','
            }
        }
    }
    // drop the trailing comma
    if (stemIds.isNotEmpty()) stemIds = stemIds.substring(0, stemIds.lastIndex)
    if (qkeys.isNotEmpty()) qkeys = qkeys.substring(0, qkeys.lastIndex)
    if (secIds.isNotEmpty()) secIds = secIds.substring(0, secIds.lastIndex)
    return api.createPaper(CreatePaper3(subjectId, name, stemIds, qkeys, secIds))
}
