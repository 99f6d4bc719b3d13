/*
 * Declares the practice module's Retrofit endpoints as suspend functions, each returning its
 * payload wrapped in BaseInfo, alongside the calls inherited from CoreApi. Each of the five
 * content kinds follows one path: a range call for education or grade levels, a subject call, a
 * list call keyed by those ids, a detail call keyed by an item title, and a keyword search. Many
 * list and detail calls have an MJ twin at a parallel path with the same parameters and result
 * type. Defaults such as flag read shared state on every call: flag is 1 while reviewMode is true,
 * else 0.
 */
package com.welvalor.qxb.api

import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.BuyPractice
import com.welvalor.qxb.request.CreatePaper
import com.welvalor.qxb.request.GetPaper
import com.welvalor.qxb.request.GetPaperList
import com.welvalor.qxb.request.MaterialDetail
import com.welvalor.qxb.request.ResourceListRequest
import com.welvalor.qxb.request.Statistics
import com.welvalor.qxb.response.Details
import com.welvalor.qxb.response.Expand
import com.welvalor.qxb.response.Formula
import com.welvalor.qxb.response.Grade
import com.welvalor.qxb.response.History
import com.welvalor.qxb.response.MaterialDetail2
import com.welvalor.qxb.response.PaperDetail
import com.welvalor.qxb.response.ResourceListResponse
import com.welvalor.qxb.response.Search
import com.welvalor.qxb.response.Subject
import com.welvalor.qxb.response.TextbookBean
import com.welvalor.qxb.response.Tips

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 模块专属接口：练习
 */
interface WordApi : CoreApi {

    /**
     * GET 获取知识 范围
     */
    @GET("api/practice/education/studyScript")
    suspend fun getTipsEducation(
        @Query("flag") flag: Int = if (reviewMode) 1 else 0
    ): BaseInfo<ArrayList<Grade>>

    /**
     * GET 获取知识 科目列表
     */
    @GET("api/practice/subject/studyScript")
    suspend fun getTipsSubject(): BaseInfo<ArrayList<Subject>>

    /**
     * GET 获取知识 列表
     */
    @GET("api/practice/study/all")
    suspend fun getTips(
        @Query("educationId") educationId: String,
        @Query("subjectId") subjectId: String
    ): BaseInfo<Tips>

    /**
     * The item is looked up by its title rather than an id, sent as the scriptTitle query value.
     * The other detail calls follow the same pattern with thinkTitle, paperTitle, errorTitle or
     * proTitle, and all of them return Details. Unlike the expand, history, error and formula
     * details, this call has no MJ twin in this interface.
     */
    @GET("api/practice/study/detail")
    suspend fun getTipsDetails(
        @Query("scriptTitle") title: String
    ): BaseInfo<Details>

    //****************************数学知识1**************************************
    /**
     * 搜索
     */
    @GET("api/practice/study/search")
    suspend fun getPracticeTipsSearch(
        @Query("keywords") words: String
    ): BaseInfo<Search>

    /**
     * 全部搜索
     */
    @GET("api/practice/search/all")
    suspend fun getPracticeSearch(
        @Query("keywords") words: String
    ): BaseInfo<Search>

    /**
     * GET 获取扩展 范围
     */
    @GET("api/practice/grade/thinkExpand")
    suspend fun getExpandGrade(
        @Query("flag") flag: Int = if (reviewMode) 1 else 0
    ): BaseInfo<ArrayList<Grade.GradeListBean>>

    /**
     * GET 获取扩展 科目列表
     */
    @GET("api/practice/subject/thinkExpand")
    suspend fun getExpandSubject(): BaseInfo<ArrayList<Subject>>

    /**
     * GET 获取扩展 列表
     */
    @GET("api/practice/think/all")
    suspend fun getExpand(
        @Query("gradeId") gradeId: String,
        @Query("subjectId") subjectId: String
    ): BaseInfo<Expand>

    /**
     * GET 获取扩展 列表 (MJ)
     */
    @GET("api/practice/MJ/think/all")
    suspend fun getExpandMj(
        @Query("gradeId") gradeId: String,
        @Query("subjectId") subjectId: String
    ): BaseInfo<Expand>

    //****************************数学扩展2**************************************
    /**
     * GET 题目扩展详情
     */
    @GET("api/practice/think/detail")
    suspend fun getExpandDetails(
        @Query("thinkTitle") title: String
    ): BaseInfo<Details>

    /**
     * GET 题目扩展详情 (MJ)
     */
    @GET("api/practice/MJ/think/detail")
    suspend fun getExpandDetailsMj(
        @Query("thinkTitle") title: String
    ): BaseInfo<Details>

