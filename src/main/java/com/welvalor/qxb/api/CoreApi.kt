/*
 * Declares the Retrofit endpoints the app calls on its own server. They cover adult profiles and
 * grades, subjects, wrong-question books and uploads, and generated papers with their HTML, Word
 * and PDF exports. They also cover recitation materials, print settings, membership checks and
 * tutorials. Each suspend method is one HTTP call whose request Retrofit builds from the
 * annotations. Every method except downloadFile decodes the reply into BaseInfo<T>; downloadFile
 * is marked @Streaming with a full @Url, so its ResponseBody comes back unbuffered and the caller
 * must read and close it.
 */
package com.welvalor.qxb.api

import com.blankj.utilcode.util.AppUtils
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userPhone
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddAdult
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.request.AddProblemRequest
import com.welvalor.qxb.request.Delete
import com.welvalor.qxb.request.DeletePaper
import com.welvalor.qxb.request.EditMaterial
import com.welvalor.qxb.request.Ids
import com.welvalor.qxb.request.LearningCreatePaper
import com.welvalor.qxb.request.LearningCreatePaperOld
import com.welvalor.qxb.request.Material
import com.welvalor.qxb.request.Paper
import com.welvalor.qxb.request.ShowSubject
import com.welvalor.qxb.request.SourceLabel
import com.welvalor.qxb.request.SubjectWrongTopic
import com.welvalor.qxb.request.UpdateProblem
import com.welvalor.qxb.request.UpdateUser
import com.welvalor.qxb.response.AddMaterialDetailResponse
import com.welvalor.qxb.response.AddPaperResponse
import com.welvalor.qxb.response.AddProblemResponse
import com.welvalor.qxb.response.Adult
import com.welvalor.qxb.response.AllArea
import com.welvalor.qxb.response.AppVersion
import com.welvalor.qxb.response.ClassLabel
import com.welvalor.qxb.response.Grade
import com.welvalor.qxb.response.GradeInfoResponse
import com.welvalor.qxb.response.GradeName
import com.welvalor.qxb.response.LQHYStateResponse
import com.welvalor.qxb.response.Label
import com.welvalor.qxb.response.MaterialDetail
import com.welvalor.qxb.response.Paper2
import com.welvalor.qxb.response.PaperDetail
import com.welvalor.qxb.response.Problem2
import com.welvalor.qxb.response.SelectedSetting
import com.welvalor.qxb.response.Setting
import com.welvalor.qxb.response.Subject
import com.welvalor.qxb.response.SubjectName
import com.welvalor.qxb.response.TextbookBean
import com.welvalor.qxb.response.Tutorial
import com.welvalor.qxb.response.Upload
import com.welvalor.qxb.response.User
import com.welvalor.qxb.response.Vip
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.qxb.view.ProblemContentView
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.Locale

/**
 * Kotlin compiles default arguments into a helper that evaluates them on every call before
 * invoking the Retrofit proxy. So userPhone, the selected grade id, the lower-cased channel, brand
 * and model, and the app version code are read fresh each time; the grade id falls back to an
 * empty id when no grade is selected. Paths without a leading slash resolve under the base URL's
 * path, but nonMember's leading slash resolves from the host root. Retrofit drops null query
 * values, so getLabel with its default null sends no subjectId. getPaperWord is overloaded: one
 * form posts a Paper, the other sends query fields plus a list of Ints.
 */
interface CoreApi {

    //领取福利
    @GET("api/user/judge/FiveFirstUp")
    suspend fun getCameraFiveWelfare(): BaseInfo<Boolean>

    //删除成人用户
    @GET("api/user/grade/delete")
    suspend fun deleteAdult(
        @Query("gradeId") id: String
    ): BaseInfo<Any>

    //编辑成人用户
    @POST("api/user/grade/edit")
    suspend fun updateAdult(@Body request: AddAdult): BaseInfo<Any>

    //添加成人用户
    @POST("api/user/grade/add")
    suspend fun addAdult(@Body request: AddAdult): BaseInfo<com.welvalor.qxb.response.AddAdult>

    //下载文件
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody

    //获取成人用户
    @GET("api/user/fetch/other/grade")
    suspend fun getAdult(): BaseInfo<Adult>

