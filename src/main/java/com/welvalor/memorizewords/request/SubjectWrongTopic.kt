/*
 * Pairs subject ids with a grade id that defaults to the currently selected grade, read anew each
 * time an instance is built.
 */
package com.welvalor.memorizewords.request

import com.welvalor.memorizewords.mmkv.userGradeSelected

data class SubjectWrongTopic(val gradeId: String = userGradeSelected?.id ?: "", val subIds: List<String>)
