/*
 * Holds the grade, subject, source and mastery label choices for a set of problems and sends them
 * as one label update. init builds the grade and subject options from the user's stored
 * selections, checkLabel rebuilds source and mastery options for the current subject, and
 * updateProblemLabel posts the chosen ids with problemIds. Loading is shown before each network
 * call and hidden in its last callback.
 */
package com.welvalor.wrongbook.book.label.update

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.book.api.Api
import com.welvalor.wrongbook.book.label.request.UpdateProblemLabel
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.SourceModel
import com.welvalor.wrongbook.core.model.labelSource
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import kotlinx.coroutines.launch

class Model(application:Application) : SourceModel(application) {

    /**
     * The Retrofit service is created on first access, not when the model is built.
     */
    internal val api: Api by lazy { RetrofitClient.instance.create(Api::class.java) }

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
        // A stored grade becomes the only selected entry and supplies gradeId; without one, the
        // list holds just the trailing button entry.
        userGradeSelected?.let {
            gradeId = it.id
            grade.add(
                Content(
                    id = it.id,
                    des = it.des,
                    isUpdate = false,
                    isSelected = true
                )
            )
        }
        grade.add(
            Content(
                id = "",
                des = "切换",
                isUpdate = false,
                isSelected = false
            )
        )
        userSubject?.let {
            // Passing the current subjectId keeps an earlier choice selected; with no match, the
            // first selected subject is written back to subjectId and subjectName.
            initContent3(subjectId, it.contents, subject, "更多") { content ->
                subjectId = content.id
                subjectName = content.des
            }
        }
    }

    fun checkLabel() {
        showLoading()
        viewModelScope.launch {
            getLabelBySubject(
                subjectId,
                subjectName,
                {
                    this@Model.source.clear()
                    // Cleared because the source options are rebuilt for the new subject, so no
                    // earlier source stays chosen.
                    sourceId = ""
                    // Items are added without copying, so clearing isSelected here also changes
                    // the objects held by labelSource.
                    labelSource?.contents?.forEach { content ->
                        if (content.isSelected) content.isSelected = false
                        this@Model.source.add(content)
                    }
                    this@Model.source.add(
                        Content(
                            id = "",
                            des = "更多",
                            isUpdate = false,
                            isSelected = false
                        )
                    )
                },
                {
                    this@Model.mastery.clear()
                    // Mastery options are reset the same way, but with no trailing button entry.
                    contents.forEach { content ->
                        if (content.isSelected) content.isSelected = false
                        this@Model.mastery.add(content)
                    }
                },
                {

                },
                {

                },
                {
                    subjectSuccess.value = true
                    sourceSuccess.value = true
                    masterySuccess.value = true
                    hideLoading()
                }
            )
        }
    }

    fun updateProblemLabel() {
        showLoading()
        viewModelScope.launch {
            update({
                api.updateProblemLabel(
                    UpdateProblemLabel(
                        sourceId,
                        gradeId,
                        masteryId,
                        problemIds,
                        subjectId
                    )
                )
            }, {
                // Only success sets this flag; it is never set to false here.
                updateProblemLabel.value = true
            }, finally = {
                hideLoading()
            })
        }
    }

    // Fills out with up to count selected items, marking the one whose id matches;
    // if none matches, the first item is selected and handed to replace.
    private fun initContent3(id:String, input:List<Content>, out:ArrayList<Content>, button:String = "", count:Int=3, replace:(content:Content)->Unit) {
        out.clear()
        // 1 means no matching id has been seen yet, 0 that one has.
        var isId = 1
        input.forEach {
            val equal = it.id == id
            if (out.size < count) {
                // A match seen while out has room ends the search even if that input item is not
                // selected, which skips the fallback below.
                if (isId==1 && equal) isId = 0
                if (it.isSelected) {
                    out.add(Content(id = it.id, des = it.des, isUpdate = it.isUpdate, isSelected = equal))
                }
            }
            // Reached only once out is full. Example: id "b", count 3, selected inputs a, c, d, b
            // give out a, c, d, then b overwrites a, leaving b, c, d.
            if (isId==1 && equal && it.isSelected) {
                out[0] = Content(id = it.id, des = it.des, isUpdate = it.isUpdate, isSelected = equal)
                isId = 0
            }
        }
        // out holds copies, so marking out[0] leaves the input untouched.
        if (isId==1 && out.isNotEmpty()) {
            out[0].isSelected = true
            replace(out[0])
        }
        if (button.isNotEmpty()) {
            // Appended after the count limit, so out can hold count plus one items.
            out.add(Content(id = "",des = button, isUpdate = false, isSelected = false))
        }
    }
}
