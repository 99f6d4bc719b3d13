/*
 * Fetches a subject's label items from the core API and turns them into Source and Label objects,
 * which are handed back through caller-supplied lambdas. Both public methods launch in
 * viewModelScope and call coreApi.getLabel. Inside the success block passed to get, they bucket
 * the items by parentId and walk the root bucket under key "". Each root item is dispatched by its
 * content text to initSource or initLabel, which read its child buckets from the same map.
 * initSource also stores a flattened copy of its options through setLabelSource before invoking
 * its callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.bean.Source
import com.welvalor.qxb.mmkv.setLabelSource
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.Label.LabelItem
import kotlinx.coroutines.launch

open class SourceModel(application: Application) : CoreModel(application) {
    /**
     * Built on first use from the RetrofitClient instance and then shared by both public methods.
     */
    private val coreApi by lazy {
        RetrofitClient.getInstance().create(CoreApi::class.java)
    }

    /**
     * Only the root item whose content is "错题来源" is handled here, and every other root item is
     * ignored. sourceLabel runs once per such item, which can be zero times.
     */
    fun getSourceBySubject(subjectId: String, sourceLabel: Source.() -> Unit) {
        viewModelScope.launch {
            get({ coreApi.getLabel(subjectId) }, {
                // Group consecutive items by their parent id
                val cacheLabel = HashMap<String, ArrayList<LabelItem>>()
                // Grouping only joins consecutive runs, so the API order must keep one parent's
                // items together. For parents A, A, B, A the map ends as A=[fourth item] and
                // B=[third item], because a later run replaces the earlier list.
                var itemList: ArrayList<LabelItem>? = null
                var key: String? = null
                it.forEach { item ->
                    if (itemList == null || key != item.parentId) {
                        key = item.parentId
                        itemList = ArrayList()
                        // A null parentId is stored under "", which is the bucket read as the root
                        // level below.
                        itemList?.let { list -> cacheLabel[key ?: ""] = list }
                    }
                    itemList?.add(item)
                }

                cacheLabel[""]?.forEach { item ->
                    when (item.content ?: "") {
                        "错题来源" -> {
                            initSource(cacheLabel, item) { source ->
                                sourceLabel(source)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Each callback fires once for every root item whose content matches its case. topicTypeLabel
     * fires only for the root item named by the resolved subject.
     */
    fun getLabelBySubject(
        subjectId: String,
        subjectName: String,
        sourceLabel: Source.() -> Unit,
        masteryLabel: Label.() -> Unit,
        reasonLabel: Label.() -> Unit,
        customLabel: Label.() -> Unit,
        topicTypeLabel: Label.() -> Unit
    ) {
        viewModelScope.launch {
            get({ coreApi.getLabel(subjectId) }, {
                // Group consecutive items by their parent id
                val cacheLabel = HashMap<String, ArrayList<LabelItem>>()
                var itemList: ArrayList<LabelItem>? = null
                var key: String? = null
                it.forEach { item ->
                    if (itemList == null || key != item.parentId) {
                        key = item.parentId
                        itemList = ArrayList()
                        itemList?.let { list -> cacheLabel[key ?: ""] = list }
                    }
                    itemList?.add(item)
                }

                // contains is a substring test on the joined text. "数学" resolves to itself, while
                // "历史" or an empty name becomes "其他". A fragment such as "数学、英语" also passes, and
                // then no subject case matches it.
                val subject =
                    if (subjectName.isNotEmpty() && "语文、数学、英语、科学".contains(subjectName)) {
                        subjectName
                    } else {
                        "其他"
                    }

                cacheLabel[""]?.forEach { item ->
                    when (item.content ?: "") {
                        "错题来源" -> {
                            initSource(cacheLabel, item) { source ->
                                sourceLabel(source)
                            }
                        }
                        "语文" -> {
                            if (subject == "语文") {
                                initLabel(cacheLabel, item) {
                                    topicTypeLabel(it)
                                }
                            }
                        }
                        "数学" -> {
                            if (subject == "数学") {
                                initLabel(cacheLabel, item) {
                                    topicTypeLabel(it)
                                }
                            }
                        }
                        "英语" -> {
                            if (subject == "英语") {
                                initLabel(cacheLabel, item) {
                                    topicTypeLabel(it)
                                }
                            }
                        }
                        "科学" -> {
                            if (subject == "科学") {
                                initLabel(cacheLabel, item) {
                                    topicTypeLabel(it)
                                }
                            }
                        }
                        "其他" -> {
                            if (subject == "其他") {
                                initLabel(cacheLabel, item) {
                                    topicTypeLabel(it)
                                }
                            }
                        }
                        "错误原因" -> {
                            initLabel(cacheLabel, item) {
                                reasonLabel(it)
                            }
                        }
                        "掌握程度" -> {
                            initLabel(cacheLabel, item) {
                                // The first mastery option is preselected before the callback. An
                                // empty list leaves nothing selected.
                                if (it.contents.isNotEmpty()) {
                                    it.contents[0].isSelected = true
                                }
                                masteryLabel(it)
                            }
                        }
                        "自定义" -> {
                            initLabel(cacheLabel, item) {
                                customLabel(it)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds a two-level Source from parent: its children become groups, and each group's own
     * children become its options.
     */
    internal fun initSource(
        cache: HashMap<String, ArrayList<LabelItem>>,
        parent: LabelItem,
        listener: (source: Source) -> Unit
    ) {
        // Move the "待分类" entry to the front
        cache[parent.id]?.firstOrNull { it.content == "待分类" }?.let {
            // This reorders the cached list in place, so the moved entry becomes the first group
            // and its options come first when flattened. Only the first match is moved.
            cache[parent.id]?.remove(it)
            cache[parent.id]?.add(0, it)
        }

        val contents = ArrayList<Content>()
        cache[parent.id]?.forEach { itemChild ->
            val childParent = itemChild.parentId ?: ""
            val itemId = itemChild.id ?: ""
            val content = itemChild.content ?: ""
            val isUpdate = itemChild.isUpdate == 1
            val childContent = ArrayList<Content>()
            // Options are looked up by the group's id. A group with no bucket gets an empty childs
            // list rather than null.
            cache[itemChild.id ?: ""]?.forEach {
                val childId = it.parentId ?: ""
                val id = it.id ?: ""
                val content2 = it.content ?: ""
                val isUpdate2 = it.isUpdate == 1
                // A null orderBy falls back to 1.
                val index = it.orderBy ?: 1
                val labelChild = Content(
                    childId = childId,
                    des = content2,
                    isSelected = false,
                    isUpdate = isUpdate2,
                    index = index,
                    id = id,
                    childs = null
                )
                childContent.add(labelChild)
            }
            val label = Content(
                childId = childParent,
                des = content,
                isSelected = false,
                isUpdate = isUpdate,
                childs = childContent,
                id = itemId
            )
            contents.add(label)
        }

        // Flatten all children; the very first one is selected by default
        val contentsCache = ArrayList<Content>()
        // The counter spans all groups, so only the very first option overall is selected. With
        // groups [x, y] and [z], x is selected and y and z are not. The flag is set on the option
        // inside contents, so it also shows in the Source passed to the listener.
        var index = 0
        contents.forEach { item ->
            item.childs?.forEach { child ->
                if (index == 0) {
                    child.isSelected = true
                }
                val childId = child.childId
                val id = child.id
                val des = child.des
                val childIndex = child.index
                val childIsUpdate = child.isUpdate
                val childIsSelected = child.isSelected
                // The flat copy carries the id but no childs. It is built only for storage through
                // setLabelSource.
                contentsCache.add(
                    Content(
                        id = id,
                        childId = childId,
                        des = des,
                        isSelected = childIsSelected,
                        isUpdate = childIsUpdate,
                        index = childIndex
                    )
                )
                index++
            }
        }
        // The store is written on every call, before the listener runs.
        setLabelSource(Label(contents = contentsCache))

        // contentAlias becomes the name and content becomes the description, with nulls turned
        // into "".
        val source = Source(
            id = parent.id ?: "",
            name = parent.contentAlias ?: "",
            des = parent.content ?: "",
            contents = contents
        )
        listener(source)
    }

    /**
     * Builds a one-level Label from the parent's direct children. Any deeper buckets are not read.
     */
    internal fun initLabel(
        cache: HashMap<String, ArrayList<LabelItem>>,
        parent: LabelItem,
        listener: (label: Label) -> Unit
    ) {
        val chapter = Label(contents = ArrayList())
        val chapterContents = chapter.contents
        if (chapterContents is ArrayList) {
            chapterContents.clear()
            // Items keep the cache order. If the parent's id has no bucket, contents stays empty
            // and the listener is still called.
            cache[parent.id]?.forEach { item ->
                val content = Content(
                    id = item.id ?: "",
                    des = item.content ?: "",
                    isSelected = false,
                    isUpdate = item.isUpdate == 1
                )
                chapterContents.add(content)
            }
        }
        // The id, name and des fields follow the same null-to-"" mapping as the Source built in
        // initSource.
        chapter.id = parent.id ?: ""
        chapter.name = parent.contentAlias ?: ""
        chapter.des = parent.content ?: ""
        listener(chapter)
    }

}
