/*
 * Shows one word at a time and lets the learner switch between up to five memorisation panels:
 * clMethod1, clZrpdf, clCffy, clMethod2 and bjContent. Word data comes from one of two sources. If
 * model.id is empty, it comes from model.getSelectedContent(); otherwise it comes from
 * model.wordDetail, which setContentForParentActivity sets. The contentSuccess observer passes the
 * active source to setContent. setContent fills the views, sets the sound URL and bumps
 * model.sound, then a posted setQJAdapter builds the method list and clicks its first entry. Every
 * evaluation entry point builds a PureBreakIsePopUp around the one SpeechEvaluator `ise`, which is
 * created in onViewCreated and destroyed in onDestroyView.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.iflytek.cloud.SpeechEvaluator
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.AiChatActivity
import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4
import com.welvalor.memorizewords.adapter.ItemQJMethodForPureAdapter
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentBreak1Pure4Binding
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.mmkv.pureENUSVisible
import com.welvalor.memorizewords.mmkv.pureQJList
import com.welvalor.memorizewords.mmkv.pureQJListVisible
import com.welvalor.memorizewords.mmkv.reviewMode
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.popup_window.PureBreakIsePopUp
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsForPureHelper
import com.welvalor.memorizewords.utils.QXIndexUtils
import com.welvalor.memorizewords.utils.RootsAndAffixesForPureHelper
import com.welvalor.memorizewords.utils.SplitPronounceForPureHelper
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils._123MomentRememberForPureHelper
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.init
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.wrongbook.core.extension.setParams
import com.evrorel.display.extension.dp
import java.util.ArrayList

/**
 * Many methods cast requireActivity() to PlanNewSudtyActivityPure4, so hosting this fragment in
 * any other activity throws ClassCastException on the first such call.
 */
class PlanNewStudy1Fragment : BaseFragment<FragmentBreak1Pure4Binding>() {
    /**
     * Copied from the "infoId" argument into both model.id and model.wordId during onViewCreated.
     * An empty value makes every model.id.isEmpty() branch read from model.getSelectedContent().
     */
    private var modelId: String = ""
    private var param2: String? = null
    /**
     * Read at click time by every popup builder, so popups opened after onDestroyView has nulled
     * it receive null.
     */
    var ise: SpeechEvaluator? = null

    /**
     * Only ever assigned by the evaluation click handlers, each of which makes a new popup, so
     * reading it before the first click throws UninitializedPropertyAccessException.
     */
    lateinit var pureBreakIsePopUp: PureBreakIsePopUp

    private var isSwitch = true

    // 是否是重新学习
    private var isRelearning = false

    // 是否来源于课本
    private var isFromTextbook = false

    /**
     * Unit whose word list wordLexiconGetBookUnitWord requests when the fragment is in textbook
     * mode.
     */
    private var unitId: String = ""
    var bean: ZiRanPingDuBean? = null

    /**
     * Index into datas. It starts from the "current_position" argument and is refreshed from the
     * host activity by getCurrentPostion. Every read is guarded by datas.size > currentPosition.
     */
    private var currentPosition: Int = 0

    private var position = 0
    private var reStart = 0
    /**
     * Mirrors datas.size after the unit word list arrives.
     */
    private var totalCount = 0

    /**
     * JSON array of WordInfo passed as an argument. When it is non-empty it is parsed into datas,
     * and it also stops the network result from replacing datas.
     */
    private var list = ""

    /**
     * Fragment-scoped ViewModel holding the current word, soundUrl, the sound LiveData and the
     * ids. It is internal so that the callback objects constructed with this fragment can reach
     * it.
     */
    internal val model: DetailJDActivity2Model2 by viewModels()

    private var wordIdForWordStatus = ""


    /**
     * Second fragment-scoped ViewModel, used by the textbook path for the unit word list, the word
     * info request and currentWord.
     */
    private val modelSignle: WordsDetailActivityModel by viewModels()
    /**
     * Each helper drives one method panel. They are bound to their layouts by init in
     * onViewCreated before setContent pushes data into them through setData3/setData4.
     */
    internal val _123MomentRememberHelper = _123MomentRememberForPureHelper()
    internal val splitPronounceHelper3 = SplitPronounceHelper3()
    private val naturalPhonicsHelper = NaturalPhonicsForPureHelper()
    private val rootsAndAffixesHelper = RootsAndAffixesForPureHelper()
    private val splitPronounceHelper = SplitPronounceForPureHelper()

