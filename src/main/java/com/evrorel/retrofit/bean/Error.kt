package com.evrorel.retrofit.bean

/**
 * A failed request: the server's or HTTP status [code], or -1 where the request itself failed.
 */
data class Error(val code: Int, val message: String)
