/*
 * Stores the payment response as wxPay's value, replacing any earlier one.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WXBookPayResponse

suspend fun HomeFragmentModel.wxPaySuccess(bean: WXBookPayResponse) {
    wxPay.value = bean
}
