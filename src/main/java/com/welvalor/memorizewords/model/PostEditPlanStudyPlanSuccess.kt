/*
 * Hands the edit-plan result data to onSuccess without inspecting it.
 */
package com.welvalor.memorizewords.model

internal fun HomeFragmentModel.postEditPlanStudyPlanSuccess(onSuccess: (Any) -> Unit, data: Any) {
    onSuccess(data)
}
