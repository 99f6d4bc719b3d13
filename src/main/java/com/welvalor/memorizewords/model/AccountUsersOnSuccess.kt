/*
 * Hands the fetched AccountUser list straight to onSuccess as the same object.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.AccountUser

internal fun accountUsersOnSuccess(
    onSuccess: (List<AccountUser>) -> Unit,
    list: List<AccountUser>,
) = onSuccess(list)
