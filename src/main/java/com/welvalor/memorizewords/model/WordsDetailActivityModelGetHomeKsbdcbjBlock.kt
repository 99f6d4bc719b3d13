/*
 * Starts the vocabulary fetch for a book by handing the network get helper three steps. The first
 * builds the request, the second stores its result, and the third hides the loading indicator when
 * the call completes.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.DefaultBookResponse

/**
 * Both the book and the vocabulary id are captured in the request lambda, so get can run it later.
 */
internal suspend fun WordsDetailActivityModel.WordsDetailActivityModelGetHomeKsbdcbjBlock(defaultBook: DefaultBookResponse, vocabularyId: String) {
    // error handler left at its default
    get({ WordsDetailActivityModelGetHomeKsbdcbjRequest(defaultBook, vocabularyId) }, { WordsDetailActivityModelGetHomeKsbdcbjSuccess(it) }, complete = { WordsDetailActivityModelGetHomeKsbdcbjFinally() })
}
