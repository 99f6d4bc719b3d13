package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCBJResponse

internal suspend fun WordsDetailActivityModel.WordsDetailActivityModelGetHomeKsbdcbjSuccess(response: KSBDCBJResponse) {
    bjs = response
    // bjId changes only for a non-empty list; an empty response keeps its previous value.
    if (response.isNotEmpty()) bjId = response[0].id ?: ""
    contentSuccess.value = true
    hideLoading()
}
