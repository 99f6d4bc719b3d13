/*
 * Stores the subject name, blank if null, then flags gradeRefresh too.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.SubjectName

internal fun PreviewActivityModel.applySubjectName(data: SubjectName) {
    subjectName = data.subjectName ?: ""
    gradeRefresh.value = true
}
