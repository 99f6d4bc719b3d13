/*
 * Holds the filter state and result list for a tips screen, loaded through a Retrofit-created
 * WordApi. getTipsEducation and getTipsSubject fill the two filter lists, each led by an "all"
 * entry with an empty id. getContent_2 sends the current educationId and subjectId to getTips and
 * rebuilds content from the reply. contentSuccess then reports to observers that content is ready.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.view.Content13

import kotlinx.coroutines.launch

class TipsActivityModel(application: Application) : CoreModel(application) {
    val api by lazy {
        RetrofitClient.getInstance().create(WordApi::class.java)
    }
    var educationDes = MutableLiveData<String>()
    var subjectDes = MutableLiveData<String>()

    /**
     * Both ids start empty, the same id as the leading "all" entries, and are sent to getTips
     * unchanged.
     */
    var educationId = ""
    var subjectId = ""

    val content = arrayListOf<Content13>()

    val contentSuccess = MutableLiveData<Boolean>()

    init {
        educationDes.value = "全部阶段"
        subjectDes.value = "全部科目"
    }

    private val education = ArrayList<Content>()
    private val subject = ArrayList<Content>()

    init {
        subjectDes.value = "全部科目"
    }

    fun getEducation(): ArrayList<Content> {
        return education
    }

    fun getSubject(): ArrayList<Content> {
        return subject
    }

    /**
     * The loading indicator is hidden in the complete callback.
     */
    fun getContent_2() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getTips(educationId, subjectId)
            }, {
                // Clearing first stops repeated calls from adding the new results onto the old
                // ones.
                content.clear()
                // Null scriptId or title becomes an empty string. Only an isBuy of exactly "1"
                // counts as bought, so null or "0" gives false.
                it.forEach { info ->
                    content.add(
                        Content13(
                            info.scriptId ?: "",
                            info.title ?: "",
                            info.isBuy == "1"
                        )
                    )
                }
                // Set only after the list is rebuilt, so observers reading content see the new
                // items.
                contentSuccess.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    fun getTipsEducation() {
        // The list is emptied before the request, so until the reply arrives getEducation returns
        // an empty list.
        education.clear()
        viewModelScope.launch {
            get({
                api.getTipsEducation()
            }, {
                // The synthetic first entry has an empty id and is preselected, matching the
                // initial empty educationId.
                education.add(
                    Content(
                        "",
                        0,
                        "全部",
                        isSelected = true
                    )
                )
                it.forEach { grade ->
                    education.add(Content(grade.educationId ?: "", 0, grade.educationName ?: ""))
                }
            })
        }
    }

    fun getTipsSubject() {
        subject.clear()
        viewModelScope.launch {
            get({
                api.getTipsSubject()
            }, {
                subject.add(
                    Content(
                        "",
                        0,
                        "全部",
                        isSelected = true
                    )
                )
                it.forEach { item ->
                    subject.add(Content(item.subjectId ?: "", 0, item.subjectName ?: ""))
                }
            })
        }
    }

}
