/*
 * Stores login state, user profile fields and UI flags as key/value pairs in one MMKV instance,
 * with a setter and getter for each key. Boolean getters supply their own default for an absent
 * key, so a flag like FIRST reads true on a fresh install or after a wipe. Grade data goes through
 * SPUtils as Gson JSON, with an MMKV parcelable read as fallback, while other objects are stored
 * as MMKV parcelables. setLogin(type, login) copies a login response into these keys and sets
 * LOGIN last. exitLogin saves a few values, erases every MMKV key, then writes those values back.
 */
package com.welvalor.qxb.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.SPUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Grade
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.bean.Subject
import com.welvalor.qxb.bean.Textbook
import com.welvalor.qxb.response.LoginBean
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.qxb.utils.clearShortcut
import com.welvalor.qxb.utils.initShortcut
import com.tencent.mmkv.MMKV

const val FIRST = "FIRST" // 是否第一次开启App

/**
 * Every accessor in this file uses this one instance, so exitLogin's clearAll removes all of their
 * keys at once.
 */
private val mmkv: MMKV = MMKVUtils.getMMKV()

fun setFirst(value: Boolean) {
    mmkv.encode(FIRST, value)
}

fun isFirst(): Boolean {
    // The default of true makes an absent key count as a first launch; exitLogin writes false
    // after its wipe so a logout does not look like a fresh install.
    return mmkv.decodeBool(FIRST, true)
}

// 其他MMkv缓存数据，一致到这里创建KEY，统一管理，防止重复

// 年度vip
const val FIRST_VIP = "FIRST_VIP" // 第一次进入开通年度vip

fun setFirstVip(value: Boolean) {
    mmkv.encode(FIRST_VIP, value)
}

fun getFirstVip(): Boolean {
    return mmkv.decodeBool(FIRST_VIP, true)
}

// 是否需要评论
const val NEED_RECOMMEND = "NEED_RECOMMEND"

fun setUserIsComment(value: Boolean) {
    mmkv.encode(NEED_RECOMMEND, value)
}

fun isUserIsComment(): Boolean {
    return mmkv.decodeBool(NEED_RECOMMEND, true)
}

// 是否展示引导
const val GUIDE = "GUIDE"

fun setGuide(value: Boolean) {
    mmkv.encode(GUIDE, value)
}

fun isShowGuide(): Boolean {
    return mmkv.decodeBool(GUIDE, true)
}

// 是否一登陆
const val LOGIN = "LOGIN"

/**
 * Private, so outside this file LOGIN turns true only through setLogin(type, login); it reads
 * false again after exitLogin's clearAll, because isLogin defaults to false.
 */
private fun setLogin(login: Boolean) {
    mmkv.encode(LOGIN, login)
}

fun isLogin(): Boolean {
    return mmkv.decodeBool(LOGIN, false)
}

// 是否首次激活
const val FIRST_LOGIN = "FIRST_LOGIN"

fun setFirstLogin(first: Boolean) {
    mmkv.encode(FIRST_LOGIN, first)
}

fun isFirstLogin(): Boolean {
    return mmkv.decodeBool(FIRST_LOGIN, true)
}

const val ADULT = "ADULT" // 是否成人教育
fun setAdult(state: Boolean) {
    mmkv.encode(ADULT, state)
}

fun isAdult(): Boolean {
    // No default is passed, so MMKV returns false when the key is absent.
    return mmkv.decodeBool(ADULT)
}

// 是否为审核模式
const val REVIEW_MODE = "REVIEW_MODE"
fun setReviewMode(mode: Boolean) {
    mmkv.encode(REVIEW_MODE, mode)
}

fun getReviewMode(): Boolean {
    // An unset review mode reads as true, meaning review mode is on until a value is stored.
    return mmkv.decodeBool(REVIEW_MODE, true)
}

const val TOKEN = "TOKEN" // 用户Token
fun setToken(token: String) {
    // The "Bearer " prefix is added here, so setToken("abc") stores "Bearer abc" and getToken
    // returns a ready header value; setToken("") stores "Bearer ", not an empty string.
    mmkv.encode(TOKEN, "Bearer $token")
}

