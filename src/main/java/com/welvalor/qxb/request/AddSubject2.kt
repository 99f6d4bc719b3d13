/*
 * Same fields as AddSubject, but subjectName comes last with no default, so a call giving only the
 * subject must name it.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserEducationId
import com.welvalor.qxb.mmkv.getUserGradeSelected

data class AddSubject2(
    val gradeId: String=getUserGradeSelected()?.id?:"",
    val educationId:String=getUserEducationId(),
    val isUpdate:Int=1,
    val subjectName:String,
)
