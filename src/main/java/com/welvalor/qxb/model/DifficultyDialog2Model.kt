/*
 * Fills content with six fixed difficulty entries, then sets contentSuccess to true so observers
 * read content after that signal.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.bean.Content

/**
 * 难度选择
 */
class DifficultyDialog2Model(application: Application) : SubjectModel(application) {
    val content = ArrayList<Content>()
    val contentSuccess = MutableLiveData<Boolean>()

    fun getContent_2() {
        content.clear()
        val values = arrayListOf("全部", "容易", "较易", "中档", "较难", "困难")
        values.forEachIndexed { i, v ->
            content.add(Content(i.toString(), 0, v))
        }
        // This is LiveData.setValue, so the call must run on the main thread.
        contentSuccess.value = true
    }
}
