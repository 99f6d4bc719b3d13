/*
 * Declares the Retrofit endpoints used while capturing a problem: recommending knowledge points,
 * uploading a problem image, matching and duplicate-checking stem titles, and adding a subject. It
 * also covers reading a non-member's remaining uses, running OCR, checking and deleting
 * error-source labels, and turning HTML into a Word document. Every call except recognizeText
 * wraps its reply in BaseInfo; the OCR call returns its Recognize model directly.
 */
package com.welvalor.qxb.api

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddSubject2
import com.welvalor.qxb.request.Problem
import com.welvalor.qxb.request.Recognize
import com.welvalor.qxb.request.RecommendSection
import com.welvalor.qxb.response.NonMemberCount
import com.welvalor.qxb.response.PaperDetail2
import com.welvalor.qxb.response.ProblemRepeat
import com.welvalor.qxb.response.UploadWrongTopic
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.ArrayList

/**
 * Because the nonMemberCount path starts with a slash, Retrofit resolves it from the host root
 * rather than under any path in the base URL, unlike the other endpoints here.
 */
interface CameraApi {

    //识别科目
    @POST("v3/api/knowledge/point/all")
    suspend fun getRecommendSection(@Body request: RecommendSection): BaseInfo<com.welvalor.qxb.response.RecommendSection>

    @Multipart
    @POST("api/book/upload/question/image")
    suspend fun uploadWrongTopic2(@Part file: MultipartBody.Part): BaseInfo<UploadWrongTopic?>

    //试卷详情
    @GET("api/take/newPaper/detail")
    suspend fun getPaperDetail(@Query("id") id: String?): BaseInfo<PaperDetail2>

    //题目匹配
    @POST("api/book/match/stemTitle")
    suspend fun getProblem(@Body request: Problem): BaseInfo<com.welvalor.qxb.response.Problem>

    //判断重复
    @GET("api/book/judge/repeat")
    suspend fun problemRepeat(@Query("stemTitle") title: String): BaseInfo<ProblemRepeat?>

    //添加科目
    @POST("api/user/add/subject")
    suspend fun addSubject(@Body request: AddSubject2): BaseInfo<com.welvalor.qxb.response.AddSubject2>

    //非会员可查次数
    @GET("/api/nonMember/getNonMemberCount")
    suspend fun nonMemberCount(@Query("useType") type: Int): BaseInfo<NonMemberCount>

    //ocr_system
    @POST("release/predict/ocr_system")
    suspend fun recognizeText(@Body request: Recognize): com.welvalor.qxb.response.Recognize

    //校验删除标签
    @GET("api/errorSource/judge/IsErrorLabel")
    suspend fun checkDeleteSourceLabel(@Query("id") id: String): BaseInfo<ArrayList<String>>

    //删除标签
    @GET("api/errorSource/delete")
    suspend fun deleteSourceLabel(@Query("id") id: String): BaseInfo<Any?>

    //将html转化为word
    @POST("api/user/htmlToword")
    suspend fun htmlToWord(@Body request: String): BaseInfo<String>

}
