/*
 * Keeps the app's settings as top-level getter and setter pairs over one shared MMKV handle, and
 * each pair is tied to a private key constant. Getters pass a fallback for an absent key, so
 * callers can read before anything is saved; the fallback varies per setting. Lists are written as
 * JSON text through Gson and decoded on read, with a missing or empty list replaced by a default.
 * Grade choices go through MMKV's Parcelable encoding, and tip dismissals store a millisecond
 * timestamp that is compared with today. Settings prefixed Pure mostly have unprefixed twins, and
 * the two are stored under separate keys, so changing one never affects the other.
 */
package com.welvalor.memorizewords.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Grade
import com.welvalor.memorizewords.response.DictDataSelectTypeBean

/**
 * The handle returned by MMKVUtils.getMMKV() is fetched once when the file's class loads, and
 * every function below reads and writes through it, so all these settings share one store.
 */
private val mmkv = MMKVUtils.getMMKV()

//---------------------PURE新学习模式----------------------
private const val NewStudyMode = "NewStudyMode"
fun setNewStudyMode(value: Boolean) {
    mmkv.encode(NewStudyMode, value)
}
fun getNewStudyMode(): Boolean {
    return mmkv.decodeBool(NewStudyMode,false)
}


/**
 * The stored key string is PureNewStudyBookId, not the constant's name; any other code reading
 * this setting by raw key must use that string.
 */
private const val PricePureNewStudyBookId = "PureNewStudyBookId"
fun setPureNewStudyBookId(id: String) {
    mmkv.encode(PricePureNewStudyBookId, id)
}

fun getPureNewStudyBookId(): String {
    // MMKV returns null for a key that was never written, and orEmpty turns that into an empty
    // string so callers always get a non-null String.
    return mmkv.decodeString(PricePureNewStudyBookId).orEmpty()
}


private const val PureStudyMode = "PureStudyMode"
fun setPureStudyMode(value: Int) {
    mmkv.encode(PureStudyMode, value)
}

fun getPureStudyMode(): Int {
    return mmkv.decodeInt(PureStudyMode, 0)
}

private const val TXIESWITCHBOOKID_KEY = "TXIESWITCHBOOKID"
fun setTXIESWITCHBOOKID(value: String?) {
    mmkv.encode(TXIESWITCHBOOKID_KEY, value)
}
fun getTXIESWITCHBOOKID(): String? {
    // An empty-string default is passed here, so a missing key reads as an empty string rather
    // than null, even though the return type is nullable.
    return mmkv.decodeString(TXIESWITCHBOOKID_KEY,"")
}

private const val TXSWITCHBOOKID_KEY = "TXSWITCHBOOKID"
fun setTXSWITCHBOOKID(value: String?) {
    mmkv.encode(TXSWITCHBOOKID_KEY, value)
}
fun getTXSWITCHBOOKID(): String? {
    return mmkv.decodeString(TXSWITCHBOOKID_KEY,"")
}


private const val BreakType = "PureBreakType"
fun setPureBreakType(value: Int) {
    mmkv.encode(BreakType, value)
}

fun getPureBreakType(): Int {
    // Reads 1 until something is saved.
    return mmkv.decodeInt(BreakType, 1)
}


private const val TXieListenerOption = "PureTXieListenerOption"
fun setPureTXieListenerOption(value: Int) {
    mmkv.encode(TXieListenerOption, value)
}

fun getPureTXieListenerOption(): Int {
    return mmkv.decodeInt(TXieListenerOption, 1)
}

private const val TXieListenerInterval = "PureTXieListenerInterval"
fun setPureTXieListenerInterval(value: Int) {
    mmkv.encode(TXieListenerInterval, value)
}
fun getPureTXieListenerInterval(): Int {
    // Reads 3 until something is saved.
    return mmkv.decodeInt(TXieListenerInterval, 3)
}

private const val TXieListenerNum= "PureTXieListenerNum"
fun setPureTXieListenerNum(value: Int) {
    mmkv.encode(TXieListenerNum, value)
}
fun getPureTXieListenerNum(): Int {
    return mmkv.decodeInt(TXieListenerNum, 1)
}

