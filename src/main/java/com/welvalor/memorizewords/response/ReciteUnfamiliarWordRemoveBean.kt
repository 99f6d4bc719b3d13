/*
 * Holds two nullable String fields; equality and copy come from the data class.
 */
package com.welvalor.memorizewords.response

data class ReciteUnfamiliarWordRemoveBean(
    val content: String?,
    val isPopup: String?
)
