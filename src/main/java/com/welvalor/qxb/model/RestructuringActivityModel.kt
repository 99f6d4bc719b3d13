/*
 * View model for a screen that loads a paper's questions by title and then submits the user's
 * selection as a new paper. getDetails fetches the details, turns each stem title into HTML within
 * maxWidth, swaps the list into paper, and signals paperSuccess. createPaper reads the isSelected
 * flags on that same list to build the id string, then signals createPaper. Both requests call
 * showLoading first and hideLoading in their complete callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.CreatePaper2
import com.welvalor.qxb.response.PaperDetail
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestructuringActivityModel(application: Application) : CoreModel(application) {

    val api by lazy {
        RetrofitClient.getInstance().create(RecommendApi::class.java)
    }

    var title = ""
    var name = ""

    /**
     * After each successful load, sum holds the number of questions and count is reset to 0.
     */
    var sum = 0
    var count = 0

    val paper = arrayListOf<PaperDetail>()

    val paperSuccess = MutableLiveData<Boolean>()

    //试题展示的最大宽度
    var maxWidth: Int = 628.getDp
    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({ api.getAIPaperDetails(title) }, {
                // The HTML conversion of each stem title runs off the main thread; the list is
                // replaced on the main thread so a repeated load replaces the old questions.
                launch(Dispatchers.IO) {
                    val details = arrayListOf<PaperDetail>()
                    it.forEach { detail ->
                        if (detail.stemTitle.isNullOrEmpty()) {
                            // A question with no text stem shows its image path instead.
                            // Concatenating with "" keeps picture a non-null String even when
                            // stemImgPath is null.
                            detail.picture = "" + detail.stemImgPath
                        }

                        // maxWidth is read at conversion time, so it must be set before getDetails
                        // runs.
                        detail.stemTitle?.let { title ->
                            detail.stemTitleShow = title.getHtml(maxWidth)
                        }

                        details.add(detail)
                    }
                    launch(Dispatchers.Main) {
                        paper.clear()
                        paper.addAll(details)
                        count = 0
                        sum = paper.size
                        paperSuccess.value = true
                    }
                }
            }, complete = {
                hideLoading()
            })
        }
    }

    var paperName = ""

    val createPaper = MutableLiveData<Boolean>()

    fun createPaper(name: String) {
        showLoading()
        // The submitted name is kept in paperName for later reads.
        paperName = name
        viewModelScope.launch {
            update({
                // comma-separated ids of the selected questions
                var stemIds = ""
                paper.forEach {
                    if (it.isSelected) {
                        // A selected question with a null stemId adds an empty entry. For example,
                        // ids 5 and null give "5,,", which is trimmed to "5,".
                        stemIds += "${it.stemId ?: ""},"
                    }
                }
                // This drops the trailing comma, so "3,7," becomes "3,7". With nothing selected,
                // an empty string is sent.
                if (stemIds.isNotEmpty()) {
                    stemIds = stemIds.substring(0, stemIds.lastIndex)
                }
                api.createPaper(CreatePaper2(name, stemIds))
            }, {
                createPaper.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

}
