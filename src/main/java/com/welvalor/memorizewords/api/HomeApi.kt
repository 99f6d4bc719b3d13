/*
 * Declares the Retrofit endpoints behind the study screens: word books and units, breakthrough
 * levels, error and unfamiliar word books, phonics, grammar, reading, statistics and word
 * grouping. Each method is a suspend call, so it must run inside a coroutine. Retrofit builds each
 * request from the annotations, and a successful reply is decoded into a BaseInfo envelope around
 * the typed payload. A non-2xx status or a network failure is thrown from the call as
 * HttpException or IOException instead of being returned. Several defaults read stored values
 * (book ids, demo mode, current book) each time a call omits them, and Retrofit leaves any null
 * query argument out of the URL.
 */
package com.welvalor.memorizewords.api

import com.welvalor.memorizewords.bean.AddGroupingNameRequest
import com.welvalor.memorizewords.bean.AddWordUnitGroupingRequestData
import com.welvalor.memorizewords.bean.BreakThroughGroupingRequest
import com.welvalor.memorizewords.bean.DelWordUnitGroupingRequestData
import com.welvalor.memorizewords.bean.NewStudyOptionBookResponse
import com.welvalor.memorizewords.bean.TestForNewStudyRequest
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.bean.UnitWordDataList
import com.welvalor.memorizewords.mmkv.getBreakThroughIsDemoMode
import com.welvalor.memorizewords.mmkv.getBookIdNew
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getEnglishBooksId
import com.welvalor.memorizewords.mmkv.getUserBooksId
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.response.EmigratedCountDailyStudyBean
import com.welvalor.memorizewords.response.EmigratedCountGetUserSignBean
import com.welvalor.memorizewords.response.EmigratedCountMyGradesBean
import com.welvalor.memorizewords.response.EmigratedCountPracticeBean
import com.welvalor.memorizewords.response.EmigratedCountSelectSignPageBean
import com.welvalor.memorizewords.response.EmigratedCountWordCountBean
import com.welvalor.memorizewords.response.ErrorBooksPageWordListBean
import com.welvalor.memorizewords.response.ExamineAllListBean
import com.welvalor.memorizewords.response.GrammarBookVideoBean
import com.welvalor.memorizewords.response.GrammarBookVideoListBean
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.LearnInfoDictationListBean
import com.welvalor.memorizewords.response.LearnLogPlanBean
import com.welvalor.memorizewords.response.ReciteGrammarGetPhoneticListBean
import com.welvalor.memorizewords.response.ReciteGrammarGetPhoneticQuestionsBean
import com.welvalor.memorizewords.response.ReciteGrammarGetQuestionsListBean
import com.welvalor.memorizewords.response.ReciteGrammarGetTrainListBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetEssayDetailBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetEssayPageBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetNewPhonicsListBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetPhonicsListBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetReadDetailsBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetReadPageBean
import com.welvalor.memorizewords.response.ReciteWordLexiconSearchBookBean
import com.welvalor.memorizewords.response.ReciteWriteWordGetBookBean
import com.welvalor.memorizewords.response.UnfamiliarWordDispositionBean
import com.welvalor.memorizewords.response.UnfamiliarWordGetUnfamiliarBookBean
import com.welvalor.memorizewords.response.UnfamiliarWordGetUnfamiliarPageBean
import com.welvalor.memorizewords.response.UnfamiliarWordToggleBean
import com.welvalor.memorizewords.response.UserFightingGetListBean
import com.welvalor.memorizewords.response.WordEmigratedCheckWordBean
import com.welvalor.memorizewords.response.WordEmigratedErrorReviewBean
import com.welvalor.memorizewords.response.WordEmigratedGetBookBean
import com.welvalor.memorizewords.response.WordEmigratedGetBookErrorsBean
import com.welvalor.memorizewords.response.WordEmigratedGetCheckpointBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordEmigratedReviewWordBean
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean
import com.welvalor.memorizewords.response.WordLexiconGetSpellWordBean
import com.welvalor.memorizewords.response.WordLexiconGetTextbookBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.response.WordLexiconHomeBookUnitBean
import com.welvalor.memorizewords.response.WordLexiconQueryArticleBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Extends CoreApi, so one Retrofit-created instance also serves every endpoint CoreApi declares.
 * Paths here come in two forms. A path starting with "/" resolves from the host root and drops any
 * path in the base URL, while a path without it resolves under the base URL's path. Both forms
 * reach the same endpoint only while the base URL has no path segment.
 */
