/*
 * Fetches phonics lists for a grade through the Retrofit home API and hands each result to a
 * caller-supplied callback. Each request calls showLoading first, then runs inside viewModelScope,
 * so it is cancelled when the model is cleared, and hides loading in its complete callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteHomeLearnGetNewPhonicsListBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetPhonicsListBean
import kotlinx.coroutines.launch

class NaturalSpellReadFragmentModel(application: Application) : BaseModel(application){

    /**
     * Built on the first request, then reused, so the Retrofit service is created once per model
     * instance.
     */
    private val homeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }


    /**
     * Calls the endpoint suffixed _2 and passes its list to the listener.
     */
    fun reciteHomeLearnGetPhonicsList(gradeType: Int, listener: (ArrayList<ReciteHomeLearnGetPhonicsListBean>) -> Unit) {
        showLoading()
        viewModelScope.launch {
            this@NaturalSpellReadFragmentModel.get({
                homeApi.reciteHomeLearnGetNewPhonicsList_2(gradeType)
            }, success = {
                listener(it)
            }, complete = {
                hideLoading()
            })
        }
    }




    /**
     * Delivers a single bean rather than a list, and passes the success lambda by position.
     */
    fun reciteHomeLearnGetNewPhonicsList(gradeType: Int, listener: (ReciteHomeLearnGetNewPhonicsListBean) -> Unit){
        showLoading()
        viewModelScope.launch {
            this@NaturalSpellReadFragmentModel.get({
                homeApi.reciteHomeLearnGetNewPhonicsList(gradeType)
            },{
                listener(it)
            }, complete = {
                hideLoading()
            })
        }
    }
}
