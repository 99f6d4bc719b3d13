/*
 * Holds per-subject items with accuracy, question count, minutes and type; every field may be
 * null.
 */
package com.welvalor.qxb.response

class JRTJResponse : ArrayList<JRTJResponse.JRTJResponseItem>() {
    data class JRTJResponseItem(
        val accuracys: Int?,
        val questionNumbers: Int?,
        val subjectId: String?,
        val subjectName: String?,
        val timeMinute: Int?,
        val type: Int?
    )
}
