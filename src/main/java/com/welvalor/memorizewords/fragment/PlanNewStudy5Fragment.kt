/*
 * Shows one word for a listen-and-spell practice step and plays its pronunciation a set number of
 * times. Launch arguments pick the word source. When model.id is empty, the word comes from the
 * model's selected content; otherwise it comes from model.wordDetail, which the parent activity
 * can also push in through setContentForParentActivity. The model's sound LiveData works as a play
 * counter. A positive value schedules playback, and each finished clip hands the count back to the
 * model. When the count reaches zero after a correct answer, the hosting PlanNewSudtyActivityPure4
 * is told to advance. onPause clears the word identity, and the answer-reveal timer pauses and
 * resumes with the lifecycle.
 */
package com.welvalor.memorizewords.fragment

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentBreak5Pure4Binding
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper3
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.preventDuplicateClick

/**
 * Meaning text is built by concatenating the word name and translation in code, which this
 * annotation lets through lint for the whole class.
 */
@SuppressLint("SetTextI18n")
class PlanNewStudy5Fragment : BaseFragment<FragmentBreak5Pure4Binding>() {

    var bean: ZiRanPingDuBean? = null
    var json: String? = null
    private var userClick = false
    var isWord = true

    /**
     * Filled from the "infoId" argument and copied into model.id and model.wordId. A non-empty
     * value makes every handler below read model.wordDetail instead of the selected content.
     */
    private var modelId = ""
    private var isSwitch = true
    /**
     * Read from arguments and passed to model.isRelearning before any content observer is
     * registered.
     */
    private var isRelearning = false
    private val modelBreak by viewModels<BreakThrough1ActivityModel>()
    /**
     * Chooses in getData between requesting the home word list and loading a textbook unit's
     * words.
     */
    private var isFromTextbook = false
    private var unitId = ""
    /**
     * Index into datas, refreshed from the parent activity by getCurrentPostion before every
     * lookup.
     */
    private var currentPosition = 0
    /**
     * JSON array of WordInfo passed at launch. When it is non-empty it seeds datas and stops
     * wordLexiconGetBookUnitWord from replacing them.
     */
    private var list = ""
    /**
     * Both view models are scoped to this fragment. model drives display and audio, and
     * modelSignle drives the textbook unit and word-info loads.
     */
    private val model by viewModels<DetailJDActivity2Model2>()
    private val modelSignle by viewModels<WordsDetailActivityModel>()

