/*
 * Backs the grade-and-subject dialog of the recommend screen. getContent builds two sections from
 * the saved recommend values: grades in index 0 and subjects in index 1. getSubject fetches the
 * subjects for the chosen grade and rewrites index 1, so getContent must run first. changeContent
 * writes the user's choices back to the shared recommend values. Each step reports its result
 * through its own LiveData flag.
 */
package com.welvalor.wrongbook.main.recommend.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Content as BeanContent
import com.welvalor.wrongbook.core.bean.Subject
import com.welvalor.wrongbook.core.model.recommendGradeSelected
import com.welvalor.wrongbook.core.model.recommendSubject
import com.welvalor.wrongbook.core.model.recommendSubjectSelected
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.main.api.Api
import com.welvalor.wrongbook.main.recommend.dialog.adapter.bean.Content
import com.welvalor.wrongbook.main.recommend.dialog.adapter.bean.Parent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {
    /**
     * The grade picked in the dialog; it reaches recommendGradeSelected only when changeContent
     * runs.
     */
    private var selectedGrade: Content? = null

    fun getSelectedGrade(): Content? {
        return selectedGrade
    }

    fun setSelectedGrade(selectedGrade: Content?) {
        this.selectedGrade = selectedGrade
    }

    private var selectedSubject: Content? = null

    fun getSelectedSubject(): Content? {
        return selectedSubject
    }

    fun setSelectedSubject(selectedSubject: Content?) {
        this.selectedSubject = selectedSubject
    }

    /**
     * The dialog's section list, rebuilt by getContent; getSubject indexes it at 1 directly.
     */
    private val contents = ArrayList<Parent>()

    fun getContents(): ArrayList<Parent> {
        return contents
    }

    private val contentSuccess = MutableLiveData<Boolean>()

    fun getContentSuccess(): MutableLiveData<Boolean> {
        return contentSuccess
    }

    fun getContent() {
        showLoading()
        viewModelScope.launch {
            // Seeds the selections from the saved recommend choices, so a reopened dialog marks
            // them; when nothing is saved, an earlier pick kept in this model stays.
            recommendGradeSelected?.let {
                selectedGrade = Content(it.id, it.des, 0, 0, it.parentIndex, true)
            }
            recommendSubjectSelected?.let {
                selectedSubject = Content(it.id, it.des, 0, 0, isSelected = true)
            }
            contents.clear()
            val grades = ArrayList<Content>()
            // Flattens every group's childs into one list; the index restarts at 0 in each group,
            // and the carried parentIndex tells the groups apart.
            userGrade?.contents?.forEach { grade ->
                grade.childs?.forEachIndexed { childIndex, child ->
                    grades.add(Content(child.id, child.des, childIndex, 0, child.parentIndex, selectedGrade?.id == child.id))
                }
            }
            contents.add(Parent("学段", grades))
            val subjects = ArrayList<Content>()
            // Subject items pass 1 where grade items pass 0, and they are marked by id against
            // selectedSubject.
            recommendSubject?.contents?.forEachIndexed { contentIndex, content ->
                subjects.add(Content(content.id, content.des, contentIndex, 1, isSelected = selectedSubject?.id == content.id))
            }
            contents.add(Parent("科目", subjects))
            launch(Dispatchers.Main) {
                contentSuccess.value = true
            }
        }
    }

    var subject: Subject? = null

    private val subjectSuccess = MutableLiveData<Boolean>()

    fun getSubjectSuccess(): MutableLiveData<Boolean> {
        return subjectSuccess
    }

    /**
     * Clears the selected subject before the request, so no choice from the previous subject list
     * stays marked.
     */
    fun getSubject() {
        showLoading()
        selectedSubject = null
        viewModelScope.launch {
            get({ api.getSubject(selectedGrade?.id ?: "") }, { _, data ->
                val subjects = Subject(ArrayList())
                (subjects.contents as? ArrayList<BeanContent>)?.apply {
                    // In one pass, builds the Subject kept for the shared values and the dialog
                    // items; an isUpdate of 1 becomes a true flag.
                    data.forEach {
                        add(BeanContent(it.subjectId ?: "", 0, it.subjectName ?: "", "", it.isUpdate == 1, false))
                    }
                    // Replaces the subject section's items in place, all unselected, for the data
                    // returned for the selected grade.
                    contents[1].content.clear()
                    data.forEachIndexed { index, subject ->
                        contents[1].content.add(Content(subject.subjectId ?: "", subject.subjectName ?: "", index, 1, isSelected = false))
                    }
                }
                // Held here until changeContent copies it to recommendSubject.
                subject = subjects
                subjectSuccess.value = true
            })
        }
    }

    private val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    private val changeContent = MutableLiveData<Boolean>()

    fun getChangeContent(): MutableLiveData<Boolean> {
        return changeContent
    }

    /**
     * Commits the choices, using an empty id and text when nothing is selected; recommendSubject
     * changes only after getSubject has loaded a list.
     */
    fun changeContent() {
        viewModelScope.launch {
            showLoading()
            recommendGradeSelected = BeanContent(selectedGrade?.id ?: "", levelIndex = selectedGrade?.levelIndex ?: 0, des = selectedGrade?.des
                    ?: "", isSelected = true)
            recommendSubjectSelected = BeanContent(selectedSubject?.id ?: "", 0, selectedSubject?.des ?: "", "", false, true)
            subject?.let {
                recommendSubject = it
            }
            launch(Dispatchers.Main) {
                changeContent.value = true
            }
        }
    }

    /**
     * Joins the grade text up to its first "-" with the subject text: grade "A-B" and subject "C"
     * give "AC". Missing values add nothing.
     */
    fun getTitle(): String {
        return "${selectedGrade?.des?.split("-")?.get(0)?:""}${selectedSubject?.des?:""}"
    }
}
