/*
 * Holds a user's profile values as one data class. Every property is nullable. The properties
 * email, introduction, learnMaterial and phase are typed Any?, so their shape is not fixed here.
 */
package com.welvalor.memorizewords.response

/**
 * The last six properties are var, so they can change after construction. Because the data class's
 * equals and hashCode include them, changing one changes an existing instance's equality and hash.
 */
data class User(
    val area: String?,
    val avatar: String?,
    val city: String?,
    val className: String?,
    val customerNo: Int?,
    val customerTime: String?,
    val educationId: String?,
    val educationName: String?,
    val email: Any?,
    val gender: String?,
    val gradeId: String?,
    val gradeName: String?,
    val introduction: Any?,
    val learnMaterial: Any?,
    val nickname: String?,
    val phase: Any?,
    val province: String?,
    val realName: String?,
    val remAmount: Float?,
    val school: String?,
    val studyPoint: Int?,
    val telephone: String?,
    var backdrop: Int?,
    var backdropType: Int?,
    var costume: Int?,
    var pet: Int?,
    var keyboard: Int?,
    var affiliateNo: Int?,
)
