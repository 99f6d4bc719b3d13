/*
 * Holds a shared ViewModel base that wraps calls on the core API. Each request method launches a
 * coroutine in viewModelScope and hands an API lambda, plus the caller's callbacks, to the network
 * helpers get or update. Many of the methods set the loading LiveData to true before launching and
 * pass hideLoading as the completion callback, so observers see the flag rise and fall around the
 * request. A separate timer LiveData is raised once, after a delay, by startTimer. The class is
 * open so that screens can extend it and observe both fields.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.CoreApi
import com.welvalor.memorizewords.bean.AccountSwitchReturnInfo
import com.welvalor.memorizewords.bean.AccountUser
import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.AddBookRequest
import com.welvalor.memorizewords.request.VirtualShopEditInterestRequest
import com.welvalor.memorizewords.response.DictDataSelectTypeBean
import com.welvalor.memorizewords.response.RechargeCardApplyInfo
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean
import com.welvalor.memorizewords.response.ReciteUserFightingUsePetPropBean
import com.welvalor.memorizewords.response.User
import com.welvalor.memorizewords.response.Vip
import com.welvalor.memorizewords.response.VirtualShopGetPortraitInfo
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Extending AndroidViewModel gives access to the Application and to viewModelScope. Every request
 * launched here is therefore cancelled when the model is cleared, and the callbacks of a cancelled
 * request do not run.
 */
open class BaseModel(application: Application) : AndroidViewModel(application) {
    /**
     * Observed by the UI to show progress. It is written through value, so showLoading and
     * hideLoading must be called on the main thread.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    fun showLoading() {
        loading.value = true
    }

    /**
     * Only startTimer writes this, setting it to true. Nothing here resets it, so LiveData keeps
     * handing true to observers that attach later.
     */
    val timer: MutableLiveData<Boolean> = MutableLiveData()
    fun hideLoading() {
        loading.value = false
    }

    /**
     * dismissLoading and closeLoading are aliases: they and hideLoading all end in writing false
     * to loading.
     */
    fun dismissLoading() = hideLoading()

    fun closeLoading() = hideLoading()

    /**
     * Built by createCoreApi on first access and reused for every request after that. Kotlin's
     * default synchronized lazy mode keeps it to a single instance even when several threads read
     * it first.
     */
    val coreApi: CoreApi by lazy {
        createCoreApi()
    }

