/*
 * Runs a word-study screen that walks the learner through up to six practice stages for each word
 * in a list passed in the launch intent. For the word at currentPosition, getWordData fetches its
 * detail through one of two view-model requests. setContent then works out which stages have data,
 * and setTabVG combines that with the server study settings to show the stage buttons and enter
 * the first visible one. Stage buttons switch a ViewPager of six fragments through setTapDisplay,
 * which pushes currentWordDetailBean into the chosen fragment. Shared state is the index pair
 * currentPosition and currentFragmentIndex, plus the isAutoBreak flag that blocks stage taps for
 * about 1000 ms after a switch. Finishing the last visible stage posts a review record and moves
 * to the next word.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.actor.myandroidframework.utils.AssetsUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.PlanStudySettingResponse
import com.welvalor.memorizewords.databinding.ActivityPlanNewStudyBinding
import com.welvalor.memorizewords.fragment.PlanNewStudy1Fragment
import com.welvalor.memorizewords.fragment.PlanNewStudy2Fragment
import com.welvalor.memorizewords.fragment.PlanNewStudy3Fragment
import com.welvalor.memorizewords.fragment.PlanNewStudy4Fragment
import com.welvalor.memorizewords.fragment.PlanNewStudy5Fragment
import com.welvalor.memorizewords.fragment.PlanNewStudy6Fragment
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.mmkv.pureUnitWordListSort
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.popup_window.NewStudySeetingBottomPopUp
import com.welvalor.memorizewords.popup_window.PureUnitListDataLeftPopUp2
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper3
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * Holds the word list (datas), the word index (currentPosition) and the stage index
 * (currentFragmentIndex). Almost every method reads or writes these three. Stage index k matches
 * ViewPager page k, fragment fg(k+1) and button stv(k+1), for k from 0 to 5.
 */
class PlanNewSudtyActivityPure4 : BaseActivity2<ActivityPlanNewStudyBinding>() {

    /**
     * Six tab titles; their count is also the adapter's getCount, so there are exactly six pages,
     * indexed 0 to 5.
     */
    private val titles = arrayOf("学", "读", "听", "拆分", "拼读", "拼写")

    var emigratedType: Int = 1
    /**
     * Read from the intent in onCreate, defaulting to 0. Any value other than -1 hides spSwitch
     * and makes switchModeForNext return at once.
     */
    var clickPosi = -1
    /**
     * Detail of the word at currentPosition once its request has returned; it still holds the
     * previous word until the new reply arrives. setTapDisplay hands it to whichever stage is
     * opened. markWord, markLastWord and the single-stage path in setTabVG read planDayId and
     * planLearnId from it.
     */
    var currentWordDetailBean: ReciteVocabularyListGetWordBean? = null

    fun getCurrentWordDetail(): ReciteVocabularyListGetWordBean? {
        return currentWordDetailBean
    }

    /**
     * Optional listener told about a pick in the word-list popup, before the picked word is
     * loaded.
     */
    private var selectForUnitDataLeftPopup: SelectForUnitDataLeftPopup? = null

    /**
     * Callback that receives the index of the entry chosen in the list popup.
     */
    interface SelectForUnitDataLeftPopup {
        fun onSelect(posi: Int)
    }

    fun setSelectForUnitDataLeftPopup(listener: SelectForUnitDataLeftPopup) {
        this@PlanNewSudtyActivityPure4.selectForUnitDataLeftPopup = listener
    }

    /**
     * ids is the raw JSON array from the intent and idsA is its parsed form. A non-empty idsA
     * makes getBreakData use the grouped request.
     */
    var idsA: ArrayList<String> = arrayListOf()
    var ids: String = ""

