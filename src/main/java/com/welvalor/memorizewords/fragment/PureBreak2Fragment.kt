/*
 * Shows one word or sentence for pronunciation practice, has a speech evaluator score the user's
 * recording, and paints the score onto the text. Arguments from newInstance are read in onCreate.
 * The view model's LiveData observers then call setContent, which fills the word, phonetic and
 * audio URL. A press on the record button calls setParams and starts mIse with mEvaluatorListener.
 * Its final result goes to mLastResult and then to paserResultISE, which fills either the phone
 * list (setAdapterData and dealData) or the sentence list (setAdapterData2), depending on isWord.
 * splitPronounceHelper, phone_map and the score text in tvScore are shared state that the
 * alignment steps read back, so they must already be filled when a result arrives.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvaluator
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.BreakPracticeActivityPure4
import com.welvalor.memorizewords.adapter.ItemSpeechIseContentAdapter
import com.welvalor.memorizewords.adapter.ItemSpeechIseResultAdapter
import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.bean.Result
import com.welvalor.memorizewords.bean.Word
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentBreak2PureBinding
import com.welvalor.memorizewords.dialog.HintDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XmlResultParser
import com.welvalor.memorizewords.utils.preventDuplicateClick
import java.io.File

/**
 * Open so a subclass can override getCurrentPostion and judgeIsVisible. Every cast of
 * requireActivity() below assumes the host is BreakPracticeActivityPure4, and any other host
 * throws ClassCastException.
 */
open class PureBreak2Fragment : BaseFragment<FragmentBreak2PureBinding>() {

    /**
     * Main view model. It holds the ids, the sound URL and sound count, the isToNet signal and the
     * loaded word detail that the rest of the fragment reads and writes.
     */
    private val modelDelegate: Lazy<DetailJDActivity2Model2> = viewModels()
    internal val model get() = modelDelegate.value

    /**
     * Second view model, used for textbook-unit loading (wordLexiconGetBookUnitWord,
     * wordLexiconGetWordInfo) and to keep the current dictionary word in setContent(wordInfo).
     */
    private val modelSignleDelegate: Lazy<WordsDetailActivityModel> = viewModels()
    private val modelSignle get() = modelSignleDelegate.value

    var bean: ZiRanPingDuBean? = null
    var json: String? = null
    /**
     * Chooses the mode. True evaluates tvWord as a word and fills the phone list. False evaluates
     * tvContent as a sentence and uses the content score views, contentAdapter and
     * tvContentResult.
     */
    var isWord = true
    /**
     * Created in onViewCreated and destroyed with mIse in onDestroyView. Recording itself goes
     * through mIse.
     */
    var ise: SpeechEvaluator? = null

    /**
     * Filled from the "infoId" argument and copied into model.id and model.wordId in
     * onViewCreated.
     */
    private var modelId = ""
    private var position = 0
    private var reStart = 0
    private var param2: String? = null
    private var isSwitch = true
    private var isRelearning = false
    private var isFromTextbook: Boolean = false
    private var unitId: String = ""
    /**
     * Index into datas. wordLexiconGetWordInfo refreshes it from the host activity before each
     * use.
     */
    protected var currentPosition: Int = 0
    /**
     * JSON list of WordInfo passed by newInstance. When non-empty it seeds datas once, and a later
     * unit load keeps it instead of replacing datas.
     */
    private var list: String = ""
    /**
     * Id of the word on screen, taken from the list item's infoId or from the detail's id,
     * whichever source contentSuccess rendered.
     */
    private var wordIdForWordStatus = ""
    /**
     * Phonics JSON that dealData copies from model.wordDetail at its start. dealData2 reads
     * whatever value was left here.
     */
    private var wordPhonicsCopy = ""
    /**
     * Holds the split-pronunciation data set by setContent. Its getWordInfoList decides phone
     * colours and the final letters in setAdapterData and dealData.
     */
    private val splitPronounceHelper = SplitPronounceHelper3()
    /**
     * Unit word list for the textbook path. It is either decoded from list or replaced by the
     * server result.
     */
    private var datas = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()

    //语音评测
    private val phone_map = HashMap<String?, String>()
    private var mIse: SpeechEvaluator? = null
    /**
     * Time of press-down, compared with the release time to reject recordings shorter than 1000
     * ms.
     */
    private var startRecordMillions: Long = 0
    /**
     * Written only by the press listener: false on press-down and on a short release, true on a
     * release of 1 s or more.
     */
    var isRecord = false
    /**
     * Raw XML of the last final result. It is set to null right after each startEvaluating call,
     * and paserResultISE returns without doing anything while it is empty.
     */
    private var mLastResult: String? = null

    //参数
    private var language: String? = null /**评测语种*/
    private var category: String? = null /**评测题型*/
    private var result_level: String? = null /**结果等级*/

    /**
     * Set to the size of datas after the unit word list loads.
     */
    private var totalCount: Int = 0

    /**
     * Colour ints used only through setScoreColor, which reads indexes 8, 7 and 0.
     */
    private val phoneticBgs = arrayOf(
        -2500135, -2698554, -1644893, -1255569, -5909077, -8857724, -9518230, -11489993, -390586
    )

