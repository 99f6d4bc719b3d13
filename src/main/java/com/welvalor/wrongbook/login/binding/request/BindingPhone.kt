/*
 * Carries an open id, a mobile number and a code together as one immutable value.
 */
package com.welvalor.wrongbook.login.binding.request

data class BindingPhone(
    val openId: String,
    val mobile: String,
    val code: String
)
