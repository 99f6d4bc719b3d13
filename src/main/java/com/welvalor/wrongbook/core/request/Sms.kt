package com.welvalor.wrongbook.core.request

//短信
data class Sms(val mobile: String)
