/*
 * Runs level 7 of a word-spelling quiz. For each word it shows the Chinese meaning and US phonetic
 * and plays the pronunciation, and the learner types the English spelling under a two-minute
 * countdown. onCreate picks a single layout binding from the stored game-mode settings and leaves
 * the others null, so every safe call on the four binding fields reaches only the inflated one.
 * Word data arrives from the model, and setContent then shows datas[currentPosition]. A commit,
 * skip or timeout goes through reportWord, which updates the counters and, after the answer
 * animation or the wrong-word request, increments currentPosition and calls setContent again. Once
 * currentPosition passes the end of the list, setContent computes a percentage score, shows the
 * result dialog and sends the exam, gold and fighting requests.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.MyCountDownTimer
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
import com.welvalor.memorizewords.databinding.ActivityBreakThrough7Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughClassical7Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame7Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame7CastleBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughPure7Binding
import com.welvalor.memorizewords.dialog.BreakThroughResultDialog
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.breakThroughIsDemoMode
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.mmkv.isShowBreakthroughKeyboard
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.AttackMonsterHelper
import com.welvalor.memorizewords.utils.TTSUtils

/**
 * The container binding's root is emptied in onCreate and refilled with one of the mode layouts,
 * so the container itself only serves as a parent and a handle for delayed tasks.
 */
class BreakThrough7Activity : BaseActivity2<ActivityBreakThrough7Binding>() {
    /**
     * After onCreate exactly one of these four is non-null: classical when not in game mode, pure
     * for game mode with modeType 4, castle for other game modes. Calls on the null ones do
     * nothing.
     */
    var viewBindingC: ActivityBreakThroughClassical7Binding? = null
    var viewBindingP: ActivityBreakThroughPure7Binding? = null
    var viewBindingG: ActivityBreakThroughGame7Binding? = null
    var viewBindingG_Castle: ActivityBreakThroughGame7CastleBinding? = null
    /**
     * Single source for every request on this screen; getBaseModel hands the same instance to the
     * base class.
     */
    private val model: BreakThrough1ActivityModel by viewModels()

    /**
     * Empty when the extra is missing; passed to every unit request, to the error book and to the
     * level jumps.
     */
    private val unitId by lazy { intent.getStringExtra("unitId") ?: "" }

    /**
     * Words of the current run in order, indexed by currentPosition; each load clears and refills
     * it.
     */
    private val datas = mutableListOf<WordEmigratedListGetWordEmigratedBean.StemWord>()
    /**
     * Index of the word on screen; when it reaches datas.size the run is over and setContent shows
     * the result instead of a question.
     */
    var currentPosition = 0
    /**
     * Captured from datas.size at load time; restart keeps it, the counters and blood bar are
     * shown against it, and the score divides by it.
     */
    private var totalCount = 0
    /**
     * Reset by each load and by restart and shown by setContent; correctCount also sets the score
     * and both rewards at the end.
     */
    private var correctCount = 0
    private var errorCount = 0

    /**
     * True from an answer until the next word is shown, so one word is reported once.
     */
    private var isAnswered = false

    // 是否播放答题音效
    private var isShowGifEffectPlayMusic = isPlayVoice

    /**
     * Lazy, so it is built on first use, after onCreate has inflated a layout; the elvis chain
     * then finds that layout's countdown view. Each word gets 2 * 60 * 1000 ms, ticking every 500
     * ms, and setContent restarts it per word.
     */
    private val countDownTimer by lazy {
        object : MyCountDownTimer(
            viewBindingC?.tvCountDown
                ?: viewBindingP?.tvCountDown ?: viewBindingG?.tvCountDown
                ?: viewBindingG_Castle?.tvCountDown, 2 * 60 * 1000L, 500L
        ) {
            // 倒计时结束按超时答错处理
            override fun onFinish() {
                // A timeout is reported as a wrong answer, so the word goes to the error book and
                // the next word follows, just as with a skip.
                reportWord(false, true, correctWord)
            }
        }
    }

    /**
     * Shows the typed letters against the correct word; its flag is the inverse of the stored
     * game-mode setting, read once when the activity object is constructed.
     */
    private val mAdapter = WriteWordsAdapter(!isGameMode)

