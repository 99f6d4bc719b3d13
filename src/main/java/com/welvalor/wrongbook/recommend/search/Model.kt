/*
 * Fetches recommended knowledge points for a searched name and turns them into a flat list of
 * Content rows, then later gathers the names of the selected leaf rows. getRecommendPointRecord
 * starts a fetch through getRecommendPoint and appends the name to the searchKnowledge history.
 * getRecommendPoint replaces content and then fires contentSuccess. save walks content through
 * findSelected to rebuild point before firing save, and deleteSearch resets the history and fires
 * an empty list. Observers read the shared content and point lists after these LiveData values
 * change.
 */
package com.welvalor.wrongbook.recommend.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Search
import com.welvalor.wrongbook.core.model.searchKnowledge
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.api.Api
import com.welvalor.wrongbook.recommend.point.adapter.bean.Content
import com.welvalor.wrongbook.recommend.point.response.RecommendPoint
import com.welvalor.wrongbook.recommend.point.request.RecommendPoint as RecommendPointRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    val api: Api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }
    /**
     * Emptied and refilled on each save, holding the des of every selected leaf.
     */
    val point = arrayListOf<String>()
    val content = arrayListOf<Content>()
    val contentSuccess = MutableLiveData<Boolean>()
    private val cache = hashMapOf<String, ArrayList<RecommendPoint.ChapterItem>>()
    val save = MutableLiveData<Boolean>()
    val deleteSearch = MutableLiveData<ArrayList<Search.Content>>()

    fun getRecommendPointRecord(name: String) {
        viewModelScope.launch {
            // getRecommendPoint launches its own coroutine, so the history update below does not
            // wait for the fetch.
            getRecommendPoint(name)
            val list = (searchKnowledge ?: Search(arrayListOf())).contents
            // Names are appended without a duplicate check, so searching the same name twice
            // stores it twice.
            if (list is ArrayList) {
                list.add(Search.Content(content = name))
                searchKnowledge = Search(list)
            }
        }
    }

    fun getRecommendPoint(name: String) {
        viewModelScope.launch {
            get({
                api.getRecommendPoint(RecommendPointRequest(knowledge = name))
            }) {
                // Clearing happens inside the result callback, so the old rows stay until a
                // response is handled.
                content.clear()
                // Each chapter becomes an unselected top-level row with no children and zero
                // counters; a null id or name becomes "".
                it.forEach { chapter ->
                    content.add(
                        Content(
                            chapter.id ?: "",
                            chapter.knowledgeName ?: "",
                            0,
                            0,
                            0,
                            false,
                            false,
                            null
                        )
                    )
                }
                // Set only after content is rebuilt, so observers see the full list.
                contentSuccess.value = true
            }
        }
    }

    /**
     * Rebuilds a fresh subtree from cache by recursing on each child's id; an id with no cache
     * entry returns null, which ends the recursion.
     */
    private fun getChild(id: String): ArrayList<Content>? {
        val oldChild = cache[id]
        if (oldChild != null) {
            val newChild = arrayListOf<Content>()
            oldChild.forEach {
                newChild.add(
                    Content(
                        it.id ?: "",
                        it.knowledgeName ?: "",
                        0,
                        0,
                        0,
                        false,
                        false,
                        getChild(it.id ?: "")
                    )
                )
            }
            return newChild
        }
        return null
    }

    fun save() {
        viewModelScope.launch {
            point.clear()
            content.forEach {
                findSelected(it)
            }
            // LiveData.value must be set on the main thread.
            launch(Dispatchers.Main) {
                this@Model.save.value = true
            }
        }
    }

    // Collects the names of all selected leaf nodes into point
    private fun findSelected(it: Content) {
        // An unselected row stops the walk, so its selected descendants are skipped. For example,
        // a selected parent with children A (selected) and B (not) adds only A's des.
        if (it.isSelected) {
            if (it.childs.isNullOrEmpty()) {
                point.add(it.des)
            } else {
                it.childs?.forEach { child ->
                    findSelected(child)
                }
            }
        }
    }

    fun deleteSearch() {
        viewModelScope.launch {
            // Replaces the history with an empty Search rather than clearing the old list.
            searchKnowledge = Search(arrayListOf())
            launch(Dispatchers.Main) {
                deleteSearch.value = arrayListOf()
            }
        }
    }
}
