/*
 * Request body for changing the school. Each field defaults to the matching stored user value when
 * the object is built, so a caller passes only what changes. gradeId becomes an empty string
 * rather than null when no grade is selected.
 */
package com.welvalor.wrongbook.mine.detail.edit.school.request

import com.welvalor.wrongbook.core.model.userArea
import com.welvalor.wrongbook.core.model.userCity
import com.welvalor.wrongbook.core.model.userEducationId
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userProvince
import com.welvalor.wrongbook.core.model.userSchool

data class SetSchool(
    val educationId: String? = userEducationId,
    val gradeId: String? = userGradeSelected?.id ?: "",
    val schoolName: String? = userSchool,
    val province: String? = userProvince,
    val city: String? = userCity,
    val area: String? = userArea
)
