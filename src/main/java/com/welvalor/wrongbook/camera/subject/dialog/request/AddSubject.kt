/*
 * Request body for adding a subject; the grade and education ids default from the user's current
 * selection.
 */
package com.welvalor.wrongbook.camera.subject.dialog.request

import com.welvalor.wrongbook.core.model.userEducationId
import com.welvalor.wrongbook.core.model.userGradeSelected

data class AddSubject(
    val gradeId: String = userGradeSelected?.id ?: "",
    val educationId: String = userEducationId,
    val isUpdate: Int = 1,
    val subjectName: String
)
