/*
 * A ViewModel that issues word-list, word-status and study-progress requests through a Retrofit
 * HomeApi, launching each in viewModelScope so it ends when the model is cleared. Most methods
 * call showLoading, then run the request through the get or update helper with a success lambda,
 * an optional error lambda and a trailing block that calls closeLoading. Results reach the caller
 * only through these callback lambdas; the model keeps no result state of its own.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconQueryArticleBean
import com.welvalor.memorizewords.utils.QXIndexUtils
import com.welvalor.memorizewords.network.RetrofitClient
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class UnitWordsListActivityModel(application: Application) : BaseModel(application) {
    /**
     * Created from RetrofitClient.instance on first access, then shared by every request in this
     * model.
     */
    internal val homeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    fun markWordStatus(
        wordId: String,
        word: String?,
        categoryCode: String,
        onSuccess: (Any) -> Unit = { },
        onError: (Error) -> Unit = { }
    ) {
        // 分类为 "2" 时上报事件
        if ("2" == categoryCode) {
            // The event is recorded before the request starts, so it happens whether or not
            // marking the word succeeds.
            QXIndexUtils.addEvent(word, null, null, null, true, null)
        }
        showLoading()
        viewModelScope.launch {
            // Uses update rather than get because this call changes the word's status on the
            // server; the trailing block hides the loading indicator.
            update({ homeApi.markWordStatus(wordId, categoryCode) }, { onSuccess(it) }, { onError(it) }) {
                closeLoading()
            }
        }
    }

    /**
     * With exactly four arguments, Kotlin picks this overload over the one below, because it needs
     * no default value; its empty error lambda drops failures.
     */
    fun wordLexiconGetBookUnitWord2(
        unitId: String,
        sort: Int,
        wordLearnType: Int,
        listener: (WordLexiconGetBookUnitWordBean) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get({ homeApi.wordLexiconGetBookUnitWord2(unitId, sort, wordLearnType) }, { listener(it) }, {
            }) {
                closeLoading()
            }
        }
    }

    /**
     * 获取单元单词
     */
    fun wordLexiconGetBookUnitWord2(
        unitId: String,
        sort: Int,
        wordLearnType: Int,
        listener: (WordLexiconGetBookUnitWordBean) -> Unit,
        error: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            get({ homeApi.wordLexiconGetBookUnitWord2(unitId, sort, wordLearnType) }, { listener(it) }, { error(it) }) {
                closeLoading()
            }
        }
    }

    /**
     * 获取单元单词
     */
    fun wordLexiconGetBookUnitWord3(
        unitId: String,
        sort: Int,
        wordLearnType: Int,
        listener: (WordLexiconGetBookUnitWordBean) -> Unit
    ) {
        // Calls the same endpoint as wordLexiconGetBookUnitWord2, but shows no loading indicator
        // and so has nothing to close in the trailing block.
        viewModelScope.launch {
            get({ homeApi.wordLexiconGetBookUnitWord2(unitId, sort, wordLearnType) }, { listener(it) }) {
            }
        }
    }

    val SIZE_PAGE = 100

    /**
     * 获取单元单词
     *
     * @param unitId        单元id
     * @param sort          排列顺序
     * @param wordLearnType 单词的学习类型
     * @param page          页码
     */
    fun wordLexiconGetBookUnitWordForPage(
        unitId: String,
        sort: Int,
        wordLearnType: Int,
        page: Int,
        size: Int = 100,
        listener: (List<WordLexiconGetBookUnitWordBean.WordInfo>) -> Unit,
        error: (Error) -> Unit
    ) {
        // A response whose list is null, for example a page past the last one, reaches the
        // listener as an empty list, never as null.
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.wordLexiconGetBookUnitWordForPage(unitId, sort, wordLearnType, page, size) },
                { listener(it.list ?: emptyList()) }, { error(it) }
            ) {
                closeLoading()
            }
        }
    }


    /**
     * 获取单元单词
     * @param bookId 书本id
     * @param sort 排列顺序
     * @param wordLearnType 单词的学习类型
     * @param page 页码
     */
    fun wordRecordForPage(
        bookId: String,
        sort: Int,
        wordLearnType: Int,
        page: Int,
        size: Int = 10,
        listener: (List<WordLexiconGetBookUnitWordBean.WordInfo>) -> Unit,
        error: (Error) -> Unit
    ) {
        // Same flow as the unit paging above, but keyed by bookId and defaulting to 10 items per
        // page instead of 100.
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.wordRecordForPage(bookId, sort, wordLearnType, page, size) },
                { listener(it.list ?: emptyList()) }, { error(it) }
            ) {
                closeLoading()
            }
        }
    }

    /**
     * 获取单元单词
     */
    fun wordLexiconGetBookUnitWord(
        unitId: String,
        sort: Int,
        wordLearnType: Int,
        listener: (WordLexiconGetBookUnitWordBean) -> Unit
    ) {
        showLoading()
        // Uses the wordLexiconGetBookUnitWord endpoint, not the ...2 variant, and passes no error
        // lambda.
        viewModelScope.launch {
            get({ homeApi.wordLexiconGetBookUnitWord(unitId, sort, wordLearnType) }, { listener(it) }) {
                closeLoading()
            }
        }
    }

    /**
     * 提交当前课程id数据
     */
    fun reciteBookStudyNewEdit(
        bookId: String,
        unitId: String,
        unitName: String,
        listener: (Any) -> Unit
    ) {
        showLoading()
        // Success and error results both go to the same listener, which is why it takes Any; a
        // caller has to check whether it received an Error.
        viewModelScope.launch {
            get({ homeApi.reciteBookStudyNewEdit(bookId, unitId, unitName) }, { listener(it) }, { listener(it) }) {
                closeLoading()
            }
        }
    }

    /**
     * 获取文章
     */
    fun wordLexiconQueryArticle(unitId: String, onSuccess: (WordLexiconQueryArticleBean) -> Unit) {
        showLoading()
        // Only success is reported; a failed request just closes the loading indicator.
        viewModelScope.launch {
            get({ homeApi.wordLexiconQueryArticle(unitId) }, { onSuccess(it) }) {
                closeLoading()
            }
        }
    }

}
