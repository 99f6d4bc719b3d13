/*
 * Extends ArrayList so the type itself is the list of privilege items.
 */
package com.welvalor.qxb.response.pay

class VipPrivilege : ArrayList<VipPrivilege.VipPrivilegeItem>(){
    /**
     * Timestamps are typed Any?, so a value of any type is accepted.
     */
    data class VipPrivilegeItem(
        val id: String?,
        val privilegeName: String?,
        val privilegePicUrl: String?,
        val privilegeDesc: String?,
        val md5: String?,
        val createTime: Any?,
        val updateTime: Any?
    )
}
