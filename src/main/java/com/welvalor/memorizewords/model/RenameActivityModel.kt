/*
 * Sends a new nickname to the user-update endpoint as realName; on success it stores the nickname
 * locally and sets changeName to true, with loading shown before the coroutine and hidden through
 * update's trailing lambda.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.mmkv.setNickName
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.UpdateUser
import kotlinx.coroutines.launch

/**
 * RenameActivity的ViewModel
 */
class RenameActivityModel(application: Application) : BaseModel(application) {

    private val api by lazy { RetrofitClient.instance.create(MineApi::class.java) }

    /**
     * 修改昵称
     */
    val changeName = MutableLiveData<Boolean?>()
    fun changeName(request: String) {
        showLoading()
        viewModelScope.launch {
            // The nickname is saved locally before changeName is set, so observers reacting to
            // true can already read the new name.
            update(
                { api.changeName(UpdateUser(realName = request)) },
                success = { data ->
                    setNickName(request)
                    changeName.value = true
                }
            ) { hideLoading() }
        }
    }
}
