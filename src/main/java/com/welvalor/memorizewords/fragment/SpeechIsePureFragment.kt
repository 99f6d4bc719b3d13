/*
 * Runs the pronunciation drill for one word or one sentence: it loads the item, shows its
 * spelling, phonetics, meaning and example sentence, and has a speech evaluator score the user's
 * reading while the record button is held. Data comes either from the model's home content or word
 * detail, or, for textbook entry, from a word list passed as JSON and fetched one entry at a time
 * by position. The evaluator's final XML result is parsed, scores are shown, and each phone or
 * sentence word gets a colour and letters for its adapter. The host activity holds state shared
 * with this fragment: isWord, isContentType, iseContent and the current position. Calls must come
 * in order: onCreate fills phone_map, onViewCreated creates the evaluator, setParams runs before
 * each evaluation, and onResume reloads the data every time the fragment resumes.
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
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvaluator
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpeechIsePureActivity
import com.welvalor.memorizewords.adapter.ItemSpeechIseContentAdapter
import com.welvalor.memorizewords.adapter.ItemSpeechIseResultAdapter
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.bean.Result
import com.welvalor.memorizewords.bean.Word
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentSpeechIsePureBinding
import com.welvalor.memorizewords.dialog.HintDialog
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
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XmlResultParser
import com.welvalor.memorizewords.utils._123MomentRememberHelper2
import com.welvalor.memorizewords.utils.preventDuplicateClick
import java.io.File
import java.util.HashMap
import java.util.regex.Pattern

class SpeechIsePureFragment : BaseFragment<FragmentSpeechIsePureBinding>() {
    /**
     * English text of the word last loaded through wordLexiconGetWordInfo; sent with
     * wordIdForWordStatus when the learning-status radio group changes.
     */
    private var currentEnglish: String? = null
    private var param2: String? = null
    /**
     * Written by setParams, always as "complete", and read by paserResultISE to decide whether the
     * result type can be parsed.
     */
    private var result_level: String? = null
    /**
     * Set by setParams to "read_word" for type 1 and "read_sentence" otherwise; paserResultISE
     * checks it against a list of unsupported categories.
     */
    private var category: String? = null
    /**
     * Set to "en_us" by setParams and compared there to choose the "ent" parameter.
     */
    private var language: String? = null
    /**
     * Index into datas. The activity holds the value that counts, so getCurrentPostion copies it
     * in before each lookup, and previous/next write it back.
     */
    private var currentPosition = 0
    /**
     * Size of datas, refreshed whenever the word list is loaded or an entry is fetched.
     */
    var totalCount = 0
    private var reStart: Int = 0

    /**
     * Raw string of the last final evaluation result; set to null when a new evaluation starts,
     * and filled by the listener just before paserResultISE reads it.
     */
    private var mLastResult: String? = null
    private var position = 0

    var bean: ZiRanPingDuBean? = null
    /**
     * Drives the non-textbook path (home content, word detail, add/remove word calls, phonetic
     * info) and holds soundUrl, which every play button uses; it is also the fragment's base
     * model.
     */
    val model: DetailJDActivity2Model2 by viewModels()
    /**
     * Builds the activity's iseContent from textbook word info (setData2, then
     * getIseContentForIse) and is reset when the sentence view is cleared.
     */
    private val _123MomentRememberHelper = _123MomentRememberHelper2()
    /**
     * Textbook path: fetches word info by infoId and keeps currentWord and word, which addKnow,
     * addLick and addBook update.
     */
    val modelSignle: WordsDetailActivityModel by viewModels()
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()
    /**
     * JSON array of WordInfo from the arguments. When it is not empty, onViewCreated parses it
     * into datas; otherwise datas keeps its empty initial list.
     */
    private var list = ""
    /**
     * The infoId argument, copied into model.id and model.wordId. A non-empty value selects
     * word-detail mode in the contentSuccess observer and in addKnow/addLick.
     */
    private var modelId = ""
    /**
     * False hides the previous/next buttons. True shows them in word mode only.
     */
    private var isSwitch = true
    private var isRelearning = false
    /**
     * Chooses between the textbook path (modelSignle and datas) and the home-content path (model)
     * in getData, addKnow, addLick and addBook.
     */
    private var isFromTextbook = false

    /**
     * Unit whose word list wordLexiconGetBookUnitWord fetches.
     */
    private var unitId = ""
    /**
     * infoId of the word last rendered by wordLexiconGetWordInfo; the learning-status radio
     * buttons send it to markWordStatus.
     */
    private var wordIdForWordStatus = ""
    /**
     * String form of the current word's wordPhonics. getData clears it and dealData reads it, and
     * when it is non-empty it overrides phone letters with the phonics groups.
     */
    private var wordPhonicsCopy = ""
    /**
     * Holds the split-pronunciation data of the current word; its word info list supplies colours
     * in setAdapterData and spellings in dealData and getIpaData.
     */
    private val splitPronounceHelper = SplitPronounceHelper3()
    private val modelForWord: UnitWordsListActivityModel by viewModels()
    /**
     * True only after a press lasted at least one second. It decides whether the listener parses
     * the final result and whether the recording can be played back.
     */
    var isRecord = false
    var json: String? = null
    /**
     * Set when the record button is pressed and compared on release to enforce the one-second
     * minimum.
     */
    private var startRecordMillions = System.currentTimeMillis()

    /**
     * Fills phone_map before anything else, so dealData always has the phone table. Then reads the
     * arguments under the same keys newInstance writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // phone_map must be filled before the first evaluation result reaches dealData, and this
        // is the earliest point in the fragment's life.
        initPhoneMap()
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
     * One completion callback shared by every play call in this fragment, including the recording
     * playback and the sentence play buttons.
     */
    val mediaPlayerCallback = MediaPlayerCompletionCallback(this)
    /**
     * Wires up the view: it hides all controls for the active mode, loads the textbook list,
     * copies book ids into the model, creates the evaluator, attaches the record, play and status
     * handlers, and subscribes to the model's content updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.isRelearning = isRelearning
        // The activity's isWord picks the word layout or the sentence layout. In both, the record,
        // play and score controls start hidden, and setContent shows them once data has been
        // rendered.
        if ((requireActivity() as SpeechIsePureActivity).isWord) {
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
        if (list.isNotEmpty()) {
            // Replaces datas with the parsed list; getListType gives Gson the element type, so the
            // items are real WordInfo objects.
            datas = GsonUtils.fromJson<MutableList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                list,
                GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            )
        }
        _123MomentRememberHelper.init(requireActivity() as SpeechIsePureActivity)
        splitPronounceHelper.setFragment(this)
        // With no current book, the model keeps whatever book ids it already had.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        // From here on, an empty model.id means the content list is in use and a non-empty one
        // means a single word detail.
        model.id = modelId
        model.wordId = modelId
        /**
         * 用于判断当前界面加载方式
         */
        if (model.id.isNotEmpty()) {
            // A single word opened by id has no neighbours, so previous/next are hidden; isSwitch
            // below can still change this.
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else if ((requireActivity() as SpeechIsePureActivity).isWord) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        viewBinding.sivPlayCorn.preventDuplicateClick {
            // Plays the sound chosen by the last setContent call; an empty soundUrl also hides
            // this button there.
            MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
        }
        // One evaluator per view, released in onDestroy; every later call goes through mIse?. so
        // nothing runs while it is null.
        mIse = SpeechEvaluator.createEvaluator(requireActivity(), null)

        // The true branch starts an evaluation and the false branch stops it, so the pair must
        // match one press and release of the button.
        viewBinding.sivSoundRecord.setOnPressListener { aBoolean ->
            if (aBoolean) {
                // Without microphone permission, the press only opens the rationale dialog and the
                // release branch returns early, so no evaluation is started or stopped.
                if (!hasPermission()) {
                    requestPermission()
                    return@setOnPressListener
                }

                // Resetting isRecord on every press means a late final result from an earlier
                // attempt is dropped until this attempt is kept.
                isRecord = false
                viewBinding.sivSoundRecord.isSelected = true
                viewBinding.tvTipsRecord.visibility = View.INVISIBLE
                viewBinding.ivGif.visibility = View.VISIBLE
                Glide.with(mActivity).asGif().load(R.drawable.gif_sound_record)
                    .into(viewBinding.ivGif)
                // The start time is taken before the empty-text check, so the one-second rule on
                // release measures from the press itself.
                startRecordMillions = System.currentTimeMillis()
                if ((requireActivity() as SpeechIsePureActivity).isWord) {
                    // With no word shown there is nothing to score, so the evaluation is not
                    // started.
                    if (viewBinding.tvWord.text.toString().isEmpty()) {
                        ToasterUtilsI.warning("无测评数据无法录音测评")
                        return@setOnPressListener
                    }
                    // The category must be set to read_word before startEvaluating, because the
                    // evaluator reads its parameters when the session starts.
                    setParams(1)
                    // A phrase is sent as "[word]" followed by each space-separated part on its
                    // own line, e.g. "ice cream" becomes "[word]\nice\ncream". Both branches of
                    // the inner if append the same text.
                    if (viewBinding.tvWord.text.toString().contains(" ")) {
                        //单词是短语的情况
                        val list = viewBinding.tvWord.text.toString().split(" ")
                        var string = "[word]"
                        for (i in list.indices) {
                            if (i == list.size - 1) {
                                string += "\n${viewBinding.tvWord.text.toString().split(" ")[i]}"
                            } else {
                                string += "\n${viewBinding.tvWord.text.toString().split(" ")[i]}"
                            }
                        }
                        mIse?.startEvaluating(string, null, mEvaluatorListener)
                    } else {
                        // A single word is sent as "[word]\n" followed by the word, e.g.
                        // "[word]\napple".
                        mIse?.startEvaluating(
                            "[word]\n${viewBinding.tvWord.text}",
                            null,
                            mEvaluatorListener
                        )
                    }
                    // Cleared after the start call. The result arrives only later through
                    // mEvaluatorListener, which sets mLastResult again.
                    mLastResult = null

                } else {
                    // Sentence mode sends "[content]\n" plus the displayed sentence under the
                    // read_sentence category.
                    if (viewBinding.tvContent.text.toString().isEmpty()) {
                        ToasterUtilsI.warning("无测评数据无法录音测评")
                        return@setOnPressListener
                    }
                    setParams(2)
                    mIse?.startEvaluating(
                        "[content]\n${viewBinding.tvContent.text}",
                        null,
                        mEvaluatorListener
                    )
                    mLastResult = null
                }

            } else {
                // The press branch returned early without permission, so there is no evaluation to
                // stop or animation to end.
                if (!hasPermission()) {
                    return@setOnPressListener
                }

                viewBinding.tvTipsRecord.visibility = View.VISIBLE
                viewBinding.ivGif.visibility = View.INVISIBLE
                viewBinding.sivSoundRecord.isSelected = false


                // A hold under 1000 ms, e.g. released after 800 ms, stops the evaluator and leaves
                // isRecord false. The listener then drops its final result and the playback button
                // stays as it was.
                if (System.currentTimeMillis() - startRecordMillions < 1000L) {
                    mIse?.run {
                        if (isEvaluating) {
                            stopEvaluating()
                        }
                    }
                    ToasterUtilsI.warning("测评时间少于1秒，请重新测评")
                    LogUtils.error("少于一秒")

                    isRecord = false
                } else {
                    // For a kept attempt isRecord is set right after stopEvaluating; the evaluator
                    // delivers the last result afterwards through the listener, which needs
                    // isRecord to be true.
                    mIse?.run {
                        if (isEvaluating) {
                            stopEvaluating()
                        }
                    }
                    isRecord = true
                    viewBinding.sivPlayRecord.visibility = View.VISIBLE
                }
                // Ends the recording animation. The drawable is assumed to be the GifDrawable that
                // Glide loaded on press.
                viewBinding.ivGif.drawable?.apply {
                    (viewBinding.ivGif.drawable as GifDrawable).apply {
                        if (isRunning) {
                            stop()
                        }
                    }
                }
            }
        }
        // Plays the file the evaluator wrote, at the same filesDir/msc/ise.wav path that setParams
        // passes as ise_audio_path; nothing plays unless the last attempt was kept.
        viewBinding.sivPlayRecord.preventDuplicateClick {
            if (isRecord) {
                MediaPlayerUtils.getInstance().play(
                    "${requireActivity().filesDir?.absolutePath}/msc/ise.wav",
                    mediaPlayerCallback
                )
            }
        }

        viewBinding.ll02.preventDuplicateClick {
            // Same action as sivPlayCorn: plays the current model.soundUrl.
            MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
        }

        //加入生词本
        viewBinding.ivAddBook.preventDuplicateClick {
            addBook()
        }
        //加入熟词
        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }

        viewBinding.ivAddLike.preventDuplicateClick {
            // Both favourite icons call addLick with their own view, so whichever was tapped gets
            // its selected state updated there.
            addLick(viewBinding.ivAddLike)
        }
        viewBinding.ilStatus.ivAddLike.preventDuplicateClick {
            addLick(viewBinding.ilStatus.ivAddLike)
        }
        viewBinding.tvPrevious.preventDuplicateClick {
            //上一个
            (requireActivity() as SpeechIsePureActivity).let {
                // At position 0 the new index is -1. wordLexiconGetWordInfo then finds no entry
                // through getOrNull and loads nothing, while the activity keeps -1.
                currentPosition = it.getcurrentPosition()
                currentPosition--
                it.setcurrentPosition(currentPosition)
            }
            wordLexiconGetWordInfo()
        }
        viewBinding.tvNext.preventDuplicateClick {
            //下一个
            (requireActivity() as SpeechIsePureActivity).let {
                // Past the last entry the size check in wordLexiconGetWordInfo fails, so the
                // current word stays on screen.
                currentPosition = it.getcurrentPosition()
                currentPosition++
                it.setcurrentPosition(currentPosition)
            }
            wordLexiconGetWordInfo()
        }

        // Re-renders whenever the model reports content; addKnow and addLick set contentSuccess to
        // true to force this. Empty model.id renders the selected list item, otherwise the word
        // detail.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    setContent(it)
                }
            } else {
                model.wordDetail?.let {
                    setContent(null, it)
                }
            }
        }


        // Runs after the model.id check above and overrides it: false hides both buttons, and true
        // shows them again in word mode.
        if (isSwitch) {
            if ((requireActivity() as SpeechIsePureActivity).isWord) {
                viewBinding.tvPrevious.visibility = View.VISIBLE
                viewBinding.tvNext.visibility = View.VISIBLE
            }
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }

        // The observed list is not used; any emission re-renders the model's selected content and
        // marks the root view selected.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.let { it1 ->
                setContent(it1)
            }
            it.size
        }

        viewBinding.ivList.setOnClickListener(WordListClickListener(viewBinding.ivList, 500, this))
    }

    /**
     * Shows the word's learning status and sends user changes to the server. The listener is
     * removed while the radio button is set from data, so loading a word does not send a status
     * change.
     */
    private fun setWordStatus(wordLearnType: Int) {
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener(null)
        // 0 maps to studying, 1 to mastered and 2 to not mastered; any other value leaves the
        // group's checked state as it was.
        if (wordLearnType == 0) {
            viewBinding.ilStatus.rbStudy.isChecked = true
        } else if (wordLearnType == 1) {
            viewBinding.ilStatus.rbYes.isChecked = true
        } else if (wordLearnType == 2) {
            viewBinding.ilStatus.rbNo.isChecked = true
        }
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_no -> {
                    // Status codes sent are "2" for not mastered, "0" for studying and "1" for
                    // mastered. A toast appears only when the callback reports true.
                    modelForWord.markWordStatus(
                        wordIdForWordStatus,
                        currentEnglish,
                        "2",
                        onSuccess = {
                        if (it == true) {
                            ToasterUtilsI.warning("单词未精通成功")
                        }
                    })
                }

                R.id.rb_study -> {
                    modelForWord.markWordStatus(
                        wordIdForWordStatus,
                        currentEnglish,
                        "0",
                        onSuccess = {
                        if (it == true) {
                            ToasterUtilsI.warning("单词学习中成功")
                        }
                    })
                }

                R.id.rb_yes -> {
                    modelForWord.markWordStatus(
                        wordIdForWordStatus,
                        currentEnglish,
                        "1",
                        onSuccess = {
                        if (it == true) {
                            ToasterUtilsI.warning("单词已精通成功")
                        }
                    })
                }
            }
        }
    }

    /**
     * Checks the microphone permission through XXPermissions. Both record branches use it.
     */
    fun hasPermission(): Boolean {
        return XXPermissions.isGranted(mActivity, "android.permission.RECORD_AUDIO")
    }

    /**
     * Shows a rationale dialog first; the system request runs only when the user confirms it.
     */
    private fun requestPermission() {
        if (!XXPermissions.isGranted(mActivity, "android.permission.RECORD_AUDIO")) {
            var dialog = HintDialog(
                "麦克风录音权限",
                "“${AppUtils.getAppName()}”语音测评需要麦克风录音权限用于录取用户发音。",
                sure = {
                    XXPermissions.with(this)
                        .permission("android.permission.RECORD_AUDIO")
                        .request(object : OnPermissionCallback {
                            // Nothing starts on grant; the user has to press the record button
                            // again.
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            }

                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                // When the system will no longer ask, XXPermissions opens the
                                // permission settings screen instead.
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(this@SpeechIsePureFragment, permissions)
                                }
                            }
                        })
                })
            dialog.show(childFragmentManager)
        }
    }


    /**
     * Writes the position to the activity, which holds the shared index.
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as SpeechIsePureActivity).let {
            it.setcurrentPosition(currentPosition)
        }
    }

    /**
     * Copies the activity's position into currentPosition; wordLexiconGetWordInfo calls it before
     * every lookup.
     */
    fun getCurrentPostion() {
        (requireActivity() as SpeechIsePureActivity).let {
            currentPosition = it.getcurrentPosition()
        }
    }

    /**
     * Renders a home-content item (item) or a word detail (item2). Each non-null argument is
     * rendered in turn, then the record controls are shown and the score views reset.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        judgeIsVisible(item, item2, null)
        item?.apply {
            val wordsCode = vocabularyObject?.wordsCode
            val pronUk = vocabularyObject?.pronUk
            // The US sound is preferred here and the UK sound is the fallback.
            val soundUs: String? = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            isFamiliar
            isFavorites
            // Only a changed URL writes model.sound, using the setting's fycs or 3 when there is
            // no setting, so re-rendering the same word does not write it again.
            if (soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                //校验增加默认播放
                model.sound.value = currentSetting?.fycs ?: 3
            }
            wordPhonicsCopy = vocabularyObject?.wordPhonics.toString()
            // Content types 0 and 4 show no sentence. Type 1 uses the activity's iseContent. Types
            // 2 and 3 take the sentence from finesseWord and then from wordSpoken, so wordSpoken
            // wins when both exist.
            when ((requireActivity() as SpeechIsePureActivity).isContentType) {
                0, 4 -> {}

                1 -> {
                    (requireActivity() as SpeechIsePureActivity).iseContent?.let { iseContent ->
                        viewBinding.tvContent.text = iseContent.playContentEn
                        viewBinding.tvContentMean.text = iseContent.playContentCn
                        // The slow-play button appears only when it is enabled and has a URL;
                        // otherwise it keeps the visibility set in onViewCreated.
                        if (iseContent.isSlowPlay && iseContent.playUrlSlow.isNotEmpty()) {
                            viewBinding.ivSlowPlay.visibility = View.VISIBLE
                            viewBinding.ivSlowPlay.preventDuplicateClick {
                                MediaPlayerUtils.getInstance().play(iseContent.playUrlSlow, mediaPlayerCallback)
                            }
                        }
                        if (iseContent.isPlay && iseContent.playUrl.isNotEmpty()) {
                            viewBinding.ivPlay.visibility = View.VISIBLE
                            viewBinding.ivPlay.preventDuplicateClick {
                                MediaPlayerUtils.getInstance().play(iseContent.playUrl, mediaPlayerCallback)
                            }
                        }
                        // Builds the sentence word list that setAdapterData2 later colours by
                        // score.
                        setAdapterDataInit2(iseContent.playContentEn)
                    }
                }

                2, 3 -> {
                    vocabularyObject?.let {
                        it.finesseWord?.let {
                            viewBinding.tvContent.text = it.sentenceEn
                            viewBinding.tvContentMean.text = it.sentenceCn
                            it.sentenceEn?.let {
                                setAdapterDataInit2(it)
                            }
                        }

                        it.wordSpoken?.let {
                            // wordSpoken is stored as a JSON string and converted into an entity
                            // before use.
                            val entityForWordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(it)
                            viewBinding.tvContent.text = entityForWordSpoken?.sentence
                            viewBinding.tvContentMean.text = entityForWordSpoken?.spokenCn
                            entityForWordSpoken?.sentence?.let {
                                setAdapterDataInit2(it)
                            }
                        }
                    }
                }

                else -> {}
            }
            val soundUk = vocabularyObject?.soundUk
            // When UK pronunciation is preferred, the UK sound replaces the US one and model.sound
            // is written again.
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                //校验增加默认播放
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            // These flags use 2 for on and 1 for off, the same values addKnow, addLick and addBook
            // toggle between.
            viewBinding.ivAddBook.isSelected = isCustom == 2
            viewBinding.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivAddLike.isSelected = isFavorites == 2
            //加入收藏
            viewBinding.ilStatus.ivAddLike.isSelected = isFavorites == 2

            viewBinding.tvWord.text = wordsCode
            val pronUs = vocabularyObject?.pronUs
            val pronUk2 = vocabularyObject?.pronUk
            viewBinding.tvPhoneticUk.text = pronUk2
            // soundUrl ends as the preferred sound, or "" when there is none.
            // That value is what the visibility check at the end uses.
            model.soundUrl = (if (getIsPlayUsPhonetic()) soundUs else soundUk) ?: ""
            // The meaning is wordsName, followed by a new line and the translation only when there
            // is one, e.g. "苹果\napple, the fruit".
            viewBinding.tvMeans.text =
                "${vocabularyObject?.wordsName ?: ""}${if (vocabularyObject?.translation.isNullOrEmpty()) "" else "\n" + vocabularyObject?.translation}"
            val translation = vocabularyObject?.translation
            val wordSplit = vocabularyObject?.wordSplit

            // When split data exists, the helper takes the whole vocabulary object and the tips
            // are hidden. isExistIse below still shows them again if wordPhonics is empty.
            if (!wordSplit.isNullOrEmpty()) {
                splitPronounceHelper.setData4(vocabularyObject)
                splitPronounceHelper.setWord2(1)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
            isExistIse(vocabularyObject?.wordPhonics)
        }
        item2?.apply {
            val wordsCode = this.wordsCode
            val pronUk = this.pronUk
            // In this branch soundUs is this bean's US sound, or its UK sound when there is no US
            // one.
            val soundUs: String? = this.soundUs ?: this.soundUk
            val isFamiliar = this.isFamiliar
            val isFavorites = this.isFavorites
            if (soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                //校验增加默认播放
                model.sound.value = currentSetting?.fycs ?: 3
            }

            // soundUk here is the bean's own field, read through apply.
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                //校验增加默认播放
                model.sound.value = currentSetting?.fycs ?: 3
            }
            // Stored for dealData, which reads it after the next evaluation.
            wordPhonicsCopy = wordPhonics.toString()
            viewBinding.ivAddBook.isSelected = isCustom == 2
            viewBinding.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivAddLike.isSelected = isFavorites == 2
            //加入收藏
            viewBinding.ilStatus.ivAddLike.isSelected = isFavorites == 2
            viewBinding.tvWord.text = wordsCode
            when ((requireActivity() as SpeechIsePureActivity).isContentType) {
                0, 4 -> {}

                1 -> {
                    (requireActivity() as SpeechIsePureActivity).iseContent?.let { iseContent ->
                        viewBinding.tvContent.text = iseContent.playContentEn
                        viewBinding.tvContentMean.text = iseContent.playContentCn
                        if (iseContent.isSlowPlay && iseContent.playUrlSlow.isNotEmpty()) {
                            viewBinding.ivSlowPlay.visibility = View.VISIBLE
                            viewBinding.ivSlowPlay.preventDuplicateClick {
                                MediaPlayerUtils.getInstance().play(iseContent.playUrlSlow, mediaPlayerCallback)
                            }
                        }
                        if (iseContent.isPlay && iseContent.playUrl.isNotEmpty()) {
                            viewBinding.ivPlay.visibility = View.VISIBLE
                            viewBinding.ivPlay.preventDuplicateClick {
                                MediaPlayerUtils.getInstance().play(iseContent.playUrl, mediaPlayerCallback)
                            }
                        }
                        setAdapterDataInit2(iseContent.playContentEn)
                    }
                }

                2, 3 -> {
                    finesseWord?.let {
                        viewBinding.tvContent.text = it.sentenceEn
                        viewBinding.tvContentMean.text = it.sentenceCn
                        it.sentenceEn?.let {
                            setAdapterDataInit2(it)
                        }
                    }

                    wordSpoken?.let {
                        val entityForWordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(it)
                        viewBinding.tvContent.text = entityForWordSpoken?.sentence
                        viewBinding.tvContentMean.text = entityForWordSpoken?.spokenCn
                        entityForWordSpoken?.sentence?.let {
                            setAdapterDataInit2(it)
                        }
                    }
                }

                else -> {}
            }
            val wordPhonetic = pronUs
            viewBinding.tvPhoneticUk.text = pronUk
            // Final choice of sound by the US/UK setting; the check at the end of the method uses
            // this value.
            model.soundUrl = (if (getIsPlayUsPhonetic()) soundUs else soundUk) ?: ""
            viewBinding.tvMeans.text =
                "${wordsName ?: ""}${if (translation.isNullOrEmpty()) "" else "\n" + translation}"
            val translation = this.translation

            // The bean itself goes to the split helper; setData3 also takes textbook words
            // converted by assmbaleData.
            if (!wordSplit.isNullOrEmpty()) {
                splitPronounceHelper.setData3(this)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
                splitPronounceHelper.setWord2(1)
            }
            isExistIse(wordPhonics)
        }
        // Runs after either item is rendered: it shows the record controls, hides the score views
        // left from an earlier attempt, and shows the play controls only when a sound URL exists.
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
        if (model.soundUrl.isNullOrEmpty()) {
            viewBinding.ll02.visibility = View.INVISIBLE
            viewBinding.sivPlayCorn.visibility = View.INVISIBLE
        } else {
            viewBinding.ll02.visibility = View.VISIBLE
            viewBinding.sivPlayCorn.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the data of the current mode only: the phone list and word texts in word mode, and
     * the sentence, scores and helper state in sentence mode.
     */
    fun switchWordOrSentence() {
        if ((requireActivity() as SpeechIsePureActivity).isWord) {
            answerAdapter.data?.clear()
            answerAdapter.notifyDataSetChanged()
            viewBinding.tvWord.text = ""
            viewBinding.tvMeans.text = ""
            viewBinding.tvPhoneticUk.text = ""
            viewBinding.ll02.visibility = View.INVISIBLE
            viewBinding.ivResult.visibility = View.GONE
        } else {
            contentAdapter.data?.clear()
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
     * The tips are shown when the word has no phonics data and hidden otherwise; callers run it
     * last, so it decides the tips' final state.
     */
    fun isExistIse(wordPhonics: String?) {
        if (wordPhonics.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
    }

    /**
     * Loads the datas entry at the activity's current position. Its word info arrives in a
     * callback that renders it and records the id and English text used for status changes.
     */
    fun wordLexiconGetWordInfo() {
        getCurrentPostion()
        // With empty datas or a position past the end, nothing is requested and the screen keeps
        // the current word.
        if (datas.size > currentPosition) {
            totalCount = datas.size
            val get = datas.getOrNull(currentPosition)
            get?.infoId?.let { infoId ->
                modelSignle.wordLexiconGetWordInfo(infoId) {
                    setContent(it)
                    it?.infoId?.let {
                        wordIdForWordStatus = it
                    }
                    currentEnglish = it?.english
                }
                // Issued together with the word info request for the same infoId; what it loads is
                // handled inside the model.
                modelSignle.getHomeKSBDCBJ(infoId, true)
            }
        }
    }


    /**
     * Fetches the unit's word list, replaces datas with it and then loads the entry at the current
     * position.
     */
    private fun wordLexiconGetBookUnitWord() {
        val unitId = unitId
        modelSignle.wordLexiconGetBookUnitWord(unitId) {
            it?.apply {
                // A null list leaves datas and the screen unchanged.
                wordInfoList?.let {
                    datas.clear()
                    datas.addAll(it)
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?
    ) {
    }

    /**
     * Renders a textbook word (WordLexiconGetWordInfoBean). It also stores the word in modelSignle
     * so the add and favourite actions work on it, and builds the sentence content through the
     * memory helper.
     */
    private fun setContent(it: WordLexiconGetWordInfoBean?) {
        judgeIsVisible(
            wordInfo = it
        )

        // addKnow, addLick and addBook in textbook mode act on this object.
        modelSignle.currentWord = it
        if (it != null) {
            wordPhonicsCopy = it.wordPhonics.toString()
        }
        // With US preferred, US audio is used and falls back to English audio; otherwise English
        // audio is used.
        val phonetic = if (getIsPlayUsPhonetic()) it?.phoneticUsAudio ?: it?.phoneticEnAudio else it?.phoneticEnAudio
        if (phonetic != model.soundUrl) {
            model.soundUrl = phonetic ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }
        if (it != null) {
            // Sets the status radio group only for a real word; a null word leaves the previous
            // status shown.
            setWordStatus(it.wordLearnType)
        }

        // The activity's iseContent is replaced from this word, and content type 1 below reads
        // that new value.
        _123MomentRememberHelper.setData2(it)
        (requireActivity() as SpeechIsePureActivity).iseContent =
            _123MomentRememberHelper.getIseContentForIse()
        // A word with an English sentence hides the tips here; isExistIse at the end can show them
        // again when wordPhonics is empty.
        if (!(requireActivity() as SpeechIsePureActivity).iseContent?.playContentEn.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }


        // A null word compares unequal to 2, so all icons end up unselected.
        viewBinding.ivAddBook.isSelected = it?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = it?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = it?.isFavorites == 2
        //加入收藏
        viewBinding.ilStatus.ivAddLike.isSelected = it?.isFavorites == 2
        viewBinding.tvWord.text = it?.english
        val contentType = (requireActivity() as SpeechIsePureActivity).isContentType
        // Same content-type rules as the other setContent: 0 and 4 show nothing, 1 uses
        // iseContent, 2 and 3 use finesseWord and then wordSpoken.
        when (contentType) {
            0, 4 -> {}

            1 -> {
                (requireActivity() as SpeechIsePureActivity).iseContent?.let { iseContent ->
                    viewBinding.tvContent.text = iseContent.playContentEn
                    viewBinding.tvContentMean.text = iseContent.playContentCn
                    if (iseContent.isSlowPlay && iseContent.playUrlSlow.isNotEmpty()) {
                        viewBinding.ivSlowPlay.visibility = View.VISIBLE
                        viewBinding.ivSlowPlay.preventDuplicateClick {
                            MediaPlayerUtils.getInstance().play(iseContent.playUrlSlow, mediaPlayerCallback)
                        }
                    }
                    if (iseContent.isPlay && iseContent.playUrl.isNotEmpty()) {
                        viewBinding.ivPlay.visibility = View.VISIBLE
                        viewBinding.ivPlay.preventDuplicateClick {
                            MediaPlayerUtils.getInstance().play(iseContent.playUrl, mediaPlayerCallback)
                        }
                    }
                    setAdapterDataInit2(iseContent.playContentEn)
                }
            }

            2, 3 -> {
                it?.let {
                    it.finesseWord?.let {
                        viewBinding.tvContent.text = it.sentenceEn
                        viewBinding.tvContentMean.text = it.sentenceCn
                        it.sentenceEn?.let {
                            setAdapterDataInit2(it)
                        }
                    }

                    it.wordSpoken?.let {
                        val entityForWordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(it)
                        viewBinding.tvContent.text = entityForWordSpoken?.sentence
                        viewBinding.tvContentMean.text = entityForWordSpoken?.spokenCn
                        entityForWordSpoken?.sentence?.let {
                            setAdapterDataInit2(it)
                        }
                    }
                }
            }

            else -> {}
        }
        val wordPhonetic = it?.phoneticEn
        viewBinding.tvPhoneticUk.text = wordPhonetic
        // model.soundUrl ends as the English audio whatever the US setting; the earlier choice
        // only decided whether model.sound was written.
        model.soundUrl = it?.phoneticEnAudio ?: ""
        viewBinding.tvMeans.text =
            "${it?.chinese ?: ""}${if (it?.translation.isNullOrEmpty()) "" else "\n" + it?.translation}"
        val wordSplit = it?.wordSplit

        if (!wordSplit.isNullOrEmpty()) {
            if (it != null) {
                // The split helper takes a ReciteVocabularyListGetWordBean, so the textbook word
                // is converted first.
                splitPronounceHelper.setData3(assmbaleData(it))
                splitPronounceHelper.setWord2(1)
            }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
        isExistIse(it?.wordPhonics)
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
        // An empty English audio URL hides both play controls, even though the record button stays
        // visible.
        if (model.soundUrl.isNullOrEmpty()) {
            viewBinding.ll02.visibility = View.INVISIBLE
            viewBinding.sivPlayCorn.visibility = View.INVISIBLE
        } else {
            viewBinding.ll02.visibility = View.VISIBLE
            viewBinding.sivPlayCorn.visibility = View.VISIBLE
        }
    }

    /**
     * Converts a textbook word into the bean type the split helper accepts. Only the split,
     * phonics, audio, spelling-list and English fields are copied; all others are null, except one
     * positional field set to 0. Arguments are positional, so their order must follow the
     * constructor.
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
            null,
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
     * Matches one character in the CJK unified ideograph range.
     */
    val pattern: Pattern = Pattern.compile("[\u4E00-\u9FFF]")

    /**
     * Clears the split helper's adapters and the meaning text before new data is loaded.
     */
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter()
        viewBinding.tvMeans.text = ""
    }

    /**
     * Textbook word list, filled from the list argument or from the unit fetch and indexed by
     * currentPosition.
     */
    var datas = mutableListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    /**
     * Reloads the current item. The non-textbook path clears the model's content list and requests
     * home content, whose result comes back through the model's observed data. The textbook path
     * fetches the entry at the current position again.
     */
    private fun getData(isRefresh: Boolean) {
        resumeClear()
        // Cleared so that dealData does not apply the previous word's phonics groups before the
        // new word arrives.
        wordPhonicsCopy = ""
        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetWordInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Data is reloaded on every resume, so returning from another screen refreshes the flags
        // and content.
        getData(true)
        // The timer runs only while the fragment is resumed; onPause pauses it.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    /**
     * Toggles the current word's familiar flag between 1 and 2. Adding calls addHomeGXCK with type
     * 2 and removing calls deleteWordInBook with the stored familiarId. The local flag changes
     * before the server answers.
     */
    fun addKnow() {
        //熟词 2-知道了 1-取消
        if (isFromTextbook) {
            //教材进程入口
            modelSignle.currentWord?.apply {
                if (isFamiliar == 1) {
                    isFamiliar = 2
                    val english = english
                    val infoId = infoId
                    model.addHomeGXCK(
                        2,
                        null,
                        english,
                        infoId ?: "",
                        2
                    ) {
                        // The icon turns selected only once the add succeeds, and the dialog
                        // appears only when the setting's slcts is 1.
                        ToasterUtilsI.success("添加熟词成功")
                        if (com.welvalor.memorizewords.mmkv.currentSetting?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                } else {
                    isFamiliar = 1
                    val familiarId = familiarId
                    model.deleteWordInBook(
                        familiarId ?: ""
                    )
                    // Removal updates the icon at once, with no callback to wait for.
                    viewBinding.ivAddKnow.isSelected = false
                }
                // Setting contentSuccess to true runs the observer in onViewCreated, which renders
                // the model's content again.
                model.contentSuccess.value = true
            }
            modelSignle.word?.let {
                if (it.isFamiliar == 1) {
                    it.isFamiliar = 2
                    val wordsCode = it.wordsCode
                    val id2 = it.id
                    model.addHomeGXCK(
                        2,
                        null,
                        wordsCode,
                        id2 ?: "",
                        2) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (com.welvalor.memorizewords.mmkv.currentSetting?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                } else {
                    it.isFamiliar = 1
                    val familiarId = it.familiarId
                    model.deleteWordInBook(
                        familiarId ?: ""
                    )
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
        } else {
            // Outside textbook mode, an empty model.id means the selected list item is changed,
            // otherwise the word detail.
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.apply {
                    if (isFamiliar == 1) {
                        isFamiliar = 2
                        val vocabularyId = vocabularyId
                        model.addHomeGXCK(
                            2,
                            null,
                            vocabularyObject?.wordsCode,
                            vocabularyId ?: "",
                            2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (com.welvalor.memorizewords.mmkv.currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    } else {
                        isFamiliar = 1
                        val familiarId = familiarId
                        model.deleteWordInBook(
                            familiarId ?: ""
                        )
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }
            } else {
                model.wordDetail?.apply {
                    if (isFamiliar == 1) {
                        isFamiliar = 2
                        val wordsCode = wordsCode
                        val id = id
                        model.addHomeGXCK(
                            2,
                            null,
                            wordsCode,
                            id ?: "",
                            2) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (com.welvalor.memorizewords.mmkv.currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                                viewBinding.ivAddKnow.isSelected = true
                            }
                        }
                    } else {
                        isFamiliar = 1
                        val familiarId = familiarId
                        model.deleteWordInBook(
                            familiarId ?: ""
                        )
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }
            }
        }

    }

    /**
     * Toggles the favourite flag between 1 and 2 on the current word and updates the tapped icon.
     * Adding calls addHomeGXCK with type 3 and removing calls deleteWordInBook with the stored
     * favoritesId.
     */
    fun addLick(it: StateListImageView) {
        if (isFromTextbook) {
            //教材进程入口
            modelSignle.currentWord?.apply {
                if (isFavorites == 1) {
                    isFavorites = 2
                    val english = english
                    val id1 = infoId

                    // The flag is already 2 before this call; the callback only sets it to 2 again
                    // after success.
                    model.addHomeGXCK(
                        3,
                        null,
                        english,
                        id1 ?: "",
                        2) {
                        ToasterUtilsI.success("收藏成功")
                        isFavorites = 2
                    }
                } else {
                    isFavorites = 1
                    val favoritesId = favoritesId
                    model.deleteWordInBook(
                        favoritesId ?: ""
                    )
                }
                // The icon follows the local flag at once, without waiting for the server.
                it.isSelected = isFavorites == 2
            }
            // For this cached word the icon is not set directly; the re-render triggered through
            // contentSuccess updates it.
            modelSignle.word?.let {
                if (it.isFavorites == 1) {
                    it.isFavorites = 2
                    val wordsCode = it.wordsCode
                    val id2 = it.id
                    model.addHomeGXCK(
                        3,
                        null,
                        wordsCode,
                        id2 ?: "",
                        2) { _ ->
                        ToasterUtilsI.success("收藏成功")
                        it.isFavorites = 2
                    }
                } else {
                    it.isFavorites = 1
                    val favoritesId = it.favoritesId
                    model.deleteWordInBook(
                        favoritesId ?: ""
                    )
                }
                model.contentSuccess.value = true
            }
        } else {

            if (model.id.isEmpty()) {
                model.getSelectedContent()?.apply {
                    if (isFavorites == 1) {
                        isFavorites = 2
                        val vocabularyId = vocabularyId
                        model.addHomeGXCK(3, null, vocabularyObject?.wordsCode, vocabularyId ?: "", 2) {
                            ToasterUtilsI.success("收藏成功")
                            isFavorites = 2
                        }
                    } else {
                        isFavorites = 1
                        val favoritesId = favoritesId
                        model.deleteWordInBook(favoritesId ?: "")
                    }
                    // The icon follows the new local flag at once, as in the textbook branch.
                    it.isSelected = isFavorites == 2
                }
            } else {
                model.wordDetail?.apply {
                    if (isFavorites == 1) {
                        isFavorites = 2
                        val wordsCode = wordsCode
                        val id = id
                        model.addHomeGXCK(
                            3,
                            null,
                            wordsCode,
                            id ?: "",
                            2) {
                            ToasterUtilsI.success("收藏成功")
                            isFavorites = 2
                        }
                    } else {
                        isFavorites = 1
                        val favoritesId = favoritesId
                        model.deleteWordInBook(
                            favoritesId ?: ""
                        )
                    }
                    model.contentSuccess.value = true
                }
            }
        }

    }

    /**
     * Toggles the current word in the custom word book through one add call. The flag read before
     * the call decides, in the callback, whether the icon and cached beans flip to 2 (added) or 1
     * (removed).
     */
    private fun addBook() {
        //生词本 2-加入 1-取消
        if (isFromTextbook) {
            //教材进程入口
            val id = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            // A missing flag counts as 1, so the first tap on an unknown word is reported as an
            // add, e.g. null becomes 1 and then 2 with "添加成功".
            var isCustom = modelSignle.word?.isCustom ?: (modelSignle.currentWord?.isCustom ?: 1)
            id?.let {
                modelSignle.customBookAddWord(
                    it,
                ) {
                    if (isCustom == 2) {
                        isCustom = 1
                        ToasterUtilsI.success("取消添加")
                        viewBinding.ivAddBook.isSelected = false
                        modelSignle.currentWord?.isCustom = 1
                        modelSignle.word?.isCustom = 1
                    } else {
                        isCustom = 2
                        ToasterUtilsI.success("添加成功")
                        modelSignle.currentWord?.isCustom = 2
                        modelSignle.word?.isCustom = 2
                        viewBinding.ivAddBook.isSelected = true
                    }
                }
            }
        } else {

            val id = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            // Same rule as the textbook branch, with the word detail taking priority over the
            // selected list item.
            var isCustom = model.wordDetail?.isCustom ?: (model.getSelectedContent()?.isCustom ?: 1)
            id?.let {
                model.customBookAddWord(
                    it,
                ) {
                    if (isCustom == 2) {
                        isCustom = 1
                        ToasterUtilsI.success("取消添加")
                        viewBinding.ivAddBook.isSelected = false
                        model.wordDetail?.isCustom = 1
                        model.getSelectedContent()?.isCustom = 1
                    } else {
                        isCustom = 2
                        ToasterUtilsI.success("添加成功")
                        viewBinding.ivAddBook.isSelected = true
                        model.wordDetail?.isCustom = 2
                        model.getSelectedContent()?.isCustom = 2
                    }
                }
            }

        }

    }

    /**
     * Read once when the fragment is constructed, so a later change of the voice setting takes
     * effect only in a new fragment.
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()

    /**
     * Plays the success or failure sound when sound effects are on.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance()
                .playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)
        }
    }

    /**
     * Scores from 0 to 59 count as a failure and from 60 to 100 as a pass; values outside 0..100
     * play no sound and show no image.
     */
    fun setScoreDynamicEffect(score: Int) {
        val colorPastelRed = phoneticBgs[0]
        when (score) {
            in 0..59 -> {
                setRight(false)
                setResultSrcImg(score)
            }

            in 60..100 -> {
                setRight(true)
                setResultSrcImg(score)
            }
        }
    }

    /**
     * Makes both result images visible but loads a picture only into the one for the current mode.
     * Bands: 0–59 icon_keep_it_up, 60–79 icon_grwat, 80–100 icon_perfact; e.g. 75 gives
     * icon_grwat.
     */
    fun setResultSrcImg(score: Int) {
        viewBinding.ivResult.visibility = View.VISIBLE
        viewBinding.ivContentResult.visibility = View.VISIBLE
        when (score) {
            in 0..59 -> {
                if ((requireActivity() as SpeechIsePureActivity).isWord) {
                    viewBinding.ivResult.setImageResource(R.drawable.icon_keep_it_up)
                } else {
                    viewBinding.ivContentResult.setImageResource(R.drawable.icon_keep_it_up)
                }
            }


            in 60..79 -> {
                if ((requireActivity() as SpeechIsePureActivity).isWord) {
                    viewBinding.ivResult.setImageResource(R.drawable.icon_grwat)
                } else {
                    viewBinding.ivContentResult.setImageResource(R.drawable.icon_grwat)
                }
            }

            in 80..100 -> {
                if ((requireActivity() as SpeechIsePureActivity).isWord) {
                    viewBinding.ivResult.setImageResource(R.drawable.icon_perfact)
                } else {
                    viewBinding.ivContentResult.setImageResource(R.drawable.icon_perfact)
                }
            }
        }
    }

    /**
     * Plays the result sound and hides both result images 1000 ms later, posted on tvMeans.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        viewBinding.tvMeans.postDelayed(
            {
                if (viewBinding == null) return@postDelayed
                viewBinding.ivResult.visibility = View.GONE
                viewBinding.ivContentResult.visibility = View.GONE
            },
            1000
        )
    }


    /**
     * Created in onViewCreated and destroyed in onDestroy; every use goes through ?. so nothing
     * runs while it is null.
     */
    private var mIse: SpeechEvaluator? = null //语音评测对象
    /**
     * Sets the evaluator's parameters for one session; it must run before startEvaluating. Type 1
     * gives read_word and any other type gives read_sentence, always in US English with complete
     * results.
     */
    private fun setParams(type: Int) {
        val lag = "en_us"
        // 设置评测语言
        language = lag
        // 设置需要评测的类型
        var category = if (type == 1) "read_word" else "read_sentence"
        this.category = category
        // 设置结果等级
        var result_level = "complete"
        this.result_level = result_level

        mIse?.run {
            if ("zh_cn" == lag) {
                setParameter("ent", "cn_vip")
            }
            if ("en_us" == language) {
                setParameter("ent", "en_vip")
            }
            setParameter("subject", "ise")
            setParameter("plev", "0")
            setParameter("ise_unite", "1")
            setParameter("rst", "entirety")
            setParameter("extra_ability", "syll_phone_err_msg;pitch;multi_dimension")
            // Parameter values are passed as strings, so numbers such as the endpoint timeouts are
            // written as text.
            setParameter("language", language)
            setParameter("category", category)
            setParameter("text_encoding", "utf-8")
            setParameter("vad_bos", "5000")
            setParameter("vad_eos", "1800")
            setParameter("speech_timeout", "-1")
            setParameter("result_level", result_level)
            setParameter("aue", "opus")
            setParameter("audio_format", "wav")
            // 录音文件保存在应用私有目录 msc 下
            val dir = File(requireActivity().filesDir, "msc")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            setParameter("ise_audio_path", "${requireActivity().filesDir?.absolutePath}/msc/ise.wav")
        }
    }

    private val PREFER_NAME = "ise_settings"

    // isLast等于true时解析xml格式的语音评测结果
    private val mEvaluatorListener: EvaluatorListener = object : EvaluatorListener {
        override fun onResult(result: EvaluatorResult, isLast: Boolean) {
            // Only the final callback of a kept attempt is parsed. Earlier partial results and the
            // result of a hold shorter than 1 s (isRecord false) are ignored.
            if (isLast && isRecord) {
                val sBuffer = StringBuilder()
                sBuffer.append(result.resultString)
                TextUtils.isEmpty(sBuffer)
                // paserResultISE reads this field right after it is set, within the same callback.
                mLastResult = sBuffer.toString()
                LogUtils.error("评测结束" + sBuffer)
                paserResultISE()
                LogUtils.error("开始解析结果")
            }
        }

        // Errors are only logged; the screen keeps its recording state until the next press.
        override fun onError(error: SpeechError) {
            LogUtils.error("error:" + error.errorCode + "," + error.errorDescription)
        }

        override fun onBeginOfSpeech() {}
        override fun onEndOfSpeech() {}
        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle) {
            //以下代码用于获取与云端的会话id
            if (20001 == eventType) {
                val sid = obj.getString("session_id")
                LogUtils.error("session id =$sid")
            }
        }

        // Logs every volume change while recording.
        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            LogUtils.error("当前音量：" + volume)
        }
    }


    /**
     * setAdapterData replaces this with a new instance for every result and attaches that instance
     * to recyclerViewAnswer; the clear methods act on whichever instance is current.
     */
    var answerAdapter = ItemSpeechIseResultAdapter()
    /**
     * setAdapterDataInit2 replaces this for every new sentence; setAdapterData2 then reads and
     * changes its data in place.
     */
    var contentAdapter = ItemSpeechIseContentAdapter()

    //解析评测结果
    fun paserResultISE() {
        if (!TextUtils.isEmpty(mLastResult)) {
            // Open-answer categories cannot be parsed here, so they stop with a warning before the
            // XML parser runs.
            if (result_level == "complete" && (category == "simple_expression" ||
                        category == "read_choice" || category == "topic" || category == "retell" || category == "picture_talk" || category == "oral_translation")
            ) {
                ToasterUtilsI.warning("不支持解析该类型")
                return
            }
            val parser = XmlResultParser()
            val result = mLastResult?.let { parser.parse(it) }!!
            if (null != result) {
                //说明是乱读的情况
                if (result.is_rejected == true) {
                    // A rejected reading counts as zero on every score, so the 0–59 failure path
                    // follows.
                    result.total_score = 0f
                    result.accuracy_score = 0f
                    result.fluency_score = 0f
                    result.integrity_score = 0f
                }
                if ((requireActivity() as SpeechIsePureActivity).isWord) {
                    viewBinding.tvScore.visibility = View.VISIBLE
                    viewBinding.rbEvl.visibility = View.VISIBLE
                    // dealData reads the score back from this text by removing the same prefix, so
                    // the two strings must stay identical.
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
                    // setAdapterData2 reads the score back from this text by removing "分", so the
                    // format must stay "<number>分".
                    viewBinding.contentScore.text = "${result.total_score?.toInt()}分"
                    viewBinding.rbContentEvl.progress = result.total_score?.toInt() ?: 0
                    // SpanUtils builds the grey label and the score in its score colour, and
                    // create() writes the result into the TextView.
                    val useBuilder =
                        SpanUtils.with(viewBinding.tvAccuracyScore).append("发音：  ")
                            .setForegroundColor(
                                0xFF666666.toInt()
                            )
                    result.accuracy_score?.apply {
                        val point = toInt()
                        useBuilder.append("${point}分")
                            .setForegroundColor(
                                setScoreColor(point)
                            )
                    }
                    useBuilder.create()

                    val useBuilder2 =
                        SpanUtils.with(viewBinding.tvFluencyScore).append("流利度：  ")
                            .setForegroundColor(
                                0xFF666666.toInt()
                            )
                    result.fluency_score?.apply {
                        val point = toInt()
                        useBuilder2.append("${point}分")
                            .setForegroundColor(
                                setScoreColor(point)
                            )
                    }
                    useBuilder2.create()
                    val useBuilder3 =
                        SpanUtils.with(viewBinding.tvIntegrityScore).append("完整度：  ")
                            .setForegroundColor(
                                0xFF666666.toInt()
                            )
                    result.integrity_score?.apply {
                        val point = toInt()
                        useBuilder3.append("${point}分")
                            .setForegroundColor(
                                setScoreColor(point)
                            )
                    }
                    useBuilder3.create()
                    // The word colours are built before the result sound and image are shown.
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


    //设置适配器数据
    fun setAdapterData(result: Result) {
        answerAdapter = ItemSpeechIseResultAdapter()
        val list = mutableListOf<Phone>()
        result.sentences?.forEach {
            if (null != it) {
                it.words?.forEach {
                    if (null != it) {
                        it.sylls?.forEach { syll ->
                            if (null != syll) {
                                syll.phones?.forEach {
                                    if (null != it) {
                                        // A phone's own score is replaced by its syllable's score,
                                        // so all phones of one syllable share a score.
                                        it.phone_score = syll.syll_score
                                        list.add(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val integers =
            arrayOf(-15735245, -28648, -12212737)
        val wordInfoList = splitPronounceHelper.getWordInfoList()
        // Colours come from the split data by index. With more phones than split entries, the
        // extra phones get integers[1]; e.g. 5 phones and 4 entries give phone 4 integers[1]. With
        // fewer phones, only the first list.size colours are used.
        if (wordInfoList != null && wordInfoList.size > 0) {

            if (list.size == wordInfoList.size) {
                list.indices.forEach {
                    list.get(it).textColor = wordInfoList.get(it).textColor
                }
            } else if (list.size > wordInfoList.size) {

                list.indices.forEach {
                    if (it > (wordInfoList.size - 1)) {
                        list.get(it).textColor = integers.get(1)
                    } else {
                        list.get(it).textColor = wordInfoList.get(it).textColor

                    }
                }
            } else if (list.size < wordInfoList.size) {
                list.indices.forEach {

                    list.get(it).textColor = wordInfoList.get(it).textColor

                }
            }
        }
        if (wordInfoList == null || wordInfoList.isEmpty()) {
            list.indices.forEach {
                list.get(it).textColor = integers.get(1)
            }
        }
        dealData(list)
        getIpaData(list)

        viewBinding.recyclerViewAnswer.adapter = answerAdapter
        // The decoration is added only once, since the RecyclerView is kept across results while
        // the adapter is replaced.
        if (viewBinding.recyclerViewAnswer.itemDecorationCount < 1) {
            viewBinding.recyclerViewAnswer.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(10f)
                )
            )
        }
        if (list.isNotEmpty()) {
            list.forEach {
                // A "_back" suffix is removed from the displayed phone text, e.g. "ae_back"
                // becomes "ae".
                if (it.phontice?.contains("_back") == true) {
                    it.phontice = it.phontice?.replace("_back", "")
                }
            }
            answerAdapter.setList(list)
        }
    }

    /**
     * Gives each phone the letters of the word it covers and evens out phone scores with the
     * word's score. It uses hard-coded word overrides, a rule for words like "cake", and a general
     * left-to-right letter split. Phonics groups from wordPhonicsCopy and then the split helper's
     * entries can overwrite the result, and the last of these writes wins.
     */
    private fun dealData(array: MutableList<Phone>) {
        //此时的单词
        var word: String = viewBinding.tvWord.text.toString()
        //单词长度
        var wordLength = viewBinding.tvWord.text.toString().length
        //单词评分结果
        var score =
            viewBinding.tvScore.text.toString().replace("评分：   ", "").toInt()

        // With a passing word score, every phone below 60 is raised in steps of 10, e.g. 35 → 45 →
        // 55 → 65.
        if (score >= 60 && array.size > 0) {
            array.iterator().apply {
                forEach {
                    while (it.phone_score < 60) {
                        it.phone_score += 10
                    }
                }
            }
        }
        // With a failing word score, every phone above 60 is lowered in steps of 10, e.g. 85 → 75
        // → 65 → 55; a phone at exactly 60 stays at 60.
        if (score < 60 && array.size > 0) {
            array.iterator().apply {
                forEach {
                    while (it.phone_score > 60) {
                        it.phone_score -= 10
                    }
                }
            }
        }


        //删除冗余发音部分
        while (wordLength < array.size && word != "axis") {
            // Removes phones from the end until there are no more phones than the word has
            // characters. For example, "cake" (4 letters) with 5 phones keeps the first 4.
            // "axis" keeps its fifth phone, to which the override below gives "s".
            array.removeLast()
        }
        array.forEach {
            val phone2Symbol = phone_map.get(it.content)
            val replacedCount = phone2Symbol?.length
        }
        //覆盖式替换
        if (word == "axis") {
            // These per-word overrides write fixed indices, so the phone list must be at least as
            // long as the highest index used. Only "even" checks the size first, and "axis" skips
            // index 4 when it is missing.
            array.get(0).letter = "a"
            array.get(1).letter = "x"
            array.get(2).letter = " "
            array.get(3).letter = "i"
            array.getOrNull(4)?.letter = "s"
        } else if (word == "classmate") {
            array.get(0).letter = "c"
            array.get(1).letter = "l"
            array.get(2).letter = "a"
            array.get(3).letter = "ss"
            array.get(4).letter = "m"
            array.get(5).letter = "ae"
            array.get(6).letter = "t"
        } else if (word == "country") {
            array.get(0).letter = "c"
            array.get(1).letter = "ou"
            array.get(2).letter = "n"
            array.get(3).letter = "tr"
            array.get(4).letter = "y"
        } else if (word == "tofu") {
            array.get(0).letter = "t"
            array.get(1).letter = "o"
            array.get(2).letter = "f"
            array.get(3).letter = "u"
        } else if (word == "even") {
            if (array.size == 4) {
                array.get(0).letter = "e"
                array.get(1).letter = "v"
                array.get(2).letter = "e"
                array.get(3).letter = "n"
            }
        } else if (word.last() == 'e' && word.length > 3 && word.get(word.length - 3) == 'a') {
            //此单词是"cake","bake"之类的类型
            array.get(array.size - 2).letter = "ae"
            for (index in 0 until array.size) {
                val phone = array.get(index)
                val phone2Symbol = phone_map.get(phone.content)
                val replacedCount = phone2Symbol?.length
                // 遇到已分配字母的音素即停止
                if (!phone.letter.isNullOrEmpty()) {
                    // Unlike the general branch, the first phone that already has a letter ends
                    // the loop, so only the phones before it get letters from the front of the
                    // word.
                    break
                } else if (index == array.size - 1) {
                    // 最后一个循环的时候：
                    val letters = word.substring(0, word.length)
                    phone.letter = letters
                } else if ((phone2Symbol == "jh" || phone2Symbol == "ae") && index == 0) {
                    val letters = word.substring(0, 1)
                    word = word.substring(1, word.length)
                    phone.letter = letters
                } else if ((phone2Symbol == "p" || phone2Symbol == "t") && index > 0 && index < array.size - 1) {
                    // A "p" or "t" in the middle of the word takes two letters when two remain,
                    // otherwise one, and none once the word is used up.
                    if (word.length >= 2) {
                        val letters = word.substring(0, 2)
                        word = word.substring(2, word.length)
                        phone.letter = letters
                    } else if (word.isNotEmpty()) {
                        val letters = word.substring(0, 1)
                        word = word.substring(1, word.length)
                        phone.letter = letters
                    }
                } else if ((phone2Symbol == "ae" || phone2Symbol == "ey" || phone2Symbol == "ih") && index > 0 && index < array.size - 1 && word.isNotEmpty()) {
                    val letters = word.substring(0, 1)
                    word = word.substring(1, word.length)
                    phone.letter = letters
                } else if ((replacedCount ?: 0) > word.length) {
                    if (word.length > 1) {
                        //如果当前元素的替换字母比剩余的单词还多
                        val letters = word.substring(0, 1)
                        word = word.substring(1, word.length)
                        phone.letter = letters
                    }
                } else {
                    // 当前循环元素的抽取
                    val letters = word.substring(0, phone2Symbol?.length ?: 0)
                    word = word.substring(phone2Symbol?.length ?: 0, word.length)
                    phone.letter = letters
                }
            }
        } else {
            if (word == "apple") {
                // Fixed positions are dropped for these two words before any letter is assigned.
                array.removeAt(2)
            }
            if (word == "circle") {
                array.removeAt(3)
            }
            // The last two phones get "ll" and "ow". The loop below skips them.
            if (word.endsWith("llow")) {
                array.get(array.size - 2).letter = "ll"
                array.get(array.size - 1).letter = "ow"
            }
            if (word.endsWith("ite")) {
                // Only a three-phone "…ite" word gets these fixed letters; other lengths fall
                // through to the general loop.
                if (array.size == 3) {
                    array.get(array.size - 1).letter = "t"
                    array.get(array.size - 2).letter = "ie"
                }

            }
            // Phone 0 now has a letter, which the loop below skips; the letters after "wh" are
            // left for the other phones.
            if (word.startsWith("wh")) {
                array.get(0).letter = "wh"
                word = word.substring(2)
            }
            // Letters are taken from the front of the word, one phone at a time, by the length of
            // the phone's mapped symbol. E.g. "ship" with phones sh, ih, p: "sh" takes "sh", "ih"
            // maps to a one-character symbol and takes "i", and the last phone takes "p".
            for (index in 0 until array.size) {
                val phone = array.get(index)
                val phone2Symbol = phone_map.get(phone.content)
                val replacedCount = phone2Symbol?.length
                // 遇到已分配字母的音素即跳过
                if (!phone.letter.isNullOrEmpty()) {
                    // Phones already given letters (by "llow", "ite" or "wh") are skipped, and the
                    // loop goes on to the next phone.
                    continue
                } else if (index == array.size - 1) {
                    // 最后一个循环的时候：
                    val letters = word.substring(0, word.length)
                    phone.letter = letters
                } else if ((phone2Symbol == "jh" || phone2Symbol == "ae" || phone2Symbol == "ao") && index == 0) {
                    val letters = word.substring(0, 1)
                    word = word.substring(1, word.length)
                    phone.letter = letters
                } else if ((phone2Symbol == "p" || phone2Symbol == "t") && index > 0 && index < array.size - 1) {
                    if (word.length >= 2) {
                        val letters = word.substring(0, 2)
                        word = word.substring(2, word.length)
                        phone.letter = letters
                    } else if (word.isNotEmpty()) {
                        val letters = word.substring(0, 1)
                        word = word.substring(1, word.length)
                        phone.letter = letters
                    }
                } else if ((phone2Symbol == "ae" || phone2Symbol == "ey" || phone2Symbol == "ih") && index > 0 && index < array.size - 1 && word.isNotEmpty()) {
                    val letters = word.substring(0, 1)
                    word = word.substring(1, word.length)
                    phone.letter = letters
                } else if ((replacedCount ?: 0) > word.length) {
                    if (word.length > 1) {
                        //如果当前元素的替换字母比剩余的单词还多
                        val letters = word.substring(0, 1)
                        word = word.substring(1, word.length)
                        phone.letter = letters
                    }
                } else {
                    // 当前循环元素的抽取
                    val letters = word.substring(0, phone2Symbol?.length ?: 0)
                    word = word.substring(phone2Symbol?.length ?: 0, word.length)
                    phone.letter = letters
                }
            }


        }
        // Phonics positions index into the full displayed word; the local word variable may
        // already have been shortened above.
        val row_phonic = viewBinding.tvWord.text.toString()

        //如果包含了音节信息通过json解析
        if (wordPhonicsCopy.isNotEmpty()) {
            // The phonics data gives letter groups with their positions in the word and their
            // sound. The phone list is first cut to the number of groups.
            val json2ColorList = ReciteWordPhonicsUtils.json2ColorList(wordPhonicsCopy)
            if (json2ColorList != null) {
                if (array.size > json2ColorList.size) {
                    while (array.size > json2ColorList.size) {
                        array.removeLast()
                    }
                }
            }

            if (json2ColorList != null && json2ColorList.size > array.size) {
                while (json2ColorList.size > array.size) {
                    // Pads with copies of phone 0's colour and letter, using the word's overall
                    // score, until there are as many phones as phonics groups. With no phone in
                    // the list, the new phone keeps its own defaults.
                    val bean = Phone()
                    bean.textColor = array.getOrNull(0)?.textColor ?: bean.textColor
                    bean.letter = array.getOrNull(0)?.letter
                    bean.content = ""
                    bean.phone_score = score.toFloat()
                    array.add(bean)
                }

                // Each group's letters are built from its positions, e.g. positions 0 and 1 of
                // "ship" give "sh".
                json2ColorList.indices.forEach { index ->
                    json2ColorList.get(index).position?.let { position ->
                        var newWord = ""
                        position.forEach {
                            if (null != it) {
                                newWord += row_phonic.get(it)
                            }
                        }
                        array.get(index).letter = newWord
                    }
                }
            }
            if (json2ColorList != null && json2ColorList.isNotEmpty()) {
                // Only when the counts match does each phone also take the group's sound as its
                // phontice and spellIpa.
                if (json2ColorList.size == array.size) {
                    array.indices.forEach { index ->

                        array.get(index).phontice = json2ColorList.get(index).sound
                        array.get(index).spellIpa = json2ColorList.get(index).sound
                        json2ColorList.get(index).position?.let { position ->
                            var newWord = ""
                            position.forEach {
                                if (null != it) {
                                    newWord += row_phonic.get(it)
                                }
                            }
                            array.get(index).letter = newWord
                        }
                    }
                } else if (json2ColorList.size < array.size) {
                    json2ColorList.indices.forEach { index ->
                        json2ColorList.get(index).position?.let { position ->
                            var newWord = ""
                            position.forEach {
                                if (null != it) {
                                    newWord += row_phonic.get(it)
                                }
                            }
                            array.get(index).letter = newWord
                        }
                    }
                } else {
                    json2ColorList.size
                    array.size
                }

            }
        }

        // When the split helper has exactly one entry per phone, its spellEn and spellIpa replace
        // the phone's content, letters and IPA, overriding everything set above.
        val wordInfoList = splitPronounceHelper.getWordInfoList()
        if (wordInfoList.isNullOrEmpty().not()) {
            val wordInfoList = splitPronounceHelper.getWordInfoList()
            if (array.size == (wordInfoList?.size ?: 0)) {
                array.indices.forEach {
                    array.get(it).apply {
                        content = wordInfoList?.get(it)?.spellEn
                        letter = wordInfoList?.get(it)?.spellEn
                        spellIpa = wordInfoList?.get(it)?.spellIpa
                    }
                }
            }

        }
    }


    /**
     * Colours the words of the displayed sentence from the evaluator's word scores. Silence and
     * filler tokens are skipped, and each displayed word takes the first scored word with the same
     * lower-case text. The coloured sentence is then written into tvContentResult.
     */
    public fun setAdapterData2(result: Result) {
        val list = contentAdapter.data as ArrayList<Word>
        val list1 = mutableListOf<Word>()
        result.sentences?.forEach {
            if (null != it) {
                it.words?.forEach {
                    if (null != it) {
                        // Tokens named sil, silv or fil are not sentence words and get no colour
                        // entry.
                        if (it.content == "sil" || it.content == "silv" || it.content == "fil") {

                        } else {
                            val toInt =
                                viewBinding.contentScore.text.toString().replace("分", "").toInt()
                            // With an overall score of at least 70, each word below 60 is raised
                            // in steps of 10, e.g. 45 → 55 → 65.
                            if (toInt >= 70) {
                                while (it.total_score < 60) {
                                    it.total_score += 10
                                }
                            }
                            it.textColor = setScoreColor(it.total_score.toInt())
                            list1.add(it)
                        }

                    }
                }
            }
        }
        // Displayed words are lower-cased so they can match the evaluator's words.
        if (list.isNotEmpty() && list1.isNotEmpty()) {
            list.forEach {
                it.content = it.content?.lowercase()
            }
            list.forEach {
                it.content = it.content?.lowercase()
            }
        }
        // Every displayed word starts with the colour for score 0. A word that appears twice takes
        // the first matching scored word both times, because the inner loop stops at the first
        // match.
        if (list.isNotEmpty() && list1.isNotEmpty()) {
            for (index in list.indices) {
                list.get(index).textColor = setScoreColor(0)
                for (indexScore in list1.indices) {
                    if (list.get(index).content == list1.get(indexScore).content) {
                        if (list.get(index).content.isNullOrEmpty().not()) {
                            list.get(index).total_score = list1.get(indexScore).total_score
                            list.get(index).textColor = list1.get(indexScore).textColor
                            break
                        }
                    }
                }
            }
        }

        // Rebuilds the sentence text as word + two spaces, each in its colour; create() sets it on
        // tvContentResult.
        val useBuilder =
            SpanUtils.with(viewBinding.tvContentResult).apply {
                list.forEach {
                    append(it.content + "  ")
                        .setForegroundColor(
                            it.textColor
                        )
                }
            }.create()
    }

    /**
     * Maps a score to one of the phoneticBgs colours: 0–60 gives index 8, 61–100 index 7, and
     * anything else index 0. So 60 gets the low colour even though setScoreDynamicEffect counts 60
     * as a pass.
     */
    fun setScoreColor(score: Int): Int {
        var mColor = phoneticBgs[0]
        when (score) {
            in 0..60 -> {
                mColor = phoneticBgs[8]
            }

            in 61..100 -> {
                mColor = phoneticBgs[7]
            }
        }
        return mColor
    }

    /**
     * Colour ints used for score text; only indexes 0, 7 and 8 are read in this fragment.
     */
    private val phoneticBgs =
        arrayOf(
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
     * Splits a sentence into words for the content adapter and the initial uncoloured text.
     * Characters other than letters, digits and whitespace become spaces, and runs of spaces are
     * collapsed once. E.g. "Don't go" becomes the words "Don", "t" and "go".
     */
    private fun setAdapterDataInit2(str: String) {
        // A new adapter per sentence, so setAdapterData2 works only on this sentence's word list.
        contentAdapter = ItemSpeechIseContentAdapter()
        val regex = "[^a-zA-Z0-9\\s]"
        val removedSymbols = Regex(regex).replace(str, " ")
        val list = mutableListOf<Word>()
        val message = removedSymbols.replace("   ", " ").replace("  ", " ")
        message.split(" ").apply {
            for (i in this.indices) {
                val item = Word()
                message.split(" ")[i].apply {
                    item.content = this
                    list.add(item)
                }
            }
        }
        // Before any score exists, every word is written with the Word's default text colour.
        val useBuilder =
            SpanUtils.with(viewBinding.tvContentResult).apply {
                list.forEach {
                    append(it.content + "  ")
                        .setForegroundColor(
                            it.textColor
                        )
                }
            }.create()

        //初始化列表展示英文
        viewBinding.recyclerViewContent.adapter = contentAdapter
        if (viewBinding.recyclerViewContent.itemDecorationCount < 1) {
            viewBinding.recyclerViewContent.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(2f),
                    SizeUtils.dp2px(2f)
                )
            )
        }

        // An empty list leaves the new adapter without items.
        if (list.isNotEmpty()) {
            contentAdapter.setList(list)
        }

    }

    /**
     * Maps the evaluator's phone codes to a symbol whose length is the number of letters dealData
     * gives that phone, e.g. "sh" takes two letters and "ih" one. Codes missing from the map count
     * as zero letters.
     */
    private val phone_map = HashMap<String, String>()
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

    /**
     * Fills each phone's IPA and requests its phonetic info. Without split data, a blank IPA falls
     * back to the phone's stdSymbol. An "m" or "n" before the last phone is sent as "m1" or "n1"
     * and set back to the plain letter right after the request is issued.
     */
    private fun getIpaData(wordInfoSpellList: MutableList<Phone>?) {

        if (wordInfoSpellList != null && wordInfoSpellList.isNotEmpty()) {
            //拆分数据为空时，ipa为空的音素直接使用stdSymbol
            wordInfoSpellList.forEach {
                if (splitPronounceHelper.getWordInfoList().isNullOrEmpty()) {
                    if (it.spellIpa.isNullOrEmpty()) {
                        it.spellIpa = it.stdSymbol
                    }
                }

            }
            wordInfoSpellList.forEachIndexed() { index, it ->
                val newIndex =
                    wordInfoSpellList.size - 1
                // Example "man" with phones m, ae, n: the first m is requested as "m1" and then
                // reset to "m"; the final n stays "n".
                if (it.stdSymbol == "m" && index < newIndex) {
                    it.spellIpa = "m1"
                } else if (it.spellIpa == "m" && index == newIndex) {
                    it.spellIpa = "m"
                }
                if (it.spellIpa == "n" && index < newIndex) {
                    it.spellIpa = "n1"
                } else if (it.spellIpa == "n" && index == newIndex) {
                    it.spellIpa = "n"
                }

                // The phonetic info arrives later in the callback, after setAdapterData has already
                // handed the list to the adapter.
                model.wordEsotericaGetPhoneticInfo(
                    it.spellIpa ?: ""
                ) { zmyByIpaBean ->
                    it.phoneticInfo = zmyByIpaBean
                }
                if (it.spellIpa == "m1" || it.spellIpa == "m2") {
                    it.spellIpa = "m"
                } else if (it.spellIpa == "n1" || it.spellIpa == "n2") {
                    it.spellIpa = "n"
                }
            }
        }
    }


    /**
     * Resets the screen between items. True shows the record controls and an empty score; false
     * hides all record and score views and clears the sentence texts. Both then clear the current
     * mode's data, as switchWordOrSentence does.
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
        if ((requireActivity() as SpeechIsePureActivity).isWord) {
            answerAdapter.data?.clear()
            answerAdapter.notifyDataSetChanged()
            viewBinding.tvWord.text = ""
            viewBinding.tvMeans.text = ""
            viewBinding.tvPhoneticUk.text = ""
            viewBinding.ll02.visibility = View.INVISIBLE
            viewBinding.ivResult.visibility = View.GONE
        } else {
            contentAdapter.data?.clear()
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
     * Releases resources in order: it cancels the timer, releases every media player, stops speech
     * output and destroys the evaluator. mIse is set to null so later calls through mIse?. do
     * nothing.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        if (mIse != null) {
            mIse?.destroy()
            mIse = null
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Writes the arguments under the keys onCreate reads. A null list is stored as null, and
         * getString with a default then returns "", so datas is not replaced.
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null,
        ) =
            SpeechIsePureFragment().apply {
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

    /**
     * The base class gets the same model that drives the home-content path.
     */
    override fun getBaseModel(): BaseModel = model


    /**
     * Created on first use, at the first onResume, or in onDestroy if the fragment never resumed.
     */
    private val countDownTimer by lazy {
        SpeechIsePureCountDownTimer()
    }

}
