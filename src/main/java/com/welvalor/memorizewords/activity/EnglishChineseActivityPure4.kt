package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.actor.myandroidframework.utils.BRVUtils
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.welvalor.memorizewords.adapter.BaseFragmentStatePagerAdapter2
import com.welvalor.memorizewords.databinding.ActivityEnglishChinesePure4Binding
import com.welvalor.memorizewords.fragment.EnglishChineseFragmentPure4
import com.welvalor.memorizewords.mmkv.getIsSelectedNewWords
import com.welvalor.memorizewords.mmkv.getPureUnitWordListSort
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.popup_window.PureEnglishChineseListDataLeftPopUp
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

/**
 * Hosts one ViewPager page for word practice, keeps a left-side word-list popup and the title
 * counter in step with the current word, and forwards list selections to whoever registered
 * through setSelectForUnitDataLeftPopup.
 */
class EnglishChineseActivityPure4 : BaseActivity2<ActivityEnglishChinesePure4Binding>() {
    private var modelId = ""
    private var isSwitchNextPrevious = true
    private var isRelearning = false
    private var unitId = ""
    /**
     * Zero-based index of the word being practised; setTitle shows it plus one.
     */
    private var currentPosition = 0
    private var clickPosi = 0
    /**
     * Chooses the title prefix in setTitle: 1 gives 英文选义 and 2 gives 中文选词.
     */
    private var type = 1
    var wordJson: String? = null
    var wordBean: ReciteVocabularyListGetWordBean? = null
    /**
     * JSON array of word items, either taken from the intent or rewritten by getContent after a
     * refresh; it is what the fragment receives as its list argument.
     */
    private var list = ""
    private var isFromTextbook = false
    private val model by viewModels<HomeFragmentModel>()
    private val modelUnitList by viewModels<UnitWordsListActivityModel>()
    private var isfirst = true
    private val titles = arrayOf("英文选义")

    fun setTabVisible() {

    }
    var isShowZR = true
    var isShowCF = true

