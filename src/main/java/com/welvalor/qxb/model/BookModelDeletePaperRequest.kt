/*
 * Sends a delete request listing the stemId of every selected problem, with null ids sent as empty
 * strings.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Delete

internal suspend fun BookModel.deletePaperRequest(): BaseInfo<Any> {
    val list = ArrayList<String>()
    problem.forEach {
        if (it.isSelected) list.add(it.stemId ?: "")
    }
    return api.deleteProblem(Delete(list))
}
