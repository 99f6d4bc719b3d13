/*
 * Runs a word-study screen that pages through the model's list of word contents. It shows the
 * selected word's details, answer options and pronunciation, and records each word's learned state
 * before moving on. onCreate reads the extras, wires the adapter and button clicks, registers
 * observers and finally calls getData. The contentSuccess and fxcydcda observers both route
 * through setDCInfo, which syncs the pager to model.selectedIndex and queues audio.
 * model.selectedIndex is the single shared cursor: swipes and buttons change it only after
 * setHomeRSDC reports back, and model.sound carries a play count that drives MediaPlayerUtils.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.lastClickTime
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.DetailJDActivity3Adapter
import com.welvalor.memorizewords.databinding.ActivityDetailJd3Binding
import com.welvalor.memorizewords.dialog.CKSYDialog
import com.welvalor.memorizewords.dialog.ExitDialog
import com.welvalor.memorizewords.dialog.FXCDialog
import com.welvalor.memorizewords.dialog.JBJDialog
import com.welvalor.memorizewords.dialog.JCDialog
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity3Model
import com.welvalor.memorizewords.request.JCXXRequest
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime
import com.welvalor.memorizewords.view.ItemContentView21

class DetailJDActivity3 : BaseActivity2<ActivityDetailJd3Binding>() {

    companion object {

        @JvmStatic
        fun start(context: Context, wordId: String?, isRelearning: Boolean = false) {
            context.startActivity(
                Intent(context, DetailJDActivity3::class.java)
                    .putExtra("infoId", wordId)
                    .putExtra("isRelearning", isRelearning)
            )
        }

    }

    /**
     * The same instance is handed to the base class through getBaseModel, so both act on one
     * shared state.
     */
    val model: DetailJDActivity3Model by viewModels()
    override fun getBaseModel(): BaseModel = model

    private lateinit var mAdapter: DetailJDActivity3Adapter

    /**
     * Built once on first use, so every play call reuses one callback object.
     */
    private val mediaPlayerCallback by lazy {
        object : MediaPlayerCallback() {

            override fun onCompletion2(mp: MediaPlayer?) {
                LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")

                // Passes the current repeat count to model.repeatSound when a playback ends,
                // treating a null count as 0.
                model.repeatSound(model.sound.value ?: 0)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes "", and the checks in the visibility setup and onBackPressed
        // treat that as list mode.
        model.wordId = intent.getStringExtra("infoId") ?: ""
        model.isRelearning = intent.getBooleanExtra("isRelearning", false)

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The lambda gets the clicked page's binding, so each branch compares view.id against ids
        // from that page's layout.
        mAdapter = DetailJDActivity3Adapter { viewBinding, view, position ->

            when (view.id) {

                viewBinding.stvMarkSkilled.id -> {
                    //标记为已熟练
                    markSkilled()
                }

                viewBinding.ivCollect.id -> {
                    //收藏
                    collectWord()
                }

                viewBinding.jc.id -> {
                    //纠错单词
                    model.getSelectedContent()?.let {
                        // The report carries the selected word's vocabularyId ("" if null) and
                        // englishBooksId, which is copied from currentBook before any click can
                        // happen.
                        val dialog = JCDialog(
                            JCXXRequest(
                                null,
                                model.englishBooksId,
                                null,
                                it.vocabularyId ?: ""
                            )
                        )
                        dialog.show(supportFragmentManager)
                    }

                }

                viewBinding.jbj.id -> {
                    // The first sentence entry pre-fills the dialog, or "" when bjs is null or
                    // empty.
                    val enSentence = model.getSelectedContent()?.bjs?.getOrNull(0)?.content
                    val dialog = JBJDialog(
                        enSentence ?: "",
                        sure = { text ->
                            model.getSelectedContent()?.let {
                                // The selected content is read again at confirm time, so the note
                                // goes to whichever word is selected when the user confirms. It is
                                // saved with type 4.
                                model.addHomeGXCK(
                                    text,
                                    type = 4,
                                    word = it.vocabularyObject?.wordsCode,
                                    id = it.vocabularyId ?: "",
                                    wordBankType = 1
                                )
                            }

                        },
                        delete = {
                            val bjId = model.getSelectedContent()?.bjId ?: ""
                            model.deleteWordInBook(bjId) {
                                // After deleting by bjId, the sentence data is reloaded for the
                                // word selected at that moment.
                                model.getSelectedContent()?.let {
                                    model.getHomeKSBDCBJ(it.vocabularyId ?: "")
                                }
                            }
                        }
                    )
                    dialog.show(supportFragmentManager)
                }

                viewBinding.stvSmartMethod.id -> {
                    //单词详情
                    model.getSelectedContent()?.let {
                        // Nothing opens when vocabularyObject or its infoId is null.
                        it.vocabularyObject?.infoId?.let { infoId ->
                            DetailJDActivity2.start(mActivity, infoId, isRelearning = false)
                        }

                    }
                }

                viewBinding.tvPhoneticUs.id -> {
                    //播放读音
                    playPhonetic()
                }

                // Both views are routed through the page's jbj view, so they run exactly what the
                // jbj click does.
                viewBinding.bj.jbj.id, R.id.iv_jbj -> {
                    viewBinding.jbj.callOnClick()
                }

                viewBinding.ivAdd2CustomWordsBook.id -> {
                    //添加自定义单词本
                    model.getSelectedContent()?.let {
                        val vocabularyId = it.vocabularyId
                        // isCustom toggles between 1 and 2, with null counting as 1. 3 - tagState
                        // maps 1 to 2 and 2 to 1. The new state and the icon change only inside
                        // the customBookAddWord callback, and the icon is selected only for state
                        // 2.
                        var tagState = it.isCustom ?: 1
                        if (vocabularyId != null) {
                            model.customBookAddWord(vocabularyId) {
                                tagState = 3 - tagState
                                model.getSelectedContent()?.isCustom = tagState

                                viewBinding.ivAdd2CustomWordsBook.isSelected = tagState == 2
                            }
                        }
                    }

                }

            }
        }
        viewBinding.viewPager2.adapter = mAdapter
        // Swipes never move the cursor directly. Instead they replay the button logic, and
        // setDCInfo later aligns the pager with selectedIndex. When position equals selectedIndex
        // neither branch runs, so that programmatic setCurrentItem does not loop back here.
        viewBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                if (model.selectedIndex > position) {
                    if (viewBinding.tvSyg.text.toString() == "上一个") {
                        viewBinding.tvSyg.callOnClick()
                    } else {
                        // While tvSyg shows any other label, going back is not allowed, so the
                        // pager snaps back to the current word.
                        viewBinding.viewPager2.setCurrentItem(model.selectedIndex)
                    }
                } else if (model.selectedIndex < position) {
                    viewBinding.tvXyg.callOnClick()
                }
            }

        })

        // The book ids must be in the model before getData. If currentBook is null, the model
        // keeps its own values.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }

        if (model.wordId.isNotEmpty()) {
            // INVISIBLE keeps the settings icon's layout space, while the two nav buttons are
            // removed with GONE.
            viewBinding.ivSetting.visibility = View.INVISIBLE
            viewBinding.tvSyg.visibility = View.GONE
            viewBinding.tvXyg.visibility = View.GONE
        } else {
            viewBinding.ivSetting.visibility = View.VISIBLE
            viewBinding.tvSyg.visibility = View.VISIBLE
            viewBinding.tvXyg.visibility = View.VISIBLE
        }

        //单词详情
        model.contentSuccess.observe(this) {
            // Word data arriving hides the option panel. The fxcydcda observer shows it again.
            viewBinding.fxc.visibility = View.GONE

            mAdapter.setList(model.contents)

            model.getSelectedContent()?.let {
                setDCInfo(
                    it.isFamiliar,
                    it.isFavorites,
                    it.vocabularyObject?.wordsCode ?: "",
                    it.vocabularyObject?.soundUs ?: it.vocabularyObject?.soundUk ?: "",
                    // 音标
                    it.vocabularyObject?.pronUs ?: it.vocabularyObject?.pronUk ?: "",
                    it.vocabularyObject?.wordsName ?: "",
                    it.vocabularyObject?.easyWord
                )
            }

            // An empty list triggers a "next" click at once. With no selected content, that opens
            // CompleteActivity2 with a count of 0 and finishes.
            if (model.contents.isEmpty()) {
                viewBinding.tvXyg.callOnClick()
            }
        }

        //选项数据
        model.fxcydcda.observe(this) {
            // The panel is shown before its options are filled, so it becomes visible even when
            // fewer than four options arrive.
            viewBinding.fxc.visibility = View.VISIBLE
            model.getSelectedContent()?.let {
                setDCInfo(
                    it.isFamiliar,
                    it.isFavorites,
                    it.vocabularyObject?.wordsCode ?: "",
                    it.vocabularyObject?.soundUs ?: it.vocabularyObject?.soundUk ?: "",
                    // 音标
                    it.vocabularyObject?.pronUs ?: it.vocabularyObject?.pronUk ?: "",
                    it.vocabularyObject?.wordsName ?: "",
                    it.vocabularyObject?.easyWord
                )
            }

            // Options are filled only when at least four entries exist, and any entries after the
            // fourth are ignored. Each slot is reset to black text and background state 0,
            // clearing the right or wrong marks left from the previous word.
            if (it.size > 3) {
                viewBinding.fxc.xx1.name.setTextColor(Color.BLACK)
                viewBinding.fxc.xx1.name.text = it.getOrNull(0)?.wordsName ?: ""
                viewBinding.fxc.xx1.background.refresh(0)
                viewBinding.fxc.xx2.name.setTextColor(Color.BLACK)
                viewBinding.fxc.xx2.name.text = it.getOrNull(1)?.wordsName ?: ""
                viewBinding.fxc.xx2.background.refresh(0)
                viewBinding.fxc.xx3.name.setTextColor(Color.BLACK)
                viewBinding.fxc.xx3.name.text = it.getOrNull(2)?.wordsName ?: ""
                viewBinding.fxc.xx3.background.refresh(0)
                viewBinding.fxc.xx4.name.setTextColor(Color.BLACK)
                viewBinding.fxc.xx4.name.text = it.getOrNull(3)?.wordsName ?: ""
                viewBinding.fxc.xx4.background.refresh(0)
            }
        }

        // sound
        model.sound.observe(this) {
            // A count of 0 or less means nothing to play. A positive count plays soundUrl with the
            // shared callback.
            if (it <= 0) {
                return@observe
            }
            MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
        }

        // 上一个，下一个
        viewBinding.tvSyg.setOnClickListener {
            // 防重复点击：500ms 内的重复点击忽略（Checkable 除外）
            val currentTimeMillis = System.currentTimeMillis()
            // A click within 500 ms of the previous one is dropped, but its time is still stored.
            // For example, taps at 1000, 1400 and 1800 ms are each 400 ms apart, so only the first
            // passes. Checkable views are never dropped.
            if (currentTimeMillis - viewBinding.tvSyg.lastClickTime <= 500L && viewBinding.tvSyg !is Checkable) {
                viewBinding.tvSyg.lastClickTime = currentTimeMillis
                return@setOnClickListener
            }
            viewBinding.tvSyg.lastClickTime = currentTimeMillis

            // Only the "上一个" label steps back. Under the "模糊，下一词" label this button acts as
            // "next".
            if (viewBinding.tvSyg.text.toString() == "上一个") {
                model.getSelectedContent()?.let {
                    // The current word's state is sent first, with tagState and wordType
                    // defaulting to 1. The cursor moves only in the callback.
                    model.setHomeRSDC(
                        it.id ?: "",
                        it.tagState ?: 1, it.wordType ?: 1
                    ) {
                        // Decrement, then clamp: from index 0 the cursor becomes -1, is reset to 0
                        // and a warning is shown, and nothing is reloaded.
                        model.selectedIndex--

                        if (model.selectedIndex < 0) {
                            model.selectedIndex = 0

                            ToasterUtilsI.warning("前面没有单词了")
                        } else {
                            model.getSelectedContent()?.let {
                                // Cancels the pending sound job before loading details for the
                                // newly selected word.
                                model.soundJob?.cancel()

                                //home_ksbdclj
                                model.getHomeKSBDCLJ(it.vocabularyId ?: "")
                            }

                        }
                    }
                }
            } else {
                viewBinding.tvXyg.callOnClick()
            }
        }

        viewBinding.tvXyg.setOnClickListener {
            // 防重复点击：500ms 内的重复点击忽略（Checkable 除外）
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - viewBinding.tvXyg.lastClickTime <= 500L && viewBinding.tvXyg !is Checkable) {
                viewBinding.tvXyg.lastClickTime = currentTimeMillis
                return@setOnClickListener
            }
            viewBinding.tvXyg.lastClickTime = currentTimeMillis

            // With no selected content, the session ends: CompleteActivity2 gets learnDayId and
            // the number of contents, and the screen closes.
            val content = model.getSelectedContent()

            if (content == null) {
                CompleteActivity2.start(
                    mActivity,
                    model.learnDayId,
                    true,
                    model.contents.size,
                )
                finish()

                return@setOnClickListener
            }

            model.setHomeRSDC(
                content.id ?: "",
                content.tagState ?: 1, content.wordType ?: 1
            ) {
                // maxOf keeps an empty list (lastIndex -1) comparable as index 0. With 10
                // contents, index 9 is the end. At the end, either the cursor moves past it and
                // another load starts, or the session completes.
                if (model.selectedIndex == maxOf(0, model.contents.lastIndex)) {

                    val hasMoreWords = model.hasMoreWords

                    if (hasMoreWords) {
                        model.selectedIndex++

                        getData(false)
                    } else {
                        CompleteActivity2.start(
                            mActivity,
                            model.learnDayId,
                            true,
                            model.contents.size,
                        )
                        finish()
                    }
                } else {
                    // Not at the end, so the cursor advances and the next word's details are
                    // loaded after cancelling any sound job.
                    model.selectedIndex++

                    model.getSelectedContent()?.let {
                        model.soundJob?.cancel()

                        //home_ksbdclj
                        model.getHomeKSBDCLJ(it.vocabularyId ?: "")
                    }
                }
            }
        }

        viewBinding.fxc.dc.play.setOnClickListener {
            playPhonetic()
        }

        // Each option marks its own entry, index 0 to 3, as right or wrong. The dialog opens even
        // when there are fewer than four options.
        viewBinding.fxc.xx1.setOnClickListener {
            model.fxcydcda.value?.let {
                if (it.size > 3) {
                    setState(it[0], viewBinding.fxc.xx1)
                }
            }

            showFXCDialog()
        }

        viewBinding.fxc.xx2.setOnClickListener {
            model.fxcydcda.value?.let {
                if (it.size > 3) {
                    setState(it[1], viewBinding.fxc.xx2)
                }
            }

            showFXCDialog()
        }

        viewBinding.fxc.xx3.setOnClickListener {
            model.fxcydcda.value?.let {
                if (it.size > 3) {
                    setState(it[2], viewBinding.fxc.xx3)
                }
            }

            showFXCDialog()
        }

        viewBinding.fxc.xx4.setOnClickListener {
            model.fxcydcda.value?.let {
                if (it.size > 3) {
                    setState(it[3], viewBinding.fxc.xx4)
                }
            }

            showFXCDialog()
        }

        // These card-mode buttons reuse the same toggles and playback as the pager page.
        viewBinding.slc.setOnClickListener {
            markSkilled()
        }

        viewBinding.sc2.setOnClickListener {
            collectWord()
        }

        viewBinding.play2.setOnClickListener {
            playPhonetic()
        }

        viewBinding.cksy.setOnClickListener {
            showCKSYDialog()
        }

        // Card-mode self-rating choices. They only relabel the nav buttons, which then decide how
        // stepping behaves.
        viewBinding.xx1.name.text = "认识"
        viewBinding.xx2.name.text = "模糊"
        viewBinding.xx3.name.text = "不认识"

        // After this choice, tvSyg no longer reads "上一个". It then advances instead of going back,
        // and backward swipes snap back.
        viewBinding.xx1.setOnClickListener {
            viewBinding.groupCardMode.visibility = View.GONE
            viewBinding.tvSyg.text = "模糊，下一词"
            viewBinding.tvXyg.text = "确定认识"
        }

        // Restores the normal previous and next labels, so tvSyg steps back again.
        viewBinding.xx2.setOnClickListener {
            viewBinding.groupCardMode.visibility = View.GONE
            viewBinding.tvSyg.text = "上一个"
            viewBinding.tvXyg.text = "下一个"
        }

        // Behaves exactly like the second choice.
        viewBinding.xx3.setOnClickListener {
            viewBinding.xx2.callOnClick()
        }

        viewBinding.ivSetting.setOnClickListener {
            startActivity(SettingActivity2::class.java)
        }

        // First load; later batches come from the "next" handler with false.
        getData(true)
    }

    /**
     * Both the first load and later batches go through model.getHomeKSBDC.
     */
    fun getData(isRefresh: Boolean) {
        model.getHomeKSBDC()
    }

    /**
     * In setDCInfo, isFamiliar 2 shows as familiar. Any value other than 1, including 2 and null,
     * becomes 1 and the familiarId entry is deleted. A value of 1 becomes 2 and is added with type
     * 2, and SLCTSDialog follows when the setting slcts is 1.
     */
    private fun markSkilled() {
        model.getSelectedContent()?.let {
            val state = it.isFamiliar
            if (state != 1) {
                it.isFamiliar = 1
                model.deleteWordInBook(it.familiarId ?: "")
            } else {
                it.isFamiliar = 2
                model.addHomeGXCK(
                    type = 2,
                    word = it.vocabularyObject?.wordsCode,
                    id = it.vocabularyId ?: "",
                    wordBankType = 1
                ) {
                    if (currentSetting?.slcts == 1) {
                        SLCTSDialog().show(supportFragmentManager)
                    }
                }
            }

            // Re-running the contentSuccess observer resets the list and redraws the header with
            // the new flag. It also hides the option panel.
            model.contentSuccess.value = true
        }
    }

    /**
     * Same toggle as markSkilled, using isFavorites, favoritesId and type 3, with no follow-up
     * dialog.
     */
    private fun collectWord() {
        model.getSelectedContent()?.let {
            val state = it.isFavorites

            if (state != 1) {
                it.isFavorites = 1
                model.deleteWordInBook(it.favoritesId ?: "")
            } else {
                it.isFavorites = 2
                model.addHomeGXCK(
                    type = 3,
                    word = it.vocabularyObject?.wordsCode,
                    id = it.vocabularyId ?: "",
                    wordBankType = 1
                )
            }

            model.contentSuccess.value = true
        }
    }

    /**
     * Manual playback: the US URL is preferred over the UK one.
     */
    private fun playPhonetic() {
        model.soundJob?.cancel()

        val content = model.getSelectedContent()

        if (content != null) {
            model.soundUrl = content.vocabularyObject?.soundUs ?: content.vocabularyObject?.soundUk
                    ?: ""
            // A count of 1 plays the word once. Because MutableLiveData dispatches on every set,
            // tapping again replays it even though the value is unchanged.
            model.sound.value = 1
        }
    }

    /**
     * Shared by both observers. It re-syncs the pager, auto-plays only new audio, and redraws the
     * status views.
     */
    private fun setDCInfo(
        isFamiliar: Int?,
        isFavorites: Int?,
        wordsCode: String,
        soundUs: String,
        pronUs: String,
        wordsName: String,
        easyWord: Int?
    ) {
        // This keeps the pager aligned with the cursor after each reload. The page callback sees
        // equal values and does nothing.
        viewBinding.viewPager2.setCurrentItem(model.selectedIndex)

        // Auto-play happens only when the URL changes, so redraws after marking or collecting stay
        // silent. The repeat count comes from the setting fycs, 3 if unset.
        if (soundUs != model.soundUrl) {
            model.soundUrl = soundUs
            model.sound.value = currentSetting?.fycs ?: 3
        }

        viewBinding.fxc.dc.name.text = wordsCode
        // A one-shot flag: the card group's visibility is decided once and the flag is cleared.
        // With xxms 2, the card group shows only while the option panel is hidden.
        if (model.refreshState) {
            model.refreshState = false

            if (currentSetting?.xxms == 2) {
                if (viewBinding.fxc.visibility == View.GONE) {
                    viewBinding.groupCardMode.visibility = View.VISIBLE
                } else {
                    viewBinding.groupCardMode.visibility = View.GONE
                }
            } else {
                viewBinding.groupCardMode.visibility = View.GONE
            }
        }

        // 收藏
        viewBinding.sc2.isSelected = isFavorites == 2
        // 单词
        viewBinding.name2.text = wordsCode
        // 音标
        viewBinding.soundmark2.text = pronUs

        // 熟练词状态
        if (isFamiliar != 2) {
            // A value of 2 gets the selected, blue "familiar" style. Any other value, including
            // null, gets the grey unmarked style.
            viewBinding.slc.isSelected = false
            viewBinding.slc.setTextColor(0xFF999999.toInt())
            viewBinding.slc.text = "标记为熟练词"
        } else {
            viewBinding.slc.isSelected = true
            viewBinding.slc.setTextColor(0xFF055FFD.toInt())
            viewBinding.slc.text = "已熟练"
        }
    }

    /**
     * All four options are reset first, so only the tapped one is highlighted. A true answerState
     * gives the right icon and background state 1. A false or null answerState gives the close
     * icon and state 2.
     */
    private fun setState(result: FXCYDDAResponse, view: ItemContentView21) {
        viewBinding.fxc.xx1.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx1.background.refresh(0)
        viewBinding.fxc.xx2.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx2.background.refresh(0)
        viewBinding.fxc.xx3.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx3.background.refresh(0)
        viewBinding.fxc.xx4.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx4.background.refresh(0)

        view.name.setTextColor(Color.WHITE)
        if (result.answerState == true) {
            view.icon.setBackgroundResource(R.drawable.icon_right_white)
            view.background.refresh(1)
        } else {
            view.icon.setBackgroundResource(R.drawable.icon_close_white)
            view.background.refresh(2)
        }
    }

    private fun showFXCDialog() {
        // getOrNull passes null when the cursor is out of range. The listener advances through the
        // tvXyg click, so the 500 ms guard applies.
        val dialog = FXCDialog(
            model.contents.getOrNull(model.selectedIndex),
            model.fxcydcda.value,
            play = {
                playPhonetic()
            },
            listener = {
                viewBinding.tvXyg.callOnClick()
            }
        )
        dialog.show(supportFragmentManager)
    }

    private fun showCKSYDialog() {
        // Same as the option dialog, but without option data.
        val dialog = CKSYDialog(
            model.contents.getOrNull(model.selectedIndex),
            play = {
                playPhonetic()
            },
            listener = {
                viewBinding.tvXyg.callOnClick()
            }
        )
        dialog.show(supportFragmentManager)
    }

    /**
     * Single-word mode closes at once. List mode asks first, and the default back handling runs
     * only when the user confirms.
     */
    override fun onBackPressed() {
        if (model.wordId.isNotEmpty()) {
            finish()
            return
        }

        val dialog = ExitDialog(sure = { super.onBackPressed() })
        dialog.show(supportFragmentManager)
    }

    override fun onDestroy() {
        // Releases MediaPlayerUtils players before the activity is torn down, so no playback
        // callback outlives the screen.
        MediaPlayerUtils.getInstance().releaseAll()

        super.onDestroy()
    }

}