fun getToken(): String {
    // Returns "" only when the key is absent, as after clearAll.
    return mmkv.decodeString(TOKEN) ?: ""
}

const val REFRESH_TOKEN = "REFRESH_TOKEN" // 用户刷新Token
fun setRefreshToken(token: String) {
    mmkv.encode(REFRESH_TOKEN, "Bearer $token")
}

fun getRefreshToken(): String {
    return mmkv.decodeString(REFRESH_TOKEN) ?: ""
}

const val BAIDU_TOKEN = "BAIDU_TOKEN" // 百度accessToken
fun setBaiduToken(token: String) {
    mmkv.encode(BAIDU_TOKEN, token)
}

fun getBaiduToken(): String {
    return mmkv.decodeString(BAIDU_TOKEN) ?: ""
}

const val SHOW_HELP_ANIMATION = "SHOW_HELP_ANIMATION" // 首页快捷功能是否展示动画
fun setShowHelpAnimation(value: Boolean) {
    mmkv.encode(SHOW_HELP_ANIMATION, value)
}

fun getShowHelpAnimation(): Boolean {
    return mmkv.decodeBool(SHOW_HELP_ANIMATION, true)
}

const val SHOW_HELP = "SHOW_HELP" // 首页快捷功能是否展示
fun setShowHelp(value: Boolean) {
    mmkv.encode(SHOW_HELP, value)
}

fun getShowHelp(): Boolean {
    return mmkv.decodeBool(SHOW_HELP, true)
}

const val SHOW_TUTORIAL = "SHOW_TUTORIAL" // 是否展示使用教程icon
fun setShowTutorial(value: Boolean) {
    mmkv.encode(SHOW_TUTORIAL, value)
}

fun getShowTutorial(): Boolean {
    return mmkv.decodeBool(SHOW_TUTORIAL, true)
}

const val USER_COMPLETE_INFORMATION = "USER_COMPLETE_INFORMATION" // 是否完善过个人信息
fun setUserCompleteInformation(value: Boolean) {
    mmkv.encode(USER_COMPLETE_INFORMATION, value)
}

fun getUserCompleteInformation(): Boolean {
    return mmkv.decodeBool(USER_COMPLETE_INFORMATION, false)
}

// 用户信息
const val USER_ID = "USER_ID" // 用户id

fun setUserId(value: String) {
    mmkv.encode(USER_ID, value)
}

fun getUserId(): String {
    return mmkv.decodeString(USER_ID) ?: ""
}

const val OLD_USER_ID = "OLD_USER_ID" // 上次登陆用户id

fun setOldUserId(value: String) {
    mmkv.encode(OLD_USER_ID, value)
}

fun getOldUserId(): String {
    return mmkv.decodeString(OLD_USER_ID) ?: ""
}

const val USER_NO = "USER_NO" // 用户考生号

fun setUserNo(value: String) {
    mmkv.encode(USER_NO, value)
}

fun getUserNo(): String {
    return mmkv.decodeString(USER_NO) ?: ""
}

const val USER_NAME = "USER_NAME" // 用户姓名

fun setUserName(value: String) {
    mmkv.encode(USER_NAME, value)
}

fun getUserName(): String {
    return mmkv.decodeString(USER_NAME) ?: ""
}

const val USER_PHONE = "USER_PHONE" // 用户手机号

fun setUserPhone(value: String) {
    mmkv.encode(USER_PHONE, value)
}

fun getUserPhone(): String {
    return mmkv.decodeString(USER_PHONE) ?: ""
}

const val USER_AVATAR = "USER_AVATAR" // 用户头像

fun setUserAvatar(value: String) {
    mmkv.encode(USER_AVATAR, value)
}

fun getUserAvatar(): String {
    return mmkv.decodeString(USER_AVATAR) ?: ""
}

const val USER_EDUCATION_ID = "USER_EDUCATION_ID" // 用户资质证书Id

fun setUserEducationId(value: String) {
    mmkv.encode(USER_EDUCATION_ID, value)
}

fun getUserEducationId(): String {
    return mmkv.decodeString(USER_EDUCATION_ID) ?: ""
}

const val USER_PROVINCE = "USER_PROVINCE" // 用户省

