/*
 * Runs one word-spelling round. It loads a unit's words, or a grouped subset picked by ids,
 * through the view model, shows each word's meaning and phonetic, and checks the typed spelling.
 * onCreate inflates exactly one of four layouts (classical, pure, game, castle) into nullable
 * bindings, and most handlers repeat each call for all four with safe calls, so only the inflated
 * one reacts. setContent shows the word at currentPosition and starts the countdown; reportWord
 * stops it, scores the answer and, after a delay or an animation callback, advances and calls
 * setContent again. Once the list is exhausted, setContent shows the next-level dialog and reports
 * gold and fighting with correctCount.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.WriteWordsAdapter
import com.welvalor.memorizewords.databinding.ActivityBreakThrough1Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughClassical1Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame1Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame1CastleBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughPure1Binding
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog2
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.breakThroughIsDemoMode
import com.welvalor.memorizewords.mmkv.getIsGameMode
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.mmkv.getIsShowBreakthroughKeyboard
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.setIsGameMode
import com.welvalor.memorizewords.mmkv.setIsPlayVoice
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.AttackMonsterHelper
import com.welvalor.memorizewords.utils.TTSUtils

/**

单词闯关
 */
class BreakThrough1Activity : BaseActivity2<ActivityBreakThrough1Binding>() {
    /**
     * Index into datas of the word on screen. It goes up by one after each handled answer, and
     * once it reaches datas.size setContent takes the end-of-round branch.
     */
    internal var currentPosition = 0

    /**
     * Correct answers in this round. It is reset on reload and restart, drives the blood progress,
     * and is sent to the gold and fighting reports and the game-mode result dialog.
     */
    private var correctCount = 0

    /**
     * Wrong answers in this round. reportWord only raises it while currentPosition is still inside
     * datas.
     */
    private var errorCount = 0

    /**
     * True from an answer until the next word is shown, so one word is reported once.
     */
    private var isAnswerPending = false

    /**
     * datas.size captured when the list loads; it stays fixed while currentPosition moves. For
     * example, with 20 words the third one shows 3 of 20.
     */
    private var totalCount = 0

    /**

     * 界面(经典模式)
     */

    var viewBindingC: ActivityBreakThroughClassical1Binding? = null

    /**

     * 界面(游戏模式)
     */

    var viewBindingG: ActivityBreakThroughGame1Binding? = null

    /**

     * 界面(游戏模式)
     */

    var viewBindingG_Castle: ActivityBreakThroughGame1CastleBinding? = null

    /**

     * 界面(游戏模式)
     */

    var viewBindingP: ActivityBreakThroughPure1Binding? = null

    val model: BreakThrough1ActivityModel by viewModels()

    /**

     * 单词
     */

    private val datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>()

    /**

     * 是否显示操作音效
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()

    /**
     * 倒计时
     */

    private val countDownTimer by lazy {

        // Lazy so the bindings exist before it is built: onCreate assigns them, and the first use
        // is onResume or setContent. It takes tvCountDown from the first non-null binding in the
        // order classical, pure, game, castle.
        BreakThrough1CountDownTimer(this, viewBindingC?.tvCountDown ?: viewBindingP?.tvCountDown ?: viewBindingG?.tvCountDown ?: viewBindingG_Castle?.tvCountDown)

    }

    /**
     * 参数
     */

    val unitId by lazy { intent.getStringExtra("unitId").orEmpty() }

    /**
     * 键盘(自定义)
     */
    private val keyBoardDialog by lazy {
        // The dialog's input callback writes into etWord of every binding. Only the inflated one
        // is non-null, so its TextWatcher sees the text as if it were typed.
        KeyboardViewDialog(mActivity, { input: String ->
            viewBindingC?.etWord?.setText(input)
            viewBindingP?.etWord?.setText(input)
            viewBindingG?.etWord?.setText(input)
            viewBindingG_Castle?.etWord?.setText(input)
        }, { })
    }


