/*
 * Plain data holders with no logic: Paper carries top-level values plus a list of nested Title
 * entries, and Kotlin generates equals, hashCode, copy and component functions from each class's
 * constructor properties.
 */
package com.welvalor.wrongbook.core.print.response

/**
 * Every property is nullable, so any missing value is stored as null. Callers must null-check
 * before use, including titles, which can be null rather than an empty list.
 */
data class Paper(
        val masterLevelShow: Int?,
        val moreLabelShow: Int?,
        val pageSize: Int?,
        val titles: List<Title>?,
        val userName: String?,
        val score: Int?,
        val answerShow: Int?,
        val studyNo: Int?,
        val totalNum: Int?,
        val paperName: String?,
        val remarkShow: Int?,
        val model: Int?,
        val writeAnswerPlace: Int?,
        val answerShowPlace: Int?,
        val errorSourceShow: Int?,
        val knowledgeShow: Int?,
        val oldImgShow: Int?,
        val stemSize: Int?
){
    /**
     * paperName is the only var property, so it can be reassigned after construction. The image
     * widths and heights are held as strings, not numbers.
     */
    data class Title(
            val reasonName: String?,
            val answerImgWidth: String?,
            val answerImgPath: String?,
            val answer: String?,
            val knowledgeName: String?,
            val stemImgWidth: String?,
            val sourceName: String?,
            var paperName: String?,
            val imgTitle: String?,
            val title: String?,
            val stemImgHeight: String?,
            val answerImgHeight: String?,
            val masterName: String?,
            val createDate: String?
    )
}
