/*
 * Loads a list of learning problems for the chosen grade, subject and knowledge points, turns each
 * problem's content and answer into width-bounded HTML, and signals completion through
 * problemSuccess. It also saves right and error counts for a problem, and builds a paper from
 * whichever loaded problems are marked selected. getProblem_2 fills the shared problem list, and
 * createPaper reads the selection flags from that same list. Each request is wrapped in
 * showLoading and a matching hideLoading.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.CreatePaper3
import com.welvalor.qxb.request.LearningProblemRequest
import com.welvalor.qxb.response.LearningProblemResponse
import com.evrorel.display.extension.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProblemActivity2Model(application: Application, ) : SourceModel(application) {
    val api by lazy { RetrofitClient.instance.create(BookApi::class.java) }

    var gradeId = ""
    var subjectId = ""
    var subjectName = ""

    /**
     * Sent together with knowledgePointName in the problem request, so callers should keep both
     * lists in the same order.
     */
    var knowledgePointId = arrayListOf<String>()
    var knowledgePointName = arrayListOf<String>()

    var startDate = ""
    var endDate = ""
    var mastery = ""
    var source = ""
    var sources = arrayListOf<String>()
    var reason = ""
    var topicType = ""
    var rightCount = arrayListOf("-1")
    var errorCount = arrayListOf("-1")
    var custom = ""
    var knowledge = ""
    var order = "1"
    var page = 0
    var count = 0
    var sum = 0

    val problem = arrayListOf<LearningProblemResponse.Problem>()

    val problemSuccess = MutableLiveData<Boolean>()

    var showSimilar = false

    /**
     * Width bound passed to getHtml for every problem's content and answer.
     */
    var maxWidth = 640.dp
    /**
     * Sends paperName with the request, which is empty until createPaper has set it.
     */
    fun getProblem_2() {

        showLoading()
        viewModelScope.launch {
            get({
                    api.getLearningProblem(
                        LearningProblemRequest(
                            0,
                            gradeId,
                            0,
                            paperName,
                            knowledgePointName,
                            knowledgePointId,
                            subjectId,
                            0
                        )
                    )
                },
                {
                    launch(Dispatchers.IO) {
                        // Each problem's HTML is built on the IO dispatcher and the list is replaced
                        // on Main, so observers should wait for problemSuccess before reading it.
                        val loaded = arrayListOf<LearningProblemResponse.Problem>()
                        // The inner it shadows the response. Each problem is changed in place
                        // before it is collected into loaded.
                        it.list?.forEach { it ->
                            it.content?.let { it2 ->
                                it.problemShow  = it2.getHtml(maxWidth)
                            }
                            it.answer?.let { it2 ->
                                it.answerShow = it2.getHtml(maxWidth)
                            }

                            // Reset on every reload, so a fresh list never keeps the
                            // answer-visibility state from an earlier load.
                            it.lookAnswer = false
                            loaded.add(it)
                        }
                        // Runs as a child of the IO coroutine, so the list is swapped only after
                        // every problem has been processed.
                        launch(Dispatchers.Main) {
                            problem.clear()
                            problem.addAll(loaded)
                            problemSuccess.value = true
                        }
                    }
                }, complete = {
                    hideLoading()
                })
        }
    }

    /**
     * hideLoading sits in the callback passed right after the request to update.
     */
    fun setRightCount(id: String, count: Int) {
        showLoading()
        viewModelScope.launch {
            update({
                api.setRightCount(id, count)
            }, {
                hideLoading()
            })
        }
    }

    /**
     * Same flow as setRightCount, but it calls the error-count endpoint.
     */
    fun setErrorCount(id: String, count: Int) {
        showLoading()
        viewModelScope.launch {
            update({
                api.setErrorCount(id, count)
            }, {
                hideLoading()
            })
        }
    }
    /**
     * Stores name in paperName before sending the request, so a later getProblem_2 sends this name
     * too.
     */
    fun createPaper(name: String) {
        showLoading()
        paperName = name
        viewModelScope.launch {
            update({
                var stemIdString = ""
                var qkeys = ""
                var secIds = ""
                // Selected problems without a cached section id go by stem id, the others by qkey and section id
                problem.forEach {
                    if (it.isSelected) {
                        if (it.cacheSecId.isNullOrEmpty()) {
                            it.stemId?.let { it2 ->
                                stemIdString += "$it2,"
                            }?:run{
                                // A comma is added even when the id is null, so each list still
                                // has one slot per selected problem.
                                stemIdString += ","
                            }
                        } else {
                            it.qkey?.let { it2->
                                qkeys += "$it2,"
                            }?:run{
                                // qkeys and secIds are matched by position. For example, problem A
                                // has qkey "a" and secId "s1", and problem B has a null qkey and
                                // secId "s2". This gives "a,," and "s1,s2,", which trim to "a,"
                                // and "s1,s2".
                                qkeys += ","
                            }
                            it.secId?.let { it2->
                                secIds += "$it2,"
                            }?:run{
                                secIds += ","
                            }
                        }
                    }
                }


                if (stemIdString.isNotEmpty()) {
                    // substring to lastIndex removes only the final trailing comma. Any empty
                    // slots from null ids stay in place.
                    stemIdString = stemIdString.substring(0, stemIdString.lastIndex)
                }
                if (qkeys.isNotEmpty()) {
                    qkeys = qkeys.substring(0, qkeys.lastIndex)
                }
                if (secIds.isNotEmpty()) {
                    secIds = secIds.substring(0, secIds.lastIndex)
                }


                api.createPaper(
                    CreatePaper3(
                        subjectId,
                        name,
                        stemIdString,
                        qkeys,
                        secIds
                    )
                )
            }, {
                // Set only in the success callback. hideLoading runs separately in complete.
                createPaper.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    val subjectNameRefresh = MutableLiveData<String>()

    /**
     * Read by getProblem_2 and written by createPaper.
     */
    var paperName = ""
    val createPaper = MutableLiveData<Boolean>()
}
