/*
 * Sends one new material to the server through the lazily created CoreApi. addMaterial shows
 * loading, then launches the request in viewModelScope through update. Success is set true and
 * loading hidden only inside update's second lambda.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.Material
import kotlinx.coroutines.launch

class AddDialogModel(application: Application) : CoreModel(application) {

    internal val api: CoreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }

    val success = MutableLiveData<Boolean>()

    fun addMaterial(name: String, label1: String, label2: String) {
        showLoading()
        viewModelScope.launch {
            update({
                // Only the name and two labels come from the caller, and materialType is always 0.
                api.addMaterial(Material(materialType = 0, materialName = name, materialLabel1 = label1, materialLabel2 = label2))
            }, {
                success.value = true
                hideLoading()
            })
        }
    }
}
