/*
 * Declares, as a Retrofit service interface, the HTTP calls for home content, recommended papers,
 * knowledge chapters and points, version checks, monthly statistics and the recite/ai-exam-title
 * endpoints. Every method is a suspend function, so callers must run it from a coroutine, and
 * every result comes back wrapped in BaseInfo. Many grade and subject parameters default to the
 * current recommend or user selections imported from the mmkv package. Kotlin evaluates those
 * defaults on each call, so a changed selection applies to the next request without rebuilding the
 * service.
 */
package com.welvalor.qxb.api

import com.welvalor.memorizewords.response.AppVersion
import com.welvalor.qxb.mmkv.recommendGradeSelected
import com.welvalor.qxb.mmkv.recommendSubjectSelected
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.DeletePaper2
import com.welvalor.qxb.request.GetHomePaper
import com.welvalor.qxb.request.GetPaper2
import com.welvalor.qxb.request.JJRequest
import com.welvalor.qxb.request.LearningProblemRequest
import com.welvalor.qxb.request.PageRequest
import com.welvalor.qxb.request.RecommendAdvancedPointPaper
import com.welvalor.qxb.request.RecommendPoint
import com.welvalor.qxb.request.RecommendSmartPointPaper
import com.welvalor.qxb.request.Section
import com.welvalor.qxb.response.AICTBCTResponse
import com.welvalor.qxb.response.AICTBResponse
import com.welvalor.qxb.response.AIWDSCResponse
import com.welvalor.qxb.response.AIZSDResponse
import com.welvalor.qxb.response.Chapter
import com.welvalor.qxb.response.ControlDetailBean
import com.welvalor.qxb.response.GetMonthStatistics
import com.welvalor.qxb.response.GetPaperResponse
import com.welvalor.qxb.response.HomeBanner
import com.welvalor.qxb.response.HomeNotice
import com.welvalor.qxb.response.HomeRecommend
import com.welvalor.qxb.response.JJResponse
import com.welvalor.qxb.response.JRTJResponse
import com.welvalor.qxb.response.LearningProblemResponse
import com.welvalor.qxb.response.Paper
import com.welvalor.qxb.response.Point
import com.welvalor.qxb.response.RecommendPaperConfig
import com.welvalor.qxb.utils.MyApplication
import com.evrorel.extension.getAppVersionCode

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Extends CoreApi, so a proxy built from this interface also carries every endpoint declared
 * there.
 */
