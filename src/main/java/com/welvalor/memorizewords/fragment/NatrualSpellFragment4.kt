/*
 * Runs a single spelling-practice word page. onCreate reads the launch arguments, and
 * onViewCreated parses the optional word lists, wires the phonics helpers, click listeners and
 * LiveData observers. Every onResume calls getData, which picks one of three data paths: the home
 * list in DetailJDActivity2Model2, a single word detail, or textbook words through
 * WordsDetailActivityModel at the position held by SpellPracticeActivity4. Each path ends in a
 * setContent overload that fills the binding and the helpers. A correct answer goes through
 * setRight, which sets sound to 1 and isToNet to true; the sound observer then plays the word, and
 * a later non-positive sound value while isToNet is still true makes the activity switch mode.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.preventDuplicateClick
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellPracticeActivity4
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentNatrualSpell4Binding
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

class NatrualSpellFragment4 : BaseFragment<FragmentNatrualSpell4Binding>() {
    /**
     * Holds the selected word, the sound URL and the LiveData that the observers below react to.
     * The same instance is handed to naturalPhonicsHelper in onViewCreated.
     */
    val model by viewModels<DetailJDActivity2Model2>()
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()
    val naturalPhonicsHelper = NaturalPhonicsHelper3()
    /**
     * Comes from the "infoId" argument. When it is non-empty, the contentSuccess observer renders
     * model.wordDetail instead of the selected list item.
     */
    private var modelId: String = ""
    /**
     * Decides whether the previous and next buttons are visible. It is forced to false when
     * isFromLookAllDoneStudy is set, and it is applied after the model.id check, so its result is
     * the visibility that stays.
     */
    private var isSwitch = true
    private var isRelearning = false
    /**
     * Selects the textbook branch in getData, addKnow, addLick and addBook.
     */
    var isFromTextbook = false
    private var unitId = ""
    /**
     * Index into datasIds or datas. getCurrentPostion overwrites it from the activity before each
     * textbook lookup, so the argument value is only the starting value.
     */
    var currentPosition = 0
    private var position = 0
    var reStart = 0
    private val splitPronounceHelper = SplitPronounceHelper3()
    /**
     * A JSON array of WordInfo objects. It is parsed into datas in onViewCreated, and an empty
     * string means no local list.
     */
    private var list = ""
    var totalCount = 0
    private var param2: String? = null
    /**
     * A JSON array of word ids. When it parses to a non-empty list, getData always takes the
     * textbook lookup path, whatever isFromTextbook says.
     */
    private var idlist = ""
    private var isFromLookAllDoneStudy = false
    /**
     * currentEnglish and wordIdForWordStatus are refreshed by each setContent overload and sent
     * with every markWordStatus call from the status radio group.
     */
    private var currentEnglish: String? = null
    private var wordIdForWordStatus = ""
    private var json: String? = null;
    private var bean: ZiRanPingDuBean? = null;

    fun getJson(): String? {
        return json
    }

    /**
     * Uses plain let, so a null argument is stored as well and clears json.
     */
    fun setJson(string: String?) {
        string.let {
            json = it
        }
    }

    fun getBean(): ZiRanPingDuBean? {
        return bean
    }

    /**
     * Like setJson, a null argument clears the stored bean.
     */
    fun setBean(bean: ZiRanPingDuBean?) {
        bean.let {
            this.bean = it
        }
    }

    /**
     * Lazy, so the timer is first built when onResume calls resume(). It is paused in onPause and
     * cancelled in onDestroyView.
     */
    val countDownTimer by lazy {
        NatrualSpellFragment4CountDownTimer(
            this
        )
    }

    /**
     * Shared by the phonetic click playback and the TTS fallback in the sound observer, so both
     * report back through the same object.
     */
    val mediaPlayerCallback = NatrualSpellFragment4MediaPlayerCallback(this)

    /**
     * datas is filled from the list argument or from a unit fetch. datasIds is filled only from
     * the idlist argument.
     */
    private var datas: MutableList<WordLexiconGetBookUnitWordBean.WordInfo> = ArrayList();
    private var datasIds: ArrayList<String> = ArrayList();

    /**
     * Read once, when the fragment instance is created. A later change to the voice setting only
     * takes effect for a new fragment.
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance. getString with a default also
        // returns the default when newInstance stored a null list.
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            list = it.getString("list", "")
            idlist = it.getString("idlist", "")
            isFromLookAllDoneStudy = it.getBoolean("isFromLookAllDoneStudy", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until a setContent overload finishes, because each overload ends by making these
        // views visible.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE;
        viewBinding.getAnswer.visibility = View.INVISIBLE;
        viewBinding.tetAnswer.visibility = View.INVISIBLE;
        viewBinding.ivResult.visibility = GONE;
        // Copied before any load, so requests made by the model see the relearning flag.
        model.isRelearning = isRelearning

        //设置内容
        if (list.isNotEmpty()) {
            // Replaces the initial empty list with the parsed one. totalCount then equals the
            // number of parsed words.
            this@NatrualSpellFragment4.datas =
                GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                    list,
                    GsonUtils.getListType(
                        WordLexiconGetBookUnitWordBean.WordInfo::class.java
                    )
                );
            totalCount = this@NatrualSpellFragment4.datas.size;
        }
        // Runs after the list parse, so when both arguments are given totalCount ends up as the id
        // count. For example, 5 words and 3 ids give a totalCount of 3.
        if (idlist.isNotEmpty()) {
            this@NatrualSpellFragment4.datasIds = GsonUtils.fromJson<ArrayList<String>>(
                idlist,
                GsonUtils.getListType(
                    String::class.java
                )
            );
            totalCount = this@NatrualSpellFragment4.datasIds.size;
        }
        // The answer and natural-spelling lists must be bound to their RecyclerViews before any
        // setData call reaches the helper.
        naturalPhonicsHelper.initAnswer(viewBinding.recyclerViewAnswer)
        naturalPhonicsHelper.setContext(requireActivity());
        naturalPhonicsHelper.initNatural(viewBinding.recyclerView)
        naturalPhonicsHelper.setModel(model);

        naturalPhonicsHelper.setFragment(this)
        // When there is no current book, the model keeps whatever book ids it already had.
        val currentBook = getCurrentBook()
        if (currentBook != null) {
            model.learnDayId = currentBook.did
            model.userBooksId = currentBook.uid
            model.englishBooksId = currentBook.eid
        }
        model.id = modelId
        // This first visibility choice is overwritten by the isSwitch block further down.
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = GONE
            viewBinding.tvNext.visibility = GONE;
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE;
            viewBinding.tvNext.visibility = View.VISIBLE;
        }

        // Each listener class receives its view, the value 500 and this fragment. The answer and
        // backspace logic lives in those classes.
        viewBinding.getAnswer.setOnClickListener(NatrualSpellFragment4AnswerClickListener(viewBinding.getAnswer, 500, this))
        viewBinding.btnBackpace.setOnClickListener(NatrualSpellFragment4BackPaceClickListener(viewBinding.btnBackpace, 500, this))

        // 播放当前单词的发音
        viewBinding.tvPhonetic.preventDuplicateClick {
            // Also triggered from code: the sound observer calls callOnClick on tvPhonetic when a
            // sound URL exists.
            MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
        }
        viewBinding.ivAddBook.preventDuplicateClick {
            addBook();
        }
        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }
        viewBinding.ivAddLiken.preventDuplicateClick {
            addLick(viewBinding.ivAddLiken)
        }

        //上一个
        viewBinding.tvPrevious.setOnClickListener(NatrualSpellFragment4PreviousClickListener(viewBinding.tvPrevious, 500, this))
        //下一个
        viewBinding.tvNext.setOnClickListener(NatrualSpellFragment4NextClickListener(viewBinding.tvNext, 500, this))

        // Fired after a load, and again by addKnow and addLick, which set contentSuccess to true
        // to redraw the current word from the source that model.id selects.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val selectedContent = model.getSelectedContent();
                if (selectedContent != null) {
                    setContent(selectedContent, null)
                }
            } else {
                model.wordDetail?.let { setContent(null, it) }
            }
        }
        if (isFromLookAllDoneStudy) {
            isSwitch = false;
        }
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility =
                View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = GONE
            viewBinding.tvNext.visibility =
                GONE
        }
        // Renders the selected list item whenever fxcydcda emits, and marks the root view as
        // selected first.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.setSelected(true)
            val selectedContent = model.getSelectedContent();
            if (selectedContent != null) {
                setContent(selectedContent, null)
            }
            it.size
        }

        // A positive value means play the current word. Any other value may trigger the move to
        // the next mode, but only once per true isToNet.
        model.sound.observe(viewLifecycleOwner) {
            if (it > 0) {
                // The 100 ms delay runs after layout. An empty soundUrl falls back to TTS of the
                // answer text; otherwise the phonetic click handler plays the URL with
                // mediaPlayerCallback.
                viewBinding.etWord.postDelayed({
                    if (viewBinding == null) {
                        return@postDelayed
                    }
                    if (model.soundUrl.isEmpty()) {
                        TTSUtils.startSpeaking(
                            viewBinding.tvAnswer.text.toString(),
                            mediaPlayerCallback
                        )
                    } else {
                        viewBinding.tvPhonetic.callOnClick();
                    }
                }, 100)
            } else {
                // isToNet is reset to false before the post, so repeated non-positive sound values
                // call switchModeForNext(2) only once per setRight.
                if (model.isToNet.value == true) {
                    model.isToNet.value = false;
                    viewBinding.tvMeans.postDelayed({
                        if (viewBinding == null) {
                            return@postDelayed
                        }
                        (mActivity as SpellPracticeActivity4).switchModeForNext(2)
                    }, 1000);
                }
            }
        }
        model.phonetic.observe(viewLifecycleOwner) {
            if ((it ?: 0) <= 0) {
                return@observe
            }
            if (isFromTextbook) {

            } else {
                model.contents
            }
        }
    }

    /**
     * Renders a home-list item (item1) or a word-detail bean (item2). If both are passed, both are
     * rendered and item2 is written last, so it wins.
     */
    private fun setContent(
        item1: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        item1?.let { item ->
            val wordsCode = item.vocabularyObject?.wordsCode
            val pronUk = item.vocabularyObject?.pronUk
            // Uses the US audio when present, otherwise the UK audio. For example, a null soundUs
            // with a soundUk of "x" makes soundUrl "x".
            var soundUs = item.vocabularyObject?.soundUs
            if (item.vocabularyObject == null || soundUs == null) {
                soundUs = item.vocabularyObject?.soundUk
            }
            var wordsName = item.vocabularyObject?.wordsName
            var translation = item.vocabularyObject?.translation
            val isFamiliar = item.isFamiliar
            val isFavorites = item.isFavorites

            if (wordsName == null) {
                wordsName = "";
            }
            // The newline puts the translation on its own line in tvMeans. For example, name "n.
            // a" with translation "b" shows "n. a\nb"; an empty translation shows just "n. a".
            if (translation.isNullOrEmpty()) {
                translation = ""
            } else {
                translation = "\n" + item.vocabularyObject?.translation
            }
            if (soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: "";
            }
            item.vocabularyObject?.infoId?.let { wordIdForWordStatus = it }
            currentEnglish = wordsCode
            setWordStatus(item.wordLearnType)
            val soundUk = item.vocabularyObject?.soundUk
            // When US playback is switched off, the UK URL replaces the earlier choice, and a null
            // UK URL sets soundUrl to "".
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: "";
            }
            // The value 2 marks a word as already in the custom book, familiar list or favourites.
            // Null or any other value leaves the icon unselected.
            viewBinding.ivAddBook.isSelected = item.isCustom?.toInt() == 2
            viewBinding.ivAddKnow.isSelected = item.isFamiliar?.toInt() == 2
            viewBinding.ivAddLiken.isSelected = item.isFavorites?.toInt() == 2
            viewBinding.tvAnswer.text = wordsCode
            viewBinding.tvMeans.text = "$wordsName${translation}"
            naturalPhonicsHelper.setData4(item.vocabularyObject)
            // With no spell list, the tips are shown. Otherwise the split helper gets the word,
            // and the first spell entry's ipaAudio is played right away with no callback.
            if (item.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                viewBinding.tvTips.visibility = GONE
                viewBinding.ivTips.visibility = GONE
                splitPronounceHelper.setData4(item.vocabularyObject);
                splitPronounceHelper.setWord2(1);
                if (item.vocabularyObject?.wordInfoSpellList.isNullOrEmpty().not()) {
                    item.vocabularyObject?.wordInfoSpellList?.let {
                        val ipaAudio = it.get(0).ipaAudio;
                        if (ipaAudio != null) {
                            MediaPlayerUtils.getInstance().play(ipaAudio, null);
                        }
                    }
                }
            }
        }

        // Same steps as the item1 branch, but reading the fields directly from the detail bean,
        // which has no vocabularyObject wrapper.
        item2?.let {
            val wordsCode = it.wordsCode
            val pronUk = it.pronUk
            var soundUs = it.soundUs
            if (soundUs == null) {
                soundUs = it.soundUk
            }
            var wordsName = it.wordsName
            var translation = it.translation
            val isFamiliar = it.isFamiliar
            val isFavorites = it.isFavorites
            if (wordsName == null) {
                wordsName = ""
            }
            if (translation.isNullOrEmpty()) {
                translation = ""
            } else {
                translation = "\n" + it.translation
            }
            if (soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: "";
            }
            val soundUk = it.soundUk
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: "";
            }
            // The detail bean's id plays the role that vocabularyObject.infoId plays in the item1
            // branch.
            it.id?.let { id -> wordIdForWordStatus = id }
            currentEnglish = wordsCode
            setWordStatus(it.wordLearnType)
            viewBinding.ivAddBook.isSelected = it.isCustom?.toInt() == 2
            viewBinding.ivAddKnow.isSelected = it.isFamiliar?.toInt() == 2
            viewBinding.ivAddLiken.isSelected = it.isFavorites?.toInt() == 2
            viewBinding.tvAnswer.text = wordsCode
            viewBinding.tvMeans.text = "${wordsName}${translation}"
            naturalPhonicsHelper.setData3(it)
            if (it.wordInfoSpellList.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                viewBinding.tvTips.visibility = GONE
                viewBinding.ivTips.visibility = GONE
                splitPronounceHelper.setData3(it);
                splitPronounceHelper.setWord2(1);

                it.wordInfoSpellList?.let { list ->
                    if (list.size > 0) {
                        val ipaAudio = list.get(0).ipaAudio;
                        if (ipaAudio != null) {
                            MediaPlayerUtils.getInstance().play(ipaAudio, null);
                        }
                    }
                }
            }
        }
        // Reached on every call, even when both arguments are null. In that case the views are
        // revealed without new text.
        viewBinding.tvPhonetic.visibility = View.VISIBLE;
        viewBinding.getAnswer.visibility = View.VISIBLE;
        viewBinding.tetAnswer.visibility = View.VISIBLE;
    }

    /**
     * The position lives on SpellPracticeActivity4, so the activity and this fragment share one
     * index.
     */
    fun setCurrentPostion(position: Int) {
        (requireActivity() as SpellPracticeActivity4).currentPosition = position;
    }

    /**
     * Returns nothing. It only copies the activity's position into currentPosition.
     */
    fun getCurrentPostion() {
        currentPosition = (requireActivity() as SpellPracticeActivity4).currentPosition;
    }

    /**
     * Clears both helpers and the meaning text, so a reload never shows the previous word's pieces
     * while the new one loads.
     */
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter();
        naturalPhonicsHelper.clearAllAdapter();
        viewBinding.tvMeans.text = "";
    }

    /**
     * The checks run in this order: a non-empty id list, then the look-all-done path, then home
     * versus textbook. isRefresh does not change the path.
     */
    fun getData(isRefresh: Boolean) {
        resumeClear();

        if (idlist.isNotEmpty() && datasIds.size > 0) {
            wordLexiconGetBookUnitWord();
            return;
        }

        if (isFromLookAllDoneStudy) {
            // contents is cleared before the request, so getSelectedContent cannot return an item
            // from the previous load.
            model.contents.clear();
            model.getWordDetail2();
            return;
        }
        if (!isFromTextbook) {
            model.contents.clear();
            model.getHomeKSBDC();
        } else {
            wordLexiconGetBookUnitWord();
        }
    }

    /**
     * Serves the textbook and id-list paths. Its currentWord, word and wordInfo are what the
     * toggle methods read in those cases.
     */
    val modelSignle by viewModels<WordsDetailActivityModel>()

    /**
     * Both branches can run in one call when both lists reach currentPosition. A position at or
     * past a list's size loads nothing from that list; for example, 3 ids with position 3 skip the
     * id lookup.
     */
    fun wordLexiconGetWordInfo() {
        getCurrentPostion();

        if (datasIds.size > currentPosition) {
            val id = datasIds.getOrNull(currentPosition);
            if (id != null) {
                // The id path uses wordLexiconGetWordInfo2 and renders through the two-argument
                // setContent as item1.
                modelSignle.wordLexiconGetWordInfo2(id,) {
                    setContent(it, null);
                }
            }
        }
        if (datas.size > currentPosition) {
            //这个接口传的是infoId
            val wordInfo = datas.getOrNull(currentPosition)
            if (wordInfo != null) {
                val infoId = wordInfo.infoId;
                if (infoId != null) {
                    // The WordInfo path renders through the single-argument setContent and also
                    // calls getHomeKSBDCBJ with the same infoId.
                    modelSignle.wordLexiconGetWordInfo(infoId) {
                        setContent(it)
                    }
                    modelSignle.getHomeKSBDCBJ(infoId, true);
                }
            }
        }
    }

    /**
     * Fetches the unit's words only when both local lists are empty. After the first fetch, datas
     * is filled, so later resumes go straight to the per-word lookup.
     */
    private fun wordLexiconGetBookUnitWord() {
        if (datasIds.size <= 0 && datas.size <= 0) {
            modelSignle.wordLexiconGetBookUnitWord(unitId) {
                if (it != null) {
                    val beans = it.wordInfoList;
                    if (beans != null) {
                        // The fetched words replace datas only when no list argument was given.
                        // totalCount is then set from datas and the word at the current position
                        // is loaded.
                        if (this@NatrualSpellFragment4.list.isEmpty()) {
                            this@NatrualSpellFragment4.datas.clear()
                            this@NatrualSpellFragment4.datas.addAll(beans)

                        }
                        totalCount = this@NatrualSpellFragment4.datas.size;
                        wordLexiconGetWordInfo();
                    }
                }
            }
            return;
        }
        wordLexiconGetWordInfo();
    }

    /**
     * Renders a textbook word and stores it as modelSignle.currentWord, which the toggle methods
     * read later.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        // With US playback on, the US audio is used and the EN audio is the fallback; with it off,
        // only the EN audio is used. A null result sets soundUrl to "".
        val phoneticEnAudio = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        if (phoneticEnAudio != model.soundUrl) {
            model.soundUrl = phoneticEnAudio ?: "";
        }
        wordInfo?.infoId?.let { wordIdForWordStatus = it }
        currentEnglish = wordInfo?.english
        if (wordInfo != null) {
            setWordStatus(wordInfo.wordLearnType)
        }
        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom?.toInt() == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar?.toInt() == 2
        viewBinding.ivAddLiken.isSelected = wordInfo?.isFavorites?.toInt() == 2
        viewBinding.tvAnswer.text = wordInfo?.english
        viewBinding.tvMeans.text =
            "${wordInfo?.chinese ?: ""}${if (wordInfo?.translation.isNullOrEmpty()) "" else ("\n" + wordInfo?.translation)}"
        if (wordInfo?.wordInfoSpellList.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            viewBinding.tvTips.visibility = GONE
            viewBinding.ivTips.visibility = GONE
            // Both helpers take a ReciteVocabularyListGetWordBean, so the word is converted first.
            // On this path naturalPhonicsHelper is filled only when the spell list is non-empty.
            if (wordInfo != null) {
                val assmbaleData = assmbaleData(wordInfo)
                splitPronounceHelper.setData3(assmbaleData);
                splitPronounceHelper.setWord2(1);
                naturalPhonicsHelper.setData3(assmbaleData)
                assmbaleData.wordInfoSpellList?.let { list ->
                    if (list.size > 0) {
                        val ipaAudio = list.get(0).ipaAudio;
                        if (ipaAudio != null) {
                            MediaPlayerUtils.getInstance().play(ipaAudio, null);
                        }
                    }
                }
            }
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE;
        viewBinding.getAnswer.visibility = View.VISIBLE;
        viewBinding.tetAnswer.visibility = View.VISIBLE;
    }

    /**
     * Copies only the split, spelling, phonics, word and audio fields into a new bean. All other
     * fields keep the bean's defaults.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        val reciteVocabularyListGetWordBean = ReciteVocabularyListGetWordBean();
        reciteVocabularyListGetWordBean.phoneticUsSplit = wordInfo.phoneticUsSplit;
        reciteVocabularyListGetWordBean.wordSplit = wordInfo.wordSplit;
        reciteVocabularyListGetWordBean.wordInfoSpellList = wordInfo.wordInfoSpellList;
        reciteVocabularyListGetWordBean.wordPhonics = wordInfo.wordPhonics;
        reciteVocabularyListGetWordBean.wordsCode = wordInfo.english;
        reciteVocabularyListGetWordBean.phoneticEnAudio = wordInfo.phoneticEnAudio;
        reciteVocabularyListGetWordBean.phoneticUsAudio = wordInfo.phoneticUsAudio;
        return reciteVocabularyListGetWordBean;
    }

    /**
     * Reloads on every resume, so returning to this page clears and redraws the word and may
     * replay its audio.
     */
    override fun onResume() {
        super.onResume()
        getData(true);
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    /**
     * On each word source the same toggle runs. A familiar flag of null or anything but 1 is set
     * to 1, deleteWordInBook is called with familiarId or "", and the icon is cleared. A flag of 1
     * is set to 2 and addHomeGXCK is sent with type 2.
     */
    fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val selectedContent = model.getSelectedContent()
                if (selectedContent != null) {
                    if (selectedContent.isFamiliar == null || selectedContent.isFamiliar
                            ?.toInt() != 1
                    ) {
                        selectedContent.isFamiliar = 1
                        model.deleteWordInBook(selectedContent.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        selectedContent.isFamiliar = 2
                        // The toast, the optional SLCTSDialog when the setting's slcts is 1, and
                        // the selected icon all wait for this success callback.
                        model.addHomeGXCK(
                            2,
                            word = selectedContent.vocabularyObject?.wordsCode,
                            id = selectedContent.vocabularyId
                                ?: "",
                            wordBankType = 2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            val setting = getCurrentSetting()
                            if (setting != null && setting.slcts == 1) {
                                val dialog = SLCTSDialog()
                                dialog.show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    }
                    // Runs right after the request is sent, so the redraw uses the locally changed
                    // flag before the server replies.
                    model.contentSuccess.value = true
                }
            } else {
                val wordDetail = model.wordDetail;
                if (wordDetail != null) {
                    if (wordDetail.isFamiliar == null || wordDetail.isFamiliar
                            ?.toInt() != 1
                    ) {
                        wordDetail.isFamiliar = 1
                        model.deleteWordInBook(wordDetail.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        wordDetail.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            word = wordDetail.wordsCode,
                            id = wordDetail.id
                                ?: "",
                            wordBankType = 2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            val setting =
                                getCurrentSetting()
                            if (setting != null && setting.slcts == 1) {
                                val dialog = SLCTSDialog()
                                dialog.show(childFragmentManager)
                                // In the word-detail branch the icon is set only when the slcts
                                // dialog is shown.
                                viewBinding.ivAddKnow.isSelected = true
                            }
                        }
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            // The textbook branch checks both currentWord and word, and when both exist each is
            // toggled and a separate request is sent.
            val currentWord = modelSignle.currentWord;
            if (currentWord != null) {
                if (currentWord.isFamiliar == null || currentWord.isFamiliar
                        ?.toInt() != 1
                ) {
                    currentWord.isFamiliar = 1
                    model.deleteWordInBook(currentWord.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    currentWord.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        word = currentWord.english,
                        id = currentWord.infoId
                            ?: "",
                        wordBankType = 2
                    ) {
                        ToasterUtilsI.success("添加熟词成功")
                        val setting = getCurrentSetting()
                        if (setting != null && setting.slcts == 1) {
                            val dialog = SLCTSDialog()
                            dialog.show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
                model.contentSuccess.value = true
            }

            val word = modelSignle.word;
            if (word != null) {
                if (word.isFamiliar == null || word.isFamiliar
                        ?.toInt() != 1
                ) {
                    word.isFamiliar = 1
                    model.deleteWordInBook(word.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    word.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        word = word.wordsCode,
                        id = word.id
                            ?: "",
                        wordBankType = 2
                    ) {
                        ToasterUtilsI.success("添加熟词成功")
                        val setting = getCurrentSetting()
                        if (setting != null && setting.slcts == 1) {
                            val dialog = SLCTSDialog()
                            dialog.show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * modelSignle.wordInfo takes priority over every other source. The toggle mirrors addKnow,
     * using type 3 and favoritesId.
     */
    fun addLick(it: StateListImageView) {
        if (modelSignle.wordInfo != null) {
            val wordInfo = modelSignle.wordInfo
            if (wordInfo != null) {
                if (wordInfo.isFavorites == null || wordInfo.isFavorites
                        ?.toInt() != 1
                ) {
                    wordInfo.isFavorites = 1
                    model.deleteWordInBook(wordInfo.favoritesId ?: "")
                } else {
                    wordInfo.isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        word = wordInfo.vocabularyObject?.wordsCode,
                        id = wordInfo.vocabularyId
                            ?: "",
                        wordBankType = 2,
                        listener = {
                            ToasterUtilsI.success("添加收藏成功")
                            wordInfo.isFavorites = 2
                        }
                    )

                }
                // The icon reflects the local flag set above, not the request result.
                it.isSelected = wordInfo.isFavorites
                    ?.toInt() == 2
            }
        } else {
            if (!isFromTextbook) {
                if (model.id.isEmpty()) {
                    val selectedContent = model.getSelectedContent()
                    if (selectedContent != null) {
                        if (selectedContent.isFavorites == null || selectedContent.isFavorites
                                ?.toInt() != 1
                        ) {
                            selectedContent.isFavorites = 1
                            model.deleteWordInBook(selectedContent.favoritesId ?: "")
                            it.isSelected = selectedContent.isFavorites
                                ?.toInt() == 2
                        } else {
                            selectedContent.isFavorites = 2

                            // The flag is already 2 before this request, so the icon turns on at
                            // once. The listener only shows the toast and writes 2 again.
                            model.addHomeGXCK(
                                3,
                                word = selectedContent.vocabularyObject?.wordsCode,
                                id = selectedContent.vocabularyId
                                    ?: "",
                                wordBankType = 2,
                                listener = {
                                    ToasterUtilsI.success("添加收藏成功")
                                    selectedContent.isFavorites = 2
                                }
                            )
                            it.isSelected = selectedContent.isFavorites
                                ?.toInt() == 2
                        }
                    }
                } else {
                    val wordDetail = model.wordDetail;
                    if (wordDetail != null) {
                        if (wordDetail.isFavorites == null || wordDetail.isFavorites
                                ?.toInt() != 1
                        ) {
                            wordDetail.isFavorites = 1
                            model.deleteWordInBook(wordDetail.favoritesId ?: "")
                            it.isSelected = wordDetail.isFavorites
                                ?.toInt() == 2
                        } else {
                            wordDetail.isFavorites = 2
                            model.addHomeGXCK(
                                3,
                                word = wordDetail.wordsCode,
                                id = wordDetail.id
                                    ?: "",
                                wordBankType = 2,
                                listener = {
                                    ToasterUtilsI.success("添加收藏成功")
                                    wordDetail.isFavorites = 2
                                }
                            )
                            it.isSelected = wordDetail.isFavorites
                                ?.toInt() == 2
                        }
                        // Only the word-detail branch and the textbook word branch trigger a
                        // redraw through contentSuccess.
                        model.contentSuccess.value = true
                    }
                }
            } else {
                // As in addKnow, the textbook branch handles currentWord and word independently.
                val currentWord = modelSignle.currentWord;
                if (currentWord != null) {
                    if (currentWord.isFavorites == null || currentWord.isFavorites
                            ?.toInt() != 1
                    ) {
                        currentWord.isFavorites = 1
                        model.deleteWordInBook(currentWord.favoritesId ?: "")
                        it.isSelected = currentWord.isFavorites
                            ?.toInt() == 2

                    } else {
                        currentWord.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = currentWord.english,
                            id = currentWord.infoId
                                ?: "",
                            wordBankType = 2,
                            listener = {
                                ToasterUtilsI.success("添加收藏成功")
                                currentWord.isFavorites = 2
                            }
                        )

                        it.isSelected = currentWord.isFavorites
                            ?.toInt() == 2

                    }
                }
                val word = modelSignle.word;
                if (word != null) {
                    if (word.isFavorites == null || word.isFavorites
                            ?.toInt() != 1
                    ) {
                        word.isFavorites = 1
                        model.deleteWordInBook(word.favoritesId ?: "")
                        it.isSelected = word.isFavorites
                            ?.toInt() == 2
                    } else {
                        word.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = word.wordsCode,
                            id = word.id
                                ?: "",
                            wordBankType = 2,
                            listener = {
                                ToasterUtilsI.success("添加收藏成功")
                                word.isFavorites = 2
                            }
                        )
                        it.isSelected = word.isFavorites
                            ?.toInt() == 2

                    }
                    model.contentSuccess.value = true
                }
            }
        }
    }

    /**
     * Unlike the other toggles, the custom-book flag flips only inside the request callback. For
     * example, a null isCustom is treated as 1, and after success it becomes 2 with the icon
     * selected.
     */
    fun addBook() {
        if (modelSignle.wordInfo != null) {
            var customId: String? = null
            if (modelSignle.wordInfo != null) {
                customId = modelSignle.wordInfo?.vocabularyId
            }

            var isCustom: Int =
                if (modelSignle.wordInfo != null && modelSignle.wordInfo
                        ?.isCustom != null
                ) modelSignle.wordInfo?.isCustom!! else 1;
            if (customId != null) {
                model.customBookAddWord(customId) {
                    isCustom = if (isCustom == 2) 1 else 2
                    modelSignle.wordInfo?.isCustom = isCustom
                    viewBinding.ivAddBook.isSelected = isCustom == 2;
                }
            }
        } else {
            if (!isFromTextbook) {
                val wordDetail = model.wordDetail;
                var id = wordDetail?.id
                // When the detail word or its id is missing, the selected list item's vocabularyId
                // is used instead.
                if (wordDetail == null || id == null) {
                    val selectedContent = model.getSelectedContent();
                    if (selectedContent != null) {
                        id = selectedContent.vocabularyId;
                    }
                }

                // The starting flag comes from the detail word when it has one, else from the
                // selected item, else 1.
                var isCustom: Int = if (wordDetail != null && wordDetail.isCustom != null) {
                    wordDetail.isCustom!!;
                } else {
                    val selectedContent = model.getSelectedContent();
                    if (selectedContent != null) {
                        selectedContent.isCustom ?: 1
                    } else {
                        1;
                    }
                }
                if (id != null) {
                    model.customBookAddWord(id) {
                        isCustom = if (isCustom == 2) 1 else 2
                        // Only model.wordDetail receives the new flag. A selected list item keeps
                        // its old isCustom.
                        model.wordDetail?.isCustom = isCustom
                        viewBinding.ivAddBook.isSelected = isCustom == 2;
                    }
                }
            } else {
                // The textbook path reads modelSignle.word first and falls back to currentWord's
                // infoId. This path sends its request through modelSignle instead of model.
                val wordDetail = modelSignle.word;
                var id = wordDetail?.id
                if (wordDetail == null || id == null) {
                    val selectedContent = modelSignle.currentWord;
                    if (selectedContent != null) {
                        id = selectedContent.infoId;
                    }
                }
                var isCustom: Int = if (wordDetail != null && wordDetail.isCustom != null) {
                    wordDetail.isCustom!!;
                } else {
                    val selectedContent = modelSignle.currentWord;
                    if (selectedContent != null) {
                        selectedContent.isCustom ?: 1
                    } else {
                        1;
                    }
                }
                if (id != null) {
                    modelSignle.customBookAddWord(id) {
                        isCustom = if (isCustom == 2) 1 else 2
                        modelSignle.word?.isCustom = isCustom
                        viewBinding.ivAddBook.isSelected = isCustom == 2;
                    }
                }
            }
        }
    }

    /**
     * The success or failure sound plays only when the voice setting was on at creation. The
     * result icon appears only for a correct answer.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(
                if (isCorrect) R.raw.success else {
                    R.raw.failure2
                }, null
            )
        }
        if (isCorrect) {
            viewBinding.ivResult.visibility = VISIBLE;
        }
    }

    /**
     * A wrong answer only plays the failure sound. A correct one hides the icon after 1 s, then
     * sets sound to 1 to replay the word and isToNet to true so the next step can follow.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        if (isRight) {
            viewBinding.tvMeans.postDelayed({
                if (viewBinding == null) {
                    return@postDelayed
                }
                viewBinding.ivResult.visibility = GONE;
                model.sound.value = 1;
                model.isToNet.value = true;
            }, 1000);
        }
    }

    /**
     * Writes every argument under the keys that onCreate reads. The model id is stored as
     * "infoId", and null lists are read back as "".
     */
    companion object {
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null,
            idlist: String? = null,
            isFromLookAllDoneStudy: Boolean = false
        ): NatrualSpellFragment4 {
            val fragment = NatrualSpellFragment4()
            val bundle = Bundle()
            bundle.putString("infoId", modelId)
            bundle.putBoolean("is_switch_spell_practice", isSwitch)
            bundle.putBoolean("is_relearning", isRelearning)
            bundle.putBoolean("is_from_textbook", isFromTextbook)
            bundle.putString("unit_id", unitId)
            bundle.putInt("current_position", currentPosition)
            bundle.putString("list", list)
            bundle.putString("idlist", idlist)
            bundle.putBoolean("isFromLookAllDoneStudy", isFromLookAllDoneStudy)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Used only by the status radio group to send markWordStatus.
     */
    private val modelForWord by viewModels<UnitWordsListActivityModel>()

    /**
     * Stops the timer, all media players and TTS before the view goes away, so no delayed playback
     * keeps running for this page.
     */
    override fun onDestroyView() {
        countDownTimer.cancel()
        //停止所有的声音播放
        MediaPlayerUtils.getInstance().releaseAll();
        TTSUtils.stopSpeaking()
        super.onDestroyView()
    }

    /**
     * Checks the radio button for status 0, 1 or 2. Any other value leaves the previous check in
     * place.
     */
    private fun setWordStatus(wordLearnType: Int) {
        when (wordLearnType) {
            0 -> viewBinding.ilStatus.rbStudy.isChecked = true
            1 -> viewBinding.ilStatus.rbYes.isChecked = true
            2 -> viewBinding.ilStatus.rbNo.isChecked = true
        }

        // The listener from the previous call is still attached while isChecked is set above. So
        // on later renders a changed check also sends markWordStatus for the new word with its
        // loaded status.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                // Each button sends its status code: yes sends "1", study sends "0" and no sends
                // "2", the same codes setWordStatus reads. The callbacks are empty, so the result
                // is not shown.
                R.id.rb_yes -> {
                    modelForWord.markWordStatus(
                        wordIdForWordStatus,
                        currentEnglish,
                        "1"
                    ) {
                    }
                }

                R.id.rb_study -> {
                    modelForWord.markWordStatus(
                        wordIdForWordStatus,
                        currentEnglish,
                        "0"
                    ) {
                    }
                }

                R.id.rb_no -> {
                    modelForWord.markWordStatus(
                        wordIdForWordStatus,
                        currentEnglish,
                        "2"
                    ) {
                    }
                }
            }
        }
    }

    /**
     * Gives the base class the same DetailJDActivity2Model2 that drives the home and detail paths.
     */
    override fun getBaseModel(): BaseModel {
        return model;
    }
}
