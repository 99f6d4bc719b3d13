/*
 * Typed list of VIP privilege entries; subclassing ArrayList lets a whole list be handled as one
 * named type.
 */
package com.welvalor.memorizewords.response

class VipPrivilege : ArrayList<VipPrivilege.VipPrivilegeItem>(){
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
