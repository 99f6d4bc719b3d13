/*
 * Builds a tree of knowledge points from a flat server list and keeps the selection state on its
 * Content nodes. getRecommendPoint() groups items by parentId and nests them under the root
 * entries, reset() clears every flag and the point list, and save() gathers selected leaf names
 * into point. replace() marks leaves whose names appear in point and recomputes count. LiveData
 * flags tell observers when each step has finished, and replace() expects the tree to exist
 * already.
 */
package com.welvalor.wrongbook.recommend.point

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.api.Api
import com.welvalor.wrongbook.recommend.point.adapter.bean.Content
import com.welvalor.wrongbook.recommend.point.response.RecommendPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    val api: Api by lazy {
        RetrofitClient.instance.create(Api::class.java)
    }

    //选中的知识点
    val point = arrayListOf<String>()

    /**
     * Number of selected leaves as last computed by replace(); reset() sets it to 0, and save()
     * leaves it unchanged.
     */
    var count = 0

    //知识点列表
    val content = arrayListOf<Content>()
    /**
     * Set to true both after the tree is built and after replace() recounts, so observers refresh
     * on either event.
     */
    val contentSuccess = MutableLiveData<Boolean>()

    //临时知识点缓存
    private val cache = hashMapOf<String, ArrayList<RecommendPoint.ChapterItem>>()

    //重置
    val reset = MutableLiveData<Boolean>()

    //保存
    val save = MutableLiveData<Boolean>()

    fun getRecommendPoint() {
        viewModelScope.launch {
            get({ api.getRecommendPoint(com.welvalor.wrongbook.recommend.point.request.RecommendPoint()) }) {

                content.clear()
                cache.clear()

                // items sharing a parentId arrive consecutively; group them by parentId
                var key: String? = null
                // The current bucket and its key; a new bucket starts whenever parentId differs
                // from the previous item's.
                var list: ArrayList<RecommendPoint.ChapterItem>? = null
                for (item in it) {
                    // A later run that is not adjacent to an earlier one with the same parentId
                    // replaces that earlier bucket. For example, parentIds "", "", "a", "" leave
                    // cache[""] holding only the last item.
                    if (list == null || key != item.parentId) {
                        key = item.parentId
                        list = arrayListOf<RecommendPoint.ChapterItem>().apply {
                            // A null parentId is stored under "", so items with a null or empty
                            // parentId become the roots.
                            cache[key.orEmpty()] = this
                        }
                    }
                    list?.add(item)
                }

                // If there are no root items, content stays empty, but contentSuccess is still set
                // to true.
                cache[""]?.apply {
                    for (item in this) {
                        item.id.orEmpty().let { id ->
                            item.knowledgeName.orEmpty().let { des ->
                                val childs = getChild(id)
                                content.add(Content(id, des, 0, 0, 0, false, false, childs))
                            }
                        }
                    }
                }

                contentSuccess.value = true
            }
        }
    }

    /**
     * Builds subtrees recursively from cache and returns null for an id with no bucket, so leaf
     * nodes get null childs.
     */
    private fun getChild(parentId: String): ArrayList<Content>? = cache[parentId]?.let { list ->
        val result = arrayListOf<Content>()
        for (item in list) {
            item.id.orEmpty().let { id ->
                item.knowledgeName.orEmpty().let { des ->
                    val childs = getChild(id)
                    result.add(Content(id, des, 0, 0, 0, false, false, childs))
                }
            }
        }
        result
    }

    fun reset() {
        viewModelScope.launch {
            point.clear()
            count = 0
            for (item in content) {
                resetSelected(item)
            }
            // The flag is set only after the whole tree has been cleared.
            launch(Dispatchers.Main) { reset.value = true }
        }
    }

    /**
     * Descends through every node and clears the isSelected flag on parents and leaves alike.
     */
    private fun resetSelected(child: Content) {
        child.isSelected = false
        val childs = child.childs
        if (childs != null && childs.isNotEmpty()) {
            for (item in childs) {
                resetSelected(item)
            }
        }
    }

    fun save() {
        viewModelScope.launch {

            point.clear()

            for (item in content) {
                findSelected(item)
            }

            launch(Dispatchers.Main) { save.value = true }
        }
    }

    /**
     * Descends only through selected nodes, so a selected leaf under an unselected parent is not
     * collected. Only leaf names go into point.
     */
    private fun findSelected(child: Content) {
        if (child.isSelected) {
            val childs = child.childs
            if (childs == null || childs.isEmpty()) {
                point.add(child.des)
            } else {
                for (item in childs) {
                    findSelected(item)
                }
            }
        }
    }

    fun replace() {
        viewModelScope.launch {
            // Existing flags are not cleared first, so the count also includes leaves that were
            // already selected.
            count = 0
            if (point.isNotEmpty()) {
                for (item in point) {
                    findReplace(item, content)
                }
            }
            count(content)
            launch(Dispatchers.Main) { contentSuccess.value = true }
        }
    }

    /**
     * Matches leaves by des across the whole tree, so every leaf with that name is marked; parent
     * flags are left unchanged.
     */
    private fun findReplace(name: String, children: ArrayList<Content>) {
        for (item in children) {
            val childs = item.childs
            if (childs == null || childs.isEmpty()) {
                if (name == item.des) {
                    item.isSelected = true
                }
            } else {
                findReplace(name, childs)
            }
        }
    }

    /**
     * Adds one to count for each selected leaf and ignores flags on nodes that have children.
     */
    private fun count(children: ArrayList<Content>) {
        for (item in children) {
            val childs = item.childs
            if (childs == null || childs.isEmpty()) {
                if (item.isSelected) {
                    count++
                }
            } else {
                count(childs)
            }
        }
    }
}
