/*
 * Fetches similar problems for the given secId within the model's current subjectId through api.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.GetWrongProblemList

internal suspend fun BookModel.requestSimilarProblem(secId: String): BaseInfo<GetWrongProblemList> {
    return api.getSimilarProblem(
        subjectId = subjectId,
        id = secId
    )
}