private const val TXListenerLj= "PureTXListenerLj"
fun setPureTXListenerLj(value: Boolean) {
    mmkv.encode(TXListenerLj, value)
}

fun getPureTXListenerLj(): Boolean {
    return mmkv.decodeBool(TXListenerLj, false)
}

private const val TXListenerCycler= "PureTXListenerCycler"
fun setPureTXListenerCycler(value: Boolean) {
    mmkv.encode(TXListenerCycler, value)
}

fun getPureTXListenerCycler(): Boolean {
    return mmkv.decodeBool(TXListenerCycler, false)
}

/**
 * The key PureTXListenerNum is separate from PureTXieListenerNum above, and each defaults to 1, so
 * they are stored and changed independently.
 */
private const val TXListenerNum= "PureTXListenerNum"
fun setPureTXListenerNum(value: Int) {
    mmkv.encode(TXListenerNum, value)
}
fun getPureTXListenerNum(): Int {
    return mmkv.decodeInt(TXListenerNum, 1)
}


private const val PureUnitWordListSort = "PureUnitWordListSort"
fun setPureUnitWordListSort(value: Int) {
    mmkv.encode(PureUnitWordListSort, value)
}

fun getPureUnitWordListSort(): Int {
    return mmkv.decodeInt(PureUnitWordListSort, 0)
}

private const val PureTextSize= "PureTextSize"
fun setPureTextSize(value: Int) {
    mmkv.encode(PureTextSize, value)
}
fun getPureTextSize(): Int {
    // Reads 2 until something is saved.
    return mmkv.decodeInt(PureTextSize, 2)
}

private const val PureSplit= "PureSplit"
fun setPureSplit(value: Int) {
    mmkv.encode(PureSplit, value)
}
fun getPureSplit(): Int {
    // Reads 0 until something is saved.
    return mmkv.decodeInt(PureSplit, 0)
}


private const val ShowKeyboardTips = "ShowKeyboardTips"

fun setShowKeyboardTips(value: Boolean) {
    mmkv.encode(ShowKeyboardTips, value)
}

fun getShowKeyboardTips(): Boolean? {
    // decodeBool returns a primitive with a default of true, so a first run reads true and this
    // getter never actually yields null.
    return mmkv.decodeBool(ShowKeyboardTips, true)
}


private const val CurrentExpansionBookName = "CurrentExpansionBookName"

fun setCurrentExpansionBookName(value: String?) {
    mmkv.encode(CurrentExpansionBookName, value)
}

fun getCurrentExpansionBookName(): String? {
    // No default is passed, so an unset key yields null.
    return mmkv.decodeString(CurrentExpansionBookName)
}


private const val PURESYNCBOOKID = "PURESYNCBOOKID"
fun setPureSyncBookId(id: String) {
    mmkv.encode(PURESYNCBOOKID, id)
}

fun getPureSyncBookId(): String {
    // An unset key reads as an empty string, the same as getPureNewStudyBookId.
    return mmkv.decodeString(PURESYNCBOOKID).orEmpty()
}



private const val MODIFYPLANTOSUDTYTIPS = "MODIFYPLANTOSUDTYTIPS"

fun setModifyPlanToStudyTips(value: Boolean) {
    mmkv.encode(MODIFYPLANTOSUDTYTIPS, value)
}

fun getModifyPlanToStudyTips(): Boolean {
    // Defaults to true, so a first run reads true until the setter stores false.
    return mmkv.decodeBool(MODIFYPLANTOSUDTYTIPS, true)
}


private const val PUREDISPLAYENUS = "PUREDISPLAYENUS"
/**
 * Despite the parameter name, a single Int is stored here, and it reads back as 1 until set.
 */
fun setPureENUSVisible(modeSwitchList: Int) {
    mmkv.encode(PUREDISPLAYENUS, modeSwitchList)
}
fun getPureENUSVisible(): Int {
    return mmkv.decodeInt(PUREDISPLAYENUS, 1)
}

