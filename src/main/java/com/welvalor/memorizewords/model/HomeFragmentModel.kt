/*
 * Holds the home screen's view-model logic: most methods launch a coroutine in viewModelScope and
 * pass one request on the lazily created mainApi through the shared get or update helper, with
 * success, error and complete lambdas. Results reach the UI in three ways: posted to the
 * MutableLiveData fields, handed to caller-supplied callbacks, or kept in plain fields such as
 * treeInfo. Many methods call showLoading before launching and call dismissLoading from complete.
 * getHomeBookDay only calls dismissLoading, so it closes an indicator that a caller opened. isVip
 * chains the member check, the book pay-state check and the daily book load, and all three steps
 * read and rewrite the shared currentBook value.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.BookPreview
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.NewStudyPlanListResponse
import com.welvalor.memorizewords.bean.NewStudyWordListResponse
import com.welvalor.memorizewords.bean.PlanStudyRequest
import com.welvalor.memorizewords.bean.PlanStudySettingResponse
import com.welvalor.memorizewords.bean.StudyDetailResponse
import com.welvalor.memorizewords.bean.StudyPlanBookResponse
import com.welvalor.memorizewords.bean.StudyPlanSettingResponse
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.userBooksId as loginUserBooksId
import com.welvalor.memorizewords.mmkv.userSuperVip
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.BookPayRequest
import com.welvalor.memorizewords.response.BookDayResponse
import com.welvalor.memorizewords.response.ReciteHomeLearnGetFruitTopicBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetTreeBean
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean
import com.welvalor.memorizewords.response.ReciteWordsBankInfoBean
import com.welvalor.memorizewords.response.SettingResponse
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.welvalor.memorizewords.response.VirtualShopGetPortraitInfo
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo
import com.welvalor.memorizewords.response.WXBookPayResponse
import com.welvalor.memorizewords.response.WordEmigratedGetBookBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean
import com.evrorel.retrofit.bean.Error
import java.util.ArrayList
import kotlinx.coroutines.launch

class HomeFragmentModel(application: Application) : SubjectModel(application) {

    /**
     * Built on first access, so the factory runs only once a request is actually made.
     */
    internal val mainApi by lazy { MainApiFactory() }

    /**
     * Observable outputs: each of these is set only from a success lambda below, inside
     * viewModelScope.
     */
    val book = MutableLiveData<UserAllBookResponse>()
    val bookDay = MutableLiveData<BookDayResponse>()
    val wxPay = MutableLiveData<WXBookPayResponse>()
    val aliPay = MutableLiveData<String?>()
    val payResult = MutableLiveData<Content?>()
    /**
     * Cleared by checkBookPayState(request) before its request starts; nothing in this class sets
     * it to a book.
     */
    var cachePayBook: Content? = null
    var virtualShopGetShelfGoodsInfo: VirtualShopGetPortraitInfo? = null
    var shelfGoodsClean: List<VirtualShopGetShelfGoodsInfo>? = null
    var shelfGoodsFood: List<VirtualShopGetShelfGoodsInfo>? = null
    /**
     * Written by reciteHomeLearnGetTree just before its onSuccess callback runs, so that callback
     * can read it.
     */
    var treeInfo: ReciteHomeLearnGetTreeBean? = null
    var reciteUserFighting: ReciteUserFightingGetHomeUserBean? = null

    /**
     * Errors are swallowed by the empty error lambda, so on failure the listener is never called.
     */
    fun getUserBooksPreview(id: String, listener: (BookPreview) -> Unit) {
        viewModelScope.launch {
            get(
                api = { mainApi.getUserBooksPreview(id) },
                success = { listener(it) },
                error = { }
            )
        }
    }

    fun createAccountUsers(path: String, name: String, listener: (Any?) -> Unit) {
        viewModelScope.launch {
            get(
                api = { CreateAccountUsersRequest(path, name, this@HomeFragmentModel)() },
                success = { listener(it) },
                error = { }
            )
        }
    }

    /**
     * Shows a loading indicator before launching; complete hides it again. An error lambda is not
     * passed here.
     */
    fun wordLexiconGetGradeBook(listener: (ArrayList<WordLexiconGetGradeBookBean>) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                api = { wordLexiconGetGradeBookRequest() },
                success = { listener(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * Loads a book by id through update rather than get and forwards failures to onError, so the
     * caller learns about errors.
     */
    fun wordEmigratedGetBook(
        bookId: String, onSuccess: (WordEmigratedGetBookBean) -> Unit, onError: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.wordEmigratedGetBook(bookId) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * Unlike the id overload, this one passes no error lambda and reads the id from currentBook,
     * sending an empty id when no current book is set.
     */
    fun getUserBooksPreview(listener: (BookPreview) -> Unit) {
        viewModelScope.launch {
            get(
                api = { mainApi.getUserBooksPreview(currentBook?.eid ?: "") },
                success = { listener(it) }
            )
        }
    }

    /**
     * The "0" argument is passed unchanged to getUserBooksList; the resulting list replaces
     * book.value.
     */
    fun getUserAllBook() {
        showLoading()
        viewModelScope.launch {
            get(
                api = { mainApi.getUserBooksList("0") },
                success = { this@HomeFragmentModel.book.value = it },
                complete = { dismissLoading() }
            )
        }
    }

    // An unbought current book counts as bought for members; otherwise its payment state is checked first.
    internal fun isVip() {
        // The lambda is handed to userGetIsMember and reads userVip, userSuperVip and currentBook
        // whenever it runs.
        userGetIsMember({
            currentBook?.let { book ->
                if (!book.isBuy) {
                    // A member who has not bought the current book gets it marked as bought
                    // locally with no pay-state request; for example, isBuy=false with
                    // userVip=true goes straight to getHomeBookDay.
                    if (userVip || userSuperVip) {
                        currentBook?.let {
                            it.isBuy = true
                            // Changing isBuy only mutates the object, so assigning it back makes
                            // the currentBook setter run with the changed flag.
                            currentBook = it
                        }
                        getHomeBookDay()
                    } else {
                        // For a non-member with an unbought book, bookDay is loaded only after
                        // this check succeeds; on failure nothing further runs.
                        checkBookPayState()
                    }
                } else {
                    getHomeBookDay()
                }
            } ?: let { getHomeBookDay() }
        })
    }

    /**
     * Private overload used by isVip: success marks currentBook as bought, and the response body
     * is ignored.
     */
    private fun checkBookPayState() {
        viewModelScope.launch {
            get(
                api = { mainApi.checkBookPayState(currentBook?.eid ?: "") },
                success = { _ ->
                    currentBook?.let {
                        it.isBuy = true
                        currentBook = it
                    }
                    getHomeBookDay()
                })
        }
    }

    /**
     * Only hides loading, never shows it, so it closes an indicator opened before isVip or another
     * caller started the chain.
     */
    internal fun getHomeBookDay() {
        viewModelScope.launch {
            get(
                api = { mainApi.getHomeBookDay() },
                success = {
                    bookDay.value = it
                },
                error = { },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * Sends the same request and has the same effects as getHomeBookDay, but can be called from
     * outside the module.
     */
    fun getHomeBookDay1() {
        viewModelScope.launch {
            get(
                api = { mainApi.getHomeBookDay() },
                success = {
                    bookDay.value = it
                },
                error = { },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * dismissLoading is called only inside success, after the listener returns.
     */
    fun getHomeSetting(listener: (SettingResponse) -> Unit) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getHomeSetting() },
                success = {
                    listener(it)
                    dismissLoading()
                }
            )
        }
    }

    /**
     * Both flags go into SetHomeSettingFetch, which is invoked to form the request; the listener
     * receives the raw result.
     */
    fun setHomeSetting(isJdms: Boolean, isLearnFirst: Boolean, listener: (Any?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { SetHomeSettingFetch(isJdms, isLearnFirst, this@HomeFragmentModel)() },
                success = {
                    // Hidden before listener, whose follow-up getHomeSetting shows its own loading.
                    dismissLoading()
                    listener(it)
                }
            )
        }
    }

    /**
     * The payment response is posted to wxPay for an observer to act on; no error lambda is
     * passed.
     */
    fun wxPay(request: BookPayRequest) {
        viewModelScope.launch {
            get(
                api = { mainApi.wxBookPay(request) },
                success = { wxPay.value = it }
            )
        }
    }

    /**
     * Same flow as wxPay, but the response is a nullable String posted to aliPay.
     */
    fun aliPay(request: BookPayRequest) {
        viewModelScope.launch {
            get(
                api = { mainApi.aliBookPay(request) },
                success = { aliPay.value = it }
            )
        }
    }

    /**
     * A null request returns before any state changes. Otherwise cachePayBook is cleared first, so
     * a later payment start does not see the old book.
     */
    fun checkBookPayState(request: Content?) {
        request ?: return
        cachePayBook = null
        viewModelScope.launch {
            get(
                api = { mainApi.checkBookPayState(request.eid) },
                success = { _ ->
                    payResult.value = request
                })
        }
    }

    /**
     * On error the listener gets a freshly constructed ReciteWordsBankInfoBean, so the caller is
     * called on both success and failure.
     */
    fun reciteWordsBankInfo(listener: (ReciteWordsBankInfoBean) -> Unit) {
        viewModelScope.launch {
            get(
                api = { mainApi.reciteWordsBankInfo() },
                success = { listener(it) },
                error = { listener(ReciteWordsBankInfoBean()) }
            )
        }
    }

    fun reciteHomeLearnGetTree(onSuccess: () -> Unit) {
        viewModelScope.launch {
            get(
                api = { mainApi.reciteHomeLearnGetTree() },
                success = {
                    treeInfo = it
                    onSuccess()
                })
        }
    }

    /**
     * The default for userBooksId is read from loginUserBooksId on each call that omits it, not
     * once when the class is created.
     */
    fun reciteHomeLearnGetFruitTopic(
        userBooksId: String? = loginUserBooksId,
        onSuccess: (ArrayList<ReciteHomeLearnGetFruitTopicBean>) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                api = { mainApi.reciteHomeLearnGetFruitTopic(userBooksId) },
                success = { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * The study-plan methods from here on follow one pattern: show loading, call update, forward
     * success and error, and hide loading in complete; most default onError to a no-op.
     */
    fun getStudyPlanSetting(
        onSuccess: (StudyPlanSettingResponse) -> Unit, onError: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getStudyPlanSetting() },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    fun getStudyPlanBook(
        onSuccess: (StudyPlanBookResponse) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getStudyPlanBook() },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * Fetches the detail for one plan id; the response type is StudyDetailResponse, unlike
     * getStudyPlanDetail below, which hands back an untyped result.
     */
    fun getStudyDetail(
        planId: String,
        onSuccess: (StudyDetailResponse) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getStudyDetail(planId) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    fun getStudyPlanDetail(
        planId: String,
        onSuccess: (Any?) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getStudyPlanDetail(planId) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * The parameter order differs from the API call: newNum and dayNum come first here, but
     * addStudyPlanDetail takes planId first.
     */
    fun addStudyPlanDetail(
        newNum: Int,
        dayNum: Int,
        planId: String,
        onSuccess: (Any?) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.addStudyPlanDetail(planId, newNum, dayNum) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * The callback gets the raw result as Any?, so callers cannot read typed fields from it.
     */
    fun clearStudyPlan(
        planId: String,
        onSuccess: (Any?) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.clearStudyPlan(planId) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    fun getStudyPlanList(
        planId: String,
        onSuccess: (NewStudyPlanListResponse) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getStudyPlanList(planId) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * Uses the same response type as getReviewStudyWordList; the two differ only in which endpoint
     * they call.
     */
    fun getNewStudyWordList(
        planDayId: String, wordType: Int, onSuccess: (NewStudyWordListResponse) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getNewStudyWordList(planDayId, wordType) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    fun getReviewStudyWordList(
        planDayId: String, wordType: Int, onSuccess: (NewStudyWordListResponse) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getReviewStudyWordList(planDayId, wordType) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * Reports one word's state using the day id, the learn id and wordType; the result is passed
     * through untyped.
     */
    fun postNewStudyWordStatus(
        planDayId: String, planLearnId: String, wordType: Int,
        onSuccess: (Any?) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.postNewStudyWordStatus(planDayId, planLearnId, wordType) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    fun newStudyWordCollect(
        planLearnId: String,
        onSuccess: (Any?) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.newStudyWordCollect(planLearnId) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * A null list in the response becomes an empty list, so onSuccess never receives null.
     */
    fun getPlanStudyDetail(
        page: Int, size: Int, planId: String, wordType: Int,
        onSuccess: (List<WordLexiconGetBookUnitWordBean.WordInfo>) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getPlanStudyDetail(page, size, planId, wordType) },
                success = { onSuccess(it.list ?: emptyList()) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    fun getPlanStudySetting(
        onSuccess: (PlanStudySettingResponse) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.getPlanStudySetting() },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * The whole request object is passed through unchanged.
     */
    fun postPlanStudySetting(
        planStudyRequest: PlanStudyRequest, onSuccess: (Any?) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.postPlanStudySetting(planStudyRequest) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * Unlike addStudyPlanDetail, the argument order here matches the API call: planId, newNum,
     * dayNum.
     */
    fun postEditPlanStudyPlan(
        planId: String, newNum: Int, dayNum: Int, onSuccess: (Any?) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.postEditPlanStudyPlan(planId, newNum, dayNum) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * type is forwarded as the third argument of postAddReviewWord without being checked.
     */
    fun postAddReviewWord(
        planDayId: String, planLearnId: String, type: Int, onSuccess: (Any?) -> Unit,
        onError: (Error) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                api = { mainApi.postAddReviewWord(planDayId, planLearnId, type) },
                success = { onSuccess(it) },
                error = { onError(it) },
                complete = { dismissLoading() }
            )
        }
    }
}
