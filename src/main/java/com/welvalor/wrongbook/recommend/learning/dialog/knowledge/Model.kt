/*
 * Fetches recommended knowledge points and rebuilds them as a tree of Content nodes in content.
 * getRecommendSection groups the flat response by parent id into cache, then builds root nodes and
 * fills in their descendants through getChild. Observers of contentSuccess should read content
 * only after it turns true.
 */
package com.welvalor.wrongbook.recommend.learning.dialog.knowledge

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.api.Api
import com.welvalor.wrongbook.recommend.learning.dialog.knowledge.adapter.bean.Content
import com.welvalor.wrongbook.recommend.point.response.RecommendPoint
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    val content = ArrayList<Content>()
    /**
     * Maps a parent id to its child items, with a null parent id stored under the empty key.
     */
    private val cache = HashMap<String, ArrayList<RecommendPoint.ChapterItem>>()
    val contentSuccess = MutableLiveData<Boolean>()

    fun getRecommendSection() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getRecommendPoint(com.welvalor.wrongbook.recommend.point.request.RecommendPoint())
            }, { point ->
                content.clear()
                cache.clear()
                // Consecutive items sharing a parent id are collected into one list keyed by that id
                var parentId: String? = null
                var noChapter: ArrayList<RecommendPoint.ChapterItem>? = null
                point.forEach {
                    // A new list starts whenever the parent id changes: parents A, A, B give two
                    // lists. A later run with the same id replaces the earlier list in cache.
                    if (noChapter == null || parentId != it.parentId) {
                        parentId = it.parentId
                        noChapter = ArrayList<RecommendPoint.ChapterItem>().also { list ->
                            cache[parentId ?: ""] = list
                        }
                    }
                    noChapter?.add(it)
                }
                // Items with a null or empty parent id become root nodes, with 0 as the fourth
                // argument.
                cache[""]?.forEach {
                    val id = it.id ?: ""
                    content.add(Content((it.secId ?: 0).toString(), it.knowledgeName ?: "", 0, 0, it.parentId ?: "", 0, false, child = getChild(id)))
                }
                // Set only after content has been fully rebuilt.
                contentSuccess.value = true
            }, finish = {
                hideLoading()
            })
        }
    }

    /**
     * Returns null when no items have this id as their parent.
     */
    private fun getChild(parentId: String): ArrayList<Content>? {
        return cache[parentId]?.let { list ->
            ArrayList<Content>().also { child ->
                list.forEach {
                    val id = it.id ?: ""
                    // Descendants at every depth pass 1 as the fourth argument.
                    child.add(Content((it.secId ?: 0).toString(), it.knowledgeName ?: "", 0, 1, it.parentId ?: "", 0, false, child = getChild(id)))
                }
            }
        }
    }
}
