/*
 * Declares the HTTP endpoints the app calls for its vocabulary features: user settings, system and
 * custom word books and their units, learning plans and daily records, review, tests, error books
 * and word lookups. Retrofit generates the implementation, and each suspend method becomes one
 * request whose JSON reply is decoded into a BaseInfo wrapper around the named bean. The interface
 * holds no state, and its methods are independent. Ids returned by one call are passed into others
 * as query parameters, such as bookId, unitId, planId, planDayId and planLearnId. Several
 * endpoints are declared twice with different paths or result classes, so callers choose the
 * variant whose bean their screen consumes.
 */
package com.welvalor.memorizewords.api

import com.welvalor.memorizewords.bean.AddCustomBook
import com.welvalor.memorizewords.bean.AddCustomBookUnit
import com.welvalor.memorizewords.bean.AddCustomBookWordList
import com.welvalor.memorizewords.bean.BookPreview
import com.welvalor.memorizewords.bean.CustomBookUnitResponse
import com.welvalor.memorizewords.bean.DelReviewWordData
import com.welvalor.memorizewords.bean.EditCustomBookUnit
import com.welvalor.memorizewords.bean.NewStudyPlanListResponse
import com.welvalor.memorizewords.bean.NewStudyWordListResponse
import com.welvalor.memorizewords.bean.PlanStudyRequest
import com.welvalor.memorizewords.bean.PlanStudySettingResponse
import com.welvalor.memorizewords.bean.ReviewDataItem
import com.welvalor.memorizewords.bean.StudyDetailResponse
import com.welvalor.memorizewords.bean.StudyPlanBookResponse
import com.welvalor.memorizewords.bean.StudyPlanSettingResponse
import com.welvalor.memorizewords.bean.TestForNewStudyRequest
import com.welvalor.memorizewords.bean.WordExspansionIpa
import com.welvalor.memorizewords.bean.WordPairBean
import com.welvalor.memorizewords.bean.WordPairDataRequest
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.request.AddAllBookRequest
import com.welvalor.memorizewords.request.AddGXCKRequest
import com.welvalor.memorizewords.request.CustomBookMovingWord
import com.welvalor.memorizewords.request.Ids
import com.welvalor.memorizewords.request.JCXXRequest
import com.welvalor.memorizewords.request.MoveWordInBook
import com.welvalor.memorizewords.request.PageRequest
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.request.RSDCRequest
import com.welvalor.memorizewords.request.ReciteUnfamiliarWordTagRequest
import com.welvalor.memorizewords.request.ResultRequest
import com.welvalor.memorizewords.request.SCDCRequest
import com.welvalor.memorizewords.request.SettingRequest
import com.welvalor.memorizewords.request.UnitIns
import com.welvalor.memorizewords.response.AllBookResponse2
import com.welvalor.memorizewords.response.BookDayResponse
import com.welvalor.memorizewords.response.ChatRecognitionBean
import com.welvalor.memorizewords.response.CustomBookEditUnitBean
import com.welvalor.memorizewords.response.CustomBookImportWordsBean
import com.welvalor.memorizewords.response.CustomBookPagingQueryBean
import com.welvalor.memorizewords.response.CustomBookQueryUnitListBean
import com.welvalor.memorizewords.response.CustomBookQueryUnitWordsBean
import com.welvalor.memorizewords.response.DCXXResponse
import com.welvalor.memorizewords.response.DKQDLBResponse
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.EditHomeGXCKBean
import com.welvalor.memorizewords.response.EmigratedCountMyGradesBean
import com.welvalor.memorizewords.response.ErrorBooksPageListBean
import com.welvalor.memorizewords.response.ErrorBooksTotalBean
import com.welvalor.memorizewords.response.FXCYDCResponse
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.HomeBanner
import com.welvalor.memorizewords.response.KSBDCBJResponse
import com.welvalor.memorizewords.response.KSBDCLJResponse
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.LearnDayLearnTotalBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetFruitTopicBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetTreeBean
import com.welvalor.memorizewords.response.ReciteLearnDayCalendarReviewWordsBean
import com.welvalor.memorizewords.response.ReciteUnfamiliarWordTagBean
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.ReciteWordsBankInfoBean
import com.welvalor.memorizewords.response.ResultResponse
import com.welvalor.memorizewords.response.SCJDCResponse
import com.welvalor.memorizewords.response.SearchResponse
import com.welvalor.memorizewords.response.SettingResponse
import com.welvalor.memorizewords.response.StartFXCYJGResponse
import com.welvalor.memorizewords.response.TXDCResponse
import com.welvalor.memorizewords.response.UnfamiliarWordGetUnfamiliarPageBean
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.welvalor.memorizewords.response.VocabularyGetHomeWordListBean
import com.welvalor.memorizewords.response.WordEmigratedGetBookBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean

