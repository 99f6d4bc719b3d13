/*
 * Passes a study plan list error directly to the given onError callback.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

fun studyPlanListError(error: Error, onError: (Error) -> Unit) {
    onError(error)
}
