/*
 * Backs a screen where the user picks knowledge points for a grade and subject and asks the server
 * for a practice paper built on them. getRecommendPoint fetches a flat list of points, groups it
 * by parent id and builds a tree of Content12 nodes whose selection flags come from
 * knowledgePointId. save and reset walk that tree to rebuild or clear the selection. getSmartPaper
 * and getAdvancedPaper create a paper under paperName, and getPaper loads that paper's questions
 * into paper. Call getPaperName_2 before any paper request, because both the create request and
 * the detail fetch use the current paperName.value.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.mmkv.getReviewMode
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.RecommendPoint2
import com.welvalor.qxb.request.WeakAdvancedPaper
import com.welvalor.qxb.request.WeakSmartPaper
import com.welvalor.qxb.response.RecommendPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZSDXXActivityModel(application: Application) : Fuck_Model(application) {

    /**
     * Set back to 0 by reset; nothing else in this class changes it.
     */
    var count = 0

    var paperName = MutableLiveData<String>()

    var educationId = ""

    var gradeId = ""

    var gradeName = ""

    var subjectId = ""

    var subjectName = ""

    var difficulty = 3

    /**
     * Read once at construction (1 in review mode, 0 otherwise) and sent with both paper requests.
     */
    var paperMode = if (getReviewMode()) 1 else 0

    var paper = Paper6()

    /**
     * Kept index-aligned with knowledgePointName: save, reset and randomRecommendPoint clear both
     * lists together before refilling them.
     */
    val knowledgePointId = arrayListOf<String>()

    val knowledgePointName = arrayListOf<String>()

    val content = arrayListOf<Content12>()

    val contentSuccess = MutableLiveData<Boolean>()

    /**
     * Holds the last recommend-point result so randomRecommendPoint can rebuild the selection from
     * it.
     */
    private var cacheResult: RecommendPoint? = null

    /**
     * Groups of chapter items keyed by parent id, rebuilt on every getRecommendPoint and read
     * recursively by getChild.
     */
    private val cache = HashMap<String, ArrayList<RecommendPoint.ChapterItem>>()

    fun init(complete: () -> Unit = {}) {
        showLoading()
        // No work runs on IO here: the block only switches to Main, hides the loading state and
        // runs complete.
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
     * Creates the paper and, on success, loads it through getPaper, so the paper callback runs
     * only after paper holds the questions.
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
            }, {
                getPaper(paper)
            }) {}
        }

    }

    /**
     * Replaces paper with a new one built from the details of the paper named by paperName.value.
     * Null fields from the server become empty strings.
     */
    fun getPaper(listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {

            get({
                api.getAIPaperDetails(paperName.value)
            }, success = { result ->
                paper = Paper6()
                paper.name = "找弱项练习"
                val problems = paper.problems as ArrayList<Paper6.ProblemsBean>
                result.forEach { aIPaperDetail ->
                    problems.add(
                        Paper6.ProblemsBean(
                            aIPaperDetail.paperId ?: "",
                            0,
                            "",
                            aIPaperDetail.stemTitle ?: "",
                            aIPaperDetail.stemAnswer ?: "",
                            aIPaperDetail.stemAnswerWays ?: "",
                            false,
                            false,
                            0,
                        )
                    )
                }
                listener()
            }) {
                hideLoading()
            }
        }
    }

    /**
     * Sends question types as well as chapters. Unlike getSmartPaper it does not load the paper
     * details, so the caller only gets the callback.
     */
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
            }, {
                paper()
            }) {
                hideLoading()
            }
        }
    }

    /**
     * Review mode names the paper after the grade, otherwise after the subject. This is the same
     * test that set paperMode at construction.
     */
    fun getPaperName_2() {
        if (getReviewMode()) {
            paperName.value = gradeName.getPaperName()
        } else {
            paperName.value = subjectName.getPaperName()
        }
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
                var cacheArrayList: ArrayList<RecommendPoint.ChapterItem>? = null
                var parentId: String? = null
                var chapterItemList: java.util.ArrayList<RecommendPoint.ChapterItem>
                // Group consecutive items sharing a parent id
                for (chapterItem in it) {
                    // Only adjacent items are grouped. For example, parent ids a, a, b give cache
                    // {a: [x, y], b: [z]}. If a appears again after b, a new list replaces the
                    // earlier a group in the map.
                    if (cacheArrayList == null || chapterItem.parentId != parentId) {
                        parentId = chapterItem.parentId
                        chapterItemList = arrayListOf()
                        cacheArrayList = chapterItemList
                        // Items with a null parent id go under the empty key, which is read below
                        // as the top level.
                        cache[parentId ?: ""] = chapterItemList
                    }
                    cacheArrayList?.add(chapterItem)
                }
                cache[""]?.forEach {
                    val id = it.id.orEmpty()
                    val des = it.knowledgeName.orEmpty()
                    val secId = it.secId.toString()
                    // Set to true by getChild when some descendant is selected or has selected
                    // descendants, so a collapsed parent can show that something below it is
                    // chosen.
                    var isNext = false
                    val child = getChild(id) {
                        isNext = true
                    }
                    // Top-level nodes use id both as the node id and as the MMKV key. Their
                    // selected flag is checked against id too.
                    content.add(
                        Content12(
                            id,
                            des,
                            0,
                            0,
                            MMKVUtils.getInt("zsd_xx_$id"),
                            0,
                            false,
                            isNext,
                            knowledgePointId.contains(id),
                            child
                        )
                    )
                }
                // Posted only after the whole tree has been built, so observers see the complete
                // content list.
                contentSuccess.value = true

                hideLoading()
            })
        }
    }

    /**
     * Returns null when parentId has no group. Example: root R has child A with secId 5, A has no
     * children, and knowledgePointId holds "5". getChild(A.id) returns null, the contains check
     * passes, and listener fires, so R gets isNext true.
     */
    private fun getChild(parentId: String, listener: () -> Unit): ArrayList<Content12>? {
        cache[parentId]?.let { list ->
            val contentList = arrayListOf<Content12>()
            list.forEach {
                val id = it.id.orEmpty()
                val des = it.knowledgeName.orEmpty()
                val secId = it.secId.toString()
                var isNext = false
                val child = getChild(id, {
                    isNext = true
                })
                // Fires the parent's listener once for each qualifying child. Repeated calls only
                // set the same flag again.
                if (isNext || knowledgePointId.contains(secId)) {
                    listener()
                }
                // Child nodes take secId as their id. Lookups of their own children still use id,
                // which is how cache is keyed.
                contentList.add(
                    Content12(
                        secId,
                        des,
                        0,
                        0,
                        MMKVUtils.getInt("zsd_xx_$secId"),
                        0,
                        false,
                        isNext,
                        knowledgePointId.contains(secId),
                        child
                    )
                )
            }
            return contentList
        }
        return null
    }

    val reset = MutableLiveData<Boolean>()

    /**
     * Clears the chosen lists and the flags in the existing tree without refetching.
     */
    fun reset() {
        viewModelScope.launch {
            knowledgePointId.clear()
            knowledgePointName.clear()
            count = 0
            content.forEach { resetSelected(it) }
            // viewModelScope runs on the main dispatcher, so this nested launch posts reset only
            // after the clearing walk has finished.
            launch(Dispatchers.Main) {
                reset.value = true
            }
        }
    }

    private fun resetSelected(content: Content12) {
        content.selected = false
        content.realSelected = false
        content.childs?.forEach {
            resetSelected(it)
        }
    }

    /**
     * Does nothing until getRecommendPoint has stored a result. If selected is true, every point
     * from that result is chosen by secId; if false, the choice is emptied. The refetch then
     * rebuilds the tree with the new flags.
     */
    fun randomRecommendPoint(selected: Boolean) {
        cacheResult?.let {
            knowledgePointId.clear()
            knowledgePointName.clear()
            if (selected) {
                it.forEach { data ->
                    knowledgePointId.add(data.secId.toString())
                    knowledgePointName.add(data.knowledgeName.orEmpty())
                }
            }
            getRecommendPoint()
        }
    }

    val save = MutableLiveData<Boolean>()

    /**
     * Rebuilds the chosen lists from the realSelected flags in the tree and then signals save on
     * the main thread.
     */
    fun save(){
        viewModelScope.launch {
            knowledgePointId.clear()
            knowledgePointName.clear()
            content.forEach {
                findSelected(it)
            }
            launch(Dispatchers.Main) {
                save.value = true
            }
        }
    }

    /**
     * Depth-first walk: a node's id and des are added before those of its children, so list order
     * follows the tree order.
     */
    private fun findSelected(content: Content12) {
        if (content.realSelected) {
            knowledgePointId.add(content.id)
            knowledgePointName.add(content.des)
        }
        content.childs?.forEach {
            findSelected(it)
        }
    }
}
