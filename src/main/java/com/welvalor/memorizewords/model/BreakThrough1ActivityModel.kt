/*
 * Provides the network calls behind the break-through word screen, each delivering its result to a
 * caller-supplied callback. Every public method follows one pattern: it shows the loading
 * indicator, starts a coroutine in viewModelScope, and hands the get helper an API lambda plus
 * success and error lambdas. All calls share the lazily created homeApi, except the two error-book
 * calls, which go through the AddBookErrorsCall and RemoveBookErrorsCall objects. Several methods
 * pass false to their callback on failure, so those callers must tell a false apart from a real
 * result.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.bean.BreakThroughGroupingRequest
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.WordEmigratedGetCheckpointBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlinx.coroutines.launch

/**
 * 闯关页model
 */
class BreakThrough1ActivityModel(application: Application) : BaseModel(application) {

    /**
     * Created on first access and then reused by every request in this model; Kotlin's default
     * lazy is synchronized, so concurrent first accesses still produce one instance.
     */
    internal val homeApi: HomeApi by lazy {
        createHomeApi()
    }

    /**
     * 攻关单词
     * @param emigratedType 攻关类型
     * @param unitId ID
     * @param action 成功后回调
     */
    fun wordEmigratedListGetWordEmigrated(
        emigratedType: Int,
        unitId: String,
        action: (WordEmigratedListGetWordEmigratedBean) -> Unit
    ) {
        // The indicator is shown before the coroutine starts, so it is visible for the whole
        // request; on success the callback runs before dismissLoading.
        showLoading()
        // Requests launched in viewModelScope are cancelled when the view model is cleared, so a
        // request cannot outlive the screen's model.
        viewModelScope.launch {
            get(
                api = { homeApi.wordEmigratedListGetWordEmigrated(emigratedType, unitId) },
                success = { bean: WordEmigratedListGetWordEmigratedBean ->
                    action(bean)
                    dismissLoading()
                    false
                },
                error = {
                    dismissLoading()
                    false
                }
            )
        }
    }

    /**
     * 获取指定ID的攻关单词
     * @param emigratedType 攻关类型
     * @param unitId ID
     * @param ids 单词ID
     * @param action 成功后回调
     */
    fun wordEmigratedListGetWordEmigratedForGrouping(
        emigratedType: Int,
        unitId: String,
        ids: List<String>,
        action: (WordEmigratedListGetWordEmigratedBean) -> Unit
    ) {
        // The parameters are packed into a BreakThroughGroupingRequest in the order unitId,
        // emigratedType, ids, which differs from this method's own parameter order; ids is
        // forwarded unchanged, even when empty.
        showLoading()
        viewModelScope.launch {
            get(
                api = { homeApi.wordEmigratedListGetWordEmigratedForGrouping(BreakThroughGroupingRequest(unitId, emigratedType, ids)) },
                success = { bean: WordEmigratedListGetWordEmigratedBean ->
                    action(bean)
                    dismissLoading()
                    false
                },
                error = {
                    dismissLoading()
                    false
                }
            )
        }
    }

    /**
     * 加入错题信息
     * @param infoId 信息id
     * @param unitId 单元id
     * @param action 回调，失败时传入false
     */
    fun addBookErrors(
        infoId: String,
        unitId:String,
        action:(Any) -> Unit,
    ) {
        // The call object is built with this model, infoId and unitId, and is invoked immediately
        // through its invoke operator. The callback gets the server result on success or false on
        // failure, so it runs in either case.
        showLoading()
        viewModelScope.launch {
            get(
                api = { AddBookErrorsCall(this@BreakThrough1ActivityModel, infoId, unitId)() },
                success = { bean: Any ->
                    action(bean)

                    false
                },
                error = {
                    action(false)
                    dismissLoading()
                }
            )
        }
    }

