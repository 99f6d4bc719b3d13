/*
 * Loads a subject's source tree and turns it into Content4 rows for display, and adds new labels
 * to it. getContent_2 calls getSourceBySubject and builds each top-level row with its children on
 * the IO dispatcher. It then replaces `content` on the main thread and posts contentSuccess.
 * getChild marks the entry whose id equals `id`, so `id` should be set before loading. addLabel
 * posts a label and then reloads the whole tree through getContent_2.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content4
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.SourceLabel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SourceActivity2Model(application: Application) : SourceModel(application) {
    val coreApi: CoreApi by lazy {
        RetrofitClient.instance.create(CoreApi::class.java)
    }
    private val cameraApi: CameraApi by lazy {
        RetrofitClient.instance.create(CameraApi::class.java)
    }
    var subjectId = ""
    /**
     * Assigned only when some descendant's id equals `id`; reading it before that throws.
     */
    lateinit var selectedContent: Content4
    var id = ""
    var des = ""
    private var isSelected = false
    val content = ArrayList<Content4>()
    val contentSuccess = MutableLiveData<Boolean>()
    var parentId = ""
    var parentName = ""
    /**
     * Position of the current top-level entry, copied into every row of its subtree.
     */
    private var parentIndex = 0
    val addLabelSuccess = MutableLiveData<Boolean>()

    fun getContent_2() {
        showLoading()
        getSourceBySubject(subjectId) {
            viewModelScope.launch(Dispatchers.IO) {
                val list = ArrayList<Content4>()
                parentId = this@getSourceBySubject.id
                parentName = this@getSourceBySubject.name
                parentIndex = 0
                this@getSourceBySubject.contents.forEach { parent ->
                    isSelected = false
                    val child = getChild(parent.id, parent.childs)
                    val items = Content4(
                        parent.id,
                        parent.des,
                        0,
                        0,
                        parentIndex,
                        true,
                        isSelected,
                        parent.isUpdate,
                        child
                    )
                    items.isRealSelected = items.isSelected
                    list.add(items)
                    parentIndex++
                }
                // The list and LiveData are changed on the main thread, where LiveData.value must
                // be set.
                launch(Dispatchers.Main) {
                    content.clear()
                    content.addAll(list)
                    contentSuccess.value = true
                    hideLoading()
                }
            }
        }
    }

    /**
     * By default the label goes under the root id of the last loaded source. On success, loading
     * is hidden by the reload. On failure, it is hidden here.
     */
    fun addLabel(text: String, id: String = parentId) {
        showLoading()
        viewModelScope.launch {
            update({
                coreApi.addSourceLabel(SourceLabel(subjectId = subjectId, content = text, parentId = id, contentAlias = parentName))
            }, {
                getContent_2()
            }, { e ->
                ToasterUtils.warning(e.message)
                hideLoading()
            })
        }
    }

    /**
     * Returns null for a null list. Otherwise the result starts with an add-label row carrying the
     * parent's id. For children [a, b] it gives [add-label(id), a, b], each with its own subtree.
     */
    private fun getChild(id: String, content: List<Content>?): ArrayList<Content4>? {
        return if (content == null)
            null
        else {
            val parentIndex = parentIndex
            val items = ArrayList<Content4>()
            // Each level starts with an "add label" entry
            items.add(Content4("$id", "添加标签", 0, 0, parentIndex, false, false, false, null))
            content.forEach {
                // Once true, the flag stays true for the rest of this parent's subtree.
                if (!isSelected)
                    isSelected = (this.id == it.id)
                val x = Content4(
                    it.id,
                    it.des,
                    0,
                    0,
                    parentIndex,
                    false,
                    false,
                    it.isUpdate,
                    getChild(it.id, it.childs)
                )
                if (x.id == this.id) {
                    x.isRealSelected = true
                    x.isSelected = true
                    selectedContent = x
                }
                items.add(x)
            }
            items
        }
    }
}
