/*
 * Holds a paper's title, its PDF and picture URLs, its study points and its purchase and preview
 * flags.
 */
package com.welvalor.qxb.response

data class Details(
    val isBuy: String?,
    val isPreview: Int?,
    val paperTitle: String?,
    val pdfUrl: String?,
    val picUrl: String?,
    val studyPoint: String?,
    val vipStudyPoint: String?
)
