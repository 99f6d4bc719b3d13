package com.welvalor.memorizewords.api

import com.welvalor.memorizewords.bean.AccountSwitchReturnInfo
import com.welvalor.memorizewords.bean.AccountUser
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.userGradeSelected
import com.welvalor.memorizewords.model.AddUserFightingScoreParam
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.request.AddBookRequest
import com.welvalor.memorizewords.request.BookPayRequest
import com.welvalor.memorizewords.request.EditBookRequest
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.request.SubjectWrongTopic
import com.welvalor.memorizewords.request.VirtualShopEditInterestRequest
import com.welvalor.memorizewords.response.AppVersion
import com.welvalor.memorizewords.response.BookResponse
import com.welvalor.memorizewords.response.DictDataSelectListBean
import com.welvalor.memorizewords.response.DictDataSelectTypeBean
import com.welvalor.memorizewords.response.Grade
import com.welvalor.memorizewords.response.LQHYStateResponse
import com.welvalor.memorizewords.response.QBDCResponse
import com.welvalor.memorizewords.response.RechargeCardApplyInfo
import com.welvalor.memorizewords.response.ReciteUnfamiliarWordRemoveBean
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean
import com.welvalor.memorizewords.response.ReciteUserFightingUsePetPropBean
import com.welvalor.memorizewords.response.Subject
import com.welvalor.memorizewords.response.Tutorial
import com.welvalor.memorizewords.response.User
import com.welvalor.memorizewords.response.Vip
import com.welvalor.memorizewords.response.VirtualShopGetPortraitInfo
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo
import com.welvalor.memorizewords.response.WXBookPayResponse
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.evrorel.extension.getAppVersionCode
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The requests every words interface shares (MainApi, HomeApi, MineApi and PayApi extend it):
 * account, membership, grades and subjects, dictionaries, the pet/shop game and book purchase.
 */
interface CoreApi {

    //下载文件
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody

    //获取APP版本
    @GET("api/app/bdcGetVersion")
    suspend fun getAppVersionBdc(
        @Query("appUseSys") appUseSys: Int = 0,
        @Query("appType") appType: Int = 1,
        @Query("model") brand: String = MyApplication.channel.lowercase(),
        @Query("newVersion") version: String = getAppVersionCode(MyApplication.app).toString(),
    ): BaseInfo<AppVersion>

    //上传打点次数
    @GET("api/user/count/loinTime")
    suspend fun loinTime(
        @Query("brand") type: String = MyApplication.brand.lowercase(),
        @Query("model") brand: String = MyApplication.model.lowercase()
    ): BaseInfo<Any>

    //查询LQHY状态
    @GET("api/follow/get/members/{telephone}")
    suspend fun getLQHYState(
        @Path("telephone") phone: String,
        @Query("appUseSys") appUseSys: Int = 0
    ): BaseInfo<LQHYStateResponse>

    //教程
    @POST("api/hand/course/MJ/all")
    suspend fun tutorialMj(): BaseInfo<Tutorial>

    //教程
    @POST("api/hand/course/all")
    suspend fun tutorial(): BaseInfo<Tutorial>

    //教程视频观看记录
    @GET("api/hand/course/addWatchTimes")
    suspend fun tutorialWatch(@Query("id") id: String): BaseInfo<Any>

    // 判断是否是个性化
    @GET("api/user/ai/isShow")
    suspend fun apiUserAiIsShow(): BaseInfo<Int>

    // 设置个性化
    @GET("api/user/ai/update/state")
    suspend fun setPersonalized(@Query("state") state: Int): BaseInfo<Any>

    //获取用户信息
    @GET("api/user/student/extend")
    suspend fun getUserExtension(): BaseInfo<User>

    //查询用户是否是vip
    @GET("api/user/get/isMember")
    suspend fun userGetIsMember(@Query("appUseSys") appUseSys: Int = 0): BaseInfo<Vip>

    //子账号列表
    @GET("api/user/account/list")
    suspend fun getAccountUsers(): BaseInfo<List<AccountUser>>

    //切换子账号
    @POST("api/user/account/switch")
    suspend fun switchAccountUsers(@Query("userId") userId: String): BaseInfo<AccountSwitchReturnInfo>

    //充值卡兑换
    @POST("newqxb/recharge-card/apply")
    suspend fun rechargeCardApply(@Query("cardCode") cardCode: String): BaseInfo<RechargeCardApplyInfo>

    //查询全部年级
    @GET("api/user/fetch/grade")
    suspend fun getGrade(): BaseInfo<Grade>

    //查询年级对应的科目
    @GET("api/user/fetch/subject")
    suspend fun getSubject(@Query("gradeId") id: String = userGradeSelected?.id ?: ""): BaseInfo<Subject>

    //查询年级对应的需要展示的科目
    @GET("api/user/default/show/subject")
    suspend fun getShowSubject(@Query("gradeId") id: String = userGradeSelected?.id ?: ""): BaseInfo<Subject>

    //查询错题本科目
    @POST("api/book/fetch/books")
    suspend fun getHomeSubjectWrongTopic(@Body request: SubjectWrongTopic): BaseInfo<com.welvalor.memorizewords.response.SubjectWrongTopic>

    //字典数据
    @GET("newqxb/dict/data/selectType")
    suspend fun dictDataSelectType(@Query("dictType") dictType: String): BaseInfo<ArrayList<DictDataSelectTypeBean?>>

    //字典数据列表
    @GET("newqxb/dict/data/selectList")
    suspend fun dictDataSelectList(@Query("dictType") dictType: String): BaseInfo<ArrayList<DictDataSelectListBean>>

