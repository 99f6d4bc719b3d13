/*
 * Holds profile fields, many typed Any and all nullable; as a plain class it lacks generated
 * equals, toString or copy.
 */
package com.welvalor.qxb.response

class UserGetInviteInfo(
    val area: Any?,
    val avatar: Any?,
    val city: Any?,
    val className: Any?,
    val educationId: String?,
    val email: Any?,
    val gender: String?,
    val gradeId: String?,
    val id: String?,
    val introduction: Any?,
    val nickname: String?,
    val province: Any?,
    val realName: String?,
    val school: Any?,
    val telephone: String?
)