    /**
     * 搜索
     */
    @GET("api/practice/think/search")
    suspend fun getPracticeExpandSearch(
        @Query("keywords") words: String
    ): BaseInfo<Search>

    // ********************************历年真题1*************************************

    /**
     * GET 获取历年真题 范围
     */
    @GET("api/practice/grade/lastRealTopic")
    suspend fun getHistoryGrade(
        @Query("flag") flag: Int = if (reviewMode) 1 else 0
    ): BaseInfo<ArrayList<Grade.GradeListBean>>

    /**
     * GET 获取历年真题 科目列表
     */
    @GET("api/practice/subject/lastRealTopic")
    suspend fun getHistorySubject(): BaseInfo<ArrayList<Subject>>

    /**
     * GET 获取历年真题列表
     */
    @GET("api/practice/topic/all")
    suspend fun getHistory(
        @Query("gradeId") gradeId: String,
        @Query("subjectId") subjectId: String,
        @Query("localArea") area: String
    ): BaseInfo<History>

    /**
     * GET 获取历年真题列表 (MJ)
     */
    @GET("api/practice/MJ/topic/all")
    suspend fun getHistoryMj(
        @Query("gradeId") gradeId: String,
        @Query("subjectId") subjectId: String,
        @Query("localArea") area: String
    ): BaseInfo<History>

    // ********************************历年真题2*************************************

    /**
     * GET 历年真题详情
     */
    @GET("api/practice/topic/detail")
    suspend fun getHistoryDetails(
        @Query("paperTitle") title: String
    ): BaseInfo<Details>

    /**
     * GET 历年真题详情 (MJ)
     */
    @GET("api/practice/MJ/topic/detail")
    suspend fun getHistoryDetailsMj(
        @Query("paperTitle") title: String
    ): BaseInfo<Details>

    /**
     * 搜索
     */
    @GET("api/practice/topic/search")
    suspend fun getPracticeHistorySearch(
        @Query("keywords") words: String
    ): BaseInfo<Search>

    // ********************************易错题1*************************************

    /**
     * 易错题 教材版本
     */
    @GET("api/practice/edition/errorProneAlbum")
    suspend fun getErrorEdition(

    ): BaseInfo<ArrayList<TextbookBean>>

    /**
     * GET 获取易错题 范围
     */
    @GET("api/practice/grade/errorProneAlbum")
    suspend fun getErrorGrade(
        @Query("flag") flag: Int = if (reviewMode) 1 else 0
    ): BaseInfo<ArrayList<Grade.GradeListBean>>

    /**
     * GET 获取易错题 科目列表
     */
    @GET("api/practice/subject/errorProneAlbum")
    suspend fun getErrorSubject(): BaseInfo<ArrayList<Subject>>

    /**
     * GET 获取易错题列表
     */
    @GET("api/practice/error/all")
    suspend fun getError(
        @Query("gradeId") gradeId: String,
        @Query("subjectId") subjectId: String,
        @Query("editionId") editionId: String
    ): BaseInfo<com.welvalor.qxb.response.Error>

    /**
     * GET 获取易错题列表 (MJ)
     */
    @GET("api/practice/MJ/error/all")
    suspend fun getErrorMj(
        @Query("gradeId") gradeId: String,
        @Query("subjectId") subjectId: String,
        @Query("editionId") editionId: String
    ): BaseInfo<com.welvalor.qxb.response.Error>

    // ********************************易错题2*************************************

    /**
     * GET 易错题详情
     */
    @GET("api/practice/error/detail")
    suspend fun getErrorDetails(
        @Query("errorTitle") title: String
    ): BaseInfo<Details>

    /**
     * GET 易错题详情 (MJ)
     */
    @GET("api/practice/MJ/error/detail")
    suspend fun getErrorDetailsMj(
        @Query("errorTitle") title: String
    ): BaseInfo<Details>

    /**
     * 搜索
     */
    @GET("api/practice/error/search")
    suspend fun getPracticeErrorSearch(
        @Query("keywords") words: String
    ): BaseInfo<Search>

    // ********************************公式=3********************************************
    /**
     * GET 获取公式 范围
     */
    @GET("api/practice/education/formulaePro")
    suspend fun getFormulaEducation(
        @Query("flag") flag: Int = if (reviewMode) 1 else 0
    ): BaseInfo<ArrayList<Grade>>

