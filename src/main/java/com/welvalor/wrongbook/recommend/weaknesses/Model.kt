/*
 * A view model that fills grade, education and subject fields from stored user data, then requests
 * weakness-practice papers built from those fields. init must run first. It reads the data on the
 * IO dispatcher, then moves to the main thread for the callbacks. Both paper methods send
 * difficulty, grade, paper name, chapter and subject, and pass hideLoading as update's finally
 * block.
 */
package com.welvalor.wrongbook.recommend.weaknesses

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.extension.getPaperName
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.recommend.weaknesses.request.WeakAdvancedPaper
import com.welvalor.wrongbook.recommend.weaknesses.request.WeakSmartPaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.recommend.model.Model(application) {


    var difficulty = 0
    var paperName = MutableLiveData<String>()

    var educationId = ""

    var gradeId = ""
    var gradeName = ""

    var subjectId = ""
    var subjectName = ""

    var chapter = arrayListOf<String>()

    fun init(complete: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            userGrade?.apply {
                contents?.also { contents ->
                    userGradeSelected?.apply {
                        gradeId = this.id
                        gradeName = this.des
                        // The education id is read only when parentIndex is below the size of
                        // contents. Otherwise educationId keeps its earlier value.
                        if (parentIndex < contents.size) {
                            educationId = contents[parentIndex].id
                        }
                    }
                }
            }

            userSubject?.apply {
                // Only the first subject is taken. A null or empty list leaves subjectId and
                // subjectName unchanged.
                contents?.firstOrNull()?.also {
                    subjectId = it.id
                    subjectName = it.des
                }
            }

            // Switching to Main runs complete and getProblemType after the fields above are set.
            // Loading stays shown until getProblemType's callback hides it.
            launch(Dispatchers.Main) {
                complete()
                getProblemType(subjectId, educationId) {
                    hideLoading()
                }
            }
        }
    }

    fun getPaperName() {
        // The name depends on subjectName, so call this after init has filled it.
        paperName.value = getPaperName(subjectName)
    }

    fun getSmartPaper(count: Int, paper: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            // paperName.value stays null in the request until getPaperName has run.
            update(
                { api.getWeakSmartPaper(WeakSmartPaper(difficulty, gradeId, paperName.value, chapter, subjectId, count)) },
                { _, d ->
                    paper()
                },
                finally = { hideLoading() }
            )
        }
    }

    fun getAdvancedPaper(stemType: ArrayList<WeakAdvancedPaper.StemType>, paper: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update(
                { api.getWeakAdvancedPaper(WeakAdvancedPaper(difficulty, gradeId, paperName.value, chapter, subjectId, stemType)) },
                { _, d ->
                    paper()
                },
                finally = { hideLoading() }
            )
        }
    }

}