    //获取学习进度
    @POST("mistakes/count/countErrorWordNum")
    suspend fun getGradeInfo(): BaseInfo<GradeInfoResponse>

    //获取APP版本
    @GET("api/app/getVersion")
    suspend fun getAppVersion(
        @Query("appUseSys") appUseSys: Int = 0,
        @Query("appType") appType: Int = 1,
        @Query("model") brand: String = MyApplication.channel.lowercase(Locale.ROOT),
        @Query("newVersion") version: String = AppUtils.getAppVersionCode().toString()
    ): BaseInfo<AppVersion>

    //教程
    @POST("api/hand/course/MJ/all")
    suspend fun tutorialMj(): BaseInfo<Tutorial>

    //教程
    @POST("api/hand/course/all")
    suspend fun tutorial(): BaseInfo<Tutorial>

    //教程视频观看记录
    @GET("api/hand/course/addWatchTimes")
    suspend fun tutorialWatch(
        @Query("id") id: String
    ): BaseInfo<Any>

    //上传PDF
    @Multipart
    @POST("api/user/pdfToWord")
    suspend fun pdfToWord(@Part file: MultipartBody.Part): BaseInfo<String>

    //上传Word
    @Multipart
    @POST("api/user/wordToPdf")
    suspend fun word2pdf(@Part file: MultipartBody.Part): BaseInfo<String>

    //疑似题上传
    @Multipart
    @POST("api/book/upload/error/image")
    suspend fun uploadPictureProblem(@Part file: MultipartBody.Part): BaseInfo<Upload>

    //答案上传
    @Multipart
    @POST("api/book/upload/error/answer")
    suspend fun uploadPictureAnswer(@Part file: MultipartBody.Part): BaseInfo<Upload>

    //解析上传
    @Multipart
    @POST("api/book/upload/error/remark")
    suspend fun uploadPictureRemark(@Part file: MultipartBody.Part): BaseInfo<Upload>

    //题目转word
    @POST("api/user/jsonToword")
    suspend fun jsonToWord(@Body request: ProblemContentView.Problem): BaseInfo<String>

    //查询成人用户是否领取福利
    @GET("api/user/judge/firstUp")
    suspend fun getCameraWelfare(): BaseInfo<Boolean>

    //题目转HTML
    @GET("api/user/append/html")
    suspend fun getPaperInfo(
        @Query("userName") userName: String = userPhone,
        @Query("paperName") paperName: String,
        @Query("label") label: String,
        @Query("answer") answer: String
    ): BaseInfo<Paper2>

    //AI题目转HTML
    @POST("api/bank/es/append/html")
    suspend fun getAIPaperInfo(@Body request: Paper): BaseInfo<Paper2>

    /**
     * Posts the same Paper body as getAIPaperInfo and getPaperPDF, but to the save/html endpoint,
     * and the reply payload is a plain String rather than the Paper2 that getAIPaperInfo decodes.
     */
    @POST("api/user/save/html")
    suspend fun getPaperHtml(@Body request: Paper): BaseInfo<String>

    //题目转Word
    @GET("api/user/append/word")
    suspend fun getPaperWord2(
        @Query("userName") userName: String = userPhone,
        @Query("paperName") paperName: String,
        @Query("label") label: String,
        @Query("answer") answer: String
    ): BaseInfo<String>

    //题目转Word
    @POST("api/user/save/word")
    suspend fun getPaperWord(@Body request: Paper): BaseInfo<String>

    //题目转Word
    @POST("api/user/append/word/post")
    suspend fun getPaperWord(
        @Query("userName") userName: String = userPhone,
        @Query("paperName") paperName: String,
        @Query("label") label: String,
        @Query("answer") answer: String,
        @Body request: ArrayList<Int>
    ): BaseInfo<String>

    /**
     * List form of jsonToWord: every problem goes in one request body instead of one call per
     * problem, and both reply with a BaseInfo<String>.
     */
    @POST("api/user/jsonTowordMultiple")
    suspend fun jsonToWordMultiple(@Body request: ArrayList<ProblemContentView.Problem>): BaseInfo<String>

    //题目转PDF
    @POST("api/user/save/pdf")
    suspend fun getPaperPDF(@Body request: Paper): BaseInfo<String>

