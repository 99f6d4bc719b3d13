/*
 * Models a text-recognition reply: status, message and nested lists of results.
 */
package com.welvalor.qxb.response

import com.google.gson.annotations.SerializedName

data class Recognize(
    val msg: String?,
    val results: List<List<Result>>?,
    val status: String?
) {
    /**
     * Gson fills textRegion from the JSON key text_region.
     */
    data class Result(
        val confidence: Double?,
        val text: String?,
        @SerializedName("text_region")
        val textRegion: List<List<Int>>?
    )
}
