/*
 * Runs one word-practice screen inside EnglishChineseActivityPure4. It loads a word, fills the
 * meaning, phonetic and split-pronunciation views, plays audio or speaks text, and toggles the
 * isFamiliar, isFavorites and isCustom flags of the shown word. Outside the textbook path, words
 * come from DetailJDActivity2Model2: its selected list entry, or its wordDetail when an id is
 * passed, rendered whenever contentSuccess or fxcydcda fires. In the textbook path, datas is
 * parsed from the list argument and loaded one index at a time through WordsDetailActivityModel,
 * with the index kept in the host activity. Playback is requested by writing model.soundUrl and
 * then model.sound, and onResume reloads through getData, so arguments must already be parsed in
 * onCreate.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.EnglishChineseActivityPure4
import com.welvalor.memorizewords.activity.WordsDetailActivity
import com.welvalor.memorizewords.adapter.EnglishChineseActivityAdapter
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.TestForNewStudyRequest
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentEnglishChinesePure4Binding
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
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper2
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.preventDuplicateClick

import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

class EnglishChineseFragmentPure4 : BaseFragment<FragmentEnglishChinesePure4Binding>() {

    /**
     * Holds the shared state for the non-textbook path (soundUrl, sound, isToNet, contents,
     * wordDetail and the book ids), and the observers in onViewCreated react to its LiveData.
     */
    val model by viewModels<DetailJDActivity2Model2>()
    /**
     * Serves the textbook path: it fetches single-word info, holds currentWord and word for the
     * mark actions, and receives the follow-up info calls made after each load.
     */
    internal val modelSignle by viewModels<WordsDetailActivityModel>()
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()


    private var param2: String? = null
    var bean: ZiRanPingDuBean? = null
    /**
     * Index into datas. getCurrentPostion overwrites it from the host activity at the start of
     * every load, so the activity's value, not this field, decides which word loads.
     */
    var currentPosition: Int = 0
    var totalCount: Int = 0
    private var position: Int = 0

    var json: String? = null
    var reStart: Int = 0

    /**
     * Read from the infoId argument and copied into model.id. A non-empty value selects the
     * wordDetail branch in the contentSuccess observer and in addKnow and addLick.
     */
    private var modelId: String = ""

    /**
     * Decides whether previous and next show. It is applied after the model.id check in
     * onViewCreated, so its setting is the one that remains.
     */
    private var isSwitch: Boolean = true
    private var isRelearning: Boolean = false//是否从重新学习页面跳转过来

    var isFromTextbook = false//是否从课本跳转过来的

    private var unitId = ""

    /**
     * JSON array of WordInfo used to fill datas. The empty string means no list was passed.
     */
    private var list = ""
    /**
     * Mode flag: 1 shows the English word and phonetic and plays the audio; any other value shows
     * the meaning and speaks it through TTS. The same value is sent with both follow-up info
     * requests.
     */
    private var type = 1

    /**
     * Used here only to send the status picked in the word-status radio group.
     */
    private val modelForWord by viewModels<UnitWordsListActivityModel>()

    companion object {
        // Every key written here is read back in onCreate under the same name, so renaming only
        // one side drops that argument to its default. A null list is stored as null and read back
        // as the empty string, because Bundle.getString with a default returns the default for a
        // null value.
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null,
            type: Int
        ) =
            EnglishChineseFragmentPure4().apply {
                arguments = Bundle().apply {
                    putString("infoId", modelId)
                    putBoolean("is_switch_spell_practice", isSwitch)
                    putBoolean("is_relearning", isRelearning)
                    putBoolean("is_from_textbook", isFromTextbook)
                    putString("unit_id", unitId)
                    putInt("current_position", currentPosition)
                    putString("list", list)
                    putInt("type",type)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The defaults match newInstance and the field initialisers, so a fragment without
        // arguments behaves as if isSwitch were true and type were 1.
        arguments?.let {
            modelId = it.getString("infoId", "")

            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            list = it.getString("list","")
            type = it.getInt("type",1)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These stay hidden until a setContent overload has filled them, so no empty phonetic or
        // answer controls show while the first word loads.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE
        viewBinding.ivResult.visibility = View.GONE

        // Copied before any request, so the model's calls already know whether the screen came
        // from the relearning page.
        model.isRelearning = isRelearning

        viewBinding.tvList.visibility = View.GONE
        viewBinding.ivList.visibility = View.GONE

        //list 对应单词列表
        if (list.isNotEmpty()) {
            // Gson builds the list of WordInfo from the JSON. With no list, datas keeps its empty
            // initial value, and wordLexiconGetWordInfo then finds nothing at any index.
            datas =
                GsonUtils.fromJson(
                    list,
                    GsonUtils.getListType(
                        WordLexiconGetBookUnitWordBean.WordInfo::class.java
                    )
                )
        }

        // The helper is given both recycler views and this fragment here, before any setContent
        // can call setData3 or setData4 on it.
        splitPronounceHelper.initAnswer(viewBinding.recyclerViewAnswer)
        splitPronounceHelper.initFillPure(viewBinding.recyclerView)
        splitPronounceHelper.setFragment(this)


        // Book ids from the stored current book go into the model. With no current book, the model
        // keeps whatever ids it already held.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        model.id = modelId
        model.wordId = modelId
        // A fixed word id hides previous and next. The isSwitch check further down sets their
        // visibility again either way.
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        // Reveals the answer text and starts countDownTimer, which onPause and onResume pause and
        // resume.
        viewBinding.getAnswer.preventDuplicateClick {
            viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            viewBinding.tvAnswer.visibility = View.VISIBLE
            viewBinding.ivAnswer.visibility = View.VISIBLE
            countDownTimer.start()
        }

        viewBinding.btnBackpace.preventDuplicateClick {
            splitPronounceHelper.backPaceFillAndAnswer()
        }
        viewBinding.tvPhonetic.preventDuplicateClick {
            // Asks for a replay of the current soundUrl with fycs from the settings, or 3 when no
            // setting is stored. LiveData notifies observers even when the new value equals the
            // old one.
            model.sound.value = currentSetting?.fycs ?: 3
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
        // Both like icons share addLick, and each passes itself so the selected state lands on the
        // view that was tapped.
        viewBinding.ilStatus.ivAddLike.preventDuplicateClick {
            addLick(viewBinding.ilStatus.ivAddLike)
        }
        viewBinding.tvPrevious.preventDuplicateClick {
            // Moves back one word and writes the new index to the activity before loading. At
            // index 0 it only shows an info toast.
            if (currentPosition > 0) {
                --currentPosition
                setCurrentPostion(currentPosition)
                wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.info("没有上一个")
            }
        }
        viewBinding.ivNext.preventDuplicateClick {
            // The new index is written to the host activity before loading, because
            // wordLexiconGetWordInfo reads it back from there. At the last word the
            // field is left at datas.size.
            currentPosition++
            if (currentPosition < datas.size) {
                setCurrentPostion(currentPosition)
                wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.info("没有下一个")
            }
        }
        viewBinding.tvNext.preventDuplicateClick {
            // Steps the same way as ivNext: the index moves first, and past the end it stays at
            // datas.size with only a toast.
            currentPosition++
            if (currentPosition < datas.size) {
                setCurrentPostion(currentPosition)
                wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.info("没有下一个")
            }
        }

        // Fires after content loads and after each mark action. With no word id it renders the
        // model's selected entry, or shows a warning toast when nothing is selected; with an id it
        // renders wordDetail through the item2 parameter.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean == null) {
                    ToasterUtilsI.warning("您已完成今日的学习计划")
                } else {
                    setContent(bean)
                }
            } else {
                val wordDetail = model.wordDetail
                if (wordDetail != null) {
                    setContent(item2 = wordDetail)
                }
            }
        }
        // Runs after the model.id check above, so isSwitch sets the final visibility of previous
        // and next.
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }
        // Marks the root view selected and re-renders the selected entry. A null selection leaves
        // the screen as it is.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val bean = model.getSelectedContent()
            if (bean != null) {
                setContent(bean)
            }
        }

        // Only a sound value of 0 or below reaches the speaking branch, and only while isToNet is
        // true. The flag is cleared first so the meaning is spoken once, 1 s later. A null meaning
        // text returns from the runnable without speaking.
        model.sound.observe(viewLifecycleOwner) {
            if (it > 0) {
                viewBinding.etWord.postDelayed({
                }, 100)
            } else {
                if (model.isToNet.value == true) {
                    model.isToNet.value = false
                    viewBinding.tvMeans.postDelayed({
                        TTSUtils.startSpeaking((viewBinding.tvMeans.text ?: return@postDelayed).toString())
                    }, 1000)
                }

            }
        }

        //跳转单词列表
        viewBinding.tvList.preventDuplicateClick {
            // json is never set here, so no "list" extra goes with unitId and the position.
            WordsDetailActivity.startActivity(
                requireActivity(),
                unitId,
                currentPosition
            )
        }

        viewBinding.ivList.preventDuplicateClick {
            // json is never set here, so no "list" extra goes with unitId and the position.
            WordsDetailActivity.startActivity(
                requireActivity(),
                unitId,
                currentPosition
            )
        }

        //没有单元id时直接加载当前单词
        if (unitId.isNullOrEmpty()) {
            // With no unit, the words come only from the list argument, so loading starts here at
            // once. In the textbook case, the onResume that follows triggers another load through
            // getData.
            wordLexiconGetWordInfo()
        }
    }

    /**
     * Tells the host activity which tabs to show for the word just loaded. isShowCF follows
     * whether split data exists and isShowZR whether a spell list exists. The cast requires the
     * host to be EnglishChineseActivityPure4; otherwise it throws ClassCastException. With all
     * three sources null the flags stay as they were, and setTabVisible still runs.
     */
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        word: ReciteVocabularyListGetWordBean? = null,
        bean: WordLexiconGetWordInfoBean?
    ) {
        // Each non-null source overwrites the flags set by the one before, so bean wins over word
        // and word wins over item. The let that follows sets isShowZR again from the list size,
        // which agrees with the isNullOrEmpty result whenever the list is non-null.
        if (item != null) {
            (requireActivity() as EnglishChineseActivityPure4).isShowCF = !item.vocabularyObject?.wordSplit.isNullOrEmpty()
            (requireActivity() as EnglishChineseActivityPure4).isShowZR = !item.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()
            item.vocabularyObject?.wordInfoSpellList?.let {
                (requireActivity() as EnglishChineseActivityPure4).isShowZR = it.size > 0
            }
        }

        if (word != null) {
            (requireActivity() as EnglishChineseActivityPure4).isShowCF = !word.wordSplit.isNullOrEmpty()
            (requireActivity() as EnglishChineseActivityPure4).isShowZR = !word.wordInfoSpellList.isNullOrEmpty()
            word.wordInfoSpellList?.let {
                (requireActivity() as EnglishChineseActivityPure4).isShowZR = it.size > 0
            }
        }

        if (bean != null) {
            (requireActivity() as EnglishChineseActivityPure4).isShowCF = !bean.wordSplit.isNullOrEmpty()
            (requireActivity() as EnglishChineseActivityPure4).isShowZR = !bean.wordInfoSpellList.isNullOrEmpty()
            bean.wordInfoSpellList?.let {
                (requireActivity() as EnglishChineseActivityPure4).isShowZR = it.size > 0
            }
        }

        (requireActivity() as EnglishChineseActivityPure4).setTabVisible()
    }


    /**
     * Writes the index to the host activity, which is the store that wordLexiconGetWordInfo reads
     * back.
     */
    fun setCurrentPostion(position:Int) {
        (requireActivity() as EnglishChineseActivityPure4).setcurrentPositions(position)
    }

    /**
     * Pulls the index back from the activity. Every load begins with this call, so the activity's
     * value replaces the fragment field.
     */
    fun getCurrentPostion() {
        currentPosition = (requireActivity() as EnglishChineseActivityPure4).getcurrentPosition()
    }

    /**
     * Renders either a list entry (item) or a word-detail bean (item2). Both blocks write the same
     * views, so if both were passed the item2 values would remain. The audio is requested only
     * when its URL differs from model.soundUrl, so re-rendering the same word after a mark action
     * does not replay it.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        judgeIsVisible(item, item2, null)

        item?.let {
            val vocabularyObject = it.vocabularyObject
            val wordsCode = vocabularyObject?.wordsCode
            val pronUk = vocabularyObject?.pronUk // 英音
            val phoneticTypeDisplay = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            val familiar = it.isFamiliar // 是否掌握了 1.未掌握 2.掌握
            val favorites = it.isFavorites // 是否喜欢 1.否 2.是
            // With US playback on, the US sound is picked first and the UK sound is the fallback.
            // Reassigning sound.value replays it with the fycs setting, which defaults to 3.
            if (getIsPlayUsPhonetic() && phoneticTypeDisplay != model.soundUrl) {
                model.soundUrl = phoneticTypeDisplay ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val soundUk = vocabularyObject?.soundUk//用于播放美音页面默认播放英音
            // With US playback off, the UK sound is used instead, and sound.value is set once.
            if (!getIsPlayUsPhonetic()&&soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            // Each flag uses 2 to mean set. Any other value, including null, shows the icon
            // unselected.
            viewBinding.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.ivAddKnow.isSelected = it.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = it.isFavorites == 2
            viewBinding.ilStatus.ivAddLike.isSelected = it.isFavorites == 2
            viewBinding.tvAnswer.text = wordsCode

            val pronUs = vocabularyObject?.pronUs // 美音
            val pronUk2 = vocabularyObject?.pronUk // 英音
            // Example: wordsName "apple" with translation "a fruit" gives "apple", a line break,
            // then "a fruit". An empty or null translation gives just "apple".
            viewBinding.tvMeans.text = StringBuilder()
                .append(vocabularyObject?.wordsName ?: "")
                .append(
                    if (vocabularyObject?.translation.isNullOrEmpty()) "" else "\n${vocabularyObject?.translation}"
                ).toString()

            val translation = vocabularyObject?.translation

            val wordSplit = vocabularyObject?.wordSplit
            // Without split data, the tip views show instead of the split-pronunciation rows. With
            // split data, setData4 receives the whole vocabularyObject.
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.setData4(vocabularyObject)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }

        // Same steps for the word-detail bean, except that setData3 takes the bean itself.
        item2?.let {
            val wordsCode = it.wordsCode
            val pronUk = it.pronUk // 英音
            val phoneticTypeDisplay = it.soundUs ?: it.soundUk
            val familiar = it.isFamiliar // 是否掌握了 1.未掌握 2.掌握
            val favorites = it.isFavorites // 是否喜欢 1.否 2.是
            if (getIsPlayUsPhonetic() && phoneticTypeDisplay != model.soundUrl) {
                model.soundUrl = phoneticTypeDisplay ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            val soundUk = it.soundUk//用于播放美音页面默认播放英音
            if (!getIsPlayUsPhonetic()&&soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            viewBinding.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.ivAddKnow.isSelected = it.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = it.isFavorites == 2
            viewBinding.ilStatus.ivAddLike.isSelected = it.isFavorites == 2


            viewBinding.tvAnswer.text = wordsCode

            val pronUs = it.pronUs // 美音
            val pronUk2 = it.pronUk // 英音
            viewBinding.tvMeans.text = StringBuilder()
                .append(it.wordsName ?: "")
                .append(
                    if (it.translation.isNullOrEmpty()) "" else "\n${it.translation}"
                ).toString()

            val translation = it.translation

            val wordSplit = it.wordSplit
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.setData3(it)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }


        // These are revealed only after rendering, undoing the hiding done in onViewCreated.
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
    }

    /**
     * Syncs the radio group with the server status of the current word, then wires it to send
     * changes.
     */
    private fun setWordStatus(status: Int) {
        // The listener is removed before a button is checked, so the programmatic check does not
        // send markWordStatus back to the server. It is reattached afterwards.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener(null)
        // Status 0 checks rbStudy, 1 checks rbYes and 2 checks rbNo. Any other value leaves the
        // group as it was.
        when (status) {
            0 -> {
                viewBinding.ilStatus.rbStudy.isChecked = true
            }
            1 -> {
                viewBinding.ilStatus.rbYes.isChecked = true
            }
            2 -> {
                viewBinding.ilStatus.rbNo.isChecked = true
            }
        }
        // Sends the code that maps back to the same button: rb_no sends "2", rb_study "0" and
        // rb_yes "1". The id and word are read when the user taps, by which time the load callback
        // has stored them for the current word.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_no -> modelForWord.markWordStatus(
                    wordIdForWordStatus,
                    currentEnglish,
                    "2"
                ) {
                }
                R.id.rb_study -> modelForWord.markWordStatus(
                    wordIdForWordStatus,
                    currentEnglish,
                    "0"
                ) {
                }
                R.id.rb_yes -> modelForWord.markWordStatus(
                    wordIdForWordStatus,
                    currentEnglish,
                    "1"
                ) {
                }
            }
        }
    }

    /**
     * Set in the load callback right after setContent. A null infoId keeps the previous word's id.
     */
    private var wordIdForWordStatus: String = ""
    private var currentEnglish: String? = null

    /**
     * Loads the word at the activity's index. It stops speech left over from the previous word,
     * reads the index back, and does nothing when the index is at or past datas.size (for example
     * index 5 with 5 words). The fetch by infoId renders the word and stores its id and English
     * text for status marking. It then makes one follow-up call: wordEnglishChineseInfo2 with only
     * this id when there is no unit, or wordEnglishChineseInfo with the unit id otherwise, both
     * with type.
     */
    internal fun wordLexiconGetWordInfo() {
        TTSUtils.stopSpeaking()
        getCurrentPostion()
        if (datas.size > currentPosition) {
            totalCount = datas.size

            datas.getOrNull(currentPosition)?.let {
                // An entry with a null infoId loads nothing.
                it.infoId?.let {
                    modelSignle.wordLexiconGetWordInfo(it) { bean ->

                        setContent(bean)

                        bean?.infoId?.let {
                            wordIdForWordStatus = it
                        }
                        currentEnglish = bean?.english

                        if (unitId.isNullOrEmpty()) {
                            modelSignle.wordEnglishChineseInfo2(
                                TestForNewStudyRequest(
                                    arrayListOf(bean?.infoId ?: ""), type
                                )
                            ) {
                            }
                        }

                        // This block runs only when unitId is not empty.
                        unitId.takeIf { it.isNotEmpty() }?.let {
                            modelSignle.wordEnglishChineseInfo(
                                it,
                                type
                            ) {
                            }
                        }
                    }

                    // Called outside the fetch callback, with the same infoId, so it runs whether
                    // or not the callback renders a bean.
                    modelSignle.getHomeKSBDCBJ(it, true)

                }
            }
        }
    }

    /**
     * Fetches the unit's words and replaces datas with them only when no list argument was passed.
     * It then loads the word at the current index. A null bean or a null word list stops before
     * any load.
     */
    private fun wordLexiconGetBookUnitWord() {
        unitId?.let { unitId ->
            modelSignle.wordLexiconGetBookUnitWord(unitId) { bean ->
                bean?.let {
                    it.wordInfoList?.let {
                        if (list.length <= 0) {
                            //单词列表跳转过来的不走这里
                            datas.clear()
                            datas.addAll(it)
                        }
                        totalCount = datas.size
                        wordLexiconGetWordInfo()
                    }

                }
            }
        }
    }

    /**
     * Renders a single-word info bean for the textbook path. It stores the bean as
     * modelSignle.currentWord, which addKnow, addLick and addBook read. It then syncs the status
     * radio group, picks the audio URL, and either plays the phonetic (type 1) or speaks the
     * meaning (any other type) right away.
     */
    private fun setContent(bean: WordLexiconGetWordInfoBean?) {
        judgeIsVisible(null, null, bean)
        bean?.let { setWordStatus(it.wordLearnType) }
        modelSignle.currentWord = bean
        val phoneticTypeDisplay = if (getIsPlayUsPhonetic()) bean?.phoneticUsAudio ?: bean?.phoneticEnAudio else bean?.phoneticEnAudio
        // Here the audio is played once (sound.value = 1) when the URL changed: the US audio, with
        // the UK one as fallback, when US playback is on, otherwise the UK audio.
        if (phoneticTypeDisplay != model.soundUrl) {
            model.soundUrl = phoneticTypeDisplay ?: ""
            model.sound.value = 1
        }
        viewBinding.ivAddBook.isSelected = bean?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = bean?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = bean?.isFavorites == 2
        viewBinding.ilStatus.ivAddLike.isSelected = bean?.isFavorites == 2

        viewBinding.tvAnswer.text = bean?.english

        viewBinding.tvMeans.text =
            StringBuilder().append(bean?.chinese ?: "")
                .append(if (bean?.translation.isNullOrEmpty()) "" else "\n${bean?.translation}")
                .toString()


        // Type 1 shows the English word with its phonetic; any other type shows the meaning
        // instead. The visibility chosen here decides which of the two automatic actions below
        // runs.
        if (type == 1) {
            viewBinding.tvPhonetic1.visibility = View.VISIBLE
            viewBinding.tvMeans1.visibility = View.GONE
            viewBinding.tvWord.visibility = View.VISIBLE
            viewBinding.siv6.visibility = View.VISIBLE
        } else {
            viewBinding.tvPhonetic1.visibility = View.GONE
            viewBinding.tvMeans1.visibility = View.VISIBLE
            viewBinding.tvWord.visibility = View.GONE
            viewBinding.siv6.visibility = View.GONE
        }

        viewBinding.tvWord.text = bean?.english

        //默认使用英音
        if (!getIsPlayUsPhonetic()) {
            // Each click handler captures this bean, so a later tap replays this word's audio in
            // the chosen accent. The phonetic is shown between slashes.
            viewBinding.tvPhonetic1.text = "/${bean?.phoneticEn}/"
            viewBinding.tvPhonetic1.preventDuplicateClick {
                model.soundUrl = bean?.phoneticEnAudio ?: ""
                model.sound.value = 1
            }
        } else {
            viewBinding.tvPhonetic1.text = "/${bean?.phoneticUs}/"
            viewBinding.tvPhonetic1.preventDuplicateClick {
                model.soundUrl = bean?.phoneticUsAudio ?: ""
                model.sound.value = 1
            }
        }

        viewBinding.tvMeans1.text =
            StringBuilder().append(bean?.chinese ?: "")
                .append(if (bean?.translation.isNullOrEmpty()) "" else "\n${bean?.translation}")
                .toString()

        // tvPhonetic1 is visible only for type 1, so this click plays the word's audio at once
        // with sound set to 1.
        if (viewBinding.tvPhonetic1.visibility == View.VISIBLE) {
            viewBinding.tvPhonetic1.callOnClick()
        }

        // For other types the meaning is spoken through TTS after clearStrPartOfSpeech removes the
        // markers; for example "adv. quickly" becomes " quickly".
        if (viewBinding.tvMeans1.visibility == View.VISIBLE) {
            viewBinding.tvMeans1.text?.let {
                TTSUtils.startSpeaking(clearStrPartOfSpeech(it.toString()))
            }
        }

        // The options list is attached again for every rendered word.
        setSelOptionsAdapter()

        val wordSplit = bean?.wordSplit
        // Unlike the other overload, empty split data leaves the tip views as they were. Otherwise
        // the bean is converted by assmbaleData, so setData3 gets the bean type it takes.
        if (!wordSplit.isNullOrEmpty()) {
            bean?.let { splitPronounceHelper.setData3(assmbaleData(it)) }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }

        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE

        // The word-list buttons appear only after a single-word bean has rendered, since
        // onViewCreated hid them.
        viewBinding.tvList.visibility = View.VISIBLE
        viewBinding.ivList.visibility = View.VISIBLE
    }

    /**
     * The word list that index navigation walks. It is filled from the list argument and, in
     * wordLexiconGetBookUnitWord, from the unit fetch.
     */
    var datas: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo> = arrayListOf()
    /**
     * Binds the lazy options adapter to recyclerViewEc.
     */
    fun setSelOptionsAdapter() {
        viewBinding.recyclerViewEc.adapter = englishChineseActivityAdapter
        viewBinding.recyclerViewEc.let {
            // Checking the count stops repeated calls, one per rendered word, from adding another
            // 15 dp spacing each time.
            if (it.itemDecorationCount < 1) {
                it.addItemDecoration(
                    BaseItemDecoration(
                        0f,
                        SizeUtils.dp2px(15f)
                    )
                )
            }
        }
    }
    //朗读前清除字符串里的词性
    var arrryPartOfSpeech = arrayOf(
        "n.",
        "adv.",
        "v.",
        "adj.",
        "pron.",
        "num.",
        "art.",
        "prep.",
        "conj.",
        "int.",
        "ad.",
    )

    /**
     * The markers are plain substring removals applied in array order. "adv." is listed before
     * "v." so it is removed whole.
     */
    fun clearStrPartOfSpeech(str: String): String {
        var strpart: String = str
        for (i in 0..arrryPartOfSpeech.size - 1) {
            var part: String = arrryPartOfSpeech[i]
            // replace removes every occurrence, not only a leading one; for example "n. book; n.
            // volume" loses both markers and becomes " book;  volume".
            strpart = strpart.replace(part, "")
        }
        return strpart
    }

    /**
     * Copies seven word-info fields into a ReciteVocabularyListGetWordBean so setData3 can render
     * them: phoneticUsSplit, both audio URLs, wordInfoSpellList, wordPhonics, english and
     * wordSplit. The arguments are positional, so their order must match that constructor. Every
     * other slot is null except a single 0.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            wordInfo.phoneticUsSplit,
            null, null, null, null, null,
            wordInfo.phoneticEnAudio,
            wordInfo.phoneticUsAudio,
            null, null, null, null, null, null, null,
            wordInfo.wordInfoSpellList,
            null,
            wordInfo.wordPhonics,
            wordInfo.english,
            null,
            wordInfo.wordSplit,
            null, null,
            0,
            null
        )
    }

    /**
     * Empties the split-pronunciation adapters and the meaning text, so the previous word does not
     * show while getData reloads.
     */
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter()
        viewBinding.tvMeans.text = ""
    }

    /**
     * Created on first use by setSelOptionsAdapter. selectPos reports whether the tapped option is
     * right. A right pick plays the success sound when enabled and, after 800 ms, taps ivNext to
     * move to the next word. A wrong pick only plays the failure sound when enabled.
     */
    val englishChineseActivityAdapter: EnglishChineseActivityAdapter by lazy {
        EnglishChineseActivityAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val right = this.selectPos(position)
                if (isShowGifEffectPlayMusic) {
                    MediaPlayerUtils.getInstance().playRaw(
                        if (right) R.raw.success else R.raw.failure2, null
                    )
                }
                //选对了就自动进入下一题
                viewBinding.root.postDelayed({
                    if (right) {
                        if (viewBinding.root != null) viewBinding.ivNext.callOnClick()
                    }
                }, 800)
            }
        }
    }

    /**
     * Outside the textbook path, the model's contents are cleared and fetched again, and the
     * result arrives through the contentSuccess observer. In the textbook path, the word at the
     * current index is reloaded directly.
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
     * Hands model to BaseFragment as this screen's model.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Lazy, so it is built on first access, which is the resume call in onResume at the latest.
     */
    val countDownTimer by lazy {
        AnswerHideTimer(this)
    }
    private val naturalPhonicsHelper = NaturalPhonicsHelper2()
    /**
     * Initialised with the instance, so it exists before onViewCreated wires the recycler views
     * into it.
     */
    val splitPronounceHelper = SplitPronounceHelper3()
    val mediaPlayerCallback = PhoneticMediaPlayerCallback(this)

    override fun onResume() {
        super.onResume()
        // Every return to the screen clears and reloads the content, then continues the timer.
        getData(true)
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        // Speech and the timer are stopped before super, so neither keeps running once the
        // fragment is destroyed.
        TTSUtils.stopSpeaking()
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Toggles the isFamiliar flag on whichever bean the current path shows: the selected entry or
     * wordDetail outside the textbook path, and currentWord and word inside it. Value 1 becomes 2
     * and is sent with addHomeGXCK using request type 2. Any other value becomes 1, and the entry
     * is deleted by familiarId. The flag changes before the request, and setting contentSuccess
     * makes the observer re-render from it.
     */
    internal fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean != null) {
                    if (bean.isFamiliar == 1) {
                        bean.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            null,
                            bean.vocabularyObject?.wordsCode,
                            bean.vocabularyId ?: "",
                            2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            currentSetting?.let {
                                if (it.slcts == 1) {
                                    // The dialog appears after a successful add only when the
                                    // slcts setting is 1.
                                    SLCTSDialog().show(childFragmentManager)
                                }
                            }
                            viewBinding.ivAddKnow.isSelected = true

                        }
                    } else {
                        bean.isFamiliar = 1
                        model.deleteWordInBook(bean.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    // Makes the contentSuccess observer re-render the selected entry from the
                    // changed flag.
                    model.contentSuccess.value = true
                }
            } else {
                val wordDetail = model.wordDetail
                if (wordDetail != null) {
                    if (wordDetail.isFamiliar == 1) {
                        wordDetail.isFamiliar = 2
                        model.addHomeGXCK(2, null, wordDetail.wordsCode, wordDetail.id ?: "", 2) {
                            // The id of the new entry is kept so that a later toggle can delete
                            // it. A result that is not a list, or is empty, stores null, and a
                            // later delete then passes the empty string.
                            wordDetail.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            currentSetting?.let {
                                if (it.slcts == 1) {
                                    SLCTSDialog().show(childFragmentManager)
                                    viewBinding.ivAddKnow.isSelected = true
                                }
                            }

                        }
                    } else {
                        wordDetail.isFamiliar = 1
                        model.deleteWordInBook(wordDetail.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            // In the textbook path, currentWord and word are each toggled when present, with a
            // request of their own.
            modelSignle.currentWord?.let { bean ->
                if (bean.isFamiliar == 1) {
                    bean.isFamiliar = 2
                    model.addHomeGXCK(2, null, bean.english, bean.infoId ?: "", 2) {
                        bean.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        currentSetting?.let {
                            if (it.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                        }
                        viewBinding.ivAddKnow.isSelected = true

                    }
                } else {
                    bean.isFamiliar = 1
                    model.deleteWordInBook(bean.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
            modelSignle.word?.let { bean ->
                if (bean.isFamiliar == 1) {
                    bean.isFamiliar = 2
                    model.addHomeGXCK(2, null, bean.wordsCode, bean.id ?: "", 2) {
                        bean.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        currentSetting?.let {
                            if (it.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                        }
                        viewBinding.ivAddKnow.isSelected = true

                    }
                } else {
                    bean.isFamiliar = 1
                    model.deleteWordInBook(bean.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
        }

    }

    /**
     * Applies the same toggle as addKnow to isFavorites, with request type 3 instead of 2. The
     * icon passed in is updated from the flag right after it changes, except in the wordDetail
     * branch, which relies on the contentSuccess re-render.
     */
    internal fun addLick(view: StateListImageView) {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean != null) {
                    if (bean.isFavorites == 1) {
                        bean.isFavorites = 2
                        model.addHomeGXCK(
                            3, null, bean.vocabularyObject?.wordsCode, bean.vocabularyId ?: "",
                            2
                        ) {
                            bean.isFavorites = 2
                        }
                    } else {
                        bean.isFavorites = 1
                        // Removal uses the stored favoritesId, or the empty string when none is
                        // stored.
                        model.deleteWordInBook(bean.favoritesId ?: "")
                    }
                    view.isSelected = bean.isFavorites == 2
                }
            } else {
                val wordDetail = model.wordDetail
                if (wordDetail != null) {
                    if (wordDetail.isFavorites == 1) {
                        wordDetail.isFavorites = 2
                        model.addHomeGXCK(3, null, wordDetail.wordsCode, wordDetail.id ?: "",
                            2) {
                            wordDetail.isFavorites = 2
                        }
                    } else {
                        wordDetail.isFavorites = 1
                        model.deleteWordInBook(wordDetail.favoritesId ?: "")
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            modelSignle.currentWord?.let { bean ->
                if (bean.isFavorites == 1) {
                    bean.isFavorites = 2
                    model.addHomeGXCK(
                        3, null, bean.english, bean.infoId ?: "", 2
                    ) {
                        bean.isFavorites = 2
                    }
                } else {
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")
                }
                view.isSelected = bean.isFavorites == 2
            }

            modelSignle.word?.let { bean ->
                if (bean.isFavorites == 1) {
                    bean.isFavorites = 2
                    model.addHomeGXCK(3, null, bean.wordsCode, bean.id ?: "", 2) {
                        bean.isFavorites = 2
                    }
                } else {
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * Unlike the other two toggles, a single customBookAddWord call serves both directions, and
     * the flags change only in its callback. The holder starts from the current isCustom, or 1
     * when unknown. The callback flips it, for example 1 to 2, writes the new value to every bean
     * it can reach and sets the icon from it.
     */
    internal fun addBook() {
        if (!isFromTextbook) {
            // wordDetail takes precedence over the selected entry. With neither, no request is
            // made.
            val wordId = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            // The Ref.IntRef gives the callback a mutable slot shared with this scope.
            val currentIsCustomHolder = Ref.IntRef()
            currentIsCustomHolder.element =
                model.wordDetail?.isCustom ?: (model.getSelectedContent()?.isCustom ?: 1)
            wordId?.let {
                model.customBookAddWord(it) {
                    currentIsCustomHolder.element = if (currentIsCustomHolder.element == 1) {
                        model.wordDetail?.let {
                            it.isCustom = 2
                        }
                        model.getSelectedContent()?.let {
                            it.isCustom = 2
                        }
                        model.contentSuccess.value = true
                        2
                    } else {
                        model.wordDetail?.let {
                            it.isCustom = 1
                        }
                        model.getSelectedContent()?.let {
                            it.isCustom = 1
                        }
                        model.contentSuccess.value = true
                        1
                    }
                    viewBinding.ivAddBook.isSelected =
                        currentIsCustomHolder.element == 2
                }
            }
        } else {
            // In the textbook path, word takes precedence over currentWord, both for the id and
            // for the starting isCustom.
            val wordId = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            val currentIsCustomHolder = Ref.IntRef()
            currentIsCustomHolder.element =
                modelSignle.word?.isCustom ?: (modelSignle.currentWord?.isCustom
                    ?: 1)
            wordId?.let {
                modelSignle.customBookAddWord(it) {
                    currentIsCustomHolder.element = if (currentIsCustomHolder.element == 1) {
                        modelSignle.word?.let {
                            it.isCustom = 2
                        }
                        modelSignle.currentWord?.let {
                            it.isCustom = 2
                        }
                        2
                    } else {
                        modelSignle.word?.let {
                            it.isCustom = 1
                        }
                        modelSignle.currentWord?.let {
                            it.isCustom = 1
                        }
                        1
                    }
                    viewBinding.ivAddBook.isSelected =
                        currentIsCustomHolder.element == 2
                }
            }
        }
    }

    /**
     * Read once, when the fragment instance is created, so a later change of the voice setting
     * applies only to later instances.
     */
    private var isShowGifEffectPlayMusic: Boolean = getIsPlayVoice()

    /**
     * Plays the success or failure sound when enabled. Only a success shows ivResult.
     */
    private fun reportWord(isSuccess: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(
                if (isSuccess) R.raw.success else R.raw.failure2, null
            )
        }

        if (isSuccess) {
            viewBinding.ivResult.visibility = View.VISIBLE
        }
    }


    /**
     * On a right answer, ivResult stays visible for 1 s and is then hidden, sound is set to 2 and
     * isToNet is raised. The sound observer speaks tvMeans only for a value of 0 or below while
     * isToNet is set.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        if (isRight) {
            viewBinding.tvMeans.postDelayed({
                viewBinding.ivResult.visibility = View.GONE
                model.sound.value = 2
                model.isToNet.value = true
            }, 1000)
        }
    }


}
