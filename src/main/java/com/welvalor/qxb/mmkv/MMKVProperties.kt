/*
 * Each property forwards to a function pair and keeps nothing of its own. Every read calls the
 * getter again, so a value read twice can differ if something writes between the reads. A val has
 * no setter here, even where a matching set function may exist; a var passes each assignment, null
 * included, straight to its setter.
 */
package com.welvalor.qxb.mmkv

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.bean.LabelConfig
import com.welvalor.qxb.bean.Subject
import com.welvalor.qxb.bean.Textbook

/**
 * Property spellings of the get/set/is functions in the files beside this one: each reads and
 * writes the same key through those functions. They live in their own file because a property
 * and its function pair in one file would clash on the JVM.
 */

// MMKVLogin.kt
val isFirst: Boolean get() = isFirst()
/**
 * The is-prefixed vals in this group can only be read here; they have no setter in this file.
 */
val isLogin: Boolean get() = isLogin()
/**
 * A Kotlin property named isFirstLogin compiles to isFirstLogin() and setFirstLogin(), which is
 * the function pair it calls, so the two spellings would collide if they were in one file.
 */
var isFirstLogin: Boolean get() = isFirstLogin(); set(value) = setFirstLogin(value)
var isAdult: Boolean get() = isAdult(); set(value) = setAdult(value)
val isDedicated: Boolean get() = isDedicated()
val isShowGuide: Boolean get() = isShowGuide()
/**
 * Reads through isShowGuide(), so guide and isShowGuide always give the same value; only guide can
 * be written, through setGuide.
 */
var guide: Boolean get() = isShowGuide(); set(value) = setGuide(value)
val isUserIsComment: Boolean get() = isUserIsComment()
/**
 * Shares its getter with isUserIsComment; the two always agree, and this one adds the setter.
 */
var userIsComment: Boolean get() = isUserIsComment(); set(value) = setUserIsComment(value)
var reviewMode: Boolean get() = getReviewMode(); set(value) = setReviewMode(value)
/**
 * Declared non-null, so a getter that cannot return null must back it; this holds for all the
 * String and Boolean entries.
 */
var token: String get() = getToken(); set(value) = setToken(value)
var baiduToken: String get() = getBaiduToken(); set(value) = setBaiduToken(value)
var showHelpAnimation: Boolean get() = getShowHelpAnimation(); set(value) = setShowHelpAnimation(value)
var showHelp: Boolean get() = getShowHelp(); set(value) = setShowHelp(value)
var showTutorial: Boolean get() = getShowTutorial(); set(value) = setShowTutorial(value)
var userId: String get() = getUserId(); set(value) = setUserId(value)
var userNo: String get() = getUserNo(); set(value) = setUserNo(value)
var userName: String get() = getUserName(); set(value) = setUserName(value)
var userPhone: String get() = getUserPhone(); set(value) = setUserPhone(value)
var userAvatar: String get() = getUserAvatar(); set(value) = setUserAvatar(value)
var userEducationId: String get() = getUserEducationId(); set(value) = setUserEducationId(value)
var userVip: Boolean get() = getUserVip(); set(value) = setUserVip(value)
var userVipDay: String get() = getUserVipDay(); set(value) = setUserVipDay(value)
var userCTBVip: Boolean get() = getUserCTBVip(); set(value) = setUserCTBVip(value)
var userCTBVipDay: String get() = getUserCTBVipDay(); set(value) = setUserCTBVipDay(value)
var userStudyPoint: Int get() = getUserStudyPoint(); set(value) = setUserStudyPoint(value)
var userMoney: Float get() = getUserMoney(); set(value) = setUserMoney(value)
var initGrade: Boolean get() = getInitGrade(); set(value) = setInitGrade(value)
/**
 * Nullable, so assigning null hands null to setUserGrade, and the setter decides what that means.
 */
var userGrade: List<Content>? get() = getUserGrade(); set(value) = setUserGrade(value)
var userGradeSelected: Content? get() = getUserGradeSelected(); set(value) = setUserGradeSelected(value)
var cacheUserGradeSelected: Content? get() = getCacheUserGradeSelected(); set(value) = setCacheUserGradeSelected(value)
var userTextbook: Textbook? get() = getUserTextbook(); set(value) = setUserTextbook(value)
var userTextbookSelected: Content? get() = getUserTextbookSelected(); set(value) = setUserTextbookSelected(value)
var initSubject: Boolean get() = getInitSubject(); set(value) = setInitSubject(value)
var userSubject: Subject? get() = getUserSubject(); set(value) = setUserSubject(value)
var recommendGradeSelected: Content? get() = getRecommendGradeSelected(); set(value) = setRecommendGradeSelected(value)
var recommendSubject: Subject? get() = getRecommendSubject(); set(value) = setRecommendSubject(value)
var recommendSubjectSelected: Content? get() = getRecommendSubjectSelected(); set(value) = setRecommendSubjectSelected(value)

// MMKVUpdate.kt
var appVersionCode get() = getAppVersionCode(); set(value) = setAppVersionCode(value)
var appUpdateVersionCode get() = getAppUpdateVersionCode(); set(value) = setAppUpdateVersionCode(value)
var appUpdateVersionName get() = getAppUpdateVersionName(); set(value) = setAppUpdateVersionName(value)
var appUpdateUrl get() = getAppUpdateUrl(); set(value) = setAppUpdateUrl(value)
var appUpdateContent get() = getAppUpdateContent(); set(value) = setAppUpdateContent(value)
var appUpdateMandatory get() = getAppUpdateMandatory(); set(value) = setAppUpdateMandatory(value)
var learnMaterialDisplay get() = getLearnMaterialDisplay(); set(value) = setLearnMaterialDisplay(value)
var educationLevelDisplay get() = getEducationLevelDisplay(); set(value) = setEducationLevelDisplay(value)
var apkDownloadPath get() = getApkDownloadPath(); set(value) = setApkDownloadPath(value)

// MMKVLabelCameraKt.kt, MMKVLabelKt.kt
val labelCameraSubject: Content? get() = getLabelCameraSubject()
val labelCameraSource: Content? get() = getLabelCameraSource()
val labelCameraMastery: Content? get() = getLabelCameraMastery()
val labelCameraKnowledge: Content? get() = getLabelCameraKnowledge()
val labelCameraReason: Content? get() = getLabelCameraReason()
val labelCameraTopicType: Content? get() = getLabelCameraTopicType()
val labelCameraCustom: Content? get() = getLabelCameraCustom()
var labelCameraClass: Content? get() = getLabelCameraClass(); set(value) = setLabelCameraClass(value)
val labelConfig: LabelConfig? get() = getLabelConfig()
val labelSource: Label? get() = getLabelSource()

// MMKVPicture.kt
val supplementPath: String get() = getSupplementPath()
val supplementContent: String get() = getSupplementContent()
