/*
 * A list of per-subject entries, each with its own id, the subject's id and name, and three
 * nullable integer counts: totalCount, fxCount and lstCount.
 */
package com.welvalor.memorizewords.response

class SubjectWrongTopic : ArrayList<SubjectWrongTopic.GetSubjectWrongTopicItem>() {
    data class GetSubjectWrongTopicItem(val id: String?,
                                        val subjectName: String?,
                                        val subjectId: String?,
                                        val totalCount: Int?,
                                        val fxCount: Int?,
                                        val lstCount: Int?)
}
