/*
 * Runs one dictation step of a word-practice flow: the caller passes a word, its phonetic text and
 * audio, its meaning and its place in the list as Intent extras, and the user must type the word.
 * onCreate clears the base binding's root, inflates one layout binding into it, and wires the same
 * handlers onto whichever binding exists through null-safe calls. It then calls init, which clears
 * the input, limits its length and opens a keyboard. Each edit refreshes the letter adapter and
 * submits automatically once Global.isWriteRight accepts the text. reportWord plays feedback and
 * either shows a result dialog or, after an effect, hands off to dealAnswerCorrect, which
 * finishes, returns RESULT_OK or offers the next level.
 */
package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.WriteWordsAdapter
import com.welvalor.memorizewords.databinding.ActivityBreakThrough5WriteBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughClassical5WriteBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame5WriteBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame5WriteCastleBinding
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.breakThroughIsDemoMode
import com.welvalor.memorizewords.mmkv.getIsGameMode
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.mmkv.getIsShowBreakthroughKeyboard
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.setIsGameMode
import com.welvalor.memorizewords.mmkv.setIsPlayVoice
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.utils.AttackMonsterHelper
import com.welvalor.memorizewords.utils.TTSUtils
import kotlin.jvm.JvmStatic

class BreakThrough5WriteActivity : BaseActivity2<ActivityBreakThrough5WriteBinding>() {

    /**
     * At most one of these three bindings is non-null after onCreate. Every handler below reaches
     * views through ?., so only the inflated layout is ever touched and the null ones are skipped.
     */
    var viewBindingG_Castle: ActivityBreakThroughGame5WriteCastleBinding? = null
    var viewBindingG: ActivityBreakThroughGame5WriteBinding? = null
    var viewBindingC: ActivityBreakThroughClassical5WriteBinding? = null

    /**
     * Activity-scoped view model. It serves the fighting-user request and the checkpoint lookup
     * after the last word, and getBaseModel returns it.
     */
    val model by viewModels<BreakThrough1ActivityModel>()
    /**
     * Read once at construction from the stored play-voice setting. The music toggles flip it and
     * write it back, and reportWord checks it before playing the success or failure sound.
     */
    private var isShowGifEffectPlayMusic: Boolean = getIsPlayVoice()
    /**
     * An empty unitId means the extra was missing or null. In that case a correct answer simply
     * finishes, and a wrong answer keeps the screen open after the result dialog.
     */
    val unitId by lazy { intent.getStringExtra("unitId") ?: "" }

    /**
     * Audio link for the pronunciation. When it is null or empty, playPhonetic reads correctWord
     * aloud with TTS instead.
     */
    private val phoneticUsAudio by lazy { intent.getStringExtra("phoneticUsAudio") }
    /**
     * Created on first use, which happens only inside init or an adapter item click, both after
     * the bindings exist. The first callback writes the dialog's text into the current etWord,
     * which fires that field's TextWatcher and can submit the answer. The second callback brings
     * the soft keyboard back through showKeyBoard.
     */
    private val keyBoardDialog by lazy {
        KeyboardViewDialog(mActivity, { input ->
            viewBindingC?.etWord?.setText(input)
            viewBindingG?.etWord?.setText(input)
            viewBindingG_Castle?.etWord?.setText(input)
        }, { showKeyBoard() })
    }

