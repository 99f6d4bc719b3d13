/*
 * Fetches the recommended sections for textbookId and subjectId and turns the flat list into a
 * tree of Content nodes. getRecommendSection groups items by parentId in cache, builds roots from
 * the empty key and lets getChild attach descendants recursively. contentSuccess then signals that
 * content is ready, and id, secId and des hold the picked point.
 */
package com.welvalor.wrongbook.camera.point

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.camera.point.adapter.bean.Content
import com.welvalor.wrongbook.camera.point.response.RecommendSection
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    val api: Api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    var id = ""
    var des = ""
    var secId = ""
    var subjectId = ""
    var textbookId = ""
    var textbookDes = ""

    /**
     * Maps a parentId to its child items, with a null parentId stored under the empty key; it is
     * cleared and rebuilt on every successful load.
     */
    private val cache = hashMapOf<String, ArrayList<RecommendSection.ChapterItem>>()
    val content = arrayListOf<Content>()

    /**
     * 构建点列表数据结构
     */

    fun getRecommendSection() {
        viewModelScope.launch {
            get({
                api.getRecommendSection(
                    com.welvalor.wrongbook.camera.point.request.RecommendSection(
                        this@Model.textbookId,
                        this@Model.subjectId
                    )
                )
            }, { section ->
                content.clear()
                cache.clear()
                var k: String? = null
                var v: ArrayList<RecommendSection.ChapterItem>? = null
                // Items are grouped by consecutive runs of the same parentId
                section.forEach {
                    // A new list starts whenever parentId differs from the previous item's, so a
                    // parentId that reappears later replaces its earlier group: parentIds null,
                    // null, a, a, null leave cache[""] holding only the fifth item.
                    if (v == null || k != it.parentId) {
                        k = it.parentId
                        v = arrayListOf()
                        cache[k ?: ""] = v ?: arrayListOf()
                    }
                    v?.add(it)
                }
                // Items whose parentId is null or empty become the top-level nodes.
                cache[""]?.forEach {
                    val key = it.id ?: ""
                    content.add(Content(key, it.secId.toString(), it.knowledgeName ?: "", 0, 0, 0, false, getChild(key)))
                }
                contentSuccess.value = true
            })
        }
    }

    /**
     * Returns null rather than an empty list when the id has no group in cache, which is how
     * leaves end up with no children.
     */
    private fun getChild(parentId: String): ArrayList<Content>? {
        return cache[parentId]?.let {
            val arr = arrayListOf<Content>()
            it.forEach { data ->
                val key = data.id ?: ""
                arr.add(Content(key, data.secId.toString(), data.knowledgeName ?: "", 0, 0, 0, false, getChild(key)))
            }
            arr
        }
    }

    /**
     * 点选择数据
     */

    val contentSuccess = MutableLiveData<Boolean>()
}
