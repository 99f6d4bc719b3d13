/*
 * Holds payment values: money and packageId are required, the rest default to empty or zero.
 */
package com.welvalor.qxb.request.pay

data class Pay(
    val money: Int,
    val packageId: String,
    val privilegedCode: String = "",//兑换码
    val studyPoint: Int = 0,//学分
    val obtainAddress: String = ""
)
