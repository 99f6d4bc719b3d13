/*
 * Stores the WXPay result in wxPay.value, leaving the loading indicator unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.WXPay

fun PayVipActivityModel.wxPaySuccess(pay: WXPay) {
    wxPay.value = pay
}
