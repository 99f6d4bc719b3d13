/*
 * Subject name with grade and education ids defaulted from the user's selection; gradeId is empty
 * when no grade is selected.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserEducationId
import com.welvalor.qxb.mmkv.getUserGradeSelected

data class AddSubject(
    val subjectName:String,
    val gradeId: String=getUserGradeSelected()?.id?:"",
    val educationId:String=getUserEducationId(),
    val isUpdate:Int=1,
    )
