/*
 * Builds a paper from the selected problems, sends it through api.createPaper and returns the
 * response. A selected item with no cacheSecId adds its stemId. Any other selected item adds both
 * its qkey and its secId, so entry n of qKeys pairs with entry n of secIds.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.select.request.CreatePaper
import com.welvalor.wrongbook.core.network.response.Response

internal suspend fun Model.createPaperRequest(name: String): Response<Any> {

    // Each string ends with a trailing comma while being built, e.g. "a,b,". A null id turns into
    // an empty entry, giving "a,,b".
    var stemIds = String()
    var qKeys = String()
    var secIds = String()

    problem.forEach {

        if (it.isSelected) {

            if (it.cacheSecId.isNullOrEmpty()) {

                val stemId = it.stemId.orEmpty()

                stemIds += ("$stemId,")

            } else {

                val qKey = it.qkey.orEmpty()

                qKeys += ("$qKey,")

                val secId = it.secId.orEmpty()

                secIds += ("$secId,")

            }

        }

    }

    // Drop the trailing comma
    if (stemIds.isNotEmpty()) stemIds = stemIds.substring(0, stemIds.lastIndex)
    
    // "a,b," becomes "a,b"; an empty string is left as it is.
    if (qKeys.isNotEmpty()) qKeys = qKeys.substring(0, qKeys.lastIndex)

    if (secIds.isNotEmpty()) secIds = secIds.substring(0, secIds.lastIndex)

    val paper = CreatePaper(subjectId, name, stemIds, qKeys, secIds)

    return api.createPaper(paper)

}
