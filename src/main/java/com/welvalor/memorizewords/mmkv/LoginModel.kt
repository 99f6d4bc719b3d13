/*
 * Persists app flags, login credentials, user profile fields and study selections as key-value
 * pairs in an MMKV store, with a getter and setter for each key. Most scalar getters replace an
 * absent value with a default such as "", 0, false or a fixed fallback, while Parcelable and
 * nullable-string getters may return null. setLoginInfo(phone, bean) and setUserInfo spread a
 * server response across the individual setters. exitLogin empties the store but first takes a
 * snapshot of a handful of settings and writes them back afterwards. Two reads are overridden:
 * review-mode flags become true for phones in Global.CHECKERS, and VIP status becomes true
 * whenever the review-mode-and-latest-version flag is set.
 */
package com.welvalor.memorizewords.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Setting
import com.welvalor.memorizewords.bean.Subject
import com.welvalor.memorizewords.bean.TXSetting
import com.welvalor.memorizewords.bean.Textbook
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.response.Login
import com.welvalor.memorizewords.response.User
import com.welvalor.qxb.utils.clearShortcut
import com.welvalor.qxb.utils.initShortcut

/**
 * Store instance used by every function in this file; exitLogin's clearAll empties everything
 * written through it.
 */
private val mmkv = MMKVUtils.getMMKV()

const val FIRST = "FIRST"                           //首个装应用
const val REVIEW_MODE = "REVIEW_MODE"               //审核模式
const val REVIEW_MODE_AND_LATEST_VERSION = "REVIEW_MODE_AND_LATEST_VERSION"    //审核模式且最新版本
const val CURRENT_SETTING_PURE = "CURRENT_SETTING_PURE"     //全局单词发音设置
const val CURRENT_SETTING = "CURRENT_SETTING"     //全局单词发音设置
const val CURRENT_TXSETTING = "CURRENT_TXSETTING"     //听写背诵设置

//FIRST 相关
fun setFirst(first: Boolean) {
    mmkv.encode(FIRST, first)
}

fun isFirst(): Boolean {
    // Defaults to true, so a fresh install reports a first launch until setFirst(false) is called.
    return mmkv.decodeBool(FIRST, true)
}

//REVIEW_MODE 相关
fun setReviewMode(isReviewMode: Boolean) {
    mmkv.encode(REVIEW_MODE, isReviewMode)
}

/**
 * A stored phone listed in Global.CHECKERS forces true whatever the saved flag says; otherwise an
 * unset flag reads as true, so review mode stays on until it is explicitly turned off.
 */
fun getReviewMode(): Boolean {
    return if (Global.CHECKERS.contains(getUserPhone())) true else mmkv.decodeBool(
        REVIEW_MODE,
        true
    )
}

//REVIEW_MODE & LATEST_VERSION 相关
fun setReviewModeAndLatestVersion(isReviewModeAndLatestVersion: Boolean) {
    mmkv.encode(REVIEW_MODE_AND_LATEST_VERSION, isReviewModeAndLatestVersion)
}

/**
 * Same CHECKERS override as getReviewMode, but an unset flag reads as false here. getUserVip
 * relies on this result.
 */
fun getReviewModeAndLatestVersion(): Boolean {
    return if (Global.CHECKERS.contains(getUserPhone())) true else mmkv.decodeBool(
        REVIEW_MODE_AND_LATEST_VERSION,
        false
    )
}

//-----------------------------------------------------------USER

