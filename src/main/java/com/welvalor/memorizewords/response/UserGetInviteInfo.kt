package com.welvalor.memorizewords.response

/**
 * Plain class, not data class: no generated equals or copy. Any? fields carry no declared type.
 */
class UserGetInviteInfo(
    val area: Any?, //地区
    val avatar: Any?,//头像
    val city: Any?,//城市
    val className: Any?,//班级名字
    val educationId: String?,//基教表ID
    val email: Any?,//邮箱
    val gender: String?,// 性别：0：男，1：女，2：保密，
    val gradeId: String?,//	年级id
    val id: String?,
    val introduction: Any?,//简介
    val nickname: String?,//昵称
    val province: Any?,//省
    val realName: String?,//姓名
    val school: Any?,//学校名字
    val telephone: String?//电话
)
