package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCBJResponse

internal suspend fun WordsDetailActivityModel.WordsDetailActivityModelGetHomeKsbdcbjSuccess(response: KSBDCBJResponse) {
    bjs = response
    // An empty response clears bjId, so the next save creates a note.
    bjId = if (response.isNotEmpty()) response[0].id ?: "" else ""
    contentSuccess.value = true
    hideLoading()
}
