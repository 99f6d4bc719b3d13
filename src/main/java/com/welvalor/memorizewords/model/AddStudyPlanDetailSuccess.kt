/*
 * Passes the given success payload straight to the supplied onSuccess callback, unchanged.
 */
package com.welvalor.memorizewords.model

private fun addStudyPlanDetailSuccess(
    onSuccess: (Any) -> Unit,
    it: Any,
) {
    onSuccess(it)
}
