/*
 * Loads a knowledge-point list for the current grade and subject and turns it into a tree of
 * Content12 nodes whose selection flags are seeded from the saved ids in chapter. Callers set
 * subjectId, gradeId and chapter before calling getRecommendPoint, then watch contentSuccess.
 * reset clears every flag and the saved ids, while save rebuilds chapter from the nodes marked
 * realSelected; each signals through its own LiveData.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.RecommendPoint2
import com.welvalor.qxb.response.RecommendPoint.ChapterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//知识点二级联动
class ChapterActivityModel(application: Application) :
        CoreModel(application) {
    val api by lazy {
        RetrofitClient.instance.create(RecommendApi::class.java)
    }

    //科目id
    var subjectId = ""

    //年级id
    var gradeId = ""

    //存储用户原有选择
    val chapter = ArrayList<String>()

    // 根据 Content12 的结构定义目录内容
    val content = ArrayList<Content12>()

    //当前选中的个数
    var count = 0
    //内容获取成功,操作完成
    val contentSuccess = MutableLiveData<Boolean>()

    /**
     * Maps a parentId to the items under it; items with a null parentId are stored under the empty
     * key and become the tree roots.
     */
    private val cache = HashMap<String, ArrayList<ChapterItem>>()

    /**
     * Sends a request with a null first field plus gradeId and subjectId; on success it rebuilds
     * content from scratch and then sets contentSuccess to true.
     */
    fun getRecommendPoint() {
        viewModelScope.launch {
            get({
                val request = RecommendPoint2(null, gradeId, subjectId)
                api.getRecommendPoint(request)
            }, {
                // Both are cleared so a repeated load does not mix old nodes or groups with the
                // new response.
                content.clear()
                cache.clear()
                //按parentId分组
                var key: String? = null
                var value: ArrayList<ChapterItem>? = null
                // A new list starts whenever parentId differs from the previous item, so this
                // relies on items sharing a parentId arriving next to each other; a later run with
                // the same key replaces the earlier list.
                for (chapter in it) {
                    if (value == null || key != chapter.parentId) {
                        key = chapter.parentId
                        value = ArrayList()
                        cache[key ?: ""] = value
                    }
                    value?.add(chapter)
                }
                //要用parentId为空的构建
                for (chapter in (cache[""] ?: emptyList())) {
                    // Set to true by getChild when any descendant is selected or saved, so a root
                    // is marked if something under it was chosen.
                    var selected = false

                    val id = chapter.id ?: ""
                    val knowledgeName = chapter.knowledgeName ?: ""
                    // Nodes are matched against chapter by secId as text, while children are
                    // looked up by id.
                    val numberPoint = chapter.secId.toString()
                    val childItems = getChild(id) { selected = true }
                    val realSelected = this@ChapterActivityModel.chapter.contains(numberPoint)
                    content.add(
                            Content12(
                                    numberPoint,
                                    knowledgeName,
                                    0,
                                    0,
                                    0,
                                    0,
                                    false,
                                    selected,
                                    realSelected,
                                    childItems
                            )
                    )
                }
                contentSuccess.value = true
            })
        }
    }

    /**
     * Recursively builds the nodes under parentId, returning null for a leaf. For example, if
     * child B has secId 5 and chapter holds "5", B gets realSelected and the listener marks its
     * parent as selected.
     */
    private fun getChild(parentId: String, listener: () -> Unit): java.util.ArrayList<Content12>? {
        //查找map有对应下级
        val list = cache[parentId] ?: return null
        val temp = ArrayList<Content12>()
        for (chapter in list) {
            var selected = false
            val id = chapter.id ?: ""
            val knowledgeName = chapter.knowledgeName ?: ""
            val numberPoint = chapter.secId.toString()
            val childItems = getChild(id) { selected = true }
            val realSelected = this.chapter.contains(numberPoint)
            // Calling the listener passes the mark one level up, and each level does the same, so
            // it reaches the root.
            if (selected || realSelected) {
                listener()
            }
            temp.add(
                    Content12(
                            numberPoint,
                            knowledgeName,
                            0,
                            0,
                            0,
                            0,
                            false,
                            selected,
                            realSelected,
                            childItems
                    )
            )
        }
        return temp
    }

    /**
     * Empties the saved ids and count, clears both flags on every node in depth order, then posts
     * reset as true.
     */
    fun reset() {
        viewModelScope.launch {
            chapter.clear()
            count = 0
            for (c in content) {
                resetSelected(c)
            }

            launch(Dispatchers.Main) {
                reset.value = true
            }
        }
    }

    val reset = MutableLiveData<Boolean>()

    private fun resetSelected(child: Content12) {
        child.selected = false
        child.realSelected = false
        child.childs?.forEach {
            resetSelected(it)
        }
    }

    /**
     * Rebuilds chapter from scratch so ids that were unticked since the load are dropped.
     */
    fun save() {
        viewModelScope.launch {
            chapter.clear()
            for (c in content) {
                findSelected(c)
            }

            launch(Dispatchers.Main) {
                save.value = true
            }
        }
    }

    /**
     * Walks the node before its children, so ids are added in depth-first order.
     */
    private fun findSelected(child: Content12) {
        if (child.realSelected) chapter.add(child.id)
        child.childs?.forEach {
            findSelected(it)
        }
    }

    val save = MutableLiveData<Boolean>()
}
