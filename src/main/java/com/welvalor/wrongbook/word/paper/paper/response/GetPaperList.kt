/*
 * Models a paper list as an ArrayList of items, so the list itself is the response body; each item
 * holds nullable paper fields plus two mutable flags.
 */
package com.welvalor.wrongbook.word.paper.paper.response

class GetPaperList : ArrayList<GetPaperList.GetPaperListItem>(){
    data class GetPaperListItem(
        val id: String?,
        val paperNo: Any?,
        val paperName: String?,
        val gradeId: String?,
        val subjectId: String?,
        val oldPaperPath: String?,
        val oldPaperWidth: String?,
        val oldPaperHeight: String?,
        val paperWidth: String?,
        val paperHeight: String?,
        val oldPaperIsShow: Int?,
        val createTime: String?,
        val updateTime: String?,
        val paperPath: String?
    ) {
        /**
         * Declared in the body, this and more start false and are left out of the data class
         * equals, hashCode, copy and toString.
         */
        var isSelected: Boolean = false
        var more: Boolean = false
    }
}