import kotlin.DeprecationLevel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Extends CoreApi, so one Retrofit proxy serves both sets of endpoints. Paths are written in two
 * forms. Retrofit resolves a path with a leading slash against the host root, dropping any path
 * segment in the base URL, while a path without one is appended to the base URL's path. The two
 * forms reach the same server path only when the base URL has no path of its own.
 */
interface MainApi : CoreApi {
    /** 获取首页设置 */
    @GET("recite/user-settings/id")
    suspend fun getHomeSetting(): BaseInfo<SettingResponse>

    /** 获取单词详情 */
    @GET("recite/HomeLearn/learnWord")
    suspend fun getWordDetail(
        @Query("id") id: String,
    ): BaseInfo<KSBDCResponse.ListBean>

    /** 设置首页设置信息 */
    @POST("recite/user-settings/add")
    suspend fun setHomeSetting(
        @Body request: SettingRequest,
    ): BaseInfo<Any>

    /** 更改首页设置信息 */
    @POST("recite/user-settings/edit")
    suspend fun updateHomeSetting(
        @Body request: SettingRequest,
    ): BaseInfo<Any>


    /** 查询用户所有书籍 */
    @POST("recite/user-books/list")
    suspend fun getUserBooksList(
        @Query("defaultLearn") defaultLearn: String,
        @Body request: PageRequest = PageRequest(),
    ): BaseInfo<UserAllBookResponse>

