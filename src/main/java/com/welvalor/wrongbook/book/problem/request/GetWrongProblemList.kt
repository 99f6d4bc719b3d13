package com.welvalor.wrongbook.book.problem.request

import com.welvalor.wrongbook.core.model.userGradeSelected
import java.util.ArrayList

/**
 * 获取错题列表
 *
 * @property gradeId String?
 * @property subjectId String?
 * @property begTimer String?
 * @property endTimer String?
 * @property masterLevel String?
 * @property errorSource String?
 * @property errorReason String?
 * @property errorType String?
 * @property rightNumList ArrayList<String>?
 * @property wrongNumList ArrayList<String>?
 * @property custom String?
 * @property topicPoint String?
 * @property orderBy String?
 * @property pageNum Int?
 * @constructor
 */
data class GetWrongProblemList(
    val gradeId: String? = userGradeSelected?.id,
    val subjectId: String?,
    val begTimer: String?,
    val endTimer: String?,
    val masterLevel: String?,
    val errorSource: String?,
    val errorReason: String?,
    val errorType: String?,
    val rightNumList: ArrayList<String>?,
    val wrongNumList: ArrayList<String>?,
    val custom: String?,
    val topicPoint: String?,
    val orderBy: String?,
    val pageNum: Int?)
