/*
 * SubjectWrongTopic extends ArrayList, so the value is itself the list of per-subject items and
 * needs no wrapper object.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

@Keep
class SubjectWrongTopic:ArrayList<SubjectWrongTopic.GetSubjectWrongTopicItem>(){
    @Keep
    data class GetSubjectWrongTopicItem(
        val id: String?,
        val subjectName: String?,
        val subjectId: String?,
        val totalCount: Int?,//总数
        val fxCount: Int?,//可分析数
        val lstCount: Int?//错题总数
    )
}