    /**
     * GET 获取公式 科目列表
     */
    @GET("api/practice/subject/formulaePro")
    suspend fun getFormulaSubject(): BaseInfo<ArrayList<Subject>>

    /**
     * GET 获取公式 列表
     */
    @GET("api/practice/pro/all")
    suspend fun getFormula(
        @Query("educationId") educationId: String,
        @Query("subjectId") subjectId: String
    ): BaseInfo<Formula>

    /**
     * GET 获取公式 列表 (MJ)
     */
    @GET("api/practice/MJ/pro/all")
    suspend fun getFormulaMj(
        @Query("educationId") educationId: String,
        @Query("subjectId") subjectId: String
    ): BaseInfo<Formula>

    // ********************************公式=4********************************************
    /**
     * GET 公式详情
     */
    @GET("api/practice/pro/detail")
    suspend fun getFormulaDetails(
        @Query("proTitle") title: String
    ): BaseInfo<Details>

    /**
     * GET 公式详情 (MJ)
     */
    @GET("api/practice/MJ/pro/detail")
    suspend fun getFormulaDetailsMj(
        @Query("proTitle") title: String
    ): BaseInfo<Details>

    /**
     * 搜索
     */
    @GET("api/practice/pro/search")
    suspend fun getPracticeFormulaSearch(
        @Query("keywords") words: String
    ): BaseInfo<Search>

    // ********************************在线组卷考试=5********************************************
    /**
     * GET 在线考试 范围
     */
    @GET("api/take/newPaper/grade")
    suspend fun getPaperGrade(

    ): BaseInfo<ArrayList<Grade.GradeListBean>>

    /**
     * POST 在线考试历史记录
     */
    @POST("api/take/newPaper/list")
    suspend fun getPaperList(
        @Body request: GetPaperList
    ): BaseInfo<com.welvalor.qxb.response.GetPaperList>

    /**
     * 删除历史试卷
     */
    @GET("api/user/delete/paper")
    suspend fun deletePaper(
        @Query("paperName") title: String
    ): BaseInfo<Any>

    /**
     * 获取在线试卷
     */
    @POST("api/user/fetch/all/paper")
    suspend fun fetchAllPaper(
        @Body request: GetPaper
    ): BaseInfo<com.welvalor.qxb.response.GetPaper>

    /**
     * 新购买的组卷
     */
    @POST("api/practice/point/detail")
    suspend fun buyPractice(
        @Body request: BuyPractice
    ): BaseInfo<com.welvalor.qxb.response.BuyPractice>

    /**
     * 查看历史试卷
     */
    @GET("api/bank/es/new/paper/detail")
    suspend fun getWordPaperDetails(
        @Query("paperTitle") title: String
    ): BaseInfo<Details>
    //***************************** 组卷 6*******************************************
    /**
     * POST 错题重组
     */
    @POST("api/user/error/question/combination")
    suspend fun createPaper(
        @Body request: CreatePaper
    ): BaseInfo<Any?>

    /**
     * 订正题目接口
     */
    @GET("api/book/check/paper")
    suspend fun correctingProblem(
        @Query("paperId") paperId: String,
        @Query("stemId") stemId: String,
        @Query("examId") examId: String,
        @Query("status") status: Int?
    ): BaseInfo<Any?>

    /**
     * POST 订正结果
     */
    @POST("api/book/check/result")
    suspend fun correctingResult(
        @Body request: Statistics
    ): BaseInfo<com.welvalor.qxb.response.Statistics>

    //****************** 材料 获取提示 和 材料详情 7******************

    /**
     * POST 获取材料详情
     */
    @POST("recite/material-info/pageList/materialInfo")
    suspend fun getMaterialDetail(
        @Body request: MaterialDetail
    ): BaseInfo<MaterialDetail2>

    /**
     * GET 获取类似题目推荐
     */
    @GET("api/bank/es/review/similarStem/recommend")
    suspend fun getSimilarProblem(
        @Query("gradeId") gradeId: String = userGradeSelected?.id ?: "",
        @Query("secId") id: String,
        @Query("subjectId") subjectId: String
    ): BaseInfo<ArrayList<PaperDetail>>

    //******************个人资源 8 *********

    /**
     * POST 获取资源列表
     */
    @POST("recite/elite-qxb-user-uploads/pageList")
    suspend fun getResourceList(
        @Body request: ResourceListRequest
    ): BaseInfo<ResourceListResponse>

    /**
     * POST 删除资源
     */
    @POST("recite/elite-qxb-user-uploads/deletes")
    suspend fun deleteResource(
        @Body request: ArrayList<String>
    ): BaseInfo<Any?>
}
