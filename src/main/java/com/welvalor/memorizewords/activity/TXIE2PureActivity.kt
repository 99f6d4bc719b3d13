/*
 * Runs a word-dictation screen: it loads a list of words, shows each word with its phonetic,
 * meaning and an example sentence, and reads them aloud in turn. The words come either from a JSON
 * list passed in the launch intent or, when a unit id is given, from paged requests whose results
 * fill the left word-list popup. `popListData` mirrors the popup adapter's rows, and
 * `currentPosition` indexes into it. The previous/next buttons, popup taps and paging all end in
 * `setDCInfoForPure`, which builds the text to speak. `speakSomething` repeats that text a set
 * number of times and then starts `countDownTimer`, which `onResume`, `onPause` and the play
 * button also drive.
 */
package com.welvalor.memorizewords.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemSpellSentence2PureAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.WordSpoken
import com.welvalor.memorizewords.databinding.ActivityTxie2PureBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentTINGXXUEBook
import com.welvalor.memorizewords.mmkv.currentTXSetting
import com.welvalor.memorizewords.mmkv.pureTXieListenerInterval
import com.welvalor.memorizewords.mmkv.pureTXieListenerNum
import com.welvalor.memorizewords.mmkv.pureTXieListenerOption
import com.welvalor.memorizewords.mmkv.pureUnitWordListSort
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.TXActivityModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.popup_window.PureTXieSeetingBottomPopUp
import com.welvalor.memorizewords.popup_window.PureTXieUnitListDataLeftPopUp
import com.welvalor.memorizewords.popup_window.XZSJPopup
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.view.ItemLJView2
import com.welvalor.wrongbook.core.extension.blockQuickClicks
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import java.util.Random
import java.util.regex.Pattern

/**
 * Both listed lint checks are turned off for the whole activity, so string-concatenated `setText`
 * calls and ignored return values cause no warnings anywhere in it.
 */
@SuppressLint("SetTextI18n", "CheckResult")
class TXIE2PureActivity : BaseActivity2<ActivityTxie2PureBinding>() {

    companion object {
        /**
         * Opens the screen only if the user is VIP, `reviewModeAndLatestVersion` is set, the
         * current book's description contains "免费", or the build is debuggable; otherwise it shows
         * the VIP dialog. Because `or` is the infix Boolean function, all four terms are
         * evaluated. The extra keys written here are the ones `onCreate` reads back.
         */
        @JvmStatic
        fun start(context: Context, bookId: String?, unitId: String?, unitName: String?, isShowChangeBook: Boolean = false, list: String? = null) {
            if (userVip or reviewModeAndLatestVersion or (currentBook?.des?.contains("免费") == true) or AppUtils.isAppDebug()) {
                context.startActivity(
                    Intent(
                        context,
                        TXIE2PureActivity::class.java
                    ).putExtra("bookId", bookId).putExtra("unitId", unitId)
                        .putExtra("unitName", unitName).putExtra("list", list)
                        .putExtra("isShowChangeBook", isShowChangeBook)
                )
            } else {
                SelectBookVipDialog(
                    context,
                    "您的会员已过期, 请开通VIP后继续使用。"
                ).show()
            }
        }
    }

    override fun getBaseModel(): BaseModel = model

    val model: TXActivityModel by viewModels()
    private val breakThroughChildFragmentModel: BreakThroughChildFragmentModel by viewModels()
    private val breakThrough1ActivityModel: BreakThrough1ActivityModel by viewModels()
    private val modelUnit: TeachingMaterialUnitListActivityModel by viewModels()
    val modelUnitList: UnitWordsListActivityModel by viewModels()
    /**
     * Holds the same words as the popup adapter, in the same order, so `currentPosition` can index
     * both; `getContent` and the intent-list path keep the two in step.
     */
    var popListData = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    private var popListDataStr = ""
    private var bookId = ""
    private val itemSpellSentenceAdapter = ItemSpellSentence2PureAdapter()
    private var unitId = ""
    private var unitName = ""
    private var list = ""
    private var datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    /**
     * Equals `popListData.size` after each load; the next button and `setDCInfoForPure` use it as
     * the upper bound for `currentPosition`.
     */
    var totalCount = 0
    fun showWordListPop() {
        // Shows the popup only when it has rows; with an empty list the tap does nothing.
        if (pureUnitListDataLeftPopUp.adapter.data.isNotEmpty())
            XPopup.Builder(mActivity).hasShadowBg(true).popupPosition(PopupPosition.Left)
                .enableDrag(false).dismissOnTouchOutside(true)
                .asCustom(pureUnitListDataLeftPopUp).show()
    }