    /**

     * 适配器
     */
    private val mAdapter = WriteWordsAdapter(!getIsGameMode()).apply {

        // Tapping a letter cell reopens input for the active layout. In dialog keyboard mode
        // (setting value 2) the dialog gets correctWord and the current text, and is shown only if
        // it is hidden; otherwise the system soft keyboard is requested.
        setOnItemClickListener { adapter, view, position ->

            viewBindingC?.etWord?.apply {
                if (getIsShowBreakthroughKeyboard() == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    KeyboardUtils.showSoftInput(this)
                }

            }
            viewBindingP?.etWord?.apply {
                if (getIsShowBreakthroughKeyboard() == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    KeyboardUtils.showSoftInput(this)
                }

            }
            viewBindingG?.etWord?.apply {
                if (getIsShowBreakthroughKeyboard() == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    KeyboardUtils.showSoftInput(this)
                }

            }
            viewBindingG_Castle?.etWord?.apply {
                if (getIsShowBreakthroughKeyboard() == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    KeyboardUtils.showSoftInput(this)
                }

            }
        }

    }
    /**
     * Waits 1000 ms, then focuses the active etWord and opens the system soft keyboard. Each of
     * the four blocks posts only when its binding is inflated.
     */
    fun showKeyBoard() {
        viewBindingC?.etWord?.apply {
            postDelayed({
                viewBindingC?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingC!!.etWord)
            }, 1000)
        }
        viewBindingP?.etWord?.apply {
            postDelayed({
                viewBindingP?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingP!!.etWord)
            }, 1000)
        }
        viewBindingG?.etWord?.apply {
            postDelayed({
                viewBindingG?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingG!!.etWord)
            }, 1000)
        }
        viewBindingG_Castle?.etWord?.apply {
            postDelayed({
                viewBindingG_Castle?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingG_Castle!!.etWord)
            }, 1000)
        }
    }
    /**

     * 单词
     */

    internal var correctWord = ""
    /**
     * Raw ids extra as a JSON string. It is forwarded unchanged to Global.go2Level and to both
     * result dialogs.
     */
    var ids = ""
    /**
     * Parsed form of ids. It stays empty when the extra is missing or blank, which selects the
     * whole-unit request.
     */
    var idsA = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        ids = intent.getStringExtra("ids").orEmpty()
        if (ids.length > 0) {
            // Gson parses the string as a list of strings; for example, a JSON array of two ids
            // gives idsA.size 2 and the grouping request.
            idsA = GsonUtils.fromJson(ids, GsonUtils.getListType(String::class.java))
        }
        // In game mode, modeType 4 inflates the pure layout and any other value inflates the
        // castle layout; outside game mode the classical layout is inflated. Whichever bindings
        // are not inflated are set to null so later safe calls skip them.
        if (getIsGameMode()) {

            viewBindingC = null

            // The root is cleared before inflating with attachToRoot true, so only the chosen
            // layout's views sit in the container.
            viewBinding.root.removeAllViewsInLayout()

            if (modeType == 4) {
                viewBindingG = null
                viewBindingG_Castle = null
                viewBinding.root.removeAllViewsInLayout()

                viewBindingP = ActivityBreakThroughPure1Binding.inflate(layoutInflater, viewBinding.root, true)

            } else {
                viewBindingG = null

                viewBindingP = null
                viewBindingG_Castle = ActivityBreakThroughGame1CastleBinding.inflate(layoutInflater, viewBinding.root, true)

            }

        } else {

            viewBindingG = null
            viewBindingG_Castle = null

            viewBindingP = null
            viewBinding.root.removeAllViewsInLayout()

            viewBindingC = ActivityBreakThroughClassical1Binding.inflate(layoutInflater, viewBinding.root, true)

        }
        viewBindingC?.ivBack?.setOnClickListener { finish() }
        viewBindingG?.ivBack?.setOnClickListener { finish() }
        viewBindingG_Castle?.ivBack?.setOnClickListener { finish() }
        viewBindingP?.ivBack?.setOnClickListener { finish() }
        // Level shortcuts are wired only when the demo-mode flag is 1 in game mode, or in a debug
        // build. Level 1 is this screen, so its handler does nothing; the others finish this
        // screen and open level n with the same unitId and ids.
        if ((breakThroughIsDemoMode == 1 && getIsGameMode()) || ConfigUtils.IS_APP_DEBUG) {

            viewBindingG?.viewGo2Level1?.setOnClickListener { }
            viewBindingG?.viewGo2Level2?.setOnClickListener { finish(); Global.go2Level(this, 2, unitId, ids) }
            viewBindingG?.viewGo2Level3?.setOnClickListener { finish(); Global.go2Level(this, 3, unitId, ids) }
            viewBindingG?.viewGo2Level4?.setOnClickListener { finish(); Global.go2Level(this, 4, unitId, ids) }
            viewBindingG?.viewGo2Level5?.setOnClickListener { finish(); Global.go2Level(this, 5, unitId, ids) }
            viewBindingG?.viewGo2Level6?.setOnClickListener { finish(); Global.go2Level(this, 6, unitId, ids) }
            viewBindingG?.viewGo2Level7?.setOnClickListener { finish(); Global.go2Level(this, 7, unitId, ids) }

            viewBindingG_Castle?.viewGo2Level1?.setOnClickListener { }
            viewBindingG_Castle?.viewGo2Level2?.setOnClickListener { finish(); Global.go2Level(this, 2, unitId, ids) }
            viewBindingG_Castle?.viewGo2Level3?.setOnClickListener { finish(); Global.go2Level(this, 3, unitId, ids) }
            viewBindingG_Castle?.viewGo2Level4?.setOnClickListener { finish(); Global.go2Level(this, 4, unitId, ids) }
            viewBindingG_Castle?.viewGo2Level5?.setOnClickListener { finish(); Global.go2Level(this, 5, unitId, ids) }
            viewBindingG_Castle?.viewGo2Level6?.setOnClickListener { finish(); Global.go2Level(this, 6, unitId, ids) }
            viewBindingG_Castle?.viewGo2Level7?.setOnClickListener { finish(); Global.go2Level(this, 7, unitId, ids) }
        }
        // Restart resets the index and both counts but keeps datas and totalCount. It redraws the
        // first word and resets the blood bar to 0 of totalCount.
        viewBindingG?.tvRestart?.setOnClickListener {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            setContent()
            viewBindingG?.spProgressLimit?.let { AttackMonsterHelper.setBloodProgress(it, correctCount, totalCount) }
        }
        viewBindingG_Castle?.tvRestart?.setOnClickListener {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            setContent()
            viewBindingG_Castle?.spProgressLimit?.let { AttackMonsterHelper.setBloodProgress(it, correctCount, totalCount) }
        }
        // Toggle state starts from the saved preference. A click flips it, updates the field that
        // reportWord checks before playing sounds, and persists the new value.
        viewBindingC?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG_Castle?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingP?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic

        viewBindingC?.ivMusicToggle?.setOnClickListener {
            it.isSelected = !it.isSelected
            isShowGifEffectPlayMusic = it.isSelected
            setIsPlayVoice(isShowGifEffectPlayMusic)
        }
        viewBindingP?.ivMusicToggle?.setOnClickListener {
            it.isSelected = !it.isSelected
            isShowGifEffectPlayMusic = it.isSelected
            setIsPlayVoice(isShowGifEffectPlayMusic)
        }
        viewBindingG?.ivMusicToggle?.setOnClickListener {
            it.isSelected = !it.isSelected
            isShowGifEffectPlayMusic = it.isSelected
            setIsPlayVoice(isShowGifEffectPlayMusic)
        }
        viewBindingG_Castle?.ivMusicToggle?.setOnClickListener {
            it.isSelected = !it.isSelected
            isShowGifEffectPlayMusic = it.isSelected
            setIsPlayVoice(isShowGifEffectPlayMusic)
        }
        // Manual taps use playPhonetic(false), which respects the US/UK preference.
        viewBindingC?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingP?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingG?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingG_Castle?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingG?.llPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingG_Castle?.llPhonetic?.setOnClickListener { playPhonetic(false) }

        // A selected switch means classical mode, so the stored game-mode flag is the inverse.
        // This only saves the preference; the layout chosen in onCreate is not rebuilt here.
        viewBindingC?.ivModelSwitch?.setOnClickListener {

            it.isSelected = !it.isSelected

            setIsGameMode(!it.isSelected)

        }
        viewBindingP?.ivModelSwitch?.setOnClickListener {

            it.isSelected = !it.isSelected

            setIsGameMode(!it.isSelected)

        }

        // Initial selection mirrors the stored flag: selected equals not game mode.
        val isGameMode = getIsGameMode()
        viewBindingC?.ivModelSwitch?.isSelected = !isGameMode
        viewBindingP?.ivModelSwitch?.isSelected = !isGameMode

        // Next counts as a wrong answer for correctWord, with the default showDialog true, so the
        // word is logged as an error and the round advances. Clicks within 500 ms of the last
        // accepted one are ignored.
        viewBindingC?.tvNext?.setOnClickWithInterval(500) { reportWord(false, false, correctWord) }
        viewBindingP?.tvNext?.setOnClickWithInterval(500) { reportWord(false, false, correctWord) }
        viewBindingG?.tvNext?.setOnClickWithInterval(500) { reportWord(false, false, correctWord) }
        viewBindingG_Castle?.tvNext?.setOnClickWithInterval(500) { reportWord(false, false, correctWord) }
        // Commit grades the typed text with Global.isWriteRight and passes the typed text as the
        // word.
        viewBindingC?.tvCommit?.setOnClickWithInterval(500) {
            val input = viewBindingC?.etWord?.text.toString()
            reportWord(Global.isWriteRight(correctWord, input), false, input)
        }
        viewBindingP?.tvCommit?.setOnClickWithInterval(500) {
            val input = viewBindingP?.etWord?.text.toString()
            reportWord(Global.isWriteRight(correctWord, input), false, input)
        }
        viewBindingG?.tvCommit?.setOnClickWithInterval(500) {
            val input = viewBindingG?.etWord?.text.toString()
            reportWord(Global.isWriteRight(correctWord, input), false, input)
        }
        viewBindingG_Castle?.tvCommit?.setOnClickWithInterval(500) {
            val input = viewBindingG_Castle?.etWord?.text.toString()
            reportWord(Global.isWriteRight(correctWord, input), false, input)
        }
        // After every edit the adapter redraws the letter cells against correctWord. A correct
        // spelling fires Commit automatically, and isAnswerPending makes any second trigger for
        // the same word return early.
        viewBindingC?.etWord?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                mAdapter.showText(s.toString(), correctWord)

                if (Global.isWriteRight(correctWord, s.toString())) {

                    viewBindingC?.tvCommit?.callOnClick()
                }
            }
        })
        viewBindingP?.etWord?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                mAdapter.showText(s.toString(), correctWord)

                if (Global.isWriteRight(correctWord, s.toString())) {

                    viewBindingP?.tvCommit?.callOnClick()
                }
            }
        })

        viewBindingG?.etWord?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                mAdapter.showText(s.toString(), correctWord)

                if (Global.isWriteRight(correctWord, s.toString())) {

                    viewBindingG?.tvCommit?.callOnClick()
                }
            }
        })
        viewBindingG_Castle?.etWord?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                mAdapter.showText(s.toString(), correctWord)

                if (Global.isWriteRight(correctWord, s.toString())) {

                    viewBindingG_Castle?.tvCommit?.callOnClick()
                }
            }
        })
        // One adapter instance is shared; it is attached only to the inflated layout's
        // recyclerView.
        viewBindingC?.recyclerView?.adapter = mAdapter

        viewBindingP?.recyclerView?.adapter = mAdapter

        viewBindingG?.recyclerView?.adapter = mAdapter
        viewBindingG_Castle?.recyclerView?.adapter = mAdapter

        // A non-empty idsA fetches only those words; otherwise the whole unit is fetched.
        if (idsA.size > 0) {
            wordEmigratedListGetWordEmigratedForGrouping(idsA)
        } else {
            wordEmigratedListGetWordEmigrated()
        }

        // Only the game binding loads the circular avatar and requests fighting progress through
        // BreakThrough1ProgressUpdater.
        viewBindingG?.apply {

            Glide.with(mActivity).load(userAvatar).placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round).circleCrop().into(ivAvatar)
            model.reciteUserFightingGetUser(BreakThrough1ProgressUpdater(this))
        }
    }

    /**
     * 防止重复点击: 距上次有效点击不足 interval 毫秒的点击被忽略
     */
    private fun View.setOnClickWithInterval(interval: Long, onClick: (View) -> Unit) {
        // Each view gets its own lastClickTime captured in this closure. Starting at 0, the first
        // click always passes. With interval 500, clicks at 1000, 1300 and 1600 give: 1000 runs,
        // 1300 is dropped, 1600 runs because 600 is at least 500.
        var lastClickTime = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= interval) {
                lastClickTime = now
                onClick(it)
            }
        }
    }

    /***
     * 获取单词列表
     */
    private fun wordEmigratedListGetWordEmigrated() {

        // The callback replaces datas and resets the index and counts. A null result or null
        // stemWordList leaves datas empty and totalCount 0, so setContent goes straight to the
        // end-of-round branch.
        model.wordEmigratedListGetWordEmigrated(1, unitId) {
            datas.clear()
            currentPosition = 0
            if (it != null) {
                it.stemWordList?.let { it1 -> datas.addAll(it1) }
            }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }
    /**
     * Same reset and redraw as the whole-unit load, but the request is limited to the given ids.
     */
    private fun wordEmigratedListGetWordEmigratedForGrouping(ids: List<String>) {

        model.wordEmigratedListGetWordEmigratedForGrouping(1, unitId, ids) {
            datas.clear()
            currentPosition = 0
            if (it != null) {
                it.stemWordList?.let { it1 -> datas.addAll(it1) }
            }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }
    /***
     * 界面初始化
     */

    internal fun setContent() {
        // Cleared first so the newly shown word accepts exactly one answer in reportWord.
        isAnswerPending = false
        viewBindingC?.tvCorrectCount?.text = correctCount.toString()
        viewBindingC?.tvErrorCount?.text = errorCount.toString()
        viewBindingP?.tvCorrectCount?.text = correctCount.toString()
        viewBindingP?.tvErrorCount?.text = errorCount.toString()
        viewBindingG?.tvCorrectCount?.text = correctCount.toString()
        viewBindingG?.tvErrorCount?.text = errorCount.toString()
        // The castle layout shows labelled, coloured counts, such as a grey label followed by the
        // count in green, built with SpanUtils instead of plain numbers.
        viewBindingG_Castle?.tvCorrectCount?.apply {
            SpanUtils.with(this)
                .append("正确：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("$correctCount" + "个").setForegroundColor(Color.parseColor("#15CB33"))
                .create()
        }
        viewBindingG_Castle?.tvErrorCount?.apply {
            SpanUtils.with(this)
                .append("错误：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("$errorCount" + "个").setForegroundColor(Color.parseColor("#F60000"))
                .create()
        }
        // While currentPosition is still inside datas the next word is shown; otherwise the round
        // ends.
        if (datas.size > currentPosition) {

            // The timer is started again for every word; reportWord cancels it once an answer is
            // taken.
            countDownTimer.start()

            datas.getOrNull(currentPosition)?.apply {

                // A null english becomes empty. correctWord then drives the length filter,
                // isWriteRight and the custom keyboard.
                correctWord = english.orEmpty()

                viewBindingC?.tvWord?.text = english
                viewBindingC?.tvMeans?.text = chinese
                // The US phonetic is wrapped in slashes when present and blank otherwise, so no
                // empty slash pair is shown.
                viewBindingC?.tvPhonetic?.text = if (phoneticUs.isNullOrEmpty()) "" else "/$phoneticUs/"
                viewBindingC?.tvNum?.text = (currentPosition + 1).toString()
                viewBindingC?.tvTotal?.text = totalCount.toString()

                viewBindingP?.tvWord?.text = english
                viewBindingP?.tvMeans?.text = chinese
                viewBindingP?.tvPhonetic?.text = if (phoneticUs.isNullOrEmpty()) "" else "/$phoneticUs/"
                viewBindingP?.tvNum?.text = (currentPosition + 1).toString()
                viewBindingP?.tvTotal?.text = totalCount.toString()

                viewBindingG?.tvWord?.text = english
                viewBindingG?.tvMeans?.text = chinese
                viewBindingG?.tvPhonetic?.text = if (phoneticUs.isNullOrEmpty()) "" else "/$phoneticUs/"
                viewBindingG?.tvNum?.text = (currentPosition + 1).toString()
                viewBindingG?.tvTotal?.text = totalCount.toString()

                viewBindingG_Castle?.tvWord?.text = english
                viewBindingG_Castle?.tvMeans?.text = chinese
                viewBindingG_Castle?.tvPhonetic?.text = if (phoneticUs.isNullOrEmpty()) "" else "/$phoneticUs/"
                // The castle layout combines both numbers in one label; for example,
                // currentPosition 2 with totalCount 20 shows 3/20 after the prefix.
                viewBindingG_Castle?.tvNumTotal?.text = "题目：" + (currentPosition + 1).toString() + "/" + totalCount.toString()

                viewBindingC?.etWord?.apply {

                    // The field is cleared before the new filter is set. Clearing also fires the
                    // TextWatcher with empty text, which resets the letter cells for the new word.
                    setText("")

                    // Input is capped at the answer's length; for example, apple allows 5
                    // characters.
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    if (getIsShowBreakthroughKeyboard() == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        // The system keyboard is requested after 100 ms rather than immediately.
                        postDelayed({ KeyboardUtils.showSoftInput(this) }, 100)
                    }
                }
                viewBindingP?.etWord?.apply {

                    setText("")

                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    if (getIsShowBreakthroughKeyboard() == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        postDelayed({ KeyboardUtils.showSoftInput(this) }, 100)
                    }
                }
                viewBindingG?.etWord?.apply {

                    setText("")

                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    if (getIsShowBreakthroughKeyboard() == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        postDelayed({ KeyboardUtils.showSoftInput(this) }, 100)
                    }
                }
                viewBindingG_Castle?.etWord?.apply {

                    setText("")

                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    if (getIsShowBreakthroughKeyboard() == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        postDelayed({ KeyboardUtils.showSoftInput(this) }, 100)
                    }
                }
            }
            // Pronunciation for the new word plays automatically by clicking the phonetic label,
            // which runs playPhonetic(false).
            viewBindingC?.tvPhonetic?.callOnClick()
            viewBindingP?.tvPhonetic?.callOnClick()
            viewBindingG?.tvPhonetic?.callOnClick()
            viewBindingG_Castle?.tvPhonetic?.callOnClick()
        } else {

            // At the end of the list, the checkpoint is fetched and a dialog is shown with its
            // emigratedType, or 7 when that is null. Game mode hides the centre area and passes
            // the counts to the dialog. Both dialogs either finish this screen or open the chosen
            // level with the same unitId and ids.
            model.wordEmigratedGetCheckpoint(1, unitId) {
                if (getIsGameMode()) {
                    viewBindingG?.clCenter?.visibility = View.INVISIBLE
                    viewBindingG_Castle?.clCenter?.visibility = View.INVISIBLE
                    EnterNextBreakThroughDialog2(mActivity, it?.emigratedType ?: 7, unitId, correctCount, totalCount,

                        { this@BreakThrough1Activity.finish() },

                        { level: Int ->
                            this@BreakThrough1Activity.finish()
                            Global.go2Level(this@BreakThrough1Activity, level, unitId, ids)
                        }, ids
                    ).show()

                } else {

                    EnterNextBreakThroughDialog(mActivity, it?.emigratedType ?: 7, unitId,

                        { this@BreakThrough1Activity.finish() },

                        { level: Int ->
                            this@BreakThrough1Activity.finish()
                            Global.go2Level(this@BreakThrough1Activity, level, unitId, ids)
                        }, ids
                    ).show()
                }
            }
            // These two reports are issued right away with correctCount and do not wait for the
            // checkpoint callback.
            model.virtualShopAddGold(correctCount)
            model.userFightingAdd(correctCount)
        }
    }

    /***
     * 上传数据
     */

    internal fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String, showDialog: Boolean = true) {

        // Only the first answer per shown word is handled; setContent, or a retry-allowed wrong
        // answer, clears the flag.
        if (isAnswerPending) return
        isAnswerPending = true

        // The countdown is stopped so it cannot report this word a second time.
        countDownTimer.cancel()

        if (isShowGifEffectPlayMusic) {

            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)
        }
        if (isCorrect) {
            // Correct answers play the US audio, falling back to UK, regardless of the phonetic
            // preference.
            playPhonetic(true)
            correctCount++

            viewBindingC?.ivAnswerEffect?.apply {

                visibility = View.VISIBLE

                Glide.with(this).asGif().load(R.drawable.gif_right_green).into(this)
            }
            viewBindingP?.ivAnswerEffect?.apply {

                visibility = View.VISIBLE

                Glide.with(this).asGif().load(R.drawable.gif_right_green).into(this)
            }

            viewBindingG?.ivAnswerEffect?.apply {

                visibility = View.VISIBLE

                Glide.with(this).asGif().load(R.drawable.gif_right_green).into(this)
            }

            viewBindingG_Castle?.ivAnswerEffect?.apply {

                visibility = View.VISIBLE

                Glide.with(this).asGif().load(R.drawable.gif_right_green).into(this)
            }
            // After 500 ms the effect is hidden in all layouts. Only the classical or pure layout
            // advances here; the game layouts advance in the AttackMonsterHelper callback instead,
            // so each layout moves on once per correct answer.
            viewBinding.root.postDelayed({
                viewBindingC?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingP?.ivAnswerEffect?.visibility = View.INVISIBLE

                viewBindingG?.ivAnswerEffect?.visibility = View.INVISIBLE

                viewBindingG_Castle?.ivAnswerEffect?.visibility = View.INVISIBLE
                if (viewBindingC?.root != null) {
                    currentPosition++
                    setContent()
                }
                if (viewBindingP?.root != null) {
                    currentPosition++
                    setContent()
                }
            }, 500)

            viewBindingG?.run {

                // The attack animation receives the updated correctCount and totalCount for the
                // blood bar. Its completion callback advances to the next word.
                AttackMonsterHelper.playSpecialEffectCenter2(ivSpecialEffectCenter, ivHero, ivMonster, ivSpecialEffect, svBloodInner, svBloodOuter, 1, spProgressLimit, correctCount, totalCount) {currentPosition++
                    setContent()
                }
            }
            viewBindingG_Castle?.run {

                AttackMonsterHelper.playSpecialEffectCenter2(ivSpecialEffectCenter, ivHero, ivMonster, ivSpecialEffect, svBloodInner, svBloodOuter, 1, spProgressLimit, correctCount, totalCount
                ) {currentPosition++
                    setContent()
                }
            }

        } else {

            // A wrong answer is counted only while the index is inside datas. The error is logged
            // under the word's infoId, or the given word text when infoId is missing. When the log
            // call returns, the round advances if showDialog or isTimeOut is set; otherwise the
            // flag is cleared so the same word can be answered again.
            if (currentPosition < datas.size) {

                errorCount++
                model.addBookErrors(datas.getOrNull(currentPosition)?.infoId ?: word, unitId) {
                    if (showDialog || isTimeOut) {
                        currentPosition++
                        setContent()
                    } else {
                        isAnswerPending = false
                    }
                }
            }
        }
    }

    /**
     * Chooses the audio for the current word. If neither US nor UK audio exists, TTS speaks the
     * English text. With isUseSoundHelper true, US audio is preferred. Otherwise the stored
     * preference picks the audio, falling back to whichever exists; for example, with US preferred
     * but only UK audio present, the UK audio plays.
     */
    private fun playPhonetic(isUseSoundHelper: Boolean) {
        val curWord = datas.getOrNull(currentPosition)
        if (curWord != null) {
            val audio = curWord.phoneticUsAudio ?: curWord.phoneticEnAudio
            if (audio == null) TTSUtils.startSpeaking(curWord.english)
            else {
                if (isUseSoundHelper) {
                    MediaPlayerUtils.getInstance().play(audio, null)
                } else {
                    MediaPlayerUtils.getInstance().play((if (getIsPlayUsPhonetic()) curWord.phoneticUsAudio else curWord.phoneticEnAudio) ?: audio, null)
                }
            }
        }
    }

    override fun getBaseModel(): BaseModel = model

    /**
     * The countdown is resumed and paused together with the activity lifecycle.
     */
    override fun onResume() {
        super.onResume()

        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()

        countDownTimer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The timer, all media players and TTS are released when the screen is destroyed.
        countDownTimer.onDestroy()

        MediaPlayerUtils.getInstance().releaseAll()

        TTSUtils.stopSpeaking()
    }

    companion object {

        /**
         * Puts unitId, the optional ids JSON and bookId into the intent extras. onCreate reads
         * unitId and ids; a null or blank ids means the whole unit is used.
         */
        @JvmStatic
        fun startActivity(context: Context, unitId: String, ids: String? = null, bookId: String? = null) =
            context.startActivity(Intent(context, BreakThrough1Activity::class.java).putExtra("unitId", unitId).putExtra("ids", ids) .putExtra("bookId", bookId))
    }
}
