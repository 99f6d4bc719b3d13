/*
 * Sends the given UpdateProblem through the model's api and returns its BaseInfo response
 * unchanged.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.UpdateProblem

suspend fun Model.updateProblemRequest(updateProblem: UpdateProblem): BaseInfo<Any> {
    return api.updateProblem(updateProblem)
}
