/*
 * Holds two plain fields, pdfCanUse and pdfPath, and runs one network request through the
 * CoreModel loading helpers. save shows loading, launches a coroutine on viewModelScope and hands
 * the lazily built API call to get. The Boolean result then decides whether the caller's listener
 * runs or the save LiveData is set to false.
 */
package com.welvalor.qxb.dialog.export3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class Model(application: Application) : CoreModel(application) {

    /**
     * Built on first access, so the Retrofit service is only created when save first runs its
     * request.
     */
    private val api: CoreApi by lazy {
        RetrofitClient.getInstance().create(CoreApi::class.java)
    }

    val save = MutableLiveData<Boolean>()

    var pdfCanUse = false

    var pdfPath = ""

    /**
     * On success only listener runs, and on failure only save is set to false, so this method
     * never posts true to observers of save.
     */
    fun save(listener: () -> Unit = {}) {
        showLoading()

        viewModelScope.launch {
            get({ api.nonMember(8) }, {
                if (it) {//成功
                    hideLoading()

                    listener()
                } else {
                    save.value = false
                    hideLoading()
                }
            })
        }
    }
}
