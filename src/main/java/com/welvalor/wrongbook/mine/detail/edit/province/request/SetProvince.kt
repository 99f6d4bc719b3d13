/*
 * Each default is read from the stored user profile when an instance is built. A caller can
 * therefore pass the new province and resend all other fields unchanged.
 */
package com.welvalor.wrongbook.mine.detail.edit.province.request

import com.welvalor.wrongbook.core.model.userArea
import com.welvalor.wrongbook.core.model.userCity
import com.welvalor.wrongbook.core.model.userEducationId
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userProvince
import com.welvalor.wrongbook.core.model.userSchool

data class SetProvince(
    val educationId: String? = userEducationId,
    val gradeId: String? = userGradeSelected?.id ?: "",
    val schoolName: String? = userSchool,
    val province: String? = userProvince,
    val city: String? = userCity,
    val area: String? = userArea,
)
