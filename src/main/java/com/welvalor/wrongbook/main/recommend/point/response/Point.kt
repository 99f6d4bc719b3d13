/*
 * Response as a flat list of items, each carrying its own id and a parentId.
 */
package com.welvalor.wrongbook.main.recommend.point.response

class Point : ArrayList<Point.ChapterItem>(){

    data class ChapterItem(val educationId: String?, val knowledgeName: String?, val id: String?,
                           val parentId: String?, val subjectId: String?)

}