private const val DISPLAYENUS = "DISPLAYENUS"
fun setENUSVisible(modeSwitchList: Int) {
    mmkv.encode(DISPLAYENUS, modeSwitchList)
}
fun getENUSVisible(): Int {
    return mmkv.decodeInt(DISPLAYENUS, 1)
}


private const val PUREQJMETHODVISIBLE = "PUREQJMETHODVISIBLE"
fun setPureQJListVisible(modeSwitchList: List<String>?) {
    // The list is serialized to JSON text; the getter decodes it back and treats a decoded null
    // the same as an empty list.
    mmkv.encode(PUREQJMETHODVISIBLE, GsonUtils.toJson(modeSwitchList))
}
fun getPureQJListVisible(): ArrayList<String> {
    // A missing key gives null text here, which leaves bookList null and leads to the default
    // below.
    val json: String? = mmkv.decodeString(PUREQJMETHODVISIBLE)
    var bookList: ArrayList<String>? =
        GsonUtils.fromJson(json, GsonUtils.getListType(String::class.java))
    // An empty saved list counts as unset, so saving an empty list reads back as the four-entry
    // default.
    if (bookList == null || bookList.isEmpty()) {
        // The fallback has four entries, one for each name in getQJListDefault; a non-empty saved
        // list of any length is returned unchanged.
        bookList = arrayListOf("显示","显示","显示","显示")
    }
    return bookList
}


private const val QJMETHODVISIBLE = "QJMETHODVISIBLE"

fun setQJListVisible(modeSwitchList: List<String>?) {
    mmkv.encode(QJMETHODVISIBLE, GsonUtils.toJson(modeSwitchList))
}

/**
 * 各记忆方法的显示状态，未保存时默认全部显示
 */
fun getQJListVisible(): ArrayList<String> {
    val json: String? = mmkv.decodeString(QJMETHODVISIBLE)
    var bookList: ArrayList<String>? =
        GsonUtils.fromJson(json, GsonUtils.getListType(String::class.java))
    if (bookList == null || bookList.isEmpty()) {
        // This is the same fallback as the Pure variant but under QJMETHODVISIBLE, so the two
        // visibility lists are kept apart.
        bookList = arrayListOf("显示","显示","显示","显示")
    }
    return bookList
}

private const val PUREQJMETHOD = "PUREQJMETHOD"
fun setPureQJList(modeSwitchList: List<String>?) {
    mmkv.encode(PUREQJMETHOD, GsonUtils.toJson(modeSwitchList))
}
fun getPureQJList(): ArrayList<String> {
    val json: String? = mmkv.decodeString(PUREQJMETHOD)
    var bookList: ArrayList<String>? =
        GsonUtils.fromJson(json, GsonUtils.getListType(String::class.java))
    if (bookList == null || bookList.isEmpty()) {
        // getQJListDefault builds a new ArrayList on each call, so a caller that mutates the
        // returned list does not alter later defaults.
        bookList =getQJListDefault()
    }
    return bookList
}


/**
 * The stored key contains an underscore (QJ_METHOD), unlike the constant's name.
 */
private const val QJMETHOD = "QJ_METHOD"
fun setQJList(modeSwitchList: List<String>?) {
    mmkv.encode(QJMETHOD, GsonUtils.toJson(modeSwitchList))
}


/**
 * 记忆方法的顺序  0  1  2  3
 * 默认顺序：123瞬记法、自然拼读法、拆分法、词根词缀法
 */
fun getQJList(): ArrayList<String> {
    val json: String? = mmkv.decodeString(QJMETHOD)
    var bookList: ArrayList<String>? =
        GsonUtils.fromJson(json, GsonUtils.getListType(String::class.java))
    if (bookList == null || bookList.isEmpty()) {
        // For example, with nothing saved, index 0 is 123瞬记法 and index 3 is 词根词缀法.
        bookList = getQJListDefault()
    }
    return bookList
}

/**
 * getQJList and getPureQJList both use this as their default order.
 */
