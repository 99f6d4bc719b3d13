/*
 * Runs one network request through the shared get helper on viewModelScope, showing the loading
 * state while it runs.
 */
package com.welvalor.qxb.dialog.export

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class Model(application: Application) : CoreModel(application) {
    var pdfCanUse = false

    val api: CoreApi by lazy {
        RetrofitClient.instance.create(CoreApi::class.java)
    }

    /**
     * Receives false when the request started by save() fails; success does not post to it.
     */
    val save = MutableLiveData<Boolean>()

    var pdfPath = ""

    /**
     * On success only the listener runs; on failure the save LiveData gets false instead. Loading
     * is hidden in both branches.
     */
    fun save(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({
                api.nonMember(8)
            }, { success ->
                if (success) {
                    listener.invoke()
                    hideLoading()
                } else {
                    save.value = false
                    hideLoading()
                }
            })
        }
    }
}
