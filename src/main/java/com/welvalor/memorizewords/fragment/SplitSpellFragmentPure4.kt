/*
 * Drives one spelling-practice page. It shows a word taken from the daily study list in model,
 * from a single word detail, or, in textbook mode, from a unit word list fetched through
 * modelSignle, and fills the answer, meaning, audio and split-spelling views from it. Loading
 * starts in getData. The page is then filled by the contentSuccess or fxcydcda observer on model,
 * or by the wordLexiconGetWordInfo callback, and each of these ends in a setContent overload.
 * Audio runs through model.sound: a positive value schedules playback, and playback completion
 * sets it to 0. Once a correct answer has set isToNet, that 0 makes the hosting
 * SpellPracticeActivityPure4 move on. The word-book, familiar and favourite buttons flip 1/2 flags
 * on the loaded bean and report the change through the models.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentSplitSpellPure4Binding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper3
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.preventDuplicateClick

/**
 * 拼读模式-自然拼读
 */
class SplitSpellFragmentPure4 : BaseFragment<FragmentSplitSpellPure4Binding>() {

    //传过来的数据
    var json: String? = null

    var bean: ZiRanPingDuBean? = null

    private var param2: String? = null

    private var position = 0

    //预学的id
    private var modelId: String = ""
    //是否切换
    private var isSwitch: Boolean = true
    //是否复习
    private var isRelearning = false
    //是否课本模式
    var isFromTextbook = false
    //课本模式-单元id
    private var unitId: String = ""
    //列表中position
    var currentPosition = 0
    //列表-json
    private var list: String = ""

    val model: DetailJDActivity2Model2 by viewModels()