fun setUserProvince(value: String) {
    mmkv.encode(USER_PROVINCE, value)
}

fun getUserProvince(): String {
    return mmkv.decodeString(USER_PROVINCE) ?: ""
}

const val USER_CITY = "USER_CITY" // 用户市

fun setUserCity(value: String) {
    mmkv.encode(USER_CITY, value)
}

fun getUserCity(): String {
    return mmkv.decodeString(USER_CITY) ?: ""
}

const val USER_AREA = "USER_AREA" // 用户区

fun setUserArea(value: String) {
    mmkv.encode(USER_AREA, value)
}

fun getUserArea(): String {
    return mmkv.decodeString(USER_AREA) ?: ""
}

const val USER_SCHOOL = "USER_SCHOOL" // 用户学校

fun setUserSchool(value: String) {
    mmkv.encode(USER_SCHOOL, value)
}

fun getUserSchool(): String {
    return mmkv.decodeString(USER_SCHOOL) ?: ""
}

const val USER_VIP = "USER_VIP" // 用户VIP

fun setUserVip(value: Boolean) {
    mmkv.encode(USER_VIP, value)
}

fun getUserVip(): Boolean {
    return mmkv.decodeBool(USER_VIP, false)
}

const val USER_VIP_DAY = "USER_VIP_DAY" // 用户VIP有效期

fun setUserVipDay(value: String) {
    mmkv.encode(USER_VIP_DAY, value)
}

fun getUserVipDay(): String {
    // Reads "0" when absent, the same value exitLogin writes before its wipe.
    return mmkv.decodeString(USER_VIP_DAY) ?: "0"
}

const val USER_CTB_VIP_DAY = "USER_CTB_VIP_DAY" // 用户VIP有效期

fun setUserCTBVipDay(value: String) {
    mmkv.encode(USER_CTB_VIP_DAY, value)
}

fun getUserCTBVipDay(): String {
    return mmkv.decodeString(USER_CTB_VIP_DAY) ?: "0"
}

const val USER_CTB_VIP = "USER_CTB_VIP" // 用户CTB VIP

fun setUserCTBVip(value: Boolean) {
    mmkv.encode(USER_CTB_VIP, value)
}

fun getUserCTBVip(): Boolean {
    return mmkv.decodeBool(USER_CTB_VIP, false)
}

const val USER_STUDY_POINT = "USER_STUDY_POINT" // 用户学习币

fun setUserStudyPoint(value: Int) {
    mmkv.encode(USER_STUDY_POINT, value)
}

fun getUserStudyPoint(): Int {
    // MMKV returns 0 when the key is absent.
    return mmkv.decodeInt(USER_STUDY_POINT)
}

const val USER_MONEY = "USER_MONEY" // 用户钱包余额

fun setUserMoney(value: Float) {
    mmkv.encode(USER_MONEY, value)
}

fun getUserMoney(): Float {
    return mmkv.decodeFloat(USER_MONEY)
}

const val INIT_GRADE = "INIT_GRADE" // 用户学情选择状态

fun setInitGrade(value: Boolean) {
    mmkv.encode(INIT_GRADE, value)
}

fun getInitGrade(): Boolean {
    return mmkv.decodeBool(INIT_GRADE, false)
}

const val USER_GRADE = "USER_GRADE" // 用户年级

fun setUserGrade(value: List<Content>?) {
    // Kept as Gson JSON through SPUtils rather than MMKV; a null list is written as the JSON text
    // "null", which getUserGrade turns back into null.
    SPUtils.putString(USER_GRADE, GsonUtils.toJson(value))
}

fun getUserGrade(): List<Content>? {
    val stringNoNull = SPUtils.getStringNoNull(USER_GRADE)
    // Any non-empty SPUtils string is parsed as JSON; only an empty string falls back to an MMKV
    // parcelable Grade, whose contents list is returned.
    return if (stringNoNull.isNotEmpty()) {
        GsonUtils.fromJson(
            stringNoNull,
            GsonUtils.getListType(Content::class.java)
        )
    } else {
        mmkv.decodeParcelable(USER_GRADE, Grade::class.java)?.contents
    }

}

const val USER_GRADE_SELECTED = "USER_GRADE_SELECTED" // 用户选中的年级

