package com.welvalor.qxb.response

import com.google.gson.annotations.SerializedName

/**
 * Paged result wrapper; the JSON key "list" is read into records.
 */
data class ResourceListResponse(
    val current: Int?,
    val hitCount: Boolean?,
    val pages: Int?,
    @SerializedName("list")
    val records: List<Record>?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?
) {
    data class Record(
        val createTime: String?,
        val fileName: String?,
        val fileSuffix: Any?,
        val fileUrl: String?,
        val id: Int?,
        val mobile: String?,
        val openid: String?,
        val updateTime: Any?
    ) {
        /**
         * These body properties are outside the constructor, so equals, hashCode, toString and
         * copy ignore them; records differing only here compare equal.
         */
        var isSelected = false
        var more = false
        var picture = ""
        var path = ""
        var suffix = ""
    }
}
