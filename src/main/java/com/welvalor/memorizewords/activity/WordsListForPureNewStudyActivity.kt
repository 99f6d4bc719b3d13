/*
 * Shows the words of a daily plan in a list, either new study (type 1) or review (type 2). Tabs
 * filter the list by word kind, toggles switch the word and meaning display, rows play audio, and
 * buttons open study or practice screens on the loaded words. onCreate reads the intent extras,
 * builds the practice popup, wires every button and then makes the first load. getContent2 and
 * getContent3 fetch the plan lists and are rerun after tab switches, status changes and restarts.
 * getContent and wordLexiconGetBookUnitWord fetch unit word lists, and the paged one can be
 * narrowed to a grouping through dealGroupingData. mAdapter is the shared state: handlers change
 * its items' display flags and notify it, the popup and start buttons read its data, and wordType,
 * wordLearnType and sort must be set before the load that reads them is triggered.
 */
package com.welvalor.memorizewords.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.UnitNameAdapter3
import com.welvalor.memorizewords.adapter.WordsListForPureNewActivityAdapter3
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.databinding.ActivityUnitWordsListPureNewStudyBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentExpansionBookName
import com.welvalor.memorizewords.mmkv.newStudyModePlayVoice
import com.welvalor.memorizewords.mmkv.pureUnitWordListSort
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.popup_window.PureUnitPracticeCenterPopUp
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean.BookUnit
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.XPopupHelper
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmStatic

/**
 * Extends BaseActivity2 with the generated binding, used here as viewBinding; mActivity serves as
 * the Context for popups and launched screens.
 */
