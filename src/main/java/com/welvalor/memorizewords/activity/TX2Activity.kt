/*
 * Runs a word dictation screen: it picks a textbook and unit, then loads either the whole book's
 * words through the model or one unit's words into a local list, and reads each word aloud in
 * turn. Showing a word goes through setDCInfo, which fills the word card and builds a spoken
 * string from the dictation settings. It then plays the recorded pronunciation and/or
 * text-to-speech, and starts countDownTimer when speech ends. The timer's finish clicks the next
 * button, which shows the next word, so the words advance on their own while the play button stays
 * selected. model.selectedIndex is the shared cursor for both word sources, and whether datas is
 * empty decides which source the previous and next buttons use.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseSpinner
import com.blankj.utilcode.util.AppUtils
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.databinding.ActivityTx2Binding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.SettingDialog2
import com.welvalor.memorizewords.mmkv.TXSWITCHBOOKID
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentTINGXXUEBook
import com.welvalor.memorizewords.mmkv.currentTXSetting
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.mmkv.wordInterval
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.TXActivityModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.welvalor.memorizewords.utils.MyCountDownTimer
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.view.ItemLJView2
import com.welvalor.wrongbook.core.extension.blockQuickClicks
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp

/**
 * 听写
 */
class TX2Activity : BaseActivity2<ActivityTx2Binding>() {

