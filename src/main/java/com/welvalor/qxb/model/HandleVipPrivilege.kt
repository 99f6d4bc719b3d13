/*
 * Rebuilds the model's privilege list from the raw response, replacing its value with a new
 * ArrayList of Privilege items, one per entry.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Privilege
import com.welvalor.qxb.response.pay.VipPrivilege
import kotlinx.coroutines.CoroutineScope

/**
 * 底层单元：特权数据初始化
 * 处理数据并更新 [model.privilege]
 */
suspend fun PayDialogModel.handleVipPrivilege(scope: CoroutineScope, obj: VipPrivilege) {

    privilege.value = obj.mapTo(ArrayList()) {
        Privilege(
            it.id ?: "",
            "${it.privilegePicUrl}",
            it.privilegeName?.replace("\\n", "\n") ?: "",
            it.privilegeDesc ?: "",
        )
    }
}
