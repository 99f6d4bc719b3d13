/*
 * Holds optional filters and paging for a wrong-problem query; every field defaults to null except
 * the grade.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserGradeSelected

/**
 * gradeId defaults to the id from getUserGradeSelected() at construction, or null when that
 * returns null.
 */
data class GetWrongProblemList(
    val gradeId: String? = getUserGradeSelected()?.id,
    val subjectId: String?=null,//问题所需科目
    val begTimer: String?=null,//开始时间
    val endTimer: String?=null,//结束时间
    val masterLevel: String?=null,//程度
    val errorSource: String?=null,// 错题来源
    val errorReason: String?=null,//错题原因
    val errorType: String?=null,//错题类型
    val rightNumList: ArrayList<String>?=null, //掌握
    val wrongNumList: ArrayList<String>?=null, // 未掌握
    val custom: String?=null,
    val topicPoint: String?=null, // 知识点ID
    val orderBy: String?=null, // 排序
    val pageNum: Int?=null,//页数
    val ids: String?=null
)
