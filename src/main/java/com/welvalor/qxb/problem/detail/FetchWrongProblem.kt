/*
 * Requests the wrong-problem record for the model's current stemId through the model's api.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Problem2

internal suspend fun Model2.fetchWrongProblem(): BaseInfo<Problem2> {
    return api.getWrongProblem(stemId)
}