const val LOGIN = "LOGIN"
const val TOKEN = "TOKEN"
const val REFRESH_TOKEN = "REFRESH_TOKEN"
const val USER_ID = "USER_ID"
const val USER_NO = "USER_NO"
const val NICK_NAME = "NICK_NAME"
const val USER_NAME = "USER_NAME"
const val USER_PHONE = "USER_PHONE"
const val USER_AVATAR = "USER_AVATAR"
const val USER_VIP = "USER_VIP"
const val USER_SUPER_VIP = "USER_SUPER_VIP"
const val USER_VIP_DAY = "USER_VIP_DAY"
const val USER_STUDY_POINT = "USER_STUDY_POINT"
const val USER_MONEY = "USER_MONEY"
const val USER_IS_SHOW_PET = "USER_IS_SHOW_PET"
const val USER_SHOW_GLOBAL_USAGE_MATERIAL_COUNT = "USER_SHOW_GLOBAL_USAGE_MATERIAL_COUNT"//展示用料弹窗计数
const val USER_SHOW_GLOBAL_USAGE_MATERIAL_TIME = "USER_SHOW_GLOBAL_USAGE_MATERIAL_TIME"//展示用料弹窗时间
const val IS_SHOWED_ADD_CUSTOMER_SERVICE = "IS_SHOWED_ADD_CUSTOMER_SERVICE"//已经展示完用料弹窗后的加客服弹窗
const val IS_SHOWED_ADD_CUSTOMER_SERVICE_TIME = "IS_SHOWED_ADD_CUSTOMER_SERVICE_TIME"//已经加完客服时间
const val USER_IS_SHOW_BREAKTHROUGH_KEYBOARD = "USER_IS_SHOW_BREAKTHROUGH_KEYBOARD"
const val TEXTBOOK_SELECTED = "USER_TEXTBOOK_SELECTED"//用户的教材版本
const val WELFARE_GET_DIALOG = "WELFARE_GET_DIALOG"
const val WELFARE_GET_DIALOG_OPEN = "WELFARE_GET_DIALOG_OPEN"

const val AFFILIATENO = "AFFILIATENO"                   //分销标志
fun setAffiliateNo(affiliateNo: Int) {
    mmkv.encode(AFFILIATENO, affiliateNo)
}
fun getAffiliateNo(): Int {
    // Returns 0 when no value has been stored.
    return mmkv.decodeInt(AFFILIATENO)
}

const val PREVIOUS_DOWNLOAD_BOOK = "PREVIOUS_DOWNLOAD_BOOK"
//已下载完成的上上个课本
fun setPreviousDownloadBook(book: Content?) {
    mmkv.encode(PREVIOUS_DOWNLOAD_BOOK, book)
}

fun getPreviousDownloadBook(): Content? {
    // Returns null when nothing has been stored under this key; the other Parcelable getters below
    // behave the same way.
    return mmkv.decodeParcelable(PREVIOUS_DOWNLOAD_BOOK, Content::class.java)
}

const val CURRENT_DOWNLOAD_BOOK = "CURRENT_DOWNLOAD_BOOK"
//已下载完成的当前课本
fun setCurrentDownloadBook(book: Content) {
    mmkv.encode(CURRENT_DOWNLOAD_BOOK, book)
}

fun getCurrentDownloadBook(): Content? {
    return mmkv.decodeParcelable(CURRENT_DOWNLOAD_BOOK, Content::class.java)
}

const val CURRENT_TINGXUE_BOOK = "CURRENT_TINGXUE_BOOK"
fun setCurrentTINGXXUEBook(bookid: String?) {
    mmkv.encode(CURRENT_TINGXUE_BOOK, bookid)
}

fun getCurrentTINGXXUEBook(): String? {
    return mmkv.decodeString(CURRENT_TINGXUE_BOOK)
}


const val CURRENT_TINGXIE_BOOK = "CURRENT_TINGXIE_BOOK"
fun setCurrentTINGXIEBook(bookid: String?) {
    mmkv.encode(CURRENT_TINGXIE_BOOK, bookid)
}

fun getCurrentTINGXIEBook(): String? {
    return mmkv.decodeString(CURRENT_TINGXIE_BOOK)
}


const val CURRENT_FUXI_BOOK = "CURRENT_FUXI_BOOK"
fun setCurrentFXBook(bookid: String) {
    mmkv.encode(CURRENT_FUXI_BOOK, bookid)
}

fun getCurrentFXBook(): String? {
    return mmkv.decodeString(CURRENT_FUXI_BOOK)
}

/**
 * Private, so the flag changes only through the login, switch-account and logout functions in this
 * file.
 */
private fun setLoginInfo(isLogin: Boolean) {
    mmkv.encode(LOGIN, isLogin)
}

fun isLogin(): Boolean {
    // With no default given, MMKV reports false when the flag was never written, so a fresh
    // install counts as logged out.
    return mmkv.decodeBool(LOGIN)
}

const val CURRENT_BOOK = "CURRENT_BOOK"//当前用户的书籍
fun setCurrentBook(book: Content?) {
    mmkv.encode(CURRENT_BOOK, book)
}

fun getCurrentBook(): Content? {
    return mmkv.decodeParcelable(CURRENT_BOOK, Content::class.java)
}

//---------------------------------------词书id
const val USER_TEXTBOOK = "USER_TEXTBOOK"//用户的教材版本
/**
 * Stored under a literal key rather than one of the declared constants, so any other code that
 * reads this value must use the same literal.
 */
