/*
 * Declares the Retrofit endpoints for the wrong-problem book: combining wrong problems into a
 * paper, relabelling them, listing them and setting their right and wrong counts. It also covers
 * paper entry points, similar-problem groups, generated learning problems, and monthly and yearly
 * study statistics by grade or by subject. It extends CoreApi, and every call is a suspend
 * function whose reply is wrapped in BaseInfo, with Any where the payload is not read into a typed
 * model.
 */
package com.welvalor.qxb.api

import com.welvalor.qxb.mmkv.getUserGradeSelected
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.CreatePaper3
import com.welvalor.qxb.request.LearningProblemRequest
import com.welvalor.qxb.request.Paper
import com.welvalor.qxb.request.UpdateProblemLabel
import com.welvalor.qxb.response.GetMonthStatisticsDetail
import com.welvalor.qxb.response.GetWrongProblemList
import com.welvalor.qxb.response.GetYearStatistics
import com.welvalor.qxb.response.LearningProblemResponse
import com.welvalor.qxb.response.PaperSubject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints marked GET send their arguments as URL query parameters, while POST endpoints
 * serialize a request object as the body. Each gradeId default is evaluated on every call that
 * omits it, so it follows whatever grade getUserGradeSelected returns at that moment and falls
 * back to an empty string when none is selected; a caller that passes gradeId explicitly bypasses
 * the stored selection. The request GetWrongProblemList is fully qualified to avoid clashing with
 * the imported response type of the same simple name.
 */
interface BookApi : CoreApi {

    //错题打印生成试卷
    @POST("api/user/error/question/combination")
    suspend fun createPaper(@Body request: CreatePaper3): BaseInfo<Any>

    //修改错题集题目标签
    @POST("api/book/update/error/label")
    suspend fun updateProblemLabel(@Body request: UpdateProblemLabel): BaseInfo<Any>

    //获取所有错题
    @POST("api/book/fetch/questions")
    suspend fun getWrongProblemList(@Body request: com.welvalor.qxb.request.GetWrongProblemList): BaseInfo<GetWrongProblemList>

    //设置正确题目次数
    @GET("api/book/update/rightNum")
    suspend fun setRightCount(@Query("stemId") id: String, @Query("rightNum") count: Int): BaseInfo<Any>

    //设置错误题目次数
    @GET("api/book/update/wrongNum")
    suspend fun setErrorCount(@Query("stemId") id: String, @Query("wrongNum") count: Int): BaseInfo<Any>

    //获取试卷入口
    @GET("api/take/newPaper/grade/listTakeSubject")
    suspend fun getPaperSubject(@Query("gradeId") gradeId: String,@Query("takeType")type: Int): BaseInfo<PaperSubject>

    //获取相似题的题组
    @GET("api/bank/es/review/similarStem/recommend")
    suspend fun getSimilarProblem(
        @Query("gradeId") gradeId: String = getUserGradeSelected()?.id ?: "",
        @Query("secId") id: String,
        @Query("subjectId") subjectId: String
    ): BaseInfo<GetWrongProblemList>

    //模考
    @POST("api/freeMarker/paper/getAll")
    suspend fun getPaper(@Body request: Paper): BaseInfo<Any>

    //生成学习题目
    @POST("api/bank/es/weak/mind/makePaperList")
    suspend fun getLearningProblem(@Body request: LearningProblemRequest): BaseInfo<LearningProblemResponse>

    //月统计
    @GET("api/user/every/month/study/grade/detail")
    suspend fun getMonthStatisticsGradeDetail(
        @Query("gradeId") gradeId: String = getUserGradeSelected()?.id ?: "",
        @Query("year") year: Int,
        @Query("month") month: Int
    ): BaseInfo<GetMonthStatisticsDetail>

    //单科目月统计
    @GET("api/user/every/month/study/subject/detail")
    suspend fun getMonthStatisticsSubjectDetail(
        @Query("gradeId") gradeId: String = getUserGradeSelected()?.id ?: "",
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("subjectId") subjectId: String
    ): BaseInfo<GetMonthStatisticsDetail>

    //年统计
    @GET("api/user/full/year/study/grade/detail")
    suspend fun getYearStatisticsGradeDetail(@Query("gradeId") gradeId: String = getUserGradeSelected()?.id ?: ""): BaseInfo<GetYearStatistics>

    //单科目年统计
    @GET("api/user/full/year/study/subject/detail")
    suspend fun getYearStatisticsSubjectDetail(
        @Query("gradeId") gradeId: String = getUserGradeSelected()?.id ?: "",
        @Query("subjectId") subjectId: String
    ): BaseInfo<GetYearStatistics>
}
