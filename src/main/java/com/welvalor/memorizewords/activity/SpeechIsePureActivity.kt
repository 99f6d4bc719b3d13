/*
 * Runs a one-page pronunciation assessment screen. It reads the launch extras that start puts in,
 * then builds a word list in one of two ways: from a JSON list passed in, or by loading a unit's
 * words page by page from UnitWordsListActivityModel. It hands that list, the position and the
 * flags to one SpeechIsePureFragment inside a ViewPager. A left popup shows the same words, and
 * picking one updates currentPosition, the title counter and any registered
 * SelectForUnitDataLeftPopup. popListData mirrors the popup rows, and both the title count and the
 * serialized list come from it. The popup field is lateinit, so position setters and the popup
 * work only after onCreate has run.
 */
package com.welvalor.memorizewords.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentStatePagerAdapter
import com.actor.myandroidframework.utils.AssetsUtils
import com.actor.myandroidframework.utils.BRVUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.welvalor.memorizewords.bean.IseContent
import com.welvalor.memorizewords.databinding.ActivitySpeechIsePureBinding
import com.welvalor.memorizewords.dialog.HintDialog
import com.welvalor.memorizewords.fragment.SpeechIsePureFragment
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.getPureUnitWordListSort
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.popup_window.PureIseUnitListDataLeftPopUp
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo
import kotlin.jvm.JvmStatic

//纯语音测评
class SpeechIsePureActivity : BaseActivity2<ActivitySpeechIsePureBinding>() {
    private val titles = arrayOf("语音测评")
    private var modelId = ""
    private var isSwitchNextPrevious = true // 是否允许切换下一条和上一条
    private val model: HomeFragmentModel by viewModels()
    private var unitId = ""
    var isWord = true
    var isContentType = 1
    /**
     * JSON of the word list given to the fragment; onCreate and each loaded page rewrite it from
     * the current words.
     */
    private var list = ""
    private var datas = ArrayList<WordInfo>()
    var iseContentStr: String? = ""
    private val modelUnitList: UnitWordsListActivityModel by viewModels()
    /**
     * Holds the same words as the popup adapter. setTitle counts it and getPopListDataStr
     * serializes it.
     */
    private var popListData: ArrayList<WordInfo>? = ArrayList()
    var popListDataStr = ""
    val json = AssetsUtils.readAssets2String("recite_word_phonics2.json", "UTF-8")
    private val mAdapter by lazy {
        // With a single title there is one page, and getItem always builds a new fragment with the screen's word and list.
        object : BaseFragmentStatePagerAdapter(supportFragmentManager, titles) {
            override fun getItem(position: Int): Fragment {
                // This reads the fields when the pager asks for the page, so values that change
                // later reach only fragments built after that.
                return SpeechIsePureFragment.newInstance(modelId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId, currentPosition, list)
            }
        }
    }
    private val gradientColors = intArrayOf(
        -340958,
        -89560
    )
    private val solidColor = intArrayOf(
        -3358,
        -3358
    )

    private lateinit var pureUnitListDataLeftPopUp: PureIseUnitListDataLeftPopUp

    /**
     * These accessors read and write the private currentPosition field.
     */
    fun getcurrentPosition(): Int {
        return currentPosition
    }

    fun setcurrentPosition(currentPosition: Int) {
        // pureUnitListDataLeftPopUp is lateinit, so calling this before onCreate builds it throws.
        pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
        this.currentPosition = currentPosition
        setTitle()
    }

    private var currentPosition = 0
    private var isFromTextbook = false
    private var isRelearning = false
    var iseContent: IseContent? = null

    fun showWordListPop() {
        // The popup opens only when it has at least one word, so an empty or not-yet-loaded list
        // shows nothing.
        if (pureUnitListDataLeftPopUp.adapter.data.isNotEmpty()) {
            XPopup.Builder(mActivity).hasShadowBg(true)
                .popupPosition(PopupPosition.Left)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(pureUnitListDataLeftPopUp)
                .show()
        }
    }

