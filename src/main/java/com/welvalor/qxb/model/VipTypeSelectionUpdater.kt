/*
 * Selects only the first item, converts every item's line and package prices from hundredths,
 * stores the selected item as model.selectedType, and publishes the list as model.type.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.VipType

class VipTypeSelectionUpdater(private val model: PayVipActivityModel) {
    fun update(vipType: VipType) {
        vipType.forEachIndexed { index, item ->
            item.isSelect = index == 0
            item.showLineMoney = (item.lineMoney ?: 0f) / 100f
            item.showPackageMoney = (item.packageMoney ?: 0f) / 100f
            // For an empty list, selectedType keeps its old value while type still gets the empty
            // list.
            if (item.isSelect) model.selectedType = item
        }
        model.type.value = vipType
    }
}
