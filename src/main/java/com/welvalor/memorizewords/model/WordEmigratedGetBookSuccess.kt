/*
 * Hands a successful book response unchanged to the onSuccess callback; nothing else happens here.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordEmigratedGetBookBean

suspend fun wordEmigratedGetBookSuccess(
    bean: WordEmigratedGetBookBean,
    onSuccess: (WordEmigratedGetBookBean) -> Unit,
) {
    onSuccess.invoke(bean)
}
