/*
 * Holds a province list loaded from a bundled JSON asset and sends the user's chosen province to
 * the server. getProvince reads the asset on an IO coroutine, parses it as an array of strings,
 * then on the main thread refills province and sets provinceSuccess, so observers should read the
 * list only after that signal. setProvince shows loading, passes the API call to the update
 * helper, saves the province locally and sets setProvince on success, and hides loading through
 * the complete callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Province
import com.welvalor.qxb.mmkv.setUserProvince
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.UpdateUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class ProvinceActivityModel(application: Application): CoreModel(application) {
    val province = ArrayList<Province>()
    val provinceSuccess = MutableLiveData<Boolean>()
    val setProvince = MutableLiveData<Boolean>()

    /**
     * Built lazily, so the Retrofit service is created only when setProvince first needs it.
     */
    val api by lazy { RetrofitClient.instance.create(MineApi::class.java) }

    fun getProvince() {
        viewModelScope.launch(Dispatchers.IO) {
            val builder = StringBuilder()
            try {
                val inputStream: InputStream = getApplication<Application>().assets.open("province.json")
                val inputStreamReader = InputStreamReader(inputStream)
                val reader = BufferedReader(inputStreamReader)
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    builder.append(line)
                }
                reader.close()
                inputStreamReader.close()
                inputStream.close()
            } catch (e: Exception) {
                // Discard partially read content
                builder.delete(0, builder.length)
            }
            val data = builder.toString()
            // Empty data means a read failure or an empty file, and then provinceSuccess is not
            // set by this call.
            if (data.isNotEmpty()){
                val mProvinceList: ArrayList<String> =
                    GsonUtils.fromJson(data, object : TypeToken<ArrayList<String>>() {}.type)
                // The adapter reads the list on the main thread, and LiveData.value must be set
                // there too. Cleared first, so each call holds one full set of entries.
                launch(Dispatchers.Main){
                    province.clear()
                    mProvinceList.forEach {
                        // Each name becomes a Province whose second field is empty.
                        province.add(Province(it,""))
                    }
                    provinceSuccess.value = true
                }
            }
        }
    }

    /**
     * The parameter shadows the province list field.
     */
    fun setProvince(province: String) {
        showLoading()
        // No dispatcher is given, so this starts on viewModelScope's main dispatcher.
        viewModelScope.launch {
            update(
                api = { api.setProvince(UpdateUser(province = province)) },
                success = {
                    setUserProvince(province)
                    this@ProvinceActivityModel.setProvince.value = true
                },
                complete = { hideLoading() })
        }
    }
}
