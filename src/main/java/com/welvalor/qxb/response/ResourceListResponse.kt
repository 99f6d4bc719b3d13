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
        val createTime: String? = null,
        val fileName: String? = null,
        val fileSuffix: Any? = null,
        val fileUrl: String? = null,
        val id: Int? = null,
        val mobile: String? = null,
        val openid: String? = null,
        val updateTime: Any? = null
    ) {
        /**
         * These body properties are outside the constructor, so equals, hashCode, toString and
         * copy ignore them; records differing only here compare equal. The defaults above give
         * Gson a no-argument constructor, so a parsed record starts with these values, not null.
         */
        var isSelected = false
        var more = false
        var picture = ""
        var path = ""
        var suffix = ""
    }
}