    /**
     * Queries by grade name rather than by grade id, unlike getSubject and getGradeName, and the
     * server answers with a Boolean payload.
     */
    @GET("api/user/fetch/default/grade")
    suspend fun isHintRecommend(
        @Query("gradeName") name: String
    ): BaseInfo<Boolean>

    // 判断是否是个性化
    @GET("api/user/ai/isShow")
    suspend fun getPersonalized(): BaseInfo<Int>

    // 设置个性化
    @GET("api/user/ai/update/state")
    suspend fun setPersonalized(
        @Query("state") state: Int
    ): BaseInfo<Any>

    // 判断是否是推荐
    @GET("api/user/need/isCommend")
    suspend fun getNeedRecommend(): BaseInfo<Int>

    // 设置推荐
    @GET("api/user/need/update/state")
    suspend fun setNeedRecommend(
        @Query("state") state: Int
    ): BaseInfo<Any>

    // 查询打印标签设置
    @GET("v2/api/errorSource/print/all")
    suspend fun getSetting(@Query("model") mode: Int): BaseInfo<Setting>

    // 保存打印设置
    @POST("api/print/power/add/power")
    suspend fun setSetting(@Body request: Setting.Selected): BaseInfo<Any>

    // 查询打印设置
    @GET("api/print/power/get/all")
    suspend fun getSelectedSetting(): BaseInfo<SelectedSetting>

    //获取用户信息
    @GET("api/user/student/extend")
    suspend fun getUser(): BaseInfo<User>

    //更改成人用户默认勾选
    @POST("api/user/update/person")
    suspend fun changeGrade(@Body request: UpdateUser): BaseInfo<Any>

    //查询错题本科目
    @POST("api/book/fetch/books")
    suspend fun getHomeSubjectWrongTopic(@Body request: SubjectWrongTopic): BaseInfo<com.welvalor.qxb.response.SubjectWrongTopic>

    //查询全部年级
    @GET("api/user/fetch/grade")
    suspend fun getGrade(): BaseInfo<ArrayList<Grade>>

    //查询年级对应的科目
    @GET("api/user/fetch/subject")
    suspend fun getSubject(
        @Query("gradeId") id: String = userGradeSelected?.id ?: ""
    ): BaseInfo<ArrayList<Subject>>

    //查询年级对应的需要展示的科目
    @GET("api/user/default/show/subject")
    suspend fun getShowSubject(
        @Query("gradeId") id: String = userGradeSelected?.id ?: ""
    ): BaseInfo<ArrayList<Subject>>

    //保存需要展示的科目
    @POST("api/user/save/check/subject")
    suspend fun saveShowSubject(@Body request: ShowSubject): BaseInfo<Any>

    //删除题目
    @POST("api/book/delete/question")
    suspend fun deleteProblem(@Body request: Delete): BaseInfo<Any>

    //上传题目
    @POST("api/book/upload/question")
    suspend fun addProblem(@Body request: AddProblemRequest): BaseInfo<AddProblemResponse>

    //查询年级名称
    @GET("dict/dictionaryData/id/getGradeId")
    suspend fun getGradeName(
        @Query("gradeId") id: String
    ): BaseInfo<GradeName>

    //获取中途判题标签
    @GET("v2/api/errorSource/error/all")
    suspend fun getLabel(@Query("subjectId") id: String? = null): BaseInfo<Label>

    //获取课堂标签
    @GET("api/classCircle/get/teacherLabelSetting")
    suspend fun getClassLabel(): BaseInfo<ClassLabel>

    //查询科目名称
    @GET("dict/dictionaryData/id/getSubjectId")
    suspend fun getSubjectName(
        @Query("subjectId") id: String
    ): BaseInfo<SubjectName>

    //查询教材
    @GET("api/chapter/edition/all")
    suspend fun getTextbook(): BaseInfo<ArrayList<TextbookBean>>

    //更新错题
    @POST("api/book/update/questions")
    suspend fun updateProblem(@Body request: UpdateProblem): BaseInfo<Any>

    //查询题目详情
    @GET("api/book/fetch/question/detail")
    suspend fun getWrongProblem(@Query("stemId") id: String): BaseInfo<Problem2>

