/*
 * Requests memorization-tip entries by type and letter through a lazily created Retrofit service,
 * showing a loading state while the request runs and passing the returned list to the caller's
 * callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.WordEsotericaGetEsotericaInfo
import kotlinx.coroutines.launch

/**
 *desc  :记忆秘籍
 */
class MemorizeSkillFragmentModel (application: Application) : BaseModel(application) {
    /**
     * Created on first access and then reused for every later request.
     */
    val mineApi: MineApi by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    fun wordEsotericaGetEsoterica(esotericaType: Int, letter: String?, listener: (ArrayList<WordEsotericaGetEsotericaInfo>) -> Unit) {
        // Runs before the coroutine starts. Hiding it again depends on get invoking its complete
        // callback.
        showLoading()
        // Tied to viewModelScope, so the request is cancelled when this model is cleared.
        viewModelScope.launch {
            get(
                { mineApi.wordEsotericaGetEsoterica(esotericaType, letter) },
                { listener(it) },
                complete = { hideLoading() }
            )
        }
    }
}
