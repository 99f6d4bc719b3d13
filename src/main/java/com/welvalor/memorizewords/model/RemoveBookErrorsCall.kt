/*
 * Suspends while the model's homeApi runs removeBookErrors with infoId and a fixed 2.
 */
package com.welvalor.memorizewords.model

internal class RemoveBookErrorsCall(private val model: BreakThrough1ActivityModel, private val infoId: String) {
    suspend operator fun invoke() = model.homeApi.removeBookErrors(infoId, 2)
}
