/*
 * Keeps the signed-in user's profile, session tokens, first-run flags and study selections as
 * top-level properties backed by the default MMKV store. Each property reads and writes one key
 * directly and keeps no in-memory copy. setLogin copies a login response into these keys and sets
 * the login flag last. exitLogin saves the few settings that must outlive a session into locals,
 * wipes the whole store and writes them back. The pay, picture, search and server keys live in the
 * same default instance, so the wipe erases them too unless exitLogin restores them.
 */
package com.welvalor.wrongbook.core.model

import com.bytedance.applog.GameReportHelper
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Grade
import com.welvalor.wrongbook.core.bean.Label
import com.welvalor.wrongbook.core.bean.Subject
import com.welvalor.wrongbook.core.bean.Textbook
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.response.Login
import com.welvalor.qxb.utils.clearShortcut
import com.welvalor.qxb.utils.initShortcut
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.evrorel.extension.getAppVersionCode

/**
 * Same default MMKV instance that exitLogin clears in full; every getter and setter below goes
 * straight through it.
 */
private val mmkv = MMKV.defaultMMKV()

const val WELFARE_GET_DIALOG = "WELFARE_GET_DIALOG"
const val WELFARE_GET_DIALOG_OPEN = "WELFARE_GET_DIALOG_OPEN"

/**
 * 是否首次启动
 *
 * @return true-是  false-否
 */
const val FIRST = "FIRST"
/**
 * Reads true while unset, and exitLogin writes false right after its wipe, so a logout never looks
 * like a first launch.
 */
var isFirst: Boolean
    get() = mmkv.decodeBool(FIRST, true)
    set(value) = mmkv.encode(FIRST, value)

/**
 * 是否引导页
 *
 * @return true-是  false-否
 */
const val GUIDE = "GUIDE"
var isGuide: Boolean
    get() = mmkv.decodeBool(GUIDE, true)
    set(value) = mmkv.encode(GUIDE, value)

/**
 * 是否登录
 *
 * @return true-是  false-否
 */
const val LOGIN = "LOGIN"
/**
 * Reads false when the key is absent; the setter is private, so only setLogin and exitLogin change
 * it.
 */
var isLogin: Boolean
    get() = mmkv.decodeBool(LOGIN)
    private set(login) = mmkv.encode(LOGIN, login)

/**
 * Records the sign-in with the two analytics helpers, then stores each profile field from the
 * response, turning a null string into "", a null point count into 0 and a null new-user flag into
 * false.
 */
fun setLogin(type: String, login: Login) {
    MobclickAgent.onProfileSignIn(type, login.userId)
    GameReportHelper.onEventRegister(type, true)
    // The token setters prepend "Bearer ", so an access token "abc" reads back as "Bearer abc".
    token = login.accessToken ?: ""
    refreshToken = login.refreshToken ?: ""
    userId = login.userId ?: ""
    userName = login.realName ?: ""
    userPhone = login.userName ?: ""
    userNo = login.studyNo ?: ""
    userAvatar = login.avatar ?: ""
    // The grade selection comes from the response only for non-adult users; for adults any stored
    // selection is left as it was.
    if (!isAdult) {
        userGradeSelected = Content(login.gradeId ?: "", 0, login.gradeName ?: "", isSelected = true)
    }
    userEducationId = login.educationId ?: ""
    userStudyPoint = login.studyPoint ?: 0
    initShortcut()
    isFirstLogin = login.newUser ?: false
    // Set last, so a reader that sees isLogin as true finds the profile fields above already
    // written.
    isLogin = true
}

/**
 * Resets the tokens and points, then keeps only the values captured into locals across the
 * clearAll below; everything else, including profile fields and textbook and subject choices, is
 * gone after logout.
 */