    /**
     * Built lazily so that it touches fg1..fg6 only once the activity exists. Each fgN is itself a
     * lazy val, so getItem returns the same fragment instance for a position on every call;
     * setFragmentContent relies on this when it casts the result. Positions outside 0..5 fall back
     * to fg1.
     */
    private val mAdapter by lazy {
        val fm = supportFragmentManager
        val tabTitles = titles
        object : FragmentPagerAdapter(fm) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> fg1
                    1 -> fg2
                    2 -> fg3
                    3 -> fg4
                    4 -> fg5
                    5 -> fg6
                    else -> fg1
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
        }
    }

    fun getcurrentPosition(): Int {
        return currentPosition
    }

    /**
     * 设置当前单词位置并同步到词表
     */
    fun setcurrentPosition(
        currentPosition: Int,
    ) {
        // Moves the highlight in the list popup, then stores the index and refreshes the title. It
        // does not load the word, so a caller that needs new content must also call getWordData.
        pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
        this.currentPosition = currentPosition
        setTitle()
    }

    fun setViewGone() {
        viewBinding.spSwitch.visibility = View.GONE
    }

    /**
     * 显示单词列表
     */
    fun showWordListPop() {
        // Shows the single list popup built in onCreate, sliding in from the left over a dimmed
        // background. Its highlight is kept in step by onCreate and setcurrentPosition.
        XPopup.Builder(mActivity)
            .hasShadowBg(true)
            .popupPosition(PopupPosition.Left)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                pureUnitListDataLeftPopUp
            )
            .show()
    }

    /**
     * 显示学习设置
     */
    fun showStudySettingPop() {
        // Precondition: newStudySeetingBottomPopUp must already be assigned. In this file it is
        // assigned only in the ivSeeting handler, just before that handler calls this method.
        XPopup.Builder(mActivity)
            .hasShadowBg(true)
            .popupPosition(PopupPosition.Left)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                newStudySeetingBottomPopUp
            )
            .show()
    }

    /**
     * 获取单元单词列表
     */
    private fun wordLexiconGetBookUnitWord() {
        // Requests the unit's words using the stored sort order, or 0 when none is stored. Each
        // item's explanation is turned off and its word-level explanation turned on before the
        // list goes to the popup. A null reply or a null wordInfoList leaves the popup unchanged.
        modelUnitList.wordLexiconGetBookUnitWord3(
            unitId,
            pureUnitWordListSort ?: 0,
            0
        ) {
            if (it != null) {
                it.wordInfoList?.let { list ->
                    list.forEach { item ->
                        item?.isShowExpalin = false
                        item?.isShowExpalinForWord = true
                    }
                    pureUnitListDataLeftPopUp.setDatas(list)
                }
            }
        }

    }

    /**
     * Created in onCreate before anything shows it; setcurrentPosition and showWordListPop depend
     * on that.
     */
    private lateinit var pureUnitListDataLeftPopUp: PureUnitListDataLeftPopUp2

    private lateinit var newStudySeetingBottomPopUp: NewStudySeetingBottomPopUp

    /**
     * Read by the contentSuccess observer only when it has been initialized; otherwise null goes
     * to the stage fragments as the break option.
     */
    private lateinit var optionsWord: WordEmigratedListGetWordEmigratedBean.StemWord

    /**
     * The list the screen walks through. It is filled from the intent's "list" JSON in onCreate
     * and cleared by the break-list callbacks. Code that indexes it directly (setTabVG,
     * setInfoIdForWordDetail, the like button) needs currentPosition to be inside its bounds.
     */
    var datas: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo> = arrayListOf() // 单词列表
    fun getPopListDataStr(): String {
        return GsonUtils.toJson(popListData)
    }

    /**
     * This delegate and modelForWordDetail both ask the activity's ViewModelProvider for
     * DetailJDActivity2Model2 under the default key, so they resolve to the same instance.
     */
    private val model2 by viewModels<DetailJDActivity2Model2>()

    /**
     * Fed with the home model and each new word detail in setContent.
     */
    private val naturalPhonicsHelper = NaturalPhonicsHelper3()

    private val splitPronounceHelper = SplitPronounceHelper3()

    private var popListData: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo> =
        arrayListOf() // 单词列表
    private var popListDataStr: String = ""


    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras, so every read in onCreate takes its default: an
            // empty word list, position 0 and clickPosi 0.
            context.startActivity(Intent(context, PlanNewSudtyActivityPure4::class.java))
        }

        @JvmStatic
        fun start(
            context: Context,
            modelId: String? = null,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0, word: ReciteVocabularyListGetWordBean? = null,
            list: String? = null, clickPosi: Int = 0, ids: String? = null, type: Int = 1
        ) {
            // Uses the same keys onCreate reads back. The word is passed as a Gson JSON string and
            // parsed again on arrival; list and ids must already be JSON arrays. A null modelId or
            // ids is read back as an empty string, and the default type of 1 matches the default
            // used when "type" is read.
            val starter = Intent(context, PlanNewSudtyActivityPure4::class.java)
                .putExtra("infoId", modelId)
                .putExtra("is_switch_spell_practice", isSwitch)
                .putExtra("is_relearning", isRelearning)
                .putExtra("is_from_textbook", isFromTextbook)
                .putExtra("unit_id", unitId)
                .putExtra("current_position", currentPosition)
                .putExtra("word", word?.let { GsonUtils.toJson(it) })
                .putExtra("list", list).putExtra("clickPosi", clickPosi).putExtra("ids", ids)
                .putExtra("type", type)
            context.startActivity(starter)
        }
    }


    /**
     * Per-word content flags recomputed in setContent. In setTabVG, isIseData gates stage 2,
     * isOptionData stage 3, isSplitData stage 4 and isZRPDData stage 5. setNextStageForFragment
     * picks its route from the same flags.
     */
    var isSplitData: Boolean = true
    var isZRPDData: Boolean = true
    var isIseData: Boolean = true
    private var isOptionData: Boolean = true

    /**
     * Read once when the activity object is built. Changing the voice setting while this screen is
     * open does not affect reportWord.
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()

    /**
     * A field initializer, so the asset is read once per activity object, before onCreate runs.
     */
    val json = AssetsUtils.readAssets2String("recite_word_phonics2.json", "UTF-8")

    private fun selectedItem(pos: Int) {

    }

    /**
     * The optional word passed as JSON at launch; its wordsCode pre-fills etInput.
     */
    var wordJson: String? = null
    var wordBean: ReciteVocabularyListGetWordBean? = null

    private var isfirst = true

    /**
     * Taken from the "infoId" extra in onCreate and replaced by setInfoIdForWordDetail. It is also
     * passed to each stage fragment when that fragment is first created.
     */
    private var modelId = ""

    /**
     * Index into datas of the word being studied. It is changed by the previous button, the list
     * popup, setRight and setNextStageForFragment.
     */
    var currentPosition = 0

    private var isSwitchBreak = true

    /**
     * 防止重复点击，interval 毫秒内只响应一次
     */
    private inline fun View.preventDuplicateClick(
        interval: Long = 500L,
        crossinline action: (View) -> Unit
    ) {
        // lastClickTime lives in the listener's closure, so each view keeps its own timestamp, and
        // starting at 0 lets the first click through. With the default of 500 ms, clicks at
        // t=10000 and t=10300 run the action once. A third click at t=10500 runs it again, because
        // 10500 - 10000 = 500 is not below the interval.
        var lastClickTime = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= interval) {
                lastClickTime = now
                action(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApplication.initializeMsc(this)
        ids = intent.getStringExtra("ids") ?: ""
        // Parsed only when non-empty; otherwise idsA stays empty and getBreakData uses the
        // ungrouped request.
        if (ids.isNotEmpty()) {
            idsA = GsonUtils.fromJson(ids, GsonUtils.getListType(String::class.java))
        }
        // Stored both here and on the detail model, which keeps its own copy of the flag.
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        modelForWordDetail.isRelearning = isRelearning
        // When currentBook is null, the three book ids on the detail model keep whatever values
        // they had.
        currentBook?.let {
            modelForWordDetail.learnDayId = it.did
            modelForWordDetail.userBooksId = it.uid
            modelForWordDetail.englishBooksId = it.eid
        }

        // modelId is read from the intent only further down, so these two fields get its initial
        // value here. The contentSuccess observer ignores results while id is empty, so it acts
        // only after setInfoIdForWordDetail assigns a real id.
        modelForWordDetail.id = modelId
        modelForWordDetail.wordId = modelId
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        // Launch flags are stored before the adapter is attached, because fg1..fg6 read them when
        // they are first built.
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        list = intent.getStringExtra("list") ?: ""
        // list is never null at this point, so the block always runs; when Gson yields null, datas
        // falls back to an empty list.
        list.let {
            datas =
                GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                    it,
                    GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                ) ?: arrayListOf()
            // currentPosition is still 0 here, so this title is for the first entry. getWordData,
            // called later in onCreate, sets the title again for the launch position.
            setTitle()

        }
        clickPosi = intent.getIntExtra("clickPosi", 0)
        // Any value other than -1, including the default 0, hides spSwitch.
        if (clickPosi != -1) {
            setViewGone()
        }
        wordJson = intent.getStringExtra("word")
        // A missing "word" extra leaves wordBean null, and etInput is left as it is.
        wordBean = GsonUtils.fromJson(wordJson, ReciteVocabularyListGetWordBean::class.java)
        wordBean?.let {
            viewBinding.etInput.setText(it.wordsCode)
        }
        currentPosition = intent.getIntExtra("current_position", 0)
        // On a pick in the popup, the index is stored, the outside listener is told, the title is
        // refreshed and the word is loaded. currentFragmentIndex is not reset, so the new detail
        // first goes to the stage already showing until setTabVG enters the first visible stage.
        pureUnitListDataLeftPopUp = PureUnitListDataLeftPopUp2(mActivity) { posi, item ->
            currentPosition = posi
            selectForUnitDataLeftPopup?.onSelect(posi)
            setTitle()
            getWordData()
        }
        // The popup gets the launch list and position before the first getWordData call, so its
        // highlight matches the word that is loaded.
        datas.let { list1 ->
            pureUnitListDataLeftPopUp.setDatas(list1)
            pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
        }
        viewBinding.ivList.setOnClickListener {
            showWordListPop()
        }

        // Assigned after the detail-model ids above but before the adapter is attached, so the
        // stage fragments receive the intent value.
        modelId = intent.getStringExtra("infoId") ?: ""


        // The stage index is reset to 0 before stepping back, so the earlier word's reply is
        // pushed to the first stage's fragment. At position 0 the tap does nothing.
        viewBinding.tvSyg.preventDuplicateClick {
            // 上一个单词
            if (currentPosition > 0) {
                currentFragmentIndex = 0
                currentPosition--
                getWordData()
            }
        }
        // Moves to the next visible stage, or finishes the word when no later stage is visible;
        // see setNextStageForFragment2.
        viewBinding.tvXyg.preventDuplicateClick {
            setNextStageForFragment2()
        }
        // Each stage button ignores taps while isAutoBreak is set, so a tap within about 1000 ms
        // of the last switch is dropped. The same applies to the callOnClick calls made by
        // setTabVG and by the next-stage methods, since they run through these listeners.
        viewBinding.stv1.setOnClickListener {
            if (isAutoBreak) {
                return@setOnClickListener
            }
            setFragmentDispaly(0)

        }
        viewBinding.stv2.setOnClickListener {
            if (isAutoBreak) {
                return@setOnClickListener
            }
            setFragmentDispaly(1)

        }
        viewBinding.stv3.setOnClickListener {
            if (isAutoBreak) {
                return@setOnClickListener
            }
            setFragmentDispaly(2)

        }
        viewBinding.stv4.setOnClickListener {
            if (isAutoBreak) {
                return@setOnClickListener
            }
            setFragmentDispaly(3)

        }
        viewBinding.stv5.setOnClickListener {
            if (isAutoBreak) {
                return@setOnClickListener
            }
            setFragmentDispaly(4)

        }
        viewBinding.stv6.setOnClickListener {
            if (isAutoBreak) {
                return@setOnClickListener
            }
            setFragmentDispaly(5)

        }

        // A result replaces currentWordDetailBean and re-runs setContent, which chooses and enters
        // a stage. It is then pushed to the current stage's fragment, and the status radios are
        // updated when the detail carries an id.
        modelForWordDetail.contentSuccess.observe(this) {

            if (modelForWordDetail.id.isEmpty()) {
                return@observe
            }
            modelForWordDetail.wordDetail?.also { item ->

                this.currentWordDetailBean = item
                setContent(null, item)
                setFragmentContent(
                    currentFragmentIndex,
                    item, if (::optionsWord.isInitialized) optionsWord else null
                )
                item.id?.let { id ->
                    wordIdForWordStatus = id
                    setWordStatus(
                        item.wordLearnType
                    )
                }
            }
        }

        // If a word's detail arrives before this reply, its stages are chosen from the content
        // flags alone; words loaded afterwards are also filtered by these settings.
        model.getPlanStudySetting({
            it?.let {
                planStudySettingResponse = it
            }
        })

        viewBinding.ivSeeting.setOnClickListener {

            // Settings are fetched fresh on each tap and a new popup is built from them. The
            // popup's callback sends its two requests one after the other without waiting for the
            // first to finish. A null reply shows nothing.
            model.getPlanStudySetting({
                it?.let { response ->
                    newStudySeetingBottomPopUp = NewStudySeetingBottomPopUp(mActivity, response) { request1, request2 ->
                        model.postPlanStudySetting(request1, {})
                        model.postPlanStudySetting(request2, {})
                    }
                    showStudySettingPop()
                }
            })
        }
        // Steps to the next stage following the content-flag routes in setNextStageForFragment.
        viewBinding.tvXystage.preventDuplicateClick {
            setNextStageForFragment()
        }
        // Attached after the launch flags and modelId are set, so the lazily built fragments
        // receive those values.
        setViewPageAdapter()

        // Loads the word at the launch position. An index outside datas returns early and leaves
        // the screen without content.
        getWordData()
        viewBinding.iclOpear.ivAddLike.setOnClickListener {
            // isFavorites == 2 counts as collected, matching setContent's check for ivAddLike.
            // Collecting stores infoId as favoritesId; removing uses the stored favoritesId, then
            // sets isFavorites to 1 and clears the id. Local state and the icon change only in the
            // success callbacks.
            datas[currentPosition]?.also { info ->
                if (info.isFavorites != 2) {
                    model.newStudyWordCollect(info.infoId ?: "", {
                        info.isFavorites = 2
                        info.favoritesId = info.infoId ?: ""
                        viewBinding.iclOpear.ivAddLike.isSelected = true
                    })
                } else {
                    modelIsLike.deleteWordInBook(info.favoritesId ?: "") {
                        info.isFavorites = 1
                        info.favoritesId = ""
                        viewBinding.iclOpear.ivAddLike.isSelected = false
                    }
                }
            }
        }
        // Reloading the detail re-runs setContent, which also chooses the stages again and
        // re-enters the first visible one.
        viewBinding.iclOpear.stvWordExpand.preventDuplicateClick {
            getWordData()
        }

    }

    /**
     * 获取单词详情
     */
    fun getWordData2(item: WordLexiconGetBookUnitWordBean.WordInfo) {
        // Requests with the ids of datas[currentPosition]; the item argument only receives the
        // returned favoritesId. Unlike getWordData, this path does not copy the reply's english,
        // phonetic and audio fields onto wordsCode, pronUk, pronUs, soundUs and soundUk.
        setTitle()
        datas.also {
            val item1 = it[currentPosition]
            model2.getWordDetailForNewStudy(
                item1?.planDayId ?: "",
                item1?.planLearnId ?: "",
                item1?.infoId ?: "",
                { result ->
                    item.favoritesId = result?.favoritesId
                    currentWordDetailBean = result
                    setContent(null, result)
                    setFragmentContent(
                        currentFragmentIndex,
                        currentWordDetailBean, null
                    )
                }, {
                })
        }
    }

    /**
     * 获取单词详情
     */
    fun getWordData() {
        // Two request paths: an entry that carries both planDayId and planLearnId uses model2's
        // new-study request, and any other entry uses getWordDetail6 by infoId. Both end the same
        // way: store the detail, run setContent, which picks and enters a stage, and push the
        // detail into the current stage's fragment.
        setTitle()
        datas.also {
            // For an empty list or an index out of range, the method returns before any request.
            // For example, with datas.size 3 and currentPosition 3 nothing is fetched.
            if (currentPosition !in it.indices) return
            val item = it[currentPosition]
            if (item?.planDayId?.isNotEmpty() == true && item?.planLearnId?.isNotEmpty() == true) {
                model2.getWordDetailForNewStudy(
                    item?.planDayId ?: "",
                    item?.planLearnId ?: "",
                    item?.infoId ?: "",
                    { result ->
                        result?.also {
                            // setContent, the regex check and the fragments read wordsCode, the
                            // pron fields and the sound fields, so the new-study reply's fields
                            // are copied onto those names.
                            it.wordsCode = it.english
                            it.pronUk = it.phoneticEn
                            it.pronUs = it.phoneticUs
                            it.soundUs = it.phoneticUsAudio
                            it.soundUk = it.phoneticEnAudio
                            it.wordsName = it.chinese

                        }
                        datas.also {
                            // The favourite state goes to the entry that was selected when the
                            // request was sent.
                            val item2 = item
                            if (item2 != null) {
                                item2.favoritesId = result?.favoritesId
                                item2.isFavorites = result?.isFavorites ?: -1
                            }
                        }
                        currentWordDetailBean = result
                        setContent(null, result)
                        setFragmentContent(
                            currentFragmentIndex,
                            currentWordDetailBean, null
                        )

                    }, {
                    })
                return
            }
            // This path looks the entry up again when the reply arrives, so it writes to whichever
            // entry is current at that moment. A missing isFavorites becomes -1, which the like
            // button treats like any value other than 2: as not collected.
            modelForWordDetail.getWordDetail6(item?.infoId ?: "") { itemTemp ->
                datas.also {
                    val item2 = it[currentPosition]
                    if (item2 != null) {
                        item2.favoritesId = itemTemp?.favoritesId
                        item2.isFavorites = itemTemp?.isFavorites ?: -1
                    }
                }
                currentWordDetailBean = itemTemp
                setContent(null, itemTemp)
                setFragmentContent(
                    currentFragmentIndex,
                    currentWordDetailBean, null
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()

    }

    private val gradientColors = intArrayOf(0xFFFACC22.toInt(), 0xFFFEA228.toInt()) // 渐变颜色列表

    private val solidColor = intArrayOf(0xFFFFF2E2.toInt(), 0xFFFFF2E2.toInt()) // 纯色

    /**
     * 获取break数据
     */
    fun getBreakData() {
        // Grouped ids take precedence over the plain request. Both paths clear datas when their
        // reply arrives and, on a usable reply, go on to setInfoIdForWordDetail.
        if (idsA.size > 0) {
            wordEmigratedListGetWordEmigratedForGrouping(idsA)
            return
        }
        wordEmigratedListGetWordEmigrated()
    }

    /**
     * Used for the study settings, collecting words, home settings and posting review records.
     */
    val model by viewModels<HomeFragmentModel>()

    /**
     * Index 0..5 of the stage on show. It is written by setTapDisplay and reset to 0 when moving
     * to another word; the next-stage methods search forward from it.
     */
    var currentFragmentIndex = 0

    fun setFragmentContent(
        posi: Int,
        item2: ReciteVocabularyListGetWordBean?, breakOption: WordEmigratedListGetWordEmigratedBean.StemWord? = null,
    ) {
        // Relies on getItem returning the same lazily built fragment for each index, so each cast
        // matches the class that fgN was created with. Only the third stage (index 2) receives the
        // break option. An index outside 0..5 does nothing.
        when (posi) {
            0 -> {
                (mAdapter.getItem(posi) as PlanNewStudy1Fragment).setContentForParentActivity(item2)
            }

            1 -> {
                (mAdapter.getItem(posi) as PlanNewStudy2Fragment).setContentForParentActivity(item2)

            }

            2 -> {
                (mAdapter.getItem(posi) as PlanNewStudy3Fragment).setContentForParentActivity(
                    item2, breakOption
                )

            }

            3 -> {
                (mAdapter.getItem(posi) as PlanNewStudy4Fragment).setContentForParentActivity(item2)

            }

            4 -> {
                (mAdapter.getItem(posi) as PlanNewStudy5Fragment).setContentForParentActivity(item2)

            }

            5 -> {
                (mAdapter.getItem(posi) as PlanNewStudy6Fragment).setContentForParentActivity(item2)

            }
        }
    }

    fun setViewPageAdapter() {
        viewBinding.viewPager.run {
            setHorizontalScrollable(false)
            adapter = mAdapter
            offscreenPageLimit = 0
            // Pages are changed from setFragmentDispaly by setting currentItem; the callbacks of
            // this listener do nothing.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            })
        }
        isfirst = false
        viewBinding.viewPager.postDelayed({
        }, 1000)
    }

    /**
     * isAutoBreak is set first so stage taps are ignored during the switch, and it is cleared 1000
     * ms later. For example, a tap on stv3 at t=0 shows page 2, a tap on stv4 at t=600 ms is
     * dropped, and taps work again from t=1000 ms. setTapDisplay records the index and refreshes
     * that page's fragment.
     */
    fun setFragmentDispaly(position: Int) {
        isAutoBreak = true
        viewBinding.viewPager.currentItem = position
        setTapDisplay(position)
        viewBinding.stv2.postDelayed({
            isAutoBreak = false
        }, 1000)
    }

    /**
     * Each stage fragment is created on first access. It captures modelId, the launch flags,
     * unitId, currentPosition and list as they are at that moment; later changes to these fields
     * do not reach it through these arguments.
     */
    val fg1 by lazy {
        PlanNewStudy1Fragment.newInstance(
            modelId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId,
            currentPosition, list
        )
    }

    val fg2 by lazy {
        PlanNewStudy2Fragment.newInstance(
            modelId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId,
            currentPosition, list
        )
    }

    val fg3 by lazy {
        PlanNewStudy3Fragment.newInstance(
            modelId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId,
            currentPosition, list
        )
    }

    val fg4 by lazy {
        PlanNewStudy4Fragment.newInstance(
            modelId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId,
            currentPosition, list
        )
    }
    val fg5 by lazy {
        PlanNewStudy5Fragment.newInstance(
            modelId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId,
            currentPosition, list
        )
    }

    val fg6 by lazy {
        PlanNewStudy6Fragment.newInstance(
            modelId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId,
            currentPosition, list
        )
    }

    /**
     * Read from the "is_switch_spell_practice" extra, defaulting to true, and only passed on to
     * the stage fragments.
     */
    private var isSwitchNextPrevious = true

    /**
     * 是否是重新学习
     */
    private var isRelearning = false

    /**
     * 是否来自教材
     */
    private var isFromTextbook = false

    /**
     * 单元id
     */
    private var unitId = ""

    /**
     * 单词列表json
     */
    private var list: String = ""

    /**
     * 根据单词类型显示标题
     */
    fun setTitle() {
        // Type 1 gets the four-part label, type 2 the two-part label, and both show the settings
        // icon. Any other type clears the label and hides the icon. A position outside datas
        // leaves all of it unchanged.
        datas.getOrNull(currentPosition)?.let {
            when (it.wordType) {
                1 -> {
                    viewBinding.ttvTitle.text = "需会写:四会("
                    viewBinding.ttvTitleDesc.text = "认-读-听-写"
                    viewBinding.ttvTitleDesc.setTextColor(-0xff63fd)
                    viewBinding.ttvTitleDesc1.text = ")"
                    viewBinding.ivSeeting.visibility = View.VISIBLE

                }

                2 -> {
                    viewBinding.ttvTitle.text = "需会认:两会("
                    viewBinding.ttvTitleDesc.text = "认-读"
                    viewBinding.ttvTitleDesc.setTextColor(-0xff63fd)
                    viewBinding.ttvTitleDesc1.text = ")"
                    viewBinding.ivSeeting.visibility = View.VISIBLE

                }

                else -> {
                    viewBinding.ttvTitle.text = ""
                    viewBinding.ttvTitleDesc.text = ""
                    viewBinding.ttvTitleDesc1.text = ""
                    viewBinding.ttvTitleDesc.setTextColor(-0xff63fd)
                    viewBinding.ivSeeting.visibility = View.GONE

                }
            }
        }

    }

    private val modelBreak by viewModels<BreakThrough1ActivityModel>()

    /**
     * 获取闯关单词列表
     */
    private fun wordEmigratedListGetWordEmigrated() {
        // Uses emigratedType and unitId. When the reply or its stemWordList is null, it stops
        // after clearing datas; otherwise it continues with setInfoIdForWordDetail.
        modelBreak.wordEmigratedListGetWordEmigrated(emigratedType, unitId) {
            datas.clear()
            if (it == null || it.stemWordList == null) {
                return@wordEmigratedListGetWordEmigrated
            }
            setInfoIdForWordDetail()

        }
    }

    fun setInfoIdForWordDetail() {
        // Precondition: currentPosition must index datas. The entry's infoId goes to both id
        // fields of the detail model and to modelId, and the detail is requested. After this, the
        // contentSuccess observer in onCreate no longer skips results for an empty id. An entry
        // without infoId only refreshes the title.
        val item = datas[currentPosition]
        item?.infoId?.let { id ->
            modelForWordDetail.id = id
            modelForWordDetail.wordId = id
            modelId = id
            modelForWordDetail.getWordDetail2()

        }
        setTitle()
    }

    private val modelUnitList by viewModels<UnitWordsListActivityModel>()

    /**
     * 分组获取闯关单词列表
     */
    private fun wordEmigratedListGetWordEmigratedForGrouping(ids: List<String>) {
        // Same as the ungrouped request but filtered by the given ids. It also resets
        // currentPosition to 0 before the null check, so the first entry is the one loaded.
        modelBreak.wordEmigratedListGetWordEmigratedForGrouping(emigratedType, unitId, ids) {
            datas.clear()
            currentPosition = 0
            if (it == null || it.stemWordList == null) {
                return@wordEmigratedListGetWordEmigratedForGrouping
            }
            setInfoIdForWordDetail()


        }
    }

    /**
     * Resolves to the same UnitWordsListActivityModel instance as modelUnitList, because both use
     * the activity's provider with the default key.
     */
    private val modelForWord by viewModels<UnitWordsListActivityModel>()

    val modelForWordDetail by viewModels<DetailJDActivity2Model2>()

    /**
     * Checks the radio for learn type 0, 1 or 2; other values leave the group as it is. The
     * listener is installed afterwards, so on the first call the programmatic check is not
     * reported through markWordStatus. The listener sends "0", "1" or "2" with the word text from
     * the detail model, the same numbers used to check the radios.
     */
    private fun setWordStatus(wordLearnType: Int) {
        if (wordLearnType == 0) {
            viewBinding.iclOpear.rbStudy.isChecked = true
        } else if (wordLearnType == 1) {
            viewBinding.iclOpear.rbYes.isChecked = true
        } else if (wordLearnType == 2) {
            viewBinding.iclOpear.rbNo.isChecked = true
        }
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener { _, checkedId ->
            val item = modelForWordDetail.wordDetail
            val wordNmae = item?.wordsCode
            when (checkedId) {
                R.id.rb_no -> {
                    modelForWord.markWordStatus(wordIdForWordStatus, wordNmae, "2") {}
                }

                R.id.rb_study -> {
                    modelForWord.markWordStatus(wordIdForWordStatus, wordNmae, "0") {}
                }

                R.id.rb_yes -> {
                    modelForWord.markWordStatus(wordIdForWordStatus, wordNmae, "1") {}
                }
            }
        }

    }

    /**
     * Set from the detail's id in the contentSuccess observer; the status listener reads it at tap
     * time.
     */
    private var wordIdForWordStatus: String = ""

    private val modelIsLike by viewModels<WordsDetailActivityModel>()

    /**
     * Matches one digit or whitespace character. setContent uses contains, so "ice cream" (a
     * space) or "a2" (a digit) switches off the split, spelling-read, pronunciation and option
     * stages.
     */
    private val regex = "[0-9\\s]".toRegex()

    fun getRegex() = regex

    /**
     * Guard shared by all stage buttons. It is set by setFragmentDispaly and by both next-stage
     * methods, and each clears it through a delayed post.
     */
    var isAutoBreak: Boolean = false


    /**
     * The item branch reads a list-response entry and the item2 branch a word detail. Both update
     * the audio URL and the book, know and like icons. Only the second recomputes the stage flags
     * and qjMethodNum and ends in setTabVG, which enters a stage. Passing null for both does
     * nothing.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null
    ) {

        if (item != null) {
            val english: String? = item.vocabularyObject?.wordsCode
            val phoneticSymbolUk: String? = item.vocabularyObject?.pronUk
            val vocabulary = item.vocabularyObject
            val sound = vocabulary?.soundUs ?: vocabulary?.soundUk
            val familiar: Int? = item.isFamiliar
            val favorites: Int? = item.isFavorites
            // soundUrl and sound are written only when the URL differs, so showing the same word
            // again does not push sound.value again. sound.value takes currentSetting.fycs, or 3
            // when no setting is stored.
            if (sound != modelForWordDetail.soundUrl) {
                modelForWordDetail.soundUrl = sound ?: ""
                modelForWordDetail.sound.value = currentSetting?.fycs ?: 3
            }

            val soundUk = vocabulary?.soundUk
            if (!getIsPlayUsPhonetic() && soundUk != modelForWordDetail.soundUrl) {
                modelForWordDetail.soundUrl = soundUk ?: ""
                modelForWordDetail.sound.value = currentSetting?.fycs ?: 3
            }
            viewBinding.iclOpear.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.iclOpear.ivAddKnow.isSelected = item.isFamiliar == 2
            viewBinding.iclOpear.ivAddLike.isSelected = item.isFavorites == 2
        }
        item2?.run {
            val english: String? = this.wordsCode
            val phoneticSymbolUk: String? = this.pronUk

            // The US URL is tried first, falling back to UK when US is null. When the US-phonetic
            // setting is off, the UK URL replaces it. For example, with soundUs null, soundUk X
            // and the setting off, the first check stores X and pushes sound.value; the second
            // finds X already stored and pushes nothing.
            var sound = this.soundUs
            if (sound == null) {
                sound = this.soundUk
            }

            val familiar: Int? = this.isFamiliar
            val favoritesId: Int? = this.isFavorites
            if (sound != modelForWordDetail.soundUrl) {
                modelForWordDetail.soundUrl = sound ?: ""
                modelForWordDetail.sound.value = currentSetting?.fycs ?: 3
            }

            sound = this.soundUk
            if (!getIsPlayUsPhonetic()) {
                if (sound != modelForWordDetail.soundUrl) {
                    modelForWordDetail.soundUrl = sound ?: ""
                    modelForWordDetail.sound.value = currentSetting?.fycs ?: 3
                }
            }
            viewBinding.iclOpear.ivAddBook.isSelected = this.isCustom == 2
            viewBinding.iclOpear.ivAddKnow.isSelected = this.isFamiliar == 2
            viewBinding.iclOpear.ivAddLike.isSelected = this.isFavorites == 2
            val translate = this.translation
            naturalPhonicsHelper.setModel(model)
            naturalPhonicsHelper.setData3(item2)
            splitPronounceHelper.setData3(item2)
            splitPronounceHelper.setWord2(1)
            // All four flags start true for every word and are only cleared below, so a previous
            // word's missing data does not carry over.
            isSplitData = true
            isZRPDData = true
            isIseData = true
            isOptionData = true
            if (this.wordSplit.isNullOrEmpty()) {
                isSplitData = false
            }

            // isZRPDData needs either a spelling list or a split; only when both are empty is the
            // spelling-read stage dropped.
            if (this.wordInfoSpellList.isNullOrEmpty() && this.wordSplit.isNullOrEmpty()) {
                isZRPDData = false
            }

            if (this.wordPhonics.isNullOrEmpty()) {
                isIseData = false
            }
            // 含数字或空白的单词不做拆分、拼读、发音和选项练习
            if (english != null && english.contains(regex)) {
                isSplitData = false
                isZRPDData = false
                isIseData = false
                isOptionData = false
            }

            // Counts up to 4: one each for a spelling list, a split and finesseWord.ancillary,
            // plus one for the first present of example audio, spelling list, combinatorial or
            // image. For example, a word with only a spelling list scores 2, since the list counts
            // once on its own and once as the fallback in the last chain.
            qjMethodNum = 0
            if (!this.wordInfoSpellList.isNullOrEmpty()) {
                qjMethodNum++
            }
            if (!this.wordSplit.isNullOrEmpty()) {
                qjMethodNum++
            }
            if (this.finesseWord?.ancillary != null) {
                qjMethodNum++
            }
            if (!this.exampleAudio.isNullOrEmpty()) {
                qjMethodNum++
            } else if (!this.wordInfoSpellList.isNullOrEmpty()) {
                qjMethodNum++
            } else if (!this.combinatorial.isNullOrEmpty()) {
                qjMethodNum++
            } else if (!this.image.isNullOrEmpty()) {
                qjMethodNum++
            }

            setTabVG(isSplitData, isZRPDData, isIseData, if (::planStudySettingResponse.isInitialized) planStudySettingResponse else null, this)

        }

    }

    var qjMethodNum = 0

    /**
     * Assigned only in the getPlanStudySetting callback in onCreate. setContent passes it to
     * setTabVG, and passes null until that callback has run.
     */
    lateinit var planStudySettingResponse: PlanStudySettingResponse
    /**
     * Sets the visibility of the six stage buttons, their connector lines and their labels, then
     * enters the first visible stage. With settings, a page flag of 0 hides its stage. Stages 2 to
     * 5 also need their content flag, while stages 1 and 6 follow the settings alone.
     */
    fun setTabVG(
        isSplitData: Boolean,
        isZRPDData: Boolean,
        isIseData: Boolean,
        response: PlanStudySettingResponse? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
    ) {
        // Without settings, only stages 2, 4 and 5 and their lines are set, from isIseData,
        // isSplitData and isZRPDData. Stages 1, 3 and 6 keep their current visibility.
        if (response == null) {
            if (isIseData) {
                viewBinding.stv2.visibility = View.VISIBLE
                viewBinding.line2.visibility = View.VISIBLE
            } else {
                viewBinding.stv2.visibility = View.GONE
                viewBinding.line2.visibility = View.GONE
            }
            if (isSplitData) {
                viewBinding.stv4.visibility = View.VISIBLE
                viewBinding.line4.visibility = View.VISIBLE
            } else {
                viewBinding.stv4.visibility = View.GONE
                viewBinding.line4.visibility = View.GONE
            }
            if (isZRPDData) {
                viewBinding.stv5.visibility = View.VISIBLE
                viewBinding.line5.visibility = View.VISIBLE
            } else {
                viewBinding.stv5.visibility = View.GONE
                viewBinding.line5.visibility = View.GONE
            }
        } else if (item2 != null) {

            // response is read by position: element 0 holds the list for type 1 and unknown types,
            // and element 1 holds the list for type 2. A null list leaves that word type's
            // visibility unchanged.
            val emphasizeList = response.get(0)?.emphasizeList
            val knowList = response.get(1)?.knowList


            // The current entry's wordType picks the rule set, so currentPosition must index datas
            // here. For example, a type 1 word with page3 = 1 but isOptionData false hides stage
            // 3.
            if (datas[currentPosition]?.wordType == 1) {

                emphasizeList?.also {

                    if (it.page1 == 0) {
                        viewBinding.stv1.visibility = View.GONE
                        viewBinding.line1.visibility = View.GONE
                        viewBinding.tvw1.visibility = View.GONE
                    } else {
                        viewBinding.stv1.visibility = View.VISIBLE
                        viewBinding.line1.visibility = View.VISIBLE
                        viewBinding.tvw1.visibility = View.VISIBLE
                    }

                    if (!(it.page2 == 0) && isIseData == true) {
                        viewBinding.stv2.visibility = View.VISIBLE
                        viewBinding.line2.visibility = View.VISIBLE
                        viewBinding.tvw2.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv2.visibility = View.GONE
                        viewBinding.line2.visibility = View.GONE
                        viewBinding.tvw2.visibility = View.GONE
                    }

                    if (!(it.page3 == 0) && isOptionData == true) {
                        viewBinding.stv3.visibility = View.VISIBLE
                        viewBinding.line3.visibility = View.VISIBLE
                        viewBinding.tvw3.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv3.visibility = View.GONE
                        viewBinding.line3.visibility = View.GONE
                        viewBinding.tvw3.visibility = View.GONE
                    }

                    if (!(it.page4 == 0) && isSplitData == true) {
                        viewBinding.stv4.visibility = View.VISIBLE
                        viewBinding.line4.visibility = View.VISIBLE
                        viewBinding.tvw4.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv4.visibility = View.GONE
                        viewBinding.line4.visibility = View.GONE
                        viewBinding.tvw4.visibility = View.GONE
                    }

                    if (!(it.page5 == 0) && isZRPDData == true) {
                        viewBinding.stv5.visibility = View.VISIBLE
                        viewBinding.line5.visibility = View.VISIBLE
                        viewBinding.tvw5.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv5.visibility = View.GONE
                        viewBinding.line5.visibility = View.GONE
                        viewBinding.tvw5.visibility = View.GONE
                    }

                    if (it.page6 == 0) {
                        viewBinding.stv6.visibility = View.GONE
                        viewBinding.line5.visibility = View.GONE
                        viewBinding.tvw6.visibility = View.GONE
                    } else {
                        viewBinding.stv6.visibility = View.VISIBLE
                        viewBinding.line5.visibility = View.VISIBLE
                        viewBinding.tvw6.visibility = View.VISIBLE
                    }
                }
            } else if (datas[currentPosition]?.wordType == 2) {
                // 两会单词
                knowList?.also {

                    if (it.page1 == 0) {
                        viewBinding.stv1.visibility = View.GONE
                        viewBinding.line1.visibility = View.GONE
                        viewBinding.tvw1.visibility = View.GONE
                    } else {
                        viewBinding.stv1.visibility = View.VISIBLE
                        viewBinding.line1.visibility = View.VISIBLE
                        viewBinding.tvw1.visibility = View.VISIBLE
                    }

                    if (!(it.page2 == 0) && isIseData == true) {
                        viewBinding.stv2.visibility = View.VISIBLE
                        viewBinding.line2.visibility = View.VISIBLE
                        viewBinding.tvw2.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv2.visibility = View.GONE
                        viewBinding.line2.visibility = View.GONE
                        viewBinding.tvw2.visibility = View.GONE
                    }

                    if (!(it.page3 == 0) && isOptionData == true) {
                        viewBinding.stv3.visibility = View.VISIBLE
                        viewBinding.line3.visibility = View.VISIBLE
                        viewBinding.tvw3.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv3.visibility = View.GONE
                        viewBinding.line3.visibility = View.GONE
                        viewBinding.tvw3.visibility = View.GONE
                    }

                    viewBinding.stv4.visibility = View.GONE
                    viewBinding.line4.visibility = View.GONE
                    viewBinding.tvw4.visibility = View.GONE

                    viewBinding.stv5.visibility = View.GONE
                    viewBinding.line5.visibility = View.GONE
                    viewBinding.tvw5.visibility = View.GONE

                    viewBinding.stv6.visibility = View.GONE
                    viewBinding.tvw6.visibility = View.GONE

                }
            } else {

                // Any other word type follows the same rules as type 1.
                emphasizeList?.also {

                    if (it.page1 == 0) {
                        viewBinding.stv1.visibility = View.GONE
                        viewBinding.line1.visibility = View.GONE
                        viewBinding.tvw1.visibility = View.GONE
                    } else {
                        viewBinding.stv1.visibility = View.VISIBLE
                        viewBinding.line1.visibility = View.VISIBLE
                        viewBinding.tvw1.visibility = View.VISIBLE
                    }

                    if (!(it.page2 == 0) && isIseData == true) {
                        viewBinding.stv2.visibility = View.VISIBLE
                        viewBinding.line2.visibility = View.VISIBLE
                        viewBinding.tvw2.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv2.visibility = View.GONE
                        viewBinding.line2.visibility = View.GONE
                        viewBinding.tvw2.visibility = View.GONE
                    }

                    if (!(it.page3 == 0) && isOptionData) {
                        viewBinding.stv3.visibility = View.VISIBLE
                        viewBinding.line3.visibility = View.VISIBLE
                        viewBinding.tvw3.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv3.visibility = View.GONE
                        viewBinding.line3.visibility = View.GONE
                        viewBinding.tvw3.visibility = View.GONE
                    }

                    if (!(it.page4 == 0) && isSplitData) {
                        viewBinding.stv4.visibility = View.VISIBLE
                        viewBinding.line4.visibility = View.VISIBLE
                        viewBinding.tvw4.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv4.visibility = View.GONE
                        viewBinding.line4.visibility = View.GONE
                        viewBinding.tvw4.visibility = View.GONE
                    }

                    if (!(it.page5 == 0) && isZRPDData) {
                        viewBinding.stv5.visibility = View.VISIBLE
                        viewBinding.line5.visibility = View.VISIBLE
                        viewBinding.tvw5.visibility = View.VISIBLE
                    } else {
                        viewBinding.stv5.visibility = View.GONE
                        viewBinding.line5.visibility = View.GONE
                        viewBinding.tvw5.visibility = View.GONE
                    }

                    if (it.page6 == 0) {
                        viewBinding.stv6.visibility = View.GONE
                        viewBinding.line5.visibility = View.GONE
                        viewBinding.tvw6.visibility = View.GONE
                    } else {
                        viewBinding.stv6.visibility = View.VISIBLE
                        viewBinding.line5.visibility = View.VISIBLE
                        viewBinding.tvw6.visibility = View.VISIBLE
                    }
                }
            }
        }
        // 进入第一个可见的阶段

        if (viewBinding.stv1.visibility == View.VISIBLE) {
            viewBinding.stv1.callOnClick()
        } else if (viewBinding.stv2.visibility == View.VISIBLE) {
            viewBinding.stv2.callOnClick()
        } else if (viewBinding.stv3.visibility == View.VISIBLE) {
            viewBinding.stv3.callOnClick()
        } else if (viewBinding.stv4.visibility == View.VISIBLE) {
            viewBinding.stv4.callOnClick()
        } else if (viewBinding.stv5.visibility == View.VISIBLE) {
            viewBinding.stv5.callOnClick()
        } else if (viewBinding.stv6.visibility == View.VISIBLE) {
            viewBinding.stv6.callOnClick()
        }

        // 只有第一个阶段时直接记录学习完成
        if (viewBinding.stv1.visibility == View.VISIBLE && viewBinding.stv2.visibility != View.VISIBLE && viewBinding.stv3.visibility != View.VISIBLE && viewBinding.stv4.visibility != View.VISIBLE && viewBinding.stv5.visibility != View.VISIBLE && viewBinding.stv6.visibility != View.VISIBLE) {
            // Sent with the current detail's plan ids and the launch "type" extra, which defaults
            // to 1. 1500 ms after success, the success feedback is shown, but the word is not
            // advanced.
            model.postAddReviewWord(
                currentWordDetailBean?.planDayId ?: "",
                currentWordDetailBean?.planLearnId ?: "",
                intent.getIntExtra("type", 1),
                {
                    viewBinding.stv1.postDelayed({
                        setRightForOnlyOneStep(true)
                    }, 1500)
                })
        }

    }

    /**
     * Posts the review record for currentWordDetailBean with the launch "type" extra. Missing plan
     * ids are sent as empty strings, and the reply is ignored.
     */
    fun markWord() {
        model.postAddReviewWord(
            currentWordDetailBean?.planDayId ?: "",
            currentWordDetailBean?.planLearnId ?: "",
            intent.getIntExtra("type", 1),
            {

            })
    }

    /**
     * Plays the success or failure sound only if the voice setting was on when the activity was
     * created. The result mark is shown only for a correct answer and is not hidden here; callers
     * hide it after 500 ms.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance()
                .playRaw(
                    if (isCorrect)
                        R.raw.success
                    else R.raw.failure2, null
                )
        }
        if (isCorrect)
            viewBinding?.ivResult?.visibility = View.VISIBLE
    }

    /**
     * Shows the feedback and hides the mark after 500 ms, but unlike setRight it neither records
     * the word nor advances.
     */
    fun setRightForOnlyOneStep(isRight: Boolean) {
        reportWord(isRight)
        if (isRight) {
            viewBinding?.ivBack?.postDelayed({
                viewBinding?.ivResult?.visibility = View.GONE
            }, 500)

        }
    }

    /**
     * Clicks the first visible stage after currentFragmentIndex. For example, at index 1 with stv3
     * hidden and stv4 visible, it clicks stv4. From index 5, or when no later stage is visible, it
     * does nothing.
     */
    fun nextStageForPostDelayed() {
        when (currentFragmentIndex) {
            0 -> {

                if (viewBinding.stv2.visibility == View.VISIBLE) {
                    viewBinding.stv2.callOnClick()
                    return
                } else if (viewBinding.stv3.visibility == View.VISIBLE) {
                    viewBinding.stv3.callOnClick()
                    return
                } else if (viewBinding.stv4.visibility == View.VISIBLE) {
                    viewBinding.stv4.callOnClick()
                    return
                } else if (viewBinding.stv5.visibility == View.VISIBLE) {
                    viewBinding.stv5.callOnClick()
                    return
                } else if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    return
                }
            }

            1 -> {
                if (viewBinding.stv3.visibility == View.VISIBLE) {
                    viewBinding.stv3.callOnClick()
                    return
                } else if (viewBinding.stv4.visibility == View.VISIBLE) {
                    viewBinding.stv4.callOnClick()
                    return
                } else if (viewBinding.stv5.visibility == View.VISIBLE) {
                    viewBinding.stv5.callOnClick()
                    return
                } else if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    return
                }

            }

            2 -> {

                if (viewBinding.stv4.visibility == View.VISIBLE) {
                    viewBinding.stv4.callOnClick()
                    return
                } else if (viewBinding.stv5.visibility == View.VISIBLE) {
                    viewBinding.stv5.callOnClick()
                    return
                } else if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    return
                }
            }

            3 -> {
                if (viewBinding.stv5.visibility == View.VISIBLE) {
                    viewBinding.stv5.callOnClick()
                    return
                } else if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    return
                }
            }

            4 -> {
                if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    return
                }
            }

        }
    }

    /**
     * isAutoBreak is set before the search, so the stvN clicks inside the when reach their
     * listeners while the flag is set and return at once; success depends only on visibility. The
     * page actually changes in the delayed block, which clears the flag and runs
     * nextStageForPostDelayed with the same forward search. For example, at stage 0 with stv2
     * visible, success is true and page 1 opens about 1000 ms later.
     */
    fun setNextStageForFragment2() {

        isAutoBreak = true


        val success = when (currentFragmentIndex) {
            5 -> {
                false
            }

            4 -> {
                if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    true
                } else {
                    false
                }
            }

            3 -> {
                if (viewBinding.stv5.visibility == View.VISIBLE) {
                    viewBinding.stv5.callOnClick()
                    true
                } else if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    true
                } else {
                    false
                }
            }

            2 -> {
                if (viewBinding.stv4.visibility == View.VISIBLE) {
                    viewBinding.stv4.callOnClick()
                    true
                } else if (viewBinding.stv5.visibility == View.VISIBLE) {
                    viewBinding.stv5.callOnClick()
                    true
                } else if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    true
                } else {
                    false
                }
            }

            1 -> {
                if (viewBinding.stv3.visibility == View.VISIBLE) {
                    viewBinding.stv3.callOnClick()
                    true
                } else if (viewBinding.stv4.visibility == View.VISIBLE) {
                    viewBinding.stv4.callOnClick()
                    true
                } else if (viewBinding.stv5.visibility == View.VISIBLE) {
                    viewBinding.stv5.callOnClick()
                    true
                } else if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    true
                } else {
                    false
                }
            }

            0 -> {
                if (viewBinding.stv2.visibility == View.VISIBLE) {
                    viewBinding.stv2.callOnClick()
                    true
                } else if (viewBinding.stv3.visibility == View.VISIBLE) {
                    viewBinding.stv3.callOnClick()
                    true
                } else if (viewBinding.stv4.visibility == View.VISIBLE) {
                    viewBinding.stv4.callOnClick()
                    true
                } else if (viewBinding.stv5.visibility == View.VISIBLE) {
                    viewBinding.stv5.callOnClick()
                    true
                } else if (viewBinding.stv6.visibility == View.VISIBLE) {
                    viewBinding.stv6.callOnClick()
                    true
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }

        // 没有后续阶段时当前单词完成
        if (!success) {
            // isAutoBreak stays set until setRight's 500 ms delayed block clears it on either of
            // its branches.
            setRight(true)
        } else {

            viewBinding.stv1.postDelayed({
                isAutoBreak = false

                nextStageForPostDelayed()
            }, 1000)
        }


    }

    /**
     * Works from the index after the current stage and maps it to the stage to open, skipping
     * stages whose content flags are off. The four flag blocks test disjoint combinations of
     * isSplitData and isZRPDData, so only one of them runs. For example, with a split but no
     * spelling-read data at stage 3, index 4 opens stv6.
     */
    fun setNextStageForFragment() {

        val currentFragmentIndex = this.currentFragmentIndex + 1
        // Without pronunciation data, only the step from stage 0 is handled and it jumps to stv3.
        // Every other index returns without changing the stage or isAutoBreak.
        if (isIseData == false) {
            if (currentFragmentIndex == 1) {
                viewBinding.stv3.callOnClick()
            }
            return
        }
        if (isSplitData == true && isZRPDData == false) {
            when (currentFragmentIndex) {
                1 -> {
                    viewBinding.stv2.callOnClick()
                }

                2 -> {
                    viewBinding.stv3.callOnClick()
                }

                3 -> {
                    viewBinding.stv4.callOnClick()
                }

                4 -> {
                    viewBinding.stv6.callOnClick()
                }

                // Index 6 means the last stage is done. At the last word a warning is shown and
                // the position stays. Otherwise the position advances and the new word is loaded,
                // and once its detail arrives setTabVG enters the first visible stage. This path
                // posts no review record.
                6 -> {
                    if (datas.size > 0) {
                        if (currentPosition == datas.size - 1) {
                            ToasterUtilsI.warning("已经是最后一个单词了")
                            return
                        }
                        currentPosition += 1
                        viewBinding.stv1.callOnClick()
                        getWordData()
                    }
                }
            }
        }


        if (isSplitData == false && isZRPDData == true) {
            when (currentFragmentIndex) {
                1 -> {
                    viewBinding.stv2.callOnClick()
                }

                2 -> {
                    viewBinding.stv3.callOnClick()
                }

                3 -> {
                    viewBinding.stv5.callOnClick()
                }

                5 -> {
                    viewBinding.stv6.callOnClick()
                }

                6 -> {
                    if (datas.size > 0) {
                        if (currentPosition == datas.size - 1) {
                            ToasterUtilsI.warning("已经是最后一个单词了")
                            return
                        }
                        currentPosition += 1
                        viewBinding.stv1.callOnClick()
                        getWordData()
                    }
                }
            }
        }


        if (isSplitData == false && isZRPDData == false) {
            when (currentFragmentIndex) {
                1 -> {
                    viewBinding.stv2.callOnClick()
                }

                2 -> {
                    viewBinding.stv3.callOnClick()
                }

                3 -> {
                    viewBinding.stv6.callOnClick()
                }


                6 -> {
                    if (datas.size > 0) {
                        if (currentPosition == datas.size - 1) {
                            ToasterUtilsI.warning("已经是最后一个单词了")
                            return
                        }
                        currentPosition += 1
                        viewBinding.stv1.callOnClick()
                        getWordData()
                    }
                }
            }
        }
        if (isSplitData == true && isZRPDData == true) {
            when (currentFragmentIndex) {
                1 -> {
                    viewBinding.stv2.callOnClick()
                }

                2 -> {
                    viewBinding.stv3.callOnClick()
                }

                3 -> {
                    viewBinding.stv4.callOnClick()
                }

                4 -> {
                    viewBinding.stv5.callOnClick()
                }

                5 -> {
                    viewBinding.stv6.callOnClick()
                }

                6 -> {
                    if (datas.size > 0) {
                        if (currentPosition == datas.size - 1) {
                            ToasterUtilsI.warning("已经是最后一个单词了")
                            return
                        }
                        currentPosition += 1
                        viewBinding.stv1.callOnClick()
                        getWordData()
                    }
                }
            }
        }

        // Set again after the switch, so taps stay blocked for about 1000 ms after this method
        // even when no stage changed.
        isAutoBreak = true
        viewBinding.stv2.postDelayed({
            isAutoBreak = false
        }, 1000)

    }

    /**
     * 500 ms later it hides the mark and posts the review record for the word just finished, while
     * currentWordDetailBean still holds it. Unless that was the last word, it then resets to stage
     * 0 and loads the next word. isAutoBreak is cleared on both branches. A false argument only
     * plays the failure sound.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        if (isRight) {
            viewBinding.ivBack.postDelayed({
                viewBinding?.ivResult?.visibility = View.GONE
                markWord()
                if (currentPosition == datas.size - 1) {
                    ToasterUtilsI.warning("已经是最后一个单词了")
                    isAutoBreak = false
                    return@postDelayed
                }
                currentFragmentIndex = 0
                currentPosition++
                getWordData()
                isAutoBreak = false

            }, 500)
        }
    }

    fun setTapDisplay(position: Int) {
        // Stores the index first; the repaint below and setFragmentContent both follow it. A
        // position outside 0..5 skips the repaint, and setFragmentContent ignores it too.
        currentFragmentIndex = position
        when (position) {
            0 -> {
                // The chosen button gets one fill colour and the now icon, while every other
                // button shares a second fill. Buttons before the chosen one get the done icon and
                // later ones the no icon.
                viewBinding.stv1.getShapeDrawableBuilder().setSolidColor(0xFF2CB951.toInt())
                    .intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv2.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.stv1.setImageDrawable(getDrawable(R.drawable.icon_new_study_now))
                viewBinding.stv2.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv3.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv4.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv5.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv6.setImageResource(R.drawable.icon_new_study_no)
            }

            1 -> {
                viewBinding.stv1.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.getShapeDrawableBuilder().setSolidColor(0xFF2CB951.toInt())
                    .intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv3.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.stv1.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv2.setImageResource(R.drawable.icon_new_study_now)
                viewBinding.stv3.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv4.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv5.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv6.setImageResource(R.drawable.icon_new_study_no)
            }

            2 -> {
                viewBinding.stv1.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.getShapeDrawableBuilder().setSolidColor(0xFF2CB951.toInt())
                    .intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv4.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.stv1.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv2.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv3.setImageResource(R.drawable.icon_new_study_now)
                viewBinding.stv4.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv5.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv6.setImageResource(R.drawable.icon_new_study_no)
            }

            3 -> {
                viewBinding.stv1.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.getShapeDrawableBuilder().setSolidColor(0xFF2CB951.toInt())
                    .intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv5.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.stv1.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv2.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv3.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv4.setImageResource(R.drawable.icon_new_study_now)
                viewBinding.stv5.setImageResource(R.drawable.icon_new_study_no)
                viewBinding.stv6.setImageResource(R.drawable.icon_new_study_no)
            }

            4 -> {
                viewBinding.stv1.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.getShapeDrawableBuilder().setSolidColor(0xFF2CB951.toInt())
                    .intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#2CB951"))
                viewBinding.stv6.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.stv1.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv2.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv3.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv4.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv5.setImageResource(R.drawable.icon_new_study_now)
                viewBinding.stv6.setImageResource(R.drawable.icon_new_study_no)
            }

            5 -> {
                viewBinding.stv1.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line1.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv2.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line2.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv3.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line3.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv4.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line4.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv5.getShapeDrawableBuilder().setSolidColor(0xFFA9BCA7.toInt())
                    .intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv6.getShapeDrawableBuilder().setSolidColor(0xFF2CB951.toInt())
                    .intoBackground()
                viewBinding.line5.setBackgroundColor(Color.parseColor("#CDDFCC"))
                viewBinding.stv1.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv2.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv3.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv4.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv5.setImageResource(R.drawable.icon_new_study_done)
                viewBinding.stv6.setImageResource(R.drawable.icon_new_study_now)
            }
        }
        // Called on every stage switch, so opening a stage always refreshes that fragment with the
        // current detail.
        setFragmentContent(currentFragmentIndex, currentWordDetailBean, null)

    }

    /**
     * Same request as markWord, but reads currentWordDetailBean once into a local.
     */
    fun markLastWord() {
        val item = currentWordDetailBean
        model.postAddReviewWord(
            item?.planDayId ?: "",
            item?.planLearnId ?: "", intent.getIntExtra("type", 1), {

            })
    }


    /**
     * Read and written by other code through the getters and setters below; switchModeForNext sets
     * it back to true.
     */
    private var isShowZR = true

    fun isShowZR(): Boolean {
        return isShowZR
    }

    fun setShowZR(showZR: Boolean) {
        isShowZR = showZR

    }

    private var isShowCF = true

    fun isShowCF(): Boolean {
        return isShowCF
    }

    fun setShowCF(showCF: Boolean) {
        isShowCF = showCF

    }

    /**
     * Acts only when the screen was launched with clickPosi -1, and only for position 0. It then
     * turns both flags back on and calls setTabVisible.
     */
    fun switchModeForNext(position: Int) {
        if (clickPosi != -1) {
            return
        }
        if (position == 0) {
            isShowCF = true
            isShowZR = true
            setTabVisible()
        }
    }

    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting { }
    }

    fun setTabVisible() {
    }

    fun setTabVisibleForJudge() {
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }


}