interface HomeApi : CoreApi {

    /**
     * dateTime is sent exactly as passed, with no format check here, so callers must supply the
     * form the server parses; learnLogPlan below takes the same parameter.
     */
    @GET("/recite/examine/allList")
    suspend fun examineAllList(
        @Query("dateTime") dateTime: String,
    ):BaseInfo<List<ExamineAllListBean>>

    @GET("/recite/learn/log/plan")
    suspend fun learnLogPlan(
        @Query("dateTime") dateTime: String,
    ):BaseInfo<List<LearnLogPlanBean>>

    /**
     * This path has no leading slash, so it resolves relative to the base URL rather than from the
     * host root.
     */
    @GET("recite/word-Lexicon/queryArticle")
    suspend fun wordLexiconQueryArticle(
        @Query("unitId") unitId: String,
    ):BaseInfo<WordLexiconQueryArticleBean>



    /**
     * bookId is a required non-null String here, unlike the nullable bookId of the
     * wordEmigratedGetBook overload.
     */
    @GET("/recite/word-emigrated/errorReview")
    suspend fun wordEmigratedErrorReview(
        @Query("bookId") bookId: String,
    ): BaseInfo<ArrayList<WordEmigratedErrorReviewBean>>

    /**
     * The word text goes into the query string of a GET, and Retrofit URL-encodes it. errorType is
     * an Int, as in addBookErrors and removeBookErrors.
     */
    @GET("/recite/word-emigrated/checkWord")
    suspend fun wordEmigratedCheckWord(
        @Query("errorType") errorType: Int,
        @Query("bookId") bookId: String,
        @Query("wordId") wordId: String,
        @Query("word") word: String,

        ): BaseInfo<WordEmigratedCheckWordBean>

    /**
     * Needs both the word text and its id; neither may be null.
     */
    @GET("/recite/word-emigrated/reviewWord")
    suspend fun wordEmigratedReviewWord(
        @Query("word") word: String,
        @Query("wordId") wordId: String,
    ): BaseInfo<WordEmigratedReviewWordBean>

    /**
     * checkPoint is a String defaulting to "1", not an Int. demo is filled from
     * getBreakThroughIsDemoMode() on every call that omits it, so a change to the stored mode
     * applies to the next request. Example: wordEmigratedListGetWordEmigrated(2, "u1") sends
     * emigratedType=2, unitId=u1, checkPoint=1 and demo set to the stored value.
     */
    @GET("/recite/word-emigrated/list/getWordEmigrated")
    suspend fun wordEmigratedListGetWordEmigrated(
        @Query("emigratedType") emigratedType: Int,
        @Query("unitId") unitId: String,
        @Query("checkPoint") checkPoint: String = "1",
        @Query("demo") demo: Int = getBreakThroughIsDemoMode()
    ): BaseInfo<WordEmigratedListGetWordEmigratedBean>

    /**
     * Returns the same type as the GET above, but the level is described entirely by the request
     * body. No demo flag is added automatically, and the path lacks the leading slash.
     */
    @POST("recite/word-emigrated/list/groupStart")
    suspend fun wordEmigratedListGetWordEmigratedForGrouping(
        @Body breakThroughGroupingRequest: BreakThroughGroupingRequest
    ): BaseInfo<WordEmigratedListGetWordEmigratedBean>

