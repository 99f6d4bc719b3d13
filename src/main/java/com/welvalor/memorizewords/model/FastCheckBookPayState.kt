package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.network.BaseInfo

// Falls back to an empty id when no book is selected.
private suspend fun HomeFragmentModel.fastCheckBookPayState(): BaseInfo<Boolean> {
    // Uses the stored book, not a passed Content like checkBookPayStateRequest.
    return mainApi.checkBookPayState(currentBook?.eid ?: "")
}
