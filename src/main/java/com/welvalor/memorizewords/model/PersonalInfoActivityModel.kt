/*
 * Uploads a new avatar image and changes the user's class through MineApi, calling showLoading
 * before each request; a successful avatar upload saves the returned avatar and sets the
 * changeAvatar LiveData to true.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.mmkv.setUserAvatar
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.UpdateUser

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PersonalInfoActivityModel (application: Application) : BaseModel(application) {

    /**
     * Created on first use from the shared RetrofitClient instance.
     */
    private val api by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    val changeAvatar = MutableLiveData<Boolean>()

    fun changeAvatar(path: String) {
        showLoading()
        viewModelScope.launch {
            // Keeps the loading state for two seconds before the upload begins.
            delay(2000)
            get({
                // Field "file" is named with the current milliseconds plus .jpg, for example
                // 123456.jpg.
                val part = MultipartBody.Part.createFormData(
                    "file",
                    String.format("%s", System.currentTimeMillis()) + ".jpg",
                    File(path).asRequestBody("multipart/form-data".toMediaType())
                )
                api.changeAvatar(part)
            }, {
                // A null response or avatar is saved as an empty string.
                setUserAvatar(it?.avatar.orEmpty())
                changeAvatar.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    fun changeClass(name: String) {
        showLoading()
        viewModelScope.launch {
            // hideLoading runs only in the second callback passed to update.
            update({
                api.changeGrade(UpdateUser(className = name))
            }, {
                hideLoading()
            })
        }

    }


}
