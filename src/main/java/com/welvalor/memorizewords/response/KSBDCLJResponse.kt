/*
 * Holds a list-shaped response of word records whose translation, ids and timestamps are all
 * nullable strings.
 */
package com.welvalor.memorizewords.response

class KSBDCLJResponse : ArrayList<KSBDCLJResponse.KSBDCLJResponseItem>()  {

    data class KSBDCLJResponseItem(
        val createTime: String?,
        val id: String?,
        var original: String?,
        val translation: String?,
        val updateTime: String?,
        val vocabularyId: String?,
        val word: String?
    )
}
