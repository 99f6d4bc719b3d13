/*
 * Gson reads a statistics response into this file: counts of unchecked, right and wrong sets, plus
 * a nested list of papers taken from the JSON key examTitleList.
 */
package com.welvalor.qxb.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must handle null for any value the response leaves out.
 */
data class Statistics2(
    val noCheckCount: Int?,//未做套数
    @SerializedName("examTitleList")
    val paperList: List<Paper>?,
    val rightCount: Int?,//正确套数
    val errorCount: Int?//错误套数
) {

    /**
     * One entry of examTitleList. Gson sets the runtime type of countNum and total from the JSON
     * value, so a number arrives as a Double.
     */
    data class Paper(
        val id: String?,
        val userId: String?,
        val paperName: String?,//卷名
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
