/*
 * Fetches the user's book list through mainApi with fixed arguments and returns the wrapped
 * response unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.PageRequest
import com.welvalor.memorizewords.response.UserAllBookResponse

private suspend fun HomeFragmentModel.requestUserAllBook(): BaseInfo<UserAllBookResponse> {
    return mainApi.getUserBooksList("0", PageRequest(1, 1))
}