    /** 查询用户所有书籍 */
    @GET("recite/user-books/newList")
    suspend fun getUserBooksNewList(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseInfo<UserAllBookResponse>

    /** 删除用户书籍 */
    @POST("recite/user-books/delete")
    suspend fun deleteUserBook(
        @Body request: ArrayList<String>,
    ): BaseInfo<Any>

    /** 词典查询,  bankType=formal_bank 书， bankType=unfamiliar_word_bank 生词本，  type=favorites_type 词库收藏库*/
    @POST("recite/vocabulary/list/getGocabulary")
    @Deprecated("")
    suspend fun vocabularyListGetGocabulary(
        @Query("vocabularyName") vocabularyName: String,
        @Body request: QBDCRequest,
    ): BaseInfo<SearchResponse>

    /**
     * The Kotlin parameter is named type but is sent as the categoryCode query key, and Retrofit
     * converts the Int to its decimal text. For example, getAllBook(2) requests
     * getWordBook?categoryCode=2.
     */
    @GET("recite/word-book/list/getWordBook")
    suspend fun getAllBook(
        @Query("categoryCode") type: Int,
    ): BaseInfo<AllBookResponse2>

    /**
     * A GET with a single bookId query parameter. Retrofit URL-encodes the string value, and the
     * reply is decoded as a BookPreview.
     */
    @GET("recite/HomeLearn/countLearn")
    suspend fun getUserBooksPreview(
        @Query("bookId") bookId: String,
    ): BaseInfo<BookPreview>

    /**
     * Uses the same path text as addCustomBook below apart from the leading slash, and sends the
     * same two query parameters with no request body. The reply is decoded into
     * CustomBookPagingQueryBean.ListBean here but into AddCustomBook there, so the same JSON can
     * fill different fields depending on which method is called.
     */
    @POST("/recite/customBook/add")
    suspend fun customBookAdd(
        @Query("bookName") bookName: String,
        @Query("bookDefault") bookDefault: Int,
    ): BaseInfo<CustomBookPagingQueryBean.ListBean>

    /** 新增 - 自定义单词本 */
    @POST("recite/customBook/add")
    suspend fun addCustomBook(
        @Query("bookName") bookName: String,
        @Query("bookDefault") bookDefault: Int,
    ): BaseInfo<AddCustomBook>

    /**
     * Sends a whole ListBean as the JSON body and decodes the reply into the same class. Callers
     * can therefore send a bean taken from a paging query and receive the edited version back.
     */
    @POST("/recite/customBook/edit")
    suspend fun customBookEdit(
        @Body request: CustomBookPagingQueryBean.ListBean,
    ): BaseInfo<CustomBookPagingQueryBean.ListBean>

    /**
     * Queries the same endpoint as customBookQueryUnit further down, but through the leading-slash
     * path form. This method decodes the reply into an ArrayList of CustomBookQueryUnitListBean,
     * whereas that one uses a List of CustomBookUnitResponse.
     */
    @GET("/recite/customBook/queryUnitList")
    suspend fun customBookQueryUnitList(
        @Query("bookId") bookId: String,
    ): BaseInfo<ArrayList<CustomBookQueryUnitListBean>>

    /**
     * Sends unitId and the Int sort code as query parameters. The reply is decoded as a mutable
     * ArrayList of CustomBookQueryUnitWordsBean.
     */
    @GET("/recite/customBook/queryUnitWords")
    suspend fun customBookQueryUnitWords(
        @Query("unitId") unitId: String,
        @Query("sort") sort: Int,
    ): BaseInfo<ArrayList<CustomBookQueryUnitWordsBean>>

    /**
     * Makes exactly the same request as customBookQueryUnitWords, but decodes each element as
     * WordLexiconGetBookUnitWordBean.WordInfo. This lets the result feed code that already works
     * with lexicon word records.
     */
    @GET("/recite/customBook/queryUnitWords")
    suspend fun customBookQueryUnitWords2(
        @Query("unitId") unitId: String,
        @Query("sort") sort: Int,
    ): BaseInfo<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>

    /** 删除自建书 包括单元 */
    @POST("/recite/customBook/delete")
    suspend fun customBookDelete(@Body request: UnitIns): BaseInfo<Any>

    /** 删除自建书 包括单元 */
    @POST("/recite/customBook/deleteBook")
    suspend fun customBookDeleteBook(@Query("bookId") bookId: String): BaseInfo<Any>

    /**
     * Sends a MyGradesBook object as the JSON body. The relative-path addCustomBookUnit posts to
     * the same endpoint name, but its body is an AddCustomBookUnit.
     */
    @POST("/recite/customBook/addUnit")
    suspend fun customBookAddUnit(
        @Body request: EmigratedCountMyGradesBean.MyGradesBook
    ): BaseInfo<Any>

    /**
     * A POST that carries only the unitId query parameter and has no body. delCustomBookUnit
     * declares the same call through the relative path form.
     */
    @POST("/recite/customBook/deleteUnit")
    suspend fun customBookDeleteUnit(
        @Query("unitId") unitId: String
    ): BaseInfo<Any>

    /** 获取自建单元本 */
    @GET("recite/customBook/queryUnitList")
    suspend fun customBookQueryUnit(@Query("bookId") bookId: String): BaseInfo<List<CustomBookUnitResponse>>

    /** 新增 - 自定义单词本 - 单元 */
    @POST("recite/customBook/addUnit")
    suspend fun addCustomBookUnit(
        @Body addCustomBookUnit: AddCustomBookUnit,
    ): BaseInfo<Any>

    /** 新增 - 自定义单词本 - 单词 */
    @POST("recite/customBook/importWords")
    suspend fun addCustomBookWord(
        @Body addCustomBookWordList: AddCustomBookWordList,
    ): BaseInfo<CustomBookImportWordsBean>

    /** 修改 - 自定义单词本 - 单元 */
    @POST("recite/customBook/editUnit")
    suspend fun editCustomBookUnit(
        @Body addCustomBookUnit: EditCustomBookUnit,
    ): BaseInfo<Any>

    /** 删除自建书单元 */
    @POST("recite/customBook/deleteUnit")
    suspend fun delCustomBookUnit(@Query("unitId") unitId: String): BaseInfo<Any>

    /** 移动自建书中的单词 */
    @POST("/recite/customBook/movingWord")
    suspend fun customBookMovingWord(@Body request: CustomBookMovingWord): BaseInfo<Any>

    @Multipart
    @POST("recite/chat/recognition")
    suspend fun chatRecognition(@Part file: MultipartBody.Part): BaseInfo<ChatRecognitionBean>

    /** 创建账号用户 */
    @Multipart
    @POST("api/user/account/create")
    suspend fun createAccountUsers(@Part("name") name: RequestBody, @Part file: MultipartBody.Part): BaseInfo<Any>

    /** 获取已加入单词本 */
    @POST("recite/word-book-vocabulary/pageList/{wordBookId}")
    suspend fun getSCJDC(
        @Path("wordBookId") id: String,
        @Body request: QBDCRequest,
    ): BaseInfo<SCJDCResponse>

    /** 新增 - 单词收藏 */
    @POST("recite/word-book-vocabulary/add/wordBookVocabulary")
    suspend fun reciteWordBookVocabularyAddWordBookVocabulary(
        @Body request: AddGXCKRequest,
    ): BaseInfo<ArrayList<ReciteWordBookVocabularyAddWordBookVocabularyBean>>

    /** 获取单词 */
    @GET("recite/word-book-vocabulary/getWordBookVocabulary")
    suspend fun getWordBookVocabulary(
        @Query("wordBookId") wordBookId: String,
        @Query("englishBooksId") englishBooksId: String,
        @Query("vocabularyId") vocabularyId: String,
    ): BaseInfo<KSBDCBJResponse>

    /** 修改单词 */
    @POST("recite/word-book-vocabulary/edit/wordBookVocabulary")
    suspend fun editWordBookVocabulary(
        @Body request: AddGXCKRequest,
    ): BaseInfo<EditHomeGXCKBean>

    /** 添加 - 已加入单词本 */
    @POST("recite/word-book/add/wordBook")
    suspend fun addAllBook(
        @Body request: AddAllBookRequest,
    ): BaseInfo<Any>

    /** 删除 - 已加入单词本 */
    @POST("recite/word-book/delete/wordBook/ids")
    suspend fun deleteAllBook(
        @Body request: Ids,
    ): BaseInfo<Any>

    /**
     * 从单词本移除单词
     */
    @POST("recite/word-book-vocabulary/delete/wordBookVocabulary/ids")
    suspend fun deleteWordInBook(@Body request: Ids): BaseInfo<Any>

    /**
     * 在单词本之间移动单词
     */
    @POST("recite/word-book-vocabulary/move")
    suspend fun moveWordInBook(@Body request: MoveWordInBook): BaseInfo<Any>

    /**
     *  @return  首页广告
     */
    @GET("api/banner/all")
    suspend fun getHomeBanner(): BaseInfo<HomeBanner>

    /**
     * Posts a JCXXRequest as the JSON body. The reply payload is typed Any, so callers can only
     * check the BaseInfo wrapper, not a typed result.
     */
    @POST("recite/error-correcting/add")
    suspend fun addHomeJCXX(@Body request: JCXXRequest): BaseInfo<Any>

    /**
     * 单词重测
     */
    @GET("api/user/delete/paper")
    suspend fun deletePaper(@Query("paperName") title: String): BaseInfo<Any>

    /**
     * Posts an SCDCRequest to the favorites edit endpoint. The payload is typed Any, so success is
     * judged from the BaseInfo wrapper alone.
     */
    @POST("recite/learn-info/edit/favorites")
    suspend fun setHomeSCDC(@Body request: SCDCRequest): BaseInfo<Any>


    /**
     * learnState is nullable. When it is null, Retrofit leaves the learnState key out of the URL
     * entirely and sends only englishBooksId, which is different from sending an empty value.
     */
    @POST("recite/learn-info/learnStateList")
    suspend fun getTXDC(
        @Query("englishBooksId") englishBooksId: String,
        @Query("learnState") learnState: Int?,
    ): BaseInfo<TXDCResponse>

    /**
     * 获取首页学习信息
     */
    @GET("/recite/learn-day/homeLearnInfo")
    suspend fun getHomeBookDay(): BaseInfo<BookDayResponse>

    /**
     * DeprecationLevel.ERROR makes every Kotlin call to this method a compile error, while the
     * declaration stays on the proxy. If it were called, a null percentage would be left out of
     * the query.
     */
    @Deprecated("以前的按照百分比查找, 后来改成下面那个接口", level = DeprecationLevel.ERROR)
    @POST("recite/vocabulary/percentageList")
    suspend fun getFXCYDC(
        @Query("englishBooksId") englishBooksId: String,
        @Query("percentage") percentage: Int?,
    ): BaseInfo<ArrayList<FXCYDCResponse>>

    /**
     * englishBooksId defaults to null, so it is omitted unless given. Each call that omits the
     * body gets a freshly built QBDCRequest, created by Kotlin before the Retrofit proxy sees the
     * call. For example, reciteLearnInfoPageLearnedList(1) sends only learnState=1 together with
     * the default body.
     */
    @POST("/recite/learn-info/pageLearnedList")
    suspend fun reciteLearnInfoPageLearnedList(
        @Query("learnState") learnState: Int,
        @Query("englishBooksId") englishBooksId: String? = null,
        @Body request: QBDCRequest = QBDCRequest(),
    ): BaseInfo<KSBDCResponse>

    /**
     * A POST whose only input is the vocabularyId query parameter, with no body. The reply is
     * decoded as an ArrayList of FXCYDDAResponse.
     */
    @POST("recite/vocabulary/answerList")
    suspend fun getFXCYDCDA(@Query("vocabularyId") vocabularyId: String): BaseInfo<ArrayList<FXCYDDAResponse>>

    /**
     * 考核接口
     */
    @GET("/recite/examine/stageList")
    suspend fun examineStageList(
        @Query("englishBooksId") englishBooksId: String,
        @Query("stage") stage: Int,
    ): BaseInfo<ArrayList<FXCYDCResponse>>

    /**
     * The Kotlin parameter id is sent under the englishBooksId key. stage is a nullable String and
     * is omitted when null, so a call with stage = null sends only englishBooksId.
     */
    @POST("recite/examine/list")
    suspend fun getStartFXCYJG(
        @Query("englishBooksId") id: String,
        @Query("stage") stage: String?,
    ): BaseInfo<StartFXCYJGResponse>

    /**
     * A paged GET. page and size are sent as decimal text, while wordLearnType and sort are sent
     * as strings exactly as passed. The items arrive inside BasePageData, so paging details come
     * from that wrapper rather than from the list.
     */
    @GET("recite/bookLearn/reviewAll")
    suspend fun getReviewWordData(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("bookId") bookId: String,
        @Query("wordLearnType") wordLearnType: String,
        @Query("sort") sort: String,
    ): BaseInfo<BasePageData<WordLexiconGetBookUnitWordBean.WordInfo>>

    /**
     * A per-date variant of the review query. dateStr is dropped from the URL when it is null, and
     * the reply is a plain List of WordInfo with no paging wrapper.
     */
    @GET("recite/bookLearn/review")
    suspend fun getReviewWordDataForDate(
        @Query("bookId") bookId: String,
        @Query("dateStr") dateStr: String?,
        @Query("wordLearnType") wordLearnType: String,
        @Query("sort") sort: String,
    ): BaseInfo<List<WordLexiconGetBookUnitWordBean.WordInfo>>

    /**
     * Sends a DelReviewWordData object as the JSON body. The reply payload is typed Any, so only
     * the BaseInfo status is available to the caller.
     */
    @POST("recite/bookLearn/delete")
    suspend fun delReviewWordDataForDate(@Body delReviewWordData: DelReviewWordData): BaseInfo<Any>

    /**
     * Reads the same plan-setting endpoint as getStudyPlanSetting, but decodes the reply into
     * PlanStudySettingResponse.
     */
    @GET("recite/bookLearn/plan/setting")
    suspend fun getPlanStudySetting(): BaseInfo<PlanStudySettingResponse>

    /**
     * Makes the same GET as getPlanStudySetting, with StudyPlanSettingResponse as the target
     * class, so the two beans are filled from identical JSON.
     */
    @GET("recite/bookLearn/plan/setting")
    suspend fun getStudyPlanSetting(): BaseInfo<StudyPlanSettingResponse>

    /**
     * Sends a PlanStudyRequest as the JSON body to save plan settings. The result is typed Any.
     */
    @POST("recite/bookLearn/plan/setting/edit")
    suspend fun postPlanStudySetting(@Body planStudyRequest: PlanStudyRequest): BaseInfo<Any>

    /**
     * All inputs travel as query parameters on a POST with no body. For example, planId "p",
     * newNum 20 and dayNum 30 produce ?planId=p&newNum=20&dayNum=30. addStudyPlanDetail takes
     * identical parameters but posts to the add path.
     */
    @POST("recite/bookLearn/plan/edit")
    suspend fun postEditPlanStudyPlan(
        @Query("planId") planId: String,
        @Query("newNum") newNum: Int,
        @Query("dayNum") dayNum: Int,
    ): BaseInfo<Any>

    /**
     * Takes the same three query parameters as postEditPlanStudyPlan and sends them the same way,
     * with the add path instead of the edit path. The result is typed Any.
     */
    @POST("recite/bookLearn/plan/add")
    suspend fun addStudyPlanDetail(
        @Query("planId") planId: String,
        @Query("newNum") newNum: Int,
        @Query("dayNum") dayNum: Int,
    ): BaseInfo<Any>

    /**
     * A GET with no parameters. The plan's book is decoded as a StudyPlanBookResponse.
     */
    @GET("recite/bookLearn/plan/book")
    suspend fun getStudyPlanBook(): BaseInfo<StudyPlanBookResponse>

    /**
     * Takes the planId query parameter and decodes the reply as a StudyDetailResponse.
     */
    @GET("recite/bookLearn/plan/day")
    suspend fun getStudyDetail(
        @Query("planId") planId: String,
    ): BaseInfo<StudyDetailResponse>

    /**
     * Shares its path with getStudyPlanDetail, which sends only planId and decodes to Any. This
     * variant adds page, size and the Int wordType, and wraps the reply in BasePageData of
     * WordInfo.
     */
    @GET("recite/bookLearn/plan/info")
    suspend fun getPlanStudyDetail(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("planId") planId: String,
        @Query("wordType") wordType: Int,//全部 wordType = 0 单元 = 1 星标 = 2 模拟试卷 = 3
    ): BaseInfo<BasePageData<WordLexiconGetBookUnitWordBean.WordInfo>>

    /**
     * userBooksId is nullable, and Retrofit omits the key when it is null. The reply is an
     * ArrayList of ReciteHomeLearnGetFruitTopicBean.
     */
    @GET("/recite/HomeLearn/getFruitTopic")
    suspend fun reciteHomeLearnGetFruitTopic(
        @Query("userBooksId") userBooksId: String?,
    ): BaseInfo<ArrayList<ReciteHomeLearnGetFruitTopicBean>>

    /**
     * A GET with no parameters. The reply is decoded as a ReciteHomeLearnGetTreeBean.
     */
    @GET("/recite/HomeLearn/getTree")
    suspend fun reciteHomeLearnGetTree(): BaseInfo<ReciteHomeLearnGetTreeBean>

    /** 标记生词 */
    @POST("recite/bookLearn/plan/word/mark")
    suspend fun postAddReviewWord(
        @Query("planDayId") planDayId: String,
        @Query("planLearnId") planLearnId: String,
        @Query("type") type: Int,
    ): BaseInfo<Any>

    /** 标记星标 */
    @POST("recite/bookLearn/plan/word/edit")
    suspend fun postNewStudyWordStatus(
        @Query("planDayId") planDayId: String,
        @Query("planLearnId") planLearnId: String,
        @Query("wordType") wordType: Int,
    ): BaseInfo<Any>

    /**
     * 新学
     */
    @POST("recite/bookLearn/plan/word/collect")
    suspend fun newStudyWordCollect(@Query("infoId") infoId: String): BaseInfo<Any>

    /**
     * 获取新学单词列表
     */
    @GET("recite/bookLearn/plan/newWord")
    suspend fun getNewStudyWordList(
        @Query("planDayId") planDayId: String,
        @Query("wordType") wordType: Int,
    ): BaseInfo<NewStudyWordListResponse>

    /**
     * 获取新学单词详情
     */
    @GET("recite/bookLearn/plan/word")
    suspend fun getWordDetailForNewStudy(
        @Query("planDayId") planDayId: String,
        @Query("planLearnId") planLearnId: String,
        @Query("infoId") infoId: String,
    ): BaseInfo<ReciteVocabularyListGetWordBean>

    /**
     * Takes the same planDayId and wordType parameters as getNewStudyWordList and returns the same
     * NewStudyWordListResponse class, but reads from the reviewWord path. One adapter can
     * therefore show both lists.
     */
    @GET("recite/bookLearn/plan/reviewWord")
    suspend fun getReviewStudyWordList(
        @Query("planDayId") planDayId: String,
        @Query("wordType") wordType: Int,
    ): BaseInfo<NewStudyWordListResponse>

    /** 获取新学计划列表 */
    @GET("recite/bookLearn/plan/dayList")
    suspend fun getStudyPlanList(
        @Query("planId") planId: String,
    ): BaseInfo<NewStudyPlanListResponse>

    /**
     * 获取新学计划详情
     */
    @GET("recite/bookLearn/plan/info")
    suspend fun getStudyPlanDetail(@Query("planId") planId: String): BaseInfo<Any>

    /**
     * 清除学习计划
     */
    @POST("recite/bookLearn/plan/clearAway")
    suspend fun clearStudyPlan(
        @Query("planId") planId: String,
    ): BaseInfo<Any>

    /**
     * 获取单词信息
     */
    @POST("recite/vocabulary/getVocabulary")
    suspend fun reciteVocabularyGetVocabulary(@Query("id") id: String): BaseInfo<DCXXResponse>

    /**
     * 根据单词id获取单词例句
     */
    @GET("recite/vocabulary-examples/list/{vocabularyId}")
    suspend fun reciteVocabularyExamplesList(@Path("vocabularyId") vocabularyId: String): BaseInfo<KSBDCLJResponse>

    /**
     *考核用的
     */
    @POST("recite/vocabulary/getHomeWordList")
    suspend fun vocabularyGetHomeWordList(@Query("vocabularyName") vocabularyName: String): BaseInfo<ArrayList<VocabularyGetHomeWordListBean>>



    /**
     * 获取默认书籍
     */
    @GET("recite/word-book/getGefaultWordBook")
    suspend fun getDefaultBook(
        @Query("categoryCode") type: Int,
    ): BaseInfo<DefaultBookResponse>

    /**
     * 打卡->>>将全部记录标记已学，直接打卡成功
     */
    @GET("recite/learn-day/clock")
    suspend fun getDKQD(@Query("id") id: String): BaseInfo<Any>

    /**
     * 获取打卡签到的列表数据
     */
    @POST("recite/learn-day/list")
    suspend fun getDKQDLB(@Body request: PageRequest): BaseInfo<DKQDLBResponse>

    /**
     * 获取打卡签到的天数
     */
    @GET("recite/learn-day/coiledClock")
    suspend fun getDKQDTS(): BaseInfo<Int>


    /**
     * Posts a ResultRequest as the JSON body. Unlike most writes in this interface, the reply is
     * typed and decoded as a ResultResponse.
     */
    @POST("recite/examine/add")
    suspend fun addFXCYDCResult(@Body request: ResultRequest): BaseInfo<ResultResponse>

    /**
     * 学习单词详情
     */
    @POST("recite/HomeLearn/learnList")
    suspend fun reciteHomeLearnLearnList(
        @Query("learnState") learnState: String? = null,
        @Query("learnDayId") learnDayId: String? = null,
        @Query("userBooksId") userBooksId: String? = null,
        @Query("englishBooksId") englishBooksId: String? = null,
        @Body request: QBDCRequest = QBDCRequest(),
    ): BaseInfo<KSBDCResponse>

    /**
     * Every query parameter is optional, and only the non-null ones are appended. For example,
     * calling with only learnState = "1" sends ?learnState=1 plus a default QBDCRequest body built
     * by Kotlin at the call site.
     */
    @POST("recite/learn-info/pageList")
    suspend fun reciteLearnInfoPageList(
        @Query("learnState") learnState: String? = null,
        @Query("wordType") wordType: String? = null,
        @Query("learnDayId") learnDayId: String? = null,
        @Query("userBooksId") userBooksId: String? = null,
        @Query("englishBooksId") englishBooksId: String? = null,
        @Body request: QBDCRequest = QBDCRequest(),
    ): BaseInfo<KSBDCResponse>

    /**
     * Both Int codes are sent as decimal text. For example, wordLearnType 3 and wordSort 2 produce
     * wordLearnType=3&wordSort=2 alongside dateString. The reply is a List of ReviewDataItem.
     */
    @GET("/recite/HomeLearn/revision")
    suspend fun reciteLearnDayReviewWords(
        @Query("dateString") dateString: String,
        @Query("wordLearnType") wordLearnType: Int,//学习类型，1新词，2复习词，3新+复习，4乱序
        @Query("wordSort") wordSort: Int,//单词排布排布，0 随机排布，1 字母排序，2 打乱单词顺序（默认）
    ): BaseInfo<List<ReviewDataItem>>

    /**
     * Sends an RSDCRequest as the JSON body. The reply payload is typed Any.
     */
    @POST("recite/learn-info/edit/mark")
    suspend fun reciteLearnInfoEditMark(@Body request: RSDCRequest): BaseInfo<Any>

    /**
     * A POST carrying only the learnDayId query parameter, with no body. The result is typed Any.
     */
    @POST("/recite/learn-day/continueLearn")
    suspend fun learnDayContinueLearn(
        @Query("learnDayId") learnDayId: String,
    ): BaseInfo<Any>

    /**
     * 单词习题
     */
    @POST("recite/word-Lexicon/test")
    suspend fun postTestForNewStudy(@Body testForNewStudyRequest: TestForNewStudyRequest): BaseInfo<List<WordEmigratedListGetWordEmigratedBean.StemWord>>

    /**
     * 缀词连接
     */
    @POST("recite/word-Lexicon/pairing")
    suspend fun getWordPairData2(@Body wordPairDataRequest: WordPairDataRequest): BaseInfo<List<List<WordPairBean>>>

    /**
     * 缀词连接
     */
    @GET("recite/word-Lexicon/wordPairing")
    suspend fun getWordPairData(
        @Query("unitId") unitId: String,
    ): BaseInfo<List<List<WordPairBean>>>

    /**
     * 获取学习档案
     */
    @GET("/recite/customBook/pagingQuery")
    suspend fun customBookPagingQueryNew(
        /** 页码 */
        @Query("page") page: Int?,
        /** 数量 */
        @Query("size") size: Int?,
        /** 可以模糊查询bookName 或者 bookDefault=1从系统查询 */
        @Query("keyword") keyword: String,
    ): BaseInfo<CustomBookPagingQueryBean>

    /**
     * 获取学习档案
     */
    @GET("/recite/customBook/pagingQuery")
    suspend fun customBookPagingQuery(
        /** 页码 */
        @Query("page") page: Int?,
        /** 数量 */
        @Query("size") size: Int?,
        /** 可以模糊查询bookName 或者 bookDefault=1从系统查询 */
        @Query("keyword") keyword: String? = null,
    ): BaseInfo<CustomBookPagingQueryBean>

    /**
     * 词汇联想
     */
    @GET("/recite/word-Lexicon/querySyllable")
    suspend fun wordExpansionPhoneticLinkQuery(
        /** 页码 */
        @Query("page") page: Int?,
        /** 每页展示的记录数 */
        @Query("size") size: Int?,
        /** 音标环节 */
        @Query("syllable") syllable: String,
        /** 默认为1即可 */
        @Query("usNo") usNo: Int? = 1,
        /** 0是空的,1是词汇联想,2是音标拓展 */
        @Query("type") type: Int?,
    ): BaseInfo<WordExspansionIpa>

    /**
     * 音标拓展
     */
    @GET("/recite/word-Lexicon/querySpell")
    suspend fun wordExpansionIpaQuery(
        /** 页码 */
        @Query("page") page: Int?,
        /** 每页展示的记录数 */
        @Query("size") size: Int?,
        @Query("word") word: String,
        @Query("spell") spell: String,
        /** 0是空的,1是词汇联想,2是音标拓展 */
        @Query("type") type: Int?,
    ): BaseInfo<WordExspansionIpa>

    /** 编辑自定义书籍-单元保存接口 */
    @POST("/recite/customBook/editUnit")
    suspend fun customBookEditUnit(
        @Body request: CustomBookQueryUnitListBean,
    ): BaseInfo<CustomBookEditUnitBean>

    /** 获取生词本总数 */
    @GET("/recite/unfamiliarWord/getUnfamiliarList")
    suspend fun reciteUnfamiliarWordGetUnfamiliarList(
        @Query("bankType") bankType: Int,//bankType=1（默认）, 生词本，bankType=2 , 词性收藏
        @Query("bookId") bookId: String,//书籍id
    ): BaseInfo<ArrayList<UnfamiliarWordGetUnfamiliarPageBean>>

    /** 标记生词 */
    @POST("/recite/unfamiliarWord/tag")
    suspend fun reciteUnfamiliarWordTag(
        @Body request: ReciteUnfamiliarWordTagRequest,
    ): BaseInfo<ReciteUnfamiliarWordTagBean>

    /** 获取单元词 */
    @GET("/recite/vocabulary/getWord")
    suspend fun reciteVocabularyListGetWord(
        @Query("id") id: String,//书籍id
        @Query("bankType") bankType: Int,//bankType=formal_bank 书，  bankType=unfamiliar_word_bank 生词本
    ): BaseInfo<ReciteVocabularyListGetWordBean>

    /** 点击开始公测 */
    @POST("/recite/bookStudy/learnWords")
    suspend fun reciteBookStudyLearnWords(
        @Query("bookId") bookId: String,//用户书籍id
        @Query("unitId") unitId: String,//书籍单元id
        @Query("infoId") infoId: String,//查询已学/未学时用到
    ): BaseInfo<Any>

    /**
     * A GET with no parameters. It returns the same ReciteWordsBankInfoBean class that
     * reciteWordsBankAdd returns.
     */
    @GET("/recite/wordsBank/info")
    suspend fun reciteWordsBankInfo(): BaseInfo<ReciteWordsBankInfoBean>

    /**
     * The wordBankType argument is an Int and is sent as decimal text. The reply is decoded as a
     * ReciteWordsBankInfoBean, the same class that reciteWordsBankInfo reads.
     */
    @POST("/recite/wordsBank/add")
    suspend fun reciteWordsBankAdd(
        @Query("wordBankType") wordBankType: Int,//bankType=formal_bank 书，  bankType=unfamiliar_word_bank 生词本
    ): BaseInfo<ReciteWordsBankInfoBean>

    /**
     * learnTime is passed through as text, for example 20240907. The body defaults to a new
     * QBDCRequest, and the result arrives paged inside BasePageData.
     */
    @POST("/recite/learn-day/calendarReviewWords") //日历日期选择, 当天回顾
    suspend fun reciteLearnDayCalendarReviewWords(
        @Query("learnTime") learnTime: String,//查询时间，如20240907
        @Body request: QBDCRequest = QBDCRequest(),
    ): BaseInfo<BasePageData<ReciteLearnDayCalendarReviewWordsBean>>

    /**
     * The list of id strings is serialized by the registered converter as the whole request body.
     * An empty list is still sent as a body.
     */
    @POST("recite/learn-day/delete")
    suspend fun reciteLearnDayDelete(
        @Body request: ArrayList<String>,
    ): BaseInfo<Any>

    /**
     * A GET with the learnTime query parameter. The totals are decoded as a
     * LearnDayLearnTotalBean.
     */
    @GET("/recite/learn-day/learnTotal") //日历日期选择，学习历史总计
    suspend fun learnDayLearnTotal(@Query("learnTime") learnTime: String): BaseInfo<LearnDayLearnTotalBean>

    /**
     * A GET with no parameters. The reply is decoded as an ErrorBooksTotalBean.
     */
    @GET("/recite/errorBooks/total")
    suspend fun errorBooksTotal(): BaseInfo<ErrorBooksTotalBean>

    /**
     * Sends page and size as decimal query values. The reply is decoded as an
     * ErrorBooksPageListBean.
     */
    @GET("/recite/errorBooks/pageList")
    suspend fun errorBooksPageList(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseInfo<ErrorBooksPageListBean>

    /**
     * Uses the UnitIns body type that customBookDelete also sends, so one request object can be
     * built the same way for both deletions.
     */
    @POST("/recite/errorBooks/delete")
    suspend fun errorBooksDelete(@Body ids: UnitIns): BaseInfo<Any>

    /**
     * bookId is nullable, and Retrofit drops the key from the URL when it is null. The reply is
     * decoded as a WordEmigratedGetBookBean.
     */
    @GET("/recite/word-emigrated/getBook")
    suspend fun wordEmigratedGetBook(
        /** 书籍Id */
        @Query("bookId") bookId: String?,
    ): BaseInfo<WordEmigratedGetBookBean>

    /**
     * Sends dictionaryId as a query parameter. The reply is an ArrayList of
     * WordLexiconGetGradeBookBean.
     */
    @GET("/recite/word-Lexicon/getGradeBook")
    suspend fun wordLexiconGetGradeBook(
        /** 书籍ID */
        @Query("dictionaryId") dictionaryId: String,
    ): BaseInfo<ArrayList<WordLexiconGetGradeBookBean>>


}
