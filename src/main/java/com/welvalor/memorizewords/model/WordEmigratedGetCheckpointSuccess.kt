/*
 * Passes the WordEmigratedGetCheckpointBean unchanged to a listener typed for that bean rather
 * than Any?.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordEmigratedGetCheckpointBean

internal class WordEmigratedGetCheckpointSuccess(private val listener: (data: WordEmigratedGetCheckpointBean) -> Unit) {
    operator fun invoke(bean: WordEmigratedGetCheckpointBean) = listener(bean)
}
