/*
 * Backs a screen that relabels a set of problems by grade, subject, source and mastery. init
 * builds the grade and subject option lists from stored user selections. checkLabel then loads
 * source and mastery options for the chosen subject, and updateProblemLabel sends the chosen ids
 * together with problemIds to BookApi. The id fields and option lists are shared state, and each
 * LiveData flag is set to true once its data is ready. Loading is shown before each request and
 * hidden in its final callback.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.UpdateProblemLabel

import kotlinx.coroutines.launch

class UpdateLabelActivityModel(application: Application) : SourceModel(application) {
    private val api by lazy { RetrofitClient.getInstance().create(BookApi::class.java) }
    /**
     * Ids of the problems to relabel, sent as they stand in the update request.
     */
    var problemIds = arrayListOf<String>()

    var gradeId = ""
    val grade = arrayListOf<Content>()
    val gradeSuccess = MutableLiveData<Boolean>()

    var subjectName = ""
    var subjectId = ""
    val subject = arrayListOf<Content>()
    val subjectSuccess = MutableLiveData<Boolean>()

    var sourceId = ""
    val source = arrayListOf<Content>()
    val sourceSuccess = MutableLiveData<Boolean>()

    var masteryId = ""
    val mastery = arrayListOf<Content>()
    val masterySuccess = MutableLiveData<Boolean>()

    val updateProblemLabel = MutableLiveData<Boolean>()

    fun init() {
        grade.clear()
        // When a grade is stored, it becomes gradeId and the only selected entry; otherwise
        // gradeId keeps its previous value.
        userGradeSelected?.let {
            gradeId = it.id
            grade.add(Content(it.id, des = it.des, isSelected = true, isUpdate = false))
        }
        // This trailing entry with an empty id acts as a button rather than a grade.
        grade.add(Content("", des = "切换", isSelected = false, isUpdate = false))

        // subjectId is passed before replace may change it, so an earlier choice stays selected if
        // it is still among the stored selections; otherwise the first selected subject becomes
        // current.
        userSubject?.let { userSubject ->
            initContent3(
                subjectId,
                userSubject.contents,
                subject,
                "更多"
            ) {
                subjectId = it.id
                subjectName = it.des
            }
        }
    }

    fun checkLabel() {
        showLoading()
        viewModelScope.launch {
            // Each label lambda rebuilds one list from the response contents with every selection
            // cleared, so source and mastery must be chosen again; sourceId is reset for the same
            // reason.
            getLabelBySubject(
                subjectId,
                subjectName,
                sourceLabel = {
                    source.clear()
                    sourceId = ""
                    contents.flatMap { it.childs.orEmpty() }.forEach {
                        if (it.isSelected) {
                            it.isSelected = false
                        }
                        source.add(it)
                    }
                    source.add(Content("", des = "更多", isSelected = false, isUpdate = false))
                },
                masteryLabel = {
                    mastery.clear()
                    contents.forEach {

                        if (it.isSelected) {
                            it.isSelected = false
                        }
                        mastery.add(it)
                    }
                },
                reasonLabel = {

                },
                customLabel = {

                }) {
                // All three flags are set together in the final callback, including
                // subjectSuccess, although the subject list is not rebuilt here.
                subjectSuccess.value = true
                sourceSuccess.value = true
                masterySuccess.value = true
                hideLoading()
            }
        }
    }

    fun updateProblemLabel() {
        showLoading()
        viewModelScope.launch {
            // The request reads the field values at call time; hideLoading runs in complete, and
            // only success posts true.
            update(
                api = {
                    api.updateProblemLabel(
                        UpdateProblemLabel(
                            sourceId,
                            gradeId,
                            masteryId,
                            problemIds,
                            subjectId
                        )
                    )
                },
                success = {
                    updateProblemLabel.value = true
                }, complete = {
                    hideLoading()
                }
            )
        }
    }

    // Fills [out] with up to [count] selected items, marking the one whose id equals [id];
    // if none matches, the first item is selected and passed to [replace].
    private fun initContent3(
        id: String,
        input: List<Content>,
        out: ArrayList<Content>,
        button: String = "",
        count: Int = 3,
        replace: (content: Content) -> Unit
    ) {
        out.clear()
        var notFound = true
        for (i in input) {
            val isCurrent = i.id == id
            // Only the first count selected items fill out; a selected match beyond that window is
            // handled below.
            if (out.size < count) {
                if (notFound && isCurrent) notFound = false
                if (i.isSelected) out.add(Content(i.id, des = i.des, isUpdate = i.isUpdate, isSelected = isCurrent))
            }
            // Reached only once out already holds count items, because a match inside the window
            // clears notFound above. Example: id "b", selected input a, c, d, b and count 3 give
            // out a, c, d, then b overwrites a, leaving b, c, d with b selected.
            if (notFound && isCurrent && i.isSelected) {
                out[0] = Content(i.id, des = i.des, isUpdate = i.isUpdate, isSelected = isCurrent)
                notFound = false
            }
        }

        // If no selected item exists, out is empty here and nothing is selected.
        if (notFound && out.isNotEmpty()) {
            // When no input id equals id, the first kept item is marked, and replace reports it so
            // the caller can store it as current.
            out[0].isSelected = true
            replace(out[0])
        }
        // The button entry is appended after the limit, so out can hold count + 1 items.
        if (button.isNotEmpty()) {
            out.add(Content("", des = button, isSelected = false, isUpdate = false))
        }
    }
}
