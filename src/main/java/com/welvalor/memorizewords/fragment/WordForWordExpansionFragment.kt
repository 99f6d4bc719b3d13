/*
 * Shows the full detail of one word: its spelling, US and UK phonetics with playable audio, the
 * Chinese meaning, its root and affixes, its word forms, and a five-tab panel of spoken tokens,
 * fixed phrases, example sentences, etymology and shortAssist text. Arguments read in onCreate
 * decide the data path, and onResume starts loading each time the fragment resumes. On the
 * non-textbook path the model is refreshed and the LiveData observers registered in onViewCreated
 * do the rendering. On the textbook path the unit's word list is fetched, and then the word at the
 * host activity's current position. Three setContent overloads accept three bean shapes and fill
 * the same views, and each one hands its tab panel to the matching setWordSpokenAdapter variant.
 * Audio URLs are kept on the model and played through the shared MediaPlayerUtils instance.
 */
package com.welvalor.memorizewords.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordExpansionActivity
import com.welvalor.memorizewords.adapter.ItemEtymologyWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemExampleSentenceWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemFixedPhraseWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemSpellSentenceAdapter
import com.welvalor.memorizewords.adapter.ItemWordDeformationWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemWordRootWordExpansionAdapter
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ExampleSentence
import com.welvalor.memorizewords.bean.FixedPhrase
import com.welvalor.memorizewords.bean.RootAffix
import com.welvalor.memorizewords.bean.WordSpoken
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentWordForWordExpansionBinding
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import java.util.Random

class WordForWordExpansionFragment : BaseFragment<FragmentWordForWordExpansionBinding>() {

    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()

    /**
     * Shared state for the screen: book ids, word ids, the three sound URLs, soundJob, the
     * contents list and the LiveData observed in onViewCreated; getBaseModel hands this same
     * instance to the base class.
     */
    internal val model by viewModels<DetailJDActivity2Model2>()
    /**
     * Used only by the textbook path to fetch the unit word list and word info, and to remember
     * the word currently shown as currentWord.
     */
    private val modelSignle by viewModels<WordsDetailActivityModel>()
    private val modelWordDetail by viewModels<WordsDetailActivityModel>()

    private var param2: String? = null
    /**
     * Filled from the "infoId" argument; an empty value makes the contentSuccess observer render
     * the model's selected content instead of model.wordDetail.
     */
    private var modelId: String = ""

    private var isSwitch = true
    private var isRelearning = false
    /**
     * Chooses the data path in getData: true fetches by unitId and position, false asks the model
     * for the word detail.
     */
    private var isFromTextbook = false
    private var unitId = ""
    /**
     * Only a starting value; getCurrentPostion overwrites it from the host activity before the
     * textbook path reads it.
     */
    private var currentPosition = 0


