/*
 * Subclasses ArrayList, so the type itself is a list of class records whose fields are all
 * nullable strings.
 */
package com.welvalor.qxb.response

class InviteInfo : ArrayList<InviteInfo.InviteInfoItem>(){
    data class InviteInfoItem(
        val classNo: String?,
        val gradeName: String?,
        val realName: String?,
        val classId: String?,
        val studyNo: String?,
        val className: String?
    )
}
