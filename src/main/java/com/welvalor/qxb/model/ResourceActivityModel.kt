/*
 * Holds screen state: a type code, a showClose flag, and the chosen grade and subject ids and
 * names.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.base.CoreModel

class ResourceActivityModel(application: Application) : CoreModel(application) {

    var type: Int = 0

    val showClose = MutableLiveData<Boolean>()
    var gradeId = ""
    var gradeName = ""
    var subjectId = ""
    var subjectName = ""
}
