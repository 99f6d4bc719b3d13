/*
 * Shows a bottom popup where the learner holds a button to read a word or a sentence aloud, has
 * the SpeechEvaluator score the recording, and sees the scores broken down by phone or by word.
 * onCreate binds the views, wires the play, record and replay buttons and asks the model for the
 * word detail, which setContent turns into the text, meaning and sound URL that those buttons use.
 * Pressing the record button calls setParams and startEvaluating; releasing it stops the
 * evaluation, and the final XML result flows through paserResultISE into setAdapterData, dealData
 * and getIpaData for a word, or into setAdapterData2 for a sentence. The score text written into
 * tvScore and contentScore is read back by dealData and setAdapterData2, so those writes must come
 * first, and all four play buttons toggle the one AudioPlayer instance and reset through
 * mediaPlayerCallback.
 */
package com.welvalor.memorizewords.popup_window

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeImageView
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvaluator
import com.lxj.xpopup.core.BottomPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemSpeechIseContentAdapter
import com.welvalor.memorizewords.adapter.ItemSpeechIseResultAdapter
import com.welvalor.memorizewords.bean.IseContent
import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.bean.Result
import com.welvalor.memorizewords.bean.Word
import com.welvalor.memorizewords.databinding.PopupPureBreakIseBinding
import com.welvalor.memorizewords.dialog.HintDialog
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.utils.AudioPlayer
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XmlResultParser
import com.welvalor.memorizewords.utils.preventDuplicateClick
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

/**
 * isWord picks the single-word layout and scoring path; otherwise the sentence path runs and
 * isContentType chooses where the sentence comes from: 1 reads it from the IseContent JSON in
 * iseContentStr, 2 or 3 from the word detail, and any other value sets no sentence here. ise is
 * passed in rather than created here; the popup only sets parameters on it and starts or stops it.
 */
