/*
 * Holds a paper's question list for display: it loads the questions, inserts or removes similar
 * questions under one of them, and submits the selected ones as a new paper. Each call shows
 * loading, runs its network request through the get or update helpers on viewModelScope, and hides
 * loading in finally. Question HTML is rendered on Dispatchers.IO, and the shared problem list is
 * changed on Main before problemSuccess is set. All three methods work on problem, and getDetails
 * and createPaper read title and subjectId, so those must be set first.
 */
package com.welvalor.wrongbook.word.restructuring

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as CommonModel
import com.welvalor.wrongbook.core.extension.chinese
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.response.GetPaper.GetPaperItem
import com.welvalor.wrongbook.word.api.Api
import com.welvalor.wrongbook.word.restructuring.request.CreatePaper
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : CommonModel(application) {
    val api: Api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    var subjectId = ""
    var title = ""
    var name = ""
    val problem = ArrayList<GetPaperItem>()
    val problemSuccess = MutableLiveData<Boolean>()
    var sum = 0
    /**
     * This is the width passed to every getHtml call when question HTML is rendered.
     */
    var maxWidth = 628.dp

    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({ api.getPaperDetails(title) }, {
                launch(Dispatchers.IO) {
                    // Built into a fresh list here; the shared list is replaced on Main below.
                    val loaded = ArrayList<GetPaperItem>()
                    loaded.run {
                        // Inside run, count means this view model's count field, not the list; it
                        // is reset on each load and changed nowhere else in this class.
                        count = 0
                        for (item in it) {
                            if (item.stemTitle.isNullOrEmpty()) {
                                // Items with no text title show the image path. A null path
                                // leaves the picture unset.
                                item.stemImgPath?.let { path -> item.picture = path }
                            }
                            item.stemTitle?.let {
                                item.stemTitleShow = it.getHtml(maxWidth)
                            }
                            add(item)
                        }
                    }

                    // LiveData.value may only be set on the main thread, so the list swap and the
                    // signal happen here together.
                    launch(Dispatchers.Main) {
                        problem.clear()
                        problem.addAll(loaded)
                        // sum is the loaded count only; similar questions inserted later do not
                        // change it.
                        sum = problem.size
                        problemSuccess.value = true
                    }
                }
            }, finally = {
                hideLoading()
            })
        }
    }

    fun getSimilarProblem(content: GetPaperItem) {
        showLoading()
        // A null secId becomes "", and this value tags the inserted items so the else branch can
        // find them again.
        val secId = content.secId ?: ""
        viewModelScope.launch {
            // When similar is true, similar questions are fetched and inserted; when false, the
            // items tagged with this secId are removed.
            if (content.similar) {
                get({
                    api.getSimilarProblem(
                        secId = secId, subjectId = content.subjectId ?: ""
                    )
                }, {
                    launch(Dispatchers.IO) {
                        var number = 0
                        val temp = ArrayList<GetPaperItem>()
                        for (item in it) {
                            number++
                            item.content?.let { html ->
                                item.stemTitleShow = html.getHtml(maxWidth)
                            }
                            item.cacheSecId = secId
                            // Numbering starts at 1, so the third result gets "类似题" plus
                            // 3.chinese.
                            item.similarTitle = "类似题${number.chinese}"
                            temp.add(item)
                        }
                        launch(Dispatchers.Main) {
                            // Results go in starting at content.index; with index 3 and two
                            // results they take positions 3 and 4, and the old item at 3 moves to
                            // 5. An index beyond the list size makes addAll throw.
                            problem.addAll(content.index, temp)
                            problemSuccess.value = true
                        }
                    }
                }, finally = {
                    hideLoading()
                })
            } else {
                // Removing through the iterator edits the list in place while it is being walked.
                with(problem.listIterator()) {
                    while (hasNext()) {
                        if (secId == next().cacheSecId) {
                            remove()
                        }
                    }
                }
                launch(Dispatchers.Main) {
                    problemSuccess.value = true
                    hideLoading()
                }
            }
        }
    }

    var count = 0

    var paperName = ""
    fun createPaper(name: String) {
        showLoading()
        paperName = name
        viewModelScope.launch {
            update({
                var stemId = ""
                var qKeys = ""
                var secIds = ""
                for (item in problem) {
                    if (item.isSelected) {
                        // Items without cacheSecId came from getDetails and send their stemId;
                        // tagged items came from getSimilarProblem and send qkey and secId.
                        if (item.cacheSecId.isNullOrEmpty()) {
                            stemId += (item.stemId ?: "").plus(",")
                        } else {
                            qKeys += (item.qkey ?: "").plus(",")
                            secIds += (item.secId ?: "").plus(",")
                        }
                    }
                }
                // drop the trailing comma
                if (stemId.isNotEmpty()) {
                    stemId = stemId.substring(0, stemId.lastIndex)
                }
                if (qKeys.isNotEmpty()) {
                    qKeys = qKeys.substring(0, qKeys.lastIndex)
                }
                if (secIds.isNotEmpty()) {
                    secIds = secIds.substring(0, secIds.lastIndex)
                }
                // For example, selected originals "a" and "b" give stemId "a,b"; with nothing
                // selected, all three strings are empty.
                api.createPaper(CreatePaper(subjectId, name, stemId, qKeys, secIds))
            }, {
                createPaper.value = true
            }, finally = {
                hideLoading()
            })
        }
    }

    /**
     * Set to true only after createPaper succeeds; nothing here ever sets it to false.
     */
    val createPaper = MutableLiveData<Boolean>()
}
