/*
 * Runs a pronunciation-practice screen inside SpeechIseActivity: it shows a word or a sentence,
 * lets the user hold a button to record it, sends the recording to a SpeechEvaluator, and colours
 * the word's phones or the sentence's words by the returned scores. Content comes by one of three
 * routes chosen in getData (home study list, single word detail, or textbook unit words), and each
 * route ends in one of the setContent overloads. Recording keeps a fixed order: setParams
 * configures the evaluator, startEvaluating sends the reference text, the release stops it, and
 * mEvaluatorListener.onResult passes the final XML to paserResultISE only if isRecord was set by a
 * press of at least one second. Word mode and sentence mode share one layout and are switched by
 * the activity's isWord(). In word mode setAdapterData and dealData build the phone list; in
 * sentence mode setAdapterData2 colours the words. The evaluator lives from onViewCreated to
 * onDestroyView.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvaluator
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpeechIseActivity
import com.welvalor.memorizewords.adapter.ItemSpeechIseContentAdapter
import com.welvalor.memorizewords.adapter.ItemSpeechIseResultAdapter
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.bean.Result
import com.welvalor.memorizewords.bean.Word
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentSpeechIseBinding
import com.welvalor.memorizewords.dialog.HintDialog
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper2
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XmlResultParser
import com.welvalor.memorizewords.utils._123MomentRememberHelper2
import java.io.File
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Arguments are read in onCreate from the bundle written by newInstance, so the keys in both
 * places must match. The hosting SpeechIseActivity owns the current index, the sentence content
 * (iseContent), the content type and the word/sentence mode; the fragment casts requireActivity()
 * to it in many places, so hosting it in any other activity makes those casts throw
 * ClassCastException.
 */
class SpeechIseFragment : BaseFragment<FragmentSpeechIseBinding>() {
    var bean: ZiRanPingDuBean? = null
    private var category: String? = null
    /**
     * Index into datasIds or datas. It starts from the current_position argument, but
     * getCurrentPostion overwrites it from the activity before each single-word load, so the
     * activity's index is the one that counts.
     */
    var currentPosition = 0
    private var isFromLookAllDoneStudy = false
    var isFromTextbook = false
    /**
     * Decides whether the next final evaluator result is shown: cleared on each press that has
     * microphone permission and set only when the release comes 1000 ms or more after the press.
     */
    var isRecord: Boolean = false
    private var isRelearning: Boolean = false
    var json: String? = null
    private var language: String? = null
    /**
     * Created in onViewCreated, destroyed and nulled in onDestroyView; every use goes through ?.
     * or a local null check, so calls after destruction do nothing.
     */
    private var mIse: SpeechEvaluator? = null
    /**
     * Raw XML of the latest finished evaluation. It is reset to null right after each
     * startEvaluating and written by mEvaluatorListener.onResult just before paserResultISE reads
     * it.
     */
    private var mLastResult: String? = null
    private var param2: String? = null
    private var position = 0
    var reStart = 0
    /**
     * Set together with category in setParams; paserResultISE checks the pair to refuse result
     * types it cannot show.
     */
    private var result_level: String? = null
    var totalCount = 0
    /**
     * Holds the home study list, the single-word detail and the calls that add or remove familiar,
     * favourite and custom-book marks; the base class receives it through getBaseModel.
     */
    val model: DetailJDActivity2Model2 by viewModels()
    private val _123MomentRememberHelper = _123MomentRememberHelper2()
    /**
     * Serves the textbook flow: loads unit words and word info and keeps the word on screen in
     * currentWord, which addKnow, addLick and addBook read.
     */
    internal val modelSignle: WordsDetailActivityModel by viewModels()
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()
    /**
     * From the infoId argument and copied into model.id and model.wordId; a non-empty value makes
     * the contentSuccess observer render model.wordDetail instead of the selected list item.
     */
    private var modelId: String = ""
    /**
     * Whether the previous/next buttons may appear in word mode; forced false in onViewCreated
     * when the screen opens with isFromLookAllDoneStudy.
     */
    private var isSwitch: Boolean = true
    private var unitId: String = ""
    private val naturalPhonicsHelper = NaturalPhonicsHelper2()
    /**
     * The wordPhonics of the word on screen, kept as text for dealData, which turns it into a
     * colour list that sets how many phones are shown and which letters each covers. getData
     * resets it to an empty string before reloading.
     */
    private var wordPhonicsCopy = ""
    private val splitPronounceHelper = SplitPronounceHelper3()
    /**
     * JSON array of word ids from the idlist argument; onViewCreated parses it into datasIds when
     * it is not empty.
     */
    private var idlist = ""
    /**
     * JSON array of WordInfo objects from the list argument; onViewCreated parses it into datas
     * when it is not empty.
     */
    private var list = ""
    /**
     * Word ids to step through; when not empty, getData and wordLexiconGetBookUnitWord load by id
     * instead of fetching the unit.
     */
    var datasIds: ArrayList<String> = arrayListOf()
    val mediaPlayerCallback = SpeechIseMediaPlayerCallback(this)
    /**
     * Created on first use in onResume, paused in onPause and cancelled in onDestroyView.
     */
    private val countDownTimer: SpeechIseCountDownTimer by lazy {
        SpeechIseCountDownTimer()
    }
    /**
     * Matches a single character in the basic CJK Unified Ideographs range; other classes reach it
     * through getPattern.
     */
    val pattern = Pattern.compile("[\u4e00-\u9fff]")
    /**
     * WordInfo entries of the textbook unit, filled either from the list argument or by
     * wordLexiconGetBookUnitWord, and indexed by currentPosition.
     */
    var datas: MutableList<WordLexiconGetBookUnitWordBean.WordInfo> = arrayListOf()
    /**
     * Read once when the fragment is constructed, so changing the setting while this screen is
     * open does not affect reportWord.
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()
    private val PREFER_NAME = "ise_settings"
    /**
     * Time of the last press on the record button; the release subtracts it to apply the
     * one-second minimum.
     */
    private var startRecordMillions = System.currentTimeMillis()
    /**
     * Receives the evaluator's callbacks for each attempt started by the record button; only
     * onResult changes the screen, the others log or do nothing.
     */
    private val mEvaluatorListener = object : EvaluatorListener {
        override fun onResult(
            result: EvaluatorResult,
            isLast: Boolean
        ) {
            // Only the last chunk of a kept attempt is handled. It replaces mLastResult and triggers
            // parsing; a press shorter than 1 s leaves isRecord false and its result is ignored.
            if (isLast && isRecord) {
                val resultString = StringBuilder()
                resultString.append(result.resultString)
                TextUtils.isEmpty(resultString)
                mLastResult = resultString.toString()
                LogUtils.error("评测结束$resultString")
                paserResultISE()
                LogUtils.error("开始解析结果")
            }
        }

        // Errors are only logged; no score or message appears for a failed attempt.
        override fun onError(error: SpeechError) {
            LogUtils.error("error:" + error.errorCode + "," + error.errorDescription)
        }

        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            LogUtils.error("当前音量：$volume")
        }

        override fun onBeginOfSpeech() {
        }

        override fun onEndOfSpeech() {
        }

