/*
 * Loads a subject's labels in three groups (reason, topic type, custom) and saves the user's
 * picks. checkLabel reads the saved labels, fetches the subject's labels through
 * getLabelBySubject, marks saved ones as selected and puts an "all" entry first in each group. The
 * view edits the isSelected flags in the shared lists, then calls saveLabel. saveLabel strips the
 * "all" entries, keeps the selected items, rebuilds the comma-joined id strings and persists them
 * with setLabelMore. LiveData flags tell the view when each step is done.
 */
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
    /**
     * Passed unchanged to getLabelBySubject, so both should be set before checkLabel runs.
     */
    var subjectId: String = ""
    var subjectName: String = ""

    /**
     * The three id builders stay empty until saveLabel fills them with the comma-joined ids of
     * each group's selected entries.
     */
    var reasonId = StringBuilder()
    val reason = ArrayList<Content>()
    val reasonSuccess = MutableLiveData<Boolean>()
    var topicTypeId = StringBuilder()
    val topicType = ArrayList<Content>()
    val topicTypeSuccess = MutableLiveData<Boolean>()
    var customId = StringBuilder()
    val custom = ArrayList<Content>()
    val customSuccess = MutableLiveData<Boolean>()

    /**
     * Set true once saveLabel has persisted the selection.
     */
    val saveLabel = MutableLiveData<Boolean>()

    fun checkLabel() {
        showLoading()
        // Inside the callbacks below, this is the receiver that supplies contents, so moreModel keeps
        // the model reachable.
        val moreModel = this
        viewModelScope.launch {
            // Ids of the previously saved labels
            val labelListId = HashSet<String?>()
            // With nothing saved the set stays empty, so no fetched item is selected and each
            // group's "all" entry is.
            getLabelMore()?.contents?.forEach {
                labelListId.add(it.id)
            }
            getLabelBySubject(
                subjectId,
                subjectName,
                { },
                { },
                {
                    moreModel.reason.clear()
                    // Stays true only when no item in the group matches a saved id. Example: saved
                    // {a} and contents [a, b] select a and leave "all" unselected.
                    var isSelected = true
                    contents.forEach { content ->
                        content.isSelected = labelListId.contains(content.id)
                        moreModel.reason.add(content)
                        if (content.isSelected) {
                            isSelected = false
                        }
                    }
                    // Leading "all" entry, selected when nothing else is
                    moreModel.reason.add(
                        0,
                        Content(
                            "",
                            des = "全部",
                            isSelected = isSelected
                        )
                    )
                },
                {
                    moreModel.custom.clear()
                    var isSelected = true
                    contents.forEach { content ->
                        content.isSelected = labelListId.contains(content.id)
                        moreModel.custom.add(content)
                        if (content.isSelected) {
                            isSelected = false
                        }
                    }
                    moreModel.custom.add(
                        0,
                        Content(
                            "",
                            des = "全部",
                            isSelected = isSelected
                        )
                    )
                },
                {
                    moreModel.topicType.clear()
                    var isSelected = true
                    contents.forEach { content ->
                        content.isSelected = labelListId.contains(content.id)
                        moreModel.topicType.add(content)
                        if (content.isSelected) {
                            isSelected = false
                        }
                    }
                    moreModel.topicType.add(
                        0,
                        Content(
                            "",
                            des = "全部",
                            isSelected = isSelected
                        )
                    )
                    // All three flags and hideLoading are set only in the topic-type callback, so
                    // the view learns of every group at once, after that group is filled.
                    moreModel.reasonSuccess.value = true
                    moreModel.topicTypeSuccess.value = true
                    moreModel.customSuccess.value = true
                    hideLoading()
                }
            )
        }
    }

    fun saveLabel() {
        showLoading()
        val moreModel = this
        viewModelScope.launch {
            // Drop the leading "all" entries
            dropAllEntry(moreModel.reason)
            dropAllEntry(moreModel.topicType)
            dropAllEntry(moreModel.custom)
            // Cleared first so ids from an earlier save don't build up.
            moreModel.reasonId.setLength(0)
            moreModel.topicTypeId.setLength(0)
            moreModel.customId.setLength(0)
            val label = ArrayList<Content>()
            // i counts selected items so a comma goes before every id but the first. Selected ids
            // 3 and 7 give "3,7".
            var i = 0
            moreModel.reason.forEach {
                if (it.isSelected) {
                    label.add(it)
                    if (i > 0) {
                        moreModel.reasonId.append(",")
                    }
                    moreModel.reasonId.append(it.id)
                    i++
                }
            }
            i = 0
            moreModel.topicType.forEach {
                if (it.isSelected) {
                    label.add(it)
                    if (i > 0) {
                        moreModel.topicTypeId.append(",")
                    }
                    moreModel.topicTypeId.append(it.id)
                    i++
                }
            }
            i = 0
            moreModel.custom.forEach {
                if (it.isSelected) {
                    label.add(it)
                    if (i > 0) {
                        moreModel.customId.append(",")
                    }
                    moreModel.customId.append(it.id)
                    i++
                }
            }
            // One Label holds every group's picks in the order reason, topic type, custom.
            // checkLabel reads it back through getLabelMore.
            setLabelMore(Label(label))
            // The LiveData value is set, and loading hidden, on the main dispatcher.
            launch(Dispatchers.Main) {
                moreModel.saveLabel.value = true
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
