/*
 * Starts a payment for the current book once the buy dialog returns a pay type, caching that book
 * on the model first.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.request.BookPayRequest

class PayBuyDialogCallback(private val fragment: PlanToStudyFragment) : (String) -> Unit {
    override fun invoke(payType: String) {
        val book = currentBook
        fragment.model.cachePayBook = book
        // Only "wechat" selects wxPay; any other string, the empty one included, goes to aliPay.
        if (payType == "wechat") {
            // The price is sent in hundredths, for example "12.5" gives 1250. A missing book or
            // price gives 0.
            fragment.model.wxPay(
                BookPayRequest(
                    "2",
                    book?.eid,
                    ((book?.price?.toFloat() ?: 0F) * 100).toInt()
                )
            )
        } else {
            fragment.model.aliPay(
                BookPayRequest(
                    "2",
                    book?.eid,
                    ((book?.price?.toFloat() ?: 0F) * 100).toInt()
                )
            )
        }
    }
}
