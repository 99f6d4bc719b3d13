/*
 * Sends a delete request listing every selected problem's stem ID, with null IDs sent as empty
 * strings.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Delete

suspend fun Problem2ActivityModel.deletePaperRequest(): BaseInfo<Any> {
    val list = ArrayList<String>()
    problem.forEach {
        if (it.isSelected) list.add(it.stemId ?: "")
    }
    return api.deleteProblem(Delete(list))
}
