/*
 * Submits the stored EditCustomBookUnit through the model's mainApi, so every call on one instance
 * sends the same edit.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.EditCustomBookUnit

internal class EditCustomBookUnitRequest(
    private val model: CustomWordsBookActivityModel,
    private val unit: EditCustomBookUnit
) {
    suspend operator fun invoke() = model.mainApi.editCustomBookUnit(unit)
}