    /**
     * Must be assigned in `onCreate` before `getContent`, `showWordListPop` or `setDCInfoForPure`
     * run, because each of them reads its adapter.
     */
    lateinit var pureUnitListDataLeftPopUp: PureTXieUnitListDataLeftPopUp

    /**
     * Fetches one page of the unit's words, using the sort saved in `pureUnitWordListSort` and 0
     * when none is saved. `BRVUtils.getPage` derives the page number from the adapter, so a
     * refresh restarts from the first page and a load-more continues from the rows already shown.
     */
    fun getContent(isRefresh: Boolean) {
        modelUnitList.wordLexiconGetBookUnitWordForPage(
            unitId,
            pureUnitWordListSort ?: 0,
            0,
            BRVUtils.getPage(pureUnitListDataLeftPopUp.adapter, isRefresh, modelUnitList.SIZE_PAGE),
            listener = {
                val words = it
                if (isRefresh) {
                    // A refresh replaces both the adapter rows and `popListData`, so the clear
                    // must happen before the `addAll` below.
                    pureUnitListDataLeftPopUp.adapter.setList(words)
                    popListData.clear()
                } else {
                    pureUnitListDataLeftPopUp.adapter.addData(words)
                }
                popListData.addAll(words)
                BRVUtils.setLoadMoreStateBySize(pureUnitListDataLeftPopUp.adapter, words, modelUnitList.SIZE_PAGE)
                totalCount = popListData.size
                setTitle()
                if (isRefresh) {
                    // After a refresh the popup highlights row 0, but the word shown comes from
                    // `currentPosition`, which this method does not reset.
                    pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
                    setDCInfoForPure(popListData.getOrNull(currentPosition))
                }
            }
        ) {
            // On failure the adapter's load-more state is marked failed, and the user can retry.
            BRVUtils.setLoadMoreFail(pureUnitListDataLeftPopUp.adapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }

        // Missing extras become empty strings; an empty `unitId` later selects the intent-list
        // path instead of paging.
        bookId = intent.getStringExtra("bookId") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        unitName = intent.getStringExtra("unitName") ?: ""
        list = intent.getStringExtra("list") ?: ""
        val book = currentBook
        // When a current book exists, it is seeded as the only, pre-selected entry of the book
        // picker, and its description is used as the title.
        if (book != null) {
            model.eid = bookId
            model.xzsjContent.add(
                Content(
                    eid = book.eid,
                    des = book.des,
                    count = "共${book.count}个单词",
                    isSelected = true
                )
            )
            viewBinding.tvTitle.text = book.des
            viewBinding.tvUnit.text = book.des
        }

        // A successful content load shows the word card and renders the selected item; a failed
        // load hides the card and blanks the progress labels.
        model.contentSuccess.observe(this) {
            if (it) {
                viewBinding.dcView.isInvisible = false
                model.getSelectedContent {
                    setDCInfo(wordsCodeT, soundT, pronUkT, wordsNameT)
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
        // Choosing a book in the dropdown switches `model.eid` (empty if the choice has none) and
        // reloads with filter 2.
        viewBinding.tvUnit.setOnClickListener { view ->
            XZSJPopup(
                mActivity,
                model.xzsjContent
            ) { content ->
                viewBinding.tvUnit.text = content.des
                model.eid = content.eid ?: ""
                model.getContent(2)
            }
                .showAsDropDown(view)
        }
        // The three tabs and the radio group below map to the same loads: `yx` to 2, `wx` to 1 and
        // `qb` to null.
        viewBinding.tabView.run {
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
        viewBinding.rgGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_yx -> model.getContent(2)
                R.id.rb_wx -> model.getContent(1)
                R.id.rb_qb -> model.getContent(null)
            }
        }
        viewBinding.playView.run {
            syg.setOnClickListener {
                // Stays on the first word with a warning. For example, at position 0 nothing
                // moves; at position 3 it goes to 2 and re-renders.
                if (currentPosition == 0) {
                    ToasterUtilsI.warning("没有上一个了")
                } else if (currentPosition > 0) {
                    --currentPosition
                    setDCInfoForPure(popListData.getOrNull(currentPosition))
                }
            }
            xyg.setOnClickListener {
                // The last valid index is `totalCount - 1`. For example, with 10 words and
                // position 9 it warns; with position 8 it moves to 9 and speaks it.
                if (totalCount - 1 <= currentPosition) {
                    ToasterUtilsI.warning("没有下一个了")
                } else if (totalCount - 1 > currentPosition) {
                    ++currentPosition
                    setDCInfoForPure(popListData.getOrNull(currentPosition))
                }
            }
            play.setOnClickListener {
                // Ignores rapid repeat taps so the timer is not started and paused in quick
                // succession.
                if (blockQuickClicks()) return@setOnClickListener
                // When `select()` returns true the countdown starts; otherwise speech stops and
                // the countdown pauses.
                if (play.select()) {
                    countDownTimer.start()
                } else {
                    TTSUtils.stopSpeaking()
                    countDownTimer.pause()
                }
            }

            setting.setOnClickListener {
                XPopup.Builder(mActivity).hasShadowBg(true).dismissOnTouchOutside(true)
                    .asCustom(PureTXieSeetingBottomPopUp(mActivity)).show()
            }
        }

        viewBinding.tvSwitch.setOnClickListener {
            // A book picked in that screen clears the unit, then reloads the book's units through
            // `wordLexiconGetBookUnit`.
            SelectTeachingMaterialActivity.start(mActivity) { _, intent ->
                intent?.getStringExtra("bookId")?.let { bookId ->
                    this@TXIE2PureActivity.bookId = bookId
                    unitId = ""
                    unitName = ""
                    wordLexiconGetBookUnit()
                }
            }
        }
        viewBinding.playView.progress.run {
            jdbj.isInvisible = true
            jdqj.isInvisible = true
            jdyd.isInvisible = true
            jdt.isInvisible = false
            jdt.isVisible = false
            jdbj.isVisible = false
            jdqj.isVisible = false
            jdyd.isVisible = false
            start.isVisible = false
            end.isVisible = false
        }
        viewBinding.tvToQ.setOnClickListener {
        }

        // Sets the seek bar's track height to 5 dp; `maxHeight` and `minHeight` setters exist only
        // from API 29, so the check guards the calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewBinding.playView.progress.jdt.run {
                maxHeight = 5.dp
                minHeight = 5.dp
            }
        }
        viewBinding.playView.progress.jdt.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Dragging the seek bar pauses playback by simulating a play tap, but only while
                // play is selected.
                if (viewBinding.playView.play.isSelected) {
                    viewBinding.playView.play.callOnClick()
                }
            }

            // On release the dragged position becomes `model.selectedIndex`, the label is
            // refreshed, and a simulated tap toggles play again.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.run {
                    val progress = seekBar.progress
                    model.selectedIndex = progress
                    viewBinding.playView.progress.refresh(progress, viewBinding.playView.progress.sumCount)
                    viewBinding.playView.play.callOnClick()
                }
            }

        })

        // Tapping a popup row jumps straight to that word and updates the counter.
        pureUnitListDataLeftPopUp = PureTXieUnitListDataLeftPopUp(mActivity) { position, _ ->
            currentPosition = position
            setDCInfoForPure(popListData.getOrNull(position))
            setTitle()
        }.apply { setParentActivity(this@TXIE2PureActivity) }

        // Flex rows wrap the sentence tokens left to right. This must be assigned before
        // `setDCInfoForPure` uses it as the sentence list's layout manager.
        layoutManagers = FlexboxLayoutManager(mActivity).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        if (list.isNotEmpty()) {
            // Parses the passed JSON into a list of `WordInfo`; when no list was passed, `datas`
            // stays empty.
            datas =
                GsonUtils.fromJson(
                    list,
                    GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                )
        }
        // With no unit id, only the passed list is shown. If it is shorter than a page, load-more
        // is marked complete, so paging never asks the server for more.
        if (unitId.isEmpty()) {
            pureUnitListDataLeftPopUp.adapter.setList(datas)
            popListData.clear()
            popListData.addAll(datas)
            if (datas.size < modelUnitList.SIZE_PAGE) {
                BRVUtils.setLoadMoreStateBySize(pureUnitListDataLeftPopUp.adapter, datas, modelUnitList.SIZE_PAGE)
                pureUnitListDataLeftPopUp.adapter.loadMoreModule.loadMoreComplete()
            }
            pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
            totalCount = popListData.size

            // Renders the first word after 100 ms instead of immediately.
            viewBinding.dcView.postDelayed({
                if (viewBinding == null) return@postDelayed
                setDCInfoForPure(popListData.getOrNull(currentPosition))
            }, 100)
        } else {

            getContent(true)
            // Later pages are requested only on the unit path; the refresh above loads page one.
            BRVUtils.setOnLoadMoreListener(pureUnitListDataLeftPopUp.adapter) {
                getContent(false)
            }
        }

        viewBinding.ivDisplay.run {
            isSelected = false
            setOnClickListener {
                // Toggles between showing the meaning and showing an animated GIF in its place.
                // When hiding the GIF, a running animation is stopped; the cast assumes Glide
                // loaded a `GifDrawable`.
                if (viewBinding.ivDisplay.isSelected) {
                    viewBinding.ivDisplay.isSelected = false
                    viewBinding.tvMeans.visibility = View.VISIBLE
                    viewBinding.ivGif.visibility = View.INVISIBLE
                    val drawable = viewBinding.ivGif.drawable
                    if (drawable != null) {
                        if ((drawable as GifDrawable).isRunning) {
                            drawable.stop()
                        }
                    }
                } else {
                    viewBinding.ivDisplay.isSelected = true
                    viewBinding.tvMeans.visibility = View.INVISIBLE
                    viewBinding.ivGif.visibility = View.VISIBLE
                    Glide.with(mActivity)
                        .asGif()
                        .load(R.drawable.gif_sound_record)
                        .into(viewBinding.ivGif)
                }
            }
        }
        viewBinding.tvPhonetic.preventDuplicateClick {
            // Plays the current word's phonetic audio only when `currentPosition` is inside the
            // list, and stops any TTS first so the two do not overlap.
            if (popListData.size > currentPosition) {
                TTSUtils.stopSpeaking()
                MediaPlayerUtils.getInstance().play(popListData[currentPosition].phoneticEnAudio, null)
            }
        }
        viewBinding.ivList.preventDuplicateClick {
            showWordListPop()
        }
    }

    private fun wordLexiconGetBookUnit() {
        // Runs only while the switch control is visible. The title is built from the first unit's
        // textbook and book name.
        if (viewBinding.tvSwitch.isVisible) {
            model.wordLexiconGetBookUnit(bookId) {
                val unitWordNumber = it?.unitWordNumber
                val bookUnitList1 = it?.bookUnitList
                viewBinding.apply {
                    tvTitle.text = "${bookUnitList1?.getOrNull(0)?.textbook}${bookUnitList1?.getOrNull(0)?.bookName}"
                    tvUnit.text = "${bookUnitList1?.getOrNull(0)?.textbook}${bookUnitList1?.getOrNull(0)?.bookName}"

                    // A non-empty unit list makes this book current, saves it in
                    // `currentTINGXXUEBook`, and loads content with filter 2.
                    if (!bookUnitList1.isNullOrEmpty()) {
                        model.eid = bookId
                        currentTINGXXUEBook = model.eid
                        model.getContent(2)
                    }
                }

            }
        }
    }

    private var isAddScore = false
    private fun addScore() {
        if (!isAddScore) {
            model.virtualShopAddGold((model.count * 0.2f).toInt())
            isAddScore = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the countdown paused in `onPause`.
        countDownTimer.resume()
    }

    /**
     * Matches any single character that is not an ASCII letter or digit; `setSentenceData` uses it
     * to tell plain word tokens from punctuation.
     */
    private val pattern = Pattern.compile("[^a-zA-Z0-9]")
    private val textColorZrpdTrans = arrayOf(
        0xFF666666.toInt(),
        0xFFFF0D2D.toInt(),
        0xFF0D7AFF.toInt(),
        0xFF2DCE00.toInt(),
        0xFFFF8400.toInt()
    )

    /**
     * Removed in this order by `clearStrPartOfSpeech`. "pron." must precede "n.": otherwise
     * "pron." would lose its "n." and leave "pro" behind. Likewise "adj." and "adv." come before
     * "ad".
     */
    var arrryPartOfSpeech = arrayOf(
        "pron.",
        "n.",
        "v.",
        "adj.",
        "adv.",
        "num.",
        "art.",
        "prep.",
        "conj.",
        "int.",
        "ad"
    )

    /**
     * Renders a selected item on the word card and builds the text to speak. For "cat" with `pd ==
     * 1` and `ld == 0`, `strNew` becomes ",c a t ," followed by the cleaned meaning and ",".
     */
    internal fun setDCInfo(
        wordsCode: String,
        sound: String,
        pronUk: String,
        wordsName: String,
    ) {

        viewBinding.dcView.apply {
            name.text = wordsCode
            soundmark.text =
                if (pronUk.isNullOrEmpty()) "" else "[${pronUk}]"
            explain.text = wordsName
            var strNew = ""
            if (currentTXSetting?.pd == 1) {
                val chars = wordsCode.toCharArray()
                strNew += ","
                for (item in chars) {
                    strNew += "$item "
                }
            }
            strNew += ","
            // `ld` values 0 and 2 both append the cleaned meaning; any other value speaks only the
            // separators and, if enabled, the spelled letters.
            if (currentTXSetting?.ld == 0) {
                strNew += clearStrPartOfSpeech(wordsName)
                strNew += ","
            } else if (currentTXSetting?.ld == 2) {
                strNew += clearStrPartOfSpeech(wordsName)
                strNew += ","
            }

            // Rebuilds the example-sentence rows from `model.ljs` on each call; with null `ljs`
            // the list is left empty.
            viewBinding.ljView.apply {
                content.removeAllViews()
                model.ljs?.forEach { item ->
                    content.addView(ItemLJView2.ChildView(mActivity).apply {
                        name.text = item.original ?: ""
                        explain.text = item.translation ?: ""
                    })
                }
            }

            viewBinding.playView.progress.refresh(model.selectedIndex, model.count - 1)
            viewBinding.playView.play.isSelected = true
            viewBinding.playView.progress.jdt.max = model.count - 1
            // With `ld == 2` the text is spoken by TTS straight away; otherwise the word's sound
            // plays first and TTS starts when it finishes.
            if (currentTXSetting?.ld == 2) {
                TTSUtils.startSpeaking(strNew, null)
            } else {
                MediaPlayerUtils.getInstance().play(sound, object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        TTSUtils.startSpeaking(strNew, null)
                    }
                })
            }
        }
    }

    /**
     * Renders the word at `currentPosition` and starts it speaking. If the position is at or past
     * `totalCount`, it only deselects play and returns, so nothing is read past the end.
     */
    internal fun setDCInfoForPure(
        item:
        WordLexiconGetBookUnitWordBean.WordInfo?,
    ) {
        if (totalCount <= currentPosition) {
            viewBinding.playView.play.isSelected = false
            return
        }
        pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
        setTitle()

        // With a null item the selection and title still update, but nothing is shown or spoken.
        item?.run {

            viewBinding.tvWord.text = english
            viewBinding.tvPhonetic.text = if (phoneticEn.isNullOrEmpty()) "" else "/${phoneticEn}/"
            viewBinding.tvMeans.text = chinese

            item.wordSpoken?.run {
                setSentenceData(this)
            }
            item.wordSpoken?.length


            viewBinding.layoutLj.apply {
                rvSentence.layoutManager = layoutManagers
                rvSentence.adapter = itemSpellSentenceAdapter
            }
            var strNew = ""

            // 1: word and meaning, 2: meaning only, 3: word only
            when (pureTXieListenerOption) {
                1 -> {
                    strNew += "${english} "
                    strNew += ","
                    strNew += clearStrPartOfSpeech(chinese ?: "")
                    strNew += ","
                }

                2 -> {
                    strNew += clearStrPartOfSpeech(chinese ?: "")
                    strNew += ","
                }

                3 -> {
                    strNew += "${english} "
                    strNew += ","
                }

                else -> {
                }
            }



            viewBinding.playView.progress.refresh(model.selectedIndex, model.count - 1)
            viewBinding.playView.play.isSelected = true
            viewBinding.playView.progress.jdt.max = model.count - 1

            // Resets the repeat count for each new word, so each word is read
            // `pureTXieListenerNum` times.
            listenerNum = pureTXieListenerNum
            speakSomething(strNew)

        }
    }

    /**
     * Index of the shown word in `popListData`; always changed together with a call to
     * `setDCInfoForPure`.
     */
    var currentPosition = 0

    private var listenerNum = 0

    /**
     * Speaks the text, then calls itself on completion with one fewer repeat left. When the count
     * reaches 0, the countdown starts. For example, with a count of 2: speak, 1, speak, 0, start
     * timer. A count of 0 starts the timer at once.
     */
    fun speakSomething(speaking: String) {
        if (listenerNum > 0) {
            TTSUtils.startSpeaking(speaking, object : MediaPlayerCallback() {
                override fun onCompletion2(mp: MediaPlayer?) {

                    listenerNum--
                    speakSomething(speaking = speaking)

                }

                // A playback set-up error or a player error starts the countdown right away, so a
                // failed read does not stall the sequence.
                override fun onSetData2StartError(
                    mp: MediaPlayer,
                    e: Exception,
                ): Boolean {
                    countDownTimer.start()
                    return super.onSetData2StartError(mp, e)
                }

                override fun onError(
                    mp: MediaPlayer,
                    what: Int,
                    extra: Int,
                ): Boolean {
                    countDownTimer.start()
                    return super.onError(mp, what, extra)
                }
            })
        } else {
            countDownTimer.start()
        }
    }

    private var wordSpoken: WordSpoken? = null
    /**
     * Parses the sentence JSON into tokens and colors them. A fully alphanumeric token such as
     * "hello" gets a color from `nextInt(4)`, which picks index 0-3 of the color table. A token
     * with any other character, such as "don't" or ",", is grey.
     */
    fun setSentenceData(wordSpokens: String) {
        wordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(wordSpokens)
        wordSpoken?.tokens?.forEach {
            if (!pattern.matcher(it.text).find()) {
                it.color = textColorZrpdTrans[Random().nextInt(4)]
            } else {
                it.color = 0xFF666666.toInt()
            }
        }
        itemSpellSentenceAdapter.setList(wordSpoken?.tokens)
        viewBinding.layoutLj.run {
            tvChinese2.text = wordSpoken?.spokenCn ?: ""
            // Builds a colored, double-space-separated sentence into `tvContentSentence` using the
            // same token colors as the list adapter.
            val spannableString = SpanUtils.with(tvContentSentence)
            wordSpoken?.tokens?.forEach {
                spannableString.append("${it.text}  ")
                    .setForegroundColor(it.color)
            }
            spannableString.create()
        }

    }

    fun setTitle() {
        // Shows a one-based counter; for example, position 0 of 20 words gives "(1/20)".
        viewBinding.tvGdTitle.text = "单词听写(${currentPosition + 1}/${popListData.size})"
    }

    /**
     * Strips every part-of-speech tag wherever it occurs, not just at the start. For example, "n.
     * apple" becomes " apple".
     */
    fun clearStrPartOfSpeech(str: String): String {
        var result = str
        arrryPartOfSpeech.forEach {
            result = result.replace(it, "")
        }
        return result
    }


    override fun onDestroy() {
        // Stops the timer before releasing the players and TTS, so no queued callback restarts
        // playback on a destroyed screen.
        countDownTimer.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroy()
    }

    private fun setPause() {
        viewBinding.playView.play.isSelected = false
        viewBinding.playView.progress.refresh(1, model.count - 1)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the countdown and shows the play button as stopped; `onResume` only resumes the
        // timer and does not reselect the button.
        countDownTimer.pause()
        viewBinding.playView.play.isSelected = false
    }

    private lateinit var layoutManagers: FlexboxLayoutManager

    var wordsCodeT = ""
    var soundT = ""
    var pronUkT = ""
    var wordsNameT = ""
    /**
     * Built on first use, once `viewBinding` exists. The saved interval is in seconds and is
     * converted to milliseconds; for example, 3 becomes 3000L.
     */
    val countDownTimer by lazy {
        TXIE2PureCountDownTimer(
            this@TXIE2PureActivity,
            viewBinding?.tvCountDown,
            pureTXieListenerInterval * 1000L
        )
    }
}
