/*
 * Builds an RSDCRequest holding exactly one item and sends it through
 * model.mainApi.reciteLearnInfoEditMark, returning that call's result.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.request.RSDCRequest

import kotlinx.coroutines.CoroutineScope

internal class DetailJDActivity3ModelSetHomeRSDCRequest(
    private val model: DetailJDActivity3Model,
    private val id: String,
    private val state: Int,
    private val type: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) = model.mainApi.reciteLearnInfoEditMark(
        RSDCRequest().apply {
            // The item's arguments are, in order, id, model.learnDayId, a fixed 2, state and type.
            add(
                RSDCRequest.RSDCRequestItem(
                    id,
                    model.learnDayId,
                    2,
                    state,
                    type
                )
            )
        }
    )
}