fun setUserGradeSelected(value: Content?) {
    SPUtils.putString(USER_GRADE_SELECTED, GsonUtils.toJson(value))
}

/**
 * Same lookup order as getUserGrade but for a single Content: SPUtils JSON first, then an MMKV
 * parcelable under the same key.
 */
fun getUserGradeSelected(): Content? {
    val stringNoNull = SPUtils.getStringNoNull(USER_GRADE_SELECTED)
    return if (stringNoNull.isNotEmpty()) {
        GsonUtils.fromJson(
            stringNoNull,
            Content::class.java
        )
    } else {
        mmkv.decodeParcelable(USER_GRADE_SELECTED, Content::class.java)
    }
}

const val CACHE_USER_GRADE_SELECTED = "CACHE_USER_GRADE_SELECTED" // 选中默认班级的年级

fun setCacheUserGradeSelected(value: Content?) {
    // Unlike the selected grade, this cached copy lives only in MMKV as a parcelable, so
    // exitLogin's clearAll removes it and it is not restored.
    mmkv.encode(CACHE_USER_GRADE_SELECTED, value)
}

fun getCacheUserGradeSelected(): Content? {
    return mmkv.decodeParcelable(CACHE_USER_GRADE_SELECTED, Content::class.java)
}

const val TEXTBOOK_SELECTED = "USER_TEXTBOOK_SELECTED" // 用户选择教材

fun setUserTextbook(value: Textbook?) {
    // USER_TEXTBOOK holds a Textbook and TEXTBOOK_SELECTED holds a Content; each getter must read
    // its key with the same class that was written.
    mmkv.encode(USER_TEXTBOOK, value)
}

fun getUserTextbook(): Textbook? {
    return mmkv.decodeParcelable(USER_TEXTBOOK, Textbook::class.java)
}

const val USER_TEXTBOOK = "USER_TEXTBOOK" // 用户教材

fun setUserTextbookSelected(value: Content?) {
    mmkv.encode(TEXTBOOK_SELECTED, value)
}

fun getUserTextbookSelected(): Content? {
    return mmkv.decodeParcelable(TEXTBOOK_SELECTED, Content::class.java)
}

const val INIT_USER_SUBJECT = "INIT_USER_SUBJECT" // 用户学科选择状态

fun getInitSubject(): Boolean {
    return mmkv.decodeBool(INIT_USER_SUBJECT, false)
}

fun setInitSubject(value: Boolean) {
    mmkv.encode(INIT_USER_SUBJECT, value)
}

const val USER_SUBJECT = "USER_SUBJECT" // 用户学科

fun setUserSubject(value: Subject?) {
    mmkv.encode(USER_SUBJECT, value)
}

fun getUserSubject(): Subject? {
    return mmkv.decodeParcelable(USER_SUBJECT, Subject::class.java)
}

// 推荐相关
const val RECOMMEND_GRADE_SELECTED = "RECOMMEND_GRADE_SELECTED" // 用户选中的推荐年级
fun setRecommendGradeSelected(value: Content?) {
    mmkv.encode(RECOMMEND_GRADE_SELECTED, value)
}

fun getRecommendGradeSelected(): Content? {
    return mmkv.decodeParcelable(RECOMMEND_GRADE_SELECTED, Content::class.java)
}

const val RECOMMEND_SUBJECT = "RECOMMEND_SUBJECT" // 用户选择的推荐学科
fun setRecommendSubject(value: Subject?) {
    mmkv.encode(RECOMMEND_SUBJECT, value)
}

fun getRecommendSubject(): Subject? {
    return mmkv.decodeParcelable(RECOMMEND_SUBJECT, Subject::class.java)
}

const val RECOMMEND_SUBJECT_SELECTED = "RECOMMEND_SUBJECT_SELECTED" // 用户选择的推荐学科科目
fun setRecommendSubjectSelected(value: Content?) {
    mmkv.encode(RECOMMEND_SUBJECT_SELECTED, value)
}

fun getRecommendSubjectSelected(): Content? {
    return mmkv.decodeParcelable(RECOMMEND_SUBJECT_SELECTED, Content::class.java)
}

