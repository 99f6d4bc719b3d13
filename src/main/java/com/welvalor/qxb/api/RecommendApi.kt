/*
 * Declares the Retrofit endpoints for question practice. They cover stem styles and knowledge
 * points, AI and weak-point paper generation, and the selected-stem set for the current study
 * session. They also cover fetching, deleting, answering and correcting papers, plus the newer
 * paper and problem lists. Generation calls return BaseInfo<Any>, so their payload is not typed
 * here. The grade and education ids default to values read from stored user settings at call time.
 * Everything else travels in the arguments.
 */
package com.welvalor.qxb.api

import com.welvalor.qxb.mmkv.getUserGrade
import com.welvalor.qxb.mmkv.getUserGradeSelected
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AIAdvancedPaper
import com.welvalor.qxb.request.AISmartPaper
import com.welvalor.qxb.request.Answer
import com.welvalor.qxb.request.CreatePaper2
import com.welvalor.qxb.request.DeletePaper2
import com.welvalor.qxb.request.GetPaper2
import com.welvalor.qxb.request.LearningCreatePaperOld
import com.welvalor.qxb.request.ProblemType
import com.welvalor.qxb.request.RecommendPoint2
import com.welvalor.qxb.request.Statistics2
import com.welvalor.qxb.request.WeakAdvancedPaper
import com.welvalor.qxb.request.WeakSmartPaper
import com.welvalor.qxb.response.GetPaperResponse
import com.welvalor.qxb.response.LearningList
import com.welvalor.qxb.response.LearningList2
import com.welvalor.qxb.response.NewPaper
import com.welvalor.qxb.response.NewPaperList
import com.welvalor.qxb.response.NewProblem
import com.welvalor.qxb.response.NewProblemList
import com.welvalor.qxb.response.RecommendPoint
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A null id in removeLearningProblem, or a null status in correctingProblem, makes Retrofit leave
 * that query parameter out of the URL instead of sending an empty value. addLearningProblem posts
 * a LearningList.Content, the element type of the history list, as its body.
 * removeLearningProblems drops several stems in one request. getNewPaper and getNewPaperList
 * default gradeId to the selected grade's id, so with no grade selected the value is null and
 * gradeId is omitted.
 */
interface RecommendApi : CoreApi {

    /*
     * 题目类型
     */

    /** 获取题目类型 */
    @POST("api/bank/es/query/stemStyle")
    suspend fun getProblemType(@Body request: ProblemType): BaseInfo<com.welvalor.qxb.response.ProblemType>

    /*
     * 推荐知识点
     */

    /** 获取推荐知识点 */
    @POST("v3/api/knowledge/point/all")
    suspend fun getRecommendPoint(@Body request: RecommendPoint2): BaseInfo<RecommendPoint>

    /** 生成试卷 */
    @POST("api/user/error/question/combination")
    suspend fun createPaper(@Body request: CreatePaper2): BaseInfo<Any>

    /*
    * AI
    */

    /** AI高级出卷 */
    @POST("api/bank/es/ai/senior/makePaper")
    suspend fun getAIAdvancedPaper(@Body request: AIAdvancedPaper): BaseInfo<Any>

    /** AI智能出卷 */
    @POST("api/bank/es/ai/mind/makePaper")
    suspend fun getAISmartPaper(@Body request: AISmartPaper): BaseInfo<Any>

    /** 获取答题历史 */
    @POST("api/bank/es/ai/counter/list")
    suspend fun getLearningList(@Body request: com.welvalor.qxb.request.LearningList): BaseInfo<LearningList>

    /** 获取已选择的题目 */
    @GET("api/bank/es/ai/get/checkStemList")
    suspend fun getSelectedLearningList(): BaseInfo<LearningList2>

    /** 添加到本次学习中 */
    @POST("api/bank/es/ai/join/checkStem")
    suspend fun addLearningProblem(@Body request: LearningList.Content): BaseInfo<Any>

    /** 从本次学习中删除 */
    @GET("api/bank/es/ai/remove/checkStem")
    suspend fun removeLearningProblem(@Query("stemId") id: Int?): BaseInfo<Any>

