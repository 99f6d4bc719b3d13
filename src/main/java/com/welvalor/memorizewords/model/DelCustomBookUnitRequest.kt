/*
 * Asks the model's mainApi to delete the unit whose id was fixed at construction.
 */
package com.welvalor.memorizewords.model

internal class DelCustomBookUnitRequest(
    private val model: CustomWordsBookActivityModel,
    private val unitId: String
) {
    suspend operator fun invoke() = model.mainApi.delCustomBookUnit(unitId)
}