    fun startTimer(timeMillis: Long) {
        // The coroutine runs on Dispatchers.IO, off the main thread, so the result goes through
        // postValue rather than value. For example, startTimer(3000) sets timer to true about
        // three seconds later, unless the model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            delay(timeMillis)
            timer.postValue(true)
        }
    }

    /**
     * The Vip handed to onSuccess may be null. onError defaults to an empty lambda, so a failure
     * goes unseen unless the caller passes a handler.
     */
    fun userGetIsMember(
        onSuccess: (vip: Vip?) -> Unit,
        onError: ((error: Error) -> Unit) = {},
    ) {
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.userGetIsMember() },
                onSuccess = { onSuccess(it) },
                onError = { onError(it) },
            )
        }
    }

    /**
     * onComplete is forwarded to get, but no loading flag is touched here, so callers drive any
     * progress display themselves.
     */
    fun getAccountUsers(
        onSuccess: (accountUsers: List<AccountUser>?) -> Unit,
        onError: ((error: Error) -> Unit) = {},
        onComplete: (() -> Unit) = {},
    ) {
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.getAccountUsers() },
                onSuccess = { onSuccess(it) },
                onError = { onError(it) },
                onComplete = { onComplete() },
            )
        }
    }

    fun switchAccountUsers(
        userId: String,
        onSuccess: (accountSwitchReturnInfo: AccountSwitchReturnInfo?) -> Unit,
        onError: ((error: Error) -> Unit) = {},
    ) {
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.switchAccountUsers(userId) },
                onSuccess = { onSuccess(it) },
                onError = { onError(it) },
            )
        }
    }

    fun getUserExtension(
        onSuccess: (user: User?) -> Unit,
        onError: ((error: Error) -> Unit) = {},
    ) {
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.getUserExtension() },
                onSuccess = { onSuccess(it) },
                onError = { onError(it) },
            )
        }
    }

    /**
     * Issues the same request as getUserExtension, but first fires userGetIsMember with an empty
     * callback, so the membership result is dropped. The two requests run in separate coroutines,
     * with nothing ordering one before the other.
     */
    fun getUserExtension1(
        onSuccess: (user: User) -> Unit,
        onError: ((error: Error) -> Unit) = {},
    ) {
        userGetIsMember({ })
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.getUserExtension() },
                onSuccess = { onSuccess(it) },
                onError = { onError(it) },
            )
        }
    }

    fun rechargeCardApply(
        code: String,
        success: (rechargeCardApplyInfo: RechargeCardApplyInfo) -> Unit,
        onError: ((Error) -> Unit),
    ) {
        // The flag is set synchronously, before the coroutine starts. It is cleared only through
        // the onComplete handed to get.
        showLoading()
        viewModelScope.launch {
            get(
                this@BaseModel,
                apiCall = { coreApi.rechargeCardApply(code) },
                onSuccess = { success(it) },
                onError = { onError(it) },
                onComplete = { hideLoading() }
            )
        }
    }

    fun addBook(request: AddBookRequest, listener: (Any?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            // Goes through update rather than get and passes no onError, so how a failure is
            // handled is left to update's defaults.
            update(this@BaseModel,
                apiCall = { coreApi.addBook(request) },
                onSuccess = { listener(it) },
                onComplete = { hideLoading() }
            )
        }
    }

    /**
     * On failure the listener receives null, so a null argument is how the caller learns the
     * switch did not go through.
     */
    fun wordEmigratedSwitchBook(bookId: String, listener: (Any?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.wordEmigratedSwitchBook(bookId) },
                onSuccess = { listener(it) },
                onError = { listener(null) },
                onComplete = { hideLoading() },
            )
        }
    }

    /**
     * Requests coreApi.virtualShopGetPortrait. The loading flag is cleared inside onSuccess, just
     * before the listener runs, and no onError or onComplete is passed.
     */
    fun reciteLearnInfoEditMark(listener: (VirtualShopGetPortraitInfo?) -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.virtualShopGetPortrait() },
                onSuccess = {
                    hideLoading()
                    listener(it)
                })
        }
    }

    /**
     * On error the caller gets onError first and then onSuccess(null). A success handler must
     * therefore accept null as the failure case.
     */
    fun virtualShopAddGold(
        goldCoin: Int,
        onSuccess: (entity: Any?) -> Unit = {},
        onError: (error: Error?) -> Unit = {},
    ) {
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.virtualShopAddGold(goldCoin) },
                onSuccess = { onSuccess(it) },
                onError = {
                    onError(it)
                    onSuccess(null)
                },
                onComplete = { })
        }
    }

    /**
     * The paging arguments are passed through unchanged, and extensionType may be null. No loading
     * flag is set for this request.
     */
    fun virtualShopGetShelfGoods(
        type: String, mold: Int, extensionType: Int?, page: Int,
        listener: (entity: BasePageData<VirtualShopGetShelfGoodsInfo>?) -> Unit,
        onError: (error: Error?) -> Unit,
    ) {
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = {
                    coreApi.virtualShopGetShelfGoods(type, mold, extensionType, page)
                },
                onSuccess = { listener(it) },
                onError = { onError(it) }
            )
        }
    }

    /**
     * Follows the same pattern as virtualShopAddGold: an error triggers onError and then
     * onSuccess(null).
     */
    fun userFightingAdd(
        goldCoin: Int,
        onSuccess: (entity: Any?) -> Unit = {},
        onError: (error: Error?) -> Unit = {},
    ) {
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.userFightingAdd(goldCoin) },
                onSuccess = { onSuccess(it) },
                onError = {
                    onError(it)
                    onSuccess(null)
                },
                onComplete = { })
        }
    }

    /**
     * Every field defaults to null, so callers pass only what they change. The request is built
     * positionally in the order backdrop, backdropType, costume, interest, pet, keyboard, which
     * differs from this parameter list. The listener takes no argument and runs on both success
     * and error, so the caller cannot tell which happened.
     */
    fun virtualShopEditInterest(
        interest: String? = null,
        backdrop: String? = null,
        backdropType: String? = null,
        pet: String? = null,
        costume: String? = null,
        keyboard: String? = null,
        listener: () -> Unit,
    ) {
        showLoading()
        viewModelScope.launch {
            get(this@BaseModel,
                apiCall = { coreApi.virtualShopEditInterest(VirtualShopEditInterestRequest(backdrop, backdropType, costume, interest, pet, keyboard)) },
                onSuccess = { listener() },
                onError = { listener() },
                onComplete = { hideLoading() })
        }
    }

    /**
     * Only a success callback is passed, and it takes a non-null bean. No onError is supplied.
     */
    fun reciteUserFightingGetUser(onSuccess: (reciteUserFightingGetHomeUserBean: ReciteUserFightingGetHomeUserBean) -> Unit) {
        viewModelScope.launch {
            get(this@BaseModel,
                    apiCall = { coreApi.reciteUserFightingGetUser() },
                    onSuccess = { onSuccess(it) }
            )
        }
    }

    fun reciteUserFightingUsePetProp(backpackId: String, onSuccess: (reciteUserFightingUsePetPropBean: ReciteUserFightingUsePetPropBean?) -> Unit) {
        viewModelScope.launch {
            get(this@BaseModel,
                    apiCall = { coreApi.reciteUserFightingUsePetProp(backpackId) },
                    onSuccess = { onSuccess(it) }
            )
        }
    }

    /**
     * The list handed back may be null, and so may each of its elements.
     */
    fun dictDataSelectType(dictType: String, onSuccess: (dictDataSelectTypeBeans: ArrayList<DictDataSelectTypeBean?>?) -> Unit, onError: (error: Error) -> Unit) {
        viewModelScope.launch {
            get(this@BaseModel,
                    apiCall = { coreApi.dictDataSelectType(dictType) },
                    onSuccess = { onSuccess(it) },
                    onError = { onError(it) }
            )
        }
    }

    fun wordEmigratedListGetBookUnit(
        bookId: String,
        listener: (wordEmigratedListGetBookUnitBeans: ArrayList<WordEmigratedListGetBookUnitBean>?) -> Unit,
        errorListener: (Error) -> Unit,
    ) {
        // Loading is cleared through onComplete, while failures reach errorListener with the
        // Error.
        showLoading()
        viewModelScope.launch {
            get(this@BaseModel,
                    apiCall = { coreApi.wordEmigratedListGetBookUnit(bookId) },
                    onSuccess = { listener(it) },
                    onError = { errorListener(it) },
                    onComplete = { hideLoading() }
            )
        }
    }

    /**
     * onError is an empty lambda, so on failure the listener is never called and only the
     * hideLoading in onComplete responds.
     */
    fun wordLexiconGetBookUnit(bookId: String, listener: (wordLexiconGetBookUnitBean: WordLexiconGetBookUnitBean?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(this@BaseModel,
                    apiCall = { coreApi.wordLexiconGetBookUnit(bookId) },
                    onSuccess = { listener(it) },
                    onError = { },
                    onComplete = { hideLoading() },
            )
        }
    }

    fun homeLearnModeSwitch(dictValue: String, listener: (Any?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            // Like addBook, this goes through update with no onError, and it clears loading
            // through onComplete.
            update(this@BaseModel,
                    apiCall = { coreApi.homeLearnModeSwitch(dictValue) },
                    onSuccess = { listener(it) },
                    onComplete = { hideLoading() }
            )
        }
    }

    /**
     * As in wordEmigratedSwitchBook, a failure calls the listener with null.
     */
    fun customBookAddWord(wordId: String, listener: (Any?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(this@BaseModel,
                    apiCall = { coreApi.customBookAddWord(wordId) },
                    onSuccess = { listener(it) },
                    onError = { listener(null) },
                    onComplete = { hideLoading() }
            )
        }
    }

    /**
     * No onError is passed, so the listener is reached only through onSuccess.
     */
    fun wordEsotericaGetPhoneticInfo(ipa: String, listener: (wordEsotericaGetPhoneticBean: WordEsotericaGetPhoneticBean?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(this@BaseModel,
                    apiCall = { coreApi.wordEsotericaGetPhoneticInfo(ipa) },
                    onSuccess = { listener(it) },
                    onComplete = { hideLoading() }
            )
        }
    }

    /**
     * hideLoading is given as both onError and onComplete, and writing false twice leaves the same
     * state. The listener is not called on failure.
     */
    fun addBookWord(bookId: String, infoId: String, listener: (Any?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(this@BaseModel,
                    apiCall = { coreApi.addBookWord(bookId, infoId) },
                    onSuccess = { listener(it) },
                    onError = { hideLoading() },
                    onComplete = { hideLoading() }
            )
        }
    }
}
