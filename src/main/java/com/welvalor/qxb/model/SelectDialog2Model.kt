/*
 * Fills content with four fixed option rows whose ids are their list indexes, "0" to "3", then
 * sets contentSuccess so an observer can show them.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.bean.Content

class SelectDialog2Model(application: Application) : SubjectModel(application) {

    val content: ArrayList<Content> = arrayListOf()
    val contentSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun getContent_2() {
        // Clearing first stops repeated calls from duplicating the rows.
        content.clear()
        arrayListOf("请选择","消灭错题","查看错题","取消").forEachIndexed{index,s->
            content.add(Content(index.toString(), des = s))
        }
        contentSuccess.value = true
    }
}