class PureBreakIsePopUp(
    var context: AppCompatActivity, var isWord: Boolean,
    var model: DetailJDActivity2Model2, var splitPronounceHelper: SplitPronounceHelper3, var ise: SpeechEvaluator?,
    var isContentType: Int = 0, var iseContentStr: String? = null
) :
    BottomPopupView(context) {

    /**
     * Looked up with findViewById in onCreate; they point at the same views as the matching
     * viewBinding properties, which the rest of the code uses instead.
     */
    lateinit var sivPlayCorn: ShapeImageView
    lateinit var sivSoundRecord: ShapeImageView
    lateinit var sivPlayRecord: ShapeImageView
    lateinit var viewBinding: PopupPureBreakIseBinding
    /**
     * Copy of the constructor's ise made in onCreate; setParams and the record handler go through
     * this field, while the sample play handler uses ise directly.
     */
    private var mIse: SpeechEvaluator? = null
    /**
     * Phonics JSON of the current word, filled by setContent; when not empty, dealData rebuilds
     * each phone's letters from the positions it holds.
     */
    private var wordPhonicsCopy = ""

    /**
     * language, category and result_level are set by setParams before each evaluation and read
     * back by paserResultISE to decide whether the result can be parsed.
     */
    private var language //语言
            : String? = null
    private var category //评测题型
            : String? = null
    private var result_level //结果等级
            : String? = null

    /**
     * Cleared right after each startEvaluating and filled by the listener; paserResultISE does
     * nothing while it is null or empty.
     */
    private var mLastResult //保存最新的结果
            : String? = null
    /**
     * False from each press until a release at least 1 s later; besides its use in the listener,
     * it blocks replay of ise.wav when no long enough recording was made.
     */
    internal var isRecord = false
    /**
     * Time of the latest press; the release handler compares the current time against it to apply
     * the 1000 ms minimum.
     */
    private var startRecordMillions: Long = System.currentTimeMillis()
    val pattern: Pattern = Pattern.compile("[\\u4E00-\\u9FFF]")

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pure_break_ise
    }

    /**
     * Both adapters are replaced with new instances on each setAdapterDataInit2 or setAdapterData
     * call, so a reference taken earlier no longer matches what the RecyclerView shows.
     */
    var contentAdapter: ItemSpeechIseContentAdapter = ItemSpeechIseContentAdapter()
    var answerAdapter: ItemSpeechIseResultAdapter = ItemSpeechIseResultAdapter()
    /**
     * Only the final chunk (isLast) is stored and parsed. Earlier chunks are dropped, so
     * mLastResult always holds one whole evaluation. The result of a press shorter than 1 s
     * (isRecord false) is dropped too.
     */
    private val evaluatorListener: EvaluatorListener = object : EvaluatorListener {
        override fun onResult(result: EvaluatorResult, isLast: Boolean) {
            if (isLast && isRecord) {
                val builder = StringBuilder()
                builder.append(result.resultString)
                mLastResult = builder.toString()
                LogUtils.error("评测结束" + builder.toString())
                // mLastResult is assigned before this call because paserResultISE reads the field,
                // not the callback argument.
                paserResultISE()
                LogUtils.error("开始解析结果")
            }
        }

        // Only logs: nothing is parsed and the score views keep their previous state.
        override fun onError(error: SpeechError) {
            LogUtils.error("error:" + error.errorCode + "," + error.errorDescription)
        }

        override fun onBeginOfSpeech() {}
        override fun onEndOfSpeech() {}
        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            LogUtils.error("当前音量：$volume")
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle) {
            // 当eventType为20001时，obj参数为sessionID，为当次会话的sid，可以用于日志定位问题
            if (20001 == eventType) {
                LogUtils.error("session id =" + obj.getString("session_id"))
            }
        }
    }
    /**
     * Maps evaluator phone codes to a spelling; dealData uses the length of the mapped value as
     * the number of word letters a phone takes and compares a few mapped values directly. Filled
     * by initPhoneMap at the start of onCreate.
     */
    private var phone_map = HashMap<String?, String>()
    /**
     * Color ints indexed by setScoreColor: index 8 for low scores, 7 for high ones and 0 for
     * anything outside 0 to 100.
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
        -390586,
    )

    // 播放结束后还原播放按钮
    internal val mediaPlayerCallback = object : MediaPlayer.OnCompletionListener {
        // Shared by every playAudio call in this popup, so whichever clip finishes, all play icons
        // return to their idle images and the record button and its hint come back.
        override fun onCompletion(mp: MediaPlayer?) {
            viewBinding.ivPlay.setImageResource(R.drawable.icon_play)
            viewBinding.ivSlowPlay.setImageResource(R.drawable.icon_slow_play)
            viewBinding.sivPlayRecord.setImageResource(R.drawable.icon_suspend_1)
            viewBinding.sivSoundRecord.visibility = View.VISIBLE
            viewBinding.tvTipsRecord.visibility = View.VISIBLE
        }
    }

    /**
     * Read once when the popup is built; a later change to the setting does not affect this
     * popup's success and failure sounds.
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()

    /**
     * Order matters: phone_map must be filled before any result reaches dealData, and viewBinding
     * must exist before the listeners below touch it. The word detail request is the last step and
     * fills the texts the record handler reads.
     */
    override fun onCreate() {
        super.onCreate()
        initPhoneMap()
        sivPlayRecord = findViewById(R.id.siv_play_record)
        sivSoundRecord = findViewById(R.id.siv_sound_record)
        sivPlayCorn = findViewById(R.id.siv_play_corn)
        viewBinding = PopupPureBreakIseBinding.bind(popupImplView!!)
        // Score, result and record controls start hidden in both layouts; setContent shows the
        // play and record controls once the word detail arrives, and paserResultISE shows the
        // scores.
        if (isWord) {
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
        }

        // A running evaluation is stopped first. Because AudioPlayer is one shared instance, a
        // press while any clip plays, even the learner's recording, only stops it; the next press
        // plays model.soundUrl, or an empty URL when it is null.
        viewBinding.sivPlayCorn.preventDuplicateClick {
            if (ise?.isEvaluating == true) {
                ise?.stopEvaluating()
            }
            if (AudioPlayer.getInstance(context).isPlaying) {
                AudioPlayer.getInstance(context).stopMediaPlayer()
            } else {
                AudioPlayer.getInstance(context)
                    .playAudio(model.soundUrl ?: "", callback = mediaPlayerCallback)
            }
        }
        // Assigned here, before the record listener is set, since that listener reads mIse on each
        // press.
        mIse = ise
        // Press-and-hold handler: isPressed true starts an evaluation, false stops it. Without
        // RECORD_AUDIO the press only asks for permission and the release returns early, so the
        // learner has to press again after granting it.
        viewBinding.sivSoundRecord.setOnPressListener { isPressed ->
            if (isPressed) {
                if (!hasPermission()) {
                    requestPermission()
                    return@setOnPressListener
                }
                // Reset so that any result still arriving from an earlier evaluation is ignored
                // until this press is released after at least 1 s.
                isRecord = false
                viewBinding.sivSoundRecord.isSelected = true
                //开始录音
                viewBinding.tvTipsRecord.visibility = View.INVISIBLE
                viewBinding.ivGif.visibility = View.VISIBLE
                Glide.with(context).asGif().load(R.drawable.gif_sound_record)
                    .into(viewBinding.ivGif)
                startRecordMillions = System.currentTimeMillis()
                // The text sent to the evaluator is a section tag followed by the reading text; a
                // tvWord of "ice cream" becomes "[word]\nice\ncream", one word per line, while a
                // sentence stays on one line after "[content]\n".
                if (isWord) {
                    val spokenContent = viewBinding.tvWord.text.toString()
                    if (spokenContent.isEmpty()) {
                        ToasterUtilsI.warning("无测评数据无法录音测评")
                        return@setOnPressListener
                    }
                    // Parameters are set before startEvaluating because they configure the shared
                    // evaluator for this call; 1 selects read_word.
                    setParams(1)
                    if (viewBinding.tvWord.text.toString().contains(" ")) {
                        val split = viewBinding.tvWord.text.toString().split(" ")
                        var strContent = "[word]"
                        for (item in split) {
                            strContent += "\n" + item
                        }

                        mIse?.startEvaluating(strContent, null, evaluatorListener)

                    } else {
                        mIse?.startEvaluating("[word]\n" + viewBinding.tvWord.text, null, evaluatorListener)
                    }

                    mLastResult = null
                } else {
                    val spokenContent = viewBinding.tvContent.text.toString()
                    if (spokenContent.isEmpty()) {
                        ToasterUtilsI.warning("无测评数据无法录音测评")

                        return@setOnPressListener
                    }
                    setParams(2)

                    mIse?.startEvaluating(
                        "[content]\n" + viewBinding.tvContent.text,
                        null,
                        evaluatorListener
                    )

                    mLastResult = null
                }
            } else {
                if (!hasPermission()) {
                    return@setOnPressListener
                }
                // The UI is restored before the length check, so a too-short press still returns
                // the button and hint to idle.
                viewBinding.tvTipsRecord.visibility = View.VISIBLE
                viewBinding.ivGif.visibility = View.INVISIBLE
                viewBinding.sivSoundRecord.isSelected = false

                // Example: pressed at t and released at t + 800 ms gives 800 < 1000, so the
                // evaluation is stopped and isRecord stays false; at t + 1200 ms it is stopped the
                // same way but isRecord becomes true and the replay button appears.
                if (System.currentTimeMillis() - startRecordMillions < 1000) {
                    if (mIse?.isEvaluating == true) mIse?.stopEvaluating()
                    ToasterUtilsI.warning("测评时间少于1秒，请重新测评")
                    LogUtils.error("少于一秒")
                    isRecord = false
                } else {
                    if (mIse?.isEvaluating == true) mIse?.stopEvaluating()
                    isRecord = true
                    viewBinding.sivPlayRecord.visibility = View.VISIBLE
                }
                // The GIF was started by Glide on press; it is stopped here only when the image
                // view holds a drawable, and the cast expects that drawable to be the GifDrawable
                // Glide set.
                if (viewBinding.ivGif.drawable != null) {
                    val gifDrawable: GifDrawable = viewBinding.ivGif.drawable as GifDrawable
                    if (gifDrawable.isRunning) {
                        gifDrawable.stop()
                    }
                }
            }
        }
        // Toggles playback of the saved recording on the shared AudioPlayer; when any clip is
        // playing, the press stops it and brings back the record controls, which stay hidden while
        // the recording plays.
        viewBinding.sivPlayRecord.preventDuplicateClick {
            if (AudioPlayer.getInstance(context).isPlaying) {
                viewBinding.sivPlayRecord.setImageResource(R.drawable.icon_suspend_1)
                AudioPlayer.getInstance(context).stopMediaPlayer()
                viewBinding.sivSoundRecord.visibility = View.VISIBLE
                viewBinding.tvTipsRecord.visibility = View.VISIBLE
            } else {
                if (!isRecord) {
                    ToasterUtilsI.warning("无录音数据")
                    return@preventDuplicateClick
                }
                // The file played is the ise_audio_path set by setParams; that path is the same
                // for every evaluation started here, so it holds whatever the most recent one
                // wrote.
                viewBinding.sivPlayRecord.setImageResource(R.drawable.icon_play_1)
                viewBinding.sivSoundRecord.visibility = View.INVISIBLE
                viewBinding.tvTipsRecord.visibility = View.INVISIBLE
                // 播放本次测评保存的录音
                AudioPlayer.getInstance(context)
                    .playAudio("${context.filesDir?.absolutePath}/msc/ise.wav", callback = mediaPlayerCallback)
            }
        }

        // The detail for model.id arrives in a callback and is passed to setContent as reciteWord;
        // until then the word and sentence texts are empty and a press on the record button only
        // shows a warning.
        model.getWordDetail(model.id) { detailJDDataResponse ->
            setContent(null, detailJDDataResponse)
        }

    }

    /**
     * Fills the popup from the word detail. Fields of reciteWord feed three consumers: tvWord and
     * tvContent supply the text to evaluate, model.soundUrl supplies the sample played by
     * sivPlayCorn, and wordPhonicsCopy feeds dealData. The tail after the null check resets the
     * score views and decides whether the sample controls show.
     */
    @SuppressLint("SetTextI18n")
    private fun setContent(item: KSBDCResponse.ListBean? = null, reciteWord: ReciteVocabularyListGetWordBean? = null) {
        if (reciteWord != null) {
            val wordsCode = reciteWord.wordsCode
            val pronUk = reciteWord.pronUk
            val soundUs = reciteWord.soundUs ?: reciteWord.soundUk
            val isFamiliar = reciteWord.isFamiliar
            val isFavorites = reciteWord.isFavorites
            val soundUk = reciteWord.soundUk
            wordPhonicsCopy = reciteWord.wordPhonics.toString()
            viewBinding.tvWord.text = wordsCode
            val phoneticUS = reciteWord.pronUs
            val phoneticUK = reciteWord.pronUk
            viewBinding.tvPhoneticUk.text = phoneticUK
            // Only the UK sound is stored, and a null becomes an empty string, which the check at
            // the end turns into hidden sample controls.
            model.soundUrl = reciteWord.soundUk ?: ""
            val wordsName = reciteWord.wordsName
            val translation = reciteWord.translation
            viewBinding.tvMeans.text = "" + (wordsName ?: "") +
                    if (translation.isNullOrEmpty()) "" else ("\n" + reciteWord.translation)
            val meaning = reciteWord.translation
            // Parsed on each call; only case 1 reads it, and only when the parse yields a non-null
            // object.
            val iseContent = GsonUtils.fromJson(iseContentStr,
                IseContent::class.java)
            //句子类型
            when (isContentType) {
                1 -> {
                    if (iseContent != null) {
                        viewBinding.tvContent.text = iseContent.playContentEn
                        viewBinding.tvContentMean.text = iseContent.playContentCn
                        // Each play button is shown and wired only when its flag is set and its
                        // URL is not empty; pressing one while any clip plays resets both icons
                        // and stops playback.
                        if (iseContent.isSlowPlay && iseContent.playUrlSlow.isNotEmpty()) {
                            viewBinding.ivSlowPlay.visibility = View.VISIBLE
                            viewBinding.ivSlowPlay.preventDuplicateClick {
                                if (AudioPlayer.getInstance(context).isPlaying) {
                                    viewBinding.ivPlay.setImageResource(R.drawable.icon_play)
                                    viewBinding.ivSlowPlay.setImageResource(R.drawable.icon_slow_play)

                                    AudioPlayer.getInstance(context).stopMediaPlayer()
                                } else {
                                    viewBinding.ivSlowPlay.setImageResource(R.drawable.icon_suspend_slow_play)

                                    AudioPlayer.getInstance(context)
                                        .playAudio(iseContent.playUrlSlow, callback = mediaPlayerCallback)
                                }
                            }
                        }
                        if (iseContent.isPlay && iseContent.playUrl.isNotEmpty()) {
                            viewBinding.ivPlay.visibility = View.VISIBLE
                            viewBinding.ivPlay.preventDuplicateClick {
                                if (AudioPlayer.getInstance(context).isPlaying) {
                                    viewBinding.ivSlowPlay.setImageResource(R.drawable.icon_slow_play)
                                    viewBinding.ivPlay.setImageResource(R.drawable.icon_play)
                                    AudioPlayer.getInstance(context).stopMediaPlayer()
                                } else {
                                    viewBinding.ivPlay.setImageResource(R.drawable.icon_suspend)

                                    AudioPlayer.getInstance(context)
                                        .playAudio(iseContent.playUrl, callback = mediaPlayerCallback)
                                }
                            }
                        }

                        // Splits the English sentence into the word list that setAdapterData2
                        // later colors by score.
                        setAdapterDataInit2(iseContent.playContentEn)
                    }
                }

                // Both sources are tried in turn, finesseWord first and wordSpoken second, so when
                // both exist the wordSpoken sentence overwrites the text, the meaning and the word
                // list.
                2, 3 -> {
                    val finesseWord = reciteWord.finesseWord
                    if (finesseWord != null) {
                        viewBinding.tvContent.text = finesseWord.sentenceEn
                        viewBinding.tvContentMean.text = finesseWord.sentenceCn
                        finesseWord.sentenceEn?.let { setAdapterDataInit2(it) }
                    }

                    val wordSpoken: String? = reciteWord.wordSpoken
                    if (wordSpoken != null) {
                        val spoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(wordSpoken)
                        viewBinding.tvContent.text = spoken?.sentence
                        viewBinding.tvContentMean.text = spoken?.spokenCn
                        spoken?.sentence?.let { setAdapterDataInit2(it) }
                    }
                }

                else -> {

                }
            }


        }
        // Runs even when reciteWord is null, so the record controls always show once setContent is
        // called.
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
        // sivPlayCorn was just made visible above; this check decides last, hiding it and ll02
        // when the word detail gave no UK sound.
        if (model.soundUrl.isNullOrEmpty()) {
            viewBinding.ll02.visibility = View.INVISIBLE
            viewBinding.sivPlayCorn.visibility = View.INVISIBLE
        } else {
            viewBinding.ll02.visibility = View.VISIBLE
            viewBinding.sivPlayCorn.visibility = View.VISIBLE

        }
    }

    /**
     * Checked on both the press and the release of the record button.
     */
    fun hasPermission(): Boolean {

        return XXPermissions.isGranted(context, Permission.RECORD_AUDIO)

    }

    /**
     * Shows an explanation dialog first and requests RECORD_AUDIO only after the user confirms it.
     * A partial grant only shows a warning; a denial marked as do not ask again opens the app's
     * permission settings. Nothing is recorded here in any case.
     */
    private fun requestPermission() {
        val hintDialog = HintDialog("麦克风录音权限",
            "“" + AppUtils.getAppName() + "”语音测评需要麦克风录音权限用于录取用户发音。",
            sure = {
                XXPermissions.with(context)
                    .permission(Permission.RECORD_AUDIO)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (!allGranted) {
                                ToasterUtilsI.warning("麦克风录音权限未授予")
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(context, permissions)
                            }
                        }
                    })
            }
        )
        hintDialog.show(context.supportFragmentManager)
    }

    /**
     * Configures the shared evaluator before each startEvaluating: type 1 means a word or phrase,
     * any other value a sentence, and the language is fixed to en_us. It also creates filesDir/msc
     * when missing, since the recording is saved there as ise.wav, the same path the replay button
     * plays. When mIse is null the fields are still set but the evaluator is not touched.
     */
    private fun setParams(type: Int) {
        language = "en_us"
        if (type == 1) {
            //单词或者短语类型的评测是read_word
            category = "read_word"
        } else {
            //其他要求整句评测的都是read_sentence
            category = "read_sentence"
        }
        // complete is the level paserResultISE checks before applying its category filter.
        result_level = "complete"

        if (mIse != null) {
            if ("zh_cn" == "en_us") {
                mIse!!.setParameter("ent", "cn_vip")
            }
            if ("en_us" == language) {
                mIse!!.setParameter("ent", "en_vip")
            }
            mIse!!.setParameter("subject", "ise")
            mIse!!.setParameter("plev", "0")
            mIse!!.setParameter("ise_unite", "1")
            mIse!!.setParameter("rst", "entirety")
            mIse!!.setParameter("extra_ability", "syll_phone_err_msg;pitch;multi_dimension")
            // 设置评测语言
            mIse!!.setParameter("language", language)
            // 设置评测题型
            mIse!!.setParameter("category", category)
            mIse!!.setParameter("text_encoding", "utf-8")
            mIse!!.setParameter("vad_bos", "5000")
            mIse!!.setParameter("vad_eos", "1800")
            mIse!!.setParameter("speech_timeout", "-1")
            mIse!!.setParameter("result_level", result_level)
            mIse!!.setParameter("aue", "opus")
            mIse!!.setParameter("audio_format", "wav")
            // 设置录音保存路径
            val filesDir =
                File(context.filesDir, "msc")
            if (!filesDir.exists()) {
                filesDir.mkdirs()
            }
            mIse!!.setParameter("ise_audio_path", "${context.filesDir?.absolutePath}/msc/ise.wav")
        }
    }

    /**
     * Runs from the listener on the final chunk. The XML in mLastResult is parsed into a Result; a
     * rejected reading has its four scores forced to 0, so it is shown and judged as a failure. A
     * word result then goes to setAdapterData, a sentence result to setAdapterData2, and both end
     * in setScoreDynamicEffect for the sound and result image.
     */
    fun paserResultISE() {
        if (!TextUtils.isEmpty(mLastResult)) {
            // Open-ended categories are not parsed: a warning is shown and nothing changes on
            // screen.
            if ("complete" == result_level) {
                if (category == "simple_expression" || category == "read_choice" || category == "topic" || category == "retell" || category == "picture_talk" || category == "oral_translation")
                {
                    ToasterUtilsI.warning("不支持解析该类型")
                    return
                }
            }
            val parser = XmlResultParser()
            val result = mLastResult?.let { parser.parse(it) }
            result!!
            if (result != null) {
                if (result.is_rejected == true) {
                    result.total_score = 0f
                    result.accuracy_score = 0f
                    result.fluency_score = 0f
                    result.integrity_score = 0f
                }
                if (isWord) {
                    viewBinding.tvScore.visibility = View.VISIBLE
                    viewBinding.rbEvl.visibility = View.VISIBLE
                    // Must be written before setAdapterData, because dealData reads the score back
                    // from this text by removing the same prefix and parsing the rest as an Int.
                    // Example: a total of 72.6 shows as 72 and dealData gets 72.
                    viewBinding.tvScore.text = "评分：   " + result.total_score?.toInt()
                    viewBinding.rbEvl.progress = result.total_score?.toInt() ?: 0
                    result.total_score?.toInt()?.let { setScoreDynamicEffect(it) }
                    setAdapterData(result)
                } else {

                    viewBinding.contentScore.visibility = View.VISIBLE
                    viewBinding.rbContentEvl.visibility = View.VISIBLE

                    viewBinding.tvTotalScore.visibility = View.VISIBLE
                    viewBinding.tvAccuracyScore.visibility = View.VISIBLE
                    viewBinding.tvFluencyScore.visibility = View.VISIBLE
                    viewBinding.tvIntegrityScore.visibility = View.VISIBLE

                    // Must be set before setAdapterData2, which strips "分" from this text and
                    // parses the number to decide whether to lift low word scores; a total of 71.9
                    // shows as 71.
                    viewBinding.contentScore.text = "" + result.total_score?.toInt() + "分"
                    viewBinding.rbContentEvl.progress = result.total_score?.toInt() ?: 0
                    // Each sub-score line is a fixed-color label followed by the score in the
                    // color setScoreColor picks; a null sub-score leaves just the label.
                    val accuracyScore = SpanUtils.with(viewBinding.tvAccuracyScore)
                    accuracyScore.append("发音：  ").setForegroundColor(-10066330)
                    result.accuracy_score?.toInt()?.let {
                        accuracyScore.append("${it}分").setForegroundColor(setScoreColor(it))
                    }
                    accuracyScore.create()
                    val fluencyScore = SpanUtils.with(viewBinding.tvFluencyScore)
                    fluencyScore.append("流利度：  ").setForegroundColor(-10066330)
                    result.fluency_score?.toInt()?.let {
                        fluencyScore.append("${it}分").setForegroundColor(setScoreColor(it))
                    }
                    fluencyScore.create()
                    val integrityScore = SpanUtils.with(viewBinding.tvIntegrityScore)
                    integrityScore.append("完整度：  ").setForegroundColor(-10066330)
                    result.integrity_score?.toInt()?.let {
                        integrityScore.append("${it}分").setForegroundColor(setScoreColor(it))
                    }
                    integrityScore.create()
                    setAdapterData2(result)
                    result.total_score?.toInt()?.let { setScoreDynamicEffect(it) }
                }
                LogUtils.error("评测结果ssss$result")

            } else {
                ToasterUtilsI.warning("解析结果为空")
            }
        }
    }

    /**
     * Maps a score to one of the phoneticBgs colors: 0 to 60 gives index 8, 61 to 100 gives index
     * 7, and anything else, such as -5 or 120, keeps index 0. A score of 60 gets the low color
     * here, while setScoreDynamicEffect counts 60 as a pass.
     */
    fun setScoreColor(score: Int): Int {
        var dynamicEffectBg = phoneticBgs[0]
        if (score in 0..60) {
            dynamicEffectBg = phoneticBgs[8]
        } else if (61 <= score && score < 101) {
            dynamicEffectBg = phoneticBgs[7]
        }
        return dynamicEffectBg
    }
    /**
     * Picks the success or failure sound and the result image from the total score: 0 to 59 fails,
     * 60 to 100 passes, and a score outside 0 to 100 shows neither. setRight runs first, but its
     * hide is delayed, so the image set by setResultSrcImg stays up for about one second.
     */
    fun setScoreDynamicEffect(score: Int) {
        val dynamicEffectBg = phoneticBgs[0]
        if (score in 0..59) {
            setRight(false)
            setResultSrcImg(score)
        } else if (60 <= score && score < 101) {
            setRight(true)
            setResultSrcImg(score)
        }
    }
    /**
     * Plays the bundled success or failure sound through MediaPlayerUtils, separate from
     * AudioPlayer, and only when the setting read at construction allows it.
     */
    private fun reportWord(isRight: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(if (isRight) R.raw.success else R.raw.failure, null)
        }

    }
    /**
     * The 1000 ms delay is posted on tvMeans and hides both result images whichever layout is
     * showing.
     */
    fun setRight(isRight: Boolean) {

        reportWord(isRight)
        viewBinding.tvMeans.postDelayed({
            viewBinding.ivResult.visibility = View.GONE
            viewBinding.ivContentResult.visibility = View.GONE

        }, 1000)

    }
    /**
     * Both images are made visible, but only the one for the current layout gets an image. Bands
     * are 0 to 59, 60 to 79 and 80 to 100; for example 75 selects icon_grwat.
     */
    fun setResultSrcImg(score: Int) {
        viewBinding.ivResult.visibility = View.VISIBLE
        viewBinding.ivContentResult.visibility = View.VISIBLE

        if (score in 0..59) {
            if (isWord) {
                viewBinding.ivResult.setImageResource(R.drawable.icon_keep_it_up)
            } else {
                viewBinding.ivContentResult.setImageResource(R.drawable.icon_keep_it_up)

            }
        } else if (60 <= score && score < 80) {
            if (isWord) {
                viewBinding.ivResult.setImageResource(R.drawable.icon_grwat)

            } else {
                viewBinding.ivContentResult.setImageResource(R.drawable.icon_grwat)
            }
        } else if (80 <= score && score < 101) {
            if (isWord) {
                viewBinding.ivResult.setImageResource(R.drawable.icon_perfact)

            } else {
                viewBinding.ivContentResult.setImageResource(R.drawable.icon_perfact)

            }
        }
    }
    /**
     * Colors the sentence words shown in tvContentResult by the evaluated scores. It works on the
     * Word objects held by contentAdapter, created by setAdapterDataInit2, and changes them in
     * place. Evaluated words are matched to displayed ones by lowercased text, not position, so
     * with "the cat the" both "the" entries take the score of the first evaluated "the".
     */
    fun setAdapterData2(result: Result) {
        val list = contentAdapter.data as ArrayList<Word>
        val sentences = result.sentences
        val listResult = ArrayList<Word>()
        if (sentences != null) {
            for (item in sentences) {
                if (item != null) {
                    val words = item.words
                    if (words != null) {
                        for (item1 in words) {
                            if (item1 != null) {
                                // Silence and filler entries from the evaluator are skipped so
                                // they never match a displayed word.
                                if (item1.content == "sil" || item1.content == "silv" || item1.content == "fil") {
                                    continue
                                }
                                // When the sentence total is 70 or more, each low word is raised
                                // in steps of 10 until it reaches at least 60; for example 35
                                // becomes 45, 55 and then 65.
                                if (viewBinding.contentScore.text.toString().replace("分", "").toInt() >= 70) {
                                    while (item1.total_score < 60) {
                                        item1.setTotal_score(item1.getTotal_score() + 10f)
                                    }
                                }
                                item1.setTextColor(setScoreColor(item1.getTotal_score().toInt()))
                                listResult.add(item1)
                            }
                        }
                    }
                }
            }
        }
        // Lowercasing happens only when both lists have entries, and it also changes the displayed
        // words, so after scoring the sentence is shown in lower case.
        if (list.size > 0 && listResult.size > 0) {
            list.forEach {
                it.setContent(it.getContent()?.lowercase(Locale.getDefault()))
            }
            listResult.forEach {
                it.setContent(it.getContent()?.lowercase(Locale.getDefault()))
            }
        }
        if (list.size > 0 && listResult.size > 0) {
            for (i in list.indices) {
                // Each displayed word starts with the color of a 0 score, so a word with no
                // evaluated match stays in the low-score color; the empty check keeps blank
                // entries from matching.
                list[i].setTextColor(setScoreColor(0))
                for (j in listResult.indices) {
                    if (list[i].getContent() == listResult[j].getContent()) {
                        if (!list[i].getContent().isNullOrEmpty()) {
                            list[i].setTotal_score(listResult[j].getTotal_score())
                            list[i].setTextColor(listResult[j].getTextColor())
                            break
                        }
                    }
                }

            }
        }
        // Rebuilds the whole span each time; each word is followed by two spaces and drawn in its
        // final color.
        val readingContent = SpanUtils.with(viewBinding.tvContentResult)
        for (index in list) {
            readingContent.append(index.getContent() + "  ").setForegroundColor(index.getTextColor())
        }
        readingContent.create()
    }

    /**
     * Builds the per-phone result list for a single word. Phones are flattened from sentences,
     * words and syllables in order, and each phone takes its syllable's score, so all phones of
     * one syllable share a score. Colors then come from splitPronounceHelper's word info by index,
     * dealData fixes scores and letters, getIpaData adds phonetic info, and the list goes into a
     * fresh answerAdapter.
     */
    fun setAdapterData(result: Result) {
        answerAdapter = ItemSpeechIseResultAdapter()
        val phones = ArrayList<Phone>()
        val sentences = result.sentences
        if (sentences != null) {
            for (item in sentences) {
                if (item != null) {
                    val words = item.words
                    if (words != null) {
                        for (item1 in words) {
                            if (item1 != null) {
                                val sylls = item1.sylls
                                if (sylls != null) {
                                    for (item2 in sylls) {
                                        if (item2 != null) {
                                            val phone = item2.phones
                                            if (phone != null) {
                                                for (item3 in phone) {
                                                    if (item3 != null) {
                                                        item3.setPhone_score(item2.getSyll_score())
                                                        phones.add(item3)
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

        val wordInfoSpeakColor = arrayOf(
            -15735245,
            -28648,
            -12212737,
        )
        // Colors are copied by index: with 5 phones and 3 word-info entries, phones 0 to 2 take
        // the entries' colors and phones 3 and 4 take wordInfoSpeakColor[1]; with fewer phones
        // than entries, the surplus entries are ignored; with no word info every phone gets
        // wordInfoSpeakColor[1].
        val wordInfoList = splitPronounceHelper.getWordInfoList()
        if (wordInfoList != null && wordInfoList.size > 0) {
            if (phones.size == wordInfoList.size) {
                for (i in 0 until wordInfoList.size) {
                    phones[i].setTextColor(wordInfoList[i].textColor)

                }
            } else if (phones.size > wordInfoList.size) {
                for (i in phones.indices) {
                    if (i > wordInfoList.size - 1) {
                        phones[i].setTextColor(wordInfoSpeakColor[1])
                        continue
                    }

                    phones[i].setTextColor(wordInfoList[i].textColor)

                }
            } else if (phones.size < wordInfoList.size) {
                for (i in phones.indices) {
                    phones[i].setTextColor(wordInfoList[i].textColor)

                }
            }
        }
        if (splitPronounceHelper.getWordInfoList() == null || splitPronounceHelper.getWordInfoList()!!.isEmpty()) {
            for (i in phones.indices) {
                phones[i].setTextColor(wordInfoSpeakColor[1])
            }
        }
        // dealData may trim, pad or re-letter the list in place, so getIpaData and the adapter see
        // its result.
        dealData(phones)
        getIpaData(phones)

        val recyclerViewAnswer = viewBinding.recyclerViewAnswer
        recyclerViewAnswer.adapter = answerAdapter
        // The decoration is added only once, so repeated evaluations in the same popup do not
        // stack spacing.
        if (recyclerViewAnswer.itemDecorationCount < 1) {
            recyclerViewAnswer.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(10f)
                )
            )
        }
        // The _back marker is stripped from the displayed phonetic text only after getIpaData has
        // run.
        if (phones.size > 0) {
            for (item in phones) {
                if (item.getPhontice()?.contains("_back") == true) {
                    item.setPhontice(item.getPhontice()?.replace("_back", ""))
                }
            }
            answerAdapter.setList(phones)
        }
    }

    /**
     * Fills phonetic info for each phone by asking the model about its spell IPA. Without word
     * info, an empty spell IPA falls back to the standard symbol. For the query, a non-final m or
     * n is sent as m1 or n1 and a final one as m or n; afterwards the key is put back to the
     * single letter.
     */
    private fun getIpaData(wordInfoSpellList: List<Phone>?) {
        if (model != null && wordInfoSpellList != null) {
            wordInfoSpellList.forEach {
                val wordInfoList = splitPronounceHelper.getWordInfoList()
                if (wordInfoList == null || wordInfoList.isEmpty()) {
                    if (it.getSpellIpa().isNullOrEmpty()) {
                        it.setSpellIpa(it.getStdSymbol())

                    }
                }
            }
            val last = wordInfoSpellList.size - 1
            // The m case tests the standard symbol while the n case tests the spell IPA. Example
            // with phones m, ae, n: index 0 has standard symbol m and is not last, so it is
            // queried as m1 and ends as m; index 2 has spell IPA n and is last, so it is queried
            // as n.
            wordInfoSpellList.forEachIndexed { index, phone ->
                if (phone.getStdSymbol() == "m" && index < last) {
                    phone.setSpellIpa("m1")
                } else if (phone.getSpellIpa() == "m" && index == last) {
                    phone.setSpellIpa("m")
                }
                if (phone.getSpellIpa() == "n" && index < last) {
                    phone.setSpellIpa("n1")
                } else if (phone.getSpellIpa() == "n" && index == last) {
                    phone.setSpellIpa("n")
                }
                // The key is read before the call, so the m1 or n1 form is what the model receives
                // even though the restore below follows.
                model.wordEsotericaGetPhoneticInfo(phone.getSpellIpa() ?: "") {
                    phone.setPhoneticInfo(it)
                }
                // 查询后还原为单音素
                if (phone.getSpellIpa() == "m1" || phone.getSpellIpa() == "m2") {
                    phone.setSpellIpa("m")
                } else if (phone.getSpellIpa() == "n1" || phone.getSpellIpa() == "n2") {
                    phone.setSpellIpa("n")
                }
            }
        }
    }

    /**
     * Adjusts phone scores to agree with the word score, then fills each phone's letter, the part
     * of the word it sounds. Rules run in order and later ones override earlier ones: hard-coded
     * words, the general letter-taking loops, then the phonics positions in wordPhonicsCopy, and
     * finally splitPronounceHelper's word info when its size equals the list's.
     */
    private fun dealData(array: MutableList<Phone>) {
        var wordContent = viewBinding.tvWord.text.toString()
        val wordCount = viewBinding.tvWord.text.toString().length
        // Relies on paserResultISE having written the score into tvScore with this exact prefix;
        // anything that is not a plain Int after removal makes toInt throw.
        val scoreWord = viewBinding.tvScore.text.toString().replace("评分：   ", "").toInt()

        // Scores are pulled in steps of 10 toward the word's verdict. With a word score of 75, a
        // phone at 42 becomes 52 and then 62; with a word score of 50, a phone at 83 becomes 73,
        // 63 and then 53. A phone already on the right side is untouched.
        if (scoreWord >= 60 && array != null && array.size > 0) {
            for (item in array) {
                while (item.getPhone_score() < 60) {
                    item.setPhone_score(item.getPhone_score() + 10f)
                }
            }

        }
        if (scoreWord < 60 && array != null && array.size > 0) {
            for (item in array) {
                while (item.getPhone_score() > 60) {
                    item.setPhone_score(item.getPhone_score() - 10f)
                }
            }

        }
        // Never more phones than characters, except "axis", whose x takes two phones. For example,
        // "tofu" keeps at most 4.
        while (wordCount < array.size && wordContent != "axis") {
            array.removeAt(array.lastIndex)
        }
        // The fixed-word branches index set positions, so they need at least that many phones: 5
        // for axis and country, 7 for classmate and 4 for tofu, while even checks for exactly 4
        // itself.
        if (wordContent == "axis") {
            array[0].setLetter("a")
            array[1].setLetter("x")
            array[2].setLetter(" ")
            array[3].setLetter("i")
            array[4].setLetter("s")

        } else if (wordContent == "classmate") {
            array[0].setLetter("c")
            array[1].setLetter("l")
            array[2].setLetter("a")
            array[3].setLetter("ss")
            array[4].setLetter("m")
            array[5].setLetter("ae")
            array[6].setLetter("t")
        } else if (wordContent == "country") {
            array[0].setLetter("c")
            array[1].setLetter("ou")
            array[2].setLetter("n")
            array[3].setLetter("tr")
            array[4].setLetter("y")
        } else if (wordContent == "even") {
            if (array != null && array.size == 4) {
                array[0].setLetter("e")
                array[1].setLetter("v")
                array[2].setLetter("e")
                array[3].setLetter("n")
            }

        } else if (wordContent == "tofu") {
            array[0].setLetter("t")
            array[1].setLetter("o")
            array[2].setLetter("f")
            array[3].setLetter("u")
        } else {
            // 以 e 结尾且倒数第三个字母是 a 的单词
            if (wordContent[wordContent.length - 1] == 'e' && wordContent.length > 3 && wordContent[wordContent.length - 3] == 'a') {
                // Words like "cake", whose third letter from the end is a, give the second-to-last
                // phone the letter pair ae.
                array[array.size - 2].setLetter("ae")
                // Walks from the front taking letters off wordContent; in this branch the loop
                // stops at the first phone that already has a letter, at the latest the ae phone.
                // Example, cake with phones k, ey, k: index 0 takes c, then index 1 already holds
                // ae and the loop ends.
                for (i in array.indices) {
                    val value = phone_map[array[i].getContent()]

                    if (array.get(i)?.getLetter().isNullOrEmpty()) {
                        // The last phone still without a letter takes everything left in
                        // wordContent.
                        if (i == array.size - 1) {
                            val prefix = wordContent.substring(0, +wordContent.length)
                            array.get(i)?.setLetter(prefix)
                        } else {
                            // Letter counts by mapped value: jh or ae at the start takes 1 letter;
                            // p or t in the middle takes 2, or the 1 left; ae, ey or ih in the
                            // middle takes 1; anything else takes as many letters as its mapped
                            // value is long. When the mapped value is longer than what is left, 1
                            // letter is taken only if more than 1 remain, otherwise the phone
                            // keeps no letter.
                            if ((value == "jh" || value == "ae") && i == 0) {

                                val prefix = wordContent.substring(0, 1)
                                wordContent = wordContent.substring(
                                    1,
                                    wordContent.length
                                )
                                array.get(i)?.setLetter(prefix)
                            } else if ((value == "p" || value == "t") && i > 0 && i < array.size - 1) {

                                if (wordContent.length >= 2) {
                                    val prefix = wordContent.substring(0, 2)
                                    wordContent = wordContent.substring(
                                        2,
                                        wordContent.length
                                    )
                                    array.get(i)?.setLetter(prefix)
                                } else if (wordContent.isNotEmpty()) {
                                    val prefix = wordContent.substring(0, 1)
                                    wordContent = wordContent.substring(
                                        1,
                                        wordContent.length
                                    )
                                    array.get(i)?.setLetter(prefix)
                                }

                            } else if ((value == "ae" || value == "ey" || value == "ih") && i > 0 && i < array.size - 1 && wordContent.isNotEmpty()) {
                                val prefix = wordContent.substring(0, 1)
                                wordContent = wordContent.substring(1, wordContent.length)
                                array.get(i)?.setLetter(prefix)
                            } else {
                                if ((value?.length ?: 0) > wordContent.length) {
                                    if (wordContent.length > 1) {
                                        val prefix = wordContent.substring(0, 1)
                                        wordContent = wordContent.substring(
                                            1,
                                            wordContent.length
                                        )
                                        array.get(i)?.setLetter(prefix)
                                    }
                                } else {
                                    val prefix = wordContent.substring(0, value?.length ?: 0)
                                    wordContent = wordContent.substring(
                                        value?.length ?: 0,
                                        wordContent.length
                                    )
                                    array.get(i)?.setLetter(prefix)
                                }
                            }
                        }
                    } else break

                }
            } else {

                // Word-specific fixes run before the general loop: apple and circle drop one
                // phone, while the llow and three-phone ite cases preassign letters that the loop
                // then skips.
                if (wordContent == "apple") {
                    array.removeAt(2)
                } else if (wordContent == "circle") {
                    array.removeAt(3)
                } else if (wordContent.endsWith("llow")) {
                    array[array.size - 2].setLetter("ll")
                    array[array.size - 1].setLetter("ow")

                } else if (wordContent.endsWith("ite") && array.size == 3) {
                    array[array.size - 1].setLetter("t")
                    array[array.size - 2].setLetter("ie")
                }

                // A leading wh is given to the first phone and removed from wordContent before the
                // loop.
                if (wordContent.startsWith("wh")) {
                    array[0].setLetter("wh")
                    wordContent = wordContent.substring(2)
                }
                // Same letter-taking rules as the a..e branch, plus ao at the start, but phones
                // that already have a letter are skipped instead of ending the loop. Example,
                // "ship" with phones sh, ih, p: sh maps to sh and takes "sh", ih is in the middle
                // and takes "i", and the last phone takes the remaining "p".
                for (i in array.indices) {
                    val value = phone_map[array[i].getContent()]

                    if (array.get(i)?.getLetter().isNullOrEmpty()) {
                        if (i == array.size - 1) {
                            val prefix = wordContent.substring(0, +wordContent.length)
                            array.get(i)?.setLetter(prefix)
                        } else {
                            if ((value == "jh" || value == "ae" || value == "ao") && i == 0) {

                                val prefix = wordContent.substring(0, 1)
                                wordContent = wordContent.substring(
                                    1,
                                    wordContent.length
                                )
                                array.get(i)?.setLetter(prefix)
                            } else if ((value == "p" || value == "t") && i > 0 && i < array.size - 1) {

                                if (wordContent.length >= 2) {
                                    val prefix = wordContent.substring(0, 2)
                                    wordContent = wordContent.substring(
                                        2,
                                        wordContent.length
                                    )
                                    array.get(i)?.setLetter(prefix)
                                } else if (wordContent.isNotEmpty()) {
                                    val prefix = wordContent.substring(0, 1)
                                    wordContent = wordContent.substring(
                                        1,
                                        wordContent.length
                                    )
                                    array.get(i)?.setLetter(prefix)
                                }

                            } else if ((value == "ae" || value == "ey" || value == "ih") && i > 0 && i < array.size - 1 && wordContent.isNotEmpty()) {
                                val prefix = wordContent.substring(0, 1)
                                wordContent = wordContent.substring(1, wordContent.length)
                                array.get(i)?.setLetter(prefix)
                            } else {
                                if ((value?.length ?: 0) > wordContent.length) {
                                    if (wordContent.length > 1) {
                                        val prefix = wordContent.substring(0, 1)
                                        wordContent = wordContent.substring(
                                            1,
                                            wordContent.length
                                        )
                                        array.get(i)?.setLetter(prefix)
                                    }
                                } else {
                                    val prefix = wordContent.substring(0, value?.length ?: 0)
                                    wordContent = wordContent.substring(
                                        value?.length ?: 0,
                                        wordContent.length
                                    )
                                    array.get(i)?.setLetter(prefix)
                                }
                            }
                        }
                    } else continue
                }
            }

        }
        // Reset to the full word because the loops above consumed wordContent, and the phonics
        // positions index into the whole word.
        wordContent = viewBinding.tvWord.text.toString()
        // 按自然拼读数据中的字母位置重新拆分
        if (wordPhonicsCopy.isNotEmpty()) {
            // The phone list is made the same length as the phonics list: extra phones are dropped
            // from the end, and missing ones are added with the first phone's color and letter,
            // empty content and the word score.
            val colorList = ReciteWordPhonicsUtils.json2ColorList(wordPhonicsCopy)
            if (colorList != null) {
                while (array.size > colorList.size) {
                    array.removeAt(array.lastIndex)
                }
            }
            if (colorList != null && colorList.size > array.size) {
                while (colorList.size > array.size) {

                    val phone = Phone()
                    phone.setTextColor(array.getOrNull(0)?.getTextColor() ?: phone.getTextColor())
                    phone.setLetter(array.getOrNull(0)?.getLetter())
                    phone.setContent("")
                    phone.setPhone_score(scoreWord.toFloat())
                    array.add(phone)
                }
                // Each letter is the word's characters at the listed positions joined together;
                // for "ship", positions 0 and 1 give "sh". The positions must be valid indexes
                // into the word.
                for (colorIndex in array.indices) {
                    val position = colorList[colorIndex].position
                    if (position != null) {
                        var wordContentTmp = ""
                        position.forEach {
                            if (it != null) {
                                wordContentTmp += wordContent.get(it)
                            }
                        }
                        array[colorIndex].setLetter(wordContentTmp)
                    }
                }
            }
            if (colorList != null) {
                if (colorList.size > 0) {
                    // With equal lengths each phone also takes the phonics sound as both its
                    // phonetic text and spell IPA, and its letter is rebuilt from the positions.
                    if (colorList.size == array.size) {
                        for (colorIndex in array.indices) {
                            array[colorIndex].setPhontice(colorList[colorIndex].sound)
                            array[colorIndex].setSpellIpa(colorList[colorIndex].sound)
                            val position = colorList[colorIndex].position
                            if (position != null) {
                                var wordContentTmp = ""
                                position.forEach {
                                    if (it != null) {
                                        wordContentTmp += wordContent.get(it)
                                    }
                                }
                                array[colorIndex].setLetter(wordContentTmp)
                            }
                        }
                    } else if (colorList.size < array.size) {
                        for (colorIndex in colorList.indices) {
                            val position = colorList[colorIndex].position
                            if (position != null) {
                                var wordContentTmp = ""
                                position.forEach {
                                    if (it != null) {
                                        wordContentTmp += wordContent.get(it)
                                    }
                                }
                                array[colorIndex].setLetter(wordContentTmp)
                            }
                        }
                    }
                }
            }
        }
        // Word info from splitPronounceHelper decides last: when its size equals the phone count,
        // each phone's content, letter and spell IPA are replaced by the entry's values, with
        // content and letter both taking spellEn.
        val wordInfoList = splitPronounceHelper.getWordInfoList()
        if (wordInfoList != null && wordInfoList.isNotEmpty()) {
            val wordInfoSpeak = splitPronounceHelper.getWordInfoList()
            if (array.size == wordInfoSpeak?.size ?: 0) {
                for (index in array.indices) {
                    array[index]?.setContent(wordInfoSpeak?.get(index)?.spellEn)
                    array[index]?.setLetter(wordInfoSpeak?.get(index)?.spellEn)
                    array[index]?.setSpellIpa(wordInfoSpeak?.get(index)?.spellIpa)
                }
            }
        }

    }

    /**
     * Keys are phone codes as they appear in Phone content; dealData reads a value's length and,
     * for a few codes, the value itself. For example ch maps to ch, so a ch phone takes 2 letters,
     * while ah maps to a single character and takes 1.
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
     * Turns a sentence into the word list for recyclerViewContent and the plain span in
     * tvContentResult, replacing contentAdapter with a new one that setAdapterData2 later reads.
     */
    fun setAdapterDataInit2(str: String) {
        contentAdapter = ItemSpeechIseContentAdapter()
        // Every character that is not a letter, digit or whitespace becomes a space, then one pass
        // replaces triple spaces and one pass double spaces. Example: "Hi, Tom!" becomes "Hi  Tom
        // " and then "Hi Tom ", which splits into Hi, Tom and an empty last entry.
        val str = str.replace("[^a-zA-Z0-9\\s]".toRegex(), " ").replace("   ", " ").replace("  ", " ")
        val mData = ArrayList<Word>()
        for (item in str.split(" ").indices) {
            val word = Word()
            word.setContent(str.split(" ")[item])
            mData.add(word)
        }
        val readingContent = SpanUtils.with(viewBinding.tvContentResult)

        // Words are drawn in each Word's own text color here; setAdapterData2 redraws this span
        // with score colors after an evaluation.
        for (index in mData) {
            readingContent.append(index.getContent() + "  ").setForegroundColor(index.getTextColor())
        }
        readingContent.create()

        val recyclerViewContent = viewBinding.recyclerViewContent
        recyclerViewContent.adapter = contentAdapter
        if (recyclerViewContent.itemDecorationCount < 1) {
            recyclerViewContent.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(2f),
                    SizeUtils.dp2px(2f)
                )
            )
        }
        // An empty sentence leaves the new adapter attached but without data.
        if (mData.size > 0) {
            contentAdapter.setList(mData)
        }

    }

}
