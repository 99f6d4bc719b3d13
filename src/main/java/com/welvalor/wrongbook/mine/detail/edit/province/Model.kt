/*
 * A view model for the province screen with two independent flows. getProvince reads the bundled
 * province.json asset on the IO dispatcher, parses it with Gson as an array of strings, then on
 * the main dispatcher replaces the province list and sets provinceSuccess. setProvince shows
 * loading and sends an update request through the lazily created Api. On success it stores the
 * province locally and sets the setProvince LiveData. The trailing lambda given to update hides
 * the loading state.
 */
package com.welvalor.wrongbook.mine.detail.edit.province

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvalor.wrongbook.core.model.setUserProvince
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.detail.edit.province.adapter.bean.Province
import com.welvalor.wrongbook.mine.request.UpdateUser
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    val api by lazy { RetrofitClient.instance.create(Api::class.java) }

    /**
     * Set only to true, after the list has been refilled; a failed read leaves it untouched.
     */
    val provinceSuccess = MutableLiveData<Boolean>()
    /**
     * Mutated only inside the Main-dispatcher block below, and cleared there on each successful
     * load.
     */
    val province = ArrayList<Province>()
    fun getProvince() {
        viewModelScope.launch(Dispatchers.IO) {
            var json = StringBuilder()
            try {
                getApplication<Application>().assets.open("province.json").also { input ->
                    InputStreamReader(input).also { isr ->
                        BufferedReader(isr).also { br ->
                            var line: String?
                            while (br.readLine().also { line = it } != null) json.append(line)
                            br.close()
                        }
                        isr.close()
                    }
                    input.close()
                }
            } catch (_: Exception) {
                // Any read error throws away partial text, so the length check below skips parsing
                // and nothing is posted.
                json.delete(0, json.length)
            }
            if (json.toString().length > 0) {
                // Expects a top-level array of strings, e.g. ["A","B"] yields two Province
                // entries.
                val names = Gson().fromJson<ArrayList<String>>(json.toString(), object : TypeToken<ArrayList<String>>() {}.type)
                // The adapter reads the list on the main thread, and LiveData.value must be set
                // there too. The list is cleared first so a repeated call does not append a
                // second set.
                launch(Dispatchers.Main) {
                    province.clear()
                    // Each entry keeps the parsed name as its first argument, with an empty string
                    // as the second.
                    names.forEach { province.add(Province(it, "")) }
                    provinceSuccess.value = true
                }
            }
        }
    }

    val setProvince = MutableLiveData<Boolean>()
    /**
     * The function shares its name with the LiveData above; Kotlin keeps property and function
     * names apart.
     */
    fun setProvince(province: String) {
        showLoading()
        viewModelScope.launch {
            update({ api.setProvince(UpdateUser(province = province)) }, {
                // The local user record changes only in this success lambda, after the server call
                // returns.
                setUserProvince(province)
                setProvince.value = true
            }) { hideLoading() }
        }
    }
}