    /**
     * Reads the keys written by newInstance. When arguments are missing, every field keeps its
     * default, such as an empty modelId or position 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            modelId = getString("infoId", "")
            isSwitch = getBoolean("is_switch_spell_practice", true)
            isRelearning = getBoolean("is_relearning", false)
            isFromTextbook = getBoolean("is_from_textbook", false)
            unitId = getString("unit_id", "")
            currentPosition = getInt("current_position", 0)
            list = getString("list", "")
        }
    }

    /**
     * Wires the whole screen. It builds the phone map, creates the evaluators, hides the controls,
     * connects model data to the views, and installs the record press handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any result is parsed, because dealData looks up phone_map for every
        // phone.
        initPhoneMap() //构建一个词性表(因为音标和讯飞要求的音标是不同的)
        ise = SpeechEvaluator.createEvaluator(requireActivity(), null)

        // Starts in word layout with every practice control hidden. setContent shows them once a
        // word has been rendered.
        viewBinding.content.visibility = View.GONE
        viewBinding.word.visibility = View.VISIBLE

        viewBinding.sivPlayCorn.visibility = View.INVISIBLE//音量喇叭
        viewBinding.sivSoundRecord.visibility = View.INVISIBLE//录音按钮
        viewBinding.ivGif.visibility = View.INVISIBLE//录音动画
        viewBinding.sivPlayRecord.visibility = View.INVISIBLE//录音播放喇叭
        viewBinding.tvTipsRecord.visibility = View.INVISIBLE//录音底部的提示文字
        viewBinding.tvScore.visibility = View.INVISIBLE//得分
        viewBinding.rbEvl.visibility = View.INVISIBLE//评星控件
        viewBinding.ll02.visibility = View.INVISIBLE//音标区域
        viewBinding.ivResult.visibility = View.GONE//结果展示

        model.isRelearning = isRelearning
        // Decodes the passed list into datas. The cast assumes Gson's list type comes back as an
        // ArrayList.
        if (list.isNotEmpty()){
            datas=GsonUtils.fromJson(list,GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)) as ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>
        }

        // When a current book is stored, its three ids are copied into the model so its requests
        // are scoped to that book.
        currentBook?.run {
            model.learnDayId = did
            model.userBooksId = uid
            model.englishBooksId = eid
        }

        // A non-empty model.id makes the contentSuccess observer render model.wordDetail instead
        // of the selected list item. onPause resets it to an empty string.
        model.id = modelId
        model.wordId = modelId
        // When fxcydcda fires, the root is marked selected and the model's selected list item, if
        // any, is rendered.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.let { content -> setContent(content) }
        }

        // Picks the content source by model.id. With id "" the selected list item is shown and its
        // vocabulary infoId is remembered. Otherwise the word detail is shown and its id is
        // remembered. Nothing is rendered when the chosen source is null.
        model.contentSuccess.observe(viewLifecycleOwner) {

            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let { content ->
                    setContent(content)
                    content.vocabularyObject?.infoId?.let { infoId -> wordIdForWordStatus = infoId }
                }
            } else {
                model.wordDetail?.let { detail ->
                    setContent(null, detail)
                    detail.id?.let { id -> wordIdForWordStatus = id }
                }
            }
        }

        //语音控件播放控制
        viewBinding.sivPlayCorn.preventDuplicateClick {
            // The play button only raises the model's isToNet signal. setRight raises the same
            // signal after a passing score.
            model.isToNet.value = true
        }
        //录音
        mIse = SpeechEvaluator.createEvaluator(requireActivity(), null)

        // bl true is handled as press-down and false as release. Both branches leave early without
        // the microphone permission, so a release never resets the UI for a press that did not
        // start.
        viewBinding.sivSoundRecord.setOnPressListener { bl ->
            if (bl) {
                // Without permission the rationale dialog is shown and this press ends. The user
                // has to press again after granting.
                if (!hasPermission()) {
                    requestPermission()
                    return@setOnPressListener
                }
                isRecord = false
                viewBinding.sivSoundRecord.isSelected = true
                viewBinding.tvTipsRecord.visibility = View.INVISIBLE
                viewBinding.ivGif.visibility = View.VISIBLE
                Glide.with(mActivity).asGif().load(R.drawable.gif_sound_record).into(viewBinding.ivGif)
                // Taken before the empty-text check, so the release branch still compares times
                // even when no evaluation started.
                startRecordMillions = System.currentTimeMillis()
                if (isWord) {
                    if (viewBinding.tvWord.text?.toString().isNullOrEmpty()) {
                        ToasterUtilsI.warning("无测评数据无法录音测评")
                        return@setOnPressListener
                    }
                    setParams(1)
                    // Splits a multi-word entry into one token per line after the "[word]" header.
                    // Example: "ice cream" becomes "[word]\nice\ncream".
                    if (viewBinding.tvWord.text.toString().contains(" ")) {
                        var str = "[word]"
                        val size = viewBinding.tvWord.text.toString().split(" ").size
                        for (i in 0 until size) {
                            str = if (i == size - 1) {
                                str + "\n" + viewBinding.tvWord.text.toString().split(" ")[i]
                            } else {
                                str + "\n" + viewBinding.tvWord.text.toString().split(" ")[i]
                            }
                        }
                        mIse?.startEvaluating(str, null, mEvaluatorListener)
                    } else {
                        // Single word: "apple" becomes "[word]\napple".
                        mIse?.startEvaluating("[word]\n" + viewBinding.tvWord.text, null, mEvaluatorListener)
                    }
                    // Cleared so that paserResultISE only sees the result of this attempt.
                    mLastResult = null
                } else {
                    // Sentence mode sends the content text under a "[content]" header with
                    // read_sentence parameters.
                    if (viewBinding.tvContent.text.toString().isNullOrEmpty()) {
                        ToasterUtilsI.warning("无测评数据无法录音测评")
                        return@setOnPressListener
                    }
                    setParams(2)
                    mIse?.startEvaluating("[content]\n" + viewBinding.tvContent.text, null, mEvaluatorListener)
                    mLastResult = null
                }
            } else {
                if (!hasPermission()) {
                    return@setOnPressListener
                }
                viewBinding.tvTipsRecord.visibility = View.VISIBLE
                viewBinding.ivGif.visibility = View.INVISIBLE
                viewBinding.sivSoundRecord.isSelected = false
                // Hides the previous result badge one second after release.
                setIvResultGone()
                // Example: released 700 ms after press-down. Evaluation is stopped, a warning is
                // shown and isRecord stays false, so the final result the engine may still deliver
                // is ignored by onResult.
                if (System.currentTimeMillis() - startRecordMillions < 1000) {
                    if (mIse?.isEvaluating == true) {
                        mIse?.stopEvaluating()
                    }
                    ToasterUtilsI.warning("测评时间少于1秒，请重新测评")
                    LogUtils.error("少于一秒")
                    isRecord = false
                } else {
                    // Stopping here ends capture so the engine can deliver its final result.
                    // isRecord true lets onResult accept it, and the play-record button appears.
                    if (mIse?.isEvaluating == true) {
                        mIse?.stopEvaluating()
                    }
                    isRecord = true
                    viewBinding.sivPlayRecord.visibility = View.VISIBLE
                }
                // The cast assumes the image came from the Glide asGif load on press-down.
                // Stopping it freezes the recording animation.
                if (null != viewBinding?.ivGif?.drawable) {
                    val gifDrawable = viewBinding?.ivGif?.drawable as GifDrawable
                    if (gifDrawable.isRunning) gifDrawable.stop()
                }
            }
        }

        //播放录音
        viewBinding.sivPlayRecord.preventDuplicateClick {
            // The play-record button only shows a toast.
            ToasterUtilsI.success("暂无录音数据")
        }
        viewBinding.ll02.preventDuplicateClick {
        }
    }

    /**
     * Pushes the index to the host activity, which owns the shared position.
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as BreakPracticeActivityPure4).setcurrentPosition(currentPosition)
    }

    /**
     * Pulls the shared index back from the host. A subclass may override this to supply its own
     * position.
     */
    open fun getCurrentPostion() {
        currentPosition = (requireActivity() as BreakPracticeActivityPure4).getcurrentPosition()
    }

