/*
 * Suspends on mainApi.checkBookPayState with the content's eid, returning its BaseInfo<Boolean>
 * response as is.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.network.BaseInfo

private suspend fun HomeFragmentModel.checkBookPayStateRequest(content: Content): BaseInfo<Boolean> {
    return mainApi.checkBookPayState(content.eid)
}