fun exitLogin() {
    MobclickAgent.onProfileSignOff()
    isLogin = false
    clearShortcut()
    // Captured before the wipe so the previous account's id is kept under OLD_USER_ID after
    // logout.
    val oldId = userId
    token = ""
    refreshToken = ""
    userStudyPoint = 0
    userVipDay = "0"
    val url = serverUrl
    // Read raw rather than through reviewMode, so the stored flag survives even on channels where
    // the reviewMode getter reports false.
    val review = mmkv.decodeBool(REVIEW_MODE)
    val firstLogin = isFirstLogin
    val guide = isGuide
    val adult = isAdult
    val grade = userGradeSelected
    // These two settings are read through App.mmkv with get/put calls and written back after the
    // wipe, so their values outlive the logout.
    val welfareGetDialog = App.mmkv.getString(WELFARE_GET_DIALOG, "")
    val welfareGetDialogOpen = App.mmkv.getBoolean(WELFARE_GET_DIALOG_OPEN, false)
    mmkv.clearMemoryCache()
    // Removes every key in the default instance, which is why the server URL and the other
    // captured values must be written back afterwards.
    mmkv.clearAll()
    isFirst = false
    oldUserId = oldId
    // Recomputed with getAppVersionCode because the wipe removed the stored value.
    appVersionCode = getAppVersionCode(App.app)
    // Writing serverUrl also writes serverApiUrl as the same URL plus a trailing slash.
    serverUrl = url
    reviewMode = review
    isFirstLogin = firstLogin
    isGuide = guide
    isAdult = adult
    // Restored only when a selection existed before logout; otherwise the key stays absent and
    // reads as null.
    if (grade != null) {
        userGradeSelected = grade
    }
    App.mmkv.putString(WELFARE_GET_DIALOG, welfareGetDialog)
    App.mmkv.putBoolean(WELFARE_GET_DIALOG_OPEN, welfareGetDialogOpen)
}

/**
 * 是否首次登录
 *
 * @return true-是  false-否
 */
const val FIRST_LOGIN = "FIRST_LOGIN"
var isFirstLogin: Boolean
    get() = mmkv.decodeBool(FIRST_LOGIN, true)
    set(first) = mmkv.encode(FIRST_LOGIN, first)

/**
 * 判断当前渠道是否为专版
 *
 * @return true-是  false-否
 */
fun isDedicated(): Boolean {
    // Exact match against two fixed channel names, unlike the substring test in reviewMode below.
    return App.channel == "xiaomi" || App.channel == "vivo"
}

/**
 * 是否成人
 *
 * @return true-是  false-否
 */
const val ADULT = "ADULT"
var isAdult: Boolean
    get() = mmkv.decodeBool(ADULT)
    set(state) = mmkv.encode(ADULT, state)

/**
 * 是否更新数据
 *
 * @return true-是  false-否
 */
const val UPDATE_GLOBAL = "UPDATE_GLOBAL"
var isUpdateGlobal: Boolean
    get() = mmkv.decodeBool(UPDATE_GLOBAL)
    set(update) = mmkv.encode(UPDATE_GLOBAL, update)

/**
 * 审核模式
 *
 * @return true-是  false-否
 */
const val REVIEW_MODE = "REVIEW_MODE"
/**
 * True only when the stored flag is set and App.channel occurs inside the comma-joined list
 * string; the check is a substring test on the whole string, not a match against each name.
 */
var reviewMode
    get() = mmkv.decodeBool(REVIEW_MODE) && "xiaomi,vivo,yingyongbao".contains((App.channel))
    set(mode) = mmkv.encode(REVIEW_MODE, mode)
/**
 * Uses the opposite channel test, so with the flag set exactly one of reviewMode and
 * reviewModeHuawei is true, and with it unset both are false.
 */
val reviewModeHuawei
    get() = mmkv.decodeBool(REVIEW_MODE) && !"xiaomi,vivo,yingyongbao".contains(
        (App.channel)
    )

/**
 * 依赖服务token
 *
 */
const val TOKEN = "TOKEN"
/**
 * A missing key reads as ""; any value written through the setter comes back with the "Bearer "
 * prefix.
 */
var token: String
    get() = mmkv.decodeString(TOKEN) ?: ""
    set(value) = mmkv.encode(TOKEN, "Bearer $value")
const val REFRESH_TOKEN = "REFRESH_TOKEN"
/**
 * Stored with the same "Bearer " prefix as token.
 */