fun setEnglishBooksId(englishBooksId: String?) {
    mmkv.encode("englishBooksId", englishBooksId)
}

fun getEnglishBooksId(): String? {
    return mmkv.decodeString("englishBooksId")
}

fun setUserBooksId(englishBooksId: String?) {
    mmkv.encode("userBooksId", englishBooksId)
}

fun getUserBooksId(): String? {
    return mmkv.decodeString("userBooksId")
}

fun setBookIdNew(english_words_books_id: String?) {
    mmkv.encode("bookIdNew", english_words_books_id)
}

fun getBookIdNew(): String {
    // Falls back to a fixed id string when nothing has been stored, so this getter never returns
    // null.
    return mmkv.decodeString("bookIdNew") ?: "1687465409885769729"
}


//全局单词发音设置
fun setCurrentSettingPure(setting: Setting) {
    mmkv.encode(CURRENT_SETTING_PURE, setting)
}

fun getCurrentSettingPure(): Setting? {
    return mmkv.decodeParcelable(CURRENT_SETTING_PURE, Setting::class.java)
}


//全局单词发音设置
fun setCurrentSetting(setting: Setting?) {
    mmkv.encode(CURRENT_SETTING, setting)
}

fun getCurrentSetting(): Setting? {
    return mmkv.decodeParcelable(CURRENT_SETTING, Setting::class.java)
}

//听写背诵设置
fun setCurrentTXSetting(setting: TXSetting?) {
    mmkv.encode(CURRENT_TXSETTING, setting)
}

fun getCurrentTXSetting(): TXSetting? {
    return mmkv.decodeParcelable(CURRENT_TXSETTING, TXSetting::class.java)
}

fun setToken(token: String) {
    // Stores the token with a "Bearer " prefix, so "abc" is saved as "Bearer abc"; getToken
    // returns the whole prefixed string, or "" if the key is absent.
    mmkv.encode(TOKEN, "Bearer $token")
}

fun getToken(): String {
    return mmkv.decodeString(TOKEN) ?: ""
}

fun setRefreshToken(token: String) {
    // Uses the same "Bearer " prefixing as setToken.
    mmkv.encode(REFRESH_TOKEN, "Bearer $token")
}

fun getRefreshToken(): String {
    return mmkv.decodeString(REFRESH_TOKEN) ?: ""
}

fun setUserId(userId: String) {
    mmkv.encode(USER_ID, userId)
}

fun getUserId(): String {
    return mmkv.decodeString(USER_ID) ?: ""
}

fun setUserNo(userNo: String) {
    mmkv.encode(USER_NO, userNo)
}

fun getUserNo(): String {
    return mmkv.decodeString(USER_NO) ?: ""
}

fun setNickName(nickName: String) {
    mmkv.encode(NICK_NAME, nickName)
}

fun getNickName(): String {
    return mmkv.decodeString(NICK_NAME) ?: ""
}

fun setUserName(userName: String) {
    mmkv.encode(USER_NAME, userName)
}

fun getUserName(): String {
    return mmkv.decodeString(USER_NAME) ?: ""
}

fun setUserPhone(phone: String) {
    mmkv.encode(USER_PHONE, phone)
}

fun getUserPhone(): String {
    return mmkv.decodeString(USER_PHONE) ?: ""
}

fun setUserAvatar(avatar: String) {
    mmkv.encode(USER_AVATAR, avatar)
}

fun getUserAvatar(): String {
    return mmkv.decodeString(USER_AVATAR) ?: ""
}

//vip类型
fun setUserVip(isVip: Boolean) {
    mmkv.encode(USER_VIP, isVip)
}

fun getUserVip(): Boolean {
    // Reports VIP whenever getReviewModeAndLatestVersion is true, which also covers CHECKERS
    // phones; the stored flag is read only in the other case and defaults to false.
    return if (getReviewModeAndLatestVersion()) true else mmkv.decodeBool(
        USER_VIP,
        false
    )
}

//Vip类型
fun setUserSuperVip(isVip: Boolean) {
    mmkv.encode(USER_SUPER_VIP, isVip)
}

fun getUserSuperVip(): Boolean {
    return mmkv.decodeBool(USER_SUPER_VIP, false)
}

//展示小助手的状态
fun setIsShowPet(state: Int) {
    mmkv.encode(USER_IS_SHOW_PET, state)
}

