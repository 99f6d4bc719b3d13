/*
 * Each list element is a key-sorted TreeMap from strings to phonetic-and-time entries.
 */
package com.welvalor.memorizewords.response

import java.util.ArrayList
import java.util.TreeMap

class ReadSplitListBean : ArrayList<TreeMap<String, ReadSplitListBean.ReadSplitBean>>() {
    data class ReadSplitBean(
        val phonetic: String?,
        val time: List<String?>?,
    )
}
