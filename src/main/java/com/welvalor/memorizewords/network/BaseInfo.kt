/*
 * Generic response envelope: payload in data, plus message, msg, status and success flag.
 */
package com.welvalor.memorizewords.network

data class BaseInfo<out T>(val data: T, val message: String, val msg: String, val status: Int, val success: Boolean)
