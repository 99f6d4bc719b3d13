/*
 * Runs one word of a spelling practice screen: it loads a word, shows its spelling, meaning and
 * audio, and lets the learner set its memory status, like it, mark it familiar or add it to a
 * custom book. Two sources feed the same views. By default DetailJDActivity2Model2 loads entries
 * through getHomeKSBDC, and its LiveData observers call setContent with either the selected entry
 * or, when an id was passed, wordDetail. With isFromTextbook the fragment takes the word at the
 * host activity's position from datas and loads it through WordsDetailActivityModel. Every
 * onResume reloads the word, and the model's sound and isToNet values chain playback with the
 * request to move on. Position and tab visibility live in SpellPracticeActivityPure4, which this
 * fragment reads and writes through casts.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.activity.UnitWordsListActivity
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellPure4Binding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getCurrentSetting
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
 * The host must be SpellPracticeActivityPure4: several handlers cast requireActivity() to it, and
 * a different host would throw ClassCastException. Instances are built by newInstance, whose
 * arguments onCreate reads back.
 */
class NatrualSpellFragmentPure4 : BaseFragment<FragmentNatrualSpellPure4Binding>() {

    /**
     * All three view models here are scoped to this fragment, so each instance gets its own
     * copies.
     */
    val model: DetailJDActivity2Model2 by viewModels()
    private val mAdapter: NaturalSpellReadFragmentAdapter2 = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2: NaturalSpellReadFragmentAdapter2 = NaturalSpellReadFragmentAdapter2()
    val naturalPhonicsHelper: NaturalPhonicsHelper3 = NaturalPhonicsHelper3()
    /**
     * Passed to the unit word list by both list buttons and used by wordLexiconGetBookUnitWord. It
     * is empty when no unit_id argument was given.
     */
    private var unitId: String = ""
    private val modelForWord: UnitWordsListActivityModel by viewModels()
    /**
     * Set in the wordLexiconGetWordInfo callback and sent with each setWordStatus request; it
     * stays empty until a textbook word has loaded.
     */
    private var wordIdForWordStatus: String = ""
    private var currentEnglish: String? = null //当前准备设置记忆状态的英文单词
    private val splitPronounceHelper: SplitPronounceHelper3 = SplitPronounceHelper3()

    var bean: ZiRanPingDuBean? = null
    private var param2: String? = null

    /**
     * Starts from the current_position argument and is refreshed from the host activity by
     * getCurrentPostion.
     */
    var currentPosition: Int = 0
    /**
     * Writes the position to the host activity only; the local currentPosition field is left
     * unchanged.
     */
    fun setCurrentPostion(current: Int) {
        (requireActivity() as SpellPracticeActivityPure4).setcurrentPosition(current)
    }

    /**
     * Copies the host activity's position into currentPosition. wordLexiconGetWordInfo calls it
     * first, so the textbook path always loads the word the activity is on.
     */
    fun getCurrentPostion() {
        currentPosition = (requireActivity() as SpellPracticeActivityPure4).getcurrentPosition()
    }

