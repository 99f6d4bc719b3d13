/*
 * Loads a subject's source tree, flattens each group's children into one list sorted by index with
 * a trailing add entry, and signals the UI through contentSuccess. getContent fetches on the
 * caller's path, reshapes the data on the IO dispatcher, then swaps content and hides loading on
 * Main. addLabel and delete call the backend and on success re-run getContent, so subjectId must
 * be set before any of them.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.SourceLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SourceActivityModel(application: Application) : SourceModel(application) {
    val coreApi by lazy {
        RetrofitClient.instance.create(CoreApi::class.java)
    }

    private val cameraApi by lazy {
        RetrofitClient.instance.create(CameraApi::class.java)
    }

    /**
     * Must be set before getContent; also sent with each added label.
     */
    var subjectId = ""

    /**
     * Id of the selected item; the child whose id matches is marked isSelected in the rebuilt
     * list.
     */
    var id = ""
    var des = ""
    val content = arrayListOf<Content>()
    val contentSuccess = MutableLiveData<Boolean>()

    /**
     * Filled from the loaded source on each getContent; parentId is addLabel's default pid and
     * parentName its contentAlias.
     */
    var parentId = ""
    var parentName = ""

    /**
     * id of the "待分类" entry, the parent the trailing add item adds under
     */
    var addId = ""

    fun getContent() {
        showLoading()
        getSourceBySubject(subjectId) {
            val source = this
            viewModelScope.launch(Dispatchers.IO) {
                val list = arrayListOf<Content>()

                this@SourceActivityModel.parentId = source.id
                this@SourceActivityModel.parentName = source.name

                source.contents.forEach {

                    // If several entries match, the last one wins; if none match, addId keeps its
                    // previous value.
                    if (it.des == "待分类"){
                        addId = it.id
                    }

                    it.childs?.forEach { vaule ->
                        list.add(
                            Content(
                                id = vaule.id,
                                childId = vaule.childId,
                                des = vaule.des,
                                isUpdate = vaule.isUpdate,
                                // A source's childId holds its group's id (see initSource).
                                parentId = vaule.childId,
                                isSelected = (vaule.id == this@SourceActivityModel.id),
                                index = vaule.index,
                            )
                        )
                    }
                }

                // Sorting happens before the add entry is appended, so that entry always stays
                // last; sortBy is stable, so equal indexes keep their input order.
                if (list.isNotEmpty())
                    if (list.size > 1) list.sortBy { it.index }

                list.add(
                        Content(
                                id = addId,
                                des = "添加",
                                isSelected = false
                        )
                )

                // content is only mutated on Main, so an observer of contentSuccess reads the
                // complete list.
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
     * pid defaults to parentId from the latest load; id is forwarded as the label's id and is null
     * unless given.
     */
    fun addLabel(text: String, pid: String = parentId,id: String?= null) {
        showLoading()
        viewModelScope.launch {
            update({
                coreApi.addSourceLabel(
                        request = SourceLabel(
                                id = id,
                                subjectId = subjectId,
                                content = text,
                                parentId = pid,
                                contentAlias = parentName
                        )
                )
            }, {
                // The reload hides the loading indicator that was shown above.
                getContent()
            }, {
                ToasterUtils.warning(it.message)
                hideLoading()
            })
        }
    }

    fun delete(id: String) {
        // No failure callback is passed here; on success the list is reloaded.
        viewModelScope.launch {
            update({
                cameraApi.deleteSourceLabel(id)
            }, {
                getContent()
            })
        }
    }
}
