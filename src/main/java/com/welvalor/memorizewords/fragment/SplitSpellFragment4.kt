/*
 * Runs one split-spelling practice screen. It loads a word, shows its spelling, meaning and
 * split-pronunciation data, plays its audio, and lets the learner mark the word familiar,
 * favourite, added to a book, or with a learn status. onResume calls getData, which picks the
 * source from the arguments: a JSON id list or word list, the all-done review, the home queue, or
 * a textbook unit. Results arrive through the model's LiveData observers or through request
 * callbacks, and every path ends in a setContent overload. setContent stores the audio URL in
 * model.soundUrl and sets model.sound, whose observer plays the audio; setRight sets isToNet, and
 * the host activity is moved on once sound drops to zero or below. The fragment must be hosted by
 * SpellPracticeActivity4, whose currentPosition and tab flags it reads and writes.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellPracticeActivity4
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentSplitSpell4Binding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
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
import kotlin.jvm.internal.Ref

/**
 * 分词拼读
 */
class SplitSpellFragment4 : BaseFragment<FragmentSplitSpell4Binding>() {

    private var param2: String? = null
    /**
     * Model for the home queue, the all-done review and the word-detail flows. It also holds
     * soundUrl, sound and isToNet, which link setContent, setRight and the audio observer.
     */
    val model: DetailJDActivity2Model2 by viewModels()
    /**
     * Model for the textbook and id-list requests. Its currentWord and word fields are the records
     * addKnow, addLick and addBook act on in textbook mode; a non-null wordInfo takes priority in
     * addLick and addBook.
     */
    val modelSignle : WordsDetailActivityModel by viewModels()
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()
    /**
     * Word id from the arguments. A non-empty value selects the single-word detail flow, where
     * model.wordDetail is drawn instead of the selected queue item.
     */
    private var modelId = ""
    /**
     * Forced to false in the all-done review flow; it decides whether the previous and next
     * buttons are shown.
     */
    private var isSwitch = true//切换拼读模式
    private var isRelearning = false//是否需要再次学习
    var isFromTextbook = false//是否 从课本进来
    private var isFromLookAllDoneStudy = false
    private var unitId = ""//课程ID
    /**
     * Local copy of the host activity's index into datas or datasIds. getCurrentPostion refreshes
     * it before each detail request.
     */
    var currentPosition = 0//当前item
    /**
     * JSON array of WordInfo taken from the arguments; it is the empty string when none was
     * passed.
     */
    private var list = ""//课程数据
    /**
     * JSON array of word ids. When non-empty it takes priority in getData, and its size becomes
     * totalCount.
     */
    private var idlist = ""//课程数据
    private val naturalPhonicsHelper = NaturalPhonicsHelper3()
    /**
     * Spelling of the shown word, sent with status changes. Each setContent sets it before
     * setWordStatus attaches the new listener.
     */
    private var currentEnglish: String ?= null
    var bean: ZiRanPingDuBean? = null
    var json: String? = null
    val splitPronounceHelper = SplitPronounceHelper3()
    /**
     * One callback instance is shared by TTS and MediaPlayer playback in the sound observer.
     */
    internal val mediaPlayerCallback = SplitSpellFragment4MediaPlayerCallback(this)
    /**
     * Built on first use, in onResume. It is paused in onPause and cancelled in onDestroyView.
     */
    internal val countDownTimer by lazy { SplitSpellFragment4CountDownTimer(this) }
    var reStart = 0
    /**
     * Word count of the current list: the size of datas, or of datasIds when both lists were
     * passed, or of the unit list fetched for the textbook.
     */
    var totalCount = 0
    private var position = 0
    private var datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    private var datasIds = arrayListOf<String>()
    /**
     * Read from the isPlayVoice setting once, when the fragment object is built, so later changes
     * to that setting don't affect this instance's success and failure sounds.
     */
    private var isShowGifEffectPlayMusic = isPlayVoice

