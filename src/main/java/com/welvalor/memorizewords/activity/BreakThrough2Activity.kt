/*
 * Runs a spelling round in which the learner sees a word's Chinese meaning, split form and
 * phonetic, then types the English word, one word at a time. onCreate reads the unit id and an
 * optional JSON list of ids and inflates one layout binding into the root. It wires every control
 * through safe calls on all four bindings, so only the inflated layout reacts, and then asks the
 * view model for the word list. Each load resets the counters and calls setContent, which shows
 * the word at currentPosition, starts the countdown and opens input. Commit, skip, auto-commit and
 * timer expiry all go through reportWord, which scores each word once, moves currentPosition on
 * and calls setContent again until the list runs out.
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
import com.welvalor.memorizewords.databinding.ActivityBreakThrough2Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughClassical2Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame2Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame2CastleBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughPure2Binding
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog2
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
import com.welvalor.memorizewords.utils.preventDuplicateClick
import java.util.ArrayList

/**
 * 闯关第二关：根据释义拼写单词
 */
class BreakThrough2Activity : BaseActivity2<ActivityBreakThrough2Binding>() {

    /**
     * Starts this screen with a unit id and, optionally, a JSON string array of ids; onCreate and
     * the unitId delegate read them back under the same keys "unitId" and "ids".
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context, unitId: String, ids: String? = null) {
            context.startActivity(
                Intent(
                    context,
                    BreakThrough2Activity::class.java
                ).putExtra("unitId", unitId).putExtra("ids", ids)
            )
        }
    }

    /**
     * After onCreate exactly one of these four bindings holds an inflated layout and the rest are
     * null, so every safe call on an absent binding does nothing.
     */
    var viewBindingC: ActivityBreakThroughClassical2Binding? = null
    var viewBindingG: ActivityBreakThroughGame2Binding? = null
    var viewBindingG_Castle: ActivityBreakThroughGame2CastleBinding? = null
    var viewBindingP: ActivityBreakThroughPure2Binding? = null
    /**
     * Each request below passes 2 as the level argument to this shared view model type.
     */
    val model: BreakThrough1ActivityModel by viewModels()
    /**
     * Word list for the round, replaced wholesale by each load callback and read by index with
     * currentPosition.
     */
    private var datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>()
    /**
     * Index of the word on screen; when it reaches datas.size, setContent switches from showing a
     * word to the end-of-level flow.
     */
    var currentPosition = 0
    /**
     * Set from datas.size after each load; shown as the denominator and passed to the
     * blood-progress and attack helpers.
     */
    private var totalCount = 0
    /**
     * Both counts are zeroed on every load and restart, and correctCount is the amount passed to
     * the gold and fighting calls at the end.
     */
    private var correctCount = 0
    private var errorCount = 0

