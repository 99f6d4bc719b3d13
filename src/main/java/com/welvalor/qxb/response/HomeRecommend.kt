/*
 * A list of recommend items; Gson maps the JSON key qtype onto des.
 */
package com.welvalor.qxb.response

import com.google.gson.annotations.SerializedName

class HomeRecommend : ArrayList<HomeRecommend.RecommendItem>(){
    data class RecommendItem(
        @SerializedName("qtype")
        val des: String?,
        val id: String?
    )
}
