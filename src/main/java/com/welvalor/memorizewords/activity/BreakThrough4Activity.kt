/*
 * Runs the fourth break-through level, where the learner sees a word's meaning and phonetic and
 * types its spelling letter by letter. onCreate inflates one of three layouts into the base
 * binding, then wires the same handlers to whichever of the four nullable bindings is non-null,
 * and loads the word list through the view model. setContent shows the word at currentPosition or,
 * once past the end, fetches the checkpoint and opens the next-level dialog. reportWord scores an
 * answer and, for a correct one, moves currentPosition on and calls setContent again. The
 * letter-box adapter, the keyboard dialog, the count-down timer and the counters are shared by
 * every layout, and isAnswered keeps each word from being scored more than once.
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
import com.welvalor.memorizewords.databinding.ActivityBreakThrough4Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughClassical4Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame4Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame4CastleBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughPure4Binding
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

/**
 * State lives in the counters, datas and currentPosition. Every UI update writes to all four
 * bindings through safe calls, so only the inflated one changes.
 */
class BreakThrough4Activity : BaseActivity2<ActivityBreakThrough4Binding>() {

    companion object {
        /**
         * Launches this level for a unit. ids, when given, travels as an extra and is later parsed
         * as a JSON list of strings. A null ids becomes an empty string in onCreate.
         */
        @JvmStatic
        fun startActivity(context: Context, unitId: String, ids: String? = null) {
            context.startActivity(
                Intent(
                    context,
                    BreakThrough4Activity::class.java
                ).putExtra("unitId", unitId).putExtra("ids", ids)
            )
        }
    }

    /**
     * correctCount and errorCount count the answers scored in the current run. Both reset when a
     * word list loads or a restart button is tapped, and correctCount also sets the reward and the
     * blood bar.
     */
    private var correctCount = 0
    /**
     * Index into datas of the word on screen. A value at or above datas.size means the list is
     * finished and makes setContent show the end dialog.
     */
    var currentPosition = 0
    private var errorCount = 0

    /**
     * True from an answer until the next word is shown, so one word is reported once.
     */
    private var isAnswered = false
    /**
     * Number of words loaded, copied from datas.size when the list arrives. It is shown as the
     * total and passed to the blood bar and the end dialog.
     */
    private var totalCount = 0
    /**
     * Expected spelling of the current word. setContent sets it from the entry's english field, or
     * to empty when that field is null. The input length filter, the adapter and the answer check
     * all compare against it.
     */
    var correctWord = ""

