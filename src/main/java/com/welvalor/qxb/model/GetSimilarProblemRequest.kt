package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.GetWrongProblemList

/**
 * Named arguments are used, and subjectId comes from the model.
 */
suspend fun Problem2ActivityModel.getSimilarProblemRequest(secId: String): BaseInfo<GetWrongProblemList> {
    // the first parameter keeps its default value
    return api.getSimilarProblem(id = secId, subjectId = subjectId)
}
