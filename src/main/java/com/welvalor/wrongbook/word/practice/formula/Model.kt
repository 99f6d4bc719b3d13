/*
 * View-model state for a formula list screen: it holds the chosen education and subject filters
 * (ids plus display labels) and the loaded list. getContent requests formulas for the current ids,
 * maps each result into an adapter item and signals contentSuccess. getFormulaEducation and
 * getFormulaSubject fill the two option lists, each starting with an "all" entry that has an empty
 * id. Callers set educationId and subjectId before calling getContent.
 */
package com.welvalor.wrongbook.word.practice.formula

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.word.api.Api

import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Built on first access, so the Retrofit client is not touched until a request runs.
     */
    val api by lazy { com.welvalor.wrongbook.core.network.client.RetrofitClient.getInstance().create(Api::class.java) }

    var educationDes = MutableLiveData<String>()
    var subjectDes = MutableLiveData<String>()

    /**
     * Starts empty, the same id the leading "all" option carries.
     */
    var educationId = ""
    var subjectId = ""

    val content = ArrayList<com.welvalor.wrongbook.word.practice.formula.adapter.bean.Content>()
    val contentSuccess = MutableLiveData<Boolean>()

    val education = ArrayList<Content>()
    val subject = ArrayList<Content>()

    init {
        educationDes.value = "全部阶段"
        subjectDes.value = "全部科目"
    }

    // 接口请求，获取内容数据
    fun getContent() {
        showLoading()
        viewModelScope.launch {
            get(
                {
                    // In review mode both ids are sent empty, ignoring the current selection.
                    if (reviewMode) {
                        api.getFormulaMj("", "")
                    } else {
                        api.getFormula(educationId, subjectId)
                    }
                },
                {
                    // Cleared only on success, so a failed request leaves the previous list in
                    // place.
                    content.clear()
                    it.forEach {
                        content.add(
                            com.welvalor.wrongbook.word.practice.formula.adapter.bean.Content(
                                it.proId ?: "",
                                it.title ?: "",
                                it.isBuy == "1"
                            )
                        )
                    }
                    contentSuccess.value = true
                },
                finally = { hideLoading() }
            )
        }
    }

    // 接口请求，获取阶段
    fun getFormulaEducation() {
        // Cleared before the request, so the list stays empty until a response succeeds.
        education.clear()
        viewModelScope.launch {
            get(
                { api.getFormulaEducation() },
                {
                    // The leading "all" entry has an empty id and starts selected; null ids from
                    // the server also become "".
                    education.add(Content("", name = "全部", select = true))
                    it.forEach {
                        education.add(
                            Content(
                                it.educationId ?: "",
                                name = it.educationName ?: ""
                            )
                        )
                    }
                }
            )
        }
    }

    // 接口请求，获取科目
    fun getFormulaSubject() {
        subject.clear()
        viewModelScope.launch {
            get(
                { api.getFormulaSubject() },
                {
                    subject.add(Content("", name = "全部", select = true))
                    it.forEach {
                        subject.add(
                            Content(
                                it.subjectId ?: "",
                                name = it.subjectName ?: ""
                            )
                        )
                    }
                }
            )
        }
    }
}
