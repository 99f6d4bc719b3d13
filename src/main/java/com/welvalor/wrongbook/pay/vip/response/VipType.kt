/*
 * A list of VIP package items; each keeps a nullable id, name and prices, plus mutable selection
 * and display-price fields.
 */
package com.welvalor.wrongbook.pay.vip.response

import java.util.ArrayList

class VipType : ArrayList<VipType.VipTypeItem>() {

    data class VipTypeItem(
        val id: String?,
        val packageName: String?,
        var packageMoney: Int?,
        var lineMoney: Int?
    ) {
        var isSelect: Boolean = false
        var showPackageMoney: Int = 0
        var showLineMoney: Int = 0
    }
}