    var json: String? = null

    internal var userClick = false

    internal val mediaPlayerCallback = PlanNewStudy1FragmentMediaCallback(this)

    /**
     * The textbook unit's words. They come either from the parsed list argument or from
     * wordLexiconGetBookUnitWord.
     */
    private var datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written by newInstance. When arguments is null or a key is absent,
        // the field keeps its initializer, which has the same value as the default passed here.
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

    /**
     * isDealItemClick and wordPosition are written by dealItemClick and consumed by
     * dealItemClickForWord the next time model.sound turns non-positive.
     */
    private var isDealItemClick = false
    private var wordPosition = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created once per view and paired with ise?.destroy() in onDestroyView.
        ise = SpeechEvaluator.createEvaluator(requireActivity(), null)
        naturalPhonicsHelper.init(viewBinding.clZrpdf)
        naturalPhonicsHelper.setModel(model)
        model.isRelearning = isRelearning
        // Gson throws on malformed JSON, so a bad list argument fails here during view creation.
        if (list.isNotEmpty()) {
            datas = GsonUtils.fromJson(list, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java))
        }
        // The speechIseListener popups pass the 123 helper's ISE content serialised to JSON, with
        // mode 2 here and for splitPronounceHelper and mode 3 for rootsAndAffixesHelper. The
        // word-text buttons use mode 1 with plain text instead.
        naturalPhonicsHelper.speechIseListener {
            pureBreakIsePopUp = PureBreakIsePopUp(
                requireActivity() as PlanNewSudtyActivityPure4,
                false,
                model, splitPronounceHelper3,
                ise, 2, GsonUtils.toJson(_123MomentRememberHelper.getIseContentForIse())
            )
            // Each click shows a fresh popup instance with a shadow background that is dismissed
            // on an outside touch.
            XPopup.Builder(mActivity).hasShadowBg(true).dismissOnTouchOutside(true)
                .asCustom(pureBreakIsePopUp).show()
        }

        splitPronounceHelper.speechIseListener {
            pureBreakIsePopUp = PureBreakIsePopUp(
                requireActivity() as PlanNewSudtyActivityPure4,
                false,
                model, splitPronounceHelper3,
                ise, 2, GsonUtils.toJson(_123MomentRememberHelper.getIseContentForIse())
            )
            XPopup.Builder(mActivity).hasShadowBg(true).dismissOnTouchOutside(true)
                .asCustom(pureBreakIsePopUp).show()
        }
        // The first callback takes the item's en text, trims it and looks it up through
        // model.wordLexiconGetWord with WordSelectAction. Items without en are ignored. The second
        // callback previews the image from whichever word source is active.
        _123MomentRememberHelper.init(mActivity, viewBinding.clMethod1, {
            it?.en?.let {
                model.wordLexiconGetWord(it.trim(), WordSelectAction(this))
            }

        }, {
            // This empty-id split recurs throughout. An empty model.id means the selected list
            // content is shown; a non-empty id means the wordDetail set by
            // setContentForParentActivity is shown.
            if(model.id.isEmpty()){
                PreviewDialog(
                    mActivity,
                    model.getSelectedContent()?.vocabularyObject?.image
                ).show()
            }else{
                PreviewDialog(
                    mActivity,
                    model.wordDetail?.image
                ).show()
            }

        })

        // Picks the text to evaluate from the textbook list or from the active source. When the
        // result is empty, only a toast is shown and no popup opens.
        viewBinding.clMethod1.ivContentIse.preventDuplicateClick {
            var content = ""
            if (isFromTextbook) {
                // For example, with 3 words and currentPosition 3 the check fails, content stays
                // "" and the toast branch runs.
                if (datas.size > currentPosition) {
                    content = datas[currentPosition].english ?: ""
                }

            } else {
                if(model.id.isEmpty()){
                    content = model.getSelectedContent()?.vocabularyObject?.wordsName ?: ""
                }
                 else{
                     content = model.wordDetail?.english ?: ""
                 }
            }


            if (content.isNotEmpty()) {
                pureBreakIsePopUp = PureBreakIsePopUp(
                    requireActivity() as PlanNewSudtyActivityPure4,
                    false,
                    model, splitPronounceHelper3,
                    ise,
                    1, content

                )
                XPopup.Builder(mActivity).hasShadowBg(true).dismissOnTouchOutside(true)
                    .asCustom(pureBreakIsePopUp).show()
            } else {
                ToasterUtilsI.info("内容为空!")
            }


        }

        rootsAndAffixesHelper.init(viewBinding.clMethod2)
        rootsAndAffixesHelper.speechIseListener {
            pureBreakIsePopUp = PureBreakIsePopUp(
                requireActivity() as PlanNewSudtyActivityPure4,
                false,
                model, splitPronounceHelper3,
                ise, 3, GsonUtils.toJson(_123MomentRememberHelper.getIseContentForIse())
            )
            XPopup.Builder(mActivity).hasShadowBg(true).dismissOnTouchOutside(true)
                .asCustom(pureBreakIsePopUp).show()
        }
        // Both callbacks forward their argument to wordEsotericaGetPhoneticInfo. The first passes
        // PhoneticAudioAction and the second passes PhoneticVideoAction bound to this fragment.
        splitPronounceHelper.init(viewBinding.clCffy, {
            model.wordEsotericaGetPhoneticInfo(
                it,
                PhoneticAudioAction
            )
        }) {
            model.wordEsotericaGetPhoneticInfo(
                it,
                PhoneticVideoAction(this)
            )
        }
        // When no current book is stored, the model keeps its previous learnDayId, userBooksId and
        // englishBooksId.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        // Both ids get the same argument value, and onPause resets both to "".
        model.id = modelId
        model.wordId = modelId
        // Starts playing the spelling items from index 0 one second later. play hands pos and the
        // list to PlayCompletionCallback. Nothing happens when the helper has no spell data.
        viewBinding.clZrpdf.ivAudioZrpdPronounce.setOnClickListener {
            val spellData = splitPronounceHelper.getSpellData()
            spellData?.let {
                viewBinding.ll01.postDelayed({ play(it, 0) }, 1000)
            }

        }
        // The tab indices 0 to 4 map to clMethod1, clZrpdf, clCffy, clMethod2 and bjContent.
        // setQJAdapter's labels and dealItemClick use the same mapping.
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
        // Reuses the UK (ll02) or US (ll01) button listener according to the phonetic preference.
        // callOnClick runs that listener synchronously.
        viewBinding.clCffy.ivAudioSplitPronounce.setOnClickListener {
            if (!isPlayUsPhonetic) {
                viewBinding.ll02.callOnClick()
            } else {
                viewBinding.ll01.callOnClick()
            }
        }
        // The selected state toggles between a two-line preview and an effectively unlimited 999
        // lines.
        viewBinding.tvChineseTranslation.setOnClickListener {
            it.isSelected = !it.isSelected
            viewBinding.tvChineseTranslation.maxLines = if(it.isSelected)  999 else 2
        }
        // Marks the root selected and re-renders the selected list content whenever this LiveData
        // emits.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.let {
                setContent(it)
            }
            it.size
        }
        // Re-renders from whichever source is active and remembers that word's id in
        // wordIdForWordStatus. Missing ids leave the previous value.
        model.contentSuccess.observe(viewLifecycleOwner) {
            splitPronounceHelper.setZRPDVoiceIsPlay(true)
            if(model.id.isEmpty()){
                model.getSelectedContent()?.let {
                    setContent(it)
                    it.vocabularyObject?.infoId?.let {
                        wordIdForWordStatus = it
                    }
                }
            }else{
                model.wordDetail?.let {
                    setContent(item2 = it)
                    it.id?.let {
                        wordIdForWordStatus = it
                    }
                }
            }

        }

        // The AI entry is hidden in review mode, but its click listener is still attached.
        viewBinding.stvAiLearn.setVisibility(if (reviewMode) View.GONE else View.VISIBLE)

        viewBinding.stvAiLearn.setOnClickListener {
            if(model.id.isEmpty()){
                AiChatActivity.start(
                    mActivity,
                    model.getSelectedContent()?.vocabularyObject?.wordsCode
                )
            }else{
                AiChatActivity.start(
                    mActivity,
                    model.wordDetail?.wordsCode
                )
            }

        }

        // Cancels any running sound job, points soundUrl at the US audio ("" when absent) and sets
        // sound to 1. The sound observer then posts PlayWordRunnable. Nothing changes while no
        // word is loaded.
        viewBinding.ll01.setOnClickListener { v ->
            model.soundJob?.cancel()
            if(model.id.isEmpty()){
                model.getSelectedContent()?.let {
                    v.isSelected = true
                    model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                    model.sound.value = 1
                }
            }else{
                model.wordDetail?.let {
                    v.isSelected = true
                    model.soundUrl = it.soundUs ?: ""
                    model.sound.value = 1
                }

            }

        }
        // Same as ll01, but with the UK audio.
        viewBinding.ll02.setOnClickListener { v ->
            model.soundJob?.cancel()
            if(model.id.isEmpty()){
                model.getSelectedContent()?.let {
                    v.isSelected = true
                    model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                    model.sound.value = 1
                }
            }else{
                model.wordDetail?.let {
                    v.isSelected = true
                    model.soundUrl = it.soundUk ?: ""
                    model.sound.value = 1
                }
            }


        }

        // A value of 0 or below ends a tab switch by calling dealItemClickForWord with the last
        // tab index, and nothing is played. Positive values schedule PlayWordRunnable 100 ms
        // later.
        model.sound.observe(viewLifecycleOwner) {
            if (it <= 0) {
                dealItemClickForWord(wordPosition)
                return@observe
            }
            if (it <= 0) return@observe
            viewBinding.tvWord.postDelayed(PlayWordRunnable(this), 100L)
        }

        // Evaluates whatever tvWord currently shows. Unlike ivContentIse, an empty word silently
        // does nothing.
        viewBinding.tvIse.preventDuplicateClick {
            val content = viewBinding.tvWord.text?.toString() ?: ""
            if (content.isNotEmpty()) {
                pureBreakIsePopUp = PureBreakIsePopUp(
                    requireActivity() as PlanNewSudtyActivityPure4,
                    false,
                    model, splitPronounceHelper3,
                    ise,
                    1, content
                )
                XPopup.Builder(mActivity).hasShadowBg(true).dismissOnTouchOutside(true)
                    .asCustom(pureBreakIsePopUp).show()
            }
        }

    }



    /**
     * Finishes a switch to tab 1 only. For example, clicking tab 1 sets isDealItemClick to true
     * and wordPosition to 1; the next non-positive sound then calls setWord(1, tvWord) and clears
     * the flag, so a second non-positive value does nothing. All other tabs call setWord directly
     * from dealItemClick.
     */
    private fun dealItemClickForWord(position: Int) {
        if (position == 1 && isDealItemClick) {
            viewBinding.tvWord.postDelayed({
                viewBinding?.let {
                    if (viewBinding != null && viewBinding!!.tvWord != null) {
                        splitPronounceHelper.setWord(position, it.tvWord)
                    }
                }
            }, 0)

        }
        isDealItemClick = false
    }

    /**
     * Gives the base class this fragment's ViewModel as its BaseModel.
     */
    override fun getBaseModel(): BaseModel = model

    companion object {
        /**
         * Writes the argument keys read by onCreate. A null list is stored as null, and getString
         * with a default then returns "", so datas is left empty.
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null
        ): PlanNewStudy1Fragment {
            var fragment = PlanNewStudy1Fragment()
            val args = Bundle()
            args.putString("infoId", modelId)
            args.putBoolean("is_switch_spell_practice", isSwitch)
            args.putBoolean("is_relearning", isRelearning)
            args.putBoolean("is_from_textbook", isFromTextbook)
            args.putString("unit_id", unitId)
            args.putInt("current_position", currentPosition)
            args.putString("list", list)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The current word position is held by the host activity; these two methods write and read it
     * there.
     */
    fun setCurrentPostion(currentPosition:Int) {
        (requireActivity() as PlanNewSudtyActivityPure4).setcurrentPosition(currentPosition)

    }

    fun getCurrentPostion() {
        // wordLexiconGetWordInfo calls this before indexing datas, so it always uses the
        // activity's latest position.
        currentPosition = (requireActivity() as PlanNewSudtyActivityPure4).getcurrentPosition()

    }


    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    /**
     * Clearing wordDetail and both ids sends later renders back to getSelectedContent until
     * setContentForParentActivity sets them again.
     */
    override fun onPause() {
        super.onPause()
        model.wordDetail = null
        splitPronounceHelper.setZRPDIsPlay(false)
        model.id = ""
        model.wordId = ""

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Either source may be passed, and item is applied before item2. The list-content branch only
     * updates sound, score, tab visibility and the split helper; the detail branch also fills the
     * word, phonetics, translation, panels and method list.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {

        item?.let {
            val vocabularyObject = it.vocabularyObject
            val wordsCode = vocabularyObject?.wordsCode
            val soundUs = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk

            // For example, with US "a" and UK "b", soundUrl "" and the UK preference, the first
            // check sets "a" with sound 1, and the second check replaces it with "b" and sets
            // sound 1 again. With the US preference only the first check applies.
            if(soundUs != model.soundUrl){
                model.soundUrl = soundUs ?: ""
                model.sound.value = 1
            }

            val soundUk = vocabularyObject?.soundUk
            if(!isPlayUsPhonetic && soundUk != model.soundUrl){
                model.soundUrl = soundUk ?: ""
                model.sound.value = 1
            }

            viewBinding.stvQxIndex.setText("巧学指数：" + QXIndexUtils.queryScore(wordsCode))

            // INVISIBLE keeps the tab's slot in the layout, whereas the GONE used for tvZrpdf and
            // tvCffy removes it. setQJAdapter treats both as not visible.
            viewBinding.tvMethod2.setVisibility(if(vocabularyObject?.finesseWord?.ancillary != null) View.VISIBLE else View.INVISIBLE)

            splitPronounceHelper.setData4(vocabularyObject)

            viewBinding.tvZrpdf.setVisibility(if(vocabularyObject?.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE)
            viewBinding.tvCffy.setVisibility(if (vocabularyObject?.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE)
            // The tips views appear only when the word has no split data.
            if(vocabularyObject?.wordSplit.isNullOrEmpty()){
                viewBinding.tvTips.setVisibility(View.VISIBLE)
                viewBinding.ivTips.setVisibility(View.VISIBLE)

            }else{
                viewBinding.tvTips.setVisibility(View.GONE)
                viewBinding.ivTips.setVisibility(View.GONE)
            }
        }
        item2?.let {
            it.apply {

                // Same selection as the list branch: US audio falls back to UK, then UK overrides
                // it when the US preference is off.
                val soundUsOrUk = soundUs ?: soundUk
                if (soundUsOrUk != model.soundUrl) {
                    model.soundUrl = soundUsOrUk ?: ""
                    model.sound.value = 1
                }
                if (!isPlayUsPhonetic && soundUk != model.soundUrl) {
                    model.soundUrl = soundUk ?: ""
                    model.sound.value = 1
                }

                viewBinding.tvWord.setText(wordsCode)
                viewBinding.stvQxIndex.setText("巧学指数：" + QXIndexUtils.queryScore(wordsCode))

                // A null pronunciation leaves the button and text unchanged. An empty one hides
                // the button and blanks the text. Otherwise it is wrapped in slashes, so "x"
                // becomes "/x/".
                pronUs?.let { pron ->
                    viewBinding.ll01.setVisibility(if (pron.isEmpty()) View.INVISIBLE else View.VISIBLE)
                    viewBinding.tvPhoneticUs.text =
                        if (pron.isEmpty()) "" else "/" + pron + "/"
                }
                pronUk?.let { pron ->
                    viewBinding.ll02.setVisibility(if (pron.isEmpty()) View.INVISIBLE else View.VISIBLE)
                    viewBinding.tvPhoneticUk.text =
                        if (pron.isEmpty()) "" else "/" + pron + "/"
                }
                // The evaluation button is hidden when there is no UK audio and shown otherwise.
                if (soundUk.isNullOrEmpty()) {
                    viewBinding.tvIse.setVisibility(View.INVISIBLE)
                } else {
                    viewBinding.tvIse.setVisibility(View.VISIBLE)
                }

                // For example, wordsName "A" with translation "B" gives "A\nB", and a null
                // wordsName with an empty translation gives "".
                viewBinding.tvChineseTranslation.text = "${wordsName ?: ""}${if(translation.isNullOrEmpty()) "" else "\n${translation}"}"

                viewBinding.tvMethod2.setVisibility(if(finesseWord?.ancillary != null) View.VISIBLE else View.INVISIBLE)
                naturalPhonicsHelper.setData3(this)

                viewBinding.tvZrpdf.setVisibility(if(wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE)
                viewBinding.tvCffy.setVisibility(if (wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE)

                // Every panel helper receives the same bean, so they all show the same word.
                _123MomentRememberHelper.setData3(this)
                rootsAndAffixesHelper.setData3(this)
                splitPronounceHelper.setData3(this)
                splitPronounceHelper3.setData3(this)
                splitPronounceHelper3.setWord2(1)

                // Sets tvMethod1's visibility before the posted setQJAdapter reads it.
                hidenRelationView(exampleAudio, vocabularySplitList, combinatorial, image)

                // Posted 100 ms later so that setQJAdapter sees the tab visibilities set above. It
                // builds the method list from them and auto-selects the first entry.
                viewBinding.tvSyg.postDelayed({
                    setQJAdapter()
                }, 100)
            }

        }
    }

    /**
     * Receives the detail bean's exampleAudio, vocabularySplitList, combinatorial and image.
     */
    private fun hidenRelationView(
        exampleAudio: String?,
        wordInfoSplit: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>?,
        combinatorial: String?,
        image: String?
    ) {
        // The 123 tab is hidden only when all four fields are empty, and shown otherwise.
        if (exampleAudio.isNullOrEmpty()
            && wordInfoSplit.isNullOrEmpty()
            && combinatorial.isNullOrEmpty()
            && image .isNullOrEmpty()
        ) {
            viewBinding.tvMethod1.setVisibility(View.INVISIBLE)
        } else {
            viewBinding.tvMethod1.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Outside textbook mode it clears the model's content list before requesting the home list
     * again. In textbook mode it loads the unit's words.
     */
    private fun getData(isRefresh: Boolean) {
        resumeClear()
        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    /**
     * Requests the word info and the KSBDCBJ data for the word at the activity's current position.
     * It does nothing when the position is out of range or the word has no infoId.
     */
    private fun wordLexiconGetWordInfo() {
        getCurrentPostion()
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.let {
                it.infoId?.let {
                    modelSignle.wordLexiconGetWordInfo(it, WordLexiconGetWordInfoHandler)
                    modelSignle.getHomeKSBDCBJ(it, true)

                }
            }
        }


    }



    /**
     * The ZRPD play flag is set at once. The rest waits in launchWhenResumed until the fragment is
     * resumed. Setting model.id switches every empty-id branch over to this wordDetail.
     */
    fun setContentForParentActivity(reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?) {
        splitPronounceHelper.setZRPDIsPlay(true)
        lifecycleScope.launchWhenResumed {
            model.wordDetail = reciteVocabularyListGetWordBean
            model.id = reciteVocabularyListGetWordBean?.infoId ?: ""
            splitPronounceHelper.setZRPDVoiceIsPlay(true)


            setContent(item2 = reciteVocabularyListGetWordBean)
        }

    }

    /**
     * The fetched list replaces datas only when no list argument was given. In both cases
     * totalCount is updated and the current word's info is then requested.
     */
    private fun wordLexiconGetBookUnitWord() {
        modelSignle.wordLexiconGetBookUnitWord(unitId) {
            it?.let {
                it.wordInfoList?.let {
                    if (list.isEmpty()) {
                        datas.clear()
                        datas.addAll(it)
                    }
                    totalCount = datas.size

                    wordLexiconGetWordInfo()
                }
            }

        }
    }

    /**
     * Each non-null source tells the activity whether to show CF (non-empty wordSplit) and ZR
     * (non-empty wordInfoSpellList), and later sources overwrite earlier ones. setTabVisible runs
     * once at the end, even when all three are null.
     */
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean?= null,
        item2: ReciteVocabularyListGetWordBean?= null,
        wordInfo: WordLexiconGetWordInfoBean?
    ) {
        item?.let {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(
                !it.vocabularyObject?.wordSplit.isNullOrEmpty()
            )
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                !it.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()
            )
            item.vocabularyObject?.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                    it.size > 0
                )
            }
        }

        item2?.let {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(
                !it.wordSplit.isNullOrEmpty()
            )
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                !it.wordInfoSpellList.isNullOrEmpty()
            )
            it.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                    it.size > 0
                )
            }
        }

        wordInfo?.let {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(
                !it.wordSplit.isNullOrEmpty()
            )
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                !it.wordInfoSpellList.isNullOrEmpty()
            )
            it.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                    it.size > 0
                )
            }
        }
        (requireActivity() as PlanNewSudtyActivityPure4).setTabVisible()
    }

    /**
     * The sound value comes from the setting fycs, or 3 when no setting exists, instead of 1.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        // Stored on modelSignle so other code can read the word currently shown in textbook mode.
        modelSignle.currentWord = wordInfo
        // With the US preference, US audio is used and falls back to En audio; without it, only En
        // audio is used. For example, a null US audio with En "e" plays "e" in both cases.
        val soundUs = if (isPlayUsPhonetic) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        if (soundUs != model.soundUrl) {
            model.soundUrl = soundUs ?:""
            model.sound.value = currentSetting?.fycs ?: 3
        }

        viewBinding.tvWord.setText(wordInfo?.english)
        if(wordInfo?.wordSplit.isNullOrEmpty()){
            viewBinding.tvTips.setVisibility(View.VISIBLE)
            viewBinding.ivTips.setVisibility(View.VISIBLE)

        }else{
            if (wordInfo != null) {
                // The split helper takes a ReciteVocabularyListGetWordBean, so the word info is
                // first converted through assmbaleData.
                splitPronounceHelper.setData3(assmbaleData(wordInfo))
            }
            viewBinding.tvTips.setVisibility(View.GONE)
            viewBinding.ivTips.setVisibility(View.GONE)
        }
    }

    /**
     * Fills the bean by position and passes null for every slot except those taken from wordInfo:
     * phoneticUsSplit, phoneticEnAudio, phoneticUsAudio, wordInfoSpellList, wordPhonics, english
     * and wordSplit. Because Kotlin binds these arguments by position, any reordering of the
     * constructor's parameters shifts them.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {

        return ReciteVocabularyListGetWordBean(
            null, null, null,
            null, null, null, null,
            null, null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null,
            wordInfo.phoneticUsSplit,
            null,
            null, null, null,
            null, wordInfo.phoneticEnAudio, wordInfo.phoneticUsAudio,
            null, null,
            null, null, null,
            null, null, wordInfo.wordInfoSpellList,
            null, wordInfo.wordPhonics, wordInfo.english, null,
            wordInfo.wordSplit, null, null
        )
    }


    override fun onDestroyView() {
        // Releases all players and the evaluator before the view goes away. Nulling ise makes any
        // later popup receive null.
        MediaPlayerUtils.getInstance().releaseAll()
        ise?.destroy()
        ise = null
        super.onDestroyView()
    }

    fun resumeClear() {
    }

    // 是否播放动画和声音效果
    private var isShowGifEffectPlayMusic: Boolean = isPlayVoice

    /**
     * Plays the success sound for a correct answer and the failure2 sound otherwise, but only when
     * effects were enabled at construction.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure2, null)
        }
    }

    fun setRight(isRight: Boolean) {
        reportWord(isRight)
    }

/**
 * One adapter is reused across setQJAdapter calls, and each call replaces its items with setList.
 */
