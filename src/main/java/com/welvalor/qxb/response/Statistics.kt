/*
 * Holds a statistics response parsed by Gson: totals plus a list of question records. Every
 * property is nullable, so a missing JSON key leaves null.
 */
package com.welvalor.qxb.response

import com.google.gson.annotations.SerializedName

data class Statistics(
    val noCheckCount: Int?,
    @SerializedName("examTitleList")
    val paperList: List<Paper>?,
    val rightCount: Int?,
    val errorCount: Int?
) {
    data class Paper(
        val id: String?,
        val userId: String?,
        val paperName: String?,
        val stemId: String?,
        val gradeId: String?,
        val subjectId: String?,
        val checkStatus: Int?,
        val rightOrWrong: Int?,
        val stemAnswer: String?,
        val stemTitle: String?,
        val makeType: String?,
        val optionA: String?,
        val optionB: String?,
        val optionC: String?,
        val optionD: String?,
        val optionE: String?,
        val createTime: String?,
        val updateTime: String?,
        val countNum: Any?,
        val total: Any?,
        val qtype: String?
    )
}
