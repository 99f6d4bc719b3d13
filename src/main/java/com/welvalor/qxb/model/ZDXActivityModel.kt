/*
 * ViewModel behind a practice-paper setup screen: it holds the grade, subject and difficulty
 * choices, builds a knowledge-point tree for the UI and requests a generated paper.
 * getRecommendPoint fetches a flat point list, groups it by parentId into cache and rebuilds
 * content as a Content12 tree, then refreshProblemType raises contentSuccess. knowledgePointId and
 * knowledgePointName are the saved selection: save and randomRecommendPoint write them, and
 * getRecommendPoint reads them to mark nodes. getPaperName should run before getSmartPaper or
 * getAdvancedPaper, since both send paperName.value.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.mmkv.getReviewMode
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AIAdvancedPaper
import com.welvalor.qxb.request.AISmartPaper
import com.welvalor.qxb.request.RecommendPoint2
import com.welvalor.qxb.response.RecommendPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZDXActivityModel(application: Application) : Fuck_Model(application) {

    var paperName = MutableLiveData<String>()
    var educationId = ""
    var gradeId = ""
    var gradeName = ""
    var subjectId = ""
    var subjectName = ""
    var difficulty = 3
    /**
     * Read once at construction, so a later change of review mode does not update it.
     */
    var paperMode = if (getReviewMode()) 1 else 0

    //<editor-fold defaultstate="collapsed" desc="参数">
    var weakFlag = 0
    var bookFlag = 0
    var onlineMode = 1
    val paper = Paper6()
    /**
     * Parallel lists: index i of knowledgePointName names the secId at index i here.
     */
    val knowledgePointId = arrayListOf<String>()        //已保存的id
    val knowledgePointName = arrayListOf<String>()      //id对应的名字
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="UI">
    val content = arrayListOf<Content12>()
    val contentSuccess = MutableLiveData<Boolean>()
    val reset = MutableLiveData<Boolean>()
    val save = MutableLiveData<Boolean>()
    /**
     * In this class only reset writes it, setting it to 0.
     */
    var count = 0
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="临时缓存">
    private val cache = hashMapOf<String, ArrayList<RecommendPoint.ChapterItem>>()
    private var cacheResult: RecommendPoint? = null
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="生命周期">
    fun init(complete: () -> Unit = {}) {
        showLoading()
        // No work runs on IO; it switches straight to Main to hide the loading indicator and call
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
            get({
                api.nonMember(0)
            }, {
                hideLoading()
                listener(it)
            })
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="出卷部分">

    fun getSmartPaper(chapter: ArrayList<String>, count: Int, paper: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update({
                // Differs from getAdvancedPaper only in the sixth argument (1 here, 0 there) and
                // in taking a question count instead of stem types.
                api.getAISmartPaper(AISmartPaper(weakFlag, bookFlag, difficulty, gradeId, onlineMode, 1, paperName.value, chapter, subjectId, count))
            }, {
                // In online mode the loading indicator stays up and getPaper hides it once the
                // details arrive; otherwise it is hidden here.
                if (onlineMode == 1)
                    getPaper(paper)
                else {
                    hideLoading()
                    paper()
                }
            })
        }
    }

    fun getAdvancedPaper(chapter: ArrayList<String>, stemType: ArrayList<AIAdvancedPaper.StemType>, paper: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update({
                api.getAIAdvancedPaper(AIAdvancedPaper(weakFlag, bookFlag, difficulty, gradeId, onlineMode, 0, paperName.value, chapter, subjectId, stemType))
            }, {
                paper()
            }, complete = {
                hideLoading()
            })
        }
    }

    private fun getPaper(listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                api.getAIPaperDetails(paperName.value)
            }, {
                paper.name = "针对学练习"
                // Assumes problems is an ArrayList; entries are appended without clearing, so a
                // second call adds to the problems already loaded.
                val problems = paper.problems as ArrayList<Paper6.ProblemsBean>
                it.forEach { item ->
                    problems.add(Paper6.ProblemsBean(
                            paperId = item.paperId ?: "",
                            stemTitle = item.stemTitle ?: "",
                            stemAnswer = item.stemAnswer ?: "",
                            stemAnswerWays = item.stemAnswerWays ?: "",
                    ))
                }
                listener()
            }, complete = {
                hideLoading()
            })
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="生成paperName">
    fun getPaperName() {
        // Review mode names the paper from gradeName, other modes from subjectName.
        paperName.value = if (getReviewMode()) {
            gradeName.getPaperName()
        } else {
            subjectName.getPaperName()
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="刷新UI">
    fun getRecommendPoint() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getRecommendPoint(RecommendPoint2(gradeId = gradeId, subjectId = subjectId))
            }, { result ->
                cacheResult = result
                content.clear()
                cache.clear()
                // 按 parentId 分组缓存，连续相同 parentId 的条目归入同一组
                var temp: ArrayList<RecommendPoint.ChapterItem>? = null
                var last: String? = null
                // Only consecutive items share a group; if a parentId appears again after another
                // one, a fresh list replaces the earlier one in cache.
                result.forEach { item ->
                    if (temp == null || item.parentId != last) {
                        last = item.parentId
                        temp = arrayListOf()
                        temp?.let { cache[last.orEmpty()] = it }
                    }
                    temp?.add(item)
                }
                var red = false
                // red is reset for each root and set by getChild when any descendant is saved.
                // Example: root R with child C whose secId is in knowledgePointId gives R selected
                // = true, while R's realSelected depends only on R's own secId.
                cache[""]?.forEach {
                    red = false
                    val childs = getChild(it.id.orEmpty()) { red = true }
                    val id = it.secId.toString()
                    val area = knowledgePointId.contains(id)
                    content += Content12(id, it.knowledgeName.orEmpty(), 0, 0, 0, 0, false, selected = red, realSelected = area, childs = childs)
                }
                refreshProblemType()
            })
        }
    }

    /**
     * Children are looked up by the parent's id, while nodes are identified by secId; returns null
     * for a node with no group, which marks a leaf.
     */
    private fun getChild(parentId: String, listener: () -> Unit): ArrayList<Content12>? {
        return cache[parentId]?.let {
            var red = false
            arrayListOf<Content12>().apply {
                it.forEach {
                    red = false
                    val childs = getChild(it.id.orEmpty()) { red = true }
                    val id = it.secId.toString()
                    val area = knowledgePointId.contains(id)
                    // Reports to the caller when this child is saved or has a saved descendant, so
                    // the flag climbs the chain one level per call.
                    if (red || area) listener()
                    add(Content12(id, it.knowledgeName.orEmpty(), 0, 0, 0, 0, false, selected = red, realSelected = area, childs = childs))
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="重置与保存选中状态">
    fun reset() {
        // Clears the saved selection and every node's flags, then posts reset = true to the
        // observer.
        viewModelScope.launch {
            knowledgePointId.clear()
            knowledgePointName.clear()
            count = 0
            content.forEach { content ->
                resetSelected(content)
            }
            launch(Dispatchers.Main) {
                reset.value = true
            }
        }
    }

    private fun resetSelected(child: Content12) {
        child.selected = false
        child.realSelected = false
        child.childs?.forEach { resetSelected(it) }
    }

    /**
     * Rebuilds the saved lists from realSelected flags in depth-first order, each parent before
     * its children, then posts save = true.
     */
    fun save() {
        viewModelScope.launch {
            knowledgePointId.clear()
            knowledgePointName.clear()
            content.forEach { findSelected(it) }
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
        child.childs?.forEach { findSelected(it) }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="knowledgePointId.clear(), knowledgePointName.clear()">
    fun randomRecommendPoint(selected: Boolean) {
        // Does nothing until a recommend-point result has been fetched. With selected true it
        // saves every point in the last result; with false it clears the selection. It then
        // refetches so the tree picks up the new flags.
        cacheResult?.let {
            knowledgePointId.clear()
            knowledgePointName.clear()
            if (selected) {
                it.forEach {
                    knowledgePointId.add(it.secId.toString())
                    knowledgePointName.add(it.knowledgeName.orEmpty())
                }
            }
            getRecommendPoint()
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="contentSuccess 刷新 problemType">
    private fun refreshProblemType() {
        // The loading indicator shown in getRecommendPoint is only hidden here, after
        // getProblemType calls back.
        getProblemType(subjectId, subjectName, educationId) {
            contentSuccess.value = true
            hideLoading()
        }
    }
    //</editor-fold>
}
