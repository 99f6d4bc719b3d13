/*
 * Holds one configuration record whose properties are all nullable; being a plain class, instances
 * compare by identity.
 */
package com.welvalor.memorizewords.response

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
