/*
 * Holds the state for an error-item screen: three filter option lists (grade, subject, edition)
 * loaded from WordApi, the chosen filter ids with their labels, and the fetched items. Each option
 * loader clears its list, then on success adds a preselected "全部" entry before the server entries.
 * getContent_2 reads gradeId, subjectId and editionId when it runs, so they must be set first. It
 * reports completion through contentSuccess.
 */
package com.welvalor.qxb.model

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content16
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class ErrorActivityModel (application: Application) : CoreModel(application) {
    val api by lazy { RetrofitClient.getInstance().create(WordApi::class.java) }
    var gradeDes = MutableLiveData<String>()
    var subjectDes = MutableLiveData<String>()
    var editionDes = MutableLiveData<String>()
    /**
     * These start empty, which is the same id the leading "全部" entry in each option list carries.
     */
    var gradeId = ""
    var subjectId = ""
    var editionId = ""

    /**
     * Rebuilt on each successful getContent_2. Missing fields become "" or 0, and an item counts
     * as bought only when isBuy is exactly "1".
     */
    val content = arrayListOf<Content16>()
    val contentSuccess = MutableLiveData<Boolean>()

    val grade = arrayListOf<Content>()
    val subject = arrayListOf<Content>()
    val edition = arrayListOf<Content>()

    init {
        gradeDes.value = "全部年级"
        subjectDes.value = "全部科目"
        editionDes.value = "教材版本"
    }

    fun getContent_2() {
        showLoading()
        viewModelScope.launch {
            get({
                // In review mode or for the driving-test grade, the filtered list is not used
                if (!reviewMode && userGradeSelected?.des != "驾考") {
                    api.getError(gradeId, subjectId, editionId)
                } else {
                    // This branch ignores the selected ids and always sends three empty ids.
                    api.getErrorMj("","","")
                }
            }, {
                // The old items are cleared only inside the success block, so they stay until a
                // response arrives.
                content.clear()
                for (item in it) {
                    content.add(Content16(item.proneId ?: "", item.title ?: "", item.isBuy == "1", item.examRequire ?: 0, item.diffIndex ?: 0))
                }
                // The value is always true, so only the change notification matters to observers.
                contentSuccess.value = true
            }) {
                // This trailing block is handed to get to end the loading state begun by
                // showLoading.
                hideLoading()
            }
        }
    }

    fun getErrorGrade() {
        // Cleared before the request, so the list is empty until the response arrives.
        grade.clear()
        viewModelScope.launch {
            get({
                api.getErrorGrade()
            }, {
                // For a response with two grades, the list ends with three entries: "全部" with id
                // "", then both grades.
                grade.add(Content("", des = "全部", isSelected = true))
                for (item in it) {
                    grade.add(Content(id = item.gradeId ?: "", des = item.gradeName ?: ""))
                }
            })
        }
    }

    fun getErrorSubject() {
        subject.clear()
        viewModelScope.launch {
            get({
                api.getErrorSubject()
            }, {
                subject.add(Content("", des = "全部", isSelected = true))
                for (item in it) {
                    subject.add(Content(id = item.subjectId ?: "", des = item.subjectName ?: ""))
                }
            })
        }
    }

    fun getErrorEdition() {
        edition.clear()
        viewModelScope.launch {
            get({
                api.getErrorEdition()
            }, {
                edition.add(Content("", des = "全部", isSelected = true))
                for (item in it) {
                    edition.add(Content(id = item.editionId ?: "", des = item.editionName ?: ""))
                }
            })
        }
    }

}