var refreshToken: String
    get() = mmkv.decodeString(REFRESH_TOKEN) ?: ""
    set(value) = mmkv.encode(REFRESH_TOKEN, "Bearer $value")

/**
 * 百度token
 *
 */
const val BAIDU_TOKEN = "BAIDU_TOKEN"
/**
 * Unlike token, stored exactly as given, with no prefix.
 */
var baiduToken: String
    get() = mmkv.decodeString(BAIDU_TOKEN) ?: ""
    set(value) = mmkv.encode(BAIDU_TOKEN, value)

/**
 * 是否需要显示帮助动画
 *
 * @return true-是   false-否
 */
const val SHOW_HELP_ANIMATION = "SHOW_HELP_ANIMATION"
var showHelpAnimation: Boolean
    get() = mmkv.decodeBool(SHOW_HELP_ANIMATION, true)
    set(value) = mmkv.encode(SHOW_HELP_ANIMATION, value)

/**
 * 是否需要显示帮助界面
 *
 * @return true-是   false-否
 */
const val SHOW_HELP = "SHOW_HELP"
var showHelp: Boolean
    get() = mmkv.decodeBool(SHOW_HELP, true)
    set(value) = mmkv.encode(SHOW_HELP, value)

/**
 * 是否需要显示指南界面
 *
 * @return true-是   false-否
 */
const val SHOW_TUTORIAL = "SHOW_TUTORIAL"
var showTutorial: Boolean
    get() = mmkv.decodeBool(SHOW_TUTORIAL, true)
    set(value) = mmkv.encode(SHOW_TUTORIAL, value)

/**
 * 完善用户信息
 *
 * @return true-是   false-否
 */
const val USER_COMPLETE_INFORMATION = "USER_COMPLETE_INFORMATION"
var userCompleteInformation
    get() = mmkv.decodeBool(USER_COMPLETE_INFORMATION, false)
    set(value) = mmkv.encode(USER_COMPLETE_INFORMATION, value)

/**
 * 用户ID
 *
 * @return 用户ID
 */
const val USER_ID = "USER_ID"
var userId: String
    get() = mmkv.decodeString(USER_ID) ?: ""
    set(value) = mmkv.encode(USER_ID, value)

/**
 * 上一个用户ID
 *
 * @return 用户ID
 */
const val OLD_USER_ID = "OLD_USER_ID"
var oldUserId: String
    get() = mmkv.decodeString(OLD_USER_ID) ?: ""
    set(value) = mmkv.encode(OLD_USER_ID, value)

/**
 * 用户学号
 *
 * @return 用户学号
 */
const val USER_NO = "USER_NO"
var userNo: String
    get() = mmkv.decodeString(USER_NO) ?: ""
    set(value) = mmkv.encode(USER_NO, value)

/**
 * 用户姓名
 *
 * @return 用户姓名
 */
const val USER_NAME = "USER_NAME"
var userName: String
    get() = mmkv.decodeString(USER_NAME) ?: ""
    set(value) = mmkv.encode(USER_NAME, value)

/**
 * 用户账号
 *
 * @return 用户账号
 */
const val USER_PHONE = "USER_PHONE"
var userPhone: String
    get() = mmkv.decodeString(USER_PHONE) ?: ""
    set(value) = mmkv.encode(USER_PHONE, value)

/**
 * 用户头像
 *
 * @return 用户头像
 */
const val USER_AVATAR = "USER_AVATAR"
var userAvatar: String
    get() = mmkv.decodeString(USER_AVATAR) ?: ""
    set(value) = mmkv.encode(USER_AVATAR, value)

/**
 * 学段ID
 *
 * @return 学段ID
 */
const val USER_EDUCATION_ID = "USER_EDUCATION_ID"
var userEducationId: String
    get() = mmkv.decodeString(USER_EDUCATION_ID) ?: ""
    set(value) = mmkv.encode(USER_EDUCATION_ID, value)

/**
 * 用户省份
 *
 * @return 省份
 */
