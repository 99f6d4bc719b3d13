/*
 * Stores the first entry's dictValue as an int under share_reward; an empty list stores nothing.
 */
package com.welvalor.qxb.model

import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.response.DictDataSelectListInfo

suspend fun MutableList<DictDataSelectListInfo>.dictDataSelectListResult() {
    if (isNotEmpty()) {
        MMKVUtils.putInt("share_reward", this[0].dictValue?.toInt() ?: 0)
    }
}