    /** 设置内容 */
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        item?.run {
            val word = vocabularyObject?.wordsCode
            val ukPron = vocabularyObject?.pronUk
            val vocabulary = vocabularyObject
            val soundU = vocabulary?.soundUs ?: vocabulary?.soundUk
            val isFamilar = this.isFamiliar
            val isFavorites = this.isFavorites
            // US audio is preferred, with UK as fallback. When the UK accent is chosen, the UK URL
            // then replaces it. Example: soundUs "a.mp3", soundUk "b.mp3" and US off give soundUrl
            // "b.mp3".
            if (soundU != model.soundUrl) {
                model.soundUrl = soundU ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val soundUkStr = vocabulary?.soundUk
            if (!getIsPlayUsPhonetic() && soundUkStr != model.soundUrl) {
                model.soundUrl = soundUkStr ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val ukStr = vocabulary?.pronUs
            val usStr = vocabulary?.pronUk
            viewBinding.tvWord.text = word
            // The phonetic is wrapped in slashes, and the row is hidden when the phonetic is
            // empty. The soundUrl check at the end of this method can still override this
            // visibility.
            if (ukPron != null) {
                viewBinding.ll02.visibility = if (ukPron.isEmpty()) View.INVISIBLE else View.VISIBLE
                viewBinding.tvPhoneticUk.text = if (ukPron.isEmpty()) "" else "/${ukPron}/"
            }
            // With no split data the tips are shown. Otherwise the vocabulary goes to the helper,
            // so that getWordInfoList reflects this word when results are aligned. vocabulary
            // cannot be null in that branch, because a non-empty wordSplit was read from it.
            if (vocabulary?.wordSplit.isNullOrEmpty()){
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            }else{
                splitPronounceHelper.setData4(vocabulary!!)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        item2?.run {
            val word = this.wordsCode
            val ukPron = this.pronUk
            val soundU = this.soundUs ?: this.soundUk
            val isFamilar = this.isFamiliar
            val isFavorites = this.isFavorites

            // Same URL choice as for list items, using the bean's own soundUs and soundUk.
            if (soundU != model.soundUrl) {
                model.soundUrl = soundU ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val soundUkStr = this.soundUk
            if (!getIsPlayUsPhonetic() && soundUkStr != model.soundUrl) {
                model.soundUrl = soundUkStr ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            viewBinding.tvWord.text = word
            //音标
            val usStr = this.pronUs
            val ukStr = this.pronUk
            if (ukStr != null) {
                viewBinding.ll02.visibility = if (ukStr.isEmpty()) View.INVISIBLE else View.VISIBLE
                viewBinding.tvPhoneticUk.text = if (ukStr.isEmpty()) "" else "/${ukStr}/"
            }

            // Meaning text is wordsName, followed by the translation on a new line when one
            // exists. Example: "n. X" with translation "Y" gives "n. X\nY". With neither, the text
            // is empty.
            viewBinding.tvMeans.text = "${wordsName ?: ""}${translation.takeIf { !it.isNullOrEmpty() }?.run { "\n${this}" } ?: ""}"
            translation
        }
        // Runs for both sources: shows the play and record controls and hides the sentence score
        // views left from a previous attempt.
        viewBinding.sivPlayCorn.visibility = View.VISIBLE//音标区域
        viewBinding.sivSoundRecord.visibility = View.VISIBLE//录音按钮
        viewBinding.tvTipsRecord.visibility = View.VISIBLE//文字

        viewBinding.contentScore.visibility = View.INVISIBLE
        viewBinding.tvTotalScore.visibility = View.INVISIBLE
        viewBinding.rbContentEvl.visibility = View.INVISIBLE
        viewBinding.tvAccuracyScore.visibility = View.INVISIBLE
        viewBinding.tvFluencyScore.visibility = View.INVISIBLE
        viewBinding.tvIntegrityScore.visibility = View.INVISIBLE
        viewBinding.tvContentMean.visibility = View.VISIBLE//释义
        // Ties the phonetic row and play icon to whether a sound URL exists, overriding the
        // phonetic-based choice above. Example: a phonetic with no audio leaves the row hidden.
        if(model.soundUrl.isNullOrEmpty()){
            viewBinding.ll02.visibility = View.INVISIBLE//音标区域
            viewBinding.sivPlayCorn.visibility = View.INVISIBLE//音标区域
        }else{
            viewBinding.ll02.visibility = View.VISIBLE//音标区域
            viewBinding.sivPlayCorn.visibility = View.VISIBLE//音标区域
        }
    }

    /**
     * Loads detail data for datas[currentPosition] after refreshing the index from the host. An
     * index outside datas, or an item without infoId, loads nothing.
     */
    private fun wordLexiconGetWordInfo() {
        getCurrentPostion()
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.infoId?.let { infoId ->
                modelSignle.wordLexiconGetWordInfo(infoId) { }
                modelSignle.getHomeKSBDCBJ(infoId, true)
            }
        }
    }

    private fun wordLexiconGetBookUnitWord() {
        // Loads the unit's words. When list was passed in, datas keeps the passed words and only
        // the count and the current word load are refreshed.
        modelSignle.wordLexiconGetBookUnitWord(unitId) { bean ->
            bean?.wordInfoList?.let { wordInfoList ->
                if (list.isEmpty()){
                    datas.clear()
                    datas.addAll(wordInfoList)
                }
                //设置切换的数目
                totalCount = datas.size
                wordLexiconGetWordInfo()
            }
        }
    }

    /**判断 操作按钮 是否显示*/
    open fun judgeIsVisible(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null, wordInfo: WordLexiconGetWordInfoBean?) {
        item?.run {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = if (vocabularyObject?.wordSplit.isNullOrEmpty())  false else true
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = if (vocabularyObject?.wordInfoSpellList.isNullOrEmpty())  false else true
            vocabularyObject?.wordInfoSpellList?.run {
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = this.size > 0
            }

        }
        item2?.run {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = if (this.wordSplit.isNullOrEmpty()) false else true
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = if (wordInfoSpellList.isNullOrEmpty()) false else true
            this.wordInfoSpellList?.run {
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = this.size > 0
            }
        }
        wordInfo?.let { info ->
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = if (info.wordSplit.isNullOrEmpty()) false else true
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = if (info.wordInfoSpellList.isNullOrEmpty()) false else true
            info.wordInfoSpellList?.let {
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.size > 0
            }
        }

        (requireActivity() as BreakPracticeActivityPure4).setTabVisible()
    }

    /**
     * 词汇详情(大字典里单词) 内容展示
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        //音标
        val phoneticEnAudio = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        if (phoneticEnAudio != model.soundUrl){
            model.soundUrl = phoneticEnAudio ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }
        //单词信息
        viewBinding.tvWord.text = wordInfo?.english
        if (wordInfo?.wordSplit.isNullOrEmpty()){
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE

        }else{
            wordInfo?.let { splitPronounceHelper.setData3(assmbaleData(it)) }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
    }

    /**
     * Lets the host push a word bean. The work waits until the fragment is resumed, so it runs
     * after onResume instead of being cleared by a later onPause. A null bean or id gives model.id
     * the string "null", which is non-empty.
     */
    fun setContentForParentActivity(reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?) {
        lifecycleScope.launchWhenResumed {
            model.id = reciteVocabularyListGetWordBean?.id.toString()
            setViewVisibleAndClearData(false)
            setContent(null, reciteVocabularyListGetWordBean)
        }
    }

    private val mEvaluatorListener: EvaluatorListener = object : EvaluatorListener {
        override fun onResult(result: EvaluatorResult, isLast: Boolean) {
            // Only the final result of a kept attempt is used; partial results and the result of a
            // press shorter than 1 s (isRecord false) are ignored.
            if (isLast && isRecord) {
                // Stored in a field because paserResultISE reads mLastResult rather than taking a
                // parameter.
                val resultInfo = StringBuilder()
                resultInfo.append(result.resultString)
                mLastResult = resultInfo.toString()
                LogUtils.error("评测结束" + resultInfo)
                paserResultISE()
                LogUtils.error("开始解析结果")

            }
        }

        // Errors are only logged. The record UI was already reset by the release branch.
        override fun onError(error: SpeechError) {
            LogUtils.error("error:" + error.errorCode + "," + error.getErrorDescription())
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle) {
            // For event type 20001 the bundle's session_id is logged.
            if (20001 == eventType) {
                val sid = obj.getString("session_id")
                LogUtils.error("session id =$sid")
            }
        }

        override fun onBeginOfSpeech() {
        }

        override fun onEndOfSpeech() {
        }

        //返回音量值
        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            LogUtils.error("当前音量：$volume")
        }
    }

    /**
     * Builds a ReciteVocabularyListGetWordBean from a dictionary entry. It fills only the split
     * and phonics fields (split phonetic, both audios, spell list, phonics, word text, wordSplit)
     * and passes null for the rest. The arguments are positional, so any reordering of that
     * constructor changes which field each value lands in.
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
            null, null
        )
    }

    /**
     * Clears the split helper's adapters and the meaning text before new data is shown or when
     * leaving the screen.
     */
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter()
        viewBinding.tvMeans.text = ""
    }

    /**
     * The list path clears the model's contents before fetching, so old items are not mixed in.
     * The textbook path loads the unit words instead.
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

    override fun getBaseModel(): BaseModel? {

        return model
    }
    /**
     * Hides the loading indicator when playback completes.
     */
    val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion(mp: MediaPlayer?) {
            hideLoading()
        }
    }
    /**
     * Asks the model for word detail on every resume. onPause clears model.wordDetail and the ids,
     * so each visit starts empty.
     */
    override fun onResume() {
        super.onResume()
        model.getWordDetail3(lifecycleScope)
    }

    /**
     * Resets views, the split helper and model ids when leaving, so the next word does not show
     * the previous word's score or letters.
     */
    override fun onPause() {
        super.onPause()
        model.wordDetail = null
        setViewVisibleAndClearData(false)
        resumeClear()
        model.id = ""
        model.wordId = ""
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Releases both evaluators before the view goes away and nulls them, so later ?. calls do
     * nothing.
     */
    override fun onDestroyView() {
        mIse?.destroy()
        mIse = null
        ise?.destroy()
        ise = null
        super.onDestroyView()
    }

    private var userClick = false

    //当切换目标时，让所有数据和视图消失
    fun setViewVisibleAndClearData(vis: Boolean) {
        if (vis) {
            viewBinding.sivPlayCorn.visibility = View.VISIBLE//音标区域
            viewBinding.sivSoundRecord.visibility = View.VISIBLE//录音按钮
            viewBinding.ivGif.visibility = View.VISIBLE
            viewBinding.sivPlayRecord.visibility = View.VISIBLE
            viewBinding.tvTipsRecord.visibility = View.VISIBLE
            viewBinding.tvScore.visibility = View.VISIBLE
            viewBinding.rbEvl.visibility = View.VISIBLE
            viewBinding.tvScore.text = "评分：   "
            viewBinding.rbEvl.progress = 0
        } else {
            viewBinding.sivPlayCorn.visibility = View.INVISIBLE//音标区域
            viewBinding.sivSoundRecord.visibility = View.INVISIBLE//录音按钮
            viewBinding.ivGif.visibility = View.INVISIBLE
            viewBinding.sivPlayRecord.visibility = View.INVISIBLE
            viewBinding.tvTipsRecord.visibility = View.INVISIBLE
            viewBinding.tvScore.visibility = View.INVISIBLE
            viewBinding.rbEvl.visibility = View.INVISIBLE
            viewBinding.tvScore.text = "评分：   "
            viewBinding.rbEvl.progress = 0
            viewBinding.contentScore.visibility = View.INVISIBLE
            viewBinding.tvTotalScore.visibility = View.INVISIBLE
            viewBinding.rbContentEvl.visibility = View.INVISIBLE
            viewBinding.tvAccuracyScore.visibility = View.INVISIBLE
            viewBinding.tvFluencyScore.visibility = View.INVISIBLE
            viewBinding.tvIntegrityScore.visibility = View.INVISIBLE
            viewBinding.tvContentMean.visibility = View.VISIBLE
            viewBinding.ivPlay.visibility = View.INVISIBLE
            viewBinding.ivSlowPlay.visibility = View.INVISIBLE
            viewBinding.contentScore.text = ""
            viewBinding.rbContentEvl.progress = 0
            viewBinding.tvContentMean.text = ""
        }

        // Word mode: empties the phone list and the word texts, and hides the phonetic row and the
        // badge.
        if (isWord) {
            if (answerAdapter != null) {
                answerAdapter.data?.clear()
            }
            answerAdapter.notifyDataSetChanged()

            viewBinding.tvWord.text = ""
            viewBinding.tvTips.text = ""
            viewBinding.tvMeans.text = ""
            viewBinding.tvPhoneticUk.text = ""

            viewBinding.ll02.visibility = View.INVISIBLE

            viewBinding.ivResult.visibility = View.GONE
        } else {
            if (contentAdapter != null) {
                contentAdapter.data?.clear()
            }
            contentAdapter.notifyDataSetChanged()
            viewBinding.tvAccuracyScore.text = ""
            viewBinding.tvFluencyScore.text = ""
            viewBinding.tvIntegrityScore.text = ""
            viewBinding.ivContentResult.visibility = View.GONE
            viewBinding.tvContent.text = ""
            viewBinding.tvContentMean.text = ""
            viewBinding.tvContentResult.text = ""
        }
    }

    /**
     * 答对or打错时播放提示音
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()
    /**
     * Plays the success or failure2 raw sound when effects are on.
     */
    private fun reportWord(isCorrect: Boolean) {
        //播放音效
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance()
                .playRaw(if (isCorrect) R.raw.success else R.raw.failure2, null)
        }
    }

    /***
     * 根据结果设置音频场内录音结果按钮
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        if (isRight) {
            viewBinding.tvMeans.postDelayed({
                //隐藏按钮
                viewBinding?.ivResult?.visibility = View.GONE
                model.sound.value = 2
                model.isToNet.value = true
            }, 1000)
        }
    }

    /**
     * Posted on tvMeans, so the change runs on the main thread one second later. The ?. calls
     * allow for a binding that is gone by then.
     */
    fun setIvResultGone() {
        viewBinding.tvMeans.postDelayed({
            //隐藏按钮
            viewBinding?.ivResult?.visibility = View.GONE
            hideLoading()
        }, 1000)

    }

    private fun hasPermission(): Boolean {
        return XXPermissions.isGranted(mActivity, "android.permission.RECORD_AUDIO")
    }

    /**
     * Explains the need in HintDialog first, and requests RECORD_AUDIO only when the dialog's
     * action runs. Granting does nothing more, so the user presses again. A permanent denial opens
     * the system permission page.
     */
    private fun requestPermission() {
        val hintDialog = HintDialog("麦克风录音权限", "“" + AppUtils.getAppName() + "”语音测评需要麦克风录音权限用于录取用户发音。") {
            XXPermissions.with(this@PureBreak2Fragment)
                .permission("android.permission.RECORD_AUDIO")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(this@PureBreak2Fragment, permissions)
                        }
                    }
                })
        }
        hintDialog.show(childFragmentManager)
    }

    //设置评测参数
    private fun setParams(type: Int) {
        language = "en_us"
        //评测题型
        category = if (type == 1) "read_word" else "read_sentence"
        //结果等级（可选项：plain、complete）
        result_level = "complete"
        mIse?.run {
            if ("zh_cn" == "en_us") {
                setParameter("ent", "cn_vip")
            }
            if ("en_us" == language) {
                setParameter("ent", "en_vip")
            }
            setParameter("subject", "ise")
            setParameter("plev", "0")
            //设置是否返回音素评分。
            setParameter("ise_unite", "1")
            setParameter("rst", "entirety")
            setParameter("extra_ability", "syll_phone_err_msg;pitch;multi_dimension")
            setParameter("language", language)
            setParameter("category", category)
            setParameter("text_encoding", "utf-8")
            setParameter("vad_bos", "5000")
            setParameter("vad_eos", "1800")
            setParameter("speech_timeout", "-1")
            setParameter("result_level", result_level)
            setParameter("aue", "opus")
            setParameter("audio_format", "wav")
            // The msc directory must exist before the engine writes ise.wav there.
            val ssrDir: File = File(requireActivity().filesDir, "msc")
            if (!ssrDir.exists()) {
                ssrDir.mkdirs()
            }
            setParameter(
                "ise_audio_path",
                "${mActivity.filesDir?.absolutePath}/msc/ise.wav"
            )
        }
    }

    /**
     * Parses mLastResult and shows the scores. A rejected attempt has all four scores set to 0, so
     * it shows as a failing score.
     */
    fun paserResultISE() {
        if (!TextUtils.isEmpty(mLastResult)) {
            if ("complete" == result_level && ("simple_expression" == category
                        || "read_choice" == category
                        || "topic" == category
                        || "retell" == category
                        || "picture_talk" == category
                        || "oral_translation" == category)
            ) {
                //不支持解析该类型
                ToasterUtilsI.warning("不支持解析该类型")
                return
            }
            val parser = XmlResultParser()
            val result = mLastResult?.let { parser.parse(it) }
            if (null != result) {
                ///拒识处理
                if (result.is_rejected == true) {
                    result.total_score = 0f
                    result.accuracy_score = 0f
                    result.fluency_score = 0f
                    result.integrity_score = 0f
                }
                if (isWord) {
                    viewBinding.tvScore.visibility = View.VISIBLE
                    viewBinding.rbEvl.visibility = View.VISIBLE
                    // tvScore must be written before setAdapterData, because dealData parses the
                    // number back from this text. Example: 85.6 gives "评分：   85" and 85 stars,
                    // since toInt truncates.
                    viewBinding.tvScore.text = "评分：   " + result.total_score?.toInt()
                    viewBinding.rbEvl.progress = result.total_score?.toInt() ?: 0
                    // Badge and sound come before the phone list is built.
                    result.total_score?.let { setScoreDynamicEffect(it.toInt()) }
                    setAdapterData(result)

                } else {
                    viewBinding.contentScore.visibility = View.VISIBLE
                    viewBinding.rbContentEvl.visibility = View.VISIBLE
                    viewBinding.tvTotalScore.visibility = View.VISIBLE
                    viewBinding.tvAccuracyScore.visibility = View.VISIBLE
                    viewBinding.tvFluencyScore.visibility = View.VISIBLE
                    viewBinding.tvIntegrityScore.visibility = View.VISIBLE
                    // contentScore must be written before setAdapterData2, because it reads the
                    // number back after stripping "分".
                    viewBinding.contentScore.text = "${result.total_score?.toInt()}分"
                    viewBinding.rbContentEvl.progress = result.total_score?.toInt() ?: 0

                    // Each sub-score gets a grey label followed by the score, coloured by
                    // setScoreColor.
                    val accuracySpan = SpanUtils.with(viewBinding.tvAccuracyScore)
                    accuracySpan.append("发音：  ").setForegroundColor(-10066330)
                    result.accuracy_score?.toInt()?.let {
                        accuracySpan.append("${it}分").setForegroundColor(setScoreColor(it))
                    }
                    accuracySpan.create()
                    val fluencySpan = SpanUtils.with(viewBinding.tvFluencyScore)
                    fluencySpan.append("流利度：  ").setForegroundColor(-10066330)
                    result.fluency_score?.toInt()?.let {
                        fluencySpan.append("${it}分").setForegroundColor(setScoreColor(it))
                    }
                    fluencySpan.create()
                    val integritySpan = SpanUtils.with(viewBinding.tvIntegrityScore)
                    integritySpan.append("完整度：  ").setForegroundColor(-10066330)
                    result.integrity_score?.toInt()?.let {
                        integritySpan.append("${it}分").setForegroundColor(setScoreColor(it))
                    }
                    integritySpan.create()

                    setAdapterData2(result)
                    result.total_score?.let { setScoreDynamicEffect(it.toInt()) }
                }


                LogUtils.error("评测结果ssss$result")
            } else {
                ToasterUtilsI.warning("解析结果为空")
            }
        }
    }

    //此部分为录音得到结果后的动画处理
    fun setScoreDynamicEffect(score: Int) {
        val total = score
        when (total) {
            in 0 until 60 -> {
                setRight(false)
                setResultSrcImg(total)
            }
            in 60 until 101 -> {
                setRight(true)
                setResultSrcImg(total)
            }
        }

    }

    /**
     * Both badge views are made visible, but only the one for the current mode gets an image.
     * Example: 75 picks icon_grwat in word mode. Below 60 picks icon_keep_it_up, and 80 or more
     * picks icon_perfact.
     */
    fun setResultSrcImg(score: Int) {
        viewBinding.ivResult.visibility = View.VISIBLE
        viewBinding.ivContentResult.visibility = View.VISIBLE
        when (score) {
            in 0 until 60 -> {
                if (isWord) {
                    viewBinding.ivResult.setImageResource(R.drawable.icon_keep_it_up)
                } else {
                    viewBinding.ivContentResult.setImageResource(R.drawable.icon_keep_it_up)
                }
            }
            in 60 until 80 -> {
                if (isWord) {
                    viewBinding.ivResult.setImageResource(R.drawable.icon_grwat)
                } else {
                    viewBinding.ivContentResult.setImageResource(R.drawable.icon_grwat)
                }
            }
            in 80 until 101 -> {
                if (isWord) {
                    viewBinding.ivResult.setImageResource(R.drawable.icon_perfact)
                } else {
                    viewBinding.ivContentResult.setImageResource(R.drawable.icon_perfact)
                }
            }
        }
    }

    /**
     * 0 to 60 returns phoneticBgs[8], 61 to 100 returns phoneticBgs[7], and anything else returns
     * phoneticBgs[0]. Example: 60 gets the low colour, while setScoreDynamicEffect counts 60 as a
     * pass.
     */
    fun setScoreColor(score: Int): Int {
        return when (score) {
            in 0 until 61 -> {
                phoneticBgs[8]
            }
            in 61 until 101 -> {
                phoneticBgs[7]
            }
            else -> phoneticBgs[0]
        }
    }

    /**
     * setAdapterData and setAdapterDataInit2 replace these instances and rebind the RecyclerView
     * each time.
     */
    var answerAdapter = ItemSpeechIseResultAdapter()
    var contentAdapter = ItemSpeechIseContentAdapter()

    /**
     * Prepares the sentence view before recording. Punctuation becomes spaces, runs of spaces are
     * collapsed, and each token becomes a Word with its default colour. Example: "Hi, Tom!" gives
     * "Hi Tom ", which splits into "Hi", "Tom" and an empty token. setAdapterData2 later colours
     * these same objects.
     */
    fun setAdapterDataInit2(str: String) {
        contentAdapter = ItemSpeechIseContentAdapter()
        // 构建正则表达式以匹配除字母、数字、空格以外的其他字符
        val pattern = "[^a-zA-Z0-9\\s]".toRegex()

        val mData: ArrayList<Word> = arrayListOf()
        // 使用正则表达式进行替换
        val processedString = pattern.replace(str, " ").replace("   ", " ").replace("  ", " ")
        val size = processedString.split(" ").size
        for (i in 0 until size) {
            val item = Word()
            item.content = processedString.split(" ")[i]
            mData.add(item)
        }

        //循环create，其实就是循环append
        val spanUtils: SpanUtils = SpanUtils.with(viewBinding.tvContentResult)
        for (item in mData) {
            spanUtils.append(item.content + "  ").setForegroundColor(item.textColor)
        }
        spanUtils.create()
        val rv_home = viewBinding.recyclerViewContent
        rv_home.adapter = contentAdapter
        // The decoration is added only once, even though the adapter is replaced every time.
        if (rv_home.itemDecorationCount < 1) {
            rv_home.addItemDecoration(
                BaseItemDecoration(SizeUtils.dp2px(2f), SizeUtils.dp2px(2f))
            )
        }
        if (mData.size > 0) contentAdapter.setList(mData)
    }

    /**
     * Fetches an audio URL for each phone. With no split data, an empty spellIpa is filled from
     * stdSymbol first. Then m or n before the last phone is looked up as "m1" or "n1", and the
     * displayed symbol is set back to "m" or "n". Example: phones [n, ow] query "n1" and show "n".
     * The callback writes phontice into the same Phone object whenever it returns.
     */
    private fun getIpaData(data2: List<Phone>?){
        data2?.let {
            var i = 0
            for (a in it) {
                i++
                if (splitPronounceHelper.getWordInfoList().isNullOrEmpty()) {
                    if (a.spellIpa.isNullOrEmpty()) {
                        a.spellIpa = a.stdSymbol //解决 Ups,part音标为空导致的数据不匹配
                    }
                }
            }
            val size = data2.size
            var phoneIndex = 0

            data2.forEach {
                //处理返回的m n和相似异音
                if (it.stdSymbol == "m" && phoneIndex < size - 1) {
                    it.spellIpa = "m1"
                } else if (it.spellIpa == "m" && phoneIndex == size - 1) {
                    it.spellIpa = "m"
                }
                if (it.spellIpa == "n" && phoneIndex < size - 1) {
                    it.spellIpa = "n1"
                } else if (it.spellIpa == "n" && phoneIndex == size - 1) {
                    it.spellIpa = "n"
                }

                model.wordEsotericaGetPhoneticInfo(it.spellIpa ?: "") { info ->
                    info?.ipaEnAudio?.let { url ->
                        it.phontice = url
                    }
                }
                when (it.spellIpa) {
                    "m1", "m2" -> {
                        it.spellIpa = "m"
                    }
                    "n1", "n2" -> {
                        it.spellIpa = "n"
                    }
                }
                phoneIndex++
            }
        }
    }
    /**
     * Flattens the result (sentences, words, syllables, phones) into one phone list, where each
     * phone takes its syllable's score. Colours come from the split helper by index. The list then
     * gets letters from dealData and audio from getIpaData before it is bound.
     */
    fun setAdapterData(result: Result) {
        answerAdapter = ItemSpeechIseResultAdapter()
        val data2: MutableList<Phone> = ArrayList<Phone>()
        val sentences = result.sentences
        if (sentences != null) {
            for (sentence in sentences) {
                if (sentence != null) {
                    val words = sentence.words
                    if (words != null) {
                        for (word in words) {
                            if (word != null) {
                                val sylls = word.sylls
                                if (sylls != null) {
                                    for (syll in sylls) {
                                        if (syll != null) {
                                            val phones = syll.phones
                                            if (phones != null) {
                                                for (phone in phones) {
                                                    if (phone != null) {
                                                        phone.phone_score = syll.syll_score
                                                        data2.add(phone)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val colors = intArrayOf(-15735245, -28648, -12212737)
        // Example: 5 phones and 4 split entries give indexes 0 to 3 the split colours and index 4
        // colors[1]. With 3 phones, the first three split colours are used.
        if (splitPronounceHelper.getWordInfoList()!=null&&splitPronounceHelper.getWordInfoList()!!.size > 0) {
            if (data2.size == splitPronounceHelper.getWordInfoList()!!.size) {
                val wordInfoList = splitPronounceHelper.getWordInfoList()
                for (i in wordInfoList!!.indices) {
                    data2.get(i).textColor = wordInfoList[i].textColor
                }
            } else if (data2.size > splitPronounceHelper.getWordInfoList()!!.size) {
                val wordInfoList = splitPronounceHelper.getWordInfoList()
                for (i in data2.indices) {
                    if (i > wordInfoList!!.size - 1) {
                        data2.get(i).textColor = colors[1]
                    }else{
                        data2.get(i).textColor = wordInfoList.get(i).textColor
                    }
                }
            } else if (data2.size < splitPronounceHelper.getWordInfoList()!!.size) {
                val wordInfoList = splitPronounceHelper.getWordInfoList()
                for (i in data2.indices) {
                    data2.get(i).textColor = wordInfoList!!.get(i).textColor
                }
            }
        }
        // Without split data every phone gets colors[1].
        if (splitPronounceHelper.getWordInfoList().isNullOrEmpty()) {
            //无分词 直接设置颜色
            for (i in data2.indices) {
                data2.get(i).textColor = colors[1]
            }
        }
        dealData(data2) //进行字母的解析

        getIpaData(data2)

        val rv_home = viewBinding.recyclerViewAnswer
        rv_home.adapter = answerAdapter
        if (rv_home.itemDecorationCount < 1) {
            rv_home.addItemDecoration(
                BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f))
            )
        }
        // Removes "_back" from any phonics audio URL already on a phone before the list is shown.
        if (data2.size > 0) {
            for (phone in data2) {
                if (phone.phontice?.contains("_back") == true){
                    phone.phontice = phone.phontice?.replace("_back","")
                }
            }
            answerAdapter.setList(data2)
        }
    }

    /**
     * Fills each phone's letter, the part of the word it spells. First it pulls phone scores
     * toward the pass or fail side of the total. Then a letter-consuming heuristic with hard-coded
     * words runs. Letters are then rewritten from the word's phonics positions, and finally from
     * the split helper when its count matches. Each later step overwrites the earlier ones.
     */
    private fun dealData(array: MutableList<Phone>) {
        wordPhonicsCopy = model.wordDetail?.run { this.wordPhonics } ?: ""
        var strEn = viewBinding.tvWord.text.toString()
        val strEnLength = viewBinding.tvWord.text.toString().length
        // The total is read from the text written by paserResultISE. Any other text in tvScore
        // makes parseInt throw.
        val contentScoreStr=viewBinding.tvScore.text.toString().replace("评分：   ","")
        val fenshu = Integer.parseInt(contentScoreStr)

        // A passing total raises each low phone in steps of 10. Example: 35 becomes 65. A failing
        // total lowers each high phone. Example: 87 becomes 57. A phone at exactly 60 is left
        // unchanged.
        if (fenshu >= 60 && array.size > 0) {
            for (phone in array) {
                while (phone.phone_score < 60) {
                    phone.phone_score = phone.phone_score + 10
                }
            }
        }
        if (fenshu < 60 && array.size > 0) {
            for (phone in array) {
                while (phone.phone_score > 60) {
                    phone.phone_score = phone.phone_score - 10
                }
            }
        }

        // Drops trailing phones until there are no more phones than letters, except for "axis".
        // Example: "ox" with 3 phones keeps 2.
        val length = strEnLength
        while (length < array.size && strEn != "axis") {
            array.removeLast()
        }
        for (i in 0 until array.size) {
            if (phone_map.get(array.get(i).content) != null) {
                phone_map.get(array.get(i).content)!!.length
            }
        }
        // These hard-coded words get fixed letters by index and expect at least as many phones as
        // indexes written. "even" is only handled with exactly 4 phones.
        if (strEn=="axis"){
            array[0].letter="a"
            array[1].letter="x"
            array[2].letter=" "
            array[3].letter="i"
            array[4].letter="s"
        }
        else if(strEn=="classmate"){
            array[0].letter="c"
            array[1].letter="l"
            array[2].letter="a"
            array[3].letter="ss"
            array[4].letter="m"
            array[5].letter="ae"
            array[6].letter="t"
        }else if (strEn=="country"){
            array[0].letter="c"
            array[1].letter="ou"
            array[2].letter="n"
            array[3].letter="tr"
            array[4].letter="y"
        }else if (strEn=="tofu"){

            array[0].letter="t"
            array[1].letter="o"
            array[2].letter="f"
            array[3].letter="u"
        }else if (strEn=="even"){
            if (array.size==4){
                array[0].letter="e"
                array[1].letter="v"
                array[2].letter="e"
                array[3].letter="n"
            }
        }
        else if (strEn.length > 3 && strEn.last() == 'e' && strEn[strEn.length - 3] == 'a') {
            array[array.size - 2].letter = "ae"
            for (i in array.indices) {

                val ipa = phone_map.get(array.get(i).content)
                if (!array.get(i).letter.isNullOrEmpty()) {
                    break
                }
                // The last phone takes every remaining letter.
                if (i == array.size - 1) {
                    val phoneticString = strEn.substring(0, strEn.length)

                    array[i].letter = phoneticString
                } else {

                    // 检查当前音素是否应该独占1个字母

                    if ((ipa == "jh" || ipa=="ae") && (i == 0 )) {
                        val letters = strEn.substring(0, 1)
                        strEn = strEn.substring(1, strEn.length)
                        array[i].letter = letters

                    }else if((ipa=="p" || ipa=="t") && (i>0 && i<array.size-1)) {
                        if (strEn.length >= 2) {
                            val letters = strEn.substring(0, 2)
                            strEn = strEn.substring(2, strEn.length)
                            array[i].letter = letters
                        } else if (strEn.length >= 1) {
                            val letters = strEn.substring(0, 1)
                            strEn = strEn.substring(1, strEn.length)
                            array[i].letter = letters
                        }
                    }else if((ipa=="ae" ||ipa=="ey" || ipa=="ih") && (i>0 && i<array.size-1) && strEn.isNotEmpty()){
                        val letters = strEn.substring(0, 1)
                        strEn = strEn.substring(1, strEn.length)
                        array[i].letter = letters
                    }
                    else if ((ipa?.length ?: 0) > strEn.length) {
                        if (strEn.length > 1) { // 检查是否有至少2个字母
                            val letters = strEn.substring(0, 1)
                            strEn = strEn.substring(1, strEn.length)
                            array[i].letter = letters
                        }
                    } else {
                        // Default: the phone takes as many letters as its mapped value is long,
                        // and an unmapped phone takes none. Example: "ship" with phones sh, ih, p
                        // gives "sh", then "i" (interior ih), then "p" (last).
                        val letters = strEn.substring(0, ipa?.length ?: 0)
                        strEn = strEn.substring(ipa?.length ?: 0, strEn.length)
                        array[i].letter = letters
                    }
                }
            }

        } else {
            // "apple" and "circle" drop one phone at a fixed index, and the endings "llow" and
            // "ite" (with 3 phones) get fixed letters.
            if(strEn=="apple"){
                array.removeAt(2)
            }else if(strEn=="circle"){
                array.removeAt(3)
            }else{
                if(strEn.endsWith("llow")){
                    array[array.size - 2].letter = "ll"
                    array[array.size - 1].letter = "ow"
                }
                if(strEn.endsWith("ite") && array.size == 3){
                    array[array.size - 1].letter = "t"
                    array[array.size - 2].letter = "ie"
                }
            }
            // After this the first phone already has a letter, which the loop below skips.
            // strEn keeps the letters after the first two.
            if (strEn.startsWith("wh")) {
                array[0].letter = "wh"
                strEn = strEn.substring(2)
            }
            // Same rules as the loop above, except that a phone that already has a letter is
            // skipped rather than ending the loop, and ao also counts as a one-letter first phone.
            for (i in array.indices) {

                val ipa = phone_map.get(array.get(i).content)
                if (!array.get(i).letter.isNullOrEmpty()) {
                    continue
                }
                if (i == array.size - 1) {
                    val phoneticString = strEn.substring(0, strEn.length)

                    array[i].letter = phoneticString
                } else {

                    // 检查当前音素是否应该独占1个字母
                    if ((ipa == "jh" || ipa == "ao" ||ipa=="ae") && (i == 0 )) {
                        val letters = strEn.substring(0, 1)
                        strEn = strEn.substring(1, strEn.length)
                        array[i].letter = letters

                    }else if((ipa=="p" || ipa=="t") && (i>0 && i<array.size-1)) {
                        if (strEn.length >= 2) {
                            val letters = strEn.substring(0, 2)
                            strEn = strEn.substring(2, strEn.length)
                            array[i].letter = letters
                        } else if (strEn.length >= 1) {
                            val letters = strEn.substring(0, 1)
                            strEn = strEn.substring(1, strEn.length)
                            array[i].letter = letters
                        }
                    }else if((ipa=="ae" ||ipa=="ey" || ipa=="ih") && (i>0 && i<array.size-1) && strEn.isNotEmpty()){
                        val letters = strEn.substring(0, 1)
                        strEn = strEn.substring(1, strEn.length)
                        array[i].letter = letters
                    }
                    else if ((ipa?.length ?: 0) > strEn.length) {
                        if (strEn.length > 1) { // 检查是否有至少2个字母
                            val letters = strEn.substring(0, 1)
                            strEn = strEn.substring(1, strEn.length)
                            array[i].letter = letters
                        }
                    } else {
                        val letters = strEn.substring(0, ipa?.length ?: 0)
                        strEn = strEn.substring(ipa?.length ?: 0, strEn.length)
                        array[i].letter = letters
                    }
                }
            }

        }

        // The phonics positions index into the full word, not into the letters left over by the
        // heuristic.
        strEn = viewBinding.tvWord.text.toString()

        val strEnIflytekZh = strEn

        // The phonics list from the word detail sets the final length. Extra phones are trimmed
        // and missing ones are padded, so after this block the two sizes are equal.
        if (wordPhonicsCopy.isNotEmpty()) {
            val strWordPhonicsList = ReciteWordPhonicsUtils.json2ColorList(wordPhonicsCopy)
            if (strWordPhonicsList!=null){
                while (array.size > strWordPhonicsList.size) {

                    array.removeLast()
                }
            }

            //当iflytek 见的单词少于 wordPhonicsArray 的个数时，需要补齐“并且修改得分“
            if (strWordPhonicsList != null && strWordPhonicsList.size > array.size) {
                // Each padded entry copies the colour and letter of array[0], when there is one,
                // and takes the overall score.
                while (strWordPhonicsList.size > array.size) {
                    val item = Phone()
                    item.textColor = array.getOrNull(0)?.textColor ?: item.textColor
                    item.letter = array.getOrNull(0)?.letter
                    item.content = ""
                    item.phone_score = contentScoreStr.toFloat()
                    array.add(item)
                }
                // Each position list spells the phone's letters from the word. Example: positions
                // [0, 1] on "ship" give "sh". Null indexes are skipped.
                for (i2 in 0 until  array.size) {
                    val position = strWordPhonicsList[i2].position
                    if(position!=null){
                        var str = ""
                        for (i3 in 0 until position.size) {
                            val index = position[i3]
                            if(index !=null){
                                str = str + strEnIflytekZh[index]
                            }
                        }
                        array[i2].letter = str
                    }
                }
            }

            //当iflytek 见的单词 等于 wordPhonicsArray 的个数时
            if (strWordPhonicsList != null && strWordPhonicsList.size > 0) {
                if (strWordPhonicsList.size == array.size) {

                    for (j in array.indices) {

                        array[j].phontice = strWordPhonicsList[j].sound
                        array[j].spellIpa = strWordPhonicsList[j].sound
                        val position = strWordPhonicsList[j].position
                        if(position !=null){
                            var str = ""
                            for (i3 in 0 until position.size) {
                                val index = position[i3]
                                if(index !=null){
                                    str = str + strEnIflytekZh[index]
                                }
                            }
                            array[j].letter = str
                        }
                    }
                } else if (strWordPhonicsList.size < array.size) {
                    for (j in strWordPhonicsList.indices) {
                        val position = strWordPhonicsList[j].position
                        if(position!=null){
                            var str = ""
                            for (i2 in 0 until position.size) {
                                val index = position[i2]
                                if(index !=null){
                                    str = str + strEnIflytekZh[index]
                                }
                            }
                            array[j].letter = str
                        }
                    }
                }
            }
        }

        // Split data with the same count as the phones wins last: it sets content, letter and
        // displayed symbol for every phone.
        if(splitPronounceHelper.getWordInfoList()!=null&&splitPronounceHelper.getWordInfoList()!!.isNotEmpty()){
            val wordinfolist = splitPronounceHelper.getWordInfoList()
            if(array.size== (wordinfolist?.size ?: 0)){
                for (i in array.indices){
                    array[i].content =wordinfolist?.get(i)?.spellEn
                    array[i].letter =wordinfolist?.get(i)?.spellEn
                    array[i].spellIpa=wordinfolist?.get(i)?.spellIpa
                }
            }

        }

    }

    /**
     * Runs the same steps as dealData, except that it does not refresh wordPhonicsCopy.
     */
    private fun dealData2(array: MutableList<Phone>) {
        // Uses the phone map and letter rules described on dealData.
        var strEn = viewBinding.tvWord.text.toString()
        val strEnLength = viewBinding.tvWord.text.toString().length
        val contentScoreStr=viewBinding.tvScore.text.toString().replace("评分：   ","")
        val fenshu = Integer.parseInt(contentScoreStr)

        if (fenshu >= 60 && array.size > 0) {
            for (phone in array) {
                while (phone.phone_score < 60) {
                    phone.phone_score = phone.phone_score + 10
                }
            }
        }
        if (fenshu < 60 && array.size > 0) {
            for (phone in array) {
                while (phone.phone_score > 60) {
                    phone.phone_score = phone.phone_score - 10
                }
            }
        }

        val length = strEnLength
        while (length < array.size && strEn != "axis") {
            array.removeLast()
        }
        for (i in 0 until array.size) {
            if (phone_map.get(array.get(i).content) != null) {
                phone_map.get(array.get(i).content)!!.length
            }
        }
        if (strEn=="axis"){
            array[0].letter="a"
            array[1].letter="x"
            array[2].letter=" "
            array[3].letter="i"
            array[4].letter="s"
        }
        else if(strEn=="classmate"){
            array[0].letter="c"
            array[1].letter="l"
            array[2].letter="a"
            array[3].letter="ss"
            array[4].letter="m"
            array[5].letter="ae"
            array[6].letter="t"
        }else if (strEn=="country"){
            array[0].letter="c"
            array[1].letter="ou"
            array[2].letter="n"
            array[3].letter="tr"
            array[4].letter="y"
        }else if (strEn=="tofu"){

            array[0].letter="t"
            array[1].letter="o"
            array[2].letter="f"
            array[3].letter="u"
        }else if (strEn=="even"){
            if (array.size==4){
                array[0].letter="e"
                array[1].letter="v"
                array[2].letter="e"
                array[3].letter="n"
            }
        }
        else if (strEn[strEn.length - 1] == 'e' && strEn.length > 3 && strEn[strEn.length - 3] == 'a') {
            array[array.size - 2].letter = "ae"
            for (i in array.indices) {

                val ipa = phone_map.get(array.get(i).content)
                if (!array.get(i).letter.isNullOrEmpty()) {
                    break
                }
                if (i == array.size - 1) {
                    val phoneticString = strEn.substring(0, strEn.length)

                    array[i].letter = phoneticString
                } else {

                    // 检查当前音素是否应该独占1个字母

                    if ((ipa == "jh" || ipa=="ae") && (i == 0 )) {
                        val letters = strEn.substring(0, 1)
                        strEn = strEn.substring(1, strEn.length)
                        array[i].letter = letters

                    }else if((ipa=="p" || ipa=="t") && (i>0 && i<array.size-1)) {
                        if (strEn.length >= 2) {
                            val letters = strEn.substring(0, 2)
                            strEn = strEn.substring(2, strEn.length)
                            array[i].letter = letters
                        } else if (strEn.length >= 1) {
                            val letters = strEn.substring(0, 1)
                            strEn = strEn.substring(1, strEn.length)
                            array[i].letter = letters
                        }
                    }else if((ipa=="ae" ||ipa=="ey" || ipa=="ih") && (i>0 && i<array.size-1) && strEn.isNotEmpty()){
                        val letters = strEn.substring(0, 1)
                        strEn = strEn.substring(1, strEn.length)
                        array[i].letter = letters
                    }
                    else if ((ipa?.length ?: 0) > strEn.length) {
                        if (strEn.length > 1) { // 检查是否有至少2个字母
                            val letters = strEn.substring(0, 1)
                            strEn = strEn.substring(1, strEn.length)
                            array[i].letter = letters
                        }
                    } else {
                        val letters = strEn.substring(0, ipa?.length ?: 0)
                        strEn = strEn.substring(ipa?.length ?: 0, strEn.length)
                        array[i].letter = letters
                    }
                }
            }

        } else {
            if(strEn=="apple"){
                array.removeAt(2)
            }else if(strEn=="circle"){
                array.removeAt(3)
            }else{
                if(strEn.endsWith("llow")){
                    array[array.size - 2].letter = "ll"
                    array[array.size - 1].letter = "ow"
                }
                if(strEn.endsWith("ite") && array.size == 3){
                    array[array.size - 1].letter = "t"
                    array[array.size - 2].letter = "ie"
                }
            }
            if (strEn.startsWith("wh")) {
                array[0].letter = "wh"
                strEn = strEn.substring(2)
            }
            for (i in array.indices) {

                val ipa = phone_map.get(array.get(i).content)
                if (!array.get(i).letter.isNullOrEmpty()) {
                    continue
                }
                if (i == array.size - 1) {
                    val phoneticString = strEn.substring(0, strEn.length)

                    array[i].letter = phoneticString
                } else {

                    // 检查当前音素是否应该独占1个字母
                    if ((ipa == "jh" || ipa == "ao" ||ipa=="ae") && (i == 0 )) {
                        val letters = strEn.substring(0, 1)
                        strEn = strEn.substring(1, strEn.length)
                        array[i].letter = letters

                    }else if((ipa=="p" || ipa=="t") && (i>0 && i<array.size-1)) {
                        if (strEn.length >= 2) {
                            val letters = strEn.substring(0, 2)
                            strEn = strEn.substring(2, strEn.length)
                            array[i].letter = letters
                        } else if (strEn.length >= 1) {
                            val letters = strEn.substring(0, 1)
                            strEn = strEn.substring(1, strEn.length)
                            array[i].letter = letters
                        }
                    }else if((ipa=="ae" ||ipa=="ey" || ipa=="ih") && (i>0 && i<array.size-1) && strEn.isNotEmpty()){
                        val letters = strEn.substring(0, 1)
                        strEn = strEn.substring(1, strEn.length)
                        array[i].letter = letters
                    }
                    else if ((ipa?.length ?: 0) > strEn.length) {
                        if (strEn.length > 1) { // 检查是否有至少2个字母
                            val letters = strEn.substring(0, 1)
                            strEn = strEn.substring(1, strEn.length)
                            array[i].letter = letters
                        }
                    } else {
                        val letters = strEn.substring(0, ipa?.length ?: 0)
                        strEn = strEn.substring(ipa?.length ?: 0, strEn.length)
                        array[i].letter = letters
                    }
                }
            }

        }

        strEn = viewBinding.tvWord.text.toString()

        val strEnIflytekZh = strEn

        // Uses the phonics JSON left by the last dealData call. While it is still empty, this
        // block is skipped.
        if (wordPhonicsCopy.isNotEmpty()) {
            val strWordPhonicsList = ReciteWordPhonicsUtils.json2ColorList(wordPhonicsCopy)
            if (strWordPhonicsList!=null){
                while (array.size > strWordPhonicsList.size) {

                    array.removeLast()
                }
            }

            //当iflytek 见的单词少于 wordPhonicsArray 的个数时，需要补齐“并且修改得分“
            if (strWordPhonicsList != null && strWordPhonicsList.size > array.size) {
                while (strWordPhonicsList.size > array.size) {
                    val item = Phone()
                    item.textColor = array.getOrNull(0)?.textColor ?: item.textColor
                    item.letter = array.getOrNull(0)?.letter
                    item.content = ""
                    item.phone_score = contentScoreStr.toFloat()
                    array.add(item)
                }
                for (i2 in 0 until  array.size) {
                    val position = strWordPhonicsList[i2].position
                    if(position!=null){
                        var str = ""
                        for (i3 in 0 until position.size) {
                            val index = position[i3]
                            if(index !=null){
                                str = str + strEnIflytekZh[index]
                            }
                        }
                        array[i2].letter = str
                    }
                }
            }

            //当iflytek 见的单词 等于 wordPhonicsArray 的个数时
            if (strWordPhonicsList != null && strWordPhonicsList.size > 0) {
                if (strWordPhonicsList.size == array.size) {

                    for (j in array.indices) {

                        array[j].phontice = strWordPhonicsList[j].sound
                        array[j].spellIpa = strWordPhonicsList[j].sound
                        val position = strWordPhonicsList[j].position
                        if(position !=null){
                            var str = ""
                            for (i3 in 0 until position.size) {
                                val index = position[i3]
                                if(index !=null){
                                    str = str + strEnIflytekZh[index]
                                }
                            }
                            array[j].letter = str
                        }
                    }
                } else if (strWordPhonicsList.size < array.size) {
                    for (j in strWordPhonicsList.indices) {
                        val position = strWordPhonicsList[j].position
                        if(position!=null){
                            var str = ""
                            for (i2 in 0 until position.size) {
                                val index = position[i2]
                                if(index !=null){
                                    str = str + strEnIflytekZh[index]
                                }
                            }
                            array[j].letter = str
                        }
                    }
                }
            }
        }

        if(splitPronounceHelper.getWordInfoList()!=null&&splitPronounceHelper.getWordInfoList()!!.isNotEmpty()){
            val wordinfolist = splitPronounceHelper.getWordInfoList()
            if(array.size== (wordinfolist?.size ?: 0)){
                for (i in array.indices){
                    array[i].content =wordinfolist?.get(i)?.spellEn
                    array[i].letter =wordinfolist?.get(i)?.spellEn
                    array[i].spellIpa=wordinfolist?.get(i)?.spellIpa
                }
            }

        }

    }

    /**
     * Colours the sentence prepared by setAdapterDataInit2 using the evaluated words. The cast
     * assumes the adapter's data is an ArrayList.
     */
    fun setAdapterData2(result: Result) {

        val data2: ArrayList<Word> = contentAdapter.data as ArrayList<Word>
        val data3: ArrayList<Word> = ArrayList<Word>()
        val sentences = result.sentences
        if (sentences != null) {
            for (sentence in sentences) {
                if (sentence != null) {
                    val words = sentence.words
                    if (words != null) {
                        for (word in words) {
                            // The markers "sil", "silv" and "fil" are excluded, so only spoken
                            // words are matched.
                            if (word != null && word.content != "sil" && word.content != "silv" && word.content != "fil") {
                                //评测逻辑
                                val cn_score =viewBinding.contentScore.text.toString().replace("分","").toInt()
                                if(cn_score>=70){
                                    while(word.total_score < 60){
                                        word.total_score = word.total_score+10
                                    }
                                }
                                word.textColor = setScoreColor(word.total_score.toInt())
                                data3.add(word)
                            }
                        }
                    }
                }
            }
        }


        // Both lists are lowercased so that "Tom" on screen matches "tom" in the result.
        if (data2.size > 0 && data3.size > 0) {
            for (item in data2) {
                item.content = item.content?.lowercase()
            }
            for (item in data3) {
                item.content = item.content?.lowercase()
            }
        }
        if (data2.size > 0 && data3.size > 0) {
            // Every shown word starts at the low colour (setScoreColor(0)) and takes the first
            // evaluated word with the same text. A word that appears twice therefore takes its
            // first match's score both times, and empty tokens keep the low colour.
            for (item in data2) {
                item.textColor = setScoreColor(0)
                for (word in data3) {
                    if (item.content == word.content && !TextUtils.isEmpty(item.content)) {
                        item.total_score = word.total_score
                        item.textColor = word.textColor
                        break
                    }
                }
            }
        }
        // Rebuilds the coloured sentence text from the updated words.
        val spanUtils =
            SpanUtils.with(viewBinding.tvContentResult)
        for (item in data2) {
            spanUtils.append(item.content + "  ").setForegroundColor(item.textColor)
        }
        spanUtils.create()
    }

    /**
     * dealData reads only the length of each value and compares a few values by name. Example:
     * "ch" counts as two letters and "ax" as one.
     */
    fun initPhoneMap() {
        phone_map.put("aa", "a")
        phone_map.put("oo", "o")
        phone_map.put("ae", "a")
        phone_map.put("ah", "ʌ")
        phone_map.put("ao", "ao")
        phone_map.put("aw", "aw")
        phone_map.put("ax", "ə")
        phone_map.put("ay", "ay")
        phone_map.put("eh", "e")
        phone_map.put("er", "e:")
        phone_map.put("ey", "ey")
        phone_map.put("ih", "ɪ")
        phone_map.put("iy", "iy")
        phone_map.put("ow", "ow")
        phone_map.put("oy", "oy")
        phone_map.put("uh", "uh")
        phone_map.put("uw", "uw")
        phone_map.put("ch", "ch")
        phone_map.put("dh", "th")
        phone_map.put("hh", "h")
        phone_map.put("jh", "jh")
        phone_map.put("ng", "ng")
        phone_map.put("sh", "sh")
        phone_map.put("th", "th")
        phone_map.put("zh", "g")
        phone_map.put("y", "y")
        phone_map.put("d", "d")
        phone_map.put("k", "k")
        phone_map.put("l", "l")
        phone_map.put("m", "m")
        phone_map.put("n", "n")
        phone_map.put("b", "b")
        phone_map.put("f", "f")
        phone_map.put("g", "g")
        phone_map.put("p", "p")
        phone_map.put("r", "r")
        phone_map.put("s", "s")
        phone_map.put("t", "t")
        phone_map.put("v", "v")
        phone_map.put("w", "w")
        phone_map.put("z", "z")
        phone_map.put("ar", "ar")
        phone_map.put("ir", "ir")
        phone_map.put("ur", "ur")
        phone_map.put("tr", "tr")
        phone_map.put("dr", "dr")
        phone_map.put("ts", "ts")
        phone_map.put("dz", "ds")
    }

    companion object {
        /**
         * Writes the keys that onCreate reads, using the same names. A null list is stored as
         * null, which getString then returns as the "" default, so datas is not decoded.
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
        ): PureBreak2Fragment {
            val fragment = PureBreak2Fragment()
            val bundle = Bundle()
            bundle.putString("infoId", modelId)
            bundle.putBoolean("is_switch_spell_practice", isSwitch)
            bundle.putBoolean("is_relearning", isRelearning)
            bundle.putBoolean("is_from_textbook", isFromTextbook)
            bundle.putString("unit_id", unitId)
            bundle.putInt("current_position", currentPosition)
            bundle.putString("list", list)
            fragment.arguments = bundle
            return fragment
        }
    }

}
