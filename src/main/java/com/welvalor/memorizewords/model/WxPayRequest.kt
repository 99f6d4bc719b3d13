/*
 * Sends the book payment request to mainApi.wxBookPay and returns that call's result.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.request.BookPayRequest

suspend fun HomeFragmentModel.wxPayRequest(bookPayRequest: BookPayRequest) =
    mainApi.wxBookPay(bookPayRequest)
