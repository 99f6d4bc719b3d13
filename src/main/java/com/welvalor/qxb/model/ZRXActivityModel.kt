/*
 * A view model that holds a knowledge-point picker's state and requests weak-item practice papers.
 * getRecommendPoint fetches a flat list of chapter items, groups it into cache by parentId, and
 * then builds a Content12 tree in content, starting from the top-level items. Each node is flagged
 * from knowledgePointId. save and reset walk that tree to rebuild or clear the chosen ids, and
 * randomRecommendPoint chooses all or none before fetching again. Paper requests send difficulty,
 * gradeId, subjectId, paperMode and paperName.value, which stays null until getPaperName_2 or a
 * caller sets it.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.RecommendPoint2
import com.welvalor.qxb.request.WeakAdvancedPaper
import com.welvalor.qxb.request.WeakSmartPaper
import com.welvalor.qxb.response.RecommendPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZRXActivityModel(application: Application) : Fuck_Model(application) {
    /**
     * Last list returned by getRecommendPoint; randomRecommendPoint does nothing while this is
     * null.
     */
    internal var cacheResult: RecommendPoint? = null
    var count = 0
    var paperName = MutableLiveData<String>()
    var educationId = ""
    var gradeId = ""
    var gradeName = ""
    var subjectId = ""
    var subjectName = ""
    var difficulty = 3
    /**
     * Read once when the model is built: 1 in review mode, 0 otherwise.
     */
    var paperMode = if (reviewMode) 1 else 0
    val paper = Paper6()
    val knowledgePointId = ArrayList<String>()
    val knowledgePointName = ArrayList<String>()
    val content = ArrayList<Content12>()
    val contentSuccess = MutableLiveData<Boolean>()
    /**
     * Maps a parentId to its items in response order, with "" standing for a null parentId;
     * getRecommendPoint rebuilds it and getChild reads it.
     */
    internal val cache = HashMap<String, ArrayList<RecommendPoint.ChapterItem>>()
    val reset = MutableLiveData<Boolean>()
    val save = MutableLiveData<Boolean>()

    fun init(complete: () -> Unit = {}) {
        showLoading()
        // Nothing runs on the IO dispatcher before switching back to Main to hide loading and call
        // complete.
        viewModelScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) {
                hideLoading()
                complete()
            }
        }
    }

    fun check(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.nonMember(0) }, {
                hideLoading()
                listener(it)
            })
        }
    }

    /**
     * On success this chains into getPaper, so the problems are loaded before the callback runs;
     * the trailing block here is empty, unlike the one in getAdvancedPaper.
     */
    fun getSmartPaper(chapter: ArrayList<String>, count: Int, paper: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update({
                api.getWeakSmartPaper(
                    WeakSmartPaper(
                        difficulty,
                        gradeId,
                        1,
                        paperMode,
                        paperName.value,
                        chapter,
                        subjectId,
                        count
                    )
                )
            }, { getPaper(paper) }) {}
        }
    }

    internal fun getPaper(listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.getAIPaperDetails(paperName.value) }, {
                paper.name = "找弱项练习"
                // Problems are appended to whatever list paper already holds, and nothing here
                // clears it; the cast requires problems to be an ArrayList.
                var list = paper.problems as ArrayList<Paper6.ProblemsBean>
                it.forEach {
                    list.add(
                        Paper6.ProblemsBean(
                            it.paperId ?: "",
                            0,
                            "",
                            it.stemTitle ?: "",
                            it.stemAnswer ?: "",
                            it.stemAnswerWays ?: "",
                            isShowAnswer = false,
                            isCollection = false
                        )
                    )
                }
                listener()
            }, {
                it.message.toastWarning()
            }, {
                hideLoading()
            })
        }
    }

    fun getAdvancedPaper(
        chapter: ArrayList<String>,
        stemType: ArrayList<WeakAdvancedPaper.StemType>,
        paper: () -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            update({
                api.getWeakAdvancedPaper(
                    WeakAdvancedPaper(
                        difficulty,
                        gradeId,
                        paperMode,
                        paperName.value,
                        chapter,
                        subjectId,
                        stemType
                    )
                )
            }, { paper() }) {
                hideLoading()
            }
        }
    }

    fun getPaperName_2() {
        // In review mode the name comes from the grade, otherwise from the subject.
        paperName.value = if (reviewMode) gradeName.getPaperName() else subjectName.getPaperName()
    }

    fun getRecommendPoint() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getRecommendPoint(
                    RecommendPoint2(
                        null,
                        gradeId,
                        subjectId
                    )
                )
            }, {
                cacheResult = it
                content.clear()
                cache.clear()
                // Group consecutive items by parentId; top-level items end up under ""
                var key: String? = null
                var list: ArrayList<RecommendPoint.ChapterItem>? = null
                it.forEach {
                    // The list == null test makes the first item open a group even when its
                    // parentId is null, because key also starts as null.
                    if (list == null || key != it.parentId) {
                        key = it.parentId
                        list = ArrayList()
                        cache[key ?: ""] = list!!
                    }
                    list?.add(it)
                }

                // For a top-level node, selected means some descendant is selected, while
                // realSelected means its own secId is in knowledgePointId.
                cache[""]?.forEach {
                    val id = it.id ?: ""
                    val des = it.knowledgeName ?: ""
                    var selected = false
                    val children = getChild(id) {
                        selected = true
                    }
                    // Tree ids are secId strings, so knowledgePointId holds secIds, while the tree
                    // is linked through id and parentId.
                    val secId = it.secId.toString()
                    val realSelected = knowledgePointId.contains(secId)
                    content.add(Content12(secId, des, 0, 0, 0, 0, false, selected, realSelected, children))
                }
                contentSuccess.value = true
                hideLoading()
            })
        }
    }

    // Builds the subtree under parentId; calls listener if any node below is selected
    internal fun getChild(parentId: String, listener: () -> Unit): ArrayList<Content12>? {
        // Returns null when cache has no entry for parentId, so leaf nodes get a null childs list
        // rather than an empty one.
        var list: ArrayList<Content12>? = null
        cache[parentId]?.let {
            list = ArrayList()
            it.forEach {
                val id = it.id ?: ""
                val des = it.knowledgeName ?: ""
                val secId = it.secId.toString()
                var selected = false
                val children = getChild(id) {
                    selected = true
                }
                val realSelected = knowledgePointId.contains(secId)
                // This callback chains upward, so one chosen leaf sets selected on every ancestor
                // up to the top level.
                if (selected || realSelected) {
                    listener()
                }
                list?.add(Content12(secId, des, 0, 0, 0, 0, false, selected, realSelected, children))
            }
        }
        return list
    }

    fun reset() {
        // Runs on the scope's Main dispatcher; the inner launch posts reset only after the ids,
        // count and every flag in the tree are cleared.
        viewModelScope.launch {
            knowledgePointId.clear()
            knowledgePointName.clear()
            count = 0
            content.forEach {
                resetSelected(it)
            }
            launch(Dispatchers.Main) {
                reset.value = true
            }
        }
    }

    private fun resetSelected(child: Content12) {
        child.selected = false
        child.realSelected = false
        child.childs?.forEach {
            resetSelected(it)
        }
    }

    /**
     * Rebuilds the id and name lists from the realSelected flags, depth first with each parent
     * before its children; count is left unchanged.
     */
    fun save() {
        viewModelScope.launch {
            knowledgePointId.clear()
            knowledgePointName.clear()
            content.forEach {
                LogUtils.error(it.des)
                findSelected(it)
            }
            launch(Dispatchers.Main) {
                save.value = true
            }
        }
    }

    private fun findSelected(child: Content12) {
        if (child.realSelected) {
            knowledgePointId.add(child.id)
            knowledgePointName.add(child.des)
        }
        child.childs?.forEach {
            findSelected(it)
        }
    }

    /**
     * When selected is true, every item in the cached response is chosen, including nested ones;
     * when false, all are cleared. The refetch then rebuilds the tree so its flags match the
     * lists.
     */
    fun randomRecommendPoint(selected: Boolean) {
        val result = cacheResult
        if (result != null) {
            knowledgePointId.clear()
            knowledgePointName.clear()
            if (selected) {
                result.forEach {
                    knowledgePointId.add(it.secId.toString())
                    knowledgePointName.add(it.knowledgeName ?: "")
                }
            }
            getRecommendPoint()
        }
    }
}