    //添加词书
    @POST("recite/user-books/add")
    suspend fun addBook(@Body request: AddBookRequest): BaseInfo<Any>

    //编辑词书学习计划
    @POST("recite/user-books/edit")
    suspend fun editUserBook(@Body request: EditBookRequest): BaseInfo<Any>

    //重置词书学习进度
    @POST("recite/user-books/reset")
    suspend fun reciteUserBooksReset(@Query("id") id: String): BaseInfo<Any>

    //词书全部单词, paged and sorted by the body
    @POST("recite/vocabulary/pageList")
    suspend fun reciteVocabularyPageList(
        @Query("englishBooksId") englishBooksId: String,
        @Query("wordBankType") wordBankType: Int?,
        @Body request: QBDCRequest,
    ): BaseInfo<QBDCResponse>

    //词书全部单词
    @POST("recite/vocabulary/pageList")
    suspend fun reciteVocabularyPageList(
        @Query("englishBooksId") englishBooksId: String,
        @Query("wordBankType") wordBankType: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int = 10000,
    ): BaseInfo<QBDCResponse>

    //购买词书：微信
    @POST("api/englishBooks/wechat/pay")
    suspend fun wxBookPay(@Body request: BookPayRequest): BaseInfo<WXBookPayResponse>

    //购买词书：支付宝
    @POST("api/englishBooks/ali/pay")
    suspend fun aliBookPay(@Body request: BookPayRequest): BaseInfo<String>

    //词书是否已购买
    @GET("api/englishBooks/isBuy")
    suspend fun checkBookPayState(@Query("englishBooksId") englishBooksId: String): BaseInfo<Boolean>

    //书库中的词书
    @POST("api/englishBooks/list")
    suspend fun getBook(@Body booksDataIds: ArrayList<String>): BaseInfo<List<BookResponse.Book>>

    //切换闯关词书
    @POST("/recite/word-emigrated/switchBook")
    suspend fun wordEmigratedSwitchBook(@Query("bookId") bookId: String): BaseInfo<Any>

    //闯关词书的单元
    @GET("/recite/word-emigrated/list/getBookUnit")
    suspend fun wordEmigratedListGetBookUnit(@Query("bookId") bookId: String): BaseInfo<ArrayList<WordEmigratedListGetBookUnitBean>>

    //词书的单元
    @GET("/recite/word-Lexicon/getBookUnit")
    suspend fun wordLexiconGetBookUnit(@Query("bookId") bookId: String): BaseInfo<WordLexiconGetBookUnitBean>

    //学习模式切换
    @POST("/recite/HomeLearn/modeSwitch")
    suspend fun homeLearnModeSwitch(@Query("dictValue") dictValue: String): BaseInfo<Any>

    //单词加入自定义词本
    @POST("/recite/customBook/addWord")
    suspend fun customBookAddWord(@Query("wordId") wordId: String): BaseInfo<Any>

    //单词加入词书
    @POST("/recite/customBook/addBookWord")
    suspend fun addBookWord(@Query("bookId") bookId: String, @Query("infoId") infoId: String): BaseInfo<Any>

    //查单词: 单词的音频地址
    @GET("/recite/word-Lexicon/getWord")
    suspend fun wordLexiconGetWord(@Query("word") word: String): BaseInfo<String>

    //移除生词
    @POST("/recite/unfamiliarWord/remove")
    suspend fun reciteUnfamiliarWordRemove(@Query("unfamiliarId") unfamiliarId: String): BaseInfo<ReciteUnfamiliarWordRemoveBean>

    //音标秘籍
    @GET("/recite/word-esoterica/getPhoneticInfo")
    suspend fun wordEsotericaGetPhoneticInfo(@Query("ipa") ipa: String): BaseInfo<WordEsotericaGetPhoneticBean>

    //战力：当前用户
    @GET("/recite/user-Fighting/getUser")
    suspend fun reciteUserFightingGetUser(): BaseInfo<ReciteUserFightingGetHomeUserBean>

    //战力：首页用户
    @GET("/recite/user-Fighting/getHomeUser")
    suspend fun reciteUserFightingGetHomeUser(): BaseInfo<ReciteUserFightingGetHomeUserBean>

    //战力：使用宠物道具
    @POST("/recite/user-Fighting/usePetProp")
    suspend fun reciteUserFightingUsePetProp(@Query("backpackId") backpackId: String): BaseInfo<ReciteUserFightingUsePetPropBean>

    //战力：加金币
    @POST("/recite/user-Fighting/add")
    suspend fun userFightingAdd(@Query("goldCoin") goldCoin: Int): BaseInfo<Any>

    //战力：加分
    @POST("/recite/user-Fighting/addScore")
    suspend fun addUserFightingScore(@Body param: AddUserFightingScoreParam): BaseInfo<Any>

    //商店：当前形象
    @GET("/recite/virtualShop/getPortrait")
    suspend fun virtualShopGetPortrait(): BaseInfo<VirtualShopGetPortraitInfo>

    //商店：加金币
    @POST("/recite/virtualShop/addGold")
    suspend fun virtualShopAddGold(@Query("goldCoin") goldCoin: Int): BaseInfo<Any>

    //商店：货架商品
    @GET("/recite/virtualShop/getShelfGoods")
    suspend fun virtualShopGetShelfGoods(
        @Query("type") type: String,
        @Query("mold") mold: Int,
        @Query("extensionType") extensionType: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): BaseInfo<BasePageData<VirtualShopGetShelfGoodsInfo>>

    //商店：兴趣、背景、宠物、装扮、键盘
    @POST("/recite/virtualShop/editInterest")
    suspend fun virtualShopEditInterest(@Body request: VirtualShopEditInterestRequest): BaseInfo<Any>
}