    /**
     * 移除错题信息
     * @param infoId 信息id
     * @param action 回调，失败时传入false
     */
    fun removeBookErrors(
        infoId: String,
        action:(Any) -> Unit,
    ) {
        // Same flow as addBookErrors, but the call object needs only infoId; the callback likewise
        // receives either the result or false.
        showLoading()
        viewModelScope.launch {
            get(
                api = { RemoveBookErrorsCall(this@BreakThrough1ActivityModel, infoId)() },
                success = { bean: Any ->
                    action(bean)

                    false
                },
                error = {
                    action(false)
                    dismissLoading()
                }
            )
        }
    }

    /**
     * 获取错词本（单元单词）
     * @param unitId 单元ID
     * @param action 成功回调
     */
    fun wordLexiconGetBookUnitWord(
        unitId: String,
        action: (WordLexiconGetBookUnitWordBean) -> Unit
    ) {
        // On error only the indicator is dismissed, so the callback runs only when the unit's word
        // list arrives.
        showLoading()
        viewModelScope.launch {
            get(
                api = { homeApi.wordLexiconGetBookUnitWord(unitId) },
                success = { bean: WordLexiconGetBookUnitWordBean ->
                    action(bean)
                    false
                },
                error = {
                    dismissLoading()
                    false
                }
            )
        }
    }



    /**
     * 获取攻关断点数据
     * @param emigratedType 攻关类型
     * @param unitId 课程单元ID
     * @param action 成功后回调
     */
    fun wordEmigratedGetCheckpoint(
        emigratedType: Int,
        unitId: String,
        action: (WordEmigratedGetCheckpointBean) -> Unit
    ) {
        // emigratedType and unitId go straight to homeApi.wordEmigratedGetCheckpoint; as in
        // wordLexiconGetBookUnitWord, the callback runs only on success.
        showLoading()
        viewModelScope.launch {
            get(
                api = { homeApi.wordEmigratedGetCheckpoint(emigratedType, unitId) },
                success = { bean: WordEmigratedGetCheckpointBean ->
                    action(bean)
                    false
                },
                error = {
                    dismissLoading()
                    false
                }
            )
        }
    }



    /**
     * 逐出-暂留单词
     * @param emigratedType 逐出或暂留类型
     * @param unitId 单元ID
     * @param action 回调，失败时传入false
     */
    fun wordEmigratedTemporarily(
        emigratedType: Int,
        unitId: String,
        action: (Any) -> Unit
    ) {
        // On failure the callback receives false before the indicator is dismissed, so callers
        // hear about both outcomes.
        showLoading()
        viewModelScope.launch {
            get(
                api = { homeApi.wordEmigratedTemporarily(emigratedType, unitId) },
                success = { bean: Any ->
                    action(bean)

                    false
                },
                error = {
                    action(false)
                    dismissLoading()
                }
            )
        }
    }



    /**
     * 单元攻关考核等级
     * @param isPass 是否通过
     * @param scopes 分数
     * @param unitId 单元ID
     * @param action 成功后回调
     */
    fun wordEmigratedUnitExam(
        isPass: Int,
        scopes: Int,
        unitId: String,
        action: (Any) -> Unit
    ) {
        // isPass and scopes are sent as plain Ints without any range check; the callback runs only
        // on success, so callers get no signal on failure apart from the dismissed indicator.
        showLoading()
        viewModelScope.launch {
            get(
                api = { homeApi.wordEmigratedUnitExam(isPass, scopes, unitId) },
                success = { bean: Any ->
                    action(bean)
                    false
                },
                error = {
                    dismissLoading()
                    false
                }
            )
        }
    }


    /**
     * 获取单词
     * @param english 单词
     * @param action 成功回调
     */
    fun wordLexiconGetWord(
        english: String,
        action: (String) -> Unit
    ) {
        // The response is typed as a plain String and passed to the callback unchanged; on error
        // the callback is not called.
        showLoading()
        viewModelScope.launch {
            get(
                api = { homeApi.wordLexiconGetWord(english) },
                success = { bean: String ->
                    action(bean)

                    false
                },
                error = {
                    dismissLoading()
                    false
                }
            )
        }
    }
}
