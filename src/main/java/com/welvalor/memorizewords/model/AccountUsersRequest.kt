/*
 * Suspends on the BaseModel's coreApi to fetch account users and returns its BaseInfo wrapper
 * unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.AccountUser
import com.welvalor.memorizewords.network.BaseInfo

internal suspend fun BaseModel.accountUsersRequest(): BaseInfo<List<AccountUser>> =
    coreApi.getAccountUsers()
