/*
 * A screen model that loads one AI paper's questions by title, converts each question's HTML for
 * display, and publishes the list through paper and paperSuccess. It then submits the selected
 * questions as a new paper. getDetails must have filled paper before createPaper reads the
 * selection from it. Both calls show loading first and hide it in their finally callback.
 */
package com.welvalor.wrongbook.recommend.ai.look.restructuring

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.recommend.ai.look.restructuring.request.CreatePaper
import com.welvalor.wrongbook.recommend.api.Api
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 试卷浏览
 *
 */
class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Built from the RetrofitClient instance on first access.
     */
    val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    //试卷ID
    var title = ""
    var name = ""

    //题目数量
    var count = 0
    var sum = 0

    //试卷拆分数据
    val paper = arrayListOf<GetPaper.GetPaperItem>()
    val paperSuccess = MutableLiveData<Boolean>()

    //试卷内容最大宽度
    var maxWidth = 628.dp

    var paperName = ""
    val createPaper = MutableLiveData<Boolean>()

    /**
     * 获取诊断试卷
     */
    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({ api.getAIPaperDetails(title) }, {
                // HTML conversion runs off the main thread. paper, sum and paperSuccess are set on
                // Main, so observers see sum equal to the final list size.
                launch(Dispatchers.IO) {
                    // Each load replaces the list (on Main below), so repeated calls never
                    // duplicate items.
                    val loaded = arrayListOf<GetPaper.GetPaperItem>()
                    count = 0
                    it.forEach {
                        if (it.stemTitle.isNullOrEmpty()) {
                            // Questions with no text stem fall back to the image path. A null
                            // stemImgPath becomes the text "null" through the template.
                            it.picture = "${it.stemImgPath}"
                        }
                        // An empty stemTitle is still converted; only null skips this.
                        it.stemTitle?.let { html ->
                            it.stemTitleShow = html.getHtml(maxWidth)
                        }
                        loaded.add(it)
                    }
                    launch(Dispatchers.Main) {
                        paper.clear()
                        paper.addAll(loaded)
                        sum = paper.size
                        paperSuccess.value = true
                    }
                }
            }, finally = {
                hideLoading()
            })
        }
    }

    fun createPaper(name: String) {
        showLoading()
        // Kept so observers of createPaper can read the submitted name.
        paperName = name
        viewModelScope.launch {
            // 选中题目的 stemId 以逗号拼接
            update({
                // Unselected items are dropped. A selected item with a null stemId adds an empty
                // entry, so ids "a", null, "b" give "a,,b".
                api.createPaper(CreatePaper(name, paper.filter { it.isSelected }.map { it.stemId ?: "" }.joinToString(",")))
            }, {
                createPaper.value = true
            }, finally = {
                hideLoading()
            })
        }
    }

}
