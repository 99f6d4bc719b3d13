/*
 * Collects the stemId of each selected problem, turning null into an empty string, and sends the
 * list through api.deleteProblem. With nothing selected, an empty list is sent.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.delete.request.DeleteProblem
import com.welvalor.wrongbook.core.network.response.Response

internal suspend fun Model.deletePaperRequest(): Response<Any> {

    val stemIds = arrayListOf<String>()

    problem.forEach {

        if (it.isSelected) {

            val stemId = it.stemId.orEmpty()

            stemIds.add(stemId)

        }

    }

    val deleteProblem = DeleteProblem(stemIds)

    return api.deleteProblem(deleteProblem)

}
