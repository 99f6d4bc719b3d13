/*
 * Saves the learnMaterial and phase display settings, storing null for both when the bean is null,
 * then passes the bean to the listener.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setEducationLevelDisplay
import com.welvalor.qxb.mmkv.setLearnMaterialDisplay
import com.welvalor.qxb.response.ControlDetailBean

suspend fun ControlDetailBean?.controlDetailResult(
    listener: (controlDetailResult: ControlDetailBean?) -> Unit
) {
    setLearnMaterialDisplay(this?.learnMaterial)
    setEducationLevelDisplay(this?.phase)

    listener(this)
}