interface MainApi : CoreApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root. Any path segment
     * of the base URL is dropped, unlike with the relative paths below.
     */
    @GET("/newqxb/control/detail")
    suspend fun controlDetail(
    ): BaseInfo<ControlDetailBean>

    @GET("api/user/fetch/daily/question")
    suspend fun getHomeRecommend(
    ): BaseInfo<HomeRecommend>

    /**
     * appUseSys is sent as 1 unless the caller passes another value, whereas getAppVersionBdc
     * defaults the same query to 0.
     */
    @GET("authorize/notice")
    suspend fun getHomeNotice(
        @Query("appUseSys") type: Int = 1,
    ): BaseInfo<HomeNotice>

    @GET("api/banner/all")
    suspend fun getHomeBanner(
    ): BaseInfo<HomeBanner>

    /**
     * A fresh GetHomePaper is built for each call that omits the body. The return type is written
     * fully qualified because the imported GetHomePaper names the request class.
     */
    @POST("api/user/fetch/user/paper")
    suspend fun getHomePaper(
        @Body request: GetHomePaper = GetHomePaper()
    ): BaseInfo<com.welvalor.qxb.response.GetHomePaper>

    @POST("api/bank/es/weak/mind/makePaperList")
    suspend fun getLearningProblem(
        @Body request: LearningProblemRequest
    ): BaseInfo<LearningProblemResponse>

    @POST("api/bank/es/fetch/all/paper")
    suspend fun getPaper(
        @Body request: GetPaper2
    ): BaseInfo<GetPaperResponse>

    /**
     * If no recommend grade or subject is selected, the id falls back to an empty string. The
     * query is then still sent, as gradeId= with no value, rather than left out.
     */
    @GET("api/questionBank/unit/name")
    suspend fun getRecommendSectionPaper(
        @Query("gradeId") gradeId: String = recommendGradeSelected?.id ?: "",
        @Query("subjectId") subjectId: String = recommendSubjectSelected?.id ?: "",
        @Query("unitName") name: String,
    ): BaseInfo<Paper>

    /**
     * Uses the same grade and subject fallback as the unit lookup above. These name lookups differ
     * only in path and in the query key that holds the name.
     */
    @GET("api/questionBank/section/name")
    suspend fun getRecommendSmallSectionPaper(
        @Query("gradeId") gradeId: String = recommendGradeSelected?.id ?: "",
        @Query("subjectId") subjectId: String = recommendSubjectSelected?.id ?: "",
        @Query("sectionName") name: String,
    ): BaseInfo<Paper>

    @GET("api/questionBank/chapter/name")
    suspend fun getRecommendChapterPaper(
        @Query("gradeId") gradeId: String = recommendGradeSelected?.id ?: "",
        @Query("subjectId") subjectId: String = recommendSubjectSelected?.id ?: "",
        @Query("chapterName") name: String,
    ): BaseInfo<Paper>

    @GET("api/questionBank/knowledge/point/name")
    suspend fun getRecommendPointPaper(
        @Query("gradeId") gradeId: String = recommendGradeSelected?.id ?: "",
        @Query("subjectId") subjectId: String = recommendSubjectSelected?.id ?: "",
        @Query("knowledgeName") name: String,
    ): BaseInfo<Paper>

    /**
     * Looks up by knowledge id instead of by name, with the same empty-string fallback for grade
     * and subject.
     */
    @GET("api/questionBank/knowledge/point/id")
    suspend fun getRecommendPaper(
        @Query("gradeId") gradeId: String = recommendGradeSelected?.id ?: "",
        @Query("subjectId") subjectId: String = recommendSubjectSelected?.id ?: "",
        @Query("knowledgeId") id: String,
    ): BaseInfo<Paper>

    /**
     * The payload is typed as Any, so its shape is not checked here, and callers must convert it
     * themselves.
     */
    @POST("api/questionBank/senior/knowledge/point/name")
    suspend fun getRecommendAdvancedPointPaper(
        @Body request: RecommendAdvancedPointPaper,
    ): BaseInfo<Any>

    @POST("api/questionBank/mind/knowledge/point/name")
    suspend fun getRecommendSmartPointPaper(
        @Body request: RecommendSmartPointPaper,
    ): BaseInfo<Any>

    /**
     * Takes only grade and subject, both defaulting to the recommend selection.
     */
    @GET("api/stem/config/getBySubGrade")
    suspend fun getRecommendPaperConfig(
        @Query("gradeId") gradeId: String = recommendGradeSelected?.id ?: "",
        @Query("subjectId") subjectId: String = recommendSubjectSelected?.id ?: "",
    ): BaseInfo<RecommendPaperConfig>

    @POST("v2/api/knowledge/chapter/all")
    suspend fun getRecommendSection(
        @Body request: Section,
    ): BaseInfo<Chapter>

    @POST("v3/api/knowledge/point/all")
    suspend fun getRecommendPoint(
        @Body request: RecommendPoint
    ): BaseInfo<Point>

    /**
     * The channel is lowercased and the version code turned into a string each time a call starts,
     * so a channel of ABC is sent as abc. appUseSys defaults to 0 and appType to 1.
     */
    @GET("api/app/bdcGetVersion")
    suspend fun getAppVersionBdc(
        @Query("appUseSys") appUseSys: Int = 0,
        @Query("appType") appType: Int = 1,
        @Query("model") brand: String = MyApplication.channel.lowercase(),
        @Query("newVersion") version: String = getAppVersionCode(MyApplication.app).toString(),
    ): BaseInfo<AppVersion>

    /**
     * Reads the user grade selection rather than the recommend one. Year and month have no
     * defaults, so callers must always supply both.
     */
    @GET("api/user/every/month/study")
    suspend fun getMonthStatistics(
        @Query("gradeId") gradeId: String = userGradeSelected?.id ?: "",
        @Query("year") year: Int,
        @Query("month") month: Int
    ): BaseInfo<GetMonthStatistics>

    /**
     * Like the other Any results, the response body is left unconverted for the caller to
     * interpret.
     */
    @GET("api/user/count/hardKey/percent")
    suspend fun getEfforts(
    ): BaseInfo<Any>

    @POST("api/bank/es/delete/paper")
    suspend fun deletePaper(
        @Body request: DeletePaper2
    ): BaseInfo<Any>

    @GET("api/classCircle/judge/mailShow")
    suspend fun getHomeClassNotice(
    ): BaseInfo<Boolean>

    /**
     * The subject id has no default, so it must be passed on every call.
     */
    @GET("recite/ai-exam-title/list/errorList")
    suspend fun getAICTB(
        @Query("subjectId") id: String,
    ): BaseInfo<AICTBResponse>

    /**
     * Although this is a POST, both inputs travel in the query string and no body is declared.
     */
    @POST("recite/ai-exam-title/listErrorGroup")
    suspend fun getAIZSD(
        @Query("subjectId") id: String,
        @Query("secType") type: Int,
    ): BaseInfo<AIZSDResponse>

    @POST("recite/ai-exam-title/homePageCount")
    suspend fun getRecommendJRTJ(
        @Query("type") id: Int,
    ): BaseInfo<JRTJResponse>

    /**
     * Both ids are required query values and are sent exactly as given.
     */
    @POST("recite/ai-exam-title/historySecCancel")
    suspend fun deleteAIZSD(
        @Query("subjectId") subjectId: String,
        @Query("secId") secId: String,
    ): BaseInfo<Any>

    /**
     * aictbxmctsc and aictbxmct each send a single id query and differ only in path.
     */
    @POST("recite/ai-exam-title/delete/eliminateAiExamTitle")
    suspend fun aictbxmctsc(
        @Query("id") id: String,
    ): BaseInfo<Any>

    @POST("recite/ai-exam-title/eliminateAiExamTitle")
    suspend fun aictbxmct(
        @Query("id") id: String,
    ): BaseInfo<Any>

    /**
     * JJRequest is serialized as the request body through the converter configured on the Retrofit
     * instance.
     */
    @POST("recite/ai-exam-title/edit/newHandPaper")
    suspend fun aidtjj(
        @Body request: JJRequest
    ): BaseInfo<JJResponse>

    /**
     * state is sent unchanged as the favoriteStatus query value.
     */
    @POST("recite/ai-exam-title/editCollection")
    suspend fun aidtsc(
        @Query("id") id: String,
        @Query("favoriteStatus") state: Int,
    ): BaseInfo<Any>

    /**
     * gradeId and subjectId default to null, and Retrofit leaves a null query parameter out of the
     * URL. Omitting them sends only dayType plus the PageRequest body.
     */
    @POST("recite/ai-exam-title/list/collection")
    suspend fun getAIWDSC(
        @Query("dayType") type: Int,
        @Query("gradeId") gradeId: String? = null,
        @Query("subjectId") subjectId: String? = null,
        @Body request: PageRequest
    ): BaseInfo<AIWDSCResponse>

    /**
     * All three queries are required, and errorType is sent as the number given.
     */
    @GET("recite/ai-exam-title/list/listErrorInfo")
    suspend fun getAICTBCT(
        @Query("id") id: String,
        @Query("errorType") type: Int,
        @Query("subjectId") subjectId: String,
    ): BaseInfo<AICTBCTResponse>
}
