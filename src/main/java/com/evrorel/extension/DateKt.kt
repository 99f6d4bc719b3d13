package com.evrorel.extension

/**
 * Today as "yyyy-MM-dd", the same as [date].
 */
fun getDate(): String = date
