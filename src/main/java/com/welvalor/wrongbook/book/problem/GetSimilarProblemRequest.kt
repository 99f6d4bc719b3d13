/*
 * Asks the api for problems similar to secId under the model's subjectId and returns the resulting
 * problem list response.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.core.network.response.Response

internal suspend fun Model.getSimilarProblemRequest(secId: String): Response<GetWrongProblemList> {
    // The first parameter keeps its default value
    return api.getSimilarProblem(secId = secId, subjectId = subjectId)
}
