/*
 * Models a response body that is itself a list; every field of each record is a nullable String,
 * so readers must handle null.
 */
package com.welvalor.memorizewords.response

class KSBDCBJResponse : ArrayList<KSBDCBJResponse.KSBDCBJResponseItem>()  {
    data class KSBDCBJResponseItem(
        val content: String?,
        val createTime: String?,
        val englishBooksId: String?,
        val id: String?,
        val updateTime: String?,
        val userId: String?,
        val vocabularyId: String?,
        val wordBookId: String?
    )
}
