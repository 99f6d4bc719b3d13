/*
 * Requests one page of spelling words for a word and phonogram from HomeApi inside viewModelScope,
 * passes the result to caller callbacks, and hides the loading indicator shown before launching.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.WordLexiconGetSpellWordBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class SpellMethodActivityModel(application: Application) : BaseModel(application)
{

    /**
     * Created on first use, so the Retrofit service is built once per model instance.
     */
    private val homeApi: HomeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    /**
     * Default page size used when callers omit size.
     */
    val SIZE = 20

    fun wordLexiconGetSpellWord(
        word: String,
        phonogram: String,
        page: Int,
        size:Int = SIZE,
        onSuccess: (WordLexiconGetSpellWordBean) -> Unit,
        onError: (Error) -> Unit,
    ) {
        showLoading()
        viewModelScope.launch {
            // The last lambda undoes the showLoading call above.
            this@SpellMethodActivityModel.get<WordLexiconGetSpellWordBean>(
                { homeApi.wordLexiconGetSpellWord(word, phonogram, page, size) },
                { bean: WordLexiconGetSpellWordBean -> onSuccess(bean) },
                { e: Error -> onError(e) },
                { hideLoading() }
            )
        }
    }

}
