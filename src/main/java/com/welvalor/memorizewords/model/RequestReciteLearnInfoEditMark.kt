/*
 * Builds a request that holds one edit-mark item for the given id and sends it through the model's
 * mainApi.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.RSDCRequest

internal suspend fun DetailJDActivity2Model2.requestReciteLearnInfoEditMark(
    id: String,
    state: Int,
    type: Int,
): BaseInfo<Any> {
    val request = RSDCRequest().apply {
        // Besides id, state and type, the item carries the model's learnDayId and a fixed 2, which
        // sits between learnDayId and state.
        add(RSDCRequest.RSDCRequestItem(id, learnDayId, 2, state, type))
    }
    return mainApi.reciteLearnInfoEditMark(request)
}
