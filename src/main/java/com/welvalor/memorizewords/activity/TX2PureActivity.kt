/*
 * Runs a hands-free listening loop over a list of words: each word is shown with its phonetic,
 * meaning and optional example sentence, then spoken aloud through TTSUtils a set number of times
 * before moving to the next. The word list comes either as JSON in the launching Intent or page by
 * page from the server for a unit through modelUnitList. In both cases it is copied into
 * popListData and into the adapter of the left-side word-list popup. currentPosition indexes
 * popListData and totalCount holds its size, while setDCInfoForPure and speakSomething call each
 * other to form the playback chain that the previous/next buttons, the popup and the seek bar step
 * into. A second path, driven by model.contentSuccess, fills dcView through setDCInfo and plays
 * the model's selected content.
 */
package com.welvalor.memorizewords.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemSpellSentence2PureAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.WordSpoken
import com.welvalor.memorizewords.databinding.ActivityTx2PureBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentTXSetting
import com.welvalor.memorizewords.mmkv.currentTINGXXUEBook
import com.welvalor.memorizewords.mmkv.pureTXListenerCycler
import com.welvalor.memorizewords.mmkv.pureTXListenerLj
import com.welvalor.memorizewords.mmkv.pureTXListenerNum
import com.welvalor.memorizewords.mmkv.pureUnitWordListSort
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.wordInterval
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.TXActivityModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.popup_window.PureTXSeetingBottomPopUp
import com.welvalor.memorizewords.popup_window.PureTXUnitListDataLeftPopUp
import com.welvalor.memorizewords.popup_window.XZSJPopup
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.view.ItemLJView2
import com.welvalor.wrongbook.core.extension.blockQuickClicks
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo
import java.util.Random
import java.util.regex.Pattern

class TX2PureActivity : BaseActivity2<ActivityTx2PureBinding>() {
    override fun getBaseModel(): BaseModel = model
    val model by viewModels<TXActivityModel>()
    private val breakThroughChildFragmentModel by viewModels<BreakThroughChildFragmentModel>()
    private val breakThrough1ActivityModel by viewModels<BreakThrough1ActivityModel>()
    private val modelUnit by viewModels<TeachingMaterialUnitListActivityModel>()
    val modelUnitList by viewModels<UnitWordsListActivityModel>()

    /**
     * Index into popListData of the word being shown or spoken; every navigation path changes it
     * before calling setDCInfoForPure.
     */
    var currentPosition = 0
    lateinit var pureUnitListDataLeftPopUp: PureTXUnitListDataLeftPopUp
    /**
     * Kept equal to popListData.size after each load; all bounds checks on currentPosition compare
     * against totalCount - 1.
     */
    var totalCount = 0

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        // Missing extras fall back to empty strings, so an empty unitId later selects the
        // Intent-supplied list instead of server paging.
        bookId = intent.getStringExtra("bookId") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        unitName = intent.getStringExtra("unitName") ?: ""
        list = intent.getStringExtra("list") ?: ""
        // The list extra is a JSON array of WordInfo; when it is absent or empty, datas stays an
        // empty ArrayList.
        if (list.isNotEmpty()) {
            datas = GsonUtils.fromJson(list, GsonUtils.getListType(WordInfo::class.java))
        }

        // When a current book exists, it is registered as the single, preselected entry of the
        // drop-down used by tvUnit, and its description becomes both titles.
        currentBook?.apply {
            model.eid = bookId
            model.xzsjContent.add(Content(eid = eid, des = des, count = "共${count}个单词", isSelected = true))
            viewBinding.tvTitle.text = des
            viewBinding.tvUnit.text = des
        }

        // true shows dcView and plays the model's selected content through setDCInfo; false hides
        // the view but keeps its layout space and clears the progress labels.
        model.contentSuccess.observe(this) {
            if (it) {
                viewBinding.dcView.isVisible = true
                model.getSelectedContent { content ->
                    setDCInfo(
                        content?.wordsCode.orEmpty(),
                        content?.soundUk.orEmpty(),
                        content?.pronUk.orEmpty(),
                        content?.wordsName.orEmpty()
                    )
                }
            } else {
                viewBinding.dcView.isInvisible = true
                viewBinding.playView.progress.start.text = ""
                viewBinding.playView.progress.end.text = ""
            }
        }
        viewBinding.tvUnit.isVisible = false
        viewBinding.spinner.isVisible = false
        viewBinding.ivSel.isVisible = false
        // Picking a book from the drop-down switches model.eid and reloads its content with the
        // same filter value 2 that the first tab uses.
        viewBinding.tvUnit.setOnClickListener {
            XZSJPopup(
                mActivity, model.xzsjContent, selectedListener = { selected ->
                    viewBinding.tvUnit.text = selected.des
                    model.eid = selected.eid
                    model.getContent(2)
                }
            ).showAsDropDown(it)
        }