class WordsListForPureNewStudyActivity :
    BaseActivity2<ActivityUnitWordsListPureNewStudyBinding>() {
    /**
     * Created in onCreate before the first load, because every list load calls setDatasAndPosition
     * on it; reading it earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var pureUnitPracticeCenterPopUp: PureUnitPracticeCenterPopUp
    /**
     * Set from the intent and overwritten by a full unit load; the book requests only run when it
     * is non-null.
     */
    var bookId: String? = null
    /**
     * Index of the selected filter tab, 0 to 3 in the order of typeList. It is passed to the plan
     * list queries and read by setTitleAndProgress and setIsEditMode.
     */
    var wordType = 0
    /**
     * Learned-state filter for the paged unit query. rgOne sets 0 for all and for study, 2 for no
     * and 1 for yes, the same codes the row radio buttons send to markWordStatus.
     */
    private var wordLearnType = 0
    private var wordEmigratedListGetBookUnitBean: WordEmigratedListGetBookUnitBean? = null
    private var bookUnit: BookUnit? = null


    companion object {
        /**
         * Puts the arguments into extras under the keys onCreate reads back, with the two beans
         * read there through getSerializableExtra. Type 1 opens the new-study list and 2 the
         * review list; any other value leaves the list unloaded in onCreate.
         */
        @JvmStatic
        fun startActivity(
            context: Context, unitId: String = "", bookId: String = "", unitName: String = "",
            wordEmigratedListGetBookUnitBean: WordEmigratedListGetBookUnitBean? = null,
            bookUnit: BookUnit? = null,
            groupingId: String = "", position: Int = 0, planDayId: String = "", type: Int = 1,
        ) {
            context.startActivity(
                Intent(context, WordsListForPureNewStudyActivity::class.java)
                    .putExtra("unitId", unitId)
                    .putExtra("bookId", bookId)
                    .putExtra("unitName", unitName)
                    .putExtra("WordEmigratedListGetBookUnitBean", wordEmigratedListGetBookUnitBean)
                    .putExtra("BookUnit", bookUnit)
                    .putExtra("groupingId", groupingId)
                    .putExtra("position", position)
                    .putExtra("planDayId", planDayId)
                    .putExtra("type", type)
            )
        }
    }


    /**
     * Used only for the book unit request in wordEmigratedListGetBookUnit.
     */
    private val modelBreak: BreakThroughChildFragmentModel by viewModels()

    /**
     * Supplies the new-study and review plan lists and posts a row's plan status.
     */
    val modelHome: HomeFragmentModel by viewModels()
    /**
     * Builds the sort, display and settings popups anchored to header views.
     */
    private val xPopupHelper: XPopupHelper = XPopupHelper()
    /**
     * Returns the UnitWordsListActivityModel declared further down; viewModels() resolves lazily,
     * so referring to it before its declaration works.
     */
    override fun getBaseModel(): BaseModel = model


    /**
     * Used to delete a favorite in refreshItem.
     */
    private val modelIsLike: WordsDetailActivityModel by viewModels()

    /**
     * Unit the screen belongs to, read from the intent; an empty value is passed on unchanged to
     * the queries and to the study screen.
     */
    var unitId: String = ""

    /**
     * Explicit accessors for the bean fields that onCreate fills from the intent.
     */
    fun getWordEmigratedListGetBookUnitBean(): WordEmigratedListGetBookUnitBean? {
        return wordEmigratedListGetBookUnitBean
    }

    fun setWordEmigratedListGetBookUnitBean(wordEmigratedListGetBookUnitBean: WordEmigratedListGetBookUnitBean?) {
        this.wordEmigratedListGetBookUnitBean = wordEmigratedListGetBookUnitBean
    }

    fun getBookUnit(): BookUnit? {
        return bookUnit
    }

    fun setBookUnit(bookUnit: BookUnit?) {
        this.bookUnit = bookUnit
    }

    private var planDayId: String = ""
    /**
     * 1 for new study, 2 for review. It chooses between getContent2 and getContent3 on each reload
     * and is passed to the study screen opened from stvStart.
     */
    var type = 1
    /**
     * Labels for the four filter tabs; the index of a clicked tab becomes wordType.
     */
    private var typeList: ArrayList<String?> = java.util.ArrayList<String?>()
    var voiceUsEn = 1
    /**
     * Read from the intent on first use, which is the edit handler of a row's iv view.
     */
    private val unitName: String by lazy { intent.getStringExtra("unitName") ?: "" }

    /**
     * Applies a status change to the row at position, then reloads the whole plan list for the
     * current type. Without isCollect, a wordType other than 3 is copied onto the item, while 3
     * toggles familiarNo based on the passed value: 0 becomes 1 and any other value becomes 0.
     * With isCollect, cancelling deletes the favorite by its favoritesId (empty when missing) and
     * sets isFavorites to -1 only when that call returns. Adding sets isFavorites to 2 at once.
     * position must index mAdapter.data.
     */
    fun refreshItem(
        position: Int,
        wordType: Int,
        familiarNo: Int,
        isCollect: Boolean = false,
        isCancelCollect: Boolean = false
    ) {
        if (!isCollect) {
            if (wordType != 3) {
                mAdapter.data.get(position)?.wordType = wordType
                mAdapter.notifyItemChanged(position)
            } else {
                if (familiarNo == 0) {
                    mAdapter.data.get(position)?.familiarNo = 1
                } else {
                    mAdapter.data.get(position)?.familiarNo = 0
                }
                mAdapter.notifyItemChanged(position)

            }
        } else {
            if (isCancelCollect) {
                modelIsLike.deleteWordInBook(mAdapter.data.get(position)?.favoritesId ?: "") {
                    mAdapter.data.get(position)?.isFavorites = -1
                    mAdapter.notifyItemChanged(position)
                }
            } else {
                mAdapter.data.get(position)?.isFavorites = 2
                mAdapter.notifyItemChanged(position)
            }
        }
        // The reload starts right away, not inside the delete callback, so the reload result and
        // the favorite deletion can arrive in either order.
        if (type == 1) {
            getContent2()

        } else {
            getContent3()
        }
    }

    /**
     * Loads the full unit word list, the same call that choosing the ordered sort label makes.
     */
    fun gets() {
        wordLexiconGetBookUnitWord()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both buttons stay hidden until a paged unit load in getContent returns data and shows
        // them.
        viewBinding.sivStudy.setVisibility(View.GONE)
        viewBinding.sivBreak.setVisibility(View.GONE)

        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvGo2Main.setOnClickListener { MainActivity.startActivity(mActivity) }
        // groupingId, planDayId and type are read before any load, because the loads read them.
        groupingId = intent.getStringExtra("groupingId") ?: ""
        planDayId = intent.getStringExtra("planDayId") ?: ""
        type = intent.getIntExtra("type", 1)

        unitId = intent.getStringExtra("unitId") ?: ""

        // Must exist before the first load at the end of onCreate, whose callback fills it.
        pureUnitPracticeCenterPopUp = PureUnitPracticeCenterPopUp(mActivity)

        viewBinding.sivZx.preventDuplicateClick {
            // With no rows the popup is not shown.
            if (mAdapter.data.size == 0) {
                return@preventDuplicateClick
            }
            // The popup works on the whole list shown.
            pureUnitPracticeCenterPopUp.setDatasAndPosition(0, mAdapter.data.filterNotNull().toMutableList())
            // On dismiss the popup's data is cleared with null, which is why it gets the current
            // list again on every tap.
            XPopup.Builder(mActivity)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        pureUnitPracticeCenterPopUp.setDatasAndPosition(0, null)
                    }

                }).offsetY(-120).dismissOnBackPressed(true).moveUpToKeyboard(true)
                .enableDrag(false)
                .hasShadowBg(true)
                .popupWidth(SizeUtils.dp2px(272f)).dismissOnTouchOutside(true)
                .isLightNavigationBar(true).asCustom(pureUnitPracticeCenterPopUp).show()
        }

        bookId = intent.getStringExtra("bookId") ?: ""
        // A failed cast of either extra is caught and ignored, leaving the header as the layout
        // sets it. When both beans are present the BookUnit is applied second, so its texts win.
        try {
            wordEmigratedListGetBookUnitBean =
                intent.getSerializableExtra("WordEmigratedListGetBookUnitBean") as WordEmigratedListGetBookUnitBean?
            bookUnit = intent.getSerializableExtra("BookUnit") as BookUnit?
            if (wordEmigratedListGetBookUnitBean != null) {
                viewBinding.tvName.text = wordEmigratedListGetBookUnitBean?.textbook ?: ""
                viewBinding.tvGradeName.text = wordEmigratedListGetBookUnitBean?.bookName ?: ""
                viewBinding.tvUnitName.text = wordEmigratedListGetBookUnitBean?.unitName
                // A missing unitWordNumber shows as 0, so null gives "0个单词".
                viewBinding.tvWordsCount.text =
                    (wordEmigratedListGetBookUnitBean?.unitWordNumber ?: 0).toString() + "个单词"

            }
            if (bookUnit != null) {
                viewBinding.tvName.text = bookUnit?.textbook ?: ""
                viewBinding.tvGradeName.text = bookUnit?.bookName ?: ""
                viewBinding.tvUnitName.text = bookUnit?.unitName
                viewBinding.tvWordsCount.text =
                    (bookUnit?.unitWordNumber ?: 0).toString() + "个单词"

            }
        } catch (e: java.lang.Exception) {

        }
        viewBinding.recyclerView.adapter = mAdapter
        // The count check keeps a second decoration from being attached. The first gap is
        // dp2px(0f), which is 0, and the second is 14 dp in pixels.
        if (viewBinding.recyclerView.itemDecorationCount < 1) {
            val dp = SizeUtils.dp2px(0f).toFloat()
            val dp10 = SizeUtils.dp2px(14f).toFloat()
            viewBinding.recyclerView.addItemDecoration(BaseItemDecoration(dp, dp10))
        }
        viewBinding.ivSwitchExplain.setOnClickListener {
            // The state returned by select() on the tapped view is written to every item's
            // isShowExpalin, then every row is redrawn.
            val select = it.select()
            for (item in mAdapter.data) {
                item?.isShowExpalin = select
            }
            mAdapter.notifyDataSetChanged()
        }
        viewBinding.tvSort.setOnClickListener {
            // Sort item 0 loads the unit word list, 1 the list matching this screen's type, and
            // both 2 and 3 the review list.
            xPopupHelper.dealSortForWordListSwitchView(viewBinding.tvSort) { label ->
                val sortItem = listOf("  正序  ", "  乱序  ").indexOf(label)
                // Only the two listed labels match; any other label gives -1, which leaves sort
                // unchanged and loads nothing. sort is stored first so wordLexiconGetBookUnitWord
                // sends the new order.
                if (sortItem >= 0) sort = sortItem
                if (sortItem == 0) {
                    wordLexiconGetBookUnitWord()
                } else if (sortItem == 1) {
                    if (type == 1) getContent2() else getContent3()
                } else if (sortItem == 2) {
                    getContent3()
                } else if (sortItem == 3) {
                    getContent3()
                }
            }
        }
        // Resets the stored pureUnitWordListSort value to 0 every time the screen is created.
        pureUnitWordListSort = 0
        // rb_mean sets isShowExpalin false and isShowExpalinForWord true, rb_word does the
        // reverse, and rb_all_display sets both true; each choice redraws every row.
        viewBinding.rgTwo.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_mean) {
                for (item in mAdapter.data) {
                    item?.isShowExpalin = false
                    item?.isShowExpalinForWord = true
                }
                mAdapter.notifyDataSetChanged()
            } else if (checkedId == R.id.rb_word) {
                for (item in mAdapter.data) {
                    item?.isShowExpalin = true
                    item?.isShowExpalinForWord = false
                }
                mAdapter.notifyDataSetChanged()
            } else if (checkedId == R.id.rb_all_display) {
                for (item in mAdapter.data) {
                    item?.isShowExpalin = true
                    item?.isShowExpalinForWord = true
                }
                mAdapter.notifyDataSetChanged()
            }
        }

        // Each button sets wordLearnType and reloads the first page of the unit list; rb_all and
        // rb_study both send 0.
        viewBinding.rgOne.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_all) {
                wordLearnType = 0
                getContent(true)
            } else if (checkedId == R.id.rb_no) {
                wordLearnType = 2
                getContent(true)
            } else if (checkedId == R.id.rb_study) {
                wordLearnType = 0
                getContent(true)

            } else if (checkedId == R.id.rb_yes) {
                wordLearnType = 1
                getContent(true)
            }
        }
        viewBinding.rvUnit.adapter = mAdapterUnitName
        if (viewBinding.rvUnit.itemDecorationCount < 1) {
            val dp15 = SizeUtils.dp2px(20f).toFloat()
            viewBinding.rvUnit.addItemDecoration(BaseItemDecoration(dp15, 0F))
        }
        // The tab at the intent's position is shown as selected, but wordType stays 0 until a tab
        // is clicked.
        mAdapterUnitName.setSelPosi(intent.getIntExtra("position", 0))
        typeList.add("全部")
        typeList.add("需会写")
        typeList.add("需会认")
        typeList.add("已标熟")
        mAdapterUnitName.setList(typeList)
        viewBinding.stvWordExplain.setOnClickListener {
            // Position 0 sets both flags true on every row, 1 sets isShowExpalin false and 2 sets
            // isShowExpalinForWord false, with the other flag true in both cases.
            xPopupHelper.dealSortForReviewShowSwitchView(viewBinding.stvWordExplain) { position, _ ->
                if (position == 0) {
                    for (item in mAdapter.data) {
                        item?.isShowExpalin = true
                        item?.isShowExpalinForWord = true
                    }
                    mAdapter.notifyDataSetChanged()
                } else if (position == 1) {
                    for (item in mAdapter.data) {
                        item?.isShowExpalin = false
                        item?.isShowExpalinForWord = true
                    }
                    mAdapter.notifyDataSetChanged()
                } else if (position == 2) {
                    for (item in mAdapter.data) {
                        item?.isShowExpalinForWord = false
                        item?.isShowExpalin = true
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        // The two fixed ids are passed as written. Type 1 starts the study screen with the first
        // id, type 2 with the second plus extra arguments, and other types do nothing.
        viewBinding.sivStudy.preventDuplicateClick { view ->
            val sivStudyID = "1716106263793491968"
            val reviewStudyID = "1716071059873931264"
            if (type == 1) {
                PlanNewSudtyActivityPure4.start(
                    mActivity, sivStudyID, false, false, false, unitId, -1, null
                )
            } else if (type == 2) {
                PlanNewSudtyActivityPure4.start(
                    mActivity,
                    reviewStudyID,
                    false,
                    false,
                    false,
                    unitId,
                    -1, null,
                    null, 0,
                    null, 2
                )
            }
        }
        // Break-through opens the practice pages on the loaded list, from the selected word.
        viewBinding.sivBreak.setOnClickListener(BreakPracticeClickListener(viewBinding.sivBreak, 500, this))
        // First load. Both routes are asynchronous, so stvTitleNum is hidden below before their
        // callbacks call setTitleAndProgress and show it.
        if (type == 1) {
            getContent2()
            viewBinding.stvTitle.text = "新学单词"
            mAdapter.setNewOrReviewType(1)
        } else if (type == 2) {
            getContent3()
            viewBinding.stvTitle.text = "复习单词"
            mAdapter.setNewOrReviewType(2)
        }
        viewBinding.stvTitleNum.visibility = View.INVISIBLE
        // The popup is anchored to stvWordExplain. Position 0 sets both flags true on every row, 1
        // enters edit mode and 2 leaves it.
        viewBinding.ivSeeting.setOnClickListener {
            xPopupHelper.dealNewStudy(viewBinding.stvWordExplain) { position ->
                if (position == 0) {
                    for (item in mAdapter.data) {
                        item?.isShowExpalin = true
                        item?.isShowExpalinForWord = true
                    }
                    mAdapter.notifyDataSetChanged()
                } else if (position == 1) {
                    setIsEditMode(true)
                } else if (position == 2) {
                    setIsEditMode(false)
                }
            }
        }
        viewBinding.stvCancle2.setOnClickListener {
            setIsEditMode(false)
        }
        // Leaves edit mode by hand and reloads the list for the current type; if the reloaded list
        // is empty, the load's callback hides sivZx and stvStart again.
        viewBinding.stvOpear2.setOnClickListener {
            mAdapter.isEditAble = false


            viewBinding.stvCancle2.visibility = View.GONE
            viewBinding.stvOpear2.visibility = View.GONE
            viewBinding.sivZx.visibility = View.VISIBLE
            viewBinding.stvStart.visibility = View.VISIBLE
            if (type == 1) {
                getContent2()
                viewBinding.stvTitle.text = "新学单词"
            } else if (type == 2) {
                getContent3()
                viewBinding.stvTitle.text = "复习单词"
            }

        }
        // Set after the listener above, this is the one that runs on a cancel tap. It turns
        // editing off and shows sivZx and stvStart without the empty-list check that
        // setIsEditMode(false) makes.
        viewBinding.stvCancle2.setOnClickListener {

            mAdapter.isEditAble = false
            viewBinding.stvCancle2.visibility = View.GONE
            viewBinding.stvOpear2.visibility = View.GONE
            viewBinding.sivZx.visibility = View.VISIBLE
            viewBinding.stvStart.visibility = View.VISIBLE


        }
        // Opens the study screen on the whole list as JSON, starting at the selected row: selPosi
        // 3 starts at the fourth word, and -1 is sent as 0.
        viewBinding.stvStart.setOnClickListener {
            PlanNewSudtyActivityPure4.start(
                mActivity, null, false, false, false, "", if (mAdapter.selPosi == -1) 0 else mAdapter.selPosi, null,
                GsonUtils.toJson(mAdapter.data), 0, null, type
            )
        }
    }

    /**
     * Requests the book's units when bookId is non-null; the callback given here is empty.
     */
    fun getBookInfo() {
        bookId?.let {
            model.wordLexiconGetBookUnit(it) {
            }
        }
    }

    /**
     * Reloads the plan list and title each time the activity comes back after being stopped, so
     * status changes made on screens opened from here are shown.
     */
    override fun onRestart() {
        super.onRestart()

        if (type == 1) {
            getContent2()
            viewBinding.stvTitle.text = "新学单词"
        } else if (type == 2) {
            getContent3()
            viewBinding.stvTitle.text = "复习单词"
        }


    }

    private val model: UnitWordsListActivityModel by viewModels()


    /**
     * 0 for the ordered label and 1 for the shuffled one in the sort popup; sent by both unit word
     * queries.
     */
    var sort: Int = 0
    /**
     * Loads the whole unit without paging and fills the header from the result. listStr is
     * serialized before the display flags are reset, so it carries the flags as received.
     */
    private fun wordLexiconGetBookUnitWord() {
        model.wordLexiconGetBookUnitWord2(
            unitId,
            sort,
            wordLearnType
        ) {
            if (it != null) {
                bookId = it.bookId
                viewBinding.tvName.text = it.textbook
                viewBinding.tvGradeName.text = it.bookName
                viewBinding.tvUnitName.text = it.unitName
                viewBinding.tvWordsCount.text = (it.unitWordNumber ?: 0).toString() + "个单词"
                // Stored as textbook directly followed by bookName, with no separator.
                currentExpansionBookName = it.textbook + it.bookName
                mAdapter.setList(it.wordInfoList)
                it.wordInfoList?.let { it23 ->
                    listStr = GsonUtils.toJson(it23)
                    for (item in it23) {
                        item?.isShowExpalin = false
                        item?.isShowExpalinForWord = true
                    }
                }
            }
        }
    }

    /**
     * JSON of the latest loaded list, rewritten by both unit loads.
     */
    var listStr: String = ""
    /**
     * Loads one page of unit words filtered by wordLearnType. Without a groupingId the page size
     * is model.SIZE_PAGE and pages go straight into the adapter. With one, the size is 500, raw
     * pages are gathered in listO, and only words in groupingWordList reach the adapter through
     * dealGroupingData. isRefresh true starts over and replaces the list, false appends; a failed
     * request marks load-more as failed.
     */
    fun getContent(isRefresh: Boolean) {
        model.wordLexiconGetBookUnitWordForPage(
            unitId,
            sort,
            wordLearnType,
            BRVUtils.getPage(
                mAdapter as BaseQuickAdapter<WordInfo?, out BaseViewHolder?>,
                isRefresh,
                if (groupingId.isNullOrEmpty()) model.SIZE_PAGE else 500
            ),
            if (groupingId.isNullOrEmpty()) model.SIZE_PAGE else 500,
            {
                if (it != null) {
                    // These buttons are shown whenever a page arrives, even an empty one.
                    viewBinding.sivZx.visibility = View.VISIBLE
                    viewBinding.sivStudy.visibility = View.VISIBLE
                    viewBinding.sivBreak.visibility = View.VISIBLE
                    // The practice popup gets only this page, not the accumulated list.
                    pureUnitPracticeCenterPopUp.setDatasAndPosition(0, it.toMutableList())
                    for (item in it) {
                        if (item != null) {
                            item.isShowExpalin = false
                            item.isShowExpalinForWord = true

                        }
                    }
                }
                if (groupingId.isNullOrEmpty()) {
                    if (isRefresh) {
                        mAdapter.setList(it)
                    } else if (it != null)
                        mAdapter.addData(it)
                } else {
                    // Only the new page is passed to dealGroupingData, not all of listO, so each
                    // page is filtered once.
                    if (isRefresh) {
                        listO.clear()
                        if (it != null) {
                            listO.addAll(it)
                            dealGroupingData(it, isRefresh)
                        }
                    } else if (it != null) {
                        listO.addAll(it)
                        dealGroupingData(it, isRefresh)
                    }
                }
                listStr = GsonUtils.toJson(mAdapter.data)
                // In grouping mode the count compared with the 500 page size is the size of
                // groupingWordList, not of the page.
                BRVUtils.setLoadMoreStateBySize(
                    mAdapter as BaseQuickAdapter<*, *>,
                    if (groupingId.isNullOrEmpty()) (it?.size ?: 0) else groupingWordList.size,
                    if (groupingId.isNullOrEmpty()) model.SIZE_PAGE else 500
                )
            }, {
                BRVUtils.setLoadMoreFail(mAdapter as BaseQuickAdapter<*, *>)
            }
        )
    }


    /**
     * Switches the bottom bar between editing and normal use. When on, the adapter becomes
     * editable, the action button reads 取消标熟 on the familiar tab (wordType 3) and 标熟 on the
     * others, and sivZx and stvStart are hidden. When off, they come back only if the adapter
     * holds at least one row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setIsEditMode(isOk: Boolean) {
        if (isOk) {
            mAdapter.isEditAble = true

            if (wordType == 3)
                viewBinding.stvOpear2.text = "取消标熟"
            else
                viewBinding.stvOpear2.text = "标熟"
            viewBinding.stvCancle2.visibility = View.VISIBLE
            viewBinding.stvOpear2.visibility = View.VISIBLE
            viewBinding.sivZx.visibility = View.GONE
            viewBinding.stvStart.visibility = View.GONE
        } else {
            mAdapter.isEditAble = false
            viewBinding.stvCancle2.visibility = View.GONE
            viewBinding.stvOpear2.visibility = View.GONE
            if (mAdapter.data != null && mAdapter.data.size > 0) {
                viewBinding.sivZx.visibility = View.VISIBLE
                viewBinding.stvStart.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Plan size and finished count shown in the header. Both start at 0 and are recounted only
     * while wordType is 0, so other tabs keep the last all-words counts.
     */
    var total = 0
    var done = 0


    /**
     * Loads the new-study plan for planDayId and wordType, leaving edit mode first. A null or
     * empty planInfoList hides the start buttons and shows the empty tip, keeping the rows already
     * in the adapter. Otherwise the list goes to the popup and the adapter with explanations
     * masked. With wordType 0, done counts items whose learnState is 1, so 10 items with 4 learned
     * show 4/10.
     */
    fun getContent2() {
        setIsEditMode(false)
        modelHome.getNewStudyWordList(planDayId, wordType, {
            if (it == null || it.planInfoList == null || it.planInfoList.size == 0) {
                viewBinding.sivZx.visibility = View.GONE
                viewBinding.stvStart.visibility = View.GONE
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
                viewBinding.tvTips.text = "暂无新学单词数据"
                return@getNewStudyWordList
            }
            viewBinding.sivZx.visibility = View.VISIBLE
            viewBinding.stvStart.visibility = View.VISIBLE
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
            if (it.planInfoList != null) {
                pureUnitPracticeCenterPopUp.setDatasAndPosition(0, it.planInfoList.toMutableList())
                for (item in it.planInfoList) {
                    item?.isShowExpalin = false
                    item?.isShowExpalinForWord = true
                }
                if (wordType == 0) {
                    total = 0
                    done = 0
                    total = it.planInfoList.size
                    for (item in it.planInfoList) {
                        item?.isShowExpalin = false
                        item?.isShowExpalinForWord = true
                        if (item.learnState == 1) {
                            done += 1
                        }
                    }
                }

                setTitleAndProgress(total, done)
                mAdapter.setList(it.planInfoList)
            }
        })
    }

    /**
     * Created on first use, when onCreate attaches it. Child clicks are routed by view id;
     * handlers change the tapped item and redraw its row unless noted otherwise.
     */
    val mAdapter: WordsListForPureNewActivityAdapter3 by lazy {
        WordsListForPureNewActivityAdapter3(
            mActivity, listener = PlanStudyStatusCallback(this)).apply {
            addChildClickViewIds(
                R.id.siv_have_done, R.id.iv, R.id.stv_mask, R.id.item_one, R.id.rb_no,
                R.id.rb_study, R.id.rb_yes, R.id.stv_mask_for_word, R.id.iv_add_like, R.id.atv1
            )
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Posts status 3 for the item's plan entry, then reloads the plan list for the
                    // screen's type.
                    R.id.siv_have_done -> {
                        getItem(position)?.let { item ->
                            modelHome.postNewStudyWordStatus(
                                item.planDayId ?: "", item.planLearnId ?: "", 3, {
                                    if (this@WordsListForPureNewStudyActivity.type == 1) getContent2() else getContent3()
                                })
                        }
                    }
                    R.id.atv1, R.id.item_one -> {
                        // Marks the row as playing and stores it as selPosi, redrawing every row
                        // because the selection moved; completion clears the flag and redraws that
                        // row.
                        getItem(position)?.let { item ->
                            item.isSleCb = true
                            selPosi = position
                            notifyDataSetChanged()
                            // The accent choice only applies when an EN clip exists. With no EN
                            // clip the word is spoken by TTS, even if a US clip is present. In the
                            // branch below a missing US clip falls back to the EN clip.
                            if (item.phoneticEnAudio != null) {
                                // plays the accent chosen in the new-study settings
                                val audio = if (newStudyModePlayVoice == 1) item.phoneticEnAudio else item.phoneticUsAudio ?: item.phoneticEnAudio
                                MediaPlayerUtils.getInstance().play(audio, object : MediaPlayerCallback() {
                                    override fun onCompletion(mp: MediaPlayer?) {
                                        item.isSleCb = false
                                        notifyItemChanged(position)
                                    }
                                })
                            } else {
                                // This callback looks the item up again by position, so it clears
                                // the flag on whichever item is at that index when speaking ends.
                                TTSUtils.startSpeaking(item.english, object : MediaPlayerCallback() {
                                    override fun onCompletion(mp: MediaPlayer?) {
                                        getItem(position)?.isSleCb = false
                                        notifyItemChanged(position)
                                    }
                                })
                            }
                        }
                    }
                    // Tapping a mask reveals that side for this row only.
                    R.id.stv_mask -> {
                        getItem(position)?.isShowExpalin = true
                        notifyItemChanged(position)
                    }
                    R.id.stv_mask_for_word -> {
                        getItem(position)?.isShowExpalinForWord = true
                        notifyItemChanged(position)
                    }
                    R.id.iv -> {
                        // Editing is allowed for VIP users, when reviewModeAndLatestVersion is
                        // set, when the header name contains 免费, or in a debug build; otherwise
                        // the VIP dialog is shown. Kotlin's or evaluates every operand.
                        val vip = userVip or reviewModeAndLatestVersion
                        if (vip or viewBinding.tvName.text.contains("免费") or AppUtils.isAppDebug()) {
                            getItem(position)?.let { item ->
                                model.reciteBookStudyNewEdit(item.bookId ?: "", item.unitId ?: "", unitName) {
                                    notifyItemChanged(position)
                                }
                            }
                        } else {
                            SelectBookVipDialog(mActivity).show()
                        }
                    }
                    R.id.rb_no -> {
                        // Status codes sent are 2 for rb_no, 0 for rb_study and 1 for rb_yes,
                        // matching the wordLearnType values that rgOne uses; here both callbacks
                        // redraw the row.
                        getItem(position)?.let { item ->
                            model.markWordStatus(item.infoId ?: "", item.english, "2", {
                                mAdapter.notifyItemChanged(position)
                            }, {
                                mAdapter.notifyItemChanged(position)
                            })
                        }
                    }
                    R.id.rb_study -> {
                        // Only the second callback redraws the row for this choice.
                        getItem(position)?.let { item ->
                            model.markWordStatus(item.infoId ?: "", item.english, "0", {
                            }, {
                                mAdapter.notifyItemChanged(position)
                            })
                        }
                    }
                    R.id.rb_yes -> {
                        getItem(position)?.let { item ->
                            model.markWordStatus(item.infoId ?: "", item.english, "1", {
                                mAdapter.notifyItemChanged(position)
                            }, {
                                mAdapter.notifyItemChanged(position)
                            })
                        }
                    }
                }
            }
        }
    }


    /**
     * Filter tabs. A click selects the tab, stores its index as wordType and reloads the plan
     * list, so the third tab, 需会认, sets wordType 2.
     */
    private val mAdapterUnitName: UnitNameAdapter3 by lazy {
        UnitNameAdapter3().apply {
            setOnItemClickListener { _, _, position ->
                setSelPosi(position)
                wordType = position
                if (this@WordsListForPureNewStudyActivity.type == 1) getContent2() else getContent3()
            }
        }
    }

    /**
     * Fills the progress badge and the word count line. When total equals done it shows 已完成,
     * including 0 and 0 before anything has been counted; otherwise it shows done/total, such as
     * 3/8, with a different fill color. The count text and description follow wordType 0 to 3 and
     * use the total passed in.
     */
    fun setTitleAndProgress(total: Int, done: Int) {

        viewBinding.stvTitleNum.visibility = View.VISIBLE
        if (total == done) {
            viewBinding.stvTitleNum.text = "已完成"
            viewBinding.stvTitleNum.shapeDrawableBuilder.setSolidColor(0xFF00AD1D.toInt())
                .setTopLeftRadius(10.dp)
                .setBottomRightRadius(10.dp).intoBackground()
        } else {
            viewBinding.stvTitleNum.text = "$done/$total"
            viewBinding.stvTitleNum.shapeDrawableBuilder.setSolidColor(0xFFCBD1CC.toInt())
                .setTopLeftRadius(10.dp)
                .setBottomRightRadius(10.dp).intoBackground()
        }
        if (wordType == 0) {
            viewBinding.stvWordNum.text = "共${total}词"
            viewBinding.stvDesc.text = ""
        } else if (wordType == 1) {
            viewBinding.stvWordNum.text = "共${total}个重点词:"
            viewBinding.stvDesc.text = "四会（认读听写）"
            viewBinding.stvDesc.setTextColor(0xFFE90E0E.toInt())
        } else if (wordType == 2) {
            viewBinding.stvWordNum.text = "共${total}个需会认:"
            viewBinding.stvDesc.text = "（会读 会认）"
            viewBinding.stvDesc.setTextColor(0xFF3D3D3D.toInt())
        } else if (wordType == 3) {
            viewBinding.stvWordNum.text = "共${total}词"
            viewBinding.stvDesc.text = ""
        }

    }

    /**
     * Review counterpart of getContent2 with the same steps. It calls getReviewStudyWordList and
     * counts items whose reviewState is 1.
     */
    fun getContent3() {
        setIsEditMode(false)
        modelHome.getReviewStudyWordList(planDayId, wordType, {
            if (it == null || it.planInfoList == null || it.planInfoList.size == 0) {
                viewBinding.sivZx.visibility = View.GONE
                viewBinding.stvStart.visibility = View.GONE
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
                viewBinding.tvTips.text = "暂无复习单词数据"
                return@getReviewStudyWordList
            }
            viewBinding.sivZx.visibility = View.VISIBLE
            viewBinding.stvStart.visibility = View.VISIBLE
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
            if (it.planInfoList != null) {
                pureUnitPracticeCenterPopUp.setDatasAndPosition(0, it.planInfoList.toMutableList())
                for (item in it.planInfoList) {
                    item?.isShowExpalin = false
                    item?.isShowExpalinForWord = true
                }
                if (wordType == 0) {
                    total = 0
                    done = 0
                    total = it.planInfoList.size
                    for (item in it.planInfoList) {
                        item?.isShowExpalin = false
                        item?.isShowExpalinForWord = true
                        if (item.reviewState == 1) {
                            done += 1
                        }
                    }
                }
                setTitleAndProgress(total, done)
                mAdapter.setList(it.planInfoList)
            }
        })
    }

    /**
     * Raw pages gathered in grouping mode and cleared on refresh; the filtered words live in the
     * adapter.
     */
    var listO: ArrayList<WordInfo?> = ArrayList()

    // keeps only the words that belong to the loaded grouping
    fun dealGroupingData(listO: List<WordInfo?>, isRefresh: Boolean) {
        // Indexes groupingWordList by infoId, then keeps the page words whose infoId is a key, in
        // page order: grouping ids {a, b} and page [a, c, b] give [a, b]. The parameter listO
        // shadows the field of that name, and isRefresh chooses between replacing and appending.
        val filteredList = ArrayList<WordInfo?>()
        val groupingWordBeanHashMap = HashMap<String?, UnitGroupingWordData>()
        for (data in groupingWordList) {
            groupingWordBeanHashMap[data.infoId] = data
        }
        for (excelQuestionModelCheck in listO) {

            if (groupingWordBeanHashMap.containsKey(excelQuestionModelCheck?.infoId)) {
                filteredList.add(excelQuestionModelCheck)
            }
        }
        if (isRefresh) {
            mAdapter.setList(filteredList)
        } else {
            mAdapter.addData(filteredList)
        }
    }

    /**
     * Empty or null means plain paging in getContent; any other value switches it to 500-word
     * pages filtered by grouping.
     */
    var groupingId: String? = ""
    /**
     * Words of the grouping, appended by the one-argument getGroupingWordData.
     */
    private var groupingWordList: MutableList<UnitGroupingWordData> = mutableListOf()

    /**
     * Fetches the grouping's words, appends them and reloads the unit list from its first page, so
     * the filter is in place before the words arrive. A null result stops there.
     */
    private fun getGroupingWordData(groupingid: String) {
        modelForUnitGrouping.getUnitGroupingWordData(groupingid) {
            if (it != null) {
                groupingWordList.addAll(it)
                getContent(true)
            }
        }
    }

    /**
     * Requests the book's units when bookId is non-null and hands the list to the dealGroupingData
     * overload that takes units; the failure callback is empty.
     */
    private fun wordEmigratedListGetBookUnit() {
        bookId?.let {
            modelBreak.wordEmigratedListGetBookUnit(it, { list ->
                dealGroupingData(list)
            }, {
            })
        }
    }

    /**
     * For each unit, requests the words of every group it already has, then inserts a 全部单词 entry
     * at index 0. The requests come first, so the inserted entry is not among them.
     */
    fun dealGroupingData(list: ArrayList<WordEmigratedListGetBookUnitBean>?) {
        list?.let {
            for (itemUnit in it) {
                itemUnit.unitGroupList?.let { groups -> getGroupingIdsForGrouping(groups) }
                itemUnit.unitGroupList?.add(0, UnitGroupingData(groupName = "全部单词"))
            }
        }
    }

    /**
     * Only groups with a non-null groupId are requested, each through the two-argument
     * getGroupingWordData.
     */
    fun getGroupingIdsForGrouping(list: List<UnitGroupingData>) {
        for (item in list) {
            item.groupId?.let { getGroupingWordData(it, item) }
        }
    }

    /**
     * Shared by both getGroupingWordData overloads.
     */
    private val modelForUnitGrouping: TeachingMaterialUnitListActivityModel by viewModels()
    private fun getGroupingWordData(groupingid: String, item: UnitGroupingData) {
        modelForUnitGrouping.getUnitGroupingWordData(groupingid) {
        }
    }
}
