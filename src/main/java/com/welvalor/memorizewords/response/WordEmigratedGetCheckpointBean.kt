/*
 * Holds a checkpoint's type, its error count and an untyped stem word list.
 */
package com.welvalor.memorizewords.response

data class WordEmigratedGetCheckpointBean(
    val emigratedType: Int?,
    val errorNumber: Int?,
    val stemWordList: Any?
)
