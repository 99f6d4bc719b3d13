/*
 * Pairs a mobile number with a verification code in read-only properties.
 */
package com.welvalor.wrongbook.mine.detail.edit.phone.request

data class ChangePhone constructor(val mobile: String, val code: String)
