/*
 * Holds the current subject, education and grade selection and reloads question types for it,
 * showing loading until the inherited request completes.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData

class GJMSActivityModel(application: Application) : Fuck_Model(application) {

    var subjectId = ""
    var subjectName = ""
    var educationId = ""
    var gradeId = ""

    var refreshProblemType = MutableLiveData<Boolean>()

    /**
     * Posts true to refreshProblemType when complete runs, so observers can then read problemType.
     */
    fun refreshProblemType() {
        showLoading()
        getProblemType(subjectId, subjectName, educationId) {
            refreshProblemType.value = true
            hideLoading()
        }
    }
}