    companion object {
        // Each value goes into the Bundle under a key that onCreate reads back, so the key strings
        // in both places must match. A null list is stored as null, and onCreate's getString
        // default turns it into "".
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false, //是否复学模式
            isFromTextbook: Boolean = false,
            unitId:String="",
            currentPosition:Int=0,
            list:String?=null
        ) = PlanNewStudy5Fragment().apply {
            val args = Bundle()
            args.putString("infoId", modelId)
            args.putBoolean("is_switch_spell_practice", isSwitch)
            args.putBoolean("is_relearning", isRelearning)
            args.putBoolean("is_from_textbook", isFromTextbook)
            args.putString("unit_id",unitId)
            args.putInt("current_position",currentPosition)
            args.putString("list",list)
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent only if the fragment was built without newInstance; the field
        // defaults above then stay.
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id","")
            currentPosition = it.getInt("current_position",0)
            list = it.getString("list","")
        }
    }

    /**
     * Fed from setContent with either a vocabulary object or an assembled bean, and emptied by
     * resumeClear.
     */
    private val splitPronounceHelper = SplitPronounceHelper3()

    /**
     * Bound in onViewCreated to both recycler views, the activity context, the model and this
     * fragment.
     */
    internal val naturalPhonicsHelper = NaturalPhonicsHelper3()


    /**
     *  播放音频 回调
     */
    internal val mediaPlayerCallback = object : MediaPlayerCallback() {

        // Runs after each finished clip, whether it came from MediaPlayer or TTS, and passes the
        // current play count to model.repeatSound1 on the fragment's lifecycleScope.
        override fun onCompletion2(it: MediaPlayer?) {
            LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
            model.repeatSound1(model.sound.value ?: 0, lifecycleScope)
            if (viewBinding?.tvPhonetic != null) {
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    // The black horn icon is applied once the view is RESUMED, so a
                    // completion that happens in the background still resets the icon on return.
                    viewBinding?.let {
                        it.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
                    }
                }
            }
        }
    }

    /**
     * Runs for 3000 ms with 1000 ms ticks and does nothing per tick. When it finishes, it hides
     * the revealed answer and restores the black key icon.
     */
    private val countDownTimer: BaseCountDownTimer by lazy {
        object : BaseCountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
                viewBinding.tvAnswer.visibility = View.INVISIBLE
                viewBinding.ivAnswer.visibility = View.INVISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These controls stay hidden until setContent reveals them at its end. ivResult appears
        // only through reportWord.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE
        viewBinding.ivResult.visibility = View.GONE
        viewBinding.tvList.visibility = View.GONE
        viewBinding.ivList.visibility = View.GONE
        model.isRelearning = isRelearning

        // Parsed with Gson's list type for WordInfo, and the result replaces datas entirely.
        if (list.isNotEmpty()) {
            list.apply {
                val list1 = GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(this,GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java))
                datas = list1
            }
        }

        // The answer list is set up first, then the context, then the main list, and only then are
        // the model and fragment attached.
        naturalPhonicsHelper.initAnswer(viewBinding.recyclerViewAnswer)

        naturalPhonicsHelper.setContext(requireActivity())

        naturalPhonicsHelper.initNaturalPureBreak2(viewBinding.recyclerView)
        naturalPhonicsHelper.model = model

        naturalPhonicsHelper.setFragment(this)

        // When currentBook is null, the model's book and day ids keep whatever values they already
        // held.
        currentBook?.apply {
            model.learnDayId = did
            model.userBooksId = uid
            model.englishBooksId = eid
        }
        model.id = modelId
        model.wordId = modelId

        // On each emission the root is marked selected and the model's current selection, if any,
        // is rendered.
        model.fxcydcda.observe(viewLifecycleOwner) { list ->
            viewBinding.root.isSelected = true
            val it = model.getSelectedContent()
            if (it != null) {
                setContent(it)
            }
            list.size
        }

        // Reveals the answer with a yellow key icon and starts the 3 s timer, whose onFinish hides
        // the answer again.
        viewBinding.getAnswer.preventDuplicateClick {
            viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            viewBinding.tvAnswer.visibility = View.VISIBLE
            viewBinding.ivAnswer.visibility = View.VISIBLE
            countDownTimer.start()
        }
        viewBinding.btnBackpace.preventDuplicateClick {
            naturalPhonicsHelper.backPaceFillAndAnswer()
        }
        // Cancels any pending repeat job, then picks the UK or US URL from the same source rule as
        // contentSuccess. A null URL becomes "". If no source exists, soundUrl keeps its previous
        // value and that clip is played.
        viewBinding.tvPhonetic.preventDuplicateClick {
            model.soundJob?.cancel()
            viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
            val isUs = isPlayUsPhonetic
            if (!isUs) {
                //英式
                if (model.id.isEmpty()) {
                    val it = model.getSelectedContent()
                    if (it != null) {
                        viewBinding.tvPhonetic.isSelected = true
                        model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                    }
                } else {
                    model.wordDetail?.let { wordDetail ->
                        viewBinding.tvPhonetic.isSelected = true
                        model.soundUrl = wordDetail.soundUk ?: ""
                    }
                }
            } else {
                //美式
                if (model.id.isEmpty()) {
                    val it = model.getSelectedContent()

                    if (it != null) {
                        viewBinding.tvPhonetic.isSelected = true
                        model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                    }
                } else {
                    model.wordDetail?.let { wordDetail ->
                        viewBinding.tvPhonetic.isSelected = true
                        model.soundUrl = wordDetail.soundUs ?: ""
                    }
                }
            }
            MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
            model.repeatSound(model.sound.value ?: 0)
        }

        // Renders the word once the model reports content. It also records the word's id in
        // wordIdForWordStatus, using infoId in the selected-content branch and id in the
        // wordDetail branch.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val it = model.getSelectedContent()
                if (it != null) {
                    setContent(it)
                    it.vocabularyObject?.infoId?.let { infoId ->
                        wordIdForWordStatus = infoId
                    }
                }
            } else {
                model.wordDetail?.let {
                    setContent(item2 = it)
                    it.id?.let { id ->
                        wordIdForWordStatus = id
                    }
                }
            }
        }

        // A count of zero or less ends the playback cycle. isToNet is reset before advancing, so a
        // later zero does not advance the stage a second time. The cast requires the host to be
        // PlanNewSudtyActivityPure4.
        model.sound.observe(viewLifecycleOwner) { count ->
            if (count <= 0) {
                if (model.isToNet.value == true) {
                    model.isToNet.value = false
                    viewBinding.tvMeans.postDelayed({
                        (requireActivity() as PlanNewSudtyActivityPure4).setNextStageForFragment2()
                    }, 100)
                }
                return@observe
            }

            // After 100 ms, an empty URL falls back to text-to-speech of the answer text. Both
            // paths report completion through mediaPlayerCallback, so the repeat cycle continues
            // either way.
            viewBinding.etWord.postDelayed({
                if (model.soundUrl.isEmpty()) {
                    //防止音频地址为空 使用系统文字转语音
                    val utils = TTSUtils
                    utils.startSpeaking(viewBinding?.tvAnswer?.text.toString(), mediaPlayerCallback)
                } else {
                    viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_yellow2)
                    MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                }
            }, 100)
        }
    }

    /**
     * Holds the id of the last word rendered through contentSuccess.
     */
    private var wordIdForWordStatus = ""

    /**
     * Position is kept by the parent activity; these two methods only forward to it and read back
     * from it.
     */
    fun setCurrentPostion(currentPosition:Int){
        (requireActivity() as PlanNewSudtyActivityPure4).setcurrentPosition(currentPosition)
    }

    fun getCurrentPostion(){
        currentPosition = (requireActivity() as PlanNewSudtyActivityPure4).getcurrentPosition()
    }

    /**
     * Renders either a list item or a word-detail bean and chooses the audio URL. For example,
     * take soundUs "a", soundUk "b", model.soundUrl "" and UK mode. The first check sets "a" and
     * the count. The UK check then sets "b" and resets the count to fycs, or 3 when no setting
     * exists.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        if (item != null) {
            item?.vocabularyObject.apply {
                viewBinding.tvAnswer.text = item.vocabularyObject?.wordsCode
                viewBinding.tvMeans.text = "${item.vocabularyObject?.wordsName ?: ""}${if (item.vocabularyObject?.translation.isNullOrEmpty()) "" else "\n" + item.vocabularyObject?.translation}"
                item.vocabularyObject?.pronUk
                var soundUrl = item.vocabularyObject?.soundUs ?: item?.vocabularyObject?.soundUk
                val isFamiliar = item.isFamiliar
                val isFavorite = item.isFavorites

                // The count is reset only when the URL changes, so the same word delivered again
                // does not restart playback.
                if (soundUrl != model.soundUrl) {

                    model.soundUrl = soundUrl ?: ""
                    model.sound.value = currentSetting?.fycs ?: 3

                }
                soundUrl = item.vocabularyObject?.soundUk
                if (!isPlayUsPhonetic) {

                    if (soundUrl != model.soundUrl) {
                        model.soundUrl = soundUrl ?: ""
                        model.sound.value = currentSetting?.fycs ?: 3
                    }
                }
                item.vocabularyObject?.pronUs
                item.vocabularyObject?.pronUk

                val wordSplit = item.vocabularyObject?.wordSplit
                // With no split data, the tips row is shown in place of the split view.
                if (wordSplit.isNullOrEmpty()) {
                    viewBinding.tvTips.visibility = View.VISIBLE
                    viewBinding.ivTips.visibility = View.VISIBLE
                } else {
                    splitPronounceHelper.setData4(item.vocabularyObject)

                    viewBinding.tvTips.visibility = View.GONE
                    viewBinding.ivTips.visibility = View.GONE
                }
            }
        }
        // This branch changes the URL but never sets the play count, so rendering a pushed word
        // starts no repeat cycle by itself.
        if (item2 != null) {
            item2.wordsCode
            item2.pronUk
            var soundUrl = item2.soundUs ?: item2.soundUk
            val isFamiliar = item2.isFamiliar
            val isFavorite = item2.isFavorites
            if (soundUrl != model.soundUrl) {

                model.soundUrl = soundUrl ?: ""
            }
            soundUrl = item2.soundUk
            if (!isPlayUsPhonetic) {

                if (soundUrl != model.soundUrl) {
                    model.soundUrl = soundUrl ?: ""
                }
            }
            viewBinding.tvAnswer.text = item2.wordsCode

            item2.pronUs
            item2.pronUk
            viewBinding.tvMeans.text = "${item2.wordsName ?: ""}${if (item2.translation.isNullOrEmpty()) "" else "\n" + item2.translation}"

            naturalPhonicsHelper.setData3(item2)
            val wordSplit = item2.wordInfoSpellList
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE

                // The first spelling entry's IPA clip is played with no callback, so it does not
                // touch the play count.
                splitPronounceHelper.setData3(item2)
                splitPronounceHelper.setWord2(1)

                val list = item2.wordInfoSpellList
                if (list != null && list.size > 0) {
                    val eachUrl = list[0].ipaAudio
                    if (eachUrl != null) {
                        MediaPlayerUtils.getInstance().play(eachUrl, null)

                    }
                }
            }
        }

        // These run even when both arguments are null, revealing the controls with whatever text
        // they already hold.
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
    }

    //父activity调用
    fun setContentForParentActivity(reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?) {
        // Waits until the fragment is resumed, so a call made while paused is applied after
        // onPause has cleared the model. A null infoId leaves model.id empty and sends later
        // handlers to the selected-content branch.
        lifecycleScope.launchWhenResumed {
            model.wordDetail = reciteVocabularyListGetWordBean
            model.id = reciteVocabularyListGetWordBean?.infoId ?: ""
            setContent(null, reciteVocabularyListGetWordBean)
        }
    }

    /**
     * Unit words for textbook mode, replaced either from the list argument or from the unit
     * response.
     */
    private var datas = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()

    /**
     * Looks up the word at the current position and requests both its details and its home entry.
     * For example, with 5 words and position 5, the size check skips the request.
     */
    private fun wordLexiconGetWordInfo(){
        getCurrentPostion()
        if(datas.size > currentPosition){
            val bean= datas.getOrNull(currentPosition)
            bean?.infoId?.let {
                modelSignle.wordLexiconGetWordInfo(it){ }
                modelSignle.getHomeKSBDCBJ(it,true)
            }
        }
    }

    private var totalCount = 0

    /**
     * When a list argument was given, datas is left as parsed and the response only triggers the
     * word-info load. totalCount always reflects datas afterwards.
     */
    private fun wordLexiconGetBookUnitWord(){
        if(unitId!=null){
            modelSignle.wordLexiconGetBookUnitWord(unitId){
                it?.wordInfoList?.let { list->
                    if(this.list.isEmpty()){
                        datas.clear()
                        datas.addAll(list)
                    }

                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

     /**
      * Tells the parent which tabs to show: CF when split text exists and ZR when spelling entries
      * exist. Each non-null argument overwrites the flags set by the previous one, so the last one
      * decides. setTabVisible runs even when all arguments are null.
      */
     fun judgeIsVisible(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null, wordInfo: WordLexiconGetWordInfoBean?){
        if (item != null) {
            item?.vocabularyObject.apply {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!item.vocabularyObject?.wordSplit.isNullOrEmpty())
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(!item.vocabularyObject?.wordInfoSpellList.isNullOrEmpty())
                item.vocabularyObject?.wordInfoSpellList?.let { list ->
                    if (list != null) {
                        (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(list.size > 0)
                    }
                }
            }
        }
        if (item2 != null) {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!item2.wordSplit.isNullOrEmpty())
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(!item2.wordInfoSpellList.isNullOrEmpty())
            item2.wordInfoSpellList?.let { list ->
                if (list != null) {
                    (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(list.size > 0)
                }
            }
        }
         if (wordInfo != null) {
             (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!wordInfo.wordSplit.isNullOrEmpty())
             (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(!wordInfo.wordInfoSpellList.isNullOrEmpty())
             wordInfo.wordInfoSpellList?.let { list ->
                 if (list != null) {
                     (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(list.size > 0)
                 }
             }
         }
        (requireActivity() as PlanNewSudtyActivityPure4).setTabVisible()
    }

    /**
     * Stores the word in modelSignle.currentWord. Only the UK clip is considered, so in US mode
     * model.soundUrl and the count are left unchanged.
     */
    private fun setContent(infoBean: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = infoBean

        val soundUrl = infoBean?.phoneticEnAudio
        if (!isPlayUsPhonetic) {
            if (soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
        }
        val wordSplit = infoBean?.wordSplit
        if (wordSplit.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            infoBean?.let {
                splitPronounceHelper.setData3(assmbaleData(it))
            }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
    }

    /**
     * Copies phonetic, audio, spelling and split fields into a ReciteVocabularyListGetWordBean so
     * the split helper's setData3 can take it. soundUk comes from phoneticEnAudio and pronUk from
     * english.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean{
        return ReciteVocabularyListGetWordBean(phoneticUsSplit =  wordInfo.phoneticUsSplit,soundUs = wordInfo.phoneticUsAudio, soundUk = wordInfo.phoneticEnAudio,wordInfoSpellList = wordInfo.wordInfoSpellList,wordPhonics= wordInfo.wordPhonics,pronUk = wordInfo.english,wordSplit = wordInfo.wordSplit)
    }

    /**
     * Clears both helpers and the meaning first, so stale split data never shows while the new
     * request runs. Non-textbook mode also empties model.contents before asking for the home list.
     */
    private fun getData(isRefresh: Boolean) {
            resumeClear()

            if (!isFromTextbook) {
                //非课本单词
                model.contents.clear()
                model.getHomeKSBDC()
            } else {
                wordLexiconGetBookUnitWord()
            }
    }

    /**
     * 清空拆分、自然拼读数据和释义
     */
    @SuppressLint("SetTextI18n")
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter()
        naturalPhonicsHelper.clearAllAdapter()

        viewBinding.tvMeans.text = ""
    }

    override fun getBaseModel(): BaseModel? {
        return model
    }

    /**
     * Resumes the timer that onPause paused, so a reveal started before leaving finishes after
     * return rather than in the background.
     */
    override fun onResume() {
        super.onResume()

        countDownTimer.resume()
    }

    /**
     * Clearing wordDetail and both ids makes the next render fall back to the selected content
     * unless the parent pushes a word again.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
        model.wordDetail = null
        resumeClear()
        model.id = ""
        model.wordId = ""
    }

    /**
     * Captured once when the fragment is constructed, so a change to isPlayVoice later does not
     * affect this instance.
     */
    private var isShowGifEffectPlayMusic = isPlayVoice
    /**
     * Plays the success or failure sound only when enabled; the result image is shown only for a
     * correct answer.
     */
    private fun reportWord(status: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(if (status) R.raw.success else R.raw.failure2, null)
        }
        if (status) {
            viewBinding.ivResult.visibility = View.VISIBLE
        }
    }

    /**
     * A wrong answer only gets feedback. A correct one, after 500 ms, sets the count to 2, which
     * schedules replay through the sound observer. It then sets isToNet, so that reaching zero
     * advances the stage.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        if (isRight) {
            viewBinding.tvMeans.postDelayed({
                viewBinding?.ivResult?.visibility = View.GONE
                model.sound.value = 2

                model.isToNet.value = true
            }, 500)
        }
    }

    /**
     * Stops the timer and all audio before the base class tears down, so no callback touches the
     * binding afterwards.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroy()
    }
}
