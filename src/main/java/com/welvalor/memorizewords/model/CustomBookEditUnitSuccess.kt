/*
 * Passes the edit-unit response bean to the caller's onSuccess callback unchanged, with no checks
 * or conversion.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.CustomBookEditUnitBean

suspend fun customBookEditUnitSuccess(bean: CustomBookEditUnitBean, onSuccess: (CustomBookEditUnitBean) -> Unit) {
    onSuccess(bean)
}