    /**
     * Used only to send learn-status changes from setWordStatus.
     */
    private val modelForWord: UnitWordsListActivityModel by viewModels()
    /**
     * Id sent with status changes. A setContent overload overwrites it only when its source has an
     * id; otherwise the previous word's id stays.
     */
    private var wordIdForWordStatus = ""
    companion object {
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String ?= null,
            idlist : String ?= null,
            isFromLookAllDoneStudy :Boolean =false
        ) =
            SplitSpellFragment4().apply {
                // These keys must match the ones read in onCreate. A null list or idlist is stored
                // as null and read back there as the empty string.
                arguments = Bundle().apply {
                    putString("infoId", modelId)
                    putBoolean(
                        "is_switch_spell_practice",
                        isSwitch
                    )
                    putBoolean(
                        "is_relearning",
                        isRelearning
                    )
                    putBoolean(
                        "is_from_textbook",
                        isFromTextbook
                    )
                    putString("unit_id", unitId)
                    putInt("current_position", currentPosition)
                    putString("list", list)
                    putString("idlist", idlist)
                    putBoolean("isFromLookAllDoneStudy", isFromLookAllDoneStudy)

                }
            }
    }

    /**
     * Hands the detail model, not the textbook model, to BaseFragment.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults mirror newInstance. Bundle.getString with a default returns that default for a
        // missing key or a stored null, so list and idlist are never null afterwards.
        arguments?.let {
            modelId = it.getString(
                "infoId",
                ""
            )
            isSwitch = it.getBoolean(
                "is_switch_spell_practice",
                true
            )
            isRelearning = it.getBoolean(
                "is_relearning",
                false
            )
            isFromTextbook = it.getBoolean(
                "is_from_textbook",
                false
            )
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            list = it.getString("list", "")
            idlist = it.getString("idlist", "")
            isFromLookAllDoneStudy = it.getBoolean("isFromLookAllDoneStudy", false)

        }

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        viewBinding.tvPhonetic.visibility = View.INVISIBLE //默认隐藏读音
        viewBinding.getAnswer.visibility = View.INVISIBLE//默认隐藏 提示按钮
        viewBinding.tetAnswer.visibility = View.INVISIBLE//默认隐藏
        viewBinding.ivResult.visibility = View.GONE//结果 默认隐藏
        // Copied into the model here, before onResume runs getData.
        model.isRelearning = isRelearning
        // A list that parses to no items leaves totalCount at 0. If both list and idlist are
        // given, idlist's size wins because it is assigned second.
        if (list.length > 0) {
            datas = GsonUtils.fromJson(list, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java))
            totalCount = datas.size
        }
        if (idlist.length > 0) {
            datasIds = GsonUtils.fromJson(idlist, GsonUtils.getListType(String::class.java))
            totalCount = datasIds.size
        }
        // The split helper needs both RecyclerViews and the fragment before setContent can feed it
        // data.
        splitPronounceHelper.initAnswer(viewBinding.recyclerViewAnswer)
        splitPronounceHelper.initFill(viewBinding.recyclerView)
        splitPronounceHelper.setFragment(this)
        naturalPhonicsHelper.setModel(model)//natural 也要设置这个
        // Book ids come from the stored current book. With no current book, the model keeps the
        // ids it already had.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        // id and wordId both take the argument id. An empty id sends the contentSuccess observer
        // down the selected-content path.
        model.id = modelId
        model.wordId = modelId
        if (model.id.isNotEmpty()) {
            //单词详情
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        //提示答案
        viewBinding.getAnswer.setOnClickListener(SplitSpellFragment4AnswerClickListener(viewBinding.getAnswer,500, this))
        //回退
        viewBinding.btnBackpace.setOnClickListener(SplitSpellFragment4BackPaceClickListener(viewBinding.btnBackpace,500, this))
        //手动播放读音
        viewBinding.tvPhonetic.setOnClickListener(SplitSpellFragment4PlayClickListener(viewBinding.tvPhonetic,500, this))
        //添加到我的词本
        viewBinding.ivAddBook.setOnClickListener(SplitSpellAddBookClickListener(viewBinding.ivAddBook,500, this))
        //标识熟词
        viewBinding.ivAddKnow.setOnClickListener(SplitSpellAddKnowClickListener(viewBinding.ivAddKnow,500, this))
        //喜欢
        viewBinding.ivAddLikes.setOnClickListener(SplitSpellAddLickClickListener(viewBinding.ivAddLikes,500, this))
        //上一个单词
        viewBinding.tvPrevious.setOnClickListener(SplitSpellFragment4PreviousClickListener(viewBinding.tvPrevious,500, this))
        //下一个单词
        viewBinding.tvNext.setOnClickListener(SplitSpellFragment4NextClickListener(viewBinding.tvNext,500, this))


        //单词
        model.contentSuccess.observe(viewLifecycleOwner){
            // An empty id means list mode. Outside textbook mode, a null selected content means
            // nothing is left for today, so only the toast is shown; either way the screen keeps
            // its previous content.
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean == null) {
                    if (!isFromTextbook) {
                        ToasterUtilsI.warning("您已完成今日的学习计划")
                    }
                    return@observe
                }
                setContent(bean,null)

            }else{
                // In detail mode, nothing is drawn while wordDetail is still null.
                model.wordDetail?.apply {
                    setContent(null,this)
                }
            }
        }

        // The all-done review always hides previous and next, whatever isSwitch was passed.
        if (isFromLookAllDoneStudy) {
            isSwitch=false
        }
        // This runs after the id check above and overrides it. For example, a non-empty id with
        // isSwitch true still shows the buttons.
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }
        //单词 详情听写答案
        model.fxcydcda.observe(viewLifecycleOwner) {
            // Marks the root as selected and redraws the current queue item. If there is none, the
            // screen is left as it was.
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.apply {
                setContent(this,null)
            }

            it.size

        }

        // A value above zero means play now: setContent sends 1 and setRight sends 2. Zero or
        // less, while isToNet is true, means move to the next mode.
        model.sound.observe(viewLifecycleOwner) {
            if (it > 0) {
                // Playback starts one second after the value arrives. The text spoken by TTS is
                // read from tvAnswer at that moment, not when the value was set.
                viewBinding.etWord.postDelayed({
                    //延迟1秒
                    if (viewBinding == null) {
                        return@postDelayed
                    }

                    // setContent stores an empty URL when a word has no audio, so that case falls
                    // back to speaking the spelling with TTS.
                    if (model.soundUrl.isEmpty()) {
                        TTSUtils.startSpeaking(
                            viewBinding?.tvAnswer?.getText()?.toString(),
                            mediaPlayerCallback
                        )
                    }else{
                        viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_yellow2)
                        MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                    }
                }, 1000)
            }else if (it <= 0) {
                // isToNet is cleared first, so a later non-positive sound value does not advance a
                // second time.
                if (model.isToNet.value == true) {
                    //发出通知 更新数据
                    model.isToNet.value = false
                    viewBinding.tvMeans.postDelayed({
                        if (viewBinding == null) {
                            return@postDelayed
                        }
                        // With any other host activity, this delayed step does nothing.
                        val spellActivity = mActivity
                        if (spellActivity is SpellPracticeActivity4) {
                            spellActivity.switchModeForNext(1)
                        }

                    }, 1000)
                }
            }
        }

    }

    /**
     * Both position helpers cast the host to SpellPracticeActivity4 and throw a ClassCastException
     * if it is another activity.
     */
    fun setCurrentPostion(currentPosition: Int){
        (requireActivity() as SpellPracticeActivity4).currentPosition = currentPosition
    }
    /**
     * wordLexiconGetWordInfo calls this first, so it fetches the word the activity is currently
     * on.
     */
    fun getCurrentPostion(){
        this.currentPosition = (requireActivity() as SpellPracticeActivity4).currentPosition
    }
    /**
     * Fills the screen from a queue item (item) or a detail record (item2). If both are given,
     * item2's values win on the shared views. If neither is given, only the final visibility and
     * tab update run.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null,item2: ReciteVocabularyListGetWordBean? = null) {
        item?.apply {
            val wordCode = item.vocabularyObject?.wordsCode
            val pronUK = item.vocabularyObject?.pronUk
            val soundUS = item.vocabularyObject?.soundUs ?: item.vocabularyObject?.soundUk
            val favorites = item.isFavorites
            val familiar = item.isFamiliar
            viewBinding.tvAnswer.text = wordCode
            // Comparing with model.soundUrl stops a redraw of the same word from replaying its
            // audio; a redraw happens, for example, when contentSuccess fires after a toggle. A
            // new URL sets sound to 1 and the observer plays it. Example: with US playback on,
            // soundUs null and soundUk set, the UK URL is used.
            if (isPlayUsPhonetic && soundUS != model.soundUrl) {
                model.soundUrl = soundUS ?: ""
                //发出通知 播放音频
                model.sound.value = 1
            }
            item.vocabularyObject?.infoId?.let {
                wordIdForWordStatus = it
            }
            currentEnglish = wordCode

            // This call comes after wordIdForWordStatus and currentEnglish are updated, so the
            // listener it attaches reports for this word.
            setWordStatus(item.wordLearnType)
            val soundUK = item.vocabularyObject?.soundUk
            // When US playback is off, the UK URL is used instead of the US one.
            if (!isPlayUsPhonetic) {
                if (soundUK != model.soundUrl) {
                    model.soundUrl = soundUK ?: ""
                    //发出通知 播放音频
                    model.sound.value = 1
                }
            }

            // 2 means set for each of these flags. Any other value, including null, shows the icon
            // off.
            viewBinding.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item.isFamiliar == 2
            viewBinding.ivAddLikes.isSelected = item.isFavorites == 2
            val phoneticUs = item.vocabularyObject?.pronUs
            val phoneticUk = item.vocabularyObject?.pronUk
            // Shows the name, then the translation on a new line only if it is non-empty. For
            // example, a null translation leaves just the name, with no trailing newline.
            viewBinding.tvMeans.text =
                "${item.vocabularyObject?.wordsName ?: ""}"+
                        "${item.vocabularyObject?.translation.let { if (it.isNullOrEmpty()) "" else "\n$it"}}"
            val translation = item.vocabularyObject?.translation

            // Natural-phonics data is passed for every word, even when no split is shown.
            naturalPhonicsHelper.setData4(item.vocabularyObject)

            val wordSplit = item.vocabularyObject?.wordSplit
            // With no split data, the tips are shown and the split helper gets no new data here.
            // Emptying it between loads is left to resumeClear in getData.
            if (wordSplit.isNullOrEmpty()) {
                //为空时 不显示
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                //拆分拼读
                splitPronounceHelper.setData4(item.vocabularyObject)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }



        // Same steps for a detail record. Here the status id comes from id rather than infoId, and
        // the learn-status radios are set after the audio.
        item2?.apply {
            val wordCode = item2.wordsCode
            val pronUK = item2.pronUk
            val soundUS = item2.soundUs ?: item2.soundUk
            val favorites = item2.isFavorites
            val familiar = item2.isFamiliar
            viewBinding.tvAnswer.text = wordCode
            if (isPlayUsPhonetic && soundUS != model.soundUrl) {
                model.soundUrl = soundUS ?: ""
                //发出通知 播放音频
                model.sound.value = 1
            }

            val soundUK = item2.soundUk
            if (!isPlayUsPhonetic) {
                if (soundUK != model.soundUrl) {
                    model.soundUrl = soundUK ?: ""
                    //发出通知 播放音频
                    model.sound.value = 1
                }
            }

            item2.id?.let {
                wordIdForWordStatus = it
            }

            currentEnglish = wordCode

            setWordStatus(item2.wordLearnType)
            viewBinding.ivAddBook.isSelected = item2.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item2.isFamiliar == 2
            viewBinding.ivAddLikes.isSelected = item2.isFavorites == 2
            val phoneticUs = item2.pronUs
            val phoneticUk = item2.pronUk
            viewBinding.tvMeans.text =
                "${item2.wordsName.let {
                    if (it.isNullOrEmpty()) {
                        ""
                    }else{
                        it
                    }
                }}"+
                        "${item2.translation.let { if (it.isNullOrEmpty()) "" else "\n$it"}}"
            val translation = item2.translation

            naturalPhonicsHelper.setData3(item2)

            val wordSplit = item2.wordSplit
            if (wordSplit.isNullOrEmpty()) {
                //为空时 不显示
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                //拆分拼读
                splitPronounceHelper.setData3(item2)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }



        // These stay hidden from onViewCreated until content has been applied.
        viewBinding.tvPhonetic.visibility = View.VISIBLE  //显示读音
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
        judgeIsVisible(item,item2,null)
    }
    /**
     * 单词总详情接口
     */
    fun wordLexiconGetWordInfo() {
        // If both lists hold the current index, both requests are sent and each callback redraws
        // the screen. The id list uses the two-argument setContent; the word list fetches by
        // infoId and uses the single-record overload.
        getCurrentPostion()
        // An index past the end of a list skips that list's request, so nothing new is drawn.
        if (datasIds.size > currentPosition) {
            this.datasIds.getOrNull(currentPosition)?.let {
                modelSignle.wordLexiconGetWordInfo2(it) {
                    setContent(it,null)
                }
            }
        }

        if (datas.size > currentPosition) {
            this.datas.getOrNull(currentPosition)?.let {
                // Words without an infoId are skipped.
                it.infoId?.let { infoId ->
                    modelSignle.wordLexiconGetWordInfo(infoId) {
                        setContent(it)
                    }
                }
            }
        }
    }

    /**
     * 课本总详情接口
     */
    private fun wordLexiconGetBookUnitWord() {
        // Lists already loaded from the arguments or an earlier fetch are reused. The unit list is
        // fetched only while both lists are empty.
        if (datasIds.size > 0 || datas.size > 0) {
            wordLexiconGetWordInfo()
        } else {
            modelSignle.wordLexiconGetBookUnitWord(unitId) {
                if (it != null) {
                    val data = it.wordInfoList
                    if (data != null) {
                        // A passed list keeps its own words, and the fetched unit list fills datas
                        // only when none was passed. totalCount follows datas either way.
                        if (list.length <= 0) {
                            this.datas.clear()
                            this.datas.addAll(data)
                        }
                        totalCount = this.datas.size
                        wordLexiconGetWordInfo()
                    }
                }
            }
        }
    }

    /**
     * Tells the host which tabs apply. isShowCF follows a non-empty wordSplit, and isShowZR
     * follows a non-empty wordInfoSpellList; the size check after it gives the same result. When
     * several sources are given, the last non-null one wins. setTabVisible runs even when all
     * three are null.
     */
    fun judgeIsVisible(item: KSBDCResponse.ListBean? = null,item2: ReciteVocabularyListGetWordBean? = null,wordInfo: WordLexiconGetWordInfoBean?) {
        item?.apply {
            val spellActivity: SpellPracticeActivity4 = (requireActivity() as SpellPracticeActivity4)
            val wordSplit = item.vocabularyObject?.wordSplit
            spellActivity.isShowCF = !(wordSplit.isNullOrEmpty())
            val wordInfoSpellList = item.vocabularyObject?.wordInfoSpellList
            spellActivity.isShowZR = !(wordInfoSpellList.isNullOrEmpty())
            wordInfoSpellList?.let {
                spellActivity.isShowZR = it.size > 0
            }
        }

        item2?.apply {
            val spellActivity: SpellPracticeActivity4 = (requireActivity() as SpellPracticeActivity4)
            val wordSplit = item2.wordSplit
            spellActivity.isShowCF = !(wordSplit.isNullOrEmpty())
            val wordInfoSpellList = item2.wordInfoSpellList
            spellActivity.isShowZR = !(wordInfoSpellList.isNullOrEmpty())
            wordInfoSpellList?.let {
                spellActivity.isShowZR = it.size > 0
            }
        }

        wordInfo?.apply {
            val spellActivity: SpellPracticeActivity4 = (requireActivity() as SpellPracticeActivity4)
            val wordSplit = wordInfo.wordSplit
            spellActivity.isShowCF = !(wordSplit.isNullOrEmpty())
            val wordInfoSpellList = wordInfo.wordInfoSpellList
            spellActivity.isShowZR = !(wordInfoSpellList.isNullOrEmpty())
            wordInfoSpellList?.let {
                spellActivity.isShowZR = it.size > 0
            }
        }

        val spellActivity: SpellPracticeActivity4 = (requireActivity() as SpellPracticeActivity4)
        //更新tab 可见性
        spellActivity.setTabVisible()

    }

    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        // Records the word in modelSignle.currentWord, which addKnow, addLick and addBook read in
        // textbook mode.
        modelSignle.currentWord = wordInfo
        wordInfo?.infoId?.let {
            wordIdForWordStatus = it
        }
        currentEnglish = wordInfo?.english

        wordInfo?.let {
            setWordStatus(it.wordLearnType)
        }
        viewBinding.tvAnswer.text = wordInfo?.english
        val phoneticEnAudio = if (isPlayUsPhonetic) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        // The phoneticEnAudio URL is used, or with US playback on the phoneticUsAudio URL with
        // phoneticEnAudio as fallback.
        if (phoneticEnAudio != model.soundUrl) {
            // With no audio at all, null differs from any stored URL. soundUrl becomes empty,
            // sound is set to 1 again, and the observer speaks the word by TTS, even when the
            // previous word also had no audio.
            model.soundUrl = phoneticEnAudio ?: ""
            //发出通知 播放音频
            model.sound.value = 1
        }
        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar == 2
        viewBinding.ivAddLikes.isSelected = wordInfo?.isFavorites == 2
        viewBinding.tvMeans.text =
            "${wordInfo?.chinese ?: ""}" +
                    "${wordInfo?.translation.let { if (it.isNullOrEmpty()) "" else "\n$it"}}"
        val wordSplit = wordInfo?.wordSplit
        if (wordSplit.isNullOrEmpty()) {
            //为空时 不显示
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            //拆分拼读
            wordInfo?.apply {
                // The split helper takes the ReciteVocabularyListGetWordBean shape, so the record
                // is converted first.
                splitPronounceHelper.setData3(assmbaleData(this))
            }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE //显示读音
        viewBinding.getAnswer.visibility = View.VISIBLE//显示 提示按钮
        viewBinding.tetAnswer.visibility = View.VISIBLE//显示
        judgeIsVisible(null, null, wordInfo)
    }

    /**
     * Builds a detail bean by position. It copies only the split phonetic, both audio URLs, the
     * spell list, phonics, spelling and wordSplit from wordInfo; every other slot is null, and one
     * Int slot is 0. Because the arguments are positional, a change to that constructor's
     * parameter order would silently move these values.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            wordInfo.phoneticUsSplit,
            null,//uksplit是干什么
            null,
            null,
            null,
            null,
            wordInfo.phoneticEnAudio,
            wordInfo.phoneticUsAudio,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            wordInfo.wordInfoSpellList,
            null,
            wordInfo.wordPhonics,
            wordInfo.english,
            null,
            wordInfo.wordSplit,
            null,
            null,
            0,
            null
        )
    }

    /**
     * Empties the split views and the meaning text, so the last word is not left on screen while
     * getData loads the next one.
     */
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter()
        viewBinding.tvMeans.text = ""
    }

    /**
     * Chooses the load path in this order: a passed id list, then the all-done review, then the
     * home queue outside textbook mode, and otherwise the textbook unit. Both model paths clear
     * model.contents before loading.
     */
    fun getData(isRefresh: Boolean) {
        resumeClear()
        if (idlist.length > 0 && datasIds.size > 0) {
            //请求课本所有详情
            wordLexiconGetBookUnitWord()
        } else {
            if (isFromLookAllDoneStudy) {
                model.contents.clear()
                model.getWordDetail2()
            } else {
                if (!isFromTextbook) {
                    model.contents.clear()
                    model.getHomeKSBDC()
                } else {
                    wordLexiconGetBookUnitWord()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from another screen, then resumes the timer.
        getData(true)
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    /**
     * Toggles familiar for the record the current flow shows. 1 means unmarked; any other value,
     * including null, counts as marked. A marked record is set to 1 and deleted by familiarId, or
     * by an empty id if familiarId is missing. An unmarked one becomes 2 and is added with type 2.
     * Example: null becomes 1, is deleted, and the icon goes off.
     */
    fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.apply {
                    val handle = {
                        val familiar = this.isFamiliar
                        if (familiar == null || (familiar != null && familiar != 1)) {
                            this.isFamiliar = 1
                            model.deleteWordInBook(this.familiarId ?: "")
                            viewBinding.ivAddKnow.isSelected = false
                        } else {
                            this.isFamiliar = 2
                            model.addHomeGXCK(2, null, this.vocabularyObject?.wordsCode, this.vocabularyId ?: "", 2) {
                                ToasterUtilsI.success("添加熟词成功")
                                // The extra dialog is shown only when the stored setting's slcts
                                // equals 1.
                                if (currentSetting?.slcts == 1) {
                                    SLCTSDialog().show(childFragmentManager)
                                }
                                viewBinding.ivAddKnow.isSelected = true
                            }
                        }
                    }
                    handle.invoke()
                    // Redraws through the contentSuccess observer. The audio does not replay
                    // because soundUrl is unchanged.
                    model.contentSuccess.value = true
                }

            } else {
                model.wordDetail?.apply {
                    val handle = {
                        val familiar = this.isFamiliar
                        if (familiar == null || (familiar != null && familiar != 1)) {
                            this.isFamiliar = 1
                            model.deleteWordInBook(this.familiarId ?: "")
                            viewBinding.ivAddKnow.isSelected = false
                        } else {
                            this.isFamiliar = 2
                            model.addHomeGXCK(2, null, this.wordsCode, this.id ?: "", 2) {
                                ToasterUtilsI.success("添加熟词成功")
                                if (currentSetting?.slcts == 1) {
                                    SLCTSDialog().show(childFragmentManager)
                                    viewBinding.ivAddKnow.isSelected = true
                                }
                            }
                        }
                    }
                    handle.invoke()
                    model.contentSuccess.value = true
                }
            }
        } else {
            // In textbook mode, both currentWord and word are toggled when both are non-null. The
            // icon is set directly, because the contentSuccess observer does not draw these
            // records.
            modelSignle.currentWord?.apply {
                val handle = {
                    val familiar = this.isFamiliar
                    if (familiar == null || (familiar != null && familiar != 1)) {
                        this.isFamiliar = 1
                        model.deleteWordInBook(this.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        this.isFamiliar = 2
                        model.addHomeGXCK(2, null, this.english, this.infoId ?: "", 2) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    }
                }
                handle.invoke()
                model.contentSuccess.value = true
            }
            modelSignle.word?.apply {
                val handle = {
                    val familiar = this.isFamiliar
                    if (familiar == null || (familiar != null && familiar != 1)) {
                        this.isFamiliar = 1
                        model.deleteWordInBook(this.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        this.isFamiliar = 2
                        model.addHomeGXCK(2, null, this.wordsCode, this.id ?: "", 2) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    }
                }
                handle.invoke()
                model.contentSuccess.value = true
            }
        }

    }

    /**
     * Same toggle as addKnow, but for favourites, using type 3 and favoritesId. A non-null
     * modelSignle.wordInfo takes priority over the flow flags. Branches that fire contentSuccess
     * leave the icon to setContent; the others set view.isSelected from the new value.
     */
    fun addLick(view: StateListImageView) {
        if ( modelSignle.wordInfo != null) {
            modelSignle.wordInfo?.apply {
                val handle = {
                    val favorites = this.isFavorites
                    if (favorites == null || (favorites != null && favorites != 1)) {
                        this.isFavorites = 1
                        model.deleteWordInBook(this.favoritesId ?: "")
                    } else {
                        this.isFavorites = 2
                        model.addHomeGXCK(3, null,
                            this.vocabularyObject?.wordsCode, this.vocabularyId ?: "",
                            2, listener = SplitSpellFragment4AddLickLambda1(this@apply))
                    }
                }
                handle.invoke()
                // Set immediately from the local flag, without waiting for the add request to
                // answer.
                view.isSelected = this.isFavorites == 2
            }
        } else {
            if (!isFromTextbook) {
                if (model.id.isEmpty()) {
                    model.getSelectedContent()?.apply {
                        val handle = {
                            val favorites = this.isFavorites
                            if (favorites == null || (favorites != null && favorites != 1)) {
                                this.isFavorites = 1
                                model.deleteWordInBook(this.favoritesId ?: "")
                            } else {
                                this.isFavorites = 2
                                var wordsCode: String? = null
                                wordsCode = this.vocabularyObject?.wordsCode
                                model.addHomeGXCK(3, null, wordsCode, this.vocabularyId ?: "", 2,listener = SplitSpellFragment4AddLickLambda2(this))
                            }
                        }
                        handle.invoke()

                        view.isSelected = this.isFavorites == 2


                    }
                } else {
                    model.wordDetail?.apply {
                        val handle = {
                            val favorites = this.isFavorites
                            if (favorites == null || (favorites != null && favorites != 1)) {
                                this.isFavorites = 1
                                model.deleteWordInBook(this.favoritesId ?: "")
                            } else {
                                this.isFavorites = 2
                                model.addHomeGXCK(3, null,
                                    this.wordsCode, this.id ?: "",
                                    2, listener = SplitSpellFragment4AddLickLambda3(this@apply))
                            }
                        }
                        handle.invoke()
                        model.contentSuccess.value = true
                    }
                }
            } else {
                modelSignle.currentWord?.apply {
                    val handle = {
                        val favorites = this.isFavorites
                        if (favorites == null || (favorites != null && favorites != 1)) {
                            this.isFavorites = 1
                            model.deleteWordInBook(this.favoritesId ?: "")
                        } else {
                            this.isFavorites = 2
                            model.addHomeGXCK(3, null,
                                this.english, this.infoId ?: "",
                                2, listener = SplitSpellFragment4AddLickLambda4(this))
                        }
                    }
                    handle.invoke()
                    view.isSelected = this.isFavorites == 2
                }
                modelSignle.word?.apply {
                    val handle = {
                        val favorites = this.isFavorites
                        if (favorites == null || (favorites != null && favorites != 1)) {
                            this.isFavorites = 1
                            model.deleteWordInBook(this.favoritesId ?: "")
                        } else {
                            this.isFavorites = 2
                            model.addHomeGXCK(3, null,
                                this.wordsCode, this.id ?: "",
                                2, listener = SplitSpellFragment4AddLickLambda5(this@apply))
                        }
                    }
                    handle.invoke()
                    model.contentSuccess.value = true
                }
            }
        }

    }


    /**
     * Sends the word's id to customBookAddWord, along with its current isCustom held in an IntRef
     * (1 when unknown). The id source follows the same priority as addLick: modelSignle.wordInfo
     * first, then the detail or queue item, then the textbook records.
     */
    fun addBook() {
        if ( modelSignle.wordInfo != null) {
            val bookId =  modelSignle.wordInfo?.vocabularyId
            val isBook = Ref.IntRef().apply {
                element =  modelSignle.wordInfo?.isCustom?:1
            }
            bookId?.let {
                model.customBookAddWord(it, SplitSpellFragment4AddBookLambda1(isBook,this))
            }
        } else {
            if (!isFromTextbook) {
                // wordDetail's id is preferred over the queue item's vocabularyId. When neither
                // exists, nothing is sent.
                val bookId = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
                val isBook = Ref.IntRef().apply {
                    element = model.wordDetail?.isCustom?:model.getSelectedContent()?.isCustom?:1
                }
                bookId?.let { model.customBookAddWord(it, SplitSpellFragment4AddBookLambda2(isBook,this@SplitSpellFragment4)) }
            } else {

                val bookId =  modelSignle.word?.id
                    ?: modelSignle.currentWord?.infoId
                val isBook = Ref.IntRef().apply {
                    element =  modelSignle.word?.isCustom?: modelSignle.currentWord?.isCustom?:1
                }
                bookId?.let {
                    // Textbook mode sends the request through modelSignle rather than model.
                    modelSignle.customBookAddWord(it, SplitSpellFragment4AddBookLambda3(isBook,this))
                }
            }
        }
    }

    private fun reportWord(isCorrect: Boolean) {
        // Sounds play only if voice was enabled when the fragment was built. The result icon shows
        // on a correct answer either way.
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance()
                .playRaw(if (isCorrect) R.raw.success else R.raw.failure2, null)
        }
        if (isCorrect) {
            viewBinding.ivResult.visibility = View.VISIBLE
        }
    }

    /**
     * A wrong answer only plays the failure sound. On a right one, after a second the result icon
     * hides and sound is set to 2, which is positive, so the observer replays the audio; then
     * isToNet is set. The activity moves on only once sound later drops to zero or below while
     * isToNet is still true.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        if (isRight) {
            viewBinding.tvMeans.postDelayed({
                if (viewBinding == null) {
                    return@postDelayed
                }
                viewBinding?.ivResult?.visibility = View.GONE
                model.sound.value = 2
                //发出通知 更新数据
                model.isToNet.value = true
            }, 1000)
        }
    }

    /**
     * Shows the word's learn type on the radios: 0 selects study, 1 yes, 2 no. Any other value
     * leaves the previous check in place.
     */
    private fun setWordStatus(wordLearnType:Int) {
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener(null)
        if (wordLearnType == 0) {
            viewBinding.ilStatus.rbStudy.isChecked = true
        } else if (wordLearnType == 1) {
            viewBinding.ilStatus.rbYes.isChecked = true
        } else if (wordLearnType == 2) {
            viewBinding.ilStatus.rbNo.isChecked = true
        }
        // The previous word's listener is removed before the check above, so loading a word sends
        // no status; only the user's own choice does.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rb_no) {
                // The radio-to-code mapping mirrors the one above: rb_no sends 2, rb_study 0,
                // rb_yes 1. The id and spelling used are those from the latest setContent.
                modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "2", onError = SplitSpellMarkNoCallback(this))
            } else if (i == R.id.rb_study) {
                modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "0", onError = SplitSpellMarkStudyCallback(this))
            } else if (i == R.id.rb_yes) {
                modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "1", onError = SplitSpellMarkYesCallback(this))
            }
        }
    }

    override fun onDestroyView() {
        // Stops the timer, all MediaPlayer playback and TTS when the view goes away, before
        // calling super.
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroyView()
    }
}
