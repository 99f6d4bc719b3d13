/*
 * A list of chapter items that forms the recommend-point response; size and removeAt only delegate
 * to ArrayList.
 */
package com.welvalor.wrongbook.recommend.point.response

import java.util.ArrayList

class RecommendPoint :
    ArrayList<RecommendPoint.ChapterItem>() {

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): ChapterItem
    {
        return super.removeAt(index)
    }

    /**
     * Every field is nullable, so callers must handle missing values.
     */
    data class ChapterItem(
        val educationId: String?, //版本
        val knowledgeName: String?,//知识点名称
        val id: String?,//知识点id
        val parentId: String?,//上一级知识点id
        val subjectId: String?,//科目
        val secId: Int?,
    )
}
