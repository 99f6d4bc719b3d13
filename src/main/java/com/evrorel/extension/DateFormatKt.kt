package com.evrorel.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Year, month and day joined by [separator]: "-" gives "yyyy-MM-dd".
 */
fun getDateFormat(separator: String) = SimpleDateFormat("yyyy${separator}MM${separator}dd", Locale.US)

/**
 * Today as "yyyy-MM-dd".
 */
val date: String
    get() = getDateFormat("-").format(Date())