    /**
     * A POST whose only data is the bookId query parameter; no body is declared.
     */
    @POST("/recite/bookLearn/plan/optionBook")
    suspend fun newStudyOptionBook(
        @Query("bookId") bookId: String,
    ): BaseInfo<NewStudyOptionBookResponse>

    /**
     * infoId is the only key; wordLexiconGetWordInfo2 further down fetches a different type by id.
     */
    @GET("/recite/word-Lexicon/getWordInfo")
    suspend fun wordLexiconGetWordInfo(
        @Query("infoId") infoId: String
    ): BaseInfo<WordLexiconGetWordInfoBean>

    /*
     * 获取单词单位详情
     * */
    @GET("/recite/word-Lexicon/getBookUnitWord")
    suspend fun wordLexiconGetBookUnitWord(
        @Query("unitId") unitId: String
    ): BaseInfo<WordLexiconGetBookUnitWordBean>

    /**
     * Hits learnUnitWord, not getBookUnitWord. The parameters and result type are the same as the
     * three-argument wordLexiconGetBookUnitWord overload, so only the server path differs.
     */
    @GET("/recite/word-Lexicon/learnUnitWord")
    suspend fun wordLexiconGetBookUnitWord2(
        @Query("unitId") unitId: String,
        @Query("sort") sort: Int,
        @Query("wordLearnType") wordLearnType: Int
    ): BaseInfo<WordLexiconGetBookUnitWordBean>


    /**
     * Decodes an array of ReciteHomeLearnGetPhonicsListBean keyed by dictType.
     */
    @GET("/recite/HomeLearn/getPhonicsList")
    suspend fun reciteHomeLearnGetPhonicsList(
        @Query("dictType") dictType: Int
    ): BaseInfo<ArrayList<ReciteHomeLearnGetPhonicsListBean>>

    /**
     * Calls the same URL as reciteHomeLearnGetNewPhonicsList but decodes the payload as an array
     * of the older ReciteHomeLearnGetPhonicsListBean. The two methods expect different JSON shapes
     * from one endpoint, so the caller must pick the one matching the body the server sends.
     */
    @GET("/recite/HomeLearn/getNewPhonicsList")
    suspend fun reciteHomeLearnGetNewPhonicsList_2(
        @Query("dictType") dictType: Int
    ): BaseInfo<ArrayList<ReciteHomeLearnGetPhonicsListBean>>

    /**
     * Decodes the payload as a single ReciteHomeLearnGetNewPhonicsListBean object, not as a list.
     */
    @GET("/recite/HomeLearn/getNewPhonicsList")
    suspend fun reciteHomeLearnGetNewPhonicsList(
        @Query("dictType") dictType: Int
    ): BaseInfo<ReciteHomeLearnGetNewPhonicsListBean>

