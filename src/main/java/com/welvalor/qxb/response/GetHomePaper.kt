/*
 * Array-shaped response where each entry pairs a total count with user, grade and subject
 * identifiers.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

class GetHomePaper : ArrayList<GetHomePaper.GetHomePaperItem>(){

    @Keep
    data class GetHomePaperItem(
        val total: Int?,
        val userId: String?,
        val gradeId: String?,
        val subjectId: String?,
        val subjectName: String?
    )
}
