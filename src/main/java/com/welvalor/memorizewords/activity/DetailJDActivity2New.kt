/*
 * Shows the detail screen for one word and lets the user study it, in one of two modes. When the
 * intent carries a non-empty "infoId", a single word is shown from model.wordDetail. When it does
 * not, the screen steps through model.contents using model.selectedIndex and
 * model.getSelectedContent(). getData asks the model to reload, and the screen redraws whenever
 * the contentSuccess or fxcydcda LiveData emits: setContent fills the views and the four method
 * helpers, then setQJAdapter rebuilds the method list. Audio goes through model.soundUrl and the
 * sound LiveData, and mediaPlayerCallback hands each finished playback back to model.repeatSound.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.preventDuplicateClick
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemQJMethodAdapter
import com.welvalor.memorizewords.databinding.Activity2DetailJd2NewBinding
import com.welvalor.memorizewords.dialog.CKSYDialog
import com.welvalor.memorizewords.dialog.ExitDialog
import com.welvalor.memorizewords.dialog.FXCDialog
import com.welvalor.memorizewords.dialog.JBJDialog
import com.welvalor.memorizewords.dialog.JCDialog
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.mmkv.ENUSVisible
import com.welvalor.memorizewords.mmkv.IsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.QJList
import com.welvalor.memorizewords.mmkv.QJListVisible
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.ReviewExamActivityModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.request.JCXXRequest
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper
import com.welvalor.memorizewords.utils.QXIndexUtils
import com.welvalor.memorizewords.utils.RootsAndAffixesHelper
import com.welvalor.memorizewords.utils.SplitPronounceHelper
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils._123MomentRememberHelper
import com.welvalor.memorizewords.view.ItemBJView
import com.welvalor.memorizewords.view.ItemContentView21

class DetailJDActivity2New : BaseActivity2<Activity2DetailJd2NewBinding>() {

    /**
     * Main screen model; it is also handed to naturalPhonicsHelper in onCreate, so both read the
     * same word state.
     */
    val model by viewModels<DetailJDActivity2Model>()
    private val model2 by viewModels<ReviewExamActivityModel>()
    private val breakThroughFragmentModel by viewModels<BreakThroughChildFragmentModel>()
    /**
     * Used only for markWordStatus when the user changes the learning-status radio group.
     */
    private val modelForWord by viewModels<UnitWordsListActivityModel>()

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            wordId: String?,
            isRelearning: Boolean = false,
            isShowFunctionsView: Boolean = true,
            isShowSkilled: Boolean = true
        ) {
            // The extra keys written here must match those read in onCreate. An absent wordId is
            // read back as "", which selects the list mode.
            context.startActivity(
                Intent(context, DetailJDActivity2New::class.java)
                    .putExtra("infoId", wordId)
                    .putExtra("isRelearning", isRelearning)
                    .putExtra("isShowFunctionsView", isShowFunctionsView)
                    .putExtra("isShowSkilled", isShowSkilled)
            )
        }
    }


    /**
     * Id passed to markWordStatus. Each content emission refreshes it, but it keeps its old value
     * when the new item has no id.
     */
    private var wordIdForWordStatus = ""

    /**
     * Drives the clMethod1 panel; the other three helpers each own one of the remaining method
     * panels.
     */
    val _123MomentRememberHelper = _123MomentRememberHelper()
    private val naturalPhonicsHelper = NaturalPhonicsHelper()
    private val rootsAndAffixesHelper = RootsAndAffixesHelper()
    private val splitPronounceHelper = SplitPronounceHelper()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helpers are bound to their panels before any data arrives; setContent later pushes
        // each word into them through setData3 or setData4.
        naturalPhonicsHelper.init(viewBinding.clZrpdf)
        naturalPhonicsHelper.setModel(model)
        naturalPhonicsHelper.speechIseListener {
            SpeechIseActivity.start(
                this, model.id,
                isRelearning = model.isRelearning,
                oneToMore = false,
                type = 2
            )
        }
        splitPronounceHelper.speechIseListener {
            SpeechIseActivity.start(
                this, model.id,
                isRelearning = model.isRelearning,
                oneToMore = false,
                type = 2
            )
        }
        _123MomentRememberHelper.init(
            mActivity, viewBinding.clMethod1,
            {
                // The first callback trims the tapped entry's English text and looks up its id,
                // then opens a new instance of this screen for that word.
                it?.en?.trim()?.run {
                    model.wordLexiconGetWord(this) { word ->
                        start(mActivity, word)
                    }
                }
            },
            {
                // The preview image comes from the selected list item in list mode and from
                // wordDetail in single-word mode.
                if (model.id.isEmpty()) {
                    PreviewDialog(mActivity, model.getSelectedContent()?.vocabularyObject?.image).show()
                } else {
                    PreviewDialog(mActivity, model.wordDetail?.image).show()
                }
            }
        )
        viewBinding.clMethod1.ivContentIse.preventDuplicateClick {
            SpeechIseActivity.start(
                this, model.id,
                haveScene = true,
                isRelearning = model.isRelearning,
                oneToMore = false,
                type = SpeechIseActivity.from123
            )
        }
        rootsAndAffixesHelper.init(viewBinding.clMethod2)
        rootsAndAffixesHelper.speechIseListener {
            SpeechIseActivity.start(
                this, model.id,
                isRelearning = model.isRelearning,
                oneToMore = false,
                type = 3
            )
        }
        // Both callbacks fetch phonetic info for the given argument. Only the second one then
        // replays audio, by clicking the split-pronounce audio button.
        splitPronounceHelper.init(
            viewBinding.clCffy,
            {
                model.wordEsotericaGetPhoneticInfo(it) { }
            },
            {
                model.wordEsotericaGetPhoneticInfo(it) {
                    viewBinding.clCffy.ivAudioSplitPronounce.callOnClick()
                }
            })
        // The current book's ids are copied into the model before the first getData call, so they
        // are present for the first load.
        currentBook?.run {
            model.learnDayId = did
            model.userBooksId = uid
            model.englishBooksId = eid
        }
        model.id = intent.getStringExtra("infoId") ?: ""
        val isShowFunctionsView = intent.getBooleanExtra("isShowFunctionsView", true)
        model.isRelearning = intent.getBooleanExtra("isRelearning", false)
        val isShowSkilled = intent.getBooleanExtra("isShowSkilled", true)

        // INVISIBLE, rather than GONE, keeps the functions view's space in the layout when it is
        // hidden.
        if (isShowFunctionsView) {
            viewBinding.functionsView.setMakeSkillAble(isShowSkilled)
        } else {
            viewBinding.functionsView.visibility = View.INVISIBLE
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.ivBack2.setOnClickListener {
            viewBinding.ivBack.callOnClick()
        }

        viewBinding.ivAdd2CustomWordsBook.setOnClickListener {
            // Prefers the single-word detail and falls back to the selected list item. Nothing
            // happens if both ids are null.
            val vocabularyId =
                model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            // isCustom == 2 means the word is in the custom book; a missing value counts as 1. The
            // value flips only after customBookAddWord reports success, and both add-to-book
            // buttons then mirror it.
            var isCustom = model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom ?: 1
            vocabularyId?.run {
                model.customBookAddWord(this) {
                    isCustom = if (isCustom == 2) 1 else 2
                    viewBinding.ivAdd2CustomWordsBook.isSelected = isCustom == 2
                    viewBinding.iclOpear.ivAddBook.isSelected = isCustom == 2
                }
            }
        }

        // Single-word mode has no previous/next navigation and no settings entry; list mode shows
        // both.
        if (model.id.isNotEmpty()) {
            viewBinding.functionsView.setShowSettingAble(false)
            viewBinding.tvSyg.visibility = View.GONE
            viewBinding.tvXyg.visibility = View.GONE
        } else {
            viewBinding.functionsView.setShowSettingAble(true)
            viewBinding.tvSyg.visibility = View.VISIBLE
            viewBinding.tvXyg.visibility = View.VISIBLE
        }

        // Positions 0 to 6 come from functionsView. Positions 0 and 1 act on the selected list
        // item or on wordDetail, depending on the mode.
        viewBinding.functionsView.setItemClickListener {
            when (it) {
                0 -> {// 熟练词切换
                    // Familiar flag: 2 means marked familiar. Any other value, null included, is
                    // treated as on and is cleared by deleting familiarId, while a value of 1 is
                    // turned on by addHomeGXCK and then reloaded. Either way the flag changes
                    // locally at once, and contentSuccess redraws from it.
                    if (model.id.isEmpty()) {
                        model.getSelectedContent()?.run {
                            if (isFamiliar != 1) {
                                isFamiliar = 1
                                model.deleteWordInBook(this.familiarId ?: "")
                            } else {
                                isFamiliar = 2
                                model.addHomeGXCK(
                                    2,
                                    word = vocabularyObject?.wordsCode,
                                    id = this.vocabularyId ?: "",
                                    wordBankType = 2
                                ) {
                                    getData(true)
                                }
                            }
                            model.contentSuccess.value = true
                        }
                    } else {
                        model.wordDetail?.run {
                            if (isFamiliar != 1) {
                                isFamiliar = 1
                                model.deleteWordInBook(this.familiarId ?: "")
                            } else {
                                isFamiliar = 2
                                model.addHomeGXCK(
                                    2,
                                    word = this.wordsCode,
                                    id = this.id ?: "",
                                    wordBankType = 2
                                ) {
                                    getData(true)
                                }
                            }
                            model.contentSuccess.value = true
                        }
                    }
                }

                1 -> {
                    if (model.id.isEmpty()) {
                        model.getSelectedContent()?.run {
                            JCDialog(
                                JCXXRequest(
                                    null,
                                    model.englishBooksId,
                                    null,
                                    this.vocabularyId ?: ""
                                )
                            ).show(supportFragmentManager)
                        }
                    } else {
                        model.wordDetail?.run {
                            JCDialog(
                                JCXXRequest(null, model.englishBooksId, null, this.id ?: "")
                            ).show(supportFragmentManager)
                        }
                    }
                }

                2 -> {
                    SCJDCActivity.start(mActivity)
                }

                3 -> {
                    // Reloads only in the first callback; the second callback does nothing.
                    breakThroughFragmentModel.wordEmigratedGetBook(
                        {
                            getData(true)
                        },
                        { }
                    )
                }

                4 -> {// 拼写练习
                    // The spelling practice screen is chosen by mode: SpellPracticeActivity4 for
                    // the list, SpellPracticeActivity for a single word.
                    if (model.id.isEmpty()) {
                        viewBinding.tvZrpdf.visibility
                        viewBinding.tvCffy.visibility
                        SpellPracticeActivity4.start(this, model.id, isRelearning = model.isRelearning)
                    } else {
                        SpellPracticeActivity.start(this, model.id, false, model.isRelearning)
                    }
                }

                5 -> {// 添加笔记
                    // Only the first note's text seeds the dialog; with no notes it opens empty.
                    val content = if (model.bjResponse.isNullOrEmpty()) {
                        ""
                    } else {
                        model.bjResponse?.get(0)?.content ?: ""
                    }
                    // Setting isUserOperateNote makes the next setContent open the notes tab
                    // instead of the first method tab.
                    val jbjDialog = JBJDialog(
                        content,
                        sure = {
                            isUserOperateNote = true
                            getData(true)
                        },
                        delete = {
                            getData(true)
                        })
                    jbjDialog.show(supportFragmentManager)
                }

                6 -> {
                    startActivity(SettingActivity2::class.java)
                }
            }
        }

        // Favourite toggle, using the same 1/2 scheme as the familiar flag. The id returned when
        // adding is stored as favoritesId, so a later toggle can delete it. List mode updates both
        // heart icons directly; single-word mode redraws through contentSuccess.
        viewBinding.ivCollect.setOnClickListener {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.run {
                    if (isFavorites != 1) {
                        isFavorites = 1
                        model.deleteWordInBook(this.favoritesId ?: "")
                    } else {
                        isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = vocabularyObject?.wordsCode,
                            id = this.vocabularyId ?: "",
                            wordBankType = 2
                        ) { result ->
                            favoritesId = result as? String
                        }
                    }
                    it.isSelected = isFavorites == 2
                    viewBinding.iclOpear.ivAddLike.isSelected = isFavorites == 2
                }
            } else {
                model.wordDetail?.run {
                    if (isFavorites != 1) {
                        isFavorites = 1
                        model.deleteWordInBook(this.favoritesId ?: "")
                    } else {
                        isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = this.wordsCode,
                            id = this.id ?: "",
                            wordBankType = 2
                        ) { result ->
                            favoritesId = result as? String
                        }
                    }
                    model.contentSuccess.value = true
                }
            }
        }

        viewBinding.tvChineseTranslation.setOnClickListener {
            it.isSelected = !(it.isSelected)
            // 999 lines lets the text show in full when expanded; collapsed, it is cut to 2 lines.
            viewBinding.tvChineseTranslation.maxLines = if (it.isSelected) 999 else 2
        }

        viewBinding.stvAiLearn.setOnClickListener {
            AiChatActivity.start(
                mActivity,
                model.getSelectedContent()?.vocabularyObject?.wordsCode ?: model.wordDetail?.wordsCode
            )
        }

        // US row. Cancelling soundJob first stops a pending repeat. Setting sound to 1 makes the
        // observer below play the URL once; an empty URL falls back to TTS of the shown word.
        viewBinding.ll01.setOnClickListener {
            model.soundJob?.cancel()
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.run {
                    it.isSelected = true
                    model.soundUrl = vocabularyObject?.soundUs ?: ""
                    model.sound.value = 1
                }
            } else {
                model.wordDetail?.run {
                    it.isSelected = true
                    model.soundUrl = this.soundUs ?: ""
                    model.sound.value = 1
                }
            }
        }

        // UK row: the same flow as the US row, but with soundUk.
        viewBinding.ll02.setOnClickListener {
            model.soundJob?.cancel()
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.run {
                    it.isSelected = true
                    model.soundUrl = vocabularyObject?.soundUk ?: ""
                    model.sound.value = 1
                }
            } else {
                model.wordDetail?.run {
                    it.isSelected = true
                    model.soundUrl = this.soundUk ?: ""
                    model.sound.value = 1
                }
            }
        }

        viewBinding.ivIse.preventDuplicateClick {
            SpeechIseActivity.start(
                this, model.id,
                haveScene = false,
                isRelearning = false,
                oneToMore = false,
                type = SpeechIseActivity.fromHOME
            )
        }

        // The five tab buttons map to dealItemClick positions 0 to 4, the same order used by
        // setQJAdapter.
        viewBinding.tvMethod1.setOnClickListener {
            dealItemClick(0)
        }

        viewBinding.tvZrpdf.setOnClickListener {
            dealItemClick(1)
        }

        viewBinding.tvCffy.setOnClickListener {
            dealItemClick(2)
        }

        viewBinding.tvMethod2.setOnClickListener {
            dealItemClick(3)
        }

        viewBinding.tvMethod3.setOnClickListener {
            dealItemClick(4)
        }

        // Replays through whichever accent row matches IsPlayUsPhonetic, so the split panel uses
        // the same audio path and highlight as the rows.
        viewBinding.clCffy.ivAudioSplitPronounce.setOnClickListener {
            if (!IsPlayUsPhonetic) {
                viewBinding.ll02.callOnClick()
            } else {
                viewBinding.ll01.callOnClick()
            }
        }

        viewBinding.clZrpdf.ivAudioZrpdPronounce.setOnClickListener {
            // Plays the spelling parts in sequence, starting from the first.
            naturalPhonicsHelper.getZRPDDatas()?.run {
                play(this, 0)
            }
        }

        viewBinding.tvSyg.preventDuplicateClick {
            // The previous button's label decides its role. After skms.xx1 sets that label, the
            // button advances like "next". Otherwise it goes back one word, and does nothing at
            // index 0.
            if (viewBinding.tvSyg.text.toString() == "模糊，下一词") {
                model.selectedIndex = model.selectedIndex + 1
                model.contentSuccess.value = true
            } else if (model.selectedIndex > 0) {
                model.selectedIndex = model.selectedIndex - 1
                model.contentSuccess.value = true
            }
        }

        viewBinding.tvXyg.preventDuplicateClick {
            // There is no upper bound here. Once the index runs past the list,
            // getSelectedContent() is null and the contentSuccess observer opens
            // CompleteActivity2.
            model.selectedIndex = model.selectedIndex + 1
            model.contentSuccess.value = true
        }

        viewBinding.fxc.dc.play.setOnClickListener {
            viewBinding.ll01.callOnClick()
        }

        viewBinding.fxc.xx1.setOnClickListener {
            // Each option needs at least four answers before it is coloured. The dialog opens even
            // when there are fewer.
            val result = model.fxcydcda.value
            if (!result.isNullOrEmpty() && result.size > 3) {
                result[0].run {
                    setState(this, viewBinding.fxc.xx1)
                }
            }
            showFXCDialog()
        }

        viewBinding.fxc.xx2.setOnClickListener {
            val result = model.fxcydcda.value
            if (!result.isNullOrEmpty() && result.size > 3) {
                result[1].run {
                    setState(this, viewBinding.fxc.xx2)
                }
            }
            showFXCDialog()
        }

        viewBinding.fxc.xx3.setOnClickListener {
            val result = model.fxcydcda.value
            if (!result.isNullOrEmpty() && result.size > 3) {
                result[2].run {
                    setState(this, viewBinding.fxc.xx3)
                }
            }
            showFXCDialog()
        }

        viewBinding.fxc.xx4.setOnClickListener {
            val result = model.fxcydcda.value
            if (!result.isNullOrEmpty() && result.size > 3) {
                result[3].run {
                    setState(this, viewBinding.fxc.xx4)
                }
            }
            showFXCDialog()
        }

        // Card shortcuts reuse the handlers of the main buttons, so toggle logic lives in one
        // place.
        viewBinding.skms.dc.run {
            slc.setOnClickListener {
                viewBinding.functionsView.ivMarkSkilled.callOnClick()
            }

            sc.setOnClickListener {
                viewBinding.ivCollect.callOnClick()
            }

            play.setOnClickListener {
                viewBinding.ll01.callOnClick()
            }

            cksy.setOnClickListener {
                showCKSYDialog()
            }
        }

        // Hides the card and relabels the navigation buttons. With the relabel, the previous
        // button advances instead of going back, as handled in tvSyg's listener.
        viewBinding.skms.xx1.setOnClickListener {
            viewBinding.skms.visibility = View.GONE
            viewBinding.tvSyg.text = "模糊，下一词"
            viewBinding.tvXyg.text = "确定认识"
        }

        // Restores the normal previous/next labels; xx3 does the same thing by delegating here.
        viewBinding.skms.xx2.setOnClickListener {
            viewBinding.skms.visibility = View.GONE
            viewBinding.tvSyg.text = "上一词"
            viewBinding.tvXyg.text = "下一词"
        }

        viewBinding.skms.xx3.setOnClickListener {
            viewBinding.skms.xx2.callOnClick()
        }

        viewBinding.iclOpear.ivAddBook.preventDuplicateClick {
            viewBinding.ivAdd2CustomWordsBook.callOnClick()
        }

        viewBinding.iclOpear.ivAddKnow.preventDuplicateClick {
            viewBinding.functionsView.ivMarkSkilled.callOnClick()
        }

        viewBinding.iclOpear.ivAddLike.preventDuplicateClick {
            viewBinding.ivCollect.callOnClick()
        }

        // The codes "0", "1" and "2" match setWordStatus: 0 is rbStudy, 1 is rbYes and 2 is rbNo.
        // When setWordStatus checks a different button, this listener runs as well.
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener { group, checkedId ->
            val wordsCode = model.getSelectedContent()?.vocabularyObject?.wordsCode ?: model.wordDetail?.wordsCode
            when (checkedId) {
                R.id.rb_study -> {
                    modelForWord.markWordStatus(
                        wordIdForWordStatus,
                        wordsCode,
                        "0"
                    ) {
                        getData(true)
                    }
                }

                R.id.rb_yes -> {
                    modelForWord.markWordStatus(
                        wordIdForWordStatus,
                        wordsCode,
                        "1"
                    ) {
                        getData(true)
                    }
                }

                R.id.rb_no -> {
                    modelForWord.markWordStatus(
                        wordIdForWordStatus,
                        wordsCode,
                        "2"
                    ) {
                        getData(true)
                    }
                }
            }
        }

        // fxc is hidden on every content redraw; only an fxcydcda emission shows it again.
        model.contentSuccess.observe(this) {
            viewBinding.fxc.visibility = View.GONE
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.run {
                    wordIdForWordStatus = vocabularyObject?.infoId ?: wordIdForWordStatus
                    setContent(this)
                } ?: {
                    CompleteActivity2.start(
                        mActivity, model.learnDayId,
                        false,
                        model.contents.size
                    )
                    finish()
                }()
            } else {
                model.wordDetail?.run {
                    wordIdForWordStatus = id ?: wordIdForWordStatus
                    setContent(item2 = this)
                }
            }
        }

        // Shows the fxc panel, redraws the current word, and resets the four options to black text
        // with background state 0. The options are filled only when at least four answers exist.
        model.fxcydcda.observe(this) {
            viewBinding.fxc.visibility = View.VISIBLE
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.run {
                wordIdForWordStatus = vocabularyId ?: wordIdForWordStatus
                setContent(this)
            }

            if (!it.isNullOrEmpty() && it.size > 3) {
                viewBinding.fxc.run {
                    xx1.name.setTextColor(Color.BLACK)
                    xx1.name.text = it[0].wordsName ?: ""
                    xx1.background.refresh(0)
                    xx2.name.setTextColor(Color.BLACK)
                    xx2.name.text = it[1].wordsName ?: ""
                    xx2.background.refresh(0)
                    xx3.name.setTextColor(Color.BLACK)
                    xx3.name.text = it[2].wordsName ?: ""
                    xx3.background.refresh(0)
                    xx4.name.setTextColor(Color.BLACK)
                    xx4.name.text = it[3].wordsName ?: ""
                    xx4.background.refresh(0)
                }
            }
        }

        model.sound.observe(this) {
            // Null or non-positive counts are ignored.
            if ((it ?: 0) <= 0) {
                return@observe
            }
            // The 100 ms post lets the click highlight and the word text settle before playback
            // starts.
            viewBinding.tvWord.postDelayed({
                if (viewBinding == null) {
                    return@postDelayed
                }
                if (model.soundUrl.isEmpty()) {
                    TTSUtils.startSpeaking(viewBinding.tvWord.text.toString(), mediaPlayerCallback)
                } else {
                    MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                }
            }, 100)
        }

        getData(true)
    }

    /**
     * Exactly one tab is selected and one panel is visible. The others use INVISIBLE, so they keep
     * their layout space.
     */
    private fun dealItemClick(position: Int) {
        viewBinding.tvMethod1.isSelected = position == 0
        viewBinding.tvZrpdf.isSelected = position == 1
        viewBinding.tvCffy.isSelected = position == 2
        viewBinding.tvMethod2.isSelected = position == 3
        viewBinding.tvMethod3.isSelected = position == 4

        viewBinding.clMethod1.root.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        viewBinding.clZrpdf.root.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
        viewBinding.clCffy.root.visibility = if (position == 2) View.VISIBLE else View.INVISIBLE
        viewBinding.clMethod2.root.visibility = if (position == 3) View.VISIBLE else View.INVISIBLE
        viewBinding.bjContent.visibility = if (position == 4) View.VISIBLE else View.INVISIBLE

        // After 500 ms, the split-pronounce helper receives the chosen position and the word view.
        viewBinding.tvWord.postDelayed({
            if (viewBinding == null) {
                return@postDelayed
            }
            viewBinding.tvWord?.run {
                splitPronounceHelper.setWord(position, this)
            }
        }, 500)
    }

    /**
     * Reloads on returning from other screens, such as spelling practice or settings, so changes
     * made there appear.
     */
    override fun onRestart() {
        super.onRestart()
        getData(true)
    }

    /**
     * isRefresh is not used; every call reloads through getHomeKSBDC.
     */
    fun getData(isRefresh: Boolean) {
        model.getHomeKSBDC()
    }

    private fun setWordStatus(wordLearnType: Int) {
        // Any value other than 0, 1 or 2 leaves the radio group as it is.
        if (wordLearnType == 0) {
            viewBinding.iclOpear.rbStudy.isChecked = true
        } else if (wordLearnType == 1) {
            viewBinding.iclOpear.rbYes.isChecked = true
        } else if (wordLearnType == 2) {
            viewBinding.iclOpear.rbNo.isChecked = true
        }
    }

    /**
     * Callers pass exactly one of item (list mode) or item2 (single-word mode). The two blocks
     * fill the same views from their own fields; the shared tail after them handles notes, the
     * skms card and the method list.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        var wordsCode: String? = null
        var pronUk: String? = ""
        var pronUs: String? = null
        var isFamiliar: Int? = null
        var isFavorites: Int? = null

        // pronUs here holds a sound URL: soundUs, or soundUk if that is null.
        if (item != null) {
            wordsCode = item.vocabularyObject?.wordsCode
            pronUk = item.vocabularyObject?.pronUk ?: ""
            pronUs = item.vocabularyObject?.soundUs ?: item.vocabularyObject?.soundUk
            isFamiliar = item.isFamiliar
            isFavorites = item.isFavorites

            // Only one of the two accent checks can apply. For example, with IsPlayUsPhonetic
            // true, soundUs "a.mp3" and soundUrl "b.mp3", soundUrl becomes "a.mp3" and sound
            // becomes fycs, or 3 when no setting exists, which starts auto-play. Redrawing the
            // same word changes nothing, so it does not replay.
            if (IsPlayUsPhonetic && pronUs != model.soundUrl) {
                model.soundUrl = pronUs ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            setWordStatus(item.wordLearnType)

            val soundUk = item.vocabularyObject?.soundUk
            // When IsPlayUsPhonetic is false, the UK URL is used instead of the US one.
            if (!IsPlayUsPhonetic && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            viewBinding.ivAdd2CustomWordsBook.isSelected = item.isCustom == 2
            viewBinding.iclOpear.ivAddBook.isSelected = item.isCustom == 2

            viewBinding.functionsView.setIsSkilled(isFamiliar == 2)
            viewBinding.iclOpear.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivCollect.isSelected = isFavorites == 2
            viewBinding.iclOpear.ivAddLike.isSelected = isFavorites == 2

            viewBinding.tvWord.text = wordsCode
            viewBinding.stvQxIndex.text = "巧学指数：${QXIndexUtils.queryScore(wordsCode)}"

            // A row is shown only when its phonetic text is non-empty; the text is wrapped in
            // slashes, so "ab" displays as "/ab/".
            viewBinding.ll01.visibility =
                item.vocabularyObject?.pronUs?.run { if (this.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE }
                    ?: View.INVISIBLE
            viewBinding.tvPhoneticUs.text =
                item.vocabularyObject?.pronUs?.run { if (this.isNullOrEmpty()) "" else "/${this}/" }
                    ?: ""

            viewBinding.ll02.visibility =
                item.vocabularyObject?.pronUk?.run { if (this.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE }
                    ?: View.INVISIBLE
            viewBinding.tvPhoneticUk.text =
                item.vocabularyObject?.pronUk?.run { if (this.isNullOrEmpty()) "" else "/${this}/" }
                    ?: ""
            if (item.vocabularyObject?.soundUk.isNullOrEmpty()) {
                viewBinding.ivIse.visibility = View.INVISIBLE
                viewBinding.tvIse.visibility = View.INVISIBLE
            }

            // Word name first, then the translation on a new line when it is non-empty. With no
            // translation, only the name shows.
            viewBinding.tvChineseTranslation.text =
                "${item.vocabularyObject?.wordsName ?: ""}${item.vocabularyObject?.translation?.run { if (this.isNullOrEmpty()) "" else "\n${item.vocabularyObject?.translation}" } ?: ""}"
            item.vocabularyObject?.translation

            // Tabs with no data are GONE, which setQJAdapter reads to decide which method names to
            // offer.
            viewBinding.tvZrpdf.visibility =
                item.vocabularyObject?.wordInfoSpellList.run { if (this.isNullOrEmpty()) View.GONE else View.VISIBLE }
            viewBinding.tvCffy.visibility =
                item.vocabularyObject?.run { if (wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE }
                    ?: View.GONE

            // 自然拼读法
            naturalPhonicsHelper.setData4(item.vocabularyObject)
            // 123瞬记
            _123MomentRememberHelper.setData4(item.vocabularyObject)
            // 词根词缀
            rootsAndAffixesHelper.setData4(item.vocabularyObject)
            // 拆分发音
            splitPronounceHelper.setData4(item.vocabularyObject)
        }

        if (item2 != null) {
            wordsCode = item2.wordsCode
            pronUk = item2.pronUk ?: ""
            pronUs = item2.soundUs ?: item2.soundUk
            isFamiliar = item2.isFamiliar
            isFavorites = item2.isFavorites

            if (IsPlayUsPhonetic && pronUs != model.soundUrl) {
                model.soundUrl = pronUs ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            setWordStatus(item2.wordLearnType)

            val soundUk = item2.soundUk
            if (!IsPlayUsPhonetic && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            viewBinding.ivAdd2CustomWordsBook.isSelected = item2.isCustom == 2
            viewBinding.iclOpear.ivAddBook.isSelected = item2.isCustom == 2

            viewBinding.functionsView.setIsSkilled(isFamiliar == 2)
            viewBinding.iclOpear.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivCollect.isSelected = isFavorites == 2
            viewBinding.iclOpear.ivAddLike.isSelected = isFavorites == 2

            viewBinding.tvWord.text = wordsCode
            viewBinding.stvQxIndex.text = "巧学指数：${QXIndexUtils.queryScore(wordsCode)}"

            viewBinding.ll01.visibility = item2.pronUs?.run { if (this.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE } ?: View.INVISIBLE
            viewBinding.tvPhoneticUs.text = item2.pronUs?.run { if (this.isNullOrEmpty()) "" else "/${this}/" } ?: ""

            viewBinding.ll02.visibility = item2.pronUk?.run { if (this.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE } ?: View.INVISIBLE
            viewBinding.tvPhoneticUk.text = item2.pronUk?.run { if (this.isNullOrEmpty()) "" else "/${this}/" } ?: ""
            if (item2.soundUk.isNullOrEmpty()) {
                viewBinding.ivIse.visibility = View.INVISIBLE
                viewBinding.tvIse.visibility = View.INVISIBLE
            }

            viewBinding.tvChineseTranslation.text =
                "${item2.wordsName ?: ""}${item2.translation?.run { if (this.isNullOrEmpty()) "" else "\n${item2.translation}" } ?: ""}"
            item2.translation

            viewBinding.tvZrpdf.visibility = item2.wordInfoSpellList.run { if (this.isNullOrEmpty()) View.GONE else View.VISIBLE }
            viewBinding.tvCffy.visibility = item2.run { if (wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE }

            // 自然拼读法
            naturalPhonicsHelper.setData3(item2)
            // 123瞬记
            _123MomentRememberHelper.setData3(item2)
            // 词根词缀
            rootsAndAffixesHelper.setData3(item2)
            // 拆分发音
            splitPronounceHelper.setData3(item2)
        }

        // Without notes, the notes tab is hidden and the first method tab opens. With notes, the
        // note views are rebuilt from scratch, and the notes tab opens only if the user just saved
        // a note; the flag is reset so this happens once.
        if (model.bjResponse.isNullOrEmpty()) {
            viewBinding.tvMethod3.visibility = View.INVISIBLE
            viewBinding.tvMethod1.callOnClick()
        } else {
            viewBinding.tvMethod3.visibility = View.VISIBLE
            viewBinding.bjContent.removeAllViews()
            model.bjResponse?.forEach {
                viewBinding.bjContent.addView(ItemBJView.ChildView(mActivity).apply {
                    name.text = it.content ?: ""
                })
            }
            if (isUserOperateNote) {
                isUserOperateNote = false
                viewBinding.tvMethod3.callOnClick()
            } else {
                viewBinding.tvMethod1.callOnClick()
            }
        }

        viewBinding.fxc.dc.name.text = wordsCode

        // refreshState acts as a one-shot flag. When xxms is 2, the skms card shows only when the
        // fxc panel is hidden; otherwise it is always hidden.
        if (model.refreshState) {
            model.refreshState = false
            if (currentSetting?.xxms == 2) {
                viewBinding.skms.visibility = if (viewBinding.fxc.visibility == View.GONE) View.VISIBLE else View.GONE
            } else {
                viewBinding.skms.visibility = View.GONE
            }
        }
        viewBinding.skms.dc.run {
            sc.isSelected = isFavorites == 2
            name.text = wordsCode
            soundmark.text = pronUk
            // Familiar value 2 shows the card's "familiar" state in blue; anything else shows the
            // mark prompt in grey.
            if (isFamiliar != 2) {
                slc.isSelected = false
                slc.setTextColor(0xff999999.toInt())
                slc.text = "标记为熟练词"
            } else {
                slc.isSelected = true
                slc.setTextColor(0xff055ffd.toInt())
                slc.text = "已熟练"
            }
        }
        // Runs last because it reads the tab visibility set above, and may then switch the open
        // tab.
        setQJAdapter()
    }

    /**
     * Resets all four options first, so only the tapped option is highlighted. answerState true
     * gives background state 1 with the tick icon; false or null gives state 2 with the close
     * icon.
     */
    private fun setState(result: FXCYDDAResponse, view: ItemContentView21) {
        val fxc = viewBinding.fxc
        fxc.xx1.name.setTextColor(Color.BLACK)
        fxc.xx1.background.refresh(0)
        fxc.xx2.name.setTextColor(Color.BLACK)
        fxc.xx2.background.refresh(0)
        fxc.xx3.name.setTextColor(Color.BLACK)
        fxc.xx3.background.refresh(0)
        fxc.xx4.name.setTextColor(Color.BLACK)
        fxc.xx4.background.refresh(0)

        view.name.setTextColor(Color.WHITE)
        if (result.answerState == true) {
            view.icon.setBackgroundResource(R.drawable.icon_right_white)
            view.background.refresh(1)
        } else {
            view.icon.setBackgroundResource(R.drawable.icon_close_white)
            view.background.refresh(2)
        }
    }

    /**
     * Set by the note dialog's confirm callback and consumed once by setContent.
     */
    var isUserOperateNote = false

    private fun showFXCDialog() {
        // Does nothing when selectedIndex is outside contents. The dialog's callbacks replay the
        // US sound and move to the next word.
        model.contents.getOrNull(model.selectedIndex)?.run {
            FXCDialog(
                this,
                model.fxcydcda.value,
                {
                    viewBinding.ll01.callOnClick()
                }, {
                    viewBinding.tvXyg.callOnClick()
                }
            ).show(supportFragmentManager)
        }
    }

    private fun showCKSYDialog() {
        model.contents.getOrNull(model.selectedIndex)?.run {
            CKSYDialog(
                this,
                {
                    viewBinding.ll01.callOnClick()
                }, {
                    viewBinding.tvXyg.callOnClick()
                }
            ).show(supportFragmentManager)
        }
    }

    /**
     * Both accent highlights are cleared on completion. The current count then goes to
     * repeatSound, which decides any further playback.
     */
    private val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            viewBinding.ll01.isSelected = false
            viewBinding.ll02.isSelected = false
            LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
            model.repeatSound(model.sound.value ?: 0)
        }
    }

    override fun onBackPressed() {
        // Single-word mode closes at once; list mode asks for confirmation first.
        if (model.id.isNotEmpty()) {
            finish()
            return
        }
        ExitDialog { super.onBackPressed() }.show(supportFragmentManager)
    }

    /**
     * Plays from pos and chains the next index on completion. For example, with three parts:
     * play(0), then play(1), then play(2), which stops because 3 < 3 is false.
     */
    fun play(array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>, pos: Int) {
        MediaPlayerUtils.getInstance().play(array.getOrNull(pos)?.ipaAudio, object : MediaPlayerCallback() {
            override fun onCompletion2(mp: MediaPlayer?) {
                // plays the spelling parts one after another
                if (pos + 1 < array.size) {
                    play(array, pos + 1)
                }
            }
        })
    }


    /**
     * With isClickOther, rbStudy is checked and the label is changed. The group's listener is then
     * replaced with one that takes no action, so later checks no longer call markWordStatus.
     */
    fun setRGStatus(isClickOther: Boolean = false) {
        if (isClickOther) {
            viewBinding.iclOpear.rbStudy.isChecked = true
            viewBinding.iclOpear.tvStudy.text = "学习中"
        }
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_study -> {
                }
                R.id.rb_yes -> {
                }
                R.id.rb_no -> {
                }
            }
        }
    }

    private val itemQJMethodAdapter = ItemQJMethodAdapter()

    /**
     * itemNames lists the methods whose tab is visible for this word.
     */
    private fun setQJAdapter() {
        val itemNames = arrayListOf<String>()
        val allNames = QJList

        if (viewBinding.tvMethod1.visibility == View.VISIBLE) {
            itemNames.add("123瞬记法")
        }
        if (viewBinding.tvZrpdf.visibility == View.VISIBLE) {
            itemNames.add("自然拼读法")
        }
        if (viewBinding.tvCffy.visibility == View.VISIBLE) {
            itemNames.add("拆分发音")
        }
        if (viewBinding.tvMethod2.visibility == View.VISIBLE) {
            itemNames.add("词根词缀法")
        }
        if (viewBinding.tvMethod3.visibility == View.VISIBLE) {
            itemNames.add("笔记")
            // Notes are appended to QJList only when the notes tab is visible.
            allNames?.add("笔记")
        }

        val visibleNames = arrayListOf<String>()
        val visibles = QJListVisible
        // Keeps QJList's order. An entry is kept only if its tab is visible and the QJListVisible
        // entry at the same index is exactly "显示". For example, with two names and one flag "显示",
        // only the first name can show, because getOrNull returns null for the second.
        if (allNames != null) {
            viewBinding.rvQjMethod.visibility = View.VISIBLE
            val size = allNames.size
            for (i in 0 until size) {
                if (itemNames.contains(allNames[i]) && visibles?.getOrNull(i) == "显示") {
                    visibleNames.add(allNames[i])
                }
            }
        } else {
            viewBinding.rvQjMethod.visibility = View.GONE
        }
        viewBinding.rvQjMethod.run {
            adapter = itemQJMethodAdapter
            // setQJAdapter runs on every redraw; the count check stops a spacing decoration from
            // being added each time.
            if (itemDecorationCount < 1) {
                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(5F), SizeUtils.dp2px(0F)))
            }
        }
        itemQJMethodAdapter.setList(visibleNames)
        itemQJMethodAdapter.setOnItemClickListener { adapter, view, position ->
            val methodName = adapter.getItem(position)
            itemQJMethodAdapter.setSelPos(position)
            when (methodName) {
                "123瞬记法" -> {
                    dealItemClick(0)
                }
                "自然拼读法" -> {
                    dealItemClick(1)
                }
                "拆分发音" -> {
                    dealItemClick(2)
                }
                "词根词缀法" -> {
                    dealItemClick(3)
                }
                "笔记" -> {
                    dealItemClick(4)
                }
            }
        }
        // Runs after setContent, so the setting overrides the row visibility it chose: 1 hides the
        // US row, 2 hides the UK row, and any other value keeps both.
        when (ENUSVisible) {
            1 -> {
                viewBinding.ll01.visibility = View.GONE
            }

            2 -> {
                viewBinding.ll02.visibility = View.GONE
            }
        }

        when {
            // The first visible method is both highlighted in the list and opened as the active
            // tab, unless setContent has just opened the notes tab. With no visible methods, the
            // tab chosen in setContent stays.
            visibleNames.size > 0 && !viewBinding.tvMethod3.isSelected -> {
                itemQJMethodAdapter.setSelPos(0)
                when (visibleNames[0]) {
                    "123瞬记法" -> {
                        viewBinding.tvMethod1.callOnClick()
                    }
                    "自然拼读法" -> {
                        viewBinding.tvZrpdf.callOnClick()
                    }
                    "拆分发音" -> {
                        viewBinding.tvCffy.callOnClick()
                    }
                    "词根词缀法" -> {
                        viewBinding.tvMethod2.callOnClick()
                    }
                    "笔记" -> {
                        viewBinding.tvMethod3.callOnClick()
                    }
                }
            }
        }
    }

    /**
     * Playback and TTS are stopped before the base teardown, so no callback touches the views
     * after destruction.
     */
    override fun onDestroy() {
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroy()
    }

    /**
     * Exposes the main model to BaseActivity2.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }
}