fun getQJListDefault():ArrayList<String>{
    return arrayListOf("123瞬记法",
        "自然拼读法",
        "拆分法",
        "词根词缀法")
}


/*******************************UNPURE**************************************/

private const val BOOK_TYPE = "BOOK_TYPE"

/**
 * 俩模式
 * 1、默认为1 新词  2 乱序
 */
fun setBookType(value: Int) {
    mmkv.encode(BOOK_TYPE, value)
}

fun getBookType(): Int {
    // Reads 1 (new words) until set.
    return mmkv.decodeInt(BOOK_TYPE, 1)
}

private const val WORD_SORT = "WORD_SORT"

/**
 * 新词的学习顺序
 * 1、默认为 1 顺序学习  2 乱序学习
 **/

fun setWordSort(value: Int) {
    mmkv.encode(WORD_SORT, value)
}

fun getWordSort(): Int {
    // Reads 1 (in order) until set.
    return mmkv.decodeInt(WORD_SORT, 1)
}


private const val BOOK_PLAN = "BOOK_PLAN"

/**
 *  书籍的学习计划
 **/
fun setBookPlan(value: String?) {
    mmkv.encode(BOOK_PLAN, value)
}

fun getBookPlan(): String? {
    // No default is passed, so an unset plan reads as null.
    return mmkv.decodeString(BOOK_PLAN)
}

private const val THROUGH_MODE = "THROUGH_MODE"

/**
 * 过图模式
 * true 过图模式，false 未过图模式，默认为 false
 **/
fun setThroughMode(value: Boolean) {
    mmkv.encode(THROUGH_MODE, value)
}

fun getThroughMode(): Boolean {
    return mmkv.decodeBool(THROUGH_MODE, false)
}

private const val WORD_INTERVAL = "WORD_INTERVAL"

/** 过图模式，单词切换的时间间隔
 * 1、默认为 3秒
 **/
fun setWordInterval(value: Int) {
    mmkv.encode(WORD_INTERVAL, value)
}

fun getWordInterval(): Int {
    // Reads 3 until set.
    return mmkv.decodeInt(WORD_INTERVAL, 3)
}

private const val BUTTON_SOUND_EFFECTS = "BUTTON_SOUND_EFFECTS"

/**音效
 * 1、默认为1，开
 * 2、2为关
 **/
fun setButtonSoundEffects(value: Int) {
    mmkv.encode(BUTTON_SOUND_EFFECTS, value)
}

fun getButtonSoundEffects(): Int {
    // The default is BUTTONSOUNDEFFECTS.ON.type, which is 1, and the enum's OFF is 2, matching the
    // values described above.
    return mmkv.decodeInt(BUTTON_SOUND_EFFECTS, BUTTONSOUNDEFFECTS.ON.type)
}

private const val PRONUNCIATION_METHOD_FOR_LEARNING = "PRONUNCIATION_METHOD_FOR_LEARNING"

/**发音方式
 * 默认为英音
 **/
fun setProunciationMethodForLearning(value: Int) {
    mmkv.encode(PRONUNCIATION_METHOD_FOR_LEARNING, value)
}

fun getProunciationMethodForLearning(): Int {
    // The default comes from PRONUNCIATIONMETHOD.BRITISH.type, so an unset value means British.
    return mmkv.decodeInt(PRONUNCIATION_METHOD_FOR_LEARNING, PRONUNCIATIONMETHOD.BRITISH.type)
}

private const val NewStudyModePlayVoice= "NewStudyModePlayVoice"
fun setNewStudyModePlayVoice(value: Int) {
    mmkv.encode(NewStudyModePlayVoice, value)
}
fun getNewStudyModePlayVoice(): Int {
    // This uses the same British default as the learning pronunciation but keeps its own key, so
    // the two are set separately.
    return mmkv.decodeInt(NewStudyModePlayVoice, PRONUNCIATIONMETHOD.BRITISH.type)
}

private const val IS_PLAY_US_PHONETIC = "IS_PLAY_US_PHONETIC"

/**
 * 无图模式下，播放英/美
 * 1、默认为 false
 **/
