/*
 * Builds a fixed list of difficulty options in memory and signals through contentSuccess when the
 * list is ready.
 */
package com.welvalor.wrongbook.recommend.dialog.difficulty

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.SubjectModel

class Model(application: Application) :
    SubjectModel(application) {

    val content: ArrayList<Content> = ArrayList()

    val contentSuccess = MutableLiveData<Boolean>()

    fun getContent_2() {
        // Clearing first stops repeated calls from duplicating entries; each id is the label's
        // index, so the first label gets "0".
        content.clear()
        arrayListOf("全部", "容易", "较易", "中档", "较难", "困难")
            .forEachIndexed { index, s ->
                content.add(Content(index.toString(), name = s))
            }
        contentSuccess.value = true
    }
}