    /**
     * Mirror of the words loaded into the popup adapter; its size is the total in the title and
     * getPopListDataStr serializes it.
     */
    private var popListData: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo> = ArrayList()
    private val mAdapter by lazy {
        object : BaseFragmentStatePagerAdapter2(
            supportFragmentManager,
            titles,
        ) {
            /**
             * Arguments are read from the fields when the pager asks for the page, so modelId and
             * the other fields must be set before setViewPageAdapter runs; later changes do not
             * reach a fragment that already exists.
             */
            override fun getItem(position: Int): Fragment =
                EnglishChineseFragmentPure4.newInstance(
                    modelId,
                    isSwitchNextPrevious,
                    isRelearning,
                    isFromTextbook,
                    unitId,
                    currentPosition,
                    list,
                    type,
                )
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,// 当前单词位置
            word: ReciteVocabularyListGetWordBean? = null,
            list: String? = null,
            clickPosi: Int = 0,
            type: Int = 1
        ) {
            // The extra keys here must match the ones onCreate reads; a null word is passed as a
            // null extra, otherwise it is sent as JSON.
            context.startActivity(
                Intent(context, EnglishChineseActivityPure4::class.java)
                    .putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId)
                    .putExtra("current_position", currentPosition)
                    .putExtra("word", if (word == null) null else GsonUtils.toJson(word))
                    .putExtra("list", list)
                    .putExtra("clickPosi", clickPosi)
                    .putExtra("type", type)
            )
        }
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }

    private lateinit var pureUnitListDataLeftPopUp: PureEnglishChineseListDataLeftPopUp

    private var selectForUnitDataLeftPopup: SelectForUnitDataLeftPopup? = null

    fun getcurrentPosition(): Int {
        return currentPosition
    }

    /**
     * Needs the popup from onCreate, since a lateinit property read before assignment throws; it
     * moves the popup highlight first, then stores the index and refreshes the title.
     */
    fun setcurrentPositions(currentPosition: Int) {
        pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
        this.currentPosition = currentPosition
        setTitle()
    }

    fun showWordListPop() {
        // With no loaded words the popup is not shown at all.
        if (pureUnitListDataLeftPopUp.adapter.data.isEmpty()) {
            return
        } else {
            XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .popupPosition(PopupPosition.Left)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(pureUnitListDataLeftPopUp).show()
        }
    }

    private fun wordLexiconGetBookUnitWord() {
        // The sort order comes from stored preferences and defaults to 0 when none is saved; a
        // null response or a null word list leaves the popup unchanged.
        modelUnitList.wordLexiconGetBookUnitWord3(unitId, getPureUnitWordListSort() ?: 0, 0) {
            if (it == null) return@wordLexiconGetBookUnitWord3
            val wordInfoList = it.wordInfoList ?: return@wordLexiconGetBookUnitWord3
            // Each item is set to show the word form and hide the explanation before it reaches
            // the popup.
            wordInfoList.forEach { m ->
                m?.isShowExpalin = false
                m?.isShowExpalinForWord = true
            }
            pureUnitListDataLeftPopUp.setDatas(wordInfoList)
        }
    }

    fun getContent(isRefresh: Boolean) {
        // With no unit id the words come only from the list JSON, so there is no paging; otherwise
        // pages are fetched from the server.
        if (unitId.isNullOrEmpty() == true){
            val wordList = GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(list,
                GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            )
            pureUnitListDataLeftPopUp.adapter.setList(wordList)
            // A list shorter than SIZE_PAGE goes through BRVUtils to set the load-more state by
            // its size; a null list or one of at least SIZE_PAGE items ends load-more directly.
            if (wordList != null && wordList.size < modelUnitList.SIZE_PAGE) {
                BRVUtils.setLoadMoreStateBySize(
                    pureUnitListDataLeftPopUp.adapter,
                    wordList,
                    modelUnitList.SIZE_PAGE
                )
            } else {
                pureUnitListDataLeftPopUp.adapter.loadMoreModule.loadMoreEnd()
            }
            // popListData is replaced by the parsed list and the selection is reset to the first
            // word, so listeners get onSelect(0).
            popListData?.clear()
            popListData = wordList
            this.list = GsonUtils.toJson(wordList)
            pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
            selectForUnitDataLeftPopup?.onSelect(0)
            setTitle()
        }else {
            // isRefresh decides through BRVUtils.getPage whether the first page or the next one is
            // requested.
            modelUnitList.wordLexiconGetBookUnitWordForPage(
                unitId,
                0,
                0,
                BRVUtils.getPage(pureUnitListDataLeftPopUp.adapter, isRefresh, modelUnitList.SIZE_PAGE),
                listener = {
                    it?.forEach { m ->
                        m?.isShowExpalin = false
                        m?.isShowExpalinForWord = true
                    }
                    if (isRefresh) {
                        // On refresh the adapter, popListData and list are all replaced with this
                        // page, and selection goes back to index 0.
                        pureUnitListDataLeftPopUp.adapter.setList(it)
                        // A first page shorter than SIZE_PAGE means no more pages, so the
                        // end-of-list footer is not clickable.
                        if(it!=null&&(it.size<modelUnitList.SIZE_PAGE)){
                            pureUnitListDataLeftPopUp.adapter.loadMoreModule.enableLoadMoreEndClick = false
                        }
                        popListData?.clear()
                        popListData?.addAll(ArrayList(it))
                        this.list = GsonUtils.toJson(it)
                        pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
                        selectForUnitDataLeftPopup?.onSelect(0)
                    } else {
                        if (it != null) {
                            // Later pages are appended to both the adapter and popListData, so the
                            // title total grows; for example, two pages of 20 give "(1/40)".
                            pureUnitListDataLeftPopUp.adapter.addData(it)
                            popListData?.addAll(ArrayList(it))
                        }
                    }
                    setTitle()
                    BRVUtils.setLoadMoreStateBySize(
                        pureUnitListDataLeftPopUp.adapter,
                        it,
                        modelUnitList.SIZE_PAGE
                    )
                }
            ) {
                // The failure callback only marks load-more as failed so the list can retry.
                BRVUtils.setLoadMoreFail(pureUnitListDataLeftPopUp.adapter)
            }
        }


    }

    /**
     * Other components can read the whole loaded word list as JSON through this.
     */
    fun getPopListDataStr():String{
        return GsonUtils.toJson(popListData)
    }
    fun setSelectForUnitDataLeftPopup(listener: SelectForUnitDataLeftPopup) {
        this.selectForUnitDataLeftPopup = listener
    }
    /**
     * onSelect receives a zero-based index, from a tap in the popup or 0 after a refresh.
     */
    interface SelectForUnitDataLeftPopup {
        fun onSelect(posi: Int)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        list = intent.getStringExtra("list") ?: ""
        clickPosi = intent.getIntExtra("clickPosi", 0)
        type = intent.getIntExtra("type", 1)
        wordJson = intent.getStringExtra("word")
        // Parses the optional word extra into wordBean, keeping the raw JSON in wordJson.
        wordBean = GsonUtils.fromJson(wordJson, ReciteVocabularyListGetWordBean::class.java)
        currentPosition = intent.getIntExtra("current_position", 0)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        if (isRelearning) {
            getHomeSetting(true)
        }
        // The popup must exist before getContent and the load-more listener, which both use its
        // adapter; a tap stores the position, notifies the listener and refreshes the title.
        pureUnitListDataLeftPopUp = PureEnglishChineseListDataLeftPopUp(mActivity) { posi, item ->
            currentPosition = posi
            selectForUnitDataLeftPopup?.onSelect(posi)
            setTitle()
        }
        pureUnitListDataLeftPopUp.setParentActivity(this)
        getContent(true)
        // Scrolling to the end of the popup list asks for the next page through getContent(false).
        BRVUtils.setOnLoadMoreListener(pureUnitListDataLeftPopUp.adapter) {
            getContent(false)
        }
        // modelId is read just before the adapter is attached because the fragment gets it as an
        // argument.
        modelId = intent.getStringExtra("infoId") ?: ""
        setViewPageAdapter()
    }

    private fun setViewPageAdapter() {
        viewBinding.viewPager.run {
            adapter = mAdapter
            offscreenPageLimit = 0
            setHorizontalScrollable(false)
        }
        isfirst = false
    }

    fun getHomeSetting(isRelearning: Boolean) {
        // A null home setting ends the callback; only a non-null one leads to reading the stored
        // new-words choice.
        model.getHomeSetting { homeSetting ->
            if (homeSetting == null) {
                return@getHomeSetting
            } else {
                getIsSelectedNewWords()
            }
        }
    }

    //切换练习
    fun switchModeForNext(position: Int) {
    }

    fun setTitle() {
        when (type) {
            1 -> {
                // Example: currentPosition 0 with 20 loaded words shows 英文选义(1/20); a type other
                // than 1 or 2 leaves the title as it is.
                viewBinding.ttvTitle.text = "英文选义" + "(${currentPosition + 1}/${popListData?.size})"
            }
            2 -> {
                viewBinding.ttvTitle.text = "中文选词" + "(${currentPosition + 1}/${popListData?.size})"
            }
        }
    }

}