fun setIsPlayUsPhonetic(value: Boolean) {
    mmkv.encode(IS_PLAY_US_PHONETIC, value)
}

fun getIsPlayUsPhonetic(): Boolean {
    return mmkv.decodeBool(IS_PLAY_US_PHONETIC, false)
}


private const val MODE_TYPE = "MODE_TYPE"

/**
 * 模式的ID
 **/
fun setModeType(value: Int) {
    mmkv.encode(MODE_TYPE, value)
}

private const val MODE_SWITCH_LIST = "MODE_SWITCH_LIST"

/**
 * 材料的模式的list 数据，为空时不保存
 **/
fun setModeSwitchList(modeSwitchList: ArrayList<DictDataSelectTypeBean>?) {
    // A null or empty list returns early without writing, so the previous list stays stored and
    // cannot be cleared through this setter.
    if (modeSwitchList.isNullOrEmpty())
        return
    mmkv.encode(MODE_SWITCH_LIST, GsonUtils.toJson(modeSwitchList))
}

fun getModeSwitchList(): ArrayList<DictDataSelectTypeBean>? {
    val json = mmkv.decodeString(MODE_SWITCH_LIST)
    // Missing or empty stored text yields null; otherwise Gson decodes a list of
    // DictDataSelectTypeBean.
    return if (json.isNullOrEmpty())
        null
    else {
        GsonUtils.fromJson(json, GsonUtils.getListType(DictDataSelectTypeBean::class.java))
    }
}

private const val IS_GAME_MODE = "IS_GAME_MODE"

//学习模式 TRUE： 游戏模式  FALSE：正常复习
fun setIsGameMode(value: Boolean) {
    mmkv.encode(IS_GAME_MODE, value)
}

// 固定返回 false，不读取已保存的值
fun getIsGameMode(): Boolean {
    return false
}

// 固定返回 4，不读取已保存的值
fun getModeType(): Int {
    return 4
}

private const val HERO_IMG_PATH = "HERO_IMG_PATH"

// 保存英雄本地路径
fun setHeroImagePath(value: String?) {
    mmkv.encode(HERO_IMG_PATH, value)
}

/**
 * An unset path reads as null.
 */
fun getHeroImagePath(): String? {
    return mmkv.decodeString(HERO_IMG_PATH)
}


private const val SWITCH_BOOK = "SWITCH_BOOK"

//当前保存的书籍
fun setSwitchBooksName(value: String?) {
    mmkv.encode(SWITCH_BOOK, value)
}

fun getSwitchBooksName(): String? {
    // An unset book name reads as null.
    return mmkv.decodeString(SWITCH_BOOK)
}

private const val SETTING_NOTIFICATION = "SETTING_NOTIFICATION"

/**
 * 1、默认为 true 需要提示开启通知
 * 2、false 已经开启通知
 **/
fun setSettingNotification(value: Boolean) {
    mmkv.encode(SETTING_NOTIFICATION, value)
}

fun getSettingNotification(): Boolean {
    // Defaults to true, so the notification prompt counts as still needed until false is stored.
    return mmkv.decodeBool(SETTING_NOTIFICATION, true)
}

private const val IS_SELECTED_NEW_WORDS = "IS_SELECTED_NEW_WORDS"

/**
 * 是否已选中新单词，默认为 false
 **/
fun setIsSelectedNewWords(value: Boolean) {
    mmkv.encode(IS_SELECTED_NEW_WORDS, value)
}

fun getIsSelectedNewWords(): Boolean {
    return mmkv.decodeBool(IS_SELECTED_NEW_WORDS, false)
}

private const val IS_CLICKED_SYNCHRONIZED_TEACHING_MATERIAL =
    "IS_CLICKED_SYNCHRONIZED_TEACHING_MATERIAL"

/**
 * 1、默认为 false  未点击同步教材   true   点击了同步教材
 **/
fun setIsClickedSynchronizedTeachingMaterial(value: Boolean) {
    mmkv.encode(IS_CLICKED_SYNCHRONIZED_TEACHING_MATERIAL, value)
}

