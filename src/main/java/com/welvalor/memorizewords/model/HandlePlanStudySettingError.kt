/*
 * Forwards a study-settings request error unchanged to the given callback.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

fun handlePlanStudySettingError(error: Error, onError: (Error) -> Unit) {
    onError(error)
}
