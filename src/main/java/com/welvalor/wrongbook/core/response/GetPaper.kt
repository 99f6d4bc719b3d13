/*
 * Models a paper as a list of question items, since GetPaper extends ArrayList and adds nothing
 * else. Each item carries nullable constructor fields plus local display state declared in the
 * class body.
 */
package com.welvalor.wrongbook.core.response

import android.text.Spanned

/**
 * 试卷
 */
class GetPaper : ArrayList<GetPaper.GetPaperItem>() {

    /**
     * Every constructor field is nullable, so any reader must handle null. Some fields are var, so
     * they can be changed after construction.
     */
    data class GetPaperItem(
        var secId: String?,
        var qkey: String?,
        val stemNo: String?,
        val knowledgeName: String?,
        var rightNum: String?,
        var wrongNum: String?,
        val paperName: String?,
        val masterLevel: String?,
        val errorType: String?,
        val errorSource: String?,
        val paperId: String?,
        val bookLabelId: String?,
        val content: String?,
        val hasChecked: Boolean?,
        val createTime: String?,
        val gradeId: String?,
        val subjectId: String?,
        val stemImgPath: String?,
        val answerImgPath: String?,
        val stemAnswer: String?,
        val stemId: String?,
        val examId: String?,
        var stemTitle: String?,
        val optionA: String?,
        val optionB: String?,
        val optionC: String?,
        val optionD: String?,
        val optionE: String?,
        val qtype: String?,
        val checked: Boolean?,
        var isShow: Int?,
        var stemOldImgPath: String?,
        var stemOldImgWidth: String?,
        var stemOldImgHeight: String?,
        var oldStemIsShow: Int?
    ) {
        /**
         * Body properties are not part of the data class's equals, hashCode, toString or copy. A
         * copy resets them to these defaults.
         */
        var picture: String = ""
        var similarTitle: String = ""
        var cacheSecId: String? = null
        var similar: Boolean = false
        var state: Int = 0
        var more: Boolean = false
        /**
         * Stays null until styled text is assigned.
         */
        var stemTitleShow: Spanned? = null
        var index: Int = 0
        var isSelected: Boolean = false
    }
}