    val modelSignle: WordsDetailActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance. A missing or null string reads as
        // "". An empty infoId makes the contentSuccess observer use model.getSelectedContent()
        // instead of wordDetail.
        arguments?.let { bundle ->
            modelId = bundle.getString("infoId", "")
            isSwitch = bundle.getBoolean("is_switch_spell_practice", true)
            isRelearning = bundle.getBoolean("is_relearning", false)
            isFromTextbook = bundle.getBoolean("is_from_textbook", false)
            unitId = bundle.getString("unit_id", "")
            currentPosition = bundle.getInt("current_position", 0)
            list = bundle.getString("list", "")
        }
    }

    //恢复重置数据
    fun resumeClear() {
        // Runs at the start of every getData, so the previous word's split lists and meaning text
        // are gone while the next word loads.
        splitPronounceHelper.clearAllAdapter()
        viewBinding.tvMeans.text = ""
    }

    //自然拼读自然拼读练习
    private val mAdapter: NaturalSpellReadFragmentAdapter2 = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2: NaturalSpellReadFragmentAdapter2 = NaturalSpellReadFragmentAdapter2()
    /**
     * This is read once, when the fragment is built, so a later change to the voice setting is not
     * seen until the fragment is created again. reportWord checks it before playing the result
     * sound.
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()//是否开启音效

    private val naturalPhonicsHelper = NaturalPhonicsHelper3()

    //播放音频 监听器
    private val mediaPlayerCallback = object : MediaPlayerCallback() {
        // Both the TTS and the URL playback in the sound observer use this callback, so the end of
        // either kind of playback leads to the same next step.
        override fun onCompletion(mp: MediaPlayer?) {
            //播放结束,交给 sound 观察者处理是否进入下一个
            model.sound.value = 0
        }
    }
    /**
     * Holds the split-spelling answer and fill lists. It is given the two recycler views in
     * onViewCreated and is refilled by setContent only when the word has a wordSplit.
     */
    val splitPronounceHelper = SplitPronounceHelper3()
    private val countDownTimer by lazy {
        object {
            fun resume() {}
            fun pause() {}
            fun cancel() {}
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The phonetic, show-answer and answer views stay hidden until a setContent overload has
        // filled a word and made them visible again.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE
        viewBinding.ivResult.visibility = View.GONE
        // Set here, before onResume calls getData, so the model already has the flag when the
        // first load starts.
        model.isRelearning=isRelearning
        viewBinding.tvList.visibility = View.GONE
        viewBinding.ivList.visibility = View.GONE
        //传入了单词列表时直接解析
        if (list.isNotEmpty())
            // Words passed in as JSON replace the empty datas list. wordLexiconGetBookUnitWord
            // then keeps them instead of the fetched unit list.
            datas = GsonUtils.fromJson(
                list,
                GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            )

        splitPronounceHelper.initAnswer(viewBinding.recyclerViewAnswer)
        splitPronounceHelper.initFillPure( viewBinding.recyclerView)
        splitPronounceHelper.setFragment(this)
        naturalPhonicsHelper.setModel(model)
        // When there is no current book, the model's book ids are left as they were.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }

        model.id = modelId
        model.wordId = modelId
        // An explicit word id hides previous/next here. The isSwitch check further down in this
        // same method sets both views again, so isSwitch decides what is finally shown.
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }

        viewBinding.getAnswer.preventDuplicateClick {
            // Fills the input with the correct spelling taken from the hidden answer text.
            viewBinding.etWord.setText(viewBinding.tvAnswer.text)
        }

        //退格键
        viewBinding.btnBackpace.preventDuplicateClick {
            // Removes only the last character. An empty or null text is left as it is.
            viewBinding.etWord.text?.let { text ->
                if (text.isNotEmpty()) text.delete(text.length - 1, text.length)
            }
        }

        //点击自动发音
        viewBinding.tvPhonetic.preventDuplicateClick {
            // Any positive value replays the current word through the sound observer, from
            // soundUrl or through TTS.
            model.sound.value = 1
        }

        viewBinding.ivAddBook.preventDuplicateClick {
            addBook()
        }

        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }
        viewBinding.ivAddLike.preventDuplicateClick {
            addLick(viewBinding.ivAddLike)
        }

        viewBinding.ilStatus.ivAddLike.preventDuplicateClick {
            addLick(viewBinding.ilStatus.ivAddLike)
        }


        viewBinding.tvPrevious.preventDuplicateClick {
            // Only the lower bound is checked here. The position is stored in the activity, and
            // this fragment's currentPosition is read back from it only in wordLexiconGetWordInfo.
            if (currentPosition > 0) {
                setCurrentPostion(currentPosition - 1)
                getData(true)
            }
        }
        // 下一个
        viewBinding.ivNext.preventDuplicateClick {
            // Next has no upper bound here. For example, with 5 words at position 4 the activity
            // is set to 5, and wordLexiconGetWordInfo finds that 5 is not greater than 5 and loads
            // nothing.
            setCurrentPostion(currentPosition + 1)
            getData(true)
        }

        viewBinding.tvNext.preventDuplicateClick {
            setCurrentPostion(currentPosition + 1)
            getData(true)
        }

        // An empty model.id means list mode: the selected entry is shown, and a null entry is
        // taken to mean the day's plan is done. Otherwise the single wordDetail is shown through
        // the second setContent parameter. addKnow and addLick set this value to force a redraw.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean == null) {
                    ToasterUtilsI.warning("您已完成今日的学习计划")
                    return@observe
                }
                setContent(bean)
            } else {
                val wordDetail = model.wordDetail
                if (wordDetail != null)
                    setContent(null, wordDetail)
            }

        }

        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }

        // Marks the root view selected and redraws from the selected entry. When there is no
        // selected entry, the page stays as it was.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val bean = model.getSelectedContent()
            if (bean != null) {
                setContent(bean)
            }

            it.size
        }

        // A value of 0 or below means playback has ended. Any positive value (1 for a new or
        // tapped word, 2 after a correct answer) means play now.
        model.sound.observe(viewLifecycleOwner) {
            if (it <= 0) {
                // In this file isToNet is set true only by setRight, so a normal end of playback
                // stops here. The flag is cleared first, so a second completion does not advance
                // again.
                if (model.isToNet.value == true) {
                    model.isToNet.value = false

                    // One second after playback ends, the activity switches mode, and if its
                    // clickPosi is not -1 the next button is pressed. Example timing: answer right
                    // at 0 ms, replay requested at about 1000 ms, started about 100 ms later,
                    // switch 1000 ms after it finishes.
                    viewBinding.tvMeans.postDelayed({
                        // The task runs later, so it stops here if the view has gone in the
                        // meantime.
                        if (viewBinding == null) return@postDelayed

                        (mActivity as SpellPracticeActivityPure4).switchModeForNext(1)
                        if ((mActivity as SpellPracticeActivityPure4).clickPosi != -1)
                            viewBinding?.ivNext?.callOnClick()
                    }, 1000)
                }

                return@observe
            }


            // Playback starts 100 ms after the value changes. An empty soundUrl speaks the text of
            // tvAnswer through TTS; any other URL switches the horn icon and plays that URL. The
            // completion then feeds 0 back into this observer.
            viewBinding.etWord.postDelayed({
                if (viewBinding == null) return@postDelayed
                if (model.soundUrl.isEmpty()) {
                    TTSUtils.startSpeaking(viewBinding?.tvAnswer?.text.toString(), mediaPlayerCallback)
                } else {
                    viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_yellow2)
                    MediaPlayerUtils.getInstance().play(
                        model.soundUrl,
                        mediaPlayerCallback
                    )
                }
            }, 100)
        }

        // Both list buttons fetch the unit list for unitId again and then load the word at the
        // activity's position. They become visible only through the textbook setContent.
        viewBinding.tvList.preventDuplicateClick {
            wordLexiconGetBookUnitWord()
        }

        viewBinding.ivList.preventDuplicateClick {
            wordLexiconGetBookUnitWord()
        }
    }

    /**
     * Stores the position only in the activity. getCurrentPostion copies it back into this
     * fragment, and wordLexiconGetWordInfo calls that first.
     */
    fun setCurrentPostion(currentPosition: Int){
        (requireActivity() as SpellPracticeActivityPure4).setcurrentPosition(currentPosition)
    }
    fun getCurrentPostion(){
        currentPosition = (requireActivity() as SpellPracticeActivityPure4).getcurrentPosition()
    }

    /**
     * Fills the page from a list entry (item) or a word detail (item2). If both are given, item2
     * is applied second and its values win. The activity's tab flags are updated before any views
     * are touched.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        judgeIsVisible(item, item2, null)
        if (item != null) {
            val vocabularyObject = item.vocabularyObject
            //答案
            val answer = vocabularyObject?.wordsCode
            vocabularyObject?.pronUk
            // The US URL falls back to the UK one, so with the US preference on, a word that has
            // only a UK URL still plays that file.
            val soundUs = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            item.isFamiliar
            item.isFavorites
            // The US URL (or UK if US is missing) is applied when the US preference is on. When it
            // is off, only the UK URL is applied. sound is raised only when the URL actually changes, so
            // reloading the same word does not replay it. A null URL becomes "", which selects
            // TTS.
            if (getIsPlayUsPhonetic() && soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                model.sound.value = 1
            }

            val soundUk = vocabularyObject?.soundUk
            if (!getIsPlayUsPhonetic()) {
                //优先播放单词，英音
                if (soundUk != model.soundUrl) {
                    // With the UK preference, a word with no UK URL compares null with the stored
                    // string, which is never equal. So soundUrl becomes "" and TTS starts each
                    // time the word is set.
                    model.soundUrl = soundUk ?: ""
                    model.sound.value = 1
                }
            }


            // 2 means the flag is on and 1 means off, the same values the add methods switch
            // between. Both favourite icons follow isFavorites.
            viewBinding.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item.isFavorites == 2
            viewBinding.ilStatus.ivAddLike.isSelected = item.isFavorites == 2
            viewBinding.tvAnswer.text = answer

            //发音音标
            val pronUs = vocabularyObject?.pronUs
            val pronUk = vocabularyObject?.pronUk

            // Shows the name first, then a newline and the translation only when there is one. For
            // example, the name "apple" with no translation shows just "apple".
            viewBinding.tvMeans.text = "${vocabularyObject?.wordsName ?: ""}${if (vocabularyObject?.translation.isNullOrEmpty()) "" else "\n" + vocabularyObject?.translation}"
            //词意
            vocabularyObject?.translation

            naturalPhonicsHelper.setData4(vocabularyObject)

            // Without a word split the tips are shown and the split helper is not refilled, so its
            // lists stay as resumeClear left them.
            if (vocabularyObject?.wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.setData4(vocabularyObject)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        // Same steps as the item branch, read from the flat detail bean and passed to setData3
        // instead of setData4.
        if (item2 != null) {
            //答案
            val answer = item2.wordsCode
            item2.pronUk
            val soundUs = item2.soundUs ?: item2.soundUk
            item2.isFamiliar
            item2.isFavorites
            if (getIsPlayUsPhonetic() && soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                model.sound.value = 1
            }

            val soundUk = item2.soundUk
            if (!getIsPlayUsPhonetic()) {
                //优先播放单词，英音
                if (soundUk != model.soundUrl) {
                    model.soundUrl = soundUk ?: ""
                    model.sound.value = 1
                }
            }


            viewBinding.ivAddBook.isSelected = item2.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item2.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item2.isFavorites == 2
            viewBinding.ilStatus.ivAddLike.isSelected = item2.isFavorites == 2
            viewBinding.tvAnswer.text = answer

            //发音音标
            val pronUs = item2.pronUs
            val pronUk = item2.pronUk

            viewBinding.tvMeans.text =
                (item2.wordsName ?: "") + if (item2.translation.isNullOrEmpty()) "" else "\n" + item2.translation
            //词意
            item2.translation

            naturalPhonicsHelper.setData3(item2)

            if (item2.wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.setData3(item2)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        // Reveals the controls hidden in onViewCreated, even when both arguments were null.
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
    }

    private fun wordLexiconGetBookUnitWord() {
        unitId.let { uid ->
            modelSignle.wordLexiconGetBookUnitWord(uid) { bean ->
                bean?.wordInfoList?.let { list ->
                    if (this@SplitSpellFragmentPure4.list.isNotEmpty()){
                    }else {
                        datas.clear()
                        datas.addAll(list)
                    }
                    // totalCount is set to datas.size here and again in wordLexiconGetWordInfo.
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }
    // 总数
    var totalCount = 0

    //单元单词列表
    var datas = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()

    //获取当前单词,切换界面
    fun wordLexiconGetWordInfo() {
        // Refreshes currentPosition from the activity first, so the index set by previous/next is
        // used. A position past the end, or an entry with no infoId, returns with nothing loaded.
        getCurrentPostion()
        if (datas.size>currentPosition){
            totalCount = datas.size

            val wordId = datas.getOrNull(currentPosition)?.infoId ?: return
            // The callback fills the page, then stores the word's id and english text, which the
            // status radio group sends when the user changes the status.
            modelSignle.wordLexiconGetWordInfo(wordId) { bean ->
                // 重新设置内容
                setContent(bean)

                // 单词状态变更传入的参数
                bean?.infoId?.let {
                    // Updated only when the bean has an id, so a null result keeps the previous
                    // word's id for status marking.
                    wordIdForWordStatus = it
                }

                currentEnglish = bean?.english

            }
            modelSignle.getHomeKSBDCBJ(wordId, true)
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    //加入生词本
    private fun addBook() {
        // Textbook mode reads the id and flag from modelSignle (word first, then currentWord).
        // Other modes read them from wordDetail, then the selected entry. The flag defaults to 1.
        // A Number result replaces it, so a result of 2 lights the icon. With no id, nothing is
        // sent.
        if (isFromTextbook) { //课本模式
            val wordId = modelSignle.word?.id
                ?: modelSignle.currentWord?.infoId
            var currentStatus = modelSignle.word?.isCustom
                ?: modelSignle.currentWord?.isCustom ?: 1
            wordId?.let {
                modelSignle.customBookAddWord(it) {
                    currentStatus =
                        (it as? Number)?.toInt() ?: currentStatus
                    //点亮生词本
                    viewBinding.ivAddBook.isSelected = currentStatus == 2
                }
            }
        } else {
            val wordId = model.wordDetail?.id
                ?: model.getSelectedContent()?.vocabularyId
            var currentStatus = model.wordDetail?.isCustom
                ?: model.getSelectedContent()?.isCustom ?: 1
            wordId?.let {
                model.customBookAddWord(it) {
                    currentStatus =
                        (it as? Number)?.toInt() ?: currentStatus
                    //点亮生词本
                    viewBinding.ivAddBook.isSelected = currentStatus == 2
                }
            }
        }
    }

    // 添加标记熟词
    private fun addKnow() {
        // Flips isFamiliar between 1 and 2 on the loaded bean before any reply comes back. Going
        // to 2 sends addHomeGXCK with 2 as the first argument (addLick uses 3); on success it
        // shows a toast, shows the dialog when slcts is 1, and lights the icon. Going to 1 deletes
        // by familiarId.
        if (isFromTextbook) { //课本模式
            val model = modelSignle.currentWord
            if (model != null) {

                if (model.isFamiliar == 1) {
                    model.isFamiliar = 2
                    this@SplitSpellFragmentPure4.model.addHomeGXCK(
                        2,
                        word = model.english,
                        id = model.infoId ?: "",
                        wordBankType = 2
                    ) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                } else {
                    model.isFamiliar = 1
                    this@SplitSpellFragmentPure4.model.deleteWordInBook(model.familiarId ?: "")
                }

                // The icon follows the new flag at once, without waiting for the request.
                viewBinding.ivAddKnow.isSelected = model.isFamiliar == 2

            }
            // currentWord and word are both checked, so when both are set each one is flipped and
            // each sends its own request.
            val word = modelSignle.word
            if (word != null) {
                if (word.isFamiliar == 1) {
                    word.isFamiliar = 2
                    this@SplitSpellFragmentPure4.model.addHomeGXCK(
                        2,
                        word = word.wordsCode,
                        id = word.id ?: "",
                        wordBankType = 2
                    ) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                } else {
                    word.isFamiliar = 1
                    this@SplitSpellFragmentPure4.model.deleteWordInBook(word.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }

                // 重新设置内容
                this@SplitSpellFragmentPure4.model.contentSuccess.value = true

            }
        } else {
            // An empty model.id selects the list entry and a set id selects wordDetail, the same
            // choice the contentSuccess observer makes, so setting contentSuccess afterwards
            // redraws this same bean.
            if (model.id.isEmpty()) {
                val selectContent = model.getSelectedContent()
                if (selectContent != null) {
                    if (selectContent.isFamiliar == 1) {
                        selectContent.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            word = selectContent.vocabularyObject?.wordsCode,
                            id = selectContent.vocabularyId ?: "",
                            wordBankType = 2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)

                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    } else {
                        selectContent.isFamiliar = 1
                        model.deleteWordInBook(selectContent.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }

                    // 重新设置内容
                    model.contentSuccess.value = true

                }
            } else {
                val selectContent = model.wordDetail
                if (selectContent != null) {
                    if (selectContent.isFamiliar == 1) {
                        selectContent.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            word = selectContent.wordsCode,
                            id = selectContent.id ?: "",
                            wordBankType = 2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)

                                viewBinding.ivAddKnow.isSelected = true
                            }
                        }
                    } else {
                        selectContent.isFamiliar = 1
                        model.deleteWordInBook(selectContent.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }

                    // 重新设置内容
                    model.contentSuccess.value = true

                }
            }
        }
    }

    // 添加收藏
    fun addLick(it: StateListImageView) {
        // Toggles isFavorites the same way addKnow toggles its flag, with 3 as the request's first
        // argument and favoritesId for removal; the add callbacks only read the flag. The icon
        // passed in is set directly. The other favourite icon catches up only in branches that set
        // contentSuccess.
        if (isFromTextbook) { //课本模式
            val model = modelSignle.currentWord
            if (model != null) {

                if (model.isFavorites == 1) {
                    model.isFavorites = 2
                    this@SplitSpellFragmentPure4.model.addHomeGXCK(
                        3,
                        word = model.english,
                        id = model.infoId ?: "",
                        wordBankType = 2
                    ) {
                        model.isFavorites
                    }
                } else {
                    model.isFavorites = 1
                    this@SplitSpellFragmentPure4.model.deleteWordInBook(model.favoritesId ?: "")
                }

                // The clicked icon shows the new state at once, before the request finishes.
                it.isSelected = model.isFavorites == 2
            }

            val word = modelSignle.word
            if (word != null) {

                if (word.isFavorites == 1) {
                    word.isFavorites = 2
                    this@SplitSpellFragmentPure4.model.addHomeGXCK(
                        3,
                        word = word.wordsCode,
                        id = word.id ?: "",
                        wordBankType = 2
                    ) {
                        word.isFavorites
                    }
                } else {
                    word.isFavorites = 1
                    this@SplitSpellFragmentPure4.model.deleteWordInBook(word.favoritesId ?: "")
                }

                // 重新设置内容
                this@SplitSpellFragmentPure4.model.contentSuccess.value = true
            }
        } else {
            if (model.id.isEmpty()) {
                val selectContent = model.getSelectedContent()
                if (selectContent != null) {
                    if (selectContent.isFavorites == 1) {
                        selectContent.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = selectContent.vocabularyObject?.wordsCode,
                            id = selectContent.vocabularyId ?: "",
                            wordBankType = 2
                        ) {
                            selectContent.isFavorites
                        }
                    } else {
                        selectContent.isFavorites = 1
                        model.deleteWordInBook(selectContent.favoritesId ?: "")
                    }
                    it.isSelected = selectContent.isFavorites == 2
                }
            } else { //单一详情模式
                val selectContent = model.wordDetail
                if (selectContent != null) {
                    if (selectContent.isFavorites == 1) {
                        selectContent.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = selectContent.wordsCode,
                            id = selectContent.id ?: "",
                            wordBankType = 2
                        ) {
                            selectContent.isFavorites
                        }
                    } else {
                        selectContent.isFavorites = 1
                        model.deleteWordInBook(selectContent.favoritesId ?: "")
                    }

                    // 重新设置内容
                    model.contentSuccess.value = true
                }
            }
        }
    }


    /**
     * Reloads on every resume, so coming back to this page clears and refills it.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
        countDownTimer.resume()
    }

    internal var reStart = 0
    /**
     * Textbook mode reloads from the unit word list at the activity's position. Other modes empty
     * model.contents before asking getHomeKSBDC for a fresh list.
     */
    internal fun getData(isRefresh: Boolean) {
        resumeClear()
        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetWordInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    /**
     * Playback and speech started by the sound observer are stopped before super.onDestroyView().
     */
    override fun onDestroyView() {
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroyView()
    }

    /**
     * The success or failure sound plays only when sound effects were on when the fragment was
     * built. The result icon is shown only for a correct answer.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure2, null)
        }
        if (isCorrect) {
            viewBinding.ivResult.visibility = View.VISIBLE
        }
    }


    //拼写结果回调
    fun setRight(isRight: Boolean) {
        // A wrong answer only plays the failure sound. A right one shows ivResult; one second
        // later it hides the icon, replays the word with sound 2 and sets isToNet. The observer
        // only schedules that playback, so isToNet is already true when the playback ends.
        reportWord(isRight)

        if (isRight) {
            viewBinding.tvMeans.postDelayed({
                if(viewBinding==null)return@postDelayed
                viewBinding?.ivResult?.visibility = View.GONE
                model.sound.value = 2
                model.isToNet.value = true
            }, 1000)
        }
    }

    //词库单词主页传递过来的wordInfoId
    private var wordIdForWordStatus: String = ""

    //词库单词主页传递过来的单词
    private var currentEnglish: String? = null

    //单词掌握状态操作
    private val modelForWord: UnitWordsListActivityModel by viewModels()

    //判断当前页面的数据
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?
    ) {
        // For whichever argument is non-null, sets the activity's isShowCF from a non-empty
        // wordSplit and isShowZR from a non-empty wordInfoSpellList, then calls setTabVisible.
        // With all three arguments null, only setTabVisible runs, using the last word's flags.
        if (item != null) {
            (requireActivity() as SpellPracticeActivityPure4).isShowCF = item.vocabularyObject?.wordSplit.isNullOrEmpty() != true


            (requireActivity() as SpellPracticeActivityPure4).isShowZR = item.vocabularyObject?.wordInfoSpellList.isNullOrEmpty() != true

            (item.vocabularyObject?.wordInfoSpellList?.run {
                (requireActivity() as SpellPracticeActivityPure4).isShowZR = size > 0
            })
        }
        if (item2 != null) {
            (requireActivity() as SpellPracticeActivityPure4).isShowCF = item2.wordSplit.isNullOrEmpty() != true

            (requireActivity() as SpellPracticeActivityPure4).isShowZR = item2.wordInfoSpellList.isNullOrEmpty() != true

            (item2.wordInfoSpellList?.run {
                (requireActivity() as SpellPracticeActivityPure4).isShowZR = size > 0
            })
        }
        if (wordInfo != null) {
            (requireActivity() as SpellPracticeActivityPure4).isShowCF = wordInfo.wordSplit.isNullOrEmpty() != true

            (requireActivity() as SpellPracticeActivityPure4).isShowZR = wordInfo.wordInfoSpellList.isNullOrEmpty() != true

            (wordInfo.wordInfoSpellList?.run {
                (requireActivity() as SpellPracticeActivityPure4).isShowZR = size > 0
            })
        }
        (requireActivity() as SpellPracticeActivityPure4).setTabVisible()
    }

    /**
     * Textbook-mode fill: sets the status radio group, stores the bean for the add buttons,
     * chooses the audio, and repacks the bean for the split helper.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        judgeIsVisible(wordInfo=wordInfo)
        if(wordInfo!=null){
            setWordStatus(wordInfo.wordLearnType)
        }
        // Stored even when null. addBook, addKnow and addLick read it in textbook mode.
        modelSignle.currentWord = wordInfo
        //发音音标
        val audio = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        //优先播放单词，英音
        // With the US preference on, the US audio is used and the UK one is the fallback.
        if (audio != model.soundUrl) {
            // Equal URLs do not replay. A null URL is stored as "", so TTS reads tvAnswer when the
            // 100 ms delay ends, and by then the english text below has been set.
            model.soundUrl = audio ?: ""
            model.sound.value = 1
        }

        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = wordInfo?.isFavorites == 2
        viewBinding.ilStatus.ivAddLike.isSelected = wordInfo?.isFavorites == 2
        viewBinding.tvAnswer.text = wordInfo?.english

        // Shows the Chinese meaning, then a newline and the translation only when there is one.
        viewBinding.tvMeans.text = "${wordInfo?.chinese ?: ""}${if (wordInfo?.translation.isNullOrEmpty()) "" else "\n" + wordInfo?.translation}"

        (wordInfo?.wordSplit).let {
            if (it.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                wordInfo?.let {
                    // The split helper takes the detail bean type, so the word info is first
                    // repacked by assmbaleData.
                    splitPronounceHelper.setData3(assmbaleData(it))
                }
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
        // The unit list buttons appear only through this overload, that is, only when loading in
        // textbook mode.
        viewBinding.tvList.visibility = View.VISIBLE
        viewBinding.ivList.visibility = View.VISIBLE
    }

    /**
     * Builds the bean by position. Only phoneticUsSplit, the two audio URLs, wordInfoSpellList,
     * wordPhonics, english and wordSplit are filled; everything else is null. The positions must
     * follow the constructor's parameter order, because a reorder of same-typed parameters would
     * still compile.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, wordInfo.phoneticUsSplit, null,null,null,null,null, wordInfo.phoneticEnAudio, wordInfo.phoneticUsAudio
            , null, null, null,null, null, null, null,
            wordInfo.wordInfoSpellList, null, wordInfo.wordPhonics, wordInfo.english,null, wordInfo.wordSplit, null, null
        )
    }

    private fun setWordStatus(wordLearnType: Int) {
        // The listener is removed before a button is checked, so showing the stored state sends no
        // status change. It is attached again afterwards.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener(null)
        // 0, 1 and 2 select study, known and unknown. Any other value leaves the previous check in
        // place.
        if (wordLearnType == 0) {
            //待学习单词
            viewBinding.ilStatus.rbStudy.isChecked = true
        } else if (wordLearnType == 1) {
            //认识的单词
            viewBinding.ilStatus.rbYes.isChecked = true
        } else if (wordLearnType == 2) {
            //不认识的单词
            viewBinding.ilStatus.rbNo.isChecked = true
        }

        // Sends the same codes back (rb_no 2, rb_study 0, rb_yes 1) with the id and word stored by
        // the last wordLexiconGetWordInfo callback. The reply callbacks are empty, so the reply
        // does not change the UI.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                com.welvalor.memorizewords.R.id.rb_no -> {
                    modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "2") {
                    }
                }

                com.welvalor.memorizewords.R.id.rb_study -> {
                    modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "0") {
                    }
                }

                com.welvalor.memorizewords.R.id.rb_yes -> {
                    modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "1") {
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null
        ): SplitSpellFragmentPure4 {
            // The keys must match the ones read in onCreate. A null list is stored as null and
            // read back as "", which means no preloaded words.
            return SplitSpellFragmentPure4().apply {
                arguments = Bundle().apply {
                    putString("infoId", modelId)
                    putBoolean("is_switch_spell_practice", isSwitch)
                    putBoolean("is_relearning", isRelearning)
                    putBoolean("is_from_textbook", isFromTextbook)
                    putString("unit_id", unitId)
                    putInt("current_position", currentPosition)
                    putString("list", list)
                }
            }
        }
    }


}
