/*
 * This activity hosts one speech-evaluation page. onCreate reads the word flag, content type,
 * start position and the JSON-encoded content and word from the intent, starts MSC, and offers the
 * recording-permission dialog. It then attaches a pager whose only fragment is built from the same
 * extras. The fragment and other callers read the stored values through the public getters, and
 * setcurrentPosition can change the position. start() is the way in: it folds its many parameters
 * into the few extras that onCreate reads.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentStatePagerAdapter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.bean.IseContent
import com.welvalor.memorizewords.databinding.ActivitySpeechIseBinding
import com.welvalor.memorizewords.dialog.HintDialog
import com.welvalor.memorizewords.fragment.SpeechIseFragment
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import kotlin.jvm.JvmStatic

//语音测评
class SpeechIseActivity : BaseActivity2<ActivitySpeechIseBinding>() {
    /**
     * The single title given to the pager adapter.
     */
    private val titles = arrayOf("语音测评")
    /**
     * Filled from the "word" extra, which start writes as !isSentence.
     */
    private var isWord = true
    /**
     * Filled from the "type" extra; fromHOME when the extra is missing.
     */
    private var type = fromHOME
    /**
     * Start index from "current_position". The fragment receives whatever value this field holds
     * when getItem runs.
     */
    private var currentPosition = 0
    /**
     * Parsed from the JSON string in the "iseContent" extra.
     */
    var iseContent: IseContent? = null
    /**
     * Parsed from the JSON string in the "word_json" extra.
     */
    var wordBean: ReciteVocabularyListGetWordBean? = null

    /**
     * Lazy, so the adapter is first built in onCreate after the fields have been read from the
     * intent.
     */
    private val mAdapter by lazy {
        // One page: the evaluation fragment, given the word and the list it may move through.
        object : BaseFragmentStatePagerAdapter(supportFragmentManager, titles) {
            /**
             * position is ignored. currentPosition comes from the field, and every other argument
             * is read from the intent again.
             */
            override fun getItem(position: Int): Fragment {
                return SpeechIseFragment.newInstance(
                    intent.getStringExtra("infoId") ?: "",
                    intent.getBooleanExtra("is_switch_spell_practice", true),
                    intent.getBooleanExtra("is_relearning", false),
                    intent.getBooleanExtra("is_from_textbook", false),
                    intent.getStringExtra("unit_id") ?: "",
                    currentPosition,
                    intent.getStringExtra("idlist"),
                    intent.getStringExtra("list"),
                    intent.getBooleanExtra("isFromLookAllDoneStudy", false)
                )
            }
        }
    }

    fun isWord(): Boolean {
        return isWord
    }

    /**
     * 1 the word itself (or the content handed over in iseContent), 2 and 3 the word's example
     * sentence.
     */
    fun isContentType(): Int {
        return type
    }

    /**
     * Whatever currentPosition holds now, including a value set by setcurrentPosition.
     */
    fun getcurrentPosition(): Int {
        return currentPosition
    }

    /**
     * Only the field changes. An existing fragment keeps the Int it was created with.
     */
    fun setcurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        // This runs before the pager is attached, so it has already happened when the fragment is
        // created.
        MyApplication.initializeMsc(this)
        // These keys must match the ones written in start().
        isWord = intent.getBooleanExtra("word", true)
        type = intent.getIntExtra("type", fromHOME)
        currentPosition = intent.getIntExtra("current_position", 0)
        iseContent = GsonUtils.fromJson(intent.getStringExtra("iseContent"), IseContent::class.java)
        wordBean = GsonUtils.fromJson(intent.getStringExtra("word_json"), ReciteVocabularyListGetWordBean::class.java)
        viewBinding.ttvTitle.text = "朗读测评"
        // The explanation dialog appears only when recording is not yet granted.
        if (!XXPermissions.isGranted(mActivity, Permission.RECORD_AUDIO)) {
            // The dialog is shown without waiting for an answer, and the pager below is set up
            // either way. The request starts only when the user confirms.
            HintDialog("麦克风录音权限", "“" + AppUtils.getAppName() + "”语音测评需要麦克风录音权限用于录取用户发音。", sure = {
                XXPermissions.with(this)
                    .permission(Permission.RECORD_AUDIO)
                    .request(object : OnPermissionCallback {
                        // Nothing is done when the permission is granted.
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        }

                        // never is true when the permission can no longer be asked for, so only
                        // the settings page can change it.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // 被永久拒绝时跳转到系统权限设置页
                            if (never) {
                                XXPermissions.startPermissionActivity(this@SpeechIseActivity, permissions)
                            }
                        }
                    })
            }).show(supportFragmentManager)
        }
        // The adapter is attached last, after every field the fragment may read has been filled.
        viewBinding.viewPager.run {
            adapter = mAdapter
            setHorizontalScrollable(false)
        }
    }

    /**
     * This screen has no model of its own.
     */
    override fun getBaseModel(): BaseModel? {
        return null
    }

    /**
     * Constants for the content type, and the single entry point that encodes arguments as extras.
     */
    companion object {
        /** type of the word on the home card */
        const val fromHOME = 1

        /** type of the 123 moment-remember sentence */
        const val from123 = 2

        /**
         * Objects are passed as JSON strings. The word list is passed either as ids (idList) or
         * as words (wordsJson); position, pos and unitWordPosition name the same start index.
         */
        @JvmStatic
        fun start(
            context: Context,
            modelId: String,
            isSwitch: Boolean = true, // 是否允许切换下一条和上一条
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String? = "",
            currentPosition: Int = 0,
            word: ReciteVocabularyListGetWordBean? = null,
            isWord: Boolean = true,
            type: Int = fromHOME,
            iseContent: IseContent? = null,
            idList: String? = null,
            idListIndex: Int = currentPosition,
            isFromIdList: Boolean = false,
            isFromLookAllDoneStudy: Boolean = false,
            model: ReciteVocabularyListGetWordBean? = word,
            isReview: Boolean = false,
            pos: Int = idListIndex,
            position: Int = pos,
            isMultiple: Boolean = false,
            wordsJson: String? = null,
            isFromDetail: Boolean = false,
            oneToMore: Boolean = false,
            haveScene: Boolean = false,
            setCanReCheckPronounce: Boolean = true,
            hideContentSpeechIseResultText: Boolean = false,
            isCollectOrErrorBook: Boolean = false,
            isUnitWord: Boolean = false,
            unitWordPosition: Int = position,
            iseContentForIse: IseContent? = iseContent,
            isSentence: Boolean = !isWord,
        ) {
            // The default chain unitWordPosition ← position ← pos ← idListIndex ← currentPosition
            // means start(ctx, id, currentPosition = 5) writes 5 to "current_position", while
            // passing pos = 3 as well writes 3. "idlist" is written only when isFromIdList is
            // true. "word_json" comes from model, which defaults to word. "iseContent" comes from
            // iseContentForIse, which defaults to iseContent.
            context.startActivity(
                Intent(context, SpeechIseActivity::class.java)
                    .putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId ?: "")
                    .putExtra("current_position", unitWordPosition)
                    .putExtra("word_json", if (model == null) null else GsonUtils.toJson(model))
                    .putExtra("word", !isSentence)
                    .putExtra("type", type)
                    .putExtra("iseContent", if (iseContentForIse != null) GsonUtils.toJson(iseContentForIse) else null)
                    .putExtra("idlist", if (isFromIdList) idList else null)
                    .putExtra("list", wordsJson)
                    .putExtra("isFromLookAllDoneStudy", isFromLookAllDoneStudy)
            )
        }
    }
}
