/*
 * Is itself a list of items with title, topicId and isBuy strings.
 */
package com.welvalor.qxb.response

class History : ArrayList<History.HistoryItem>() {
    data class HistoryItem(
        val title: String?,
        val topicId: String?,
        val isBuy: String?
    )
}