fun getIsShowPet(): Int {
    // Defaults to 1 when unset; setUserInfo uses the same fallback when the pet value is missing.
    return mmkv.decodeInt(USER_IS_SHOW_PET, 1)
}


//全局用料展示次数
fun setUsageMaterialShowCount(count: Int) {
    mmkv.encode(USER_SHOW_GLOBAL_USAGE_MATERIAL_COUNT, count)
}

fun getUsageMaterialShowCount(): Int {
    return mmkv.decodeInt(USER_SHOW_GLOBAL_USAGE_MATERIAL_COUNT, 0)
}

//全局用料展示时间
fun setUsageMaterialShowTime(time: Long) {
    mmkv.encode(USER_SHOW_GLOBAL_USAGE_MATERIAL_TIME, time)
}

fun getUsageMaterialShowTime(): Long {
    return mmkv.decodeLong(USER_SHOW_GLOBAL_USAGE_MATERIAL_TIME, 0)
}


//是否加过客服
fun setIsShowedAddCustomerService(isShowed: Boolean) {
    mmkv.encode(IS_SHOWED_ADD_CUSTOMER_SERVICE, isShowed)
}

fun getIsShowedAddCustomerService(): Boolean {
    return mmkv.decodeBool(IS_SHOWED_ADD_CUSTOMER_SERVICE, false)
}

//加客服弹窗展示时间
fun setShowedAddCustomerServiceTime(isShowed: Long) {
    mmkv.encode(IS_SHOWED_ADD_CUSTOMER_SERVICE_TIME, isShowed)
}

fun getShowedAddCustomerServiceTime(): Long {
    return mmkv.decodeLong(IS_SHOWED_ADD_CUSTOMER_SERVICE_TIME, 0)
}

fun setIsShowBreakthroughKeyboard(isShow: Int) {
    mmkv.encode(USER_IS_SHOW_BREAKTHROUGH_KEYBOARD, isShow)
}

fun getIsShowBreakthroughKeyboard(): Int {
    // Defaults to 1 when unset, which matches setUserInfo's fallback for a missing keyboard value.
    return mmkv.decodeInt(USER_IS_SHOW_BREAKTHROUGH_KEYBOARD, 1)
}

fun setUserVipDay(vipDay: String) {
    mmkv.encode(USER_VIP_DAY, vipDay)
}

fun getUserVipDay(): String {
    // Stored as a string; an unset value reads as "0", the same value exitLogin writes.
    return mmkv.decodeString(USER_VIP_DAY) ?: "0"
}

fun setUserStudyPoint(studyPoint: Int) {
    mmkv.encode(USER_STUDY_POINT, studyPoint)
}

fun getUserStudyPoint(): Int {
    // Returns 0 when the value is unset.
    return mmkv.decodeInt(USER_STUDY_POINT)
}

fun setUserMoney(money: Float) {
    mmkv.encode(USER_MONEY, money)
}

fun getUserMoney(): Float {
    // Returns 0f when the value is unset.
    return mmkv.decodeFloat(USER_MONEY)
}

const val USER_GRADE_SELECTED = "USER_GRADE_SELECTED"
fun setUserGradeSelected(grade: Content?) {
    mmkv.encode(USER_GRADE_SELECTED, grade)
}

fun getUserGradeSelected(): Content? {
    return mmkv.decodeParcelable(USER_GRADE_SELECTED, Content::class.java)
}

const val INIT_TEXTBOOK = "INIT_TEXTBOOK"
fun setInitTextbook(initTextbook: Boolean) {
    mmkv.encode(INIT_TEXTBOOK, initTextbook)
}

fun getInitTextbook(): Boolean {
    return mmkv.decodeBool(INIT_TEXTBOOK, false)
}

fun setUserTextbook(textbook: Textbook?) {
    mmkv.encode(USER_TEXTBOOK, textbook)
}

fun getUserTextbook(): Textbook? {
    return mmkv.decodeParcelable(USER_TEXTBOOK, Textbook::class.java)
}

fun setUserTextbookSelected(textbook: Content?) {
    mmkv.encode(TEXTBOOK_SELECTED, textbook)
}

fun getUserTextbookSelected(): Content? {
    return mmkv.decodeParcelable(TEXTBOOK_SELECTED, Content::class.java)
}

const val INIT_USER_SUBJECT = "INIT_USER_SUBJECT"
fun setInitSubject(initSubject: Boolean) {
    mmkv.encode(INIT_USER_SUBJECT, initSubject)
}