    fun getContent(isRefresh: Boolean) {
        // This asks for one page of the unit's words. The sort comes from the stored preference,
        // or 0 if none is stored. BRVUtils.getPage picks the page from the adapter and the refresh
        // flag.
        modelUnitList.wordLexiconGetBookUnitWordForPage(
            unitId,
            getPureUnitWordListSort() ?: 0,
            0,
            BRVUtils.getPage(pureUnitListDataLeftPopUp.adapter, isRefresh, modelUnitList.SIZE_PAGE),
            modelUnitList.SIZE_PAGE,
            {
                // A refresh that returns an empty page still clears
                // the popup list.
                val words = it
                // A refresh replaces both the adapter rows and popListData. A load-more call
                // appends to both, so they stay the same length.
                if (isRefresh) {
                    pureUnitListDataLeftPopUp.adapter.setList(words)
                    popListData?.clear()
                } else {
                    pureUnitListDataLeftPopUp.adapter.addData(words)
                }
                popListData?.addAll(words)
                // This tells the adapter whether more pages may follow, based on how many words
                // this page returned compared with SIZE_PAGE.
                BRVUtils.setLoadMoreStateBySize(
                    pureUnitListDataLeftPopUp.adapter,
                    words,
                    modelUnitList.SIZE_PAGE
                )
                // list is rebuilt from every word loaded so far, not only this page.
                list = GsonUtils.toJson(popListData)
                setTitle()
            },
            {
                // On failure the adapter is put into its load-more-failed state, and the words
                // already loaded stay as they are.
                BRVUtils.setLoadMoreFail(pureUnitListDataLeftPopUp.adapter)
            }
        )

    }

