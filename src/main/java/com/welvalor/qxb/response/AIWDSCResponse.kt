/*
 * Models a paged list response. The outer class carries paging counters and a nullable list of
 * Content records. Each record mixes server fields from its constructor with mutable display
 * fields declared in its body.
 */
package com.welvalor.qxb.response

import android.text.Spanned

/**
 * Every field is nullable, so callers must handle a null list separately from an empty one.
 */
data class AIWDSCResponse(
    val current: Int?,
    val list: List<AIWDSCResponse.Content>?,
    val size: Int?,
    val total: Int?,
) {
    /**
     * Fields typed Any? hold whatever value they are given, so reading them needs a type check or
     * cast.
     */
    data class Content(
        val checkStatus: Int?,
        var createTime: String?,
        val eliminateErrorStatus: Int?,
        val errorCorrectionContent: Any?,
        val errorCorrectionTypeName: Any?,
        val favoriteStatus: Int?,
        val gradeId: String?,
        val handPaperTime: String?,
        val id: String?,
        val knowledgeName: String?,
        val makeBigType: Int?,
        val onlineMode: Int?,
        val orderBy: Int?,
        val qtype: String?,
        val rightOrWrong: Int?,
        val rightOrWrongName: String?,
        val secDeleteStatus: Any?,
        val secId: String?,
        val stemAnswer: String?,
        val stemAnswerWays: String?,
        val stemTitle: String?,
        val subjectId: String?,
        val timeSecond: Int?,
        val updateTime: String?,
        val userId: String?,
    ) {
        // UI state, kept out of equals/hashCode/copy
        var stemTitleShow: Spanned? = null
        /**
         * These body fields start as empty strings, zero or false, and a copied record gets these
         * defaults back.
         */
        var picture: String = ""
        var similarTitle: String = ""
        var index:Int = 0
        var isSelected:Boolean = false
        var cacheSecId:String?=null
        var more:Boolean = false
        var similar:Boolean = false
    }
}