    /**
     * The Kotlin parameter essayType is sent under the query name learnStage, the same name
     * getReadPage uses. With the null default, the filter is left out of the URL.
     */
    @GET("/recite/HomeLearn/getEssayPage")
    suspend fun reciteHomeLearnGetEssayPage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("learnStage") essayType: String? = null
    ): BaseInfo<ReciteHomeLearnGetEssayPageBean>

    /**
     * essayId identifies one essay; ids come from the pages returned by
     * reciteHomeLearnGetEssayPage.
     */
    @GET("/recite/HomeLearn/getEssayDetail")
    suspend fun reciteHomeLearnGetEssayDetail(
        @Query("essayId") essayId: String,
    ): BaseInfo<ReciteHomeLearnGetEssayDetailBean>

    /**
     * Same page, size and optional learnStage scheme as the essay page call; null omits the stage
     * filter.
     */
    @GET("/recite/HomeLearn/getReadPage")
    suspend fun reciteHomeLearnGetReadPage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("learnStage") learnStage: String? = null
    ): BaseInfo<ReciteHomeLearnGetReadPageBean>

    /**
     * readId selects one reading; ids come from the pages returned by reciteHomeLearnGetReadPage.
     */
    @GET("/recite/HomeLearn/getReadDetails")
    suspend fun reciteHomeLearnGetReadDetails(
        @Query("readId") readId: String,
    ): BaseInfo<ReciteHomeLearnGetReadDetailsBean>


    /*
     * 语法列表
     * */
    @GET("/recite/grammar/getTrainList")
    suspend fun reciteGrammarGetTrainList(
    ): BaseInfo<ArrayList<ReciteGrammarGetTrainListBean>>

    /*
     * 语法题干
     * */
    @GET("/recite/grammar/getQuestionsList")
    suspend fun reciteGrammarGetQuestionsList(
        @Query("dictValue") dictValue: String,
    ): BaseInfo<ArrayList<ReciteGrammarGetQuestionsListBean>>

    /*
     * 音标列表
     */
    @GET("/recite/grammar/getPhoneticList")
    suspend fun reciteGrammarGetPhoneticList(
    ): BaseInfo<ArrayList<ReciteGrammarGetPhoneticListBean>>

    /*
     * 音标中的单题
     */
    @GET("/recite/grammar/getPhoneticQuestions")
    suspend fun reciteGrammarGetPhoneticQuestions(
        @Query("ipaId") ipaId: String,
    ): BaseInfo<ArrayList<ReciteGrammarGetPhoneticQuestionsBean>>

    /*
     * 添加音标已完成测验
     */
    @POST("/recite/grammar/addExaminationResult")
    suspend fun reciteGrammarAddExaminationResult(
        @Query("ipaId") ipaId: String,
        @Query("starRating") starRating: Int,
    ): BaseInfo<Any>

    /*
     * 获取语法视频列表
     */
    @GET("/recite/grammarBook/videoList")
    suspend fun grammarBookVideoList(
    ): BaseInfo<ArrayList<GrammarBookVideoListBean>>

    /*
     * 语法视频
     */
    @GET("/recite/grammarBook/video")
    suspend fun grammarBookVideo(
        @Query("videoId") videoId: String,
    ): BaseInfo<GrammarBookVideoBean>

    /*
     * 获取争斗的签到列表
     */
    @GET("/recite/user-Fighting/getList")
    suspend fun userFightingGetList(
    ): BaseInfo<UserFightingGetListBean>

    /**
     * word and phonogram are both required non-null Strings sent alongside the page and size
     * paging values.
     */
    @GET("/recite/word-Lexicon/getSpellWord")
    suspend fun wordLexiconGetSpellWord(
        @Query("word") word: String,
        @Query("phonogram") phonogram: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseInfo<WordLexiconGetSpellWordBean>

    /**
     * isReview is an Int flag, the same name wordEmigratedGetBookErrors uses, sent together with
     * paging and a required bookId.
     */
    @GET("/recite/errorBooks/pageWordList")
    suspend fun errorBooksPageWordList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("bookId") bookId: String,
        @Query("isReview") isReview: Int,
    ): BaseInfo<ErrorBooksPageWordListBean>

    /**
     * A GET with no parameters that returns an array.
     */
    @GET("/recite/word-esoterica/getPhonetic")
    suspend fun wordEsotericaGetPhonetic(
    ): BaseInfo<ArrayList<WordEsotericaGetPhoneticBean>>

    /**
     * bookName is sent as a query value, so Retrofit URL-encodes spaces and non-ASCII text.
     */
    @GET("/recite/word-Lexicon/searchBook")
    suspend fun reciteWordLexiconSearchBook(
        @Query("bookName") bookName: String,
    ): BaseInfo<ArrayList<ReciteWordLexiconSearchBookBean>>

    /**
     * gradeType is an Int.
     */
    @GET("/recite/word-Lexicon/getTextbook")
    suspend fun wordLexiconGetTextbook(
        @Query("gradeType") gradeType: Int,
    ): BaseInfo<ArrayList<WordLexiconGetTextbookBean>>

    /**
     * Returns the whole list for a dictionaryId; getGradeBookPage below pages the same item type.
     */
    @GET("/recite/word-Lexicon/getGradeBook")
    suspend fun wordLexiconGetGradeBook(
        @Query("dictionaryId") dictionaryId: String,
    ): BaseInfo<ArrayList<WordLexiconGetGradeBookBean>>

    /**
     * Returns BasePageData of WordLexiconGetGradeBookBean. getBookPage below has the same
     * parameters and item type and differs only in path.
     */
    @GET("/recite/word-Lexicon/getGradeBookPage")
    suspend fun wordLexiconGetGradeBookPage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("dictionaryId") dictionaryId: String,
    ): BaseInfo<BasePageData<WordLexiconGetGradeBookBean>>

    /**
     * Shares its item type with the grade book page above, so both results can be handled by the
     * same code.
     */
    @GET("/recite/word-Lexicon/getBookPage")
    suspend fun wordLexiconGetBookPage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("dictionaryId") dictionaryId: String,
    ): BaseInfo<BasePageData<WordLexiconGetGradeBookBean>>

    /**
     * Sends no query at all.
     */
    @GET("/recite/word-emigrated/getBook")
    suspend fun wordEmigratedGetBook(
    ): BaseInfo<WordEmigratedGetBookBean>

    /**
     * bookId is sent only when non-null. Passing null therefore gives the same request as the
     * no-argument overload above.
     */
    @GET("/recite/word-emigrated/getBook")
    suspend fun wordEmigratedGetBook(
        @Query("bookId") bookId: String?
    ): BaseInfo<WordEmigratedGetBookBean>


    /**
     * Needs unitId as well as wordId and errorType; removeBookErrors identifies the entry without
     * a unit.
     */
    @POST("/recite/word-emigrated/add/bookErrors")
    suspend fun addBookErrors(
        @Query("wordId") wordId: String,
        @Query("unitId") unitId: String,
        @Query("errorType") errorType: Int
    ): BaseInfo<Any>

    /**
     * Identifies the entry by wordId and errorType only.
     */
    @POST("/recite/word-emigrated/remove/bookErrors")
    suspend fun removeBookErrors(
        @Query("wordId") wordId: String,
        @Query("errorType") errorType: Int
    ): BaseInfo<Any>

    /**
     * bookId defaults to getBookIdNew(), falling back to "" when nothing is stored. Because the
     * fallback is non-null, bookId is always present in the URL, whereas a null would have been
     * dropped.
     */
    @GET("/recite/word-emigrated/getBookErrors")
    suspend fun wordEmigratedGetBookErrors(
        @Query("isReview") isReview: Int,
        @Query("bookId") bookId: String = getBookIdNew() ?: ""
    ): BaseInfo<WordEmigratedGetBookErrorsBean>

    /**
     * A GET with no parameters.
     */
    @GET("/recite/unfamiliarWord/toggle")
    suspend fun unfamiliarWordToggle(
    ): BaseInfo<UnfamiliarWordToggleBean>

    @GET("/recite/unfamiliarWord/disposition")
    suspend fun unfamiliarWordDisposition(
    ): BaseInfo<UnfamiliarWordDispositionBean>

    /**
     * bankType is an Int; unfamiliarWordGetUnfamiliarPage pages the same bank type and also
     * requires a bookId.
     */
    @GET("/recite/unfamiliarWord/getUnfamiliarBook")
    suspend fun unfamiliarWordGetUnfamiliarBook(
        @Query("bankType") bankType: Int
    ): BaseInfo<ArrayList<UnfamiliarWordGetUnfamiliarBookBean>>

    /**
     * Both ids default to null and are then omitted, so a bare call sends no query parameters.
     */
    @GET("/recite/writeWord/getBook")
    suspend fun reciteWriteWordGetBook(
        @Query("bookId") bookId: String? = null,
        @Query("unitId") unitId: String? = null
    ): BaseInfo<ReciteWriteWordGetBookBean>

    /**
     * Posts a ReciteWriteWordGetBookBean as the request body. This is the same type that
     * reciteWriteWordGetBook returns, so a fetched object can be sent back.
     */
    @POST("/recite/writeWord/leaveBook")
    suspend fun reciteWriteWordLeaveBook(
        @Body request: ReciteWriteWordGetBookBean
    ): BaseInfo<Any>

    /**
     * All four parameters are required, and bookId is non-null here.
     */
    @GET("/recite/unfamiliarWord/getUnfamiliarPage")
    suspend fun unfamiliarWordGetUnfamiliarPage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("bankType") bankType: Int,
        @Query("bookId") bookId: String
    ): BaseInfo<BasePageData<UnfamiliarWordGetUnfamiliarPageBean>>

    /**
     * Uses the query names pageNo and pageSize rather than the page and size used by the other
     * paged calls.
     */
    @GET("/recite/emigrated-count/selectSignPage")
    suspend fun emigratedCountSelectSignPage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseInfo<EmigratedCountSelectSignPageBean>

    /**
     * A GET with no parameters.
     */
    @GET("/recite/emigrated-count/getUserSign")
    suspend fun emigratedCountGetUserSign(): BaseInfo<EmigratedCountGetUserSignBean>

    /**
     * testType is an Int, as in wordEmigratedGetAddUnitTest.
     */
    @GET("/recite/emigrated-count/MyGrades")
    suspend fun emigratedCountMyGrades(
        @Query("testType") testType: Int,
    ): BaseInfo<EmigratedCountMyGradesBean>

    /**
     * dayType is an Int.
     */
    @GET("/recite/emigrated-count/wordCount")
    suspend fun emigratedCountWordCount(
        @Query("dayType") dayType: Int,
    ): BaseInfo<EmigratedCountWordCountBean>

    /**
     * Has the same studyDate parameter and result type as dailySyncStudy below; the two differ
     * only in path.
     */
    @GET("/recite/emigrated-count/dailyStudy")
    suspend fun emigratedCountDailyStudy(
        @Query("studyDate") studyDate: String,
    ): BaseInfo<ArrayList<EmigratedCountDailyStudyBean>>

    /**
     * Decodes into the same EmigratedCountDailyStudyBean list as dailyStudy.
     */
    @GET("/recite/emigrated-count/dailySyncStudy")
    suspend fun emigratedCountDailySyncStudy(
        @Query("studyDate") studyDate: String,
    ): BaseInfo<ArrayList<EmigratedCountDailyStudyBean>>

    /**
     * studyDate is passed as a String, like the two daily calls above.
     */
    @GET("/recite/emigrated-count/practice")
    suspend fun emigratedCountPractice(
        @Query("studyDate") studyDate: String,
    ): BaseInfo<ArrayList<EmigratedCountPracticeBean>>

    /**
     * Items decode into StemWord, the nested type also used for a level's words.
     */
    @GET("/recite/word-emigrated/unitError")
    suspend fun wordEmigratedUnitError(
        @Query("unitId") unitId: String,
    ): BaseInfo<ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>>

    /**
     * A GET with no parameters.
     */
    @GET("/recite/word-Lexicon/homeBookUnit")
    suspend fun wordLexiconHomeBookUnit(
    ): BaseInfo<WordLexiconHomeBookUnitBean>

    /**
     * isPass is an Int. The parameter order (isPass, scores, unitId) differs from addUnitTest's
     * (testType, unitId, scores), so positional calls must follow each signature.
     */
    @POST("/recite/word-emigrated/unitExam")
    suspend fun wordEmigratedUnitExam(
        @Query("isPass") isPass: Int,
        @Query("scores") scores: Int,
        @Query("unitId") unitId: String,
    ): BaseInfo<Any>

    /**
     * All values go in the query string; the payload type is Any, so no specific shape is decoded.
     */
    @POST("/recite/word-emigrated/addUnitTest")
    suspend fun wordEmigratedGetAddUnitTest(
        @Query("testType") testType: Int,
        @Query("unitId") unitId: String,
        @Query("scores") scores: Int,
    ): BaseInfo<Any>

    /**
     * Takes the same emigratedType and unitId pair as the level calls, sent as query parameters on
     * a POST.
     */
    @POST("/recite/word-emigrated/temporarily")
    suspend fun wordEmigratedTemporarily(
        @Query("emigratedType") emigratedType: Int,
        @Query("unitId") unitId: String,
    ): BaseInfo<Any>

    /**
     * Has the same query set as wordEmigratedListGetWordEmigrated minus demo, with checkPoint
     * again a String defaulting to "1". The path has no leading slash.
     */
    @GET("recite/word-emigrated/getCheckpoint")
    suspend fun wordEmigratedGetCheckpoint(
        @Query("emigratedType") emigratedType: Int,
        @Query("unitId") unitId: String,
        @Query("checkPoint") checkPoint: String = "1"
    ): BaseInfo<WordEmigratedGetCheckpointBean>

    /**
     * Returns List rather than the ArrayList used by the neighbouring StemWord calls.
     */
    @GET("/recite/word-emigrated/getUnitTest")
    suspend fun wordEmigratedGetUnitTest(
        @Query("unitId") unitId: String,
    ): BaseInfo<List<WordEmigratedListGetWordEmigratedBean.StemWord>>

    /**
     * A GET to unitTest with type as an Int; wordEnglishChineseInfo2 below instead posts a
     * TestForNewStudyRequest body to test.
     */
    @GET("/recite/word-Lexicon/unitTest")
    suspend fun wordEnglishChineseInfo(
        @Query("unitId") unitId: String,
        @Query("type") type: Int
    ): BaseInfo<ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>>

    /**
     * Returns an array of StemWord items, as the GET above does.
     */
    @POST("recite/word-Lexicon/test")
    suspend fun wordEnglishChineseInfo2(
        @Body requestData: TestForNewStudyRequest
    ): BaseInfo<ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>>

    /**
     * bookId comes first and has a default, so a caller relying on the default must pass unitId
     * and unitName by name. When getBookIdNew() returns null, bookId is left out.
     */
    @POST("/recite/bookStudy/newEdit")
    suspend fun reciteBookStudyNewEdit(
        @Query("bookId") bookId: String? = getBookIdNew(),
        @Query("unitId") unitId: String,
        @Query("unitName") unitName: String,
    ): BaseInfo<Any>

    /**
     * An overload of the one-argument wordLexiconGetBookUnitWord on the same path; Kotlin picks
     * the overload by the arguments given.
     */
    @GET("/recite/word-Lexicon/getBookUnitWord")
    suspend fun wordLexiconGetBookUnitWord(
        @Query("unitId") unitId: String,
        @Query("sort") sort: Int,
        @Query("wordLearnType") wordLearnType: Int,
    ): BaseInfo<WordLexiconGetBookUnitWordBean>

    /**
     * Both values are required Strings sent as query parameters.
     */
    @POST("/recite/word-book-vocabulary/markerState")
    suspend fun markWordStatus(
        @Query("wordId") wordId: String,
        @Query("categoryCode") categoryCode: String,
    ): BaseInfo<Any>

    /*
     * 分页获取单元下的单词
     * */
    @GET("/recite/word-Lexicon/learnUnitPageWord")
    suspend fun wordLexiconGetBookUnitWordForPage(
        @Query("unitId") unitId: String,
        @Query("sort") sort: Int,
        @Query("wordLearnType") wordLearnType: Int,
        @Query("page") current: Int,
        @Query("size") size: Int,
    ): BaseInfo<UnitWordDataList>

    /**
     * The Kotlin parameter current is sent as page, as in wordLexiconGetBookUnitWordForPage. Items
     * are WordInfo from WordLexiconGetBookUnitWordBean wrapped in BasePageData, whereas the unit
     * paging call returns UnitWordDataList.
     */
    @GET("recite/bookLearn/reviewAll")
    suspend fun wordRecordForPage(
        @Query("bookId") bookId: String,
        @Query("sort") sort: Int,
        @Query("wordLearnType") wordLearnType: Int,
        @Query("page") current: Int,
        @Query("size") size: Int,
    ): BaseInfo<BasePageData<WordLexiconGetBookUnitWordBean.WordInfo>>

    /**
     * Looks up by id and decodes a KSBDCResponse.ListBean rather than WordLexiconGetWordInfoBean.
     */
    @GET("recite/HomeLearn/learnWord")
    suspend fun wordLexiconGetWordInfo2(
        @Query("id") id: String,
    ): BaseInfo<KSBDCResponse.ListBean>

    /**
     * All three defaults read storage at call time. learnDayId is the did of getCurrentBook() and
     * is null when there is no current book. Any null is dropped from the URL, so the request
     * still goes out with fewer parameters.
     */
    @POST("/recite/learn-info/dictationList")
    suspend fun learnInfoDictationList(
        @Query("learnDayId") learnDayId: String? = getCurrentBook()?.did,
        @Query("userBooksId") userBooksId: String? = getUserBooksId(),
        @Query("englishBooksId") englishBooksId: String? = getEnglishBooksId(),
    ): BaseInfo<ArrayList<LearnInfoDictationListBean>>

    /**
     * The payload type is Any.
     */
    @POST("recite/word-Lexicon/addGroupWord")
    suspend fun addWordUnitGroupingData(
        @Body addWordUnitGroupingRequestData: AddWordUnitGroupingRequestData,
    ): BaseInfo<Any>

    /**
     * Unlike most write calls here, the payload is decoded as a String.
     */
    @POST("recite/word-Lexicon/deleteGroupWord")
    suspend fun delGroupingWordData(
        @Body delWordUnitGroupingRequestData: DelWordUnitGroupingRequestData,
    ): BaseInfo<String>


    /**
     * getGroupingWordData below declares the same path, parameter and result type.
     */
    @GET("recite/word-Lexicon/queryGroupWord")
    suspend fun getUnitGroupingWordData(
        @Query("groupId") groupId: String,
    ): BaseInfo<List<UnitGroupingWordData>>

    /**
     * Takes a unitId rather than a groupId.
     */
    @GET("recite/word-Lexicon/notGroupWord")
    suspend fun getUnitNoGroupingWordData(
        @Query("unitId") unitId: String,
    ): BaseInfo<List<UnitGroupingWordData>>

    /**
     * Sends the name in an AddGroupingNameRequest body. The overload below posts to the same
     * createGroup path with query parameters instead.
     */
    @POST("recite/word-Lexicon/createGroup")
    suspend fun addUnitGroupingData(
        @Body aaddGroupingNameRequest: AddGroupingNameRequest,
    ): BaseInfo<UnitGroupingData>


    /**
     * Sends unitId and groupName in the query string with no body.
     */
    @POST("recite/word-Lexicon/createGroup")
    suspend fun addUnitGroupingData(
        @Query("unitId") unitId: String,
        @Query("groupName") groupName: String,
    ): BaseInfo<UnitGroupingData>

    /**
     * Same request and result type as getUnitGroupingWordData.
     */
    @GET("recite/word-Lexicon/queryGroupWord")
    suspend fun getGroupingWordData(
        @Query("groupId") groupId: String,
    ): BaseInfo<List<UnitGroupingWordData>>
}
