/*
 * Exposes the model's hideLoading as a suspend call taking no arguments.
 */
package com.welvalor.memorizewords.model

internal class DelCustomBookUnitHideLoading(
    private val model: CustomWordsBookActivityModel
) {
    suspend operator fun invoke() = model.hideLoading()
}
