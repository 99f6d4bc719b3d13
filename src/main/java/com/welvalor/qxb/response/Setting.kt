/*
 * Models a settings response that Gson fills from JSON, with the outer fields read from the
 * printPower and sourceList keys. Each nested Source also carries a local selected flag.
 */
package com.welvalor.qxb.response

import com.google.gson.annotations.SerializedName

/**
 * Both properties are nullable, so callers must check them before use.
 */
data class Setting (@SerializedName("printPower") val selected: Selected?, @SerializedName("sourceList") val source: List<Source>?) {
    data class Selected (var id: String?, var paperSize: String?, var printOrder: String?, var writeAnswerPlace: String?, var answerShowPlace: String?,
                         var labelContent: String?, var answerContent: String?, var stemPicture: String?, var stemSize: String?,
                         var answerRemarkPicture: String?, var numberShow: String?, var model: Int?, var userId: String?, var isDefault: Int?, var createTime: String?, var updateTime: String?)
    data class Source (val id: String?, val parentId: String?, val userId: String?, val content: String?, val contentAlias: String?,
                       val orderBy: Int?, val isUpdate: Int?, val flag: Int?, val createTime: String?, val updateTime: String?) {
        /**
         * This is declared in the body, so the data class's equals, hashCode, copy and toString
         * leave it out; two Sources differing only here compare equal.
         */
        var selected = false
    }
}
