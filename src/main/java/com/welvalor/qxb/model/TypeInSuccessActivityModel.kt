/*
 * A view model that calls CoreApi in viewModelScope coroutines through the get helper and returns
 * results either to a listener or through the yhltsl LiveData. The getUserVip and openCamera
 * methods both query isVip, calling showLoading before launching and hideLoading in the complete
 * callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class TypeInSuccessActivityModel(application: Application) : CoreModel(application){

    /**
     * The service is created on first use, not when the model is built.
     */
    private val coreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }

    /**
     * Holds currentNum as an Int, with a null value read as 0.
     */
    val yhltsl = MutableLiveData<Int>()

    /**
     * 拍照福利
     */
    fun getCameraWelfare(listener: (Boolean) -> Unit){
        viewModelScope.launch {
            get({ coreApi.getCameraFiveWelfare() }, { data ->
                listener.invoke(data)
            })
        }
    }

    /**
     * 获取用户vip信息
     */
    fun getUserVip(){
        showLoading()
        viewModelScope.launch {
            get({ coreApi.isVip() }, { data ->
                yhltsl.value = (data.currentNum ?: "0").toInt()
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * 开启相机权限判断
     */
    fun openCamera(listener : (Boolean) -> Unit) {
        showLoading()
        // The listener gets true when currentNum is below 50 or the stored VIP flag is set, so
        // "49" gives true, while "50" gives false unless the flag is set.
        viewModelScope.launch {
            get({ coreApi.isVip() }, { data ->
                // the member getUserVip() would shadow the stored VIP flag, so call it by its package
                listener.invoke((data.currentNum ?: "0").toInt() < 50 || com.welvalor.qxb.mmkv.getUserVip())
            }, complete = {
                hideLoading()
            })
        }
    }
}
