/*
 * Treats a failed repeat lookup like an empty result by setting repeat to 2.
 */
package com.welvalor.wrongbook.camera.title

import com.evrorel.retrofit.bean.Error

internal fun Model.onProblemRepeatFailed(error: Error) {
    repeat.value = 2
}
