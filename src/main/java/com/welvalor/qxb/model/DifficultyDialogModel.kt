/*
 * Rebuilds content from six fixed difficulty labels, then sets contentSuccess once the list is
 * filled.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.bean.Content

/**
 * 难度选择
 */
class DifficultyDialogModel(application: Application) : SubjectModel(application) {

    val content = ArrayList<Content>()
    val contentSuccess = MutableLiveData<Boolean>()

    fun getContent_2() {
        // Clearing first keeps repeated calls from duplicating entries.
        content.clear()
        val values = arrayListOf("全部", "容易", "较易", "中档", "较难", "困难")
        // Each entry's index becomes its first argument as text, so "全部" gets "0" and "困难" gets
        // "5".
        values.forEachIndexed { i, v ->
            content.add(Content(i.toString(), 0, v))
        }
        contentSuccess.value = true
    }
}
