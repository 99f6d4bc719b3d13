/*
 * Holds one paper question as a response object: constructor values are read-only, while the body
 * adds mutable counts, flags and display fields that other code can update later.
 */
package com.welvalor.qxb.response

import android.text.Spanned

class PaperDetail(
    val content: String?,
    val createTime: String?,
    val examId: String?,
    val favoriteStatus: Any?,
    val gradeId: String?,
    val orderBy: Int?,
    val paperId: String?,
    val paperName: String?,
    val stemAnswer: String?,
    val stemAnswerWays: String?,
    val stemId: String?,
    val stemTitle: String?,
    val subjectId: String?
) {
    /**
     * A private setter lets only this class assign the field, so outside code can read
     * knowledgeName but cannot set it.
     */
    var knowledgeName: String? = null
        private set
    var cacheSecId: String? = null
    var stemOldImgPath: String? = null
    var stemImgPath: String? = null
        private set
    var answerImgPath: String? = null
        private set
    var rightNum: String? = null
    var wrongNum: String? = null
    var masterLevel: String? = null
        private set
    var errorSource: String? = null
        private set
    var qkey: String? = null
    var secId: String? = null
    var more: Boolean = false
    var index: Int = 0
    var similar: Boolean = false
    var size: Int = 0
    var isSelected: Boolean = false
    var state: Int = 0
    /**
     * Keeps styled text beside the plain stemTitle string.
     */
    var stemTitleShow: Spanned? = null
    var oldStemIsShow: Int? = null
    /**
     * isShow starts at 0 while oldStemIsShow starts null.
     */
    var isShow: Int? = 0
    var picture: String = ""
    var similarTitle: String = ""
    var stemNo: String? = null
        private set
}