    companion object{
        @JvmStatic
        fun start(
            context: Context,
            bookId: String,
            unitId: String,
            unitName: String,
            isShowChangeBook: Boolean = false,
        ) {
            // The screen opens only when the user is VIP, the review-mode flag is set, the current
            // book's description contains 免费, or the build is debuggable. Otherwise only the VIP
            // dialog is shown.
            if (userVip || reviewModeAndLatestVersion || currentBook?.des?.contains("免费") == true || AppUtils.isAppDebug()) {
                context.startActivity(
                    Intent(context, TX2Activity::class.java)
                        .putExtra("bookId", bookId)
                        .putExtra("unitId", unitId)
                        .putExtra("unitName", unitName)
                        .putExtra("isShowChangeBook", isShowChangeBook)
                )
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    private val model by viewModels<TXActivityModel>()
    private val breakThroughChildFragmentModel by viewModels<BreakThroughChildFragmentModel>()
    private val modelUnit by viewModels<TeachingMaterialUnitListActivityModel>()
    /**
     * Only model is exposed to the base activity, so its loading and error handling is what the
     * base class sees.
     */
    override fun getBaseModel(): BaseModel = model
    private var currentPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        // The global currentBook is copied into a local val so the null check below can smart-cast
        // it for the Content constructor.
        val currentBook = currentBook
        bookId = intent.getStringExtra("bookId") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        unitName = intent.getStringExtra("unitName") ?: ""
        // A stored switch-book id takes precedence over the current book. If neither exists, no
        // unit list is requested and the screen stays empty.
        if (TXSWITCHBOOKID.isNullOrEmpty()) {
            if (currentBook != null) {
                // The model id comes from the bookId extra, while the selection entry added below
                // uses the current book's own eid and word count.
                model.eid = bookId
                model.xzsjContent.add(
                    Content(
                        eid = currentBook.eid,
                        des = currentBook.des,
                        count = "共${currentBook.count}个单词",
                        isSelected = true
                    )
                )
                viewBinding.tvTitle.text = currentBook.des
                getUnitList()
            }
        } else {
            val id = TXSWITCHBOOKID
            if (id != null) {
                model.eid = id
                bookId = id
                getUnitList()
            }
        }
        model.contentSuccess.observe(this) {
            // Clearing datas here switches previous and next to the model's content list, because
            // both buttons branch on whether datas is empty.
            datas.clear()
            if (it) {
                viewBinding.dcView.visibility = View.VISIBLE
                model.getSelectedContent {
                    val wordsCode = it.wordsCode ?: ""
                    val sound = it.soundUk ?: ""
                    val pronUk = it.pronUk ?: ""
                    val wordsName = it.wordsName ?: ""
                    setDCInfo(wordsCode, sound, pronUk, wordsName)
                }
            } else {
                viewBinding.dcView.visibility = View.INVISIBLE
                viewBinding.playView.progress.start.text = ""
                viewBinding.playView.progress.end.text = ""
            }
        }
        // The picked book replaces bookId, and unit id and name are cleared before reloading,
        // because getUnitList sets them again from its first row. A result without a bookId
        // returns early and changes nothing.
        viewBinding.tvSwitch.setOnClickListener {
            SelectTeachingMaterialActivity.start(mActivity, false, false, 1) { _, data ->
                if (data != null) {
                    bookId = data.getStringExtra("bookId") ?: return@start
                    unitId = ""
                    unitName = ""
                    getUnitList()
                }
            }
        }
        viewBinding.spinner.setOnItemSelectedListener(
            object : BaseSpinner.OnItemSelectedListener2 {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stops audio, speech and the timer of the previous selection before any new
                    // words load, so a pending timer finish cannot advance the new list.
                    playViewClear()
                    val item = viewBinding.spinner.arrayAdapter.getItem(position)
                    if (item is WordLexiconGetBookUnitBean.BookUnit) {
                        bookId = item.bookId?:""
                        unitId = item.unitId ?: ""
                        unitName = item.unitName ?: ""
                        // Row 0 is the synthetic whole-book row inserted by getUnitList, so it
                        // loads model content instead of a unit test.
                        if (position == 0) {
                             model.getContent(null)
                        } else {
                            // Marks model content as unavailable, so the observer hides the word
                            // card and clears datas while getWordsList fetches the unit.
                            model.contentSuccess.postValue(false)
                            getWordsList()
                        }
                    }
                }

                override fun onItemReSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    LogUtils.error("spinner onItemReSelected: $position")
                    super.onItemReSelected(parent, view, position, id)
                    // Re-running onItemSelected makes choosing the same unit again restart it from
                    // its first word.
                    onItemSelected(parent, view, position, id)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    super.onNothingSelected(parent)
                    LogUtils.error("spinner onNothingSelected")
                }
            })
        viewBinding.playView.apply {
            syg.setOnClickListener {
                // The guard uses the progress view's counter, and the datas branch clamps
                // selectedIndex again at 0 before reading the list.
                if (progress.startCount <= 0) {
                    ToasterUtilsI.warning("没有上一个了")
                    return@setOnClickListener
                }
                progress.refresh(progress.startCount - 1, progress.sumCount)
                progress.jdt.progress = progress.startCount - 1
                if (datas.isNotEmpty() && datas.size > 0) {
                    model.selectedIndex = model.selectedIndex - 1
                    if (model.selectedIndex < 0) {
                        model.selectedIndex = 0
                        ToasterUtilsI.warning("没有上一个了")
                        return@setOnClickListener
                    }
                    getUnitWordData()
                } else {
                    // Whole-book mode: the index moves inside the model's callback, and example
                    // sentences for the newly selected content are then requested.
                    model.getSelectedContent(model.selectedIndex) {
                        model.selectedIndex = model.selectedIndex - 1
                        if (model.selectedIndex < 0) {
                            model.selectedIndex = 0
                            ToasterUtilsI.warning("没有上一个了")
                            return@getSelectedContent
                        }
                        model.getSelectedContent {
                            model.getHomeKSBDCLJ(it.id?:"")
                        }
                    }
                }
            }
            xyg.setOnClickListener {
                // Reaching the end grants the reward through addScore, which pays only once per
                // screen.
                if (progress.startCount >= progress.sumCount) {
                    ToasterUtilsI.warning("没有下一个了")
                    addScore()
                    return@setOnClickListener
                }
                progress.refresh(progress.startCount + 1, progress.sumCount)
                progress.jdt.progress = progress.startCount + 1
                if (datas.isNotEmpty() && datas.size > 0) {
                    model.selectedIndex = model.selectedIndex + 1
                    // Clamp at the last word. With 10 words, index 9 becomes 10, is reset to 9,
                    // and the method returns without replaying anything.
                    if (model.selectedIndex >= datas.size) {
                        model.selectedIndex = datas.size - 1
                        return@setOnClickListener
                    }
                    getUnitWordData()
                } else {
                    model.getSelectedContent(model.selectedIndex) {
                        model.selectedIndex = model.selectedIndex + 1
                        // In whole-book mode the bound is the model's content count, or 0 when
                        // contents is null.
                        if (model.selectedIndex >= model.contents?.size?:0) {
                            return@getSelectedContent
                        }
                        model.getSelectedContent {
                            model.getHomeKSBDCLJ(it.id?:"")
                        }
                    }
                }
            }
            play.setOnClickListener {
                // Repeated taps are dropped so one press cannot start playback twice.
                if (blockQuickClicks())
                    return@setOnClickListener
                // When select() reports the button as selected, the current model content's
                // example sentences are requested. Otherwise speech stops and the timer pauses, so
                // it cannot click next.
                if (it.select())
                    model.getSelectedContent {
                      model.getHomeKSBDCLJ(it.id?:"")
                }else{
                    TTSUtils.stopSpeaking()
                    countDownTimer.pause()

                }
            }
            setting.setOnClickListener {
                SettingDialog2{

                }.show(supportFragmentManager)
            }
        }
        viewBinding.playView.progress.apply {
            // Of the progress controls, only the seek bar jdt is shown.
            jdbj.visibility = View.INVISIBLE
            jdqj.visibility = View.INVISIBLE
            jdyd.visibility = View.INVISIBLE
            jdt.visibility = View.VISIBLE
        }
        viewBinding.tvToQ.setOnClickListener {
        }
        // The SeekBar minHeight and maxHeight setters only exist from API 29, so older devices
        // keep the layout's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val jdt = viewBinding.playView.progress.jdt
            jdt.maxHeight = 5.dp
            jdt.minHeight = 5.dp
        }
        viewBinding.playView.progress.jdt.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Starting a drag pauses playback by toggling the play button, but only when it is
                // playing.
                if (viewBinding.playView.play.isSelected)
                    viewBinding.playView.play.callOnClick()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.progress?.apply {
                    // The dropped position becomes the word cursor directly. Clicking play then
                    // resumes from that index.
                    model.selectedIndex = this
                    viewBinding.playView.progress.refresh(
                        this,
                        viewBinding.playView.progress.sumCount
                    )
                    viewBinding.playView.play.callOnClick()
                }
            }
        })
    }

    private fun getWordsList() {
        // Count and cursor are reset before the request, so the progress bar and reward use 0
        // until the unit's words arrive.
        model.count = 0
        model.selectedIndex = 0
        model.wordEmigratedGetUnitTest(unitId) {
            datas.clear()
            model.selectedIndex = 0
            it?.apply {
                datas.addAll(this)
                // model.count drives the seek bar maximum and the reward in addScore. In unit mode
                // it equals the unit's word count.
                model.count = datas.size
            }
            if (datas.isNotEmpty()) {
                val wordsCode = datas[model.selectedIndex].english?:""
                val sound = datas[model.selectedIndex].phoneticEnAudio?:""
                val pronUk = datas[model.selectedIndex].phoneticEn?:""
                val wordsName = datas[model.selectedIndex].chinese?:""
                setDCInfo(wordsCode, sound, pronUk, wordsName)
            }

            // The condition is true only for a non-null, non-empty list. A null result hides the
            // card just as an empty one does.
            if (it?.isEmpty() == false) {
                viewBinding.dcView.visibility = View.VISIBLE
            } else {
                viewBinding.dcView.visibility = View.INVISIBLE
                viewBinding.playView.progress.start.text = ""
                viewBinding.playView.progress.end.text = ""
            }
        }
    }

    /**
     * Word list for unit mode. It is empty in whole-book mode, which is what previous and next
     * check.
     */
    private var datas = ArrayList<StemWord>()
    /**
     * Requires selectedIndex to be within datas. Both callers clamp the index before calling.
     */
    private fun getUnitWordData() {
        val wordsCode = datas[model.selectedIndex].english?:""
        val sound = datas[model.selectedIndex].phoneticEnAudio?:""
        val pronUk = datas[model.selectedIndex].phoneticEn?:""
        val wordsName = datas[model.selectedIndex].chinese?:""
        setDCInfo(wordsCode, sound, pronUk, wordsName)
    }

    private fun getUnitList() {
        // Units are only loaded while the switch-book button is visible. Otherwise bookId is set
        // but no list is requested.
        if (viewBinding.tvSwitch.visibility != View.VISIBLE) return
        model.wordLexiconGetBookUnit(bookId) {
            val wordNumber = it?.unitWordNumber
            val it = it?.bookUnitList
            // The title is built from the first unit's textbook and book name, and is left
            // unchanged when both are missing.
            val title = (it?.getOrNull(0)?.textbook ?: "") + (it?.getOrNull(0)?.bookName ?: "")
            if (title.isNotEmpty()) viewBinding.tvTitle.text = title
            if (it == null || it.isEmpty()) {
                viewBinding.spinner.visibility = View.GONE
            } else {
                viewBinding.spinner.visibility = View.VISIBLE
                model.eid = bookId
                // The loaded book id is stored persistently as the current dictation book.
                currentTINGXXUEBook = model.eid
                // The position is read before setDatas replaces the list. A value of -1
                // (AdapterView.INVALID_POSITION) means nothing was selected yet.
                val position = viewBinding.spinner.selectedItemPosition
                // Inserts the whole-book row labelled 全书单词, carrying the first unit's bookId. Its
                // unit id and name are null, so the two lines below set unitId and unitName to
                // empty strings.
                it.add(
                    0,
                    WordLexiconGetBookUnitBean.BookUnit(
                        it.getOrNull(0)?.bookId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "全书单词",
                        null,
                        null,
                        null
                    )
                )
                unitId = (it.getOrNull(0)?.unitId ?: "")
                unitName = (it.getOrNull(0)?.unitName ?: "")
                viewBinding.spinner.setDatas(it)
                if (position >= 0) {
                    // Re-selects row 0 without animation, but only when the spinner already had a
                    // selection before the list changed.
                    viewBinding.spinner.setSelection(0, false)
                }
            }
        }
    }

    private fun addScore() {
        if (!isAddScore) {
            // The reward is one fifth of the word count, truncated. For example, 23 words gives
            // 4.6, which becomes 4 gold.
            model.virtualShopAddGold((model.count * 0.2f).toInt())
            isAddScore = true
        }
    }

    private val countDownTimer: MyCountDownTimer by lazy {
        // wordInterval is in seconds and is turned into milliseconds, with a 500 ms tick shown in
        // tvCountDown. onFinish advances only while play is selected, so clearing that state stops
        // the auto-advance.
        object : MyCountDownTimer(viewBinding?.tvCountDown, wordInterval*1000L,500L) {
            override fun onFinish() {
                if (viewBinding.playView.play.isSelected)
                viewBinding.playView.xyg.callOnClick()
            }
        }
    }

    private fun playViewClear() {
        viewBinding.playView.progress.start.text = ""
        viewBinding.playView.progress.end.text = ""
        // Zeroing sumCount and the seek bar makes the next setDCInfo start from a clean progress
        // state.
        viewBinding.playView.progress.sumCount = 0
        viewBinding.playView.progress.jdt.progress = 0
        countDownTimer.pause()
        viewBinding.playView.play.isSelected = false
        // Stops both the recording player and speech, so audio from the old word cannot finish and
        // start the timer.
        MediaPlayerUtils.getInstance().stopAll()
        TTSUtils.stopSpeaking()
    }

    private var bookId = ""
    private var unitId = ""
    private var unitName = ""
    private var isAddScore = false
    internal fun setDCInfo(wordsCode: String, sound: String, pronUk: String, wordsName: String) {
        viewBinding.dcView.apply {
            name.text = wordsCode
            // An empty phonetic stays empty. Otherwise it is wrapped in brackets, so kæt is shown
            // as [kæt].
            soundmark.text = pronUk.takeIf {
                it.isEmpty()
            }?.run {
                ""
            } ?: ("[" + pronUk + "]")
            explain.text = wordsName
            var speaking = ""
            // Spelling mode pd == 1 reads the letters one by one. For example, cat adds ",c a t "
            // to the spoken text.
            if (currentTXSetting?.pd == 1) {
                val chars = wordsCode.toCharArray()
                speaking += ","
                chars.forEach {
                    speaking += (it.toString() + " ")
                }
            }
            speaking += ","
            // With ld set to 0 or 2, the meaning is spoken without its part-of-speech tags. For pd
            // 1, ld 0, cat and n.猫, the spoken text becomes ",c a t ,猫,".
            if (currentTXSetting?.ld == 0) {
                speaking += (clearStrPartOfSpeech(wordsName))
                speaking += ","
            } else if (currentTXSetting?.ld == 2) {
                speaking += (clearStrPartOfSpeech(wordsName))
                speaking += ","
            }
            // Example sentence rows are rebuilt from model.ljs each time, so those of the previous
            // word never stay on screen.
            viewBinding.ljView.content.removeAllViews()
            model.ljs?.apply {
                forEach {
                    viewBinding.ljView.content.addView(ItemLJView2.ChildView(mActivity).apply {
                        name.text = it.original ?: ""
                        explain.text = it.translation ?: ""
                    })
                }
            }
            // The progress view gets the cursor and the last index, while the seek bar maximum is
            // the full count.
            viewBinding.playView.progress.refresh(model.selectedIndex, model.count - 1)
            // Marks playback as running, so the timer's onFinish will move on to the next word.
            viewBinding.playView.play.isSelected = true
            viewBinding.playView.progress.jdt.max = model.count
            // strip bracketed notes before speaking
            speaking = speaking.replace(Regex("\\(.*?\\)"), "")
            // With ld 2, the recorded pronunciation is skipped and only speech is played.
            if (currentTXSetting?.ld == 2) {
                TTSUtils.startSpeaking(speaking, object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        countDownTimer.start()
                    }
                })
            } else if (sound.isNotEmpty()) {
                // The recording plays first, then speech, and only then does the timer start, so
                // the interval counts from the end of all audio.
                MediaPlayerUtils.getInstance().play(sound, object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        TTSUtils.startSpeaking(speaking, object : MediaPlayerCallback() {
                            override fun onCompletion2(mp: MediaPlayer?) {
                                countDownTimer.start()
                            }
                        })
                    }

                })
            } else {
                // Without a recording URL, speech alone is played before the timer starts.
                TTSUtils.startSpeaking(speaking, object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        countDownTimer.start()
                    }
                })
            }
        }

    }

    /**
     * Part-of-speech tags removed before speaking. pron. comes before n. so that its whole tag is
     * removed rather than leaving pro behind.
     */
    private var arrryPartOfSpeech = arrayOf(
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
     * Removes every plain substring occurrence of each tag, in array order. For example, adj.快的
     * becomes 快的.
     */
    private fun clearStrPartOfSpeech(str: String): String {
        var s1 = str
        arrryPartOfSpeech.forEachIndexed { index, s ->
            s1 = s1.replace(s, "")
        }
        return s1
    }

    private fun setPause(){
        viewBinding.playView.play.isSelected = false
        // Clears the playing state and moves the progress display to position 1 of the last index.
        viewBinding.playView.progress.refresh(1, model.count - 1)
    }

    override fun onResume() {
        super.onResume()
        // Resuming the timer only leads to a new word if play was selected again, because onPause
        // clears that state.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
        // With play deselected, a timer that finishes after resume will not click next.
        viewBinding.playView.play.isSelected = false
    }

    override fun onDestroy() {
        // Timer and media players are released before super.onDestroy, while the views they update
        // still exist.
        countDownTimer.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroy()
    }

}
