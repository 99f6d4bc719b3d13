/*
 * A view model that loads practice items and the grade and subject filter options through a
 * Retrofit API inside viewModelScope. Callers set gradeId and subjectId, then call getContent,
 * which maps the response into content and signals through contentSuccess. The grade and subject
 * lists each begin with a selected entry whose id is empty, matching the empty default filter ids.
 */
package com.welvalor.wrongbook.word.practice.expand

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Content as BeanContent
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.word.api.Api
import com.welvalor.wrongbook.word.practice.expand.adapter.bean.Content
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    /**
     * Lazy, so the Retrofit service is built on the first request.
     */
    val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    var gradeDes = MutableLiveData<String>()
    var subjectDes = MutableLiveData<String>()
    var gradeId = ""
    var subjectId = ""
    val content = arrayListOf<Content>()
    val contentSuccess = MutableLiveData<Boolean>()
    val grade = arrayListOf<BeanContent>()
    val subject = arrayListOf<BeanContent>()

    init {
        gradeDes.value = "全部年级"
        subjectDes.value = "全部科目"
    }

    fun getContent() {
        showLoading()
        viewModelScope.launch {
            get({
                // In review mode the selected filters are ignored and a separate endpoint is
                // called with empty ids.
                if (reviewMode) {
                    api.getExpandMj("", "")
                } else {
                    api.getExpand(gradeId, subjectId)
                }
            }, {
                // Cleared first so that a reload replaces the list instead of appending to it.
                content.clear()
                // Null ids and titles become empty strings, and an item counts as bought only when
                // isBuy is exactly "1".
                it.forEach { it1 ->
                    content.add(
                        Content(
                            it1.thinkId ?: "",
                            it1.title ?: "",
                            it1.isBuy == "1"
                        )
                    )
                }
                // Observers should read content after this fires.
                contentSuccess.value = true
            }, finallyMethod = {
                hideLoading()
            })
        }
    }

    fun getExpandGrade() {
        // Cleared before the request, so the list stays empty until a response arrives, and also
        // if the request fails.
        grade.clear()
        viewModelScope.launch {
            get({
                api.getExpandGrade()
            }, {
                grade.add(BeanContent("", title = "全部", isSelected = true))
                it.forEach { it1 ->
                    grade.add(BeanContent(it1.gradeId ?: "", title = it1.gradeName ?: ""))
                }
            })
        }
    }

    fun getExpandSubject() {
        subject.clear()
        viewModelScope.launch {
            get({
                api.getExpandSubject()
            }, {
                subject.add(BeanContent("", title = "全部", isSelected = true))
                it.forEach { it1 ->
                    subject.add(BeanContent(it1.subjectId ?: "", title = it1.subjectName ?: ""))
                }
            })
        }
    }

}
