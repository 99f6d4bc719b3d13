/*
 * Loads the recommendation screen into one shared Content object and tells the view to redraw
 * through two LiveData flags. getNewPaper is the entry point. It shows loading and starts the
 * paper-count request in parallel. It then fills content with a paper section, and only on success
 * moves on to getNewProblem. That method appends a problem section and hides loading.
 */
package com.welvalor.wrongbook.recommend.ai

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.getDate
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Content
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Paper
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Problem
import com.welvalor.wrongbook.recommend.api.Api
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(
    application: Application
) : BaseModel(application) {

    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    /**
     * Set to true only once both the paper and problem sections are in content.
     */
    val contentRefresh = MutableLiveData<Boolean>()

    /**
     * This is a separate flag because the count arrives on its own request, apart from the list
     * loads.
     */
    val paperCountRefresh = MutableLiveData<Boolean>()

    val content = Content()

    fun getNewPaper() {
        showLoading()
        getPaperCount()
        viewModelScope.launch {
            get({ api.getNewPaper() }, {
                content.apply {
                    // Runs on every load before any title or item is added.
                    init()
                    addPaperTitle()
                    if (it.isEmpty()) {
                        addEmpty("暂无试卷")
                    } else {
                        it.forEach { paper ->
                            addPaper(Paper(
                                paper.topicId ?: "",
                                paper.paperName ?: "",
                                paper.createTime?.getDate() ?: "",
                                mutableListOf<String>().apply {
                                    // The tags are the subject plus a fixed label, so subjectName
                                    // "数学" gives "数学试卷".
                                    add("${paper.subjectName}试卷")
                                    add("名校试题")
                                }
                            ))
                        }
                    }
                }
            }, success= {
                getNewProblem()
            })
        }
    }

    /**
     * The 488 dp value is converted once and passed to getHtml for every problem.
     */
    private val maxWidth = 488.getDp()

    private fun getNewProblem() {
        viewModelScope.launch {
            get({ api.getNewProblem() }, {
                content.addProblemTitle()
                if (it.isEmpty()) {
                    // With an empty result there is no parsing, so refresh and hide loading happen
                    // right here.
                    content.addEmpty("暂无题目")
                    contentRefresh.value = true
                    hideLoading()
                } else {
                    // Parse the HTML off the main thread, then refresh on the main thread
                    launch(Dispatchers.IO) {
                        // All problems are parsed first, then added together in one batch.
                        val problems = it.map { problem ->
                            Problem(
                                "",
                                htmlParse = problem.content?.getHtml(maxWidth),
                                text = problem.content ?: "",
                                answer = problem.answer ?: "",
                                series = problem.year?.toString()?: "",
                                tags = mutableListOf<String>().apply {
                                    // A null stemStyle becomes "", so tags always has exactly one
                                    // entry.
                                    add("${problem.stemStyle?:""}")
                                },
                                isCollect = 0
                            )
                        }
                        // LiveData.value may only be set on the main thread, so this switches back
                        // to Main.
                        launch(Dispatchers.Main) {
                            problems.forEach { parsed -> content.addProblem(parsed) }
                            contentRefresh.value = true
                            hideLoading()
                        }
                    }

                }
            })
        }
    }


    /**
     * This is also public, so the count can be reloaded without rebuilding the lists.
     */
    fun getPaperCount() {
        viewModelScope.launch {
            get({ api.getPaperCount() }, {
                content.setCount(it)
                paperCountRefresh.value = true
            })
        }
    }
}
