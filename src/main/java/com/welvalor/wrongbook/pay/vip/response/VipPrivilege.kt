/*
 * Holds privilege entries as a list by extending ArrayList, so a parsed response can be used
 * directly wherever a list is expected.
 */
package com.welvalor.wrongbook.pay.vip.response

/** 特权列表 */
class VipPrivilege : ArrayList<VipPrivilege.VipPrivilegeItem>() {

    data class VipPrivilegeItem(
        val id: String?,

        /** 特权名称 */
        val privilegeName: String?,

        /** 特权icon url */
        val privilegePicUrl: String?,

        /** 特权描述 */
        val privilegeDesc: String?,

        val md5: String?,
        val createTime: Any?,
        val updateTime: Any?
    )
}