const val USER_PROVINCE = "USER_PROVINCE"
var userProvince: String
    get() = mmkv.decodeString(USER_PROVINCE) ?: ""
    set(value) = mmkv.encode(USER_PROVINCE, value)

/**
 * 用户城市
 *
 * @return 城市
 */
const val USER_CITY = "USER_CITY"
var userCity: String
    get() = mmkv.decodeString(USER_CITY) ?: ""
    set(value) = mmkv.encode(USER_CITY, value)

/**
 * 用户区域
 *
 * @return 区域
 */
const val USER_AREA = "USER_AREA"
var userArea: String
    get() = mmkv.decodeString(USER_AREA) ?: ""
    set(value) = mmkv.encode(USER_AREA, value)

/**
 * 用户学校
 *
 * @return 学校
 */
const val USER_SCHOOL = "USER_SCHOOL"
var userSchool: String
    get() = mmkv.decodeString(USER_SCHOOL) ?: ""
    set(value) = mmkv.encode(USER_SCHOOL, value)

/**
 * 用户角色
 *
 * @return 角色
 */
const val USER_TYPE = "USER_TYPE"
/**
 * decodeInt gives 0 for an absent key, so an unset role reads as 0.
 */
var userType: Int
    get() = mmkv.decodeInt(USER_TYPE)
    set(value) = mmkv.encode(USER_TYPE, value)

/**
 * 用户是否会员
 *
 * @return true-是   false-否
 */
const val USER_VIP = "USER_VIP"
var userVip: Boolean
    get() = mmkv.decodeBool(USER_VIP, false)
    set(value) = mmkv.encode(USER_VIP, value)

/**
 * 用户会员剩余天数
 *
 * @return 会员剩余天数
 */
const val USER_VIP_DAY = "USER_VIP_DAY"
/**
 * Kept as a string that reads "0" when absent, the same value exitLogin writes before its wipe.
 */
var userVipDay
    get() = mmkv.decodeString(USER_VIP_DAY) ?: "0"
    set(value) = mmkv.encode(USER_VIP_DAY, value)

/**
 * 用户积分
 *
 * @return 积分
 */
const val USER_STUDY_POINT = "USER_STUDY_POINT"
/**
 * Reads 0 when absent; setLogin stores the response's point count, or 0 when it is null.
 */
var userStudyPoint
    get() = mmkv.decodeInt(USER_STUDY_POINT)
    set(value) = mmkv.encode(USER_STUDY_POINT, value)

/**
 * 是否需要初始化用户年级
 *
 * @return true-是   false-否
 */
const val INIT_GRADE = "INIT_GRADE"
var initGrade
    get() = mmkv.decodeBool(INIT_GRADE, false)
    set(value) = mmkv.encode(INIT_GRADE, value)

/**
 * 用户年级
 *
 * @return 年级信息
 */
const val USER_GRADE = "USER_GRADE"
var userGrade: Grade?
    get() = mmkv.decodeParcelable(USER_GRADE, Grade::class.java)
    set(value) = mmkv.encode(USER_GRADE, value)

/**
 * 用户选择的年级
 *
 * @return 用户选择的年级
 */
const val USER_GRADE_SELECTED = "USER_GRADE_SELECTED"
/**
 * Parcelable getters return null for an absent key; exitLogin restores this selection after
 * logout, while cacheUserGradeSelected and the textbook, subject and recommendation values are
 * dropped.
 */
var userGradeSelected: Content?
    get() = mmkv.decodeParcelable(USER_GRADE_SELECTED, Content::class.java)
    set(value) = mmkv.encode(USER_GRADE_SELECTED, value)

/**
 * 用户选择的年级（备份）
 *
 * @return 用户选择的年级
 */
const val CACHE_USER_GRADE_SELECTED = "CACHE_USER_GRADE_SELECTED"
var cacheUserGradeSelected: Content?
    get() = mmkv.decodeParcelable(CACHE_USER_GRADE_SELECTED, Content::class.java)
    set(value) = mmkv.encode(CACHE_USER_GRADE_SELECTED, value)

/**
 * 是否需要初始化用户教材
 *
 * @return true-是   false-否
 */
