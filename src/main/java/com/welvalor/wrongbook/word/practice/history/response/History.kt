/*
 * List of history entries; every field, including the purchase flag, is a nullable String.
 */
package com.welvalor.wrongbook.word.practice.history.response

class History : ArrayList<History.HistoryItem>(){
    data class HistoryItem(
            val title: String?,
            val topicId: String?,
            val isBuy: String?
    )
}
