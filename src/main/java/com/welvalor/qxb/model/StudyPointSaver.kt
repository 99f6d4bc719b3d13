/*
 * Stores the user's studyPoint locally through setUserStudyPoint, writing 0 when it is null.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserStudyPoint
import com.welvalor.qxb.response.User

/**
 *  使用StudyPoint事件存储StudyPoint信息
 * */
internal class StudyPointSaver {

    suspend operator fun invoke(user: User) {
        setUserStudyPoint(user.studyPoint ?: 0)
    }

}