const val USER_ALL_AREA = "USER_ALL_AREA" // 用户所有地区
fun setAllArea(value: Label) {
    mmkv.encode(USER_ALL_AREA, value)
}

fun getAllArea(): Label? {
    return mmkv.decodeParcelable(USER_ALL_AREA, Label::class.java)
}

const val WELFARE_GET_DIALOG = "WELFARE_GET_DIALOG" // 福利弹窗-部分参数
const val WELFARE_GET_DIALOG_OPEN = "WELFARE_GET_DIALOG_OPEN" // 福利弹窗-是否开启

/**
 * 是否专属渠道
 */
fun isDedicated() =
    MyApplication.channel == "xiaomi" || MyApplication.channel == "vivo"

fun setLogin(type: String, login: LoginBean) {
    // Every missing response field is stored as an empty string, 0 or 0f, so later getters never
    // see a null from a login.
    setToken(login.accessToken ?: "")
    setRefreshToken(login.refreshToken ?: "")
    setUserId(login.userId ?: "")
    setUserName(login.realName ?: "")
    // The phone number is taken from the response's userName field; the display name comes from
    // realName.
    setUserPhone(login.userName ?: "")
    setUserNo(login.studyNo ?: "")
    setUserAvatar(login.avatar ?: "")
    // Adult users keep their existing grade selection. Others get the grade from the login
    // response, marked selected.
    if (!isAdult()) {
        setUserGradeSelected(
            Content(
                id = login.gradeId ?: "",
                des = login.gradeName ?: "",
                isSelected = true
            )
        )
    }
    // Written after the grade block whether or not the user is adult.
    setUserEducationId(login.educationId ?: "")
    setUserStudyPoint(login.studyPoint ?: 0)
    setUserMoney(login.remAmount ?: 0f)

    initShortcut() // 初始化快捷方式
    // A null newUser is stored as false, so it does not count as a first login.
    setFirstLogin(login.newUser ?: false)
    // Set last, so LOGIN becomes true only after the token and profile fields above have been
    // written.
    setLogin(true)
}

/**
 * 退出登陆
 */
fun exitLogin() {
    clearShortcut() // 还原快捷方式
    // Read before clearAll erases it, so the id can be stored afterwards as the previous user's
    // id.
    val oldUserId = getUserId()
    setToken("")
    setRefreshToken("")
    setUserStudyPoint(0)
    setUserMoney(0f)
    setUserVipDay("0")
    setUserCTBVipDay("0")

    // Everything read from here to the welfare keys must survive logout. It is captured before
    // clearAll erases it. This read uses getReviewMode's default, so an unset review mode is
    // restored as true.
    val reviewMode = mmkv.decodeBool(REVIEW_MODE, true)

    val firstLogin = isFirstLogin()
    val showGuide = isShowGuide()
    val adult = isAdult()

    // Reads SPUtils JSON first, then MMKV; it is written back only when non-null, so a missing
    // selection stays missing.
    val usgr = getUserGradeSelected()

    // Defaults of "" and false mean absent welfare keys come back as an empty string and false
    // after the wipe.
    val getDialog = mmkv.getString( WELFARE_GET_DIALOG,"")
    val getDialogOpen = mmkv.getBoolean( WELFARE_GET_DIALOG_OPEN,false)

    // Drops the in-memory cache and then every key in this instance, including LOGIN, the tokens
    // and all profile fields.
    mmkv.clearMemoryCache()
    mmkv.clearAll()
    // After the wipe, FIRST is set to false so the next start is not treated as a first launch.
    setFirst(false)
    setOldUserId(oldUserId)
    // The current app version code is stored as a Long so it is kept across the logout.
    setAppVersionCode(AppUtils.getAppVersionCode().toLong())

    // Written back before the other restored values; any key not written back from here on stays
    // at its getter's default.
    setReviewMode(reviewMode)

    setFirstLogin(firstLogin)
    setGuide(showGuide)
    setAdult(adult)

    if (usgr != null) {
        setUserGradeSelected(usgr)
    }


    mmkv.putString( WELFARE_GET_DIALOG,getDialog)
    mmkv.putBoolean( WELFARE_GET_DIALOG_OPEN,getDialogOpen)
}
