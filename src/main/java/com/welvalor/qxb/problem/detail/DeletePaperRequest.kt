/*
 * Deletes the current stem by sending a one-element id list built from stemId.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Delete

internal suspend fun Model.deletePaperRequest(): BaseInfo<Any> {
    val ids = ArrayList<String>()
    ids.add(stemId)
    return api.deleteProblem(Delete(ids))
}
