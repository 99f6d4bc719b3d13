/*
 * Carries the mobile number and code for an SMS login; both fields are nullable.
 */
package com.welvalor.wrongbook.login.sms.request

data class SmsLogin(
    val mobile: String?,
    val code: String?
)