const val INIT_TEXTBOOK = "INIT_TEXTBOOK"
var initTextbook
    get() = mmkv.decodeBool(INIT_TEXTBOOK, false)
    set(value) = mmkv.encode(INIT_TEXTBOOK, value)

/**
 * 用户教材
 *
 * @return 教材信息
 */
const val USER_TEXTBOOK = "USER_TEXTBOOK"
var userTextbook: Textbook?
    get() = mmkv.decodeParcelable(USER_TEXTBOOK, Textbook::class.java)
    set(value) = mmkv.encode(USER_TEXTBOOK, value)

/**
 * 用户选择的教材
 *
 * @return 用户选择的教材
 */
const val TEXTBOOK_SELECTED = "USER_TEXTBOOK_SELECTED"
/**
 * The stored key is the string "USER_TEXTBOOK_SELECTED", not the constant's name.
 */
var userTextbookSelected: Content?
    get() = mmkv.decodeParcelable(TEXTBOOK_SELECTED, Content::class.java)
    set(value) = mmkv.encode(TEXTBOOK_SELECTED, value)

/**
 * 是否需要初始化用户学科
 *
 * @return true-是   false-否
 */
const val INIT_USER_SUBJECT = "INIT_USER_SUBJECT"
var initSubject
    get() = mmkv.decodeBool(INIT_USER_SUBJECT, false)
    set(value) = mmkv.encode(INIT_USER_SUBJECT, value)

/**
 * 用户学科
 *
 * @return 学科信息
 */
const val USER_SUBJECT = "USER_SUBJECT"
var userSubject: Subject?
    get() = mmkv.decodeParcelable(USER_SUBJECT, Subject::class.java)
    set(value) = mmkv.encode(USER_SUBJECT, value)

/**
 * 是否需要初始化推荐年级
 *
 * @return true-是   false-否
 */
const val INIT_RECOMMEND = "INIT_RECOMMEND"
var initRecommend
    get() = mmkv.decodeBool(INIT_RECOMMEND, false)
    set(value) = mmkv.encode(INIT_RECOMMEND, value)

/**
 * 推荐年级
 *
 * @return 年级信息
 */
const val RECOMMEND_GRADE_SELECTED = "RECOMMEND_GRADE_SELECTED"
var recommendGradeSelected: Content?
    get() = mmkv.decodeParcelable(RECOMMEND_GRADE_SELECTED, Content::class.java)
    set(value) = mmkv.encode(RECOMMEND_GRADE_SELECTED, value)

/**
 * 是否需要初始化推荐学科
 *
 * @return true-是   false-否
 */
const val INIT_RECOMMEND_SUBJECT = "INIT_RECOMMEND_SUBJECT"
var initRecommendSubject
    get() = mmkv.decodeBool(INIT_RECOMMEND_SUBJECT, false)
    set(value) = mmkv.encode(INIT_RECOMMEND_SUBJECT, value)

/**
 * 推荐学科
 *
 * @return 学科信息
 */
const val RECOMMEND_SUBJECT = "RECOMMEND_SUBJECT"
var recommendSubject: Subject?
    get() = mmkv.decodeParcelable(RECOMMEND_SUBJECT, Subject::class.java)
    set(value) = mmkv.encode(RECOMMEND_SUBJECT, value)

/**
 * 推荐选择的学科
 *
 * @return 选择的学科
 */
const val RECOMMEND_SUBJECT_SELECTED = "RECOMMEND_SUBJECT_SELECTED"
var recommendSubjectSelected: Content?
    get() = mmkv.decodeParcelable(RECOMMEND_SUBJECT_SELECTED, Content::class.java)
    set(value) = mmkv.encode(RECOMMEND_SUBJECT_SELECTED, value)

/**
 * 全地区
 *
 * @return 地区信息
 */
const val USER_ALL_AREA = "USER_ALL_AREA"
var allArea: Label?
    get() = mmkv.decodeParcelable(USER_ALL_AREA, Label::class.java)
    set(value) = mmkv.encode(USER_ALL_AREA, value)
