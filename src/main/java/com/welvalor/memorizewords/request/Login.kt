/*
 * Holds optional login values; channel defaults to MyApplication.channel, read each time an
 * instance is built.
 */
package com.welvalor.memorizewords.request

import com.welvalor.memorizewords.global.MyApplication

data class Login(
    val token:String? = null,
    val openId:String? = null,
    val mobile:String?= null,
    val code:String? = null,
        val channel:String = MyApplication.channel
)