fun getIsClickedSynchronizedTeachingMaterial(): Boolean {
    return mmkv.decodeBool(IS_CLICKED_SYNCHRONIZED_TEACHING_MATERIAL, false)
}

private const val GLOBAL_COUNTER = "GLOBAL_COUNTER"

/**
 * 全局计数器，默认为 0
 **/
fun setCounter(value: Int) {
    mmkv.encode(GLOBAL_COUNTER, value)
}

fun getCounter(): Int {
    // Reads 0 until set; the setter overwrites the value, so callers must read, change and write
    // the count themselves.
    return mmkv.decodeInt(GLOBAL_COUNTER, 0)
}


private const val IS_SHOW_GIF_EFFECT_PLAY_MUSIC = "IS_SHOW_GIF_EFFECT_PLAY_MUSIC"

/**
 * 是否播放声音，默认为 true
 **/
fun setIsPlayVoice(value: Boolean) {
    mmkv.encode(IS_SHOW_GIF_EFFECT_PLAY_MUSIC, value)
}

fun getIsPlayVoice(): Boolean {
    // Reads true until set.
    return mmkv.decodeBool(IS_SHOW_GIF_EFFECT_PLAY_MUSIC, true)
}


private const val UN_SKILLED_WORD_SELECTED_BOOKID = "UN_SKILLED_WORD_SELECTED_BOOKID"
fun setUnSkilledWordSelectedBookId(value: String?) {
    mmkv.encode(UN_SKILLED_WORD_SELECTED_BOOKID, value)
}

fun getUnSkilledWordSelectedBookId(): String? {
    // An unset book id reads as null.
    return mmkv.decodeString(UN_SKILLED_WORD_SELECTED_BOOKID)
}

// 记录当日的时间戳 食神不再出现
private const val IS_CLOSE_FOOD_TIPS = "IS_CLOSE_FOOD_TIPS"

// 食神弹窗关闭了今天 就不在出现
fun setFoodTipsTime() {
    // The timestamp is in epoch milliseconds; getIsFoodTipsToday checks whether it falls on the
    // current day.
    val systemCurrentTimeMillis = System.currentTimeMillis()
    mmkv.encode(IS_CLOSE_FOOD_TIPS, systemCurrentTimeMillis)
}

fun getIsFoodTipsToday(): Boolean {
    // An unset key decodes as 0, the epoch start, which isToday reports as not today, so the tip
    // shows until it is first dismissed, and again each new day.
    return TimeUtils.isToday(mmkv.decodeLong(IS_CLOSE_FOOD_TIPS))
}

// 记录当日的时间戳 清理学习计划不再出现
private const val IS_CLOSE_CLEAN_TIPS = "IS_CLOSE_CLEAN_TIPS"

// 清理Tips关闭了今天 就不在出现
fun setCleanTipsTime() {
    // This follows the same timestamp pattern as the food tip but under its own key, so dismissing
    // one tip does not hide the other.
    mmkv.encode(IS_CLOSE_CLEAN_TIPS, System.currentTimeMillis())
}

fun getIsCleanTipsToday(): Boolean {
    // Returns true only when the stored dismissal time is on the current day; an unset key reads
    // as 0 and gives false.
    return TimeUtils.isToday(mmkv.decodeLong(IS_CLOSE_CLEAN_TIPS))
}


/*游戏模式提示*/
private const val IS_TIP_MODE_SELECT = "IS_TIP_MODE_SELECT"

// 判断是否需要弹出Tips  用户使用一定的时间后弹出
fun setIsTipModeSelect() {
    // Only ever writes true, and no function in this file writes false, so once set the getter
    // keeps returning true.
    mmkv.encode(IS_TIP_MODE_SELECT, true)
}

fun getIsTipModeSelect(): Boolean {
    return mmkv.decodeBool(IS_TIP_MODE_SELECT, false)
}


//value 存储时间差
private const val TIPS_TIME_FOR_MODE_SELECT = "TIPS_TIME_FOR_MODE_SELECT"