private val itemQJMethodAdapter = ItemQJMethodForPureAdapter()
    /**
     * arr holds the labels of the visible tabs. arrSrc (pureQJList) gives the user's order, and
     * arrSrc2 is a parallel list of flags. arr2 keeps, in arrSrc order, each label that is visible
     * and flagged "显示". For example, with arrSrc [拆分法, 123瞬记法], both flags "显示" and only tvCffy
     * visible, arr2 becomes [拆分法].
     */
    private fun setQJAdapter() {
        val arr = arrayListOf<String>()
        val arrSrc = pureQJList
        if (viewBinding.tvMethod1.getVisibility() == View.VISIBLE) arr.add("123瞬记法")
        if (viewBinding.tvZrpdf.getVisibility() == View.VISIBLE) arr.add("自然拼读法")

        if (viewBinding.tvCffy.getVisibility() == View.VISIBLE) arr.add("拆分法")
        if (viewBinding.tvMethod2.getVisibility() == View.VISIBLE) arr.add("词根词缀法")
        if (viewBinding.tvMethod3.getVisibility() == View.VISIBLE) {
            arr.add("笔记")
            arrSrc?.add("笔记")
        }
        val arr2 = arrayListOf<String>()
        val arrSrc2 = pureQJListVisible
        // When there is no stored order, the list is hidden and arr2 stays empty, so no method is
        // auto-selected.
        if (arrSrc != null) {
            viewBinding?.let {
                it.rvQjMethod.setVisibility(View.VISIBLE)
                viewBinding?.let {
                    for (i in 0 until arrSrc.size) {
                        if (arr.contains(arrSrc[i])) {
                            if( arrSrc2 != null && arrSrc2[i] == "显示"){
                                arr2.add(arrSrc[i])
                            }

                        }
                    }
                    // With no method to show, all panels are hidden and the word is pushed 350 dp
                    // down. Otherwise it sits 2 dp below the element above it.
                    if(arr2.size == 0){
                        viewBinding.clMethod1.root.setVisibility(View.GONE)
                        viewBinding.clZrpdf.root.setVisibility(View.GONE)
                        viewBinding.clCffy.root.setVisibility(View.GONE)
                        viewBinding.clMethod2.root.setVisibility(View.GONE)
                        viewBinding.bjContent.setVisibility(View.GONE)
                        val pams = viewBinding.tvWord.getLayoutParams()
                        pams.setParams(width = 0.dp, height = -2, topMargin = 350.dp, rightMargin = 0, leftMargin = 0, bottomMargin = 0)
                    }else{
                        val pams = viewBinding.tvWord.getLayoutParams()
                        pams.setParams(width = 0.dp, height = -2, topMargin = 2.dp, rightMargin = 0, leftMargin = 0, bottomMargin = 0)
                    }

                }
            }



        } else {
            viewBinding?.let {
                it.rvQjMethod.setVisibility(View.GONE)
            }

        }
        viewBinding?.rvQjMethod?.run {
            adapter = itemQJMethodAdapter
            // The guard adds the spacing decoration only once, so repeated calls do not stack
            // gaps.
            if (itemDecorationCount < 1) {
                val itemDecoration =
                    BaseItemDecoration(SizeUtils.dp2px(5f), SizeUtils.dp2px(0f))
                addItemDecoration(itemDecoration)
            }
        }

        itemQJMethodAdapter.setList(arr2)

        // Maps each label to the same tab index the tab views use, and marks the clicked row
        // selected.
        itemQJMethodAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            itemQJMethodAdapter.setSelPos(position)
            when (item) {
                "123瞬记法" -> {
                    dealItemClick(0)
                }

                "自然拼读法" -> {
                    dealItemClick(1)
                }

                "拆分法" -> {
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

        // A value of 1 hides the US button and 2 hides the UK button. Any other value leaves both
        // as setContent set them.
        if (pureENUSVisible == 1) {
            viewBinding.ll01.setVisibility(View.GONE)
        } else if (pureENUSVisible == 2) {
            viewBinding.ll02.setVisibility(View.GONE)
        }
        // Auto-selects the first allowed method by clicking its tab, which runs dealItemClick.
        if(arr2.size > 0){
            itemQJMethodAdapter.setSelPos(0)
            when(arr2[0]){
                "词根词缀法" ->  viewBinding.tvMethod2.callOnClick()
                "笔记" ->   viewBinding.tvMethod3.callOnClick()
                "拆分法" ->  viewBinding.tvCffy.callOnClick()
                "123瞬记法" ->     viewBinding.tvMethod1.callOnClick()
                "自然拼读法" ->  viewBinding.tvZrpdf.callOnClick()
            }

        }


    }



    /**
     * 处理item点击
     */
    private fun dealItemClick(position: Int) {


        // Setting sound to 1 makes the observer schedule playback. Recording the index and the
        // pending flag lets a later non-positive sound finish tab 1 in dealItemClickForWord.
        model.sound.value = 1
        isDealItemClick = true
        wordPosition = position

        // Exactly one tab is selected and only its panel is visible. The other panels become
        // INVISIBLE, so the layout keeps their space.
        viewBinding.tvMethod1.setSelected(position == 0)
        viewBinding.tvZrpdf.setSelected(position == 1)
        viewBinding.tvCffy.setSelected(position == 2)
        viewBinding.tvMethod2.setSelected(position == 3)
        viewBinding.tvMethod3.setSelected(position == 4)

        viewBinding.clMethod1.root.setVisibility(if (position == 0) View.VISIBLE else View.INVISIBLE)
        viewBinding.clZrpdf.root.setVisibility(if (position == 1) View.VISIBLE else View.INVISIBLE)
        viewBinding.clCffy.root.setVisibility(if (position == 2) View.VISIBLE else View.INVISIBLE)
        viewBinding.clMethod2.root.setVisibility(if (position == 3) View.VISIBLE else View.INVISIBLE)
        viewBinding.bjContent.setVisibility(if (position == 4) View.VISIBLE else View.INVISIBLE)

        // Tabs other than 1 update the word view 500 ms later. Tab 1 waits for
        // dealItemClickForWord instead.
        if (position != 1) {
            viewBinding.tvWord.postDelayed({
                viewBinding?.let {
                    if (viewBinding != null && viewBinding!!.tvWord != null) {
                        splitPronounceHelper.setWord(position, it.tvWord)
                    }
                }
            }, 500)

        }

    }

    /**
     * A pos past the end passes a null URL. PlayCompletionCallback receives pos and the list.
     */
    fun play(array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>, pos: Int) {
        MediaPlayerUtils.getInstance().play(
            array.getOrNull(pos)?.ipaAudio,
            PlayCompletionCallback(pos, array, this)
        )
    }

}
