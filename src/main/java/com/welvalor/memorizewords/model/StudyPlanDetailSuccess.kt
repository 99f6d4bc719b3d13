/*
 * Passes untyped study plan detail data, which may be null, straight to onSuccess.
 */
package com.welvalor.memorizewords.model

fun studyPlanDetailSuccess(data: Any?, onSuccess: (Any?) -> Unit) {
    onSuccess(data)
}
