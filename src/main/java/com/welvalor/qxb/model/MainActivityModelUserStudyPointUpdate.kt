/*
 * Stores a User's study point and remaining amount, then sets the model's point and money flags.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserMoney
import com.welvalor.qxb.mmkv.setUserStudyPoint
import com.welvalor.qxb.response.User
import kotlinx.coroutines.CoroutineScope

class MainActivityModelUserStudyPointUpdate(private val model: MainActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope, user: User) {
        // Missing values are stored as 0 and 0F.
        setUserStudyPoint(user.studyPoint ?: 0)
        setUserMoney(user.remAmount ?: 0F)

        // The flags change only after both writes, so the stored values are already updated when
        // they do.
        model.point.value = true
        model.money.value = true
    }
}
