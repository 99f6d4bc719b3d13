/*
 * Copies the stored user textbook's contents into a list, and saves a chosen item as the selected
 * textbook. Callers set id and des before changeTextbook, and LiveData reports each outcome.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userTextbook
import com.welvalor.qxb.mmkv.userTextbookSelected

class TextbookActivityModel(application: Application) : CoreModel(application) {
    val content = arrayListOf<Content>()

    var id = ""
    var des = ""
    val contentSuccess = MutableLiveData<Boolean>()
    val changeTextbook = MutableLiveData<Boolean>()

    fun checkTextbook() {
        getTextbook()
    }

    private fun getTextbook() {
        // Cleared first so that repeated checks do not append duplicates.
        content.clear()
        val textbook = userTextbook
        // A null textbook or null contents leaves the list empty, but success is still posted as
        // true.
        textbook?.contents?.let {
            for (i in it) {
                content.add(i)
            }
        }
        // LiveData.setValue must be called on the main thread.
        contentSuccess.value = true
    }

    fun changeTextbook() {
        if (id.isEmpty()) {
            changeTextbook.value = false
            return
        }
        // Only id, name and the selected flag are set; all other fields keep their defaults
        userTextbookSelected = Content(
            id, des = des, isSelected = true
        )
        changeTextbook.value = true
    }
}
