/*
 * Passes the given Error straight to the supplied onError callback, unchanged.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

private fun addStudyPlanDetailError(
    onError: (Error) -> Unit,
    it: Error,
) {
    onError(it)
}
