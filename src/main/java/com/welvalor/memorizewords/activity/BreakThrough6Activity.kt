/*
 * Runs the sixth level of a spelling drill. Each word's Chinese meaning and phonetic are shown,
 * and the learner types the English, either by hand or through a custom keyboard dialog. onCreate
 * inflates one layout variant into the root and stores its binding while the other bindings stay
 * null, so the many `?.` chains only reach the visible screen. It then loads the word list from
 * the view model into `datas` and calls setContent. setContent shows the word at `currentPosition`
 * and starts the countdown. Commit, skip or timeout each lead to reportWord, which updates the
 * counters, plays feedback and, once an animation ends or a dialog closes, increments
 * `currentPosition` and calls setContent again. When the list runs out, setContent reports the
 * checkpoint and opens level 7.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.MyCountDownTimer
import android.content.Context
import android.content.DialogInterface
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
import com.welvalor.memorizewords.databinding.ActivityBreakThrough6Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughClassical6Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame6Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame6CastleBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughPure6Binding
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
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

class BreakThrough6Activity : BaseActivity2<ActivityBreakThrough6Binding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, unitId: String, ids: String? = null) {
            context.startActivity(Intent(context, BreakThrough6Activity::class.java).putExtra("unitId", unitId)
                .putExtra("ids", ids))
        }
    }


    /**
     * Set from `datas.size` whenever a fresh list arrives, and used as the denominator for the "n
     * / total" labels and the blood progress bar.
     */
    var totalCount: Int = 0
    var correctCount: Int = 0//正确个数
    var errorCount: Int = 0//错误个数
    /**
     * Zero-based index into `datas`; only reportWord's continuations and the restart/reload paths
     * change it, and setContent treats `currentPosition >= datas.size` as the end of the level.
     */
    var currentPosition = 0//当前第几个

    /**
     * At most one of these four bindings is non-null after onCreate; every UI update below is
     * written once per binding and relies on the null ones doing nothing.
     */
    var viewBindingC: ActivityBreakThroughClassical6Binding? = null
    var viewBindingP: ActivityBreakThroughPure6Binding? = null
    var viewBindingG: ActivityBreakThroughGame6Binding? = null
    var viewBindingG_Castle: ActivityBreakThroughGame6CastleBinding? = null
    val model: BreakThrough1ActivityModel by viewModels()

    private val datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>()

    /**
     * Read once from the stored `isPlayVoice` preference; it gates the success/failure sound in
     * reportWord, and the music toggle keeps the two in sync.
     */
    private var isShowGifEffectPlayMusic: Boolean = isPlayVoice

    //答题倒计时计时器
    private val countDownTimer: MyCountDownTimer by lazy {
        // Lazy, so it is first built in onResume or setContent, after onCreate has inflated a
        // layout; the elvis chain then hands it the countdown TextView of whichever binding
        // exists. It is constructed with a total of 1000*60*2 = 120000 and a step of 500.
        object : MyCountDownTimer(
            viewBindingC?.tvCountDown ?: viewBindingP?.tvCountDown ?: viewBindingG?.tvCountDown ?: viewBindingG_Castle?.tvCountDown, 1000 * 60 * 2, 500
        ) {
            //超时按答错处理
            override fun onFinish() {
                // A timeout goes through the same path as a wrong answer, with `isTimeOut = true`
                // so the result dialog receives that flag; `isAnswered` stops it from counting a
                // word that was already reported.
                reportWord(false, true, correctWord)
            }
        }
    }
    val unitId: String by lazy {
        intent.getStringExtra("unitId") ?: ""
    }

    /**
     * English spelling of the current word, refreshed by setContent; it drives the input length
     * limit, the keyboard dialog's hint state, every correctness check and the answer shown in the
     * wrong-answer dialog.
     */
    var correctWord = ""
    /**
     * Reset to false by setContent for each new word and set by reportWord, so the auto-commit,
     * the commit button, the skip button and the timer together report each word only once.
     */
    private var isAnswered = false
    private val keyBoardDialog by lazy {
        // Writing the dialog's input into the EditText fires that EditText's TextWatcher, so a
        // correct spelling typed on this keyboard auto-commits just as typing on the soft keyboard
        // does.
        KeyboardViewDialog(mActivity, { input ->
            viewBindingC?.etWord?.setText(input)
            viewBindingP?.etWord?.setText(input)
            viewBindingG?.etWord?.setText(input)
            viewBindingG_Castle?.etWord?.setText(input)
        }, {})
    }
    //当前模式 true表示背诵模式 false表示游戏模式
    private val mAdapter: WriteWordsAdapter = WriteWordsAdapter(!isGameMode).apply {
            setOnItemClickListener { adapter, view, position ->
                viewBindingC?.etWord?.apply {
                    // A value of 2 selects the custom keyboard dialog, which is first told the
                    // correct word and the current text; any other value opens the system soft
                    // keyboard on the EditText instead.
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        KeyboardUtils.showSoftInput(this)
                    }
                }
                viewBindingP?.etWord?.apply {
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        KeyboardUtils.showSoftInput(this)
                    }
                }
                viewBindingG?.etWord?.apply {
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        KeyboardUtils.showSoftInput(this)
                    }
                }
                viewBindingG_Castle?.etWord?.apply {
                    if (isShowBreakthroughKeyboard == 2) {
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
     * Raw JSON from the intent, kept as a string so it can be forwarded unchanged to other levels
     * through Global.go2Level.
     */
    var ids = ""
    /**
     * Parsed form of `ids`; a non-empty list switches onCreate to the grouped fetch that loads
     * only these words.
     */
    var idsA: ArrayList<String> = ArrayList<String>()

    /**
     * Waits 1000 before focusing the EditText and raising the soft keyboard, for whichever binding
     * is present; the lambda reads the binding again when it runs.
     */
    fun showKeyBoard(){
        viewBindingC?.etWord?.apply {
            postDelayed({
                viewBindingC?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingC!!.etWord!!)
            }, 1000)
        }
        viewBindingP?.etWord?.apply {
            postDelayed({
                viewBindingP?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingP!!.etWord!!)
            }, 1000)
        }
        viewBindingG?.etWord?.apply {
            postDelayed({
                viewBindingG?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingG!!.etWord!!)
            }, 1000)
        }
        viewBindingG_Castle?.etWord?.apply {
            postDelayed({
                viewBindingG_Castle?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingG_Castle!!.etWord!!)
            }, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //传入ids时只获取对应的单词
        ids = intent.getStringExtra("ids") ?: ""
        // `ids` must be parsed before the fetch at the end of onCreate, because that fetch chooses
        // its request by whether `idsA` is empty.
        if (ids.isNotEmpty()) {
            idsA = GsonUtils.fromJson(
                ids,
                GsonUtils.getListType(String::class.java)
            ) as ArrayList<String>
        }


        if (isGameMode) {//游戏模式
            viewBindingC = null
            // The root is emptied before inflating with `attachToRoot = true`, so only the chosen
            // variant's views remain inside it.
            viewBinding.root.removeAllViewsInLayout()
            // Game mode with `modeType == 4` uses the pure layout; any other game mode value uses
            // the castle layout. Recitation mode always uses the classical layout.
            if (modeType == 4) {//游戏模式
                viewBindingG_Castle = null
                viewBindingG = null
                viewBindingP = null
                viewBinding.root.removeAllViewsInLayout()
                viewBindingP =
                    ActivityBreakThroughPure6Binding.inflate(layoutInflater, viewBinding.root, true)
            } else {//游戏模式城堡
                viewBindingP = null
                viewBindingG = null
                viewBindingG_Castle =
                    ActivityBreakThroughGame6CastleBinding.inflate(
                        layoutInflater,
                        viewBinding.root,
                        true
                    )
            }
        } else {//背诵模式
            viewBindingG = null
            viewBindingG_Castle = null
            viewBindingP = null
            viewBinding.root.removeAllViewsInLayout()
            viewBindingC =
                ActivityBreakThroughClassical6Binding.inflate(layoutInflater, viewBinding.root, true)
        }
        viewBindingC?.ivBack?.setOnClickListener { finish() }
        viewBindingP?.ivBack?.setOnClickListener { finish() }
        viewBindingG?.ivBack?.setOnClickListener { finish() }
        viewBindingG_Castle?.ivBack?.setOnClickListener { finish() }

        // Level shortcut buttons are wired only in demo game mode or debug builds; each one closes
        // this screen and opens level n with the same unit and ids.
        if ((breakThroughIsDemoMode == 1 && isGameMode) || ConfigUtils.IS_APP_DEBUG) {
            viewBindingG?.viewGo2Level1?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                1,
                unitId,
                ids
            )
            }
            viewBindingG?.viewGo2Level2?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                2,
                unitId,
                ids
            )
            }
            viewBindingG?.viewGo2Level3?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                3,
                unitId,
                ids
            )
            }
            viewBindingG?.viewGo2Level4?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                4,
                unitId,
                ids
            )
            }
            viewBindingG?.viewGo2Level5?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                5,
                unitId,
                ids
            )
            }
            // Left empty because its target is this same level.
            viewBindingG?.viewGo2Level6?.setOnClickListener {
            }
            viewBindingG?.viewGo2Level7?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                7,
                unitId,
                ids
            )
            }

            viewBindingG_Castle?.viewGo2Level1?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                1,
                unitId,
                ids
            )
            }
            viewBindingG_Castle?.viewGo2Level2?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                2,
                unitId,
                ids
            )
            }
            viewBindingG_Castle?.viewGo2Level3?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                3,
                unitId,
                ids
            )
            }
            viewBindingG_Castle?.viewGo2Level4?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                4,
                unitId,
                ids
            )
            }
            viewBindingG_Castle?.viewGo2Level5?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                5,
                unitId,
                ids
            )
            }
            viewBindingG_Castle?.viewGo2Level6?.setOnClickListener {
            }
            viewBindingG_Castle?.viewGo2Level7?.setOnClickListener {
                finish(); Global.go2Level(
                this,
                7,
                unitId,
                ids
            )
            }
        }
        // Restart replays the words already in `datas` without a new request. Zeroing the counters
        // before setContent makes the first word and the score labels show again, and the blood
        // bar is redrawn with `correctCount = 0` out of `totalCount`.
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
        // The toggle's selected state mirrors the sound flag; each click flips it, copies it into
        // the field used by reportWord and writes it back to `isPlayVoice`.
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
        // Selected means recitation mode, because `isGameMode` is set to the inverse. Flipping it
        // does not rebuild this screen; the new value takes effect the next time a layout is
        // chosen or the adapter is built. Only the classical and pure layouts carry this switch.
        viewBindingC?.ivModelSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            isGameMode = !it.isSelected
        }
        viewBindingP?.ivModelSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            isGameMode = !it.isSelected
        }
        // Holds `isGameMode` as it stands, so the switch starts selected exactly when recitation
        // mode is active.
        val isClassicalPattern = isGameMode
        viewBindingC?.ivModelSwitch?.isSelected = !isClassicalPattern
        viewBindingP?.ivModelSwitch?.isSelected = !isClassicalPattern

        // Tapping the phonetic calls playPhonetic(false), which honours the US/UK preference;
        // setContent also calls this listener to read each new word aloud.
        viewBindingC?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingP?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingG?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingG_Castle?.tvPhonetic?.setOnClickListener { playPhonetic(false) }



        //下一个：跳过当前单词，按答错处理
        viewBindingC?.tvNext?.preventDuplicateClick { reportWord(false, false, correctWord) }
        viewBindingP?.tvNext?.preventDuplicateClick { reportWord(false, false, correctWord) }
        viewBindingG?.tvNext?.preventDuplicateClick { reportWord(false, false, correctWord) }
        viewBindingG_Castle?.tvNext?.preventDuplicateClick { reportWord(false, false, correctWord) }

        //提交：校验输入的单词
        viewBindingC?.tvCommit?.preventDuplicateClick {
            // The typed text is compared with `correctWord` through Global.isWriteRight, and the
            // boolean result decides which branch reportWord takes.
            reportWord(Global.isWriteRight(correctWord, viewBindingC?.etWord?.text.toString()), false, correctWord)
        }
        viewBindingP?.tvCommit?.preventDuplicateClick {
            reportWord(Global.isWriteRight(correctWord, viewBindingP?.etWord?.text.toString()), false, correctWord)
        }
        viewBindingG?.tvCommit?.preventDuplicateClick {
            reportWord(Global.isWriteRight(correctWord, viewBindingG?.etWord?.text.toString()), false, correctWord)
        }
        viewBindingG_Castle?.tvCommit?.preventDuplicateClick {
            reportWord(Global.isWriteRight(correctWord, viewBindingG_Castle?.etWord?.text.toString()), false, correctWord)
        }

        viewBindingC?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit refreshes the adapter's display of the input against the target word. As
            // soon as Global.isWriteRight accepts the text, the commit button is triggered, so a
            // correct spelling needs no explicit submit; `isAnswered` absorbs any later tap on the
            // button.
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

        viewBindingC?.recyclerView?.adapter = mAdapter
        viewBindingP?.recyclerView?.adapter = mAdapter
        viewBindingG?.recyclerView?.adapter = mAdapter
        viewBindingG_Castle?.recyclerView?.adapter = mAdapter

        // A non-empty id list limits the level to those words; otherwise every word of the unit
        // for level 6 is requested.
        if (idsA.size > 0) {
            wordEmigratedListGetWordEmigratedForGrouping(idsA)
        } else {
            wordEmigratedListGetWordEmigrated()
        }
        // Only in the game binding: loads the stored avatar cropped to a circle, using the
        // launcher icon while loading or on error, and passes the binding to the model's
        // user-fighting request through BreakThrough6ActivityGameProgress.
        viewBindingG?.let {
            Glide.with(mActivity).load(userAvatar)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .circleCrop()
                .into(it.ivAvatar)
            model.reciteUserFightingGetUser(BreakThrough6ActivityGameProgress(it))
        }
    }

    //获取本关的单词
    private fun wordEmigratedListGetWordEmigrated() {
        // The callback replaces the list and zeroes every counter before setContent, so a reload
        // always starts from the first word. A null bean or null list leaves `datas` empty, and
        // setContent then goes straight to the end-of-level branch: 0 is not less than 0, so it
        // reports the checkpoint and adds 0 gold.
        model.wordEmigratedListGetWordEmigrated(6, unitId,
            { bean ->
                datas.clear()
                currentPosition = 0
                bean?.stemWordList?.let { datas.addAll(it) }
                totalCount = datas.size
                correctCount = 0
                errorCount = 0
                setContent()
            })
    }

    //按传入的ids获取本关的单词
    private fun wordEmigratedListGetWordEmigratedForGrouping(ids: List<String>) {
        // Same reset-and-show sequence as the full fetch, but the view model is given the id list
        // so only those words arrive.
        model.wordEmigratedListGetWordEmigratedForGrouping(
            6,
            unitId,
            ids
        ) { bean ->
            datas.clear()
            currentPosition = 0
            bean?.stemWordList?.let { datas.addAll(it) }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    //显示当前单词，全部答完后上报结果
    internal fun setContent() {
        // Counters are redrawn on every call, including the final one, so the labels show the
        // finished totals while the end-of-level requests run.
        viewBindingC?.tvCorrectCount?.text = correctCount.toString()
        viewBindingC?.tvErrorCount?.text = errorCount.toString()
        viewBindingP?.tvCorrectCount?.text = correctCount.toString()
        viewBindingP?.tvErrorCount?.text = errorCount.toString()
        viewBindingG?.tvCorrectCount?.text = correctCount.toString()
        viewBindingG?.tvErrorCount?.text = errorCount.toString()
        // The castle layout shows labelled, coloured counts built with SpanUtils instead of bare
        // numbers, e.g. `correctCount = 3` renders the label followed by "3个" in green.
        viewBindingG_Castle?.tvCorrectCount?.let {
            SpanUtils.with(it)
                .append("正确：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("${correctCount}个").setForegroundColor(
                    Color.parseColor(
                        "#15CB33"
                    )
                )
                .create()
        }
        viewBindingG_Castle?.tvErrorCount?.let {
            SpanUtils.with(it)
                .append("错误：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("${errorCount}个").setForegroundColor(
                    Color.parseColor(
                        "#F60000"
                    )
                )
                .create()
        }
        // Holds while words remain. With 10 words, positions 0 through 9 show a word, and reaching
        // position 10 takes the else branch.
        if (datas.size > currentPosition) {
            // Cleared before the timer starts, so a timeout on this word can be reported.
            isAnswered = false
            countDownTimer.start()
            val stemWord =
                datas.getOrNull(currentPosition)
            if (stemWord != null) {
                correctWord = stemWord.english ?: ""
                viewBindingC?.tvMeans?.text = stemWord.chinese
                viewBindingC?.tvPhonetic?.text =
                    if (stemWord.phoneticUs.isNullOrEmpty()) "" else "/${stemWord.phoneticUs}/"
                viewBindingC?.tvNum?.text = (currentPosition + 1).toString()
                viewBindingC?.tvTotal?.text = totalCount.toString()

                viewBindingP?.tvMeans?.text = stemWord.chinese
                viewBindingP?.tvPhonetic?.text =
                    if (stemWord.phoneticUs.isNullOrEmpty()) "" else "/${stemWord.phoneticUs}/"
                viewBindingP?.tvNum?.text = (currentPosition + 1).toString()
                viewBindingP?.tvTotal?.text = totalCount.toString()

                viewBindingG?.tvMeans?.text = stemWord.chinese
                viewBindingG?.tvPhonetic?.text =
                    if (stemWord.phoneticUs.isNullOrEmpty()) "" else "/${stemWord.phoneticUs}/"
                viewBindingG?.tvNum?.text = (currentPosition + 1).toString()
                viewBindingG?.tvTotal?.text = totalCount.toString()

                viewBindingG_Castle?.tvMeans?.text = stemWord.chinese
                viewBindingG_Castle?.tvPhonetic?.text =
                    if (stemWord.phoneticUs.isNullOrEmpty()) "" else "/${stemWord.phoneticUs}/"
                // The castle layout folds position and total into one label, e.g. position 2 of 10
                // reads "3/10" after the prefix.
                viewBindingG_Castle?.tvNumTotal?.text = "题目：" + (currentPosition + 1) + "/" + totalCount

                viewBindingC?.etWord?.apply {
                    // The input is cleared after `correctWord` has changed, so the TextWatcher
                    // refreshes the adapter with empty input for the new word. The length filter
                    // then caps typing at the word's length, e.g. 5 characters for a five-letter
                    // word.
                    setText("")
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        // The 100 delay lets the cleared EditText settle before the soft keyboard
                        // is requested.
                        postDelayed({
                            KeyboardUtils.showSoftInput(this)
                        }, 100)
                    }
                }
                viewBindingP?.etWord?.apply {
                    setText("")
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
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
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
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
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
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
            // Simulating a tap on the phonetic label reads the new word aloud through the same
            // listener that onCreate attached.
            viewBindingC?.tvPhonetic?.callOnClick()

            viewBindingP?.tvPhonetic?.callOnClick()

            viewBindingG?.tvPhonetic?.callOnClick()

            viewBindingG_Castle?.tvPhonetic?.callOnClick()
        } else {//结束了
            // The checkpoint callback closes this screen and opens level 7 with the same unit and
            // ids. The gold and achievement calls are issued right after it, without waiting, each
            // with `correctCount` (e.g. 8 of 10 correct adds 8).
            model.wordEmigratedGetCheckpoint(6, unitId) {
                finish()
                Global.go2Level(this, 7, unitId, ids)
            }
            //勇者的宝石
            model.virtualShopAddGold(correctCount)
            //勇者的成就
            model.userFightingAdd(correctCount)
        }
    }

    /**
     * 上报单词
     * @param isCorrect true表示正确
     * @param isTimeOut true回答超时了
     * @param word 当前单词没有infoId时使用的id
     */
    fun  reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String?, showDialog: Boolean = true ) {
        // The timer is cancelled before the `isAnswered` check, so even a duplicate call leaves
        // the clock stopped.
        countDownTimer.cancel()
        if (isAnswered) return
        isAnswered = true
        // Plays the success or failure clip only when the sound toggle is on; the pronunciation in
        // the correct branch does not depend on this flag.
        if (isShowGifEffectPlayMusic) MediaPlayerUtils.getInstance()
            .playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)
        if (isCorrect) {
            // Passing true plays the first available recording, US before UK, without the accent
            // preference; it falls back to TTS when neither exists.
            playPhonetic(true)
            if (currentPosition < datas.size) {//记忆正确

                // Incremented before the effects run, so the blood progress passed to
                // AttackMonsterHelper already includes this answer, e.g. 4 of 10 after the fourth
                // correct word.
                correctCount++
                var id = word ?: ""

                val stemWord=datas.getOrNull(currentPosition)
                // The word's `infoId` replaces the fallback whenever present; the fallback is the
                // `word` argument, and a null `word` gives an empty id.
                stemWord?.infoId?.let { id = it }//如果可以获得id

                // Everything that follows, including advancing to the next word, waits for this
                // view model callback.
                model.removeBookErrors(id) {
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
                    // After 500 the green check is hidden for every layout, but only the classical
                    // and pure layouts advance here; the two bindings are never both set, so
                    // `currentPosition` moves by exactly one.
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
                    //游戏模式在攻击特效结束后进入下一个
                    if (viewBindingG?.root != null) {
                        // Game layouts advance only when the attack animation's completion
                        // callback runs, so the next word appears after the effect ends. The 6
                        // passed in is this level's number, alongside the updated counts for the
                        // blood bar.
                        AttackMonsterHelper.playSpecialEffectCenter2(
                            viewBindingG!!.ivSpecialEffectCenter,
                            viewBindingG!!.ivHero,
                            viewBindingG!!.ivMonster,
                            viewBindingG!!.ivSpecialEffect,
                            viewBindingG!!.svBloodInner,
                            viewBindingG!!.svBloodOuter,
                            6,
                            viewBindingG!!.spProgressLimit,
                            correctCount,
                            totalCount, {
                                currentPosition++
                                setContent()
                            }
                        )
                    }
                    if (viewBindingG_Castle?.root != null) {
                        AttackMonsterHelper.playSpecialEffectCenter2(
                            viewBindingG_Castle!!.ivSpecialEffectCenter,
                            viewBindingG_Castle!!.ivHero,
                            viewBindingG_Castle!!.ivMonster,
                            viewBindingG_Castle!!.ivSpecialEffect,
                            viewBindingG_Castle!!.svBloodInner,
                            viewBindingG_Castle!!.svBloodOuter,
                            6,
                            viewBindingG_Castle!!.spProgressLimit,
                            correctCount,
                            totalCount, {
                                currentPosition++
                                setContent()
                            }
                        )
                    }
                }


            }
        } else {//记忆错误
            // The dialog shows `correctWord`, not the `word` argument. The next word and its timer
            // start only when the dialog is dismissed, so the learner controls the pace after a
            // mistake.
            errorCount++
            WriteWordsResultDialog(
                mActivity,
                false,
                isTimeOut,
                correctWord,
                dismissListener = DialogInterface.OnDismissListener {
                    currentPosition++
                    setContent()
                }
            ).show()
        }
    }

    private fun playPhonetic(isUseSoundHelper: Boolean) {
        val stemWord =
            datas.getOrNull(currentPosition)
        if (stemWord != null) {
            // The US recording is preferred and the UK recording fills in when it is missing. If
            // both are null the word is spoken through TTS instead.
            var phoneticUsAudio: String? = stemWord.phoneticUsAudio
            if (phoneticUsAudio == null) {
                phoneticUsAudio = stemWord.phoneticEnAudio
            }
            if (phoneticUsAudio == null) TTSUtils.startSpeaking(stemWord.english) else if (isUseSoundHelper) MediaPlayerUtils.getInstance()
                .play(phoneticUsAudio, null) else MediaPlayerUtils.getInstance()
                .play(
                    if (isPlayUsPhonetic) stemWord.phoneticUsAudio ?: phoneticUsAudio else stemWord.phoneticEnAudio ?: phoneticUsAudio,
                    null
                )
        }
    }

    /**
     * Hands this screen's view model to BaseActivity2.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onResume() {
        super.onResume()
        // Paired with pause in onPause, so the countdown is held while the screen is not in the
        // foreground and continues on return.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // `isShowBreakthroughKeyboard` is checked first so the lazy dialog is not created during
        // teardown when the custom keyboard was never in use.
        if (isShowBreakthroughKeyboard == 2 && keyBoardDialog.isShowing) keyBoardDialog.dismiss()
        countDownTimer.onDestroy()
        // Media and TTS are shared singletons, so playback started here is stopped when the screen
        // goes away.
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }
}
