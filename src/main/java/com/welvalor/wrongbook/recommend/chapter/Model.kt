/*
 * Fetches a flat list of knowledge points for gradeId and subjectId, groups it by parent into
 * cache, and builds a tree of Content rows that marks the sections already in chapter.
 * getRecommendPoint must run first so that content is filled. reset and save then walk that tree:
 * reset clears the selection flags, and save rebuilds chapter from the rows whose realSelected is
 * set. Each operation reports completion by posting true to its own LiveData.
 */
package com.welvalor.wrongbook.recommend.chapter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.api.Api
import com.welvalor.wrongbook.recommend.chapter.adapter.bean.Content
import com.welvalor.wrongbook.recommend.point.request.RecommendPoint
import com.welvalor.wrongbook.recommend.point.response.RecommendPoint.ChapterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    val api: Api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    var gradeId = ""
    var subjectId = ""
    var count = 0
    val chapter = arrayListOf<String>()
    val content = arrayListOf<Content>()
    val contentSuccess = MutableLiveData<Boolean>()
    /**
     * Maps each parentId to its items in response order, with a null parent stored under the empty
     * key.
     */
    internal val cache = hashMapOf<String, ArrayList<ChapterItem>>()

    fun getRecommendPoint() {
        viewModelScope.launch {
            get({
                api.getRecommendPoint(
                    RecommendPoint(null, gradeId, subjectId)
                )
            }) {
                content.clear()
                cache.clear()
                var list: ArrayList<ChapterItem>? = null
                var key: String? = null
                // Consecutive items sharing a parentId form one cache entry; root items are kept under ""
                it.forEach { item ->
                    if (list == null || key != item.parentId) {
                        key = item.parentId
                        list = arrayListOf()
                        // A later run with the same parentId replaces the earlier group, so
                        // parentIds A, A, B, A leave cache[A] holding only the last item.
                        list?.let { group ->
                            cache[key ?: ""] = group
                        }
                    }
                    list?.add(item)
                }
                // Top-level rows are the items whose parentId was null or empty.
                val topLevel = cache[""]
                topLevel?.forEach { item ->
                    val id = item.id ?: ""
                    val name = item.knowledgeName ?: ""
                    val secId = item.secId.toString()
                    // Set through the listener when any child, or any deeper descendant, is in
                    // chapter.
                    var parentSelected = false
                    val child = getChild(id) {
                        parentSelected = true
                    }
                    content.add(
                        Content(secId, name, 0, 0, 0, false, parentSelected, chapter.contains(secId), child)
                    )
                }
                contentSuccess.value = true
            }
        }
    }

    /**
     * Recursively builds the child rows from cache and returns null when parentId has no group.
     * The listener fires for each child that is in chapter or has a selected descendant, so a
     * selection deep in the tree marks every ancestor.
     */
    internal fun getChild(parentId: String, listener: () -> Unit): ArrayList<Content>? =
        cache[parentId]?.mapTo(ArrayList()) {
            val id = it.id ?: ""
            val name = it.knowledgeName ?: ""
            val secId = it.secId.toString()
            var parentSelected = false
            val child = getChild(id) {
                parentSelected = true
            }
            if (parentSelected || chapter.contains(secId)) {
                listener()
            }
            Content(secId, name, 0, 0, 0, false, parentSelected, chapter.contains(secId), child)
        }

    val reset = MutableLiveData<Boolean>()

    fun reset() {
        viewModelScope.launch {
            chapter.clear()
            count = 0
            content.forEach { resetSelected(it) }
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                reset.value = true
            }
        }
    }

    private fun resetSelected(child: Content) {
        child.selected = false
        child.realSelected = false
        child.childs?.forEach {
            resetSelected(it)
        }
    }

    val save = MutableLiveData<Boolean>()

    fun save() {
        viewModelScope.launch {
            chapter.clear()
            // Walks depth-first, so parent ids are added to chapter before their children's ids.
            content.forEach { findSelected(it) }
            launch(Dispatchers.Main) {
                save.value = true
            }
        }
    }

    private fun findSelected(child: Content) {
        // Only realSelected counts here, and rows at any depth can contribute.
        if (child.realSelected) {
            chapter.add(child.id)
        }
        child.childs?.forEach {
            findSelected(it)
        }
    }
}
