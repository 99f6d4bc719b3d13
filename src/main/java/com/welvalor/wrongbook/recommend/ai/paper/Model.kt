/*
 * Loads paper lists for one subject from the recommend Api and builds them into a Content instance
 * that the screen observes. The constructor takes the user's first subject as subjectId and marks
 * it selected. getNewPaperList restarts at page zero, rebuilds content from the response and then
 * sets refresh. getNewPaperListMore asks for the next page using the same subjectId and page
 * counter.
 */
package com.welvalor.wrongbook.recommend.ai.paper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.extension.date
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Paper
import com.welvalor.wrongbook.recommend.ai.paper.adapter.bean.Content
import com.welvalor.wrongbook.recommend.ai.paper.response.NewPaperList
import com.welvalor.wrongbook.recommend.api.Api
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    private val api: Api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    val subject = arrayListOf<com.welvalor.wrongbook.core.bean.Content>()
    /**
     * Stays empty unless init finds at least one subject; it is sent with every request.
     */
    var subjectId = ""

    val content = Content()
    /**
     * Zero-based page index: a first load followed by two load-more calls requests pages 0, 1 and
     * 2.
     */
    var page = 0

    val refresh = MutableLiveData<Boolean>()

    init {
        // If userSubject or its contents is null or empty, subject stays empty and subjectId keeps
        // its initial value.
        userSubject?.contents?.let {
            if (it.isNotEmpty()) {
                subjectId = it[0].id
                it.forEachIndexed { index, content ->
                    content.index = index
                    content.selected = index == 0
                }
                subject.addAll(it)
            }
        }
    }

    fun getNewPaperList() {

        showLoading()

        viewModelScope.launch {

            get(
                {
                    // Reset inside the request block so that a reload always starts again from the
                    // first page.
                    page = 0
                    api.getNewPaperList(
                        subjectId = subjectId,
                        page = page
                    )
                },
                { list: NewPaperList ->
                    content.init()
                    // content.init() runs first, so a reload replaces the earlier rows instead of
                    // adding to them.
                    content.addPaperTitle()
                    if (list.isEmpty()) {
                        content.addEmpty("暂无试卷")
                    } else {
                        list.forEach { bean ->
                            content.addPaper(
                                Paper(
                                    id = bean.topicId ?: "",
                                    label = bean.paperName ?: "",
                                    date = bean.createTime?.date ?: "",
                                    tags = arrayListOf("${bean.subjectName}试卷", "名校试题")
                                )
                            )
                        }
                    }
                    // Set only after content has been fully rebuilt, so observers read the
                    // complete list.
                    refresh.value = true
                    hideLoading()
                }
            )

        }
    }

    fun getNewPaperListMore() {

        showLoading()

        viewModelScope.launch {

            get(
                {
                    // Incremented before the call, so the first load-more requests page 1.
                    page += 1
                    api.getNewPaperList(
                        subjectId = subjectId,
                        page = page
                    )
                },
                {
                    hideLoading()
                }
            )

        }

    }

}
