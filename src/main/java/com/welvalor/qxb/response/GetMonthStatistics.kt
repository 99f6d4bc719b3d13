/*
 * Single-object response of three nullable integer counts, as a data class with value equality.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

@Keep
data class GetMonthStatistics(
    val errorStemNum: Int?,
    val errorStemViewNum: Int?,
    val similarStemNum: Int?
)