        override fun onEvent(
            eventType: Int,
            arg1: Int,
            arg2: Int,
            obj: Bundle
        ) {
            // Only this event type is logged, with the session_id from the bundle; other events
            // are ignored.
            if (20001 == eventType) {
                LogUtils.error("session id =" + obj.getString("session_id"))
            }
        }
    }

    /**
     * Phone list for word mode. setAdapterData replaces it with a new instance on every result and
     * attaches that one to recyclerViewAnswer, so setViewVisibleAndClearData clears whichever
     * adapter is current.
     */
    var answerAdapter: ItemSpeechIseResultAdapter = ItemSpeechIseResultAdapter()
    /**
     * Word list for sentence mode, replaced by setAdapterDataInit2 whenever a sentence is shown;
     * setAdapterData2 reads its data as the reference words to colour.
     */
    var contentAdapter: ItemSpeechIseContentAdapter = ItemSpeechIseContentAdapter()
    /**
     * Colour ints for scores: setScoreColor uses index 8 for low scores, index 7 for high ones and
     * index 0 for anything outside 0..100.
     */
    private val phoneticBgs = arrayOf(
        -2500135,
        -2698554,
        -1644893,
        -1255569,
        -5909077,
        -8857724,
        -9518230,
        -11489993,
        -390586
    )
    /**
     * Maps evaluator phone symbols to a letter symbol. dealData uses the length of the mapped
     * value to decide how many letters of the word a phone covers, and compares some values by
     * name. For example "sh" maps to "sh" and takes two letters, while "aa" maps to "a" and takes
     * one.
     */
    private var phone_map = HashMap<String, String>()

    /**
     * Called from onCreate; before that, dealData's lookups return null and each phone would take
     * zero letters. Running it again only overwrites the same keys with the same values.
     */
    fun initPhoneMap() {
        phone_map["aa"] = "a"
        phone_map["oo"] = "o"
        phone_map["ae"] = "a"
        phone_map["ah"] = "ʌ"
        phone_map["ao"] = "ao"
        phone_map["aw"] = "aw"
        phone_map["ax"] = "ə"
        phone_map["ay"] = "ay"
        phone_map["eh"] = "e"
        phone_map["er"] = "e:"
        phone_map["ey"] = "ey"
        phone_map["ih"] = "ɪ"
        phone_map["iy"] = "iy"
        phone_map["ow"] = "ow"
        phone_map["oy"] = "oy"
        phone_map["uh"] = "uh"
        phone_map["uw"] = "uw"
        phone_map["ch"] = "ch"
        phone_map["dh"] = "th"
        phone_map["hh"] = "h"
        phone_map["jh"] = "jh"
        phone_map["ng"] = "ng"
        phone_map["sh"] = "sh"
        phone_map["th"] = "th"
        phone_map["zh"] = "g"
        phone_map["y"] = "y"
        phone_map["d"] = "d"
        phone_map["k"] = "k"
        phone_map["l"] = "l"
        phone_map["m"] = "m"
        phone_map["n"] = "n"
        phone_map["b"] = "b"
        phone_map["f"] = "f"
        phone_map["g"] = "g"
        phone_map["p"] = "p"
        phone_map["r"] = "r"
        phone_map["s"] = "s"
        phone_map["t"] = "t"
        phone_map["v"] = "v"
        phone_map["w"] = "w"
        phone_map["z"] = "z"
        phone_map["ar"] = "ar"
        phone_map["ir"] = "ir"
        phone_map["ur"] = "ur"
        phone_map["tr"] = "tr"
        phone_map["dr"] = "dr"
        phone_map["ts"] = "ts"
        phone_map["dz"] = "ds"
    }

    /**
     * Reads the launch arguments once. The defaults here match those of newInstance; getString
     * with a default also returns the default when newInstance stored null, so a null idlist or
     * list reads as an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPhoneMap()
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            idlist = it.getString("idlist", "")
            list = it.getString("list", "")
            isFromLookAllDoneStudy = it.getBoolean("isFromLookAllDoneStudy", false)
        }
    }

    /**
     * Sets the starting layout for the activity's mode, wires listeners and observers and creates
     * the evaluator. The content itself is loaded later by getData from onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.isRelearning = isRelearning
        // Word mode shows the word block and hides the sentence block. Both modes hide the record
        // controls until a setContent overload shows them for loaded content.
        if ((requireActivity() as SpeechIseActivity).isWord()) {
            viewBinding.content.visibility = View.GONE
            viewBinding.word.visibility = View.VISIBLE
            viewBinding.sivPlayCorn.visibility = View.INVISIBLE
            viewBinding.sivSoundRecord.visibility = View.INVISIBLE
            viewBinding.ivGif.visibility = View.INVISIBLE
            viewBinding.sivPlayRecord.visibility = View.INVISIBLE
            viewBinding.tvTipsRecord.visibility = View.INVISIBLE
            viewBinding.tvScore.visibility = View.INVISIBLE
            viewBinding.rbEvl.visibility = View.INVISIBLE
            viewBinding.ll02.visibility = View.INVISIBLE
            viewBinding.ivResult.visibility = View.GONE
        } else {

            viewBinding.content.visibility = View.VISIBLE
            viewBinding.word.visibility = View.GONE


            viewBinding.contentScore.visibility = View.INVISIBLE
            viewBinding.tvTotalScore.visibility = View.INVISIBLE
            viewBinding.rbContentEvl.visibility = View.INVISIBLE

            viewBinding.tvAccuracyScore.visibility = View.INVISIBLE

            viewBinding.tvFluencyScore.visibility = View.INVISIBLE

            viewBinding.tvIntegrityScore.visibility = View.INVISIBLE

            viewBinding.tvContentMean.visibility = View.INVISIBLE

            viewBinding.ivPlay.visibility = View.INVISIBLE
            viewBinding.ivSlowPlay.visibility = View.INVISIBLE

            viewBinding.sivPlayCorn.visibility = View.INVISIBLE
            viewBinding.sivSoundRecord.visibility = View.INVISIBLE
            viewBinding.ivGif.visibility = View.INVISIBLE
            viewBinding.sivPlayRecord.visibility = View.INVISIBLE
            viewBinding.tvTipsRecord.visibility = View.INVISIBLE

            viewBinding.ivContentResult.visibility = View.GONE

            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }
        // The helpers are bound here, before any content arrives, since the setContent overloads
        // call into them.
        _123MomentRememberHelper.init(requireActivity() as SpeechIseActivity)
        splitPronounceHelper.setFragment(this)
        // The current book's ids go into the model here, so they are set before getData runs from
        // onResume.
        getCurrentBook()?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        model.id = modelId
        model.wordId = modelId


        // With a single-word id the previous/next buttons start hidden; without one they start
        // visible in word mode. The isSwitch check further down runs later and has the final say.
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            if ((requireActivity() as SpeechIseActivity).isWord()) {
                viewBinding.tvPrevious.visibility = View.VISIBLE
                viewBinding.tvNext.visibility = View.VISIBLE
            }

        }
        if (idlist.isNotEmpty()) {
            // Parsed with Gson into a list of strings; wordLexiconGetWordInfo reads it by
            // currentPosition.
            datasIds = GsonUtils.fromJson(idlist, GsonUtils.getListType(String::class.java))
        }
        if (list.isNotEmpty()) {
            datas = GsonUtils.fromJson(list, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java))
        }
        if (isFromLookAllDoneStudy) {
            isSwitch = false
        }

        viewBinding.sivPlayCorn.setOnClickListener(WordSoundClickListener(viewBinding.sivPlayCorn, 500, this))

        // One evaluator per view: created here with no init listener and destroyed in
        // onDestroyView.
        mIse = SpeechEvaluator.createEvaluator(requireActivity(), null)
        // 按下开始录音测评，松开结束
        viewBinding.sivSoundRecord.setOnPressListener { isPressed ->
            if (isPressed) {
                // Without the microphone permission the press only opens the permission dialog;
                // the matching release then returns at once, so no recording starts or stops.
                if (!hasPermission()) {
                    requestPermission()
                    return@setOnPressListener
                }

                // Clearing isRecord first means any final result that arrives before this press is
                // released is ignored, including a late one from an earlier attempt.
                isRecord = false
                viewBinding.sivSoundRecord.isSelected = true
                viewBinding.tvTipsRecord.visibility = View.INVISIBLE
                viewBinding.ivGif.visibility = View.VISIBLE



                // The animation is loaded on each press and stopped on release when the drawable
                // is a running GifDrawable.
                Glide.with(mActivity)
                    .asGif()
                    .load(R.drawable.gif_sound_record)
                    .into(viewBinding.ivGif)

                startRecordMillions = System.currentTimeMillis()

                if ((requireActivity() as SpeechIseActivity).isWord()) {
                    val text = viewBinding.tvWord.text.toString()
                    if (text.isEmpty()) {
                        ToasterUtilsI.warning("无测评数据无法录音测评")
                        return@setOnPressListener
                    }
                    setParams(1)
                    // Builds the word-mode reference text: a [word] header followed by one line
                    // per space-separated part. For example "ice cream" becomes
                    // "[word]\nice\ncream".
                    var param = "[word]"
                    if (viewBinding.tvWord.text.toString().contains(" ")) {
                        val size = viewBinding.tvWord.text.toString().split(" ").size
                        for (i in 0 until size) {
                            param = if (i == size - 1) {
                                "$param\n" + viewBinding.tvWord.text.toString().split(" ")[i]
                            } else {
                                "$param\n" + viewBinding.tvWord.text.toString().split(" ")[i]
                            }
                        }
                        mIse?.startEvaluating(param, null, mEvaluatorListener)
                    } else {
                        // A single word is sent as the [word] header, a line break and the word,
                        // e.g. "[word]\napple".
                        mIse?.startEvaluating("[word]\n" + viewBinding.tvWord.text, null, mEvaluatorListener)
                    }
                    // Cleared after the call so that only the coming onResult fills it.
                    mLastResult = null
                } else {
                    val text = viewBinding.tvContent.text.toString()
                    if (text.isEmpty()) {
                        ToasterUtilsI.warning("无测评数据无法录音测评")
                        return@setOnPressListener
                    }
                    // Sentence mode uses the read_sentence category and sends the whole sentence
                    // on one line after a [content] header.
                    setParams(2)
                    mIse?.startEvaluating("[content]\n" + viewBinding.tvContent.text, null, mEvaluatorListener)
                    mLastResult = null
                }
            } else {
                // Matches the press path: without permission no evaluation was started, so there
                // is nothing to stop or show.
                if (!hasPermission()) {

                    return@setOnPressListener
                }
                viewBinding.tvTipsRecord.visibility = View.VISIBLE
                viewBinding.ivGif.visibility = View.INVISIBLE
                viewBinding.sivSoundRecord.isSelected = false
                // Worked case: a release 800 ms after the press stops the evaluator and leaves
                // isRecord false, so its result is dropped; at 1500 ms isRecord becomes true and
                // the result is scored when onResult arrives.
                val timeDiff = System.currentTimeMillis() - startRecordMillions
                if (timeDiff < 1000) {
                    if (mIse?.isEvaluating == true) {
                        mIse?.stopEvaluating()
                    }
                    ToasterUtilsI.warning("测评时间少于1秒，请重新测评")
                    LogUtils.error("少于一秒")
                    isRecord = false
                } else {
                    if (mIse?.isEvaluating == true) {
                        mIse?.stopEvaluating()
                    }
                    isRecord = true
                    // The replay button appears only after an attempt of at least a second.
                    viewBinding.sivPlayRecord.visibility = View.VISIBLE
                }




                // Only a running GifDrawable is stopped; the cast relies on Glide having loaded
                // the GIF into ivGif on the press.
                if (viewBinding.ivGif?.drawable != null && (viewBinding.ivGif?.drawable as GifDrawable).isRunning) {
                    (viewBinding.ivGif?.drawable as GifDrawable).stop()
                }
            }
        }
        viewBinding.sivPlayRecord.setOnClickListener(RecordPlayClickListener(viewBinding.sivPlayRecord, 500, this))
        viewBinding.ll02.setOnClickListener(SoundUrlPlayClickListener(viewBinding.ll02, 500, this))
        viewBinding.ivAddBook.setOnClickListener(SpeechIseFragmentAddBookClickListener(viewBinding.ivAddBook, 500, this))

        viewBinding.ivAddKnow.setOnClickListener(SpeechIseFragmentAddKnowClickListener(viewBinding.ivAddKnow, 500, this))
        viewBinding.ivAddLike.setOnClickListener(SpeechIseFragmentAddLickClickListener(viewBinding.ivAddLike, 500, this))

        viewBinding.tvPrevious.setOnClickListener(SpeechIseFragmentPreviousClickListener(viewBinding.tvPrevious, 500, this))//上一个
        viewBinding.tvNext.setOnClickListener(SpeechIseFragmentNextClickListener(viewBinding.tvNext, 500, this)) //下一个


        //设置单词内容  从接口获取数据 后 执行
        model.contentSuccess.observe(viewLifecycleOwner) {
            // Without a single-word id the current item of the home list is shown, and a null item
            // means the day's list is finished, so only a toast appears. With an id, the loaded
            // word detail is shown if present.
            if (model.id.isEmpty()) {
                val selectedContent = model.getSelectedContent()
                if (selectedContent == null) {
                    ToasterUtilsI.warning("您已完成今日的学习计划")
                } else {
                    setContent(selectedContent)
                }
            } else {
                model.wordDetail?.let { wordDetail ->
                    setContent(item2 = wordDetail)
                }
            }
        }


        //判断是否显示单词的上一个下一个对应的图标
        if (isSwitch) {
            // This block runs after the model.id check, so it decides the final visibility: in
            // word mode isSwitch true shows the buttons, and false hides them in both modes.
            if ((requireActivity() as SpeechIseActivity).isWord()) {
                viewBinding.tvPrevious.visibility = View.VISIBLE
                viewBinding.tvNext.visibility = View.VISIBLE
            }
        } else {

            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE

        }

        // When this list arrives the current item is re-read from the model and rendered; the list
        // itself is only read for its size.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val selectedContent = model.getSelectedContent()
            if (selectedContent != null) {
                setContent(selectedContent)//单词内容
            }
            it.size
        }


    }

    /**
     * Checked on both press and release of the record button.
     */
    fun hasPermission(): Boolean {
        return XXPermissions.isGranted(mActivity, Permission.RECORD_AUDIO)
    }

    /**
     * Explains the need first; the system request runs only if the user confirms the dialog, and
     * SpeechIseFragmentPermissionRequestCallback handles the outcome.
     */
    private fun requestPermission() {
        val dialog = HintDialog("麦克风录音权限",
            "“" + AppUtils.getAppName() + "”语音测评需要麦克风录音权限用于录取用户发音。",
            sure = {
                XXPermissions.with(this)
                    .permission(Permission.RECORD_AUDIO)
                    .request(SpeechIseFragmentPermissionRequestCallback(this))
            }
        )
        dialog.show(childFragmentManager)
    }

    /**
     * The property pattern already compiles to a JVM getter named getPattern, so this function is
     * renamed to pattern on the JVM to avoid a signature clash; Kotlin callers still call
     * getPattern().
     */
    @JvmName("pattern")
    fun getPattern(): Pattern {
        return pattern
    }

    /**
     * The activity owns the index; this only writes it there and leaves the local field unchanged
     * until getCurrentPostion runs.
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as SpeechIseActivity).setcurrentPosition(currentPosition)
    }

    /**
     * Pulls the index from the activity into currentPosition; wordLexiconGetWordInfo calls it
     * before indexing.
     */
    fun getCurrentPostion() {
        currentPosition = (requireActivity() as SpeechIseActivity).getcurrentPosition()
    }

    /**
     * Renders a home-list item or a word detail; callers pass one of the two. Each branch picks
     * the audio URL, fills the word, phonetic, meaning and sentence views and feeds the split
     * helper; the shared tail below shows the record controls and hides old scores.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        judgeIsVisible(item, item2, null)
        item?.let {
            val wordsCode = it.vocabularyObject?.wordsCode
            it.vocabularyObject?.pronUk
            val vocabularyObject = it.vocabularyObject
            // US audio is preferred with UK as fallback. model.sound is reset from the fycs
            // setting, or 3 without one, only when the URL changes, so re-rendering the same word
            // keeps it.
            val pronUs = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            val familiar = it.isFamiliar
            val favorites = it.isFavorites
            if (pronUs != model.soundUrl) {
                model.soundUrl = pronUs ?: ""
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }

            wordPhonicsCopy = it.vocabularyObject?.wordPhonics.toString()
            // Content type 1 takes its sentence from the activity's iseContent; types 2 and 3 use
            // finesseWord and then wordSpoken, so when both exist wordSpoken's sentence wins. Any
            // other type leaves the sentence views as they were.
            when ((requireActivity() as SpeechIseActivity).isContentType()) {
                1 ->   //基础单词
                {
                    val iseContent = (requireActivity() as SpeechIseActivity).iseContent
                    iseContent?.let {
                        viewBinding.tvContent.text = it.playContentEn
                        viewBinding.tvContentMean.text = it.playContentCn
                        if (it.isSlowPlay && it.playUrlSlow.isNotEmpty()) {
                            viewBinding.ivSlowPlay.visibility = View.VISIBLE
                            viewBinding.ivSlowPlay.setOnClickListener(SpeechIseSlowClickListener1(viewBinding.ivSlowPlay, 500, this, iseContent))
                        }
                        if (it.isPlay && it.playUrl.isNotEmpty()) {
                            viewBinding.ivPlay.visibility = View.VISIBLE
                            viewBinding.ivPlay.setOnClickListener(SpeechIsePlayClickListener1(viewBinding.ivPlay, 500, this, iseContent))
                        }
                        setAdapterDataInit2(it.playContentEn)
                    }
                }

                2, 3 -> {
                    vocabularyObject?.finesseWord?.let {
                        viewBinding.tvContent.text = it.sentenceEn
                        viewBinding.tvContentMean.text = it.sentenceCn
                        it.sentenceEn?.let { it1 -> setAdapterDataInit2(it1) }
                    }
                    vocabularyObject?.wordSpoken?.let {
                        val spoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(it)
                        viewBinding.tvContent.text = spoken?.sentence
                        viewBinding.tvContentMean.text = spoken?.spokenCn
                        spoken?.sentence?.let { it1 -> setAdapterDataInit2(it1) }
                    }
                }
            }
            val soundUk = vocabularyObject?.soundUk
            // With US audio turned off the UK URL replaces the one chosen above. For example
            // soundUs "u" and soundUk "k" end with model.soundUrl "k"; with US audio on it stays
            // "u".
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }
            // Flag value 2 means marked; any other value, including null, shows the icon
            // unselected.
            viewBinding.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.ivAddKnow.isSelected = it.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = it.isFavorites == 2
            viewBinding.tvWord.text = wordsCode

            vocabularyObject?.pronUs
            val pronUK = vocabularyObject?.pronUk
            viewBinding.tvPhoneticUk.text = pronUK
            // The meaning is wordsName, with the translation on a second line only when it is not
            // empty.
            viewBinding.tvMeans.text = (vocabularyObject?.wordsName ?: "") + (if (vocabularyObject?.translation.isNullOrEmpty()) "" else "\n" + vocabularyObject?.translation)
            vocabularyObject?.translation
            val sequence = vocabularyObject?.wordSplit
            // A word with split data hands it to the split helper and hides the tips.
            if (!sequence.isNullOrEmpty()) {
                splitPronounceHelper.setData4(vocabularyObject)
                splitPronounceHelper.setWord2(1)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }

            // Runs after the split block and overrides its choice whenever datasIds is not empty:
            // tips show for a phrase containing a space and hide for a single word.
            if (datasIds.isNotEmpty()) {
                if (wordsCode != null && wordsCode.contains(" ")) {
                    viewBinding.tvTips.visibility = View.VISIBLE
                    viewBinding.ivTips.visibility = View.VISIBLE
                } else {
                    viewBinding.tvTips.visibility = View.GONE
                    viewBinding.ivTips.visibility = View.GONE
                }

            }
        }

        // Same steps for a word-detail bean; this branch passes the bean to setData3 and calls
        // setWord2 after hiding the tips.
        item2?.let {
            val wordsCode = it.wordsCode
            val pronUK = it.pronUk
            val pronUs = it.soundUs ?: it.soundUk
            val familiar = it.isFamiliar
            val favorites = it.isFavorites
            if (pronUs != model.soundUrl) {
                model.soundUrl = pronUs ?: ""
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }
            val soundUk = it.soundUk

            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }
            soundUk?.length

            wordPhonicsCopy = it.wordPhonics.toString()

            viewBinding.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.ivAddKnow.isSelected = it.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = it.isFavorites == 2
            viewBinding.tvWord.text = wordsCode
            when ((requireActivity() as SpeechIseActivity).isContentType()) {
                1 ->   //基础单词
                {
                    val iseContent = (requireActivity() as SpeechIseActivity).iseContent
                    iseContent?.let {
                        viewBinding.tvContent.text = it.playContentEn
                        viewBinding.tvContentMean.text = it.playContentCn
                        if (it.isSlowPlay && it.playUrlSlow.isNotEmpty()) {
                            viewBinding.ivSlowPlay.visibility = View.VISIBLE
                            viewBinding.ivSlowPlay.setOnClickListener(SpeechIseSlowClickListener1(viewBinding.ivSlowPlay, 500, this, iseContent))
                        }
                        if (it.isPlay && it.playUrl.isNotEmpty()) {
                            viewBinding.ivPlay.visibility = View.VISIBLE
                            viewBinding.ivPlay.setOnClickListener(SpeechIsePlayClickListener2(viewBinding.ivPlay, 500, this, iseContent))
                        }
                        setAdapterDataInit2(it.playContentEn)
                    }
                }

                2, 3 -> {
                    it.finesseWord?.let {
                        viewBinding.tvContent.text = it.sentenceEn
                        viewBinding.tvContentMean.text = it.sentenceCn
                        it.sentenceEn?.let { it1 -> setAdapterDataInit2(it1) }
                    }
                    it.wordSpoken?.let {
                        val spoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(it)
                        viewBinding.tvContent.text = spoken?.sentence
                        viewBinding.tvContentMean.text = spoken?.spokenCn
                        spoken?.sentence?.let { it1 -> setAdapterDataInit2(it1) }
                    }
                }
            }
            it.pronUs
            viewBinding.tvPhoneticUk.text = it.pronUk
            viewBinding.tvMeans.text = (it.wordsName ?: "") + (if (it.translation.isNullOrEmpty()) "" else "\n" + it.translation)
            it.translation
            val sequence = it.wordSplit
            if (!sequence.isNullOrEmpty()) {
                splitPronounceHelper.setData3(it)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
                splitPronounceHelper.setWord2(1)
            }


        }

        // Shared tail: record controls and tip become visible, sentence scores stay hidden until a
        // new result, and the audio buttons depend on whether a sound URL was found.
        viewBinding.sivPlayCorn.visibility = View.VISIBLE
        viewBinding.sivSoundRecord.visibility = View.VISIBLE
        viewBinding.tvTipsRecord.visibility = View.VISIBLE

        viewBinding.contentScore.visibility = View.INVISIBLE
        viewBinding.tvTotalScore.visibility = View.INVISIBLE
        viewBinding.rbContentEvl.visibility = View.INVISIBLE

        viewBinding.tvAccuracyScore.visibility = View.INVISIBLE

        viewBinding.tvFluencyScore.visibility = View.INVISIBLE

        viewBinding.tvIntegrityScore.visibility = View.INVISIBLE

        viewBinding.tvContentMean.visibility = View.VISIBLE

        // An empty URL hides both play controls, so a word without audio offers nothing to play.
        if (model.soundUrl.isNullOrEmpty()) {
            viewBinding.ll02.visibility = View.INVISIBLE
            viewBinding.sivPlayCorn.visibility = View.INVISIBLE
        } else {
            viewBinding.ll02.visibility = View.VISIBLE
            viewBinding.sivPlayCorn.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the word at currentPosition: by id through wordLexiconGetWordInfo2 into the list-item
     * setContent, and from datas by infoId into the WordInfo setContent plus getHomeKSBDCBJ. An
     * index beyond a list's end skips that list; if both lists hold the index, both loads run.
     */
    fun wordLexiconGetWordInfo() {
        getCurrentPostion()
        if (datasIds.size > currentPosition) {
            datasIds.getOrNull(currentPosition)?.let {
                modelSignle.wordLexiconGetWordInfo2(it) { bean ->
                    setContent(bean, null)
                }
            }
        }

        if (datas.size > currentPosition) {
            val wordInfo = datas.getOrNull(currentPosition)
            wordInfo?.infoId?.let {
                modelSignle.wordLexiconGetWordInfo(it) { bean ->
                    setContent(bean)
                }
                modelSignle.getHomeKSBDCBJ(it, true)
            }
        }

    }

    /**
     * Cached ids or unit words are used first; only when both are empty is the unit fetched. The
     * fetch replaces datas, sets totalCount to its size and then loads the current word; a null
     * word list leaves everything unchanged.
     */
    private fun wordLexiconGetBookUnitWord() {
        if (datasIds.size > 0) {
            wordLexiconGetWordInfo()
            return
        }
        if (datas.size > 0) {
            wordLexiconGetWordInfo()
            return
        }
        modelSignle.wordLexiconGetBookUnitWord(unitId) { bean ->
            bean?.wordInfoList?.let { wordInfoList ->
                datas.clear()
                datas.addAll(wordInfoList)
                totalCount = datas.size
                wordLexiconGetWordInfo()
            }
        }
    }

    /**
     * Renders a textbook WordInfo and records it as modelSignle.currentWord, the object that the
     * familiar, favourite and custom-book actions later mark.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        judgeIsVisible(null, null, wordInfo)
        modelSignle.currentWord = wordInfo

        wordInfo?.let {
            wordPhonicsCopy = it.wordPhonics.toString()
        }
        // With US audio on, the US URL is used and falls back to the UK one; with it off only
        // phoneticEnAudio is used.
        val pronUs = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        if (pronUs != model.soundUrl) {
            model.soundUrl = pronUs ?: ""
            model.sound.value = getCurrentSetting()?.fycs ?: 3
        }
        if (model.soundUrl.isNullOrEmpty()) {
            viewBinding.ll02.visibility = View.INVISIBLE
            viewBinding.sivPlayCorn.visibility = View.INVISIBLE
        } else {
            viewBinding.ll02.visibility = View.VISIBLE
            viewBinding.sivPlayCorn.visibility = View.VISIBLE
        }
        // The helper must receive the word before getIseContentForIse is read, since the
        // iseContent stored in the activity here is what content type 1 below displays.
        _123MomentRememberHelper.setData2(wordInfo)
        (requireActivity() as SpeechIseActivity).iseContent = _123MomentRememberHelper.getIseContentForIse()

        val iseContent = (requireActivity() as SpeechIseActivity).iseContent
        // A non-empty sentence hides the tips.
        iseContent?.playContentEn?.let {
            if (it.isNotEmpty()) {
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        // A null word shows all three marks unselected.
        viewBinding.ivAddBook.isSelected = wordInfo != null && wordInfo.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo != null && wordInfo.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = wordInfo != null && wordInfo.isFavorites == 2



        viewBinding.tvWord.text = wordInfo?.english



        when ((requireActivity() as SpeechIseActivity).isContentType()) {
            1 ->   //基础单词
            {
                val iseContent = (requireActivity() as SpeechIseActivity).iseContent
                iseContent?.let {
                    viewBinding.tvContent.text = it.playContentEn
                    viewBinding.tvContentMean.text = it.playContentCn

                    if (it.isSlowPlay && it.playUrlSlow.isNotEmpty()) {
                        viewBinding.ivSlowPlay.visibility = View.VISIBLE
                        viewBinding.ivSlowPlay.setOnClickListener(SpeechIseSlowClickListener2(viewBinding.ivSlowPlay, 500, this, iseContent))
                    }
                    if (it.isPlay && it.playUrl.isNotEmpty()) {
                        viewBinding.ivPlay.visibility = View.VISIBLE
                        viewBinding.ivPlay.setOnClickListener(SpeechIsePlayClickListener3(viewBinding.ivPlay, 500, this, iseContent))
                    }
                    setAdapterDataInit2(it.playContentEn)

                }


            }

            2, 3 -> {
                wordInfo?.finesseWord?.let {
                    viewBinding.tvContent.text = it.sentenceEn
                    viewBinding.tvContentMean.text = it.sentenceCn
                    it.sentenceEn?.let { it1 -> setAdapterDataInit2(it1) }
                }
                wordInfo?.wordSpoken?.let {
                    val spoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(it)
                    viewBinding.tvContent.text = spoken?.sentence
                    viewBinding.tvContentMean.text = spoken?.spokenCn
                    spoken?.sentence?.let { it1 -> setAdapterDataInit2(it1) }
                }
            }
        }

        val pronUK = wordInfo?.phoneticEn
        viewBinding.tvPhoneticUk.text = pronUK
        viewBinding.tvMeans.text = (wordInfo?.chinese ?: "") + (if (wordInfo?.translation.isNullOrEmpty()) "" else "\n" + wordInfo?.translation)
        val sequence = wordInfo?.wordSplit
        if (!sequence.isNullOrEmpty()) {
            if (wordInfo != null) {
                // The split helper takes a ReciteVocabularyListGetWordBean, so the WordInfo is
                // converted first.
                splitPronounceHelper.setData3(assmbaleData(wordInfo))
                splitPronounceHelper.setWord2(1)
            }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }


        viewBinding.sivPlayCorn.visibility = View.VISIBLE
        viewBinding.sivSoundRecord.visibility = View.VISIBLE

        viewBinding.tvTipsRecord.visibility = View.VISIBLE

        viewBinding.contentScore.visibility = View.INVISIBLE
        viewBinding.tvTotalScore.visibility = View.INVISIBLE
        viewBinding.rbContentEvl.visibility = View.INVISIBLE

        viewBinding.tvAccuracyScore.visibility = View.INVISIBLE

        viewBinding.tvFluencyScore.visibility = View.INVISIBLE

        viewBinding.tvIntegrityScore.visibility = View.INVISIBLE

        viewBinding.tvContentMean.visibility = View.VISIBLE
    }

    /**
     * Fills a ReciteVocabularyListGetWordBean by position with the split, audio, spelling, phonics
     * and word fields of a WordInfo and null for the rest. The arguments are positional, so a
     * change in that bean's constructor order moves these values into other fields with no compile
     * error as long as the types still fit.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, wordInfo.phoneticUsSplit, null,
            null, null, null, null,
            wordInfo.phoneticEnAudio, wordInfo.phoneticUsAudio, null, null,
            null, null, null, null,
            null, wordInfo.wordInfoSpellList, null, wordInfo.wordPhonics,
            wordInfo.english, null, wordInfo.wordSplit, null,
            null, 0, null)

    }

    /**
     * Empties the split helper's adapters and the meaning text before a reload.
     */
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter() //拼读折叠展开


        viewBinding.tvMeans.text = ""

    }

    /**
     * Called on every onResume, so the screen reloads whenever it comes back. The first matching
     * route wins: a textbook id list, then the look-all-done detail, then home study or textbook
     * unit.
     */
    fun getData(isRefresh: Boolean) {
        resumeClear()
        wordPhonicsCopy = ""
        if (idlist.isNotEmpty() && datasIds.size > 0) {
            wordLexiconGetBookUnitWord()
            return
        }

        if (isFromLookAllDoneStudy) {
            model.contents.clear()
            model.getWordDetail2()
            return
        }
        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }

    }

    /**
     * Toggles the familiar mark. A value of 1 becomes 2 at once and is sent with addHomeGXCK type
     * 2; the toast, the optional SLCTSDialog (setting slcts 1) and the selected icon wait for the
     * callback. Any other value becomes 1, the entry is deleted by familiarId and the icon clears
     * at once. The object toggled is the selected list item, model.wordDetail, or in textbook mode
     * modelSignle.currentWord and modelSignle.word, both if both are set.
     */
    fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {

                val selectedContent = model.getSelectedContent()
                selectedContent?.let {


                    if (it.isFamiliar == 1) {
                        it.isFamiliar = 2
                        model.addHomeGXCK(2, null, it.vocabularyObject?.wordsCode,
                            it.vocabularyId ?: "", 2) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (getCurrentSetting()?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    } else {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    // Setting contentSuccess re-runs the observer in onViewCreated, which
                    // re-renders from model with the changed flag.
                    model.contentSuccess.value = true
                }
            } else {
                val wordDetail = model.wordDetail
                wordDetail?.let {
                    if (it.isFamiliar == 1) {
                        it.isFamiliar = 2
                        model.addHomeGXCK(2, null, it.wordsCode,
                            it.id ?: "", 2) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (getCurrentSetting()?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    } else {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }

            }

        } else {

            modelSignle.currentWord?.let {

                if (it.isFamiliar == 1) {
                    it.isFamiliar = 2
                    model.addHomeGXCK(2, null, it.english,
                        it.infoId ?: "", 2) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (getCurrentSetting()?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }

                } else {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
            modelSignle.word?.let {

                if (it.isFamiliar == 1) {
                    it.isFamiliar = 2
                    model.addHomeGXCK(2, null, it.wordsCode,
                        it.id ?: "", 2) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (getCurrentSetting()?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }

                } else {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
        }

    }

    /**
     * Toggles the favourite mark the same way as addKnow, with type 3. The id returned by the add
     * call is kept as favoritesId, the id a later toggle deletes. The icon passed in is updated
     * from the flag at once in the home-list and textbook currentWord cases; the detail cases
     * re-render through contentSuccess instead.
     */
    fun addLick(it: StateListImageView) {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val selectedContent = model.getSelectedContent()
                selectedContent?.let { bean ->


                    if (bean.isFavorites == 1) {
                        bean.isFavorites = 2

                        model.addHomeGXCK(3, null, bean.vocabularyObject?.wordsCode,
                            bean.vocabularyId ?: "", 2) { result ->
                            bean.favoritesId = result?.toString()
                        }

                    } else {
                        bean.isFavorites = 1
                        model.deleteWordInBook(bean.favoritesId ?: "")
                    }
                    it.isSelected = bean.isFavorites == 2
                }
            } else {
                val wordDetail = model.wordDetail
                wordDetail?.let { bean ->
                    if (bean.isFavorites == 1) {
                        bean.isFavorites = 2
                        model.addHomeGXCK(3, null, bean.wordsCode,
                            bean.id ?: "", 2) { result ->
                            bean.favoritesId = result?.toString()
                        }
                    } else {
                        bean.isFavorites = 1
                        model.deleteWordInBook(bean.favoritesId ?: "")
                    }
                    model.contentSuccess.value = true
                }

            }
        } else {
            modelSignle.currentWord?.let { bean ->
                if (bean.isFavorites == 1) {
                    bean.isFavorites = 2
                    model.addHomeGXCK(3, null, bean.english,
                        bean.infoId ?: "", 2) { result ->
                        bean.favoritesId = result?.toString()
                    }

                } else {
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")
                }
                it.isSelected = bean.isFavorites == 2

            }
            modelSignle.word?.let { bean ->
                if (bean.isFavorites == 1) {
                    bean.isFavorites = 2
                    model.addHomeGXCK(3, null, bean.wordsCode,
                        bean.id ?: "", 2) { result ->
                        bean.favoritesId = result?.toString()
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
     * Adds the word to the custom book. The id prefers the detail bean over the selected item (or
     * modelSignle.word over currentWord in textbook mode), and isCustom defaults to 1. The flag
     * goes in an IntRef so the callback receives a mutable holder with the current value.
     */
    fun addBook() {
        if (!isFromTextbook) {
            val id = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            val customInt = Ref.IntRef()
            customInt.element = model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom ?: 1
            id?.let {
                model.customBookAddWord(it, AddBookCustomCallback(customInt, this))
            }
        } else {
            val id = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            val customInt = Ref.IntRef()
            customInt.element = modelSignle.word?.isCustom ?: modelSignle.currentWord?.isCustom ?: 1
            id?.let {
                modelSignle.customBookAddWord(it, SpeechIseFragmentAddBookWordCallback(customInt, this))
            }
        }

    }

    /**
     * Plays the success or failure sound only when the voice setting was on at construction.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(
                if (isCorrect) R.raw.success else R.raw.failure, null
            )
        }


    }

    /**
     * Splits a whole score into fail (0..59) and pass (60..100); a score outside 0..100 does
     * nothing. For example 59 plays the failure sound with the keep-it-up image and 75 plays the
     * success sound. Callers truncate float scores first, so 59.9 counts as 59.
     */
    fun setScoreDynamicEffect(score: Int) {
        phoneticBgs[0]
        when {
            score in 0..59 -> {
                setRight(false)
                setResultSrcImg(score)
            }
            score in 60..100 -> {
                setRight(true)
                setResultSrcImg(score)
            }
        }
    }

    /**
     * Makes both result images visible but sets the picture only in the current mode's view; the
     * bands are 0..59, 60..79 and 80..100. setRight hides both again after a second.
     */
    fun setResultSrcImg(score: Int) {
        viewBinding?.ivResult?.visibility = View.VISIBLE
        viewBinding.ivContentResult.visibility = View.VISIBLE
        when {
            score in 0..59 -> {
                if ((requireActivity() as SpeechIseActivity).isWord()) {
                    viewBinding?.ivResult?.setImageResource(R.drawable.icon_keep_it_up)
                } else {
                    viewBinding.ivContentResult.setImageResource(R.drawable.icon_keep_it_up)
                }
            }
            score in 60..79 -> {
                if ((requireActivity() as SpeechIseActivity).isWord()) {
                    viewBinding?.ivResult?.setImageResource(R.drawable.icon_grwat)
                } else {
                    viewBinding.ivContentResult.setImageResource(R.drawable.icon_grwat)
                }
            }
            score in 80..100 -> {
                if ((requireActivity() as SpeechIseActivity).isWord()) {
                    viewBinding?.ivResult?.setImageResource(R.drawable.icon_perfact)
                } else {
                    viewBinding.ivContentResult.setImageResource(R.drawable.icon_perfact)
                }
            }
        }
    }

    /**
     * The hide task is posted on tvMeans, so the result images disappear 1000 ms after the score
     * is shown.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        // 一秒后隐藏结果图标
        viewBinding.tvMeans.postDelayed({
            val binding = viewBinding ?: return@postDelayed
            binding.ivResult?.visibility = View.GONE
            binding.ivContentResult?.visibility = View.GONE
        }, 1000)
    }

    /**
     * Configures the evaluator for one attempt: type 1 reads a word, any other type a sentence,
     * both in English with complete results. category and result_level are stored in fields before
     * the null check, so paserResultISE sees this attempt's values even without an evaluator.
     */
    private fun setParams(type: Int) {

        language = "en_us"
        if (type == 1) {
            category = "read_word"
        } else {
            category = "read_sentence"
        }
        result_level = "complete"
        val mIse = this.mIse ?: return
        if ("zh_cn" == language) {
            mIse.setParameter("ent", "cn_vip")
        }
        if ("en_us" == language) {
            mIse.setParameter("ent", "en_vip")
        }
        mIse.setParameter("subject", "ise")
        mIse.setParameter("plev", "0")
        mIse.setParameter("ise_unite", "1")
        mIse.setParameter("rst", "entirety")
        mIse.setParameter("extra_ability", "syll_phone_err_msg;pitch;multi_dimension")
        //设置评测语言
        mIse.setParameter("language", language)
        //设置评测题型
        mIse.setParameter("category", category)
        //设置文本编码格式
        mIse.setParameter("text_encoding", "utf-8")
        //设置音频前端点:静音超时时间，单位ms
        mIse.setParameter("vad_bos", "5000")
        //设置音频后端点:后端点静音检测时间，单位ms
        mIse.setParameter("vad_eos", "1800")
        //设置录音时间
        mIse.setParameter("speech_timeout", "-1")
        //设置返回结果格式
        mIse.setParameter("result_level", result_level)
        mIse.setParameter("aue", "opus")
        mIse.setParameter("audio_format", "wav")
        //设置音频保存路径
        val file = File(requireActivity().filesDir, "msc")
        // Creates filesDir/msc if needed; each attempt is given the same path, ise.wav, for its
        // audio.
        if (!file.exists()) {
            file.mkdirs()
        }
        mIse.setParameter(
            "ise_audio_path",
            requireActivity().filesDir?.absolutePath + "/msc/ise.wav"
        )
    }

    /**
     * Turns the stored XML into on-screen scores. Rejected attempts get all four scores set to 0.
     * In word mode the total is written to tvScore as "评分：   N" before setAdapterData runs,
     * because dealData parses that text back into a number; in sentence mode contentScore gets
     * "N分" before setAdapterData2 parses it. Scores are truncated, so 87.6 shows as 87.
     */
    fun paserResultISE() {
        //解析XML文本
        if (!TextUtils.isEmpty(mLastResult)) {
            if (("complete" == result_level
                        && ("simple_expression" == category
                        || "read_choice" == category || "topic" == category
                        || "retell" == category || "picture_talk" == category
                        || "oral_translation" == category))
            ) {
                ToasterUtilsI.warning("不支持解析该类型")
                return
            }
            val parser = XmlResultParser()
            val result: Result? = mLastResult?.let { parser.parse(it) }
            result!!
            if (result != null) {
                if (result.is_rejected == true) {
                    result.total_score = 0f
                    result.accuracy_score = 0f
                    result.fluency_score = 0f
                    result.integrity_score = 0f
                }
                //展示评测结果
                if ((requireActivity() as SpeechIseActivity).isWord()) {
                    viewBinding.tvScore.visibility = View.VISIBLE
                    viewBinding.rbEvl.visibility = View.VISIBLE
                    viewBinding.tvScore.text = "评分：   " + result.total_score?.toInt()
                    viewBinding.rbEvl.progress = result.total_score?.toInt() ?: 0
                    result.total_score?.let {
                        setScoreDynamicEffect(it.toInt())
                    }
                    setAdapterData(result)
                } else {
                    viewBinding.contentScore.visibility = View.VISIBLE
                    viewBinding.rbContentEvl.visibility = View.VISIBLE
                    viewBinding.tvTotalScore.visibility = View.VISIBLE
                    viewBinding.tvAccuracyScore.visibility = View.VISIBLE

                    viewBinding.tvFluencyScore.visibility = View.VISIBLE

                    viewBinding.tvIntegrityScore.visibility = View.VISIBLE

                    viewBinding.contentScore.text = "${result.total_score?.toInt()}分"
                    viewBinding.rbContentEvl.progress = result.total_score?.toInt() ?: 0

                    // Each sub-score line is a grey label plus the score coloured by
                    // setScoreColor; a null score leaves only the label.
                    SpanUtils.with(viewBinding.tvAccuracyScore).apply {
                        append("发音：  ").setForegroundColor(0xFF666666.toInt())
                        result.accuracy_score?.let {
                            val score = it.toInt()
                            append("${score}分").setForegroundColor(setScoreColor(score))
                        }
                    }.create()

                    SpanUtils.with(viewBinding.tvFluencyScore).apply {
                        append("流利度：  ").setForegroundColor(0xFF666666.toInt())
                        result.fluency_score?.let {
                            val score = it.toInt()
                            append("${score}分").setForegroundColor(setScoreColor(score))
                        }
                    }.create()

                    SpanUtils.with(viewBinding.tvIntegrityScore).apply {
                        append("完整度：  ").setForegroundColor(0xFF666666.toInt())
                        result.integrity_score?.let {
                            val score = it.toInt()
                            append("${score}分").setForegroundColor(setScoreColor(score))
                        }
                    }.create()
                    setAdapterData2(result)
                    result.total_score?.let {
                        setScoreDynamicEffect(it.toInt())
                    }
                }
                LogUtils.error("评测结果ssss$result")
            } else {
                ToasterUtilsI.warning("解析结果为空")
            }

        }
    }

    /**
     * Flattens sentences, words, syllables and phones into one list and gives each phone its
     * syllable's score. For example syllables scored 80 (phones a, b) and 50 (phone c) give a 80,
     * b 80, c 50. Colours, letters and phonetic data are then added before the list reaches a new
     * adapter.
     */
    fun setAdapterData(result: Result) {

        answerAdapter = ItemSpeechIseResultAdapter() //单词拼读
        val list = mutableListOf<Phone>()
        result.sentences?.forEach Sentences@{ sentences ->
            sentences?.words?.forEach Words@{ word ->
                val sylls = word?.sylls
                sylls?.forEach Sylls@{ syll ->
                    syll?.phones?.forEach Phone@{ phone ->
                        if (phone != null) {
                            phone.phone_score = syll.syll_score
                            list += phone
                        }
                    }
                }
            }
        }

        val scoreColors = arrayOf(
            0xFF0FE633.toInt(),
            0xFFFF9018.toInt(),
            0xFF45A5FF.toInt()
        )
        // Only the second colour is used, for phones with no matching split entry.
        val error = scoreColors[1]
        // Copies text colours from the split helper's entries by index. With 5 phones and 3
        // entries, phones 0 to 2 copy colours and 3 and 4 get the error colour; with fewer phones
        // than entries the extra entries are ignored. Without entries every phone gets the error
        // colour.
        val w = splitPronounceHelper.getWordInfoList()
        if (w != null && w.size > 0) {
            if (list.size == w.size) {
                for (index in w.indices) {
                    list[index].textColor = w[index].textColor

                }
            } else if (list.size > w.size) {
                for (index in list.indices) {
                    if (index > w.size - 1) {
                        list[index].textColor = error

                    } else {
                        list[index].textColor = w[index].textColor
                    }
                }
            } else if (list.size < w.size) {
                for (index in list.indices) {
                    list[index].textColor = w[index].textColor
                }
            }
        }
        if (w.isNullOrEmpty()) {
            for (index in list.indices) {
                list[index].textColor = error
            }
        }

        // dealData must run first: it sets letters and spellIpa, which getIpaData then completes
        // and looks up.
        dealData(list)
        getIpaData(list)
        viewBinding.recyclerViewAnswer.adapter = answerAdapter
        // Adds the spacing decoration once, even though the adapter is replaced on every result.
        if (viewBinding.recyclerViewAnswer.itemDecorationCount < 1) {
            viewBinding.recyclerViewAnswer.addItemDecoration(
                BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f))
            )
        }

        // Phonetic names containing "_back" are shown with it removed.
        if (list.isNotEmpty()) {
            list.forEach { phone ->
                phone.phontice = if (phone.phontice?.contains("_back") == true) phone.phontice?.replace("_back", "") else phone.phontice
            }
            answerAdapter.setList(list)
        }

    }

    // 根据单词拼写为每个音素分配对应的字母
    private fun dealData(array: MutableList<Phone>) {
        // p holds the part of the word not yet given to a phone; the letter loops below cut from
        // its front.
        var p = viewBinding.tvWord.text.toString()

        val l = viewBinding.tvWord.text.toString().length
        val scoreText = viewBinding.tvScore.text.toString().replace("评分：   ", "")
        // The total score is read back from the text paserResultISE wrote, so that format and this
        // prefix must stay in step.
        val s = scoreText.toInt()

        // 总分及格时把音素分数抬到及格线，不及格时压到及格线以下
        if (s >= 60 && array.size > 0) {
            // Worked case: with total 70 a phone at 35 rises 45, 55, 65; with total 40 a phone at
            // 95 falls 85, 75, 65, 55. The shown phones then agree with the pass or fail of the
            // whole word.
            array.forEach { phone ->
                while (phone.phone_score < 60f) phone.phone_score += 10f
            }
        }

        if (s < 60 && array.size > 0) {
            array.forEach { phone ->
                while (phone.phone_score > 60f) phone.phone_score -= 10f
            }
        }

        // 音素个数不超过单词字母数
        while (l < array.size && p != "axis") {
            // For example, "cat" with four phones loses its last phone, because the letter split
            // below needs at least one letter per phone. "axis" keeps its fifth phone for "s".
            array.removeLast()
        }

        array.forEach {
            it.content?.let { content -> phone_map[content] }?.length
        }



        // A few words get fixed letters per phone index; "even" is the only one that checks the
        // phone count first.
        when (p) {
            "axis" -> {
                array[0].letter = "a"
                array[1].letter = "x"
                array[2].letter = " "
                array[3].letter = "i"
                array[4].letter = "s"

            }
            "classmate" -> {
                array[0].letter = "c"
                array[1].letter = "l"
                array[2].letter = "a"
                array[3].letter = "ss"
                array[4].letter = "m"
                array[5].letter = "ae"
                array[6].letter = "t"

            }

            "tofu" -> {
                array[0].letter = "t"
                array[1].letter = "o"
                array[2].letter = "f"
                array[3].letter = "u"


            }
            "country" -> {
                array[0].letter = "c"
                array[1].letter = "ou"
                array[2].letter = "n"
                array[3].letter = "tr"
                array[4].letter = "y"

            }


            "even" -> {
                if (array.size == 4) {
                    array[0].letter = "e"
                    array[1].letter = "v"
                    array[2].letter = "e"
                    array[3].letter = "n"
                }


            }
            else -> {
                // 形如 a_e 结尾的单词
                if (p.length > 3 && p.last() == 'e' && p[p.length - 3] == 'a') {
                    array[array.size - 2].letter = "ae"
                    for (indexnew in 0 until array.size) {
                        val z = array[indexnew].content?.let { phone_map[it] }
                        if ((array[indexnew].letter?.length ?: 0) > 0) {
                            break
                        }
                        if (indexnew == array.size - 1) {
                            array[indexnew].letter = p.substring(0, p.length)
                        } else if ((z == "jh" || z == "ae") && indexnew == 0) {
                            val substring = p.substring(0, 1)
                            p = p.substring(1, p.length)
                            array[indexnew].letter = substring
                        } else if ((z == "p" || z == "t") && indexnew > 0 && indexnew < array.size - 1) {
                            // A "p" or "t" phone in the middle takes two letters when at least two
                            // remain, otherwise it takes one, and none if the word is used up.
                            if (p.length >= 2) {
                                val substring = p.substring(0, 2)
                                p = p.substring(2, p.length)
                                array[indexnew].letter = substring
                            } else if (p.isNotEmpty()) {
                                val substring = p.substring(0, 1)
                                p = p.substring(1, p.length)
                                array[indexnew].letter = substring
                            }
                        } else if ((z == "ae" || z == "ey" || z == "ih") && indexnew > 0 && indexnew < array.size - 1 && p.isNotEmpty()) {
                            val substring = p.substring(0, 1)
                            p = p.substring(1, p.length)
                            array[indexnew].letter = substring
                        } else if ((z?.length ?: 0) > p.length) {
                            if (p.length > 1) {
                                val substring = p.substring(0, 1)
                                p = p.substring(1, p.length)
                                array[indexnew].letter = substring
                            }
                        } else {
                            val substring = p.substring(0, z?.length ?: 0)
                            p = p.substring(z?.length ?: 0, p.length)
                            array[indexnew].letter = substring
                        }
                    }
                } else {
                    // Before the general split, apple and circle drop one phone, and words ending
                    // in "llow", or in "ite" with three phones, get fixed letters on their last
                    // phones; the loop below skips phones that already have letters.
                    if (p == "apple") {
                        array.removeAt(2)
                    } else if (p == "circle") {
                        array.removeAt(3)

                    } else if (p.endsWith("llow")) {
                        array[array.size - 2].letter = "ll"
                        array[array.size - 1].letter = "ow"

                    } else if (p.endsWith("ite") && array.size == 3) {
                        array[array.size - 1].letter = "t"
                        array[array.size - 2].letter = "ie"

                    }

                    // A leading "wh" goes to the first phone and is removed from p.
                    if (p.startsWith("wh")) {
                        array[0].letter = "wh"
                        p = p.substring(2)
                    }
                    // Worked case "cat" with phones k, ae, t: k maps to "k" and takes "c", ae maps
                    // to "a" and takes "a", and the last phone takes the rest, "t".
                    for (indexnew in 0 until array.size) {
                        val z = array[indexnew].content?.let { phone_map[it] }
                        if ((array[indexnew].letter?.length ?: 0) > 0) {
                            continue
                        }
                        //判定最后一个元素
                        if (indexnew == array.size - 1) {
                            // The last phone takes whatever letters remain, possibly none.
                            array[indexnew].letter = p.substring(0, p.length)
                        } else if ((z == "jh" || z == "ae" || z == "ao") && indexnew == 0) {
                            // A first phone whose mapped symbol is in this set takes one letter.
                            val substring = p.substring(0, 1)
                            p = p.substring(1, p.length)
                            array[indexnew].letter = substring
                        } else if ((z == "p" || z == "t") && indexnew > 0 && indexnew < array.size - 1) {
                            if (p.length >= 2) {
                                val substring = p.substring(0, 2)
                                p = p.substring(2, p.length)
                                array[indexnew].letter = substring
                            } else if (p.isNotEmpty()) {
                                val substring = p.substring(0, 1)
                                p = p.substring(1, p.length)
                                array[indexnew].letter = substring
                            }
                        } else if ((z == "ae" || z == "ey" || z == "ih") && indexnew > 0 && indexnew < array.size - 1 && p.isNotEmpty()) {
                            val substring = p.substring(0, 1)
                            p = p.substring(1, p.length)
                            array[indexnew].letter = substring
                        } else if ((z?.length ?: 0) > p.length) {
                            if (p.length > 1) {
                                val substring = p.substring(0, 1)
                                p = p.substring(1, p.length)
                                array[indexnew].letter = substring
                            }
                        } else {
                            // Otherwise a phone takes as many letters as its mapped symbol has, so
                            // "sh" takes two; a phone with no phone_map entry gets an empty letter
                            // and consumes nothing.
                            val substring = p.substring(0, z?.length ?: 0)
                            p = p.substring(z?.length ?: 0, p.length)
                            array[indexnew].letter = substring
                        }
                    }
                }
            }
        }

        // When phonics data exists it overrides the letter split: the phone list is trimmed or
        // padded to the colour list's size, and each entry's position list picks letters from the
        // word by index. For example positions [0, 1] in "ship" give "sh".
        val word = viewBinding.tvWord.text.toString()
        if (wordPhonicsCopy.isNotEmpty()) {
            val colorListBean = ReciteWordPhonicsUtils.json2ColorList(wordPhonicsCopy)

            if (colorListBean != null) {
                // Phones beyond the colour list's size are dropped from the end.
                while (array.size > colorListBean.size) {
                    array.removeLast()
                }
            }

            if (colorListBean != null && colorListBean.size > array.size) {
                while (colorListBean.size > array.size) {
                    // Pads with copies of the first phone's colour and letter, with empty content
                    // and the total score. For example, four colour entries and three phones add
                    // one phone. With no phone to copy, the new phone keeps its own defaults.
                    val phone = Phone()
                    phone.textColor = array.getOrNull(0)?.textColor ?: phone.textColor
                    phone.letter = array.getOrNull(0)?.letter
                    phone.content = ""
                    phone.phone_score = scoreText.toFloat()
                    array.add(phone)
                }
                for (index in 0 until array.size) {
                    colorListBean[index].position?.let { position ->
                        var result = ""
                        for (i in position.indices) {
                            if (position[i] != null) {
                                // Positions arrive as numbers, for example 1.0 from JSON, and are
                                // truncated to an index; null positions are skipped.
                                result += word[(position[i] as Number).toInt()]
                            }
                        }
                        array[index].letter = result
                    }
                }
            }
            // With equal sizes, which the trimming and padding above produce, each phone also
            // takes its phonetic name and spellIpa from the entry's sound.
            if (colorListBean != null && colorListBean.size > 0) {
                if (colorListBean.size == array.size) {
                    for (index in 0 until array.size) {
                        array[index].phontice = colorListBean[index].sound
                        array[index].spellIpa = colorListBean[index].sound
                        colorListBean[index].position?.let { position ->
                            var result = ""
                            for (i in position.indices) {
                                if (position[i] != null) {
                                    result += word[(position[i] as Number).toInt()]
                                }
                            }
                            array[index].letter = result
                        }
                    }
                } else if (colorListBean.size < array.size) {
                    for (index in 0 until colorListBean.size) {
                        colorListBean[index].position?.let { position ->
                            var result = ""
                            for (i in position.indices) {
                                if (position[i] != null) {
                                    result += word[(position[i] as Number).toInt()]
                                }
                            }
                            array[index].letter = result
                        }
                    }
                }
            }

        }

        // Split data wins last: when its size equals the phone count, each phone's content, letter
        // and spellIpa come from the matching entry.
        splitPronounceHelper.getWordInfoList()?.let { it ->
            if (it.isNotEmpty()) {
                if (array.size == it.size) {
                    array.forEachIndexed { index, phone ->

                        phone.content = it[index]?.spellEn
                        phone.letter = it[index]?.spellEn
                        phone.spellIpa = it[index]?.spellIpa

                    }
                }
            }
        }

    }

    /**
     * Colours the reference words of the sentence with the evaluator's word scores. Evaluator
     * words other than sil, silv and fil are collected; when the sentence score is 70 or more, any
     * below 60 are raised in steps of 10. Both lists are lowercased and each reference word takes
     * the first evaluator word with equal non-empty content, so a repeated word reuses the first
     * match.
     */
    fun setAdapterData2(result: Result) {
        val list = contentAdapter.data as ArrayList<Word>
        val list2 = mutableListOf<Word>()

        result.sentences?.forEach Sentences@{ sentences ->
            sentences?.words?.forEach Words@{ word ->
                //过滤空和sil
                if (word != null && !word.content.equals("sil") && !word.content.equals("silv") && !word.content.equals("fil")) {

                    // Parses the "N分" text written by paserResultISE. Example: total 75 and a word
                    // at 42 lifts it to 52 and then 62.
                    if (viewBinding.contentScore.text.toString().replace("分", "").toInt() >= 70) {
                        while (word.total_score < 60f) word.total_score += 10f
                    }
                    word.textColor = setScoreColor(word.total_score.toInt())
                    list2 += word
                }


            }
        }



        if (list.isNotEmpty() && list2.isNotEmpty()) {
            list.forEach { word ->
                word.content = word.content?.lowercase(Locale.getDefault())
            }
            list2.forEach { word ->
                word.content = word.content?.lowercase(Locale.getDefault())
            }

        }
        if (list.isNotEmpty() && list2.isNotEmpty()) {
            for (index1 in list.indices) {

                list[index1].textColor = setScoreColor(0)

                for (index2 in list2.indices) {
                    if (
                        list[index1].content.equals(list2[index2].content) && list[index1].content?.isNotEmpty() == true
                    ) {
                        list[index1].total_score = list2[index2].total_score
                        list[index1].textColor = list2[index2].textColor
                        break
                    }
                }
            }
        }

        // Rebuilds the coloured sentence, each word followed by two spaces.
        SpanUtils.with(viewBinding.tvContentResult).apply {
            for (i in list.indices) {
                this.append("${list[i].content}  ").setForegroundColor(list[i].textColor)
            }
        }.create()
    }

    /**
     * Maps a whole score to a colour: 0..60 gives index 8, 61..100 index 7, anything else index 0.
     */
    fun setScoreColor(score: Int): Int {
        var color = phoneticBgs[0]
        when (score) {
            in 0..60 -> {
                color = phoneticBgs[8]
            }
            in 61..100 -> {
                color = phoneticBgs[7]
            }
        }
        return color
    }


    /**
     * Prepares a sentence for scoring: replaces the content adapter, turns the text into Word
     * items and shows the uncoloured sentence in tvContentResult. setAdapterData2 later colours
     * this list.
     */
    fun setAdapterDataInit2(str: String) {


        contentAdapter = ItemSpeechIseContentAdapter() //单词内容拼读


        //去除 特殊符号
        val p = "[^a-zA-Z0-9\\s]".toRegex()
        // Each character other than letters, digits and whitespace becomes a space, then runs of
        // spaces shrink. Example: "Hello, world!" becomes "Hello world " and splits into "Hello",
        // "world" and an empty token, which setAdapterData2 never matches.
        val cleaned = str.replace(p, " ").replace("   ", " ").replace("  ", " ")
        val tokens = cleaned.split(" ")

        val list = mutableListOf<Word>()
        tokens.forEachIndexed { index, _ ->
            val word = Word()
            word.content = tokens[index]
            list.add(word)
        }


        SpanUtils.with(viewBinding.tvContentResult).apply {
            for (i in list.indices) {
                this.append("${list[i].content}  ").setForegroundColor(list[i].textColor)
            }
        }.create()

        viewBinding.recyclerViewContent.adapter = contentAdapter
        if (viewBinding.recyclerViewContent.itemDecorationCount < 1) {
            viewBinding.recyclerViewContent.addItemDecoration(
                BaseItemDecoration(SizeUtils.dp2px(2f), SizeUtils.dp2px(2f))
            )
        }

        if (list.isNotEmpty()) {
            contentAdapter.setList(list)
        }

    }

    /**
     * Completes phonetic data for each phone and requests its phonetic info. Without split data a
     * null or empty spellIpa falls back to stdSymbol. Before each lookup an m or n that is not the
     * last phone is queried as m1 or n1; for example a three-phone word starting with stdSymbol m
     * and ending with spellIpa n queries m1 first and n last.
     */
    private fun getIpaData(wordInfoSpellList: List<Phone>?) {
        if (model != null && wordInfoSpellList != null) {
            wordInfoSpellList.forEach {
                //未配置拆分音节时，默认使用标准音标
                if (splitPronounceHelper.getWordInfoList().isNullOrEmpty()) {
                    if (it.spellIpa.isNullOrEmpty()) {
                        it.spellIpa = it.stdSymbol
                    }
                }
            }
            val size = wordInfoSpellList.size - 1
            wordInfoSpellList.forEachIndexed { index2, word ->
                // 非末尾的 m、n 按 m1、n1 查询
                if (word.stdSymbol.equals("m", ignoreCase = false) && index2 < size) {
                    word.spellIpa = "m1"
                } else if (word.spellIpa.equals("m", ignoreCase = false) && index2 == size) {
                    word.spellIpa = "m"
                }

                if (word.spellIpa.equals("n", ignoreCase = false) && index2 < size) {
                    word.spellIpa = "n1"
                } else if (word.spellIpa.equals("n", ignoreCase = false) && index2 == size) {
                    word.spellIpa = "n"
                }
                // The key string is taken before the call, so resetting spellIpa below does not
                // change the query. The callback keeps the phonetic info on the phone.
                model.wordEsotericaGetPhoneticInfo(word.spellIpa ?: "") { bean ->
                    word.phoneticInfo = bean
                }
                // After the query the numbered forms are set back to plain m and n.
                if (word.spellIpa.equals("m1", ignoreCase = false) || word.spellIpa.equals("m2", ignoreCase = false)) {
                    word.spellIpa = "m"
                } else if (word.spellIpa.equals("n1", ignoreCase = false) || word.spellIpa.equals("n2", ignoreCase = false)) {
                    word.spellIpa = "n"
                }
            }
        }

    }

    /**
     * Resets the screen between items: true shows the word-mode controls, false hides them
     * together with the sentence scores; both reset the score label and the bar to 0. The current
     * mode's adapter and texts are then cleared, and sentence mode also resets the moment helper.
     */
    fun setViewVisibleAndClearData(vis: Boolean) {
        if (vis) {
            viewBinding.sivPlayCorn.visibility = View.VISIBLE
            viewBinding.sivSoundRecord.visibility = View.VISIBLE
            viewBinding.ivGif.visibility = View.VISIBLE
            viewBinding.sivPlayRecord.visibility = View.VISIBLE
            viewBinding.tvTipsRecord.visibility = View.VISIBLE
            viewBinding.tvScore.visibility = View.VISIBLE
            viewBinding.rbEvl.visibility = View.VISIBLE
            viewBinding.tvScore.text = "评分：   "
            viewBinding.rbEvl.progress = 0
        } else {

            viewBinding.sivPlayCorn.visibility = View.INVISIBLE
            viewBinding.sivSoundRecord.visibility = View.INVISIBLE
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
        if ((requireActivity() as SpeechIseActivity).isWord()) {
            answerAdapter.data.clear()
            answerAdapter.notifyDataSetChanged()
            viewBinding.tvWord.text = ""
            viewBinding.tvTips.text = ""
            viewBinding.tvMeans.text = ""
            viewBinding.tvPhoneticUk.text = ""
            viewBinding.ll02.visibility = View.INVISIBLE
            viewBinding?.ivResult?.visibility = View.GONE
        } else {
            contentAdapter.data.clear()
            contentAdapter.notifyDataSetChanged()
            _123MomentRememberHelper.resetData()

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
     * Reloads content on every resume, so returning from another screen shows fresh data, and
     * resumes the timer.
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

    /**
     * Stops the timer, sounds and speech and destroys the evaluator before the view goes away;
     * nulling mIse turns later ?. calls into no-ops.
     */
    override fun onDestroyView() {
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        mIse?.let {
            it.destroy()
            mIse = null
        }
        super.onDestroyView()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    fun judgeIsVisible(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null, wordInfo: WordLexiconGetWordInfoBean?) {
    }

    /**
     * Builds the fragment with its arguments under the keys onCreate reads; a null idlist or list
     * is stored as null and read back as an empty string.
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
            idlist: String? = null,
            list: String? = null,
            isFromLookAllDoneStudy: Boolean = false
        ): SpeechIseFragment {
            val fragment = SpeechIseFragment()
            val bundle = Bundle()
            bundle.putString("infoId", modelId)
            bundle.putBoolean("is_switch_spell_practice", isSwitch)
            bundle.putBoolean("is_relearning", isRelearning)
            bundle.putBoolean("is_from_textbook", isFromTextbook)
            bundle.putString("unit_id", unitId)
            bundle.putInt("current_position", currentPosition)
            bundle.putString("idlist", idlist)
            bundle.putString("list", list)
            bundle.putBoolean("isFromLookAllDoneStudy", isFromLookAllDoneStudy)
            fragment.arguments = bundle
            return fragment
        }
    }
}
