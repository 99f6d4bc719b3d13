/*
 * Holds the grade selection state for a dialog and fetches the learning-stage dictionary list. The
 * list request starts and stops the loading indicator around a coroutine tied to this model.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.memorizewords.api.CoreApi
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.DictDataSelectTypeBean

import kotlinx.coroutines.launch

class GradeNormalDialogModel(application: Application) : SubjectModel(application) {
    var isShowWrongNum = false
    var isShowCustom = false
    var selectedGrade: Content? = null
    /**
     * Created on first use from the shared Retrofit instance, so no service object is built unless
     * a request is actually made.
     */
    private val api: CoreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }
    var gradeId = ""
    val showHint = MutableLiveData<Boolean>()
    var educationId = ""
    /**
     * showLoading runs before the coroutine is launched. The callback receives only the non-null
     * entries, copied into a new ArrayList.
     */
    fun getGradeWrongNum(onSuccess: (ArrayList<DictDataSelectTypeBean>) -> Unit) {
        showLoading()
        viewModelScope.launch {
            // Loads the "learnStage" dictionary entries; loading is hidden once the request ends
            this@GradeNormalDialogModel.get({
                api.dictDataSelectType("learnStage")
            }, { onSuccess(ArrayList(it.filterNotNull())) }) { hideLoading() }
        }
    }

    var gradeName = ""
    fun changeGrade(gradeId: String, onSuccess: () -> Unit) {}
    fun setNeedRecommend() {}
    fun addAdult() {}
    fun addAdultCheck(
        id: String,
        name: String,
    ) {
    }
}
