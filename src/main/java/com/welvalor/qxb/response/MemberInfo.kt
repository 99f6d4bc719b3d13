/*
 * A list of entries with nullable role, user and class strings.
 */
package com.welvalor.qxb.response


class MemberInfo : ArrayList<MemberInfo.MemberItem>() {
    data class MemberItem(
        val roleName: String?,
        val userName: String?,
        val classNo: String?
    )
}
