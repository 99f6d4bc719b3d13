/*
 * Carries ten nullable text fields as a plain data class, so any field may be absent.
 */
package com.welvalor.wrongbook.word.practice.detail.response

data class Details(
    val thinkTitle: String?,
    val proTitle: String?,
    val paperName: String?,
    val errorTitle: String?,
    val diffIndex: String?,
    val examRequire: String?,
    val pdfUrl: String?,
    val picUrl: String?,
    val isBuy: String?,
    val studyPoint: String?,
)
