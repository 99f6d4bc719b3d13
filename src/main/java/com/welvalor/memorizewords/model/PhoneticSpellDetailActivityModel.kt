/*
 * Fetches the phonetic spelling questions for an ipaId through the HomeApi Retrofit service and
 * posts an exam star rating for it. Both requests run in viewModelScope through the shared get
 * helper. The question request stores its result in datas before calling onSuccess, so callers
 * should read datas inside that callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteGrammarGetPhoneticQuestionsBean
import kotlinx.coroutines.launch

class PhoneticSpellDetailActivityModel(application: Application) : BaseModel(application) {

    /**
     * Built from the shared Retrofit client the first time either request runs.
     */
    private val homeApi by lazy { RetrofitClient.instance.create(HomeApi::class.java) }

    /**
     * Stays null until the first successful load, and each later load replaces the whole list.
     */
    var datas: ArrayList<ReciteGrammarGetPhoneticQuestionsBean>? = null

    @JvmName("datas")
    fun getDatas(): ArrayList<ReciteGrammarGetPhoneticQuestionsBean>? {
        return datas
    }

    @JvmName("datas")
    fun setDatas(datas: ArrayList<ReciteGrammarGetPhoneticQuestionsBean>?) {
        this.datas = datas
    }

    fun reciteGrammarGetPhoneticQuestions(ipaId: String, onSuccess: () -> Unit) {
        // Shown before the coroutine starts and hidden only by complete, so that
        // callback must stay on the get call.
        showLoading()
        viewModelScope.launch{
            get<ArrayList<ReciteGrammarGetPhoneticQuestionsBean>>(
                api = { homeApi.reciteGrammarGetPhoneticQuestions(ipaId) },
                success = { data ->
                    setDatas(data)
                    onSuccess()
                },
                complete = { hideLoading() }
            )
        }
    }

    /**
     * Shows no loading indicator and ignores the response body, so callers learn only that the
     * request succeeded.
     */
    fun reciteGrammarAddExaminationResult(ipaId: String, starRating: Int, onSuccess: () -> Unit) {
        viewModelScope.launch{
            get(
                api = { homeApi.reciteGrammarAddExaminationResult(ipaId, starRating) },
                success = { onSuccess() }
            )
        }
    }

}
