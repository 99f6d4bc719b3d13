/*
 * Holds the ids for a section request; each default reads the current textbook, grade or subject
 * selection when the object is built, or uses an empty string if that selection is null.
 */
package com.welvalor.wrongbook.main.recommend.section.request

import com.welvalor.wrongbook.core.model.recommendGradeSelected
import com.welvalor.wrongbook.core.model.recommendSubjectSelected
import com.welvalor.wrongbook.core.model.userTextbookSelected

data class Section(
    val editionId: String = userTextbookSelected?.id ?: "",
    val gradeId: String = recommendGradeSelected?.id ?: "",
    val subjectId: String = recommendSubjectSelected?.id ?: ""
)
