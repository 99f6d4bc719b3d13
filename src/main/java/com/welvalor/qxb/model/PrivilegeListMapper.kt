package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Privilege
import com.welvalor.qxb.response.pay.VipPrivilege

import java.util.ArrayList

class PrivilegeListMapper(private val model: PayVipActivityModel) {
    fun map(privilege: VipPrivilege) {
        val mList = ArrayList<Privilege>()
        for (item in privilege) {
            // Literal backslash-n becomes a real line break. Null id, name and description become
            // empty; a null picture URL becomes the text "null".
            mList.add(Privilege(item.id ?: "",
                "${item.privilegePicUrl}",
                item.privilegeName?.replace("\\n", "\n") ?: "",
                item.privilegeDesc ?: ""))
        }
        model.privilege.value = mList
    }
}
