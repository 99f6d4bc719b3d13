package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.mmkv.getLabelMore
import com.welvalor.qxb.mmkv.setLabelMore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreActivityModel(
    application: Application
) : SourceModel(application) {
    var subjectId: String = ""
    var subjectName: String = ""

    var reasonId = StringBuilder()
    val reason = ArrayList<Content>()
    val reasonSuccess = MutableLiveData<Boolean>()
    var topicTypeId = StringBuilder()
    val topicType = ArrayList<Content>()
    val topicTypeSuccess = MutableLiveData<Boolean>()
    var customId = StringBuilder()
    val custom = ArrayList<Content>()
    val customSuccess = MutableLiveData<Boolean>()

    val saveLabel = MutableLiveData<Boolean>()

    fun checkLabel() {
        showLoading()
        // Inside the callbacks below, this is the receiver that supplies contents, so _this keeps
        // the model reachable.
        val _this = this
        viewModelScope.launch {
            // Ids of the previously saved labels
            val labelListId = HashSet<String?>()
            getLabelMore()?.contents?.forEach {
                labelListId.add(it.id)
            }
            getLabelBySubject(
                subjectId,
                subjectName,
                { },
                { },
                {
                    _this.reason.clear()
                    // Stays true only when no loaded label matched a saved id, and then marks the
                    // added "全部" entry as selected.
                    var isSelected = true
                    contents.forEach { content ->
                        content.isSelected = labelListId.contains(content.id)
                        _this.reason.add(content)
                        if (content.isSelected) {
                            isSelected = false
                        }
                    }
                    // Leading "all" entry, selected when nothing else is
                    _this.reason.add(
                        0,
                        Content(
                            "",
                            des = "全部",
                            isSelected = isSelected
                        )
                    )
                },
                {
                    _this.custom.clear()
                    var isSelected = true
                    contents.forEach { content ->
                        content.isSelected = labelListId.contains(content.id)
                        _this.custom.add(content)
                        if (content.isSelected) {
                            isSelected = false
                        }
                    }
                    _this.custom.add(
                        0,
                        Content(
                            "",
                            des = "全部",
                            isSelected = isSelected
                        )
                    )
                },
                {
                    _this.topicType.clear()
                    var isSelected = true
                    contents.forEach { content ->
                        content.isSelected = labelListId.contains(content.id)
                        _this.topicType.add(content)
                        if (content.isSelected) {
                            isSelected = false
                        }
                    }
                    _this.topicType.add(
                        0,
                        Content(
                            "",
                            des = "全部",
                            isSelected = isSelected
                        )
                    )
                    // All three success flags and hideLoading are set only from this third
                    // callback.
                    _this.reasonSuccess.value = true
                    _this.topicTypeSuccess.value = true
                    _this.customSuccess.value = true
                    hideLoading()
                }
            )
        }
    }

    fun saveLabel() {
        showLoading()
        val _this = this
        viewModelScope.launch {
            // Drop the leading "all" entries
            dropAllEntry(_this.reason)
            dropAllEntry(_this.topicType)
            dropAllEntry(_this.custom)
            _this.reasonId.setLength(0)
            _this.topicTypeId.setLength(0)
            _this.customId.setLength(0)
            val label = ArrayList<Content>()
            var i = 0
            _this.reason.forEach {
                if (it.isSelected) {
                    label.add(it)
                    // A comma goes before every selected id but the first, so selected ids 3 and 7
                    // give "3,7".
                    if (i > 0) {
                        _this.reasonId.append(",")
                    }
                    _this.reasonId.append(it.id)
                    i++
                }
            }
            i = 0
            _this.topicType.forEach {
                if (it.isSelected) {
                    label.add(it)
                    if (i > 0) {
                        _this.topicTypeId.append(",")
                    }
                    _this.topicTypeId.append(it.id)
                    i++
                }
            }
            i = 0
            _this.custom.forEach {
                if (it.isSelected) {
                    label.add(it)
                    if (i > 0) {
                        _this.customId.append(",")
                    }
                    _this.customId.append(it.id)
                    i++
                }
            }
            // Persists the selected items of all three lists, in reason, topicType, custom order.
            setLabelMore(Label(label))
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                _this.saveLabel.value = true
                hideLoading()
            }
        }
    }

    private fun dropAllEntry(list: ArrayList<Content>) {
        if (list.firstOrNull()?.des == "全部") {
            list.removeAt(0)
        }
    }
}