    // tapping the letter boxes opens the custom keyboard or the system keyboard
    private val mAdapter = WriteWordsAdapter(!isGameMode).apply {
        // After onCreate only one binding is non-null, so just one of these four identical blocks
        // acts. When isShowBreakthroughKeyboard is 2, the dialog is primed with the expected word
        // and the current input and then shown if hidden. Any other value opens the system
        // keyboard on the word field.
        setOnItemClickListener { _, _, _ ->
            viewBindingC?.etWord?.let {
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, it.text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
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
                    KeyboardUtils.showSoftInput(it)
                }
            }
        }
    }
    /**
     * View model that makes the requests for the word list, checkpoint, error book, gold and
     * fighting score. getBaseModel hands it to BaseActivity2.
     */
    val model: BreakThrough1ActivityModel by viewModels()
    /**
     * Words of this level in play order. The whole list is replaced on each load and read by index
     * through getOrNull, so an out-of-range position yields no word instead of throwing.
     */
    private val datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>()
    /**
     * Whether answer sounds play. It starts from the isPlayVoice setting and is written back to it
     * whenever a music toggle is tapped.
     */
    private var isShowGifEffectPlayMusic: Boolean = isPlayVoice
    var viewBindingC: ActivityBreakThroughClassical4Binding? = null
    var viewBindingP: ActivityBreakThroughPure4Binding? = null
    var viewBindingG: ActivityBreakThroughGame4Binding? = null
    var viewBindingG_Castle: ActivityBreakThroughGame4CastleBinding? = null
    /**
     * Built on first use with the count-down label of whichever layout was inflated, so it must
     * not be touched before onCreate creates a binding. Its first access comes from setContent or
     * onResume, both of which run after the layout exists.
     */
    private val countDownTimer by lazy {
        BreakThrough4CountDownTimer(
            this,
            viewBindingC?.tvCountDown ?: viewBindingP?.tvCountDown
            ?: viewBindingG?.tvCountDown ?: viewBindingG_Castle?.tvCountDown
        )
    }
    /**
     * Unit whose words are loaded; an absent extra gives an empty string.
     */
    val unitId by lazy { intent.getStringExtra("unitId") ?: "" }
    /**
     * Custom keyboard created on first use. Its first callback copies the given text into the word
     * field, which fires the text watcher just as typing does. Its second callback opens the
     * system keyboard on that field instead.
     */
    private val keyBoardDialog by lazy {
        KeyboardViewDialog(
            mActivity,
            { text ->
                viewBindingC?.etWord?.setText(text)
                viewBindingP?.etWord?.setText(text)
                viewBindingG?.etWord?.setText(text)
                viewBindingG_Castle?.etWord?.setText(text)
            },
            {
                viewBindingC?.etWord?.let { KeyboardUtils.showSoftInput(it) }
                viewBindingP?.etWord?.let { KeyboardUtils.showSoftInput(it) }
                viewBindingG?.etWord?.let { KeyboardUtils.showSoftInput(it) }
                viewBindingG_Castle?.etWord?.let { KeyboardUtils.showSoftInput(it) }
            })
    }

    /**
     * Waits one second, then focuses the word field and opens the system keyboard on it. Each
     * block runs only for the binding that exists, and its non-null assertion relies on that
     * binding still being set when the delay ends.
     */
    fun showKeyBoard() {
        viewBindingC?.etWord?.postDelayed(
            {
                viewBindingC?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingC!!.etWord)
            },
            1000
        )
        viewBindingP?.etWord?.postDelayed(
            {
                viewBindingP?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingP!!.etWord)
            }, 1000
        )
        viewBindingG?.etWord?.postDelayed(
            {
                viewBindingG?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingG!!.etWord)
            }, 1000
        )
        viewBindingG_Castle?.etWord?.postDelayed(
            {
                viewBindingG_Castle?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBindingG_Castle!!.etWord)
            }, 1000
        )
    }

    /**
     * Raw ids extra, kept as received so it can be passed on unchanged to other levels and
     * dialogs.
     */
    var ids: String = ""
    /**
     * Parsed form of ids; a non-empty list makes onCreate use the grouped word request.
     */
    var idsA: ArrayList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-empty string is parsed. An empty extra leaves idsA empty, and the plain unit
        // request is used.
        ids = intent.getStringExtra("ids") ?: ""
        if (ids.length > 0) {
            val listType = GsonUtils.getListType(String::class.java)
            idsA = GsonUtils.fromJson(ids, listType)
        }
        // inflate the layout of the current mode: pure, castle game or classical
        if (isGameMode) {
            // Each branch sets the other bindings to null and clears the base root's children
            // before inflating with attachToRoot true, so exactly one layout ends up in
            // viewBinding.root. Game mode with modeType 4 gives the pure layout, game mode with
            // any other modeType gives the castle layout, and without game mode the classical
            // layout is used.
            viewBindingC = null
            viewBinding.root.removeAllViewsInLayout()
            if (modeType == 4) {
                viewBindingG = null
                viewBindingG_Castle = null
                viewBindingP = null
                viewBinding.root.removeAllViewsInLayout()
                viewBindingP = ActivityBreakThroughPure4Binding.inflate(
                    layoutInflater,
                    viewBinding.root, true
                )
            } else {
                viewBindingG = null
                viewBindingP = null
                viewBindingG_Castle = ActivityBreakThroughGame4CastleBinding.inflate(
                    layoutInflater,
                    viewBinding.root, true
                )
            }
        } else {
            viewBindingG = null
            viewBindingG_Castle = null
            viewBindingP = null
            viewBinding.root.removeAllViewsInLayout()
            viewBindingC = ActivityBreakThroughClassical4Binding.inflate(
                layoutInflater,
                viewBinding.root, true
            )
        }
        // The back arrow of every layout only closes this screen.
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
        // in demo game mode or debug builds the level markers jump directly to a level
        if (breakThroughIsDemoMode == 1 && isGameMode || ConfigUtils.IS_APP_DEBUG) {
            // Kotlin binds && tighter than ||, so the markers are wired when demo mode is 1 and
            // game mode is on, or in any debug build whatever the mode. Each handler finishes this
            // screen before Global.go2Level opens the chosen level with the same unitId and ids.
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
            // The level-4 marker has an empty handler, so tapping it leaves the learner on this
            // level.
            viewBindingG?.viewGo2Level4?.setOnClickListener {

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
                finish()
                Global.go2Level(this, 2, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level3?.setOnClickListener {
                finish()
                Global.go2Level(this, 3, unitId, ids)
            }
            // As in the other game layout, the level-4 marker does nothing here.
            viewBindingG_Castle?.viewGo2Level4?.setOnClickListener {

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
        // Restart begins the list again from the first word with both counters at zero, and it
        // redraws the blood bar from zero correct answers. The loaded words are kept and not
        // fetched again.
        viewBindingG?.tvRestart?.setOnClickListener {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            setContent()
            viewBindingG?.spProgressLimit?.let {
                AttackMonsterHelper.setBloodProgress(it, correctCount, totalCount)
            }
        }
        viewBindingG_Castle?.tvRestart?.setOnClickListener {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            setContent()
            viewBindingG_Castle?.spProgressLimit?.let {
                AttackMonsterHelper.setBloodProgress(it, correctCount, totalCount)
            }
        }
        // Toggle icons start selected when answer sounds are on.
        viewBindingC?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingP?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG_Castle?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        // Tapping flips the icon and stores the new state both for this screen and in the
        // isPlayVoice setting.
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
        // Tapping the phonetic replays the word using the user's US or UK preference. setContent
        // also triggers this after showing each word.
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
        // Selected means classical mode, so tapping stores the opposite into isGameMode. In this
        // class only onCreate and the adapter's construction read that flag, so the layout changes
        // the next time this screen is created.
        viewBindingC?.ivModelSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            isGameMode = !it.isSelected
        }
        viewBindingP?.ivModelSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            isGameMode = !it.isSelected
        }
        viewBindingC?.ivModelSwitch?.isSelected = !isGameMode
        viewBindingP?.ivModelSwitch?.isSelected = !isGameMode
        // Next moves to the following word without scoring the current one. When it passes the
        // last word, setContent shows the end dialog.
        viewBindingC?.tvNext?.preventDuplicateClick {
            currentPosition++
            setContent()
        }
        viewBindingP?.tvNext?.preventDuplicateClick {
            currentPosition++
            setContent()
        }
        viewBindingG?.tvNext?.preventDuplicateClick {
            currentPosition++
            setContent()
        }
        viewBindingG_Castle?.tvNext?.preventDuplicateClick {
            currentPosition++
            setContent()
        }
        // A manual submit compares the typed text with correctWord, and isTimeOut is false because
        // the learner sent it. A correct match can also arrive through the text watcher below, and
        // isAnswered keeps such a word from being scored twice.
        viewBindingC?.tvCommit?.preventDuplicateClick {
            reportWord(
                Global.isWriteRight(correctWord, viewBindingC?.etWord?.text.toString()),
                false,
                viewBindingC?.etWord?.text.toString()
            )
        }
        viewBindingP?.tvCommit?.preventDuplicateClick {
            reportWord(
                Global.isWriteRight(correctWord, viewBindingP?.etWord?.text.toString()),
                false,
                viewBindingP?.etWord?.text.toString()
            )
        }
        viewBindingG?.tvCommit?.preventDuplicateClick {
            reportWord(
                Global.isWriteRight(correctWord, viewBindingG?.etWord?.text.toString()),
                false,
                viewBindingG?.etWord?.text.toString()
            )
        }
        viewBindingG_Castle?.tvCommit?.preventDuplicateClick {
            reportWord(
                Global.isWriteRight(correctWord, viewBindingG_Castle?.etWord?.text.toString()),
                false,
                viewBindingG_Castle?.etWord?.text.toString()
            )
        }
        // Every edit redraws the letter boxes, including the clear made in setContent and text set
        // by the keyboard dialog. When the input matches, the commit button is clicked in code, so
        // a correct spelling is submitted without pressing it.
        viewBindingC?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingC?.tvCommit?.callOnClick()
                }
            }
        })
        viewBindingP?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingP?.tvCommit?.callOnClick()
                }
            }
        })
        viewBindingG?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingG?.tvCommit?.callOnClick()
                }
            }
        })
        viewBindingG_Castle?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingG_Castle?.tvCommit?.callOnClick()
                }
            }
        })
        // One adapter instance is shared; it is attached to the recycler of whichever layout
        // exists.
        viewBindingC?.recyclerView?.adapter = mAdapter
        viewBindingP?.recyclerView?.adapter = mAdapter
        viewBindingG?.recyclerView?.adapter = mAdapter
        viewBindingG_Castle?.recyclerView?.adapter = mAdapter
        // A non-empty id list selects the grouped request for those words. Otherwise all words of
        // the unit at level 4 are requested.
        if (idsA != null && idsA.size > 0) {
            wordEmigratedListGetWordEmigratedForGrouping(idsA)
        } else {
            wordEmigratedListGetWordEmigrated()
        }
        // Only the game binding shows the user's avatar, with the launcher icon as placeholder and
        // on error. It also asks the model for the user's fighting data through the progress
        // binder.
        viewBindingG?.let {
            Glide.with(mActivity)
                .load(userAvatar)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .circleCrop()
                .into(it.ivAvatar)
            model.reciteUserFightingGetUser(BreakThrough4ProgressBinder(it))
        }
    }

    /**
     * Replaces datas with the returned stem words, using an empty list when the response or its
     * list is null. It then resets position and counters and calls setContent. With an empty list,
     * setContent goes straight to the end-of-level branch.
     */
    private fun wordEmigratedListGetWordEmigrated() {
        model.wordEmigratedListGetWordEmigrated(4, unitId) {
            currentPosition = 0
            datas.clear()
            datas.addAll(it?.stemWordList ?: ArrayList())
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    /**
     * Does the same reset and display as wordEmigratedListGetWordEmigrated, but the request is
     * limited to the given ids.
     */
    private fun wordEmigratedListGetWordEmigratedForGrouping(ids: List<String>) {
        model.wordEmigratedListGetWordEmigratedForGrouping(4, unitId,ids) {
            currentPosition = 0
            datas.clear()
            datas.addAll(it?.stemWordList ?: ArrayList())
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    /**
     * Refreshes the counters, then either shows the word at currentPosition or ends the level.
     * Showing a word clears isAnswered, restarts the timer, and sets correctWord, the meaning, the
     * phonetic and the position. It also empties and length-limits the input, opens a keyboard and
     * pronounces the word. Past the end, it fetches the checkpoint to pick the dialog and asks the
     * model to add gold and fighting score equal to correctCount.
     */
    fun setContent() {
        viewBindingC?.tvCorrectCount?.text = "$correctCount"
        viewBindingC?.tvErrorCount?.text = "$errorCount"
        viewBindingP?.tvCorrectCount?.text = "$correctCount"
        viewBindingP?.tvErrorCount?.text = "$errorCount"
        viewBindingG?.tvCorrectCount?.text = "$correctCount"
        viewBindingG?.tvErrorCount?.text = "$errorCount"
        // The castle layout builds its counters with SpanUtils as a label followed by the count,
        // each part in its own colour, instead of plain numbers.
        viewBindingG_Castle?.tvCorrectCount?.let {
            SpanUtils.with(it).append("正确：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("${correctCount}个").setForegroundColor(Color.parseColor("#15CB33")).create()
        }
        viewBindingG_Castle?.tvErrorCount?.let {
            SpanUtils.with(it).append("错误：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("${errorCount}个").setForegroundColor(Color.parseColor("#F60000")).create()
        }
        if (datas.size > currentPosition) {
            // Cleared for each new word. Without this, reportWord would return early for every
            // word after the first one answered.
            isAnswered = false
            // Restarted for every word shown; reportWord cancels it on any answer.
            countDownTimer.start()
            datas.getOrNull(currentPosition)?.let {
                // Set before the input is cleared below, so the text watcher fired by that clear
                // already compares against the new word.
                correctWord = it.english ?: ""
                viewBindingC?.tvMeans?.text = it.chinese
                // The US phonetic is wrapped in slashes, so ˈæpl becomes /ˈæpl/. A null or empty
                // value leaves the label blank.
                viewBindingC?.tvPhonetic?.text =
                    if (it.phoneticUs?.isNotEmpty() == true) "/${it.phoneticUs}/" else ""
                viewBindingC?.tvNum?.text = "${currentPosition + 1}"
                viewBindingC?.tvTotal?.text = "$totalCount"
                viewBindingP?.tvMeans?.text = it.chinese
                viewBindingP?.tvPhonetic?.text =
                    if (it.phoneticUs?.isNotEmpty() == true) "/${it.phoneticUs}/" else ""
                viewBindingP?.tvNum?.text = "${currentPosition + 1}"
                viewBindingP?.tvTotal?.text = "$totalCount"
                viewBindingG?.tvMeans?.text = it.chinese
                viewBindingG?.tvPhonetic?.text =
                    if (it.phoneticUs?.isNotEmpty() == true) "/${it.phoneticUs}/" else ""
                viewBindingG?.tvNum?.text = "${currentPosition + 1}"
                viewBindingG?.tvTotal?.text = "$totalCount"
                viewBindingG_Castle?.tvMeans?.text = it.chinese
                viewBindingG_Castle?.tvPhonetic?.text =
                    if (it.phoneticUs?.isNotEmpty() == true) "/${it.phoneticUs}/" else ""
                // The castle layout shows position and total in one label after its prefix; the
                // third of 10 words shows 3/10.
                viewBindingG_Castle?.tvNumTotal?.text = "题目：${currentPosition + 1}/${totalCount}"

                viewBindingC?.etWord?.let {
                    // The field is emptied before the new filter is set. The filter caps input at
                    // the word's length, so for apple no more than 5 characters can be typed.
                    it.setText("")
                    it.filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
                    // With the custom keyboard, the dialog gets the new word with the now-empty
                    // input and is shown if hidden. Otherwise the system keyboard opens on the
                    // field 100 ms later.
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(
                            correctWord,
                            viewBindingC?.etWord?.text.toString()
                        )
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        viewBindingC?.etWord?.postDelayed(
                            {
                                viewBindingC?.etWord?.let { editText ->
                                    KeyboardUtils.showSoftInput(editText)
                                }
                            },
                            100
                        )
                    }
                }
                viewBindingP?.etWord?.let {
                    it.setText("")
                    it.filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(
                            correctWord,
                            viewBindingP?.etWord?.text.toString()
                        )
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        viewBindingP?.etWord?.postDelayed(
                            {
                                viewBindingP?.etWord?.let { editText ->
                                    KeyboardUtils.showSoftInput(editText)
                                }
                            },
                            100
                        )
                    }
                }
                viewBindingG?.etWord?.let {
                    it.setText("")
                    it.filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(
                            correctWord,
                            viewBindingG?.etWord?.text.toString()
                        )
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        viewBindingG?.etWord?.postDelayed(
                            {
                                viewBindingG?.etWord?.let { editText ->
                                    KeyboardUtils.showSoftInput(editText)
                                }
                            },
                            100
                        )
                    }
                }
                viewBindingG_Castle?.etWord?.let {
                    it.setText("")
                    it.filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
                    if (isShowBreakthroughKeyboard == 2) {
                        keyBoardDialog.setCorrectAndInput(
                            correctWord,
                            viewBindingG_Castle?.etWord?.text.toString()
                        )
                        if (!keyBoardDialog.isShowing) {
                            keyBoardDialog.show()
                        }
                    } else {
                        viewBindingG_Castle?.etWord?.postDelayed(
                            {
                                viewBindingG_Castle?.etWord?.let { editText ->
                                    KeyboardUtils.showSoftInput(editText)
                                }
                            },
                            100
                        )
                    }
                }
            }
            // Clicking the phonetic label runs playPhonetic(false) for the word just shown; calls
            // on null bindings do nothing.
            viewBindingC?.tvPhonetic?.callOnClick()
            viewBindingP?.tvPhonetic?.callOnClick()
            viewBindingG?.tvPhonetic?.callOnClick()
            viewBindingG_Castle?.tvPhonetic?.callOnClick()
        } else {
            // The checkpoint response supplies the level type for the dialog. When the response or
            // its field is null, 5 is used for modeType 4 and 7 otherwise. In each dialog, the
            // first callback only finishes this screen, and the second finishes it and opens the
            // level it receives.
            model.wordEmigratedGetCheckpoint(4, unitId) {
                if (modeType == 4) {
                    EnterNextBreakThroughDialog(
                        mActivity,
                        it?.emigratedType ?: 5,
                        unitId,
                        {
                            finish()
                        },
                        { level ->
                            finish()
                            Global.go2Level(this, level, unitId, ids)
                        },
                        ids
                    ).show()
                } else {
                    if (isGameMode) {
                        // Game layouts hide their centre panel and use the dialog that also
                        // receives correctCount and totalCount.
                        viewBindingG?.clCenter?.visibility = View.INVISIBLE
                        viewBindingG_Castle?.clCenter?.visibility = View.INVISIBLE
                        EnterNextBreakThroughDialog2(
                            mActivity,
                            it?.emigratedType ?: 7,
                            unitId,
                            correctCount, totalCount,
                            {
                                finish()
                            },
                            { level ->
                                finish()
                                Global.go2Level(this, level, unitId, ids)
                            },
                            ids
                        ).show()
                    } else {
                        EnterNextBreakThroughDialog(
                            mActivity,
                            it?.emigratedType ?: 7,
                            unitId,
                            {
                                finish()
                            },
                            { level ->
                                finish()
                                Global.go2Level(this, level, unitId, ids)
                            },
                            ids
                        ).show()
                    }
                }
            }
            // These requests are sent at once, not after the dialog closes; a run with no correct
            // answers passes 0.
            model.virtualShopAddGold(correctCount)
            model.userFightingAdd(correctCount)
        }
    }

    /**
     * The timer is cancelled first on every call, even a repeated one, and isAnswered then drops
     * any second report for the same word. A correct answer plays the success sound if enabled,
     * pronounces the word, raises correctCount and shows the green GIF. The next word follows 500
     * ms later for classical and pure, or in the attack animation's callback for game layouts. A
     * wrong answer is counted only while currentPosition is inside datas, and it is sent to the
     * error book.
     */
    fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String, showDialog: Boolean = true) {
        countDownTimer.cancel()
        if (isAnswered) return
        isAnswered = true
        // Reads the toggle's current state, so turning sound off applies from the next answer.
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)
        }
        if (isCorrect) {
            playPhonetic(true)
            correctCount++
            viewBindingC?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it)
                    .asGif()
                    .load(R.drawable.gif_right_green)
                    .into(it)
            }
            viewBindingP?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it)
                    .asGif()
                    .load(R.drawable.gif_right_green)
                    .into(it)
            }
            viewBindingG?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it)
                    .asGif()
                    .load(R.drawable.gif_right_green)
                    .into(it)
            }
            viewBindingG_Castle?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it)
                    .asGif()
                    .load(R.drawable.gif_right_green)
                    .into(it)
            }
            // After 500 ms the effect image is hidden in every layout, but only the classical and
            // pure bindings advance here. Game layouts advance in the callbacks below, so no
            // layout moves on twice.
            viewBinding.root.postDelayed(
                {
                    viewBindingC?.ivAnswerEffect?.visibility = View.INVISIBLE
                    viewBindingP?.ivAnswerEffect?.visibility = View.INVISIBLE
                    viewBindingG?.ivAnswerEffect?.visibility = View.INVISIBLE
                    viewBindingG_Castle?.ivAnswerEffect?.visibility = View.INVISIBLE
                    viewBindingC?.root?.let {
                        currentPosition++
                        setContent()
                    }
                    viewBindingP?.root?.let {
                        currentPosition++
                        setContent()
                    }
                }, 500
            )
            // The animation receives level 4, the already incremented correctCount and totalCount
            // for the blood bar. For example, the third correct answer out of 10 words passes 3
            // and 10. Its trailing lambda moves to the next word and calls setContent.
            viewBindingG?.let {
                AttackMonsterHelper.playSpecialEffectCenter2(
                    it.ivSpecialEffectCenter,
                    it.ivHero,
                    it.ivMonster,
                    it.ivSpecialEffect,
                    it.svBloodInner,
                    it.svBloodOuter,
                    4,
                    it.spProgressLimit,
                    correctCount,
                    totalCount,
                ) {
                    currentPosition++
                    setContent()
                }
            }
            viewBindingG_Castle?.let {
                AttackMonsterHelper.playSpecialEffectCenter2(
                    it.ivSpecialEffectCenter,
                    it.ivHero,
                    it.ivMonster,
                    it.ivSpecialEffect,
                    it.svBloodInner,
                    it.svBloodOuter,
                    4,
                    it.spProgressLimit,
                    correctCount,
                    totalCount,
                ) {
                    currentPosition++
                    setContent()
                }
            }
        } else if (currentPosition < datas.size) {
            // A wrong answer after the list has ended is ignored. The error is recorded under the
            // word's infoId, or under the typed text if the entry or its infoId is missing. The
            // callback object receives showDialog, this activity and isTimeOut.
            errorCount++
            model.addBookErrors(datas.getOrNull(currentPosition)?.infoId ?: word, unitId,
                BreakThrough4ActivityReportWord8(showDialog, this, isTimeOut))
        }
    }

    /**
     * Prefers the US recording, then the UK one; with neither, TTS speaks the english text. With
     * isUseSoundHelper true, the first available recording plays. Otherwise isPlayUsPhonetic
     * chooses US or UK and falls back to the other. Example: with US missing, UK present and US
     * preferred, phonetic is the UK file and the expression gives null ?: UK, so the UK file
     * plays. Nothing happens when currentPosition is past the list.
     */
    private fun playPhonetic(isUseSoundHelper: Boolean) {
        datas.getOrNull(currentPosition)?.let {
            val phonetic = it.phoneticUsAudio ?: it.phoneticEnAudio
            if (phonetic == null) {
                TTSUtils.startSpeaking(it.english)
            } else if (isUseSoundHelper) {
                MediaPlayerUtils.getInstance().play(phonetic, null)
            } else {
                MediaPlayerUtils.getInstance().play(
                    (if (isPlayUsPhonetic) it.phoneticUsAudio else it.phoneticEnAudio) ?: phonetic,
                    null
                )
            }
        }
    }

    /**
     * onResume and onPause forward the lifecycle to the count-down timer. Because the timer is
     * lazy, the first onResume creates it if setContent has not done so yet.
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
     * When the screen goes away, releases the timer and all MediaPlayerUtils players and stops any
     * TTS speech.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }

    /**
     * Gives BaseActivity2 the same view model this screen uses for its requests.
     */
    override fun getBaseModel(): BaseModel = model
}