    /** 从本次学习中删除 */
    @POST("api/bank/es/ai/batchRemove/checkStem")
    suspend fun removeLearningProblems(@Body request: LearningCreatePaperOld): BaseInfo<Any>

    /** 获取试卷 */
    @POST("api/bank/es/fetch/all/paper")
    suspend fun getPaper(@Body request: GetPaper2): BaseInfo<GetPaperResponse>

    /** 删除试卷 */
    @POST("api/bank/es/delete/paper")
    suspend fun deletePaper(@Body request: DeletePaper2): BaseInfo<Any>

    /** 正在批阅的试卷 */
    @GET("api/bank/es/count/noCheckNum")
    suspend fun getPaperCount(): BaseInfo<Int>

    /** 答题 */
    @POST("api/questionBank/submit/answer")
    suspend fun answer(@Body request: Answer): BaseInfo<com.welvalor.qxb.response.Answer>

    /** 答题 */
    @POST("api/bank/es/check/result")
    suspend fun correctingResult(@Body request: Statistics2): BaseInfo<com.welvalor.qxb.response.Statistics2>

    /** 纠错 */
    @GET("api/bank/es/check/paper")
    suspend fun correctingProblem(
        @Query("paperId") paperId: String,
        @Query("stemId") stemId: String,
        @Query("examId") examId: String,
        @Query("status") status: Int?,
    ): BaseInfo<Any>

    /*
     * 新版弱点强化
     */

    /** 新版弱点强化 */
    @GET("api/bank/es/count/weakMark")
    suspend fun getWeaknessesCount(): BaseInfo<Int>

    /** 新版AI高级出卷 */
    @POST("api/bank/es/weak/senior/makePaper")
    suspend fun getWeakAdvancedPaper(@Body request: WeakAdvancedPaper): BaseInfo<Any>

    /** 新版AI智能出卷 */
    @POST("api/bank/es/weak/mind/makePaper")
    suspend fun getWeakSmartPaper(@Body request: WeakSmartPaper): BaseInfo<Any>

    /*
     *新版智能学习
     */

    /** 新版获取试卷 */
    @GET("api/bank/es/new/paper")
    suspend fun getNewPaper(
        @Query("gradeId") gradeId: String? = getUserGradeSelected()?.id,
    ): BaseInfo<NewPaper>

    /** 新版获取试卷列表 */
    @GET("api/bank/es/new/paper/list")
    suspend fun getNewPaperList(
        @Query("gradeId") gradeId: String? = getUserGradeSelected()?.id,
        @Query("subjectId") subjectId: String,
        @Query("pageNum") page: Int,
    ): BaseInfo<NewPaperList>

    /** 新版获取题型 */
    @GET("api/bank/es/new/stemTitle")
    suspend fun getNewProblem(
        @Query("educationId") gradeId: String? = getUserGradeSelected()?.let {
            // Picks educationId from the parent of the selected grade: a selected grade with
            // parentIndex 1 looks up grades[1] and sends its id. With no selected grade the value
            // is null, so the parameter is omitted. A missing grade list, a null entry or a null
            // id gives an empty string, so educationId is sent empty.
            getUserGrade()?.let { grades ->
                grades[it.parentIndex]?.id ?: ""
            } ?: ""
        },
    ): BaseInfo<NewProblem>

    /** 新版获取题目列表 */
    @GET("api/bank/es/new/stemTitle/list")
    suspend fun getNewProblemList(
        @Query("educationId") gradeId: String? = getUserGradeSelected()?.let {
            // Uses the same default as getNewProblem. It is null with no selected grade, which
            // drops educationId, and otherwise the id of the entry at the selected grade's
            // parentIndex. It falls back to an empty string when the list, entry or id is missing.
            getUserGrade()?.let { grades ->
                grades[it.parentIndex]?.id ?: ""
            } ?: ""
        },
        @Query("subjectId") subjectId: String,
        @Query("stemStyleId") typeId: Int,
        @Query("pageNum") page: Int,
    ): BaseInfo<NewProblemList>
}
