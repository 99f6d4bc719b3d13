/*
 * A ViewModel holds the textbook list and the user's pending choice. checkTextbook polls once a
 * second until the shared initTextbook flag is true, then copies userTextbook's contents into
 * content and sets contentSuccess. changeTextbook later turns the stored id and des into the
 * shared selection, or reports false if nothing was picked.
 */
package com.welvalor.wrongbook.recommend.textbook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.initTextbook
import com.welvalor.wrongbook.core.model.userTextbook
import com.welvalor.wrongbook.core.model.userTextbookSelected
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * The activity fills id and des on each tap; an empty id means no textbook has been picked.
     */
    var id = ""
    var des = ""
    val content = arrayListOf<Content>()
    val contentSuccess = MutableLiveData<Boolean>()
    val changeTextbook = MutableLiveData<Boolean>()

    // Retries every second until the user's textbook data has been initialised
    fun checkTextbook() {
        // Each retry starts a new coroutine in viewModelScope, so polling ends when the ViewModel
        // is cleared.
        viewModelScope.launch {
            if (initTextbook) {
                getTextbook()
            } else {
                delay(1000)
                checkTextbook()
            }
        }
    }

    private fun getTextbook() {
        // Clearing first stops repeated calls from adding duplicates. If userTextbook or its
        // contents is null, the list stays empty but contentSuccess is still set to true.
        content.clear()
        userTextbook?.contents?.forEach { content.add(it) }
        contentSuccess.value = true
    }

    fun changeTextbook() {
        if (id.isEmpty()) {
            // This false value is still emitted, so observers run even when nothing was chosen.
            changeTextbook.value = false
        } else {
            userTextbookSelected = Content(id, 0, des, null, false, true)
            changeTextbook.value = true
        }
    }
}
