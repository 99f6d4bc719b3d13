/*
 * Publishes the loaded list to fxcydcda, then hides the loading indicator.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.FXCYDDAResponse

internal fun DetailJDActivity3Model.onFxcydcdaLoaded(list: ArrayList<FXCYDDAResponse>) {
    fxcydcda.value = list
    hideLoading()
}
