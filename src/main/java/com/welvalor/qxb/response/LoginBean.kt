/*
 * Data class holding the fields of a login result, each one nullable so that missing values stay
 * null.
 */
package com.welvalor.qxb.response

data class LoginBean(
    val accessToken: String?,
    val avatar: String?,
    val channel: String?,
    val className: Any?,
    val educationId: String?,
    val gradeId: String?,
    val gradeName: String?,
    val havingPassword: Int?,
    val isVisitor: Any?,
    val newUser: Boolean?,
    val realName: String?,
    val refreshToken: String?,
    val studyNo: String?,
    val studyPoint: Int?,
    val userId: String?,
    val userName: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var remAmount: Float? = null
        private set
}
