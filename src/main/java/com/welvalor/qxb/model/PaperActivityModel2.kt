/*
 * Holds a screen type, a showClose flag as LiveData, and the chosen grade and subject ids and
 * names.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.base.CoreModel

class PaperActivityModel2(application: Application) : CoreModel(application) {
	var type = 0
	val showClose = MutableLiveData<Boolean>()
	var gradeId = ""
	var gradeName = ""
	var subjectId = ""
	var subjectName = ""
}
