/*
 * Hands the fetched WordInfo list to onSuccess; Kotlin passes the list reference, so the callback
 * receives the same list object.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal suspend fun customBookQueryUnitWords2Success(
    onSuccess: (ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) -> Unit,
    data: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>
) {
    onSuccess(data)
}
