/*
 * Suspends on mainApi.aliBookPay with the BookPayRequest and returns its BaseInfo<String> response
 * as is.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.BookPayRequest

private suspend fun HomeFragmentModel.aliPayRequest(request: BookPayRequest): BaseInfo<String> {
    return mainApi.aliBookPay(request)
}