fun getInitSubject(): Boolean {
    return mmkv.decodeBool(INIT_USER_SUBJECT, false)
}

const val USER_SUBJECT = "USER_SUBJECT"
fun setUserSubject(subject: Subject?) {
    mmkv.encode(USER_SUBJECT, subject)
}

fun getUserSubject(): Subject? {
    return mmkv.decodeParcelable(USER_SUBJECT, Subject::class.java)
}

fun setLoginInfo(
    phone: String,
    bean: Login
) {
    // Missing response fields are stored as empty strings, so the matching getters return ""
    // rather than null.
    setToken(bean.accessToken ?: "")
    setRefreshToken(bean.refreshToken ?: "")
    setUserId(bean.userId ?: "")
    setUserName(bean.realName ?: "")
    setUserPhone(bean.userName ?: "")
    setUserNo(bean.studyNo ?: "")
    setUserAvatar(bean.avatar ?: "")
    // Builds a selected grade entry from the response's grade id and name and saves it as the
    // user's selected grade; exitLogin keeps this value across logout.
    Content(
        bean.gradeId ?: "",
        "",
        "",
        "",
        0,
        bean.gradeName ?: "",
        isSelected = true
    ).run { setUserGradeSelected(this) }
    // A missing study point is stored as 0.
    setUserStudyPoint(bean.studyPoint?.toInt() ?: 0)
    initShortcut()
    // The login flag is written last, after the credentials and profile fields above have been
    // stored.
    setLoginInfo(true)


}

/**
 * Unlike setLoginInfo, this leaves the tokens and the login flag untouched and refreshes only
 * profile and preference fields from a User response.
 */
fun setUserInfo(bean: User) {
    setUserName(bean.realName ?: "")
    setUserAvatar(bean.avatar ?: "")
    setUserPhone(bean.telephone ?: "")
    setUserStudyPoint(bean.studyPoint?.toInt() ?: 0)
    setUserMoney(bean.remAmount ?: 0f)
    setAffiliateNo(bean.affiliateNo?.toInt() ?: 0)
    // Game mode is on only when backdrop equals 2; any other value, including null, turns it off.
    // A missing backdropType falls back to 4.
    setIsGameMode(bean.backdrop == 2)
    setModeType(bean.backdropType?.toInt() ?: 4)
    setIsShowPet(bean.pet?.toInt() ?: 1)
    setIsShowBreakthroughKeyboard(bean.keyboard?.toInt() ?: 1)
}

fun setLoginForSwitchAccount(isLgoin: Boolean) {
    setLoginInfo(isLgoin)
}

/**
 * Clears the login flag, shortcuts and credential fields, then empties the whole store while
 * keeping the values read below.
 */
fun exitLogin() {
    setLoginInfo(false)
    clearShortcut()
    setToken("")
    setRefreshToken("")
    setUserStudyPoint(0)
    setUserVipDay("0")
    //等同于clearAll，但保留以下配置不清零
    val modeMode = mmkv.decodeBool(REVIEW_MODE, true)
    val first = isFirst()
    val userGradeSelected = getUserGradeSelected()
    // The welfare dialog values are read and restored through MMKVUtils helpers rather than this
    // file's store instance.
    val welfareGetDialog = MMKVUtils.getString(WELFARE_GET_DIALOG)
    val welfareGetDialogOpen = MMKVUtils.getBoolean(WELFARE_GET_DIALOG_OPEN, false)
    // Also reads the raw key for the same reason as the REVIEW_MODE read above.
    val modeAndLatestVersion = mmkv.decodeBool(REVIEW_MODE_AND_LATEST_VERSION, false)
    val isGameMode = getIsGameMode()
    val modeType = getModeType()
    // Every snapshot must be taken before these two calls, because anything read afterwards would
    // see the cleared store and its defaults.
    mmkv.clearMemoryCache()
    mmkv.clearAll()
    setReviewMode(modeMode)
    setFirst(first)
    // Restored only if a grade was stored; otherwise the key stays absent and getUserGradeSelected
    // returns null.
    userGradeSelected?.let {
        setUserGradeSelected(it)
    }
    MMKVUtils.putString(WELFARE_GET_DIALOG,welfareGetDialog)
    MMKVUtils.putBoolean(WELFARE_GET_DIALOG_OPEN,welfareGetDialogOpen)
    setReviewModeAndLatestVersion(modeAndLatestVersion)
    setIsGameMode(isGameMode)
    setModeType(modeType)
}
