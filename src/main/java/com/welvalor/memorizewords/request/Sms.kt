/*
 * Carries a mobile number plus a mutable foreign value that defaults to "0".
 */
package com.welvalor.memorizewords.request

data class Sms(val mobile: String, var foreign: String = "0")
