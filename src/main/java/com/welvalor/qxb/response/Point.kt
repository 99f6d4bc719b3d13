/*
 * Point is itself a list of knowledge entries, each carrying a parentId.
 */
package com.welvalor.qxb.response

class Point : ArrayList<Point.ChapterItem>() {
    data class ChapterItem(
        val educationId: String?,
        val knowledgeName: String?,
        val id: String?,
        val parentId: String?,
        val subjectId: String?
    )
}
