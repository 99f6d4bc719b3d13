/*
 * Retrofit suspend endpoints for a grade's subjects and for the wrong-problem books of chosen
 * subjects. Both subject queries default gradeId to the selected grade's id, or to an empty string
 * when none is selected. The books call posts the request type SubjectWrongTopic, which fills
 * gradeId the same way.
 */
package com.welvalor.wrongbook.core.api

import com.welvalor.qxb.response.Subject
import com.welvalor.qxb.response.SubjectWrongTopic
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.network.response.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {

    //查询年级对应的科目
    @GET("api/user/fetch/subject")
    suspend fun getSubject(
        @Query("gradeId") id: String = userGradeSelected?.id ?: ""
    ): Response<ArrayList<Subject>>

    //查询年级对应的需要展示的科目
    @GET("api/user/default/show/subject")
    suspend fun getShowSubject(
        @Query("gradeId") id: String = userGradeSelected?.id ?: ""
    ): Response<ArrayList<Subject>>

    //查询错题本科目
    @POST("api/book/fetch/books")
    suspend fun getHomeSubjectWrongTopic(
        @Body request: com.welvalor.wrongbook.core.request.SubjectWrongTopic
    ): Response<SubjectWrongTopic>
}
