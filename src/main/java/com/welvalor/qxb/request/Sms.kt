package com.welvalor.qxb.request

//短信
data class Sms(val mobile:String)
