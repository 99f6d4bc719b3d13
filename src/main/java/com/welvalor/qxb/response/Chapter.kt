/*
 * Chapter is itself an ArrayList of ChapterItem records; every item field is a nullable string.
 */
package com.welvalor.qxb.response

class Chapter : ArrayList<Chapter.ChapterItem>(){
    data class ChapterItem(
        val educationId: String?,
        val knowledgeName: String?,
        val id: String?,
        val parentId: String?,
        val subjectId: String?
    )
}
