/*
 * Suspends while the model's homeApi runs addBookErrors with infoId, unitId and a fixed 2.
 */
package com.welvalor.memorizewords.model

internal class AddBookErrorsCall(private val model: BreakThrough1ActivityModel, private val infoId: String, private val unitId: String) {
    suspend operator fun invoke() = model.homeApi.addBookErrors(infoId, unitId, 2)
}