    /**
     * JvmName is needed because the popListDataStr property already produces a JVM getter named
     * getPopListDataStr. Kotlin callers still use getPopListDataStr(), while Java sees
     * popListDataJson().
     */
    @JvmName("popListDataJson")
    fun getPopListDataStr(): String {
        return GsonUtils.toJson(popListData)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    var wordBean: ReciteVocabularyListGetWordBean? = null
    var wordJson: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        // The extras read below use the same keys that the second start overload writes, with
        // matching defaults.
        MyApplication.initializeMsc(this)
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        isWord = intent.getBooleanExtra("word", true)
        list = intent.getStringExtra("list") ?: ""
        isContentType = intent.getIntExtra("isContentType", 1)
        wordJson = intent.getStringExtra("word_json")
        iseContentStr = intent.getStringExtra("iseContent")
        iseContent = GsonUtils.fromJson(iseContentStr, IseContent::class.java)
        // When the user picks row i, the handler sets currentPosition to i, passes i to the
        // listener and refreshes the title counter.
        pureUnitListDataLeftPopUp = PureIseUnitListDataLeftPopUp(mActivity) { i, _ ->
            currentPosition = i
            selectForUnitDataLeftPopup?.onSelect(i)
            setTitle()
        }
        pureUnitListDataLeftPopUp.setParentActivity(this)
        // An empty list extra leaves datas empty. The first start overload takes this path, and so
        // does any call without a list.
        if (list.isNotEmpty()) {
            datas = GsonUtils.fromJson(list, GsonUtils.getListType(WordInfo::class.java))
        }
        // With no unit id, the screen works only from the passed words. Otherwise, it loads the
        // first page now and further pages whenever the popup scrolls to its end.
        if (unitId.isEmpty()) {
            pureUnitListDataLeftPopUp.adapter.setList(datas)
            popListData?.clear()
            popListData?.addAll(datas)
            // The load-more state is set only when fewer words than one page were passed. With a
            // full page or more, the adapter keeps its default load-more state.
            if (datas.size < modelUnitList.SIZE_PAGE) {
                BRVUtils.setLoadMoreStateBySize(
                    pureUnitListDataLeftPopUp.adapter,
                    datas,
                    modelUnitList.SIZE_PAGE
                )
            }
            list = GsonUtils.toJson(datas)
            currentPosition = intent.getIntExtra("current_position", 0)
            // This highlights the starting row in the popup and notifies the listener. The ?. call
            // skips the listener if none has been registered yet.
            pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
            selectForUnitDataLeftPopup?.onSelect(currentPosition)
        } else {
            getContent(true)
            BRVUtils.setOnLoadMoreListener(pureUnitListDataLeftPopUp.adapter) {
                getContent(false)
            }
        }
        wordBean = GsonUtils.fromJson(wordJson, ReciteVocabularyListGetWordBean::class.java)

        // This is read after the word list is set up; the local path has already applied the
        // passed position to the popup highlight.
        currentPosition = intent.getIntExtra("current_position", 0)
        if (isRelearning) {
            getHomeSetting(true)
        }
        modelId = intent.getStringExtra("infoId") ?: ""
        // If microphone access is missing, a hint dialog explains why it is needed. The system
        // request is made only after the user confirms that dialog.
        if (!XXPermissions.isGranted(
                mActivity,
                Permission.RECORD_AUDIO
            )
        ) {
            HintDialog("麦克风录音权限", "“" + AppUtils.getAppName() + "”语音测评需要麦克风录音权限用于录取用户发音。", sure = {
                XXPermissions.with(this)
                    .permission(Permission.RECORD_AUDIO)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        }

                        // If the denial is not permanent, nothing happens here. The dialog shows
                        // again on the next launch of this screen, because the check runs in
                        // onCreate.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // 被永久拒绝时跳转到系统权限设置页
                            if (never) {
                                XXPermissions.startPermissionActivity(this@SpeechIsePureActivity, permissions)
                            }
                        }
                    })
            }).show(supportFragmentManager)
        }
        // The pager adapter is attached last, so the fragment is built with the fields read above.
        // On the unit path, though, list may still be empty until the first page returns.
        setViewPageAdapter()
    }

    @SuppressLint("SetTextI18n")
    fun setTitle() {
        // With position 0 and 20 loaded words, this shows (1/20). On the unit path, the total
        // grows as more pages load.
        viewBinding.ttvTitle.text = "朗读测评(${currentPosition + 1}/${popListData?.size})"
    }

    /**
     * This stays null until setSelectForUnitDataLeftPopup is called. Each notification in this
     * file goes through a null-skipping call.
     */
    private var selectForUnitDataLeftPopup: SelectForUnitDataLeftPopup? = null

    interface SelectForUnitDataLeftPopup {
        fun onSelect(posi: Int)
    }

    fun setSelectForUnitDataLeftPopup(listener: SelectForUnitDataLeftPopup) {
        this.selectForUnitDataLeftPopup = listener
    }

    fun setViewPageAdapter() {
        viewBinding.viewPager.run {
            adapter = mAdapter
            // ViewPager raises any limit below 1 to 1, so this works as a limit of 1.
            offscreenPageLimit = 0
            setHorizontalScrollable(false)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting { }
    }

    private fun selectedItem(pos: Int) {

    }

    override fun getBaseModel(): BaseModel? {
        return null
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are set, so onCreate uses every default: an empty unit id, an empty list,
            // position 0 and switching allowed.
            context.startActivity(
                Intent(
                    context,
                    SpeechIsePureActivity::class.java
                )
            )
        }

        /**
         * Each argument becomes an extra under the key that onCreate reads. word and iseContent
         * are sent as Gson JSON, or as null when they are absent.
         */
        @JvmStatic
        fun start(
            context: Context,
            modelId: String,
            isSwitch: Boolean = true, // 是否允许切换下一条和上一条
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            word: ReciteVocabularyListGetWordBean? = null,
            isWord: Boolean = true,
            isContentType: Int = 1,
            iseContent: IseContent? = null,
            list: String? = null
        ) {
            context.startActivity(
                Intent(
                    context,
                    SpeechIsePureActivity::class.java
                ).putExtra(
                    "infoId",
                    modelId
                ).putExtra(
                    "is_switch_spell_practice",
                    isSwitch
                ).putExtra(
                    "is_relearning",
                    isRelearning
                ).putExtra(
                    "is_from_textbook",
                    isFromTextbook
                ).putExtra(
                    "unit_id", unitId
                ).putExtra(
                    "current_position", currentPosition
                ).putExtra(
                    "word_json", if (word == null) null else GsonUtils.toJson(word)
                ).putExtra(
                    "word", isWord
                ).putExtra(
                    "isContentType", isContentType
                ).putExtra(
                    "iseContent", if (iseContent != null) GsonUtils.toJson(iseContent) else null
                )
                    .putExtra("list", list)
            )
        }
    }
}