    companion object {

        /**
         * All defaults mirror the field initializers, so a fragment built with only modelId
         * behaves as one with no extra arguments.
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0
        ) =
            WordForWordExpansionFragment()
                .apply {
                    // These keys must match the ones read back in onCreate; a mismatch silently
                    // falls back to the defaults there.
                    arguments = Bundle().apply {
                        putString("infoId", modelId)
                        putBoolean("is_switch_spell_practice", isSwitch)
                        putBoolean("is_relearning", isRelearning)
                        putBoolean("is_from_textbook", isFromTextbook)
                        putString("unit_id", unitId)
                        putInt("current_position", currentPosition)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle the field initializers stay in force; each getX call also
        // supplies a default for a missing key.
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // currentBook is read from stored preferences; when it is null the model keeps whatever
        // book and day ids it already had.
        val booksItem = currentBook

        if (booksItem != null) {
            model.learnDayId = booksItem.did
            model.userBooksId = booksItem.uid
            model.englishBooksId = booksItem.eid
        }

        // Both ids get the same value; model.id is later tested by the contentSuccess observer to
        // pick which content to render.
        model.id = modelId
        model.wordId = modelId

        // Plays the US recording on demand. Any pending model.soundJob is cancelled first, and
        // ll01 stays selected from the moment playback is requested until this callback's
        // onCompletion clears it.
        viewBinding.ll01.setOnClickListener {
            model.soundJob?.cancel()
            viewBinding.ll01.isSelected = true
            MediaPlayerUtils.getInstance()
                .play(model.soundUrlUs, object : MediaPlayerCallback() {
                    override fun onCompletion(mp: MediaPlayer?) {
                        viewBinding.ll01.isSelected = false
                    }
                })
        }
        // UK counterpart of the button above, with the same cancel, select and clear-on-completion
        // sequence applied to ll02.
        viewBinding.ll02.setOnClickListener {
            model.soundJob?.cancel()
            viewBinding.ll02.isSelected = true
            MediaPlayerUtils.getInstance()
                .play(model.soundUrlUk, object : MediaPlayerCallback() {
                    override fun onCompletion(mp: MediaPlayer?) {
                        viewBinding.ll02.isSelected = false
                    }
                })
        }

        // With no word id the model's selected entry is rendered, and a null entry means nothing
        // is left, so a warning toast is shown instead. With an id, model.wordDetail is rendered
        // as item2, and a null detail leaves the screen as it was.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean == null) {
                    ToasterUtilsI.warning("您已完成今日的学习计划")
                } else {
                    setContent(bean)
                }
            } else {

                model.wordDetail?.let {
                    setContent(item2 = it)
                }
            }
        }

        // Each emission marks the root view selected and re-renders the model's selected content,
        // if any.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val selectedContent = model.getSelectedContent()
            if (selectedContent != null)
                setContent(selectedContent)
            val size = it.size
        }
        // Zero or negative values are ignored. A positive value schedules auto-play of
        // model.soundUrl 100 ms later on stvWord's handler, using mediaPlayerCallback, which
        // clears both button highlights on completion.
        model.sound.observe(viewLifecycleOwner) {
            if (it <= 0) return@observe
            viewBinding.stvWord.postDelayed({
                MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
            }, 100L)
        }

        // Tapping toggles between a two-line preview and effectively unlimited lines (999), using
        // the view's selected flag as the expanded state.
        viewBinding.tvChineseTranslation.setOnClickListener {
            it.isSelected = !it.isSelected
            viewBinding.tvChineseTranslation.maxLines = if (it.isSelected) 999 else 2
        }


    }


    /**
     * Data is reloaded on every resume, not just the first. The tab and sentence-mode radios are
     * then reset to rb_spoken and rb_no_sentence; group listeners only fire if this actually
     * changes the checked button.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
        viewBinding.rbSpoken.isChecked = true
        viewBinding.rbNoSentence.isChecked = true
    }

    @SuppressLint("CheckResult")
    private fun getData(isRefresh: Boolean) {
        // The non-textbook path clears model.contents before requesting the detail, and the
        // rendering is left to the observers registered in onViewCreated. The textbook path
        // renders from its own callbacks.
        if (!isFromTextbook) {
            model.contents.clear()
            model.getWordDetail2()
        } else {
            wordLexiconGetBookUnitWord()
        }


    }

    /**
     * Words of the current unit, replaced wholesale on each successful fetch and indexed by
     * currentPosition in wordLexiconGetWordInfo.
     */
    private val datas = mutableListOf<WordLexiconGetBookUnitWordBean.WordInfo>();
    /**
     * unitId is a non-null String, so the request runs even when it is empty. A null response or a
     * null word list leaves datas, totalCount and the screen untouched.
     */
    private fun wordLexiconGetBookUnitWord() {
        unitId?.let {
            modelSignle.wordLexiconGetBookUnitWord(it) { resut ->
                resut?.wordInfoList?.let { datasList ->
                    datas.clear()
                    datas.addAll(datasList)
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    /**
     * Set to the size of datas after each unit fetch.
     */
    private var totalCount = 0;//总数
    /**
     * The position is taken from the host activity first, so the activity decides which word is
     * shown. With 5 words, positions 0 to 4 load a word and position 5 or more does nothing; an
     * entry without infoId also does nothing. Two requests go out per word: the info request
     * renders through setContent(WordLexiconGetWordInfoBean), and getHomeKSBDCBJ is called with
     * the same id.
     */
    private fun wordLexiconGetWordInfo() {
        getCurrentPostion()
        if (datas.size > currentPosition) {
            val item = datas.getOrNull(currentPosition)
            item?.let {
                it.infoId?.let { infoId ->
                    modelSignle.wordLexiconGetWordInfo(infoId) { item ->
                        setContent(item)
                    }
                    modelSignle.getHomeKSBDCBJ(infoId, true)
                }
            }
        }
    }


    /**
     * 显示单词内容
     */
    @SuppressLint("CheckResult")
    @Suppress("REDUNDANT_ELSE_IN_WHEN")
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        // Callers pass exactly one of the two beans; each non-null one is rendered by its own
        // block into the same views, so passing both would show item2's data last.
        item?.let { bean ->
            val contentBean = bean.vocabularyObject

            val wordsCode = contentBean?.wordsCode
            val pronUk = contentBean?.pronUk

            // When soundUs is null the UK URL is used for soundUrl. If both are null, soundUrl
            // becomes "".
            var soundUs = contentBean?.soundUs
            if (soundUs == null) {
                soundUs = contentBean?.soundUk
            }
            val isFamiliar = bean.isFamiliar
            val isFavorites = bean.isFavorites
            // soundUrl ends up as the UK URL when the US preference is off and as the
            // US-or-fallback URL otherwise. Example: soundUs null and soundUk "b" gives soundUs
            // "b", so soundUrl becomes "b", and the UK check then finds it already equal.
            if (soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                model.soundUrlUs = soundUs ?: ""
            }
            val soundUk = contentBean?.soundUk
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.soundUrlUk = soundUk ?: ""
            }

            // The host must be a WordExpansionActivity; the cast throws for any other activity.
            wordsCode?.let {
                (requireActivity() as WordExpansionActivity).setTitleForContent(it)
            }
            // These unconditional assignments decide the final per-button URLs. With soundUs null,
            // soundUrlUs ends as "" here even though the fallback above used the UK URL for
            // soundUrl.
            model.soundUrlUs = contentBean?.soundUs ?: ""
            model.soundUrlUk = contentBean?.soundUk ?: ""


            viewBinding.stvWord.setText(wordsCode)

            // Plain string concatenation, so a null pronUs appears as the text null between the
            // slashes.
            viewBinding.tvPhoneticUs.setText("/" + contentBean?.pronUs + "/")
            viewBinding.tvPhoneticUk.setText("/" + contentBean?.pronUk + "/")
            // Meaning first, then the translation on a new line only when it is non-empty; for
            // example wordsName "n. apple" and translation "a fruit" give two lines, while an
            // empty translation gives just "n. apple".
            viewBinding.tvChineseTranslation.setText((contentBean?.wordsName ?: "") + (if (contentBean?.translation.isNullOrEmpty()) "" else ("\n" + contentBean?.translation)))

            // Unlike the other two bean paths, this one shows the root section whenever rootAffix
            // is non-null, without first checking that the parsed affixList exists.
            if (contentBean?.finesseWordMore?.rootAffix == null) {
                viewBinding.groupRoot.visibility = View.GONE
            } else {
                if (contentBean?.finesseWordMore?.rootAffix == null) {
                    viewBinding.groupRoot.visibility = View.GONE
                } else {
                    viewBinding.groupRoot.visibility = View.VISIBLE
                    contentBean?.finesseWordMore?.rootAffix.let { setWordRootAdapter(it) }
                }
            }

            // A non-null exchange string shows the word-forms section, and
            // setWordDeformationAdapter parses it as a JSON string list.
            if (contentBean?.finesseWordMore?.exchange == null) {
                viewBinding.groupDeformation.visibility = View.GONE
            } else {
                viewBinding.groupDeformation.visibility = View.VISIBLE
                contentBean.finesseWordMore?.exchange.let { setWordDeformationAdapter(it) }
            }

            // The tab panel is hidden entirely when there is no spoken data, even though the other
            // tabs draw on different fields.
            if (contentBean?.wordSpoken == null) {
                viewBinding.group3.visibility = View.GONE
            } else {
                viewBinding.group3.visibility = View.VISIBLE

                setWordSpokenAdapter1(contentBean, english = contentBean.wordsCode)
            }
            // The listener is replaced on each render, so it always captures the bean currently
            // shown. Radio ids map to types: spoken 1, collocation 2, example 3, etymology 4,
            // homophonic 5. The play icon is visible only on the spoken tab.
            viewBinding.rb4.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_spoken -> {
                        setWordSpokenAdapter1(
                            contentBean,
                            1,
                            contentBean?.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.VISIBLE
                    }

                    R.id.rb_colloction -> {
                        setWordSpokenAdapter1(
                            contentBean,
                            2,
                            contentBean?.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.INVISIBLE
                    }

                    R.id.rb_example -> {
                        setWordSpokenAdapter1(
                            contentBean,
                            3,
                            contentBean?.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.INVISIBLE
                    }

                    R.id.rb_etymology -> {
                        setWordSpokenAdapter1(
                            contentBean,
                            4,
                            contentBean?.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.INVISIBLE
                    }

                    R.id.rb_homophonic -> {
                        setWordSpokenAdapter1(
                            contentBean,
                            5,
                            contentBean?.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.INVISIBLE
                    }

                }
            }

        }

        // Same rendering as the block above for a ReciteVocabularyListGetWordBean, whose fields
        // sit directly on the bean rather than under vocabularyObject.
        item2?.let { bean ->
            val english = bean.wordsCode
            val phoneticEn = bean.pronUk

            var soundUs = bean.soundUs
            if (soundUs == null) {
                soundUs = bean.soundUk
            }
            val isFamiliar = bean.isFamiliar
            val isFavorites = bean.isFavorites
            // Only soundUrl is adjusted here; soundUrlUs and soundUrlUk are set from the raw bean
            // fields a few lines below.
            if (soundUs != model.soundUrl) model.soundUrl = soundUs ?: ""
            val soundUk = bean.soundUk
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
            }

            english?.let {
                (requireActivity() as WordExpansionActivity).setTitleForContent(it)
            }
            model.soundUrlUs = bean.soundUs ?: ""
            model.soundUrlUk = bean.soundUk ?: ""

            viewBinding.stvWord.setText(english)


            viewBinding.tvPhoneticUs.setText("/" + bean.pronUs + "/")
            viewBinding.tvPhoneticUk.setText("/" + bean.pronUk + "/")
            viewBinding.tvChineseTranslation.setText(
                (bean.wordsName ?: "") + (if (bean.translation
                        .isNullOrEmpty()
                ) "" else ("\n" + bean.translation))
            )

            if (bean.finesseWordMore?.rootAffix == null) {
                viewBinding.groupRoot.visibility = View.GONE
            } else {
                // The root JSON is parsed here only to check that affixList exists.
                // setWordRootAdapter then parses the same string again to fill the list.
                val json2EntityForWordRoot =
                    json2EntityForWordRoot(bean.finesseWordMore?.rootAffix)
                if (json2EntityForWordRoot?.affixList == null) {
                    viewBinding.groupRoot.visibility = View.GONE
                } else {
                    viewBinding.groupRoot.visibility = View.VISIBLE
                    bean.finesseWordMore?.rootAffix.let { setWordRootAdapter(it) }
                }
            }

            if (bean.finesseWordMore?.exchange == null) {
                viewBinding.groupDeformation.visibility = View.GONE
            } else {
                viewBinding.groupDeformation.visibility = View.VISIBLE
                bean.finesseWordMore?.exchange.let { setWordDeformationAdapter(it) }
            }

            if (bean.wordSpoken == null) {
                viewBinding.group3.visibility = View.GONE
            } else {
                viewBinding.group3.visibility = View.VISIBLE

                // Fills the spoken tab directly, because rb4's listener below is only invoked on a
                // later change of the checked radio.
                setWordSpokenAdapter2(bean, english = bean.wordsCode)
            }
            // Replaces the previous listener so the tabs re-read this bean; the id-to-type mapping
            // matches the other two setContent paths.
            viewBinding.rb4.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_spoken -> {
                        setWordSpokenAdapter2(
                            bean,
                            1,
                            bean.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.VISIBLE
                    }

                    R.id.rb_colloction -> {
                        setWordSpokenAdapter2(
                            bean,
                            2,
                            bean.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.INVISIBLE
                    }

                    R.id.rb_example -> {
                        setWordSpokenAdapter2(
                            bean,
                            3,
                            bean.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.INVISIBLE
                    }

                    R.id.rb_etymology -> {
                        setWordSpokenAdapter2(
                            bean,
                            4,
                            bean.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.INVISIBLE
                    }

                    R.id.rb_homophonic -> {
                        setWordSpokenAdapter2(
                            bean,
                            5,
                            bean.wordsCode
                        )
                        viewBinding.ivPlay.visibility = View.INVISIBLE
                    }

                }
            }

        }


    }

    /**
     * 当前页面显示的单词
     */
    @SuppressLint("CheckResult")
    @Suppress("REDUNDANT_ELSE_IN_WHEN")
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        // Records the shown word on modelSignle before any view work, so it is set even if the
        // rendering below returns early through a cast failure.
        modelSignle.currentWord = wordInfo

        val phoneticEn = wordInfo?.phoneticEnAudio

        // With the US preference on, the US recording is used, falling back to the UK one.
        model.soundUrl = (if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: phoneticEn else phoneticEn) ?: ""

        // Per-button URLs keep the raw values, so a missing US recording leaves soundUrlUs as ""
        // even when soundUrl fell back to the UK one.
        model.soundUrlUs = wordInfo?.phoneticUsAudio ?: ""
        model.soundUrlUk = wordInfo?.phoneticEnAudio ?: ""
        wordInfo?.english?.let {
            (requireActivity() as WordExpansionActivity).setTitleForContent(it)
        }

        viewBinding.stvWord.setText(wordInfo?.english)


        // Same "/…/" formatting as the other paths, with phoneticUs and phoneticEn as sources.
        viewBinding.tvPhoneticUs.setText("/" + wordInfo?.phoneticUs + "/")
        viewBinding.tvPhoneticUk.setText("/" + wordInfo?.phoneticEn + "/")
        // The Chinese meaning, then the translation on a new line only when the translation is
        // non-empty.
        viewBinding.tvChineseTranslation.setText(
            (wordInfo?.chinese ?: "") + (if (wordInfo?.translation
                    .isNullOrEmpty()
            ) "" else ("\n" + wordInfo?.translation))
        )

        // The section is shown only when the root JSON parses and carries a non-null affixList;
        // setWordRootAdapter then parses the same string again.
        if (wordInfo?.finesseWordMore?.rootAffix == null) {
            viewBinding.groupRoot.visibility = View.GONE
        } else {
            val json2EntityForWordRoot =
                json2EntityForWordRoot(wordInfo.finesseWordMore?.rootAffix)
            if (json2EntityForWordRoot?.affixList == null) {
                viewBinding.groupRoot.visibility = View.GONE
            } else {
                viewBinding.groupRoot.visibility = View.VISIBLE
                wordInfo.finesseWordMore?.rootAffix.let { setWordRootAdapter(it) }
            }
        }

        // Mirrors the other paths: exchange present shows the word-forms list, absent hides it.
        if (wordInfo?.finesseWordMore?.exchange == null) {
            viewBinding.groupDeformation.visibility = View.GONE
        } else {
            viewBinding.groupDeformation.visibility = View.VISIBLE
            wordInfo.finesseWordMore?.exchange.let { setWordDeformationAdapter(it) }
        }

        if (wordInfo?.wordSpoken == null) {
            viewBinding.group3.visibility = View.GONE
        } else {
            viewBinding.group3.visibility = View.VISIBLE

            // Fills the spoken tab directly, because the radio listener below only handles later
            // changes.
            setWordSpokenAdapter(wordInfo, english = wordInfo.english)
        }
        // Re-bound on every render so the captured wordInfo is the current word; only the spoken
        // tab keeps the sentence play icon visible.
        viewBinding.rb4.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_spoken -> {
                    setWordSpokenAdapter(
                        wordInfo,
                        1,
                        wordInfo?.english
                    )
                    viewBinding.ivPlay.visibility = View.VISIBLE
                }

                R.id.rb_colloction -> {
                    setWordSpokenAdapter(
                        wordInfo,
                        2,
                        wordInfo?.english
                    )
                    viewBinding.ivPlay.visibility = View.INVISIBLE
                }

                R.id.rb_example -> {
                    setWordSpokenAdapter(
                        wordInfo,
                        3,
                        wordInfo?.english
                    )
                    viewBinding.ivPlay.visibility = View.INVISIBLE
                }

                R.id.rb_etymology -> {
                    setWordSpokenAdapter(
                        wordInfo,
                        4,
                        wordInfo?.english
                    )
                    viewBinding.ivPlay.visibility = View.INVISIBLE
                }

                R.id.rb_homophonic -> {
                    setWordSpokenAdapter(
                        wordInfo,
                        5,
                        wordInfo?.english
                    )
                    viewBinding.ivPlay.visibility = View.INVISIBLE
                }

            }
        }

    }


    /**
     * Holds the most recently parsed spoken data; it is overwritten each time a spoken tab is
     * built from any of the three bean types.
     */
    private var wordSpoken: WordSpoken? = null
    /**
     * Shared by all three spoken-tab builders, and the sentence-mode radios switch its display
     * type in place without reloading tokens.
     */
    private val itemSpellSentenceAdapter = ItemSpellSentenceAdapter()
    /**
     * Builds one tab of the rvSentence panel from a WordLexiconGetWordInfoBean. The type checks
     * are separate ifs, so a value outside 1 to 5 changes nothing. Each tab swaps rvSentence's
     * adapter, layout manager and background, and tv4ForNoData shows whenever the tab's source
     * field is null.
     */
    fun setWordSpokenAdapter(
        wordInfo: WordLexiconGetWordInfoBean?,
        `type`: Int = 1,
        english: String?
    ) {
        if (type == 1) {
            viewBinding.rgSentenceSwitch.visibility = View.VISIBLE
            // Radio to display type: rb_no_sentence gives 2, rb_grammar_sentence gives 1,
            // rb_part_of_speech_sentence gives 0; the adapter's type is changed in place.
            viewBinding.rgSentenceSwitch.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_no_sentence -> itemSpellSentenceAdapter.setType(2)
                    R.id.rb_grammar_sentence -> itemSpellSentenceAdapter.setType(1)
                    R.id.rb_part_of_speech_sentence -> itemSpellSentenceAdapter.setType(0)
                }
            }

            if (wordInfo?.wordSpoken != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.wordSpoken?.let { json ->
                wordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(json)
                // Wires ivPlay to speak the parsed sentence, or clears its click listener when the
                // sentence is null or empty.
                setRVSentencePlay(wordSpoken?.sentence)
                // Each token gets a colour chosen at random from textColorZrpdTrans.
                // Colours are re-rolled every time this tab is rebuilt.
                wordSpoken?.tokens?.forEach {
                    it.color = textColorZrpdTrans[Random().nextInt(textColorZrpdTrans.size)]
                }
                // Tokens flow left to right in a row, starting from the left edge.
                val flexboxLayoutManager = FlexboxLayoutManager(context)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                // The old adapter and layout manager are detached before the new ones are set,
                // since rvSentence is reused by every tab.
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null

                viewBinding.rvSentence.apply {
                    layoutManager = flexboxLayoutManager
                    setBackgroundColor(Color.parseColor("#FFF7ED"))
                    adapter = itemSpellSentenceAdapter
                }
                itemSpellSentenceAdapter.setList(wordSpoken?.tokens)
            }
        }
        if (type == 2) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            // Fixed phrases are parsed from JSON into a list; a null or empty string gives a null
            // list.
            if (wordInfo?.finesseWordMore?.fixedPhrase != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.fixedPhrase?.let {
                val fixedPhraseList = json2EntityForWordFixedPhrase(it)
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemFixedPhraseWordExpansionAdapter
                    // The 6 dp item decoration is added only once per RecyclerView; it then stays
                    // on rvSentence for all later tabs, including the spoken one.
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemFixedPhraseWordExpansionAdapter.setList(fixedPhraseList)
            }
        }
        if (type == 3) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.example != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.example?.let {
                // Each parsed sentence gets the current word in its word field before the list is
                // shown.
                val exampleSentenceList = json2EntityForWordExampleSentence(it)
                    ?.onEach { sentence ->
                        sentence.word = english
                    }
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemExampleSentenceWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemExampleSentenceWordExpansionAdapter.setList(exampleSentenceList)
            }
        }
        if (type == 4) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.etymology != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            // The etymology is a single string shown as a one-item list.
            wordInfo?.finesseWordMore?.etymology?.let {
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemEtymologyWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemEtymologyWordExpansionAdapter.setList(mutableListOf(it))
            }
        }
        // shortAssist text reuses the etymology adapter and is likewise shown as a single item.
        if (type == 5) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.shortAssist != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.shortAssist?.let {
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemEtymologyWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemEtymologyWordExpansionAdapter.setList(mutableListOf(it))

            }
        }
    }

