/*
 * Loads the user's selected learning-center problems through the recommend Api and fills the
 * shared Content model that the UI reads, with each stem's HTML prepared at a fixed maximum width.
 * Each network action shows loading first and reports its outcome through its own LiveData flag
 * (refresh, delete, createPaper), which the UI observes. Removing problems and creating a paper
 * both send the ids of the Problem items currently held in content, so they act on whatever
 * getLearningList last loaded.
 */
package com.welvalor.wrongbook.recommend.learning.paper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.recommend.api.Api
import com.welvalor.wrongbook.recommend.learning.paper.adapter.bean.Content
import com.welvalor.wrongbook.recommend.learning.paper.request.CreatePaper
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {
    /**
     * Built lazily, so the Retrofit service is created only on the first request.
     */
    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    /**
     * The same instance is reset and refilled on every load, so observers read its items after
     * refresh fires rather than receiving a new object.
     */
    val content = Content()

    /**
     * Width limit passed to getHtml for every stem, converted to pixels by dp.
     */
    private val maxWidth = 662.dp

    var subjectName : String = ""

    val refresh = MutableLiveData<Boolean>()
    /**
     * 获取选择的学习中心题目
     */
    fun getLearningList() {
        showLoading()
        viewModelScope.launch {
            get({ api.getSelectedLearningList() }) {
                // An empty result still signals refresh, so the UI redraws with the single
                // placeholder item instead of keeping stale problems.
                if (it.size == 0) {
                    content.reset()
                    content.addEmpty("暂无题目")
                    refresh.value = true
                    hideLoading()
                } else {
                    // Parsing every stem's HTML happens off the main thread; the list itself is
                    // filled on Main and only then handed to the UI.
                    launch(Dispatchers.IO) {
                        val problems = it.map {
                            // A null stemId becomes "0", so such a problem sends the id "0" in
                            // removal and paper requests.
                            Content.Problem((it.stemId ?: 0).toString(), it.stemTitle?.getHtml(maxWidth), it)
                        }
                        // LiveData.value may only be set on the main thread, so filling the list,
                        // the refresh signal and hideLoading switch back to Main.
                        launch(Dispatchers.Main) {
                            content.reset()
                            problems.forEach { problem -> content.addProblem(problem) }
                            content.addFinish()
                            refresh.value = true
                            hideLoading()
                        }
                    }
                }
            }
        }
    }

    val delete = MutableLiveData<Boolean>()
    /**
     * 删除题目
     */
    fun removeLearningProblem() {
        // Ids are collected in the order of content.items, skipping placeholder and finish items.
        val ids = ArrayList<String>()
        content.items.forEach {
            if (it is Content.Problem) {
                ids.add(it.id)
            }
        }
        if (ids.isEmpty()) {
            Toast.warning("没有可删除的题目")
            return
        }
        showLoading()
        viewModelScope.launch {
            update({ api.removeLearningProblems(CreatePaper(data = ids)) }) {
                delete.value = true
                hideLoading()
            }
        }
    }

    var paperName = ""
    val createPaper = MutableLiveData<Boolean>()
    /**
     * 用当前题目组卷
     */
    fun createPaper(name: String) {
        val ids = ArrayList<String>()
        content.items.forEach {
            if (it is Content.Problem) {
                ids.add(it.id)
            }
        }
        if (ids.isEmpty()) {
            Toast.warning("没有错题可以组卷")
            return
        }
        showLoading()
        // Set before the request is sent, so paperName holds the requested name whatever the
        // response.
        paperName = name
        viewModelScope.launch {
            update({ api.learningCreatePaper(CreatePaper(name, ids)) }, {
                createPaper.value = true
            }) {
                hideLoading()
            }
        }
    }
}
