/*
 * Loads a textbook's recommended chapters and turns the flat response into a tree of Content2
 * nodes. getRecommendSection sends textbookId and subjectId through the lazily created CameraApi
 * and groups the returned items in cache by parent id. It then builds content from the top-level
 * group, attaching children recursively through getChild, and sets contentSuccess to true.
 * textbookId and subjectId must be set before the call.
 */
package com.welvalor.qxb.model

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content2
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.RecommendSection
import kotlinx.coroutines.launch

class PointActivityModel(application: Application) : CoreModel(application) {
    private val cameraApi: CameraApi by lazy {
        RetrofitClient.getInstance().create(CameraApi::class.java)
    }
    var secId = ""
    var id = ""
    var des = ""
    var subjectId = ""
    var textbookId = ""
    var textbookDes = ""


    val content = ArrayList<Content2>()
    val contentSuccess = MutableLiveData<Boolean>()
    fun getRecommendSection() {
        viewModelScope.launch {
            get({
                cameraApi.getRecommendSection(
                    com.welvalor.qxb.request.RecommendSection(textbookId, subjectId)
                )
            }, {
                // Both collections are cleared so that a repeated call rebuilds the tree instead
                // of appending to it.
                content.clear()
                cache.clear()
                // Group consecutive items by parent id; top-level items are stored under ""
                var parentId: String? = null
                var list: ArrayList<RecommendSection.ChapterItem>? = null
                it.forEach { item ->
                    if (list == null || parentId != item.parentId) {
                        parentId = item.parentId
                        list = ArrayList()
                        list?.let { cache[parentId ?: ""] = it }
                    }
                    list?.add(item)
                }
                // For items A with no parent and B and C with parent A, cache holds "" to [A] and
                // "A" to [B, C], so content gets A with children B and C.
                val childList = cache[""]
                childList?.forEach { item ->
                    val key = item.id ?: ""
                    content.add(Content2(key, item.secId.toString(), item.knowledgeName ?: "", 0, 0, 0, false, getChild(key)))
                }
                contentSuccess.value = true
            })
        }
    }

    /**
     * Returns null when no group uses key as its parent id, so leaf nodes carry a null child list.
     */
    private fun getChild(key: String): ArrayList<Content2>? {
        return cache[key]?.map {
            val id = it.id ?: ""
            Content2(id, it.secId.toString(), it.knowledgeName ?: "", 0, 0, 0, false, getChild(id))
        }?.let { ArrayList(it) }
    }

    @SuppressLint("UseSparseArrays")
    private val cache = HashMap<String, ArrayList<RecommendSection.ChapterItem>>()
}
