/*
 * A view model that loads the user's stored grade and subject and fetches recommended knowledge
 * points. It groups those points by parent into a tree of Content12 nodes and requests smart or
 * advanced papers. The ids in knowledgePointId are the shared selection state: getRecommendPoint
 * marks matching nodes as realSelected, save rebuilds the id and name lists from those flags, and
 * reset clears them. randomRecommendPoint fills the lists at random from the last response and
 * then fetches again, so getRecommendPoint must have succeeded once before it does anything.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.extension.getPaperName
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.RecommendPoint2
import com.welvalor.qxb.request.WeakAdvancedPaper
import com.welvalor.qxb.request.WeakAdvancedPaper.StemType
import com.welvalor.qxb.request.WeakSmartPaper
import com.welvalor.qxb.response.RecommendPoint
import com.welvalor.qxb.response.RecommendPoint.ChapterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LearningFragmentChildsModel(application: Application) :
    Fuck_Model(application) {

    var count = 0
    var difficulty = 0
    var paperName = MutableLiveData<String>()

    var educationId = ""
    var gradeId = ""
    var gradeName = ""
    var subjectId = ""
    var subjectName = ""
    var paperMode = 0

    val knowledgePointId = ArrayList<String>()
    val knowledgePointName = ArrayList<String>()
    val content = ArrayList<Content12>()

    val contentSuccess = MutableLiveData<Boolean>()
    /**
     * The flat list from the last successful getRecommendPoint, kept so randomRecommendPoint can
     * sample from it.
     */
    private var cacheResult: RecommendPoint? = null
    /**
     * Maps a parentId to its child items, with a null parentId stored under the key "". It is
     * rebuilt on every fetch and read by getChild.
     */
    private val cache = HashMap<String, ArrayList<ChapterItem>>()

    init {
        // paperMode is set only once here, at construction, so a later change to reviewMode does
        // not reach the paper requests.
        paperMode = if (reviewMode) {
            1
        } else {
            0
        }
    }

    /**
     * The stored values are read on the IO dispatcher, then loading is hidden and complete is
     * called on Main. Callers can therefore rely on the ids being filled inside complete. If the
     * stored grade or subject is null, the matching ids keep their earlier values, which start as
     * "".
     */
    fun init(complete: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            userGrade?.let { list ->
                userGradeSelected?.let { cell ->
                    gradeId = cell.id
                    gradeName = cell.des
                    // This guards against a parent index past the end of the grade list; in that
                    // case educationId is left unchanged.
                    if (cell.parentIndex < list.size) {
                        educationId = list[cell.parentIndex].id
                    }
                }
            }
            userSubject?.let {
                // Only the first subject entry is used.
                it.contents?.get(0)?.let { cell ->
                    subjectId = cell.id
                    subjectName = cell.des
                }
            }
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

    /**
     * titleNum comes from the count parameter, which shadows the count field. Inside the request
     * block, paper names the request object, while the success lambda calls the function
     * parameter.
     */
    fun getSmartPaper(
        chapter: ArrayList<String>,
        count: Int,
        paper: () -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            update({
                val paper = WeakSmartPaper(
                    diff = difficulty,
                    gradeId = gradeId,
                    paperMode = paperMode,
                    paperName = paperName.value,
                    titleNum = count,
                    secIdList = chapter,
                    subjectId = subjectId
                )
                api.getWeakSmartPaper(paper)
            }, {
                paper()
            }, complete = {
                hideLoading()
            })
        }
    }

    fun getAdvancedPaper(
        chapter: ArrayList<String>,
        stemType: ArrayList<StemType>,
        paper: () -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            update({
                val paper = WeakAdvancedPaper(
                    diff = difficulty,
                    gradeId = gradeId,
                    paperMode = paperMode,
                    paperName = paperName.value,
                    secIdList = chapter,
                    subjectId = subjectId,
                    stemTypeList = stemType
                )
                api.getWeakAdvancedPaper(paper)
            }, {
                paper()
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * This sets LiveData synchronously, so it has to be called on the main thread.
     */
    fun getPaperName() {
        if (reviewMode) {
            paperName.value = gradeName.getPaperName()
        } else {
            paperName.value = subjectName.getPaperName()
        }
    }

    fun getRecommendPoint() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getRecommendPoint(RecommendPoint2(null, gradeId, subjectId))
            }, {
                cacheResult = it
                content.clear()
                cache.clear()
                // This groups consecutive items that share a parentId. A new list starts whenever
                // parentId differs from the previous item's. If a parentId shows up again after
                // another group, the new list replaces the old one in cache. For example, the
                // parent ids A, A, B, A leave only the last A item under key A.
                var tmpKey: String? = null
                var tmp: ArrayList<ChapterItem>? = null
                it.forEach { item ->
                    if (tmpKey != item.parentId) {
                        tmpKey = item.parentId
                        tmp = ArrayList<ChapterItem>()
                        cache[tmpKey ?: ""] = tmp!!
                    }
                    tmp?.add(item)
                }
                // Root nodes are the items under "". Children are looked up by each node's id,
                // while selection is matched on its secId.
                cache[""]?.forEach { m ->
                    var selected = false
                    val child = getChild(m.id ?: "") {
                        selected = true
                    }
                    // contains returns a non-null Boolean, so this let always runs.
                    knowledgePointId.contains(m.secId.toString())?.let { isRealSelected ->
                        content.add(
                            Content12(
                                m.secId.toString(),
                                m.knowledgeName ?: "",
                                0,
                                0,
                                0,
                                0,
                                false,
                                selected,
                                isRealSelected,
                                child
                            )
                        )
                    }
                }
                // This is set only after the whole tree has been rebuilt.
                contentSuccess.value = true
                hideLoading()
            })
        }
    }

    /**
     * This builds the subtree under key recursively and returns null when key has no children, so
     * leaf nodes get null childs. The listener fires for each child that is realSelected or has a
     * selected descendant, which marks the caller's node as selected. For example, if grandchild
     * G's secId is in knowledgePointId, its parent C becomes selected, and C in turn marks the
     * root as selected.
     */
    private fun getChild(key: String, listener: () -> Unit): ArrayList<Content12>? {
        cache[key]?.let {
            val data = ArrayList<Content12>()
            it.forEach { m ->
                var selected = false
                val child = getChild(m.id ?: "") {
                    selected = true
                }
                val isRealSelected = knowledgePointId.contains(m.secId.toString())
                if (selected || isRealSelected) {
                    listener()
                }
                data.add(
                    Content12(
                        m.secId.toString(),
                        m.knowledgeName ?: "",
                        0,
                        0,
                        0,
                        0,
                        false,
                        selected,
                        isRealSelected,
                        child
                    )
                )
            }
            return data
        }
        return null
    }

    val reset = MutableLiveData<Boolean>()

    /**
     * viewModelScope runs on the main dispatcher by default. The tree is cleared in place, so the
     * existing content nodes stay and only their flags change; then reset is posted.
     */
    fun reset() {
        viewModelScope.launch {
            knowledgePointId.clear()
            count = 0
            content.forEach {
                resetSelected(it)
            }
            launch(Dispatchers.Main) {
                reset.value = true
            }
        }
    }

    /**
     * Both flags are cleared depth-first through the whole subtree.
     */
    private fun resetSelected(child: Content12) {
        child.selected = false
        child.realSelected = false
        child.childs?.forEach {
            resetSelected(it)
        }
    }

    val save = MutableLiveData<Boolean>()

    /**
     * The id and name lists are rebuilt from the realSelected flags only, in depth-first order
     * with each parent before its children. The ancestor-only selected flag is ignored.
     */
    fun save() {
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
     * This does nothing until a fetch has stored cacheResult. Indices range over the flat
     * response, so non-root items can be picked as well.
     */
    fun randomRecommendPoint() {
        cacheResult?.let { result ->
            knowledgePointId.clear()
            knowledgePointName.clear()
            val max = result.size - 1
            Log.w("sampledev", "getRecommendPoint maxIndex: $max")
            // With ten or more items, ten distinct indices are drawn, and duplicates are simply
            // drawn again. For example, 25 items give max 24 and ten distinct indices in 0..24.
            // With 9 items, max is 8, so all nine are taken.
            if (max > 8) {
                val indexList = ArrayList<Int>()
                while (indexList.size < 10) {
                    val index = (0..max).random()
                    Log.i("sampledev", "getRecommendPoint index: $index")
                    if (!indexList.contains(index)) {
                        indexList.add(index)
                    }
                }
                indexList.forEach {
                    it.let {
                        val information = result[it]
                        knowledgePointId.add(information.secId.toString())
                        knowledgePointName.add(information.knowledgeName ?: "")
                    }
                }
            } else {
                result.forEach {
                    knowledgePointId.add(it.secId.toString())
                    knowledgePointName.add(it.knowledgeName ?: "")
                }
            }
            // The fetch runs again so that the rebuilt tree marks the newly picked ids as
            // realSelected.
            getRecommendPoint()
        }
    }

}
