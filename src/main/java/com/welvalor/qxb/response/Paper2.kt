/*
 * Holds a paper record as nullable fields plus an optional list of nested Title records; both are
 * plain data classes with generated equals, hashCode, copy and toString, and no logic of their
 * own.
 */
package com.welvalor.qxb.response

/**
 * Every property is nullable and has no default, so each must be given at construction, even if
 * only as null.
 */
data class Paper2(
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
    val numberShow: Int?,
    val stemSize: Int?
) {
    /**
     * Image widths and heights are held as String, so any numeric use needs parsing. paperName is
     * the only var; it is part of the generated equals and hashCode, so reassigning it changes
     * both.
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
        val examTitleListAd: String?,
        val title: String?,
        val stemImgHeight: String?,
        val answerImgHeight: String?,
        val masterName: String?,
        val createDate: String?
    )
}
