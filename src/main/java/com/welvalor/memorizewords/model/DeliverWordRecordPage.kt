/*
 * Forwards the word list of a fetched page to a callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal fun deliverWordRecordPage(
    data: BasePageData<WordLexiconGetBookUnitWordBean.WordInfo>?,
    listener: (List<WordLexiconGetBookUnitWordBean.WordInfo>?) -> Unit
) {
    // A null page delivers null, not an empty list.
    listener.invoke(data?.list)
}
