/*
 * Request body that is itself a list, with one item per vocabulary entry and every item field
 * nullable.
 */
package com.welvalor.memorizewords.request

class SCDCRequest : ArrayList<SCDCRequest.SCDCRequestItem>() {
    data class SCDCRequestItem(
        val englishBooksId: String?,
        val favoritesPollingNum: Int?,
        val learnState: Int?,
        val tagState: Int?,
        val vocabularyId: String?
    )
}