    /**
     * Each block waits 1000 ms before focusing the field and showing the system keyboard. A
     * binding that is null posts nothing.
     */
    fun showKeyBoard() {
        viewBindingC?.etWord?.postDelayed({
            viewBindingC?.etWord?.requestFocus()
            KeyboardUtils.showSoftInput(viewBindingC!!.etWord)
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
        // Game mode with modeType 4 still gets the classical layout, and any other game modeType
        // gets the castle layout. Classical mode gets the classical layout.
        if (getIsGameMode()) {
            viewBindingC = null
            // Clearing the root first makes the inflated binding its only content; inflate with
            // attachToRoot true adds it to that same root.
            viewBinding.root.removeAllViewsInLayout()
            if (modeType == 4) {
                viewBindingG = null
                viewBindingG_Castle = null
                viewBinding.root.removeAllViewsInLayout()
                viewBindingC = ActivityBreakThroughClassical5WriteBinding.inflate(layoutInflater, viewBinding.root, true)
            } else {
                viewBindingG = null
                //游戏模式第五关默写（古堡）
                viewBindingG_Castle = ActivityBreakThroughGame5WriteCastleBinding.inflate(layoutInflater, viewBinding.root, true)
            }
        } else {
            viewBindingG = null
            viewBindingG_Castle = null
            viewBinding.root.removeAllViewsInLayout()
            //经典模式
            viewBindingC = ActivityBreakThroughClassical5WriteBinding.inflate(layoutInflater, viewBinding.root, true)
        }

        //经典模式
        viewBindingC?.ivBack?.setOnClickListener {
            finish()
        }
        //游戏模式
        viewBindingG?.ivBack?.setOnClickListener {
            finish()
        }
        viewBindingG_Castle?.ivBack?.setOnClickListener {
            finish()
        }
        // The level-jump hotspots are wired only in demo game mode or in debug builds. Each one
        // finishes this screen before Global.go2Level opens the chosen level for the same unitId.
        if ((breakThroughIsDemoMode == 1 && getIsGameMode()) || ConfigUtils.IS_APP_DEBUG) {
            //游戏模式
            viewBindingG?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this, 1, unitId)
            }
            viewBindingG?.viewGo2Level2?.setOnClickListener {
                finish()
                Global.go2Level(this, 2, unitId)
            }
            viewBindingG?.viewGo2Level3?.setOnClickListener {
                finish()
                Global.go2Level(this, 3, unitId)
            }
            viewBindingG?.viewGo2Level4?.setOnClickListener {
                finish()
                Global.go2Level(this, 4, unitId)
            }
            viewBindingG?.viewGo2Level5?.setOnClickListener {

            }
            viewBindingG?.viewGo2Level6?.setOnClickListener {
                finish()
                Global.go2Level(this, 6, unitId)
            }
            viewBindingG?.viewGo2Level7?.setOnClickListener {
                finish()
                Global.go2Level(this, 7, unitId)
            }
            //游戏模式
            viewBindingG_Castle?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this, 1, unitId)
            }
            viewBindingG_Castle?.viewGo2Level2?.setOnClickListener {
                finish()
                Global.go2Level(this, 2, unitId)
            }
            viewBindingG_Castle?.viewGo2Level3?.setOnClickListener {
                finish()
                Global.go2Level(this, 3, unitId)
            }
            viewBindingG_Castle?.viewGo2Level4?.setOnClickListener {
                finish()
                Global.go2Level(this, 4, unitId)
            }
            viewBindingG_Castle?.viewGo2Level5?.setOnClickListener {

            }
            viewBindingG_Castle?.viewGo2Level6?.setOnClickListener {
                finish()
                Global.go2Level(this, 6, unitId)
            }
            viewBindingG_Castle?.viewGo2Level7?.setOnClickListener {
                finish()
                Global.go2Level(this, 7, unitId)
            }
        }
        // Every toggle starts from the stored setting. A click sets the flag to the opposite of
        // the view's current selection, so the view state and the flag stay equal, and then
        // persists it.
        viewBindingC?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG_Castle?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingC?.ivMusicToggle?.setOnClickListener {
            isShowGifEffectPlayMusic = !it.isSelected
            it.isSelected = isShowGifEffectPlayMusic
            setIsPlayVoice(isShowGifEffectPlayMusic)
        }
        viewBindingG?.ivMusicToggle?.setOnClickListener {
            isShowGifEffectPlayMusic = !it.isSelected
            it.isSelected = isShowGifEffectPlayMusic
            setIsPlayVoice(isShowGifEffectPlayMusic)
        }
        viewBindingG_Castle?.ivMusicToggle?.setOnClickListener {
            isShowGifEffectPlayMusic = !it.isSelected
            it.isSelected = isShowGifEffectPlayMusic
            setIsPlayVoice(isShowGifEffectPlayMusic)
        }
        //经典模式
        viewBindingC?.tvTitle?.text = intent.getStringExtra("title")
        viewBindingC?.tvNext?.text = intent.getStringExtra("cancelText")
        viewBindingC?.tvCommit?.text = intent.getStringExtra("yesText")
        //游戏模式
        viewBindingG?.tvNext?.text = intent.getStringExtra("cancelText")
        viewBindingG?.tvCommit?.text = intent.getStringExtra("yesText")
        //游戏模式
        viewBindingG_Castle?.tvNext?.text = intent.getStringExtra("cancelText")
        viewBindingG_Castle?.tvCommit?.text = intent.getStringExtra("yesText")

        // Only this exact title literal changes the castle step icon. An empty or different title
        // leaves the layout's default icon in place.
        val title = intent.getStringExtra("title") ?: ""
        if (title.isNotEmpty()) {
            if (title == "默写") {
                viewBindingG_Castle?.ivSteps?.setImageResource(R.drawable.icon_break_through_step_v3_4)
            }
        }

        // correctWord falls back to an empty string when the extra is missing. An empty word then
        // gives a length filter of 0 in init, so no characters can be typed.
        val currentWord = intent.getStringExtra("currentWord")
        correctWord = currentWord ?: ""
        val phoneticUs = intent.getStringExtra("phoneticUs")
        val chineseWord = intent.getStringExtra("chinese") ?: ""
        // currentPosition is used as a zero-based index and also seeds correctCount. The progress
        // bar and the shown number therefore start from the words already passed.
        correctCount = intent.getIntExtra("currentPosition", 0)
        val currentNum = correctCount + 1
        totalCount = intent.getIntExtra("totalCount", 0)
        // Example: currentPosition 4 with totalCount 5 gives currentNum 5, so isLastWord is true.
        // Position 2 gives 3 of 5, so it is false. A missing totalCount of 0 never equals
        // currentNum for a position of 0 or more.
        isLastWord = currentNum == totalCount

        //经典模式
        viewBindingC?.tvMeans?.text = chineseWord
        // The phonetic is wrapped in slashes, so "ˈæpl" shows as /ˈæpl/. A null or empty value
        // shows nothing, yet tapping the view still plays the word.
        viewBindingC?.tvPhonetic?.text = if (phoneticUs.isNullOrEmpty()) "" else "/$phoneticUs/"
        viewBindingC?.tvNum?.text = currentNum.toString()
        viewBindingC?.tvTotal?.text = totalCount.toString()
        //游戏模式
        viewBindingG?.tvMeans?.text = chineseWord
        viewBindingG?.tvPhonetic?.text = if (phoneticUs.isNullOrEmpty()) "" else "/$phoneticUs/"
        viewBindingG?.tvNum?.text = currentNum.toString()
        viewBindingG?.tvTotal?.text = totalCount.toString()
        //游戏模式
        viewBindingG_Castle?.tvMeans?.text = chineseWord
        viewBindingG_Castle?.tvPhonetic?.text = if (phoneticUs.isNullOrEmpty()) "" else "/$phoneticUs/"
        // The castle layout shows the number and the total in one label after its prefix. For
        // example, position 2 of 5 shows 3/5.
        viewBindingG_Castle?.tvNumTotal?.text = "题目：$currentNum/$totalCount"

        // A selected switch means classical. A click only stores the new game-mode flag. The
        // layout was already chosen earlier in onCreate and is not rebuilt, so the change takes
        // effect the next time this screen is created.
        viewBindingC?.ivModelSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            setIsGameMode(!it.isSelected)
        }
        // isEn holds the stored game-mode flag, so the switch starts selected exactly when
        // classical mode is stored.
        val isEn = getIsGameMode()
        //经典模式
        viewBindingC?.ivModelSwitch?.isSelected = !isEn

        //经典模式
        viewBindingC?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        //游戏模式
        viewBindingG?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingG_Castle?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        //经典模式
        viewBindingC?.tvNext?.setOnClickListener(object : View.OnClickListener {
            // Each button keeps its own last accepted click time. A click within 500 ms of the
            // last accepted one is dropped. Example: clicks at 1000, 1300 and 1600 ms run only at
            // 1000 and 1600, because the dropped click at 1300 does not update the time.
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                //500毫秒内重复点击不处理
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                // Giving up is reported as a wrong answer, so reportWord opens the failure dialog.
                reportWord(false, false, correctWord)
            }
        })
        //游戏模式
        viewBindingG?.tvNext?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(false, false, correctWord)
            }
        })
        //游戏模式
        viewBindingG_Castle?.tvNext?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(false, false, correctWord)
            }
        })
        //经典模式
        viewBindingC?.tvCommit?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                // Correctness comes from Global.isWriteRight on the field's current text. The
                // automatic submit from the TextWatcher clicks this same button, so it is also
                // subject to the 500 ms guard.
                reportWord(Global.isWriteRight(correctWord, viewBindingC?.etWord?.text.toString()), false, correctWord)
            }
        })
        //游戏模式
        viewBindingG?.tvCommit?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(Global.isWriteRight(correctWord, viewBindingG?.etWord?.text.toString()), false, correctWord)
            }
        })
        //游戏模式
        viewBindingG_Castle?.tvCommit?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                reportWord(Global.isWriteRight(correctWord, viewBindingG_Castle?.etWord?.text.toString()), false, correctWord)
            }
        })
        //经典模式
        viewBindingC?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The adapter is refreshed on every edit with the typed text and the target word.
                // Once the text is accepted as correct, the commit button is clicked in code, so
                // the user need not press it.
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingC?.tvCommit?.callOnClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //游戏模式
        viewBindingG?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingG?.tvCommit?.callOnClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //游戏模式
        viewBindingG_Castle?.etWord?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBindingG_Castle?.tvCommit?.callOnClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        //经典模式
        viewBindingC?.recyclerView?.adapter = mAdapter
        //游戏模式
        viewBindingG?.recyclerView?.adapter = mAdapter
        //游戏模式
        viewBindingG_Castle?.recyclerView?.adapter = mAdapter

        // init runs only after correctWord, the watchers and the adapter are set. It reads the
        // word for its length filter, and its setText already passes through the watcher.
        init()

        // The progress bar is first drawn from the starting correctCount and totalCount, before
        // any answer is given.
        viewBindingG?.spProgressLimit?.let { AttackMonsterHelper.setBloodProgress(it, correctCount, totalCount) }
        viewBindingG_Castle?.spProgressLimit?.let { AttackMonsterHelper.setBloodProgress(it, correctCount, totalCount) }

        // The avatar loads as a circle, with the round launcher icon shown while loading and on
        // error.
        viewBindingG?.let { binding ->
            Glide.with(mActivity).load(userAvatar).placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round).circleCrop().into(binding.ivAvatar)
            model.reciteUserFightingGetUser(OnCreateBindProgress(binding))
        }

        //经典模式
        viewBindingC?.tvPhonetic?.callOnClick()
        //游戏模式
        viewBindingG?.tvPhonetic?.callOnClick()
        //游戏模式
        viewBindingG_Castle?.tvPhonetic?.callOnClick()
    }

    /**
     * Built during construction, before onCreate runs, so the game-mode flag it reads is whatever
     * was stored at that moment. The one instance serves whichever RecyclerView exists. Tapping
     * any item reopens input: when the keyboard setting is 2, the custom dialog opens loaded with
     * the target word and the current text; otherwise the system soft keyboard is shown.
     */
    private val mAdapter = WriteWordsAdapter(!getIsGameMode()).apply {
        setOnItemClickListener { _, _, _ ->
            viewBindingC?.etWord?.apply {
                if (getIsShowBreakthroughKeyboard() == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                    if (!keyBoardDialog.isShowing) keyBoardDialog.show()
                } else {
                    KeyboardUtils.showSoftInput(this)
                }
            }
            viewBindingG?.etWord?.apply {
                if (getIsShowBreakthroughKeyboard() == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                    if (!keyBoardDialog.isShowing) keyBoardDialog.show()
                } else {
                    KeyboardUtils.showSoftInput(this)
                }
            }
            viewBindingG_Castle?.etWord?.apply {
                if (getIsShowBreakthroughKeyboard() == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                    if (!keyBoardDialog.isShowing) keyBoardDialog.show()
                } else {
                    KeyboardUtils.showSoftInput(this)
                }
            }
        }
    }

    /**
     * Set from the extras in onCreate. The adapter, the watchers, the length filter and
     * playPhonetic all compare against it.
     */
    var correctWord: String = ""
    private var totalCount = 0 // 总数
    /**
     * Starts at the passed position and goes up by one on each correct answer, before the attack
     * effect reads it. For example, position 2 becomes 3 after a right answer.
     */
    private var correctCount = 0 // 默写成功数
    private var isLastWord = false // 是否最后一题了

    /**
     * Called once from onCreate, after the watchers and the adapter are attached. Clearing the
     * text here therefore already passes through the TextWatcher and refreshes the adapter with an
     * empty string.
     */
    private fun init() {
        //经典模式
        viewBindingC?.etWord?.apply {
            setText("")
            // The field accepts at most as many characters as the target word, for example 5 for
            // "apple". The filter cuts off anything longer.
            filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
            // With setting 2 the custom dialog is shown in place of the system keyboard. Otherwise
            // the soft keyboard is requested 100 ms later rather than at once.
            if (getIsShowBreakthroughKeyboard() == 2) {
                keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                if (!keyBoardDialog.isShowing) keyBoardDialog.show()
            } else {
                postDelayed({
                    KeyboardUtils.showSoftInput(this)
                }, 100)
            }
        }
        //游戏模式
        viewBindingG?.etWord?.apply {
            setText("")
            filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
            if (getIsShowBreakthroughKeyboard() == 2) {
                keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                if (!keyBoardDialog.isShowing) keyBoardDialog.show()
            } else {
                postDelayed({
                    KeyboardUtils.showSoftInput(this)
                }, 100)
            }
        }
        //游戏模式
        viewBindingG_Castle?.etWord?.apply {
            setText("")
            filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
            if (getIsShowBreakthroughKeyboard() == 2) {
                keyBoardDialog.setCorrectAndInput(correctWord, text.toString())
                if (!keyBoardDialog.isShowing) keyBoardDialog.show()
            } else {
                postDelayed({
                    KeyboardUtils.showSoftInput(this)
                }, 100)
            }
        }
    }

    /**
     * The entry point for both typed and given-up answers. When music is on, the success or
     * failure sound plays first. A correct answer then speaks the word, increments correctCount,
     * shows the green tick GIF and leads on to dealAnswerCorrect. A wrong answer opens the result
     * dialog instead.
     */
    fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String, isSignWrongWord: Boolean = true) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)
        }
        if (isCorrect) {
            playPhonetic(true)
            //正确答案，播放提示音，成功数量叠加
            correctCount++
            //经典模式
            viewBindingC?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it).asGif().load(R.drawable.gif_right_green).into(it)
            }
            //游戏模式
            viewBindingG?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it).asGif().load(R.drawable.gif_right_green).into(it)
            }
            //游戏模式
            viewBindingG_Castle?.ivAnswerEffect?.let {
                it.visibility = View.VISIBLE
                Glide.with(it).asGif().load(R.drawable.gif_right_green).into(it)
            }
            // After 500 ms the tick GIFs are hidden. For the classical layout, this delayed block
            // is also what calls dealAnswerCorrect.
            viewBinding.root.postDelayed({
                //经典模式
                viewBindingC?.ivAnswerEffect?.visibility = View.INVISIBLE
                //游戏模式
                viewBindingG?.ivAnswerEffect?.visibility = View.INVISIBLE
                //游戏模式
                viewBindingG_Castle?.ivAnswerEffect?.visibility = View.INVISIBLE
                // The castle layout gets its dealAnswerCorrect call from the attack-effect
                // callback instead. Checking the classical root here keeps that path from also
                // running this call.
                if (viewBindingC?.root != null) {
                    dealAnswerCorrect()
                }
            }, 500)
            //游戏模式
            viewBindingG?.let {
                AttackMonsterHelper.playSpecialEffectCenter2(
                    it.ivSpecialEffectCenter, it.ivHero, it.ivMonster, it.ivSpecialEffect,
                    it.svBloodInner, it.svBloodOuter, 5, it.spProgressLimit, correctCount, totalCount
                ) {
                    dealAnswerCorrect()
                }
            }
            //游戏模式
            viewBindingG_Castle?.let {
                // correctCount has already been incremented at this point, so the effect receives
                // the new count, for example 3 of 5 after answering the third word.
                AttackMonsterHelper.playSpecialEffectCenter2(
                    it.ivSpecialEffectCenter, it.ivHero, it.ivMonster, it.ivSpecialEffect,
                    it.svBloodInner, it.svBloodOuter, 5, it.spProgressLimit, correctCount, totalCount
                ) {
                    dealAnswerCorrect()
                }
            }
        } else {
            // The text passed to the dialog depends on whether unitId is empty. With no unitId,
            // dismissing leaves the screen open for another try. With a unitId, dismissing
            // finishes the screen without setting a result.
            WriteWordsResultDialog(mActivity, false, false, correctWord, if (unitId.isEmpty()) "错误，重写" else "返回想象力训练", false, DialogInterface.OnDismissListener {
                if (unitId.isNotEmpty()) {
                    finish()
                }
            }).show()
        }
    }

    /**
     * There are three outcomes. With no unitId, the screen finishes with no result. A word that is
     * not the last sets RESULT_OK and finishes. The last word asks the model for the checkpoint
     * with 5 and this unit, then shows EnterNextBreakThroughDialog.
     */
    fun dealAnswerCorrect() {
        if (unitId.isEmpty()) {
            finish()
        } else {
            if (isLastWord) {
                // The dialog gets the bean's emigratedType, or 7 when the bean or that field is
                // null, and the ids extra, or an empty string when it is missing.
                model.wordEmigratedGetCheckpoint(5, unitId) { bean ->
                    EnterNextBreakThroughDialog(
                        mActivity,
                        bean?.emigratedType ?: 7,
                        unitId,
                        { finish() },
                        { level ->
                            finish()
                            // The dialog's first callback only finishes this screen. The second
                            // one finishes and opens the level it is handed, for the same unitId.
                            Global.go2Level(this, level, unitId)
                        },
                        intent.getStringExtra("ids") ?: ""
                    ).show()
                }
            } else {
                // RESULT_OK reaches the launching activity through the startActivityForResult call
                // in the companion.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    //有音频地址时播放音频，否则用TTS朗读单词
    private fun playPhonetic(isUseSoundHelper: Boolean) {
        // The recording is used whenever a non-empty audio link is present. A missing or empty
        // link falls back to TTS.
        if (phoneticUsAudio.isNullOrEmpty()) TTSUtils.startSpeaking(correctWord)
        else MediaPlayerUtils.getInstance().play(phoneticUsAudio, null)
    }

    /**
     * Releases the MediaPlayerUtils players and stops TTS, so sounds and speech started here do
     * not carry on after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()

    }

    /**
     * Hands this screen's view model to the base class.
     */
    override fun getBaseModel(): BaseModel = model

    companion object {
        @JvmStatic
        fun startActivityForResult(
            context: Activity,
            unitId: String?,
            title: String = "第五关：想象力训练",
            cancelText: String = "不会，返回训练",
            yesText: String = "提交",
            currentWord: String, phoneticUs: String?, phoneticUsAudio: String?,
            chineseWord: String,
            currentPosition: Int,
            totalCount: Int,
            requestCode: Int = 0,
            ids: String? = null,
        ) {
            // Packs every argument into extras under the keys that onCreate reads. The title, the
            // button texts and requestCode have defaults. unitId, the phonetic, the audio link and
            // ids may be null, and onCreate treats a null as empty or absent: an empty unitId, no
            // phonetic text, TTS instead of audio, and empty ids.
            context.startActivityForResult(
                Intent(context, BreakThrough5WriteActivity::class.java)
                    .putExtra("unitId", unitId)
                    .putExtra("title", title)
                    .putExtra("cancelText", cancelText)
                    .putExtra("yesText", yesText)
                    .putExtra("currentWord", currentWord)
                    .putExtra("phoneticUs", phoneticUs)
                    .putExtra("phoneticUsAudio", phoneticUsAudio)
                    .putExtra("chinese", chineseWord)
                    .putExtra("currentPosition", currentPosition)
                    .putExtra("totalCount", totalCount)
                    .putExtra("ids", ids)
                , requestCode
            )
        }
    }
}
