/*
 * Stores a fetched FXCYDDAResponse list, which may be null, in fxcydcda and then hides the loading
 * indicator.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.FXCYDDAResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun DetailJDActivity2Model2.handleFxcydcdaResult(
    scope: CoroutineScope,
    list: ArrayList<FXCYDDAResponse>?
) {
    fxcydcda.value = list
    hideLoading()
}
