/*
 * Chapter is itself an ArrayList of ChapterItem records, so it can be used directly as a list;
 * every item field may be null.
 */
package com.welvalor.wrongbook.main.recommend.section.response

class Chapter : ArrayList<Chapter.ChapterItem>(){
    data class ChapterItem(
        val educationId: String?,
        val knowledgeName: String?,
        val id: String?,
        val parentId: String?,
        val subjectId: String?
    )
}
