/*
 * Wraps a list of items, each pairing a nullable classNo with a nullable studyNo.
 */
package com.welvalor.qxb.request

import java.util.ArrayList

data class NoticeInfo(val messageList: ArrayList<NoticeInfoItem>) {
    data class NoticeInfoItem(
        val classNo:String?,
        val studyNo:String?,
    )
}