    //查询AI生成题目
    @POST("api/bank/es/fetch/one/paper")
    suspend fun getAIPaperDetails(@Query("paperName") title: String?): BaseInfo<ArrayList<PaperDetail>>

    //查询用户生成题目
    @POST("api/user/fetch/one/paper")
    suspend fun getPaperDetails(@Query("paperName") title: String?): BaseInfo<ArrayList<PaperDetail>>

    //查询材料
    @GET("recite/material/list/getMaterial")
    suspend fun getMaterial(@Query("materialType") type: Int): BaseInfo<com.welvalor.qxb.response.Material>

    //查询材料详情
    @GET("recite/material-info-img/list/materialInfoId")
    suspend fun getMaterialDetail(@Query("materialInfoId") id: String): BaseInfo<MaterialDetail>

    //添加材料
    @POST("recite/material/add/Material")
    suspend fun addMaterial(@Body request: Material): BaseInfo<Any>

    //添加标签
    @POST("api/errorSource/add")
    suspend fun addSourceLabel(@Body request: SourceLabel): BaseInfo<com.welvalor.qxb.response.SourceLabel>

    //删除材料
    @POST("recite/material/delete/Material/ids")
    suspend fun deleteMaterial(@Body request: Ids): BaseInfo<Any>

    //添加材料详情
    @POST("recite/material-info/add/materialInfo")
    suspend fun addMaterialDetail(@Body request: AddMaterialDetailRequest): BaseInfo<AddMaterialDetailResponse>

    //添加材料详情
    @POST("recite/material-info-img/add/materialInfoId")
    suspend fun addMaterialDetailById(@Body request: ArrayList<AddMaterialDetailRequest.Picture>): BaseInfo<Any>

    //编辑材料
    @POST("recite/material-info/edit/materialInfo")
    suspend fun editMaterial(@Body request: EditMaterial): BaseInfo<Any>

    //删除材料详情
    @POST("recite/material-info/delete/materialInfo/ids")
    suspend fun deleteMaterialDetail(@Body request: Ids): BaseInfo<Any>

    //生成试卷
    @POST("api/take/newPaper/add")
    suspend fun addPaper(@Body request: AddPaperRequest): BaseInfo<AddPaperResponse>

    //删除试卷
    @POST("api/take/newPaper/delete")
    suspend fun newPaperDelete(@Body request: DeletePaper): BaseInfo<Any>

    //学情提升
    @POST("api/bank/es/weak/mind/addMakePaperList")
    suspend fun learningCreatePaper(@Body request: LearningCreatePaper): BaseInfo<Any>

    //学点提升
    @POST("api/bank/es/count/makePaper")
    suspend fun learningCreatePaperOld(@Body request: LearningCreatePaperOld): BaseInfo<Any>

    //查询用户是否是vip
    @GET("api/user/get/isMember")
    suspend fun isVip(@Query("appUseSys") appUseSys: Int = 0): BaseInfo<Vip>

    //非会员用户次数判断
    @GET("/api/nonMember/nonMember/isLimit")
    suspend fun nonMember(@Query("useType") type: Int): BaseInfo<Boolean>

    //查询LQHY状态
    @GET("api/follow/get/members/{telephone}")
    suspend fun getLQHYState(
        @Path("telephone") phone: String,
        @Query("appUseSys") appUseSys: Int = 0
    ): BaseInfo<LQHYStateResponse>

    //判断是否是历史开通会员
    @GET("api/member/history/member")
    suspend fun isHistoryVip(): BaseInfo<Boolean>

    //获取题目总数
    @GET("api/bank/es/count/user/checkStem")
    suspend fun getProblemCount(): BaseInfo<Int>

    //上传打点次数
    @GET("api/user/count/loinTime")
    suspend fun loinTime(
        @Query("brand") type: String = MyApplication.brand.lowercase(Locale.ROOT),
        @Query("model") brand: String = MyApplication.model.lowercase(Locale.ROOT)
    ): BaseInfo<Any>

    //查询错题本是否能添加
    @GET("api/user/limit/customUser")
    suspend fun canAddWrongTopic(): BaseInfo<Boolean>

    // 查询所有海量题库
    @GET("api/practice/area/lastRealTopic")
    suspend fun getAllArea(): BaseInfo<AllArea>
}
