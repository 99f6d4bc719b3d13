/*
 * Builds a selectable label tree for one subject and lets the user add a label under a parent.
 * getContent fetches the subject's source, converts its nested contents into adapter nodes on an
 * IO coroutine, then replaces content on the main thread and signals contentSuccess. getChild
 * marks selection through the shared fields id, isSelected and parentIndex. addLabel sends
 * parentId and parentName, which getContent sets, then reloads the tree.
 */
package com.welvalor.wrongbook.camera.source

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.camera.source.adapter.bean.Content
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.SourceModel
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.request.SourceLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : SourceModel(application) {
    val api: Api by lazy { RetrofitClient.instance.create(Api::class.java) }

    var subjectId: String = ""
    /**
     * Any node whose id equals this is marked selected.
     */
    var id: String=""
    var des: String=""

    val content = arrayListOf<Content>()
    val contentSuccess = MutableLiveData<Boolean>()

    var parentIndex = 0
    var isSelected = false
    /**
     * Set only when some node matches id; reading it earlier throws.
     */
    lateinit var selectedContent: Content
    fun getContent() {
        //选中的课程 父ID 父名字
        showLoading()
        getSourceBySubject(subjectId) {
            val source = this
            viewModelScope.launch(Dispatchers.IO) {
                val list = arrayListOf<Content>()
                // Kept so a later addLabel defaults to this source as parent.
                parentId = source.id
                parentName = source.name
                parentIndex = 0
                source.contents.forEach {
                    // Reset per top-level entry so its flag shows only matches inside its own
                    // subtree; e.g. a match among the second entry's grandchildren makes only
                    // list[1] selected, with parentIndex 1.
                    isSelected = false
                    // children are built first, so the selection state found among them is used below
                    val child = getChild(it.childId, it.childs)
                    list.add(
                        Content(
                            it.childId,
                            it.des,
                            0,
                            0,
                            parentIndex,
                            true,
                            isSelected,
                            it.isUpdate,
                            child
                        ).apply { isRealSelected = isSelected }
                    )
                    parentIndex++
                }
                // Content is replaced on Main, so observers see only the finished list.
                launch(Dispatchers.Main) {
                    content.clear()
                    content.addAll(list)
                    contentSuccess.value = true
                    hideLoading()
                }
            }
        }
    }

    private fun getChild(
        id: String,
        content: List<com.welvalor.wrongbook.core.bean.Content>?,
    ): ArrayList<Content>? {
        // A null child list gives null children, but an empty one still gives the add-label
        // placeholder.
        content ?: return null
        val data = arrayListOf<Content>()
        data.add(
            Content(id, "添加标签", 0, 0, parentIndex, false, false, false, null)
        )
        content.forEach {
            if (!isSelected)
                isSelected = (this.id == it.childId)
            data.add(
                Content(
                    it.childId,
                    it.des,
                    0,
                    0,
                    parentIndex,
                    false,
                    false,
                    it.isUpdate,
                    getChild(it.childId, it.childs),
                ).apply {
                    // Children are built as a constructor argument before this check, so deeper
                    // matches are marked first; every level reuses the top-level parentIndex.
                    if (this.id == this@Model.id) {
                        isRealSelected = true
                        isSelected = true
                        selectedContent = this
                    }
                }
            )
        }
        return data
    }

    /** 父ID */
    var parentId: String = ""
    var parentName: String = ""
    val addLabelSuccess = MutableLiveData<Boolean>()

    //添加章节
    fun addLabel(text: String, id: String = parentId) {
        showLoading()
        viewModelScope.launch {
            update(
                {
                    api.addSourceLabel(SourceLabel(subjectId = subjectId, content = text, parentId = id, parentName = parentName))
                },
                {
                    // getContent refreshes the tree and hides the loading indicator itself.
                    getContent()
                },
                {
                    // No reload runs here, so loading is hidden directly.
                    Toast.warning(it.message)
                    hideLoading()
                }
            )
        }
    }
}