        // The three tabs are exclusive: each click selects itself, deselects the other two and
        // reloads the model content with filter 2, 1 or null (all).
        viewBinding.tabView.apply {
            yx.setOnClickListener {
                viewBinding.tabView.refreshState(yx, true)
                viewBinding.tabView.refreshState(wx, false)
                viewBinding.tabView.refreshState(qb, false)
                model.getContent(2)
            }
            wx.setOnClickListener {
                viewBinding.tabView.refreshState(yx, false)
                viewBinding.tabView.refreshState(wx, true)
                viewBinding.tabView.refreshState(qb, false)
                model.getContent(1)
            }

            qb.setOnClickListener {
                viewBinding.tabView.refreshState(yx, false)
                viewBinding.tabView.refreshState(wx, false)
                viewBinding.tabView.refreshState(qb, true)
                model.getContent(null)
            }
        }
        // The radio group maps to the same three model.getContent filters as the tab view.
        viewBinding.rgGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_yx -> {
                    model.getContent(2)
                }

                R.id.rb_wx -> {
                    model.getContent(1)
                }

                R.id.rb_qb -> {
                    model.getContent(null)
                }
            }
        }
        // Steps back one word; at index 0 it only shows a warning, so currentPosition never goes
        // negative.
        viewBinding.playView.syg.setOnClickListener {
            if (currentPosition == 0) {
                ToasterUtilsI.warning("没有上一个了")
            } else if (currentPosition > 0) {
                currentPosition--
                setDCInfoForPure(popListData[currentPosition])
            }
        }
        // Steps forward only while another word remains; with totalCount 5, index 4 is the last
        // and shows a warning instead.
        viewBinding.playView.xyg.setOnClickListener {
            if ((totalCount - 1) <= currentPosition) {
                ToasterUtilsI.warning("没有下一个了")
            } else if ((totalCount - 1) > currentPosition) {
                currentPosition++
                setDCInfoForPure(popListData[currentPosition])
            }

        }
        // Quick repeat taps are dropped; otherwise select() decides between restarting the current
        // word's playback and stopping speech while pausing the countdown timer.
        viewBinding.playView.play.setOnClickListener {
            if (blockQuickClicks()) {
                return@setOnClickListener
            }
            if (viewBinding.playView.play.select()) {
                popListData.getOrNull(currentPosition)?.let { setDCInfoForPure(it) }
            } else {
                TTSUtils.stopSpeaking()
                countDownTimer.pause()
            }
        }
        viewBinding.playView.setting.setOnClickListener {
            XPopup.Builder(mActivity).hasShadowBg(true).dismissOnTouchOutside(true)
                    .asCustom(PureTXSeetingBottomPopUp(mActivity)).show()
        }
        // Choosing another teaching material clears the unit and reloads the book's units, which
        // only happens while tvSwitch is visible.
        viewBinding.tvSwitch.setOnClickListener {
            SelectTeachingMaterialActivity.start(mActivity) { _, data ->
                data?.getStringExtra("bookId")?.also {
                    bookId = it
                    unitId = ""
                    unitName = ""

                    wordLexiconGetBookUnit()
                }
            }
        }
        viewBinding.playView.progress.apply {
            jdbj.isInvisible = true
            jdqj.isInvisible = true
            jdyd.isInvisible = true

            jdt.isVisible = true
            jdt.isVisible = false
            jdbj.isVisible = false
            jdqj.isVisible = false
            jdyd.isVisible = false
            start.isVisible = false
            end.isVisible = false
        }
        viewBinding.tvToQ.setOnClickListener { }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewBinding.playView.progress.jdt.apply {
                maxHeight = 5.dp
                minHeight = 5.dp
            }
        }
        // Dragging the seek bar pauses playback by clicking play when it is selected, and
        // releasing it stores the new index in model.selectedIndex and clicks play again.
        viewBinding.playView.progress.jdt.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (viewBinding.playView.play.isSelected) {
                    viewBinding.playView.play.callOnClick()
                }
            }

            // The resumed playback reads popListData at currentPosition, so the dropped thumb
            // position only updates model.selectedIndex and the progress display.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.progress?.also {
                    model.selectedIndex = it
                    viewBinding.playView.progress.refresh(it, viewBinding.playView.progress.sumCount)
                    viewBinding.playView.play.callOnClick()
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

        })

        // Tapping a word in the left popup jumps playback straight to that position.
        pureUnitListDataLeftPopUp = PureTXUnitListDataLeftPopUp(mActivity) { position, _ ->
            currentPosition = position
            setDCInfoForPure(popListData[position])
            setTitle()
        }
        // The popup receives this activity as its parent through setParentActivity.
        pureUnitListDataLeftPopUp.setParentActivity(this)

        // One Flexbox layout manager, row-wise and start-aligned, lays out the sentence tokens so
        // they wrap like text.
        layoutManagers = FlexboxLayoutManager(mActivity)
        layoutManagers.flexDirection = FlexDirection.ROW
        layoutManagers.justifyContent = JustifyContent.FLEX_START


        // Without a unitId, the whole Intent list is used at once; with one, the first page is
        // fetched and later pages load as the popup list scrolls.
        if (unitId.isEmpty()) {
            datas.also {
                pureUnitListDataLeftPopUp.adapter.setList(it)
                popListData.clear()
                popListData.addAll(it)
                // A list shorter than one page means nothing more can load, so the adapter's
                // load-more state is set from its size.
                if (it.size < modelUnitList.SIZE_PAGE) {
                    BRVUtils.setLoadMoreStateBySize(pureUnitListDataLeftPopUp.adapter, it, modelUnitList.SIZE_PAGE)
                }
                pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
                totalCount = popListData.size
                // Starts playback at index 0 right away; getOrNull skips this when the Intent list
                // is empty.
                popListData.getOrNull(currentPosition)?.let { setDCInfoForPure(it) }
            }
        } else {
            getContent(true)

            BRVUtils.setOnLoadMoreListener(pureUnitListDataLeftPopUp.adapter) {
                getContent(false)
            }
        }


        viewBinding.ivDisplay.isSelected = false
        // Toggles a hide mode for the word, siv6 and the example sentence; isInvisible keeps their
        // space so the layout does not jump.
        viewBinding.ivDisplay.setOnClickListener {
            if (viewBinding.ivDisplay.isSelected) {
                viewBinding.ivDisplay.isSelected = false
                viewBinding.tvWord.isInvisible = false
                viewBinding.siv6.isInvisible = false
                viewBinding.layoutLj.clContent.isInvisible = false
            } else {
                viewBinding.ivDisplay.isSelected = true
                viewBinding.tvWord.isInvisible = true
                viewBinding.siv6.isInvisible = true
                viewBinding.layoutLj.clContent.isInvisible = true
            }
        }
        // Re-speaks only the current English word, apart from the playback loop and its repeat
        // count.
        viewBinding.tvPhonetic.preventDuplicateClick {
            popListData.getOrNull(currentPosition)?.english?.let {
                TTSUtils.startSpeaking(it, object : MediaPlayerCallback() {})
            }
        }
        viewBinding.ivList.preventDuplicateClick {
            showWordListPop()
        }
    }

    /**
     * Loads the units of bookId and, when there is at least one, stores the book as
     * currentTINGXXUEBook and reloads content with filter 2.
     */
    private fun wordLexiconGetBookUnit() {
        if (viewBinding.tvSwitch.isVisible == false) {
            return
        }
        model.wordLexiconGetBookUnit(bookId) { bookUnitsBean ->
            bookUnitsBean?.bookUnitList.apply {
                // Both titles are joined from the first unit's textbook and bookName fields, and
                // they are set before the empty-list check returns.
                viewBinding.tvTitle.text = "${this?.getOrNull(0)?.textbook}${this?.getOrNull(0)?.bookName}"
                viewBinding.tvUnit.text = "${this?.getOrNull(0)?.textbook}${this?.getOrNull(0)?.bookName}"
                if (this.isNullOrEmpty()) {
                    return@apply
                }
                model.eid = bookId
                currentTINGXXUEBook = model.eid
                model.getContent(2)
            }
        }
    }

    /**
     * Grants gold only once per activity instance, at 20% of model.count truncated: a count of 12
     * gives 2.4, so 2 gold.
     */
    private fun addScore() {
        if (!isAddScore) {
            model.virtualShopAddGold((model.count * 0.2f).toInt())
            isAddScore = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the countdown timer that onPause paused.
        countDownTimer.resume()
    }

    private var isAddScore = false
    private lateinit var layoutManagers: FlexboxLayoutManager

    private var wordSpoken: WordSpoken? = null

    /**
     * Fills dcView and builds a spoken string: with pd 1 the word is spelled out, then the cleaned
     * meaning is added when ld is 0 or 2. For example, "cat" with pd 1 and ld 1 gives ",c a t ,".
     */
    fun setDCInfo(wordsCode: String, sound: String, pronUk: String, wordsName: String) {
        viewBinding.dcView.apply {
            name.text = wordsCode
            soundmark.text = if (pronUk.isEmpty()) "" else "[$pronUk]"
            explain.text = wordsName
        }
        var str = ""
        if (currentTXSetting?.pd == 1) {
            // Spell the word letter by letter
            val letters = wordsCode.toCharArray()
            str += ","
            letters.forEach {
                str += "$it "
            }
        }
        str += ","
        if (currentTXSetting?.ld == 0) {
            str += "${clearStrPartOfSpeech(wordsName)},"
        } else if (currentTXSetting?.ld == 2) {
            str += "${clearStrPartOfSpeech(wordsName)},"
        }
        // Example sentences from model.ljs replace any earlier children, so nothing carries over
        // from the previous content.
        viewBinding.ljView.content.removeAllViews()
        model.ljs?.forEach {
            viewBinding.ljView.content.addView(ItemLJView2.ChildView(mActivity).apply {
                name.text = it.original.orEmpty()
                explain.text = it.translation.orEmpty()
            })
        }
        viewBinding.playView.apply {
            // The progress bar runs from model.selectedIndex to count - 1, the last valid index.
            progress.refresh(model.selectedIndex, model.count - 1)
            play.isSelected = true
            progress.jdt.max = model.count - 1
        }

        // When ld is 2, only TTS speaks; otherwise the recorded sound plays first and the built
        // string is spoken after it completes.
        if (currentTXSetting?.ld == 2) {
            TTSUtils.startSpeaking(str, object : MediaPlayerCallback() {})
        } else {
            MediaPlayerUtils.getInstance().play(sound, object : MediaPlayerCallback() {
                override fun onCompletion2(player: MediaPlayer?) {
                    TTSUtils.startSpeaking(str, object : MediaPlayerCallback() {})
                }
            })
        }
    }

    /**
     * Same items as the popup adapter's data, in the same order; currentPosition indexes this
     * list.
     */
    var popListData = ArrayList<WordInfo>()
    private var popListDataStr: String = ""

    /**
     * Shows the word at currentPosition and starts speaking it. Past the last index it either
     * wraps to index 0 when pureTXListenerCycler is set, or marks playback as stopped.
     */
    fun setDCInfoForPure(item: WordInfo) {
        if ((totalCount - 1) >= currentPosition) {
            pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
            setTitle()
            viewBinding.tvWord.text = item.english
            viewBinding.tvPhonetic.text = if (item.phoneticEn.isNullOrEmpty()) "" else "/${item.phoneticEn}/"
            viewBinding.tvMeans.text = item.chinese
            // Cleared first so a word without sentence data cannot speak or show the previous
            // word's sentence.
            wordSpoken = null
            item.wordSpoken?.apply(::setSentenceData)

            if (item.wordSpoken.isNullOrEmpty()) {
                viewBinding.layoutLj.clContent.isInvisible = true
            } else {
                viewBinding.layoutLj.clContent.isInvisible = false
            }
            viewBinding.layoutLj.rvSentence.apply {
                layoutManager = layoutManagers
                adapter = itemSpellSentenceAdapter
            }
            // For english "apple" and chinese "n. fruit", the spoken text is "apple , fruit,",
            // with the sentence appended only when pureTXListenerLj is set.
            var str = ""
            str += """${item.english} """
            str += ","
            str += """${clearStrPartOfSpeech(item.chinese ?: "")},"""
            if (pureTXListenerLj) {
                str += """${wordSpoken?.sentence ?: ""} ,"""
            }

            viewBinding.playView.apply {
                progress.refresh(model.selectedIndex, model.count - 1)
                play.isSelected = true
                progress.jdt.max = model.count - 1
            }

            // Each new word resets the remaining repeat count from the stored setting before
            // speaking.
            listenerNum = pureTXListenerNum
            speakSomething(str)
        } else if (pureTXListenerCycler) {
            currentPosition = 0
            setDCInfoForPure(popListData[0])
        } else {

            viewBinding.playView.apply {
                play.isSelected = false
            }
        }
    }

    private var listenerNum = 0

    /**
     * Speaks the text [listenerNum] times, then moves on to the next word.
     */
    fun speakSomething(speaking: String) {
        // Recursive loop: each finished utterance lowers listenerNum and calls again. With a
        // setting of 2, the word is spoken twice, then playback advances, and a start value of 0
        // advances without speaking.
        if (listenerNum > 0) {
            TTSUtils.startSpeaking(speaking, object : MediaPlayerCallback() {
                override fun onCompletion2(player: MediaPlayer?) {
                    listenerNum--
                    speakSomething(speaking)
                }

                override fun onError(
                    player: MediaPlayer?,
                    what: Int,
                    extra: Int,
                ): Boolean {
                    // On a playback or data-source error, the chain stops recursing and starts the
                    // countdown timer.
                    countDownTimer.start()
                    return super.onError(player, what, extra)
                }

                override fun onSetData2StartError(player: MediaPlayer?, e: Exception): Boolean {
                    countDownTimer.start()
                    return super.onSetData2StartError(player, e)
                }
            })
        } else if ((totalCount - 1) > currentPosition) {
            currentPosition++
            setDCInfoForPure(popListData[currentPosition])
        } else if (currentPosition == totalCount - 1) {
            if (pureTXListenerCycler) {
                currentPosition = 0
                setDCInfoForPure(popListData[0])
            } else {

                viewBinding.playView.apply {
                    play.isSelected = false
                }
            }
        }
    }

    /**
     * Parses the sentence JSON and colours each token: tokens made only of letters and digits,
     * such as "apple", get a random one of palette indices 0 to 3, while any token with another
     * character, such as "apple,", gets the fixed first colour.
     */
    fun setSentenceData(wordSpokens: String) {
        wordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(wordSpokens)
        wordSpoken?.tokens?.forEach {
            if (!pattern.matcher(it.text).find()) {
                it.color = textColorZrpdTrans[Random().nextInt(4)]
            } else {
                it.color = 0xff666666.toInt()
            }
        }
        // The same coloured tokens feed both the Flexbox token list and the single spanned
        // sentence line, each token followed by two spaces.
        itemSpellSentenceAdapter.setList(wordSpoken?.tokens)

        viewBinding.layoutLj.tvChinese2.text = wordSpoken?.spokenCn.orEmpty()

        SpanUtils.with(viewBinding.layoutLj.tvContentSentence).apply {
            wordSpoken?.tokens?.forEach {
                append("""${it.text}  """).setForegroundColor(it.color)
            }
        }.create()

    }

    /**
     * Loads one page of unit words, where BRVUtils picks the page from the adapter state. A
     * refresh replaces the adapter data and popListData, while a load-more call appends to both so
     * they stay in step.
     */
    fun getContent(isRefresh: Boolean) {
        modelUnitList.wordLexiconGetBookUnitWordForPage(
            unitId,
            pureUnitWordListSort ?: 0,
            0,
            BRVUtils.getPage(pureUnitListDataLeftPopUp.adapter, isRefresh, modelUnitList.SIZE_PAGE),
            listener = { wordList ->
                val adapter = pureUnitListDataLeftPopUp.adapter
                if (isRefresh) {
                    popListData.clear()
                    adapter.setList(wordList)
                } else if (wordList != null) {
                    adapter.addData(wordList)
                }
                if (wordList != null) {
                    popListData.addAll(wordList)
                }
                BRVUtils.setLoadMoreStateBySize(adapter, wordList, modelUnitList.SIZE_PAGE)
                totalCount = popListData.size
                if (isRefresh && popListData.isNotEmpty()) {
                    currentPosition = 0
                    setDCInfoForPure(popListData[currentPosition])
                }
            }
        ) {
            // A failed request marks load-more as failed so the adapter can offer a retry.
            BRVUtils.setLoadMoreFail(pureUnitListDataLeftPopUp.adapter)
        }
    }

    fun setTitle() {
        // Shows a 1-based position: index 0 of 20 words reads (1/20).
        viewBinding.tvGdTitle.text = "随身听(${(currentPosition + 1)}/${popListData.size})"
    }

    private fun setPause() {
        viewBinding.playView.play.isSelected = false
        viewBinding.playView.progress.refresh(1, model.count - 1)
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen pauses the timer and deselects play; speech is stopped only in
        // onDestroy.
        countDownTimer.pause()
        viewBinding.playView.apply {
            play.isSelected = false
        }
    }

    override fun onDestroy() {
        // Speech and the timer are released before super.onDestroy, while the activity's views
        // still exist.
        TTSUtils.stopSpeaking()
        countDownTimer.onDestroy()
        super.onDestroy()
    }

    private val itemSpellSentenceAdapter = ItemSpellSentence2PureAdapter()
    fun showWordListPop() {
        // The drawer opens only when the popup already holds words; it slides in from the left
        // with dragging disabled.
        if (!pureUnitListDataLeftPopUp.adapter.data.isEmpty()) {
            XPopup.Builder(mActivity).hasShadowBg(true).popupPosition(PopupPosition.Left).enableDrag(false)
                    .dismissOnTouchOutside(true).asCustom(pureUnitListDataLeftPopUp).show()
        }
    }

    private var bookId: String = ""
    private var unitId = ""
    private var unitName = ""
    private var list = ""
    private var datas: ArrayList<WordInfo> = ArrayList()

    /**
     * Created on first use, with the per-word interval from the wordInterval setting converted
     * from seconds to milliseconds; a setting of 3 gives 3000 ms.
     */
    val countDownTimer by lazy {
        TX2PureCountDownTimer(this, viewBinding?.tvCountDown, wordInterval * 1000L)
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            bookId: String?,
            unitId: String?,
            unitName: String?,
            isShowChangeBook: Boolean = false,
            list: String? = null
        ) {
            // The screen opens for VIP users, in review mode, for a book whose description
            // contains the free marker, or in debug builds; anyone else gets the VIP dialog
            // instead.
            val isVip = userVip or reviewModeAndLatestVersion
            val isFree = currentBook?.des?.contains("免费") == true
            if (isVip or isFree or AppUtils.isAppDebug()) {
                context.startActivity(
                    Intent(context, TX2PureActivity::class.java).putExtra("bookId", bookId).putExtra("unitId", unitId)
                            .putExtra("unitName", unitName).putExtra("list", list).putExtra("isShowChangeBook", isShowChangeBook)
                )
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    var wordsCodeT = ""
    var soundT: String = ""
    var pronUkT: String = ""
    var wordsNameT: String = ""
    /**
     * Palette for sentence tokens, stored as ARGB ints.
     */
    private val textColorZrpdTrans = arrayOf(0xff666666.toInt(), 0xffFF0D2D.toInt(), 0xff0D7AFF.toInt(), 0xff2DCE00.toInt(), 0xffFF8400.toInt())
    /**
     * find() succeeds when a token contains at least one character that is not an ASCII letter or
     * digit.
     */
    private val pattern = Pattern.compile("[^a-zA-Z0-9]")
    var arrryPartOfSpeech = arrayOf(
        "pron.", "n.", "v.", "adj.", "adv.", "num.", "art.", "prep.", "conj.", "int.", "ad", "pron"
    )

    /**
     * Removes every listed abbreviation as a plain substring, in array order, so "adj. quick"
     * becomes " quick". Because "adv." comes before the bare "ad", it is removed whole instead of
     * leaving "v.".
     */
    fun clearStrPartOfSpeech(str: String): String {
        var result = str
        arrryPartOfSpeech.forEach {
            result = result.replace(it, "")
        }
        return result
    }
}