// 用户使用时间
fun setUserUsedTimes(userUsageTimes: Long) {
    // Stores whatever Long the caller computes; nothing here adds to it.
    mmkv.encode(TIPS_TIME_FOR_MODE_SELECT, userUsageTimes)
}

fun getUserUsedTimes(): Long {
    // No default is passed, so an unset value reads as 0.
    return mmkv.decodeLong(TIPS_TIME_FOR_MODE_SELECT)
}

//判断当前的模式是否为新学习或者试听
private const val BREAK_THROUGH_IS_DEMO_MODE = "BREAK_THROUGH_IS_DEMO_MODE"
fun setBreakThroughIsDemoMode(isDemoMode: Int) {
    mmkv.encode(BREAK_THROUGH_IS_DEMO_MODE, isDemoMode)
}

fun getBreakThroughIsDemoMode(): Int {
    // No default is passed, so an unset mode reads as 0.
    return mmkv.decodeInt(BREAK_THROUGH_IS_DEMO_MODE)
}

/**
 * 演示模式是否开启
 * */
private const val IS_DEMO_MODE_OPEN = "IS_DEMO_MODE_OPEN"
fun setIsDemoModeOpen(isDemoMode: Boolean) {
    mmkv.encode(IS_DEMO_MODE_OPEN, isDemoMode)
}

fun getIsDemoModeOpen(): Boolean {
    // An unset key reads as false.
    return mmkv.decodeBool(IS_DEMO_MODE_OPEN)
}



/****************************************
 * 处理完新用户进入应用后选择年级推荐课程到首页
 * ***************************************/
//首次进入项目选择年级
private const val INIT_GRADE = "INIT_GRADE"
fun setInitGrade(value: Boolean) {
    mmkv.encode(INIT_GRADE, value)
}

fun getInitGrade(): Boolean {
    // Reads false until the grade has been chosen and true is stored.
    return mmkv.decodeBool(INIT_GRADE, false)
}

//保存用户是否需要推荐年级
private const val NEED_RECOMMEND = "NEED_RECOMMEND"
fun setUserIsComment(value: Boolean){
    mmkv.encode(NEED_RECOMMEND,value)
}
fun isUserIsComment():Boolean{
    // Defaults to true, so a user counts as needing a recommendation until false is stored.
    return mmkv.decodeBool(NEED_RECOMMEND,true)
}

//新用于选择的年级
private const val RECOMMEND_GRADE_SELECTED = "RECOMMEND_GRADE_SELECTED"
fun setRecommendGradeSelected(value: Content?) {
    // Content is written with MMKV's Parcelable encoding and read back with decodeParcelable, so
    // the class must be Parcelable.
    mmkv.encode(RECOMMEND_GRADE_SELECTED, value)
}
fun getRecommendGradeSelected(): Content? {
    return mmkv.decodeParcelable(RECOMMEND_GRADE_SELECTED, Content::class.java)
}

//保留用户原始的年级选择
private const val USER_GRADE = "USER_GRADE"
fun setUserGrade(value: Grade?) {
    mmkv.encode(USER_GRADE, value)
}
fun getUserGrade(): Grade? {
    // Rebuilt from the stored Parcelable data; an unset key reads as null.
    return mmkv.decodeParcelable(USER_GRADE, Grade::class.java)
}



// 首页是否已展示引导弹窗
private const val IS_HOME_FRAGMENT_SHOWED_GUIDE_DIALOG = "IS_HOME_FRAGMENT_SHOWED_GUIDE_DIALOG"

//微软 tts 的 appKey
private const val MICROSOFT_TTS_APP_KEY = "MICROSOFT_TTS_APP_KEY"
fun setMicrosoftTTSAppKey(value: String?){
    mmkv.encode(MICROSOFT_TTS_APP_KEY, value)
}
fun getMicrosoftTTSAppKey():String?{
    // Stored in the same store as the other settings, and an unset value reads as null.
    return mmkv.decodeString(MICROSOFT_TTS_APP_KEY)
}