    /**
     * English spelling of the word on screen, set by setContent. The commit check, the auto-commit
     * watcher, the input length filter and the custom keyboard all compare against it.
     */
    var correctWord = ""

    /**
     * Custom keyboard used when isShowBreakthroughKeyboard is 2. Its first callback copies the
     * typed text into the edit field, which fires the TextWatcher and may auto-commit; its second
     * presses the skip button.
     */
    private val keyBoardDialog by lazy {
        KeyboardViewDialog(mActivity, { input ->
            viewBindingC?.etWord?.setText(input)
            viewBindingP?.etWord?.setText(input)
            viewBindingG?.etWord?.setText(input)
            viewBindingG_Castle?.etWord?.setText(input)
        }, {
            viewBindingC?.tvNext?.callOnClick()
            viewBindingP?.tvNext?.callOnClick()
            viewBindingG?.tvNext?.callOnClick()
            viewBindingG_Castle?.tvNext?.callOnClick()
        })
    }

    /**
     * 数量分组
     */
    var ids = ""

    /**
     * Parsed form of ids; when non-empty the grouped request is used both when the screen opens
     * and on retry from the result dialog.
     */
    var idsA = arrayListOf<String>()

    // 延迟获取焦点并弹出软键盘
    fun showKeyBoard() {
        viewBindingC?.etWord?.postDelayed({
            viewBindingC?.etWord?.requestFocus()
            KeyboardUtils.showSoftInput(viewBindingC!!.etWord)
        }, 1000)
        viewBindingP?.etWord?.postDelayed({
            viewBindingP?.etWord?.requestFocus()
            KeyboardUtils.showSoftInput(viewBindingP!!.etWord)
        }, 1000)
        viewBindingG?.etWord?.postDelayed({
            viewBindingG?.etWord?.requestFocus()
            KeyboardUtils.showSoftInput(viewBindingG!!.etWord)
        }, 1000)
        viewBindingG_Castle?.etWord?.postDelayed({
            viewBindingG_Castle?.etWord?.requestFocus()
            KeyboardUtils.showSoftInput(viewBindingG_Castle!!.etWord)
        }, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ids is an optional JSON array of strings parsed with Gson; a missing or empty extra
        // leaves idsA empty, so the whole-unit request is used.
        ids = intent.getStringExtra("ids") ?: ""
        if (ids.isNotEmpty()) {
            idsA = GsonUtils.fromJson(ids, GsonUtils.getListType(String::class.java))
        }
        // The layout is chosen once per creation from stored settings. removeAllViewsInLayout
        // empties the container first so only the newly inflated layout is attached.
        if (isGameMode) {
            viewBindingC = null
            viewBinding.root.removeAllViewsInLayout()
            if (modeType == 4) {
                viewBindingG = null
                viewBindingG_Castle = null
                viewBindingP = null
                viewBinding.root.removeAllViewsInLayout()
                viewBindingP = ActivityBreakThroughPure7Binding.inflate(layoutInflater, viewBinding.root, true)
            } else {
                viewBindingG = null
                viewBindingP = null
                viewBindingG_Castle = ActivityBreakThroughGame7CastleBinding.inflate(layoutInflater, viewBinding.root, true)
            }
        } else {
            viewBindingG = null
            viewBindingG_Castle = null
            viewBindingP = null
            viewBinding.root.removeAllViewsInLayout()
            viewBindingC = ActivityBreakThroughClassical7Binding.inflate(layoutInflater, viewBinding.root, true)
        }

        viewBindingC?.ivBack?.setOnClickListener {
            finish()
        }
        viewBindingP?.ivBack?.setOnClickListener {
            finish()
        }
        viewBindingG?.ivBack?.setOnClickListener {
            finish()
        }
        viewBindingG_Castle?.ivBack?.setOnClickListener {
            finish()
        }
        // Level jump buttons are wired only in game demo mode (breakThroughIsDemoMode 1) or in
        // debug builds. Each one closes this screen and opens the chosen level with the same unit
        // and group ids. The level 7 button gets an empty listener, and this screen loads level 7
        // data itself.
        if ((breakThroughIsDemoMode == 1 && isGameMode) || ConfigUtils.IS_APP_DEBUG) {
            viewBindingG?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this, 1, unitId, ids)
            }
            viewBindingG?.viewGo2Level2?.setOnClickListener {
                finish()
                Global.go2Level(this, 2, unitId, ids)
            }
            viewBindingG?.viewGo2Level3?.setOnClickListener {
                finish()
                Global.go2Level(this, 3, unitId, ids)
            }
            viewBindingG?.viewGo2Level4?.setOnClickListener {
                finish()
                Global.go2Level(this, 4, unitId, ids)
            }
            viewBindingG?.viewGo2Level5?.setOnClickListener {
                finish()
                Global.go2Level(this, 5, unitId, ids)
            }
            viewBindingG?.viewGo2Level6?.setOnClickListener {
                finish()
                Global.go2Level(this, 6, unitId, ids)
            }
            viewBindingG?.viewGo2Level7?.setOnClickListener {
            }

            viewBindingG_Castle?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this, 1, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level2?.setOnClickListener {
                finish()
                Global.go2Level(this, 2, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level3?.setOnClickListener {
                finish()
                Global.go2Level(this, 3, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level4?.setOnClickListener {
                finish()
                Global.go2Level(this, 4, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level5?.setOnClickListener {
                finish()
                Global.go2Level(this, 5, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level6?.setOnClickListener {
                finish()
                Global.go2Level(this, 6, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level7?.setOnClickListener {
            }
        }
        // Restart replays the already loaded words from the first one without reloading;
        // totalCount is kept and the blood bar is set back to zero correct.
        viewBindingG?.tvRestart?.setOnClickListener {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            setContent()
            viewBindingG?.spProgressLimit?.also {
                AttackMonsterHelper.setBloodProgress(
                    it,
                    correctCount,
                    totalCount
                )
            }
        }
        viewBindingG_Castle?.tvRestart?.setOnClickListener {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            setContent()
            viewBindingG_Castle?.spProgressLimit?.also {
                AttackMonsterHelper.setBloodProgress(
                    it,
                    correctCount,
                    totalCount
                )
            }
        }

        // The toggle starts from the stored voice setting. Each click flips it and writes it back
        // to isPlayVoice, which gates the success and failure sounds in reportWord.
        viewBindingC?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingP?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG_Castle?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic

        viewBindingC?.ivMusicToggle?.setOnClickListener {
            it.isSelected = !it.isSelected
            isShowGifEffectPlayMusic = it.isSelected
            isPlayVoice = isShowGifEffectPlayMusic
        }
        viewBindingP?.ivMusicToggle?.setOnClickListener {
            it.isSelected = !it.isSelected
            isShowGifEffectPlayMusic = it.isSelected
            isPlayVoice = isShowGifEffectPlayMusic
        }
        viewBindingG?.ivMusicToggle?.setOnClickListener {
            it.isSelected = !it.isSelected
            isShowGifEffectPlayMusic = it.isSelected
            isPlayVoice = isShowGifEffectPlayMusic
        }
        viewBindingG_Castle?.ivMusicToggle?.setOnClickListener {
            it.isSelected = !it.isSelected
            isShowGifEffectPlayMusic = it.isSelected
            isPlayVoice = isShowGifEffectPlayMusic
        }
        // Selected means classical, so the stored isGameMode is stored as the inverse. The layout
        // on screen is not rebuilt; onCreate reads the new value the next time it runs.
        viewBindingC?.ivModelSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            isGameMode = !it.isSelected
        }
        viewBindingP?.ivModelSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            isGameMode = !it.isSelected
        }
        val mode = isGameMode
        viewBindingC?.ivModelSwitch?.isSelected = !mode
        viewBindingP?.ivModelSwitch?.isSelected = !mode
        // Tapping the phonetic replays the pronunciation using the accent preference; setContent
        // also clicks it for every new word.
        viewBindingC?.tvPhonetic?.setOnClickListener {
            playPhonetic(false)
        }
        viewBindingP?.tvPhonetic?.setOnClickListener {
            playPhonetic(false)
        }
        viewBindingG?.tvPhonetic?.setOnClickListener {
            playPhonetic(false)
        }
        viewBindingG_Castle?.tvPhonetic?.setOnClickListener {
            playPhonetic(false)
        }
        // 500毫秒内防重复点击
        viewBindingC?.tvNext?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                // Skip counts as a wrong answer: the word goes to the error book and the next one
                // is shown. Each button keeps its own lastClickTime, so the 500 ms debounce is per
                // button.
                reportWord(false, false, correctWord)
            }
        })
        viewBindingP?.tvNext?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(false, false, correctWord)
            }
        })
        viewBindingG?.tvNext?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(false, false, correctWord)
            }
        })
        viewBindingG_Castle?.tvNext?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(false, false, correctWord)
            }
        })
        // Commit checks the typed text against correctWord through Global.isWriteRight and reports
        // the result. The debounce and isAnswered together keep a second report for the same word
        // from counting, for example right after the watcher has auto-committed.
        viewBindingC?.tvCommit?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(Global.isWriteRight(correctWord, viewBindingC?.etWord?.text.toString()), false, correctWord)
            }
        })
        viewBindingP?.tvCommit?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(Global.isWriteRight(correctWord, viewBindingP?.etWord?.text.toString()), false, correctWord)
            }
        })
        viewBindingG?.tvCommit?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(Global.isWriteRight(correctWord, viewBindingG?.etWord?.text.toString()), false, correctWord)
            }
        })
        viewBindingG_Castle?.tvCommit?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(Global.isWriteRight(correctWord, viewBindingG_Castle?.etWord?.text.toString()), false, correctWord)
            }
        })
        // Each edit refreshes the letter cells, and once the text matches correctWord the watcher
        // clicks commit itself, so a correct spelling never needs the button. The setText("") in
        // setContent also passes through here.
        viewBindingC?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingC?.tvCommit?.callOnClick()
                }
            }
        })
        viewBindingP?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingP?.tvCommit?.callOnClick()
                }
            }
        })
        viewBindingG?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingG?.tvCommit?.callOnClick()
                }
            }
        })
        viewBindingG_Castle?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingG_Castle?.tvCommit?.callOnClick()
                }
            }
        })
        // Tapping any letter cell reopens input. When isShowBreakthroughKeyboard is 2 it shows the
        // custom keyboard dialog, seeded with the correct word and current text; otherwise it
        // shows the system soft keyboard.
        mAdapter.setOnItemClickListener { _, _, _ ->
            viewBindingC?.etWord?.also {
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    KeyboardUtils.showSoftInput(it)
                }
            }
            viewBindingP?.etWord?.also {
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    KeyboardUtils.showSoftInput(it)
                }
            }
            viewBindingG?.etWord?.also {
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    KeyboardUtils.showSoftInput(it)
                }
            }
            viewBindingG_Castle?.etWord?.also {
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    KeyboardUtils.showSoftInput(it)
                }
            }
        }
        // One adapter serves whichever layout is inflated.
        viewBindingC?.recyclerView?.adapter = mAdapter
        viewBindingP?.recyclerView?.adapter = mAdapter
        viewBindingG?.recyclerView?.adapter = mAdapter
        viewBindingG_Castle?.recyclerView?.adapter = mAdapter
        // setContent runs only from the load callbacks, so the first word and its countdown appear
        // after the response arrives.
        if (idsA.size > 0) {
            wordEmigratedListGetWordEmigratedForGrouping(idsA)
        } else {
            wordEmigratedListGetWordEmigrated()
        }
        // The avatar and the progress request are made only when the game binding exists.
        viewBindingG?.also {
            Glide.with(mActivity)
                .load(userAvatar)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .circleCrop()
                .into(it.ivAvatar)

            model.reciteUserFightingGetUser(BreakThrough7ProgressListener(it))
        }
    }

    /**
     * Loads the level 7 words of the whole unit. The callback replaces datas and resets the
     * position and both counters before showing the first word. A null bean or list leaves datas
     * empty and totalCount 0, so setContent goes straight to the result with score 0.
     */
    private fun wordEmigratedListGetWordEmigrated() {
        model.wordEmigratedListGetWordEmigrated(7, unitId) { bean ->
            datas.clear()
            currentPosition = 0
            bean?.stemWordList?.also {
                datas.addAll(it)
            }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    /**
     * Works like the whole-unit load but is limited to the given group ids; the parameter shadows
     * the ids field.
     */
    private fun wordEmigratedListGetWordEmigratedForGrouping(ids: List<String>) {
        model.wordEmigratedListGetWordEmigratedForGrouping(7, unitId, ids) { bean ->
            datas.clear()
            currentPosition = 0
            bean?.stemWordList?.also {
                datas.addAll(it)
            }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    /**
     * Refreshes the counters, then either shows the word at currentPosition or, when the list is
     * used up, ends the run. It is called after every load, restart and advance.
     */
    fun setContent() {
        viewBindingC?.tvCorrectCount?.text = "$correctCount"
        viewBindingC?.tvErrorCount?.text = "$errorCount"
        viewBindingP?.tvCorrectCount?.text = "$correctCount"
        viewBindingP?.tvErrorCount?.text = "$errorCount"
        viewBindingG?.tvCorrectCount?.text = "$correctCount"
        viewBindingG?.tvErrorCount?.text = "$errorCount"
        // The castle layout shows labelled counts; correctCount 3, for example, renders as 正确：3个,
        // with the label grey and the number in its own color.
        viewBindingG_Castle?.tvCorrectCount?.also {
            SpanUtils.with(it)
                .append("正确：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("$correctCount" + "个").setForegroundColor(Color.parseColor("#15CB33"))
                .create()
        }
        viewBindingG_Castle?.tvErrorCount?.also {
            SpanUtils.with(it)
                .append("错误：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("$errorCount" + "个").setForegroundColor(Color.parseColor("#F60000"))
                .create()
        }
        // For 10 words, positions 0 to 9 take this question branch and position 10 ends the run.
        if (datas.size > currentPosition) {
            // Clearing isAnswered is what lets reportWord accept an answer for the new word; the
            // timer restarts with the full two minutes.
            isAnswered = false
            countDownTimer.start()
            datas.getOrNull(currentPosition)?.also {
                // A missing spelling becomes an empty string, so the length filter below then
                // allows no input.
                correctWord = it.english ?: ""
                viewBindingC?.tvMeans?.text = it.chinese
                // The US phonetic is wrapped in slashes, so ˈæpl shows as /ˈæpl/; a null or empty
                // value shows nothing.
                viewBindingC?.tvPhonetic?.text =
                    if (it.phoneticUs.isNullOrEmpty()) "" else "/" + it.phoneticUs + "/"
                // Numbering is one-based: position 0 shows as 1 of totalCount.
                viewBindingC?.tvNum?.text = "${currentPosition + 1}"
                viewBindingC?.tvTotal?.text = "$totalCount"
                viewBindingP?.tvMeans?.text = it.chinese
                viewBindingP?.tvPhonetic?.text =
                    if (it.phoneticUs.isNullOrEmpty()) "" else "/" + it.phoneticUs + "/"
                viewBindingP?.tvNum?.text = "${currentPosition + 1}"
                viewBindingP?.tvTotal?.text = "$totalCount"
                viewBindingG?.tvMeans?.text = it.chinese
                viewBindingG?.tvPhonetic?.text =
                    if (it.phoneticUs.isNullOrEmpty()) "" else "/" + it.phoneticUs + "/"
                viewBindingG?.tvNum?.text = "${currentPosition + 1}"
                viewBindingG?.tvTotal?.text = "$totalCount"
                viewBindingG_Castle?.tvMeans?.text = it.chinese
                viewBindingG_Castle?.tvPhonetic?.text =
                    if (it.phoneticUs.isNullOrEmpty()) "" else "/" + it.phoneticUs + "/"
                // The castle layout combines both numbers, so position 2 of 10 shows as 题目：3/10.
                viewBindingG_Castle?.tvNumTotal?.text = "题目：${currentPosition + 1}/$totalCount"
                viewBindingC?.etWord?.apply {
                    // The field is cleared for the new word and capped at the word's length, for
                    // example 5 characters for apple.
                    setText("")
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length)) //设置最大输入长度
                    // With the custom keyboard (setting 2) the dialog is reseeded with the new
                    // word and shown if hidden; otherwise the system keyboard is raised after 100
                    // ms.
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        postDelayed({
                            KeyboardUtils.showSoftInput(this)
                        }, 100)
                    }
                }
                viewBindingP?.etWord?.apply {
                    setText("")
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length)) //设置最大输入长度
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        postDelayed({
                            KeyboardUtils.showSoftInput(this)
                        }, 100)
                    }
                }
                viewBindingG?.etWord?.apply {
                    setText("")
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length)) //设置最大输入长度
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        postDelayed({
                            KeyboardUtils.showSoftInput(this)
                        }, 100)
                    }
                }
                viewBindingG_Castle?.etWord?.apply {
                    setText("")
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length)) //设置最大输入长度
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        postDelayed({
                            KeyboardUtils.showSoftInput(this)
                        }, 100)
                    }
                }
            }
            // Clicking the phonetic view plays the new word through playPhonetic(false), so each
            // question starts with audio.
            viewBindingC?.tvPhonetic?.callOnClick()
            viewBindingP?.tvPhonetic?.callOnClick()
            viewBindingG?.tvPhonetic?.callOnClick()
            viewBindingG_Castle?.tvPhonetic?.callOnClick()
        } else {
            // This ends the run. The timer is stopped and the score is the truncated integer
            // percent correct: 9 of 10 gives 90 and passes, 17 of 19 gives 89 and fails, and an
            // empty run scores 0 without dividing.
            countDownTimer.cancel()
            val totalCount = totalCount
            val score = if (totalCount <= 0) 0 else ((correctCount.toFloat() / this.totalCount) * 100).toInt()
            val isSuccess = score >= 90
            // The book and unit names come from a separate request before the result dialog is
            // shown.
            model.wordLexiconGetBookUnitWord(unitId) {
                BreakThroughResultDialog(
                    mActivity,
                    score,
                    isSuccess,
                    it?.bookName ?: "",
                    it?.textbook ?: "",
                    it?.unitName ?: ""
                ) {
                    // Retry reloads through the same request the screen was opened with.
                    if (idsA.size > 0) {
                        wordEmigratedListGetWordEmigratedForGrouping(idsA)
                    } else {
                        wordEmigratedListGetWordEmigrated()
                    }
                }.show()
            }
            // The exam result is reported as 1 for a pass and 0 for a fail, along with the score;
            // its callback is empty. Gold and fighting points are both granted by correctCount.
            model.wordEmigratedUnitExam(
                if (isSuccess) 1 else 0,
                score,
                unitId
            ) {
            }
            // 加金币和加战力请求
            model.virtualShopAddGold(correctCount)
            model.userFightingAdd(correctCount)
        }
    }

    /**
     * Records one answer for the current word. The timer is cancelled first, then isAnswered drops
     * any further call until setContent shows the next word, so a commit, auto-commit, skip or
     * timeout on the same word counts once. word becomes the error-book id when the word has no
     * infoId.
     */
    fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String, showDialog: Boolean = true) {
        countDownTimer.cancel()
        if (isAnswered) return
        isAnswered = true
        // Plays the success or failure sound according to isCorrect, but only when the music
        // toggle is on.
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance()
                .playRaw(
                    if (isCorrect) R.raw.success else R.raw.failure,
                    null
                )
        }
        if (isCorrect) {
            // A correct answer replays the word with US audio preferred, without using the accent
            // preference.
            playPhonetic(true)
            ++correctCount
            // Each inflated layout shows the green tick GIF over the answer area; it is hidden
            // again after 500 ms.
            viewBindingC?.ivAnswerEffect?.apply {
                visibility = View.VISIBLE
                Glide.with(this)
                    .asGif()
                    .load(R.drawable.gif_right_green)
                    .into(this)
            }
            viewBindingP?.ivAnswerEffect?.apply {
                visibility = View.VISIBLE
                Glide.with(this)
                    .asGif()
                    .load(R.drawable.gif_right_green)
                    .into(this)
            }
            viewBindingG?.ivAnswerEffect?.apply {
                visibility = View.VISIBLE
                Glide.with(this)
                    .asGif()
                    .load(R.drawable.gif_right_green)
                    .into(this)
            }
            viewBindingG_Castle?.ivAnswerEffect?.apply {
                visibility = View.VISIBLE
                Glide.with(this)
                    .asGif()
                    .load(R.drawable.gif_right_green)
                    .into(this)
            }
            // In the classical and pure layouts the move to the next word happens after this 500
            // ms delay. Only one layout is inflated, so at most one root check passes and the
            // position advances by one.
            viewBinding.root.postDelayed({
                viewBindingC?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingP?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingG?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingG_Castle?.ivAnswerEffect?.visibility = View.INVISIBLE
                if (viewBindingC?.root != null) {
                    ++currentPosition
                    setContent()
                }
                if (viewBindingP?.root != null) {
                    ++currentPosition
                    setContent()
                }
            }, 500)
            // In the game layouts the attack animation drives the advance: its callback increments
            // the position. The correctCount passed here has already been incremented, and
            // together with totalCount it sets the monster's blood bar.
            viewBindingG?.also {
                AttackMonsterHelper.playSpecialEffectCenter2(
                    it.ivSpecialEffectCenter,
                    it.ivHero,
                    it.ivMonster,
                    it.ivSpecialEffect,
                    it.svBloodInner,
                    it.svBloodOuter,
                    7,
                    it.spProgressLimit,
                    correctCount,
                    totalCount
                ) {
                    ++currentPosition
                    setContent()
                }
            }
            viewBindingG_Castle?.also {
                AttackMonsterHelper.playSpecialEffectCenter2(
                    it.ivSpecialEffectCenter,
                    it.ivHero,
                    it.ivMonster,
                    it.ivSpecialEffect,
                    it.svBloodInner,
                    it.svBloodOuter,
                    7,
                    it.spProgressLimit,
                    correctCount,
                    totalCount
                ) {
                    ++currentPosition
                    setContent()
                }
            }
        } else {
            // A wrong answer counts only while a word is on screen. The word is added to the error
            // book by infoId, or by its spelling when infoId is null, and the next word appears
            // once that request calls back.
            if (currentPosition < datas.size) {
                ++errorCount
                val id = datas.getOrNull(currentPosition)?.infoId ?: word
                model.addBookErrors(id, unitId) {
                    currentPosition++
                    setContent()
                }
            }
        }
    }

    /**
     * Prefers phoneticUsAudio, falling back to phoneticEnAudio, and speaks the english text
     * through TTS when both are null. With isUseSoundHelper true that audio plays as chosen.
     * Otherwise isPlayUsPhonetic picks phoneticUsAudio or phoneticEnAudio, and if the preferred
     * one is null the other plays. Nothing happens when currentPosition is past the list.
     */
    private fun playPhonetic(isUseSoundHelper: Boolean) {
        datas.getOrNull(currentPosition)?.also {
            var audio = it.phoneticUsAudio
            if (audio == null) {
                audio = it.phoneticEnAudio
            }
            if (audio == null) {
                TTSUtils.startSpeaking(it.english)
            } else {
                if (isUseSoundHelper) {
                    MediaPlayerUtils.getInstance().play(audio, null)
                } else {
                    val play = (if (isPlayUsPhonetic) it.phoneticUsAudio else it.phoneticEnAudio) ?: audio
                    MediaPlayerUtils.getInstance().play(play, null)
                }
            }
        }
    }

    /**
     * Resumes the countdown when the screen returns to the foreground; onPause below pauses it.
     */
    override fun onResume() {
        super.onResume()
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    /**
     * Destroys the timer, releases all media players and stops TTS, so no audio keeps running
     * after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, unitId: String, ids: String? = null) {
            context.startActivity(
                Intent(context, BreakThrough7Activity::class.java)
                    .putExtra(
                        "unitId",
                        unitId
                    )
                    .putExtra("ids", ids)
            )
        }
    }
}
