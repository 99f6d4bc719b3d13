/*
 * Builds a monthly Alipay VIP request, adding a discount in hundredths and the code for one
 * specific package only.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

suspend fun PayVipActivityModel.requestAliVipPayMonthly(packageId: String, code: String): BaseInfo<String> {
    var c = ""
    var hb = 0f
    if (packageId == "1a11111111111111111111111111111111") {
        vipLQYHM.value?.let {
            // A non-numeric amount makes toDouble throw, e.g. "2.5" gives 250.
            if (!it.discountsAmount.isNullOrEmpty()) {
                hb = Math.round(it.discountsAmount!!.toDouble() * 100).toFloat()
                c = code
            }
        }
    }
    // The code is sent only when a discount applied, otherwise it is empty; the amount is the
    // model's hb plus the discount, e.g. 10 + 250 = 260.
    return api.aliVipPayMonthly(c, packageId, this.hb + hb.toInt())
}
