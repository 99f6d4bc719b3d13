package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.RSDCRequest

/**
 * Sends a single mark item (id, learn day id, 2, state, type) to reciteLearnInfoEditMark.
 */
internal suspend fun reciteLearnInfoEditMark(model: DetailJDActivity2Model, id: String, state: Int, type: Int): BaseInfo<Any> {
    val api = model.mainApi
    val request = RSDCRequest()
    // Each call sends exactly one item, reading learnDayId from the model at the moment of the
    // call.
    request.add(RSDCRequest.RSDCRequestItem(id, model.learnDayId, 2, state, type))
    return api.reciteLearnInfoEditMark(request)
}
