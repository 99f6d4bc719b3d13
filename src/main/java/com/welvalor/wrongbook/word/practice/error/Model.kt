/*
 * A view model that loads error-prone practice items and the grade, subject and edition filter
 * lists from the word API, each request running in viewModelScope through the get helper. A caller
 * sets gradeId, subjectId and editionId, then calls getContent, which refills content and sets
 * contentSuccess. Each filter loader fills a plain list, with an "all" entry carrying an empty id
 * and select set to true at the front.
 */
package com.welvalor.wrongbook.word.practice.error

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.word.api.Api
import com.welvalor.wrongbook.word.practice.error.adapter.bean.Content
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Built from the shared Retrofit instance on first use.
     */
    val api: Api by lazy {
        RetrofitClient.instance.create(Api::class.java)
    }
    var gradeDes = MutableLiveData<String>()
    var subjectDes = MutableLiveData<String>()
    var editionDes = MutableLiveData<String>()
    /**
     * Choosing an "all" entry, whose id is empty, sends an empty string for that field.
     */
    var gradeId: String = ""
    var subjectId: String = ""
    var editionId: String = ""
    val content = ArrayList<Content>()
    val contentSuccess = MutableLiveData<Boolean>()
    val grade = ArrayList<com.welvalor.wrongbook.core.bean.Content>()
    val subject = ArrayList<com.welvalor.wrongbook.core.bean.Content>()
    val edition = ArrayList<com.welvalor.wrongbook.core.bean.Content>()

    init {
        gradeDes.value = "全部年级"
        subjectDes.value = "全部科目"
        editionDes.value = "教材版本"
    }

    // JVM name differs from the getter of the content property
    @JvmName("loadContent")
    fun getContent() {
        // hideLoading runs in the finally block, so the indicator is cleared whether the request
        // succeeds or fails.
        showLoading()
        viewModelScope.launch {
            // review mode queries the demo endpoint without filters
            get({ if (reviewMode) api.getErrorMj("", "", "") else api.getError(gradeId, subjectId, editionId) }, { it ->
                content.clear()
                it.forEach {
                    // Null fields fall back to an empty string or 0, and an item counts as bought
                    // only when isBuy equals "1".
                    content.add(Content(it.proneId ?: "", it.title ?: "", it.isBuy == "1", it.examRequire
                            ?: 0, it.diffIndex ?: 0))
                }
                // This is set only after the list is rebuilt, and it is true on every success, so
                // observers get a repeat value on each load.
                contentSuccess.value = true
            }, finally = { hideLoading() })
        }
    }

    fun getErrorGrade() {
        // The list is cleared before the request is sent, so it stays empty if the request fails,
        // and two quick calls could append both responses.
        grade.clear()
        viewModelScope.launch {
            get({ api.getErrorGrade() }, { it ->
                grade.add(com.welvalor.wrongbook.core.bean.Content(id = "", name = "全部", select = true))
                it.forEach {
                    grade.add(com.welvalor.wrongbook.core.bean.Content(id = it.gradeId
                            ?: "", name = it.gradeName ?: ""))
                }
            })
        }
    }

    fun getErrorSubject() {
        subject.clear()
        viewModelScope.launch {
            get({ api.getErrorSubject() }, { it ->
                subject.add(com.welvalor.wrongbook.core.bean.Content(id = "", name = "全部", select = true))
                it.forEach {
                    subject.add(com.welvalor.wrongbook.core.bean.Content(id = it.subjectId
                            ?: "", name = it.subjectName ?: ""))
                }
            })
        }
    }

    fun getErrorEdition() {
        // This follows the same pattern as the grade and subject loaders, and the list is empty
        // until the response arrives.
        edition.clear()
        viewModelScope.launch {
            get({ api.getErrorEdition() }, { it ->
                edition.add(com.welvalor.wrongbook.core.bean.Content(id = "", name = "全部", select = true))
                it.forEach {
                    edition.add(com.welvalor.wrongbook.core.bean.Content(id = it.editionId
                            ?: "", name = it.editionName ?: ""))
                }
            })
        }
    }
}
