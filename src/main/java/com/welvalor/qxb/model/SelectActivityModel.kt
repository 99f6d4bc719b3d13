/*
 * Holds the filter choices for picking learning problems, loads the matching problems, and builds
 * a paper from the ones the user selects. loadProblem fetches problems through the lazily built
 * api, renders their content and answer HTML on IO, then fills the shared problem list on Main and
 * sets problemSuccess. createPaper reads the isSelected flags from that list, so it only sends
 * something after a load has filled it. setRightCount and setErrorCount send single updates, with
 * the loading indicator shown around each request.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.LearningCreatePaper
import com.welvalor.qxb.request.LearningProblemRequest
import com.welvalor.qxb.response.LearningProblemResponse
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectActivityModel (application: Application) : SourceModel(application) {

    /**
     * Built on first access and then reused by every request in this model.
     */
    val api by lazy {
        RetrofitClient.getInstance().create(BookApi::class.java)
    }

    var gradeId = ""
    var subjectId = ""
    var subjectName = ""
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

    /**
     * Only changed on Main, so reads from the UI thread never see a half-filled list.
     */
    val problem = arrayListOf<LearningProblemResponse.Problem>()

    val problemSuccess = MutableLiveData<Boolean>()

    var page: Int = 0
    var count: Int = 0
    var sum: Int = 0

    /**
     * Passed to getHtml for every problem's content and answer in loadProblem.
     */
    var maxWidth: Int = 640.dp

    /**
     * hideLoading goes in update's second argument, the slot that createPaper uses for its success
     * action, not in complete.
     */
    fun setRightCount (id:String,count:Int){
        showLoading()
        viewModelScope.launch {
            update({api.setRightCount(id,count)},{ hideLoading() })
        }
    }

    fun setErrorCount (id:String,count:Int){
        showLoading()
        viewModelScope.launch {
            update({api.setErrorCount(id,count)},{ hideLoading() })
        }
    }

    fun loadProblem (){
        showLoading()
        viewModelScope.launch {
            get({
                // paperMode, diff and titleNum are fixed at 0. paperName is whatever the last
                // createPaper call stored, or "" before any call.
                api.getLearningProblem(
                    LearningProblemRequest(
                        paperMode = 0,gradeId = gradeId,diff = 0,
                        paperName = paperName,
                        pointNameList = knowledgePointName,
                        secIdList = knowledgePointId,
                        subjectId = subjectId,
                        titleNum = 0))
            },{
                // The list is cleared before the fill so a reload replaces items rather than
                // appending. Until problemSuccess fires, the list is empty.
                problem.clear()
                // HTML rendering runs on IO; the problem list is then filled on Main.
                // Readers should wait for problemSuccess, which is set on Main only after every
                // item is added.
                launch (Dispatchers.IO) {
                    // Problems are gathered in a local list first, so the shared list is left
                    // untouched while work runs off the main thread.
                    val loaded = arrayListOf<LearningProblemResponse.Problem>()
                    it.list?.forEach {
                        it.content?.let { content -> it.problemShow = content.getHtml(maxWidth) }
                        it.answer?.let { answer -> it.answerShow = answer.getHtml(maxWidth) }
                        // Reset on every load, so a reload never keeps an earlier lookAnswer
                        // value.
                        it.lookAnswer = false
                        loaded.add(it)
                    }
                    launch(Dispatchers.Main) {
                        problem.clear()
                        problem.addAll(loaded)
                        problemSuccess.value = true
                    }
                }
            }, complete = { hideLoading() })
        }
    }

    val subjectNameRefresh = MutableLiveData<String>()

    var paperName = ""

    val createPaper = MutableLiveData<Boolean>()

    /**
     * Example: two selected problems, one with stemId 12 and qkey "a", the other with both null,
     * give ids ["12","0"] and keys ["a",""].
     */
    fun createPaper(name:String){
        val ids = arrayListOf<String>()
        val keys = arrayListOf<String>()
        problem.forEach {
            if (it.isSelected) {
                ids.add((it.stemId ?: 0).toString())
                keys.add(it.qkey?:"")
            }
        }
        // With nothing selected, only the warning toast appears: no loading indicator, no request,
        // and createPaper is not set.
        if (ids.isEmpty()){
            ToasterUtils.warning("没有错题可以组卷")
            return
        }
        showLoading()
        // Stored before the request, so the next loadProblem sends this name even if the request
        // fails.
        paperName = name
        viewModelScope.launch {
            update({api.learningCreatePaper(LearningCreatePaper(gradeId,subjectId,name,ids,keys))},{
                createPaper.value = true
            }, complete = { hideLoading() })
        }
    }

    var showSimilar = false
}
