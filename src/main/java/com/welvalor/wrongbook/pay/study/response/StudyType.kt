/*
 * StudyType is itself a mutable list of StudyTypeItem records whose fields are all nullable.
 */
package com.welvalor.wrongbook.pay.study.response

import java.util.ArrayList

class StudyType : ArrayList<StudyType.StudyTypeItem>() {
    /**
     * Delegates to removeAt, so an out-of-range index throws.
     */
    fun remove_2(index: Int): StudyTypeItem {
        return removeAt(index)
    }
    data class StudyTypeItem(val id: String?, val packageName: String?, val packageMoney: Int?, val md5: String?, val createTime: String?, val updateTime: String?)
}