    /**
     * Same five-tab builder as setWordSpokenAdapter, reading from a KSBDCResponse vocabulary
     * object; the tab logic and layout are identical, so a change to one variant usually needs the
     * same change in the other two.
     */
    fun setWordSpokenAdapter1(
        wordInfo: KSBDCResponse.ListBean.VocabularyObject?,
        `type`: Int = 1,
        english: String?
    ) {
        if (type == 1) {
            viewBinding.rgSentenceSwitch.visibility = View.VISIBLE
            // Re-registered every time the spoken tab is built. The previous listener is replaced,
            // and all three variants drive the one shared itemSpellSentenceAdapter.
            viewBinding.rgSentenceSwitch.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_no_sentence -> itemSpellSentenceAdapter.setType(2)
                    R.id.rb_grammar_sentence -> itemSpellSentenceAdapter.setType(1)
                    R.id.rb_part_of_speech_sentence -> itemSpellSentenceAdapter.setType(0)
                }
            }

            if (wordInfo?.wordSpoken != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.wordSpoken?.let { json ->
                wordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(json)
                // The play button speaks whichever sentence was parsed last, because this call
                // re-binds ivPlay on every spoken-tab build.
                setRVSentencePlay(wordSpoken?.sentence)
                // Each token gets one of five palette colours, picked by an index from 0 to 4.
                wordSpoken?.tokens?.forEach {
                    it.color = textColorZrpdTrans[Random().nextInt(textColorZrpdTrans.size)]
                }
                val flexboxLayoutManager = FlexboxLayoutManager(context)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null

                viewBinding.rvSentence.apply {
                    layoutManager = flexboxLayoutManager
                    setBackgroundColor(Color.parseColor("#FFF7ED"))
                    adapter = itemSpellSentenceAdapter
                }
                itemSpellSentenceAdapter.setList(wordSpoken?.tokens)
            }
        }
        // The sentence-mode radio group is hidden on every tab except the spoken one.
        if (type == 2) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.fixedPhrase != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.fixedPhrase?.let {
                val fixedPhraseList = json2EntityForWordFixedPhrase(it)
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemFixedPhraseWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemFixedPhraseWordExpansionAdapter.setList(fixedPhraseList)
            }
        }
        // Example sentences are parsed here and then stamped with the current word, so the adapter
        // receives sentences that already carry it.
        if (type == 3) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.example != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            // With a non-null but empty example string, the empty-data hint is hidden, yet the
            // parsed list is null and the adapter gets null.
            wordInfo?.finesseWordMore?.example?.let {
                val exampleSentenceList = json2EntityForWordExampleSentence(it)
                    ?.onEach { sentence ->
                        sentence.word = english
                    }
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemExampleSentenceWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemExampleSentenceWordExpansionAdapter.setList(exampleSentenceList)
            }
        }
        if (type == 4) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.etymology != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.etymology?.let {
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemEtymologyWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemEtymologyWordExpansionAdapter.setList(mutableListOf(it))
            }
        }
        // This homophonic tab renders shortAssist through the etymology adapter, so both tabs
        // share one adapter instance and its data.
        if (type == 5) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.shortAssist != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.shortAssist?.let {
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemEtymologyWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemEtymologyWordExpansionAdapter.setList(mutableListOf(it))

            }
        }

    }

    /**
     * Third copy of the five-tab builder, reading from a ReciteVocabularyListGetWordBean whose
     * finesseWordMore fields match the other two.
     */
    fun setWordSpokenAdapter2(
        wordInfo: ReciteVocabularyListGetWordBean?,
        `type`: Int = 1,
        english: String?
    ) {
        if (type == 1) {
            viewBinding.rgSentenceSwitch.visibility = View.VISIBLE
            viewBinding.rgSentenceSwitch.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_no_sentence -> itemSpellSentenceAdapter.setType(2)
                    R.id.rb_grammar_sentence -> itemSpellSentenceAdapter.setType(1)
                    R.id.rb_part_of_speech_sentence -> itemSpellSentenceAdapter.setType(0)
                }
            }

            if (wordInfo?.wordSpoken != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            // Parsing the spoken JSON is delegated to ReciteWordPhonicsUtils, and the result
            // replaces the shared wordSpoken field.
            wordInfo?.wordSpoken?.let { json ->
                wordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(json)
                setRVSentencePlay(wordSpoken?.sentence)
                wordSpoken?.tokens?.forEach {
                    it.color = textColorZrpdTrans[Random().nextInt(textColorZrpdTrans.size)]
                }
                // A new flexbox manager is built on each visit to the spoken tab, while the linear
                // tabs create a new LinearLayoutManager each time.
                val flexboxLayoutManager = FlexboxLayoutManager(context)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null

                viewBinding.rvSentence.apply {
                    layoutManager = flexboxLayoutManager
                    setBackgroundColor(Color.parseColor("#FFF7ED"))
                    adapter = itemSpellSentenceAdapter
                }
                itemSpellSentenceAdapter.setList(wordSpoken?.tokens)
            }
        }
        // The tab's no-data hint depends only on whether fixedPhrase is null, not on whether
        // parsing yields any items.
        if (type == 2) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.fixedPhrase != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.fixedPhrase?.let {
                val fixedPhraseList = json2EntityForWordFixedPhrase(it)
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemFixedPhraseWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemFixedPhraseWordExpansionAdapter.setList(fixedPhraseList)
            }
        }
        // English is passed separately from the bean so each example sentence can carry the word
        // being studied.
        if (type == 3) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.example != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.example?.let {
                val exampleSentenceList = json2EntityForWordExampleSentence(it)
                    ?.onEach { sentence ->
                        sentence.word = english
                    }
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemExampleSentenceWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemExampleSentenceWordExpansionAdapter.setList(exampleSentenceList)
            }
        }
        // A non-null etymology string always yields exactly one row.
        if (type == 4) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.etymology != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.etymology?.let {
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemEtymologyWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemEtymologyWordExpansionAdapter.setList(mutableListOf(it))
            }
        }
        // Like the etymology tab, this shows one row, or the no-data hint when shortAssist is
        // null.
        if (type == 5) {
            viewBinding.rgSentenceSwitch.visibility = View.GONE
            if (wordInfo?.finesseWordMore?.shortAssist != null) {
                viewBinding.tv4ForNoData.visibility = View.GONE
            } else {
                viewBinding.tv4ForNoData.visibility = View.VISIBLE
            }
            wordInfo?.finesseWordMore?.shortAssist?.let {
                viewBinding.rvSentence.adapter = null
                viewBinding.rvSentence.layoutManager = null
                viewBinding.rvSentence.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setBackgroundColor(Color.parseColor("#FFECD2"))
                    adapter = itemEtymologyWordExpansionAdapter
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0F),
                                SizeUtils.dp2px(6F)
                            )
                        )
                    }
                }
                itemEtymologyWordExpansionAdapter.setList(mutableListOf(it))

            }
        }

    }

    /**
     * A null or empty string returns null without calling Gson; otherwise the JSON is read as a
     * list of FixedPhrase.
     */
    fun json2EntityForWordFixedPhrase(str: String?): List<FixedPhrase>? {
        return if (str.isNullOrEmpty()) null else GsonUtils.fromJson(
            str,
            GsonUtils.getListType(FixedPhrase::class.java)
        )
    }

    /**
     * Same contract as the fixed-phrase parser, producing ExampleSentence items.
     */
    private fun json2EntityForWordExampleSentence(str: String?): List<ExampleSentence>? {
        return if (str.isNullOrEmpty()) null else GsonUtils.fromJson(
            str,
            GsonUtils.getListType(ExampleSentence::class.java)
        )
    }

    /**
     * 例句
     */
    private fun setRVSentencePlay(sentence: String?) {
        // lastClickTime is local to each call, so every re-bind starts a fresh 500 ms window.
        // Example: taps at 1000 and 1300 ms speak once, and a tap at 1600 ms speaks again.
        if (!sentence.isNullOrEmpty()) {
            var lastClickTime = 0L
            viewBinding.ivPlay.setOnClickListener {
                //500ms内重复点击不响应
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= 500L) {
                    lastClickTime = now
                    TTSUtils.startSpeaking(sentence)
                }
            }
        } else {
            // Removing the listener makes the icon inert for words without a sentence; its
            // visibility is handled by the tab code.
            viewBinding.ivPlay.setOnClickListener(null)
        }
    }

    /**
     * These adapters are created with the fragment and reused across words and tabs; each render
     * replaces their list with setList.
     */
    private val itemFixedPhraseWordExpansionAdapter = ItemFixedPhraseWordExpansionAdapter()
    private val itemExampleSentenceWordExpansionAdapter = ItemExampleSentenceWordExpansionAdapter()
    private val itemEtymologyWordExpansionAdapter = ItemEtymologyWordExpansionAdapter()

    /**
     * Palette for the spoken tokens. Indices come from nextInt(size), so they always stay within
     * the five entries.
     */
    private val textColorZrpdTrans: Array<Int> = arrayOf(
        //深灰色
        0xFF666666.toInt(),
        //红色
        0xFFFF0D2D.toInt(),
        //蓝色
        0xFF0D7AFF.toInt(),
        //绿色
        0xFF2DCE00.toInt(),
        //橙色
        0xFFFF8400.toInt()
    )


    /**
     * Reused for every word; setWordDeformationAdapter swaps its list in place.
     */
    private var itemWordDeformationWordExpansionAdapter = ItemWordDeformationWordExpansionAdapter()

    /**
     * Word forms arrive as a JSON array of strings; a null or empty input yields null without
     * parsing.
     */
    fun json2EntityForWordDeformation(str: String?): List<String>? {
        return if (str.isNullOrEmpty()) null else GsonUtils.fromJson(
            str,
            GsonUtils.getListType(String::class.java)
        )
    }

    /**
     * The adapter is attached and the 4 dp decoration is added once, whatever the input. The list
     * is replaced only when the raw string is non-null, so a null input keeps the previous word's
     * forms in the adapter.
     */
    fun setWordDeformationAdapter(wordInfo: String?) {
        val wordDeformationList = json2EntityForWordDeformation(wordInfo)
        viewBinding.rvDeformation.adapter = itemWordDeformationWordExpansionAdapter
        if (viewBinding.rvDeformation.itemDecorationCount < 1) {
            viewBinding.rvDeformation.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(0F),
                    SizeUtils.dp2px(4F)
                )
            )
        }
        if (wordInfo != null) {
            itemWordDeformationWordExpansionAdapter.setList(wordDeformationList)
        }
    }

    /**
     * Root data is a single JSON object rather than a list; a null or empty string returns null.
     */
    fun json2EntityForWordRoot(str: String?): RootAffix? {
        return if (str.isNullOrEmpty()) null else GsonUtils.fromJson(
            str,
            GsonUtils.getType(RootAffix::class.java)
        )
    }

    private var itemWordRootWordExpansionAdapter = ItemWordRootWordExpansionAdapter()
    /**
     * The explanation text is always overwritten, becoming empty when parsing gives null. The
     * affix list is replaced only when affixList is present, otherwise the previous entries stay
     * in the adapter.
     */
    fun setWordRootAdapter(wordInfo: String?) {
        val rootAffix = json2EntityForWordRoot(wordInfo)
        viewBinding.tvMeanForRoot.text = rootAffix?.explain
        viewBinding.rvRoot.adapter = itemWordRootWordExpansionAdapter
        if (viewBinding.rvRoot.itemDecorationCount < 1) {
            viewBinding.rvRoot.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(0F),
                    SizeUtils.dp2px(4F)
                )
            )
        }
        if (rootAffix != null) {
            rootAffix.affixList?.let {
                itemWordRootWordExpansionAdapter.setList(it)
            }
        }
    }

    /**
     * Writes the position into the host activity, which getCurrentPostion later reads, so the
     * activity is the single holder of the position.
     */
    public fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as WordExpansionActivity).currentPosition = currentPosition
    }

    /**
     * Copies the activity's position into this fragment; wordLexiconGetWordInfo calls it before
     * indexing datas.
     */
    public fun getCurrentPostion() {
        currentPosition = (requireActivity() as WordExpansionActivity).currentPosition
    }

    var json: String? = null
    var bean: ZiRanPingDuBean? = null

    private var position: Int = 0
    private var reStart: Int = 0
    /**
     * Releases all MediaPlayerUtils players and stops TTS speech when the view is torn down,
     * before the base class cleanup runs.
     */
    override fun onDestroyView() {

        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()

        super.onDestroyView()


    }


    /**
     * Used for auto-play, where neither button was selected; it clears both highlights, including
     * one left over from a manual tap.
     */
    val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion(mp: MediaPlayer?) {
            viewBinding.ll01.isSelected = false
            viewBinding.ll02.isSelected = false
        }
    }

    override fun getBaseModel(): BaseModel = model
}
