/*
 * Stores the user's study point through setUserStudyPoint, using 0 when studyPoint is null.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserStudyPoint
import com.welvalor.qxb.response.User

fun applyStudyPoint(user: User) {
    setUserStudyPoint(user.studyPoint ?: 0)
}