    /**
     * True from an answer until the next word is shown, so one word is reported once.
     */
    private var isAnswered = false
    /**
     * Copied from the stored isPlayVoice preference when the activity object is built; every music
     * toggle writes the field and the preference together so they stay equal.
     */
    private var isShowGifEffectPlayMusic = isPlayVoice
    /**
     * Created lazily on first use, which happens after onCreate has inflated a layout (in
     * setContent or onResume), so the lookup finds the inflated layout's countdown view.
     */
    private val countDownTimer by lazy {
        val tvCountDown = viewBindingC?.tvCountDown ?: viewBindingP?.tvCountDown
        ?: viewBindingG?.tvCountDown ?: viewBindingG_Castle?.tvCountDown
        object : MyCountDownTimer(tvCountDown, 120000, 500) {
            /**
             * Expiry is reported as a wrong answer with isTimeOut true, so the error is saved and
             * an open keyboard dialog is closed before moving on.
             */
            override fun onFinish() {
                //倒计时结束按超时答错处理
                reportWord(false, true, correctWord)
            }
        }
    }
    /**
     * Empty when the extra is absent; passed unchanged to every request and to every level jump.
     */
    val unitId by lazy {
        intent.getStringExtra("unitId") ?: ""
    }
    /**
     * The first callback copies the dialog's text into the inflated field; that setText fires the
     * field's TextWatcher, which redraws the adapter and auto-commits a right spelling. The second
     * callback does nothing.
     */
    private val keyBoardDialog by lazy {
        KeyboardViewDialog(mActivity,
            { input ->
                viewBindingC?.etWord?.setText(input)
                viewBindingP?.etWord?.setText(input)
                viewBindingG?.etWord?.setText(input)
                viewBindingG_Castle?.etWord?.setText(input)
            },
            {
            })
    }
    /**
     * Built at construction with the isGameMode value of that moment. A tap on any item reopens
     * input for the inflated field: the custom keyboard dialog, seeded with correctWord and the
     * current text, when isShowBreakthroughKeyboard is 2, otherwise the system soft keyboard.
     */
    private val mAdapter: WriteWordsAdapter = WriteWordsAdapter(!isGameMode).also { adapter ->
        adapter.setOnItemClickListener { _, _, _ ->
            viewBindingC?.etWord?.let {
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                    // Checked so a repeated tap does not call show on a dialog that is already
                    // visible.
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    //输入框获得焦点
                    KeyboardUtils.showSoftInput(it)
                }

            }
            viewBindingP?.etWord?.let {
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    //输入框获得焦点
                    KeyboardUtils.showSoftInput(it)
                }
            }
            viewBindingG?.etWord?.let {
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    //输入框获得焦点
                    KeyboardUtils.showSoftInput(it)
                }
            }
            viewBindingG_Castle?.etWord?.let {
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    //输入框获得焦点
                    KeyboardUtils.showSoftInput(it)
                }
            }
        }
    }
    /**
     * Target spelling for the word on screen, set by setContent from english (empty when that is
     * null) and read by commit, auto-commit, the timer and the keyboard dialog.
     */
    var correctWord = ""

    /**
     * Waits 1000 before focusing the inflated field and opening the soft keyboard; the !! in each
     * runnable holds because a runnable is only posted when its binding is set, and bindings
     * change only in onCreate.
     */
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

    /**
     * Raw JSON from the "ids" extra, kept so level jumps and result dialogs forward the same list
     * to the next screen.
     */
    var ids = ""
    /**
     * Parsed form of ids; a non-empty list selects the grouped word request.
     */
    var idsA = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ids = intent.getStringExtra("ids") ?: ""
        if (ids.isNotEmpty()) {
            // Gson reads the extra as a list of strings, e.g. ["a","b"] gives two entries; an
            // empty extra skips parsing and leaves the list empty.
            idsA = GsonUtils.fromJson<ArrayList<String>>(
                ids,
                GsonUtils.getListType(String::class.java)
            )
        }
        // Classic layout when isGameMode is false; otherwise the pure layout for modeType 4 and
        // the castle layout for any other modeType. Each branch nulls the other bindings and
        // clears the root's children before inflating with attachToRoot true, so the chosen layout
        // is the only content.
        if (isGameMode) {
            viewBindingC = null
            viewBinding.root.removeAllViewsInLayout()
            if (modeType == 4) {
                viewBindingG = null
                viewBindingG_Castle = null
                viewBinding.root.removeAllViewsInLayout()
                viewBindingP =
                    ActivityBreakThroughPure2Binding.inflate(layoutInflater, viewBinding.root, true)
            } else {
                viewBindingG = null
                viewBindingP = null
                viewBindingG_Castle = ActivityBreakThroughGame2CastleBinding.inflate(
                    layoutInflater,
                    viewBinding.root,
                    true
                )
            }
        } else {
            viewBindingG = null
            viewBindingG_Castle = null
            viewBindingP = null
            viewBinding.root.removeAllViewsInLayout()
            viewBindingC =
                ActivityBreakThroughClassical2Binding.inflate(
                    layoutInflater,
                    viewBinding.root,
                    true
                )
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
        // Level shortcuts are wired only in demo game mode or in debug builds; each one finishes
        // this screen and opens the chosen level with the same unit and ids, while the level 2
        // entry does nothing, as this screen already is level 2.
        if ((breakThroughIsDemoMode == 1 && isGameMode) || ConfigUtils.IS_APP_DEBUG) {
            viewBindingG?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this, 1, unitId, ids)
            }
            viewBindingG?.viewGo2Level2?.setOnClickListener {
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
                finish()
                Global.go2Level(this, 7, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this, 1, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level2?.setOnClickListener {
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
                finish()
                Global.go2Level(this, 7, unitId, ids)
            }
        }
        // Restart rewinds to the first word and zeroes both counts without reloading; setContent
        // restarts the timer, and the blood bar is redrawn from correctCount 0 against totalCount.
        viewBindingG?.tvRestart?.setOnClickListener {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            setContent()
            viewBindingG?.spProgressLimit?.let { it1 ->
                AttackMonsterHelper.setBloodProgress(
                    it1,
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
            viewBindingG_Castle?.spProgressLimit?.let { it1 ->
                AttackMonsterHelper.setBloodProgress(
                    it1,
                    correctCount,
                    totalCount
                )
            }
        }
        // The toggle starts selected when sound effects are on; each tap flips it and stores the
        // new state in both the field and the isPlayVoice preference.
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
        // Tapping the phonetic, or the phonetic row in game layouts, replays the current word's
        // audio using the user's accent choice.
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
        viewBindingG?.llPhonetic?.setOnClickListener {
            playPhonetic(false)
        }
        viewBindingG_Castle?.llPhonetic?.setOnClickListener {
            playPhonetic(false)
        }
        // Selected means classic mode, so isGameMode is stored as the inverse; the layout is
        // chosen only in onCreate, so a switch shows the next time this screen is created.
        viewBindingC?.ivModelSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            isGameMode = !it.isSelected
        }
        viewBindingP?.ivModelSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            isGameMode = !it.isSelected
        }
        // Read once here so both switches start in the state matching the layout just inflated.
        val nowIsGameMode = isGameMode
        viewBindingC?.ivModelSwitch?.isSelected = !nowIsGameMode
        viewBindingP?.ivModelSwitch?.isSelected = !nowIsGameMode
        // Skip is scored as a wrong answer that is not a timeout.
        viewBindingC?.tvNext?.preventDuplicateClick {
            reportWord(false, false, correctWord)
        }
        viewBindingP?.tvNext?.preventDuplicateClick {
            reportWord(false, false, correctWord)
        }
        viewBindingG?.tvNext?.preventDuplicateClick {
            reportWord(false, false, correctWord)
        }
        viewBindingG_Castle?.tvNext?.preventDuplicateClick {
            reportWord(false, false, correctWord)
        }
        // Commit compares the field text to correctWord with Global.isWriteRight and scores the
        // result; reportWord's isAnswered check ignores any repeat after the first report.
        viewBindingC?.tvCommit?.preventDuplicateClick {
            val input = viewBindingC?.etWord?.text.toString()
            reportWord(Global.isWriteRight(correctWord, input), false, correctWord)
        }
        viewBindingP?.tvCommit?.preventDuplicateClick {
            val input = viewBindingP?.etWord?.text.toString()
            reportWord(Global.isWriteRight(correctWord, input), false, correctWord)
        }
        viewBindingG?.tvCommit?.preventDuplicateClick {
            val input = viewBindingG?.etWord?.text.toString()
            reportWord(Global.isWriteRight(correctWord, input), false, correctWord)
        }
        viewBindingG_Castle?.tvCommit?.preventDuplicateClick {
            val input = viewBindingG_Castle?.etWord?.text.toString()
            reportWord(Global.isWriteRight(correctWord, input), false, correctWord)
        }
        // After each edit the adapter redraws the typed letters against correctWord, and a right
        // spelling clicks commit in code, so the learner need not press it; the setText("") in
        // setContent also passes through here and resets the adapter display.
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
        // One adapter instance serves whichever recycler view exists.
        viewBindingC?.recyclerView?.adapter = mAdapter
        viewBindingP?.recyclerView?.adapter = mAdapter
        viewBindingG?.recyclerView?.adapter = mAdapter
        viewBindingG_Castle?.recyclerView?.adapter = mAdapter
        // A non-empty ids list uses the grouped request; otherwise the whole unit's list for this
        // level is requested.
        if (idsA.isNotEmpty() && idsA.size > 0) {
            wordEmigratedListGetWordEmigratedForGrouping(idsA)
        } else {
            wordEmigratedListGetWordEmigrated()
        }
        // Game binding only: loads the avatar with the launcher icon as placeholder and error
        // image, crops it to a circle, then requests user fighting data with an updater built on
        // that binding.
        viewBindingG?.let {
            Glide.with(mActivity).load(userAvatar).placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round).circleCrop().into(it.ivAvatar)
            model.reciteUserFightingGetUser(BreakThrough2ProgressBarUpdater(it))
        }
    }

    /**
     * The callback replaces datas with stemWordList (left empty when the response or list is
     * null), resets position and both counts, and shows the first word; with an empty list
     * setContent goes straight to the end-of-level branch.
     */
    private fun wordEmigratedListGetWordEmigrated() {
        model.wordEmigratedListGetWordEmigrated(2, unitId) {
            datas.clear()
            currentPosition = 0
            it?.stemWordList?.let {
                datas.addAll(it)
            }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    /**
     * Same reset as the ungrouped load, but the request also carries the parsed ids.
     */
    private fun wordEmigratedListGetWordEmigratedForGrouping(ids: List<String>) {
        model.wordEmigratedListGetWordEmigratedForGrouping(2, unitId, ids) {
            datas.clear()
            currentPosition = 0
            it?.stemWordList?.let {
                datas.addAll(it)
            }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    /**
     * Draws the current state: counters first, then either the word at currentPosition or, once
     * currentPosition reaches datas.size, the checkpoint request and result dialog. Called after
     * every load, restart and scored answer.
     */
    internal fun setContent() {
        viewBindingC?.tvCorrectCount?.text = correctCount.toString()
        viewBindingC?.tvErrorCount?.text = errorCount.toString()
        viewBindingP?.tvCorrectCount?.text = correctCount.toString()
        viewBindingP?.tvErrorCount?.text = errorCount.toString()
        viewBindingG?.tvCorrectCount?.text = correctCount.toString()
        viewBindingG?.tvErrorCount?.text = errorCount.toString()
        // The castle layout builds a two-colour label, e.g. correctCount 3 shows "正确：" followed by
        // "3个"; the error label below follows the same pattern.
        viewBindingG_Castle?.tvCorrectCount?.let {
            SpanUtils.with(it).append("正确：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("${correctCount}个").setForegroundColor(Color.parseColor("#15CB33"))
                .create()
        }
        viewBindingG_Castle?.tvErrorCount?.let {
            SpanUtils.with(it).append("错误：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("${errorCount}个").setForegroundColor(Color.parseColor("#F60000"))
                .create()
        }
        // Example: with 10 words, positions 0 to 9 show a word numbered 1 to 10 of 10, and
        // position 10 falls through to the result branch.
        if (datas.size > currentPosition) {
            // Cleared here so the next answer can be scored; reportWord sets it again on the first
            // report.
            isAnswered = false
            //开启计时
            countDownTimer.start()
            datas.getOrNull(currentPosition)?.let {
                //显示单词/词组
                correctWord = it.english ?: ""
                // Spaces in splitWord become underscores, e.g. "ap ple" is shown as "ap_ple".
                viewBindingC?.tvWord?.text = it.splitWord?.replace(" ", "_")
                viewBindingC?.tvMeans?.text = it.chinese
                // Wrapped in slashes, e.g. "ˈæpl" shows as "/ˈæpl/"; a null or empty phonetic
                // shows nothing.
                viewBindingC?.tvPhonetic?.text =
                    if (it.phoneticUs.isNullOrEmpty()) "" else "/" + it.phoneticUs + "/"
                viewBindingC?.tvNum?.text = "${currentPosition + 1}"
                viewBindingC?.tvTotal?.text = "$totalCount"
                viewBindingP?.tvWord?.text = it.splitWord?.replace(" ", "_")
                viewBindingP?.tvMeans?.text = it.chinese
                viewBindingP?.tvPhonetic?.text =
                    if (it.phoneticUs.isNullOrEmpty()) "" else "/" + it.phoneticUs + "/"
                viewBindingP?.tvNum?.text = "${currentPosition + 1}"
                viewBindingP?.tvTotal?.text = "$totalCount"
                viewBindingG?.tvWord?.text = it.splitWord?.replace(" ", "_")
                viewBindingG?.tvMeans?.text = it.chinese
                viewBindingG?.tvPhonetic?.text =
                    if (it.phoneticUs.isNullOrEmpty()) "" else "/" + it.phoneticUs + "/"
                viewBindingG?.tvNum?.text = "${currentPosition + 1}"
                viewBindingG?.tvTotal?.text = "$totalCount"
                viewBindingG_Castle?.tvWord?.text = it.splitWord?.replace(" ", "_")
                viewBindingG_Castle?.tvMeans?.text = it.chinese
                viewBindingG_Castle?.tvPhonetic?.text =
                    if (it.phoneticUs.isNullOrEmpty()) "" else "/" + it.phoneticUs + "/"
                viewBindingG_Castle?.tvNumTotal?.text = "题目：${currentPosition + 1}/$totalCount"
                //显示输入框
                viewBindingC?.etWord?.let {
                    //清空输入并限制长度
                    it.setText("")
                    // Caps input at the answer's length, e.g. "apple" allows 5 characters; a null
                    // english gives an empty correctWord and a cap of 0.
                    it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    //输入框获得焦点
                    if (isShowBreakthroughKeyboard == 2) {
                        // The dialog is seeded for each new word with the new answer and the
                        // just-cleared text.
                        keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        it.postDelayed({ KeyboardUtils.showSoftInput(it) }, 100)
                    }
                }
                viewBindingP?.etWord?.let {
                    //清空输入并限制长度
                    it.setText("")
                    it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    //输入框获得焦点
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        it.postDelayed({ KeyboardUtils.showSoftInput(it) }, 100)
                    }
                }
                viewBindingG?.etWord?.let {
                    //清空输入并限制长度
                    it.setText("")
                    it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    //输入框获得焦点
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        it.postDelayed({ KeyboardUtils.showSoftInput(it) }, 100)
                    }
                }
                viewBindingG_Castle?.etWord?.let {
                    //清空输入并限制长度
                    it.setText("")
                    it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    //输入框获得焦点
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        it.postDelayed({ KeyboardUtils.showSoftInput(it) }, 100)
                    }
                }
            }
            //播放发音
            viewBindingC?.tvPhonetic?.callOnClick()
            // Together with the classic-layout click above, the inflated layout's phonetic
            // listener plays the new word's audio through playPhonetic(false), so these clicks
            // must come after the fields above are updated.
            viewBindingP?.tvPhonetic?.callOnClick()
            viewBindingG?.tvPhonetic?.callOnClick()
            viewBindingG_Castle?.tvPhonetic?.callOnClick()
        } else {
            //本关单词已全部完成 获取关卡信息并弹出结算框
            model.wordEmigratedGetCheckpoint(2, unitId) {
                // The result dialog follows the current isGameMode, and emigratedType falls back
                // to 7 when the checkpoint response is null; the game dialog also receives
                // correctCount and totalCount.
                if (isGameMode) {
                    // The centre area is hidden before the game dialog opens.
                    viewBindingG?.clCenter?.visibility = View.INVISIBLE
                    viewBindingG_Castle?.clCenter?.visibility = View.INVISIBLE
                    EnterNextBreakThroughDialog2(mActivity,
                        it?.emigratedType ?: 7, unitId, correctCount, totalCount,
                        {
                            //结束
                            finish()
                            //关闭键盘
                            if (isShowBreakthroughKeyboard == 2) {
                                if (keyBoardDialog.isShowing) {
                                    keyBoardDialog.dismiss()
                                }
                            }
                        }, { level ->
                            //下一关
                            finish()
                            // The dialog hands back a level, and level + 1 is opened with the same
                            // unit and ids; an open custom keyboard dialog is dismissed as well.
                            Global.go2Level(this, level + 1, unitId, ids)
                            //关闭键盘
                            if (isShowBreakthroughKeyboard == 2) {
                                if (keyBoardDialog.isShowing) {
                                    keyBoardDialog.dismiss()
                                }
                            }
                        }, ids).show()
                } else {
                    // The classic dialog gets the same finish and next-level callbacks but no
                    // score.
                    EnterNextBreakThroughDialog(mActivity,
                        it?.emigratedType ?: 7,
                        unitId,
                        {
                            //结束
                            finish()
                            //关闭键盘
                            if (isShowBreakthroughKeyboard == 2) {
                                if (keyBoardDialog.isShowing) {
                                    keyBoardDialog.dismiss()
                                }
                            }
                        }, { level ->
                            //下一关
                            finish()
                            Global.go2Level(this, level + 1, unitId, ids)
                            //关闭键盘
                            if (isShowBreakthroughKeyboard == 2) {
                                if (keyBoardDialog.isShowing) {
                                    keyBoardDialog.dismiss()
                                }
                            }
                        }, ids).show()
                }
            }
            // Sent right after the checkpoint request rather than from its callback, with
            // correctCount as the amount; finishing again after a restart sends them again.
            model.virtualShopAddGold(correctCount)
            model.userFightingAdd(correctCount)
        }
    }

    /**
     * @param showDialog 是否显示报错提示框  弹窗的默认是true
     * */
    internal fun reportWord(
        isCorrect: Boolean,
        isTimeOut: Boolean,
        word: String,
        showDialog: Boolean = true,
    ) {
        // Scores one answer for the word on screen. The timer is cancelled before the check, so
        // even a repeated call stops it; after that, isAnswered lets only the first report per
        // word through until setContent clears it.
        countDownTimer.cancel()
        if (isAnswered) return
        isAnswered = true
        // The success or failure clip plays only while sound effects are switched on.
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance()
                .playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)
        }
        // Correct path: plays the word's audio, counts it and shows the green GIF. Classic and
        // pure layouts hide the GIF and advance after 500, while game layouts advance in the
        // attack animation's callback; only one binding exists, so currentPosition moves on once.
        if (isCorrect) {
            playPhonetic(true)
            correctCount++
            viewBindingC?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it).asGif().load(R.drawable.gif_right_green).into(it)
            }
            viewBindingP?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it).asGif().load(R.drawable.gif_right_green).into(it)
            }
            viewBindingG?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it).asGif().load(R.drawable.gif_right_green).into(it)
            }
            viewBindingG_Castle?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it).asGif().load(R.drawable.gif_right_green).into(it)
            }
            viewBinding.root.postDelayed({
                viewBindingC?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingP?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingG?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingG_Castle?.ivAnswerEffect?.visibility = View.INVISIBLE
                // Only one of these two checks can pass, because only one binding is inflated.
                if (viewBindingC != null && viewBindingC?.root != null) {
                    currentPosition++
                    //下个单词
                    setContent()
                }
                if (viewBindingP != null && viewBindingP?.root != null) {
                    currentPosition++
                    //下个单词
                    setContent()
                }
            }, 500)
            viewBindingG?.let {
                // Gets the view set, level 2 and the updated correctCount against totalCount; the
                // lambda runs when the helper calls it back and moves to the next word.
                AttackMonsterHelper.playSpecialEffectCenter2(it.ivSpecialEffectCenter,
                    it.ivHero,
                    it.ivMonster,
                    it.ivSpecialEffect,
                    it.svBloodInner,
                    it.svBloodOuter,
                    2,
                    it.spProgressLimit,
                    correctCount, totalCount
                ) {
                    currentPosition++
                    //下个单词
                    setContent()
                }
            }
            viewBindingG_Castle?.let {
                AttackMonsterHelper.playSpecialEffectCenter2(it.ivSpecialEffectCenter,
                    it.ivHero,
                    it.ivMonster,
                    it.ivSpecialEffect,
                    it.svBloodInner,
                    it.svBloodOuter,
                    2,
                    it.spProgressLimit,
                    correctCount, totalCount
                ) {
                    currentPosition++
                    //下个单词
                    setContent()
                }
            }
        } else {
            // Wrong path, only while a word is on screen: counts the error and saves it under the
            // word's infoId, or the passed word when infoId is null. Moving on waits for the save
            // callback, so reports meanwhile are ignored; if currentPosition is already past the
            // end, nothing happens and isAnswered stays set.
            if (currentPosition < datas.size) {
                errorCount++
                //保存单词报错信息
                model.addBookErrors(
                    datas.getOrNull(currentPosition)?.infoId ?: word, unitId
                ) {
                    //超时关闭键盘
                    if (isTimeOut && isShowBreakthroughKeyboard == 2 && keyBoardDialog.isShowing) {
                        // A timeout also closes the custom keyboard dialog if it is open.
                        keyBoardDialog.dismiss()
                    }
                    // With showDialog true, the default and the value every call here uses, the
                    // round moves on; false keeps the word and reopens scoring for another try,
                    // though errorCount has already been raised.
                    if (showDialog) {
                        currentPosition++
                        setContent()
                    } else {
                        isAnswered = false
                    }
                }
            }
        }
    }

    /**
     * Chooses audio for the current word: the US URL, falling back to the English one, and local
     * TTS when both are null. With isUseSoundHelper true it plays that resolved URL. Otherwise it
     * follows isPlayUsPhonetic and falls back to the resolved URL, e.g. US null, English set and
     * US preferred plays the English URL. Nothing happens when currentPosition is out of range.
     */
    private fun playPhonetic(isUseSoundHelper: Boolean) {
        val data = datas.getOrNull(currentPosition)
        if (data != null) {
            var phoneticUsAudio = data.phoneticUsAudio
            if (phoneticUsAudio == null) {
                //假如未传美式音频地址  那么降级使用英式发音
                phoneticUsAudio = data.phoneticEnAudio
            }
            if (phoneticUsAudio == null) {
                //服务器没给地址 则使用本地tts播放
                TTSUtils.startSpeaking(data.english)
            } else {
                when {
                    isUseSoundHelper -> {
                        MediaPlayerUtils.getInstance().play(phoneticUsAudio, null)
                    }
                    else -> {
                        //根据用户已经选择的播放
                        val playAudioUrl =
                            (if (isPlayUsPhonetic) data.phoneticUsAudio else data.phoneticEnAudio) ?: phoneticUsAudio
                        // playAudioUrl is never null here, because the chosen accent's URL falls
                        // back to phoneticUsAudio, which this branch has already checked.
                        MediaPlayerUtils.getInstance().play(
                            playAudioUrl,
                            null)
                    }
                }
            }
        }
    }

    /**
     * Hands this screen's view model to BaseActivity2.
     */
    override fun getBaseModel(): BaseModel = model

    /**
     * The timer is resumed here and paused in onPause, following the activity lifecycle.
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
     * Destroys the timer and releases every player held by MediaPlayerUtils when the screen goes
     * away.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
    }
}
