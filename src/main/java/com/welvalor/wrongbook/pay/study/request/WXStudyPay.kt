/*
 * Immutable payment request value; as a data class it gets equals, hashCode and copy.
 */
package com.welvalor.wrongbook.pay.study.request

data class WXStudyPay(val money: Int, val packageId: String, val studyPoint: Int)
