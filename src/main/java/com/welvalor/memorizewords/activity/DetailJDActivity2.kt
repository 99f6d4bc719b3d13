/*
 * Shows one word at a time for study: pronunciation, translation, memory-method panels, and
 * familiar, favorite, custom-book and learning-status controls. With a non-empty idList,
 * getWordDetailData fetches each id through model.getWordDetail2; otherwise getData calls
 * model.getHomeKSBDC and the queue in model.contents is walked with model.pre and model.next. Each
 * load ends in model.contentSuccess, whose observer hands the word to setContent, which fills the
 * views, feeds the four helpers and lets setQJAdapter pick the tab. Writing a count to model.sound
 * starts playback, and mediaPlayerCallback passes that count to model.repeatSound when a clip
 * ends.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemQJMethodAdapter
import com.welvalor.memorizewords.dialog.CKSYDialog
import com.welvalor.memorizewords.dialog.ExitDialog
import com.welvalor.memorizewords.dialog.JBJDialog
import com.welvalor.memorizewords.dialog.JCDialog
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getENUSVisible
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getQJList
import com.welvalor.memorizewords.mmkv.getQJListVisible
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.request.JCXXRequest
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.QXIndexUtils
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.view.ItemBJView
import com.welvalor.memorizewords.view.ItemContentView21
import com.welvalor.memorizewords.databinding.Activity2DetailJd2Binding
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.wrongbook.core.extension.setParams
import com.evrorel.display.extension.dp

class DetailJDActivity2 : BaseActivity2<Activity2DetailJd2Binding>() {

    /**
     * Shared by every load path: it holds the id, the queue, the current detail records, the sound
     * url and count, and the LiveData this screen observes.
     */
    val model by viewModels<DetailJDActivity2Model>()
    /**
     * Used only by functions-view item 3.
     */
    private val breakThroughFragmentModel by viewModels<BreakThroughChildFragmentModel>()
    /**
     * Used only to send learning-status changes from the radio group listener set up in
     * setWordStatus.
     */
    private val modelForWord by viewModels<UnitWordsListActivityModel>()
    /**
     * Word id sent with each learning-status change. The contentSuccess and fxcydcda observers set
     * it after rendering, and it keeps the previous word's id when the new record has none.
     */
    private var wordIdForWordStatus: String = ""

    /**
     * Fed by setContent through setData4 or setData3, like the other three helpers below.
     */
    val _123MomentRememberHelper: com.welvalor.memorizewords.utils._123MomentRememberHelper =
        com.welvalor.memorizewords.utils._123MomentRememberHelper()
    private val naturalPhonicsHelper: com.welvalor.memorizewords.utils.NaturalPhonicsHelper =
        com.welvalor.memorizewords.utils.NaturalPhonicsHelper()
    private val rootsAndAffixesHelper: com.welvalor.memorizewords.utils.RootsAndAffixesHelper =
        com.welvalor.memorizewords.utils.RootsAndAffixesHelper()
    private val splitPronounceHelper: com.welvalor.memorizewords.utils.SplitPronounceHelper =
        com.welvalor.memorizewords.utils.SplitPronounceHelper()

    /**
     * Only seeds idListIndex in onCreate.
     */
    private var currentPosition : Int = 0
    /**
     * True between a tab click in dealItemClick and the next non-positive sound value; see
     * dealItemClickForWord.
     */
    private var isDealItemClick : Boolean = false
    /**
     * When non-empty, loading and navigation go by id; the list is also handed to
     * SpellPracticeActivity4 and CompleteActivity2.
     */
    var idList : ArrayList<String>? = arrayListOf()
    /**
     * Index into idList of the shown word. getWordDetailData moves it and checks it lies in 0
     * until size before reading an entry.
     */
    var idListIndex = 0
    /**
     * Only forwarded to SpellPracticeActivity4.
     */
    var isFromLookAllDoneStudy = false
    /**
     * Set when the note dialog is confirmed; setContent then opens the note tab once and clears
     * it.
     */
    var isUserOperateNote : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The helper needs its view and the model before any data arrives through setContent.
        naturalPhonicsHelper.init(viewBinding.clZrpdf)
        naturalPhonicsHelper.setModel(model)

        // start always puts idList. position seeds idListIndex for the first getData.
        idList = intent.getStringArrayListExtra("idList") as ArrayList<String>
        currentPosition = intent.getIntExtra("position",0)

        isFromLookAllDoneStudy = intent.getBooleanExtra("isFromLookAllDoneStudy",false)
        idListIndex = currentPosition

        // naturalPhonicsHelper, splitPronounceHelper and ivContentIse all start SpeechIseActivity
        // with type 2; rootsAndAffixesHelper uses type 3 and ivIse type 1.
        naturalPhonicsHelper.speechIseListener {
            SpeechIseActivity.start(this, model.id, isRelearning = model.isRelearning, isFromDetail = false, type = 2)
        }
        splitPronounceHelper.speechIseListener {
            SpeechIseActivity.start(this, model.id, isRelearning = model.isRelearning, isFromDetail = false, type = 2)
        }

         // The first callback looks the trimmed English text up with wordLexiconGetWord. The
         // second previews the image of the selected queue entry when model.id is empty, otherwise
         // the image of wordDetail.
         _123MomentRememberHelper.init(mActivity, viewBinding.clMethod1, {
            it?.en?.let { text ->
                model.wordLexiconGetWord(text.trim()) {
                }
            }
        }, {
             if(model.id.isEmpty()){
                 //联想图
                 PreviewDialog(
                     mActivity,
                     model.getSelectedContent()?.vocabularyObject?.image
                 ).show()
             }else{
                 //联想图
                 PreviewDialog(mActivity, model.wordDetail?.image).show()
             }

        })

        viewBinding.clMethod1.ivContentIse.preventDuplicateClick {
            SpeechIseActivity.start(this, model.id, isRelearning = model.isRelearning, isFromDetail = false, type = 2)
        }

        rootsAndAffixesHelper.init(viewBinding.clMethod2)
        rootsAndAffixesHelper.speechIseListener {
            SpeechIseActivity.start(this, model.id, isRelearning = model.isRelearning, isFromDetail = false, type = 3)
        }


        // Both callbacks send the helper's argument to wordEsotericaGetPhoneticInfo and do nothing
        // in the result callback.
        splitPronounceHelper.init(viewBinding.clCffy,{
            model.wordEsotericaGetPhoneticInfo(it) {
            }
        },{
            model.wordEsotericaGetPhoneticInfo(it) {
            }
        })


        // The book ids are copied before getData so the first request can use them. With no
        // current book the model keeps whatever ids it already holds.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }

        // An empty id means queue mode at this point. In id mode getWordDetailData later
        // overwrites model.id with the current idList entry, so the contentSuccess observer takes
        // its detail branch.
        model.id = intent.getStringExtra("infoId") ?: ""

        val isShowFunctionsView = intent.getBooleanExtra("isShowFunctionsView", true)
        model.isRelearning = intent.getBooleanExtra("isRelearning", false)

        val isShowSkilled = intent.getBooleanExtra("isShowSkilled", true)

        // The skilled control is hidden in every case; isShowSkilled only decides
        // setMakeSkillAble.
        viewBinding.functionsView.setSkilledVis(false)
        if(isShowFunctionsView){
            viewBinding.functionsView.setMakeSkillAble(isShowSkilled)
        }else{
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            viewBinding.functionsView.visibility = View.INVISIBLE
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Forwards to ivBack so both buttons share onBackPressed.
        viewBinding.ivBack2.setOnClickListener {
            viewBinding.ivBack.callOnClick()
        }

        // The id and current isCustom come from wordDetail first, then from the selected queue
        // entry. isCustom defaults to 1, which leaves the book icons unselected.
        viewBinding.ivAdd2CustomWordsBook.setOnClickListener {
            val wordId = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            var isCustom = model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom ?: 1
            wordId?.let {
                // On success the local copy flips between 1 and 2, e.g. 2 becomes 1 and both book
                // icons are unselected. The record's own isCustom field is not changed here.
                model.customBookAddWord(it) {
                    isCustom = if (isCustom == 2) 1 else 2
                    viewBinding.ivAdd2CustomWordsBook.isSelected = isCustom == 2
                    viewBinding.iclOpear.ivAddBook.isSelected = isCustom == 2
                }
            }
        }

        // Reads the id from the Intent only, before getData runs. A word opened by infoId shows no
        // previous or next button and no setting entry.
        if (model.id.isNotEmpty()){
            viewBinding.functionsView.setShowSettingAble(false)
            viewBinding.tvSyg.visibility = View.GONE
            viewBinding.tvXyg.visibility = View.GONE
        }else{
            viewBinding.functionsView.setShowSettingAble(true)
            viewBinding.tvSyg.visibility = View.VISIBLE
            viewBinding.tvXyg.visibility = View.VISIBLE
        }

        // Items 0 and 1 act on the selected queue entry when model.id is empty and on wordDetail
        // otherwise; the remaining items behave the same in both modes.
        viewBinding.functionsView.setItemClickListener {
            when(it){
                0->{
                    if(model.id.isEmpty()){
                        model.getSelectedContent()?.let {
                            // Any value other than 1, including null, counts as marked and is
                            // cleared with deleteWordInBook(familiarId). A value of 1 becomes 2
                            // and is added through addHomeGXCK with type 2. setContent shows the
                            // skilled state for 2.
                            if(it.isFamiliar != 1){
                                it.isFamiliar = 1
                                model.deleteWordInBook(it.familiarId?:"")
                            }else{
                                it.isFamiliar = 2
                                model.addHomeGXCK(2, word = it.vocabularyObject?.wordsCode, id = it.vocabularyId?:"", wordBankType = 2) {
                                }
                            }

                            // Re-runs the contentSuccess observer so setContent redraws the
                            // skilled state from the changed field.
                            model.contentSuccess.value = true
                        }
                    }else{
                        // Same toggle on wordDetail, using its own wordsCode and id.
                        model.wordDetail?.let {
                            if(it.isFamiliar != 1){
                                it.isFamiliar = 1
                                model.deleteWordInBook(it.familiarId?:"")
                            }else{
                                it.isFamiliar = 2
                                model.addHomeGXCK(2, word = it.wordsCode, id = it.id?:"", wordBankType = 2) {
                                }
                            }

                            model.contentSuccess.value = true
                        }
                    }
                }
                1-> {
                    if (model.id.isEmpty()) {
                        model.getSelectedContent()?.let {
                            // JCXXRequest gets the book id and the word id; its other two
                            // arguments are null.
                            JCDialog(JCXXRequest(null, model.englishBooksId, null, it.vocabularyId ?: "")).show(
                                supportFragmentManager
                            )
                        }
                    } else {
                        model.wordDetail?.let {
                            JCDialog(JCXXRequest(null, model.englishBooksId, null, it.id ?: "")).show(
                                supportFragmentManager
                            )
                        }
                    }
                }
                2-> {
                    // Opens SCJDCActivity with no word data.
                    SCJDCActivity.start(mActivity)
                }
                3-> {
                    breakThroughFragmentModel.wordEmigratedGetBook({
                    }) {
                    }
                }
                4 -> {
                    if (model.id.isNullOrEmpty()) {
                        viewBinding.tvZrpdf.visibility
                        viewBinding.tvCffy.visibility
                        // The queue branch leaves the third positional argument at its default,
                        // while the detail branch passes false for it. Both hand over idList as
                        // JSON and the current idListIndex.
                        SpellPracticeActivity4.start(
                            this,
                            model.id,
                            isRelearning = model.isRelearning,
                            currentPosition = idListIndex,
                            idlist = GsonUtils.toJson(idList),
                            isFromLookAllDoneStudy = isFromLookAllDoneStudy
                        )
                    } else {
                        SpellPracticeActivity4.start(
                            this,
                            model.id,
                            false,
                            model.isRelearning,
                            currentPosition = idListIndex,
                            idlist = GsonUtils.toJson(idList),
                            isFromLookAllDoneStudy = isFromLookAllDoneStudy
                        )
                    }
                }
                5->{ //便签
                    // The dialog starts from the first note's content, or from an empty string
                    // when there is no note.
                    var str = ""
                    model.bjResponse?.let {
                        if (it.isNotEmpty()) {
                            it[0]?.let { itBean ->
                                str = itBean.content ?: ""
                            }
                        }
                    }
                    // Confirming also sets isUserOperateNote so the reload opens the note tab;
                    // cancelling only reloads.
                    val dialog = JBJDialog(str, sure = {
                        isUserOperateNote = true
                        getData(true)
                    }) {
                        getData(true)
                    }
                    dialog.show(supportFragmentManager)
                }
                6->{ //设置
                    startActivity(SettingActivity2::class.java)
                }
            }
        }

        // Same toggle rule as item 0, using isFavorites and favoritesId, with addHomeGXCK type 3.
        viewBinding.ivCollect.setOnClickListener { view ->
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    if (it.isFavorites != 1) {
                        //单词已收藏时，点击表示取消收藏
                        it.isFavorites = 1
                        model.deleteWordInBook(it.favoritesId ?: "")
                    } else {
                        //单词未收藏时，点击表示收藏
                        it.isFavorites = 2
                        model.addHomeGXCK(3, word = it.vocabularyObject?.wordsCode, id = it.vocabularyId?:"", wordBankType = 2) {
                        }
                    }
                    // The queue branch updates the two favorite icons directly. The detail branch
                    // below redraws through contentSuccess instead.
                    view.isSelected = it.isFavorites == 2

                    viewBinding.iclOpear.ivAddLike.isSelected = it.isFavorites == 2
                }
            } else {
                model.wordDetail?.let {
                    if (it.isFavorites != 1) {
                        //单词已收藏时，点击表示取消收藏
                        it.isFavorites = 1
                        model.deleteWordInBook(it.favoritesId ?: "")
                    } else {
                        //单词未收藏时，点击表示收藏
                        it.isFavorites = 2
                        model.addHomeGXCK(3, word = it.wordsCode, id = it.id?:"", wordBankType = 2) {
                        }
                    }
                    model.contentSuccess.value = true
                }
            }
        }

        viewBinding.tvChineseTranslation.setOnClickListener {
            it.isSelected = !it.isSelected
            // 999 lines shows the full translation while selected; otherwise it is cut to 4 lines.
            viewBinding.tvChineseTranslation.maxLines = if (it.isSelected) 999 else 4
        }


        viewBinding.stvAiLearn.setOnClickListener {
            // Takes the word text from the queue entry, then wordDetail, then wordDetailForIdList;
            // it may still be null.
            val wordsCode = model.getSelectedContent()?.vocabularyObject?.wordsCode
                ?: model.wordDetail?.wordsCode ?: model.wordDetailForIdList?.vocabularyObject?.wordsCode
            AiChatActivity.start(mActivity,wordsCode)
        }

        //美式发音
        viewBinding.ll01.setOnClickListener { view ->
            userClick = true

            // Any pending sound job is cancelled before a new url is set.
            model.soundJob?.cancel()
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    view.isSelected = true
                    model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                    // A count of 1 asks the sound observer for one playback of soundUrl.
                    model.sound.value = 1
                }
            } else {
                model.wordDetail?.let {
                    view.isSelected = true
                    model.soundUrl = it.soundUs ?: ""
                    model.sound.value = 1
                }
                // In detail mode both records may be present. This block runs last, so
                // wordDetailForIdList's url wins when both exist.
                model.wordDetailForIdList?.let {
                    view.isSelected = true
                    model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                    model.sound.value = 1
                }
            }
        }

        //英式发音
        viewBinding.ll02.setOnClickListener { view ->
            userClick = true

            // Same flow as ll01, using the UK url.
            model.soundJob?.cancel()
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    view.isSelected = true
                    model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                    model.sound.value = 1
                }
            } else {
                model.wordDetail?.let {
                    view.isSelected = true
                    model.soundUrl = it.soundUk ?: ""
                    model.sound.value = 1
                }
                model.wordDetailForIdList?.let {
                    view.isSelected = true
                    model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                    model.sound.value = 1
                }
            }
        }

        viewBinding.ivIse.preventDuplicateClick {
            SpeechIseActivity.start(this, model.id, isRelearning = model.isRelearning, isFromDetail = false, type = 1)
        }
        // 123 记忆法
        viewBinding.tvMethod1.setOnClickListener { dealItemClick(0) }
        //自然拼读法
        viewBinding.tvZrpdf.setOnClickListener { dealItemClick(1) }
        // 拆分法
        viewBinding.tvCffy.setOnClickListener { dealItemClick(2) }
        //词根词缀法
        viewBinding.tvMethod2.setOnClickListener { dealItemClick(3) }
        //备注
        viewBinding.tvMethod3.setOnClickListener { dealItemClick(4) }

        //拆分法音标
        viewBinding.clCffy.ivAudioSplitPronounce.setOnClickListener {
            // Replays through the US or UK button depending on the stored preference, so url
            // choice and button selection follow the same path as a direct tap.
            if (getIsPlayUsPhonetic()) {
                viewBinding.ll01.callOnClick()
            } else {
                viewBinding.ll02.callOnClick()
            }
        }

        //自然拼读法音标
        viewBinding.clZrpdf.ivAudioZrpdPronounce.setOnClickListener {
            // After one second the spelling clips play in order from the first, unless the fxc
            // panel is showing by then.
            naturalPhonicsHelper.getZRPDDatas()?.let { spellData ->
                viewBinding.ll01.postDelayed({
                    if (viewBinding.fxc.isGone) {
                        play(spellData, 0)
                    }
                }, 1000.toLong())
            }
        }

        //上一个
        viewBinding.tvSyg.preventDuplicateClick {
            // When the right button reads "确定认识", this button reads "模糊，下一词" and moves on as
            // the right one does. Otherwise it steps back through idList when there is one, or
            // back through the queue with model.pre(). In every case the pair is reset to
            // "上一词"/"下一词".
            setStateRestore()

            if (viewBinding.tvXyg.text.toString() == "确定认识") {
                viewBinding.tvXyg.callOnClick()
            } else {
                if (!idList.isNullOrEmpty()) {
                    getWordDetailData(2)
                } else {
                    model.pre()
                }

            }

            viewBinding.tvSyg.setText("上一词")
            viewBinding.tvXyg.setText("下一词")
            viewBinding.skms.setVisibility(View.GONE)
            viewBinding.fxc.setVisibility(View.GONE)
        }
        //下一个
        viewBinding.tvXyg.preventDuplicateClick {
            // When the left label reads "模糊，下一词" in the queue, the current entry is removed and
            // the word after it shown. With an idList it steps forward through idList. Otherwise
            // the queue advances with model.next(). Afterwards the pair always becomes
            // "上一词"/"下一词", so the next press moves on again.
            setStateRestore()

            if (viewBinding.tvSyg.text.toString() == "模糊，下一词" && idList.isNullOrEmpty()) {
                model.contents.removeAt(model.selectedIndex)
                model.contentSuccess.value = true
            } else {
                if (!idList.isNullOrEmpty()) {
                    getWordDetailData(1)
                } else {
                    model.next()
                }
            }

            viewBinding.tvSyg.setText("上一词")
            viewBinding.tvXyg.setText("下一词")
            viewBinding.skms.setVisibility(View.GONE)
            viewBinding.fxc.setVisibility(View.GONE)
        }

        //发音
        viewBinding.fxc.dc.play.setOnClickListener {
            // The fxc play button replays the US sound through ll01.
            viewBinding.ll01.callOnClick()
        }

        // Tapping an option marks it only when the list holds at least four entries; the index
        // passed matches the option's position.
        viewBinding.fxc.xx1.setOnClickListener {
            model.fxcydcda.value?.let {
                if (it.size > 3) {
                    setFXCSelView(it, viewBinding.fxc.xx1, 0, viewBinding.fxc.xx1, viewBinding.fxc.xx2, viewBinding.fxc.xx3, viewBinding.fxc.xx4)
                }
            }
            showFXCDialog()
        }

        viewBinding.fxc.xx2.setOnClickListener {
            model.fxcydcda.value?.let {
                if (it.size > 3) {
                    setFXCSelView(it, viewBinding.fxc.xx2, 1, viewBinding.fxc.xx1, viewBinding.fxc.xx2, viewBinding.fxc.xx3, viewBinding.fxc.xx4)
                }
            }
            showFXCDialog()
        }

        viewBinding.fxc.xx3.setOnClickListener {
            model.fxcydcda.value?.let {
                if (it.size > 3) {
                    setFXCSelView(it, viewBinding.fxc.xx3, 2, viewBinding.fxc.xx1, viewBinding.fxc.xx2, viewBinding.fxc.xx3, viewBinding.fxc.xx4)
                }
            }
            showFXCDialog()
        }

        viewBinding.fxc.xx4.setOnClickListener {
            model.fxcydcda.value?.let {
                if (it.size > 3) {
                    setFXCSelView(it, viewBinding.fxc.xx4, 3, viewBinding.fxc.xx1, viewBinding.fxc.xx2, viewBinding.fxc.xx3, viewBinding.fxc.xx4)
                }
            }
            showFXCDialog()
        }

        viewBinding.skms.dc.slc.setOnClickListener {
            // The skms buttons forward to the matching main controls, so toggling and requests
            // happen in one handler.
            viewBinding.functionsView.ivMarkSkilled.callOnClick()
        }

        viewBinding.skms.dc.sc.setOnClickListener {
            viewBinding.ivCollect.callOnClick()
        }

        viewBinding.skms.dc.play.setOnClickListener {
            viewBinding.ll01.callOnClick()
        }

        viewBinding.skms.dc.cksy.setOnClickListener {
            showCKSYDialog()
        }

        // The first option switches the button pair to "模糊，下一词"/"确定认识", the labels tvSyg and tvXyg
        // read to choose removal or advance.
        viewBinding.skms.xx1.setOnClickListener {
            viewBinding.skms.visibility = View.GONE
            viewBinding.tvSyg.text = "模糊，下一词"
            viewBinding.tvXyg.text = "确定认识"
        }

        // The second option hides the panel and restores the normal labels; xx3 does the same
        // through this handler.
        viewBinding.skms.xx2.setOnClickListener {
            viewBinding.skms.visibility = View.GONE
            viewBinding.tvSyg.text = "上一词"
            viewBinding.tvXyg.text = "下一词"
        }

        viewBinding.skms.xx3.setOnClickListener {
            viewBinding.skms.xx2.callOnClick()
        }

        //加入自定义单词本
        viewBinding.iclOpear.ivAddBook.preventDuplicateClick {
            // The three iclOpear shortcuts forward to the main controls, so each action has one
            // implementation.
            viewBinding.ivAdd2CustomWordsBook.callOnClick()
        }

        //已熟悉
        viewBinding.iclOpear.ivAddKnow.preventDuplicateClick {
            viewBinding.functionsView.ivMarkSkilled.callOnClick()
        }

        //爱心快捷入口
        viewBinding.iclOpear.ivAddLike.preventDuplicateClick {
            viewBinding.ivCollect.callOnClick()
        }

        // Each load or toggle lands here. fxc is hidden and split-pronounce playback re-enabled
        // before rendering.
        model.contentSuccess.observe(this) {
            viewBinding.fxc.setVisibility(View.GONE)
            splitPronounceHelper.setZRPDIsPlay(true)
            if (model.id.isEmpty()) {
                val selectedContent = model.getSelectedContent()
                // A null entry means the queue is used up: the completion screen gets the
                // learnDayId and the queue size, and this activity finishes.
                if(selectedContent == null){
                    CompleteActivity2.start(mActivity, model.learnDayId, false, model.contents.size)
                    finish()
                    return@observe
                }
                setContent(selectedContent)
                // addBookWord is called with the entry's book id and infoId each time a word is
                // shown; its callback does nothing here.
                model.addBookWord(selectedContent.englishBooksId?:"",selectedContent.vocabularyObject?.infoId?:"") {
                }
                selectedContent.vocabularyObject?.infoId?.let { infoId ->
                    wordIdForWordStatus = infoId
                }

            } else {
                // In id mode the record fetched by getWordDetail2 is shown, and its learnDayId
                // replaces the one taken from currentBook.
                if(!idList.isNullOrEmpty()){
                    val wordDetailForIdList = model.wordDetailForIdList
                    wordDetailForIdList?.let {
                        setContent(wordDetailForIdList)
                        it.vocabularyObject?.infoId?.let { infoId ->
                            wordIdForWordStatus = infoId
                        }
                        model.learnDayId = wordDetailForIdList.learnDayId?:""
                        model.addBookWord(wordDetailForIdList.englishBooksId?:"",wordDetailForIdList.vocabularyObject?.infoId?:"") {
                        }
                    }
                }else{
                    // With an infoId and no idList, wordDetail is shown and its id is used for
                    // status changes.
                    model.wordDetail?.let {
                        setContent(contentDetail = it)
                        it.id?.let { wordId ->
                            wordIdForWordStatus = wordId
                        }
                        model.addBookWord(it.englishBooksId?:"",it.id?:"") {
                        }
                    }
                }
            }
        }

        // A new option list shows the fxc panel and stops split-pronounce playback.
        model.fxcydcda.observe(this) {
            viewBinding.fxc.setVisibility(View.VISIBLE)
            splitPronounceHelper.setZRPDIsPlay(false)
            viewBinding.root.isSelected = true

            // rightIndex ends as the last index whose answerState is true; e.g. states [false,
            // true, false, false] give 1, and none true leaves -1, so no option counts as right.
            rightIndex = -1
            model.fxcydcda.value?.let {
                for (i in it.indices) {
                    val listBean = it[i]
                    if (listBean.answerState == true) {
                        rightIndex = i
                    }
                }
            }

            // The fxc panel renders the selected queue entry, and its vocabularyId is used for
            // status changes.
            model.getSelectedContent()?.let {
                setContent(it)
                it.vocabularyId?.let { vocabularyId ->
                    wordIdForWordStatus = vocabularyId
                }
            }

            // Only the first four options are used, and only when at least four arrive. An option
            // without a name is hidden, and all four are reset to black text and background state
            // 0.
            if(it.size > 3){
                if (it[0].wordsName.isNullOrEmpty()) {
                    viewBinding.fxc.xx1.setVisibility(View.GONE)
                }else{
                    viewBinding.fxc.xx1.setVisibility(View.VISIBLE)
                }
                if (it[1].wordsName.isNullOrEmpty()) {
                    viewBinding.fxc.xx2.setVisibility(View.GONE)
                }else{
                    viewBinding.fxc.xx2.setVisibility(View.VISIBLE)
                }

                if (it[2].wordsName.isNullOrEmpty()) {
                    viewBinding.fxc.xx3.setVisibility(View.GONE)
                }else{
                    viewBinding.fxc.xx3.setVisibility(View.VISIBLE)
                }

                if (it[3].wordsName.isNullOrEmpty()) {
                    viewBinding.fxc.xx4.setVisibility(View.GONE)
                }else{
                    viewBinding.fxc.xx4.setVisibility(View.VISIBLE)
                }


                viewBinding.fxc.xx1.name.setTextColor(Color.BLACK)
                viewBinding.fxc.xx1.name.setText(it[0].wordsName ?: "")
                viewBinding.fxc.xx1.background.refresh(0)
                viewBinding.fxc.xx2.name.setTextColor(Color.BLACK)
                viewBinding.fxc.xx2.name.setText(it[1].wordsName ?: "")
                viewBinding.fxc.xx2.background.refresh(0)
                viewBinding.fxc.xx3.name.setTextColor(Color.BLACK)
                viewBinding.fxc.xx3.name.setText(it[2].wordsName ?: "")
                viewBinding.fxc.xx3.background.refresh(0)
                viewBinding.fxc.xx4.name.setTextColor(Color.BLACK)
                viewBinding.fxc.xx4.name.setText(it[3].wordsName ?: "")
                viewBinding.fxc.xx4.background.refresh(0)


                // Plays the US sound for the new question.
                viewBinding.ll01.callOnClick()
            }
        }

        viewBinding.atv1.preventDuplicateClick {
            // The atv buttons and phonetic texts pass the queue entry's word text, not model.id,
            // with type 4, 5 or 6.
            SpeechIseActivity.start(
                mActivity,
                model.getSelectedContent()?.vocabularyObject?.wordsCode ?:"",
                isRelearning = model.isRelearning,
                isFromDetail = false, type = 4)
        }

        viewBinding.atv2.preventDuplicateClick {
            SpeechIseActivity.start(
                mActivity,
                model.getSelectedContent()?.vocabularyObject?.wordsCode?:"",
                isRelearning = model.isRelearning,
                isFromDetail = false, type = 4)
        }

        viewBinding.tvPhoneticUs.preventDuplicateClick {
            SpeechIseActivity.start(
                mActivity,
                model.getSelectedContent()?.vocabularyObject?.wordsCode?:"",
                isRelearning = model.isRelearning,
                isFromDetail = false, type = 5)
        }
        viewBinding.tvPhoneticUk.preventDuplicateClick {
            SpeechIseActivity.start(
                mActivity,
                model.getSelectedContent()?.vocabularyObject?.wordsCode?:"",
                isRelearning = model.isRelearning,
                isFromDetail = false, type = 6)
        }



        // A positive value plays after 100 ms; zero or less goes to dealItemClickForWord. An empty
        // soundUrl falls back to text-to-speech of the shown word.
        model.sound.observe(this) {
            if (it > 0) {
                viewBinding.tvWord.postDelayed({
                    if (viewBinding == null) return@postDelayed
                    if (model.soundUrl.isEmpty()) {
                        TTSUtils.startSpeaking(viewBinding.tvWord.text.toString(), mediaPlayerCallback)
                    } else {
                        // Both branches play model.soundUrl with the same callback; userClick is
                        // cleared only after a tap-started playback while tvZrpdf is selected.
                        if (viewBinding.tvZrpdf.isSelected.not()) {
                            MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                        } else {
                            if (userClick) {
                                MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                                userClick = false
                            } else {
                                MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                            }
                        }
                    }
                }, 100.toLong())


            } else {
                dealItemClickForWord(wordPosition)
            }
        }

        viewBinding.iclOpear.stvWordExpand.preventDuplicateClick {
            // Checks rbStudy and replaces the status listener; see setRGStatus.
            setRGStatus(true)
        }

        // The AI entry is hidden while reviewModeAndLatestVersion is true.
        viewBinding.stvAiLearn.isVisible = !reviewModeAndLatestVersion

        // First load; in id mode it reads idListIndex, which was seeded from position.
        getData(true)
    }

    /**
     * -1 means no option has answerState true.
     */
    var rightIndex = -1
    /**
     * sleIndex is the tapped option. Correct: the answer is marked right and tvXyg moves on after
     * 1 s. Wrong: the answer is marked right and the tapped option wrong, then all four are reset
     * after 500 ms with no advance. E.g. rightIndex 2 and a tap on xx1 colors xx3 and xx1, then
     * clears both. With rightIndex -1 nothing is marked and only the reset runs.
     */
    fun setFXCSelView(list: ArrayList<FXCYDDAResponse>, selView: ItemContentView21, sleIndex: Int, xx1: ItemContentView21, xx2: ItemContentView21, xx3: ItemContentView21, xx4: ItemContentView21) {
        if (rightIndex == sleIndex) {
            when (rightIndex) {
                0 -> {
                    setState(list[rightIndex], xx1, xx1)
                }

                1 -> {
                    setState(list[rightIndex], xx2, xx2)
                }

                2 -> {
                    setState(list[rightIndex], xx3, xx3)
                }

                3 -> {
                    setState(list[rightIndex], xx4, xx4)
                }
            }
        } else {
            when (rightIndex) {
                0 -> {
                    setState(list[rightIndex], xx1, selView)
                }

                1 -> {
                    setState(list[rightIndex], xx2, selView)
                }

                2 -> {
                    setState(list[rightIndex], xx3, selView)
                }

                3 -> {
                    setState(list[rightIndex], xx4, selView)
                }
            }
            viewBinding.ll01.postDelayed({
                setStateRestore()
            }, 500.toLong())
        }
        if (sleIndex == rightIndex) {
            viewBinding.tvXyg.postDelayed({
                viewBinding.tvXyg.callOnClick()
            }, 1000.toLong())
        }
    }

    /**
     * Marks the answer option alone through the one-view setState; rightIndex 0 or -1 leaves the
     * options as they are.
     */
    fun setFXCSelView(list: ArrayList<FXCYDDAResponse>, xx1: ItemContentView21, xx2: ItemContentView21, xx3: ItemContentView21, xx4: ItemContentView21) {
        if (rightIndex != 0 && rightIndex != -1) {
            when (rightIndex) {
                0 -> {
                    setState(list[rightIndex], xx1)
                }

                1 -> {
                    setState(list[rightIndex], xx2)
                }

                2 -> {
                    setState(list[rightIndex], xx3)
                }

                3 -> {
                    setState(list[rightIndex], xx4)
                }
            }
        }
    }

    /**
     * Tab index of the last dealItemClick, read by the sound observer.
     */
    private var wordPosition = 0
    private fun dealItemClick(position: Int) {
        // sound is set after wordPosition and isDealItemClick. If fycs is 0 or less, the observer
        // calls dealItemClickForWord with this tab's position. Null settings default to 3
        // plays.
        wordPosition = position
        isDealItemClick = true
        model.sound.value = currentSetting?.fycs ?:3
        // Selection and visibility follow the index: 0 clMethod1, 1 clZrpdf, 2 clCffy, 3
        // clMethod2, 4 bjContent. isInvisible keeps hidden panels' layout space.
        viewBinding.tvMethod1.isSelected = position == 0
        viewBinding.tvZrpdf.isSelected = position == 1
        viewBinding.tvCffy.isSelected = position == 2
        viewBinding.tvMethod2.isSelected = position == 3
        viewBinding.tvMethod3.isSelected = position == 4
        viewBinding.clMethod1.root.isInvisible = position != 0
        viewBinding.clZrpdf.root.isInvisible = position != 1
        viewBinding.clCffy.root.isInvisible = position != 2
        viewBinding.clMethod2.root.isInvisible = position != 3
        viewBinding.bjContent.isInvisible = position != 4
        // Tab 1 skips setWord here; it reaches setWord only through dealItemClickForWord when the
        // sound count is 0 or less.
        if (position != 1
        ) {
            if (viewBinding?.tvWord != null) {
                splitPronounceHelper.setWord(position, viewBinding.tvWord)
            }
        }
    }

    /**
     * Runs only from the sound observer with a count of 0 or less. Posting with delay 0 runs
     * setWord after the current message, once dealItemClick's visibility changes are applied.
     */
    private fun dealItemClickForWord(position: Int) {
        if (position == 1 && isDealItemClick) {
            viewBinding.tvWord.postDelayed({
                if (viewBinding != null) {
                    if (viewBinding.tvWord != null) {
                        splitPronounceHelper.setWord(position, viewBinding.tvWord)
                    }

                }
            }, 0)
        }
        // Cleared on every call, so a later non-positive sound value without a new tab click does
        // not reach setWord.
        isDealItemClick = false
    }

    /**
     * Returning from any started activity re-enables split-pronounce playback, which onPause
     * stops, and reloads the current word or queue.
     */
    override fun onRestart() {
        super.onRestart()
        splitPronounceHelper.setZRPDIsPlay(true)
        getData(true)
    }

    /**
     * With an idList this reloads the word at idListIndex, because type 3 keeps the index.
     * Without an idList the study queue is refetched.
     */
    fun getData(isRefresh: Boolean) {
        if(!idList.isNullOrEmpty()){
            this.getWordDetailData(3)
        }else{
            model.getHomeKSBDC()
        }
    }

    /**
     * type 1 steps forward, 2 steps back, 3 reloads the current index, and any other value
     * restarts at 0. Stepping forward,
     * this first check only fires when the index is already past the end. With 3 ids and
     * idListIndex 2 it passes and the index becomes 3. The range check below then opens the
     * completion screen. With an empty idList it fires at once and finishes.
     */
    fun getWordDetailData(type: Int){
        when(type){
            1 ->{
                if(idListIndex >= idList!!.size){
                    ToasterUtilsI.warning("没有下一个单词了")

                    CompleteActivity2.start(mActivity,model.learnDayId,false,model.contents.size,idList ?: arrayListOf())
                    finish()
                    return
                }
                idListIndex++
            }
            2 ->{
                // At index 0 the method returns before fetching, so the shown word stays.
                if(idListIndex == 0){
                    ToasterUtilsI.warning("前面没有单词了")
                    return
                }
                idListIndex--
            }
            3 ->{
            }
            else ->{
                idListIndex = 0
            }
        }

        // This check also covers type 3 and the reset to 0, which do not check the range
        // themselves.
        if(!idList.isNullOrEmpty()){
            if(idListIndex < 0){
                ToasterUtilsI.warning("前面没有单词了")
                return
            }
            if(idListIndex >= idList!!.size){
                ToasterUtilsI.warning("没有下一个单词了")
                CompleteActivity2.start(mActivity,model.learnDayId,false,model.contents.size,idList ?: arrayListOf())
                finish()
                return
            }
            // model.id is set before the fetch, so the observer takes its detail branch for
            // id-mode words.
            model.id = idList!![idListIndex]
            model.getWordDetail2(idList!![idListIndex])
        }
    }

    /**
     * 0, 1 and 2 check rbStudy, rbYes and rbNo. Other values leave the group as it is. The check
     * is set after the previous listener is removed and before this call's listener is attached.
     * The listener sends the same codes as
     * strings, "0", "1" and "2", for wordIdForWordStatus.
     */
    private fun setWordStatus(wordLearnType : Int){
        // Removing the listener first keeps the programmatic check from calling markWordStatus.
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener(null)
        if(wordLearnType == 0){
            viewBinding.iclOpear.rbStudy.isChecked = true
        }else if(wordLearnType == 1){
            viewBinding.iclOpear.rbYes.isChecked = true
        }else if(wordLearnType == 2){
            viewBinding.iclOpear.rbNo.isChecked = true
        }

        // The word text comes from the queue entry, then wordDetail, then wordDetailForIdList; the
        // id is whatever wordIdForWordStatus holds when the user taps.
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener { group, checkedId ->
            val wordsCode = model.getSelectedContent()?.vocabularyObject?.wordsCode
                ?: model.wordDetail?.wordsCode ?:model.wordDetailForIdList?.vocabularyObject?.wordsCode
            if (checkedId == R.id.rb_no) {
                modelForWord.markWordStatus(wordIdForWordStatus, wordsCode, "2") {
                }
            } else if (checkedId == R.id.rb_study) {
                modelForWord.markWordStatus(wordIdForWordStatus, wordsCode, "0") {
                }
            } else if (checkedId == R.id.rb_yes) {
                modelForWord.markWordStatus(wordIdForWordStatus, wordsCode, "1") {
                }
            }
        }
    }

    /**
     * Returns false only when the first configured method is "自然拼读法" and its entry is "显示";
     * setContent then skips automatic playback. E.g. ["拆分法","自然拼读法"] with both "显示" gives true,
     * since the match is not at index 0; a null list also gives true.
     */
    fun isPlayPhontice(): Boolean {
        val qjListVisible = getQJListVisible()
        val qjList = getQJList()
        var isPlayPhontice = true
        if (qjList != null && qjListVisible != null) {
            for (i in qjList.indices) {
                if ("自然拼读法" == qjList[i] && "显示" == qjListVisible[i] && i == 0) {
                    isPlayPhontice = false
                }
            }
        }
        return isPlayPhontice
    }


    /**
     * Set by taps on ll01 and ll02; cleared by the sound observer only on the tvZrpdf-selected
     * path.
     */
    var userClick: Boolean = false


    /**
     * One adapter instance is reused; setQJAdapter replaces its list on each render.
     */
    val itemQJMethodAdapter = ItemQJMethodAdapter()

    /**
     * Renders either a queue entry or a detail record; the two blocks do the same work on their
     * own field names. After them the note tab, the fxc and skms headers and the method list are
     * refreshed in either case.
     */
    private fun setContent(content: KSBDCResponse.ListBean? = null, contentDetail: ReciteVocabularyListGetWordBean? = null) {
        var wordCode: String? = null
        var favoritesId: Int? = null
        var isFamiliar: Int? = null
        var ipaUk = ""

        content?.let {
            val vocabularyObject = it.vocabularyObject
            wordCode = vocabularyObject?.wordsCode
            ipaUk = it.vocabularyObject?.pronUk ?: ""
            var soundUrl = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            isFamiliar = it.isFamiliar
            favoritesId = it.isFavorites


            // The US url, else the UK url, becomes model.soundUrl when it differs, and a count is
            // written to sound. When US playback is not preferred, the UK url then replaces it.
            // E.g. US "a", UK "b", soundUrl "" and UK preferred: "a" is set, then "b", and each
            // change writes fycs, or 3 without settings, unless isPlayPhontice is false.
            if (soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                if (isPlayPhontice()) {
                    model.sound.value = currentSetting?.fycs ?:3
                }
            }
            // Runs once per render so the radio group shows the word's learning status without
            // sending it.
            setWordStatus(it.wordLearnType)

            soundUrl = vocabularyObject?.soundUk
            if (!getIsPlayUsPhonetic() && soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                if (isPlayPhontice()) {
                    model.sound.value = currentSetting?.fycs ?:3
                }
            }


            // A value of 2 selects an icon for each of isCustom, isFamiliar and isFavorites.
            viewBinding.ivAdd2CustomWordsBook.isSelected = it.isCustom == 2
            viewBinding.iclOpear.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.functionsView.setIsSkilled(isFamiliar == 2)
            viewBinding.iclOpear.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivCollect.isSelected = favoritesId == 2
            viewBinding.iclOpear.ivAddLike.isSelected = favoritesId == 2
            viewBinding.tvWord.text = wordCode
            viewBinding.stvQxIndex.text = "巧学指数："+QXIndexUtils.queryScore(wordCode)
            val pronUs = vocabularyObject?.pronUs
            // A missing phonetic hides that pronunciation button but keeps its space; the text is
            // wrapped in slashes only when present.
            viewBinding.ll01.isInvisible = pronUs.isNullOrEmpty()
            viewBinding.tvPhoneticUs.text = if (pronUs.isNullOrEmpty()) "" else "/$pronUs/"
            val pronUk = vocabularyObject?.pronUk
            viewBinding.ll02.isInvisible = pronUk.isNullOrEmpty()
            viewBinding.tvPhoneticUk.text = if (pronUk.isNullOrEmpty()) "" else "/$pronUk/"


            if (vocabularyObject?.soundUk.isNullOrEmpty()) {
                viewBinding.ivIse.isInvisible = true
                viewBinding.tvIse.isInvisible = true
            }

            isExistIse(vocabularyObject?.wordPhonics)


            // The text is wordsName, then a newline and the translation only when the translation
            // is non-empty.
            viewBinding.tvChineseTranslation.text = (vocabularyObject?.wordsName ?: "") + if (vocabularyObject?.translation.isNullOrEmpty()) "" else "\n" + "${vocabularyObject?.translation}"
            vocabularyObject?.translation
            naturalPhonicsHelper.setData4(vocabularyObject)
            // Tabs 1 and 2 are shown only when the word has spelling entries or split data.
            viewBinding.tvZrpdf.isVisible = vocabularyObject?.wordInfoSpellList?.isNotEmpty() ?: false
            viewBinding.tvCffy.isVisible = vocabularyObject?.wordSplit.isNullOrEmpty().not()


            _123MomentRememberHelper.setData4(vocabularyObject)

            rootsAndAffixesHelper.setData4(vocabularyObject)
            splitPronounceHelper.setData4(vocabularyObject)

            // Tab 0 is hidden only when example audio, split list, combinatorial and image are all
            // empty.
            hidenRelationView(vocabularyObject?.exampleAudio,vocabularyObject?.vocabularySplitList,vocabularyObject?.combinatorial,vocabularyObject?.image)
        }

        contentDetail?.let {
            wordCode = it.wordsCode
            ipaUk = it.pronUk ?: ""
            var soundUrl = it.soundUs ?: it.soundUk
            isFamiliar = it.isFamiliar
            favoritesId = it.isFavorites

            // Same sound choice as the queue block, on the detail record's own fields.
            if (soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                if (isPlayPhontice()) {
                    model.sound.value = currentSetting?.fycs ?:3
                }
            }
            setWordStatus(it.wordLearnType)

            soundUrl = it.soundUk
            if (!getIsPlayUsPhonetic() && soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                if (isPlayPhontice()) {
                    model.sound.value = currentSetting?.fycs ?:3
                }
            }


            viewBinding.ivAdd2CustomWordsBook.isSelected = it.isCustom == 2
            viewBinding.iclOpear.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.functionsView.setIsSkilled(isFamiliar == 2)
            viewBinding.iclOpear.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivCollect.isSelected = favoritesId == 2
            viewBinding.iclOpear.ivAddLike.isSelected = favoritesId == 2
            viewBinding.tvWord.text = wordCode
            viewBinding.stvQxIndex.text = "巧学指数："+QXIndexUtils.queryScore(wordCode)
            val pronUs = it.pronUs
            viewBinding.ll01.isInvisible = pronUs.isNullOrEmpty()
            viewBinding.tvPhoneticUs.text = if (pronUs.isNullOrEmpty()) "" else "/$pronUs/"
            val pronUk = it.pronUk
            viewBinding.ll02.isInvisible = pronUk.isNullOrEmpty()
            viewBinding.tvPhoneticUk.text = if (pronUk.isNullOrEmpty()) "" else "/$pronUk/"


            if (it.soundUk.isNullOrEmpty()) {
                viewBinding.ivIse.isInvisible = true
                viewBinding.tvIse.isInvisible = true
            }

            isExistIse(it.wordPhonics)


            viewBinding.tvChineseTranslation.text = (it.wordsName ?: "") + if (it.translation.isNullOrEmpty()) "" else "\n" + "${it.translation}"
            it.translation
            // The detail record goes to the helpers' setData3, while the queue entry goes to
            // setData4.
            naturalPhonicsHelper.setData3(it)
            viewBinding.tvZrpdf.isVisible = it.wordInfoSpellList?.isNotEmpty() ?: false
            viewBinding.tvCffy.isVisible = it.wordSplit.isNullOrEmpty().not()


            _123MomentRememberHelper.setData3(it)

            rootsAndAffixesHelper.setData3(it)
            splitPronounceHelper.setData3(it)

            hidenRelationView(it.exampleAudio,it.vocabularySplitList,it.combinatorial,it.image)
        }

        // Without notes, tab 4 is hidden and tab 0 clicked. With notes, the note views are rebuilt
        // and tab 4 is clicked once after the note dialog is confirmed, else tab 0. setQJAdapter
        // at the end may click a different tab.
        if (model.bjResponse.isNullOrEmpty()) {
            viewBinding.tvMethod3.visibility = View.INVISIBLE
            viewBinding.tvMethod1.callOnClick()
        } else {
            viewBinding.tvMethod3.visibility = View.VISIBLE
            // Cleared first because setContent runs on every reload.
            viewBinding.bjContent.removeAllViews()
            model.bjResponse?.forEach {
                //添加标签
                val itemBJView =ItemBJView.ChildView(mActivity)
                itemBJView.name.text = it.content ?: ""
                viewBinding.bjContent.addView(itemBJView)
            }
            if(isUserOperateNote){
                isUserOperateNote = false
                viewBinding.tvMethod3.callOnClick()
            }else{
                viewBinding.tvMethod1.callOnClick()
            }
        }


        viewBinding.fxc.dc.name.text = wordCode
        // refreshState is a one-shot model flag; only on that render is skms shown, and only when
        // xxms is 2 and fxc is hidden.
        if (model.refreshState) {
            model.refreshState = false
            viewBinding.skms.isVisible = currentSetting?.xxms == 2 && viewBinding.fxc.isGone
        }

        // The skms header mirrors favorite, word, UK phonetic and skilled state; ipaUk stays ""
        // when neither record was given.
        viewBinding.skms.dc.let { skmsDcView ->
            skmsDcView.sc.isSelected = favoritesId == 2
            skmsDcView.name.text = wordCode
            skmsDcView.soundmark.text = ipaUk
            if (isFamiliar == 2) {
                skmsDcView.slc.isSelected = true
                skmsDcView.slc.setTextColor(0xff055ffd.toInt())
                skmsDcView.slc.setText("已熟练")

            } else {
                skmsDcView.slc.isSelected = false
                skmsDcView.slc.setTextColor(0xff999999.toInt())
                skmsDcView.slc.setText("标记为熟练词")
            }
        }

        // Runs last so it sees the tab visibility set above.
        setQJAdapter()
    }

    /**
     * Called after the soundUk check in setContent, so wordPhonics alone decides the final
     * visibility of ivIse and tvIse.
     */
    private fun isExistIse(wordPhonics: String?) {
        if ((wordPhonics).isNullOrEmpty()) {
            viewBinding.ivIse.isInvisible = true
            viewBinding.tvIse.isInvisible = true
        } else {
            viewBinding.ivIse.isVisible = true
            viewBinding.tvIse.isVisible = true
        }
    }

    private fun hidenRelationView(currentWord: KSBDCResponse.ListBean.VocabularyObject?) {
        if (currentWord?.exampleAudio.isNullOrEmpty()) {
            viewBinding.tvMethod1.visibility = View.GONE
        }
    }

    /**
     * Hides tab 0 only when all four inputs are empty, and shows it otherwise. The single-argument
     * overload uses GONE instead.
     */
    private fun hidenRelationView(exampleAudio :String? , wordInfoSplit: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>? , combinatorial :String? , image :String?) {
        if (exampleAudio.isNullOrEmpty() && wordInfoSplit.isNullOrEmpty() && combinatorial.isNullOrEmpty() && image.isNullOrEmpty()) {
            viewBinding.tvMethod1.visibility = View.INVISIBLE
        } else {
            viewBinding.tvMethod1.visibility = View.VISIBLE
        }
    }


    //背景变色的小标识
    private fun setState(result: FXCYDDAResponse, view: ItemContentView21) {
        // Resets all four options, then shows the given one with the right icon and state 1 when
        // answerState is true, else the close icon and state 2.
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

    //背景变色复原
    private fun setStateRestore() {
        // Also run by tvSyg and tvXyg before moving, so no mark carries over to the next word.
        viewBinding.fxc.xx1.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx1.background.refresh(0)
        viewBinding.fxc.xx2.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx2.background.refresh(0)
        viewBinding.fxc.xx3.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx3.background.refresh(0)
        viewBinding.fxc.xx4.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx4.background.refresh(0)
    }

    /**
     * Resets all four, then marks viewRight with the right icon and state 1; a different tapped
     * option also gets the close icon and state 2.
     */
    private fun setState(result: FXCYDDAResponse, viewRight: ItemContentView21, viewSel: ItemContentView21) {
        viewBinding.fxc.xx1.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx1.background.refresh(0)
        viewBinding.fxc.xx2.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx2.background.refresh(0)
        viewBinding.fxc.xx3.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx3.background.refresh(0)
        viewBinding.fxc.xx4.name.setTextColor(Color.BLACK)
        viewBinding.fxc.xx4.background.refresh(0)

        viewRight.name.setTextColor(Color.WHITE)
        if (viewRight == viewSel) {
            viewRight.icon.setBackgroundResource(R.drawable.icon_right_white)
            viewRight.background.refresh(1)
        } else {
            viewRight.icon.setBackgroundResource(R.drawable.icon_right_white)
            viewRight.background.refresh(1)
            viewSel.icon.setBackgroundResource(R.drawable.icon_close_white)
            viewSel.background.refresh(2)
        }
    }

    private fun showFXCDialog() {
    }


    private fun showCKSYDialog() {
        // getOrNull returns null when selectedIndex is outside the queue, and then no dialog is
        // shown. The first callback replays the US sound; the second moves to the next word.
        model.contents.getOrNull(model.selectedIndex)?.let {
            CKSYDialog(it, {
                viewBinding.ll01.callOnClick()
            }) {
                viewBinding.tvXyg.callOnClick()
            }.show(supportFragmentManager)
        }
    }

    /**
     * Both pronunciation buttons are deselected when a clip ends, then the current count goes to
     * model.repeatSound, with null passed as 0.
     */
    private val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            viewBinding.ll01.isSelected = false
            viewBinding.ll02.isSelected = false
            LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
            model.repeatSound(model.sound.value ?: 0)
        }
    }

    /**
     * Plays ipaAudio of array[pos] and starts the next entry from its completion, e.g. three
     * entries play 0, 1, 2 and stop.
     */
    fun play(array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>, pos : Int) {
        MediaPlayerUtils.getInstance().play(array[pos].ipaAudio, object : MediaPlayerCallback() {
            override fun onCompletion2(mp: MediaPlayer?) {
                //依次播放下一个拼读音频
                if (pos + 1 < array.size) {
                    play(array, pos + 1)
                }
            }
        })
    }

    /**
     * With isClickOther, rbStudy is checked while the setWordStatus listener is still attached, so
     * a change sends status "0". The listener set afterwards has empty branches, so later taps
     * send nothing until setWordStatus runs again.
     */
    fun setRGStatus(isClickOther: Boolean = false){
        if(isClickOther){
            viewBinding.iclOpear.rbStudy.isChecked = true
            viewBinding.iclOpear.tvStudy.text = "学习中"
        }
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_no) {
            } else if (checkedId == R.id.rb_study) {
            } else if (checkedId == R.id.rb_yes) {
            }
        }
    }

    /**
     * Builds list from visible tabs in fixed order, then list1 keeps qjList's order, taking an
     * entry only if its tab is visible and qjListVisible has "显示" at the same index. E.g. qjList
     * ["拆分法","123瞬记法"] with both "显示" and both tabs visible gives ["拆分法","123瞬记法"].
     */
    private fun setQJAdapter() {
        val list = ArrayList<String>()
        val qjList = getQJList()
        if (viewBinding.tvMethod1.isVisible) list.add("123瞬记法")
        if (viewBinding.tvZrpdf.isVisible) list.add("自然拼读法")
        if (viewBinding.tvCffy.isVisible) list.add("拆分法")
        if (viewBinding.tvMethod2.isVisible) list.add("词根词缀法")
        if (viewBinding.tvMethod3.isVisible) {
            list.add("笔记")
            // "笔记" is appended to qjList, so it passes only when qjListVisible has "显示" at that
            // new last index; getOrNull returns null past the end, which leaves notes out.
            qjList?.add("笔记")
        }

        val list1 = ArrayList<String>()
        val qjListVisible = getQJListVisible()
        if(qjList != null){
            viewBinding.rvQjMethod.isVisible = true
           qjList.forEachIndexed { index, s ->
                if(list.contains(s) && qjListVisible != null){
                    if("显示" == qjListVisible.getOrNull(index)){
                        list1.add(qjList[index])
                    }
                }
           }
            // With no method to show, every panel is hidden and tvWord gets 350.dp in place of the
            // 2.dp used otherwise.
            if(list1.size == 0){
                viewBinding.clMethod1.root.visibility = View.GONE
                viewBinding.clZrpdf.root.visibility = View.GONE
                viewBinding.clCffy.root.visibility = View.GONE
                viewBinding.clMethod2.root.visibility = View.GONE
                viewBinding.bjContent.visibility = View.GONE
                viewBinding.aciv.visibility = View.INVISIBLE

                viewBinding.tvWord.layoutParams.setParams(0.dp, -2, 0, 350.dp, 0, 0)
            }else{
                viewBinding.aciv.visibility = View.INVISIBLE
                viewBinding.tvWord.layoutParams.setParams(0.dp, -2, 0, 2.dp, 0, 0)
            }
        }else{
            // A null qjList hides the method list; list1 stays empty, so no tab is clicked below.
            viewBinding.rvQjMethod.isVisible = false
        }



        viewBinding.rvQjMethod?.apply {
            adapter = itemQJMethodAdapter
            // setQJAdapter runs on every render, so the decoration is added only when none is
            // present.
            if (itemDecorationCount<1) addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(5f), SizeUtils.dp2px(0f)))
        }
        itemQJMethodAdapter.setList(list1)
        // The click listener is replaced on each render; it maps the entry text back to tab
        // indexes 0 to 4 and moves the adapter's selection.
        itemQJMethodAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            itemQJMethodAdapter.setSelPos(position)

            if(item == "123瞬记法"){
                dealItemClick(0)
            }else if(item == "自然拼读法"){
                dealItemClick(1)
            }else if(item == "拆分法"){
                dealItemClick(2)
            }else if(item == "词根词缀法"){
                dealItemClick(3)
            }else if(item == "笔记"){
                dealItemClick(4)
            }
        }

        // 1 hides the US button and 2 the UK button; any other value leaves setContent's choice.
        val enusVisible = getENUSVisible()
        if (enusVisible == 1) {
            viewBinding.ll01.visibility = View.GONE
        } else if (enusVisible == 2) {
            viewBinding.ll02.visibility = View.GONE
        }

        // The first entry is selected and its tab clicked, which replaces the tab clicked earlier
        // in setContent.
        if(list1.size > 0){
            itemQJMethodAdapter.setSelPos(0)
            when (list1[0]) {
                "123瞬记法" -> {
                    viewBinding.tvMethod1.callOnClick()
                }
                "自然拼读法" -> {
                    viewBinding.tvZrpdf.callOnClick()
                }
                "拆分法" -> {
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

    override fun onPause() {
        super.onPause()
        // Stops split-pronounce playback while the screen is not in front; onRestart turns it back
        // on.
        splitPronounceHelper.setZRPDIsPlay(false)
    }

    /**
     * A word opened by id closes at once; in queue mode ExitDialog asks first.
     */
    override fun onBackPressed() {
        if (model.id.isNotEmpty()) {
            finish()
        } else {
            ExitDialog {
                super.onBackPressed()
            }.show(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        // Releases all players and stops speech before the views go away.
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroy()
    }

    override fun getBaseModel(): BaseModel=model

    companion object{
        @JvmStatic
        fun start(context: Context, wordId : String?,isRelearning: Boolean = false, isShowFunctionsView : Boolean = true,
                  isShowSkilled : Boolean = true, idList : ArrayList<String>? = ArrayList(), position : Int = 0,
                  isFromLookAllDoneStudy : Boolean = false){
            // Extra keys match those read in onCreate. idList defaults to an empty list, which
            // makes getData load the queue.
            context.startActivity(Intent(context,DetailJDActivity2::class.java)
                .putExtra("infoId",wordId)
                .putExtra("isRelearning",isRelearning)
                .putExtra("isShowFunctionsView",isShowFunctionsView)
                .putExtra("isShowSkilled",isShowSkilled)
                .putStringArrayListExtra("idList",idList)
                .putExtra("position",position)
                .putExtra("isFromLookAllDoneStudy",isFromLookAllDoneStudy))
        }
    }
}
