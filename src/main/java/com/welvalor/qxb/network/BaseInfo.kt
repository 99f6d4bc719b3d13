/*
 * Generic response envelope; JSON field "data" is mapped onto result.
 */
package com.welvalor.qxb.network

import com.google.gson.annotations.SerializedName

data class BaseInfo<T>(
    @SerializedName("data")
    val result: T,
    val msg: String,
    val status: Int,
    val success: Boolean
)