    /**
     * getData calls this before every load, so the previous word's helper data and meaning are
     * gone while the next one arrives.
     */
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter()
        naturalPhonicsHelper.clearAllAdapter()
        viewBinding.tvMeans.text = ""

    }

    private var modelId: String = ""
    private var isSwitch = true
    private var isRelearning = false
    var isFromTextbook = false
    private var list = ""
    /**
     * Keys match those written by newInstance, and missing keys fall back to the defaults given
     * here. A null list argument also comes back as an empty string, because Bundle.getString with
     * a default returns the default for a null value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            list = it.getString("list", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These views start hidden. setContent makes the phonetic, answer and text views visible
        // once a word is drawn, and only the textbook setContent shows the list buttons.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE
        viewBinding.ivResult.visibility = View.GONE
        viewBinding.tvList.visibility = View.GONE
        viewBinding.ivList.visibility = View.GONE
        model.isRelearning = isRelearning
        // datas is filled from the JSON list argument, so the textbook path can index a word
        // without fetching the list. An empty argument leaves datas empty.
        if (list.isNotEmpty()) { // 获取类型并解析
            val type = GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            datas = GsonUtils.fromJson(list, type)
        }
        naturalPhonicsHelper.initAnswer(viewBinding.recyclerViewAnswer)
        naturalPhonicsHelper.setContext(requireActivity())
        naturalPhonicsHelper.initNaturalPure(viewBinding.recyclerView)
        naturalPhonicsHelper.setModel(model)
        naturalPhonicsHelper.setFragment(this)
        // The current book's ids are copied onto the model before any load. With no current book,
        // the model keeps whatever values it already holds.
        getCurrentBook()?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        model.id = modelId
        // The isSwitch check further down in this method runs later, so it decides the final
        // visibility of both buttons.
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        // The loaded entries are cleared before requesting them again, so the reload starts from
        // an empty list.
        viewBinding.getAnswer.preventDuplicateClick {
            model.contents.clear()
            model.getHomeKSBDC()
        }
        viewBinding.btnBackpace.preventDuplicateClick {


            naturalPhonicsHelper.backPaceFillAndAnswer()
        }

        viewBinding.tvPhonetic.preventDuplicateClick {

            // Phonetic mode 1 plays the English audio, taken from wordDetail when the word was
            // opened by id. Mode 0 speaks pronUs or pronUk through TTS, according to the US
            // setting. Mode 2 plays English audio when US playback is off and US audio otherwise. Any
            // other mode speaks through TTS only once an answer is shown.
            if (model.id.isNotEmpty() && model.phonetic.value == 1) {
                // When an id was passed, wordDetail must be set by now; the !! throws otherwise.
                // The branches below need getSelectedContent() to be non-null in the same way.
                MediaPlayerUtils.getInstance().play(model.wordDetail!!.phoneticEnAudio, null)
            } else if (model.phonetic.value == 1) {
                MediaPlayerUtils.getInstance().play(model.getSelectedContent()!!.vocabularyObject?.soundUk, null)
            } else if (model.phonetic.value == 0) {
                val usPhoneticInfo = model.getSelectedContent()!!.vocabularyObject

                if (getIsPlayUsPhonetic()) {
                    TTSUtils.startSpeaking(usPhoneticInfo!!.pronUs)
                } else {
                    TTSUtils.startSpeaking(usPhoneticInfo!!.pronUk)
                }
            } else if (model.phonetic.value == 2) {
                val bean = model.getSelectedContent()
                if (!getIsPlayUsPhonetic()) { //英式优先
                    if (model.id.isNotEmpty()) {
                        MediaPlayerUtils.getInstance().play(model.wordDetail!!.phoneticEnAudio, null)
                    } else {
                        MediaPlayerUtils.getInstance().play(bean!!.vocabularyObject!!.soundUk, null)
                    }
                } else {
                    if (model.id.isNotEmpty()) {
                        MediaPlayerUtils.getInstance().play(model.wordDetail!!.phoneticUsAudio, null)
                    } else {
                        MediaPlayerUtils.getInstance().play(bean!!.vocabularyObject!!.soundUs, null)
                    }
                }

            } else if (viewBinding.tvAnswer.text.isNotEmpty()) {
                val usPhoneticInfo = model.getSelectedContent()!!.vocabularyObject
                if (getIsPlayUsPhonetic()) {
                    TTSUtils.startSpeaking(usPhoneticInfo!!.pronUs)
                } else {
                    TTSUtils.startSpeaking(usPhoneticInfo!!.pronUk)
                }
            }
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
            (requireActivity() as SpellPracticeActivityPure4).setTabVisibleForJudge()
            // clickPosi is read after setTabVisibleForJudge has run, so the check sees whatever that
            // call left. A value of 0 stops the forwarded click.
            if ((requireActivity() as SpellPracticeActivityPure4).clickPosi == 0) {
                return@preventDuplicateClick
            }
            viewBinding.ivPrevious.callOnClick()
        }

        // The host decides through clickPosi whether the move goes ahead. When it does, the click
        // is forwarded to tvNext, which sets sound.
        viewBinding.ivNext.preventDuplicateClick {
            (requireActivity() as SpellPracticeActivityPure4).setTabVisibleForJudge()
            if ((requireActivity() as SpellPracticeActivityPure4).clickPosi == 0) {
                return@preventDuplicateClick
            }
            viewBinding.tvNext.callOnClick()
        }
        viewBinding.tvNext.preventDuplicateClick {

            // Example: with soundUrl empty, sound becomes 1 and the observer speaks tvAnswer
            // through TTS after 100 ms. With a URL, sound becomes 0, which only advances when
            // isToNet is set.
            if (model.soundUrl.isNotEmpty()) { //有音频
                model.sound.value = 0
            } else { //无音频
                model.sound.value = 1
            }

        }

        // Renders wordDetail when an id was passed and the selected entry otherwise. addKnow and
        // addLick post true here so the icons are redrawn from the flags they just changed.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isNotEmpty()) { //单字点开
                val content = model.wordDetail
                if (content != null) {
                    setContent(bean2 = content)
                }
            } else {
                val content = model.getSelectedContent()
                if (content != null) {
                    setContent(bean = content)
                }
            }

        }
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }

        // Marks the root view as selected, then renders the selected entry the same way the
        // contentSuccess observer does.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val content = model.getSelectedContent()
            if (content != null) {
                setContent(bean = content)
            }
            it.size
        }


        // A value of 0 or below with isToNet set ends the word's cycle. isToNet is cleared first,
        // so a repeated 0 does not advance twice. After 1000 ms the host switches mode and, unless
        // clickPosi is -1, ivNext is clicked. A positive value plays the word after 100 ms,
        // through TTS with mediaPlayerCallback when soundUrl is empty and through the tvPhonetic
        // handler otherwise.
        model.sound.observe(viewLifecycleOwner) {
            if (it <= 0) {
                if (model.isToNet.value == true) {
                    model.isToNet.value = false
                    viewBinding.tvMeans.postDelayed({
                        // The delayed step is skipped if the fragment is detached or its view is gone by the time it runs.
                        if (!isAdded || this@NatrualSpellFragmentPure4.view == null) {
                            return@postDelayed
                        }

                        (requireActivity() as SpellPracticeActivityPure4).switchModeForNext(2)
                        if ((requireActivity() as SpellPracticeActivityPure4).clickPosi != -1) {
                            viewBinding?.ivNext?.callOnClick()
                        }

                    }, 1000)

                }

            } else {
                viewBinding.etWord.postDelayed({
                    if (viewBinding == null) {
                        return@postDelayed
                    }
                    if (model.soundUrl.isEmpty()) {
                        TTSUtils.startSpeaking(viewBinding?.tvAnswer?.text.toString(), mediaPlayerCallback)
                    } else {
                        viewBinding?.tvPhonetic?.callOnClick()
                    }
                }, 100)
            }
        }

        model.phonetic.observe(viewLifecycleOwner) {
            if ((it ?: 0) <= 0) {
                return@observe
            }
            if (!isFromTextbook) {
                model.contents
            }

        }


        // Both list buttons reload the word list and then open the unit's word list.
        viewBinding.tvList.preventDuplicateClick {
            (activity as AppCompatActivity).apply {
                model.contents.clear()
                model.getHomeKSBDC()
                UnitWordsListActivity.startActivity(this, unitId)
            }
        }

        viewBinding.ivList.preventDuplicateClick {
            (activity as AppCompatActivity).apply {
                model.contents.clear()
                model.getHomeKSBDC()
                UnitWordsListActivity.startActivity(this, unitId)
            }
        }
    }

    /**
     * Read once, when the fragment object is built. A later change to the voice setting only
     * applies to a new instance.
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()
    /**
     * bean is a list entry from getHomeKSBDC and bean2 is the word opened by id. Each non-null
     * argument is drawn by its own block, and both blocks set soundUrl, which the sound observer
     * and tvNext read.
     */
    private fun setContent(bean: KSBDCResponse.ListBean? = null, bean2: ReciteVocabularyListGetWordBean? = null) {
        if (bean != null) {
            val item = bean
            val wordsName = item.vocabularyObject?.wordsCode
            val answerZz = item.vocabularyObject?.pronUk
            val answer = item.vocabularyObject
            // soundUrl prefers the US audio and falls back to UK; the check below then replaces it
            // with the UK audio whenever US playback is off. Example: soundUs a and soundUk b with
            // US off gives b. A null soundUk with US off gives an empty soundUrl, so the word is
            // spoken through TTS instead.
            val answerCk = answer?.soundUs ?: answer?.soundUk

            val isCollect = item.isFamiliar
            val isLick = item.isFavorites
            if (answerCk != model.soundUrl) {
                model.soundUrl = answerCk ?: ""
            }
            //未开启美式发音时改用英式发音
            val answerZzEn = answer?.soundUk
            if (!getIsPlayUsPhonetic() && answerZzEn != model.soundUrl) {
                model.soundUrl = answerZzEn ?: ""
            }

            // Each icon is selected only for a flag of 2; a flag of 1, null or any other value
            // shows it as off.
            viewBinding.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item.isFavorites == 2
            viewBinding.ilStatus.ivAddLike.isSelected = item.isFavorites == 2


            viewBinding.tvAnswer.text = wordsName

            val pronUs = answer?.pronUs
            val pronUk = answer?.pronUk
            // Example: wordsName x with translation y shows x with y on the next line, and x with
            // no translation shows x alone.
            viewBinding.tvMeans.text = (answer?.wordsName ?: "") + if (answer?.translation.isNullOrEmpty()) "" else "\n" + answer?.translation
            val translation = answer?.translation

            naturalPhonicsHelper.setData4(answer)
            // With no spell list, the tips are shown and the split helper is not loaded. With a
            // list, the split helper is loaded and the first item's ipaAudio, if it has one, plays
            // at once.
            if (answer?.wordInfoSpellList.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
                splitPronounceHelper.setData4(answer)
                splitPronounceHelper.setWord2(1)

                val spellList = answer?.wordInfoSpellList
                if (spellList != null && spellList.size > 0) {
                    spellList[0].ipaAudio?.let {
                        MediaPlayerUtils.getInstance().play(it, null)
                    }
                }
            }
        }

        if (bean2 != null) {
            val item = bean2
            val answer = bean2

            val wordsName = answer.wordsCode
            val answerZz = answer.pronUk
            // Same audio choice as in the bean block, taken from the word's own sound fields.
            val answerCk = answer.soundUs ?: answer.soundUk
            val isCollect = item.isFamiliar
            val isLick = item.isFavorites

            if (answerCk != model.soundUrl) {
                model.soundUrl = answerCk ?: ""
            }
            //未开启美式发音时改用英式发音
            val answerZzEn = answer.soundUk
            if (!getIsPlayUsPhonetic() && answerZzEn != model.soundUrl) {
                model.soundUrl = answerZzEn ?: ""
            }

            viewBinding.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item.isFavorites == 2
            viewBinding.ilStatus.ivAddLike.isSelected = item.isFavorites == 2


            viewBinding.tvAnswer.text = wordsName

            val pronUs = answer.pronUs
            val pronUk = answer.pronUk
            viewBinding.tvMeans.text = (answer.wordsName ?: "") + if (answer.translation.isNullOrEmpty()) "" else "\n" + answer.translation
            val translation = answer.translation

            naturalPhonicsHelper.setData3(answer)
            if (answer.wordInfoSpellList.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
                splitPronounceHelper.setData3(answer)
                splitPronounceHelper.setWord2(1)

                val spellList = answer.wordInfoSpellList
                if (spellList != null && spellList.size > 0) {
                    spellList[0].ipaAudio?.let {
                        MediaPlayerUtils.getInstance().play(it, null)
                    }
                }
            }
        }


        // Reveals the views hidden in onViewCreated once a word has been drawn.
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE

    }

    /**
     * modelId non-empty means a word opened by id, which DetailJDActivity2Model2 then renders
     * through wordDetail. list is the JSON word list for the textbook path.
     */
    companion object {
        @JvmStatic
        fun newInstance(modelId: String, isSwitch: Boolean = true, isRelearning: Boolean = false, isFromTextbook: Boolean = false, unitId: String = "", currentPosition: Int = 0, list: String? = null) =
                NatrualSpellFragmentPure4().apply {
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


    private var position: Int = 0


    /**
     * The textbook word list, indexed by currentPosition. It is filled from the list argument or
     * by wordLexiconGetBookUnitWord.
     */
    var datas: MutableList<WordLexiconGetBookUnitWordBean.WordInfo> = mutableListOf()

    /**
     * Created on first use, which is the first onResume. onPause, onResume and onDestroyView then
     * pause, resume and cancel it.
     */
    val countDownTimer by lazy { NatrualSpellFragmentPure4AnswerCountDownTimer(this) }
    /**
     * Handed to TTS when the sound observer speaks a word that has no audio URL.
     */
    private val mediaPlayerCallback = MediaPlayerCallbackForSpell(this)

    var totalCount = 0
    internal var reStart = 0
    var json: String? = null

    /**
     * The word is reloaded on every resume, and the timer is resumed after the reload starts.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Clears the shown word, then reloads either the model's list or, on the textbook path, the
     * word at the host's current position.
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

    /**
     * The textbook-path model. Its currentWord and word fields are what addKnow, addLick and
     * addBook act on when isFromTextbook is set.
     */
    val modelSignle: WordsDetailActivityModel by viewModels()
    /**
     * Nothing loads when currentPosition is past the end: with 5 words, positions 0 to 4 load and
     * 5 returns. An item without an infoId also returns. Otherwise the word is fetched by infoId
     * and rendered, and its id and english are kept for setWordStatus requests.
     */
    fun wordLexiconGetWordInfo() {
        getCurrentPostion()
        if (datas.size > currentPosition) {
            totalCount = datas.size
            val item = datas.getOrNull(currentPosition) ?: return
            val infoId = item.infoId ?: return
            modelSignle.wordLexiconGetWordInfo(infoId) {

                setContent(wordInfo = it)

                if (it != null) {
                    it.infoId?.let { id ->
                        wordIdForWordStatus = id
                    }
                }

                currentEnglish = it?.english
            }

            modelSignle.getHomeKSBDCBJ(infoId, true)

        }
    }

    /**
     * A passed list is kept and the fetched one is dropped; either way, the word at the current
     * position is loaded next. Nothing happens when the response or its word list is null.
     */
    private fun wordLexiconGetBookUnitWord() {
        unitId?.let { unitId ->
            modelSignle.wordLexiconGetBookUnitWord(unitId) { bean ->
                bean?.wordInfoList?.let { wordInfoList ->
                    //已传入单词列表时不覆盖
                    if (list.isEmpty()) {
                        datas.clear()
                        datas.addAll(wordInfoList)
                    }
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    /**
     * Sets the host's isShowCF from a non-empty wordSplit and isShowZR from a non-empty spell
     * list, then calls setTabVisible. Each non-null argument overwrites both flags in turn, so
     * wordInfo wins over item2 and item2 over item. With all arguments null, only setTabVisible
     * runs.
     */
    fun judgeIsVisible(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null, wordInfo: WordLexiconGetWordInfoBean?) {
        if (item != null) {
            (requireActivity() as SpellPracticeActivityPure4).isShowCF = !item.vocabularyObject?.wordSplit.isNullOrEmpty()
            (requireActivity() as SpellPracticeActivityPure4).isShowZR = !item.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()
            item.vocabularyObject?.wordInfoSpellList?.let {
                (requireActivity() as SpellPracticeActivityPure4).isShowZR = it.size > 0
            }
        }
        if (item2 != null) {
            (requireActivity() as SpellPracticeActivityPure4).isShowCF = !item2.wordSplit.isNullOrEmpty()
            (requireActivity() as SpellPracticeActivityPure4).isShowZR = !item2.wordInfoSpellList.isNullOrEmpty()
            item2.wordInfoSpellList?.let {
                (requireActivity() as SpellPracticeActivityPure4).isShowZR = it.size > 0
            }
        }
        if (wordInfo != null) {
            (requireActivity() as SpellPracticeActivityPure4).isShowCF = !wordInfo.wordSplit.isNullOrEmpty()
            (requireActivity() as SpellPracticeActivityPure4).isShowZR = !wordInfo.wordInfoSpellList.isNullOrEmpty()
            wordInfo.wordInfoSpellList?.let {
                (requireActivity() as SpellPracticeActivityPure4).isShowZR = it.size > 0
            }
        }
        (requireActivity() as SpellPracticeActivityPure4).setTabVisible()
    }

    //单词记忆状态：0 学习中，1 认识，2 不认识
    private fun setWordStatus(wordLearnType: Int) {
        // The listener is removed before the check is set, so restoring the saved status sends no
        // markWordStatus request. Any value other than 0, 1 or 2 leaves the group as it was.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener(null)
        when (wordLearnType) {
            0 -> viewBinding.ilStatus.rbStudy.isChecked = true
            1 -> viewBinding.ilStatus.rbYes.isChecked = true
            2 -> viewBinding.ilStatus.rbNo.isChecked = true
        }
        // A user choice sends the status as the string 2, 0 or 1 together with the stored id and
        // english, and the callback refetches that word.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_no -> modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "2") {
                    modelSignle.getHomeKSBDCBJ(wordIdForWordStatus, true)
                }
                R.id.rb_study -> modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "0") {
                    modelSignle.getHomeKSBDCBJ(wordIdForWordStatus, true)
                }
                R.id.rb_yes -> modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "1") {
                    modelSignle.getHomeKSBDCBJ(wordIdForWordStatus, true)
                }
            }
        }
    }

    /**
     * Textbook path. The word is stored on modelSignle so the add-know, like and book actions can
     * find it. soundUrl takes the UK audio, or with US playback on the US audio with the UK one as
     * fallback.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        if (wordInfo != null) {
            setWordStatus(wordInfo.wordLearnType)
        }
        modelSignle.currentWord = wordInfo
        // Example: with US on and phoneticUsAudio null, the English audio is used; with US off,
        // the English audio is always used.
        val phoneticEnAudio = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        if (phoneticEnAudio != model.soundUrl) {
            model.soundUrl = phoneticEnAudio ?: ""
        }

        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = wordInfo?.isFavorites == 2
        viewBinding.ilStatus.ivAddLike.isSelected = wordInfo?.isFavorites == 2

        // The sound observer speaks this text through TTS when soundUrl is empty.
        viewBinding.tvAnswer.text = wordInfo?.english
        viewBinding.tvMeans.text = (wordInfo?.chinese ?: "") + if (wordInfo?.translation.isNullOrEmpty()) "" else "\n" + wordInfo?.translation

        if (wordInfo?.wordInfoSpellList.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
            // The word is converted first because the helpers' setData3 takes a
            // ReciteVocabularyListGetWordBean. On this path, naturalPhonicsHelper only gets data
            // when a spell list exists.
            if (wordInfo != null) {
                val wordBean = assmbaleData(wordInfo)
                splitPronounceHelper.setData3(wordBean)
                splitPronounceHelper.setWord2(1)
                naturalPhonicsHelper.setData3(wordBean)
                val spellList = wordBean.wordInfoSpellList
                if (spellList != null && spellList.size > 0) {
                    spellList[0].ipaAudio?.let {
                        MediaPlayerUtils.getInstance().play(it, null)
                    }
                }
            }
        }

        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
        // The list buttons are made visible only on this textbook path.
        viewBinding.tvList.visibility = View.VISIBLE
        viewBinding.ivList.visibility = View.VISIBLE
    }

    //把教材单词详情转换成拼读所需的单词数据
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
                phoneticUsSplit = wordInfo.phoneticUsSplit,
                phoneticEnAudio = wordInfo.phoneticEnAudio,
                phoneticUsAudio = wordInfo.phoneticUsAudio,
                wordInfoSpellList = wordInfo.wordInfoSpellList,
                wordPhonics = wordInfo.wordPhonics,
                wordsCode = wordInfo.english,
                wordSplit = wordInfo.wordSplit
        )
    }

    /**
     * Toggles the familiar mark of the shown word. A flag of 1 becomes 2 and is sent with
     * addHomeGXCK type 2. Any other value becomes 1, and the entry is removed by familiarId. The
     * flag changes before the request returns, and on the add path the icon is updated in the
     * request callback.
     */
    private fun addKnow() {

        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                // Returns early when no entry is selected.
                val bean = model.getSelectedContent() ?: return
                val isCollect = bean.isFamiliar
                if (isCollect == 1) {
                    bean.isFamiliar = 2
                    model.addHomeGXCK(2, null, bean.vocabularyObject?.wordsCode, bean.vocabularyId ?: "", 2) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (getCurrentSetting()?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true

                    }
                } else {
                    bean.isFamiliar = 1
                    model.deleteWordInBook(bean.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                // Posting contentSuccess redraws the entry through setContent, using the flag
                // changed above.
                model.contentSuccess.value = true

            } else {
                val wordDetail = model.wordDetail ?: return
                val isCollect = wordDetail.isFamiliar
                if (isCollect == 1) {
                    wordDetail.isFamiliar = 2

                    model.addHomeGXCK(2, null, wordDetail.wordsCode, wordDetail.id ?: "", 2) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (getCurrentSetting()?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                            viewBinding.ivAddKnow.isSelected = true
                        }

                    }
                } else {
                    wordDetail.isFamiliar = 1
                    model.deleteWordInBook(wordDetail.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true

            }
        } else {
            // Both currentWord and word are checked. When both are set, each one is toggled and
            // sends its own request.
            var word = modelSignle.currentWord
            if (word != null) {
                val isCollect = word.isFamiliar
                if (isCollect == 1) {
                    word.isFamiliar = 2
                    model.addHomeGXCK(2, null, word.english, word.infoId ?: "", 2) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (getCurrentSetting()?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true


                    }
                } else {
                    word.isFamiliar = 1
                    model.deleteWordInBook(word.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }

            var word2 = modelSignle.word
            if (word2 != null) {
                val isCollect = word2.isFamiliar
                if (isCollect == 1) {
                    word2.isFamiliar = 2
                    model.addHomeGXCK(2, null, word2.wordsCode, word2.id ?: "", 2) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (getCurrentSetting()?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true

                    }
                } else {
                    word2.isFamiliar = 1
                    model.deleteWordInBook(word2.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }

        }
    }


    /**
     * The same toggle as addKnow, applied to the favourite flag: adding is sent as addHomeGXCK
     * type 3, and removing uses favoritesId. The icon passed in is set directly from the flag
     * changed before the request, not in the callback.
     */
    fun addLick(ivLike: StateListImageView) {

        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent() ?: return
                val isCollect = bean.isFavorites
                if (isCollect == 1) {
                    bean.isFavorites = 2
                    model.addHomeGXCK(3, null, bean.vocabularyObject?.wordsCode, bean.vocabularyId ?: "", 2) {
                        bean.isFavorites = 2
                    }
                    ivLike.isSelected = bean.isFavorites == 2
                } else {
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")
                    ivLike.isSelected = bean.isFavorites == 2
                }
            } else {
                val wordDetail = model.wordDetail ?: return
                val isCollect = wordDetail.isFavorites
                if (isCollect == 1) {
                    wordDetail.isFavorites = 2
                    model.addHomeGXCK(3, null, wordDetail.wordsCode, wordDetail.id ?: "", 2) {
                        wordDetail.isFavorites = 2
                    }

                    ivLike.isSelected = wordDetail.isFavorites == 2
                } else {
                    wordDetail.isFavorites = 1
                    model.deleteWordInBook(wordDetail.favoritesId ?: "")
                    ivLike.isSelected = wordDetail.isFavorites == 2
                }
                // Redraws the word opened by id, including both like icons, from the flag changed
                // above.
                model.contentSuccess.value = true
            }
        } else {
            var word = modelSignle.currentWord
            if (word != null) {
                val isCollect = word.isFavorites
                if (isCollect == 1) {
                    word.isFavorites = 2
                    model.addHomeGXCK(3, null, word.english, word.infoId ?: "", 2) {
                        word.isFavorites = 2
                    }

                    ivLike.isSelected = word.isFavorites == 2
                } else {
                    word.isFavorites = 1
                    model.deleteWordInBook(word.favoritesId ?: "")
                    ivLike.isSelected = word.isFavorites == 2
                }
            }
            var word2 = modelSignle.word
            if (word2 != null) {
                val isCollect = word2.isFavorites
                if (isCollect == 1) {
                    word2.isFavorites = 2
                    model.addHomeGXCK(3, null, word2.wordsCode, word2.id ?: "", 2) {
                        word2.isFavorites = 2
                    }

                    ivLike.isSelected = word2.isFavorites == 2
                } else {
                    word2.isFavorites = 1
                    model.deleteWordInBook(word2.favoritesId ?: "")
                    ivLike.isSelected = word2.isFavorites == 2
                }
                model.contentSuccess.value = true
            }
        }
    }


    /**
     * The custom-book state comes from wordDetail first, then the selected entry, and defaults to
     * 1. It is flipped only inside the success callback, and the new value is stored back on the
     * bean it came from and shown on the icon.
     */
    private fun addBook() {

        if (!isFromTextbook) {
            // Example: with wordDetail absent and the selected entry's isCustom at 1, flag is 1;
            // the callback turns it into 2 and selects the icon. With no id, no request is sent.
            val id = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            var flag = model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom ?: 1

            if (id != null) {
                model.customBookAddWord(id) {
                    flag = if (flag == 1) 2 else 1
                    if (model.wordDetail != null) model.wordDetail?.isCustom = flag else model.getSelectedContent()?.isCustom = flag
                    viewBinding.ivAddBook.isSelected = flag == 2
                }
            }

        } else {
            val id = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            var flag = modelSignle.word?.isCustom ?: modelSignle.currentWord?.isCustom ?: 1

            if (id != null) {
                modelSignle.customBookAddWord(id) {
                    flag = if (flag == 1) 2 else 1
                    if (modelSignle.word != null) modelSignle.word?.isCustom = flag else modelSignle.currentWord?.isCustom = flag
                    viewBinding.ivAddBook.isSelected = flag == 2
                }
            }
        }
    }

    /**
     * The sound plays only if voice was on when the fragment was built. The result image is shown
     * only for a correct answer, and a wrong one leaves it as it was.
     */
    private fun reportWord(
            isCorrect: Boolean
    ) {
        //答对答错播音效
        if (isShowGifEffectPlayMusic) {
            val resId = if (isCorrect) R.raw.success else R.raw.failure2
            MediaPlayerUtils.getInstance().playRaw(resId, null)
        }
        //答对展示结果图
        if (isCorrect) {
            viewBinding.ivResult.visibility = View.VISIBLE
        }
    }

    /**
     * For a correct answer, after 1000 ms the result image is hidden, sound is set to 1 so the
     * observer plays the word, and isToNet is set so the next sound of 0 or below advances to the
     * next word. Nothing is scheduled for a wrong answer.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        if (isRight) {
            viewBinding.tvMeans.postDelayed({
                if (viewBinding == null) {
                    return@postDelayed
                }
                viewBinding.ivResult.visibility = View.GONE
                model.sound.value = 1

                model.isToNet.value = true
            }, 1000)
        }

    }

    /**
     * Stops the timer, releases every player and stops TTS before the view is destroyed.
     */
    override fun onDestroyView() {
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroyView()
    }
}
