/*
 * Not a data class, so instances compare by identity; all fields are nullable, and four are typed
 * Any.
 */
package com.welvalor.qxb.response

class UserConfigEditInfo(
    val accessType: Int?,
    val appUseSys: Int?,
    val createTime: String?,
    val followReceiveMemStatus: Any?,
    val followStatus: Any?,
    val id: String?,
    val telephone: Any?,
    val updateTime: String?,
    val userId: String?,
    val wxBindId: Any?
)
